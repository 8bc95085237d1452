/*
 * Takes a drawable resource id from the navigation arguments and hands it to
 * SubsamplingScaleImageView. That view decodes the image in tiles and handles pinch-zoom and
 * panning itself.
 */
package com.teldenix.thinkspace.fragments.navigation.munbench.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.teldenix.thinkspace.R

/**
 * Shows the MUN bench card's image (the drawable argument) full screen, zoomable.
 */
class MunImageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mun_image_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ImageSource.resource loads the image from the resource id directly, so no bitmap is
        // created here.
        view.findViewById<SubsamplingScaleImageView>(R.id.mun_image_view)
            .setImage(ImageSource.resource(navArgs<MunImageFragmentArgs>().value.drawable))
    }
}
