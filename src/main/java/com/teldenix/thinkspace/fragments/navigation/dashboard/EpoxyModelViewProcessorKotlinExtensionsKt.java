/*
 * Kotlin-callable builders, each of which creates one dashboard row model, hands it to the
 * caller's initializer lambda and then adds it to a ModelCollector. Every function follows the
 * same steps: check that neither argument is null, construct a new model of its type, run the
 * lambda on it, then add it. The lambda runs before add, which matches the rule
 * DashV2PackageEpoxy_ enforces that a model must not change after it is added. Each call adds
 * exactly one model, and the lambda sees that model only through its builder interface.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import com.airbnb.epoxy.ModelCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpoxyModelViewProcessorKotlinExtensionsKt {
   public static final void dashV2GameView(ModelCollector $this$dashV2GameView, Function1<? super DashV2GameViewEpoxyModelBuilder, Unit> modelInitializer) {
      // Both checks throw before any model is built, so a null receiver or lambda adds nothing.
      Intrinsics.checkNotNullParameter($this$dashV2GameView, "<this>");
      Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
      DashV2GameViewEpoxyModel_ model = new DashV2GameViewEpoxyModel_();
      // A lambda that sets nothing still yields a new model with its default values, and that
      // model is added as is.
      modelInitializer.invoke(model);
      $this$dashV2GameView.add(model);
   }

   public static final void labelDashV2(ModelCollector $this$labelDashV2, Function1<? super LabelDashV2EpoxyModelBuilder, Unit> modelInitializer) {
      Intrinsics.checkNotNullParameter($this$labelDashV2, "<this>");
      Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
      // The lambda receives this model as a LabelDashV2EpoxyModelBuilder, so it can set the label
      // from a resource, a plural or plain text.
      LabelDashV2EpoxyModel_ model = new LabelDashV2EpoxyModel_();
      modelInitializer.invoke(model);
      $this$labelDashV2.add(model);
   }

   public static final void moreV2View(ModelCollector $this$moreV2View, Function1<? super MoreV2ViewEpoxyModelBuilder, Unit> modelInitializer) {
      Intrinsics.checkNotNullParameter($this$moreV2View, "<this>");
      Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
      MoreV2ViewEpoxyModel_ model = new MoreV2ViewEpoxyModel_();
      modelInitializer.invoke(model);
      $this$moreV2View.add(model);
   }

   public static final void newBannerV2View(ModelCollector $this$newBannerV2View, Function1<? super NewBannerV2ViewEpoxyModelBuilder, Unit> modelInitializer) {
      Intrinsics.checkNotNullParameter($this$newBannerV2View, "<this>");
      Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
      NewBannerV2ViewEpoxyModel_ model = new NewBannerV2ViewEpoxyModel_();
      modelInitializer.invoke(model);
      $this$newBannerV2View.add(model);
   }

   public static final void storyV2View(ModelCollector $this$storyV2View, Function1<? super StoryV2ViewEpoxyModelBuilder, Unit> modelInitializer) {
      Intrinsics.checkNotNullParameter($this$storyV2View, "<this>");
      Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
      StoryV2ViewEpoxyModel_ model = new StoryV2ViewEpoxyModel_();
      modelInitializer.invoke(model);
      $this$storyV2View.add(model);
   }

   public static final void testimonialV2View(ModelCollector $this$testimonialV2View, Function1<? super TestimonialV2ViewEpoxyModelBuilder, Unit> modelInitializer) {
      Intrinsics.checkNotNullParameter($this$testimonialV2View, "<this>");
      Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
      TestimonialV2ViewEpoxyModel_ model = new TestimonialV2ViewEpoxyModel_();
      modelInitializer.invoke(model);
      $this$testimonialV2View.add(model);
   }

   public static final void videoV2View(ModelCollector $this$videoV2View, Function1<? super VideoV2ViewEpoxyModelBuilder, Unit> modelInitializer) {
      Intrinsics.checkNotNullParameter($this$videoV2View, "<this>");
      Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
      VideoV2ViewEpoxyModel_ model = new VideoV2ViewEpoxyModel_();
      modelInitializer.invoke(model);
      $this$videoV2View.add(model);
   }
}
