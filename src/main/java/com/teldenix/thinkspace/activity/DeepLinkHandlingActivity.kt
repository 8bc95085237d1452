/*
 * Routes an incoming launch to StartActivity. When the launch extras carry type, packId and
 * authId, the ids are saved to PrefConfig and two requests run in sequence: choose_package first,
 * then authors. A successful authors call caches the authors list and opens StartActivity with the
 * navigation extras. Without those extras, the intent goes to Firebase Dynamic Links, and any
 * resolved link is passed on as a register request. HTTP errors and transport failures fall back
 * to startMainActivity, which clears the task and finishes this activity.
 */
package com.teldenix.thinkspace.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.authors.Authors
import com.teldenix.thinkspace.model.choosepackage.ChoosePackage
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.progressView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeepLinkHandlingActivity : AppCompatActivity() {

    /**
     * Shared by every step: navigation writes the ids here, and both requests read the user and
     * unique id back from it.
     */
    private val prefConfig: PrefConfig = PrefConfig(MainApplication.appContext)
    /**
     * Filled from the launch extras in onCreate. These stay null when the intent has no extras or
     * lacks a key, which sends onCreate down the deep-link path.
     */
    private var navType: String? = null
    private var authId: String? = null
    private var pacId: String? = null
    private var pacName: String? = null
    private lateinit var call3: Call<ChoosePackage>
    private lateinit var call4: Call<Authors.AuthorsResult>


    /**
     * Second request of the chain, run only after choose_package returns "1". A body result of "1"
     * stores the data list as a Gson JSON string and writes "1" as the authors flag. Any other
     * result writes "0". Both cases open intent1, which startMainActivityNavigation built, and
     * finish. An HTTP error or a transport failure opens the plain start screen instead.
     */
    private fun authorsJson(intent1: Intent) {
        progressView(findViewById<FrameLayout>(R.id.progress_overlay), View.VISIBLE)
        val userId = prefConfig.readUser()
        val uniqueId = prefConfig.readUnique_id()
        println("$userId\n$uniqueId")
        val apiService: Api = ApiClient.getApiClientAuthors().create(Api::class.java)
        call4 = apiService.authors(
            Authors.AuthorsPostData(
                userId,
                uniqueId,
            )
        )
        call4.enqueue(object : Callback<Authors.AuthorsResult> {
            override fun onResponse(
                call: Call<Authors.AuthorsResult>,
                response: Response<Authors.AuthorsResult>
            ) {
                // The overlay is hidden before branching so it is not left showing on any outcome.
                progressView(findViewById<FrameLayout>(R.id.progress_overlay), View.GONE)
                if (response.isSuccessful) {
                    // body() can be null. The safe call makes a null body compare unequal to "1",
                    // so it falls to the else branch and stores "0".
                    if (response.body()?.result == "1") {
                        val gson = Gson()
                        val data = gson.toJson(response.body()!!.data)
                        prefConfig.writeAuthorsDataArray(data)
                        prefConfig.writeAuthorsExsits(response.body()?.result)
                        try {
                            startActivity(intent1)
                            finish()
                        } catch (e: Exception) {
                        }
                    } else {
                        prefConfig.writeAuthorsExsits("0")
                        try {
                            startActivity(intent1)
                            finish()
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    startMainActivity()
                }
            }
            override fun onFailure(call: Call<Authors.AuthorsResult>, t: Throwable) {
                progressView(findViewById<FrameLayout>(R.id.progress_overlay), View.GONE)
                startMainActivity()
            }
        })
    }

    /**
     * First request of the chain. It sends the package id that startMainActivityNavigation has
     * just written to prefs, so it must run after that write. A result of "1" moves on to
     * authorsJson with the same intent. Any other result, or an HTTP error, shows a toast and
     * opens the start screen. A transport failure opens the start screen without a toast.
     */
    private fun selectPackageJson(intent1: Intent) {
        progressView(findViewById<FrameLayout>(R.id.progress_overlay), View.VISIBLE)
        val userId = prefConfig.readUser()
        val uniqueId = prefConfig.readUnique_id()
        val packId = prefConfig.readPackage_id()
        println("$userId\n$uniqueId")
        val apiService: Api = ApiClient.getApiClientChoosePackage().create(Api::class.java)
        call3 = apiService.choose_package(
            ChoosePackage(
                userId,
                uniqueId,
                packId,
            )
        )
        call3.enqueue(object : Callback<ChoosePackage> {
            override fun onResponse(
                call: Call<ChoosePackage>,
                response: Response<ChoosePackage>
            ) {
                progressView(findViewById<FrameLayout>(R.id.progress_overlay), View.GONE)
                if (response.isSuccessful) {
                    if (response.body()?.getResult() == "1") {
                        authorsJson(intent1)
                    } else {
                        Toast.makeText(this@DeepLinkHandlingActivity, "Something went wrong. Try again after sometime.", Toast.LENGTH_LONG).show()
                        startMainActivity()
                    }
                } else {
                    Toast.makeText(this@DeepLinkHandlingActivity, "Something went wrong. Try again after sometime.", Toast.LENGTH_LONG).show()
                    startMainActivity()
                }
            }
            override fun onFailure(call: Call<ChoosePackage>, t: Throwable) {
                progressView(findViewById<FrameLayout>(R.id.progress_overlay), View.GONE)
                startMainActivity()
            }
        })
    }

    /**
     * Builds the StartActivity intent with the type, packId and authId extras. It proceeds only
     * when the stored user is not "User" and the unique id is not "ID"; otherwise it goes straight
     * to startMainActivity. When it proceeds, it saves packId and pacName, then stores the id as
     * subject id for "subject" or as authors data id for "studyMaterial"; other types store
     * nothing more. The intent is not started here, because selectPackageJson carries it through
     * both requests.
     */
    private fun startMainActivityNavigation(
        type: String,
        packId: String,
        authId: String,
        pacName: String
    ) {
        try {
            val intent = Intent(this, StartActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes the existing task's activities, so StartActivity
            // becomes the root and Back cannot return here.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            intent.putExtra("type", type)
            intent.putExtra("packId", packId)
            intent.putExtra("authId", authId)
            if (!prefConfig.readUser().equals("User") && !prefConfig.readUnique_id().equals("ID")) {
                prefConfig.writePackage_id(packId)
                prefConfig.writePackageName(pacName)
                when (type) {
                    "package" -> {

                    }
                    "subject" -> {
                        // This reads the field this.authId, not the parameter. onCreate passes the
                        // field's own value, so the two match on this path.
                        prefConfig.writeSubject_id(this.authId)
                    }
                    "studyMaterial" -> {
                        prefConfig.writeAuthorsDataId(this.authId)
                    }
                    "liveclass" -> {

                    }
                    "liveexam" -> {

                    }
                    else -> {

                    }
                }
                selectPackageJson(intent)
            } else {
                startMainActivity()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * With a uri, this marks the launch as type "register" and passes the link's "register" query
     * value as id. For example, ?register=42 gives id "42", and a link without that parameter
     * gives null. With no uri, the intent carries no extras.
     */
    private fun startMainActivity(uri: Uri? = null) {
        try {
            val intent = Intent(this, StartActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            if (uri != null) {
                val id = uri.getQueryParameter("register")
                intent.putExtra("type", "register")
                intent.putExtra("id", id)
            }
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null pendingDynamicLinkData, meaning no dynamic link is in the intent, yields a null
     * deepLink and a plain start. The listeners are tied to this activity, so they are dropped if
     * it stops first.
     */
    private fun handleDeepLink() {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                var deepLink: Uri? = null
                deepLink = pendingDynamicLinkData?.link
                startMainActivity(deepLink)
                Log.w(TAG, "getDynamicLink:onSuccess ${deepLink?.queryParameterNames}")
            }
            .addOnFailureListener(this) { e ->
                startMainActivity()
                Log.w(TAG, "getDynamicLink:onFailure", e)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (bundle != null) {
            navType = bundle.getString("type")
            pacId = bundle.getString("packId")
            authId = bundle.getString("authId")
            pacName = bundle.getString("pacName")
            println("$navType\n$pacId\n$authId")
        }
        // All three of type, packId and authId are needed for the navigation path. pacName is
        // optional: if it is missing, toString() turns it into the text "null", and that text is
        // what gets stored.
        if (navType != null && pacId != null && authId != null) {
            startMainActivityNavigation(navType!!, pacId!!, authId!!, pacName.toString())
        } else {
            handleDeepLink()
        }
    }

    companion object {
        private const val TAG = "DeepLinkHandler"
    }
}
