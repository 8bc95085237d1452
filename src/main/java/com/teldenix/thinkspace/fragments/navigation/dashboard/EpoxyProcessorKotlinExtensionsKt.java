/*
 * Kotlin-callable builder that creates one DashV2PackageEpoxy_ and lets the lambda configure it
 * through its builder interface. Only then does it add the model to the collector, so no change
 * follows the add.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import com.airbnb.epoxy.ModelCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpoxyProcessorKotlinExtensionsKt {
   public static final void dashV2Package(ModelCollector $this$dashV2Package, Function1<? super DashV2PackageEpoxyBuilder, Unit> modelInitializer) {
      Intrinsics.checkNotNullParameter($this$dashV2Package, "<this>");
      Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
      DashV2PackageEpoxy_ epoxy = new DashV2PackageEpoxy_();
      modelInitializer.invoke(epoxy);
      $this$dashV2Package.add(epoxy);
   }
}
