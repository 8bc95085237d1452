/*
 * Acts as a pass-through step: as soon as its view is created, it navigates on to the dashboard
 * nav fragment and dismisses itself. onViewCreated must store the NavController before it calls
 * goToDashBoard, which uses it. proceedNext is set true at the end of each onResume and cleared by
 * onPause and goToDashBoard, so onResume navigates again only when an earlier onResume left it
 * true with no pause in between.
 */
package com.teldenix.thinkspace.fragments.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.utils.safeNavigate

class DashboardDialogFragment : DialogFragment() {

    private lateinit var navController : NavController
    private var proceedNext = false

    /**
     * Clears proceedNext first so that no later onResume repeats the navigation, then navigates
     * with a null type argument and closes the dialog.
     */
    private fun goToDashBoard(){
        proceedNext  = false
        val action = DashboardDialogFragmentDirections.actionDashboardDialogFragmentToDashboardNavFragment()
        navController.safeNavigate(action)
        dismiss()

    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {



        return inflater.inflate(
            R.layout.fragment_dashboard_dialog,
            container,
            false
        )
    }

    override fun onPause() {
        super.onPause()
        proceedNext = false
    }

    override fun onResume() {
        super.onResume()
        val window: Window? = dialog?.window
        window?.setLayout(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)

        if (proceedNext){
            proceedNext = false
            goToDashBoard()
        }

        proceedNext = true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = this.findNavController()
        goToDashBoard()
    }

}
