/*
 * Shows a dialog where the user reports a problem with the current exam question by checking
 * reason chips and typing a comment. Each chip's listener adds or removes its label in the shared
 * list, and the submit handler reads that list together with the question number, exam id and
 * package id stored in PrefConfig. The user profile is parsed from stored JSON in onViewCreated,
 * before the button can be pressed, and supplies the user name for the report. Submitting hands a
 * ReportExamIssues record to UserRepository.addReport, shows a toast and closes the dialog, while
 * cancelling or dismissing clears the comment field.
 */
package com.teldenix.thinkspace.fragments.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.data.FireBaseSource
import com.teldenix.thinkspace.data.UserRepository
import com.teldenix.thinkspace.model.report.ReportIssues
import com.teldenix.thinkspace.model.userprofile.UserProfileData
import com.teldenix.thinkspace.preference.PrefConfig

class ReportExamIssueDialogFragment : DialogFragment() {

    private var rootView: View? = null
    /**
     * Labels of the checked chips, kept in step with the chip group by the listeners set in
     * onViewCreated and passed as the reasons when the report is submitted.
     */
    private val list: MutableList<String> = ArrayList()
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var profileData: UserProfileData
    private val repository = UserRepository(FireBaseSource())
    private val prefConfig = PrefConfig(MainApplication.appContext)
    /**
     * The view can already be gone here, so the lookup uses safe calls and does nothing when it is
     * null.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // clear the comment field
        val reportIssueComment = view?.findViewById<TextInputEditText>(R.id.report_issue_comment_txt)
        reportIssueComment?.setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the no-title style and custom
        // theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.MaterialTheme1_Dialog_Custom)
    }

    override fun onCreateView(   inflater: LayoutInflater,
                                 container: ViewGroup?,
                                 savedInstanceState: Bundle?): View? {

        return inflater.inflate(
            R.layout.dialog_report_issue,
            container,
            false
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // clear the comment field
        val reportIssueComment = view?.findViewById<TextInputEditText>(R.id.report_issue_comment_txt)
        reportIssueComment?.setText("")

    }

    /**
     * The dialog window exists by onResume, so this is where it is widened to full width, given a
     * height that wraps its content and centred.
     */
    override fun onResume() {
        super.onResume()
        val window: Window? = dialog?.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view
        // clear the comment field
        val reportIssueComment = requireView().findViewById<TextInputEditText>(R.id.report_issue_comment_txt)
        reportIssueComment?.setText("")
        // add chip selection listener
        val chipCount: Int = requireView().findViewById<com.google.android.material.chip.ChipGroup>(R.id.report_issue_chipGroup)!!.childCount
        if (chipCount > 0) {
            // Each child is cast to Chip, so any other kind of view placed in the group would
            // throw ClassCastException.
            for (i in 0 until chipCount) {

                (requireView().findViewById<com.google.android.material.chip.ChipGroup>(R.id.report_issue_chipGroup)?.getChildAt(i) as Chip)
                    .setOnCheckedChangeListener { buttonView, isChecked ->
                        val b = buttonView.text.toString()
                        // Checking a chip labelled "Wrong answer" appends that label; unchecking
                        // it removes the first matching entry, so the list ends up empty again.
                        if (isChecked)
                            list.add(b)
                        else list.remove(b)
                    }
            }
        }

        // The reified type is inferred from the field, so the stored JSON is parsed as
        // UserProfileData.
        profileData = fromJson(prefConfig.readUserArray())
        // button action
        val reportIssuesBtn = requireView().findViewById<Button>(R.id.report_issue_btn)
        reportIssuesBtn.setOnClickListener {
            // These values are read at click time, so the report names whichever question and exam
            // are current when the button is pressed.
            val questionNo = prefConfig.readCurrentQuestionNumber()
            val commentTxt = requireView().findViewById<TextInputEditText>(R.id.report_issue_comment_txt).text.toString()
            val currentExamId = prefConfig.readCurrentExamId()
            val packageId = prefConfig.readPackage_id()
            val issuesData = ReportIssues.ReportExamIssues(
                qnNumber = questionNo,
                examId = currentExamId,
                reason = list,
                comment = commentTxt,
                userName = profileData.u3
            )
            // The toast and dismiss follow the call directly, with no check of its outcome in this
            // handler.
            repository.addReport(packageId,issuesData)
            prefConfig.displayToast("Issue submitted")
            this@ReportExamIssueDialogFragment.dismiss()
        }

    }

    companion object {
        fun newInstance(
        ): ReportExamIssueDialogFragment {
            return ReportExamIssueDialogFragment()
        }

        /**
         * The anonymous TypeToken subclass keeps the reified type, generic arguments included, so
         * Gson can build, say, a List<String> instead of an erased List.
         */
        inline fun <reified T> fromJson(json: String): T {
            return Gson().fromJson(json, object : TypeToken<T>() {}.type)
        }

    }
}
