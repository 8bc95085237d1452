/*
 * Holds the controller's exam name and, after every assignment (even one equal to the old value),
 * asks the owning ResultController to rebuild its Epoxy models so the label matches.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ExamNameObservable extends ObservableProperty<String> {
    public final Object initialValue;
    public final ResultController controller;

    public ExamNameObservable(
            Object initialValue,
            Object value,
            ResultController controller) {
        // The second argument is the stored starting value; ResultController passes null, which
        // means no exam-name label.
        super((String) value);
        this.initialValue = initialValue;
        this.controller = controller;
    }

    @Override
    public void afterChange(KProperty<?> property,
            String oldValue,
            String newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        controller.requestModelBuild();
    }
}
