/*
 * Base Epoxy holder that lets subclasses declare view properties through bind(id). bindView stores
 * the item view. Each bound property looks up its view by id on first read and caches it in its
 * own Lazy delegate, so bound properties may only be read after bindView.
 */
package com.teldenix.thinkspace.utils;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class KotlinEpoxyHolder extends EpoxyHolder {
    /**
     * Package-visible so the lookup function can read it; null until bindView.
     */
    View view;

    public final <V extends View> ReadOnlyProperty<KotlinEpoxyHolder, V> bind(int id) {
        // Each call makes a separate delegate, so every property keeps its own cache.
        return new Lazy<>(new KotlinEpoxyHolder$bind$1(id));
    }

    @Override
    public void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        view = itemView;
    }

    /**
     * Read-only delegate that runs its initializer on the first getValue and returns the stored
     * result afterwards. A later bindView with a different item view does not refresh a view that
     * is already cached.
     */
    public static final class Lazy<V> implements ReadOnlyProperty<KotlinEpoxyHolder, V> {

        private final Function2<KotlinEpoxyHolder, KProperty<?>, V> initializer;
        private Object value;

        @SuppressWarnings("unchecked")
        public Lazy(Function2<? super KotlinEpoxyHolder, ? super KProperty<?>, ? extends V> initializer) {

            Intrinsics.checkNotNullParameter(initializer, "initializer");

            this.initializer = (Function2<KotlinEpoxyHolder, KProperty<?>, V>) initializer;
            // A private sentinel, not null, marks the uncomputed state, so any result, including
            // null, is cached after one call.
            value = EMPTY.INSTANCE;
        }

        @Override
        public V getValue(KotlinEpoxyHolder thisRef, KProperty<?> property) {
            Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            Object localValue = value;
            if (!Intrinsics.areEqual(localValue, EMPTY.INSTANCE)) {
                return (V) localValue;
            }
            // When the initializer throws, nothing is stored and the next read tries again.
            V typedValue = initializer.invoke(thisRef, property);
            value = typedValue;
            return typedValue;
        }

        public static final class EMPTY {
            public static final EMPTY INSTANCE = new EMPTY();

            private EMPTY() {}
        }
    }
}
