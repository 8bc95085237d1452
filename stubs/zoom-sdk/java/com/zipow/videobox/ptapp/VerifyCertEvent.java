// Stand-in for the conference SDK's certificate-check event (native-backed, not available here).
package com.zipow.videobox.ptapp;

public class VerifyCertEvent {
    public Object cert_item_;
}
