/*
 * labelResult adds one label row to an Epoxy ModelCollector. It creates a fresh
 * LabelResultEpoxyModel_, hands it to the caller's initializer through the builder interface, and
 * then adds it, so every setting must be made inside the initializer.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import com.airbnb.epoxy.ModelCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpoxyModelViewProcessorKotlinExtensionsKt {
    public static final void labelResult(ModelCollector $this$labelResult, Function1<? super LabelResultEpoxyModelBuilder, Unit> modelInitializer) {
        Intrinsics.checkNotNullParameter($this$labelResult, "<this>");
        Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
        LabelResultEpoxyModel_ labelsModelBuilder = new LabelResultEpoxyModel_();
        modelInitializer.invoke(labelsModelBuilder);
        $this$labelResult.add(labelsModelBuilder);
    }
}
