/*
 * Builds the NavDirections used to leave the exam navigation screen. Each destination pairs a
 * generated R.id action with a Bundle of string arguments. Destinations that take arguments get a
 * data class whose arguments getter fills a new Bundle. Destinations without arguments return
 * ActionOnlyNavDirections, and global actions are delegated to NavStartDirections. Callers use the
 * companion factory functions, because the outer class has a private constructor and only serves
 * as a namespace.
 */
package com.teldenix.thinkspace.fragments.navigation.home

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
class ExamNavFragmentDirections private constructor() {
    /**
     * The type may be null; putString then stores the "type" key with a null value rather than
     * leaving the key out.
     */
    data class ActionNavExamFragmentToSubjectsNavFragment(
        val type: String? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_nav_exam_fragment_to_subjectsNavFragment

        /**
         * A new Bundle is built on every read, so changing one returned Bundle never affects later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("type", this.type)
                return result
            }
    }

    /**
     * Here json is a non-null String, unlike type, so the "json" key always holds a value.
     */
    data class ActionNavExamFragmentToPsychometricListFragment(
        val json: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_nav_exam_fragment_to_psychometricListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("json", this.json)
                return result
            }
    }

    /**
     * The four keys written below must match the names the receiving screen reads, because a
     * misspelled key reaches it as missing.
     */
    data class ActionNavExamFragmentToLiveClassListFragment(
        val json: String,
        val sdkKey: String,
        val sdkSecretKey: String,
        val domain: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_nav_exam_fragment_to_liveClassListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("json", this.json)
                result.putString("sdkKey", this.sdkKey)
                result.putString("sdkSecretKey", this.sdkSecretKey)
                result.putString("domain", this.domain)
                return result
            }
    }

    /**
     * Sends the json payload together with an id string to the home video destination.
     */
    data class ActionNavExamFragmentToHomeVideoFragment(
        val json: String,
        val id: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_nav_exam_fragment_to_homeVideoFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("json", this.json)
                result.putString("id", this.id)
                return result
            }
    }

    /**
     * Has the same shape as the subjects action, but uses its own action id, so the two cannot be
     * swapped for each other.
     */
    data class ActionNavExamFragmentToNavStudyMaterialFragment(
        val type: String? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_nav_exam_fragment_to_nav_study_material_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("type", this.type)
                return result
            }
    }

    /**
     * There is one factory per outgoing action. Those returning ActionOnlyNavDirections carry an
     * empty argument Bundle.
     */
    companion object {
        fun actionNavExamFragmentToResultsNavFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_nav_exam_fragment_to_resultsNavFragment)

        fun actionNavExamFragmentToPackageDetailsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_exam_fragment_to_packageDetailsFragment)

        fun actionNavExamFragmentToMocksNavFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_exam_fragment_to_mocksNavFragment)

        fun actionNavExamFragmentToAttendLiveNavFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_exam_fragment_to_attendLiveNavFragment)

        /**
         * This global action is built by NavStartDirections instead of from an id in this class.
         */
        fun actionGlobalChoosePaymentFragment(): NavDirections =
                NavStartDirections.actionGlobalChoosePaymentFragment()

        fun actionNavExamFragmentToNotificationNavFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_exam_fragment_to_notificationNavFragment)

        /**
         * The default of null lets callers navigate without choosing a type.
         */
        fun actionNavExamFragmentToSubjectsNavFragment(
            type: String? = null
        ): NavDirections =
                ActionNavExamFragmentToSubjectsNavFragment(type)

        fun actionNavExamFragmentToNavStudyMaterialFragment(
            type: String? = null
        ): NavDirections =
                ActionNavExamFragmentToNavStudyMaterialFragment(type)

        fun actionGlobalLogoutDialogFragment(): NavDirections =
                NavStartDirections.actionGlobalLogoutDialogFragment()

        fun actionNavExamFragmentToContactUsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_exam_fragment_to_contactUsFragment)

        fun actionNavExamFragmentToPsychometricListFragment(
            json: String
        ): NavDirections =
                ActionNavExamFragmentToPsychometricListFragment(json)

        fun actionNavExamFragmentToListLiveExamFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_exam_fragment_to_listLiveExamFragment)

        /**
         * The argument order must follow the data class: json, sdkKey, sdkSecretKey, domain. All
         * four are Strings, so swapped arguments still compile.
         */
        fun actionNavExamFragmentToLiveClassListFragment(
            json: String,
            sdkKey: String,
            sdkSecretKey: String,
            domain: String
        ): NavDirections =
                ActionNavExamFragmentToLiveClassListFragment(json, sdkKey, sdkSecretKey, domain)

        /**
         * json comes before id, and both are Strings, so swapping them at a call site compiles
         * without any warning.
         */
        fun actionNavExamFragmentToHomeVideoFragment(
            json: String,
            id: String
        ): NavDirections =
                ActionNavExamFragmentToHomeVideoFragment(json, id)

        fun actionNavExamFragmentToInstructionPsychometricFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_exam_fragment_to_instructionPsychometricFragment)

        fun actionGlobalSecurityFragment(): NavDirections =
                NavStartDirections.actionGlobalSecurityFragment()

        fun actionNavExamFragmentToSubjectsSmNavFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_exam_fragment_to_subjectsSmNavFragment)

        fun actionNavExamFragmentToSubjectsSmVideosFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_exam_fragment_to_subjectsSmVideosFragment)

        fun actionGlobalPaymentNavFragment(): NavDirections =
                NavStartDirections.actionGlobalPaymentNavFragment()
    }
}
