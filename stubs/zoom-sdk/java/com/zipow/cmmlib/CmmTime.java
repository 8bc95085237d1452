// Stand-in for the conference SDK's clock (native-backed, not available here): the device's time.
package com.zipow.cmmlib;

public class CmmTime {
    public static long getMMNow() {
        return System.currentTimeMillis();
    }
}
