/*
 * Shows a list of chapters from a JSON array kept in PrefConfig and, when one is tapped, fetches
 * that chapter's items from the API and opens the video screen. onChapterClick stores the chosen
 * id, jsonChapter posts it through Retrofit, and checkVimeo either saves the returned list as is
 * or hands it to getVimeo, which first puts a stream URL into the first item. Each success path
 * ends in goToNextFrag, which navigates only while the fragment is resumed; proceedNext records a
 * pending navigation so onResume can finish it. Only callbacks from the latest Call are acted on.
 */
package com.teldenix.thinkspace.fragments.navigation.smvideos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.adapter.ChaptersVideosSmAdapter
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.chapters.ChapterSm
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.ApiRequest
import com.teldenix.thinkspace.utils.CoRoutines
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.progressView
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.snackBar
import com.teldenix.thinkspace.utils.toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChaptersSmVideosFragment : Fragment(), ChaptersVideosSmAdapter.OnChaptersClickListener {

    /**
     * Latest single-chapter request. It is replaced on each jsonChapter call and compared by
     * identity in the callbacks, so replies from cancelled calls are dropped.
     */
    private lateinit var call: Call<ChapterSm.SingleChapterResult>
    private lateinit var navController: NavController

    /**
     * Set once chapter data has been saved for the next screen; if that happens while paused,
     * onResume uses it to navigate later.
     */
    internal var proceedNext = false
    private var chaptersData: List<ChapterSm.Data> = ArrayList()
    internal val prefConfig = PrefConfig(MainApplication.appContext)
    /**
     * Starts true, so no navigation can happen before the first onResume.
     */
    private var pause = true
    private val appContext by lazy { MainApplication.appContext }

    /**
     * Expects a non-empty list, as list[0] throws on an empty one. When the first item's c9 is
     * empty, a URL is fetched through getVimeo; otherwise the list is serialised with Gson and
     * stored unchanged before navigation is tried.
     */
    private fun checkVimeo(list: List<ChapterSm.ScData>) {
        if (list[0].c9 == "") {
            getVimeo(list)
        } else {
            val o = Gson().toJson(list)
            prefConfig.writeSingleChapterDataArray(o.toString())
            proceedNext = true
            goToNextFrag()
        }
    }

    /**
     * Builds the player address from the first item's c10 and requests its config JSON in a
     * main-thread coroutine. The url found under the chosen CDN key is written into c6 of the
     * first item before the list is stored. A null c10 or no network only shows a toast. Any
     * exception, such as a missing JSON member, hides the progress bar and shows an error toast.
     */
    private fun getVimeo(list: List<ChapterSm.ScData>) {
        if (!hasNetwork()) {
            view?.context?.let { it1 -> toast(it1, "Check Network Connectivity") }
            return
        }
        val videoId = list[0].c10
        if (videoId != null) {
            val vimeo = "https://player.vimeo.com/video/" + videoId + "/"
            progressView(view?.findViewById(R.id.chapters_sm_videos_progressBar), 0)
            CoRoutines.main {
                try {
                    val vimeoUrl = ApiRequest().getVimeoUrl(
                        vimeo,
                        appContext.resources.getString(R.string.score_vimeo_auth)
                    ) as JsonObject
                    // default_cdn names the key under which the url below is looked up.
                    val cdn = vimeoUrl.getAsJsonObject("request").getAsJsonObject("files")
                        .getAsJsonObject("").get("default_cdn").asString

                    val url = vimeoUrl.getAsJsonObject("request").getAsJsonObject("files")
                        .getAsJsonObject("").getAsJsonObject("").getAsJsonObject(cdn).get("url").asString

                    if (url != null) {
                        list[0].c6 = url
                        val json = Gson().toJson(list)
                        prefConfig.writeSingleChapterDataArray(json)
                        proceedNext = true
                        goToNextFrag()
                    } else {
                        progressView(view?.findViewById(R.id.chapters_sm_videos_progressBar), 8)
                        view?.context?.let {
                            toast(
                                it, "Video is currently unavailable. Please retry after sometime."
                            )
                        }
                    }
                } catch (e: Exception) {
                    progressView(view?.findViewById(R.id.chapters_sm_videos_progressBar), 8)
                    view?.context?.let { it1 ->
                        toast(
                            it1, "Error connecting server. Please make sure you have network connection."
                        )
                    }
                }
            }
        } else {
            view?.context?.let { it1 -> toast(it1, "ID Missing") }
        }
    }

    /**
     * While paused this does nothing and leaves proceedNext as it is, so onResume can retry.
     * Otherwise the flag is cleared before navigating, so a later resume does not navigate twice.
     */
    internal fun goToNextFrag() {
        if (!pause) {
            progressView(view?.findViewById(R.id.chapters_sm_videos_progressBar), 8)
            proceedNext = false
            val action: NavDirections =
                ChaptersSmVideosFragmentDirections.actionChaptersSmVideosFragmentToVideoSmFragment()
            navController.safeNavigate(action)
        }
    }

    /**
     * Clears any pending navigation first, so a reply for an older chapter cannot move the user
     * on. The request is built from the stored user, the unique id and the chapter id written by
     * onChapterClick.
     */
    private fun jsonChapter() {
        proceedNext = false
        view?.findViewById<ProgressBar>(R.id.chapters_sm_videos_progressBar)?.visibility =
            View.VISIBLE
        val id = prefConfig.readUser()
        val uniqueId = prefConfig.readUnique_id()
        val dataId = prefConfig.readChaptersSmDataId()
        //Creating an object of our api interface
        val api = ApiClient.getApiClientSingleChapter().create(Api::class.java)
        val data = ChapterSm.SingleChapterPostData(id, uniqueId, dataId)
        // Calling JSON; an earlier chapter's call still running is cancelled
        if (::call.isInitialized) call.cancel()
        call = api.single_chapter_sm(data)
        //Enqueue
        if (hasNetwork()) {
            call.enqueue(object : Callback<ChapterSm.SingleChapterResult> {
                override fun onResponse(
                    call: Call<ChapterSm.SingleChapterResult>,
                    response: Response<ChapterSm.SingleChapterResult>
                ) {
                    // A reply to a call that has since been replaced is ignored, so an older
                    // chapter cannot overwrite the stored data.
                    if (call !== this@ChaptersSmVideosFragment.call) return
                    view?.findViewById<ProgressBar>(R.id.chapters_sm_videos_progressBar)?.visibility =
                        View.GONE

                    if (response.isSuccessful) {
                        // A result of "1" means success; any other value shows the body's status.
                        // A null body or null data stops here with the progress bar hidden and no
                        // message shown.
                        if (response.body()?.result == "1") {
                            val data = response.body()?.data ?: return
                            checkVimeo(data)
                        } else {
                            val view = view ?: return
                            snackBar(view, response.body()?.status.toString())
                        }
                    } else {
                        val view = view ?: return
                        snackBar(view, response.errorBody()?.string().orEmpty())
                    }
                }

                override fun onFailure(call: Call<ChapterSm.SingleChapterResult>, t: Throwable) {
                    if (call !== this@ChaptersSmVideosFragment.call) return
                    view?.findViewById<ProgressBar>(R.id.chapters_sm_videos_progressBar)?.visibility =
                        View.GONE
                    view?.let {
                        snackBar(it, "Something went wrong. Try again after sometime.")
                    }
                }

            })
        } else {
            view?.let { snackBar(it, "Check network connection") }
        }
    }

    /**
     * The id and position are written before the demo check, so they are stored even when the tap
     * is refused. With demo "1", chapters whose c7 is not empty are blocked with a toast.
     */
    override fun onChapterClick(position: Int, item: ChapterSm.Data) {
        prefConfig.writeChaptersSmDataId(item.c1)
        prefConfig.writeTestExamArrayPosition(position.toString())
        val demo = prefConfig.readDemo()
        if (demo == "1" && item.c7 != "") {
            prefConfig.displayToast("Upgrade the package.")
            return
        }
        jsonChapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chapters_sm_videos, container, false)
    }

    /**
     * call is lateinit, so reading it throws if no chapter was ever tapped; the catch swallows
     * that.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            call.cancel()
        } catch (ignored: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        pause = true
    }

    override fun onResume() {
        super.onResume()
        pause = false
        // Completes a navigation whose data arrived while the fragment was paused.
        if (proceedNext) goToNextFrag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        // The list is rebuilt from the stored JSON each time the view is created.
        val dashJson = prefConfig.readChaptersSmDataArray()

        // chaptersDataArray
        chaptersData = fromJson<List<ChapterSm.Data>>(dashJson)

        val demo = prefConfig.readDemo()

        // Inside apply, view refers to the onViewCreated parameter, so its context goes to both
        // the layout manager and the adapter.
        this@ChaptersSmVideosFragment.view?.apply {
            findViewById<RecyclerView>(R.id.chapters_sm_videos_recyclerView)?.layoutManager =
                LinearLayoutManager(view.context)
            findViewById<RecyclerView>(R.id.chapters_sm_videos_recyclerView)?.adapter =
                ChaptersVideosSmAdapter(chaptersData, demo, view.context, this@ChaptersSmVideosFragment)
        }
    }

    companion object {
        /**
         * The anonymous TypeToken subclass keeps the reified generic type, so Gson builds typed
         * list elements rather than generic maps.
         */
        inline fun <reified T> fromJson(json: String): T {
            return Gson().fromJson(json, object : TypeToken<T>() {}.type)
        }

        fun newInstance(): ChaptersSmVideosFragment {
            return ChaptersSmVideosFragment()
        }
    }
}
