// Stand-in for the conference SDK's ZMDomainUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class ZMDomainUtil {
    public static String getPostFixForGov() {
        return null;
    }

    public static String getSafeMeetingBlogUrl() {
        return null;
    }

    public static Object getZmUrlPrivacyPolicy() {
        return null;
    }

    /** No cloud domains are configured here: the postfixes are empty. */
    public static String getPostFixForDef() {
        return "";
    }

    public static String getPostFixForVendor(int vendor) {
        return "";
    }
}
