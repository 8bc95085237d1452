/*
 * Inflates the shared onboarding page layout and fills its image, title and text with the first
 * set of resources; the other pages differ only in those three resource ids.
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
 * Onboarding page 1 of the five in OnBoardNavFragment's pager.
 */
class OnBoardFragment1 : Fragment() {

    /**
     * Views are filled before the view is returned, so no onViewCreated is needed. A missing id in
     * the layout would throw here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboard_page, container, false).also {
            it.findViewById<ImageView>(R.id.onBoard_page_image).setImageResource(R.drawable.onboard_1)
            it.findViewById<TextView>(R.id.onBoard_page_title).setText(R.string.onboard_title_1)
            it.findViewById<TextView>(R.id.onBoard_page_text).setText(R.string.onboard_text_1)
        }

    companion object {
        /**
         * Takes no arguments and returns the same thing as the constructor.
         */
        fun newInstance() = OnBoardFragment1()
    }
}
