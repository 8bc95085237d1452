/*
 * Holds eleven string values read by Gson from the JSON keys u1 through u11, each with a plain
 * getter and setter. No constructor is declared, so the default one leaves every field null until
 * Gson or a setter fills it.
 */
package com.teldenix.thinkspace.model.userprofile;

import com.google.gson.annotations.SerializedName;

public class UserProfileData {
    /**
     * Keys are matched by name, so the order of fields here (u1, u10, u11, u2 and so on) has no
     * effect on reading; a key missing from the JSON leaves its field null, and a JSON number
     * arrives as a string, for example 7 becomes "7".
     */
    @SerializedName("u1")
    private String u1;
    @SerializedName("u10")
    private String u10;
    @SerializedName("u11")
    private String u11;
    @SerializedName("u2")
    private String u2;
    @SerializedName("u3")
    private String u3;
    @SerializedName("u4")
    private String u4;
    @SerializedName("u5")
    private String u5;
    @SerializedName("u6")
    private String u6;
    @SerializedName("u7")
    private String u7;
    @SerializedName("u8")
    private String u8;
    @SerializedName("u9")
    private String u9;

    public String getU1() {
        return u1;
    }

    public String getU10() {
        return u10;
    }

    public String getU11() {
        return u11;
    }

    public String getU2() {
        return u2;
    }

    public String getU3() {
        return u3;
    }

    public String getU4() {
        return u4;
    }

    public String getU5() {
        return u5;
    }

    public String getU6() {
        return u6;
    }

    public String getU7() {
        return u7;
    }

    public String getU8() {
        return u8;
    }

    public String getU9() {
        return u9;
    }

    /**
     * The setters store whatever they are given without checks, so null or empty strings pass
     * straight through to the getters and to any serialized output.
     */
    public void setU1(String u1) {
        this.u1 = u1;
    }

    public void setU10(String u10) {
        this.u10 = u10;
    }

    public void setU11(String u11) {
        this.u11 = u11;
    }

    public void setU2(String u2) {
        this.u2 = u2;
    }

    public void setU3(String u3) {
        this.u3 = u3;
    }

    public void setU4(String u4) {
        this.u4 = u4;
    }

    public void setU5(String u5) {
        this.u5 = u5;
    }

    public void setU6(String u6) {
        this.u6 = u6;
    }

    public void setU7(String u7) {
        this.u7 = u7;
    }

    public void setU8(String u8) {
        this.u8 = u8;
    }

    public void setU9(String u9) {
        this.u9 = u9;
    }
}
