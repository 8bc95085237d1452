/*
 * Checks the subjects screen for two package types. In package type "1" a subject opens its
 * modules. In the demo package, type "4", only the first module is unlocked, and tapping a locked
 * one shows an upgrade toast and stays put. openSubjects builds the ExamRun, stores the server's
 * subject list as the package home does and opens the subjects screen, so each test calls it
 * first.
 */
package com.teldenix.thinkspace.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.listsubjects.ListSubjects;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubjectsTest {
    /**
     * Created inside openSubjects, because the package type differs between tests; tearDown closes
     * it.
     */
    private ExamRun run;

    /** The package home's subjects button: list-subjects stored as the subject array, then the subjects screen. */
    private void openSubjects(String packageType) throws Exception {
        // The package type decides what the run sets up, so it must be chosen before anything is
        // read from run.prefs or run.api.
        run = new ExamRun(packageType);
        ListSubjects subjects = run.api.user_list_subjects(new ListSubjects(run.prefs.readUser(), run.prefs.readUnique_id())).execute().body();
        run.prefs.writeSubjectArray(new Gson().toJson(subjects.getData()));
        run.launch();
        run.open(R.id.subjectsNavFragment);
    }

    @After
    public void tearDown() {
        run.close();
    }

    @Test
    public void theSubjectsOfThePackageOpenTheirModules() throws Exception {
        openSubjects("1");
        run.text("Chemistry");
        run.row("Physics").performClick();
        ExamRun.waitFor(() -> run.atDestination(R.id.modulesNavFragment));
        ExamRun.idle();
        run.text("Motion");
        run.text("Light");
    }

    @Test
    public void inADemoPackageOnlyTheFirstModuleIsOpen() throws Exception {
        openSubjects("4");
        run.row("Physics").performClick();
        ExamRun.waitFor(() -> run.atDestination(R.id.modulesNavFragment));
        ExamRun.idle();
        RecyclerView list = run.root().findViewById(R.id.modules_frag_recyclerView);
        // RecyclerView children follow the laid-out order here, so child 0 is the first module and
        // child 1 the second.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.modules_list_lock).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.modules_list_lock).getVisibility());

        // Clicking the second module's row tests the lock itself, not just its icon.
        list.getChildAt(1).performClick();
        ExamRun.idle();
        assertEquals("Upgrade the package.", ShadowToast.getTextOfLatestToast());
        // The locked module leaves navigation where it was.
        assertTrue(run.atDestination(R.id.modulesNavFragment));
    }
}
