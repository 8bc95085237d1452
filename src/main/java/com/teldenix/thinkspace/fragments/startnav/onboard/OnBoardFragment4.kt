/*
 * Uses the same single-page onboarding layout as the other pages, filled with the fourth image,
 * title and text.
 */
package com.teldenix.thinkspace.fragments.startnav.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.teldenix.thinkspace.R

/**
 * Onboarding page 4 of the five in OnBoardNavFragment's pager.
 */
class OnBoardFragment4 : Fragment() {

    /**
     * The page is filled right after inflation, so no lifecycle callback is needed. A layout
     * without one of these ids would throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboard_page, container, false).also {
            it.findViewById<ImageView>(R.id.onBoard_page_image).setImageResource(R.drawable.onboard_4)
            it.findViewById<TextView>(R.id.onBoard_page_title).setText(R.string.onboard_title_4)
            it.findViewById<TextView>(R.id.onBoard_page_text).setText(R.string.onboard_text_4)
        }

    companion object {
        /**
         * Factory without arguments, equal to the constructor.
         */
        fun newInstance() = OnBoardFragment4()
    }
}
