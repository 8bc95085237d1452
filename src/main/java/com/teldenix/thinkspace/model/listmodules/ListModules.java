package com.teldenix.thinkspace.model.listmodules;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Serves as both request and reply. The user, session id and subject id are sent in that order,
 * and data (ListModulesData rows), result and status are filled from the reply.
 */
public class ListModules {
    @SerializedName("data")
    private ArrayList<ListModulesData> data;
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;
    private String user;
    private String unique_id;
    private String subject_id;

    public ListModules(String user, String unique_id, String subject_id) {
        this.user = user;
        this.unique_id = unique_id;
        this.subject_id = subject_id;
    }

    public ArrayList<ListModulesData> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
