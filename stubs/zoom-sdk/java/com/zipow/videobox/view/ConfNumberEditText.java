// Stand-in for the conference SDK's ConfNumberEditText (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class ConfNumberEditText {
    public void removeTextChangedListener(android.text.TextWatcher p0) {
    }

    public android.text.Editable getEditableText() {
        return null;
    }

    public void a(android.text.Editable p0) {
    }

    public void addTextChangedListener(android.text.TextWatcher p0) {
    }
}
