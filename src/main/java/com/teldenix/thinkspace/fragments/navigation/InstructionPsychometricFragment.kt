package com.teldenix.thinkspace.fragments.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.teldenix.thinkspace.R

/**
 * The instructions of the self evaluation test, shown once its questions are loaded (the package home
 * stores them before opening this screen); the start button opens the test.
 */
class InstructionPsychometricFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_instruction_psychometric, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.instruction_psychometric_start_btn).setOnClickListener {
            findNavController().navigate(R.id.action_instructionPsychometricFragment_to_psychometricNavFragment2)
        }
    }
}
