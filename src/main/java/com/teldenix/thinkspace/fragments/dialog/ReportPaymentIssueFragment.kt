/*
 * Shows a dialog that collects a name, email, phone number and comment about a payment problem and
 * files it under the current user. onViewCreated parses the stored package details into packData
 * and clears the fields, then wires the button to sendPaymentIssue. That method checks that all
 * four fields are filled before building a ReportPaymentIssues record from them, the stored user
 * id, two packData values and a timestamp. The record goes to UserRepository.addPaymentIssue,
 * after which a toast appears and the dialog closes, and cancelling or dismissing empties the four
 * fields again.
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
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.data.FireBaseSource
import com.teldenix.thinkspace.data.UserRepository
import com.teldenix.thinkspace.model.packages.Packages
import com.teldenix.thinkspace.model.report.ReportIssues
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.getCurrentDateTime
import com.teldenix.thinkspace.utils.isBlankOrEmpty
import com.teldenix.thinkspace.utils.toDateString

class ReportPaymentIssueFragment: DialogFragment(){

    private val reason: MutableList<String>  = arrayListOf()
    /**
     * Assigned in onViewCreated from the stored package JSON and read only when a valid issue is
     * submitted.
     */
    private lateinit var packData: Packages.PackData
    private val repository = UserRepository(FireBaseSource())
    private val prefConfig = PrefConfig(MainApplication.appContext)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MaterialTheme1_Dialog_Custom)
    }

    /**
     * Safe calls are needed because the view may already be destroyed when the dialog is
     * cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // clear the input fields
        val userName = view?.findViewById<TextInputEditText>(R.id.payment_report_issue_user_name_txt)
        val userEmail = view?.findViewById<TextInputEditText>(R.id.payment_report_issue_user_email_txt)
        val userPhone = view?.findViewById<TextInputEditText>(R.id.payment_report_issue_user_mobile_txt)
        val comment = view?.findViewById<TextInputEditText>(R.id.payment_report_issue_comment_txt)

        userName?.setText("")
        userEmail?.setText("")
        userPhone?.setText("")
        comment?.setText("")
    }

    override fun onCreateView(   inflater: LayoutInflater,
                                 container: ViewGroup?,
                                 savedInstanceState: Bundle?): View? {

        return inflater.inflate(
            R.layout.fragment_report_payment_issue,
            container,
            false
        )
    }

    /**
     * Also runs after a successful submit, because sendPaymentIssue ends with dismiss, so the
     * fields start empty the next time the view is shown.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // clear the input fields
        val userName = view?.findViewById<TextInputEditText>(R.id.payment_report_issue_user_name_txt)
        val userEmail = view?.findViewById<TextInputEditText>(R.id.payment_report_issue_user_email_txt)
        val userPhone = view?.findViewById<TextInputEditText>(R.id.payment_report_issue_user_mobile_txt)
        val comment = view?.findViewById<TextInputEditText>(R.id.payment_report_issue_comment_txt)

        userName?.setText("")
        userEmail?.setText("")
        userPhone?.setText("")
        comment?.setText("")

    }

    /**
     * Done in onResume because the dialog window exists by then; full width, content height,
     * centred.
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

    /**
     * Reads the four inputs as nullable text, since the view or a field may be missing, and passes
     * them to isBlankOrEmpty, which accepts a nullable receiver.
     */
    private fun sendPaymentIssue()
    {
        val userName = view?.findViewById<TextInputEditText>(R.id.payment_report_issue_user_name_txt)?.text
        val userEmail = view?.findViewById<TextInputEditText>(R.id.payment_report_issue_user_email_txt)?.text
        val userPhone = view?.findViewById<TextInputEditText>(R.id.payment_report_issue_user_mobile_txt)?.text
        val comment = view?.findViewById<TextInputEditText>(R.id.payment_report_issue_comment_txt)?.text


        if (userName.isBlankOrEmpty()||userEmail.isBlankOrEmpty()||
            userPhone.isBlankOrEmpty()||comment.isBlankOrEmpty())
        {
            // If validation fails, only this toast is shown; the dialog stays open with the user's
            // input in place so it can be corrected.
            prefConfig.displayToast("All fields are mandatory")
        }
        else
        {
            // The same user id is stored in the record and used as the key for the repository call
            // below.
            val userId = prefConfig.readUser()

            val packageDesc = packData.p2
            val packageName = packData.p1
            val current = getCurrentDateTime()
            // The pattern gives day, month and four-digit year, then 24-hour time to the second.
            val dateTime = current.toDateString("dd/MM/yyyy HH:mm:ss")
            // The arguments are positional, so their order has to match the ReportPaymentIssues
            // constructor; the Editable values are turned into plain strings first.
            val paymentIssue= ReportIssues.
            ReportPaymentIssues(userName.toString(),userId, userEmail.toString(),
                userPhone.toString(),packageDesc,packageName,reason,comment.toString(),dateTime
            )
            repository.addPaymentIssue(userId,paymentIssue)
            prefConfig.displayToast("Issue submitted")
            this@ReportPaymentIssueFragment.dismiss()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val p = prefConfig.readPackagesDetails()
        // PackDataTypeToken supplies the target type, so the stored JSON is parsed straight into
        // Packages.PackData.
        packData = Gson().fromJson(p, PackDataTypeToken().type)

        // clear the input fields
        val userName = requireView().findViewById<TextInputEditText>(R.id.payment_report_issue_user_name_txt)
        val userEmail = requireView().findViewById<TextInputEditText>(R.id.payment_report_issue_user_email_txt)
        val userPhone = requireView().findViewById<TextInputEditText>(R.id.payment_report_issue_user_mobile_txt)
        val comment = requireView().findViewById<TextInputEditText>(R.id.payment_report_issue_comment_txt)

        // Clearing the fields here means a recreated view always starts with empty inputs.
        userName?.setText("")
        userEmail?.setText("")
        userPhone?.setText("")
        comment?.setText("")

        // button action
        val cancelBtn = requireView().findViewById<Button>(R.id.payment_report_issue_btn)

        // Each press runs the full validation again, so the issue is submitted only once every
        // field is filled.
        cancelBtn?.setOnClickListener {
            sendPaymentIssue()
        }
    }

    companion object {
        fun newInstance(
        ): ReportPaymentIssueFragment {
        return ReportPaymentIssueFragment()
        }
    }
}
