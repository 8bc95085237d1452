/*
 * Holds a PrefConfig for the completed-class list, built on the first getPrefConfig call through
 * the lazy delegate and reused afterwards.
 */
package com.teldenix.thinkspace.fragments.navigation.liveclass.completed;

import androidx.lifecycle.ViewModel;

import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CompletedClassViewModel extends ViewModel {

    /**
     * LazyKt.lazy uses synchronized mode by default, so racing first reads still create a single
     * PrefConfig.
     */
    private final Lazy prefConfig$delegate = LazyKt.lazy(CompletedClassViewModel$prefConfig$2.INSTANCE);
    public final PrefConfig getPrefConfig() {
        return (PrefConfig)this.prefConfig$delegate.getValue();
    }

}
