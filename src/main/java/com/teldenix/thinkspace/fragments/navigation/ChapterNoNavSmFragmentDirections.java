/*
 * Supplies the navigation directions available from the chapter-number screen. One method builds
 * an action-only direction to the chapter screen from this screen's own action id, and four
 * forward to the shared global actions on NavStartDirections, all through one Companion instance.
 */
package com.teldenix.thinkspace.fragments.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;
import com.teldenix.thinkspace.R;

@SuppressWarnings("all")
public final class ChapterNoNavSmFragmentDirections {
  private ChapterNoNavSmFragmentDirections() {
  }

  public static final Companion Companion = new Companion();

  @SuppressWarnings("ALL")
  public static final class Companion {
    private Companion() {
      super();
    }

    /**
     * Carries no arguments; the chapter data travels through preferences, written before this is
     * used.
     */
    public final NavDirections actionChapterNoNavSmFragmentToChaptersSmNavFragment() {
      return new ActionOnlyNavDirections(R.id.action_chapterNoNavSmFragment_to_chaptersSmNavFragment);
    }

    public final NavDirections actionGlobalChoosePaymentFragment() {
      return NavStartDirections.Companion.actionGlobalChoosePaymentFragment();
    }

    public final NavDirections actionGlobalPaymentNavFragment() {
      return NavStartDirections.Companion.actionGlobalPaymentNavFragment();
    }

    public final NavDirections actionGlobalLogoutDialogFragment() {
      return NavStartDirections.Companion.actionGlobalLogoutDialogFragment();
    }

    public final NavDirections actionGlobalSecurityFragment() {
      return NavStartDirections.Companion.actionGlobalSecurityFragment();
    }
  }
}
