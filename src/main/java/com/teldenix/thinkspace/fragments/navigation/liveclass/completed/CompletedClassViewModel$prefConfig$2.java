/*
 * Supplies the initializer for the lazily created preference accessor of CompletedClassViewModel.
 * Each invoke builds a new PrefConfig on the application context taken from MainApplication, and
 * lazy calls the shared INSTANCE at most once for each view model.
 */
package com.teldenix.thinkspace.fragments.navigation.liveclass.completed;

import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompletedClassViewModel$prefConfig$2 extends Lambda<PrefConfig> implements Function0<PrefConfig> {
    public static final CompletedClassViewModel$prefConfig$2 INSTANCE = new CompletedClassViewModel$prefConfig$2();

    public CompletedClassViewModel$prefConfig$2() {
        super(0);
    }

    @Override
    public final PrefConfig invoke() {
        return new PrefConfig(MainApplication.Companion.getAppContext());
    }
}
