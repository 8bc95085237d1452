/*
 * Runs the login start screen and, after a successful login, fetches the user profile. When the
 * view is created it either sends a deep-link id straight to registration, or it wires the three
 * buttons, resets the stored user state and may fetch a banner image. A login tap checks the
 * network and validates the input, then loginJson posts the credentials; the result code picks the
 * next step: chain userProfileJson, go to OTP verification, or show the server status. Both
 * callbacks read the shared pause flag and the fields call and call2, which onDestroyView cancels.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.banner.OnlineBanner
import com.teldenix.thinkspace.model.login.Login
import com.teldenix.thinkspace.model.userprofile.UserProfile
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.ApiRequest
import com.teldenix.thinkspace.utils.CoRoutines
import com.teldenix.thinkspace.utils.getDeviceName
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.hideKeyboard
import com.teldenix.thinkspace.utils.isFetchNeeded
import com.teldenix.thinkspace.utils.isValidEmail
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.snackBar
import org.threeten.bp.LocalDateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StartNavFragment : Fragment(), View.OnClickListener {

    /**
     * Built from the application context when the fragment is constructed, so it works before the
     * fragment is attached.
     */
    private val prefConfig = PrefConfig(MainApplication.appContext)

    private lateinit var navController: NavController

    /**
     * Holds only the most recent login request, replaced on each tap; it is lateinit, so
     * onDestroyView checks isInitialized before cancelling.
     */
    private lateinit var call: Call<Login?>
    private lateinit var call2: Call<UserProfile?>

    /**
     * Starts true, so responses arriving before the first onResume are treated as paused; it is
     * false only between onResume and onPause.
     */
    private var pause = true

    /**
     * Throttles the banner request with the timestamp written by showOnlineBanner; it returns
     * early only when a parseable date exists and isFetchNeeded says no.
     */
    private fun fetchOnlineBanner() {
        //banner image fetched here
        val lastSavedAt = prefConfig.readLastBannerSavedAtLogin()
        if (lastSavedAt != "") {
            // An unparseable timestamp becomes null and so counts as a fetch being needed.
            val date = try { LocalDateTime.parse(lastSavedAt) } catch (e: Exception) { null }
            if (date != null && !isFetchNeeded(date)) {
                return
            }
        }

        // The request runs on an IO coroutine; any exception from getOnlineBanner ends the
        // coroutine without touching the UI.
        CoRoutines.io {
            val url = ApiClient.atHost("https://api.banner-host.example/")
            val token = onlineToken

            val value: Any? = try { ApiRequest().getOnlineBanner(
                url,
                token
            )} catch (e: Exception) {
                return@io
            }

            val value1 : OnlineBanner.OnlineBannerResponse = value as OnlineBanner.OnlineBannerResponse

            try {
                if (value1.data != null && value1.data!!.isNotEmpty()) {
                    // Only the first entry of data is shown, and only when the result check
                    // passes; exceptions from the nested accesses are swallowed.
                    if (value1.result == "" && value1.data!![0] != null) { showOnlineBanner(value1.data!![0]!!.online_banner_image)  }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Called from the IO coroutine, so it switches to main before touching views. The timestamp is
     * written before Glide loads, so the throttle starts even if the image fails to load.
     */
    fun showOnlineBanner(url: String?) {
        CoRoutines.main {
            prefConfig.writeLastBannerSavedAtLogin(LocalDateTime.now().toString())
            view?.findViewById<ConstraintLayout>(R.id.online_banner_view)?.visibility = View.VISIBLE
            // The coroutine can finish after the view is gone; without this guard requireContext
            // and requireView would throw.
            if (view?.context != null) {
                Glide.with(requireContext()).load(url)
                    .into(requireView().findViewById<ImageView>(R.id.online_banner_image))
            }
        }
    }

    /**
     * Both fields must be non-empty and the email must pass isValidEmail before any request is
     * sent. Disabling both buttons blocks a duplicate login while the request is pending; the
     * callbacks turn them back on.
     */
    private fun initialiseLogin() {
        if (!view?.findViewById<TextInputEditText>(R.id.login_user_email_txt_abc)?.text.isNullOrEmpty() && !view?.findViewById<TextInputEditText>(R.id.login_user_password_txt_xyc)?.text.isNullOrEmpty()) {
            if (isValidEmail(view?.findViewById<TextInputEditText>(R.id.login_user_email_txt_abc)?.text)) {
                loginJson()
                hideKeyboard(this)

                view?.findViewById<MaterialButton>(R.id.user_login_btn)?.isEnabled = false
                view?.findViewById<Button>(R.id.register_new_btn)?.isEnabled = false
            } else {
                view?.let { snackBar(it, "") }
            }

        } else {
            view?.let { snackBar(it, "") }
        }

    }

    /**
     * Sends the email and password text, the stored Firebase token and the device name. If the
     * token listener set up in onViewCreated has not yet fired, the request uses whatever token
     * was stored earlier.
     */
    private fun loginJson() {

        view?.findViewById<ProgressBar>(R.id.login_btn_progressBar)?.visibility = View.VISIBLE

        call = ApiClient.getApiClient().create(
            Api::class.java
        ).user_login(
            Login(
                view?.findViewById<TextInputEditText>(R.id.login_user_email_txt_abc)?.text.toString(),
                view?.findViewById<TextInputEditText>(R.id.login_user_password_txt_xyc)?.text.toString(),
                prefConfig.readFirebaseId(),
                getDeviceName()
            )
        )

        call.enqueue(
            object : Callback<Login?> {
                override fun onResponse(
                    call: Call<Login?>,
                    response: Response<Login?>
                ) {
                    view?.findViewById<ProgressBar>(R.id.login_btn_progressBar)?.visibility =
                        View.GONE
                    if (response.isSuccessful) {
                        val gson = Gson()
                        val userResponse = gson.toJson(response.body())
                        println(userResponse)
                        // When the response arrives while paused, the body is ignored: the buttons
                        // are re-enabled and the stored user is reset to "User".
                        if (!pause) {
                            // "3" is tested before "1", so a result containing both, such as "13",
                            // takes this branch. The unique id and user are saved first because
                            // userProfileJson reads them back; the buttons stay disabled until the
                            // profile call finishes.
                            if (response.body()!!.result.contains("3")) {


                                prefConfig.displayToast(response.body()!!.status.toString())
                                prefConfig.writeUnique_id(response.body()!!.unique_id)
                                prefConfig.writeUser(response.body()!!.user)
                                userProfileJson()

                            } else if (response.body()!!.result.contains("1")) {
                                prefConfig.displayToast(response.body()!!.status.toString())
                                view?.findViewById<MaterialButton>(R.id.user_login_btn)?.isEnabled =
                                    true
                                view?.findViewById<Button>(R.id.register_new_btn)?.isEnabled = true

                                if (response.body()!!.user != null &&
                                    response.body()!!.mobile != null) {
                                    prefConfig.writeUser(response.body()!!.user)
                                    val action = StartNavFragmentDirections
                                        .actionStartNavFragmentToOtpVerifyNavFragment(
                                            response.body()!!.mobile.toString()
                                        )
                                    navController.safeNavigate(action)

                                }
                            } else {
                                view?.findViewById<MaterialButton>(R.id.user_login_btn)?.isEnabled =
                                    true
                                view?.findViewById<Button>(R.id.register_new_btn)?.isEnabled = true
                                view?.let {
                                    snackBar(
                                        it,
                                        response.body()!!.status.toString()
                                    )
                                }
                            }
                        } else {
                            view?.findViewById<MaterialButton>(R.id.user_login_btn)?.isEnabled =
                                true
                            view?.findViewById<Button>(R.id.register_new_btn)?.isEnabled = true
                            prefConfig.writeUser("User")
                        }
                    } else {
                        println(response.errorBody()?.string())
                        view?.findViewById<MaterialButton>(R.id.user_login_btn)?.isEnabled = true
                        view?.findViewById<Button>(R.id.register_new_btn)?.isEnabled = true
                        view?.let {
                            snackBar(
                                it,
                                "Something went wrong. Try again after sometime."
                            )
                        }
                    }
                }

                // Retrofit also reports cancellation here, including the cancel in onDestroyView;
                // the view is null by then, so the safe calls skip every UI update.
                override fun onFailure(
                    call: Call<Login?>,
                    t: Throwable
                ) {
                    println(t.message)
                    view?.findViewById<MaterialButton>(R.id.user_login_btn)?.isEnabled = true
                    view?.findViewById<Button>(R.id.register_new_btn)?.isEnabled = true
                    view?.findViewById<ProgressBar>(R.id.login_btn_progressBar)?.visibility =
                        View.GONE
                    view?.let {
                        snackBar(
                            it,
                            "Something went wrong. Try again after sometime."
                        )
                    }
                }
            }
        )
    }

    /**
     * Builds the request from the user and unique id that the login callback has just stored, so
     * it must run after those writes.
     */
    private fun userProfileJson() {
        view?.findViewById<ProgressBar>(R.id.login_btn_progressBar)?.visibility = View.VISIBLE

        call2 = ApiClient.getApiClientUserProfile().create(
            Api::class.java
        ).user_profile(
            UserProfile(
                prefConfig.readUser(),
                prefConfig.readUnique_id()
            )
        )

        call2.enqueue(
            object : Callback<UserProfile?> {
                override fun onResponse(
                    call: Call<UserProfile?>,
                    response: Response<UserProfile?>
                ) {
                    view?.findViewById<ProgressBar>(R.id.login_btn_progressBar)?.visibility =
                        View.GONE

                    if (response.isSuccessful) {
                        if (!pause) {
                            // The whole data object is stored as JSON, and data's fields u1, u3
                            // and u4 are written through writeUserName, writeUserEmail and
                            // writeUserPhone.
                            if (response.body()!!.result.contains("1")) {
                                val gson = Gson()
                                val userResponse = gson.toJson(response.body()!!.data)
                                prefConfig.writeUserArray(userResponse)
                                prefConfig.writeUserName(response.body()!!.data?.u1)
                                prefConfig.writeUserEmail(response.body()!!.data?.u3)
                                prefConfig.writeUserPhone(response.body()!!.data?.u4)
                                val action = StartNavFragmentDirections
                                    .actionStartNavFragmentToDashboardNavFragment()
                                // Navigation happens before the buttons are re-enabled; after
                                // navigating, the view may already be detaching, so the safe calls
                                // may skip the re-enable.
                                navController.safeNavigate(action)
                                view?.findViewById<MaterialButton>(R.id.user_login_btn)?.isEnabled =
                                    true
                                view?.findViewById<Button>(R.id.register_new_btn)?.isEnabled = true
                            } else {
                                view?.findViewById<MaterialButton>(R.id.user_login_btn)?.isEnabled =
                                    true
                                view?.findViewById<Button>(R.id.register_new_btn)?.isEnabled = true
                                view?.let {
                                    snackBar(
                                        it,
                                        response.body()!!.status.toString()
                                    )
                                }
                            }

                        } else {
                            view?.findViewById<MaterialButton>(R.id.user_login_btn)?.isEnabled =
                                true
                            view?.findViewById<Button>(R.id.register_new_btn)?.isEnabled = true
                            prefConfig.writeUser("User")
                        }
                    } else {
                        view?.findViewById<MaterialButton>(R.id.user_login_btn)?.isEnabled = true
                        view?.findViewById<Button>(R.id.register_new_btn)?.isEnabled = true
                        view?.let {
                            snackBar(
                                it,
                                ""
                            )
                        }
                    }
                }

                // Clears the progress bar and restores the buttons on network failure or
                // cancellation.
                override fun onFailure(
                    call: Call<UserProfile?>,
                    t: Throwable
                ) {
                    view?.findViewById<ProgressBar>(R.id.login_btn_progressBar)?.visibility =
                        View.GONE
                    view?.let {
                        snackBar(
                            it,
                            "Something went wrong. Try again after sometime. "
                        )
                    }
                    view?.findViewById<MaterialButton>(R.id.user_login_btn)?.isEnabled = true
                    view?.findViewById<Button>(R.id.register_new_btn)?.isEnabled = true
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_start_nav, container, false)
    }

    /**
     * Cancelling keeps pending callbacks from acting on a destroyed view; any exception from
     * cancel is ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (this::call.isInitialized) call.cancel()
            if (this::call2.isInitialized) call2.cancel()
        } catch (ignored: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        pause = true
    }

    override fun onResume() {
        super.onResume()
        pause = false
    }

    /**
     * action is left unassigned in the login branch; only the register and forgot-password
     * branches navigate.
     */
    override fun onClick(view: View?) {
        val action : NavDirections
        when (view?.id) {
            R.id.user_login_btn -> {
                // With no network no request is attempted, so the buttons are never disabled and
                // need no re-enabling.
                if (hasNetwork()) {
                    initialiseLogin()
                } else {
                    this.view?.let {
                        snackBar(
                            it,
                            "Check Network Connectivity"
                        )
                    }
                }
            }

            R.id.register_new_btn -> {
                // Clears any unique id left by an earlier login before registration opens without
                // an id argument.
                prefConfig.writeUnique_id("")
                action = StartNavFragmentDirections
                    .actionStartNavFragmentToRegisterNavFragment(null)
                navController.safeNavigate(action)
            }

            R.id.forgot_pass_btn -> {
                action = StartNavFragmentDirections
                    .actionStartNavFragmentToForgotPasswordOtpFragment2()
                navController.safeNavigate(action)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored here because the click handlers and the request callbacks all navigate through
        // navController.
        navController = findNavController()
        // The token arrives asynchronously and is written to preferences for the next login
        // request to read.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            prefConfig.writeFirebaseId(it)
        }
        val id = navArgs<StartNavFragmentArgs>().value.id
        // The deep-link branch runs only when an id argument exists and the deep-link flag is set.
        // Clearing the flag means that returning to this screen later shows the normal login form.
        // In this branch the buttons are never wired.
        if (id != null &&
            prefConfig.readDeepLinkOpen()) {
            prefConfig.saveDeepLinkOpen(false)
            prefConfig.writeUnique_id("")
            val action = StartNavFragmentDirections
                .actionStartNavFragmentToRegisterNavFragment(id)
            navController.safeNavigate(action)
        } else {
            this.view?.findViewById<MaterialButton>(R.id.user_login_btn)?.setOnClickListener(this)
            this.view?.findViewById<Button>(R.id.register_new_btn)?.setOnClickListener(this)
            this.view?.findViewById<Button>(R.id.forgot_pass_btn)?.setOnClickListener(this)
            // Each normal display of the form resets the stored user and unique id, so a
            // half-finished login does not carry over.
            prefConfig.writeUser("User")
            prefConfig.writeUnique_id("")
            // The banner stays hidden until showOnlineBanner makes it visible; the close icon only
            // hides it again.
            this.view?.findViewById<ConstraintLayout>(R.id.online_banner_view)?.visibility =
                View.GONE
            fetchOnlineBanner()
            this.view?.findViewById<AppCompatImageView>(R.id.online_banner_close_image)?.setOnClickListener {
                this.view?.findViewById<ConstraintLayout>(R.id.online_banner_view)?.visibility =
                    View.GONE
            }
            // Resets a timestamp separate from the one fetchOnlineBanner reads and writes.
            prefConfig.writeLastBannerSavedAt("0")
        }
    }

    companion object {
        /**
         * Resolved lazily, but onlineToken reads it as soon as the companion object is
         * initialised, so MainApplication.appContext must be set before this class is first used.
         */
        private val appContext: Context by lazy {
            MainApplication.appContext
        }

        private val onlineToken: String = appContext.resources.getString(R.string.score_banner_token)

        /**
         * The reified TypeToken keeps the full generic type, so a call such as
         * fromJson<List<UserProfile>>(json) gets list elements of the given type.
         */
        inline fun <reified T> fromJson(json: String): T {
            return Gson().fromJson(json, object : TypeToken<T>() {}.type)
        }

        fun newInstance() = StartNavFragment()
    }

}
