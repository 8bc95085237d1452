/*
 * Supplies the navigation directions available from the change-password screen, all four of which
 * forward to the shared global actions on NavStartDirections through one Companion instance.
 */
package com.teldenix.thinkspace.fragments.navigation;

import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;

@SuppressWarnings("all")
public final class ChangePassNavFragmentDirections {
  private ChangePassNavFragmentDirections() {
  }

  /**
   * Only instance, since Companion's constructor is private.
   */
  public static final Companion Companion = new Companion();

  @SuppressWarnings("ALL")
  public static final class Companion {
    private Companion() {
      super();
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
