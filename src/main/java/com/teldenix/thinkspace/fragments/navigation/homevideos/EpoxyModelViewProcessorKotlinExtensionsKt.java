/*
 * Builds two kinds of list rows inside an Epoxy ModelCollector. Each function makes a fresh model,
 * lets the caller's lambda set its fields through the builder interface, and then adds the
 * finished model to the collector. Both arguments are null-checked first, so a null collector or
 * lambda throws before any model is made.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

import com.airbnb.epoxy.ModelCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpoxyModelViewProcessorKotlinExtensionsKt {
   public static final void labelVideo(ModelCollector controller, Function1<? super LabelVideoEpoxyModelBuilder, Unit> modelInitializer) {
      Intrinsics.checkNotNullParameter(controller, "<this>");
      Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
      LabelVideoEpoxyModel_ model = new LabelVideoEpoxyModel_();
      modelInitializer.invoke(model);
      controller.add(model);
   }

   public static final void videoTitleView(ModelCollector controller, Function1<? super VideoTitleViewEpoxyModelBuilder, Unit> modelInitializer) {
      Intrinsics.checkNotNullParameter(controller, "<this>");
      Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
      VideoTitleViewEpoxyModel_ model = new VideoTitleViewEpoxyModel_();
      modelInitializer.invoke(model);
      controller.add(model);
   }
}
