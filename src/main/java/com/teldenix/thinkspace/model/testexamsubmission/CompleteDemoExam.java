/*
 * Packs three strings and three string lists given at construction, and exposes only the result
 * and status strings that Gson reads back from JSON.
 */
package com.teldenix.thinkspace.model.testexamsubmission;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompleteDemoExam {
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;

    private String qwe;
    private String asd;
    private String efg;
    private List<String> abc;
    private List<String> nop;
    private List<String> pqr;

    /**
     * Keeps the caller's list references as they are, so later changes to those lists show up when
     * the object is serialized; a null list is left out of Gson output by default.
     */
    public CompleteDemoExam(String qwe, String asd, String efg, List<String> abc, List<String> nop, List<String> pqr) {
        this.qwe = qwe;
        this.asd = asd;
        this.efg = efg;
        this.abc = abc;
        this.nop = nop;
        this.pqr = pqr;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
