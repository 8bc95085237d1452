package com.teldenix.thinkspace.model.detaildash;

import com.google.gson.annotations.SerializedName;

/**
 * Serves as both request and reply. The user, session id and package id are sent in that order;
 * the reply fills the same keys as DetailDash.DetailDashResult.
 */
public class DetailDash1 {
    @SerializedName("data")
    private DetailDash.Data data;
    @SerializedName("package")
    private String package_id;
    @SerializedName("package_type")
    private String package_type;
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;
    private String user;
    private String unique_id;
    private String pack_id;

    public DetailDash1(String user, String unique_id, String pack_id) {
        this.user = user;
        this.unique_id = unique_id;
        this.pack_id = pack_id;
    }

    public DetailDash.Data getData() {
        return data;
    }

    public String getPackage_id() {
        return package_id;
    }

    public String getPackage_type() {
        return package_type;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
