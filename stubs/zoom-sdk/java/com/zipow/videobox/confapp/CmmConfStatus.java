// Stand-in for the conference SDK's running-meeting status (native-backed, not available here).
package com.zipow.videobox.confapp;

public class CmmConfStatus {
}
