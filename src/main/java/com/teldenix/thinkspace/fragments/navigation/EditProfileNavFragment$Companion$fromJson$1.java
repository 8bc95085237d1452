/*
 * Empty raw subclass of Gson's TypeToken with no type argument or members.
 */
package com.teldenix.thinkspace.fragments.navigation;

import com.google.gson.reflect.TypeToken;

public final class EditProfileNavFragment$Companion$fromJson$1 extends TypeToken {
}
