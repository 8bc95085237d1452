/*
 * A TypeToken subclass declared without any type argument.
 */
package com.teldenix.thinkspace.fragments.navigation.smvideos;

import com.google.gson.reflect.TypeToken;

public final class SubjectsSmVideosFragment$Companion$fromJson$1 extends TypeToken {
}
