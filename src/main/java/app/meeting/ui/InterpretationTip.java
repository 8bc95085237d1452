/*
 * Builds a ZMTip popup showing a language icon and a summary of the languages available for
 * interpretation, anchored to a view whose id comes from the fragment arguments. onCreateTip
 * inflates the layout and fills it through updateInterpretationInfo. It then caps the tip's width
 * at seven eighths of the display and attaches it to the anchor. onResume fills the tip again, so
 * the text follows changes while the tip stays open. The static helpers look the tip up in a
 * FragmentManager using its class name as the tag, so it must be added under that tag for them to
 * find it.
 */
package app.meeting.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.conf.call.ConfCallUtil;
import app.util.ui.TipFragment;
import lib.android.common.util.DisplayUtil;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.InterpretationMgr;
import com.zipow.videobox.util.UIMgr;

import us.zoom.androidlib.widget.ZMTip;

/**
 * Tip showing the languages available for interpretation.
 */
public class InterpretationTip extends TipFragment {
    public static transient boolean shown = false;

    public ImageView languageIcon;

    public TextView infoText;

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle bundle) {
        View tipView = inflater.inflate(R.layout.zm_interpretation_tip, null);
        languageIcon = (ImageView) tipView.findViewById(R.id.showLan);

        infoText = (TextView) tipView.findViewById(R.id.showInfo);

        // Runs only after both views are looked up, because updateInterpretationInfo writes into
        // them.
        updateInterpretationInfo();

        int width = DisplayUtil.getDisplayWidth(context);
        int height = DisplayUtil.getDisplayHeight(context);

        // Measures with AT_MOST display bounds to get the natural width before deciding whether to
        // cap it.
        tipView.measure(
                View.MeasureSpec.makeMeasureSpec(width,
                        View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height,
                        View.MeasureSpec.AT_MOST));
        int contentW = tipView.getMeasuredWidth();
        // Example: on a display 1080 px wide the cap is 945 px, so a tip measuring 1000 px is set
        // to 945 px wide with wrap-content height.
        int maxW = width * 7 / 8;
        if (contentW > maxW) {
            tipView.setLayoutParams(new LinearLayout.LayoutParams(
                    maxW,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Bundle args = getArguments();
        ZMTip tip = new ZMTip(context);
        tip.addView(tipView);
        // A missing or non-positive anchorId skips anchoring entirely, leaving the tip unanchored.
        int anchorId = args.getInt("anchorId", 0);
        if (anchorId > 0) {
            View anchor = getActivity().findViewById(anchorId);
            if (anchor != null) {
                int wantArgn = UIMgr.isLargeMode(getActivity()) ? 1 : 3;
                // only re-layout the tip when the anchor actually changes
                if (tip.anchorView != anchor) {
                    tip.anchorView = anchor;
                    tip.wantArgn = wantArgn;
                    tip.refreshLayout();
                }
            }
        }


        return tip;
    }

    public static boolean isShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }

        InterpretationTip f = (InterpretationTip) fragmentManager.findFragmentByTag(InterpretationTip.class.getName());
        // A found fragment counts as shown whatever its visibility.
        if (f != null) {
            return true;
        }
        return false;

    }

    public static boolean dismissIfShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }

        InterpretationTip tip = (InterpretationTip) fragmentManager.findFragmentByTag(InterpretationTip.class.getName());
        if (tip != null) {
            // Returns true only when a tip was found and dismissed.
            tip.dismiss();
            return true;
        }
        return false;
    }

    public final void updateInterpretationInfo() {
        InterpretationMgr interpretationMgr = ConfMgr.getInstance().getInterpretationObj();
        // Leaves the views untouched when interpretation is not active or an interpreter is
        // active.
        if (!ConfCallUtil.isInterpretationActive(interpretationMgr)) {
            return;
        }


        if (ConfCallUtil.isInterpreterActive(interpretationMgr)) {
            return;
        }

        int[] allowedLangList = interpretationMgr.getAvailableInterpreteLansList();
        if (allowedLangList == null || allowedLangList.length == 0) {
            return;
        }
        // The first available language alone picks the icon.
        int firstLan = allowedLangList[0];
        languageIcon.setImageResource(InterpretationMgr.LAN_RES_IDS[firstLan]);

        // With exactly two languages the text names both. Otherwise it names the first and gives
        // the total count, for example 4; a single language also takes this branch, with a count
        // of 1.
        if (2 == allowedLangList.length) {
            String lanName2 = getString(InterpretationMgr.LAN_NAME_IDS[allowedLangList[1]]);
            infoText.setText(getResources().getString(R.string.zm_tip_interpretation_2_88102, new Object[]{
                    getString(InterpretationMgr.LAN_NAME_IDS[allowedLangList[0]]), lanName2}));
        } else {
            infoText.setText(getResources().getString(R.string.zm_tip_interpretation_3_88102, new Object[]{
                    getString(InterpretationMgr.LAN_NAME_IDS[firstLan]), allowedLangList.length}));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        updateInterpretationInfo();
    }


}
