/*
 * Listener callbacks for a certificate check's failure or its result.
 */
package app.meeting;

import us.zoom.androidlib.util.IListener;

public interface CertListener extends IListener {
    void onCertFailed(CertEventWrapper error);

    void onCertResult(CertInfo result);
}
