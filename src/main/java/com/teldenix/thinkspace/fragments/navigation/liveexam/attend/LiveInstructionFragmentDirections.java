/*
 * Navigation actions available from the live instruction screen. It offers the same four global
 * actions as the list screen, delegated to NavStartDirections, plus two argument-free local
 * actions to the two exam screens. LiveInstructionFragment.goToAttendLive chooses between those
 * two by the stored exam time type.
 */
package com.teldenix.thinkspace.fragments.navigation.liveexam.attend;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;
import com.teldenix.thinkspace.R;

public final class LiveInstructionFragmentDirections {

    public static final Companion Companion = new Companion();

    private LiveInstructionFragmentDirections() {
    }

    public static final class Companion {
        private Companion() {
        }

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

        public final NavDirections actionLiveInstructionFragmentToLiveExamNAvFragment() {
            // goToAttendLive chooses this for any exam time type other than "2".
            return new ActionOnlyNavDirections(R.id.action_liveInstructionFragment_to_liveExamNAvFragment);
        }

        public final NavDirections actionLiveInstructionFragmentToLiveExamV2Fragment() {
            // goToAttendLive chooses this when the stored exam time type equals "2".
            return new ActionOnlyNavDirections(R.id.action_liveInstructionFragment_to_liveExamV2Fragment);
        }
    }
}
