package app.chat.thread;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The meeting's Q&A screen for view-only attendees. Opened by class name in SimpleActivity. */
public class ViewOnlyQaFragment extends ZMDialogFragment {
}
