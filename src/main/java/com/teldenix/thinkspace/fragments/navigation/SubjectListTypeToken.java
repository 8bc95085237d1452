/*
 * Captures the generic type ArrayList<ListSubjectsData>, so Gson can turn the stored subject JSON
 * into a typed list instead of raw maps.
 */
package com.teldenix.thinkspace.fragments.navigation;

import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.model.listsubjects.ListSubjectsData;

import java.util.ArrayList;

public final class SubjectListTypeToken extends TypeToken<ArrayList<ListSubjectsData>> {
}
