// Stand-in for the conference SDK's PhoneProtos (protobuf messages of the phone system, not
// available here): only the messages and fields the project reads, as plain data.
package com.zipow.videobox.ptapp;

public final class PhoneProtos {
    /** The emergency details of a call. */
    public static class CmmSIPCallEmergencyInfo {
        /** The caller's address, parts separated by '/'. */
        public String emAddr;
        /** 1 a detected address, any other value one the user entered. */
        public int emAddrType;
        /** 1 the caller's own emergency call, 2 one the safety team can listen to. */
        public int emSafetyTeamCallType;
        /** The emergency number called, such as 911. */
        public String emNationalNumber;
        /** When the call began, in seconds; 0 before it does. */
        public long emBegintime;

        public String getEmAddr() {
            return emAddr;
        }

        public int getEmAddrType() {
            return emAddrType;
        }

        public int getEmSafetyTeamCallType() {
            return emSafetyTeamCallType;
        }

        /** The emergency number as it stands in the line's call. */
        public String emNumber;

        public String getEmNumber() {
            return emNumber;
        }

        public String getEmNationalNumber() {
            return emNationalNumber;
        }

        public long getEmBegintime() {
            return emBegintime;
        }
    }
}
