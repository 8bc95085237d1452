/*
 * Lists the navigation actions available from the profile screen. The four global actions delegate
 * to NavStartDirections' companion and return what it builds, while the fifth creates its own
 * action. The outer class holds no state, and its private constructor blocks instantiation so
 * callers go through the shared Companion instance.
 */
package com.teldenix.thinkspace.fragments.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;
import com.teldenix.thinkspace.R;

public final class ProfileNavFragmentDirections {
  public static final Companion Companion = new Companion();

  private ProfileNavFragmentDirections() {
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

    /**
     * Builds an action carrying only a destination id and no arguments, so the edit-profile screen
     * gets no argument values from this call.
     */
    public final NavDirections actionNavProfileFragmentToEditProfileNavFragment() {
      return new ActionOnlyNavDirections(R.id.action_nav_profile_fragment_to_editProfileNavFragment);
    }
  }
}
