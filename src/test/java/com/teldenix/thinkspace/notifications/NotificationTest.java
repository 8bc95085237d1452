/*
 * Runs the signed-in app through TestApp: a push message goes to the messaging service, the test
 * waits until the NotifyAddDbWorker work it scheduled has finished, then it navigates to the inbox
 * and checks the listed text, opens an item or clears the list. Setup order matters: the process
 * name must be set before the start-up provider runs so WorkManager initializes, and login comes
 * before launch. stop runs after every test.
 */
package com.teldenix.thinkspace.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.profile.TestApp;
import com.teldenix.thinkspace.services.MyFireBaseMessagingService;
import com.teldenix.thinkspace.work.NotifyAddDbWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * A fresh app per test, created in signIn.
     */
    private TestApp app;

    @Before
    public void signIn() throws Exception {
        // As on a device, the app runs in its default process (WorkManager runs work only there); the
        // app's start-up provider (as the system runs it) then sets up WorkManager.
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.teldenix.thinkspace.androidx-startup");
        app = new TestApp();
        app.login("asha@example.com", "asha123");
        app.launch();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** A push message arrives; its stored copy is written by the worker it schedules. */
    private void receive(RemoteMessage message) {
        // setupService creates the service, and onMessageReceived is called directly, as a
        // delivered message would be.
        Robolectric.setupService(MyFireBaseMessagingService.class).onMessageReceived(message);
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        app.await(() -> {
            try {
                List<WorkInfo> infos = work.getWorkInfosByTag(NotifyAddDbWorker.class.getName()).get();
                // The list must be non-empty, since allMatch on an empty list is true and would
                // pass before the work was even scheduled.
                return !infos.isEmpty() && infos.stream().allMatch(i -> i.getState().isFinished());
            } catch (Exception e) {
                // The supplier cannot throw checked exceptions, so a failed future is rethrown
                // unchecked and fails the test.
                throw new RuntimeException(e);
            }
        });
    }

    private RecyclerView inbox() {
        app.nav.navigate(R.id.notificationNavFragment);
        app.awaitDestination(R.id.notificationNavFragment);
        RecyclerView list = app.view(R.id.notification_list_recyclerView);
        // Waits for both an attached adapter and at least one bound row, since the list fills
        // asynchronously.
        app.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void aPushMessageIsStoredAndListedInTheInboxAsNew() {
        receive(new RemoteMessage.Builder("app").addData("id", "1").addData("heading", "Mock test 3")
                .addData("title", "Results are out").addData("body", "See how you did").addData("urlData", "<p>Well done</p>").build());

        inbox();
        String texts = app.texts();
        // texts() joins visible text in view order, so this fixes the row's layout: heading, the
        // "New" label, title, body.
        assertTrue(texts.contains("Mock test 3\nNew\nResults are out\nSee how you did"));
    }

    @Test
    public void anOpenedNotificationShowsItsArticleAndIsNoLongerNew() {
        receive(new RemoteMessage.Builder("app").addData("id", "1").addData("heading", "Mock test 3")
                .addData("title", "Results are out").addData("body", "See how you did").addData("urlData", "<p>Well done, Asha</p>").build());

        inbox().getChildAt(0).performClick();
        app.awaitDestination(R.id.notificationDetailNavFragment);
        // The urlData HTML is shown as plain text, with the paragraph tags removed.
        assertEquals("Well done, Asha", app.texts().trim());

        app.nav.popBackStack();
        app.awaitDestination(R.id.notificationNavFragment);
        RecyclerView list = app.view(R.id.notification_list_recyclerView);
        app.await(() -> list.getChildCount() > 0);
        // After the item is opened, the first row's new label is GONE.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.list_notification_new_txt).getVisibility());
    }

    @Test
    public void clearOnTheActionBarEmptiesTheInbox() {
        // A message with only an id and a title is enough to be listed.
        receive(new RemoteMessage.Builder("app").addData("id", "2").addData("title", "New videos").build());

        inbox();
        app.tapOnBar(R.id.nav_clear_notification_icon);
        // Clearing shows the empty layout and leaves the adapter with no items.
        app.await(() -> app.view(R.id.notification_list_empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) app.view(R.id.notification_list_recyclerView)).getAdapter().getItemCount());
    }
}
