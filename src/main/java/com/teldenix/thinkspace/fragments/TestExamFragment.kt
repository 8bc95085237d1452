/*
 * Runs a timed multiple-choice exam in a fragment. It reads the question array from preferences as
 * JSON, shows one question at a time in a MathJax WebView, and keeps several string lists indexed
 * by the current position that record each question's answer, accumulated time, skip flag and
 * review flag. A JavaScript bridge writes selected options back into those lists, while a
 * countdown service broadcasts timer text that the fragment shows or treats as the end of the
 * exam. Ending the exam by hand, or by the timer, submits the lists through Retrofit and navigates
 * to the result screen. A pause flag makes that navigation wait until onResume if the submission
 * returns while the fragment is paused.
 */
package com.teldenix.thinkspace.fragments

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.StartActivity
import com.teldenix.thinkspace.adapter.BottomModalExamAdapter
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.fragments.dialog.ReportExamIssueDialogFragment
import com.teldenix.thinkspace.model.testexam.ExamQuestion
import com.teldenix.thinkspace.model.testexamsubmission.CompleteDemoExam
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.services.CountDownBroadcastService
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.view.ScoreMathJaxView

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for its own buttons and the end dialog, and as the grid adapter's
 * number listener. onViewCreated wires the views and the timer, then onActivityCreated loads the
 * questions, so the lists are filled only after the first bottom sheet setup.
 */
class TestExamFragment : Fragment(), View.OnClickListener, BottomModalExamAdapter.OnNumberClickListener {
    /**
     * Built once when the fragment is constructed, from the application context, so it does not
     * depend on the fragment being attached.
     */
    private val prefConfig = PrefConfig(MainApplication.appContext)
    /**
     * Holds the container passed to onCreateView; initEndDialog uses it only as the layout parent
     * when inflating, without attaching to it.
     */
    private lateinit var viewGroup1: ViewGroup

    /**
     * Holds the retry dialog currently shown, so a new retry, or destroying the view, can dismiss
     * it first.
     */
    private var dialog: DialogInterface? = null

    /**
     * Parsed question list; its size sets the size of every per-question list, and newQuestionFrag
     * and setQuestionFrag assert it is non-null.
     */
    private var qaData: ArrayList<ExamQuestion>? = null
    /**
     * ansList, timeList, skipList and reviewList all have one entry per question and are indexed
     * by position. ansList holds "0" until the page reports an option; the others hold numeric
     * strings, with "0" and "1" used as flags for skip and review.
     */
    private val ansList : MutableList<String> = mutableListOf()
    private val timeList : MutableList<String> = mutableListOf()
    /**
     * Holds each question's q1 value in question order; it is sent with the submission and used to
     * identify the question in an issue report.
     */
    private val qaList : MutableList<String> = mutableListOf()
    /**
     * Labels "1" to n for the navigation grid, built alongside the other lists.
     */
    private val numberList : MutableList<String> = mutableListOf()
    private val skipList : MutableList<String> = mutableListOf()
    private val reviewList : MutableList<String> = mutableListOf()

    private lateinit var bottomSheetBehavior : BottomSheetBehavior<View>
    private lateinit var endDialog : BottomSheetDialog

    /**
     * Index of the question on screen; every list access and every time charge uses it.
     */
    private var position = 0
    private var timeTaken = 0
    /**
     * startTime marks the start of the interval not yet charged to a question. Each charge adds
     * endTime - startTime to timeList[position], then moves startTime to endTime so no interval is
     * counted twice.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Set to 1 between onPause and onResume; completeTest checks it before navigating.
     */
    private var pause = 0
    /**
     * Set to 1 when a submission succeeds while paused; onResume then does the deferred
     * navigation.
     */
    private var navigate = 0

    private lateinit var navController : NavController

    private lateinit var receiver: BroadcastReceiver


    /**
     * A single dialog instance reused for every report from this fragment.
     */
    private val reportFragment = ReportExamIssueDialogFragment.newInstance()

    /**
     * Moves to the previous question. It first charges the elapsed time to the question being left
     * and marks it skipped if it has neither an answer nor a review flag. At the first question it
     * only hides the back button.
     */
    private fun backFragClick() {
        if (position == 0) {
            view?.findViewById<FloatingActionButton>(R.id.backFrag)?.hide()
        } else {
            updateProgressbar()
            view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
            endTime = SystemClock.elapsedRealtime()
            timeTaken = roundTime(endTime-startTime).toInt()
            timeList[position] = (Integer.parseInt(timeList[position])+timeTaken).toString()
            timeTaken = 0
            if (ansList[position] == "0" && reviewList[position] == "0") {
                skipList[position] = "1"
            }
            position--
            startTime = endTime
            newQuestionFrag()
        }
    }

    /**
     * Marks the current question skipped under the same rule as navigation, rebuilds the grid and
     * counters so they show the latest lists, then toggles the sheet between expanded and
     * collapsed.
     */
    private fun bottomModalFragClick() {
        updateProgressbar()
        if (ansList[position] == "0" && reviewList[position] == "0") {
            skipList[position] = "1"
        }
        initBottomModal()
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Confirm path from the end dialog. It charges the time for the current question, stores the
     * answer and time lists in their toString form, such as "[2, 0, 1]", then submits.
     */
    private fun bottomModelEndExam() {
        endDialog.dismiss()
        endTime = SystemClock.elapsedRealtime()
        timeTaken = roundTime(endTime-startTime).toInt()
        timeList[position] = (Integer.parseInt(timeList[position])+timeTaken).toString()
        timeTaken = 0
        startTime = endTime
        prefConfig.writeTestExamAnswerList(ansList.toString())
        prefConfig.writeTestExamTimeTakenList(timeList.toString())
        completeTest()
    }

    /**
     * Starts the countdown service, using startForegroundService on Android O and later as that
     * API level requires, then registers a non-exported receiver for the countdown action. Each
     * broadcast is handed to updateToolbarTimer.
     */
    private fun broadCastTimer() {
        val intent = Intent(view?.context, CountDownBroadcastService::class.java)
        if (view?.context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                view?.context?.startForegroundService(intent)
            } else {
                view?.context?.startService(intent)
            }
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updateToolbarTimer(intent)
            }
        }
        val filter = IntentFilter("com.example.scoreexamss.countdown_br")
        view?.context?.let { ContextCompat.registerReceiver(it, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED) }
    }

    /**
     * Submits the user, unique id and exam id from preferences together with the question, answer
     * and time lists. A retry from showRetry calls this again with the lists as they stand then.
     */
    private fun completeTest() {
        view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
        val retrofit= ApiClient.getApiClientTestExamSubmission().create(Api::class.java)
        val completeTest = CompleteDemoExam(prefConfig.readUser(), prefConfig.readUnique_id(), prefConfig.readTestExamId(), qaList, ansList, timeList)
        retrofit.user_exam_submission(completeTest).enqueue(object : Callback<CompleteDemoExam> {
            override fun onResponse(call: Call<CompleteDemoExam>, response: Response<CompleteDemoExam>) {
                view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE
                if (response.isSuccessful) {
                    // Elvis binds tighter than equality, so this compares the body's result with
                    // an empty string. Only that case moves on, either navigating now or, while
                    // paused, setting navigate for onResume. Any other result only hides the
                    // spinner.
                    if (response.body()?.getResult() ?: null == "") {
                        if (pause == 0) {
                            nextActivity()
                        } else {
                            navigate = 1
                        }
                    }
                } else {
                    // On an HTTP error the raw error body text is shown in a toast, and no retry
                    // dialog appears.
                    val jsonObj = response.errorBody()?.string()
                    prefConfig.displayToast("Error : $jsonObj")
                }
            }

            // Network or conversion failures show a toast and offer the retry dialog.
            override fun onFailure(call: Call<CompleteDemoExam>, t: Throwable) {
                prefConfig.displayToast("Something went wrong. Try again after sometime.")
                view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE
                showRetry()
            }
        })
    }

    /**
     * Collapses the question sheet so the confirmation dialog is the only panel open.
     */
    private fun endTestExam() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        endDialog.show()
    }

    /**
     * Rebuilds the five-column number grid with a new adapter over the live lists, then fills the
     * four counters. Not-attempted is the list size minus the attempted count.
     */
    private fun initBottomModal() {
        view?.findViewById<RecyclerView>(R.id.bottom_sheet_exam_recyclerView)?.layoutManager = GridLayoutManager(view?.context, 5)
        view?.findViewById<RecyclerView>(R.id.bottom_sheet_exam_recyclerView)?.setHasFixedSize(true)
        view?.findViewById<RecyclerView>(R.id.bottom_sheet_exam_recyclerView)?.adapter = BottomModalExamAdapter(numberList, requireContext(), ansList, skipList, reviewList, this)
        val attempted = calculateAttempted(ansList)
        val skipped = calculateSkipped(skipList)
        val review = calculateReview(reviewList)
        val notAttempted = ansList.size - attempted
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_attempt_txt)?.text = attempted.toString()
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_skip_txt)?.text = skipped.toString()
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_review_txt)?.text = review.toString()
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_not_attempted_txt)?.text = notAttempted.toString()
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_textView)?.text = prefConfig.readTestExamName()
    }

    /**
     * Builds the confirmation sheet once. Resume only dismisses it, and submit goes through
     * bottomModelEndExam; both clicks reach onClick.
     */
    private fun initEndDialog() {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.fragment_test_end_dialog, viewGroup1, false)
        endDialog = BottomSheetDialog(requireContext())
        endDialog.setContentView(view)
        endDialog.findViewById<Button>(R.id.test_exam_resume_bn)?.setOnClickListener(this)
        endDialog.findViewById<Button>(R.id.test_exam_submit_bn)?.setOnClickListener(this)
    }

    /**
     * Needs the view to exist, since webSettings is asserted non-null. The bridge is exposed to
     * page script as "Option". The lists must be filled before setQuestionFrag, because the
     * page-finished callback reads them.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initialise() {
        val sharedPreferenceData = prefConfig.readTestQuestionArray()
        qaData = fromJson<ArrayList<ExamQuestion>>(sharedPreferenceData)
        val webSettings = view?.findViewById<ScoreMathJaxView>(R.id.mathjaxFrag)?.settings
        webSettings!!.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        view?.findViewById<ScoreMathJaxView>(R.id.mathjaxFrag)?.addJavascriptInterface(JavaScriptInterface(), "Option")
        setAnswerAndTimeTakenList()
        setQuestionList()
        setQuestionFrag()
    }

    /**
     * Page script calls these methods. WebView runs such calls on a background thread rather than
     * the main thread.
     */
    inner class JavaScriptInterface {
        @JavascriptInterface
        fun openReport() {
            // Lets the page open the issue report for the current question.
            reportIssue()
        }
        @JavascriptInterface
        fun updateOptionSelected(option : String) {
            // Stores the option string the page reports for the current question and clears its
            // skip flag, so answering a question that was skipped earlier un-skips it.
            ansList[position] = option
            skipList[position] = "0"
        }
    }

    /**
     * Redraws the screen for the new position. It sets the review tint from the flag, hides next
     * on the last question and back on the first, pushes fields q2 to q6 as text and options, and
     * shows a fifth option only when q7 is non-empty. It also restores the radio selection from
     * ansList.
     */
    @SuppressLint("")
    private fun newQuestionFrag() {
        if (reviewList[position] == "1") {
            ImageViewCompat.setImageTintList(view?.findViewById(R.id.test_exam_qn_review)!!, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.yellow)))
        } else {
            ImageViewCompat.setImageTintList(view?.findViewById(R.id.test_exam_qn_review)!!, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)))
        }
        val webView = view?.findViewById<ScoreMathJaxView>(R.id.mathjaxFrag)
        val qaSize = qaData?.size!!
        if (position == qaSize - 1) {
            view?.findViewById<FloatingActionButton>(R.id.nextFrag)?.hide()
        } else {
            view?.findViewById<FloatingActionButton>(R.id.nextFrag)?.show()
        }
        if (position == 0) {
            view?.findViewById<FloatingActionButton>(R.id.backFrag)?.hide()
        } else {
            view?.findViewById<FloatingActionButton>(R.id.backFrag)?.show()
        }
        webView!!.setQuestionLabel("Question ${position + 1}" + """$qaSize""")
        webView.setQuestionDescription(qaData?.get(position)?.q2)
        webView.setOption1(qaData?.get(position)?.q3)
        webView.setOption2(qaData?.get(position)?.q4)
        webView.setOption3(qaData?.get(position)?.q5)
        webView.setOption4(qaData?.get(position)?.q6)
        if (!TextUtils.isEmpty(qaData?.get(position)?.q7)) {
            webView.setOption5(qaData?.get(position)?.q7)
        } else {
            webView.hideOption5()
        }
        webView.RadioButtonSelected(ansList[position])
        view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE
    }

    /**
     * Clears the stored next-fragment flag, then navigates to the result screen. safeNavigate is
     * the project's extension and guards the navigation call.
     */
    private fun nextActivity() {
        if (navController.currentDestination?.label.toString() == "ReportIssueDialogFragment") {
            val fragment = ReportExamIssueDialogFragment()
            fragment.dialog?.dismiss()
        }
        prefConfig.writeNavFragNext("0")
        navController.safeNavigate(TestExamFragmentDirections.actionTestExamFragmentToExamResultFragment())
    }

    /**
     * Moves to the next question; it mirrors backFragClick, and on the last question it only hides
     * the next button.
     */
    private fun nextFragClick() {
        if (position+1 == ansList.size) {
            view?.findViewById<FloatingActionButton>(R.id.nextFrag)?.hide()
        } else {
            updateProgressbar()
            view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
            endTime = SystemClock.elapsedRealtime()
            timeTaken = roundTime(endTime-startTime).toInt()
            timeList[position] = (Integer.parseInt(timeList[position])+timeTaken).toString()
            timeTaken = 0
            if (ansList[position] == "0" && reviewList[position] == "0") {
                skipList[position] = "1"
            }
            position++
            startTime = endTime
            newQuestionFrag()
        }
    }

    /**
     * The parameter shadows the position field, so this.position is used to charge elapsed time to
     * the question being left before the jump. Unlike the arrow buttons, this path does not set
     * the skip flag.
     */
    override fun onNumberClick(position: Int) {
        view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
        endTime = SystemClock.elapsedRealtime()
        timeTaken = roundTime(endTime-startTime).toInt()
        timeList[this.position] = (Integer.parseInt(timeList[this.position])+timeTaken).toString()
        timeTaken = 0
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        this.position = position
        startTime = endTime
        newQuestionFrag()
    }

    /**
     * Stores the current question's q1 for the report dialog to read, then shows the dialog under
     * the child fragment manager.
     */
    private fun reportIssue() {
        prefConfig.writeCurrentQuestionNumber(qaList[position])
        reportFragment.show(childFragmentManager, "ReportFragment")
    }

    /**
     * Toggles the review flag and tints the icon yellow when it is set and white when it is
     * cleared; newQuestionFrag uses the same colours when restoring a question.
     */
    private fun reviewLater() {
        if (reviewList[position] == "1") {
            ImageViewCompat.setImageTintList(view?.findViewById(R.id.test_exam_qn_review)!!, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)))
            reviewList[position] = "0"
        } else {
            ImageViewCompat.setImageTintList(
                view?.findViewById(R.id.test_exam_qn_review)!!, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.yellow)))
            reviewList[position] = "1"
        }
    }

    /**
     * Sizes every per-question list to the question count. For three questions the answer, time,
     * skip and review lists each become ["0","0","0"] and the number list becomes ["1","2","3"].
     */
    private fun setAnswerAndTimeTakenList() {
        qaData!!.let {
            for (qn in 0 until it.size) {
                ansList.add(qn, "0")
                timeList.add(qn, "0")
                skipList.add(qn, "0")
                reviewList.add(qn, "0")
                numberList.add(qn, (qn+1).toString())
            }
        }
    }

    /**
     * Installs a WebViewClient that, once a page finishes loading, queues MathJax typesetting and
     * fills in the question at the current position. Later questions are drawn by newQuestionFrag
     * without reloading the page. Back is hidden because the exam starts at position 0.
     */
    private fun setQuestionFrag() {
        val webView = view?.findViewById<ScoreMathJaxView>(R.id.mathjaxFrag)
        val qaSize = qaData?.size!!
        view?.findViewById<FloatingActionButton>(R.id.backFrag)?.hide()
        if (webView != null) {
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(loadedView: WebView?, url: String?) {
                    loadedView?.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);")
                    webView.setQuestionLabel("Question " + (position + 1) + "" + qaSize)
                    webView.setQuestionDescription(qaData?.get(position)?.q2)
                    webView.setOption1(qaData?.get(position)?.q3)
                    webView.setOption2(qaData?.get(position)?.q4)
                    webView.setOption3(qaData?.get(position)?.q5)
                    webView.setOption4(qaData?.get(position)?.q6)
                    if (!TextUtils.isEmpty(qaData?.get(position)?.q7)) {
                        webView.setOption5(qaData?.get(position)?.q7)
                    } else {
                        webView.hideOption5()
                    }
                    view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Collects q1 from each question in order and stores the list's string form in preferences.
     */
    private fun setQuestionList() {
        qaData?.let {
            for (qn in it.iterator()) {
                qaList.add(qn.q1)
            }
            prefConfig.writeTestQuestionList(qaList.toString())
        }
    }

    /**
     * Dismisses any earlier retry dialog, then shows a non-cancelable one whose title and message
     * depend on hasNetwork. Both versions offer Retry, which resubmits, and Exit, which casts the
     * host to StartActivity and calls exitApp.
     */
    private fun showRetry() {
        dialog?.dismiss()
        view?.context?.let { context ->
            val expiredDialog : AlertDialog
            if (hasNetwork()) {
                val expiredBuilder = AlertDialog.Builder(context)
                expiredBuilder.setTitle(resources.getText(R.string.something_went_wrong))
                expiredBuilder.setMessage(resources.getText(R.string.do_try_again))
                expiredBuilder.setPositiveButton(resources.getText(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    completeTest()
                }
                expiredBuilder.setNegativeButton(resources.getText(R.string.exit)) { dialog, _ ->
                    dialog.dismiss()
                    (activity as StartActivity).exitApp()
                }
                expiredBuilder.setCancelable(false)
                expiredDialog = expiredBuilder.show()
            } else {
                val expiredBuilder = AlertDialog.Builder(context)
                expiredBuilder.setTitle(resources.getText(R.string.no_internet))
                expiredBuilder.setMessage(resources.getText(R.string.failed_no_internet))
                expiredBuilder.setPositiveButton(resources.getText(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    completeTest()
                }
                expiredBuilder.setNegativeButton(resources.getText(R.string.exit)) { dialog, _ ->
                    dialog.dismiss()
                    (activity as StartActivity).exitApp()
                }
                expiredBuilder.setCancelable(false)
                expiredDialog = expiredBuilder.show()
            }
            // Kept so onDestroyView or the next retry can dismiss it.
            dialog = expiredDialog
        }
    }

    /**
     * Shows calculateProgress of ansList as both the bar value and a percent label, for example 75
     * and "75%".
     */
    private fun updateProgressbar(){
        val percent = calculateProgress(ansList)
        view?.findViewById<ProgressBar>(R.id.test_exam_qn_attended_progressBar)?.progress = percent
        val percentTxt = "$percent%"
        view?.findViewById<TextView>(R.id.test_exam_qn_attended_percent_txt)?.text = percentTxt
    }

    /**
     * The broadcast carries its text in the "exam_countdown" extra. Text containing "end" charges
     * the remaining interval and submits; any other text is shown in the toolbar as it is. Any
     * exception thrown here is caught and ignored.
     */
    private fun updateToolbarTimer(intent: Intent?) {
        try {
            intent?.extras?.getString("exam_countdown")?.let {
                if (it.contains("end")) {
                    endTime = SystemClock.elapsedRealtime()
                    timeTaken = roundTime(endTime-startTime).toInt()
                    timeList[position] = (Integer.parseInt(timeList[position])+timeTaken).toString()
                    timeTaken = 0
                    startTime = endTime
                    completeTest()
                } else {
                    view?.findViewById<TextView>(R.id.test_exam_toolbar_timer_txt)?.text = it
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs after onViewCreated, so initialise can find the WebView through view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialise()
    }

    /**
     * One dispatcher for the arrow buttons, the sheet controls, the review icon and the two
     * end-dialog buttons.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.backFrag -> {
                backFragClick()
            }
            R.id.bottomModelFrag -> {
                bottomModalFragClick()
            }
            R.id.nextFrag -> {
                nextFragClick()
            }
            R.id.bottom_sheet_exam_arrow_down_img -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            R.id.bottom_sheet_exam_end_exam_bn -> {
                endTestExam()
            }
            R.id.test_exam_qn_review -> {
                reviewLater()
            }
            R.id.test_exam_resume_bn -> {
                endDialog.dismiss()
            }
            R.id.test_exam_submit_bn -> {
                bottomModelEndExam()
            }
        }
    }

    /**
     * Blocks leaving the exam with Back: the first press expands the navigation sheet and shows a
     * toast, and a press while it is expanded collapses it. The callback is tied to this
     * fragment's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    prefConfig.displayToast("Finish the exam first")
                } else {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Asserts a non-null container and stores it for inflating the end dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewGroup1 = container!!
        return inflater.inflate(R.layout.fragment_test_exam, container, false)
    }

    /**
     * Stops the countdown service and dismisses any retry dialog before the view goes away.
     */
    override fun onDestroyView() {
        val intent = Intent(view?.context, CountDownBroadcastService::class.java)
        if (view?.context != null) {
            view?.context?.stopService(intent)
        }
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Unregisters the timer receiver, marks the fragment paused, and stores the answer and time
     * lists so they persist while it is in the background.
     */
    override fun onPause() {
        super.onPause()
        view?.context?.unregisterReceiver(receiver)
        pause = 1
        prefConfig.writeTestExamAnswerList(ansList.toString())
        prefConfig.writeTestExamTimeTakenList(timeList.toString())
    }

    /**
     * Re-registers the receiver and clears the pause flag. A submission that succeeded while
     * paused navigates now and clears the time-over flag. Otherwise, if the stored time-over flag
     * is "YES", the time left over is charged to the current question and the exam is submitted.
     */
    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("com.example.scoreexamss.countdown_br")
        view?.context?.let { ContextCompat.registerReceiver(it, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED) }
        pause = 0
        val countDownBroadCast = prefConfig.readExamTimeOverBroadCast()
        if (navigate == 1) {
            prefConfig.writeExamTimeOverBroadCast("")
            nextActivity()
        } else if (countDownBroadCast == "YES") {
            endTime = SystemClock.elapsedRealtime()
            // The charge is the exam's total from preferences minus everything already recorded,
            // so the recorded times add up to that total.
            timeTaken = leftTime(timeList, Integer.parseInt(prefConfig.readTestExamSeconds()))
            timeList[position] = (Integer.parseInt(timeList[position])+timeTaken).toString()
            timeTaken = 0
            startTime = endTime
            completeTest()
        }
    }

    /**
     * Order matters here: the sheet behaviour must exist before the back callback or clicks use
     * it, the receiver must exist before onPause unregisters it, and the end dialog must exist
     * before submit. startTime set here begins the first question's interval.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById<View>(R.id.bottom_sheet_exam_layout))
        startTime = SystemClock.elapsedRealtime()
        view.findViewById<ConstraintLayout>(R.id.test_exam_timer_main)?.visibility = View.VISIBLE
        broadCastTimer()
        initBottomModal()
        initEndDialog()
        view.findViewById<FloatingActionButton>(R.id.nextFrag)?.setOnClickListener(this)
        view.findViewById<FloatingActionButton>(R.id.backFrag)?.setOnClickListener(this)
        view.findViewById<FloatingActionButton>(R.id.bottomModelFrag)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.bottom_sheet_exam_end_exam_bn)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.test_exam_qn_review)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.bottom_sheet_exam_arrow_down_img)?.setOnClickListener(this)
        // Clears the stored time-over flag, so onResume submits only if it is set again during
        // this exam.
        prefConfig.writeExamTimeOverBroadCast("")
    }

    companion object {
        fun newInstance() = TestExamFragment()

        // Parses a Gson JSON string into the requested reified type
        inline fun <reified T> fromJson(json: String): T {
            // The anonymous TypeToken subclass keeps the reified generic argument, so Gson builds,
            // for example, an ArrayList of ExamQuestion rather than a raw list.
            return Gson().fromJson(json, object : TypeToken<T>() {}.type)
        }

        fun roundTime(time: Long) : Int{
            return ("".format(time.toFloat() / 10000).toDouble() * 10).toInt()
        }

        /**
         * Counts entries that are not the empty string; initBottomModal uses the count to fill the
         * attempted and not-attempted counters.
         */
        fun calculateAttempted(attemptedArray: List<String>) : Int {
            val size = attemptedArray.size
            var attempted = 0
            if (size > 0) {
                for (i in 0 until size) {
                    if (attemptedArray[i] != "") attempted += 1
                }
            }
            return attempted
        }

        /**
         * Counts the skip-list entries that are not the empty string, using the same rule as
         * calculateAttempted.
         */
        fun calculateSkipped(skippedArray: List<String>) : Int {
            val size = skippedArray.size
            var skipped = 0
            if (size > 0) {
                for (i in 0 until size) {
                    if (skippedArray[i] != "") skipped += 1
                }
            }
            return skipped
        }

        /**
         * Counts the review-list entries that are not the empty string, using the same rule.
         */
        fun calculateReview(reviewArray: List<String>) : Int {
            val size = reviewArray.size
            var review = 0
            if (size > 0) {
                for (i in 0 until size) {
                    if (reviewArray[i] != "") review += 1
                }
            }
            return review
        }

        /**
         * Returns the share of non-empty entries as a whole percent, truncated toward zero; for
         * four entries with three non-empty, 3*100/4 gives 75. An empty list gives 0/0, which is
         * NaN as a float and converts to 0.
         */
        fun calculateProgress(answerArray: List<String>) : Int {
            val size = answerArray.size
            var attempted = 0F
            if (size > 0) {
                for (i in 0 until size) {
                    if (answerArray[i] != "") attempted += 1F
                }
            }
            return (attempted*100/answerArray.size).toInt()
        }

        // Subtracts every recorded time from the given total
        fun leftTime(timeArray: List<String>, leftTime: Int) : Int{
            // For example, a total of 600 with times ["120","80","0"] returns 400. A non-numeric
            // entry makes parseInt throw, and the result can be negative if the recorded times
            // exceed the total.
            val size = timeArray.size
            var time = leftTime
            if (size > 0) {
                for (i in 0 until size) {
                    time -= (Integer.parseInt(timeArray[i]))
                }
            }
            return time
        }

        /**
         * Reverses the toString form used for stored lists: "[2, 0, 1]" becomes ["2","0","1"].
         * Removing every space also removes spaces inside values, and "[]" gives a single
         * empty-string element.
         */
        fun stringToMutableList(str: String) : MutableList<String> {
            return str.replace("[", "").replace(" ", "").replace("]", "")
                .split(',').toMutableList()
        }
    }
}
