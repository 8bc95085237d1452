/*
 * Builds the dial pad in onCreateView by creating one button per character of KEYS. Every key,
 * Delete and Call share this fragment as their click listener, and onClick tells them apart by
 * identity before it edits the live Editable of the number field.
 */
package app.meeting.core.ui.sip;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.util.ActivityStartHelper;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The dial pad: the number being dialled (argument "phone_number" fills it in), the keys adding to
 * it, a key taking its last character away, and Call, which hands the number to the phone's dialler.
 */
public class SipDialFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Twelve characters in keypad order; each one becomes one button, added to the grid in this
     * order.
     */
    private static final String KEYS = "123456789*0#";

    public EditText numberView;
    public View deleteButton;
    public View callButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_sip_dial, container, false);
        numberView = view.findViewById(R.id.txtDialNum);
        deleteButton = view.findViewById(R.id.btnDelete);
        callButton = view.findViewById(R.id.btnCall);
        GridLayout keys = view.findViewById(R.id.panelKeys);
        for (int i = 0; i < KEYS.length(); i++) {
            Button key = new Button(inflater.getContext());
            key.setText(String.valueOf(KEYS.charAt(i)));
            key.setOnClickListener(this);
            keys.addView(key);
        }
        deleteButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        Bundle args = getArguments();
        // The argument fills the field only on first creation. After recreation the field keeps
        // whatever its own saved state brings back.
        if (savedInstanceState == null && args != null) {
            String number = args.getString("phone_number");
            if (number != null) {
                numberView.setText(number);
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The Editable is the field's live text, so deleting from it or appending to it changes
        // the view directly.
        Editable number = numberView.getText();
        // Delete and Call are checked before the Button case, so a tap on either never appends
        // that button's own label.
        if (v == deleteButton) {
            if (number.length() > 0) {
                // Removes one character from the end, e.g. "12*" becomes "12"; on an empty field
                // nothing happens.
                number.delete(number.length() - 1, number.length());
            }
        } else if (v == callButton) {
            // An empty number starts nothing.
            if (!TextUtils.isEmpty(number)) {
                ActivityStartHelper.startActivityForeground(getContext(),
                        new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number.toString(), null)));
            }
        } else if (v instanceof Button) {
            // Appends the key's label, e.g. "12" then 0 gives "120".
            number.append(((Button) v).getText());
        }
    }
}
