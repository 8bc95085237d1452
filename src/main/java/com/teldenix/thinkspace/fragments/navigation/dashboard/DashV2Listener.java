/*
 * Callbacks for the dashboard load lifecycle (started, success, failure, no network, expired
 * session) plus navigation requests.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

public interface DashV2Listener {
    void onSuccess();

    void onFailure();

    void onNoNetwork();

    void onStarted();

    void onSessionExpired();

    void goHome();

    void onFeaturedVideo();
}
