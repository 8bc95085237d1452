/*
 * Runs a timed or untimed multiple-choice exam screen that renders one question at a time in a
 * ScoreMathJaxView WebView and submits the chosen option marks to the server. Questions come from
 * a JSON array in preferences, and question types and option marks come from the JSON navigation
 * argument; both lists are read by the same zero-based position. Per-question state is held in
 * parallel string lists that the navigation buttons, the bottom-sheet number grid and the
 * JavaScript bridge all read and write. When a countdown is configured, a service broadcasts ticks
 * that update the toolbar, and an "end" tick triggers submission. The pause flag and the navigate
 * code put off any navigation that a result asks for while the fragment is paused, and onResume
 * carries it out.
 */
package com.teldenix.thinkspace.fragments.navigation.psychometric.exam

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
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
import androidx.navigation.fragment.navArgs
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
import com.teldenix.thinkspace.model.psychometric.PsyTestApi
import com.teldenix.thinkspace.model.psychometric.PsyTestApi.PsyTestExamSubmitPostData
import com.teldenix.thinkspace.model.psychometric.PsyTestApi.PsyTestExamSubmitResponse
import com.teldenix.thinkspace.model.testexam.ExamQuestion
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.services.CountDownBroadcastService
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.safePopBackStack
import com.teldenix.thinkspace.utils.toast
import com.teldenix.thinkspace.view.ScoreMathJaxView

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the single click listener for the toolbar, the bottom sheet and the end dialog buttons,
 * and as the number-grid listener, so every button routes through onClick or onNumberClick.
 */
class PsyExamFragment : Fragment(), View.OnClickListener, BottomModalExamAdapter.OnNumberClickListener {
    /**
     * Navigation put off while paused: 0 means none, 1 means pop back, 2 means go to the success
     * screen; onResume reads it.
     */
    private var navigate = 0
    private lateinit var navController: NavController
    /**
     * Parsed once in initialise; the many "!!" reads below require initialise to have run first.
     */
    private var qaData: ArrayList<ExamQuestion>? = null
    private lateinit var viewGroup1: ViewGroup
    /**
     * Zero-based index of the question on screen and the shared index into every per-question list
     * below.
     */
    private var position: Int = 0
    /**
     * Chosen option number per question as a string, starting at "0"; the JavaScript bridge writes
     * it and newQuestionFrag uses it to restore the radio selection.
     */
    private val ansList: MutableList<String> = ArrayList()
    /**
     * The q1 value of each ExamQuestion in order; it is sent with the submission and read by
     * reportIssue.
     */
    private val qaList: MutableList<String> = ArrayList()
    private val numberList: MutableList<String> = ArrayList()
    /**
     * "1" marks a question the user left with neither an answer nor a review mark.
     */
    private val skipList: MutableList<String> = ArrayList()
    /**
     * "1" marks a question flagged for review; reviewLater toggles it and it decides the review
     * icon tint.
     */
    private val reviewList: MutableList<String> = ArrayList()
    /**
     * Mark of the chosen option per question, copied from Option_Mark in mQuestionDataList when an
     * option is picked.
     */
    private val optionMarkList: MutableList<String> = ArrayList()
    /**
     * Question type per question, filled in setQuestionList and overwritten by the bridge when an
     * option is picked.
     */
    private val questionTypeList: MutableList<String> = ArrayList()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var endDialog: BottomSheetDialog
    /**
     * True only when preferences hold a non-empty exam-seconds value; it gates starting the timer
     * service, registering the receiver, stopping the service and auto-submitting.
     */
    private var timeBool = false
    /**
     * The retry dialog currently showing, if any; it is dismissed before a new one is built and
     * when the view is destroyed.
     */
    private var dialog: DialogInterface? = null
    /**
     * Assigned only in broadCastTimer, which is why onPause and onResume touch it only when
     * timeBool is set.
     */
    private lateinit var receiver: BroadcastReceiver
    private val prefConfig = PrefConfig(MainApplication.appContext)
    private val reportFragment = ReportExamIssueDialogFragment.newInstance()
    /**
     * 1 between onPause and onResume; network callbacks check it before navigating.
     */
    private var pause = 0
    /**
     * Decoded from the navigation argument and indexed by the same position as qaData, so the two
     * lists must list questions in the same order.
     */
    private var mQuestionDataList: List<PsyTestApi.PsyTestExamQuestionObj> =
        ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pressing back does not leave the exam: it expands the bottom sheet with a hint, or
        // collapses it if already expanded. This depends on bottomSheetBehavior having been set in
        // onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        prefConfig.displayToast("Finish the exam first")
                    } else {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is cast without a null check, so the fragment must be inflated into a
        // parent; initEndDialog reuses it as the inflation parent.
        viewGroup1 = container as ViewGroup
        return inflater.inflate(R.layout.fragment_test_exam, viewGroup1, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Set here, before any click or back press can reach code that reads the sheet state.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById(R.id.bottom_sheet_exam_layout))
        val testTime = prefConfig.readTestExamSeconds()
        // A stored countdown value decides whether the exam is timed and whether the toolbar timer
        // is shown.
        if (testTime != null && testTime != "") {
            timeBool = true
            requireView().findViewById<ConstraintLayout>(R.id.test_exam_timer_main)?.visibility =
                View.VISIBLE
        } else {
            timeBool = false
            requireView().findViewById<ConstraintLayout>(R.id.test_exam_timer_main)?.visibility =
                View.GONE
        }
        // Must run after the view exists, because it takes its context from the view.
        if (timeBool) broadCastTimer()
        initBottomModal()
        initEndDialog()
        requireView().findViewById<FloatingActionButton>(R.id.nextFrag)?.setOnClickListener(this)
        requireView().findViewById<FloatingActionButton>(R.id.backFrag)?.setOnClickListener(this)
        requireView().findViewById<FloatingActionButton>(R.id.bottomModelFrag)?.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.bottom_sheet_exam_end_exam_bn)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.test_exam_qn_review)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.bottom_sheet_exam_arrow_down_img)
            ?.setOnClickListener(this)
        // Clears any time-over flag left from an earlier exam, so onResume does not submit this
        // exam straight away.
        prefConfig.writeExamTimeOverBroadCast("")
    }

    /**
     * Runs after onViewCreated, so initialise can rely on requireView and on the lists being
     * empty.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialise()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initialise() {
        val testList =
            prefConfig.readTestQuestionArray()
        val gson = Gson()
        val type: Type = object : TypeToken<ArrayList<ExamQuestion>?>() {}.type
        // Gson fills qaData from the stored JSON; a null or empty string yields null, which the
        // later "!!" reads cannot accept.
        qaData = gson.fromJson(testList, type)
        val json = navArgs<PsyExamFragmentArgs>().value.json
        // Question data with types and per-option marks comes from the navigation argument, not
        // from preferences.
        mQuestionDataList = Gson().fromJson(json, object
            : TypeToken<List<PsyTestApi.PsyTestExamQuestionObj>>() {}.type)

        val mathJax = requireView().findViewById<ScoreMathJaxView>(R.id.mathjaxFrag)!!
        val webSettings = mathJax.settings
        // JavaScript is needed both for MathJax typesetting and for the page to call the "Option"
        // bridge registered below.
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        mathJax.addJavascriptInterface(JavaScriptInterface(), "Option")

        // The order matters: the per-question lists are sized from qaData before qaList and
        // questionTypeList are built, and both exist before the WebView client can display
        // anything.
        setAnswerAndTimeTakenList()
        setQuestionList()
        setQuestionFrag()
    }

    /**
     * Attaches a client that, once the page has loaded, typesets it and draws the question at the
     * current position; back is hidden because the exam starts at question 0.
     */
    private fun setQuestionFrag() {
        val mathJax = view?.findViewById<ScoreMathJaxView>(R.id.mathjaxFrag)
        val qaSize = qaData!!.size
        view?.findViewById<FloatingActionButton>(R.id.backFrag)?.hide()

        if (mathJax != null) {
            mathJax.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Queues a MathJax typeset pass over the loaded page so formulas in the
                    // question render.
                    view?.loadUrl("javascript:MathJax.Hub.Queue([\'Typeset',MathJax.Hub]);")
                    mathJax.setQuestionLabel("Question ${position + 1}" + "${qaSize}")
                    showQuestion(mathJax)
                    this@PsyExamFragment.view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * Redraws the screen for the current position: review tint, next and back visibility, question
     * content and the previously chosen option. With 10 questions, position 9 hides next and
     * position 0 hides back.
     */
    @SuppressLint("")
    private fun newQuestionFrag() {
        val backgroundColor = if (reviewList[position] == "1") {
            R.color.yellow
        } else {
            R.color.white
        }
        ImageViewCompat.setImageTintList(
            requireView().findViewById(R.id.test_exam_qn_review),
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    backgroundColor
                )
            )
        )

        val mathJax = requireView().findViewById<ScoreMathJaxView>(R.id.mathjaxFrag)
        val qaSize = qaData!!.size
        if (position == qaSize - 1)
            view?.findViewById<FloatingActionButton>(R.id.nextFrag)?.hide()
        else
            view?.findViewById<FloatingActionButton>(R.id.nextFrag)?.show()
        if (position == 0) {
            view?.findViewById<FloatingActionButton>(R.id.backFrag)?.hide()
        } else view?.findViewById<FloatingActionButton>(R.id.backFrag)?.show()

        mathJax.setQuestionLabel("Question ${position + 1}" + "${qaSize}")
        showQuestion(mathJax)
        // Restores the earlier choice from ansList so revisiting a question shows the option
        // already picked.
        mathJax.RadioButtonSelected(ansList[position])
        view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.GONE
    }


    /**
     * Writes the current ExamQuestion's fields into the view; each option slot whose field is null
     * or empty is hidden, so a question shows up to five options.
     */
    private fun showQuestion(mathJax: ScoreMathJaxView) {
        val question = qaData?.get(position)
        mathJax.setQuestionDescription(question?.q2)
        if (question?.q3.isNullOrEmpty()) mathJax.hideOption1() else mathJax.setOption1(question?.q3.toString())
        if (question?.q4.isNullOrEmpty()) mathJax.hideOption2() else mathJax.setOption2(question?.q4.toString())
        if (question?.q5.isNullOrEmpty()) mathJax.hideOption3() else mathJax.setOption3(question?.q5.toString())
        if (question?.q6.isNullOrEmpty()) mathJax.hideOption4() else mathJax.setOption4(question?.q6.toString())
        if (question?.q7.isNullOrEmpty()) mathJax.hideOption5() else mathJax.setOption5(question?.q7.toString())

    }

    /**
     * Gives every question a "0" default in each state list and numberList labels "1" to "n"; with
     * 3 questions numberList becomes ["1","2","3"]. It must run once, before any list is indexed
     * by position.
     */
    private fun setAnswerAndTimeTakenList() {
        val qaSize = qaData!!.size
        for (i in 0 until qaSize) {
            ansList.add(i, "0")
            skipList.add(i, "0")
            reviewList.add(i, "0")
            numberList.add(i, "${i + 1}")
            optionMarkList.add(i, "0")
        }
    }


    /**
     * Builds qaList in qaData order and stores its toString form, such as "[a, b]", in
     * preferences; stringToMutableList can split that form back into a list.
     */
    private fun setQuestionList() {
        if (qaData != null) {
            for (question in qaData!!) {
                qaList.add(question.q1)
            }
            prefConfig.writeTestQuestionList(qaList.toString())  // stringify array list and store in shared prefs
        }

        if (mQuestionDataList != null && mQuestionDataList.isNotEmpty()) {
            for (questionObj in mQuestionDataList) {
                // Entries whose question is null add no type, so questionTypeList can end up
                // shorter than the question count.
                questionObj.question?.let { questionTypeList.add(it.qtype.toString()) }
            }
        }
    }

    /**
     * Reads the "exam_countdown" extra: text containing "end" submits a timed exam, and any other
     * text is shown in the toolbar. A null intent, a missing extra or a missing view raises an
     * exception that is swallowed.
     */
    private fun updateToolbarTimer(intent: Intent?) {
        try {
            if (intent!!.extras != null) {
                val timerText = intent.getStringExtra("exam_countdown")

                if (timerText!!.contains("end") && timeBool) {
                    checkAnsAndSubmit()
                } else requireView().findViewById<TextView>(R.id.test_exam_toolbar_timer_txt).text =
                    timerText
            }
        } catch (pe: Exception) {
            // Intent is null
        }
    }

    /**
     * Starts the countdown service and registers a receiver for its broadcast action; onPause
     * unregisters this receiver and onResume registers it again.
     */
    private fun broadCastTimer() {
        // start the service
        val context = view?.context
        val intent = Intent(context, CountDownBroadcastService::class.java)
        if (context != null) {
            // From API 26 the service is started as a foreground service, which must then call
            // startForeground itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else context.startService(intent)
        }

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updateToolbarTimer(intent)
            }
        }
        val filter = IntentFilter("com.example.scoreexamss.countdown_br")
        view?.context?.registerReceiver(receiver, filter)

    }

    /**
     * Stops the timer service only when one was started, and dismisses the retry dialog before the
     * view goes away.
     */
    override fun onDestroyView() {
        if (timeBool) {
            val context = view?.context
            val intent = Intent(context, CountDownBroadcastService::class.java)
            context?.stopService(intent)
        }
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Rebuilds the five-column number grid and the summary counts from the current lists; the
     * adapter gets the same list objects. The not-attempted count is the list size minus the
     * attempted count.
     */
    private fun initBottomModal() {
        view?.findViewById<RecyclerView>(R.id.bottom_sheet_exam_recyclerView)?.layoutManager =
            GridLayoutManager(view?.context, 5)
        view?.findViewById<RecyclerView>(R.id.bottom_sheet_exam_recyclerView)?.setHasFixedSize(true)
        //setting adapter to recyclerview
        val bottomModalExamAdapter =
            BottomModalExamAdapter(numberList, requireContext(), ansList, skipList, reviewList, this)
        view?.findViewById<RecyclerView>(R.id.bottom_sheet_exam_recyclerView)?.adapter =
            bottomModalExamAdapter
        val attemptCount = calculateAttempted(ansList)
        val skipCount = calculateSkipped(skipList)
        val reviewCount = calculateReview(reviewList)
        val notAttemptedCount = ansList.size - attemptCount
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_attempt_txt)?.text =
            attemptCount.toString()
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_skip_txt)?.text =
            skipCount.toString()
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_review_txt)?.text =
            reviewCount.toString()
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_not_attempted_txt)?.text =
            notAttemptedCount.toString()
        view?.findViewById<TextView>(R.id.bottom_sheet_exam_textView)?.text =
            prefConfig.readTestExamName()
    }

    /**
     * Builds the confirmation sheet once; its resume button only closes it, and its submit button
     * leads to bottomModelEndExam.
     */
    private fun initEndDialog() {
        val view = layoutInflater.inflate(R.layout.fragment_test_end_dialog, viewGroup1, false)
        endDialog = BottomSheetDialog(requireContext())
        endDialog.setContentView(view)
        endDialog.findViewById<Button>(R.id.test_exam_resume_bn)?.setOnClickListener(this)
        endDialog.findViewById<Button>(R.id.test_exam_submit_bn)?.setOnClickListener(this)
    }

    /**
     * Ending runs in three steps: the end button calls checkAns, which opens the confirmation
     * sheet, and the sheet's submit button sends the answers.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.nextFrag -> nextFragClick()
            R.id.backFrag -> backFragClick()
            R.id.bottomModelFrag -> bottomModalFragClick()
            R.id.bottom_sheet_exam_end_exam_bn -> checkAns()
            R.id.test_exam_qn_review -> reviewLater()
            R.id.bottom_sheet_exam_arrow_down_img -> bottomSheetBehavior.state =
                BottomSheetBehavior.STATE_COLLAPSED
            R.id.test_exam_resume_bn -> endDialog.dismiss()
            R.id.test_exam_submit_bn -> bottomModelEndExam()
        }
    }

    /**
     * The grid's number becomes the new position as given, so the adapter must report zero-based
     * indexes.
     */
    override fun onNumberClick(number: Int) {
        view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        position = number
        newQuestionFrag()

    }

    /**
     * At the last question this only hides next. Otherwise it refreshes progress, marks the
     * current question skipped if it has no answer and no review flag, then moves on. With 5
     * questions at position 4, 4 + 1 == 5 hides next.
     */
    private fun nextFragClick() {
        if (position + 1 == ansList.size) requireView().findViewById<FloatingActionButton>(R.id.nextFrag)
            .hide() else {
            updateProgressbar()
            view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE

            if (ansList[position] == "0" && reviewList[position] == "0") {
                skipList[position] = "1"
            }
            position++
            newQuestionFrag()
        }
    }

    /**
     * Mirrors nextFragClick: at question 0 it hides back, and otherwise it applies the same skip
     * rule before stepping back.
     */
    private fun backFragClick() {
        if (position == 0) {
            requireView().findViewById<FloatingActionButton>(R.id.backFrag).hide()
        } else {
            updateProgressbar()
            view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE
            if (ansList[position] == "0" && reviewList[position] == "0") {
                skipList[position] = "1"
            }
            position--
            newQuestionFrag()
        }
    }

    /**
     * Applies the skip rule to the current question and rebuilds the grid so its counts are
     * current, then toggles the sheet.
     */
    private fun bottomModalFragClick() {
        updateProgressbar()

        if (ansList[position] == "0" && reviewList[position] == "0") {
            skipList[position] = "1"
        }
        initBottomModal()
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Toggles the review flag for the current question and sets the icon tint to match: yellow
     * when flagged, white when not.
     */
    private fun reviewLater() {
        if (reviewList[position] == "1") {
            ImageViewCompat.setImageTintList(
                requireView().findViewById(R.id.test_exam_qn_review),
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            )
            reviewList[position] = "0"
        } else {
            ImageViewCompat.setImageTintList(
                requireView().findViewById(R.id.test_exam_qn_review),
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.yellow
                    )
                )
            )
            reviewList[position] = "1"
        }
    }

    /**
     * Collapses the question sheet before showing the confirmation sheet so the two do not
     * overlap.
     */
    private fun endTestExam() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        endDialog.show()
    }

    /**
     * Saves the answer list string to preferences before submitting, so it is stored even if the
     * request fails.
     */
    private fun bottomModelEndExam() {
        endDialog.dismiss()
        prefConfig.writeTestExamAnswerList(ansList.toString())
        completeTest()
    }

    /**
     * The confirmation sheet opens only when no answer entry is the empty string.
     */
    private fun checkAns() {
        if (ansList.contains("")) {
            view?.context?.toast("You need to answer all question")
        } else {
            endTestExam()
        }
    }

    /**
     * Runs when the countdown ends. If any answer is empty it leaves without submitting, popping
     * now or, while paused, setting navigate to 1 so onResume pops; otherwise it submits.
     */
    private fun checkAnsAndSubmit() {
        if (ansList.contains("")) {
            view?.context?.toast("You ran out of time.")
            if (pause == 0) {
                navController.safePopBackStack()
            } else navigate = 1
        } else {
            completeTest()
        }
    }

    /**
     * Posts the user, id, exam id, option marks, qaList and question types asynchronously. A
     * network failure opens the retry dialog, and an HTTP error only shows its body in a toast.
     */
    private fun completeTest() {
        view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility = View.VISIBLE

        val api = ApiClient.getApiClientPsyExamSubmit().create(
            /*service*/ Api::class.java
        )
        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()
        val testId = prefConfig.readTestExamId()

        val data = PsyTestExamSubmitPostData(
            user,
            unique_id,
            testId,
            optionMarkList,
            qaList,
            questionTypeList
        )
        val gson = Gson()
        val json = gson.toJson(data)
        // Prints the request JSON to standard output, which on Android goes to logcat.
        println(json)
        api.score_psy_test_exam_submit(data)
            .enqueue(object : Callback<PsyTestExamSubmitResponse?> {
                override fun onFailure(call: Call<PsyTestExamSubmitResponse?>, t: Throwable) {
                    prefConfig.displayToast("Something went wrong. Try again after sometime.")
                    view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility =
                        View.GONE
                    showRetry()
                }

                override fun onResponse(
                    call: Call<PsyTestExamSubmitResponse?>,
                    response: Response<PsyTestExamSubmitResponse?>
                ) {
                    view?.findViewById<ProgressBar>(R.id.progressBar007)?.visibility =
                        View.GONE
                    if (response.isSuccessful) {
                        // An empty result string counts as success and leads to the success
                        // screen; any other result shows the status and pops back.
                        if (response.body()?.result == "") {
                            prefConfig.displayToast(response.body()?.data?.msg.toString())

                            // While paused, navigating is put off by storing 2 for onResume to act
                            // on.
                            if (pause == 0) {
                                nextActivity()
                            } else navigate = 2
                        } else {
                            prefConfig.displayToast(response.body()?.status.toString())
                            if (pause == 0) {
                                navController.safePopBackStack()
                            } else {
                                navigate = 1
                            }

                        }
                    } else {
                        prefConfig.displayToast("Error : ${response.errorBody()?.string()}")
                    }
                }
            })
    }

    /**
     * Resets the stored next-fragment flag to "0", then navigates to the success screen with a
     * true argument.
     */
    private fun nextActivity() {
        if (navController.currentDestination?.label.toString() == "ReportIssueDialogFragment") {
            ReportExamIssueDialogFragment().dialog?.dismiss()
        }
        prefConfig.writeNavFragNext("0")
        val action = PsyExamFragmentDirections.actionPsyExamFragmentToExamSuccessFragment(true)
        safeNavigate(navController, action)
    }


    /**
     * Unregisters the timer receiver so ticks stop reaching a paused screen, sets the pause flag
     * and saves the current answers.
     */
    override fun onPause() {
        super.onPause()
        if (timeBool)
            view?.context?.unregisterReceiver(receiver)
        pause = 1
        prefConfig.writeTestExamAnswerList(ansList.toString())
    }


    /**
     * A put-off navigation takes priority: navigate 1 clears the time-over flag and pops, navigate
     * 2 goes to success, and only otherwise does a "YES" time-over flag on a timed exam trigger
     * submission.
     */
    override fun onResume() {
        super.onResume()
        if (timeBool) {
            val filter = IntentFilter("com.example.scoreexamss.countdown_br")
            view?.context?.registerReceiver(receiver, filter)
        }
        pause = 0
        val overTime = prefConfig.readExamTimeOverBroadCast()
        if (navigate == 1) {
            prefConfig.writeExamTimeOverBroadCast("")
            navController.safePopBackStack()
        } else if (navigate == 2) {
            nextActivity()
        } else if (overTime == "YES" && timeBool) {
            completeTest()
        }
    }

    /**
     * Stores the current question's qaList value for the report dialog, then shows that dialog as
     * a child of this fragment.
     */
    private fun reportIssue() {
        prefConfig.writeCurrentQuestionNumber(qaList[position])
        reportFragment.show(childFragmentManager, "ReportFragment")
    }

    /**
     * Replaces any earlier retry dialog with one whose text depends on network state; retry calls
     * completeTest again and exit casts the host to StartActivity to close the app. It cannot be
     * cancelled, so the user must choose.
     */
    private fun showRetry() {
        dialog?.dismiss()
        val context = view?.context ?: return
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        if (hasNetwork()) {
            builder.setTitle(resources.getText(R.string.something_went_wrong))
            builder.setMessage(resources.getText(R.string.do_try_again))
        } else {
            builder.setTitle(resources.getText(R.string.no_internet))
            builder.setMessage(resources.getText(R.string.failed_no_internet))
        }

        builder.setPositiveButton(resources.getText(R.string.retry)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            completeTest()
        }
        builder.setNegativeButton(resources.getText(R.string.exit)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            (activity as StartActivity).exitApp()
        }
        builder.setCancelable(false)
        dialog = builder.show()
    }

    /**
     * Shows the share of answered entries both on the progress bar and as text such as "75%".
     */
    private fun updateProgressbar() {
        val progressPercent = calculateProgress(ansList)
        view?.findViewById<ProgressBar>(R.id.test_exam_qn_attended_progressBar)?.progress =
            progressPercent
        val percent = "$progressPercent%"
        view?.findViewById<TextView>(R.id.test_exam_qn_attended_percent_txt)?.text = percent
    }

    /**
     * Exposed to page JavaScript under the name "Option"; WebView calls these methods on its own
     * background thread, not the main thread.
     */
    inner class JavaScriptInterface {
        @JavascriptInterface
        fun updateOptionSelected(option: String) {
            try {
                ansList[position] =
                    option
                skipList[position] = "0"
                questionTypeList[position] =
                    mQuestionDataList[position].question?.qtype.toString()
                // The page sends a 1-based option number, so "3" selects options index 2. A
                // non-numeric value, a missing option or a position outside the list throws, and
                // the exception is only printed, so the answer and skip writes made above stay in
                // place.
                val optionIndex = option.toInt() - 1
                optionMarkList[position] =
                    mQuestionDataList[position].options?.get(optionIndex)?.Option_Mark.toString()
            } catch (e: Exception) {
                println(e.message)
            }

        }

        @JavascriptInterface
        fun openReport() {
            reportIssue()
        }

    }

    companion object {
        /** Counts the non-empty entries of the answer list */
        fun calculateAttempted(attemptedArray: List<String>): Int {
            return attemptedArray.count { it != "" }
        }

        /**
         * Counts entries that are not the empty string, the same rule used for attempted and
         * review counts.
         */
        fun calculateSkipped(skippedArray: List<String>): Int {
            return skippedArray.count { it != "" }
        }

        fun calculateReview(reviewArray: List<String>): Int {
            return reviewArray.count { it != "" }
        }

        /**
         * Counts non-empty entries and scales them to a whole percent; 3 of 4 gives 300 / 4 = 75.
         * For an empty list, 0f / 0 is NaN, and toInt turns it into 0.
         */
        fun calculateProgress(answerArray: List<String>): Int {
            var progress = 0f
            answerArray.forEach {
                if (it != "") {
                    progress++
                }
            }
            return (((progress * 100) / answerArray.size).toInt())
        }

        fun newInstance(
        ) = PsyExamFragment()

        fun roundTime(time: Long): Int {
            val data = "".format(time.toFloat() / 10000)
            val time1 = data.toDouble()
            val res = time1 * 10
            return res.toInt()
        }


        /**
         * Reverses a list's toString form by dropping brackets and all spaces and splitting on
         * commas: "[1, 0, 3]" gives ["1","0","3"] and "[]" gives [""]. Spaces inside items are
         * removed as well.
         */
        fun stringToMutableList(str: String): MutableList<String> {
            val result: List<String> = str.replace("[", "").replace(" ", "")
                .replace("]", "").split(',')
            val list: MutableList<String> = result.toMutableList()
            return list
        }

        /**
         * Being inline with a reified T lets the TypeToken keep the full generic type, so Gson can
         * build typed lists.
         */
        inline fun <reified T> fromJson(json: String): T {
            return Gson().fromJson(json, object : TypeToken<T>() {}.type)
        }

        /**
         * Subtracts each entry, parsed as an Int, from the starting time: 100 with ["20","30"]
         * gives 50. The result can go negative, and a non-numeric entry throws
         * NumberFormatException.
         */
        fun leftTime(timeArray: List<String>, time: Int): Int {
            var timeLeft = time
            for (element in timeArray) {
                timeLeft -= element.toInt()
            }
            return timeLeft
        }

    }


}
