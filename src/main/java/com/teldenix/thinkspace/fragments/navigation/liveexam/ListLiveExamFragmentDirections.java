/*
 * Navigation actions available from the live exam list screen. Four global actions delegate to
 * NavStartDirections, and one local action builds an ActionOnlyNavDirections for the attend-live
 * action id.
 */
package com.teldenix.thinkspace.fragments.navigation.liveexam;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;
import com.teldenix.thinkspace.R;

public final class ListLiveExamFragmentDirections {

    public static final Companion Companion = new Companion();

    private ListLiveExamFragmentDirections() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The same global actions are also offered by LiveInstructionFragmentDirections, and both
         * wrappers return whatever NavStartDirections builds.
         */
        public final NavDirections actionGlobalSecurityFragment() {
            return NavStartDirections.Companion.actionGlobalSecurityFragment();
        }

        public final NavDirections actionGlobalLogoutDialogFragment() {
            return NavStartDirections.Companion.actionGlobalLogoutDialogFragment();
        }

        public final NavDirections actionGlobalPaymentNavFragment() {
            return NavStartDirections.Companion.actionGlobalPaymentNavFragment();
        }

        public final NavDirections actionGlobalChoosePaymentFragment() {
            return NavStartDirections.Companion.actionGlobalChoosePaymentFragment();
        }

        public final NavDirections actionListLiveExamFragmentToAttendLiveNavFragment() {
            // ActionOnlyNavDirections carries only the action id, with an empty argument bundle.
            return new ActionOnlyNavDirections(R.id.action_listLiveExamFragment_to_attendLiveNavFragment);
        }
    }
}
