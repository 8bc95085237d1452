/*
 * An empty Gson TypeToken subclass with a raw supertype, carrying no type argument.
 */
package com.teldenix.thinkspace.fragments.navigation;

import com.google.gson.reflect.TypeToken;

public final class ProfileNavFragment$Companion$fromJson$1 extends TypeToken {
}
