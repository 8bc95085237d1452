/*
 * Holds the same exam data as Reattend minus the f key: count, exam id and name, heading, question
 * list, seconds, time, result and status read by Gson, plus three constructor values. Unlike the
 * other constructor-only values in these models, vbn, mno and ert have getters, so they can be
 * read back after construction.
 */
package com.teldenix.thinkspace.model.testexam;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TestExam {
    @SerializedName("count")
    private String count;
    @SerializedName("exam_id")
    private String exam_id;
    @SerializedName("exam_name")
    private String exam_name;
    @SerializedName("heading")
    private String heading;
    /**
     * Raw ArrayList, so entries come back as Gson's generic values rather than typed objects;
     * callers must cast each entry, and a missing key leaves the list null rather than empty.
     */
    @SerializedName("question")
    private ArrayList question;
    @SerializedName("result")
    private String result;
    /**
     * seconds and time are both Strings, so a numeric JSON value comes back as text, for example
     * 600 reads as "600", and callers must parse it before doing arithmetic.
     */
    @SerializedName("seconds")
    private String seconds;
    @SerializedName("status")
    private String status;
    @SerializedName("time")
    private String time;

    private String vbn;
    private String mno;
    private String ert;

    /**
     * Stores only the three values; every JSON-backed field stays null until Gson or a setter
     * fills it.
     */
    public TestExam(String vbn, String mno, String ert) {
        this.vbn = vbn;
        this.mno = mno;
        this.ert = ert;
    }

    public String getCount() {
        return count;
    }

    public String getErt() {
        return ert;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getHeading() {
        return heading;
    }

    public String getMno() {
        return mno;
    }

    public ArrayList getQuestion() {
        return question;
    }

    public String getResult() {
        return result;
    }

    public String getSeconds() {
        return seconds;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getVbn() {
        return vbn;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setQuestion(ArrayList question) {
        this.question = question;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
