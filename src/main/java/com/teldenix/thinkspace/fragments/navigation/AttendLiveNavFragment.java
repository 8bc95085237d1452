/*
 * Reads the exam name from PrefConfig once the view exists and wires Continue to navigate through
 * the NavController with the action from AttendLiveNavFragmentDirections.
 */
package com.teldenix.thinkspace.fragments.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

/**
 * The live exam picked to attend (its name from preferences); Continue leads to its instructions.
 */
public final class AttendLiveNavFragment extends Fragment {

    /**
     * Built from the application context when the fragment is constructed, so it can be read
     * before the fragment is attached.
     */
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attend_live_nav, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.attend_live_exam_name_txt)).setText(prefConfig.readTestExamName());
        // Each tap looks up the NavController again and passes the action to safeNavigate.
        view.findViewById(R.id.attend_live_continue_btn).setOnClickListener(v ->
                UtilsKt.safeNavigate(FragmentKt.findNavController(this),
                        AttendLiveNavFragmentDirections.Companion.actionAttendLiveNavFragmentToLiveInstructionFragment()));
    }
}
