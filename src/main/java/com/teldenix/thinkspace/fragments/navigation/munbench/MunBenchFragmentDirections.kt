/*
 * Supplies NavDirections for leaving the mun bench screen: four global actions handed to
 * NavStartDirections and one action to the mun image screen that carries a drawable Int. The
 * companion factories are the only entry points because the constructor is private.
 */
package com.teldenix.thinkspace.fragments.navigation.munbench

import android.os.Bundle
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class MunBenchFragmentDirections private constructor() {
  data class ActionMunBenchFragmentToMunImageFragment(
    val drawable: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_munBenchFragment_to_munImageFragment

    /**
     * Each read builds a new Bundle with drawable under the key "drawable", the key
     * MunImageFragmentArgs.fromBundle requires.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("drawable", this.drawable)
        return result
      }
  }

  companion object {
    fun actionGlobalSecurityFragment(): NavDirections = NavStartDirections.actionGlobalSecurityFragment()

    fun actionGlobalPaymentNavFragment(): NavDirections = NavStartDirections.actionGlobalPaymentNavFragment()

    fun actionGlobalLogoutDialogFragment(): NavDirections = NavStartDirections.actionGlobalLogoutDialogFragment()

    fun actionGlobalChoosePaymentFragment(): NavDirections = NavStartDirections.actionGlobalChoosePaymentFragment()

    fun actionMunBenchFragmentToMunImageFragment(drawable: Int): NavDirections =
        ActionMunBenchFragmentToMunImageFragment(drawable)
  }
}
