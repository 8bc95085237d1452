/*
 * Uncaught-exception handler that wraps the handler installed before it. On a crash it queries the
 * Runtime's memory figures, reads the stored user through PrefConfig and asks for the device name.
 * It then passes the same thread and throwable on to the wrapped handler. Runtime and PrefConfig
 * come from lazy delegates, so neither is created until the first crash reaches this handler.
 */
package com.teldenix.thinkspace.utils;

import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

    private final Lazy runtime$delegate = LazyKt.lazy(CrashlyticsHandler$runtime$2.INSTANCE);
    private final Lazy prefConfig$delegate = LazyKt.lazy(CrashlyticsHandler$prefConfig$2.INSTANCE);

    public CrashlyticsHandler(Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler) {
        // A null wrapped handler fails here, at construction, instead of during a crash.
        Intrinsics.checkNotNullParameter(defaultUncaughtExceptionHandler, "defaultUncaughtExceptionHandler");
        this.defaultUncaughtExceptionHandler = defaultUncaughtExceptionHandler;
    }

	private PrefConfig getPrefConfig() {
        return (PrefConfig) prefConfig$delegate.getValue();
    }

    private Runtime getRuntime() {
        return (Runtime) runtime$delegate.getValue();
    }


    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        getRuntime().maxMemory();
        getRuntime().freeMemory();
        getRuntime().totalMemory();
        getPrefConfig().readUser();
        UtilsKt.getDeviceName();


        // Runs after the queries above, so the wrapped handler still receives every crash.
        defaultUncaughtExceptionHandler.uncaughtException(thread, throwable);
    }
}
