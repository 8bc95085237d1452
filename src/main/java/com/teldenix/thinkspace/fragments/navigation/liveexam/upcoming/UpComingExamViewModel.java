/*
 * Holds the stored live-exam schedule JSON for the upcoming-exams screen. It reads the JSON once,
 * when the view model is constructed, so later preference changes are not seen while this instance
 * lives.
 */
package com.teldenix.thinkspace.fragments.navigation.liveexam.upcoming;

import androidx.lifecycle.ViewModel;

import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UpComingExamViewModel extends ViewModel {

    /**
     * This must stay declared above json: field initializers run in order, and json calls
     * getPrefConfig, which would otherwise dereference a null field.
     */
    private final Lazy<PrefConfig> prefConfigLazy = LazyKt.lazy(() -> new PrefConfig(MainApplication.Companion.getAppContext()));
    public final PrefConfig getPrefConfig() {
        return (PrefConfig) prefConfigLazy.getValue();
    }

    private final String json = getPrefConfig().readLiveExamScheduleList();

    public final String getJson() {
        return this.json;
    }
}
