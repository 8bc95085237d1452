/*
 * Runs the mock exam and the timed module test end to end. Each test builds an ExamRun and stores
 * in the preferences what the previous screen would have stored. It then launches and navigates,
 * and answers through the page's "Option" JavaScript interface as the page script would. Finally
 * it asks the server, through the app's Api, for the stored result. page fires the WebViewClient's
 * onPageFinished by hand, which makes the fragment fill in the first question. tearDown closes the
 * run after each test.
 */
package com.teldenix.thinkspace.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.fragments.MockExamFragment;
import com.teldenix.thinkspace.fragments.TestExamFragment;
import com.teldenix.thinkspace.model.attendmock.AttendMock;
import com.teldenix.thinkspace.model.listmock.ListMocks;
import com.teldenix.thinkspace.model.listmodules.ListModules;
import com.teldenix.thinkspace.model.results.ViewResult;
import com.teldenix.thinkspace.services.CountDownBroadcastService;
import com.teldenix.thinkspace.view.ScoreMathJaxView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Set at the start of each test; if the ExamRun constructor throws, run stays null and
     * tearDown throws as well.
     */
    private ExamRun run;

    @After
    public void tearDown() {
        run.close();
    }

    /** The page has loaded: the screen fills in the first question. */
    private ScoreMathJaxView page(int id) {
        ScoreMathJaxView page = run.root().findViewById(id);
        // The page's own score_url is passed as the finished URL.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.score_url);
        ExamRun.idle();
        return page;
    }

    private ViewResult.ViewResultResponse serverResult(String examId) throws Exception {
        // The result is looked up by the stored user, unique id and exam id.
        return run.api.score_result_non_webview(new ViewResult.ViewResultPostData(run.prefs.readUser(), run.prefs.readUnique_id(), examId))
                .execute().body();
    }

    @Test
    public void aMockAnsweredAndSubmittedIsScoredOnTheServer() throws Exception {
        run = new ExamRun("1");
        // The package home's mocks button: list-mocks stored as the mock list.
        ListMocks mocks = run.api.user_list_mocks(new ListMocks(run.prefs.readUser(), run.prefs.readUnique_id())).execute().body();
        // The mock list must be stored before launch because the mocks screen lists it.
        run.prefs.writeMockListArray(new Gson().toJson(mocks.getMocks()));
        run.launch();
        run.open(R.id.mocksNavFragment);
        run.row("Mock Test 1").performClick();
        ExamRun.waitFor(() -> run.atDestination(R.id.mockExamFragment));
        ExamRun.idle();

        MockExamFragment.JavaScriptInterface option = (MockExamFragment.JavaScriptInterface)
                shadowOf(page(R.id.mathjaxMockFrag)).getJavascriptInterface("Option");
        Button next = run.root().findViewById(R.id.nextFragMock);
        option.updateOptionSelected("2"); // newton: right
        next.performClick();
        option.updateOptionSelected("1"); // violet: wrong
        next.performClick();
        // After two next clicks the third question is the last one, so the button reads SUBMIT.
        assertEquals("SUBMIT", next.getText().toString());
        option.updateOptionSelected("2"); // 5 m/s: right
        next.performClick();
        View progress = run.root().findViewById(R.id.progressBarMock);
        // The progress bar hides once the submit reply is handled.
        ExamRun.waitFor(() -> progress.getVisibility() == View.GONE);

        // 4 marks for each right answer, 1 off for the wrong one.
        ViewResult.ViewResultResponse result = serverResult("301");
        // Worked: 4 + 4 − 1 = 7.
        assertEquals("7", result.getUser_score());
        assertEquals("2", result.getCorrect());
        assertEquals("1", result.getWrong());
    }

    @Test
    public void aOneQuestionMockOffersSubmitOnItsOnlyQuestion() throws Exception {
        run = new ExamRun("1");
        // The mock as the mocks list stores it on a tap, cut to its first question.
        AttendMock mock = run.api.user_attend_mocks(new AttendMock(run.prefs.readUser(), run.prefs.readUnique_id(), "301")).execute().body();
        // subList(0, 1) keeps only the first question, so it is also the last.
        run.prefs.writeMockQuestionArray(new Gson().toJson(mock.getQuestion().subList(0, 1)));
        run.prefs.writeMockExamId(mock.getExam_id());
        run.launch();
        run.open(R.id.mockExamFragment);

        MockExamFragment.JavaScriptInterface option = (MockExamFragment.JavaScriptInterface)
                shadowOf(page(R.id.mathjaxMockFrag)).getJavascriptInterface("Option");
        Button next = run.root().findViewById(R.id.nextFragMock);
        assertEquals("SUBMIT", next.getText().toString());
        option.updateOptionSelected("2");
        next.performClick();
        View progress = run.root().findViewById(R.id.progressBarMock);
        ExamRun.waitFor(() -> progress.getVisibility() == View.GONE);
        // One right answer gives 4 marks.
        assertEquals("4", serverResult("301").getUser_score());
    }

    @Test
    public void whenTheTestTimeRunsOutTheAnswersGivenAreSubmitted() throws Exception {
        run = new ExamRun("1");
        // A module of the subjects screen: list-modules stored as the module array.
        ListModules modules = run.api.user_list_modules(new ListModules(run.prefs.readUser(), run.prefs.readUnique_id(), "201")).execute().body();
        // The modules come from subject "201".
        run.prefs.writeModuleArray(new Gson().toJson(modules.getData()));
        run.launch();
        run.open(R.id.modulesNavFragment);
        run.row("Motion").performClick();
        ExamRun.waitFor(() -> run.atDestination(R.id.testExamFragment));
        ExamRun.idle();
        TestExamFragment.JavaScriptInterface option = (TestExamFragment.JavaScriptInterface)
                shadowOf(page(R.id.mathjaxFrag)).getJavascriptInterface("Option");
        option.updateOptionSelected("2");

        // The timer the screen started runs out while the app is in the background.
        Intent timer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CountDownBroadcastService.class.getName(), timer.getComponent().getClassName());
        // The service is built by hand from that Intent and given one start command, so its
        // countdown runs on the looper.
        Robolectric.buildService(CountDownBroadcastService.class, timer).create().startCommand(0, 1);
        run.activity.pause();
        // While the activity is paused, 601 s of looper time pass, and the screen handles the
        // timeout when it resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        run.activity.resume();
        // Once the server has the answers, the screen opens the exam's result page.
        ExamRun.waitFor(() -> run.atDestination(R.id.examResultFragment));
        ExamRun.idle();
        // The result page URL is the base URL, then view-result, the user, the unique id and the
        // exam id 301.
        assertEquals(run.server.baseUrl() + "view-result/" + run.prefs.readUser() + "/" + run.prefs.readUnique_id() + "/301",
                shadowOf((WebView) run.root().findViewById(R.id.test_exam_result_WebView)).getLastLoadedUrl());
        ViewResult.ViewResultResponse result = serverResult("301");
        // Only the first question was answered, and it was right: 1 answered, 4 marks.
        assertEquals("1", result.getAnswered());
        assertEquals("4", result.getUser_score());
    }
}
