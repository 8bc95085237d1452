/*
 * Runs a psychometric test one question at a time in a MathJax-capable question view, then submits
 * the answers and moves on to a result screen. The questions are read as JSON from preferences.
 * One string entry per question is then built in several parallel lists: answer, skip flag, review
 * flag and display number. All of these lists are indexed by the shared position field. The next
 * and back buttons, the bottom-sheet number grid and JavaScript callbacks from the page all move
 * position or change those lists, and newQuestionFrag redraws the screen after each move.
 * Submission posts the question ids and answers through Retrofit; if the fragment is paused when a
 * successful reply arrives, the navigate flag holds the move to the result screen until onResume.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.StartActivity
import com.teldenix.thinkspace.adapter.BottomModalExamAdapter
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.fragments.dialog.ReportExamIssueDialogFragment
import com.teldenix.thinkspace.model.attendexam.AttendExam
import com.teldenix.thinkspace.model.psychometric.PsyTestApi
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.safeNavigate
import kotlinx.android.synthetic.main.fragment_psychometric_nav.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for its own buttons and for the end-dialog buttons, and as the
 * number-click listener for the grid adapter.
 */
class PsychometricNavFragment : Fragment(), View.OnClickListener, BottomModalExamAdapter.OnNumberClickListener {

    private val prefConfig = PrefConfig(MainApplication.appContext)
    /**
     * Holds the current retry alert, so it can be dismissed before a new one is shown and when the
     * view is destroyed.
     */
    private var dialog: DialogInterface? = null
    /**
     * Zero-based index of the question on screen; every list lookup uses it, so it must stay
     * within 0 until the question count minus one.
     */
    private var position = 0
    /**
     * Answer per question, kept as the string the page reports; each entry starts at "3".
     */
    private val ansList = arrayListOf<String>()
    /**
     * The q1 value of each question as a string, sent with the answers on submission.
     */
    private val qaList = arrayListOf<String>()
    /**
     * One-based labels shown in the grid, for example "1" to "5" for five questions.
     */
    private val numberList = arrayListOf<String>()
    /**
     * "1" once the user has left a question with answer "0" and review flag "0"; a new answer from
     * the page sets it back to "0".
     */
    private val skipList = arrayListOf<String>()
    private val reviewList = arrayListOf<String>()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var endDialog: BottomSheetDialog
    private lateinit var navController: NavController
    /**
     * pause is 1 between onPause and onResume; navigate becomes 1 when a successful submission
     * arrives while paused, so onResume finishes the move.
     */
    private var pause = 0
    private var navigate = 0
    /**
     * Stays null until initialise parses the stored JSON; later size lookups use !! and throw if
     * it is still null.
     */
    private var qaData: List<AttendExam.Question>? = null
    /**
     * The container passed to onCreateView, used only as the layout-params parent when the end
     * dialog is inflated.
     */
    private lateinit var viewGroup1: ViewGroup
    /**
     * Created once per fragment instance and shown again for each report.
     */
    private val reportFragment = ReportExamIssueDialogFragment.newInstance()

    /**
     * On the first question this only hides the back button. Otherwise it applies the skip rule to
     * the current question, steps back one and redraws. The progress bar shown here is hidden
     * again at the end of newQuestionFrag.
     */
    private fun backFragClick() {
        if (position == 0) {
            backFrag.hide()
        } else {
            progressBar007?.visibility = View.VISIBLE
            // The infix `and` evaluates both sides, with the same result as &&.
            if ((ansList[position] == "0") and (reviewList[position] == "0")) {
                skipList[position] = "1"
            }
            position--
            newQuestionFrag()
        }
    }

    /**
     * Applies the skip rule to the current question before rebuilding the grid, so the counts
     * include it, then toggles the sheet between expanded and collapsed.
     */
    private fun bottomModalFragClick() {
        if ((ansList[position] == "0") and (reviewList[position] == "0")) {
            skipList[position] = "1"
        }

        initBottomModal()
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        else
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun bottomModelEndExam() {
        endDialog.dismiss()
        // Saves the answers to preferences before the request, so they are kept even if submission
        // fails.
        prefConfig.writeTestExamAnswerList(ansList.toString())
        completeTest()
    }

    /**
     * Posts the user, the unique id, and the toString forms of qaList and ansList, such as "[12,
     * 15]" and "[3, 2]". A reply whose result is the empty string counts as accepted. Any other
     * result, or a network failure, shows the retry alert. An HTTP error only shows a toast with
     * the error body.
     */
    private fun completeTest() {
        progressBar007?.visibility = View.VISIBLE
        val retrofitApi = ApiClient.getApiClientPsySubmit().create(Api::class.java)
        val psySubmitData = PsyTestApi.PsySubmitPostData(
            prefConfig.readUser(),
            prefConfig.readUnique_id(),
            qaList.toString(),
            ansList.toString()
        )
        // Hides the bottom sheet while the submission is in flight.
        bottom_sheet_exam_layout?.visibility = View.GONE
        retrofitApi.score_psy_test_submit(psySubmitData)
            .enqueue(object : Callback<PsyTestApi.PsySubmitResponse> {
                override fun onResponse(
                    call: Call<PsyTestApi.PsySubmitResponse>,
                    response: Response<PsyTestApi.PsySubmitResponse>
                ) {
                    progressBar007?.visibility = View.GONE
                    if (response.isSuccessful) {
                        // A missing body gives null here, which does not equal "", so it takes the
                        // retry branch.
                        if (response.body()?.result == "") {
                            response.body()?.examid?.let { prefConfig.writeCurrentExamId(it) }
                            // Navigating while paused is put off: navigate is set so that onResume
                            // calls nextActivity.
                            if (pause == 0)
                                nextActivity()
                            else
                                navigate = 1
                        } else {
                            showRetry()
                        }
                    } else {
                        val res = response.errorBody()?.string()
                        prefConfig.displayToast("Error : $res")
                    }
                }

                override fun onFailure(call: Call<PsyTestApi.PsySubmitResponse>, t: Throwable) {
                    prefConfig.displayToast("Something went wrong. Try again after sometime.")
                    progressBar007?.visibility = View.GONE
                    showRetry()
                }
            })
    }

    /**
     * Collapses the sheet, then asks for confirmation; resume only dismisses the dialog, while
     * submit goes through bottomModelEndExam.
     */
    private fun endTestExam() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        endDialog.show()
    }

    /**
     * Builds a new five-column adapter over the live lists on each call, so the grid and counts
     * reflect the current state. Not attempted is the list size minus the attempted count; for
     * ansList ["3","","1"], attempted is 2 and not attempted is 1.
     */
    private fun initBottomModal() {
        bottom_sheet_exam_recyclerView?.layoutManager = GridLayoutManager(view?.context, 5)
        bottom_sheet_exam_recyclerView?.setHasFixedSize(true)
        bottom_sheet_exam_recyclerView?.adapter = BottomModalExamAdapter(
            numberList,
            requireContext(),
            ansList,
            skipList,
            reviewList,
            this
        )
        val noOfAttempted = calculateAttempted(ansList)
        val skipped = calculateSkipped(skipList)
        val marked = calculateReview(reviewList)
        val notAttem = ansList.size - noOfAttempted

        bottom_sheet_exam_attempt_txt?.text = noOfAttempted.toString()
        bottom_sheet_exam_skip_txt?.text = skipped.toString()
        bottom_sheet_exam_review_txt?.text = marked.toString()
        bottom_sheet_exam_not_attempted_txt?.text = notAttem.toString()
        bottom_sheet_exam_textView?.text = prefConfig.readTestExamName()
    }

    /**
     * Inflates against viewGroup1 without attaching to it; both buttons route their taps to
     * onClick.
     */
    private fun initEndDialog() {
        val view = layoutInflater.inflate(R.layout.fragment_test_end_dialog, viewGroup1, false)
        endDialog = BottomSheetDialog(requireContext())
        endDialog.setContentView(view)
        endDialog.findViewById<Button>(R.id.test_exam_resume_bn)?.setOnClickListener(this)
        endDialog.findViewById<Button>(R.id.test_exam_submit_bn)?.setOnClickListener(this)
    }

    /**
     * Parses the stored JSON into a list of questions, using a TypeToken for the generic type. It
     * enables JavaScript and exposes JavaScriptInterface to the page under the name "Option". The
     * order of steps matters: setArrayList needs qaData, and the page-load handler reads the
     * lists.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initialise() {
        val jsonQuestion = prefConfig.readTestQuestionArray()
        val gson = Gson()
        val typeQuestion = object : TypeToken<List<AttendExam.Question>>() {}.type
        qaData = gson.fromJson(jsonQuestion, typeQuestion)

        mathjaxFrag.settings.javaScriptEnabled = true
        mathjaxFrag.settings.loadWithOverviewMode = true
        mathjaxFrag.settings.useWideViewPort = true
        mathjaxFrag.addJavascriptInterface(JavaScriptInterface(), "Option")

        setArrayList()
        setQuestionList()
        setQuestionFrag()
    }

    /**
     * Pushes the current question into the view: q2 as the description, q3 to q6 as the options,
     * and q7 as a fifth option, hidden when null or empty. Next is hidden on the last question and
     * back on the first. The stored answer is reselected through RadioButtonSelected.
     */
    @SuppressLint("")
    private fun newQuestionFrag() {
        var option5 = ""
        if (reviewList[position] == "1") {

        }

        val size: Int = qaData?.size!!
        if (position == size - 1) nextFrag?.hide() else nextFrag?.show()
        if (position == 0) backFrag?.hide() else backFrag?.show()
        mathjaxFrag.questionLabel = "Question " + (position + 1) + "" + size
        mathjaxFrag.questionDescription = qaData?.get(position)?.q2?.trim()?.toString()
        mathjaxFrag.option1 = qaData?.get(position)?.q3
        mathjaxFrag.option2 = qaData?.get(position)?.q4
        mathjaxFrag.option3 = qaData?.get(position)?.q5
        mathjaxFrag.option4 = qaData?.get(position)?.q6
        option5 = qaData?.get(position)?.q7 ?: ""
        if (!TextUtils.isEmpty(option5))
            mathjaxFrag.option5 = option5
        else
            mathjaxFrag.hideOption5()
        mathjaxFrag.RadioButtonSelected(ansList[position])
        progressBar007?.visibility = View.GONE
    }

    /**
     * Resets the nav-next preference to "0" and navigates to the result screen through
     * safeNavigate.
     */
    private fun nextActivity() {
        val navDest = navController.currentDestination
        if (navDest?.label.toString() == "ReportIssueDialogFragment") {
            val frag = ReportExamIssueDialogFragment()
            frag.dialog?.dismiss()
        }

        prefConfig.writeNavFragNext("0")

        val navDirection = PsychometricNavFragmentDirections.actionPsychometricNavFragment2ToPsychometricResultFragment()
        safeNavigate(navController, navDirection)
    }

    /**
     * current equal to ansList.size means this is the last question: with 5 questions, position 4
     * gives 5, so next is hidden and nothing else changes. Otherwise it applies the skip rule and
     * advances.
     */
    private fun nextFragClick() {
        val current = position + 1
        if (current == ansList.size)
            nextFrag.hide()
        else {
            progressBar007?.visibility = View.VISIBLE
            if ((ansList[position] == "0") and (reviewList[position] == "0")) {
                skipList[position] = "1"
            }
            position++
            newQuestionFrag()
        }
    }

    private fun reportIssue() {
        // Stores the current question's q1 for the report dialog, then shows that dialog as a
        // child fragment.
        prefConfig.writeCurrentQuestionNumber(qaList[position])
        reportFragment.show(childFragmentManager, "ReportFragment")
    }

    /**
     * Adds one entry per question to each list; with 3 questions numberList becomes ["1","2","3"],
     * ansList ["3","3","3"], and both flag lists ["0","0","0"].
     */
    private fun setArrayList() {
        for (i in qaData!!.indices) {
            val num = i + 1
            ansList.add(i, "3")
            skipList.add(i, "0")
            reviewList.add(i, "0")
            numberList.add(i, num.toString())
        }
    }

    /**
     * Installs a WebViewClient whose onPageFinished fills in the same fields as newQuestionFrag
     * for the current position. This fires after each page load, not only the first. The back
     * button is hidden because the test starts at question one.
     */
    private fun setQuestionFrag() {
        val mathJax = mathjaxFrag
        val size: Int = qaData?.size!!
        backFrag?.hide()
        mathJax?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Queues MathJax typesetting, so formulas are rendered once the page has loaded.
                view?.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);")
                mathJax.questionLabel =
                    ("Question " + (position + 1) + "" + size)
                mathJax.questionDescription =
                    qaData?.get(position)?.q2?.trim()?.toString()
                mathJax.option1 = qaData?.get(position)?.q3
                mathJax.option2 = qaData?.get(position)?.q4
                mathJax.option3 = qaData?.get(position)?.q5
                mathJax.option4 = qaData?.get(position)?.q6
                val option5: String? = qaData?.get(position)?.q7
                if (!TextUtils.isEmpty(option5))
                    mathJax.option5 = option5
                else
                    mathJax.hideOption5()
                mathJax.RadioButtonSelected(ansList[position])
                progressBar007?.visibility = View.GONE
            }
        }
    }

    /**
     * When qaData is null or empty, nothing is written and qaList stays empty.
     */
    private fun setQuestionList() {
        val data = qaData
        if (!data.isNullOrEmpty()) {
            for (qa in data) qaList.add(qa.q1.toString())
            prefConfig.writeTestQuestionList(qaList.toString())
        }
    }

    companion object {
        fun newInstance(): PsychometricNavFragment {
            return PsychometricNavFragment()
        }

        /**
         * Counts the entries that are not the empty string, so the flag values "0" and "1" both
         * count; for ["0","1",""] it returns 2. calculateReview and calculateSkipped follow the
         * same rule.
         */
        fun calculateAttempted(attemptedArray: MutableList<String>): Int {
            var attemptedCount = 0
            for (i in attemptedArray.indices) {
                if (attemptedArray[i] != "")
                    attemptedCount++
            }
            return attemptedCount
        }

        fun calculateReview(reviewArray: MutableList<String>): Int {
            var reviewCount = 0
            for (i in reviewArray.indices) {
                if (reviewArray[i] != "")
                    reviewCount++
            }
            return reviewCount
        }

        fun calculateSkipped(skippedArray: MutableList<String>): Int {
            var skippedCount = 0
            for (i in skippedArray.indices) {
                if (skippedArray[i] != "")
                    skippedCount++
            }
            return skippedCount
        }
    }

    /**
     * Dismisses any earlier alert, and returns if the view is already gone. It picks the texts by
     * hasNetwork, but both versions offer retry, which calls completeTest again, and exit, which
     * calls StartActivity.exitApp. Because the alert cannot be cancelled, the user must choose one
     * of the two.
     */
    private fun showRetry() {
        dialog?.dismiss()
        val context = view?.context ?: return
        if (hasNetwork()) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(resources.getText(R.string.something_went_wrong))
            builder.setMessage(resources.getText(R.string.do_try_again))
            builder.setPositiveButton(resources.getText(R.string.retry)) { dialog, _ ->
                dialog.dismiss()
                completeTest()
            }
            builder.setNegativeButton(resources.getText(R.string.exit)) { dialog, _ ->
                dialog.dismiss()
                (activity as StartActivity).exitApp()
            }
            builder.setCancelable(false)
            dialog = builder.show()
        } else {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(resources.getText(R.string.no_internet))
            builder.setMessage(resources.getText(R.string.failed_no_internet))
            builder.setPositiveButton(resources.getText(R.string.retry)) { dialog, _ ->
                dialog.dismiss()
                completeTest()
            }
            builder.setNegativeButton(resources.getText(R.string.exit)) { dialog, _ ->
                dialog.dismiss()
                (activity as StartActivity).exitApp()
            }
            builder.setCancelable(false)
            dialog = builder.show()
        }
    }

    /**
     * Runs after onViewCreated, so the question view and the listeners already exist when
     * initialise fills them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialise()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.nextFrag -> nextFragClick()
            R.id.backFrag -> backFragClick()
            R.id.bottom_sheet_exam_end_exam_bn -> endTestExam()
            R.id.bottomModelFrag -> bottomModalFragClick()
            R.id.bottom_sheet_exam_arrow_down_img -> bottomSheetBehavior.state =
                BottomSheetBehavior.STATE_COLLAPSED
            R.id.test_exam_resume_bn -> endDialog.dismiss()
            R.id.test_exam_submit_bn -> bottomModelEndExam()
        }
    }

    /**
     * The back callback is tied to this fragment's lifecycle and stays enabled, so each back press
     * only shows a toast until the fragment is gone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Show "Finish the exam first" if the user tries to go back.
        this.requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                prefConfig.displayToast("Finish the exam first")
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the fragment is added without a container.
        viewGroup1 = container!!
        return inflater.inflate(R.layout.fragment_psychometric_nav, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
    }

    /**
     * Jumps to the position reported by the grid adapter. The skip rule is not applied here,
     * because bottomModalFragClick applied it when the sheet was opened.
     */
    override fun onNumberClick(position: Int) {
        progressBar007?.visibility = View.VISIBLE
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        this.position = position
        newQuestionFrag()
    }

    /**
     * Marks the fragment as paused for completeTest and saves the answers.
     */
    override fun onPause() {
        super.onPause()
        pause = 1
        prefConfig.writeTestExamAnswerList(ansList.toString())
    }

    override fun onResume() {
        super.onResume()
        // Finishes a navigation that was put off while the fragment was paused.
        pause = 0
        if (navigate == 1)
            nextActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Init bottom modal
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet_exam_layout)
        initBottomModal()
        initEndDialog()
        // Set listeners
        nextFrag?.setOnClickListener(this)
        backFrag?.setOnClickListener(this)
        bottomModelFrag?.setOnClickListener(this)
        bottom_sheet_exam_end_exam_bn?.setOnClickListener(this)
        bottom_sheet_exam_arrow_down_img?.setOnClickListener(this)
    }

    /**
     * Methods the page calls as Option.updateOptionSelected and Option.openReport.
     * updateOptionSelected stores the chosen option as the current answer and clears the skip
     * flag.
     */
    inner class JavaScriptInterface {
        @JavascriptInterface
        fun updateOptionSelected(option: String) {
            ansList[position] = option
            skipList[position] = "0"
        }

        @JavascriptInterface
        fun openReport() {
            reportIssue()
        }
    }
}
