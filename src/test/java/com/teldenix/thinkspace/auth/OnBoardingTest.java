/*
 * Checks the introduction pager: Next advances one page per click until the last page, where Get
 * started replaces it, leads to login and sets restorePrefData. Coming back from login, the last
 * page still offers Get started.
 */
package com.teldenix.thinkspace.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.teldenix.thinkspace.R;

import org.junit.Test;

public class OnBoardingTest extends AuthTestBase {

    @Test
    public void aNewUserPagesThroughTheIntroductionToLogin() {
        launch();
        awaitDestination(R.id.onBoardNavFragment);
        ViewPager pager = screen().findViewById(R.id.onBoard_pager);
        // Five pages, 0 to 4: four clicks reach the last, and settle lets each scroll animation
        // finish.
        for (int page = 1; page <= 4; page++) {
            click(R.id.onBoard_next_btn);
            settle();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(View.VISIBLE, screen().findViewById(R.id.onBoard_get_started_btn).getVisibility());
        assertEquals(View.GONE, screen().findViewById(R.id.onBoard_next_btn).getVisibility());

        click(R.id.onBoard_get_started_btn);
        assertEquals(R.id.startNavFragment, nav.getCurrentDestination().getId());
        assertTrue(prefs.restorePrefData());
    }

    @Test
    public void comingBackToTheIntroItsLastPageStillOffersGetStarted() {
        launch();
        awaitDestination(R.id.onBoardNavFragment);
        // Skip goes to the last page, where Get started is shown.
        click(R.id.onBoard_skip_btn);
        settle();
        click(R.id.onBoard_get_started_btn);
        // Back from login to the intro; the pager is then set to its last page directly.
        nav.popBackStack();
        awaitDestination(R.id.onBoardNavFragment);
        settle();
        ((ViewPager) screen().findViewById(R.id.onBoard_pager)).setCurrentItem(4);
        settle();
        assertEquals(View.VISIBLE, screen().findViewById(R.id.onBoard_get_started_btn).getVisibility());
        assertEquals(View.GONE, screen().findViewById(R.id.onBoard_next_btn).getVisibility());
    }
}
