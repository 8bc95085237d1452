/*
 * Keeps a phone number field formatted as the user types. beforeTextChanged records whether the
 * edit appends at the end or only deletes. afterTextChanged then passes the text to the field's
 * method a and places the cursor using those flags.
 */
package app.meeting.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.zipow.videobox.view.ConfNumberEditText;

public class PhoneNumberTextWatcher implements TextWatcher {
  public final ConfNumberEditText editText;
  public boolean appending;
  public boolean deleting;

  public PhoneNumberTextWatcher(ConfNumberEditText editText) {
    this.editText = editText;
    appending = false;
    deleting = false;
  }

  @Override public void beforeTextChanged(@NonNull CharSequence s, int start, int count,
                                          int after) {
    // For example, typing at the end of "123" gives start 3 and count 0, so appending is true.
    appending = s.length() == start && count == 0;
    deleting = count > 0 && after == 0;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    // Detached while editing, so changes made here do not call this method again; it is reattached
    // at the end.
    editText.removeTextChangedListener(this);

    // Remember the cursor, then reformat the number.
    int pos = Selection.getSelectionEnd(s);
    Editable editable = editText.getEditableText();
    editText.a(editable);

    // Put cursor on right place.
    int newLength = editable.length();
    if (appending || pos > newLength || pos < 0) {
      // Put at the end
      Selection.setSelection(editable, newLength);
    } else {
      // When typing mid-text leaves the cursor just after a space, it moves one further: pos 4
      // with a space at index 3 becomes 5.
      if (!deleting && pos > 0 && pos <= editable.length() && editable.charAt(pos - 1) == ' ') {
        ++pos;
      }
      Selection.setSelection(editable, pos);
    }

    editText.addTextChangedListener(this);
  }
}
