/*
 * Keeps the v2 dashboard's data in fields and turns it into Epoxy models on each build. Each
 * setter replaces one field. AsyncEpoxyController runs the requested build off the main thread, so
 * calls to several setters in a row can end in one build. Clicks are handed to the models:
 * HomeCallbacks for stories and videos, DashV2Callbacks for packages and the games row. Model ids
 * are fixed strings or built from item ids, so Epoxy can compare one build against the next.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.CarouselModel_
import com.teldenix.thinkspace.fragments.navigation.home.HomeController
import com.teldenix.thinkspace.model.dash.DashData
import com.teldenix.thinkspace.model.dashv2.DashV2Api
import com.teldenix.thinkspace.model.home.HomeApi
import com.teldenix.thinkspace.model.story.StoryUser

/**
 * Epoxy controller of the v2 dashboard. Every setter asks for a rebuild; buildModels lays the sections out top to
 * bottom (banner, stories, the user's packages and their More/Collapse row, games, videos, testimonials) and skips
 * a section whose data is null or empty.
 */
class DashV2Controller(
    private val listener: HomeController.HomeCallbacks,
    private val callBack: DashV2Callbacks
) : AsyncEpoxyController() {

    /**
     * Implemented by the host; the package rows and the games row call back through it.
     */
    interface DashV2Callbacks {
        fun onUserPackageClick(item: DashData)

        /**
         * Takes no argument because the games section is a single row, not one model per game.
         */
        fun onGameClick()
    }

    private var topBanner: HomeApi.BannerHome? = null
    private var homeStory: List<StoryUser> = emptyList()
    private var homeList: List<DashData> = emptyList()
    private var homeCollapse: HomeApi.HomeCollapse? = null
    private var gamesList: List<DashV2Api.GamesData> = emptyList()
    private var videoList: List<HomeApi.VideoHome> = emptyList()
    private var mostVideoList: List<HomeApi.VideoHome> = emptyList()
    /**
     * Used as the testimonial label; when it is null the label is hidden even if testimonials
     * exist.
     */
    private var testimonialText: String? = null
    private var testimonialList: List<HomeApi.Testimonial> = emptyList()

    fun setTopBanner(topBanner: HomeApi.BannerHome?) {
        this.topBanner = topBanner
        requestModelBuild()
    }

    fun setHomeStory(homeStory: List<StoryUser>) {
        this.homeStory = homeStory
        requestModelBuild()
    }

    fun setHomeList(homeList: List<DashData>) {
        this.homeList = homeList
        requestModelBuild()
    }

    fun setHomeCollapse(homeCollapse: HomeApi.HomeCollapse?) {
        this.homeCollapse = homeCollapse
        requestModelBuild()
    }

    fun setGamesList(gamesList: List<DashV2Api.GamesData>) {
        this.gamesList = gamesList
        requestModelBuild()
    }

    fun setVideoList(videoList: List<HomeApi.VideoHome>) {
        this.videoList = videoList
        requestModelBuild()
    }

    fun setMostVideoList(mostVideoList: List<HomeApi.VideoHome>) {
        this.mostVideoList = mostVideoList
        requestModelBuild()
    }

    fun setTestimonialText(testimonialText: String?) {
        this.testimonialText = testimonialText
        requestModelBuild()
    }

    fun setTestimonialList(testimonialList: List<HomeApi.Testimonial>) {
        this.testimonialList = testimonialList
        requestModelBuild()
    }

    override fun buildModels() {
        // Even a model that addIf skips still needs an id; every section uses its own constant id
        // so ids stay unique within one build.
        NewBannerV2ViewEpoxyModel_().id("DASH_TOP_BANNER").banner(topBanner).addIf(topBanner != null, this)

        // 4.5 views per screen shows four stories and half of a fifth.
        carousel("DASH_STORY_CAROUSEL", 4.5f, homeStory.map {
            StoryV2ViewEpoxyModel_().id("DASH_STORY_" + it.id).video(it).clickListener(listener)
        })

        LabelDashV2EpoxyModel_().id("DASH_PACKAGE_LABEL").label("My Packages").addIf(homeList.isNotEmpty(), this)
        homeList.forEach {
            // The model id is built from p1, so each package's p1 must be unique within the list.
            DashV2PackageEpoxy_().id("DASH_PACKAGE_" + it.p1).item(it).callBack(callBack).addTo(this)
        }
        // The More/Collapse row depends only on homeCollapse, so it appears whenever one is set,
        // even with no packages.
        MoreV2ViewEpoxyModel_().id("DASH_COLLAPSE").collapse(homeCollapse).addIf(homeCollapse != null, this)

        // The single games row is added when the list is non-empty; the list's items are not
        // passed to it.
        DashV2GameViewEpoxyModel_().id("DASH_GAMES").clickListener(callBack).addIf(gamesList.isNotEmpty(), this)

        LabelDashV2EpoxyModel_().id("DASH_VIDEO_LABEL").label("Featured Videos").addIf(videoList.isNotEmpty(), this)
        // 1.6 views per screen shows one video and part of the next.
        carousel("DASH_VIDEO_CAROUSEL", 1.6f, videoList.map {
            VideoV2ViewEpoxyModel_().id("DASH_VIDEO_" + it.id).video(it).clickListener(listener)
        })

        LabelDashV2EpoxyModel_().id("DASH_MOST_VIDEO_LABEL").label("Most Viewed Videos")
            .addIf(mostVideoList.isNotEmpty(), this)
        // The "DASH_MOST_VIDEO_" prefix keeps ids distinct from the featured carousel when the
        // same video is in both lists.
        carousel("DASH_MOST_VIDEO_CAROUSEL", 1.6f, mostVideoList.map {
            VideoV2ViewEpoxyModel_().id("DASH_MOST_VIDEO_" + it.id).video(it).clickListener(listener)
        })

        // The label needs both text and testimonials. For example, text with an empty list shows
        // nothing, while the carousel below checks only the list, so testimonials with null text
        // show without a label.
        LabelDashV2EpoxyModel_().id("DASH_TESTIMONIAL_LABEL").label(testimonialText)
            .addIf(testimonialText != null && testimonialList.isNotEmpty(), this)
        carousel("DASH_TESTIMONIAL_CAROUSEL", 1.9f, testimonialList.map {
            TestimonialV2ViewEpoxyModel_().id("DASH_TESTIMONIAL_" + it.testimonial_id).testimony(it)
        })
    }

    /**
     * Wraps the models in a horizontal carousel with 10dp padding and adds it only when it has
     * models, so an empty section adds nothing.
     */
    private fun carousel(id: String, perScreen: Float, models: List<com.airbnb.epoxy.EpoxyModel<*>>) {
        CarouselModel_().id(id).numViewsToShowOnScreen(perScreen).paddingDp(10).models(models)
            .addIf(models.isNotEmpty(), this)
    }
}
