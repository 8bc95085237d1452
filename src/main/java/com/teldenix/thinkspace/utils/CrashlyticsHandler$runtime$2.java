/*
 * Zero-argument factory handed to a lazy delegate in CrashlyticsHandler, returning the
 * process-wide Runtime object on first use.
 */
package com.teldenix.thinkspace.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CrashlyticsHandler$runtime$2 extends Lambda<Runtime> implements Function0<Runtime> {
    public static final CrashlyticsHandler$runtime$2 INSTANCE = new CrashlyticsHandler$runtime$2();

    public CrashlyticsHandler$runtime$2() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public final Runtime invoke() {
        return Runtime.getRuntime();
    }
}
