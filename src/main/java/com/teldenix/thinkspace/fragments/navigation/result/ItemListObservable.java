/*
 * Holds the controller's list of result items and calls requestModelBuild on the owning
 * ResultController after each assignment, even when the new list equals the old one, so the cards
 * always follow the latest list.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import com.teldenix.thinkspace.model.results.ViewResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import java.util.List;

public final class ItemListObservable extends ObservableProperty<List<? extends ViewResult.ResultItem>> {
    public final Object initialValue;
    public final ResultController controller;

    public ItemListObservable(
            Object initialValue,
            Object value,
            ResultController controller) {
        // The value is cast without a check; ResultController passes an empty list so buildModels
        // can iterate before any data arrives.
        super((List<? extends ViewResult.ResultItem>) value);
        this.initialValue = initialValue;
        this.controller = controller;
    }

    @Override
    public void afterChange(KProperty<?> property,
            List<? extends ViewResult.ResultItem> oldValue,
            List<? extends ViewResult.ResultItem> newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        controller.requestModelBuild();
    }
}
