/*
 * Runs a multiple-choice mock exam in a MathJax web view, one question at a time. The question set
 * is read as JSON from preferences into qaData, and three parallel lists hold one entry per
 * question: its Q1 value, the chosen answer and a time value. Next and Back move the shared
 * position index and redraw the question at that index, while the page script writes the picked
 * option into ansList at that index through a JavaScript bridge. onViewCreated wires the buttons,
 * and onActivityCreated then calls initialise, which parses the data, fills the lists and sets up
 * the first draw. When the Next button reads SUBMIT, pressing it saves the lists to preferences
 * and posts them to the server.
 */
package com.teldenix.thinkspace.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.testexam.ExamQuestion;
import com.teldenix.thinkspace.model.testexamsubmission.CompleteDemoExam;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.view.ScoreMathJaxView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MockExamFragment extends Fragment {
    /**
     * Single instance of the nested Companion, which gives callers a no-argument factory for this
     * fragment.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Index of the question on screen, shared by qaData, ansList and timeList; it starts at 0,
     * Next adds one and Back subtracts one.
     */
    private int position;
    /**
     * Stays null until initialise parses the stored JSON into it; every draw reads the question at
     * position from this list.
     */
    private ArrayList<ExamQuestion> qaData;
    /**
     * One answer per question, in question order; each slot holds "0" until the page reports a
     * choice for that question.
     */
    private List<String> ansList = new ArrayList();
    /**
     * One entry per question, each set to "1" by setTimeTakenList; no code in this class changes
     * them afterwards.
     */
    private List<String> timeList = new ArrayList();
    /**
     * The Q1 value of each question in order, sent with the answers so that each index matches the
     * same question in ansList and timeList.
     */
    private List<String> qaList = new ArrayList();
    /**
     * Built from the application context, so it can be used before this fragment is attached.
     */
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());

    // Called from the page script when the user picks an option for the current question.
    public final class JavaScriptInterface {
        public JavaScriptInterface() {
        }

        /**
         * Only methods with this annotation can be called from page script; initialise registers
         * the object under the name "Option".
         */
        @JavascriptInterface
        public final void updateOptionSelected(String option) {
            // Overwrites the answer slot of the question now shown, so a later pick replaces an
            // earlier one; this relies on ansList having a slot for every position.
            MockExamFragment.this.ansList.set(MockExamFragment.this.position, option);
        }
    }

    /**
     * Stands in for a static factory; the constructor that takes a marker only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MockExamFragment newInstance() {
            // The fragment takes no arguments, because it reads all its data from preferences.
            return new MockExamFragment();
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_mock_exam, container, false);
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreateView has already returned, so getView here gives the inflated layout and the
        // button lookups can succeed.
        View view2 = getView();
        Button button = null;
        Button nextFragment = view2 == null ? null : view2.findViewById(R.id.nextFragMock);

        // If the layout has no such button, no listener is set and Next does nothing.
        if (nextFragment != null) {
            nextFragment.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view3) {
                    MockExamFragment.onNextClicked(MockExamFragment.this, view3);
                }
            });
        }
        View view3 = getView();


        if (view3 != null) {  button = view3.findViewById(R.id.backFragMock);
        }
        Button backFragment = (Button) button;


        // Back is wired even though setQuestionFrag hides it on the first question;
        // newQuestionFrag shows it again once position is above 0.
        if (backFragment != null) {
            backFragment.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view4) {
                    MockExamFragment.onBackClicked(MockExamFragment.this, view4);
                }
            });
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the buttons are already wired when the first question is
        // drawn.
        initialise();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private final void initialise() {
        String mockQuestionArray = this.prefConfig.readMockQuestionArray();
       
        // The TypeToken keeps the element type, so Gson builds ExamQuestion objects rather than
        // generic maps.
        this.qaData = (ArrayList) new Gson().fromJson(mockQuestionArray, new TypeToken<ArrayList<ExamQuestion>>() {
        }.getType());
        View view = getView();
        WebSettings settings = null;
        View findViewById = view == null ? null : view.findViewById(R.id.mathjaxMockFrag);
       
        ScoreMathJaxView mathJaxView = (ScoreMathJaxView) findViewById;
        if (mathJaxView != null) {
            settings = mathJaxView.getSettings();
        }
        if (settings != null) {
            // JavaScript must be on for MathJax typesetting and for the page script to reach the
            // "Option" bridge.
            settings.setJavaScriptEnabled(true);
        }
        if (mathJaxView != null) {
            mathJaxView.addJavascriptInterface(new JavaScriptInterface(), "Option");
        }
        // All three lists are filled before any question is drawn, because newQuestionFrag and the
        // bridge index ansList by position.
        setAnswerList();
        setTimeTakenList();
        setQuestionList();
        setQuestionFrag();
    }

    /**
     * Adds one "0" per question; with 3 questions ansList becomes [0, 0, 0]. Because the list
     * starts empty and i counts up from 0, add(i, ...) appends. An empty question set leaves the
     * list empty.
     */
    private final void setAnswerList() {
        ArrayList<ExamQuestion> arrayList = this.qaData;
        int size = arrayList.size();
        if (size > 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                this.ansList.add(i, "0");
                if (i2 >= size) {
                    return;
                } else {
                    i = i2;
                }
            }
        }
    }

    /**
     * Works like setAnswerList but stores "1" for each question; with 3 questions timeList becomes
     * [1, 1, 1].
     */
    private final void setTimeTakenList() {
        ArrayList<ExamQuestion> arrayList = this.qaData;
  
        int size = arrayList.size();
        if (size > 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                this.timeList.add(i, "1");
                if (i2 >= size) {
                    return;
                } else {
                    i = i2;
                }
            }
        }
    }

    /**
     * Collects Q1 of each question in order and saves the list's toString form to preferences; for
     * two questions "a" and "b" that string is "[a, b]".
     */
    private final void setQuestionList() {
        ArrayList<ExamQuestion> arrayList = this.qaData;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ExamQuestion examQuestion = (ExamQuestion) it.next();
                List<String> list = this.qaList;
                String q1 = examQuestion.getQ1();
                list.add(q1);
            }
            this.prefConfig.writeMockQuestionList(this.qaList.toString());
        }
    }

    /**
     * Sets the button state for the first position, then leaves the question content to
     * onPageFinished, which fills it once the page has loaded.
     */
    private final void setQuestionFrag() {
        View view = getView();
        ScoreMathJaxView mathjax = view == null ? null : view.findViewById(R.id.mathjaxMockFrag);

        ArrayList<ExamQuestion> qaData = this.qaData;
        // Boxed so that it stays null when qaData is null; in that case no SUBMIT check is made.
        Integer qaSize = qaData == null ? null : Integer.valueOf(qaData.size());
        View view2 = getView();
        View findViewById = view2 == null ? null : view2.findViewById(R.id.backFragMock);
        Button button = (Button) findViewById;
        if (button != null) {
            // There is no earlier question to go back to from the first one.
            button.setVisibility(View.GONE);
        }
        // In a one-question exam the first question is the last, so Next reads SUBMIT from the start.
        Button nextButton = view2 == null ? null : view2.findViewById(R.id.nextFragMock);
        if (nextButton != null && qaSize != null && this.position == qaSize - 1) {
            nextButton.setText("SUBMIT");
        }
        final ScoreMathJaxView mathJax = (ScoreMathJaxView) mathjax;

        // The client's onPageFinished runs each time the page finishes loading and fills in the
        // question at the current position.
        mathJax.setWebViewClient(new WebViewClient() {

            @Override // android.webkit.WebViewClient
            public void onPageFinished(WebView view3, String url) {

                if (view3 != null) {
                    // Queues a MathJax typeset pass on the loaded page.
                    view3.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                }

                // For position 0 in a ten-question set the label reads "Question 1 of 10".
                mathJax.setQuestionLabel(new StringBuilder().append("Question ").append(position + 1).append(" of ").append(qaSize).toString());

                ScoreMathJaxView scoreMathJaxView = mathJax;


                // Q2 supplies the question text, Q3 to Q6 supply options 1 to 4, and Q7 supplies
                // the optional fifth option; Q1 is not shown.
                ArrayList<ExamQuestion> arrayList = MockExamFragment.this.qaData;


				Object obj;

                if (arrayList == null) {
                    obj = null;
                } else {
                    obj = arrayList.get(position);
                }
				String q2;

                if (obj == null) {
                    q2 = null;
                } else  {
                    q2 = ((ExamQuestion) obj).getQ2();
                }
                scoreMathJaxView.setQuestionDescription(q2);

				ScoreMathJaxView scoreMathJaxView2 = mathJax;
                ArrayList<ExamQuestion> arrayList2 = MockExamFragment.this.qaData;
				Object obj2;

                if (arrayList2 == null) {
                    obj2 = null;
                } else {
                    obj2 = arrayList2.get(position);
                }

				String q3;

                if (obj2 == null) {
                    q3 = null;
                } else   {
                    q3 = ((ExamQuestion) obj2).getQ3();
                }


                scoreMathJaxView2.setOption1(q3);


				ScoreMathJaxView scoreMathJaxView3 = mathJax;
                ArrayList<ExamQuestion> arrayList3 = MockExamFragment.this.qaData;
				Object obj3;
                if (arrayList3 == null){
                     obj3 = null;
                } else {
                obj3 = arrayList3.get(position);
                }

				String q4;

                if (obj3 == null) {
                    q4 = null;
                } else {
                    q4 = ((ExamQuestion) obj3).getQ4();
                }

                scoreMathJaxView3.setOption2(q4);

				ScoreMathJaxView scoreMathJaxView4 = mathJax;
                ArrayList<ExamQuestion> arrayList4 = MockExamFragment.this.qaData;
				Object obj4;
                if (arrayList4 == null){
                    obj4 = null;
                } else {
                    obj4 = arrayList4.get(position);
                }

				String q5;
                if (obj4 == null){
					q5 = null;
                } else {
                    q5 = ((ExamQuestion) obj4).getQ5();
                }
                scoreMathJaxView4.setOption3(q5);


				ScoreMathJaxView scoreMathJaxView5 = mathJax;
                ArrayList<ExamQuestion> arrayList5 = MockExamFragment.this.qaData;
				Object obj5;
                if (arrayList5 == null){
                    obj5 = null;
                } else {
                    obj5 = arrayList5.get(position);
                }


				String q6;
                if (obj5 == null){
					q6 = null;
                } else {
                    q6 = ((ExamQuestion) obj5).getQ6();
                }

                scoreMathJaxView5.setOption4(q6);

				ArrayList<ExamQuestion> arrayList6 = MockExamFragment.this.qaData;
				Object obj6;
                if (arrayList6 == null){
                    obj6 = null;
                } else {
                    obj6 = arrayList6.get(position);
                }

				String q7;
                if (obj6 == null) {
                    q7 = null;
                } else {
                    q7 = ((ExamQuestion) obj6).getQ7();
                }

                String option5 = q7;
                // TextUtils.isEmpty is true for both null and "", so a question without a fifth
                // option hides that row.
                if (!TextUtils.isEmpty(option5)) {
                    ScoreMathJaxView scoreMathJaxView6 = mathJax;
                    ArrayList<ExamQuestion> arrayList7 = MockExamFragment.this.qaData;
					Object obj7;
                    if (arrayList7 == null){
                         obj7 = null;
                    } else {
                        obj7 = arrayList7.get(position);
                    }

					String q72;

                    if (obj7 == null){
                        q72 = null;
                    } else{
                        q72 = ((ExamQuestion) obj7).getQ7();
                    }
                    scoreMathJaxView6.setOption5(q72);
                } else{
                    mathJax.hideOption5();
                }
				// The progress bar is hidden only after all fields are set.
				View view4 = getView();
				View findViewById2 = view4 == null ? null : view4.findViewById(R.id.progressBarMock);
                ProgressBar bar = (ProgressBar) findViewById2;
                if (bar == null) {
                    return;
                }
                bar.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private final void newQuestionFrag() {
        View view = getView();
        ScoreMathJaxView mathjax = null;
        if (view != null) {
            mathjax = view.findViewById(R.id.mathjaxMockFrag);
        }
        ScoreMathJaxView mathJax = (ScoreMathJaxView) mathjax;
		ArrayList<ExamQuestion> arrayList = this.qaData;
		Integer qaCount;
		String result;

        if (arrayList == null) {

            qaCount = null;
        } else {

            qaCount = Integer.valueOf(arrayList.size());
        }
        // Unlike setQuestionFrag, this unboxes the count directly, so qaData must already be
        // parsed.
        int qaSize = qaCount.intValue();
        // The label is reset on every step. With 5 questions, position 4 shows SUBMIT, and
        // pressing Back to reach position 3 restores NEXT.
        if (this.position == qaSize - 1) {
            View view2 = getView();
            View findViewById = view2 == null ? null : view2.findViewById(R.id.nextFragMock);
            Button button = (Button) findViewById;
            if (button != null) {
                result = "SUBMIT";

                button.setText(result);
            }
        } else {
            View view3 = getView();
			View findViewById2;
			if (view3 == null) {
                findViewById2 = null;
            } else {
                findViewById2 = view3.findViewById(R.id.nextFragMock);
            }

			Button button2 = (Button) findViewById2;
			if (button2 != null) {
				result = "NEXT";
                button2.setText(result);
            }
        }
        // Back is hidden on the first question, which keeps onBackClicked from moving position
        // below 0.
        if (this.position == 0) {
            View view4 = getView();
			View findViewById3;
			if (view4 == null){
                findViewById3 = null;
            } else {
                findViewById3 = view4.findViewById(R.id.backFragMock);
            }
			Button button3 = (Button) findViewById3;
			if (button3 != null) {
                button3.setVisibility(View.GONE);
            }
        } else {
            View view5 = getView();
			View findViewById4;
			if (view5 == null){
                findViewById4 = null;
            } else {
                findViewById4 = view5.findViewById(R.id.backFragMock);
            }

			Button button4 = (Button) findViewById4;
			if (button4 != null) {
                button4.setVisibility(View.VISIBLE);
            }
        }
        // Position is zero-based, so one is added for display; position 2 of 5 reads "Question 3
        // of 5".
        StringBuilder append = new StringBuilder().append("Question ").append(this.position + 1).append(" of ");
        int qaSize2 = qaSize;
        mathJax.setQuestionLabel(append.append(qaSize2).toString());
		ArrayList<ExamQuestion> arrayList2 = this.qaData;
		Object obj;
        if (arrayList2 == null) {
            obj = null;
        } else {
            obj = arrayList2.get(this.position);
        }
		String q2;

        if (obj == null) {
			q2 = null;
        }
        else {
            q2 = ((ExamQuestion) obj).getQ2();
        }

        mathJax.setQuestionDescription(q2);
		ArrayList<ExamQuestion> arrayList3 = this.qaData;
		Object obj2;

        if (arrayList3 == null) {
            obj2 = null;
        } else {
            obj2 = arrayList3.get(this.position);
        }

		String q3;
        if (obj2 == null){
			q3 = null;
        } else {
            q3 = ((ExamQuestion) obj2).getQ3();
        }

        mathJax.setOption1(q3);
		ArrayList<ExamQuestion> arrayList4 = this.qaData;
		Object obj3;
        if (arrayList4 == null){
             obj3 = null;
        } else {
            obj3 = arrayList4.get(this.position);
        }

		String q4;
        if (obj3 == null) {
			q4 = null;
        } else {
            q4 = ((ExamQuestion) obj3).getQ4();
        }
        String option2 = q4;

        mathJax.setOption2(option2);
		ArrayList<ExamQuestion> arrayList5 = this.qaData;
		Object obj4;
        if (arrayList5 == null){
             obj4 = null;
        } else {
            obj4 = arrayList5.get(this.position);
        }
		String q5;
        if (obj4 == null){
			q5 = null;
        }
        else {
            q5 = ((ExamQuestion) obj4).getQ5();
        }
        mathJax.setOption3(q5);
        ArrayList<ExamQuestion> arrayList6 = this.qaData;
		Object obj5;
		String q6;

        if (arrayList6 == null){
             obj5 = null;
        } else {
            obj5 = arrayList6.get(this.position);
        }
        if (obj5 == null){
			q6 = null;
        } else {
            q6 = ((ExamQuestion) obj5).getQ6();
        }
        mathJax.setOption4(q6);
		ArrayList<ExamQuestion> arrayList7 = this.qaData;
		Object obj6;
		String q7;
        if (arrayList7 == null) {
             obj6 = null;
        } else {
            obj6 = arrayList7.get(this.position);
        }


        if (obj6 == null) {
			q7 = null;
        } else {
            q7 = ((ExamQuestion) obj6).getQ7();
        }
        // Q7 is read a second time inside this branch and gives the same value that was just
        // tested.
        if (!TextUtils.isEmpty(q7)) {
            ArrayList<ExamQuestion> arrayList8 = this.qaData;
			Object obj7;
			String q72;
            if (arrayList8 == null){
                 obj7 = null;
            } else {
                obj7 = arrayList8.get(this.position);
            }

            if (obj7 == null){
				q72 = null;
            } else {
                q72 = ((ExamQuestion) obj7).getQ7();
            }
            mathJax.setOption5(q72);
        } else {
            mathJax.hideOption5();
        }
        List<String> list = this.ansList;
        // Restores the earlier choice when the user returns to a question; an unanswered question
        // passes "0".
        String selectedAnswer = list.get(this.position);


        mathJax.RadioButtonSelected(selectedAnswer);
        View view6 = getView();
		View findViewById5;
		if (view6 == null){
            findViewById5 = null;
        } else {
            findViewById5 = view6.findViewById(R.id.progressBarMock);
        }

		ProgressBar bar = (ProgressBar) findViewById5;
        if (bar == null) {
            return;
        }
        // Hides the bar that onNextClicked or onBackClicked showed before the redraw.
        bar.setVisibility(View.GONE);
    }

    // Sends the collected questions, answers and times to the server.
    private final void completeTest() {
		View view = getView();
		View findViewById;
		if (view != null) {
            findViewById = view.findViewById(R.id.progressBarMock);
        } else {
            findViewById = null;
        }

		// The bar stays visible until one of the callbacks hides it.
		ProgressBar progressBar = (ProgressBar) findViewById;

        if (progressBar != null){
            progressBar.setVisibility(View.VISIBLE);
        }
        // Submission uses its own Retrofit client, built by ApiClient for exam submission.
        Api api = ApiClient.getApiClientTestExamSubmission().create(Api.class);
        // The lists themselves are sent in the order questions, answers, times, alongside the
        // stored user, unique id and mock exam id.
        CompleteDemoExam completeMockExam = new CompleteDemoExam(this.prefConfig.readUser(), this.prefConfig.readUnique_id(), this.prefConfig.readMockExamId(), this.qaList, this.ansList, this.timeList);
		Call<CompleteDemoExam> call = api.user_exam_submission(completeMockExam);

        // enqueue runs the request in the background; on Android, Retrofit delivers the callbacks
        // on the main thread, so they can change views.
        call.enqueue(new Callback<CompleteDemoExam>() { 

            @Override

            public void onResponse(Call<CompleteDemoExam> call, Response<CompleteDemoExam> response) {
                View view2 = getView();
				View findViewById2;
				if (view2 == null){
                    findViewById2 = null;
                } else {
                    findViewById2 = view2.findViewById(R.id.progressBarMock);
                }

				ProgressBar bar = (ProgressBar) findViewById2;

                if (bar != null){
                    bar.setVisibility(View.GONE);
                }

				String result;


                // A successful response only hides the progress bar; nothing else happens here.
                if (!response.isSuccessful()) {
					result = null;
				
                    ResponseBody errorBody = response.errorBody();		

					if (errorBody != null){ 
					
						try {
							// string() reads the whole error body; an IOException while reading is
							// rethrown as an unchecked exception.
							result = errorBody.string();
						} catch (IOException e) {
							throw new RuntimeException(e);
						}
                    
					}
                    
                   
                    PrefConfig prefConfig = MockExamFragment.this.prefConfig;


					// If there was no error body, result is still null and stringPlus produces
					// "Error : null".
					String str = Intrinsics.stringPlus("Error : ", result);

                    prefConfig.displayToast(str);
                }
            }



            @Override
            public void onFailure(Call<CompleteDemoExam> call, Throwable t) {
                // Called when no response arrived, for example a network failure; the bar is
                // hidden after the message.
                MockExamFragment.this.prefConfig.displayToast("Something went wrong. Try again after sometime.");
                View view2 = getView();
                View findViewById2 = view2 == null ? null : view2.findViewById(R.id.progressBarMock);
                ProgressBar bar = (ProgressBar) findViewById2;
                if (bar == null) {
                    return;
                }
                bar.setVisibility(View.GONE);
            }
        });
    }

    private final void nextActivity() {

    }

    /**
     * Picks the action from the button's current text, which setQuestionFrag and newQuestionFrag
     * set; the literal compared here must match "SUBMIT" as those methods write it.
     */
    private static final void onNextClicked(MockExamFragment fragment, View it) {

        View view5 = fragment.getView();

        View findViewById5;



        if (view5 == null){findViewById5 = null;} else {findViewById5 = view5.findViewById(R.id.nextFragMock);}
        
        Button button = (Button) findViewById5;

        if (Intrinsics.areEqual(button.getText(), "SUBMIT")) {
            // The answer and time lists are saved as their toString forms, such as "[2, 0, 4]",
            // before the request is sent.
            fragment.prefConfig.writeMockExamAnswerList(fragment.ansList.toString());
            fragment.prefConfig.writeMockExamTimeTakenList(fragment.timeList.toString());
            fragment.completeTest();
        } else {
            View view = fragment.getView();
			View findViewById;
			if (view == null) {
                findViewById = null;
            } else {
                findViewById = view.findViewById(R.id.progressBarMock);
            }

			ProgressBar progressBar = (ProgressBar) findViewById;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // The index moves before the redraw so that newQuestionFrag reads the new question.
            // Once it reaches the last index the label becomes SUBMIT, so the next press submits
            // instead of stepping past the end.
            fragment.position++;
            fragment.newQuestionFrag();
        }
    }

    /**
     * Shows the progress bar, steps one question back and redraws; newQuestionFrag hides the bar
     * again and updates both buttons.
     */
    private static final void onBackClicked(MockExamFragment fragment, View it) {
        View view = fragment.getView();
		View findViewById;
        if (view == null) {
            findViewById = null;
        } else {
            findViewById = view.findViewById(R.id.progressBarMock);
        }

        ProgressBar progressBar = (ProgressBar) findViewById;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        fragment.position--;
        fragment.newQuestionFrag();
    }
}
