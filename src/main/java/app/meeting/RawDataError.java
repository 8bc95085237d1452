/*
 * Outcomes of raw media data operations: success, general failures such as missing initialization,
 * bad parameters or no license, then not-ready, error and no-data cases for the video, share and
 * audio modules.
 */
package app.meeting;

public enum RawDataError {
    MobileRTCRawData_Success,
    MobileRTCRawData_Uninitialized,
    MobileRTCRawData_Malloc_Failed,
    MobileRTCRawData_Wrongusage,
    MobileRTCRawData_Invalid_Param,
    MobileRTCRawData_Not_In_Meeting,
    MobileRTCRawData_No_License,

    MobileRTCRawData_Video_Module_Not_Ready,

    MobileRTCRawData_Video_Module_Error,
    MobileRTCRawData_Video_device_error,

    MobileRTCRawData_No_Video_Data,

    MobileRTCRawData_Share_Module_Not_Ready,
    MobileRTCRawData_Hare_Module_Error,
    MobileRTCRawData_No_Share_Data,

    MobileRTCRawData_Audio_Module_Not_Ready,

    MobileRTCRawData_Audio_Module_Error,
    MobileRTCRawData_No_Audio_Data

}
