package com.teldenix.thinkspace.model.signup;

import com.google.gson.annotations.SerializedName;

/**
 * Serves as both request and reply: the mobile number and the OTP typed for it are sent, and
 * result ("1" verified, "2" wrong OTP), status and user are filled from the reply.
 */
public class VerifyMobile {
    @SerializedName("result")
    private String result;
    @SerializedName("status")
    private String status;
    @SerializedName("user")
    private String user;
    private String mobile;
    private String otp;

    public VerifyMobile(String mobile, String otp) {
        this.mobile = mobile;
        this.otp = otp;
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
}
