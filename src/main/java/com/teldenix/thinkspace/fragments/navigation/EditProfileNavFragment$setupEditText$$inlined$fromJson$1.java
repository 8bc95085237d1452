/*
 * Gson TypeToken subclass whose generic superclass captures UserProfileData, which lets
 * setupEditText decode stored JSON.
 */
package com.teldenix.thinkspace.fragments.navigation;

import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.model.userprofile.UserProfileData;

public final class EditProfileNavFragment$setupEditText$$inlined$fromJson$1 extends TypeToken<UserProfileData> {
}
