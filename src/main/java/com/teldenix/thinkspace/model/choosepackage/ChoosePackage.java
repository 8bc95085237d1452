package com.teldenix.thinkspace.model.choosepackage;

import com.google.gson.annotations.SerializedName;

/**
 * Serves as both request and reply. The user, session id and package id are sent in that order,
 * and result and status are filled from the reply ("1" = package chosen).
 */
public class ChoosePackage {
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;
    private String user;
    private String unique_id;
    private String package_id;

    public ChoosePackage(String user, String unique_id, String package_id) {
        this.user = user;
        this.unique_id = unique_id;
        this.package_id = package_id;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
