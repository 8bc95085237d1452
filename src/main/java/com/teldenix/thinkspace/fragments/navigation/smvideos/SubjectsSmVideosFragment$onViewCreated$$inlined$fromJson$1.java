/*
 * Captures the type ArrayList of SubjectSM.Data, so Gson can rebuild the stored subject list.
 */
package com.teldenix.thinkspace.fragments.navigation.smvideos;

import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.model.subject.SubjectSM;

import java.util.ArrayList;

public final class SubjectsSmVideosFragment$onViewCreated$$inlined$fromJson$1 extends TypeToken<ArrayList<SubjectSM.Data>> {
}
