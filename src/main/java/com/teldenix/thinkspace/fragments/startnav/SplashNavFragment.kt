package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.safeNavigate

/**
 * The start destination. Routes by the launch extras and the stored state: a register link to the
 * login screen (which opens sign-up), a signed-in user to the dashboard (with the notification's
 * type, if any), a returning user to login, a new user to the intro video.
 */
class SplashNavFragment : Fragment() {

    private val prefConfig = PrefConfig(MainApplication.appContext)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_splash_nav, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: SplashNavFragmentArgs by navArgs()
        val signedIn = prefConfig.readUser() != "User" && prefConfig.readUnique_id() != "ID"
        val action = when {
            args.type == "register" -> {
                prefConfig.saveDeepLinkOpen(true)
                SplashNavFragmentDirections.actionSplashNavFragmentToStartNavFragment(args.id)
            }
            signedIn && args.type != null -> {
                prefConfig.saveDeepLinkOpen(true)
                SplashNavFragmentDirections.actionSplashNavFragmentToDashboardNavFragment(args.type)
            }
            signedIn -> SplashNavFragmentDirections.actionSplashNavFragmentToDashboardV2Fragment()
            prefConfig.restorePrefData() -> SplashNavFragmentDirections.actionSplashNavFragmentToStartNavFragment()
            else -> SplashNavFragmentDirections.actionSplashNavFragmentToIntroVideoFragment()
        }
        findNavController().safeNavigate(action)
    }
}
