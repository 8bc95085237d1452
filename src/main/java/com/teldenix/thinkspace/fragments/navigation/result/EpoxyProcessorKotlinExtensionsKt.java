/*
 * resultItem adds one result row to an Epoxy ModelCollector. It creates a fresh ResultItemEpoxy_,
 * hands it to the caller's initializer as a builder, and then adds it, so every setting must be
 * made inside the initializer.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import com.airbnb.epoxy.ModelCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void resultItem(ModelCollector $this$resultItem, Function1<? super ResultItemEpoxyBuilder, Unit> modelInitializer) {
        Intrinsics.checkNotNullParameter($this$resultItem, "<this>");
        Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
        ResultItemEpoxy_ retakeModelBuilder = new ResultItemEpoxy_();
        modelInitializer.invoke(retakeModelBuilder);
        $this$resultItem.add(retakeModelBuilder);
    }
}
