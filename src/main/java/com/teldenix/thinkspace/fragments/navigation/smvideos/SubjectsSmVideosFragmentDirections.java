/*
 * Builds the navigation actions for the subject list screen. The one local action leads to the
 * chapter list and carries no arguments, so the fetched chapters reach that screen through
 * preferences. The four global actions forward to NavStartDirections, and all actions are reached
 * through the static Companion instance.
 */
package com.teldenix.thinkspace.fragments.navigation.smvideos;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;
import com.teldenix.thinkspace.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubjectsSmVideosFragmentDirections {
  public static final SubjectsSmVideosFragmentDirections.Companion Companion = new SubjectsSmVideosFragmentDirections.Companion((DefaultConstructorMarker)null);

  private SubjectsSmVideosFragmentDirections() {
  }

  public static final class Companion {
    public final NavDirections actionSubjectsSmVideosFragmentToChapterNoSmFragment() {
      return new ActionOnlyNavDirections(R.id.action_subjectsSmVideosFragment_to_chapterNoSmFragment);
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
     * Takes a marker that is never read, so the static field can create the otherwise private
     * Companion.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
