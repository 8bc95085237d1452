/*
 * A view model that runs a countdown of a given length in one-second steps, stores the remaining
 * whole seconds in time as text such as "4 s", and forwards each tick and the finish to an
 * optional IntroListener. It also keeps an inflate flag, true by default, and a PrefConfig created
 * on first use.
 */
package com.teldenix.thinkspace.fragments.navigation.intro;

import android.os.CountDownTimer;

import androidx.lifecycle.ViewModel;

import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class IntroVideoViewModel extends ViewModel {
    private CountDownTimer timer;
    private String time = "";
    private IntroListener listener;
    /**
     * PrefConfigProvider.INSTANCE creates the PrefConfig on the first getPrefConfig call, and the
     * same instance is returned afterwards.
     */
    private final Lazy prefConfigDelegate = LazyKt
            .lazy(PrefConfigProvider.INSTANCE);
    private boolean inflate = true;

    public final CountDownTimer getTimer() {
        return this.timer;
    }

    public final void setTimer(CountDownTimer timer) {
        this.timer = timer;
    }

    public final boolean getInflate() {
        return this.inflate;
    }

    public final void setInflate(boolean inflate) {
        this.inflate = inflate;
    }

    public final PrefConfig getPrefConfig() {
        Lazy delegate = prefConfigDelegate;
        return (PrefConfig) delegate.getValue();
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final IntroListener getListener() {
        return this.listener;
    }

    public final void setListener(IntroListener listener) {
        this.listener = listener;
    }

    /**
     * videoTime is in milliseconds; each call builds and starts a new timer and stores it in
     * timer.
     */
    public final void setCountDown(long videoTime) {
        CountDownTimer timer = new CountDownTimer(videoTime, (long) 1000){

              @Override
                public void onFinish() {
                    // The last tick may report more than zero, so finishing sets "0 s" explicitly.
                    IntroVideoViewModel.this.setTime("0 s");
                    IntroListener listener = getListener();
                    if (listener != null)  {
                        listener.onFinish();
                    }
               }

                @Override
                public void onTick(long l) {
                    // Integer division drops the fraction, e.g. 4500 ms left gives "4 s".
                    long sec = l / (long) 1000;

                    IntroVideoViewModel.this.setTime(String.valueOf(sec) + " s");
                    IntroListener listener = getListener();
                    // With no listener set, only the time text is updated.
                    if (listener != null) {
                        listener.onTick();
                    }
                }
            };
    this.timer = timer;
        if (timer != null) {
        getTimer().start();
    }
  }
}
