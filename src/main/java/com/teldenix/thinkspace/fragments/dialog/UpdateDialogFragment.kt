/*
 * Shows an update prompt as a navigation dialog. onViewCreated decodes the JSON from the
 * updateData navigation argument into a ForceUpdate.ForceUpdateData, fills the version and
 * description text, and sets exitApp from block_ui. exitApp then decides how the user can leave.
 * When it is set, the close icon is hidden, exitDialog does nothing, and Back exits the app only
 * on a second press within two seconds. When it is clear, the icon and Back dismiss the dialog,
 * and onDismiss hides the keyboard and calls safePopBackStack. The update button opens the Play
 * Store listing.
 */
package com.teldenix.thinkspace.fragments.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.StartActivity
import com.teldenix.thinkspace.model.update.ForceUpdate
import com.teldenix.thinkspace.utils.hideKeyboard
import com.teldenix.thinkspace.utils.safePopBackStack
import com.teldenix.thinkspace.utils.toast

class UpdateDialogFragment : DialogFragment() {
    /**
     * Filled in onViewCreated. If Gson yields null, the text views receive null and exitApp keeps
     * its false default.
     */
    private var updateData:ForceUpdate.ForceUpdateData? = null
    /**
     * Assigned in onViewCreated and read in onDismiss, so onDismiss relies on the view having been
     * created first.
     */
    private lateinit var navController: NavController
    /**
     * Set from block_ui in onViewCreated, then read by exitDialog and by the dialog's Back
     * handler.
     */
    private var exitApp:Boolean = false
    /**
     * Marks a first Back press while exitApp is set, and is cleared two seconds later, so only two
     * presses inside that window reach StartActivity.exitApp.
     */
    private var backPressedOnce:Boolean = false

    /**
     * Dismisses only when exitApp is false; the dismissal then goes through onDismiss.
     */
    private fun exitDialog() {
        if(!exitApp) dialog?.dismiss()
    }

    /**
     * If no activity can take the intent restricted to the Play Store package, startActivity
     * throws and a toast asks the user to update by hand, shown only while the view exists.
     */
    private fun openPlayStore() {
        try {
            val appPackageName = "com.teldenix.thinkspace"
            val intent =   Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } catch (e: Exception) {
            view?.context?.let { toast(it,"Please manually open play store and update teldenix") }

        }

    }

    /**
     * Back handling is overridden here, so exitApp, not the default cancel path, decides what Back
     * does.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                if (exitApp){
                    // Example: a first Back at 0 s sets the flag and shows a toast. A second press
                    // before 2 s exits, while one after 2 s counts as a first press again.
                    if (backPressedOnce){
                        (activity as StartActivity).exitApp()
                    } else {
                        backPressedOnce = true
                        view?.context?.let { toast(it,"Please update the app to continue.") }
                        // Posts the reset 2000 ms later on the looper of the thread that created
                        // the Handler.
                        Handler().postDelayed({ backPressedOnce = false }, 2000)
                    }
                }else{
                    // setCancelable(false) stops the default Back handling from cancelling, so the
                    // dialog is dismissed explicitly on the next line.
                    super.onBackPressed()
                    this@UpdateDialogFragment.dialog?.dismiss()
                }
            }
        }
        // With both flags off, this class closes the dialog only from the Back handler and
        // exitDialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_update_dialog, container, false)
    }

    /**
     * Runs on every dismissal, so closing the dialog also calls safePopBackStack, after
     * hideKeyboard.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideKeyboard()
        navController.safePopBackStack()
    }

    /**
     * Applied on each resume: the window spans the full width, fits its content in height and is
     * centred.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // The argument is a JSON string, and Gson maps it onto ForceUpdateData through the
        // TypeToken's type.
        val data = navArgs<UpdateDialogFragmentArgs>().value.updateData
        updateData = Gson().fromJson(data,object : TypeToken<ForceUpdate.ForceUpdateData>(){}.type)
        this.view?.findViewById<TextView>(R.id.frag_update_version_txt)?.text = updateData?.version_name
        this.view?.findViewById<TextView>(R.id.frag_update_desc_txt)?.text = updateData?.change_desc
        updateData?.let {
            // A null block_ui, or one without "1", counts as non-blocking. Example: "1" sets
            // exitApp and hides the close icon, while "0" leaves the icon and sets exitApp false.
            if (it.block_ui?.contains("1") == true){
                exitApp = true
                this.view?.findViewById<ImageView>(R.id.frag_update_exit_img)?.visibility = View.GONE
            }else{
                exitApp = false
            }
        }

        // Attached even when the icon is hidden; exitDialog checks exitApp again anyway.
        this.view?.findViewById<ImageView>(R.id.frag_update_exit_img)?.setOnClickListener {
            exitDialog()
        }
        this.view?.findViewById<Button>(R.id.frag_update_update_btn)?.setOnClickListener {
            openPlayStore()
        }

    }

}
