/*
 * Callbacks for the home screen: navigation to its destinations, reports of a load's progress and
 * outcome, and notices for locked or upcoming items.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

public interface HomeListener {
    void goToResults();

    void goToPayment();

    void goToSmSubject();

    void goToSmVideos();

    void goToSubjects();

    void goToAttendLive();

    void goToPsychometric();

    void onSuccess();

    void onStarted();

    void onFailure();

    void onNoNetwork();

    void onSessionExpired();

    void onFeaturedVideo();

    void attendLiveClass(String first, String second, String third, String fourth);

    void onAddingSoon();

    void onLocked();

    void goToMocks();

    void goToPsyTestList();
}
