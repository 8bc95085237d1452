package app.chat.thread;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The meeting's Q&A screen for attendees who may ask questions. Opened by class name in SimpleActivity. */
public class QaFragment extends ZMDialogFragment {
}
