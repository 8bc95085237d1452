/*
 * Supplies the navigation directions available from the attend-live screen. Two methods build
 * action-only directions from this screen's own action ids, and four forward to the shared global
 * actions on NavStartDirections, so callers reach all six through one Companion instance.
 */
package com.teldenix.thinkspace.fragments.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;
import com.teldenix.thinkspace.R;

@SuppressWarnings("all")
public final class AttendLiveNavFragmentDirections {
  private AttendLiveNavFragmentDirections() {
  }

  /**
   * Single shared instance; the private constructor means this field is the only way to reach the
   * direction methods.
   */
  public static final Companion Companion = new Companion();

  @SuppressWarnings("ALL")
  public static final class Companion {
    private Companion() {
      super();
    }

    /**
     * ActionOnlyNavDirections carries just the action id, so the destination receives no arguments
     * from this call.
     */
    public final NavDirections actionAttendLiveNavFragmentToLiveInstructionFragment() {
      return new ActionOnlyNavDirections(R.id.action_attendLiveNavFragment_to_liveInstructionFragment);
    }

    public final NavDirections actionAttendLiveNavFragmentToInstructionLiveFragment() {
      return new ActionOnlyNavDirections(R.id.action_attendLiveNavFragment_to_instructionLiveFragment);
    }

    /**
     * Delegates rather than rebuilding, so the global action id stays defined in one place and
     * every screen resolves it the same way.
     */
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
