package com.teldenix.thinkspace.model.dash;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Serves as both request and reply. The user and session id are sent in that order, and data (one
 * DashData per enrolled package), result and status are filled from the reply.
 */
public class Dash {
    @SerializedName("data")
    private ArrayList<DashData> data;
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;
    private String user;
    private String unique_id;

    public Dash(String user, String unique_id) {
        this.user = user;
        this.unique_id = unique_id;
    }

    public ArrayList<DashData> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
