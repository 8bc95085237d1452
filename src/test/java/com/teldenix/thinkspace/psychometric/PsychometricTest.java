/*
 * Drives the psychometric screens of a signed-in app against the API server and checks both what
 * the screens show and what the server records afterwards. Each test gets a new TestApp from
 * signIn that has logged in and launched, and stop ends it afterwards. Some tests set up server
 * data directly with app.post before any screen opens. The list screen is opened with JSON that
 * testList fetches. From there the tests take a test, check that a completed one is refused, check
 * the report page's login handling, and fetch the URLs the result web views loaded to check the
 * pages the server returned.
 */
package com.teldenix.thinkspace.psychometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.fragments.startnav.PsychometricNavFragment;
import com.teldenix.thinkspace.fragments.navigation.psychometric.exam.PsyExamFragment;
import com.teldenix.thinkspace.profile.TestApp;
import com.teldenix.thinkspace.view.ScoreMathJaxView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PsychometricTest {
    /**
     * Replaced before every test by signIn, so no test reuses another's app object.
     */
    private TestApp app;

    @Before
    public void signIn() throws Exception {
        app = new TestApp();
        // Login comes before launch; the request bodies below read the user and session back from
        // app.prefs.
        app.login("asha@example.com", "asha123");
        app.launch();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Fetches the list fresh on every call, with the user under "jcf" and the session under "zur",
     * the keys the server's psychometric-test-list route authenticates. If they do not match, the
     * server answers with its expired code instead. Only the "data" object is returned, so callers
     * read "exams" and "completed_test_count" directly. Calling it after a submit shows what the
     * server now holds.
     */
    private JsonObject testList() throws Exception {
        return app.post("psychometric-test-list", "{\"jcf\":\"" + app.prefs.readUser() + "\",\"zur\":\"" + app.prefs.readUnique_id() + "\"}")
                .getAsJsonObject("data");
    }

    /** Opens the test list as the package home does, with the list it loaded. */
    private void openList() throws Exception {
        Bundle args = new Bundle();
        // The list travels as a JSON string under the "json" key.
        args.putString("json", testList().toString());
        app.nav.navigate(R.id.psychometricListFragment, args);
        // Returns only once the list is the current destination, so callers can look up its views
        // at once.
        app.awaitDestination(R.id.psychometricListFragment);
    }

    @Test
    public void anAnsweredTestIsScoredAndHeldByTheServer() throws Exception {
        openList();
        // Before any submission none of the two tests is done, and Learning Style is among the
        // listed titles.
        assertTrue(app.texts().contains("0 / 2 Completed"));
        assertTrue(app.texts().contains("Learning Style"));

        RecyclerView list = app.view(R.id.psy_list_recyclerView);
        // Position 1 is the Learning Style test, the same index read from "exams" after the
        // submit.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.awaitDestination(R.id.psyExamFragment);

        // The question page reports each chosen option through its "Option" bridge.
        PsyExamFragment.JavaScriptInterface page = (PsyExamFragment.JavaScriptInterface)
                shadowOf((ScoreMathJaxView) app.view(R.id.mathjaxFrag)).getJavascriptInterface("Option");
        // Option "1" answers the first question. The next button then moves to the second
        // question, which gets option "2". End exam opens the confirmation dialog.
        page.updateOptionSelected("1");
        app.view(R.id.nextFrag).performClick();
        page.updateOptionSelected("2");
        app.view(R.id.bottom_sheet_exam_end_exam_bn).performClick();
        // Lets the end-exam click show its dialog before ShadowDialog.getLatestDialog is read.
        TestApp.idle();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.test_exam_submit_bn)).performClick();

        // The screen shows the server's totals and moves on to its success screen; the server holds the test as done.
        app.awaitDestination(R.id.examSuccessFragment);
        // Compared as an exact string, so any change to the wording or order of the totals fails
        // here.
        assertEquals("Visual 1, Kinesthetic 0", ShadowToast.getTextOfLatestToast());
        JsonObject learningStyle = testList().getAsJsonArray("exams").get(1).getAsJsonObject();
        assertEquals("", learningStyle.get("is_completed").getAsString());
        // A separate fetch after the submit: the completed count has moved from the 0 shown before
        // to 1.
        assertEquals("1", testList().get("completed_test_count").getAsString());
    }

    @Test
    public void aCompletedTestIsNotTakenAgain() throws Exception {
        // Submits the same answers the first test gives, posted straight to the server. This makes
        // the test already completed before the list is ever opened.
        app.post("psychometric-test-submit", "{\"jcf\":\"" + app.prefs.readUser() + "\",\"zur\":\"" + app.prefs.readUnique_id()
                + "\",\"dhr\":\"602\",\"deg\":[\"1\",\"0\"],\"qis\":[\"60201\",\"60202\"]}");
        openList();
        RecyclerView list = app.view(R.id.psy_list_recyclerView);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestApp.idle();
        // The tap is refused with a toast, and navigation stays on the list instead of opening the
        // exam.
        assertEquals("Test already completed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.psychometricListFragment, app.nav.getCurrentDestination().getId());
    }

    @Test
    public void theReportPageGivesItsLoginOnlyToItsOwnHost() {
        // Opened directly with no arguments, since only the web view's client is under test.
        app.nav.navigate(R.id.psyResultFragment);
        app.awaitDestination(R.id.psyResultFragment);
        WebView web = app.view(R.id.test_exam_result_WebView);
        List<String> answers = new ArrayList<>();
        // Calls the client's HTTP auth callback by hand with a host other than its own. The
        // anonymous handler records whether the client chose proceed or cancel.
        shadowOf(web).getWebViewClient().onReceivedHttpAuthRequest(web, new HttpAuthHandler() {
            @Override public void proceed(String user, String password) { answers.add("proceed"); }
            @Override public void cancel() { answers.add("cancel"); }
        }, "elsewhere.example", "Restricted");
        // Exactly one answer, and it is cancel. A proceed, or a second answer of either kind,
        // fails this check.
        assertEquals(List.of("cancel"), answers);
    }

    /**
     * Fetches the URL with java.net.URL and decodes the whole body as UTF-8; try-with-resources
     * closes the stream even when reading fails. The tests pass it URLs a web view was asked to
     * load and then check the server's page text themselves.
     */
    private String page(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void withEveryTestDoneTheReportPageShowsTheirResults() throws Exception {
        // The user and session pair is built once and spliced into both submit bodies.
        String user = "\"jcf\":\"" + app.prefs.readUser() + "\",\"zur\":\"" + app.prefs.readUnique_id() + "\"";
        app.post("psychometric-test-submit", "{" + user + ",\"dhr\":\"601\",\"deg\":[\"2\",\"0\",\"1\"],\"qis\":[\"60101\",\"60102\",\"60103\"]}");
        // With both tests submitted, the list is expected to show 2 / 2 below.
        app.post("psychometric-test-submit", "{" + user + ",\"dhr\":\"602\",\"deg\":[\"1\",\"0\"],\"qis\":[\"60201\",\"60202\"]}");
        // The device grants the storage permissions the list asks for before it offers the report.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openList();
        assertTrue(app.texts().contains("2 / 2 Completed"));
        // The download button gets its click listener only after the list has loaded, so the test
        // waits for one before clicking.
        app.await(() -> app.view(R.id.psy_list_download_btn).hasOnClickListeners());
        app.view(R.id.psy_list_download_btn).performClick();
        app.awaitDestination(R.id.psyResultFragment);

        String url = shadowOf((WebView) app.view(R.id.test_exam_result_WebView)).getLastLoadedUrl();
        // The report URL is the base URL, the psychometric-test-download-result page, then the
        // user and session as path segments. The server's page routes authenticate from the second
        // and third segments.
        assertEquals(app.server.baseUrl() + "psychometric-test-download-result/" + app.prefs.readUser() + "/" + app.prefs.readUnique_id(), url);
        String shown = page(url);
        // Passing the page as the message prints it whenever any of the four texts is missing.
        assertTrue(shown, shown.contains("Interest Inventory") && shown.contains("Realistic 2, Artistic 0, Social 1")
                && shown.contains("Learning Style") && shown.contains("Visual 1, Kinesthetic 0"));
    }

    @Test
    public void theSelfEvaluationIsTakenAndItsResultPageShowsTheServersScore() throws Exception {
        // The package home stores the self-evaluation questions before it opens the instructions.
        com.google.gson.JsonArray questions = app.post("se-psychometric-test",
                "{\"jcf\":\"" + app.prefs.readUser() + "\",\"zur\":\"" + app.prefs.readUnique_id() + "\"}").getAsJsonArray("questions");
        // Written before navigating, since the instructions screen is opened here directly.
        app.prefs.writeTestQuestionArray(questions.toString());
        app.nav.navigate(R.id.instructionPsychometricFragment);
        app.awaitDestination(R.id.instructionPsychometricFragment);

        app.view(R.id.instruction_psychometric_start_btn).performClick();
        app.awaitDestination(R.id.psychometricNavFragment2);
        RecyclerView numbers = app.view(R.id.bottom_sheet_exam_recyclerView);
        // One number in the bottom sheet's list per question the server returned.
        assertEquals(questions.size(), numbers.getAdapter().getItemCount());

        // "Always" (3) to the first statement, the others left at the screen's preset third option ("Rarely", 1 each);
        // submitted, the result page is the server's.
        PsychometricNavFragment.JavaScriptInterface page = (PsychometricNavFragment.JavaScriptInterface)
                shadowOf((WebView) app.view(R.id.mathjaxFrag)).getJavascriptInterface("Option");
        page.updateOptionSelected("1");
        // The questions button opens the overview, with each statement answered.
        app.view(R.id.bottomModelFrag).performClick();
        TestApp.idle();
        // The attempted count equals the question count even though only the first statement was
        // touched.
        assertEquals(String.valueOf(questions.size()), ((TextView) app.view(R.id.bottom_sheet_exam_attempt_txt)).getText().toString());
        app.view(R.id.bottom_sheet_exam_end_exam_bn).performClick();
        TestApp.idle();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.test_exam_submit_bn)).performClick();
        app.awaitDestination(R.id.psychometricResultFragment);
        String url = shadowOf((WebView) app.view(R.id.psy_result_webView)).getLastLoadedUrl();
        // The last segment is read from prefs after the submit, so it is the attempt id the app
        // stored. The server's page route takes it as the self evaluation attempt id.
        assertEquals(app.server.baseUrl() + "personality-test-result/" + app.prefs.readUser() + "/" + app.prefs.readUnique_id() + "/"
                + app.prefs.readCurrentExamId(), url);
        String shown = page(url);
        // If there are three statements, 5 is 3 for the first plus 1 for each of the other two,
        // and 9 is three statements at 3 each.
        assertTrue(shown, shown.contains("Self Evaluation") && shown.contains("Score 5 / 9"));
    }
}
