/*
 * Calls the owning GroupMembersFragment's c() half a second after either of its two input fields
 * gains focus, but only if the fragment is still added and resumed and the field still has focus.
 */
package app.chat.thread;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

public class EditFocusListener implements View.OnFocusChangeListener {
    public final GroupMembersFragment fragment;

    public void onFocusChange(@NonNull View view, boolean hasFocus) {
        if (hasFocus) {
            // The conditions are checked again when the delayed task fires, since the fragment
            // state or the focus can change within the 500 ms.
            this.fragment.handler.postDelayed(new Runnable() {
                public void run() {
                    if (fragment.isAdded() && fragment.isResumed()) {
                        if (view == EditFocusListener.this.fragment.firstInput.getEditText() || view == EditFocusListener.this.fragment.secondInput.getEditText()) {
                            EditText et = (EditText)view;
                            if (et.hasFocus()) {
                                EditFocusListener.this.fragment.c();
                            }

                        }
                    }
                }
            }, 500L);
        }
    }

    public EditFocusListener(GroupMembersFragment fragment) {
        this.fragment = fragment;
    }
}
