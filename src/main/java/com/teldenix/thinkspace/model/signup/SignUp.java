/*
 * Combines up to eight constructor values with the result, status and user strings that Gson reads
 * from the JSON keys of the same names; only those three have getters and setters.
 */
package com.teldenix.thinkspace.model.signup;

import com.google.gson.annotations.SerializedName;

public class SignUp {
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;
    @SerializedName("user")
    private String user;

    /**
     * These eight fields have no getter or setter, so a caller can supply them only through one of
     * the constructors.
     */
    private String ssd;
    private String ffg;
    private String ggh;
    private String bbn;
    private String ccp;
    private String rrb;
    private String did;
    private String dna;

    /**
     * Sets all eight constructor-only fields; result, status and user remain null until Gson or a
     * setter fills them.
     */
    public SignUp(String ssd, String ffg, String ggh, String bbn, String ccp, String rrb, String did, String dna) {
        this.ssd = ssd;
        this.ffg = ffg;
        this.ggh = ggh;
        this.bbn = bbn;
        this.ccp = ccp;
        this.rrb = rrb;
        this.did = did;
        this.dna = dna;
    }

    /**
     * Leaves rrb, did and dna null; since Gson skips null fields when writing by default, an
     * object built here serializes without those three keys.
     */
    public SignUp(String ssd, String ffg, String ggh, String bbn, String ccp) {
        this.ssd = ssd;
        this.ffg = ffg;
        this.ggh = ggh;
        this.bbn = bbn;
        this.ccp = ccp;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public String getUser() {
        return user;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
