/*
 * Callbacks from a countdown: one per tick, one when it ends.
 */
package com.teldenix.thinkspace.fragments.navigation.intro;

public interface IntroListener {
    void onTick();
    void onFinish();
}
