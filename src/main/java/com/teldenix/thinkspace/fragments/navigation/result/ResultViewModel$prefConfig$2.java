/*
 * Initializer for ResultViewModel's lazy PrefConfig: the shared INSTANCE is passed to LazyKt.lazy,
 * and invoke builds a PrefConfig from the application context on first access.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultViewModel$prefConfig$2 extends Lambda<PrefConfig> implements Function0<PrefConfig> {

    public static final ResultViewModel$prefConfig$2 INSTANCE = new ResultViewModel$prefConfig$2();

    public ResultViewModel$prefConfig$2() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }


    @Override
    public final PrefConfig invoke() {
        return new PrefConfig(MainApplication.Companion.getAppContext());
    }
}
