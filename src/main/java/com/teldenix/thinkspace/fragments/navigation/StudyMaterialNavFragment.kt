/*
 * Lists the sections from the stored authors JSON, fetches the picked section's subjects and opens
 * the matching subjects screen. A tap and the automatic opening both go through fetchSubjects.
 * That method stores the section's a1 as the current authors id and sends it to the server. It
 * then stores the returned subject list and picks the destination by the section's a2. On a fresh
 * creation with a type argument, the section whose a1 matches the stored id opens at once.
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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.adapter.AuthorsAdapter
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.authors.Authors
import com.teldenix.thinkspace.model.subject.SubjectSM
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.snackBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The study material of the chosen package: its sections ("Videos", "Notes") from the stored authors
 * list. A section's subjects are loaded (subjects) and open as video or note subjects. Opened with a
 * type (a study-material notification or link), it goes straight to the stored section.
 */
class StudyMaterialNavFragment : Fragment(), AuthorsAdapter.OnAuthorClickListener {
    private val prefConfig = PrefConfig(MainApplication.appContext)
    /**
     * Starts empty and is replaced in onViewCreated; onAuthorClick indexes it by adapter position.
     */
    private var authors: ArrayList<Authors.Data> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_study_material_nav, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gson returns null when nothing is stored, and the elvis fallback turns that into an
        // empty list so the indexing and search below never see null.
        authors = Gson().fromJson(prefConfig.readAuthorsDataArray(), object : TypeToken<ArrayList<Authors.Data>>() {}.type)
            ?: ArrayList()
        view.findViewById<RecyclerView>(R.id.study_material_recyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = AuthorsAdapter(authors, view.context, this@StudyMaterialNavFragment)
        }
        // savedInstanceState is null only on a fresh creation, so after a rotation the automatic
        // opening does not fire again.
        if (savedInstanceState == null && navArgs<StudyMaterialNavFragmentArgs>().value.type != null) {
            // If no section's a1 matches the stored id, nothing opens and the list is simply
            // shown.
            authors.firstOrNull { it.a1 == prefConfig.readAuthorsDataId() }?.let { fetchSubjects(it) }
        }
    }

    override fun onAuthorClick(position: Int) {
        fetchSubjects(authors[position])
    }

    private fun fetchSubjects(author: Authors.Data) {
        // A call that comes after the view is destroyed does nothing.
        val view = view ?: return
        if (!hasNetwork()) {
            view.snackBar("Check network connection")
            return
        }
        // The id is stored before the request because SubjectsSmNavFragment reads it back for its
        // chapter request.
        prefConfig.writeAuthorsDataId(author.a1)
        val progressBar = view.findViewById<ProgressBar>(R.id.study_material_progressBar)
        progressBar.visibility = View.VISIBLE
        // The request sends the stored user and unique id, with a1 as a string.
        ApiClient.getApiClientSubjectsSm().create(Api::class.java)
            .subject_sm(SubjectSM.SubjectSmPostData(prefConfig.readUser(), prefConfig.readUnique_id(), author.a1.toString()))
            .enqueue(object : Callback<SubjectSM.SubjectSmResult> {
                override fun onResponse(call: Call<SubjectSM.SubjectSmResult>, response: Response<SubjectSM.SubjectSmResult>) {
                    progressBar.visibility = View.GONE
                    val body = response.body()
                    if (body?.result == "1") {
                        // The subject list is written even if the view was destroyed meanwhile;
                        // only the navigation is then skipped.
                        prefConfig.writeSubjectSmDataArray(Gson().toJson(body.data))
                        if (this@StudyMaterialNavFragment.view == null) return
                        // Only an a2 of exactly "Videos" opens the video subjects screen; every
                        // other section, such as "Notes", opens the note subjects screen.
                        findNavController().safeNavigate(ActionOnlyNavDirections(
                            if (author.a2 == "Videos") R.id.action_nav_study_material_fragment_to_subjectsSmVideosFragment
                            else R.id.action_nav_study_material_fragment_to_subjectsSmNavFragment))
                    } else {
                        // A null body or null status falls back to the generic message.
                        this@StudyMaterialNavFragment.view?.snackBar(body?.status ?: "Something went wrong. Try again after sometime.")
                    }
                }

                override fun onFailure(call: Call<SubjectSM.SubjectSmResult>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    // With the view gone, the safe call skips the message.
                    this@StudyMaterialNavFragment.view?.snackBar("Something went wrong. Try again after sometime.")
                }
            })
    }
}
