/*
 * ViewModel for the dashboard that supplies the application context and two strings read from
 * PrefConfig: the package name and a demo value. Both strings go through one shared PrefConfig,
 * which is itself built from the lazily obtained context. The first read of either string
 * therefore resolves the context first and then constructs the PrefConfig. Each value is cached,
 * so preference writes made later are not seen by this instance.
 */
package com.teldenix.thinkspace.activity.dashboard;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DashboardViewModel extends ViewModel {
    // Each value is created on first access
    private final Lazy appContext$delegate = LazyKt.lazy(DashboardViewModel$appContext$2.INSTANCE);
    /**
     * Shared by both string values, so the preferences wrapper is built at most once per
     * ViewModel.
     */
    private final Lazy prefConfig$delegate = LazyKt.lazy(new _prefConfig$2());
    private final Lazy packageName$delegate = LazyKt.lazy(new _packageName$2());
    private final Lazy demo$delegate = LazyKt.lazy(new _demo$2());

    public final Context getAppContext() {
        return (Context) appContext$delegate.getValue();
    }

    private PrefConfig getPrefConfig() {
        return (PrefConfig) prefConfig$delegate.getValue();
    }

    public final String getDemo() {
        return (String) demo$delegate.getValue();
    }

    public final String getPackageName() {
        return (String) packageName$delegate.getValue();
    }

    public DashboardViewModel() {
    }

    /**
     * Inner rather than static, so invoke can call back into the enclosing ViewModel for its
     * context.
     */
    final class _prefConfig$2 extends Lambda<PrefConfig> implements Function0<PrefConfig> {
        _prefConfig$2() {
            super(0);
        }

        @Override
public PrefConfig invoke() {
            return new PrefConfig(DashboardViewModel.this.getAppContext());
        }
    }

    final class _packageName$2 extends Lambda<String> implements Function0<String> {
        _packageName$2() {
            super(0);
        }

        @Override
public String invoke() {
            return DashboardViewModel.this.getPrefConfig().readPackageName();
        }
    }

    final class _demo$2 extends Lambda<String> implements Function0<String> {
        _demo$2() {
            super(0);
        }

        @Override
public String invoke() {
            return DashboardViewModel.this.getPrefConfig().readDemo();
        }
    }
}
