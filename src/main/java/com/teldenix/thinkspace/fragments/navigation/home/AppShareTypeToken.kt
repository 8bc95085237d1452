/*
 * Gson type token for turning JSON into a UserProfileData object.
 */
package com.teldenix.thinkspace.fragments.navigation.home

import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.model.userprofile.UserProfileData

class AppShareTypeToken : TypeToken<UserProfileData>()
