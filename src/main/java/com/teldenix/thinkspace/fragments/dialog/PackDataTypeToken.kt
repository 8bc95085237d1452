/*
 * Gives Gson the full generic type for parsing Packages.PackData JSON.
 */
package com.teldenix.thinkspace.fragments.dialog

import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.model.packages.Packages

class PackDataTypeToken: TypeToken<Packages.PackData>()
