/*
 * Carries the optional "type" string argument for the exam navigation screen. toBundle writes it
 * into a Bundle, and fromBundle rebuilds it from one.
 */
package com.teldenix.thinkspace.fragments.navigation.home

import android.os.Bundle

import androidx.navigation.NavArgs

data class ExamNavFragmentArgs(
    val type: String? = null
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("type", type)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExamNavFragmentArgs {
            bundle.setClassLoader(ExamNavFragmentArgs::class.java.classLoader)
            // A missing key gives null, the same as the constructor default, so both ways of
            // building the args agree.
            val __type : String? = if (bundle.containsKey("type")) bundle.getString("type") else null
            return ExamNavFragmentArgs(__type)
        }
    }
}
