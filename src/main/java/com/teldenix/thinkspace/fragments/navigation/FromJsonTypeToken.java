/*
 * Declares a raw Gson TypeToken subclass with no type argument and no members.
 */
package com.teldenix.thinkspace.fragments.navigation;

import com.google.gson.reflect.TypeToken;

public final class FromJsonTypeToken extends TypeToken {
}
