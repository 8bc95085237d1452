/*
 * Outcomes of retrieving and checking an SMS verification code; SmsAuthManager maps integer
 * results to these constants by their position.
 */
package app.meeting;

public enum SmsVerifyError {
    /**
     * Ordinal 0, and also the fallback for results of 9 or more.
     */
    SMSVerificationCodeErr_Unknown,
    SMSVerificationCodeErr_Success,

    SMSVerificationCodeErr_Retrieve_SendSMSFailed,
    SMSVerificationCodeErr_Retrieve_InvalidPhoneNum,
    SMSVerificationCodeErr_Retrieve_PhoneNumAlreadyBound,
    SMSVerificationCodeErr_Retrieve_PhoneNumSendTooFrequent,
    SMSVerificationCodeErr_Verify_CodeIncorrect,
    SMSVerificationCodeErr_Verify_CodeExpired,
    SMSVerificationCodeErr_Verify_UnknownError,
}
