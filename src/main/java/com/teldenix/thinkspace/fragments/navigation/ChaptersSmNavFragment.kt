/*
 * Lists the notes held as JSON in preferences. On a tap it stores the chosen id, posts it to the
 * single-chapter endpoint with Retrofit, saves the returned data as JSON and opens the
 * single-chapter screen. PrefConfig is the shared channel: it both supplies the list and carries
 * the id and results to the next screen.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.adapter.ChaptersSmAdapter
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.chapters.ChapterSm
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.snackBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The notes of one chapter number (stored by the chapter-number screen). A note is loaded (chapter),
 * stored and opened; on a demo package only the free ones open.
 */
class ChaptersSmNavFragment : Fragment(), ChaptersSmAdapter.OnChaptersClickListener {
    private val prefConfig = PrefConfig(MainApplication.appContext)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chapters_sm_videos, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When Gson returns null, the list starts empty.
        val chapters: ArrayList<ChapterSm.Data> = Gson().fromJson(prefConfig.readChaptersSmDataArray(),
            object : TypeToken<ArrayList<ChapterSm.Data>>() {}.type) ?: ArrayList()
        view.findViewById<RecyclerView>(R.id.chapters_sm_videos_recyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = ChaptersSmAdapter(chapters, view.context, prefConfig.readDemo(), this@ChaptersSmNavFragment)
        }
    }

    override fun onChapterClick(position: Int, data: ChapterSm.Data) {
        val view = view ?: return
        // On a demo package (readDemo() is "1"), a note with any c7 text stops here with a toast,
        // before any network check.
        if (prefConfig.readDemo() == "1" && data.c7 != "") {
            prefConfig.displayToast("Upgrade the package.")
            return
        }
        if (!hasNetwork()) {
            view.snackBar("Check network connection")
            return
        }
        // The id is stored before the request because the post data reads it back from
        // preferences.
        prefConfig.writeChaptersSmDataId(data.c1)
        val progressBar = view.findViewById<ProgressBar>(R.id.chapters_sm_videos_progressBar)
        progressBar.visibility = View.VISIBLE
        // enqueue delivers the callbacks on the main thread, so they can touch views.
        ApiClient.getApiClientSingleChapter().create(Api::class.java)
            .single_chapter_sm(ChapterSm.SingleChapterPostData(prefConfig.readUser(), prefConfig.readUnique_id(), prefConfig.readChaptersSmDataId()))
            .enqueue(object : Callback<ChapterSm.SingleChapterResult> {
                override fun onResponse(call: Call<ChapterSm.SingleChapterResult>, response: Response<ChapterSm.SingleChapterResult>) {
                    progressBar.visibility = View.GONE
                    val body = response.body()
                    // Success needs result "1" and at least one entry; anything else, including a
                    // null body, goes to the else branch.
                    if (body?.result == "1" && !body.data.isNullOrEmpty()) {
                        prefConfig.writeSingleChapterDataArray(Gson().toJson(body.data))
                        // The user may have left while the call ran; without a view there is no
                        // navigation.
                        if (this@ChaptersSmNavFragment.view != null)
                            findNavController().safeNavigate(ActionOnlyNavDirections(R.id.action_chaptersSmNavFragment_to_singleChapterNAvFragment))
                    } else {
                        // Shows the server's status text when there is a body, otherwise a fixed
                        // fallback message.
                        this@ChaptersSmNavFragment.view?.snackBar(body?.status ?: "Something went wrong. Try again after sometime.")
                    }
                }

                // Transport failures hide the spinner the same way and show the fallback text.
                override fun onFailure(call: Call<ChapterSm.SingleChapterResult>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    this@ChaptersSmNavFragment.view?.snackBar("Something went wrong. Try again after sometime.")
                }
            })
    }
}
