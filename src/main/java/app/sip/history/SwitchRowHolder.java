package app.sip.history;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.SimpleAnimCloseView;

import app.meeting.dialogs.MenuDialog;

/**
 * The in-call screen's row that offers to move a call to the user's mobile number: a button, in a
 * pill (closeView, if the row has one) that shrinks from its open to its closed width a few seconds
 * after the row shows. The button opens a menu with the move; a tap elsewhere on the pill presses the
 * button.
 */
public class SwitchRowHolder implements SwitchOwner {
    public static final long CLOSE_DELAY_MS = 3000L;

    public final FragmentActivity activity;
    public final String callId;
    public final View button;
    @Nullable
    public final SimpleAnimCloseView closeView;

    public SwitchRowHolder(FragmentActivity activity, String callId, View button, @Nullable SimpleAnimCloseView closeView) {
        this.activity = activity;
        this.callId = callId;
        this.button = button;
        this.closeView = closeView;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(SwitchRowHolder.this.activity)
                        .add(SwitchRowHolder.this.activity.getString(R.string.zm_sip_call_menu_switch_to_carrier),
                                new CarrierSwitchAction(SwitchRowHolder.this))
                        .show();
            }
        });
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.post(new PerformClickRunnable(SwitchRowHolder.this));
                }
            });
            closeView.postDelayed(new AnimateCloseRunnable(this), CLOSE_DELAY_MS);
        }
    }

    @Override
    public void handleAction(int action) {
        if (action == 2) {
            SwitchToCarrierDialog.showForCall(activity.getSupportFragmentManager(), callId);
        }
    }
}
