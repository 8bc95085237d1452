/*
 * Lookup function behind KotlinEpoxyHolder.bind. Given the holder and the property being read, it
 * finds the view with the captured id inside the holder's item view and returns it. It throws when
 * the item view isn't set yet or contains no view with that id.
 */
package com.teldenix.thinkspace.utils;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class KotlinEpoxyHolder$bind$1 extends Lambda implements Function2 {
    public final int $id;

    public KotlinEpoxyHolder$bind$1(int id) {
        super(2);
        this.$id = id;
    }

    @SuppressWarnings("unchecked")
    public final View invoke(KotlinEpoxyHolder holder, KProperty prop) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(prop, "prop");

        // view stays null until bindView runs, so reading a bound property earlier ends in the
        // uninitialized-property exception below.
        View view = holder.view;
        if (view != null) {
            View v = view.findViewById($id);
            if (v == null) {
                // For id 42 and a property named title, the message reads "View ID 42 for 'title'
                // not found."
                throw new IllegalStateException(new StringBuilder("View ID ")
                        .append($id)
                        .append(" for '")
                        .append(prop.getName())
                        .append("' not found.")
                        .toString());
            }
            return v;
        } else {
            // This call always throws, so the following line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

    @Override
    public Object invoke(Object holder, Object prop) {
        return invoke((KotlinEpoxyHolder) holder, (KProperty) prop);
    }
}
