// Stand-in for the conference SDK's XmlUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class XmlUtil {
    public static String getAttributeContentByName(org.w3c.dom.Node p0, String p1) {
        return null;
    }
}
