/*
 * Builds the navigation actions for the chapter videos screen: one action to the video screen that
 * carries no arguments, plus four global actions that delegate to NavStartDirections. All of them
 * are reached through the static Companion instance.
 */
package com.teldenix.thinkspace.fragments.navigation.smvideos;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;
import com.teldenix.thinkspace.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChaptersSmVideosFragmentDirections {
  /**
   * Created when the class loads; the static shortcut below depends on it being non-null.
   */
  public static final ChaptersSmVideosFragmentDirections.Companion Companion = new ChaptersSmVideosFragmentDirections.Companion((DefaultConstructorMarker)null);

  private ChaptersSmVideosFragmentDirections() {
  }

  // Static form of the Companion's action, as ChaptersSmVideosFragment calls it.
  public static NavDirections actionChaptersSmVideosFragmentToVideoSmFragment() {
    // Delegates, so both entry points produce the same action ID.
    return Companion.actionChaptersSmVideosFragmentToVideoSmFragment();
  }

  public static final class Companion {
    public final NavDirections actionChaptersSmVideosFragmentToVideoSmFragment() {
      return new ActionOnlyNavDirections(R.id.action_chaptersSmVideosFragment_to_videoSmFragment);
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
     * Takes a marker that is never read, letting the static field build the otherwise private
     * Companion.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
