package app.chat.thread;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The call-me screen: the meeting dials the user's phone for audio. Opened by class name in SimpleActivity. */
public class CallMeFragment extends ZMDialogFragment {
}
