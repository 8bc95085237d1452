/*
 * Holds an exam's count, id, name, heading, question list, timing values and result/status, read
 * by Gson from JSON keys, plus three values given only to the constructor. Every annotated field
 * except question is a String, so numbers arrive as text: a JSON count of 20 reads back as "20"
 * and must be parsed before arithmetic.
 */
package com.teldenix.thinkspace.model.reattend;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Reattend {
    @SerializedName("count")
    private String count;
    @SerializedName("exam_id")
    private String exam_id;
    @SerializedName("exam_name")
    private String exam_name;
    /**
     * The JSON key is f while the field is flag; the annotation pins the key, so renaming the
     * field does not change the wire format, and getF/setF keep the key's short name.
     */
    @SerializedName("f")
    private String flag;
    @SerializedName("heading")
    private String heading;
    /**
     * Raw ArrayList: Gson fills it with generic values, maps for JSON objects and doubles for
     * numbers, so a JSON 3 inside the list reads as 3.0.
     */
    @SerializedName("question")
    private ArrayList question;
    @SerializedName("result")
    private String result;
    @SerializedName("seconds")
    private String seconds;
    @SerializedName("status")
    private String status;
    @SerializedName("time")
    private String time;

    /**
     * Not annotated and lacking accessors; with Gson's default settings they are still written
     * under these field names whenever they are not null.
     */
    private String qwe;
    private String rty;
    private String uio;

    /**
     * Gson can create instances without running this constructor, in which case qwe, rty and uio
     * stay null; fields read from JSON stay null until Gson or a setter fills them.
     */
    public Reattend(String qwe, String rty, String uio) {
        this.qwe = qwe;
        this.rty = rty;
        this.uio = uio;
    }

    public String getCount() {
        return count;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getF() {
        return flag;
    }

    public String getHeading() {
        return heading;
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

    public void setCount(String count) {
        this.count = count;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setF(String flag) {
        this.flag = flag;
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
