/*
 * Carries a raw list under the JSON key data plus result and status strings, which Gson maps by
 * key, alongside two values that only the constructor sets.
 */
package com.teldenix.thinkspace.model.listsubjects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListSubjects {
    /**
     * Raw ArrayList, so Gson fills it with generic values (maps for JSON objects, doubles for
     * numbers), not typed objects, and callers must cast entries.
     */
    @SerializedName("data")
    private ArrayList data;
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;
    /**
     * Neither cbx nor vbx has a getter or setter, but with Gson's default settings both are still
     * written out under these field names when not null.
     */
    private String cbx;
    private String vbx;

    public ListSubjects(String cbx, String vbx) {
        this.cbx = cbx;
        this.vbx = vbx;
    }

    public ArrayList getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setData(ArrayList data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
