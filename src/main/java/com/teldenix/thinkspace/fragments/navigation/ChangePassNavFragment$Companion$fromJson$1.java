/*
 * Declares an empty, raw subclass of Gson's TypeToken with no members.
 */
package com.teldenix.thinkspace.fragments.navigation;

import com.google.gson.reflect.TypeToken;

public final class ChangePassNavFragment$Companion$fromJson$1 extends TypeToken {
}
