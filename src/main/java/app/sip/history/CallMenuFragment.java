package app.sip.history;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.sip.server.CmmSIPCallItem;

import app.sip.call.manager.LinkRouter;
import app.util.CommonUtil;
import app.util.widget.ActionItemList;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The menu of a call on the in-call screen, titled with the other party: answer (only while the call
 * rings), move the call to the user's mobile number, end the call. MenuClickListener turns the picked
 * entry into a fragment action: 0 answers, 1 ends, 2 moves the call to the mobile number. The menu
 * stays open until an action runs, so a confirm shown first can still reach this fragment.
 */
public class CallMenuFragment extends ZMDialogFragment {
    public static final String ARG_CALL_ID = "callId";

    @Nullable
    public String callId;
    @Nullable
    public TextView titleView;

    public static void showForCall(FragmentManager fragmentManager, String callId) {
        Bundle args = new Bundle();
        args.putString(ARG_CALL_ID, callId);
        CallMenuFragment menu = new CallMenuFragment();
        menu.setArguments(args);
        menu.show(fragmentManager, CallMenuFragment.class.getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            callId = args.getString(ARG_CALL_ID);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        LinkRouter router = LinkRouter.getInstance();
        CmmSIPCallItem call = router.getCallItem(callId);
        ActionItemList<SipOptionItem> menu = new ActionItemList<>(activity, false);
        if (call != null && !call.connected) {
            menu.items.add(new SipOptionItem(getString(R.string.zm_sip_call_menu_answer), 0));
        }
        menu.items.add(new SipOptionItem(getString(R.string.zm_sip_call_menu_switch_to_carrier), 1));
        menu.items.add(new SipOptionItem(getString(R.string.zm_sip_call_menu_end), 2));

        titleView = new TextView(activity);
        titleView.setText(router.getDisplayName(call));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setPadding(0, 0, 0, Math.round(12 * getResources().getDisplayMetrics().density));
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setCustomTitle(titleView);
        builder.setAdapter(menu, new MenuClickListener(this, menu));
        builder.autoDismiss = false;
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A screen reader moves to the title, so the user hears whose call the menu is for.
        if (titleView != null && CommonUtil.isAccessibilityEnabled(getActivity())) {
            titleView.postDelayed(new SendAccessibilityRunnable(this, titleView), 500L);
        }
    }

    /** Runs the fragment action on the call (0 answer, 1 end, 2 move to the mobile number) and closes the menu. */
    public void performAction(int action) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        LinkRouter router = LinkRouter.getInstance();
        if (action == 0) {
            router.answerCall(callId);
        } else if (action == 1) {
            router.hangupCall(callId);
        } else if (action == 2) {
            SwitchToCarrierDialog.showForCall(activity.getSupportFragmentManager(), callId);
        }
        dismissAllowingStateLoss();
    }
}
