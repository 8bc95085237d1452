/*
 * Holds the HomeController's homeStory list and asks that controller for a new model build each
 * time the list is set.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

// Delegate for homeStory: rebuilds the models on every change.
public final class HomeController$special$$inlined$observable$14 extends ObservableProperty {
    public final Object $initialValue;
    public final HomeController this$0;

    public HomeController$special$$inlined$observable$14(Object initialValue, Object value, HomeController controller) {
        super(value);
        this.$initialValue = initialValue;
        this.this$0 = controller;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.this$0.requestModelBuild();
    }
}
