/*
 * Gives the video screen the four global navigation actions, each forwarded unchanged to
 * NavStartDirections; it defines no action of its own. Callers go through the static Companion,
 * since both this class and Companion have private no-argument constructors.
 */
package com.teldenix.thinkspace.fragments.navigation.smvideos;

import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoSmFragmentDirections {
  public static final VideoSmFragmentDirections.Companion Companion = new VideoSmFragmentDirections.Companion((DefaultConstructorMarker)null);

  private VideoSmFragmentDirections() {
  }

  public static final class Companion {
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
     * Takes a marker that is never read, so the static field can build the otherwise private
     * Companion.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
