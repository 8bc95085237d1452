/*
 * Turns home-screen data into an ordered list of Epoxy models. Fourteen observable properties hold
 * each section's data, and setting any of them calls requestModelBuild. AsyncEpoxyController then
 * runs buildModels off the main thread, and that method adds models from top to bottom: banner,
 * stories, psy card, home items, collapse row, featured videos, testimonials, most-viewed videos,
 * share card and three package sections. A section whose data is null or empty adds nothing. The
 * single HomeCallbacks given to the constructor is handed to each model that takes a callBack or
 * clickListener.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;

import com.airbnb.epoxy.AsyncEpoxyController;
import com.teldenix.thinkspace.model.home.HomeApi;
import com.teldenix.thinkspace.model.packages.Packages;
import com.teldenix.thinkspace.model.story.StoryUser;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HomeController extends AsyncEpoxyController {
    /**
     * The same instance is passed to story, psy, home-item, video and package models, so their
     * clicks all arrive at one handler.
     */
    private final HomeCallbacks listener;
    /**
     * Each delegate field backs one property and requests a rebuild on every set; the accessors
     * read it with a fixed index into $$delegatedProperties.
     */
    private final ReadWriteProperty topBanner$delegate;
    private final ReadWriteProperty homeList$delegate;
    private final ReadWriteProperty homePsy$delegate;
    private final ReadWriteProperty videoList$delegate;
    private final ReadWriteProperty homeCollapse$delegate;
    private final ReadWriteProperty appShare$delegate;
    private final ReadWriteProperty testimonialText$delegate;
    private final ReadWriteProperty testimonialList$delegate;
    private final ReadWriteProperty mostVideoList$delegate;
    private final ReadWriteProperty packageList$delegate;
    private final ReadWriteProperty classPackage$delegate;
    private final ReadWriteProperty compPackage$delegate;
    private final ReadWriteProperty psyPackage$delegate;
    private final ReadWriteProperty homeStory$delegate;
    /**
     * Matches the literal 10 that buildModels passes to paddingDp for each carousel.
     */
    private static final int PADDING_IN_DP = 10;
    // Property references handed to the observable delegates, indexed as used by the accessors below.
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "topBanner",
                    "getTopBanner()Lcom/teldenix/thinkspace/model/home/HomeApi$BannerHome;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "homeList",
                    "getHomeList()Ljava/util/List;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "homePsy",
                    "getHomePsy()Lcom/teldenix/thinkspace/model/home/HomeApi$HomeData;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "videoList",
                    "getVideoList()Ljava/util/List;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "homeCollapse",
                    "getHomeCollapse()Lcom/teldenix/thinkspace/model/home/HomeApi$HomeCollapse;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "appShare",
                    "getAppShare()Lcom/teldenix/thinkspace/model/home/HomeApi$ShareAppHome;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "testimonialText",
                    "getTestimonialText()Ljava/lang/String;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "testimonialList",
                    "getTestimonialList()Ljava/util/List;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "mostVideoList",
                    "getMostVideoList()Ljava/util/List;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "packageList",
                    "getPackageList()Ljava/util/List;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "classPackage",
                    "getClassPackage()Lcom/teldenix/thinkspace/model/home/HomeApi$PackageHome;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "compPackage",
                    "getCompPackage()Lcom/teldenix/thinkspace/model/home/HomeApi$PackageHome;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "psyPackage",
                    "getPsyPackage()Lcom/teldenix/thinkspace/model/home/HomeApi$PackageHome;"),
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeController.class), "homeStory",
                    "getHomeStory()Ljava/util/List;")
    };
    /**
     * Holds no members; the marker constructor is what lets this static field be created with a
     * null argument.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Single objects start as null and lists as EmptyList, so a build before any setter runs adds
     * no models at all. Passing this lets every delegate reach requestModelBuild.
     */
    public HomeController(HomeCallbacks listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.topBanner$delegate = new HomeController$special$$inlined$observable$1((HomeApi.BannerHome)null, (HomeApi.BannerHome)null, this);
        // One shared immutable empty list seeds all six list-typed properties; setters replace it
        // rather than change it.
        List emptyList = EmptyList.INSTANCE;
        this.homeList$delegate = new HomeController$special$$inlined$observable$2(emptyList, emptyList, this);
        this.homePsy$delegate = new HomeController$special$$inlined$observable$3((HomeApi.HomeData)null, (HomeApi.HomeData)null, this);
        this.videoList$delegate = new HomeController$special$$inlined$observable$4(emptyList, emptyList, this);
        this.homeCollapse$delegate = new HomeController$special$$inlined$observable$5((HomeApi.HomeCollapse)null, (HomeApi.HomeCollapse)null, this);
        this.appShare$delegate = new HomeController$special$$inlined$observable$6((HomeApi.ShareAppHome)null, (HomeApi.ShareAppHome)null, this);
        this.testimonialText$delegate = new HomeController$special$$inlined$observable$7((String)null, (String)null, this);
        this.testimonialList$delegate = new HomeController$special$$inlined$observable$8(emptyList, emptyList, this);
        this.mostVideoList$delegate = new HomeController$special$$inlined$observable$9(emptyList, emptyList, this);
        this.packageList$delegate = new HomeController$special$$inlined$observable$10(emptyList, emptyList, this);
        this.classPackage$delegate = new HomeController$special$$inlined$observable$11((HomeApi.PackageHome)null, (HomeApi.PackageHome)null, this);
        this.compPackage$delegate = new HomeController$special$$inlined$observable$12((HomeApi.PackageHome)null, (HomeApi.PackageHome)null, this);
        this.psyPackage$delegate = new HomeController$special$$inlined$observable$13((HomeApi.PackageHome)null, (HomeApi.PackageHome)null, this);
        this.homeStory$delegate = new HomeController$special$$inlined$observable$14(emptyList, emptyList, this);
    }

    public final HomeApi.BannerHome getTopBanner() {
        // The index must line up with the order of $$delegatedProperties: 0 for topBanner up to 13
        // for homeStory.
        return (HomeApi.BannerHome)this.topBanner$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Null is allowed and hides the banner on the next build; every call, even with the current
     * value, requests a rebuild.
     */
    public final void setTopBanner(HomeApi.BannerHome topBanner) {
        this.topBanner$delegate.setValue(this, $$delegatedProperties[0], topBanner);
    }

    public final List<HomeApi.HomeData> getHomeList() {
        return (List)this.homeList$delegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * The Kotlin non-null check throws before the delegate sees a null; pass an empty list to
     * clear the home items instead.
     */
    public final void setHomeList(List<HomeApi.HomeData> homeList) {
        Intrinsics.checkNotNullParameter(homeList, "<set-?>");
        this.homeList$delegate.setValue(this, $$delegatedProperties[1], homeList);
    }

    public final HomeApi.HomeData getHomePsy() {
        return (HomeApi.HomeData)this.homePsy$delegate.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * Null is accepted and removes the psy card on the next build.
     */
    public final void setHomePsy(HomeApi.HomeData homePsy) {
        this.homePsy$delegate.setValue(this, $$delegatedProperties[2], homePsy);
    }

    public final List<HomeApi.VideoHome> getVideoList() {
        return (List)this.videoList$delegate.getValue(this, $$delegatedProperties[3]);
    }

    /**
     * Rejects null like the other list setters; an empty list hides both the label and the
     * carousel for featured videos.
     */
    public final void setVideoList(List<HomeApi.VideoHome> videoList) {
        Intrinsics.checkNotNullParameter(videoList, "<set-?>");
        this.videoList$delegate.setValue(this, $$delegatedProperties[3], videoList);
    }

    public final HomeApi.HomeCollapse getHomeCollapse() {
        return (HomeApi.HomeCollapse)this.homeCollapse$delegate.getValue(this, $$delegatedProperties[4]);
    }

    /**
     * Null removes the collapse row on the next build.
     */
    public final void setHomeCollapse(HomeApi.HomeCollapse homeCollapse) {
        this.homeCollapse$delegate.setValue(this, $$delegatedProperties[4], homeCollapse);
    }

    public final HomeApi.ShareAppHome getAppShare() {
        return (HomeApi.ShareAppHome)this.appShare$delegate.getValue(this, $$delegatedProperties[5]);
    }

    /**
     * Null removes the share card on the next build.
     */
    public final void setAppShare(HomeApi.ShareAppHome appShare) {
        this.appShare$delegate.setValue(this, $$delegatedProperties[5], appShare);
    }

    public final String getTestimonialText() {
        return (String)this.testimonialText$delegate.getValue(this, $$delegatedProperties[6]);
    }

    /**
     * A null text hides the testimonial label even when testimonials exist; the testimonial
     * carousel does not depend on the text.
     */
    public final void setTestimonialText(String testimonialText) {
        this.testimonialText$delegate.setValue(this, $$delegatedProperties[6], testimonialText);
    }

    public final List<HomeApi.Testimonial> getTestimonialList() {
        return (List)this.testimonialList$delegate.getValue(this, $$delegatedProperties[7]);
    }

    public final void setTestimonialList(List<HomeApi.Testimonial> testimonialList) {
        // An empty list hides the testimonial carousel and, through the label's condition, its
        // label too.
        Intrinsics.checkNotNullParameter(testimonialList, "<set-?>");
        this.testimonialList$delegate.setValue(this, $$delegatedProperties[7], testimonialList);
    }

    public final List<HomeApi.VideoHome> getMostVideoList() {
        return (List)this.mostVideoList$delegate.getValue(this, $$delegatedProperties[8]);
    }

    /**
     * An empty list hides both the most-viewed label and its carousel.
     */
    public final void setMostVideoList(List<HomeApi.VideoHome> mostVideoList) {
        Intrinsics.checkNotNullParameter(mostVideoList, "<set-?>");
        this.mostVideoList$delegate.setValue(this, $$delegatedProperties[8], mostVideoList);
    }

    public final List<HomeApi.PackageHome> getPackageList() {
        return (List)this.packageList$delegate.getValue(this, $$delegatedProperties[9]);
    }

    public final void setPackageList(List<HomeApi.PackageHome> packageList) {
        // Stored and triggers a rebuild like the others, but buildModels reads only the three
        // single package properties.
        Intrinsics.checkNotNullParameter(packageList, "<set-?>");
        this.packageList$delegate.setValue(this, $$delegatedProperties[9], packageList);
    }

    public final HomeApi.PackageHome getClassPackage() {
        return (HomeApi.PackageHome)this.classPackage$delegate.getValue(this, $$delegatedProperties[10]);
    }

    /**
     * Null, or a package whose package_list is null or empty, leaves the class section out of the
     * next build.
     */
    public final void setClassPackage(HomeApi.PackageHome classPackage) {
        this.classPackage$delegate.setValue(this, $$delegatedProperties[10], classPackage);
    }

    public final HomeApi.PackageHome getCompPackage() {
        return (HomeApi.PackageHome)this.compPackage$delegate.getValue(this, $$delegatedProperties[11]);
    }

    /**
     * Null, or a package whose package_list is null or empty, leaves the comp section out of the
     * next build.
     */
    public final void setCompPackage(HomeApi.PackageHome compPackage) {
        this.compPackage$delegate.setValue(this, $$delegatedProperties[11], compPackage);
    }

    public final HomeApi.PackageHome getPsyPackage() {
        return (HomeApi.PackageHome)this.psyPackage$delegate.getValue(this, $$delegatedProperties[12]);
    }

    /**
     * Null, or a package whose package_list is null or empty, leaves the psy section out of the
     * next build.
     */
    public final void setPsyPackage(HomeApi.PackageHome psyPackage) {
        this.psyPackage$delegate.setValue(this, $$delegatedProperties[12], psyPackage);
    }

    public final List<StoryUser> getHomeStory() {
        return (List)this.homeStory$delegate.getValue(this, $$delegatedProperties[13]);
    }

    public final void setHomeStory(List<StoryUser> homeStory) {
        // Rejects null; an empty list leaves out the story carousel.
        Intrinsics.checkNotNullParameter(homeStory, "<set-?>");
        this.homeStory$delegate.setValue(this, $$delegatedProperties[13], homeStory);
    }

    /**
     * Epoxy reports recoverable build problems here, such as duplicate model ids; the body only
     * checks that the argument is non-null, so such problems pass without any action.
     */
    @Override
    public void onExceptionSwallowed(RuntimeException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
    }

    /**
     * Called by Epoxy after requestModelBuild. The order of the add calls is the order on screen,
     * and every id must be unique within one pass because Epoxy matches models to the previous
     * build by id.
     */
    @Override
    public void buildModels() {
        // The model is built even when topBanner is null, but the next line adds it only when a
        // banner exists.
        EpoxyModel bannerModel = new NewBannerViewEpoxyModel_().id("HOME_TOP_BANNER_NEW").banner(getTopBanner());
        bannerModel.addIf(getTopBanner() != null, this);

        List<StoryUser> homeStory = getHomeStory();
        // collectionSizeOrDefault gives the list's size as the initial capacity, or 10 when the
        // iterable is not a Collection.
        ArrayList storyModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(homeStory, 10));
        for (StoryUser user : homeStory) {
            // The id joins HOME_STORY_ and the user id, so a user with id 7 gives HOME_STORY_7.
            storyModels.add(new StoryViewEpoxyModel_().id(Intrinsics.stringPlus("HOME_STORY_", user.getId())).video(user)
                    .clickListener(listener));
        }
        CarouselModel_ storyCarousel = new CarouselModel_();
        storyCarousel.id("HOME_STORY_CAROUSEL");
        storyCarousel.paddingDp(10);
        storyCarousel.models(storyModels);
        // The carousel is added only when homeStory produced at least one model.
        storyCarousel.addIf(!storyModels.isEmpty(), this);

        // Receives the whole HomeData and the shared listener; shown only when homePsy is
        // non-null.
        new PsyViewEpoxyModel_().id("HOME_PSY_PACK").data(getHomePsy()).callBack(listener)
                .addIf(getHomePsy() != null, this);

        List<HomeApi.HomeData> homeList = getHomeList();
        // Collects one Unit per built item; the collection itself is not used.
        Collection homeResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(homeList, 10));
        for (HomeApi.HomeData data : homeList) {
            // addTo adds each item with no condition, giving one HOME_BUTTON_ model per list entry
            // in list order.
            new HomeItemEpoxy_().id(Intrinsics.stringPlus("HOME_BUTTON_", data.getId())).item(data).callBack(listener)
                    .addTo(this);
            homeResults.add(Unit.INSTANCE);
        }

        // Shown only when homeCollapse is non-null; it takes no listener here.
        new MoreViewEpoxyModel_().id("HOME_COLLAPSE").collapse(getHomeCollapse())
                .addIf(getHomeCollapse() != null, this);

        // The label checks the same list the carousel below is built from, so the two show
        // together or not at all.
        new LabelHomeEpoxyModel_().id("VIDEO_LABEL").label("Featured Videos").addIf(!getVideoList().isEmpty(), this);
        List<HomeApi.VideoHome> videoList = getVideoList();
        ArrayList videoModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videoList, 10));
        for (HomeApi.VideoHome video : videoList) {
            videoModels.add(new VideoViewEpoxyModel_().id(Intrinsics.stringPlus("FEATURED_VIDEO_", video.getId())).video(video)
                    .clickListener(listener));
        }
        CarouselModel_ videoCarousel = new CarouselModel_();
        videoCarousel.id("VIDEO_CAROUSEL");
        // Sizes each card so that 1.6 of them fit across the carousel, leaving part of a second
        // card visible.
        videoCarousel.numViewsToShowOnScreen(1.6F);
        videoCarousel.paddingDp(10);
        videoCarousel.models(videoModels);
        videoCarousel.addIf(!videoModels.isEmpty(), this);

        // Needs both a non-empty testimonial list and a non-null text, since the label's text is
        // testimonialText.
        new LabelHomeEpoxyModel_().id("TESTIMONIAL_LABEL").label(getTestimonialText())
                .addIf(!getTestimonialList().isEmpty() && getTestimonialText() != null, this);
        List<HomeApi.Testimonial> testimonialList = getTestimonialList();
        ArrayList testimonialModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(testimonialList, 10));
        for (HomeApi.Testimonial testimonial : testimonialList) {
            testimonialModels.add(new TestimonialViewEpoxyModel_()
                    .id(Intrinsics.stringPlus("TESTIMONIAL_IMG_", testimonial.getTestimonial_id()))
                    .testimony(testimonial));
        }
        CarouselModel_ testimonialCarousel = new CarouselModel_();
        testimonialCarousel.id("TESTIMONIAL_CAROUSEL");
        // 1.9 cards fit across, so testimonial cards are narrower than the video cards at 1.6.
        testimonialCarousel.numViewsToShowOnScreen(1.9F);
        testimonialCarousel.paddingDp(10);
        testimonialCarousel.models(testimonialModels);
        testimonialCarousel.addIf(!testimonialModels.isEmpty(), this);

        // A fixed label, added only when mostVideoList is non-empty.
        new LabelHomeEpoxyModel_().id("MOST_VIDEO_LABEL").label("Most Viewed Videos")
                .addIf(!getMostVideoList().isEmpty(), this);
        List<HomeApi.VideoHome> mostVideoList = getMostVideoList();
        ArrayList mostVideoModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mostVideoList, 10));
        for (HomeApi.VideoHome video : mostVideoList) {
            // The MOST_VIDEO_ prefix keeps these ids apart from FEATURED_VIDEO_ ids when one video
            // is in both lists.
            mostVideoModels.add(new VideoViewEpoxyModel_().id(Intrinsics.stringPlus("MOST_VIDEO_", video.getId())).video(video)
                    .clickListener(listener));
        }
        CarouselModel_ mostVideoCarousel = new CarouselModel_();
        mostVideoCarousel.id("MOST_VIDEO_CAROUSEL");
        mostVideoCarousel.numViewsToShowOnScreen(1.6F);
        mostVideoCarousel.paddingDp(10);
        mostVideoCarousel.models(mostVideoModels);
        mostVideoCarousel.addIf(!mostVideoModels.isEmpty(), this);

        // Shown only when appShare is non-null.
        new ShareViewEpoxyModel_().id("HOME_APP_SHARE").share(getAppShare()).addIf(getAppShare() != null, this);

        // Each package section shows its header when it has packages, and its items unless collapsed.
        HomeApi.PackageHome compPackage = getCompPackage();
        // The header receives the whole PackageHome. When compPackage is null, stringPlus appends
        // the text null, giving HOME_COMP_PACKAGE_HEADERnull; with package_id 4 it gives
        // HOME_COMP_PACKAGE_HEADER4.
        EpoxyModel compHeaderModel = new PackageHeadViewEpoxyModel_()
                .id(Intrinsics.stringPlus("HOME_COMP_PACKAGE_HEADER", compPackage == null ? null : compPackage.getPackage_id()))
                .collapse(getCompPackage());
        HomeApi.PackageHome compHeaderPackage = getCompPackage();
        Collection compHeaderList;
        if (compHeaderPackage == null) {
            compHeaderList = null;
        } else {
            compHeaderList = compHeaderPackage.getPackage_list();
        }
        // Added only when package_list is non-null and non-empty; package_collapse has no effect
        // on the header.
        compHeaderModel.addIf(!(compHeaderList == null || compHeaderList.isEmpty()), this);
        HomeApi.PackageHome compItemsPackage = getCompPackage();
        // Items are built only when both the package and its package_list are non-null.
        if (compItemsPackage != null) {
            Iterable compItems = compItemsPackage.getPackage_list();
            if (compItems != null) {
                Collection compResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(compItems, 10));
                for (Packages.Data data : (Iterable<Packages.Data>) compItems) {
                    // The id joins the prefix, package_id and p1 with no separator, so package_id
                    // 4 and p1 12 give HOME_COMP_PACKAGE_412. When package_collapse is true, none
                    // of the items are added, but the header stays.
                    new HomePackageEpoxy_()
                            .id(new StringBuilder().append("HOME_COMP_PACKAGE_").append((Object) compItemsPackage.getPackage_id())
                                    .append((Object) data.getP1()).toString()).item(data).callBack(listener)
                            .addIf(!compItemsPackage.getPackage_collapse(), this);
                    compResults.add(Unit.INSTANCE);
                }
            }
        }

        // The psy section has the same shape as the comp section and is built after it, so it
        // appears below.
        HomeApi.PackageHome psyPackage = getPsyPackage();
        EpoxyModel psyHeaderModel = new PackageHeadViewEpoxyModel_()
                .id(Intrinsics.stringPlus("HOME_PSY_PACKAGE_HEADER", psyPackage == null ? null : psyPackage.getPackage_id()))
                .collapse(getPsyPackage());
        HomeApi.PackageHome psyHeaderPackage = getPsyPackage();
        Collection psyHeaderList;
        if (psyHeaderPackage == null) {
            psyHeaderList = null;
        } else {
            psyHeaderList = psyHeaderPackage.getPackage_list();
        }
        // The same condition as the comp header: a non-null and non-empty package_list.
        psyHeaderModel.addIf(!(psyHeaderList == null || psyHeaderList.isEmpty()), this);
        HomeApi.PackageHome psyItemsPackage = getPsyPackage();
        if (psyItemsPackage != null) {
            Iterable psyItems = psyItemsPackage.getPackage_list();
            if (psyItems != null) {
                Collection psyResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(psyItems, 10));
                for (Packages.Data data : (Iterable<Packages.Data>) psyItems) {
                    // The HOME_PSY_PACKAGE_ prefix keeps these ids apart from comp and class items
                    // that share a package_id and p1.
                    new HomePackageEpoxy_()
                            .id(new StringBuilder().append("HOME_PSY_PACKAGE_").append((Object) psyItemsPackage.getPackage_id())
                                    .append((Object) data.getP1()).toString()).item(data).callBack(listener)
                            .addIf(!psyItemsPackage.getPackage_collapse(), this);
                    psyResults.add(Unit.INSTANCE);
                }
            }
        }

        // The class section is built last, so it is the bottom of the screen. Its header prefix
        // HOME_PACKAGE_HEADER has no CLASS, while its items use HOME_CLASS_PACKAGE_.
        HomeApi.PackageHome classPackage = getClassPackage();
        EpoxyModel classHeaderModel = new PackageHeadViewEpoxyModel_()
                .id(Intrinsics.stringPlus("HOME_PACKAGE_HEADER", classPackage == null ? null : classPackage.getPackage_id()))
                .collapse(getClassPackage());
        HomeApi.PackageHome classHeaderPackage = getClassPackage();
        // Starts as null and stays null when classPackage is null, which gives the same result as
        // the if/else form used in the other two sections.
        Collection classHeaderList = null;
        if (classHeaderPackage != null) {
            classHeaderList = classHeaderPackage.getPackage_list();
        }
        classHeaderModel.addIf(!(classHeaderList == null || classHeaderList.isEmpty()), this);
        HomeApi.PackageHome classItemsPackage = getClassPackage();
        if (classItemsPackage != null) {
            Iterable classItems = classItemsPackage.getPackage_list();
            if (classItems != null) {
                Collection classResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(classItems, 10));
                for (Packages.Data data : (Iterable<Packages.Data>) classItems) {
                    // As in the other sections, a collapsed package adds none of its items; the id
                    // is the prefix, package_id and p1 joined with no separator.
                    new HomePackageEpoxy_()
                            .id(new StringBuilder().append("HOME_CLASS_PACKAGE_").append((Object) classItemsPackage.getPackage_id())
                                    .append((Object) data.getP1()).toString()).item(data).callBack(listener)
                            .addIf(!classItemsPackage.getPackage_collapse(), this);
                    classResults.add(Unit.INSTANCE);
                }
            }
        }
    }

    /**
     * Implemented by the host of this controller. buildModels hands it to the story, psy,
     * home-item, video and package models; the banner, collapse, share, label, header and
     * testimonial models are not given it here.
     */
    public interface HomeCallbacks {
        void onAppShare(HomeApi.ShareAppHome share);

        void onBannerClick(int position);

        void onHomeDataClick(HomeApi.HomeData data);

        void onMoreClick(HomeApi.HomeCollapse collapse);

        void onPackClick(Packages.Data pack);

        void onPackMoreClick(HomeApi.PackageHome packageHome);

        void onStoryClick(StoryUser story);

        void onVideoClick(HomeApi.VideoHome video);
    }

    /**
     * Has no state or methods; it exists so the static Companion field can be created.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The static initializer calls this overload with null; the marker is ignored and the
         * private constructor runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
