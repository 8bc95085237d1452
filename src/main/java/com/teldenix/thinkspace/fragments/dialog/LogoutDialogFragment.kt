/*
 * Asks the user to confirm logout in an AlertDialog shown over this dialog fragment. On yes, it
 * unsubscribes push topics, empties the notification table, resets the stored identity values and
 * navigates to the start nav fragment. The logout and pause flags let a yes tapped while the
 * fragment is paused be carried out on the next onResume instead. onPause dismisses the prompt and
 * onResume rebuilds it, so each resume creates a new AlertDialog.
 */
package com.teldenix.thinkspace.fragments.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.StartActivity
import com.teldenix.thinkspace.data.db.NotificationDatabase
import com.teldenix.thinkspace.model.dash.DashData
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.safeNavigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogoutDialogFragment : DialogFragment(), View.OnClickListener {

    private lateinit var navController : NavController
    /**
     * Created when the fragment is constructed, from the application context, so it can be used
     * before the fragment is attached.
     */
    private val prefConfig = PrefConfig(MainApplication.appContext)
    private var logout = false
    private var pause = true
    private var dialogNew : AlertDialog? = null

    /**
     * Clearing the table runs in a coroutine scope that is not bound to the fragment, so it keeps
     * going after dismiss. If navigation throws, the host is cast to StartActivity and asked to
     * exit the app, so this path expects that activity as its host.
     */
    private fun goToDashBoard(){

        unSubscribePackage()
        CoroutineScope(Dispatchers.Main).launch {
            val notifyDao = NotificationDatabase(MainApplication.appContext).getNotifyDao()
            notifyDao.nukeTable()
        }
        try {
            val action = LogoutDialogFragmentDirections.actionLogoutDialogFragmentToStartNavFragment()
            navController.safeNavigate(action)
        }
        catch (e : Exception){
            prefConfig.displayToast("Some error encountered. Closing the app.")
            val activity = activity as StartActivity
            activity.exitApp()
        }
        dismiss()
    }

    /**
     * The user topic is unsubscribed before the stored dashboard JSON is parsed, and each DashData
     * then gives one topic from p1. Any exception in these calls skips the remaining unsubscribes,
     * but the preference writes below still run.
     */
    private fun unSubscribePackage(){

        val dashJson = prefConfig.readDash_result()

        try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(prefConfig.readUser())
            val gson = Gson()
            val combineDash : List<DashData> = gson.fromJson(dashJson, object : TypeToken<List<DashData>>() {}.type)

            for (i in combineDash){
                FirebaseMessaging.getInstance().unsubscribeFromTopic(i.p1.toString())
            }
        }
        catch (e: Exception){}

        prefConfig.writeUser("User")
        prefConfig.writeUserArray("User")
        prefConfig.writeUnique_id("ID")

    }

    override fun onClick(view: View?) {
    }
    private fun showDialog() {
        view?.let {
            dialogNew =  AlertDialog.Builder(it.context)
               .setPositiveButton(resources.getText(android.R.string.yes))  { dialog, of ->
                   logout = true
                    if (!pause)
                       goToDashBoard()
                    dialog.dismiss()
               }
                .setNegativeButton(resources.getText(android.R.string.no)) { dialog, i ->
                    dialog.dismiss()
                    // No closes both the prompt and this fragment, so declining leaves nothing on
                    // screen.
                    dismiss()
                }
                .setTitle("Do you want to logout?")
                .setCancelable(false)
                .create()
            dialogNew?.show()

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.fragment_logout_dialog,
            container,
            false
        )
    }

    override fun onPause() {
        super.onPause()
        dialogNew?.dismiss()
        pause = true
    }

    override fun onResume() {
        super.onResume()
        val window: Window? = dialog?.window
        window?.setLayout(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
        showDialog()
        if (logout) {
           goToDashBoard()
            logout = false
        }
        pause = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = this.findNavController()
    }

}
