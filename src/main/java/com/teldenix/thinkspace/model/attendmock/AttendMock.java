/*
 * The constructor sets the three request values. Every getter returns a reply value, which stays
 * null until Gson fills it from a response. All reply values are strings except question.
 */
package com.teldenix.thinkspace.model.attendmock;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Serves as both request and reply. The user, session id and mock id are sent in that order; the
 * reply has the TestExam shape ("2" = locked in a demo package).
 */
public class AttendMock {
    @SerializedName("count")
    private String count;
    @SerializedName("exam_id")
    private String exam_id;
    @SerializedName("exam_name")
    private String exam_name;
    @SerializedName("heading")
    private String heading;
    /**
     * A raw ArrayList gives Gson no element type, so elements arrive as generic objects (maps for
     * JSON objects) that callers must convert.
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
     * Without SerializedName, Gson writes these three under their field names: user, unique_id and
     * mock_id.
     */
    private String user;
    private String unique_id;
    private String mock_id;

    public AttendMock(String user, String unique_id, String mock_id) {
        this.user = user;
        this.unique_id = unique_id;
        this.mock_id = mock_id;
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
}
