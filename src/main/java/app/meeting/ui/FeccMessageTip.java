/*
 * Builds a tip from the fragment arguments that shows a message and an optional button. Pressing
 * the button dismisses the tip and reports the stored user id as approved to the conference
 * component manager. onCreateTip must run before any click, because it sets both the button and
 * the userId that onClick relies on.
 */
package app.meeting.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.component.ZMConfComponentMgr;

import app.util.ui.TipFragment;
import app.util.StringUtil;
import us.zoom.androidlib.widget.ZMTip;

public class FeccMessageTip extends TipFragment implements View.OnClickListener {
    /**
     * Set in onCreateTip. onClick compares the clicked view against it, so clicks from any other
     * view do nothing.
     */
    public TextView button;
    /**
     * Read from the "userId" argument, so it is 0 when the key is absent, as with Bundle.getLong.
     */
    public long userId;

    @Override
    public void onClick(View v) {
        if (v == this.button) {
            dismiss();
            ZMConfComponentMgr.getInstance().sinkInFeccUserApproved(this.userId);
        }
    }

    @Override
    @Nullable
    public ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater inflater, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments no tip is created, and button and userId stay unset.
        if (args == null) {
            return null;
        }
        this.userId = args.getLong("userId");
        String message = args.getString("message");
        String buttonText = args.getString("button");
        int anchor = args.getInt("anchor");
        int direction = args.getInt("arrowDirection");
        // Gravity falls back to -1 and padding to 0 when the caller omits them, while anchor and
        // arrowDirection fall back to 0.
        int gravity = args.getInt("gravity", -1);
        int padding = args.getInt("padding", 0);
        View view = inflater.inflate(R.layout.zm_fecc_message_button_tip, null);
        TextView txtMessage = (TextView) view.findViewById(R.id.txtMessage);
        this.button = (TextView) view.findViewById(R.id.txtButton);
        TextView textView = this.button;
        if (textView != null) {
            // Registers this fragment as the button's click handler, which routes the press to
            // onClick.
            textView.setOnClickListener(this);
        }
        txtMessage.setFocusable(false);
        txtMessage.setText(message);
        // An empty or null button label hides the button, leaving only the message.
        if (StringUtil.isEmptyOrNull(buttonText)) {
            this.button.setVisibility(View.GONE);
        } else {
            this.button.setText(buttonText);
        }
        ZMTip tip = new ZMTip(context);
        tip.v = gravity;
        tip.x = padding;
        tip.addView(view);
        // The anchor is looked up in the hosting activity by the id passed as "anchor", so the tip
        // attaches to a view outside its own layout.
        tip.c(getActivity().findViewById(anchor), direction);
        // Background, border and shadow colors all come from color resources rather than fixed
        // values.
        tip.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
        tip.setBorderColor(context.getResources().getColor(R.color.zm_message_tip_border));
        tip.e(4.0f, 0, 0, context.getResources().getColor(R.color.zm_message_tip_shadow));
        return tip;
    }
}
