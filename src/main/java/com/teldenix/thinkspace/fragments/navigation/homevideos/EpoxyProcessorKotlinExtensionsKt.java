/*
 * Adds one next-video row to an Epoxy ModelCollector. A new model is created and configured by the
 * caller's lambda through its builder interface, and only then added to the collector.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

import com.airbnb.epoxy.ModelCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpoxyProcessorKotlinExtensionsKt {
   public static final void videoNextView(ModelCollector controller, Function1<? super VideoNextViewEpoxyBuilder, Unit> modelInitializer) {
      Intrinsics.checkNotNullParameter(controller, "<this>");
      Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
      VideoNextViewEpoxy_ model = new VideoNextViewEpoxy_();
      modelInitializer.invoke(model);
      controller.add(model);
   }
}
