/*
 * Opens PmiAlertFragment in SimpleActivity, runs the action that turns the personal meeting ID
 * alert off, and checks the state label both on the same screen and on a newly built one. The
 * second activity showing off means the setting outlives the fragment and activity that changed
 * it.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.thread.PmiAlertAction;
import app.chat.thread.PmiAlertFragment;

/** Turning off the alert about meetings with the personal meeting ID. */
@RunWith(RobolectricTestRunner.class)
public class PmiAlertTest {
    @Test
    public void theAlertTurnedOffStaysOff() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), PmiAlertFragment.class.getName(), null)).setup().get();
        // Found under its class name as the fragment tag.
        PmiAlertFragment alert = (PmiAlertFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PmiAlertFragment.class.getName());
        TextView state = activity.findViewById(R.id.txtPmiAlertState);
        assertEquals(activity.getString(R.string.zm_lbl_pmi_alert_on), state.getText().toString());

        // The SDK runs the action once the user turned the alert off.
        new PmiAlertAction(alert, "DisablePmiAlert").run(alert);
        // The label updates on the open screen without a looper drain.
        assertEquals(activity.getString(R.string.zm_lbl_pmi_alert_off), state.getText().toString());

        SimpleActivity again = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), PmiAlertFragment.class.getName(), null)).setup().get();
        // A fresh activity and fragment read the same off state.
        assertEquals(activity.getString(R.string.zm_lbl_pmi_alert_off),
                ((TextView) again.findViewById(R.id.txtPmiAlertState)).getText().toString());
    }
}
