// Stand-in for the conference SDK's ConfService (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class ConfService {
    public static class a {
    }
}
