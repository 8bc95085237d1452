/*
 * Checks that DeepLinkHandlingActivity turns a notification's extras or a referral link into a
 * StartActivity intent, and that StartActivity then routes that intent. handOn only captures the
 * start, so each test launches the captured intent itself through the base class.
 */
package com.teldenix.thinkspace.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.DeepLinkHandlingActivity;
import com.teldenix.thinkspace.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

public class DeepLinkTest extends AuthTestBase {

    /** Runs the entry activity and returns the StartActivity intent it ends with. */
    private Intent handOn(Intent entry) {
        // Robolectric records a started activity rather than running it.
        Robolectric.buildActivity(DeepLinkHandlingActivity.class, entry).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The hand-off can come after asynchronous work, so frames run until a start is recorded;
        // peek leaves it queued for the take below.
        await(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aNotificationSelectsItsPackageAndOpensTheDashboardWithItsType() {
        openLogin();
        logIn("asha@example.com", "asha123");
        awaitReached(R.id.dashboardNavFragment);

        Intent next = handOn(new Intent(RuntimeEnvironment.getApplication(), DeepLinkHandlingActivity.class)
                .putExtra("type", "studyMaterial").putExtra("packId", "11").putExtra("authId", "701").putExtra("pacName", "Class 10 Science"));
        assertEquals("studyMaterial", next.getStringExtra("type"));
        assertEquals("11", prefs.readPackage_id());
        assertEquals("701", prefs.readAuthorsDataId());
        // The entry activity stored packId and authId in preferences and left readAuthorsExsits at
        // 1.
        assertEquals("1", prefs.readAuthorsExsits());

        launch(next);
        assertEquals("studyMaterial", awaitReached(R.id.dashboardNavFragment).getString("type"));
    }

    @Test
    public void aReferralLinkOpensSignUpWithTheReferralCode() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.learnhub.example/deep-link?register=TS1001"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest must route this browsable https link to the entry activity, as a browser
        // tap would.
        assertEquals(DeepLinkHandlingActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);

        Intent next = handOn(link);
        // The register query parameter becomes type register, and its value TS1001 reaches the
        // referral field after launch.
        assertEquals("register", next.getStringExtra("type"));
        launch(next);
        awaitDestination(R.id.registerNavFragment);
        assertEquals("TS1001", ((TextView) screen().findViewById(R.id.register_referral_txt)).getText().toString());
    }
}
