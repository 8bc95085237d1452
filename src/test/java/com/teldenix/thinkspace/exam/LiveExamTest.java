/*
 * Drives the live-exam flow in Robolectric. It asks the server for the live exam schedule, stores
 * it in the preferences the list screen reads, opens the list and checks which exam lands in each
 * of the ongoing, upcoming and expired tabs. It then attends the ongoing exam through its dialogs
 * and checks the stored questions and the countdown service the exam screen starts. Finally it
 * lets the exam's time run out while the activity is paused, so that resuming submits it. The test
 * builds its own ExamRun, and tearDown closes it.
 */
package com.teldenix.thinkspace.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.attendexam.AttendExam;
import com.teldenix.thinkspace.model.listLiveExam.ListLiveExamApi;
import com.teldenix.thinkspace.services.CountDownBroadcastService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveExamTest {
    private ExamRun run;

    @After
    public void tearDown() {
        run.close();
    }

    /**
     * Switches the pager to a tab without animation and returns that tab's fragment view. The
     * lookup goes from the nav host's primary fragment (the list screen) to its child fragment
     * manager, where ViewPager2's FragmentStateAdapter tags page fragments "f" plus the item id,
     * here the position, e.g. "f2" for the expired tab.
     */
    private View tab(int position) throws InterruptedException {
        Fragment list = ((NavHostFragment) run.activity.get().getSupportFragmentManager()
                .findFragmentById(R.id.start_nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        ((androidx.viewpager2.widget.ViewPager2) run.root().findViewById(R.id.live_exam_list_frag_viewPager)).setCurrentItem(position, false);
        // The fragment for a newly selected page is added asynchronously, so it is polled for
        // before requireView is called.
        ExamRun.waitFor(() -> list.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        return list.getChildFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    @Test
    public void theExamsAreListedByStateAndAnOngoingOneIsAttended() throws Exception {
        run = new ExamRun("1");
        // What the package home stores from live-exams-list before it opens the list.
        ListLiveExamApi.ListLiveExamResult exams = run.api.score_list_live_exam(new ListLiveExamApi.ListLiveExamPostData(
                run.prefs.readUser(), run.prefs.readUnique_id(), run.prefs.readPackage_id())).execute().body();
        run.prefs.writeLiveExamScheduleList(new Gson().toJson(exams.getData()));
        run.launch();
        run.open(R.id.listLiveExamFragment);
        // The returned views are not used: these calls only require the tab titles to be on screen
        // before any tab content is read.
        run.text("UpComing");
        run.text("Expired");

        // Tab 1 holds upcoming exams: the monthly test is there, and the weekly one, which is
        // ongoing, must not be.
        View upcoming = tab(1);
        ExamRun.waitFor(() -> ExamRun.find(upcoming, "Monthly Live Test") != null);
        assertNull(ExamRun.find(upcoming, "Weekly Live Test"));
        View expired = tab(2);
        ExamRun.waitFor(() -> ExamRun.find(expired, "Term Live Test") != null);
        // The seed's Term Live Test runs 10:00:00 to 12:00:00: noon shows as PM, not midnight.
        TextView time = ExamRun.row(expired, "Term Live Test").findViewById(R.id.list_live_time_txt);
        assertEquals("Time : 10:00 AM - 12:00 PM", time.getText().toString());
        // Returning to tab 0 last leaves the ongoing page current, which the row click below acts
        // on.
        View ongoing = tab(0);
        ExamRun.waitFor(() -> ExamRun.find(ongoing, "Weekly Live Test") != null);
        assertNull(ExamRun.find(ongoing, "Monthly Live Test"));

        // Tapping the ongoing row opens a dialog naming the exam; Continue and then Start Test
        // lead to the exam screen.
        ExamRun.row(ongoing, "Weekly Live Test").performClick();
        ExamRun.idle();
        run.text("Weekly Live Test");
        run.text("Continue").performClick();
        ExamRun.idle();
        run.text("Start Test").performClick();
        // The destination is polled with waitFor instead of being asserted after a single idle.
        ExamRun.waitFor(() -> run.atDestination(R.id.liveExamNAvFragment));
        ExamRun.idle();
        assertEquals("Weekly Live Test", ((TextView) run.root().findViewById(R.id.bottom_sheet_exam_textView)).getText().toString());
        // The attended exam's questions are stored in preferences as a JSON array; the seeded
        // weekly test has two.
        assertEquals(2, new Gson().fromJson(run.prefs.readAttendLiveQuestionArray(), java.util.List.class).size());
        // Starting the exam also starts CountDownBroadcastService; its intent is kept so the
        // service can be built from it below.
        Intent timer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CountDownBroadcastService.class.getName(), timer.getComponent().getClassName());

        // The exam's time runs out while the app is in the background: back in front, the screen submits and, as
        // this exam's result is not shown, opens only the success screen.
        Robolectric.buildService(CountDownBroadcastService.class, timer).create().startCommand(0, 1);
        run.activity.pause();
        // Looper time of 1801 seconds, 30 minutes and one second, passes while the activity is
        // paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1801));
        run.activity.resume();
        ExamRun.waitFor(() -> run.atDestination(R.id.examSuccessFragment));
        // The submission is confirmed on the server rather than in the UI: after the submit, its
        // attend-live-exam result for this user is expected to be "6".
        assertEquals("6", run.api.attend_live_exam(new AttendExam.AttendExamPostData(run.prefs.readUser(), run.prefs.readUnique_id()))
                .execute().body().getResult());
    }

}
