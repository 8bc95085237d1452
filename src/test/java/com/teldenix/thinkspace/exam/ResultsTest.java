/*
 * Checks the results screen for one mock test attempt. The setup submits an attempt of exam 301 to
 * the server, stores the server's results list in preferences as the package home does, launches
 * the app and opens that attempt's result view. One test follows the detailed-result web page and
 * then the View Result button; the other follows the reattempt, which reloads the test's
 * questions. Each test gets a fresh ExamRun from openResults, and tearDown closes it.
 */
package com.teldenix.thinkspace.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.results.Results;
import com.teldenix.thinkspace.model.testexamsubmission.CompleteDemoExam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    private ExamRun run;

    /** One attempt of Mock Test 1 on the server, then the package home's results button: user-attempts stored as the results array. */
    @Before
    public void openResults() throws Exception {
        run = new ExamRun("1");
        // The three value lists line up by index with the three question ids of exam 301.
        run.api.user_exam_submission(new CompleteDemoExam(run.prefs.readUser(), run.prefs.readUnique_id(), "301",
                Arrays.asList("30101", "30102", "30103"), Arrays.asList("2", "4", "1"), Arrays.asList("20", "15", "30"))).execute();
        Results.ResultsPostResult results = run.api.list_results(new Results.ResultsPostData(run.prefs.readUser(), run.prefs.readUnique_id())).execute().body();
        run.prefs.writeResultsListArray(new Gson().toJson(results.getData()));
        run.launch();
        run.open(R.id.resultsNavFragment);
        run.text("Mock Test");
        // run.row finds the row holding the text; the click moves to the result view, which is
        // asserted after a single idle.
        run.row("Mock Test 1").performClick();
        ExamRun.idle();
        assertTrue(run.atDestination(R.id.resultViewNavFragment));
    }

    @After
    public void tearDown() {
        run.close();
    }

    @Test
    public void anAttemptOpensItsResultPageAndItsResult() throws Exception {
        run.text("Mock Test 1");
        run.text("Detailed Result").performClick();
        ExamRun.idle();
        WebView page = run.root().findViewById(R.id.test_exam_result_WebView);
        String url = shadowOf(page).getLastLoadedUrl();
        // The web view is pointed at view-result/<user>/<unique id>/<exam id> on the same server
        // the API uses, with exam id 301 from the setup.
        assertEquals(run.server.baseUrl() + "view-result/" + run.prefs.readUser() + "/" + run.prefs.readUnique_id() + "/301", url);
        // The page the web view loads: two right (4 each), one wrong (-1).
        String shown = get(url);
        // The page body is the assertion message, so a failure shows what the server returned.
        assertTrue(shown, shown.contains("Mock Test 1") && shown.contains("Score 7 / 12"));

        // Popping the web page returns to the result view, where View Result is the other button.
        run.nav.popBackStack();
        ExamRun.idle();
        run.text("View Result").performClick();
        // The screen compares the server's result code with a blanked literal, so it reports the status instead.
        ExamRun.waitFor(() -> "Result loaded".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(run.atDestination(R.id.resultFragment));
    }

    private static String get(String url) throws Exception {
        // Reads the whole response at once and decodes it as UTF-8; try-with-resources closes the
        // stream even if reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aReattemptOpensTheTestAgain() throws Exception {
        run.text("Reattempt").performClick();
        ExamRun.waitFor(() -> run.atDestination(R.id.testExamFragment));
        ExamRun.idle();
        assertEquals("Mock Test 1", ((TextView) run.root().findViewById(R.id.bottom_sheet_exam_textView)).getText().toString());
        // Reattempting stores the test's questions again: three, the same count as the ids
        // answered in the setup.
        assertEquals(3, new Gson().fromJson(run.prefs.readTestQuestionArray(), java.util.List.class).size());
    }
}
