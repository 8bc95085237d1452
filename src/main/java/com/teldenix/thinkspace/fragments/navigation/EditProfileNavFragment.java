/*
 * Shows a form for editing the user's profile, prefilled from profile JSON kept in PrefConfig, and
 * posts the edits through Retrofit. onViewCreated fills the gender spinner, calls setupEditText to
 * copy stored values into the boxes, and wires the submit button to submitButtonClick.
 * submitButtonClick falls back to stored values for blank boxes, validates, and calls
 * editProfileJson. When the server answers result "2", userProfileJson refetches the profile,
 * hands it to PrefConfig and calls goBack. goBack, onPause and onResume share the pause and
 * proceedNext flags so the back navigation waits until the fragment is resumed, and onDestroyView
 * cancels whichever requests were started.
 */
package com.teldenix.thinkspace.fragments.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.google.gson.Gson;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.editprofile.EditProfile;
import com.teldenix.thinkspace.model.userprofile.UserProfile;
import com.teldenix.thinkspace.model.userprofile.UserProfileData;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditProfileNavFragment extends Fragment {
    /**
     * Static holder for the companion helpers, created once through the marker-taking constructor,
     * which only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * address, parentEmail, parentNo, pincode and userName are filled only by submitButtonClick,
     * each with the typed text or, when the box is blank, the matching stored profile value;
     * editProfileJson reads them back and throws if one is still null.
     */
    private String address;
    /**
     * The pending edit request, kept so onDestroyView can cancel it; it stays null until
     * editProfileJson builds the call.
     */
    private Call<EditProfile.EditProfileResult> call;
    /**
     * The profile refetch started after an accepted edit; also cancelled in onDestroyView, and
     * null until userProfileJson runs.
     */
    private Call<UserProfile> call2;
    /**
     * Set in onViewCreated and used by goBack and onResume to pop this screen; a pop attempted
     * while it is null throws.
     */
    private NavController navController;
    private String parentEmail;
    private String parentNo;
    private String pincode;
    /**
     * Profile decoded by setupEditText; submitButtonClick reads it for blank-box fallbacks, and
     * editProfileJson takes u3, u4 and u9 from it unchanged, so those three values are sent as
     * stored.
     */
    private UserProfileData profileData;
    private String userName;
    /**
     * Created with the application context when the fragment object is constructed; it supplies
     * the stored profile JSON, the user value and the unique id, and receives the refreshed
     * profile.
     */
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
    /**
     * Set by goBack when the screen should close; if the fragment is paused at that moment the
     * flag stays true so the next onResume performs the pop.
     */
    private boolean proceedNext = false;
    /**
     * Starts true so that a goBack arriving before the first onResume is deferred; onResume clears
     * it and onPause sets it again.
     */
    private boolean pause = true;
    /**
     * Gender sent as u2; the spinner listener overwrites this default with the chosen item's text.
     */
    private String spinText = "Male";

    public void _$_clearFindViewByIdCache() {
    }

    public static final class Companion {
        /**
         * Never returns: after rejecting a null argument it throws, because a reified type is not
         * available to a plain Java call; setupEditText instead builds a concrete TypeToken
         * subclass for UserProfileData.
         */
        public final <T> T fromJson(String str) {
            Intrinsics.checkNotNullParameter(str, "json");
            Intrinsics.throwUndefinedForReified();
            throw null;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a fragment with no arguments; all its data comes from PrefConfig once the view
         * exists.
         */
        public final EditProfileNavFragment newInstance() {
            return new EditProfileNavFragment();
        }

        /** Returns true when the string is neither null nor empty. */
        public final boolean checkNullOrEmpty(String str) {
            // Whitespace counts as content: " " returns true, while null and "" return false.
            return !(str == null || str.length() == 0);
        }
    }

    /**
     * Passing false keeps the layout detached; the container only supplies layout parameters, and
     * the fragment framework attaches the returned view.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_edit_profile_nav, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Looked up here because the fragment has to be hosted in a navigation graph for this to
        // succeed; goBack and onResume depend on the value.
        this.navController = FragmentKt.findNavController(this);
        // The same row layout serves both the closed spinner and its drop-down; the items come
        // from the gender string array.
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(view.getContext(), R.layout.list_spinner_simple, view.getContext().getResources().getStringArray(R.array.gender));
        genderAdapter.setDropDownViewResource(R.layout.list_spinner_simple);
        // getView already returns the inflated layout here, since onViewCreated runs after
        // onCreateView; each lookup still tolerates a missing view or id.
        View view2 = getView();
        AppCompatSpinner appCompatSpinner = (AppCompatSpinner) (view2 == null ? null : view2.findViewById(R.id.edit_profile_frag_gender_spinner));
        if (appCompatSpinner != null) {
            appCompatSpinner.setAdapter(genderAdapter);
        }
        // Must run after the adapter is set, because it selects a spinner position that only
        // exists once the gender items are loaded.
        setupEditText();
        View view3 = getView();
        AppCompatSpinner appCompatSpinner2 = (AppCompatSpinner) (view3 == null ? null : view3.findViewById(R.id.edit_profile_frag_gender_spinner));
        if (appCompatSpinner2 != null) {
            appCompatSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                    Intrinsics.checkNotNull(parent);
                    // Stores the chosen item's text; setupEditText maps stored "Female" to
                    // position 0 and "Male" to position 1, so the gender array must list them in
                    // that order for the stored gender to show.
                    EditProfileNavFragment.this.spinText = parent.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        View view4 = getView();
        Button button = (Button) (view4 != null ? view4.findViewById(R.id.edit_profile_frag_submit_btn) : null);
        if (button != null) {
            // Each tap reruns the whole collect, validate and send path.
            button.setOnClickListener(clickedView -> submitButtonClick());
        }
    }

    private final void submitButtonClick() {
        String str;
        Companion companion = Companion;
        View view = getView();
        boolean z = true;
        EditText editText = (EditText) (view == null ? null : view.findViewById(R.id.edit_profile_frag_name));
        // A blank box falls back to the stored value: an empty name box with stored u1 "A" gives
        // userName "A", while typed text "B" gives "B"; reaching the fallback with a null
        // profileData throws.
        if (companion.checkNullOrEmpty(String.valueOf(editText == null ? null : editText.getText()))) {
            View view2 = getView();
            EditText editText2 = (EditText) (view2 == null ? null : view2.findViewById(R.id.edit_profile_frag_name));
            str = String.valueOf(editText2 == null ? null : editText2.getText());
        } else {
            // profileData is set by setupEditText during onViewCreated, before the button listener
            // exists, unless that decoding threw.
            UserProfileData userProfileData = this.profileData;
            if (userProfileData != null) {
                str = userProfileData.getU1();
                Intrinsics.checkNotNullExpressionValue(str, "profileData.u1");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("profileData");
                throw null;
            }
        }
        this.userName = str;
        // Address, pincode, parent email and parent phone follow the same rule, falling back to
        // u5, u6, u7 and u8 respectively.
        View view3 = getView();
        EditText editText3 = (EditText) (view3 == null ? null : view3.findViewById(R.id.edit_profile_frag_address));
        if (companion.checkNullOrEmpty(String.valueOf(editText3 == null ? null : editText3.getText()))) {
            View view4 = getView();
            EditText editText4 = (EditText) (view4 == null ? null : view4.findViewById(R.id.edit_profile_frag_address));
            str = String.valueOf(editText4 == null ? null : editText4.getText());
        } else {
            UserProfileData userProfileData2 = this.profileData;
            if (userProfileData2 != null) {
                str = userProfileData2.getU5();
                Intrinsics.checkNotNullExpressionValue(str, "profileData.u5");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("profileData");
                throw null;
            }
        }
        this.address = str;
        View view5 = getView();
        EditText editText5 = (EditText) (view5 == null ? null : view5.findViewById(R.id.edit_profile_frag_pincode));
        if (companion.checkNullOrEmpty(String.valueOf(editText5 == null ? null : editText5.getText()))) {
            View view6 = getView();
            EditText editText6 = (EditText) (view6 == null ? null : view6.findViewById(R.id.edit_profile_frag_pincode));
            str = String.valueOf(editText6 == null ? null : editText6.getText());
        } else {
            UserProfileData userProfileData3 = this.profileData;
            if (userProfileData3 != null) {
                str = userProfileData3.getU6();
                Intrinsics.checkNotNullExpressionValue(str, "profileData.u6");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("profileData");
                throw null;
            }
        }
        this.pincode = str;
        View view7 = getView();
        EditText editText7 = (EditText) (view7 == null ? null : view7.findViewById(R.id.edit_profile_frag_parent_email));
        if (companion.checkNullOrEmpty(String.valueOf(editText7 == null ? null : editText7.getText()))) {
            View view8 = getView();
            EditText editText8 = (EditText) (view8 == null ? null : view8.findViewById(R.id.edit_profile_frag_parent_email));
            str = String.valueOf(editText8 == null ? null : editText8.getText());
        } else {
            UserProfileData userProfileData4 = this.profileData;
            if (userProfileData4 != null) {
                str = userProfileData4.getU7();
                Intrinsics.checkNotNullExpressionValue(str, "profileData.u7");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("profileData");
                throw null;
            }
        }
        this.parentEmail = str;
        View view9 = getView();
        EditText editText9 = (EditText) (view9 == null ? null : view9.findViewById(R.id.edit_profile_frag_parent_phone_no));
        if (companion.checkNullOrEmpty(String.valueOf(editText9 == null ? null : editText9.getText()))) {
            View view10 = getView();
            EditText editText10 = (EditText) (view10 == null ? null : view10.findViewById(R.id.edit_profile_frag_parent_phone_no));
            str = String.valueOf(editText10 == null ? null : editText10.getText());
        } else {
            UserProfileData userProfileData5 = this.profileData;
            if (userProfileData5 != null) {
                str = userProfileData5.getU8();
                Intrinsics.checkNotNullExpressionValue(str, "profileData.u8");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("profileData");
                throw null;
            }
        }
        this.parentNo = str;
        // The fields are collected before the network check, so the five fields hold the collected
        // values even when nothing can be sent.
        if (UtilsKt.hasNetwork()) {
            // The nested checks require all five values to be non-empty; a value is empty only if
            // both its box and its stored value are empty, and any empty one drops to the "All
            // fields are mandatory" toast below.
            String str2 = this.userName;
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userName");
                throw null;
            } else if (companion.checkNullOrEmpty(str2)) {
                String str3 = this.address;
                if (str3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("address");
                    throw null;
                } else if (companion.checkNullOrEmpty(str3)) {
                    String str4 = this.pincode;
                    if (str4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pincode");
                        throw null;
                    } else if (companion.checkNullOrEmpty(str4)) {
                        String str5 = this.parentEmail;
                        if (str5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("parentEmail");
                            throw null;
                        } else if (companion.checkNullOrEmpty(str5)) {
                            String str6 = this.parentNo;
                            if (str6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("parentNo");
                                throw null;
                            } else if (companion.checkNullOrEmpty(str6)) {
                                // The email format is checked before the phone number, so a form
                                // with both wrong reports only the email.
                                String str7 = this.parentEmail;
                                if (str7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("parentEmail");
                                    throw null;
                                } else if (!UtilsKt.isValidEmail(str7)) {
                                    View view11 = getView();
                                    if (view11 != null) {
                                        Context context = view11.getContext();
                                        if (context != null) {
                                            UtilsKt.toast(context, "Enter valid email");
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                } else {
                                    String str8 = this.parentNo;
                                    if (str8 != null) {
                                        // z begins true and becomes false unless the number has
                                        // exactly 10 characters: "98765" (5) gets the mobile
                                        // number toast, "9876543210" (10) passes.
                                        if (str8.length() != 10) {
                                            z = false;
                                        }
                                        if (!z) {
                                            View view12 = getView();
                                            if (view12 != null) {
                                                Context context2 = view12.getContext();
                                                if (context2 != null) {
                                                    UtilsKt.toast(context2, "Enter valid mobile number");
                                                    return;
                                                }
                                                return;
                                            }
                                            return;
                                        }
                                        // Every check passed; the request is sent and its outcome
                                        // is handled in the callbacks.
                                        editProfileJson();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("parentNo");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
            // Reached by falling out of the nested checks when any of the five values is empty.
            View view13 = getView();
            if (view13 != null) {
                Context context3 = view13.getContext();
                if (context3 != null) {
                    UtilsKt.toast(context3, "All fields are mandatory");
                    return;
                }
                return;
            }
            return;
        }
        // Offline: nothing is validated or sent, only this snackbar is shown.
        View view14 = getView();
        if (view14 != null) {
            UtilsKt.snackBar(view14, "Check network connection");
        }
    }

    private final void setupEditText() {
        ProfileNavFragment.Companion companion = ProfileNavFragment.Companion;
        // Reads the saved profile JSON; the check that follows throws if PrefConfig returns null.
        String readUserArray = this.prefConfig.readUserArray();
        Intrinsics.checkNotNullExpressionValue(readUserArray, "prefConfig.readUserArray()");
        Gson gson = new Gson();
        // The subclass fixes the generic type to UserProfileData, so Gson builds that class rather
        // than a generic map.
        EditProfileNavFragment$setupEditText$$inlined$fromJson$1 typeToken = new EditProfileNavFragment$setupEditText$$inlined$fromJson$1();
        Object fromJson = gson.fromJson(readUserArray, typeToken.getType());
        // If the decoded value is null the check that follows throws, and none of the boxes are
        // filled.
        this.profileData = (UserProfileData) fromJson;
        Companion companion2 = Companion;
        UserProfileData userProfileData = this.profileData;
        if (userProfileData != null) {
            // Each box is filled only when its stored value is non-empty, so a missing value
            // leaves the layout's own text; mapping: u1 name, u5 address, u6 pincode, u7 parent
            // email, u8 parent phone.
            if (companion2.checkNullOrEmpty(userProfileData.getU1())) {
                View view = getView();
                EditText editText = (EditText) (view == null ? null : view.findViewById(R.id.edit_profile_frag_name));
                if (editText != null) {
                    UserProfileData userProfileData2 = this.profileData;
                    if (userProfileData2 != null) {
                        editText.setText(userProfileData2.getU1());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("profileData");
                        throw null;
                    }
                }
            }
            // Every step re-reads profileData and throws if it is null, which is why the checks
            // nest one level deeper with each field.
            UserProfileData userProfileData3 = this.profileData;
            if (userProfileData3 != null) {
                if (companion2.checkNullOrEmpty(userProfileData3.getU5())) {
                    View view2 = getView();
                    EditText editText2 = (EditText) (view2 == null ? null : view2.findViewById(R.id.edit_profile_frag_address));
                    if (editText2 != null) {
                        UserProfileData userProfileData4 = this.profileData;
                        if (userProfileData4 != null) {
                            editText2.setText(userProfileData4.getU5());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("profileData");
                            throw null;
                        }
                    }
                }
                UserProfileData userProfileData5 = this.profileData;
                if (userProfileData5 != null) {
                    if (companion2.checkNullOrEmpty(userProfileData5.getU6())) {
                        View view3 = getView();
                        EditText editText3 = (EditText) (view3 == null ? null : view3.findViewById(R.id.edit_profile_frag_pincode));
                        if (editText3 != null) {
                            UserProfileData userProfileData6 = this.profileData;
                            if (userProfileData6 != null) {
                                editText3.setText(userProfileData6.getU6());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("profileData");
                                throw null;
                            }
                        }
                    }
                    UserProfileData userProfileData7 = this.profileData;
                    if (userProfileData7 != null) {
                        if (companion2.checkNullOrEmpty(userProfileData7.getU7())) {
                            View view4 = getView();
                            EditText editText4 = (EditText) (view4 == null ? null : view4.findViewById(R.id.edit_profile_frag_parent_email));
                            if (editText4 != null) {
                                UserProfileData userProfileData8 = this.profileData;
                                if (userProfileData8 != null) {
                                    editText4.setText(userProfileData8.getU7());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("profileData");
                                    throw null;
                                }
                            }
                        }
                        UserProfileData userProfileData9 = this.profileData;
                        if (userProfileData9 != null) {
                            if (companion2.checkNullOrEmpty(userProfileData9.getU8())) {
                                View view5 = getView();
                                EditText editText5 = (EditText) (view5 == null ? null : view5.findViewById(R.id.edit_profile_frag_parent_phone_no));
                                if (editText5 != null) {
                                    UserProfileData userProfileData10 = this.profileData;
                                    if (userProfileData10 != null) {
                                        editText5.setText(userProfileData10.getU8());
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("profileData");
                                        throw null;
                                    }
                                }
                            }
                            UserProfileData userProfileData11 = this.profileData;
                            if (userProfileData11 != null) {
                                // Gender is matched case-sensitively: "Female" selects position 0,
                                // "Male" position 1, and any other text, such as "female", leaves
                                // the spinner on its current item.
                                if (companion2.checkNullOrEmpty(userProfileData11.getU2())) {
                                    UserProfileData userProfileData12 = this.profileData;
                                    if (userProfileData12 != null) {
                                        if (userProfileData12.getU2().equals("Female")) {
                                            View view6 = getView();
                                            AppCompatSpinner appCompatSpinner = (AppCompatSpinner) (view6 == null ? null : view6.findViewById(R.id.edit_profile_frag_gender_spinner));
                                            if (appCompatSpinner != null) {
                                                appCompatSpinner.setSelection(0);
                                                return;
                                            }
                                            return;
                                        }
                                        UserProfileData userProfileData13 = this.profileData;
                                        if (userProfileData13 != null) {
                                            if (userProfileData13.getU2().equals("Male")) {
                                                View view7 = getView();
                                                AppCompatSpinner appCompatSpinner2 = (AppCompatSpinner) (view7 != null ? view7.findViewById(R.id.edit_profile_frag_gender_spinner) : null);
                                                if (appCompatSpinner2 != null) {
                                                    appCompatSpinner2.setSelection(1);
                                                    return;
                                                }
                                                return;
                                            }
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("profileData");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("profileData");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("profileData");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("profileData");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("profileData");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("profileData");
            throw null;
        }
    }

    private final void editProfileJson() {
        // Shows the progress bar first; every callback path except the accepted-and-online one
        // hides it, and that path leaves it to userProfileJson.
        View view = getView();
        ProgressBar progressBar = (ProgressBar) (view == null ? null : view.findViewById(R.id.edit_profile_frag_progressBar));
        if (progressBar != null) {
            // The callbacks below hide it again.
            progressBar.setVisibility(View.VISIBLE);
        }
        // Collects the nine values: u1 and u5 to u8 from the form fields, u2 from the spinner, and
        // u3, u4 and u9 from the stored profile; a null field or profile throws before any request
        // is built.
        String str = this.userName;
        if (str != null) {
            String str2 = this.spinText;
            UserProfileData userProfileData = this.profileData;
            if (userProfileData != null) {
                String u3 = userProfileData.getU3();
                UserProfileData userProfileData2 = this.profileData;
                if (userProfileData2 != null) {
                    String u4 = userProfileData2.getU4();
                    String str3 = this.address;
                    if (str3 != null) {
                        String str4 = this.pincode;
                        if (str4 != null) {
                            String str5 = this.parentEmail;
                            if (str5 != null) {
                                String str6 = this.parentNo;
                                if (str6 != null) {
                                    UserProfileData userProfileData3 = this.profileData;
                                    if (userProfileData3 != null) {
                                        String u9 = userProfileData3.getU9();
                                        // The user value and unique id identify whose profile is
                                        // edited; both must be non-null or the checks below throw.
                                        String readUser = this.prefConfig.readUser();
                                        String readUnique_id = this.prefConfig.readUnique_id();
                                        // Uses the edit-profile client from ApiClient, a separate
                                        // client from the one userProfileJson uses.
                                        Api api = (Api) ApiClient.getApiClientEditProfile().create(Api.class);
                                        // Writes every value being sent to standard output, one
                                        // per line prefixed with its key, e.g. a line " u1 -B".
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("\n u1 -");
                                        sb.append(str);
                                        sb.append("\n u2 -");
                                        sb.append(str2);
                                        sb.append("\n u3 -");
                                        sb.append(u3);
                                        sb.append("\n u4 -");
                                        sb.append(u4);
                                        sb.append("\n u5 -");
                                        sb.append(str3);
                                        sb.append("\n u6 -");
                                        sb.append(str4);
                                        sb.append("\n u7 -");
                                        sb.append(str5);
                                        sb.append("\n u8 -");
                                        sb.append(str6);
                                        sb.append("\n u9 -");
                                        sb.append(u9);
                                        String sb2 = sb.toString();
                                        System.out.println(sb2);
                                        Intrinsics.checkNotNullExpressionValue(readUser, "vbn");
                                        Intrinsics.checkNotNullExpressionValue(readUnique_id, "pjk");
                                        // Profile takes its arguments in key order u1 to u9, and
                                        // is wrapped with the user value and unique id into the
                                        // post body.
                                        Call<EditProfile.EditProfileResult> user_edit_profile = api.user_edit_profile(new EditProfile.EditProfilePostData(readUser, readUnique_id, new EditProfile.Profile(str, str2, u3, u4, str3, str4, str5, str6, u9)));
                                        Intrinsics.checkNotNullExpressionValue(user_edit_profile, "api.user_edit_profile(EditProfilePostData(vbn, pjk, Profile(u1, u2, u3, u4, u5, u6, u7, u8, u9)))");
                                        // Kept before enqueue so onDestroyView can cancel the
                                        // request while it is in flight.
                                        this.call = user_edit_profile;
                                        if (user_edit_profile != null) {
                                            // Runs asynchronously; the form stays on screen, and
                                            // only the refresh path leads to navigating back.
                                            user_edit_profile.enqueue(new Callback<EditProfile.EditProfileResult>() {
                                                @Override
                                                public void onResponse(Call<EditProfile.EditProfileResult> call, Response<EditProfile.EditProfileResult> response) {
                                                    Intrinsics.checkNotNullParameter(call, "call");
                                                    Intrinsics.checkNotNullParameter(response, "response");
                                                    View messageView;
                                                    String message;
                                                    if (response.isSuccessful()) {
                                                        EditProfile.EditProfileResult result = response.body();
                                                        // Only result "2" counts as accepted; the comparison
                                                        // is case-sensitive, and a missing body compares as
                                                        // null and goes to the status branch.
                                                        if (StringsKt.equals(result == null ? null : result.getResult(), "2", false)) {
                                                            EditProfile.EditProfileResult statusResult = response.body();
                                                            // The server status is toasted; while the network is
                                                            // up the refetch takes over and keeps the progress
                                                            // bar showing until it finishes.
                                                            EditProfileNavFragment.this.prefConfig.displayToast(String.valueOf(statusResult != null ? statusResult.getStatus() : null));
                                                            if (UtilsKt.hasNetwork()) {
                                                                EditProfileNavFragment.this.userProfileJson();
                                                                return;
                                                            }
                                                            // The edit was accepted but the connection dropped,
                                                            // so the stored profile is not refreshed and the
                                                            // screen stays open.
                                                            View rootView = EditProfileNavFragment.this.getView();
                                                            ProgressBar bar = (ProgressBar) (rootView == null ? null : rootView.findViewById(R.id.edit_profile_frag_progressBar));
                                                            if (bar != null) {
                                                                bar.setVisibility(View.GONE);
                                                            }
                                                            messageView = EditProfileNavFragment.this.getView();
                                                            if (messageView == null) {
                                                                return;
                                                            }
                                                            message = "Check network connection";
                                                        } else {
                                                            // Any other result: hide the progress bar and show
                                                            // the server's status text.
                                                            View rootView = EditProfileNavFragment.this.getView();
                                                            ProgressBar bar = (ProgressBar) (rootView == null ? null : rootView.findViewById(R.id.edit_profile_frag_progressBar));
                                                            if (bar != null) {
                                                                bar.setVisibility(View.GONE);
                                                            }
                                                            messageView = EditProfileNavFragment.this.getView();
                                                            if (messageView == null) {
                                                                return;
                                                            }
                                                            EditProfile.EditProfileResult statusResult = response.body();
                                                            message = String.valueOf(statusResult != null ? statusResult.getStatus() : null);
                                                        }
                                                    } else {
                                                        // HTTP error status: hide the progress bar and show
                                                        // the generic message.
                                                        View rootView = EditProfileNavFragment.this.getView();
                                                        ProgressBar bar = (ProgressBar) (rootView != null ? rootView.findViewById(R.id.edit_profile_frag_progressBar) : null);
                                                        if (bar != null) {
                                                            bar.setVisibility(View.GONE);
                                                        }
                                                        messageView = EditProfileNavFragment.this.getView();
                                                        if (messageView == null) {
                                                            return;
                                                        }
                                                        message = "Something went wrong. Try again after sometime.";
                                                    }
                                                    // One snackbar call serves all three branches; each
                                                    // branch has already returned if the view was
                                                    // destroyed.
                                                    UtilsKt.snackBar(messageView, message);
                                                }

                                                @Override
                                                public void onFailure(Call<EditProfile.EditProfileResult> call, Throwable t) {
                                                    Intrinsics.checkNotNullParameter(call, "call");
                                                    Intrinsics.checkNotNullParameter(t, "t");
                                                    // Transport failure or cancellation; once
                                                    // onDestroyView has run getView is null, so nothing
                                                    // is shown and the screen stays as it is.
                                                    View rootView = EditProfileNavFragment.this.getView();
                                                    ProgressBar bar = (ProgressBar) (rootView == null ? null : rootView.findViewById(R.id.edit_profile_frag_progressBar));
                                                    if (bar != null) {
                                                        bar.setVisibility(View.GONE);
                                                    }
                                                    View messageView = EditProfileNavFragment.this.getView();
                                                    if (messageView != null) {
                                                        UtilsKt.snackBar(messageView, "Something went wrong. Try again after sometime.");
                                                    }
                                                }
                                            });
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("call");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("profileData");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("parentNo");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("parentEmail");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("pincode");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("address");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("profileData");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("profileData");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userName");
        throw null;
    }

    private final void userProfileJson() {
        // Refetches the profile with the same user value and unique id, through the user-profile
        // client.
        Call<UserProfile> user_profile = ((Api) ApiClient.getApiClientUserProfile().create(Api.class)).user_profile(new UserProfile(this.prefConfig.readUser(), this.prefConfig.readUnique_id()));
        Intrinsics.checkNotNullExpressionValue(user_profile, "api.user_profile(UserProfile(dfg, hjk))");
        // Kept so onDestroyView can cancel it.
        this.call2 = user_profile;
        if (user_profile != null) {
            user_profile.enqueue(new Callback<UserProfile>() {
                @Override
                public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // The progress bar left visible by the edit callback is hidden first, whatever
                    // the outcome.
                    View rootView = EditProfileNavFragment.this.getView();
                    ProgressBar bar = (ProgressBar) (rootView == null ? null : rootView.findViewById(R.id.edit_profile_frag_progressBar));
                    if (bar != null) {
                        bar.setVisibility(View.GONE);
                    }
                    if (response.isSuccessful()) {
                        UserProfile result = response.body();
                        // On result "1" the data object is serialized back to JSON and passed to
                        // writeUserArray, and its u1 is written as the user name.
                        if (StringsKt.equals(result == null ? null : result.getResult(), "1", false)) {
                            Gson gson = new Gson();
                            UserProfile dataBody = response.body();
                            // Cannot fail here: the result equalling "1" already required a
                            // non-null body.
                            Intrinsics.checkNotNull(dataBody);
                            String userArray = gson.toJson(dataBody.getData());
                            EditProfileNavFragment.this.prefConfig.writeUserArray(userArray);
                            PrefConfig config = EditProfileNavFragment.this.prefConfig;
                            UserProfile nameBody = response.body();
                            Intrinsics.checkNotNull(nameBody);
                            config.writeUserName(nameBody.getData().getU1());
                        } else {
                            // Other results show the server status and leave the stored profile as
                            // it was.
                            View messageView = EditProfileNavFragment.this.getView();
                            if (messageView != null) {
                                UserProfile statusBody = response.body();
                                UtilsKt.snackBar(messageView, String.valueOf(statusBody != null ? statusBody.getStatus() : null));
                            }
                        }
                    } else {
                        View messageView = EditProfileNavFragment.this.getView();
                        if (messageView != null) {
                            UtilsKt.snackBar(messageView, "Something went wrong. Try again after sometime.");
                        }
                    }
                    // Every response, including error ones, ends by leaving the screen.
                    EditProfileNavFragment.this.goBack();
                }

                @Override
                public void onFailure(Call<UserProfile> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // A failure still hides the bar, reports, and leaves the screen, like the
                    // response path.
                    View rootView = EditProfileNavFragment.this.getView();
                    ProgressBar bar = (ProgressBar) (rootView == null ? null : rootView.findViewById(R.id.edit_profile_frag_progressBar));
                    if (bar != null) {
                        bar.setVisibility(View.GONE);
                    }
                    View messageView = EditProfileNavFragment.this.getView();
                    if (messageView != null) {
                        UtilsKt.snackBar(messageView, "Something went wrong. Try again after sometime.");
                    }
                    EditProfileNavFragment.this.goBack();
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("call2");
            throw null;
        }
    }

    private final void goBack() {
        // Marks the pop as pending; if the fragment is resumed it pops now and clears the mark,
        // otherwise onResume does it. Example: a response arriving while the app is in the
        // background leaves proceedNext and pause both true, and the pop happens on return.
        this.proceedNext = true;
        if (!this.pause) {
            this.proceedNext = false;
            NavController navController2 = this.navController;
            if (navController2 != null) {
                UtilsKt.safePopBackStack(navController2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cancels whichever requests were started so their callbacks find no view; fields still
        // null are skipped, and any exception from cancelling is ignored.
        try {
            Call<EditProfile.EditProfileResult> call2 = this.call;
            if (call2 != null) {
                if (call2 != null) {
                    call2.cancel();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("call");
                    throw null;
                }
            }
            Call<UserProfile> call3 = this.call2;
            if (call3 != null) {
                if (call3 != null) {
                    call3.cancel();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("call2");
                    throw null;
                }
            }
        } catch (Exception unused) {
        }
    }

    public void onPause() {
        super.onPause();
        // Makes goBack defer its pop until the next onResume.
        this.pause = true;
    }

    public void onResume() {
        super.onResume();
        // Performs a pop that goBack deferred, clearing the flag first so a later resume does not
        // pop again; pause is cleared only afterwards.
        if (this.proceedNext) {
            this.proceedNext = false;
            NavController navController2 = this.navController;
            if (navController2 != null) {
                UtilsKt.safePopBackStack(navController2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
        this.pause = false;
    }
}
