/*
 * An empty TypeToken subclass whose supertype captures UserProfileData so Gson can read that full
 * type at runtime.
 */
package com.teldenix.thinkspace.fragments.navigation;

import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.model.userprofile.UserProfileData;

public final class ProfileNavFragment$setProfileData$$inlined$fromJson$1 extends TypeToken<UserProfileData> {
}
