/*
 * TypeToken subclass with no type argument, so it names no concrete element type.
 */
package com.teldenix.thinkspace.fragments.navigation;

import com.google.gson.reflect.TypeToken;

public final class AddPackageNavFragment$Companion$fromJson$1 extends TypeToken {
}
