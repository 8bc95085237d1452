// Stand-in for the conference SDK's signed-in user profile (native-backed, not available here): only
// the members the project calls.
package com.zipow.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class PTUserProfile {
    private final List<CustomDCInfo> uncheckedCustomDC = new ArrayList<>();

    /** The custom data-centre regions the user has not yet confirmed. */
    public List<CustomDCInfo> getUncheckedCustomDC() {
        return uncheckedCustomDC;
    }
}
