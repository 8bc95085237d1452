/*
 * Shows a tip popup with an optional title, message and icon, pointed at an anchor view in the
 * current activity. The static helpers pack their arguments into a Bundle under fixed keys and
 * show a new instance through TipFragment's show, with a tag and duration. onCreateTip later reads
 * the same keys back, inflates the tip layout and wraps it in a ZMTip. isShowing and dismissByTag
 * find the instance again by that tag.
 */
package app.meeting.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;

import app.util.ui.TipFragment;
import app.util.StringUtil;
import us.zoom.androidlib.widget.ZMTip;

/**
 * Tip with title and message
 */
public class MessageTipDialog2 extends TipFragment {
  /**
   * Passed for icon, anchor, arrow direction and duration when a caller gives none; an icon of 0
   * hides the icon view.
   */
  public static final int DEFAULT_VALUE = 0;

  public static void show(FragmentManager fragmentManager, String tag, String title, String message,
                          int anchor, int arrowDirection) {
    // Uses no icon and the default duration.
    showWithOptions(fragmentManager, tag, title, message, DEFAULT_VALUE, anchor, arrowDirection,
        DEFAULT_VALUE);
  }

  public static void showWithOptions(FragmentManager fragmentManager, String tag, String title,
                                     String message, int icon, int anchor, int arrowDirection,
                                     long duration) {
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putString("message", message);
    args.putInt("icon", icon);
    args.putInt("anchor", anchor);
    args.putInt("arrowDirection", arrowDirection);

    MessageTipDialog2 dialog = new MessageTipDialog2();
    dialog.setArguments(args);
    dialog.show(fragmentManager, tag, duration);
  }

  /**
   * Shows only the message: null is passed, so the title view is hidden, and icon, anchor and
   * arrow direction are all 0.
   */
  public static void showMessage(FragmentManager fragmentManager, String tag, String title,
                                 String message, long duration) {
    showWithOptions(fragmentManager, tag, null/*no title*/, message, DEFAULT_VALUE,
        DEFAULT_VALUE, DEFAULT_VALUE, duration);
  }

  /**
   * True whenever any fragment holds this tag. The tag must be used only for this class, since a
   * fragment of another type fails the cast.
   */
  public static boolean isShowing(FragmentManager fragmentManager, String tag) {
    MessageTipDialog2 dialog = (MessageTipDialog2) fragmentManager.findFragmentByTag(tag);
    return dialog != null;
  }

  /**
   * Returns false when nothing holds the tag, and true after dismissing the one found.
   */
  public static boolean dismissByTag(FragmentManager fragmentManager, String tag) {
    MessageTipDialog2 dialog = (MessageTipDialog2) fragmentManager.findFragmentByTag(tag);
    if (dialog != null) {
      dialog.dismiss();
      return true;
    }
    return false;
  }

  @Override
  public ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater inflater,
                           Bundle savedInstanceState) {
    Bundle args = getArguments();
    String title = args.getString("title");
    String message = args.getString("message");
    int iconRes = args.getInt("icon");
    int anchor = args.getInt("anchor");
    int arrowDirection = args.getInt("arrowDirection");
    // The helpers never put this key, so it is true unless the arguments were set elsewhere.
    mAutoFocus = args.getBoolean("autoFocus", true);

    View tipView = inflater.inflate(R.layout.zm_normal_message_tip, null);
    TextView titleTextView = (TextView) tipView.findViewById(R.id.txtTitle);
    TextView messageTextView = (TextView) tipView.findViewById(R.id.txtMessage);
    ImageView iconImageView = (ImageView) tipView.findViewById(R.id.imgIcon);

    titleTextView.setFocusable(false);
    messageTextView.setFocusable(false);

    // Set title.
    if (StringUtil.isEmptyOrNull(title)) {
      // An empty or null title hides the title view entirely.
      titleTextView.setVisibility(View.GONE);
    } else {
      titleTextView.setText(title);
    }

    // Set message
    messageTextView.setText(message);

    // Set icon
    if (iconRes > 0) {
      // Resource ids are positive, so the default 0 takes the else branch and hides the icon view.
      iconImageView.setImageResource(iconRes);
    } else {
      iconImageView.setVisibility(View.GONE);
    }

    // Looks up the anchor by id in the hosting activity, so the id must belong to that activity's
    // views.
    View anchorView = getActivity().findViewById(anchor);

    ZMTip tipWindow = new ZMTip(context);
    tipWindow.addView(tipView);
    tipView.setFocusable(false);

    tipWindow.c(anchorView, arrowDirection);
    tipWindow.setFocusable(false);

    tipWindow.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
    tipWindow.setBorderColor(
        context.getResources().getColor(R.color.zm_message_normal_tip_border));
    tipWindow.e(4.0f, 0, 0,
        context.getResources().getColor(R.color.zm_message_tip_shadow));
    return tipWindow;
  }
}
