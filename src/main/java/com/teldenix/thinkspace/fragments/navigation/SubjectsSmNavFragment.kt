/*
 * Lists the stored study-material subjects and fetches the tapped subject's chapters. It groups
 * them into chapter entries and opens the chapter-number screen. onSubjectClick stores the
 * subject's s1 as the current subject id. It sends that id with the section id stored by
 * StudyMaterialNavFragment. The grouped list is written to preferences as JSON for the next screen
 * to read.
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
import com.teldenix.thinkspace.adapter.SubjectSmAdapter
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.chapters.ChapterSm
import com.teldenix.thinkspace.model.subject.SubjectSM
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.snackBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The note subjects of the chosen study-material section (stored by the screen before). A subject's
 * chapters are loaded (chapters), grouped by chapter number and stored, and the chapter numbers open.
 */
class SubjectsSmNavFragment : Fragment(), SubjectSmAdapter.OnSubjectClickListener {
    private val prefConfig = PrefConfig(MainApplication.appContext)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_subject_sm_videos, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing stored list becomes an empty list instead of null.
        val subjects: ArrayList<SubjectSM.Data> = Gson().fromJson(prefConfig.readSubjectSmDataArray(),
            object : TypeToken<ArrayList<SubjectSM.Data>>() {}.type) ?: ArrayList()
        view.findViewById<RecyclerView>(R.id.subject_sm_videos_recyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            // The adapter gets the demo flag and this fragment as its click listener.
            adapter = SubjectSmAdapter(subjects, view.context, prefConfig.readDemo(), this@SubjectsSmNavFragment)
        }
    }

    override fun onSubjectClick(position: Int, item: SubjectSM.Data) {
        // Does nothing if the view is already destroyed.
        val view = view ?: return
        if (!hasNetwork()) {
            view.snackBar("Check network connection")
            return
        }
        // The id is stored first and read straight back for the request, so the server receives
        // this subject's s1.
        prefConfig.writeSubjectSmDataId(item.s1)
        val progressBar = view.findViewById<ProgressBar>(R.id.subject_sm_videos_progressBar)
        progressBar.visibility = View.VISIBLE
        // The request sends the stored user, unique id, the section's authors id and the subject
        // id.
        ApiClient.getApiClientChaptersSm().create(Api::class.java)
            .chapter_sm(ChapterSm.ChapterSmPostData(prefConfig.readUser(), prefConfig.readUnique_id(),
                prefConfig.readAuthorsDataId(), prefConfig.readSubjectSmDataId()))
            .enqueue(object : Callback<ChapterSm.ChapterSmResult> {
                override fun onResponse(call: Call<ChapterSm.ChapterSmResult>, response: Response<ChapterSm.ChapterSmResult>) {
                    progressBar.visibility = View.GONE
                    val body = response.body()
                    if (body?.result == "1") {
                        // one entry per chapter number, in order of first appearance
                        val chapters = body.data.orEmpty().groupBy { it.c6 }
                            .map { (number, list) -> ChapterSm.ChaptersData("Chapter $number", number, ArrayList(list), list[0].c8) }
                        prefConfig.writeSubjectNumberDataArray(Gson().toJson(chapters))
                        // The chapters are already stored when the view is gone; only the
                        // navigation is skipped.
                        if (this@SubjectsSmNavFragment.view != null) findNavController().safeNavigate(ActionOnlyNavDirections(R.id.action_subjectsSmNavFragment_to_chapterNoNavSmFragment))
                    } else {
                        // A null body or null status falls back to the generic message.
                        this@SubjectsSmNavFragment.view?.snackBar(body?.status ?: "Something went wrong. Try again after sometime.")
                    }
                }

                override fun onFailure(call: Call<ChapterSm.ChapterSmResult>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    this@SubjectsSmNavFragment.view?.snackBar("Something went wrong. Try again after sometime.")
                }
            })
    }
}
