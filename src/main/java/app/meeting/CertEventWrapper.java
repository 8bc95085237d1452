/*
 * Wraps a certificate verification event; the constructor keeps nothing from it.
 */
package app.meeting;

import com.zipow.videobox.ptapp.VerifyCertEvent;

public class CertEventWrapper {

    public CertEventWrapper(VerifyCertEvent rawEvent) {
    }
}
