/*
 * Runnable that hands SimpleActivity.L the host activity, SipDialFragment's class name and a
 * Bundle holding the phone number under "phone_number".
 */
package app.meeting.ui;

import android.os.Bundle;

import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.view.IMView;

import app.meeting.core.ui.sip.SipDialFragment;
import us.zoom.androidlib.app.ZMActivity;

public class PhoneNumberOpener implements Runnable {
  public final IMView imView;
  public final String phoneNumber;

  public PhoneNumberOpener(IMView view, String number) {
    imView = view;
    phoneNumber = number;
  }

  @Override public void run() {
    // The view's context must be a ZMActivity, or the cast throws.
    ZMActivity activity = (ZMActivity) imView.getContext();
    Bundle args = new Bundle();
    args.putString("phone_number", phoneNumber);
    SimpleActivity.L(activity, SipDialFragment.class.getName(), args, 0, true, 1);
  }
}
