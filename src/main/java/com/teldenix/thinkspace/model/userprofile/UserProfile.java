/*
 * Wraps a UserProfileData object under the JSON key data together with result and status strings;
 * the two constructor values have no accessors.
 */
package com.teldenix.thinkspace.model.userprofile;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    /**
     * Gson decodes the nested data object into UserProfileData by matching keys; if data is absent
     * or null in the JSON, getData returns null.
     */
    @SerializedName("data")
    private UserProfileData data;
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;

    private String dfg;
    private String hjk;

    public UserProfile(String dfg, String hjk) {
        this.dfg = dfg;
        this.hjk = hjk;
    }

    public UserProfileData getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setData(UserProfileData data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
