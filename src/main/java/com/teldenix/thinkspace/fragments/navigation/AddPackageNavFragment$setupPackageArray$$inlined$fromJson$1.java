/*
 * Captures List<Packages.PackData> as a TypeToken so setupPackageArray can have Gson parse the
 * stored class-package JSON into PackData objects.
 */
package com.teldenix.thinkspace.fragments.navigation;

import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.model.packages.Packages;

import java.util.List;

public final class AddPackageNavFragment$setupPackageArray$$inlined$fromJson$1 extends TypeToken<List<Packages.PackData>> {
}
