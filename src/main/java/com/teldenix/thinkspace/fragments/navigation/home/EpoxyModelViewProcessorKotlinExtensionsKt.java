/*
 * Kotlin-style builder helpers that each add one home-screen Epoxy model to a ModelCollector.
 * Every function follows the same three steps: create a fresh generated model, run the caller's
 * lambda on it through the model's builder interface, then add it to the collector. The lambda is
 * therefore the only place to set ids and properties. Each call adds exactly one model, so calling
 * a helper twice gives two models.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import com.airbnb.epoxy.ModelCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EpoxyModelViewProcessorKotlinExtensionsKt {
    /**
     * The first parameter is the collector that receives the model, and the lambda configures it.
     * The other helpers below differ only in the model class they create and the builder type they
     * pass.
     */
    public static final void bannerView(ModelCollector $this$bannerView, Function1<? super BannerViewEpoxyModelBuilder, Unit> function1) {
        BannerViewEpoxyModel_ modelBuilder = new BannerViewEpoxyModel_();
        // The lambda runs before the model is added. Epoxy's validation can then check that
        // nothing changes on the model after it joins the collector. The id should be set here,
        // because every model added to a controller needs one.
        function1.invoke(modelBuilder);
        // The same instance the lambda configured is added. If the lambda throws, nothing is
        // added.
        $this$bannerView.add(modelBuilder);
    }

    public static final void buttonGridCarousel(ModelCollector $this$buttonGridCarousel, Function1<? super ButtonGridCarouselModelBuilder, Unit> function1) {
        ButtonGridCarouselModel_ modelBuilder = new ButtonGridCarouselModel_();
        function1.invoke(modelBuilder);
        $this$buttonGridCarousel.add(modelBuilder);
    }

    public static final void labelHome(ModelCollector $this$labelHome, Function1<? super LabelHomeEpoxyModelBuilder, Unit> function1) {
        LabelHomeEpoxyModel_ modelBuilder = new LabelHomeEpoxyModel_();
        function1.invoke(modelBuilder);
        $this$labelHome.add(modelBuilder);
    }

    public static final void moreView(ModelCollector $this$moreView, Function1<? super MoreViewEpoxyModelBuilder, Unit> function1) {
        MoreViewEpoxyModel_ modelBuilder = new MoreViewEpoxyModel_();
        function1.invoke(modelBuilder);
        $this$moreView.add(modelBuilder);
    }

    public static final void newBannerView(ModelCollector $this$newBannerView, Function1<? super NewBannerViewEpoxyModelBuilder, Unit> function1) {
        NewBannerViewEpoxyModel_ modelBuilder = new NewBannerViewEpoxyModel_();
        function1.invoke(modelBuilder);
        $this$newBannerView.add(modelBuilder);
    }

    public static final void packageHeadView(ModelCollector $this$packageHeadView, Function1<? super PackageHeadViewEpoxyModelBuilder, Unit> function1) {
        PackageHeadViewEpoxyModel_ modelBuilder = new PackageHeadViewEpoxyModel_();
        function1.invoke(modelBuilder);
        $this$packageHeadView.add(modelBuilder);
    }

    public static final void psyView(ModelCollector $this$psyView, Function1<? super PsyViewEpoxyModelBuilder, Unit> function1) {
        PsyViewEpoxyModel_ modelBuilder = new PsyViewEpoxyModel_();
        function1.invoke(modelBuilder);
        $this$psyView.add(modelBuilder);
    }

    public static final void shareView(ModelCollector $this$shareView, Function1<? super ShareViewEpoxyModelBuilder, Unit> function1) {
        ShareViewEpoxyModel_ modelBuilder = new ShareViewEpoxyModel_();
        function1.invoke(modelBuilder);
        $this$shareView.add(modelBuilder);
    }

    public static final void storyView(ModelCollector $this$storyView, Function1<? super StoryViewEpoxyModelBuilder, Unit> function1) {
        StoryViewEpoxyModel_ modelBuilder = new StoryViewEpoxyModel_();
        function1.invoke(modelBuilder);
        $this$storyView.add(modelBuilder);
    }

    public static final void testimonialView(ModelCollector $this$testimonialView, Function1<? super TestimonialViewEpoxyModelBuilder, Unit> function1) {
        TestimonialViewEpoxyModel_ modelBuilder = new TestimonialViewEpoxyModel_();
        function1.invoke(modelBuilder);
        $this$testimonialView.add(modelBuilder);
    }

    public static final void videoView(ModelCollector $this$videoView, Function1<? super VideoViewEpoxyModelBuilder, Unit> function1) {
        VideoViewEpoxyModel_ modelBuilder = new VideoViewEpoxyModel_();
        function1.invoke(modelBuilder);
        $this$videoView.add(modelBuilder);
    }
}
