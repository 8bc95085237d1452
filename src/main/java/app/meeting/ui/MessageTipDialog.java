/*
 * Tip fragment that shows a title, a message and an optional button in a bubble pointing at a view
 * of the host activity. onCreateTip reads every setting from the fragment arguments and inflates
 * the tip layout. It fills or hides the text views, then wraps them in a ZMTip styled with the
 * message-tip colours. The button view is kept in a field so onClick can tell it apart; tapping it
 * dismisses the fragment.
 */
package app.meeting.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

import us.zoom.androidlib.widget.ZMTip;
import app.util.StringUtil;
import app.util.ui.TipFragment;

public class MessageTipDialog extends TipFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public TextView buttonView;

    @Override
    public void onClick(View v) {
        if (v == buttonView) {
            dismiss();
        }
    }

    @Override
    public ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater inflater, Bundle savedInstanceState) {
        // Arguments must be set before the tip is created, or these reads throw on null. Missing
        // int keys read as 0, except gravity, which falls back to -1, and padding, which falls
        // back to DEFAULT_VALUE.
        Bundle arguments = getArguments();

        String title = arguments.getString("title");
        String message = arguments.getString("message");
        String button = arguments.getString("button");
        int anchorId = arguments.getInt("anchor");
        int arrowDirection = arguments.getInt("arrowDirection");
        int gravity = arguments.getInt("gravity", -1);
        int offsetX = arguments.getInt("padding", DEFAULT_VALUE);

        View contentView = inflater.inflate(R.layout.zm_normal_message_button_tip, null);

        TextView titleView = (TextView) contentView.findViewById(R.id.txtTitle);
        TextView messageView = (TextView) contentView.findViewById(R.id.txtMessage);
        TextView buttonView = (TextView) contentView.findViewById(R.id.txtButton);

        this.buttonView = buttonView;

        if (this.buttonView != null) {
            this.buttonView.setOnClickListener(this);
        }

        titleView.setFocusable(false);
        messageView.setFocusable(false);

        // An empty title hides the title view; the button text below is handled the same way,
        // hiding the button.
        if (StringUtil.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        messageView.setText(message);

        if (StringUtil.isEmpty(button)) {
            this.buttonView.setVisibility(View.GONE);
        } else {
            this.buttonView.setText(button);
        }

        Activity activity = getActivity();

        // The anchor is looked up in the host activity, not in the tip's layout; an id not found
        // there gives a null anchor.
        View anchor = activity.findViewById(anchorId);

        ZMTip tip = new ZMTip(context);

        tip.v = gravity;
        tip.x = offsetX;
        tip.addView(contentView);

        tip.c(anchor, arrowDirection);

        Resources resources = context.getResources();

        tip.setBackgroundColor(resources.getColor(R.color.zm_message_tip_background));
        tip.setBorderColor(resources.getColor(R.color.zm_message_tip_border));
        // Draws a 4-unit shadow at zero offset in the tip shadow colour.
        tip.e(
                4.0f,
                0,
                0,
                resources.getColor(R.color.zm_message_tip_shadow)
        );

        return tip;
    }
}
