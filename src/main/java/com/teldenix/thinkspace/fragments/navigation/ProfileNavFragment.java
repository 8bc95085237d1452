/*
 * Shows the user profile stored in PrefConfig and lets the user copy or share a referral code.
 * setProfileData parses the stored JSON with Gson into profileData, fills each text view, loads
 * the photo with Glide and shows or hides the referral card; it runs from onViewCreated and again
 * from every onResume. generateReferralLink reads profileData, asks Firebase Dynamic Links for a
 * short link and hands it to shareDeepLink. The edit menu item navigates through the NavController
 * captured in onViewCreated, so the view must exist before menu items are handled.
 */
package com.teldenix.thinkspace.fragments.navigation;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.userprofile.UserProfileData;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import java.lang.reflect.Type;

public final class ProfileNavFragment extends Fragment {

    public static final Companion Companion = new Companion();
    /**
     * Set in onViewCreated and read in onOptionsItemSelected; it stays null until the view has
     * been created.
     */
    private NavController navController;
    /**
     * Filled by setProfileData; generateReferralLink reads it, so setProfileData must have run
     * first.
     */
    private UserProfileData profileData;
    /**
     * Created during construction from MainApplication's stored context, so that context is read
     * when the fragment is instantiated, not when it is attached.
     */
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());


    /**
     * Builds a long-form dynamic link around the base URL with the link domain prefix and Android
     * parameters; no short link is requested, so the result is returned synchronously.
     */
    public final Uri generateContentLink() {
        Uri baseUrl = Uri.parse("https://www.learnhub.example");


        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        builder.setLink(baseUrl);

        builder.setDomainUriPrefix("https://learnhub.page.link");

        // Names the package that should handle the link on Android devices.
        builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.teldenix.thinkspace").build());

        // Builds the link URI locally from the stored parameters when no full link is present.
        Uri deepLink = builder.buildDynamicLink().getUri();

        return deepLink;
    }

    /**
     * Copies the given code to the system clipboard under a plain-text label. The clipboard is
     * null when the fragment has no activity, and then the copy is skipped while the toast is
     * still requested.
     */
    private final void setCopyReference(String referCode) {
        Activity activity = getActivity();

        ClipboardManager clipboard = (ClipboardManager) (activity == null ? null : activity
                .getSystemService(Context.CLIPBOARD_SERVICE));


        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("learnhub referral code", referCode);
            clipboard.setPrimaryClip(clip);
        }

        prefConfig.displayToast("Referral code copied to clipboard");

    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Reads the stored user JSON, parses it into UserProfileData and writes each field to its
     * view. Each text view and card lookup goes through getView(), and a null root or missing view
     * just skips that field.
     */
    private final void setProfileData() {

        String readUserJson = prefConfig.readUserArray();
        UserProfileData userData;
        Gson gson = new Gson();
        // The anonymous subclass captures UserProfileData as a generic type argument, which Gson
        // reads back through getType().
        Type type = (new TypeToken<UserProfileData>() {
        }).getType();
        userData = (UserProfileData) gson.fromJson(readUserJson, type);

        profileData = userData;

        // The same profile icon serves as the placeholder while loading and as the error image
        // when the load fails.
        RequestOptions option = (RequestOptions) (new RequestOptions()).placeholder(R.drawable.user_profile_icon)
                .error(R.drawable.user_profile_icon);


        // Glide ties this request to the fragment's lifecycle, with U9 passed straight through as
        // the image source.
        Glide.with(this)
                .load(profileData.getU9())
                .apply(option)
                .into(((ImageView) (getView() == null ? null : getView()
                        .findViewById(R.id.profile_nav_user_image))));



        TextView txtUserName = (TextView) (getView() == null ? null : getView()
                .findViewById(R.id.profile_nav_user_name));


        if (txtUserName != null) {
            // Getters are not used in numeric order: U1 feeds the name, U3 the email, U4 the phone
            // and U2 the gender.
            txtUserName.setText(profileData.getU1());
        }

        TextView txtEmail = (TextView) (getView() == null ? null : getView()
                .findViewById(R.id.profile_nav_user_email));

        if (txtEmail != null) {
            txtEmail.setText(profileData.getU3());
        }

        TextView txtPhone = (TextView) (getView() == null ? null : getView()
                .findViewById(R.id.profile_nav_user_mob_number));

        if (txtPhone != null) {
            txtPhone.setText(profileData.getU4());
        }

        TextView txtGender = (TextView) (getView() == null ? null : getView()
                .findViewById(R.id.profile_nav_user_gender));

        if (txtGender != null) {
            txtGender.setText(profileData.getU2());
        }


        TextView txtPinCode = (TextView) (getView() == null ? null : getView()
                .findViewById(R.id.profile_nav_user_pincode));

        if (txtPinCode != null) {
            txtPinCode.setText(profileData.getU6());
        }

        TextView txtParentEmail = (TextView) (getView() == null ? null : getView()
                .findViewById(R.id.profile_nav_user_parent_email));

        if (txtParentEmail != null) {
            txtParentEmail.setText(profileData.getU7());
        }

        TextView txtParentMobile = (TextView) (getView() == null ? null : getView()
                .findViewById(R.id.profile_nav_user_parent_contacts));

        if (txtParentMobile != null) {
            txtParentMobile.setText(profileData.getU8());
        }

        TextView txtPackage = (TextView) (getView() == null ? null : getView()
                .findViewById(R.id.profile_nav_user_package_text));

        if (txtPackage != null) {
            // The package label comes from PrefConfig rather than from the parsed profile.
            txtPackage.setText(prefConfig.readPackageName());
        }

        TextView txtQualification = (TextView) (getView() == null ? null : getView()
                .findViewById(R.id.profile_nav_user_qualification));

        if (txtQualification != null) {
            // Qualification is blanked on every run; no profile field feeds it.
            txtQualification.setText("");
        }

        TextView txtAddress = (TextView) (getView() == null ? null : getView()
                .findViewById(R.id.profile_nav_user_address));

        if (txtAddress != null) {
            txtAddress.setText(profileData.getU5());
        }

        // Held in a final local so the click lambda below can still use it after this method
        // returns.
        final String u10 = profileData.getU10();

        // Null and an empty string both count as no code, so either one hides the referral card.
        boolean hasReferralCode = !(u10 == null || u10.length() == 0);

        if (!hasReferralCode) {
            MaterialCardView cardReference = (MaterialCardView) (getView() == null ? null :
                    getView().findViewById(R.id.profile_nav_cardView_3));
            if (cardReference != null) {
                cardReference.setVisibility(View.GONE);
            }
        } else {
            TextView txtReferralCode = (TextView) (getView() == null ? null : getView()
                    .findViewById(R.id.profile_nav_referral_code_txt));

            if (txtReferralCode != null) {
                txtReferralCode.setText(u10);
            }


            MaterialCardView cardView = (MaterialCardView) (getView() == null ? null :
                    getView().findViewById(R.id.profile_nav_cardView_3));

            if (cardView != null) {
                // Set back to visible because an earlier run of this method, from onViewCreated or
                // a previous onResume, may have hidden the same card.
                cardView.setVisibility(View.VISIBLE);
            }

            MaterialCardView cardReference = (MaterialCardView) (getView() == null ? null :
                    getView().findViewById(R.id.profile_nav_cardView_3));

            if (cardReference != null) {
                // Each run replaces the previous listener, so a click copies the code read on the
                // latest run.
                cardReference.setOnClickListener(v -> {
                    setCopyReference(u10);
                });
            }
        }


    }

    /**
     * Opens a chooser for a plain-text share of a fixed promotional message; the null title leaves
     * the chooser heading to the system.
     */
    private final void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Want to crack NEET, JEE, KERALA PSC, IBPS, RRB, SSC ?\n" +
                "Tap https://play.google.com/store/apps/details?id=com.learnhub.in & use my referral code 1234ABCD");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, null));
    }


    /**
     * Builds a long dynamic link whose deep link carries the referral code in its register
     * parameter, with the activity's package as apn plus a social title and description, then asks
     * Firebase to shorten it. Shortening is asynchronous, so the share opens only from the
     * completion callback.
     */
    public final void generateReferralLink() {

        String shareLinkText = new StringBuilder("https://learnhub.page.link/?link=https://www.learnhub.example/deep-link?register=")
                .append(profileData.getU10())
                .append("&apn=")
                .append(getActivity() == null ? null : getActivity().getPackageName())
                .append("&st=My Refer Link&sd=Reward Coins 20")
                .toString();


        Uri.parse("https://www.learnhub.example");
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        builder.setLongLink(Uri.parse(shareLinkText));
        builder.buildShortDynamicLink()
                .addOnCompleteListener(task -> {
                    // The fragment may have been detached while the link was shortened, and
                    // startActivity in shareDeepLink needs an attached fragment; on a failed task
                    // nothing is shown.
                    if (task.isSuccessful() && isAdded()) {

                        ShortDynamicLink shortLink = task.getResult();
                        // Only the short link is shared; the long link text and the preview link
                        // are just printed.
                        Uri url = shortLink == null ? null : shortLink.getShortLink();
                        System.out.println(shareLinkText);

                        ShortDynamicLink result = task.getResult();
                        Uri previewLink = result == null ? null : result.getPreviewLink();
                        System.out.println(previewLink);

                        shareDeepLink(String.valueOf(url));
                    }

                });


    }

    /**
     * Sends the link as plain text with a subject, calling startActivity directly instead of
     * wrapping the intent in a chooser.
     */
    private final void shareDeepLink(String deepLink) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Firebase Deep Link");
        intent.putExtra(Intent.EXTRA_TEXT, deepLink);
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Without this the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater) {
        paramMenuInflater.inflate(R.menu.profile_edit_navigation, paramMenu);
        super.onCreateOptionsMenu(paramMenu, paramMenuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile_nav, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The int id is boxed so equals compares values; every other item falls through to the
        // superclass.
        if (Integer.valueOf(item.getItemId()).equals(R.id.nav_profile_edit_icon)) {
            NavDirections action =
                    ProfileNavFragmentDirections.Companion.actionNavProfileFragmentToEditProfileNavFragment();

            // Uses the controller captured in onViewCreated and passes it to safeNavigate with the
            // edit-profile action.
            NavController navController = ProfileNavFragment.this.navController;
            UtilsKt.safeNavigate(navController, action);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Re-reads the stored profile on each resume, so saved changes show on return; on first
        // display this runs after the call in onViewCreated, so the views are filled twice.
        setProfileData();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored for onOptionsItemSelected, which can only run once the view exists.
        navController = FragmentKt.findNavController(this);
        setProfileData();
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the fragment with no arguments; its data comes from PrefConfig.
         */
        public final ProfileNavFragment newInstance() {
            return new ProfileNavFragment();
        }

        // Reified generic helper; it has no usable body when called from Java.
        public final <T> T fromJson(String json) {
            throw null;
        }
    }
}
