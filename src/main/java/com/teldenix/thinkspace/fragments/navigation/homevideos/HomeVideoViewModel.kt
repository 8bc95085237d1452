/*
 * Works out a playable URL for a chosen VideoHome and splits videoList into previous, current and
 * next entries, which it publishes through LiveData. checkVideoType branches on video_type_id:
 * types "1" and "3" use the item's own URL, and type "2" goes through fetchVimeo, which reads the
 * stream URL from a JSON config. The outcome reaches the UI through listener callbacks and the
 * shared fields urlString, currentType, mVideoId and errorMessage, which are set before
 * onNextVideo, onFailure or onNoNetwork is called. videoList has to be filled first, or
 * setVideoList publishes a null video and empty lists.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.model.home.HomeApi.VideoHome
import com.teldenix.thinkspace.utils.ApiRequest
import com.teldenix.thinkspace.utils.CoRoutines
import com.teldenix.thinkspace.utils.hasNetwork

class HomeVideoViewModel : ViewModel() {
  var listener: HomeVideoListener? = null
  val appContext: Context by lazy { MainApplication.appContext }
  var videoList: MutableList<VideoHome> = mutableListOf()
  var urlString: String = ""
  var currentType: String = ""
  var mVideoId: String = ""
  var errorMessage: String = ""

  private val mutableVideo = MutableLiveData<VideoHome?>()
  val liveVideo: LiveData<VideoHome?>
    get() = mutableVideo
  private val mutableNextVideoList = MutableLiveData<MutableList<VideoHome>?>()
  val liveNext: LiveData<MutableList<VideoHome>?>
    get() = mutableNextVideoList
  private val mutablePrevVideoList = MutableLiveData<MutableList<VideoHome>>()
  val livePrev: LiveData<MutableList<VideoHome>>
    get() = mutablePrevVideoList

  /**
   * A null type id, or any value other than "1", "2" or "3", does nothing, and no listener is
   * called.
   */
  fun checkVideoType(item: VideoHome) {
    item.video_type_id?.let {
      when (it) {
        "1" -> {
          // For type "1", currentType and mVideoId come from the matching list entry inside
          // setVideoList.
          urlString = item.videoUrl.toString()
          setVideoList(item.id)
          listener?.onNextVideo()
        }
        "2" -> fetchVimeo(item)
        "3" -> {
          urlString = item.videoUrl.toString()
          mVideoId = item.video_type_code.toString()
          currentType = item.video_type_id.toString()
          setVideoList(item.id)
          listener?.onNextVideo()
        }
      }
    }

  }

  fun fetchVimeo(item: VideoHome) {
    val vimeoId = item.video_type_code

    // The network check comes first, so a missing code with no network reports the network
    // message.
    if (!hasNetwork()) {
      errorMessage = "Check Network Connectivity"
      listener?.onNoNetwork()
      return
    }

    if (vimeoId == null) {
      errorMessage = "Something went wrong"
      listener?.onFailure()
      return
    }

    val baseUrl = "https://player.vimeo.com/video/$vimeoId/"

    listener?.onStarted()

    CoRoutines.main {
      try {
        val apiRequest = ApiRequest()
        val urls = apiRequest.getVimeoUrl(
          baseUrl, appContext.resources.getString(R.string.score_vimeo_auth)
        ) as JsonObject
        // Reads request.files.hls.default_cdn, then uses that name as the key under hls.cdns to
        // reach its url; a missing object along this path throws and ends in the catch.
        val defaultCdn =
          urls.getAsJsonObject("request").getAsJsonObject("files").getAsJsonObject("hls")
            .get("default_cdn").asString
        val url = urls.getAsJsonObject("request").getAsJsonObject("files").getAsJsonObject("hls")
          .getAsJsonObject("cdns").getAsJsonObject(defaultCdn).get("url").asString

        when {
          url != null -> {
            urlString = url
            setVideoList(item.id)
            listener?.onNextVideo()
          }
          else -> {
            errorMessage = "Video is currently unavailable. Please retry after sometime."
            listener?.onFailure()
          }
        }

      } catch (e: Exception) {
        // Every failure from the request or parsing lands here with a single generic message.
        errorMessage = "Something went wrong. Try again later."
        listener?.onFailure()
      }
    }

  }

  /**
   * For ids [a, b, c, d] and currentId c: prev is [a, b], current is c and next is [d]. With no
   * match, every item goes to prev, current is null and next is empty; with duplicate ids the last
   * match becomes current.
   */
  fun setVideoList(currentId: String) {
    val getPrevList = mutableListOf<VideoHome>()
    val getNextList = mutableListOf<VideoHome>()
    val totalVideo = videoList.size
    var getCurrentVideo: VideoHome? = null

    //checks element is previous, current or next by element id from live video list
    if (totalVideo > 0) {
      var isPrevious = true
      var isCurrent: Boolean

      for (i in 0 until totalVideo) {
        isCurrent = videoList[i].id == currentId

        //current element id and video in live video view
        if (isCurrent) {
          getCurrentVideo = videoList[i]
          // A URL already resolved by checkVideoType or fetchVimeo is kept, and the entry's
          // videoUrl is used only when urlString is empty.
          if (urlString == "") {
            urlString = videoList[i].videoUrl.toString()
          }
          currentType = videoList[i].video_type_id.toString()
          mVideoId = videoList[i].video_type_code.toString()

          isPrevious = false
        }

        if (!isCurrent) {
          if (isPrevious) {
            getPrevList.add(
              videoList[i]
            )
          } else if (!isPrevious) {
            getNextList.add(
              videoList[i]
            )
          }
        }
      }
    }
    // All three values are published on every call, even when they are null or empty, so observers
    // always get the latest split.
    mutableVideo.value = getCurrentVideo
    mutableNextVideoList.value = getNextList
    mutablePrevVideoList.value = getPrevList

  }

}
