/*
 * Holds the HomeController's psyPackage value and asks that controller for a new model build each
 * time the value is set.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

// Delegate for psyPackage: rebuilds the models on every change.
public final class HomeController$special$$inlined$observable$13 extends ObservableProperty {
    public final Object $initialValue;
    public final HomeController this$0;

    public HomeController$special$$inlined$observable$13(Object initialValue, Object value, HomeController controller) {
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
