/*
 * Reports the stages of a home-video load and a request for the next video.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

public interface HomeVideoListener {
   void onFailure();

   void onNextVideo();

   void onNoNetwork();

   void onStarted();

   void onSuccess();
}
