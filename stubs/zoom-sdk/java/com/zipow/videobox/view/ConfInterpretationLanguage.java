// Stand-in for the conference SDK's ConfInterpretationLanguage (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class ConfInterpretationLanguage {
    public Object getContext() {
        return null;
    }
}
