/*
 * Builds the navigation actions available from the chapter list screen. The one local action
 * carries only a destination ID and no arguments, so data for the videos screen has to travel
 * another way. The four global actions are forwarded unchanged to NavStartDirections. Callers use
 * the static Companion instance, because the outer class has only a private constructor.
 */
package com.teldenix.thinkspace.fragments.navigation.smvideos;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;
import com.teldenix.thinkspace.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChapterNoSmFragmentDirections {
  public static final ChapterNoSmFragmentDirections.Companion Companion = new ChapterNoSmFragmentDirections.Companion((DefaultConstructorMarker)null);

  private ChapterNoSmFragmentDirections() {
  }

  public static final class Companion {
    public final NavDirections actionChapterNoSmFragmentToChaptersSmVideosFragment() {
      return new ActionOnlyNavDirections(R.id.action_chapterNoSmFragment_to_chaptersSmVideosFragment);
    }

    public final NavDirections actionGlobalSecurityFragment() {
      return NavStartDirections.Companion.actionGlobalSecurityFragment();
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

    private Companion() {
    }

    /**
     * Takes a marker that is never read, so the static field can create the Companion despite its
     * private no-argument constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
