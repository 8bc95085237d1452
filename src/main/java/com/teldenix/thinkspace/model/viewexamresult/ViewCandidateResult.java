/*
 * Holds a candidate's exam result as Gson reads it from JSON: counts, scores, timing, the question
 * list, per-question times and the user's answers, plus three constructor values. Most fields are
 * Strings, but have_solution, total and unanswered are ints, and time, question and user_answers
 * are raw lists, so each key's JSON type must suit its field or parsing fails.
 */
package com.teldenix.thinkspace.model.viewexamresult;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ViewCandidateResult {
    @SerializedName("answered")
    private String answered;
    @SerializedName("average_time")
    private String average_time;
    @SerializedName("correct")
    private String correct;
    @SerializedName("exam_name")
    private String exam_name;
    /**
     * An int, so a missing or null key leaves 0 rather than null, and that cannot be told apart
     * from a real 0; Gson accepts a numeric string such as "1" here but throws on non-numeric
     * text.
     */
    @SerializedName("have_solution")
    private int have_solution;
    @SerializedName("heading")
    private String heading;
    @SerializedName("image_server")
    private String image_server;
    @SerializedName("max_score")
    private String max_score;
    /**
     * Raw ArrayList: entries come back as Gson's generic values, maps for JSON objects and doubles
     * for numbers, so a JSON 3 in this list reads as 3.0 and must be cast before use.
     */
    @SerializedName("question")
    private ArrayList question;
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;
    /**
     * Unlike the String time in the exam models, this key must hold a JSON array; a plain string
     * here makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("time")
    private ArrayList time;
    @SerializedName("time_taken")
    private String time_taken;
    /**
     * total and unanswered are ints while answered, correct and wrong are Strings, so mixing them
     * needs a parse: with answered "8" and total 10, Integer.parseInt(answered) gives 8 to compare
     * with 10.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("unanswered")
    private int unanswered;
    /**
     * Another raw list, filled with generic values like question; its entries are not tied to any
     * type, so callers must check and cast each one.
     */
    @SerializedName("user_answers")
    private ArrayList user_answers;
    @SerializedName("user_score")
    private String user_score;
    @SerializedName("wrong")
    private String wrong;

    /**
     * Constructor-only values without accessors; with Gson's default settings they are still
     * written under these names when not null.
     */
    private String cvb;
    private String cde;
    private String cxz;

    /**
     * Sets just the three values; every JSON-backed field stays null, or 0 for the int fields,
     * until Gson or a setter fills it.
     */
    public ViewCandidateResult(String cvb, String cde, String cxz) {
        this.cvb = cvb;
        this.cde = cde;
        this.cxz = cxz;
    }

    public String getAnswered() {
        return answered;
    }

    public String getAverage_time() {
        return average_time;
    }

    public String getCorrect() {
        return correct;
    }

    public String getExam_name() {
        return exam_name;
    }

    public int getHave_solution() {
        return have_solution;
    }

    public String getHeading() {
        return heading;
    }

    public String getImage_server() {
        return image_server;
    }

    public String getMax_score() {
        return max_score;
    }

    public ArrayList getQuestion() {
        return question;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList getTime() {
        return time;
    }

    public String getTime_taken() {
        return time_taken;
    }

    public int getTotal() {
        return total;
    }

    public int getUnanswered() {
        return unanswered;
    }

    public ArrayList getUser_answers() {
        return user_answers;
    }

    public String getUser_score() {
        return user_score;
    }

    public String getWrong() {
        return wrong;
    }

    public void setAnswered(String answered) {
        this.answered = answered;
    }

    public void setAverage_time(String average_time) {
        this.average_time = average_time;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setHave_solution(int have_solution) {
        this.have_solution = have_solution;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage_server(String image_server) {
        this.image_server = image_server;
    }

    public void setMax_score(String max_score) {
        this.max_score = max_score;
    }

    public void setQuestion(ArrayList question) {
        this.question = question;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(ArrayList time) {
        this.time = time;
    }

    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnanswered(int unanswered) {
        this.unanswered = unanswered;
    }

    public void setUser_answers(ArrayList user_answers) {
        this.user_answers = user_answers;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public void setWrong(String wrong) {
        this.wrong = wrong;
    }
}
