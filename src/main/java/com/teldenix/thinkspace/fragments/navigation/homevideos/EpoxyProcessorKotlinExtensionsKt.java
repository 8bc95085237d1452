package com.teldenix.thinkspace.fragments.navigation.homevideos;

import c.b.a.d0;

import h.Unit;
import h.r.b.Function1;
import h.r.c.Intrinsics;

public final class EpoxyProcessorKotlinExtensionsKt {
   /**
    * Creates a next-video row, configures it through the initializer, then adds it to the
    * controller. The add happens only after the initializer returns.
    */
   public static final void videoNextView(d0 controller, Function1<? super VideoNextViewEpoxyBuilder, Unit> modelInitializer) {
      Intrinsics.e(controller, "<this>");
      Intrinsics.e(modelInitializer, "modelInitializer");
      VideoNextViewEpoxy_ model = new VideoNextViewEpoxy_();
      modelInitializer.invoke(model);
      controller.add(model);
   }
}
