/*
 * Keeps the app's small settings and cached screen data in one private SharedPreferences file,
 * through pairs of write and read methods that each own a single key. The constructor opens the
 * file once, and all readers and writers then share that handle, so a value written through one
 * PrefConfig is seen by any other instance built on the same file. Keys are either string literals
 * or string resources resolved through the stored Context on each call. Writers either put the
 * value and call apply on their own editor, or hand a fresh editor, the resource id and the value
 * to AppHelpers.putStringResource. A reader whose key has never been written returns its own fixed
 * default, and these defaults differ from method to method.
 */
package com.teldenix.thinkspace.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.helpers.AppHelpers;

import com.teldenix.thinkspace.R;

/**
 * No values are cached in fields; every reader goes back to SharedPreferences, which serves reads
 * from its in-memory map once the file has been loaded, so repeated reads stay cheap.
 */
public class PrefConfig {
    /**
     * The Context is kept for the object's whole life because resource-based keys are resolved
     * with getString at every read and write, and displayToast needs it too, not just the
     * constructor.
     */
    private Context context;
    /**
     * Shared by all readers and writers; changing the file this handle opens moves every key at
     * once, and values stored under the old file are no longer seen.
     */
    private SharedPreferences sharedPreferences;

    /**
     * The Context must be non-null: getString and getSharedPreferences are called on it here, so a
     * null fails inside the constructor rather than at the first read.
     */
    public PrefConfig(Context c) {
        this.context = c;
        // The file name comes from R.string.pref_file, so all instances built from the same
        // resources open the same file, and MODE_PRIVATE limits access to this app.
        sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.pref_file),
                Context.MODE_PRIVATE
        );
    }

    /**
     * Shows a short toast with the stored Context; it touches no preference, and Toast.makeText
     * must run on a thread with a Looper, normally the main thread.
     */
    public void displayToast(String m) {
        Toast.makeText(context, m,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * The flag is stored as a boolean under a literal key, so it must be read with getBoolean, as
     * readDeepLinkOpen does; reading the same key with getString would throw ClassCastException.
     */
    public void saveDeepLinkOpen(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_deep_link_open", value);
        // apply puts the change into the in-memory map at once and writes the file in the
        // background, so a read straight after sees the new value, but a disk write failure is
        // never reported back.
        editor.apply();
    }
    /**
     * Resource-keyed writer: this method only creates the editor, while the put and any commit or
     * apply happen inside AppHelpers.putStringResource, which gets the same resource id that
     * readExamTimeOverBroadCast resolves.
     */
    public void writeExamTimeOverBroadCast(String examTimeOverString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context,
                R.string.pref_test_exam_time_over_broadcast,
                editor, examTimeOverString);
    }
    /**
     * Returns the text "NO" when nothing has been stored, so a caller testing for "NO" treats an
     * unset key and an explicit "NO" the same way.
     */
    public String readExamTimeOverBroadCast() {
        return sharedPreferences.getString(
                context.getString(R.string.pref_test_exam_time_over_broadcast),
                "NO");
    }
    /**
     * Sets a one-way flag to true; no method here writes false back, so once set, restorePrefData
     * keeps returning true until the app data is cleared.
     */
    public void savePrefsData() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(context.getString(R.string.pref_isIntroOpnend), true);
        editor.apply();
    }
    /**
     * Reads the flag savePrefsData sets; default false means a fresh install or cleared data reads
     * as not yet set.
     */
    public boolean restorePrefData() {
        return sharedPreferences.getBoolean(context.getString(R.string.pref_isIntroOpnend), false);
    }
    /**
     * Same one-way true flag as savePrefsData, but under its own resource key, so the two flags
     * are set and read independently.
     */
    public void savePrefsIntroData() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(context.getString(R.string.pref_isIntro_video_opnend), true);
        editor.apply();
    }
    /**
     * Returns false until savePrefsIntroData has run once for this preferences file.
     */
    public boolean restorePrefIntroData() {
        return sharedPreferences.getBoolean(context.getString(R.string.pref_isIntro_video_opnend), false);
    }
    /**
     * Paired with saveDeepLinkOpen through the literal "key_deep_link_open"; the two literals must
     * stay identical, or this reader only ever returns false.
     */
    public boolean readDeepLinkOpen() {
        return sharedPreferences.getBoolean("key_deep_link_open", false);
    }
    /**
     * Resource-keyed writer for the value readNavFragNext returns; the write itself is done by
     * AppHelpers.putStringResource.
     */
    public void writeNavFragNext(String message) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_nav_frag_next, editor, message);
    }

    /**
     * Returns "0" before any write, so callers that parse this as a number get zero for an unset
     * key.
     */
    public String readNavFragNext() {
        return sharedPreferences.getString(context.getString(R.string.pref_nav_frag_next), "0");
    }
    /**
     * The time is stored as caller-formatted text, not as a number; readLastBannerSavedAt returns
     * "0" before the first write, so code comparing times must accept "0".
     */
    public void writeLastBannerSavedAt(String time) {
        SharedPreferences.Editor editor= sharedPreferences.edit();
        editor.putString("score_online_banner_last_saved_at", time);
        editor.apply();
    }

    public String readLastBannerSavedAt() {
        return sharedPreferences.getString("score_online_banner_last_saved_at", "0");
    }

    /**
     * Uses a different literal key from writeLastBannerSavedAt, so the login timestamp and the
     * plain timestamp are stored and read separately.
     */
    public void writeLastBannerSavedAtLogin(String time_login) {
        SharedPreferences.Editor editor= sharedPreferences.edit();
        editor.putString("score_online_banner_last_saved_at_login", time_login);
        editor.apply();
    }

    /**
     * Like readLastBannerSavedAt, returns "0" when this key has not been written.
     */
    public String readLastBannerSavedAtLogin() {
        return sharedPreferences.getString("score_online_banner_last_saved_at_login", "0");
    }

    /**
     * The literal key ends in "_v2"; only a value stored under exactly this name is returned by
     * readExamIdSelected.
     */
    public void writeExamIdSelected(String exam_id) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("score_user_exam_id_selected_v2", exam_id);
        editor.apply();
    }
    /**
     * The default is lowercase "id", unlike the "ID" many other readers return, so a check for an
     * unset value must compare with this exact text.
     */
    public String readExamIdSelected() {
        return sharedPreferences.getString("score_user_exam_id_selected_v2", "id");
    }
    public void writeExamTimeType(String exam_time_type) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("score_user_exam_time_type", exam_time_type);
        editor.apply();
    }
    /**
     * Returns "1" when unset, so an exam time type always reads as "1" until writeExamTimeType
     * stores something else.
     */
    public String readExamTimeType() {
        return sharedPreferences.getString("score_user_exam_time_type", "1");
    }
    public void writeQuestionTimeSec(String qs_time_sec) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("score_user_current_qs_time_sec", qs_time_sec);
        editor.apply();
    }
    /**
     * Defaults to "120"; a caller parsing this with Integer.parseInt gets 120 when nothing has
     * been stored.
     */
    public String readQuestionTimeSec() {
        return sharedPreferences.getString("score_user_current_qs_time_sec", "120");
    }
    /**
     * Passing null to putString removes the key, so after writeHomeBannerList(null) the reader
     * falls back to its default "".
     */
    public void writeHomeBannerList(String home_banner) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_home_banner_list", home_banner);
        editor.apply();
    }
    /**
     * Returns an empty string when unset, which callers must handle before parsing.
     */
    public String readHomeBannerList() {
        return sharedPreferences.getString("key_home_banner_list", "");
    }

    public void writeLiveExamScheduleList(String pref_live_list) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user_live_exm_sh_list",pref_live_list);
        editor.apply();
    }
    public String readLiveExamScheduleList() {
        // The default is the two-character text {} rather than an empty string, unlike
        // readHomeBannerList.
        return sharedPreferences.getString("user_live_exm_sh_list", "{}");
    }
    /**
     * Literal-key writer for the value readFirebaseId returns; a null argument removes the key.
     */
    public void writeFirebaseId(String firebase_id) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_score_firebase_id", firebase_id);
        editor.apply();
    }
    /**
     * Returns "token missing" when unset; readZoomSdk, readZoomSecretKey and readZoomDomain use
     * the same default, so that text alone does not show which key is unset.
     */
    public String readFirebaseId() {
        return sharedPreferences.getString("key_score_firebase_id", "token missing");
    }
    /**
     * Stored under its own literal key, separate from the secret and domain written by the next
     * two writers.
     */
    public void writeZoomSdk(String zoom_sdk) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_zoom_sdk_key",zoom_sdk);
        editor.apply();
    }
    public String readZoomSdk() {
        return sharedPreferences.getString("key_zoom_sdk_key", "token missing");
    }
    /**
     * The matching reader is named readZoomSecretKey, not readZoomSecret, though both use the
     * literal "key_zoom_secret_key".
     */
    public void writeZoomSecret(String zoom_secret) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_zoom_secret_key",zoom_secret);
        editor.apply();
    }
    public String readZoomSecretKey() {
        return sharedPreferences.getString("key_zoom_secret_key", "token missing");
    }
    public void writeZoomDomain(String zoom_domain) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_zoom_domain",zoom_domain);
        editor.apply();
    }
    /**
     * Returns "token missing" when unset, like the other readers of this group.
     */
    public String readZoomDomain() {
        return sharedPreferences.getString("key_zoom_domain", "token missing");
    }
    public void writeZoomList(String zoom_list) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_zoom_list",zoom_list);
        editor.apply();
    }
    /**
     * Empty-string default, unlike the "token missing" default of the other readers in this group.
     */
    public String readZoomList() {
        return sharedPreferences.getString("key_zoom_list", "");
    }
    public void writeUserEmail(String email) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user_email_constant_pref",email);
        editor.apply();
    }
    /**
     * Returns a fixed default address text when unset, so callers cannot tell a stored value from
     * the default without comparing against that text.
     */
    public String readUserEmail() {
        return sharedPreferences.getString("user_email_constant_pref", "user@mail.com");
    }
    public void writeUserPhone(String phone){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user_phone_constant_pref",phone);
        editor.apply();
    }
    public String readUserPhone() {
        // Returns "0" when unset.
        return sharedPreferences.getString("user_phone_constant_pref", "0");
    }
    public void writeDemo(String demo){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Resource-keyed writer; the key name comes from R.string.pref_demo_pack at call time, the
        // same id readDemo resolves.
        AppHelpers.putStringResource(context, R.string.pref_demo_pack, editor, demo);
    }

    public String readDemo() {
        return sharedPreferences.getString(context.getString(R.string.pref_demo_pack), "0");
    }
    public void writeUser(String username){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_user, editor, username);
    }

    public String readUser() {
        // Defaults to "User"; readUserArray uses the same default, so an unset user and an unset
        // user array both read as "User".
        return sharedPreferences.getString(context.getString(R.string.pref_user), "User");
    }

    public void writeUserName(String userName){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_user_name, editor, userName);
    }

    public String readUserName() {
        // Defaults to "VC User", different from readUser, although both hold user text under
        // separate resource keys.
        return sharedPreferences.getString(context.getString(R.string.pref_user_name), "VC User");
    }


    public void writeUserArray(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stores the whole array as a single string, so any change means writing the full text
        // again; there is no per-element update.
        AppHelpers.putStringResource(context, R.string.pref_user_array, editor, arrayString);
    }
    public String readUserArray() {
        // Shares the "User" default with readUser, so a parser expecting array text gets plain
        // "User" when nothing is stored.
        return sharedPreferences.getString(context.getString(R.string.pref_user_array), "User");
    }


    public void writePackagesArray(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Package list text stored under R.string.pref_list_package_array; readers of this package
        // group default to "0".
        AppHelpers.putStringResource(context, R.string.pref_list_package_array, editor, arrayString);
    }
    public String readPackagesArray() {
        // Returns "0" when unset, like the class, competitive, talent and psychometric package
        // readers below.
        return sharedPreferences.getString(context.getString(R.string.pref_list_package_array), "0");
    }

    public void writePackagesClassArray(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each package category has its own resource key, so writing one category leaves the
        // others as they were.
        AppHelpers.putStringResource(context, R.string.pref_list_package_class, editor, arrayString);
    }
    public String readPackagesClassArray() {
        return sharedPreferences.getString(context.getString(R.string.pref_list_package_class), "0");
    }
    public void writePackagesCompetitiveArray(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_list_package_competitive, editor, arrayString);
    }
    public String readPackagesCompetitiveArray() {
        return sharedPreferences.getString(context.getString(R.string.pref_list_package_competitive), "0");
    }

    public void writePackagesTalentArray(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_list_package_talent, editor, arrayString);
    }
    public String readPackagesTalentArray() {
        return sharedPreferences.getString(context.getString(R.string.pref_list_package_talent), "0");
    }
    /**
     * Last of the five category writers; all of them share this shape and differ only in resource
     * id.
     */
    public void writePackagesPsychometricArray(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_list_package_psychometric, editor, arrayString);
    }
    public String readPackagesPsychometricArray() {
        return sharedPreferences.getString(context.getString(R.string.pref_list_package_psychometric), "0");
    }
    public void writePackagesDataId(String DataId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The data id stored here is separate from the array text, so the two can be updated at
        // different times and may describe different loads.
        AppHelpers.putStringResource(context, R.string.pref_list_package_data_id, editor, DataId);
    }
    /**
     * Returns "0" when unset, the same as the package array readers.
     */
    public String readPackagesDataId() {
        return sharedPreferences.getString(context.getString(R.string.pref_list_package_data_id), "0");
    }

    /* details DataArray */
    public void writePackagesDetails(String arrayString) {
        // Writes the package details text under its own resource key, independent of the package
        // list keys above.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_list_package_details, editor, arrayString);
    }
    public String readPackagesDetails() {
        // Returns "0" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_list_package_details), "0");
    }


    public void writeMockListArray(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Mock list text; unlike the package readers, its reader defaults to "ID" rather than "0".
        AppHelpers.putStringResource(context, R.string.pref_mock_array, editor, arrayString);
    }
    public String readMockListArray() {
        // Returns "ID" when unset, the same default as readMockId.
        return sharedPreferences.getString(context.getString(R.string.pref_mock_array), "ID");
    }
    public void writeMockId(String userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_mock_id, editor, userId);
    }
    public String readMockId() {
        return sharedPreferences.getString(context.getString(R.string.pref_mock_id), "ID");
    }

    public void writePackage_id(String userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The argument is named userId, but the value goes to the R.string.pref_package_id key and
        // comes back from readPackage_id.
        AppHelpers.putStringResource(context, R.string.pref_package_id, editor, userId);
    }
    public String readPackage_id() {
        return sharedPreferences.getString(context.getString(R.string.pref_package_id), "ID");
    }
   public void writeTestExamHeading(String userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The argument is named userId, but the value is stored under the test exam heading key.
        AppHelpers.putStringResource(context, R.string.pref_test_exam_heading, editor, userId);
    }
    public String readTestExamHeading() {
        // Returns "ID" when unset, the same default as the exam id readers, so the text alone does
        // not say which key is unset.
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_heading), "ID");
    }




    public void writeModuleArray(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Module list text; its reader defaults to "Subject", like readSubjectArray.
        AppHelpers.putStringResource(context, R.string.pref_module_array, editor, arrayString);
    }
    public String readModuleArray() {
        // Returns "Subject" when unset, the same default as readSubjectArray and
        // readTestQuestionArray.
        return sharedPreferences.getString(context.getString(R.string.pref_module_array), "Subject");
    }
   public void writeSubjectArray(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_subject_array, editor, arrayString);
    }
    public String readSubjectArray() {
        return sharedPreferences.getString(context.getString(R.string.pref_subject_array), "Subject");
    }
    public void writePackageName(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The argument is named arrayString, but this holds the package name read back by
        // readPackageName.
        AppHelpers.putStringResource(context, R.string.pref_package_name, editor, arrayString);
    }
    public String readPackageName() {
        // Returns "Package Name" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_package_name), "Package Name");
    }


    public void writeTestQuestionArray(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Test question text; readMockQuestionArray keeps the mock questions under a different
        // resource key.
        AppHelpers.putStringResource(context, R.string.pref_test_question_array, editor, arrayString);
    }
    public String readTestQuestionArray() {
        return sharedPreferences.getString(context.getString(R.string.pref_test_question_array), "Subject");
    }
   public void writeTestExamCase(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_test_exam_case, editor, arrayString);
    }
    /**
     * Returns "0" when unset.
     */
    public String readTestExamCase() {
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_case), "0");
    }

   public void writeTestExamId(String userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_test_exam_id, editor, userId);
    }
    /**
     * Returns "ID" when unset.
     */
    public String readTestExamId() {
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_id), "ID");
    }
   public void writeTestExamResponse(String userID) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The argument is named userID, but the value is stored as the test exam response.
        AppHelpers.putStringResource(context, R.string.pref_test_exam_response, editor, userID);
    }
    public String readTestExamResponse() {
        // Defaults to "Live Exam", the same text readTestExamName returns when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_response), "Live Exam");
    }
    public void writeTestExamName(String userName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_test_exam_name, editor, userName);
    }
    public String readTestExamName() {
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_name), "Live Exam");
    }

    /**
     * Test, mock and attend-live exam times each have their own resource key, so writing one
     * leaves the other two as they were.
     */
    public void writeTestExamTime(String userName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_test_exam_time, editor, userName);
    }
    public String readTestExamTime() {
        // Returns "ID" when unset, like the mock and attend-live time readers.
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_time), "ID");
    }
    public void writeMockExamTime(String userName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_mock_exam_time, editor, userName);
    }
    public String readMockExamTime() {
        return sharedPreferences.getString(context.getString(R.string.pref_mock_exam_time), "ID");
    }
    public void writeAttendLiveTime(String userName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_attend_live_exam_time, editor, userName);
    }
    public String readAttendLiveTime() {
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_exam_time), "ID");
    }

    public void writeTestExamSeconds(String examSeconds) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // String.valueOf of a null String gives the text "null", so a null argument stores those
        // four characters instead of removing the key, and the reader then returns "null", not
        // "ID".
        editor.putString(context.getString(R.string.pref_test_exam_seconds), String.valueOf(examSeconds));
        editor.apply();
    }
    public String readTestExamSeconds() {
        // Returns "ID" until writeTestExamSeconds runs; code parsing seconds must handle that
        // non-numeric default.
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_seconds), "ID");
    }
    public void writeMockExamSeconds(String examSeconds) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Same String.valueOf and apply steps as writeTestExamSeconds, under the mock seconds
        // resource key.
        editor.putString(context.getString(R.string.pref_mock_exam_seconds), String.valueOf(examSeconds));
        editor.apply();
    }
    public String readMockExamSeconds() {
        return sharedPreferences.getString(context.getString(R.string.pref_mock_exam_seconds), "ID");
    }
    public void writeAttendLiveSeconds(String examSeconds) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Same pattern for the attend-live seconds key; a null argument is stored as the text
        // "null".
        editor.putString(context.getString(R.string.pref_attend_live_exam_seconds), String.valueOf(examSeconds));
        editor.apply();
    }
    public String readAttendLiveSeconds() {
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_exam_seconds), "ID");
    }

    public void writeTestExamCount(String examCount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The count arrives as a String and is stored as text; String.valueOf leaves a non-null
        // value unchanged.
        editor.putString(context.getString(R.string.pref_test_exam_count), String.valueOf(examCount));
        editor.apply();
    }

    public String readTestExamCount() {
        // Returns "ID" when unset, so a caller using Integer.parseInt on it gets
        // NumberFormatException until a count is stored.
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_count), "ID");
    }

    public void writeMockExamCount(String examCount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Same as writeTestExamCount, under the mock count resource key.
        editor.putString(context.getString(R.string.pref_mock_exam_count), String.valueOf(examCount));
        editor.apply();
    }

    public String readMockExamCount() {
        return sharedPreferences.getString(context.getString(R.string.pref_mock_exam_count), "ID");
    }
    public void writeAttendLiveCount(String examCount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Same as writeTestExamCount, under the attend-live count resource key.
        editor.putString(context.getString(R.string.pref_attend_live_exam_count), String.valueOf(examCount));
        editor.apply();
    }

    public String readAttendLiveCount() {
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_exam_count), "ID");
    }
    public void writeModule_id(String userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_module_id, editor, userId);
    }
    public String readModule_id() {
        // Returns "ID" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_module_id), "ID");
    }
   public void writeSubject_id(String userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_subject_id, editor, userId);
    }
    public String readSubject_id() {
        // Returns "ID" when unset, like readModule_id.
        return sharedPreferences.getString(context.getString(R.string.pref_subject_id), "ID");
    }
   // Results Array
    public void writeResultsListArray(String resultArrayData){
        // The results list text is written as one string under R.string.pref_list_result_array.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_list_result_array, editor, resultArrayData);
    }
    public String readResultsListArray() {
        // Returns "0" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_list_result_array), "0");
    }

    /**
     * Stores a results list under the A2 key; A2 through A5 each use their own resource key.
     */
    public void writeResultsListA2(String resultArray_ith){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_list_result_a2, editor, resultArray_ith);
    }
    public String readResultsListA2() {
        // Returns "0" when unset, while the A3, A4 and A5 readers return an empty string.
        return sharedPreferences.getString(context.getString(R.string.pref_list_result_a2), "0");
    }
    public void writeResultsListA3(String resultArray_ith){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_list_result_a3, editor, resultArray_ith);
    }
    public String readResultsListA3() {
        // Returns an empty string when unset, unlike readResultsListA2.
        return sharedPreferences.getString(context.getString(R.string.pref_list_result_a3), "");
    }
    public void writeResultsListA4(String resultArray_ith){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_list_result_a4, editor, resultArray_ith);
    }
    public String readResultsListA4() {
        return sharedPreferences.getString(context.getString(R.string.pref_list_result_a4), "");
    }

    public void writeResultsListA5(String resultArray_ith){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_list_result_a5, editor, resultArray_ith);
    }
    /**
     * Returns an empty string when unset, like A3 and A4.
     */
    public String readResultsListA5() {
        return sharedPreferences.getString(context.getString(R.string.pref_list_result_a5), "");
    }
    public void writeResultsDataId(String DataId){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The results data id is kept apart from the results text, so they can be written at
        // different times.
        AppHelpers.putStringResource(context, R.string.pref_list_result_data_id, editor, DataId);
    }
    public String readResultsDataId() {
        return sharedPreferences.getString(context.getString(R.string.pref_list_result_data_id), "0");
    }

    // Save Single Chapter Data
    public void writeSingleChapterDataArray(String resultArrayData){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes the chapter text under R.string.pref_chapters_data_array, separate from the
        // chapters Sm key used later.
        AppHelpers.putStringResource(context, R.string.pref_chapters_data_array, editor, resultArrayData);
    }
    public String readSingleChapterDataArray() {
        // Returns "0" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_chapters_data_array), "0");
    }
    public void writeSingleChapterDataId(String DataId){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_chapters_data_id, editor, DataId);
    }
    public String readSingleChapterDataId() {
        // Returns "0" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_chapters_data_id), "0");
    }

    // store Single Subject Module Array
    public void writeSubjectSmDataArray(String resultArrayData){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes the subject Sm text; the number data below uses a different resource key.
        AppHelpers.putStringResource(context, R.string.pref_subject_sm_data_array, editor, resultArrayData);
    }
    public void writeSubjectNumberDataArray(String resultArrayData){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The number data is stored separately, so both writers must run when both values change.
        AppHelpers.putStringResource(context, R.string.pref_subject_sm_number_data_array, editor, resultArrayData);
    }
    public String readSubjectNumberDataArray() {
        // Returns "0" when unset, like readSubjectSmDataArray.
        return sharedPreferences.getString(context.getString(R.string.pref_subject_sm_number_data_array), "0");
    }
    public String readSubjectSmDataArray() {
        return sharedPreferences.getString(context.getString(R.string.pref_subject_sm_data_array), "0");
    }
    public void writeSubjectSmDataId(String DataId){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_subject_sm_data_id, editor, DataId);
    }
    /**
     * Returns "0" when unset.
     */
    public String readSubjectSmDataId() {
        return sharedPreferences.getString(context.getString(R.string.pref_subject_sm_data_id), "0");
    }

    // store Chapters Array
    public void writeChaptersSmDataArray(String resultArrayData){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes the chapters Sm text; its reader returns {} rather than "0" when unset.
        AppHelpers.putStringResource(context, R.string.pref_chapters_sm_data_array, editor, resultArrayData);
    }
    public String readChaptersSmDataArray() {
        // Defaults to the text {}, unlike the "0" default of readSingleChapterDataArray.
        return sharedPreferences.getString(context.getString(R.string.pref_chapters_sm_data_array), "{}");
    }
    public void writeChaptersSmAutherId(String DataId){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The Auther id is kept as its own resource-keyed value, not inside the chapters text.
        AppHelpers.putStringResource(context, R.string.pref_chapters_sm_auther_id, editor, DataId);
    }
    public String readChaptersSmAutherId() {
        return sharedPreferences.getString(context.getString(R.string.pref_chapters_sm_auther_id), "0");
    }
    public void writeChaptersSmDataId(String DataId){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_chapters_sm_data_id, editor, DataId);
    }
    public String readChaptersSmDataId() {
        // Returns "0" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_chapters_sm_data_id), "0");
    }

    // store Authors Array
    public void writeAuthorsDataArray(String resultArrayData){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes the authors text under R.string.pref_authors_data_array.
        AppHelpers.putStringResource(context, R.string.pref_authors_data_array, editor, resultArrayData);
    }
    public String readAuthorsDataArray() {
        // Returns "0" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_authors_data_array), "0");
    }
    public void writeAuthorsDataId(String DataId){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_authors_data_id, editor, DataId);
    }
    public String readAuthorsDataId() {
        return sharedPreferences.getString(context.getString(R.string.pref_authors_data_id), "0");
    }
    public void writeAuthorsExsits(String Status){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Status text under the pref_authors_exists resource key, read back by readAuthorsExsits.
        AppHelpers.putStringResource(context, R.string.pref_authors_exists, editor, Status);
    }
    public String readAuthorsExsits() {
        // Returns "0" when unset, so "0" reads the same whether it was stored or never written.
        return sharedPreferences.getString(context.getString(R.string.pref_authors_exists), "0");
    }

    // store Package Details data
    public void writeDetailPackLiveCount(String livecount){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The live count is stored as text under the detail live count key; all the detail pack
        // readers default to "ID".
        AppHelpers.putStringResource(context, R.string.pref_detail_live_count, editor, livecount);
    }
    public String readDetailPackLiveCount() {
        // Returns "ID" when unset, so parsing this as a number needs a guard.
        return sharedPreferences.getString(context.getString(R.string.pref_detail_live_count), "ID");
    }
    public void writeDetailPackSubCount(String submitcount){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_detail_sub_count, editor, submitcount);
    }
    public String readDetailPackSubCount() {
        return sharedPreferences.getString(context.getString(R.string.pref_detail_sub_count), "ID");
    }
    public void writeDetailPackWorst5(String worst5){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_detail_worst5, editor, worst5);
    }
    /**
     * Returns "ID" when unset, like readDetailPackBest5.
     */
    public String readDetailPackWorst5() {
        return sharedPreferences.getString(context.getString(R.string.pref_detail_worst5), "ID");
    }
    public void writeDetailPackBest5(String best5){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_detail_best5, editor, best5);
    }
    public String readDetailPackBest5() {
        return sharedPreferences.getString(context.getString(R.string.pref_detail_best5), "ID");
    }
    public void writeDetailPackModCount(String modCount){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_detail_mod_count, editor, modCount);
    }
    public String readDetailPackModCount() {
        // Returns "ID" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_detail_mod_count), "ID");
    }
    public void writeDetailPackMockCount(String mockCount){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_detail_mock_count, editor, mockCount);
    }
    public String readDetailPackMockCount() {
        return sharedPreferences.getString(context.getString(R.string.pref_detail_mock_count), "ID");
    }
    public void writeDetailPackId(String Id){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_detail_package_id, editor, Id);
    }

    /**
     * Returns "ID" when unset; the id is stored apart from the pack type and pack data.
     */
    public String readDetailPackId() {
        return sharedPreferences.getString(context.getString(R.string.pref_detail_package_id), "ID");
    }

    public void writeDetailPackType(String type){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_detail_package_type, editor, type);
    }

    public String readDetailPackType() {
        return sharedPreferences.getString(context.getString(R.string.pref_detail_package_type), "ID");
    }
    public void writeDetailPackData(String data){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_detail_package_data, editor, data);
    }

    public String readDetailPackData() {
        // Returns "ID" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_detail_package_data), "ID");
    }

    public void writeMockQuestionArray(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Mock question text; it is stored apart from the test question text written by
        // writeTestQuestionArray.
        AppHelpers.putStringResource(context, R.string.pref_mock_question_array, editor, arrayString);
    }
    public String readMockQuestionArray() {
        // Returns "Subject" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_mock_question_array), "Subject");
    }
    public void writeTestExamAnswerList(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Test, mock and attend-live answer lists each have their own resource key and are read
        // back separately.
        AppHelpers.putStringResource(context, R.string.pref_test_exam_answer_list, editor, arrayString);
    }
    public String readTestExamAnswerList() {
        // Returns "Subject" when unset, the same default the mock and attend-live answer readers
        // use.
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_answer_list), "Subject");
    }
    public void writeMockExamAnswerList(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_mock_exam_answer_list, editor, arrayString);
    }
    public String readMockExamAnswerList() {
        return sharedPreferences.getString(context.getString(R.string.pref_mock_exam_answer_list), "Subject");
    }
    public void writeAttendLiveAnswerList(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_attend_live_exam_answer_list, editor, arrayString);
    }
    public String readAttendLiveAnswerList() {
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_exam_answer_list), "Subject");
    }
    /*time taken list*/

    public void writeTestExamTimeTakenList(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Time-taken lists for test, mock and attend-live exams are three separate keys written by
        // three separate methods.
        AppHelpers.putStringResource(context, R.string.pref_test_exam_time_taken, editor, arrayString);
    }
    public String readTestExamTimeTakenList() {
        // Returns "Subject" when unset, like the other time-taken readers.
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_time_taken), "Subject");
    }

    public void writeMockExamTimeTakenList(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_mock_exam_time_taken_list, editor, arrayString);
    }
    public String readMockExamTimeTakenList() {
        return sharedPreferences.getString(context.getString(R.string.pref_mock_exam_time_taken_list), "Subject");
    }

    public void writeAttendLiveTimeTakenList(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_attend_live_exam_time_taken_list, editor, arrayString);
    }
    public String readAttendLiveTimeTakenList() {
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_exam_time_taken_list), "Subject");
    }
    /*status*/
    public void writeDash_status(String status){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes the dash status text handed in by the caller.
        AppHelpers.putStringResource(context,R.string.pref_dash_status, editor, status);
    }
    public String readDash_status(){
        // Returns "Status" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_dash_status), "Status");
    }
    /* result*/
    public void writeDash_result(String result){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes the dash result text.
        AppHelpers.putStringResource(context,R.string.pref_dash_result, editor, result);
    }
    public String readDash_result(){
        // Returns "result" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_dash_result), "result");
    }
    /*<!--Array List of Questions-->*/
    public void writeTestExamArrayPosition(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The current positions are stored as one string; readTestExamArrayPosition returns "0"
        // when unset.
        AppHelpers.putStringResource(context, R.string.pref_test_exam_current_positions, editor, arrayString);
    }
    public String readTestExamArrayPosition() {
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_current_positions), "0");
    }
    public void writeMockQuestionList(String questionList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_mock_exam_question_id_list, editor, questionList);
    }
    public String readMockQuestionList() {
        // Returns "Subject" when unset, the same default as the test and attend-live question id
        // list readers.
        return sharedPreferences.getString(context.getString(R.string.pref_mock_exam_question_id_list), "Subject");
    }
    public void writeTestQuestionList(String questionList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_test_exam_question_id_list, editor, questionList);
    }
    public String readTestQuestionList() {
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_question_id_list), "Subject");
    }
    public void writeAttendLiveQuestionList(String questionList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_attend_live_exam_question_id_list, editor, questionList);
    }
    public String readAttendLiveQuestionList() {
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_exam_question_id_list), "Subject");
    }
    //current id
    public void writeCurrentExamId(String examCurrentId) {
        // Writes the current exam id under R.string.pref_exam_id, a different key from the mock
        // and attend-live exam ids.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_exam_id, editor, examCurrentId);
    }
    public String readCurrentExamId() {
        // Returns "ID" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_exam_id), "ID");
    }
    public void writeCurrentQuestionNumber(String examCurrentNumber) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The question number is stored as text.
        AppHelpers.putStringResource(context, R.string.pref_test_exam_current_question_number, editor, examCurrentNumber);
    }
    public String readCurrentQuestionNumber() {
        // Defaults to the text "question number", so Integer.parseInt on an unset value throws
        // NumberFormatException.
        return sharedPreferences.getString(context.getString(R.string.pref_test_exam_current_question_number), "question number");
    }

    /*Mock exam data*/
    public void writeMockExamId(String mockExamId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The mock exam id is kept apart from the current exam id written by writeCurrentExamId.
        AppHelpers.putStringResource(context, R.string.pref_mock_exam_id, editor, mockExamId);
    }
    public String readMockExamId() {
        return sharedPreferences.getString(context.getString(R.string.pref_mock_exam_id), "ID");
    }
    public void writeMockExamName(String mockExamName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_mock_exam_name, editor, mockExamName);
    }
    public String readMockExamName() {
        // Returns "ID" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_mock_exam_name), "ID");
    }

    /*Attending Live Questions data*/
    public void writeAttendLiveDate(String mockExamDate) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The argument is named mockExamDate, but the value goes to the attend-live date key.
        AppHelpers.putStringResource(context, R.string.pref_attend_live_attend_date, editor, mockExamDate);
    }
    public String readAttendLiveDate() {
        // Returns "0" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_attend_date), "0");
    }
    public void writeAttendLiveStatus(String mockExamStatus) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_attend_live_status, editor, mockExamStatus);
    }
    public String readAttendLiveStatus() {
        // Returns "ID" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_status), "ID");
    }

    public void writeAttendLiveExamId(String attendExamId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_attend_live_exam_id, editor, attendExamId);
    }
    public String readAttendLiveExamId() {
        // Returns "ID" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_exam_id), "ID");
    }
    public void writeAttendLiveD1(String attendD1) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_attend_live_d1, editor, attendD1);
    }
    public String readAttendLiveD1() {
        // Returns "0" when unset, like readAttendLiveD2.
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_d1), "0");
    }
    public void writeAttendLiveD2(String attendD2) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_attend_live_d2, editor, attendD2);
    }
    public String readAttendLiveD2() {
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_d2), "0");
    }
    public void writeAttendLiveResult(String attendResult) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_attend_live_result, editor, attendResult);
    }
    public String readAttendLiveResult() {
        // Returns "ID" when unset.
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_result), "ID");
    }

    public void writeAttendLiveQuestionArray(String arrayString) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppHelpers.putStringResource(context, R.string.pref_attend_live_array, editor, arrayString);
    }
    public String readAttendLiveQuestionArray() {
        // Returns "0" when unset, unlike readAttendLiveQuestionList, which returns "Subject".
        return sharedPreferences.getString(context.getString(R.string.pref_attend_live_array), "0");
    }

    public void writeUnique_id(String unique_id) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes the unique id under the pref_Unique_id resource key; as with the other
        // resource-keyed writers, saving it is left to AppHelpers.putStringResource.
        AppHelpers.putStringResource(context, R.string.pref_Unique_id, editor, unique_id);
    }
    public String readUnique_id() {
        // Returns "ID" when no unique id has been stored.
        return sharedPreferences.getString(context.getString(R.string.pref_Unique_id), "ID");
    }

}
