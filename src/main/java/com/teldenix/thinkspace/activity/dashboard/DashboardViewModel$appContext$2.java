/*
 * Zero-argument function object whose shared INSTANCE returns the application context from
 * MainApplication.Companion. DashboardViewModel passes it to a lazy delegate, so the lookup runs
 * only on first use.
 */
package com.teldenix.thinkspace.activity.dashboard;

import android.content.Context;

import com.teldenix.thinkspace.MainApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DashboardViewModel$appContext$2 extends Lambda<Context> implements Function0<Context> {
    public static final DashboardViewModel$appContext$2 INSTANCE = new DashboardViewModel$appContext$2();

    public DashboardViewModel$appContext$2() {
        super(0);
    }

    @Override
public final Context invoke() {
        return MainApplication.Companion.getAppContext();
    }
}
