/*
 * Zero-argument factory handed to a lazy delegate in CrashlyticsHandler. It builds a PrefConfig
 * from the application context only when the handler first asks for it.
 */
package com.teldenix.thinkspace.utils;

import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CrashlyticsHandler$prefConfig$2 extends Lambda<PrefConfig> implements Function0<PrefConfig> {
    public static final CrashlyticsHandler$prefConfig$2 INSTANCE = new CrashlyticsHandler$prefConfig$2();

    public CrashlyticsHandler$prefConfig$2() {
        // The 0 passed up is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public final PrefConfig invoke() {
        return new PrefConfig(MainApplication.Companion.getAppContext());
    }
}
