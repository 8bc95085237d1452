/*
 * Runs a timed live exam one question at a time. It loads the question list saved in preferences,
 * renders each question and its options in a MathJax WebView, and records each question's answer,
 * elapsed time, skip flag and review flag in parallel string lists indexed by position. A
 * per-question CountDownTimer restarts on every question change, drives the toolbar countdown and,
 * when it expires, books the time and either moves on or submits. Navigation buttons, the
 * bottom-sheet question grid and the end dialog all route through onClick. Submission posts the
 * lists through Retrofit, then navigates to a success or result screen. Setup depends on lifecycle
 * order: onCreateView keeps the container, onViewCreated starts the countdown service and builds
 * the sheets, and onActivityCreated loads the questions.
 */
package com.teldenix.thinkspace.fragments.navigation.liveexam.examv2

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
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
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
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
import com.teldenix.thinkspace.adapter.BottomModalExamAdapter
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.fragments.dialog.ReportExamIssueDialogFragment
import com.teldenix.thinkspace.model.attendexam.AttendExam
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.services.CountDownBroadcastServiceV2
import com.teldenix.thinkspace.utils.CoRoutines
import com.teldenix.thinkspace.utils.clearHtmlR
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.safePopBackStack
import com.teldenix.thinkspace.utils.snackBar
import com.teldenix.thinkspace.view.ScoreMathJaxView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles clicks for every button it owns and the adapter's number callback. Clicks, the timer,
 * lifecycle callbacks and the page script all read and write the mutable state declared below.
 */
class LiveExamV2Fragment : Fragment(), View.OnClickListener,
    BottomModalExamAdapter.OnNumberClickListener {
    /**
     * Registered for COUNTDOWN_BR in broadCastTimer and again in onResume, and unregistered in
     * onPause.
     */
    private var receiver: BroadcastReceiver? = null
    private lateinit var viewModel: LiveExamV2ViewModel

    /**
     * Parsed from preferences in initialise and null until then. Every method that dereferences it
     * with !! assumes initialise has already run.
     */
    private var qaData: List<AttendExam.Question>? = null
    /**
     * Selected option per question. "0" means nothing is chosen; any other value is what the page
     * script passed to updateOptionSelected. It has the same size and indexing as timeList,
     * skipList, reviewList and numberList, all filled by setAnswerAndTimeTakenList.
     */
    private var ansList: MutableList<String> = ArrayList<String>()
    /**
     * Question ids (q1) in question order, sent with the submission next to ansList and timeList.
     */
    private var qaList: MutableList<String> = ArrayList<String>()
    /**
     * Time booked per question as decimal strings. An entry grows each time the user leaves that
     * question or its timer ends.
     */
    private var timeList: MutableList<String> = ArrayList<String>()
    /**
     * One-based labels shown in the bottom-sheet grid.
     */
    private var numberList: MutableList<String> = ArrayList<String>()
    /**
     * "1" when a question was left with no answer and no review flag. It is reset to "0" when an
     * option is picked.
     */
    private var skipList: MutableList<String> = ArrayList<String>()
    /**
     * "1" while a question is flagged through reviewLater, otherwise "0".
     */
    private var reviewList: MutableList<String> = ArrayList<String>()

    /**
     * SystemClock.elapsedRealtime milliseconds. After each booking startTime moves up to endTime,
     * so no span is counted twice.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * 1 between onPause and onResume. The submission callback checks it so it does not navigate
     * while the fragment is not resumed.
     */
    private var pause = 0
    /**
     * Scratch value, reset to 0 after every booking.
     */
    private var timeTaken = 0
    /**
     * Index of the shown question into qaData and every parallel list, kept within 0 until the
     * list size.
     */
    private var position = 0
    private var dialog: DialogInterface? = null
    /**
     * Set to 1 when a submission succeeds while paused; onResume then performs the deferred
     * navigation.
     */
    private var navigate = 0

    /**
     * Countdown for the current question. newTimer replaces it, and completeTest and onDestroyView
     * cancel it.
     */
    private var timer: CountDownTimer? = null

    /**
     * Kept so onDestroyView can cancel a submission that is still in flight.
     */
    private var call: Call<AttendExam.SubmitLiveResult>? = null

    //ui elements
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Confirmation sheet built once in initEndDialog; its resume and submit buttons report to
     * onClick.
     */
    private lateinit var endDialog: BottomSheetDialog
    private lateinit var navController: NavController
    /**
     * Container handed to onCreateView, used as the layout parent when the end dialog is inflated.
     */
    private lateinit var viewGroup: ViewGroup

    //local instances
    private val prefConfig: PrefConfig = PrefConfig(MainApplication.appContext)
    /**
     * A single instance, shown again each time the page script asks for a report.
     */
    private val reportFragment = ReportExamIssueDialogFragment.newInstance()


    /**
     * At this point the question lists are still empty, so the first initBottomModal shows zero
     * counts until the grid is rebuilt by bottomModalFragClick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        // Starts timing the first question. The span is booked against position 0 when the user
        // first leaves it.
        startTime = SystemClock.elapsedRealtime()

        bottomSheetBehavior =
            BottomSheetBehavior.from<View>(view.findViewById(R.id.bottom_sheet_exam_layout))
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        broadCastTimer()
        initBottomModal()
        initEndDialog()

        view.findViewById<FloatingActionButton>(R.id.nextFrag)?.setOnClickListener(this)
        view.findViewById<FloatingActionButton>(R.id.backFrag)?.visibility = View.GONE
        view.findViewById<FloatingActionButton>(R.id.bottomModelFrag)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.bottom_sheet_exam_end_exam_bn)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.live_exam_qn_review_v2)?.setOnClickListener(this)

        // Clears the time-over flag so a stale value cannot make onResume submit.
        prefConfig.writeExamTimeOverBroadCast("")

    }

    /**
     * The container!! throws if the fragment is added without a container; initEndDialog needs
     * that container later.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewGroup = container!!

        viewModel = ViewModelProvider(this).get(LiveExamV2ViewModel::class.java)

        return inflater.inflate(R.layout.live_exam_v2_fragment, container, false)
    }

    /**
     * initialise runs after onViewCreated, so requireView() and the views it looks up already
     * exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialise()
    }

    override fun onNumberClick(number: Int) {
    }

    /**
     * The sheet is expanded, the receiver detached and the answers and times saved using Kotlin
     * list formatting; for example, ["0","2","0"] is stored as "[0, 2, 0]".
     */
    override fun onPause() {
        super.onPause()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (receiver != null) {
            view?.context?.unregisterReceiver(receiver)
        }
        pause = 1
        prefConfig.writeAttendLiveAnswerList(ansList.toString())
        prefConfig.writeAttendLiveTimeTakenList(timeList.toString())
    }

    /**
     * Handles two resume paths: navigation deferred by a submission that succeeded while paused,
     * or the time-over flag that the timer writes on the last question.
     */
    override fun onResume() {
        super.onResume()
        if (receiver != null) {
            val intentFilter = IntentFilter("com.example.scoreexamss.countdown_br")
            view?.context?.registerReceiver(receiver, intentFilter)
        }
        pause = 0

        val overBroadCast = prefConfig.readExamTimeOverBroadCast()
        if (Integer.valueOf(navigate) == 1) {
            prefConfig.writeExamTimeOverBroadCast("")
            nextActivity()
        } else if (overBroadCast == "YES") {
            // exam time ran out while paused: book the remaining seconds on the current
            // question and submit when it is the last one
            endTime = SystemClock.elapsedRealtime()
            val remainingSeconds = prefConfig.readAttendLiveSeconds()
            val remainingSecondsInt = Integer.parseInt(remainingSeconds)
            // Example: if readAttendLiveSeconds gives "300" and timeList is ["60","90","0"],
            // leftTime returns 300 - 150 = 150, and that is added to the current question's entry.
            timeTaken = leftTime(timeList, remainingSecondsInt)
            timeList[position] = (Integer.parseInt(timeList[position]) + timeTaken).toString()
            timeTaken = 0
            startTime = endTime

            // Without a network the exam is left without submitting, whichever question is shown.
            if (hasNetwork()) {
                if ((position + 1) == ansList.size) {
                    completeTest()
                }
            } else {
                view?.let { snackBar(it, "Check network connection") }
                prefConfig.displayToast("Was unable to complete the test.")
                navController.safePopBackStack()
            }
        }
    }

    /**
     * Exceptions from the teardown steps are swallowed so super.onDestroyView always runs.
     */
    override fun onDestroyView() {
        try {
            if (call != null) {
                call!!.cancel()
            }
            if (timer != null) {
                timer!!.cancel()
            }
            stopTimerService()
            dialog?.dismiss()
        } catch (ignored: Exception) {

        }
        super.onDestroyView()
    }


    /**
     * The callback is tied to this fragment's lifecycle. Back never leaves the exam: it expands
     * the sheet with a toast when the sheet is not expanded, and collapses it otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        prefConfig.displayToast("Finish the exam first")
                    } else {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })
    }

    /**
     * Order matters: qaData must be parsed before the list setup and setQuestionFrag, because both
     * dereference it. The interface is exposed to the page's script under the name "Option".
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initialise() {
        val strJson = prefConfig.readAttendLiveQuestionArray()
        val gson = Gson()
        val listType = object : TypeToken<List<AttendExam.Question>>() {}.type
        // Gson returns null for a null input string, which would make the !! in
        // setAnswerAndTimeTakenList throw.
        qaData = gson.fromJson(strJson, listType)
        val mathJaxWebView = requireView().findViewById<ScoreMathJaxView>(R.id.mathjaxFrag)
        val webSettings = mathJaxWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        mathJaxWebView.addJavascriptInterface(JavaScriptInterface(), "Option")
        setAnswerAndTimeTakenList()
        setQuestionList()
        setQuestionFrag()
    }

    /**
     * Handles the fragment's own buttons and the two end-dialog buttons wired in initEndDialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.nextFrag -> nextFragClick()
            R.id.backFrag -> backFragClick()
            R.id.live_exam_qn_review_v2 -> reviewLater()
            R.id.bottomModelFrag -> bottomModalFragClick()
            R.id.test_exam_resume_bn -> endDialog.dismiss()
            R.id.test_exam_submit_bn -> bottomModelEndExam()
            R.id.bottom_sheet_exam_end_exam_bn -> endTestExam()
        }
    }

    /**
     * Cancels the timer first so an expiry cannot fire during the upload. The call is stored so
     * onDestroyView can cancel it.
     */
    fun completeTest() {

        if (timer != null) {
            timer!!.cancel()
        }

        view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
        val api = ApiClient.getApiClientCompleteLive().create(Api::class.java)
        // The three lists are index-aligned, so entry i of qaList, ansList and timeList describe
        // the same question.
        val test = AttendExam.SubmitLivePostData(
            prefConfig.readUser(), prefConfig.readUnique_id(), qaList,
            ansList, timeList, prefConfig.readAttendLiveExamId()
        )
        call = api.submit_live_exam(test)


        call!!.enqueue(object : Callback<AttendExam.SubmitLiveResult> {
            override fun onResponse(
                call: Call<AttendExam.SubmitLiveResult>,
                response: Response<AttendExam.SubmitLiveResult>,
            ) {
                view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE
                if (response.isSuccessful) {

                    // Moves on only when the body's result matches the expected value. It
                    // navigates now if the fragment is resumed; otherwise it sets navigate for
                    // onResume. Any other successful result hides the progress bar and stays on
                    // the exam.
                    if (response.body()?.result == "") {
                        if (Integer.valueOf(pause) == 0) {
                            nextActivity()
                        } else {
                            navigate = 1
                        }
                    }
                } else {
                    // The raw error body is shown in a toast.
                    val response_body = response.errorBody()?.string()
                    prefConfig.displayToast("Error : $response_body")
                }
            }

            override fun onFailure(call: Call<AttendExam.SubmitLiveResult>, t: Throwable) {
                prefConfig.displayToast("Something went wrong")
                view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE
            }
        })
    }

    /**
     * Mirrors nextFragClick in the other direction. On the first question it only hides the back
     * button.
     */
    private fun backFragClick() {
        if (position == 0) {
            view?.findViewById<FloatingActionButton>(R.id.backFrag)?.hide()
        } else {
            updateProgressbar()
            view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
            endTime = SystemClock.elapsedRealtime()
            timeTaken = roundTime(endTime - startTime)
            timeList[position] = (Integer.parseInt(timeList[position]) + timeTaken).toString()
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
     * On the last question it only hides the next button. Otherwise it refreshes the progress
     * figure, books the elapsed time to the current question, marks it skipped if needed, then
     * advances and renders. updateToolbarTimer also calls it when a question's time runs out.
     */
    fun nextFragClick() {
        if ((position + 1) == ansList.size) {
            view?.findViewById<FloatingActionButton>(R.id.nextFrag)?.hide()
        } else {
            updateProgressbar()
            view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
            endTime = SystemClock.elapsedRealtime()
            timeTaken = roundTime(endTime - startTime)
            timeList[position] = (Integer.parseInt(timeList[position]) + timeTaken).toString()
            timeTaken = 0
            // A question counts as skipped only when it has no answer ("0") and is not flagged for
            // review.
            if (ansList[position] == "0" && reviewList[position] == "0") {
                skipList[position] = "1"
            }
            position++
            startTime = endTime
            newQuestionFrag()
        }
    }

    /**
     * Re-renders the current position in the already loaded page. It restores the review tint,
     * next-button visibility, option slots and the earlier chosen answer, then restarts the timer
     * from the question's q8.
     */
    @SuppressLint("")
    private fun newQuestionFrag() {
        val mathJaxWebView = requireView().findViewById<ScoreMathJaxView>(R.id.mathjaxFrag)
        val qaSize = qaData!!.size
        // change colour of review button based on position
        if (reviewList[position].equals("1")) {
            ImageViewCompat.setImageTintList(
                view?.findViewById(R.id.live_exam_qn_review_v2)!!,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.yellow))
            )
        } else {
            ImageViewCompat.setImageTintList(
                view?.findViewById(R.id.live_exam_qn_review_v2)!!,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
            )
        }

        // hide the next button on the last question
        if (position == (qaSize - 1)) {
            view?.findViewById<FloatingActionButton>(R.id.nextFrag)?.hide()
        } else {
            view?.findViewById<FloatingActionButton>(R.id.nextFrag)?.show()
        }
        view?.findViewById<FloatingActionButton>(R.id.backFrag)?.hide()

        mathJaxWebView.setQuestionLabel("Question " + (position + 1) + "" + qaSize)
        mathJaxWebView.setQuestionDescription(qaData?.get(position)?.q2?.let { clearHtmlR(it) })
        // TextUtils.isEmpty treats null as empty, so a missing option hides its slot instead of
        // showing blank text.
        if (!TextUtils.isEmpty(qaData?.get(position)?.q3)) {
            mathJaxWebView.setOption1(qaData?.get(position)?.q3?.let { clearHtmlR(it) })
        } else {
            mathJaxWebView.hideOption1()
        }
        if (!TextUtils.isEmpty(qaData?.get(position)?.q4)) {
            mathJaxWebView.setOption2(qaData?.get(position)?.q4?.let { clearHtmlR(it) })
        } else {
            mathJaxWebView.hideOption2()
        }
        if (!TextUtils.isEmpty(qaData?.get(position)?.q5)) {
            mathJaxWebView.setOption3(qaData?.get(position)?.q5?.let { clearHtmlR(it) })
        } else {
            mathJaxWebView.hideOption3()
        }
        if (!TextUtils.isEmpty(qaData?.get(position)?.q6)) {
            mathJaxWebView.setOption4(qaData?.get(position)?.q6?.let { clearHtmlR(it) })
        } else {
            mathJaxWebView.hideOption4()
        }
        if (!TextUtils.isEmpty(qaData?.get(position)?.q7)) {
            mathJaxWebView.setOption5(qaData?.get(position)?.q7?.let { clearHtmlR(it) })
        } else {
            mathJaxWebView.hideOption5()
        }

        //CHECK ANSWER SELECTED
        mathJaxWebView.RadioButtonSelected(ansList[position])

        view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE

        // Stores q8 in preferences; newTimer reads it back as this question's duration.
        prefConfig.writeQuestionTimeSec(qaData?.get(position)?.q8)
        newTimer()
    }

    /**
     * Marks the current question before rebuilding the grid, so its tile and the counts reflect
     * it. It then toggles the sheet.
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
     * Toggles the current question's review flag and keeps the icon tint in step (yellow when
     * flagged, white when not).
     */
    private fun reviewLater() {
        if (reviewList[position].equals("1")) {
            ImageViewCompat.setImageTintList(
                view?.findViewById(R.id.live_exam_qn_review_v2)!!,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
            )
            reviewList[position] = "0"
        } else {
            ImageViewCompat.setImageTintList(
                view?.findViewById(R.id.live_exam_qn_review_v2)!!,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.yellow))
            )
            reviewList[position] = "1"
        }
    }

    /**
     * Only installs a WebViewClient. The first question's content and its timer are set in
     * onPageFinished, so nothing is shown or timed until the page has loaded.
     */
    private fun setQuestionFrag() {
        val mathJaxWebView = requireView().findViewById<ScoreMathJaxView>(R.id.mathjaxFrag)
        val qaSize = qaData!!.size
        view?.findViewById<FloatingActionButton>(R.id.backFrag)?.hide()
        mathJaxWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Queues a MathJax typeset pass so formulas in the page are rendered.
                view?.loadUrl("javascript:MathJax.Hub.Queue([\'Typeset\',MathJax.Hub]);")
                mathJaxWebView.setQuestionLabel("Question " + (position + 1) + "" + qaSize)
                mathJaxWebView.setQuestionDescription(qaData?.get(position)?.q2?.let { clearHtmlR(it) })

                if (!TextUtils.isEmpty(qaData?.get(position)?.q3)) {
                    mathJaxWebView.setOption1(qaData?.get(position)?.q3?.let { clearHtmlR(it) })
                } else {
                    mathJaxWebView.hideOption1()
                }
                if (!TextUtils.isEmpty(qaData?.get(position)?.q4)) {
                    mathJaxWebView.setOption2(qaData?.get(position)?.q4?.let { clearHtmlR(it) })
                } else {
                    mathJaxWebView.hideOption2()
                }
                if (!TextUtils.isEmpty(qaData?.get(position)?.q5)) {
                    mathJaxWebView.setOption3(qaData?.get(position)?.q5?.let { clearHtmlR(it) })
                } else {
                    mathJaxWebView.hideOption3()
                }
                if (!TextUtils.isEmpty(qaData?.get(position)?.q6)) {
                    mathJaxWebView.setOption4(qaData?.get(position)?.q6?.let { clearHtmlR(it) })
                } else {
                    mathJaxWebView.hideOption4()
                }
                if (!TextUtils.isEmpty(qaData?.get(position)?.q7)) {
                    mathJaxWebView.setOption5(qaData?.get(position)?.q7?.let { clearHtmlR(it) })
                } else {
                    mathJaxWebView.hideOption5()
                }

                this@LiveExamV2Fragment.view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE

                prefConfig.writeQuestionTimeSec(qaData?.get(position)?.q8)
                newTimer()
            }
        }
    }

    /**
     * Builds a 5-column grid. The adapter receives the live list instances, and the four counters
     * are recomputed on each call; for example, 10 questions with 4 counted as attempted gives 6
     * not attempted.
     */
    private fun initBottomModal() {
        val recyclerView =
            view?.findViewById<RecyclerView>(R.id.bottom_sheet_exam_recyclerView)
        recyclerView?.layoutManager = GridLayoutManager(view?.context, 5)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter =
            BottomModalExamAdapter(
                numberList,
                requireContext(),
                ansList,
                skipList,
                reviewList,
                this
            )
        val attemptedQuestions = calculateAttempted(ansList)
        val skippedQuestions = calculateSkipped(skipList)
        val reviewQuestions = calculateReview(reviewList)
        val notAttemptedQuestions = ansList.size - attemptedQuestions

        view?.findViewById<TextView>(R.id.bottom_sheet_exam_attempt_txt)?.text =
            attemptedQuestions.toString()
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_skip_txt)?.text =
            skippedQuestions.toString()
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_review_txt)?.text =
            reviewQuestions.toString()
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_not_attempted_txt)?.text =
            notAttemptedQuestions.toString()
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_textView)?.text =
            prefConfig.readTestExamName()
    }

    /**
     * Inflates with viewGroup for layout parameters without attaching, then routes both buttons to
     * onClick.
     */
    private fun initEndDialog() {
        val view: View = layoutInflater.inflate(R.layout.fragment_test_end_dialog, viewGroup, false)
        endDialog = BottomSheetDialog(requireContext())
        endDialog.setContentView(view)
        val resumeButton: Button? = endDialog.findViewById(R.id.test_exam_resume_bn)
        resumeButton?.setOnClickListener(this)
        val submitButton: Button? = endDialog.findViewById(R.id.test_exam_submit_bn)
        submitButton?.setOnClickListener(this)
    }

    /**
     * From Android O on, a service started from the app must use startForegroundService; older
     * versions use startService.
     */
    private fun broadCastTimer() {
        val intent = Intent(view?.context, CountDownBroadcastServiceV2::class.java)
        if (view?.context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireContext().startForegroundService(intent)
            } else {
                requireContext().startService(intent)
            }
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

            }
        }
        val intentFilter = IntentFilter("com.example.scoreexamss.countdown_br")
        view?.context?.registerReceiver(receiver, intentFilter)
    }

    /**
     * Cancels the previous countdown so only one runs. It falls back to 120 seconds when the
     * stored value is null or not a number; for example, "90" gives 90000 ms with a tick every
     * 1000 ms.
     */
    private fun newTimer() {

        timer?.cancel()
        var secondsRemaining: Long = 120
        val seconds = prefConfig.readQuestionTimeSec()
        if (seconds != null) {
            seconds.let {
                try {
                    println(it)
                    secondsRemaining = it.toLong()
                } catch (ignored: Exception) {

                }
            }
        }

        val newSeconds = secondsRemaining * 1000

        timer = object : CountDownTimer(newSeconds, 1000) {
            override fun onTick(Seconds: Long) {
                // Splits the remaining time; for example, 3725 seconds gives 1 hour, 2 minutes and
                // 5 seconds.
                val seconds = Seconds / 1000
                try {
                    val hours = seconds / 3600
                    val minutes = (seconds - hours * 3600) / 60
                    val countTime = "".format(
                        hours,
                        minutes,
                        (seconds - hours * 3600) - minutes * 60
                    )
                    // The tick is packed into an Intent but handed straight to updateToolbarTimer,
                    // not broadcast.
                    val timeLeftInMillisecondsIntent = Intent(COUNTDOWN_BR)
                    timeLeftInMillisecondsIntent.putExtra("exam_countdown", countTime)
                    updateToolbarTimer(timeLeftInMillisecondsIntent)
                } catch (e: Exception) {
                    println(e.message.toString())
                }
            }

            // The time-over flag is written only on the last question so onResume can submit if
            // the exam was paused. The "end" extra makes updateToolbarTimer book the time.
            override fun onFinish() {
                if ((position + 1) == ansList.size) {
                    prefConfig.writeExamTimeOverBroadCast("YES")
                }
                val timeLeftInMillisecondsIntent = Intent(COUNTDOWN_BR)
                timeLeftInMillisecondsIntent.putExtra("exam_countdown", "end")
                updateToolbarTimer(timeLeftInMillisecondsIntent)
            }
        }
        timer?.start()
    }

    /**
     * The body runs inside CoRoutines.main. A missing extra makes countdown!! throw, which the
     * catch below prints.
     */
    private fun updateToolbarTimer(intent: Intent) {
        CoRoutines.main {
            try {
                if (intent.extras != null) {
                    val countdown = intent.getStringExtra("exam_countdown")

                    // Any value without "end" goes to the toolbar. On "end" the elapsed time is
                    // booked, then the exam is submitted on the last question or advanced, and
                    // advancing restarts the timer through newQuestionFrag.
                    if (!countdown!!.contains("end")) {
                        view?.findViewById<TextView>(R.id.live_exam_toolbar_timer_txt_v2)
                            ?.text = countdown
                    } else {
                        endTime = SystemClock.elapsedRealtime()
                        timeTaken = roundTime(endTime - startTime)
                        timeList[position] =
                            (Integer.parseInt(timeList[position]) + timeTaken).toString()
                        timeTaken = 0
                        startTime = endTime
                        if (hasNetwork()) {

                            if ((position + 1) == ansList.size) {
                                completeTest()
                            } else {
                                // nextFragClick books again, but only the small span since
                                // startTime was just reset.
                                nextFragClick()
                            }
                        } else {
                            view?.let { snackBar(it, "Check network connection") }
                            prefConfig.displayToast("Was unable to complete the test.")
                            navController.popBackStack()
                        }

                    }


                }
            } catch (e: Exception) {
                println(e.message.toString())
            }
        }
    }

    /**
     * Stops the service started in broadCastTimer. It is skipped once the view's context is gone.
     */
    private fun stopTimerService() {
        if (view?.context != null) {
            val intent = Intent(view?.context, CountDownBroadcastServiceV2::class.java)
            requireContext().stopService(intent)
        }
    }

    /**
     * Collapses the question sheet and asks for confirmation before ending.
     */
    private fun endTestExam() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        endDialog.show()
    }

    /**
     * Submits from any position. The time and lists are saved to preferences first, so they
     * persist even when there is no network.
     */
    private fun bottomModelEndExam() {
        endDialog.dismiss()
        endTime = SystemClock.elapsedRealtime()
        timeTaken = roundTime(endTime - startTime)
        timeList[position] = (Integer.parseInt(timeList[position]) + timeTaken).toString()
        timeTaken = 0
        startTime = endTime
        prefConfig.writeAttendLiveAnswerList(ansList.toString())
        prefConfig.writeAttendLiveTimeTakenList(timeList.toString())

        if (hasNetwork()) {
            completeTest()
        } else {
            view?.let { snackBar(it, "Check network connection") }
            prefConfig.displayToast("Was unable to complete the test.")
            navController.popBackStack()
        }
    }

    /**
     * Resets the nav-next preference, parses the stored exam response and picks the success or
     * result destination from its show_result field.
     */
    private fun nextActivity() {
        val destination = navController.currentDestination?.label.toString()
        if (destination.equals("ReportIssueDialogFragment")) {
          ReportExamIssueDialogFragment().dialog?.dismiss()
        }
        prefConfig.writeNavFragNext("0")
        val examAttendResponseString = prefConfig.readTestExamResponse()
        val gson = Gson()
        val listType = object : TypeToken<AttendExam.AttendExamResult>() {}.type
        val examAttendResponse: AttendExam.AttendExamResult = gson.fromJson(examAttendResponseString, listType)
        val action: NavDirections =
            if ((examAttendResponse.show_result == "")) {
                LiveExamV2FragmentDirections.actionLiveExamV2FragmentToExamSuccessFragment()
            } else {
                LiveExamV2FragmentDirections.actionLiveExamV2FragmentToExamResultFragment()
            }
        navController.safeNavigate(action)
    }

    inner class JavaScriptInterface {
        @JavascriptInterface
        fun updateOptionSelected(option: String) {
            // Records the choice for the question currently shown and clears its skip flag.
            ansList[position] = option
            skipList[position] = "0"
        }

        @JavascriptInterface
        fun openReport() {
            reportIssue()
        }
    }

    private fun reportIssue() {
        reportFragment.show(childFragmentManager, "ReportFragment")
    }

    /**
     * Example: 3 questions give ansList, timeList, skipList and reviewList of ["0","0","0"] and
     * numberList ["1","2","3"]. It must run once, because a second call would append further
     * entries.
     */
    private fun setAnswerAndTimeTakenList() {
        val qaSize = qaData!!.size

        if (qaSize > 0) {
            for (i in 0 until qaSize) {
                ansList.add(i, "0") //Initialize List
                timeList.add(i, "0") //Initialize List
                skipList.add(i, "0") //Initialize List
                reviewList.add(i, "0") //Initialize List
                numberList.add(i, (i + 1).toString())
            }
        }
    }

    private fun setQuestionList() {
        if (qaData != null) {
            for (question in qaData!!) {
                // The cast throws if a question's q1 is null.
                qaList.add(question.q1 as String)
            }
            prefConfig.writeAttendLiveQuestionList(qaList.toString())
        }
    }

    /**
     * Shows the same percentage in the bar and in the text label.
     */
    private fun updateProgressbar() {
        val progress = calculateProgress(ansList)
        view?.findViewById<ProgressBar>(R.id.live_exam_qn_attended_progressBar_v2)
            ?.progress = progress
        view?.findViewById<TextView>(R.id.live_exam_qn_attended_percent_txt_v2)
            ?.text = "$progress%"
    }

    companion object {

        /**
         * Action put on the timer Intents that updateToolbarTimer receives.
         */
        private const val COUNTDOWN_BR: String = "com.example.scoreexamss.countdown_br"
        fun newInstance(): LiveExamV2Fragment {

            return LiveExamV2Fragment()
        }

        /**
         * Scales elapsed milliseconds by 10000, formats and parses the value back, then multiplies
         * by 10 and truncates to an Int for timeList.
         */
        fun roundTime(time: Long): Int {
            return String.format("", (time.toFloat() / 10000)).toDouble()
                .times(10).toInt()
        }

        /**
         * Subtracts every booked entry from tSeconds, with no clamping; for example, 100 with
         * ["40","70"] gives -10.
         */
        fun leftTime(timeArray: List<String>, tSeconds: Int): Int {
            var seconds = tSeconds
            val listSize = timeArray.size
            if (listSize > 0) {
                for (i in timeArray.indices) {
                    seconds -= Integer.parseInt(timeArray[i])
                }
            }
            return seconds
        }

        /**
         * Uses a Float counter so the division is not truncated early; for example, 3 counted of
         * 10 gives 30. An empty list gives 0f/0, which is NaN, and NaN.toInt() is 0.
         */
        fun calculateProgress(answerArray: List<String>): Int {
            val listSize = answerArray.size
            var counter = 0f
            if (listSize > 0) {
                for (i in answerArray.indices) {
                    if (answerArray[i] != "") {
                        counter++
                    }
                }
            }
            return (counter * 100 / answerArray.size).toInt()
        }

        /**
         * Counts the entries that differ from the compared constant, so the result lies between 0
         * and the list size. The size check only skips the loop.
         */
        fun calculateAttempted(attemptedArray: List<String>): Int {
            var attempted = 0
            val tQArray = attemptedArray.size
            if (tQArray > 0) {
                for (i in attemptedArray.indices) {
                    if (attemptedArray[i] != "") {
                        attempted++
                    }
                }
            }

            return attempted
        }

        /**
         * Same counting loop as calculateAttempted, applied to the skip list.
         */
        fun calculateSkipped(skippedArray: List<String>): Int {
            var attempted = 0
            val tQArray = skippedArray.size
            if (tQArray > 0) {
                for (i in skippedArray.indices) {
                    if (skippedArray[i] != "") {
                        attempted++
                    }
                }
            }

            return attempted
        }

        /**
         * Same counting loop as calculateAttempted, applied to the review list.
         */
        fun calculateReview(reviewArray: List<String>): Int {
            var attempted = 0
            val tQArray = reviewArray.size
            if (tQArray > 0) {
                for (i in reviewArray.indices) {
                    if (reviewArray[i] != "") {
                        attempted++
                    }
                }
            }

            return attempted
        }
    }

}
