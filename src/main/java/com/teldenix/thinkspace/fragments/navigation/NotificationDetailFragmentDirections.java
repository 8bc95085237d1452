/*
 * Exposes four global navigation actions for the notification detail screen, each delegating to
 * NavStartDirections' companion and returning whatever NavDirections it builds. The class holds no
 * state, and its private constructor blocks instantiation, so callers reach the actions only
 * through the shared Companion instance.
 */
package com.teldenix.thinkspace.fragments.navigation;

import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;

public final class NotificationDetailFragmentDirections {
  public static final Companion Companion = new Companion();

  private NotificationDetailFragmentDirections() {
  }
  public static final class Companion {
    private Companion() {
    }

    public final NavDirections actionGlobalChoosePaymentFragment() {
      return NavStartDirections.Companion.actionGlobalChoosePaymentFragment();
    }

    public final NavDirections actionGlobalLogoutDialogFragment() {
      return NavStartDirections.Companion.actionGlobalLogoutDialogFragment();
    }

    public final NavDirections actionGlobalPaymentNavFragment() {
      return NavStartDirections.Companion.actionGlobalPaymentNavFragment();
    }

    public final NavDirections actionGlobalSecurityFragment() {
      return NavStartDirections.Companion.actionGlobalSecurityFragment();
    }
  }
}
