/*
 * Lists stored notifications from the local NotificationDatabase in a RecyclerView and acts on a
 * tapped entry according to its notificationId. Each LiveData emission replaces the adapter and
 * also sets clickedList, which both the tap handler and the clear-menu handler read. A "subject"
 * or "studyMaterial" tap writes package fields to PrefConfig and then chains two Retrofit calls,
 * choose_package followed by authors, before navigating to the exam screen with the tapped id as
 * its argument. Leaving the view calls the DAO's updateViewedNotificationList, and the menu item
 * calls nukeTable.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.adapter.NotificationAdapter
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.data.db.NotificationDatabase
import com.teldenix.thinkspace.data.db.entities.Notification
import com.teldenix.thinkspace.model.authors.Authors
import com.teldenix.thinkspace.model.choosepackage.ChoosePackage
import com.teldenix.thinkspace.model.listsubjects.ListSubjects
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.progressView
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.snackBar
import com.teldenix.thinkspace.utils.toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes itself to NotificationAdapter as the click listener, so the adapter reports taps back
 * through onNotifyClick with a row position.
 */
class NotificationNavFragment : Fragment(), NotificationAdapter.OnNotifyClickListener {
    private lateinit var navController: NavController
    private lateinit var list: LiveData<List<Notification>>
    /**
     * Holds the notificationId of the last tapped row and is the argument for every navigation to
     * the exam fragment, so it stays null if fetchSubject runs before any tap.
     */
    private var type: String? = null
    /**
     * Lateinit because it is first assigned by the LiveData observer, and the menu can be used
     * before the first emission arrives.
     */
    private lateinit var clickedList : List<Notification>
    private lateinit var call3: Call<ChoosePackage>
    private lateinit var call4: Call<Authors.AuthorsResult>
    /**
     * Built from the application context when the fragment is constructed, so it does not depend
     * on the fragment being attached.
     */
    private val prefConfig: PrefConfig = PrefConfig(MainApplication.appContext)

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses a standalone CoroutineScope rather than one bound to the view lifecycle, so the
        // update is not cancelled when the view is destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            NotificationDatabase(MainApplication.appContext).getNotifyDao().updateViewedNotificationList()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.nav_clear_notification_icon -> {
                // The isInitialized check covers a menu tap that comes before the observer has
                // delivered a list.
                if(!::clickedList.isInitialized || clickedList.isEmpty()) {
                    toast(MainApplication.appContext, "List already empty")
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        NotificationDatabase(MainApplication.appContext).getNotifyDao().nukeTable()
                    }
                    // Dispatchers.Main queues the launched block, so this toast runs before the
                    // table is actually cleared.
                    toast(MainApplication.appContext, "Cleared Notification")
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Second step of the chain and is reached only from selectPackageJson after a result of "1".
     */
    private fun authorsJson() {
        view?.findViewById<View>(R.id.progress_overlay).progressView(View.VISIBLE)

        val user = prefConfig.readUser()
        val uniqueId = prefConfig.readUnique_id()
        val apiCall3 = ApiClient.getApiClientAuthors().create(Api::class.java)
        call4 = apiCall3.authors(Authors.AuthorsPostData(user, uniqueId))
        call4.enqueue(object: Callback<Authors.AuthorsResult> {
            override fun onResponse(call: Call<Authors.AuthorsResult>, response: Response<Authors.AuthorsResult>) {
                view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
                if(response.isSuccessful) {
                    // The nullable String equals returns false for a missing body, so a null body
                    // takes the else branch instead of throwing.
                    if(response.body()?.result.equals("1")) {
                        // The non-null assertion holds here because result was read from a body
                        // that equalled "1".
                        val dataArray = Gson().toJson(response.body()!!.data)
                        prefConfig.writeAuthorsDataArray(dataArray)
                        prefConfig.writeAuthorsExsits(response.body()?.result)

                        // Both branches set the deep-link flag and navigate in the same way, and
                        // they differ only in whether author data is stored or the exists flag is
                        // written as "0".
                        prefConfig.saveDeepLinkOpen(true)
                        safeNavigate(navController, NotificationNavFragmentDirections
                            .actionNotificationNavFragmentToNavExamFragment(type))
                    } else {
                        prefConfig.writeAuthorsExsits("0")
                        prefConfig.saveDeepLinkOpen(true)
                        safeNavigate(navController, NotificationNavFragmentDirections
                            .actionNotificationNavFragmentToNavExamFragment(type))
                    }
                }
            }

            override fun onFailure(call: Call<Authors.AuthorsResult>, t: Throwable) {
                view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
                view?.snackBar("Something went wrong. Try again after sometime. ")
            }
        })
    }

    private fun selectPackageJson() {
        view?.findViewById<View>(R.id.progress_overlay).progressView(View.VISIBLE)
        val user = prefConfig.readUser()
        val uniqueId = prefConfig.readUnique_id()
        // Reads the package id that onNotifyClick has just written, so those preference writes
        // have to happen before this call.
        val pacId = prefConfig.readPackage_id()
        val apiCall3 = ApiClient.getApiClientChoosePackage().create(Api::class.java)

        //Initialising Call
        call3 = apiCall3.choose_package(ChoosePackage(user, uniqueId, pacId))

        //Setting Response callback
        call3.enqueue(object : Callback<ChoosePackage> {
            override fun onResponse(call: Call<ChoosePackage>, response: Response<ChoosePackage>) {
                view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
                // Needs both an HTTP success and a result of "1" before it starts the authors
                // call, which shows the overlay again right after it was hidden.
                if(response.isSuccessful && response.body()?.result.equals("1")) {
                    authorsJson()
                } else {
                    view?.snackBar("Something went wrong. Try again after sometime.")
                }
            }

            override fun onFailure(call: Call<ChoosePackage>, t: Throwable) {
                view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
                view?.snackBar("Something went wrong. Try again after sometime. ")
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clear_notification, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only inflates the layout, and all wiring happens in onViewCreated once the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_notification_nav, container, false)

    /**
     * The position indexes clickedList, which is the same list instance handed to the adapter in
     * the same emission, so rows and indices match.
     */
    override fun onNotifyClick(position: Int) {
        // Set before the when, so an unrecognised id still becomes the navigation argument for
        // later calls.
        type = clickedList[position].notificationId

        when(clickedList[position].notificationId) {
            "1" -> {
                val article = clickedList[position].urlData.toString()
                val action =
                    NotificationNavFragmentDirections.actionNotificationNavFragmentToNotificationDetailNavFragment(
                        article
                    )
                safeNavigate(navController, action)
            }

            "2" -> {
                // Id "2" treats urlData as a URI for ACTION_VIEW, and an exception from
                // startActivity, such as when no app can handle it, is caught and ignored.
                val uri = Uri.parse(clickedList[position].urlData.toString())
                val i = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(i)
                } catch (e: Exception) {}
            }

            "subject" -> {
                prefConfig.writePackage_id(clickedList[position].packId)
                prefConfig.writePackageName(clickedList[position].pacName)
                // For "subject" the authId is stored as the subject id, while "studyMaterial"
                // stores the same field as the authors data id.
                prefConfig.writeSubject_id(clickedList[position].authId)
                selectPackageJson()
            }

            "studyMaterial" -> {
                prefConfig.writePackage_id(clickedList[position].packId)
                prefConfig.writePackageName(clickedList[position].pacName)
                prefConfig.writeAuthorsDataId(clickedList[position].authId)
                selectPackageJson()

            }
        }
    }

    /**
     * Builds the observer here so that it is bound to viewLifecycleOwner and stops when the view
     * is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        list = NotificationDatabase(view.context).getNotifyDao().getNotificationList()
        list.observe(
            viewLifecycleOwner
        ) { notificationList ->
            this@NotificationNavFragment.view?.findViewById<RecyclerView>(R.id.notification_list_recyclerView)?.apply {
                // Every emission creates a new layout manager and a new adapter rather than
                // updating the existing adapter.
                layoutManager = LinearLayoutManager(requireContext())
                this.setHasFixedSize(true)
                adapter = NotificationAdapter(notificationList, this@NotificationNavFragment)
            }
            clickedList = notificationList
            // Shows the empty-state layout when the list is empty, including right after nukeTable
            // leaves the table empty, if the DAO's LiveData emits again.
            if(notificationList.isEmpty()) {
                this@NotificationNavFragment.view?.findViewById<LinearLayout>(R.id.notification_list_empty_layout)?.visibility = View.VISIBLE
            } else {
                this@NotificationNavFragment.view?.findViewById<LinearLayout>(R.id.notification_list_empty_layout)?.visibility = View.GONE
            }
        }
        // Without this call the fragment would not be asked for onCreateOptionsMenu, so the clear
        // item would not appear.
        setHasOptionsMenu(true)
    }

    fun fetchSubject() {
        // Returns before any preferences are read or any call is built when hasNetwork reports no
        // connection.
        if (!hasNetwork()) {
            view?.snackBar("Check Network Connectivity")
            return
        }
        val userP = prefConfig.readUser()
        val uniqueIdP = prefConfig.readUnique_id()
        //Initialising APi
        val apiCall = ApiClient.getApiClientListSubjectS().create(Api::class.java)

        //Initialising Call
        val call = apiCall.user_list_subjects(ListSubjects(userP, uniqueIdP))
        view?.findViewById<View>(R.id.progress_overlay).progressView(View.VISIBLE)

        //Calling Network Call
        call.enqueue(object : Callback<ListSubjects> {
            override fun onResponse(
                call: Call<ListSubjects>,
                response: Response<ListSubjects>
            ) {
                view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
                if (response.isSuccessful) {
                    // Result "1" stores the subject data as a JSON string and navigates with type,
                    // and result "3" asks the user to log in again.
                    if (response.body()?.result.equals("1")) {
                        val dataArray = Gson().toJson(response.body()!!.data)
                        prefConfig.writeSubjectArray(dataArray)
                        safeNavigate(navController, NotificationNavFragmentDirections.actionNotificationNavFragmentToNavExamFragment(type))
                    } else if (response.body()?.result.equals("3")) {
                        view?.snackBar("Please Login again")
                    } else {
                        // Any other result shows the body's status text, and because toString is
                        // called on a nullable value, a null status displays as "null".
                        view?.snackBar(response.body()?.status.toString())
                    }
                } else {
                    view?.snackBar("Something went wrong. Try again after sometime.")
                }
            }

            override fun onFailure(call: Call<ListSubjects>, t: Throwable) {
                view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
                view?.snackBar("Something went wrong. Try again after sometime.")
            }
        })
    }
}
