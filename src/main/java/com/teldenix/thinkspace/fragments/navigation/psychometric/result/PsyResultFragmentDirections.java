/*
 * Exposes four navigation actions for the psychometric result screen, each returned unchanged from
 * NavStartDirections.Companion. Callers go through the single static Companion instance, and the
 * private constructor keeps the outer class from being instantiated.
 */
package com.teldenix.thinkspace.fragments.navigation.psychometric.result;

import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PsyResultFragmentDirections {
  public static final Companion Companion = new Companion(null);

  private PsyResultFragmentDirections() {}

  public static final class Companion {

    private Companion() {}

    /**
     * The marker is ignored and may be null, as the static field passes it; it only provides a
     * public path to the private constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final NavDirections actionGlobalChoosePaymentFragment() {
      return NavStartDirections.Companion.actionGlobalChoosePaymentFragment();
    }

    public final NavDirections actionGlobalPaymentNavFragment() {
      return NavStartDirections.Companion.actionGlobalPaymentNavFragment();
    }

    public final NavDirections actionGlobalSecurityFragment() {
      return NavStartDirections.Companion.actionGlobalSecurityFragment();
    }

    public final NavDirections actionGlobalLogoutDialogFragment() {
      return NavStartDirections.Companion.actionGlobalLogoutDialogFragment();
    }
  }
}
