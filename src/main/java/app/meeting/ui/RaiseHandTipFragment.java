/*
 * Tip fragment that wraps an inflated raise-hand layout in a ZMTip, with an optional message and
 * an optional anchor view taken from the fragment arguments. Clicking the content area opens
 * AttendeeDowngradeDialog through SimpleActivity.L, but only for a host or co-host. The static
 * helpers find the fragment by its class name used as a tag, so it must be added under that tag
 * for isShown and dismissTip to see it. The first creation measures the layout and stores its size
 * in static fields shared by all instances.
 */
package app.meeting.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.chat.thread.AttendeeDowngradeDialog;
import lib.android.common.util.DisplayUtil;
import app.util.StringUtil;
import app.util.ui.TipFragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.util.UIMgr;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.widget.ZMTip;

public class RaiseHandTipFragment extends TipFragment implements View.OnClickListener {
    /**
     * Zero until the first onCreateTip, which measures the layout and stores the result here for
     * all later instances.
     */
    public static int tipHeight;
    public static int tipWidth;

    /**
     * Returns true only when a tip was found under the class-name tag and dismissed; a null
     * manager or no such fragment returns false.
     */
    public static boolean dismissTip(@Nullable FragmentManager fragmentManager) {
        RaiseHandTipFragment raiseHandTipFragment;
        if (fragmentManager == null || (raiseHandTipFragment = (RaiseHandTipFragment) fragmentManager.findFragmentByTag(RaiseHandTipFragment.class.getName())) == null) {
            return false;
        }
        raiseHandTipFragment.dismiss();
        return true;
    }

    public static boolean isShown(@Nullable FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        if (fragmentManager.findFragmentByTag(RaiseHandTipFragment.class.getName()) != null) {
            return true;
        }
        return false;
    }

    @Override
    public ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater layoutInflater, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.zm_raisehand_tip, null);
        if (tipHeight == 0 || tipWidth == 0) {
            // Both measure specs are built from size 0 and mode 0, which is unspecified mode, so
            // the cached values are the layout's own natural size.
            inflate.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            tipHeight = inflate.getMeasuredHeight();
            tipWidth = inflate.getMeasuredWidth();
        }
        // Posting runs the main-video update later on the view's message queue, not during tip
        // creation.
        inflate.post(new MainVideoUpdater(this));
        View findViewById = inflate.findViewById(com.razorpay.R.id.content);
        TextView textView = (TextView) inflate.findViewById(R.id.txtMessage);
        // The arguments bundle is required; without one, the following getString call throws.
        Bundle arguments = getArguments();
        String string = arguments.getString("message");
        if (!StringUtil.isEmptyOrNull(string)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(string);
        } else {
            textView.setVisibility(View.GONE);
        }
        this.mAutoFocus = false;
        ZMTip zMTip = new ZMTip(context);
        zMTip.addView(inflate);
        // An anchorId of 0 or less skips anchoring. Otherwise 3 is passed to y, or 1 when
        // UIMgr.isLargeMode is true, and the tip is updated only when the anchor view changes.
        int i = arguments.getInt("anchorId", 0);
        if (i > 0) {
            View findViewById2 = getActivity().findViewById(i);
            if (findViewById2 != null) {
                int i2 = 3;
                if (UIMgr.isLargeMode(getActivity())) {
                    i2 = 1;
                }
                if (zMTip.a_4 != findViewById2) {
                    zMTip.a_4 = findViewById2;
                    zMTip.y = i2;
                    zMTip.f();
                }
            }
        }
        // The click listener is set on the view with the content id, not on the whole tip.
        findViewById.setOnClickListener(this);
        zMTip.setCornerArcSize((float) DisplayUtil.dip2px(context, 10.0f));
        // Both the corner radius above and this offset are given in dp and converted to pixels for
        // the current display.
        int arrowOffset = DisplayUtil.dip2px(context, 60.0f);
        zMTip.v = 3;
        zMTip.x = arrowOffset;
        zMTip.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
        zMTip.setBorderColor(context.getResources().getColor(R.color.zm_message_tip_border));
        zMTip.e(4.0f, 0, 0, context.getResources().getColor(R.color.zm_message_tip_shadow));
        // The content description is set only when a message exists, and it places the message
        // inside the raised-hand accessibility text.
        if (!StringUtil.isEmptyOrNull(string)) {
            textView.setContentDescription(getString(R.string.zm_accessibility_raised_hand_description_23051, string));
        }
        return zMTip;
    }

    @Override
    public void onClick(View view) {
        // With no current user, or a user who is neither host nor co-host, the click does nothing;
        // the dialog also requires the host activity to be a ZMActivity.
        CmmUser myself = ConfMgr.getInstance().getMyself();
        if (myself != null && (myself.isHost() || myself.isCoHost())) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ZMActivity) {
                SimpleActivity.L((ZMActivity) activity, AttendeeDowngradeDialog.class.getName(), new Bundle(), 0, true, 2);
            }
        }
    }
}
