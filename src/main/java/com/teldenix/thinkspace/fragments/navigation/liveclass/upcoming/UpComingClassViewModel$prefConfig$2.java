/*
 * Supplies the lazy initializer for the view model's PrefConfig. invoke builds a new PrefConfig on
 * the application context, and the single shared INSTANCE is handed to the lazy delegate, so
 * construction waits until first use.
 */
package com.teldenix.thinkspace.fragments.navigation.liveclass.upcoming;

import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpComingClassViewModel$prefConfig$2 extends Lambda<PrefConfig> implements Function0<PrefConfig> {
    public static final UpComingClassViewModel$prefConfig$2 INSTANCE = new UpComingClassViewModel$prefConfig$2();

    public UpComingClassViewModel$prefConfig$2() {
        super(0);
    }

    @Override
    public final PrefConfig invoke() {
        return new PrefConfig(MainApplication.Companion.getAppContext());
    }
}
