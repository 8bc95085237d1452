/*
 * Holds a PrefConfig that is built on the first getPrefConfig call and reused after that, giving
 * each view model a single preferences accessor.
 */
package com.teldenix.thinkspace.fragments.navigation.liveclass.upcoming;

import androidx.lifecycle.ViewModel;

import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UpComingClassViewModel extends ViewModel {

    private final Lazy prefConfig$delegate = LazyKt.lazy(UpComingClassViewModel$prefConfig$2.INSTANCE);

    public final PrefConfig getPrefConfig() {
        return (PrefConfig) prefConfig$delegate.getValue();
    }
}
