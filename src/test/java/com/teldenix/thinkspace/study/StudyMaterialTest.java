/*
 * Walks the study-material screens of a signed-in app, from the Videos and Notes sections through
 * subjects, chapter numbers and chapters down to a note page or a video player. The authors list
 * is fetched and written to prefs between login and launch. tap waits until a list has enough
 * rows, clicks one and can wait for the next destination. openChapterOne chains taps from the
 * section list to the chapter list used by the notes tests. Further tests cover a demo package's
 * locked chapter and leaving the screen before its subjects arrive.
 */
package com.teldenix.thinkspace.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.profile.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest {
    private TestApp app;

    @Before
    public void signIn() throws Exception {
        app = new TestApp();
        app.login("asha@example.com", "asha123");
        // The package home stores the package's study-material sections (authors) before opening them.
        app.prefs.writeAuthorsDataArray(app.post("authors", "{\"ddf\":\"" + app.prefs.readUser() + "\",\"bbn\":\"" + app.prefs.readUnique_id() + "\"}")
                .getAsJsonArray("data").toString());
        app.launch();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Rows arrive after the screen opens, so it waits until more rows than position are laid out.
     * A next of 0 means no destination is awaited, for taps expected not to navigate.
     */
    private void tap(int list, int position, int next) {
        RecyclerView rows = app.view(list);
        app.await(() -> rows.getChildCount() > position);
        // getChildAt indexes the rows currently laid out, which matches the item position only
        // while the list is not scrolled.
        rows.getChildAt(position).performClick();
        if (next != 0) app.awaitDestination(next);
    }

    /** Study material, Notes, Chemistry, chapter 1: its list of notes. */
    private void openChapterOne() {
        app.nav.navigate(R.id.nav_study_material_fragment);
        app.awaitDestination(R.id.nav_study_material_fragment);
        // texts() is compared whole, each text followed by a newline, so the order of rows is
        // checked too. Position 1 is Notes.
        assertEquals("Videos\nNotes\n", app.texts());
        tap(R.id.study_material_recyclerView, 1, R.id.subjectsSmNavFragment);
        assertTrue(app.texts().contains("Chemistry"));
        tap(R.id.subject_sm_videos_recyclerView, 0, R.id.chapterNoNavSmFragment);
        assertEquals("Chapter 1\nAtoms\n", app.texts());
        tap(R.id.chapter_no_recyclerView, 0, R.id.chaptersSmNavFragment);
        assertEquals("Atomic structure\nValency\n", app.texts());
    }

    @Test
    public void subjectsThenChaptersThenAChapterShowsItsNotes() {
        openChapterOne();
        // Position 1 of "Atomic structure", "Valency" opens Valency.
        tap(R.id.chapters_sm_videos_recyclerView, 1, R.id.singleChapterNAvFragment);

        WebView page = app.view(R.id.single_chapter_webView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Valency is the combining capacity of an element."));
        // The chapter's title is on the activity's action bar.
        Toolbar bar = app.activity.findViewById(R.id.start_toolbar);
        assertTrue(bar.isShown());
        assertEquals("Valency", bar.getTitle().toString());
    }

    @Test
    public void onADemoPackageALockedChapterDoesNotOpen() {
        // The demo flag is written before navigating, so the chapter list sees it when it opens.
        app.prefs.writeDemo("1");
        openChapterOne();
        tap(R.id.chapters_sm_videos_recyclerView, 1, 0);

        assertEquals("Upgrade the package.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.chaptersSmNavFragment, app.nav.getCurrentDestination().getId());
    }

    @Test
    public void subjectsArrivingAfterStudyMaterialWasLeftDoNotCrashTheApp() {
        app.nav.navigate(R.id.nav_study_material_fragment);
        app.awaitDestination(R.id.nav_study_material_fragment);
        // The destination under the study-material screen, where popping the back stack returns.
        int previous = app.nav.getPreviousBackStackEntry().getDestination().getId();
        View progress = app.view(R.id.study_material_progressBar);
        // Notes is tapped without waiting for a destination, so the subjects request is still
        // pending when the screen is left.
        tap(R.id.study_material_recyclerView, 1, 0);
        app.nav.popBackStack(); // back out before the server's subjects arrive
        // Once the progress bar is gone, the late subjects response has been handled after the
        // screen was left; the app must still be running on the previous destination.
        app.await(() -> progress.getVisibility() == View.GONE);
        assertEquals(previous, app.nav.getCurrentDestination().getId());
    }

    @Test
    public void aVideoChapterOpensTheVideoWithTheNextOnesListed() {
        app.nav.navigate(R.id.nav_study_material_fragment);
        app.awaitDestination(R.id.nav_study_material_fragment);
        // Position 0 is Videos, which leads to the video screens instead of the notes ones.
        tap(R.id.study_material_recyclerView, 0, R.id.subjectsSmVideosFragment);
        assertTrue(app.texts().contains("Physics"));
        tap(R.id.subject_sm_videos_recyclerView, 0, R.id.chapterNoSmFragment);
        tap(R.id.chapter_no_recyclerView, 0, R.id.chaptersSmVideosFragment);
        assertEquals("Distance and displacement\nVelocity\n", app.texts());
        tap(R.id.chapters_sm_videos_recyclerView, 0, R.id.videoSmFragment);

        assertEquals("Distance and displacement", ((TextView) app.view(R.id.video_sm_player_video_title_txt)).getText().toString());
        RecyclerView next = app.view(R.id.video_sm_player_list_next_recyclerView);
        // Waits until exactly one row is listed: Velocity, the only chapter after the one now
        // playing.
        app.await(() -> next.getChildCount() == 1);
        assertEquals("Velocity", ((TextView) next.getChildAt(0).findViewById(R.id.list_sm_chapters_video_text)).getText().toString());
    }
}
