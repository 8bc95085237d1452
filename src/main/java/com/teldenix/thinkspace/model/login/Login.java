/*
 * Pairs two or four constructor values with the mobile, result, status, unique_id and user strings
 * that Gson reads from JSON keys of the same names. The getters and setters reach only those five
 * annotated fields, so abc, xyz, did and dna can be set only at construction.
 */
package com.teldenix.thinkspace.model.login;

import com.google.gson.annotations.SerializedName;

public class Login {
    /**
     * Each annotated field is a String, so a numeric JSON value arrives as text; for example, a
     * JSON unique_id of 42 reads back as "42".
     */
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;
    @SerializedName("unique_id")
    private String unique_id;
    @SerializedName("user")
    private String user;

    private String abc;
    private String xyz;
    private String did;
    private String dna;

    /**
     * Leaves did and dna null, and Gson omits null fields when writing by default, so an object
     * built this way serializes without those two keys.
     */
    public Login(String abc, String xyz) {
        this.abc = abc;
        this.xyz = xyz;
    }

    public Login(String abc, String xyz, String did, String dna) {
        this.abc = abc;
        this.xyz = xyz;
        this.did = did;
        this.dna = dna;
    }

    public String getMobile() {
        return mobile;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public String getUser() {
        return user;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
