/*
 * Supplies the PrefConfig for a Kotlin lazy: each invoke builds a new PrefConfig from the
 * application context, and INSTANCE is the shared provider.
 */
package com.teldenix.thinkspace.fragments.navigation.intro;

import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefConfigProvider extends Lambda<PrefConfig> implements Function0<PrefConfig> {
    public static final PrefConfigProvider INSTANCE = new PrefConfigProvider();

    public PrefConfigProvider() {
        // Declares an arity of zero, matching Function0.
        super(0);
    }

    @Override
    public final PrefConfig invoke() {
        PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
        return prefConfig;
    }
}
