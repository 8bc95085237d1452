package com.teldenix.thinkspace.fragments.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.teldenix.thinkspace.R

/**
 * Shown after an exam is submitted when its result is not shown at once. bool is true after a
 * psychometric test: Done then returns to the test list, otherwise to the package home.
 */
class ExamSuccessFragment : Fragment() {

    private val args: ExamSuccessFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exam_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.exam_success_done_btn).setOnClickListener {
            findNavController().popBackStack(if (args.bool) R.id.psychometricListFragment else R.id.nav_exam_fragment, false)
        }
    }
}
