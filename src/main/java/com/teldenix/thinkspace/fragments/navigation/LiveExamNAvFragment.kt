/*
 * Runs a timed live exam one question at a time in a MathJax web view. Answers, seconds spent,
 * skip flags and review flags are kept in parallel string lists indexed by `position`. Every move
 * (next, back, or a jump from the bottom-sheet grid) first closes the current question's timing
 * window, adding the elapsed time to `timeList` at the old position, and only then changes
 * `position` and redraws. Three paths lead to `completeTest`, which posts the answers and times to
 * the server: a countdown broadcast containing "end", the submit button in the end dialog, or a
 * time-over flag found on resume. `onViewCreated` must set up the sheet, receiver and dialog
 * before `onActivityCreated` fills the lists everything else indexes, and a response that arrives
 * while paused is held in `navigate` until `onResume`.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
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
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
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
import com.teldenix.thinkspace.services.CountDownBroadcastService
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.safePopBackStack
import com.teldenix.thinkspace.utils.snackBar
import com.teldenix.thinkspace.view.ScoreMathJaxView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveExamNAvFragment : Fragment(), View.OnClickListener, BottomModalExamAdapter.OnNumberClickListener {

    /**
     * Holds the container passed to `onCreateView`; it is used only as the layout parent when
     * `initEndDialog` inflates the end dialog.
     */
    private lateinit var viewGroup1: ViewGroup
    private lateinit var endDialog: BottomSheetDialog
    /**
     * Read by the back handler and by `onPause`; being lateinit, any access before `onViewCreated`
     * assigns it throws.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Created in `broadCastTimer`, then unregistered in `onPause` and registered again in
     * `onResume` with the same countdown action.
     */
    private lateinit var receiver: BroadcastReceiver
    private lateinit var navController: NavController


    /**
     * Zero-based index of the shown question into `qaData` and every parallel list; only
     * `nextFragClick`, `backFragClick` and `onNumberClick` change it.
     */
    private var position = 0
    /**
     * Start of the current question's timing window in `elapsedRealtime` milliseconds; each
     * transition sets it to `endTime` so no interval is counted twice.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var timeTaken = 0
    /**
     * 1 between `onPause` and `onResume`; the submit callback reads it to choose between
     * navigating now and setting `navigate`.
     */
    private var pause = 0
    /**
     * Set to 1 when a submission succeeds while paused, so `onResume` performs the navigation
     * instead.
     */
    private var navigate = 0
    private var qaData: List<AttendExam.Question>? = null
    /**
     * After `setAnswerAndTimeTakenList` these lists have one entry per question: `ansList` holds
     * "0" or the option string from the page, `timeList` holds accumulated seconds as text, and
     * `skipList`/`reviewList` hold "0" or "1" flags. `qaList` holds each question's q1 and
     * `numberList` holds the 1-based labels for the grid.
     */
    private val ansList = mutableListOf<String>()
    private val timeList = mutableListOf<String>()
    private val qaList = mutableListOf<String>()
    private val numberList = mutableListOf<String>()
    private val skipList = mutableListOf<String>()
    private val reviewList = mutableListOf<String>()

    private val prefConfig : PrefConfig = PrefConfig(MainApplication.appContext)
    /**
     * Kept so `onDestroyView` can cancel a submission still in flight.
     */
    private var call: Call<AttendExam.SubmitLiveResult>? = null
    /**
     * One dialog instance, reused by every `reportIssue` call.
     */
    private val reportFragment = ReportExamIssueDialogFragment.newInstance()
    private var dialog:DialogInterface? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, so back never leaves the exam while it is shown. The
        // first press expands the sheet and shows a toast; a press while it is expanded collapses
        // it.
        requireActivity().onBackPressedDispatcher.addCallback(this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.state  = BottomSheetBehavior.STATE_EXPANDED
                    prefConfig.displayToast("Finish the exam first")
                }
                else{
                    bottomSheetBehavior.state  = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {

        // Non-null asserted, so the fragment must be inflated into a parent container.
        viewGroup1 = container!!
        return inflater.inflate(R.layout.fragment_live_exam_nav, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        prefConfig.saveDeepLinkOpen(false)
        // Opens the timing window for question 0.
        startTime = SystemClock.elapsedRealtime()
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById(R.id.bottom_sheet_exam_layout))
        val bottomSheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)
        // Must run before `onPause`/`onResume`, since both use `receiver`, which is assigned here.
        broadCastTimer()
        // At this point the lists are still empty, because `initialise` runs later in
        // `onActivityCreated`; the grid only shows questions once `bottomModalFragClick` rebuilds
        // it.
        initBottomModal()
        // Builds the end dialog once; `endTestExam` and the dialog buttons rely on it existing.
        initEndDialog()
        // All five click targets route through `onClick` by view id.
        requireView().findViewById<FloatingActionButton>(R.id.nextFrag)?.setOnClickListener(this)
        requireView().findViewById<FloatingActionButton>(R.id.backFrag)?.setOnClickListener(this)
        requireView().findViewById<FloatingActionButton>(R.id.bottomModelFrag)?.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.bottom_sheet_exam_end_exam_bn)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.live_exam_qn_review)?.setOnClickListener(this)
        // Clears the time-over flag, so `onResume` only reacts to a "YES" written after this
        // point.
        prefConfig.writeExamTimeOverBroadCast("")
    }


    /**
     * Called by the grid adapter with the tapped index. It closes the old question's window
     * (elapsed milliseconds go through `roundTime` and are added to that question's `timeList`
     * entry), collapses the sheet and redraws the new question. Unlike next/back, it neither marks
     * skips nor refreshes the progress bar.
     */
    override fun onNumberClick(position: Int) {
        view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
        endTime = SystemClock.elapsedRealtime()
        timeTaken = roundTime(endTime - startTime)
        // Entries accumulate across visits: a question seen twice for 20 and 15 seconds ends at
        // "35".
        var tempInt7: Int = timeList.get(this.position).toInt()
        tempInt7 += timeTaken
        timeList.set(this.position, tempInt7.toString())
        timeTaken = 0
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        this.position = position
        // The new window starts exactly where the old one ended.
        startTime = endTime
        newQuestionFrag()
    }

    /**
     * Runs after `onViewCreated`, so `initialise` can use `requireView()` and fills the lists
     * before any navigation indexes them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialise()
    }

    /**
     * Saves the answer and time lists using Kotlin's list `toString`, e.g. `[0, B, 0]`, then marks
     * the fragment paused.
     */
    override fun onPause() {
        super.onPause()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        view?.context?.unregisterReceiver(receiver)
        pause = 1
        prefConfig.writeAttendLiveAnswerList(ansList.toString())
        prefConfig.writeAttendLiveTimeTakenList(timeList.toString())
    }

    /**
     * Re-registers the countdown receiver, then either completes a deferred navigation, or handles
     * a time-over reported while the fragment was away.
     */
    override fun onResume() {
        super.onResume()
        val intentCountDown = IntentFilter("com.example.scoreexamss.countdown_br")
        view?.context?.registerReceiver(receiver, intentCountDown)
        pause = 0
        val timeOverCheck = prefConfig.readExamTimeOverBroadCast()
        // A completed submission takes priority over the time-over check; the flag is cleared
        // before moving on.
        if (navigate == 1){
            prefConfig.writeExamTimeOverBroadCast("")
            nextActivity()
        }
        else if (timeOverCheck == "YES"){
            endTime = SystemClock.elapsedRealtime()
            val totalSeconds = prefConfig.readAttendLiveSeconds()
            timeTaken = leftTime(timeList,totalSeconds.toInt())
            var tempInt7 = timeList.get(position).toInt()
            tempInt7 += timeTaken
            timeList.set(position, tempInt7.toString())
            timeTaken = 0
            startTime = endTime
            if (hasNetwork()) { completeTest() } else {
                view?.snackBar("Check network connection")
                prefConfig.displayToast("Was unable to complete the test.")
                // Offline, the fragment leaves without submitting.
                safePopBackStack(navController)
            }
        }

    }

    /**
     * Order matters: `qaData` is decoded first, then the lists are sized to it, then the question
     * ids are stored, then the page client is attached. The interface is exposed to page scripts
     * under the name "Option".
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initialise() {

        val result = prefConfig.readAttendLiveQuestionArray()
        // `qaData` is later forced non-null with `!!`, so a stored string that decodes to null
        // fails in `setAnswerAndTimeTakenList`.
        qaData = fromJson<List<AttendExam.Question>>(result)
        val mathJax = requireView().findViewById<ScoreMathJaxView>(R.id.mathjaxFrag)
        val webSettings = mathJax.settings
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        mathJax.addJavascriptInterface(JavaScriptInterface(), "Option")
        setAnswerAndTimeTakenList()
        setQuestionList()
        setQuestionFrag()
    }


    /**
     * Redraws the page for `position`: the review icon is tinted yellow when flagged and white
     * otherwise, next is hidden on the last question and back on the first, q2 is written as the
     * question and q3–q6 as options. The saved answer is restored, and the spinner shown by the
     * caller is hidden.
     */
    @SuppressLint("")
    private fun newQuestionFrag() {
        val review = reviewList[position] == "1"
        ImageViewCompat.setImageTintList(requireView().findViewById<ImageView>(R.id.live_exam_qn_review), ColorStateList.valueOf(ContextCompat.getColor(requireContext(), if (review) R.color.yellow else R.color.white)))
        val mathJax: ScoreMathJaxView = requireView().findViewById(R.id.mathjaxFrag)
        val qaSize = qaData!!.size
        if (position == qaSize - 1) {
            requireView().findViewById<FloatingActionButton>(R.id.nextFrag).hide()
        } else {
            requireView().findViewById<FloatingActionButton>(R.id.nextFrag).show()
        }
        if (position == 0) {
            requireView().findViewById<FloatingActionButton>(R.id.backFrag).hide()
        } else {
            requireView().findViewById<FloatingActionButton>(R.id.backFrag).show()
        }
        mathJax.setQuestionLabel("Question " + (position + 1) + "" + qaSize)
        mathJax.setQuestionDescription(qaData?.get(position)?.q2)
        mathJax.setOption1(qaData?.get(position)?.q3)
        mathJax.setOption2(qaData?.get(position)?.q4)
        mathJax.setOption3(qaData?.get(position)?.q5)
        mathJax.setOption4(qaData?.get(position)?.q6)
        val option5 = qaData?.get(position)?.q7
        // `TextUtils.isEmpty` is true for both null and zero length, so the fifth option appears
        // only when q7 has text.
        if (!TextUtils.isEmpty(option5)) {
            mathJax.setOption5(option5)
        } else {
            mathJax.hideOption5()
        }
        mathJax.RadioButtonSelected(ansList[position])
        view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE

    }

    /**
     * Methods the page calls through the "Option" bridge.
     */
    inner class JavaScriptInterface() {

        @JavascriptInterface
        fun openReport() {
            reportIssue()
        }

        @JavascriptInterface
        fun updateOptionSelected(option: String) {
            // Records the chosen option and clears the skip flag, so a question answered after
            // being skipped no longer counts as skipped.
            ansList[position] = option
            skipList[position] = "0"
        }

    }

    /**
     * On the first question this only hides the back button. Otherwise it refreshes progress,
     * closes the timing window, marks a skip, moves back one and redraws.
     */
    private fun backFragClick() {
        if (position == 0) {
            requireView().findViewById<FloatingActionButton>(R.id.backFrag).hide()
        } else {
            updateProgressbar()
            view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
            endTime = SystemClock.elapsedRealtime()
            timeTaken = roundTime(endTime - startTime)
            var tempInt7: Int = timeList[position].toInt()
            tempInt7 += timeTaken
            timeList[position] = tempInt7.toString()
            timeTaken = 0
            // A question is marked skipped only if it is still unanswered ("0") and not flagged
            // for review; an answered question keeps its current flag.
            if (ansList[position] == "0" && reviewList[position] == "0") skipList[position] = "1"
            position--
            startTime = endTime
            newQuestionFrag()
        }
    }

    /**
     * Shows the shared dialog through the child fragment manager.
     */
    private fun reportIssue(){
        reportFragment.show(childFragmentManager, "ReportFragment")
    }

    /**
     * Bounded by `ansList.size`, which equals the question count. When `position + 1` equals that
     * size the current question is the last one, so only the next button is hidden.
     */
    private fun nextFragClick() {
        val tempInt6 = position + 1
        val qaSize = ansList.size
        if (tempInt6 == qaSize) {
            requireView().findViewById<FloatingActionButton>(R.id.nextFrag).hide()
        } else {
            updateProgressbar()
            view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
            endTime = SystemClock.elapsedRealtime()
            timeTaken = roundTime(endTime - startTime)
            var tempInt7: Int = timeList[position].toInt()
            tempInt7 += timeTaken
            timeList[position] = tempInt7.toString()
            timeTaken = 0
            if (ansList.get(position) == "0" && reviewList[position] == "0") skipList[position] = "1"
            position++
            startTime = endTime
            newQuestionFrag()
        }
    }

    /**
     * Toggles `reviewList[position]` between "0" and "1" and tints the icon to match;
     * `newQuestionFrag` reapplies the same tint on later visits.
     */
    private fun reviewLater() {
        val previousReviewed = reviewList[position]
        if (previousReviewed == "1") {
            ImageViewCompat.setImageTintList(requireView().findViewById<ImageView>(R.id.live_exam_qn_review), ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.white)
            ))
            reviewList[position] = "0"
        } else {
            ImageViewCompat.setImageTintList(requireView().findViewById<ImageView>(R.id.live_exam_qn_review), ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.yellow)
            ))
            reviewList[position] = "1"
        }
    }


    /**
     * Collapses the sheet and asks for confirmation: submit leads to `bottomModelEndExam`, resume
     * only dismisses.
     */
    private fun endTestExam()
    {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        endDialog.show()
    }

    /**
     * Applies the skip rule to the current question, then rebuilds the grid so it reflects the
     * latest lists, then toggles the sheet.
     */
    private fun bottomModalFragClick() //bottom sheet modal
    {
        updateProgressbar()
        if (ansList.get(position) == "0" && reviewList[position] == "0") skipList[position] =
            "1"
        initBottomModal()

        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

    }

    /**
     * Shows the percentage from `calculateProgress` on both the progress bar and its label.
     */
    private fun updateProgressbar()
    {
        val progress = calculateProgress(ansList)
        view?.findViewById<ProgressBar>(R.id.live_exam_qn_attended_progressBar)?.progress = progress
        view?.findViewById<TextView>(R.id.live_exam_qn_attended_percent_txt)?.text = "$progress%"
    }

    /**
     * Builds a new adapter over the live lists in a 5-column grid, and fills the attempted,
     * skipped, review and not-attempted counts plus the exam name.
     */
    private fun initBottomModal()
{
    view?.findViewById<RecyclerView>(R.id.bottom_sheet_exam_recyclerView)?.layoutManager = GridLayoutManager(view?.context, 5)
    view?.findViewById<RecyclerView>(R.id.bottom_sheet_exam_recyclerView)?.setHasFixedSize(true)
    view?.findViewById<RecyclerView>(R.id.bottom_sheet_exam_recyclerView)?.adapter =
        BottomModalExamAdapter(numberList,requireContext(), ansList,skipList,reviewList, this)
    val attemptedCount = calculateAttempted(ansList)
    val skippedCount = calculateSkipped(skipList)
    val reviewCount = calculateReview(reviewList)
    // With 10 questions and 4 attempted, 6 are shown as not attempted.
    val notAttemptedCount = ansList.size - attemptedCount
    view?.findViewById<TextView>(R.id.bottom_sheet_exam_attempt_txt)?.text = attemptedCount.toString()
    view?.findViewById<TextView>(R.id.bottom_sheet_exam_skip_txt)?.text = skippedCount.toString()
    view?.findViewById<TextView>(R.id.bottom_sheet_exam_review_txt)?.text = reviewCount.toString()
    view?.findViewById<TextView>(R.id.bottom_sheet_exam_not_attempted_txt)?.text = notAttemptedCount.toString()
    view?.findViewById<TextView>(R.id.bottom_sheet_exam_textView)?.text = prefConfig.readTestExamName()

}

    /**
     * Inflates with `viewGroup1` as layout parent but without attaching; both buttons route to
     * this fragment's `onClick`.
     */
    private fun initEndDialog()
{
    val view = layoutInflater.inflate(R.layout.fragment_test_end_dialog, viewGroup1, false)
    endDialog = BottomSheetDialog(requireContext())
    endDialog.setContentView(view)
    endDialog.findViewById<Button>(R.id.test_exam_resume_bn)?.setOnClickListener(this)
    endDialog.findViewById<Button>(R.id.test_exam_submit_bn)?.setOnClickListener(this)
}

    /**
     * Final submission from the dialog: closes the current timing window, persists both lists as
     * `onPause` does, then submits, or pops back when offline.
     */
    private fun bottomModelEndExam()
    {
        endDialog.dismiss()
        endTime = SystemClock.elapsedRealtime()
        timeTaken = roundTime(endTime - startTime)
        var tempInt7: Int = timeList[position].toInt()
        tempInt7 += timeTaken
        timeList[position] = tempInt7.toString()
        timeTaken = 0
        startTime = endTime
        prefConfig.writeAttendLiveAnswerList(ansList.toString())
        prefConfig.writeAttendLiveTimeTakenList(timeList.toString())
        if (hasNetwork()) { completeTest() } else {
            view?.snackBar("Check network connection")
            prefConfig.displayToast("Was unable to complete the test.")
            navController.popBackStack()
        }
    }
    /**
     * Runs once from `initialise`. It appends "0" to each state list per question and labels the
     * grid 1..n, so three questions give `numberList` ["1", "2", "3"].
     */
    private fun setAnswerAndTimeTakenList() {
        val qaSize = qaData!!.size
        for (i in 0 until qaSize) {
            ansList.add(i, "0")
            timeList.add(i, "0")
            skipList.add(i, "0")
            reviewList.add(i, "0")
            numberList.add(i, (i + 1).toString())
        }
    }

    /**
     * Defers drawing the first question until the page has finished loading; the client stays
     * attached, so each later page finish redraws whatever `position` holds then. Back starts
     * hidden because the exam opens on question 0.
     */
    private fun setQuestionFrag() {

        val mathJax: ScoreMathJaxView = requireView().findViewById(R.id.mathjaxFrag)
        val qaSize: Int = qaData!!.size
        view?.findViewById<FloatingActionButton>(R.id.backFrag)?.hide()
        mathJax.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
               // Queues MathJax typesetting on every page finish.
               view?.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);")
               mathJax.setQuestionLabel(("Question " + (position + 1) + "").toString() + qaSize)
               mathJax.setQuestionDescription(qaData?.get(position)?.q2)
               mathJax.setOption1(qaData?.get(position)?.q3)
               mathJax.setOption2(qaData?.get(position)?.q4)
               mathJax.setOption3(qaData?.get(position)?.q5)
               mathJax.setOption4(qaData?.get(position)?.q6)
               val option5 = qaData?.get(position)?.q7
               if (!TextUtils.isEmpty(option5)) {
                   mathJax.setOption5(option5)
               } else {
                   mathJax.hideOption5()
               }
                this@LiveExamNAvFragment.view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE

           }
        }
    }

    /**
     * Resets the nav flag, decodes the stored exam response, and picks the success or result
     * destination from its `show_result` value.
     */
    private fun nextActivity() {
        val current = navController.currentDestination
        if(current?.label.toString() == "ReportIssueDialogFragment")
        {
            val dialog = ReportExamIssueDialogFragment()
            dialog.dialog?.dismiss()
        }


        prefConfig.writeNavFragNext("0")
        val result = prefConfig.readTestExamResponse()
        val data: AttendExam.AttendExamResult =

                fromJson<AttendExam.AttendExamResult>(result)
        if (data.show_result == "") {
            safeNavigate(navController, LiveExamNAvFragmentDirections.actionLiveExamNAvFragmentToExamSuccessFragment())
        } else
            safeNavigate(navController, LiveExamNAvFragmentDirections.actionLiveExamNAvFragmentToExamResultFragment())
    }

    /**
     * Starts the countdown service (a foreground service on API 26 and above), creates a receiver
     * that forwards each broadcast to `updateToolbarTimer`, and registers it for the countdown
     * action.
     */
    private fun broadCastTimer() {
        val intentBr = Intent(view?.context, CountDownBroadcastService::class.java)
        if (view?.context != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                requireContext().startForegroundService(intentBr)
            } else {
                requireContext().startService(intentBr)
            }
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                updateToolbarTimer(intent)
            }
        }
        val intentCountDown = IntentFilter("com.example.scoreexamss.countdown_br")
        view?.context?.registerReceiver(receiver, intentCountDown)
    }

    /**
     * A countdown text without "end" is shown in the toolbar. One containing "end" closes the
     * current timing window and submits, or leaves when offline. Any exception, including a
     * missing extra hitting the `!!`, is swallowed.
     */
    private fun updateToolbarTimer(intent: Intent?) {
        try {
            if (intent?.extras == null) {
                return
            }
            val extras = intent.getStringExtra("exam_countdown")!!
            if (!extras.contains("end")) {
                val timerTextView = requireView().findViewById<TextView>(R.id.live_exam_toolbar_timer_txt)
                timerTextView.text = extras
            } else {
                endTime = SystemClock.elapsedRealtime()
                timeTaken = roundTime(endTime - startTime)
                var tempInt7: Int = timeList[position].toInt()
                tempInt7 += timeTaken
                timeList[position] = tempInt7.toString()
                timeTaken = 0
                startTime = endTime
                if (hasNetwork()) {
                    completeTest()
                } else {
                    view?.snackBar("Check network connection")
                    prefConfig.displayToast("Was unable to complete the test.")
                    navController.popBackStack()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Buttons in the fragment layout and in the end dialog share this dispatcher.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.nextFrag -> nextFragClick()
            R.id.backFrag -> backFragClick()
            R.id.bottomModelFrag -> bottomModalFragClick()
            R.id.bottom_sheet_exam_end_exam_bn -> endTestExam()
            R.id.test_exam_submit_bn -> bottomModelEndExam()
            R.id.test_exam_resume_bn -> endDialog.dismiss()
            R.id.live_exam_qn_review -> reviewLater()
        }
    }

    /**
     * Posts the user, unique id, contest id and the `qaList`/`ansList`/`timeList` lists
     * asynchronously. It navigates only on a successful response whose `result` is the empty
     * string, deferring via `navigate` while paused. An error response shows its body text in a
     * toast, and a failure shows a generic toast.
     */
    private fun completeTest() {
        view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
            val apiService = ApiClient.getApiClientCompleteLive().create(Api::class.java)
            val username = prefConfig.readUser()
            val companyId = prefConfig.readUnique_id()
            val contestId = prefConfig.readAttendLiveExamId()
            call = apiService.submit_live_exam(AttendExam.SubmitLivePostData(username,companyId,qaList,ansList,timeList,contestId))
            call!!.enqueue(object : Callback<AttendExam.SubmitLiveResult> {
                override fun onResponse(
                    call: Call<AttendExam.SubmitLiveResult>,
                    response: Response<AttendExam.SubmitLiveResult>
                ) {
                    view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE
                    if (response.isSuccessful) {
                        val old = response.body()
                        if (old?.result == "") {
                            if (pause == 0) nextActivity() else navigate = 1
                        }
                    } else {
                        val errorMsg = response.errorBody()?.string()
                        prefConfig.displayToast("Error : $errorMsg")
                    }
                }

                override fun onFailure(call: Call<AttendExam.SubmitLiveResult>, t: Throwable) {
                    prefConfig.displayToast("Something went wrong")
                    view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE

                }
            })
        }

    /**
     * Cancels any pending submission, stops the countdown service and dismisses `dialog`; errors
     * are ignored, and `super` runs last.
     */
    override fun onDestroyView() {
        try {
            call?.cancel()
            val intentBr = Intent(view?.context, CountDownBroadcastService::class.java)
            if (view?.context != null) {
                requireContext().stopService(intentBr)
            }
            dialog?.dismiss()
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    /**
     * Stores each question's q1, cast to `String` (which throws if q1 is not one), then saves the
     * list in `toString` form.
     */
    private fun setQuestionList()
{
    if (qaData != null) {
        for (m in qaData!!) qaList.add(m.q1 as String)
        prefConfig.writeAttendLiveQuestionList(qaList.toString())
    }
}

    companion object{
        fun newInstance(): LiveExamNAvFragment = LiveExamNAvFragment()

        /**
         * The reified type lets the anonymous `TypeToken` carry the full generic type, e.g.
         * `List<AttendExam.Question>`, into Gson.
         */
        inline fun <reified T> fromJson(json: String): T {
            return Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
        }

        /**
         * Percentage of entries that are not the empty string, truncated: 3 of 8 gives 37. An
         * empty list gives 0/0 = NaN, and `toInt` turns that into 0.
         */
        fun calculateProgress(answerArray: List<String>): Int {
            var progress = 0f
            for (ansString in answerArray) {
                if (ansString != "") progress ++
            }
            val calcProgress = (progress * 100 / answerArray.size).toInt()
            return calcProgress
        }

        /**
         * Counts entries that are not the empty string.
         */
        fun calculateAttempted(attemptedArray: List<String>): Int
        {
            var attempted = 0
            for (ansString in attemptedArray) {
                if (ansString != "") attempted ++
            }
            return attempted
        }

        /**
         * Counts entries that are not the empty string.
         */
        fun calculateSkipped(skippedArray: List<String>): Int
        {
            var skipped = 0
            for (skipString in skippedArray) {
                if (skipString != "") skipped ++
            }
            return skipped
        }

        /**
         * Counts entries that are not the empty string.
         */
        fun calculateReview(reviewArray: List<String>): Int
        {
            var review = 0
            for (reviewString in reviewArray) {
                if (reviewString != "") review ++
            }
            return review
        }

        fun roundTime(time : Long): Int
        {
            val backService =  time.toFloat() / 10000
            val result : Double = String.format("", backService).toDouble() * 10
            val back = result.toInt()
            return back
        }
    
        /**
         * Subtracts the sum of all recorded seconds from the exam total. ["120", "300", "0"] with
         * 600 gives 180; the result is negative if the recorded time exceeds the total, and a
         * non-numeric entry throws.
         */
        fun leftTime(timeArray: List<String>, totalSeconds: Int): Int
        {
            var secondsFulfilled = 0
            for (timeString in timeArray) {
                secondsFulfilled += timeString.toInt()
            }
            secondsFulfilled = totalSeconds - secondsFulfilled
            return secondsFulfilled
        }
    }
}
