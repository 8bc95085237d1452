package app.sip.history;

/**
 * Set on the phone's call-history and voicemail lists; told when a row's context menu closes, so
 * the fragment can move accessibility focus back to the pending row.
 */
public interface AccessibilityListener {
    void onAccessibilityAction();
}
