/*
 * Shows SwitchToCarrierDialog for a call id over a SimpleActivity that hosts only an empty
 * Fragment, and drives its number field and buttons. The dialog reads and writes the last used
 * mobile number in the phone preferences under "sip_switch_to_carrier_number", so a value saved
 * before open() appears prefilled. Pressing the positive button stores the entered number and then
 * attempts the switch; here the attempt fails, an ErrorMessageDialog appears and the switch dialog
 * stays open. The negative button closes it.
 */
package com.teldenix.thinkspace.phone;

import static com.teldenix.thinkspace.TestViews.shows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.thread.ErrorMessageDialog;
import app.phone.util.PhoneFormatHelper;
import app.sip.history.SwitchToCarrierDialog;
import app.util.widget.AlertDialog2;

/** Moving a phone call to the user's mobile number, the dialog shown over the call as the SDK shows it. */
@RunWith(RobolectricTestRunner.class)
public class SwitchToCarrierTest {

    private SimpleActivity activity;

    private SwitchToCarrierDialog open(String callId) {
        // A bare Fragment is hosted so that the activity only has to provide a fragment manager
        // for the dialog.
        activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                Fragment.class.getName(), null)).setup().get();
        SwitchToCarrierDialog dialog = new SwitchToCarrierDialog();
        Bundle args = new Bundle();
        args.putString("callId", callId);
        // The call id reaches the dialog only through its arguments, which have to be set before
        // show().
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), SwitchToCarrierDialog.class.getName());
        // Idling lets show()'s fragment transaction commit so dialog.dialog exists with its views
        // inflated.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theLastNumberIsOfferedAndAFailedSwitchIsReportedAfterKeepingTheNumber() {
        // Written before open() so the dialog finds the number when it fills the field.
        PreferenceUtil.saveStringValue(PhoneFormatHelper.getPhonePreferenceName(), "sip_switch_to_carrier_number", "4155550109");
        SwitchToCarrierDialog dialog = open("c9");
        EditText number = dialog.dialog.findViewById(R.id.editNumber);
        assertEquals("4155550109", number.getText().toString());

        number.setText("4155550110");
        dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The edited number, not the prefilled one, is what gets saved, even though the switch
        // itself then fails.
        assertEquals("4155550110", PreferenceUtil.readStringValue(PhoneFormatHelper.getPhonePreferenceName(),
                "sip_switch_to_carrier_number", null));
        // No phone system takes the switch here, so the failure is reported and the entry stays open.
        DialogFragment error = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ErrorMessageDialog.class.getName());
        // The error dialog is looked up under its class name as tag, so a different tag would
        // leave this null.
        assertNotNull(error);
        AlertDialog2 shown = (AlertDialog2) error.getDialog();
        assertTrue(shows(shown.getWindow().getDecorView(), "Call failed"));
        assertTrue(shows(shown.getWindow().getDecorView(), "The call could not be switched to your mobile number."));
        assertTrue(dialog.dialog.isShowing());
    }

    @Test
    public void switchIsOfferedOnlyWithANumber() {
        SwitchToCarrierDialog dialog = open("c10");
        EditText number = dialog.dialog.findViewById(R.id.editNumber);
        assertEquals("", number.getText().toString());
        // With an empty field the positive button starts disabled.
        assertFalse(dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());

        number.setText("4155550111");
        // No idle runs between setText and this check, so the button state follows text changes at
        // once.
        assertTrue(dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());

        // Cancel closes the entry.
        dialog.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.dialog.isShowing());
    }
}
