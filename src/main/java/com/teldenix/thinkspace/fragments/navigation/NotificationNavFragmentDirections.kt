/*
 * Builds the NavDirections used to leave the notification screen. Each nested data class pairs a
 * fixed action id from R.id with a Bundle of its arguments. The companion object's functions are
 * the entry points a caller hands to a NavController, and the four global actions forward to
 * NavStartDirections. No state is kept, and every read of arguments builds a fresh Bundle.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class NotificationNavFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same type compare equal, and the sibling action
   * classes behave the same way.
   */
  data class ActionNotificationNavFragmentToSubjectsNavFragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_notificationNavFragment_to_subjectsNavFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null type is still written, so the key exists with a null value and getString on the
        // receiving side returns null.
        result.putString("type", this.type)
        return result
      }
  }

  data class ActionNotificationNavFragmentToNavStudyMaterialFragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_notificationNavFragment_to_nav_study_material_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }
  }

  data class ActionNotificationNavFragmentToNotificationDetailNavFragment(
    val notificationData: String = "Acme Tutors"
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_notificationNavFragment_to_notificationDetailNavFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("notificationData", this.notificationData)
        return result
      }
  }

  data class ActionNotificationNavFragmentToNavExamFragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_notificationNavFragment_to_nav_exam_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }
  }

  /**
   * Each factory only constructs or forwards, and its defaults mirror the constructor defaults, so
   * calling it with no argument gives the same directions as the class default.
   */
  public companion object {
    public fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    public fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()

    public fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    public fun actionGlobalSecurityFragment(): NavDirections =
        NavStartDirections.actionGlobalSecurityFragment()

    public fun actionNotificationNavFragmentToSubjectsNavFragment(type: String? = null):
        NavDirections = ActionNotificationNavFragmentToSubjectsNavFragment(type)

    public
        fun actionNotificationNavFragmentToNavStudyMaterialFragment(type: String? = null):
        NavDirections = ActionNotificationNavFragmentToNavStudyMaterialFragment(type)

    public
        fun actionNotificationNavFragmentToNotificationDetailNavFragment(notificationData: String =
        "Acme Tutors"): NavDirections = ActionNotificationNavFragmentToNotificationDetailNavFragment(notificationData)

    public fun actionNotificationNavFragmentToNavExamFragment(type: String? = null):
        NavDirections = ActionNotificationNavFragmentToNavExamFragment(type)
  }
}
