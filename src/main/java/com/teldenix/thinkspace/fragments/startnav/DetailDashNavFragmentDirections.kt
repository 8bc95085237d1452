/*
 * Navigation directions for the detail dashboard screen. There is one local action to the exam
 * screen, which carries an optional type string in its argument bundle, and the global actions are
 * passed straight through to NavStartDirections. The outer class's constructor is private, so
 * callers can only get instances through the companion functions.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle

import androidx.navigation.NavDirections

import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class DetailDashNavFragmentDirections private constructor() {
  data class ActionDetailDashNavFragmentToNavExamFragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_detailDashNavFragment_to_nav_exam_fragment

    /**
     * A new Bundle is built on each read, and a null type is still stored under the "type" key
     * rather than left out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }
  }

  companion object {
    fun actionDetailDashNavFragmentToNavExamFragment(type: String? = null): NavDirections =
        ActionDetailDashNavFragmentToNavExamFragment(type)

    fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()

    fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    fun actionGlobalSecurityFragment(): NavDirections =
        NavStartDirections.actionGlobalSecurityFragment()
  }
}
