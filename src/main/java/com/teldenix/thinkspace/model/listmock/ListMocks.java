package com.teldenix.thinkspace.model.listmock;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Serves as both request and reply. The user and session id are sent in that order, and result
 * ("3" = list loaded), status and mocks are filled from the reply.
 */
public class ListMocks {
    @SerializedName("mocks")
    private ArrayList<Mocks> mocks;
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;
    private String user;
    private String unique_id;

    public ListMocks(String user, String unique_id) {
        this.user = user;
        this.unique_id = unique_id;
    }

    public ArrayList<Mocks> getMocks() {
        return mocks;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
