package com.teldenix.thinkspace.fragments.navigation.homevideos;

import c.b.a.d0;

import h.Unit;
import h.r.b.Function1;
import h.r.c.Intrinsics;

public final class EpoxyModelViewProcessorKotlinExtensionsKt {
   /**
    * Creates a label model, runs the initializer on it, then adds it to the controller. The id and
    * label must be set inside the initializer, because the model is added right after it returns.
    */
   public static final void labelVideo(d0 controller, Function1<? super LabelVideoEpoxyModelBuilder, Unit> modelInitializer) {
      Intrinsics.e(controller, "<this>");
      Intrinsics.e(modelInitializer, "modelInitializer");
      LabelVideoEpoxyModel_ model = new LabelVideoEpoxyModel_();
      modelInitializer.invoke(model);
      controller.add(model);
   }

   /**
    * Follows the same create, configure, add sequence for a title model.
    */
   public static final void videoTitleView(d0 controller, Function1<? super VideoTitleViewEpoxyModelBuilder, Unit> modelInitializer) {
      Intrinsics.e(controller, "<this>");
      Intrinsics.e(modelInitializer, "modelInitializer");
      VideoTitleViewEpoxyModel_ model = new VideoTitleViewEpoxyModel_();
      modelInitializer.invoke(model);
      controller.add(model);
   }
}
