/*
 * Callbacks through which ResultViewModel.fetchHomeData reports each stage of its request.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

public interface ResultViewListener {
    void onStarted();

    void onSuccess();

    void onFailure();

    void onSessionExpired();

    void onNoNetwork();
}
