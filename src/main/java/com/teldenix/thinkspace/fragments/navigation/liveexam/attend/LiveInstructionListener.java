/*
 * Outcome callbacks for the attend-live fetch; LiveInstructionFragment registers itself through
 * the view model's setListener.
 */
package com.teldenix.thinkspace.fragments.navigation.liveexam.attend;

public interface LiveInstructionListener {
    void goToAttendLive();

    void onFailure();

    void onNoNetwork();

    void onSessionExpired();

    void onStarted();

    void onSuccess();
}
