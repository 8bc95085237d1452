/*
 * Renders the HTML string passed as the notificationData navigation argument into a single text
 * view.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.teldenix.thinkspace.R

/**
 * Shows the article a notification carries (its urlData, passed as notificationData), as HTML text.
 */
class NotificationDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navArgs reads the fragment's arguments bundle when value is first read, so a missing
        // argument fails here at view creation.
        val article = navArgs<NotificationDetailFragmentArgs>().value.notificationData
        // Legacy mode separates block elements such as paragraphs with blank lines.
        view.findViewById<TextView>(R.id.notification_detail_txt).text =
            HtmlCompat.fromHtml(article, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
