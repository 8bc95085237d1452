/*
 * Same create, configure, add pattern for HomeItemEpoxy_ and HomePackageEpoxy_. The caller's
 * lambda sets the id and properties before the model is handed to the collector.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import com.airbnb.epoxy.ModelCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void homeItem(ModelCollector $this$homeItem, Function1<? super HomeItemEpoxyBuilder, Unit> function1) {
        HomeItemEpoxy_ modelBuilder = new HomeItemEpoxy_();
        function1.invoke(modelBuilder);
        $this$homeItem.add(modelBuilder);
    }

    public static final void homePackage(ModelCollector $this$homePackage, Function1<? super HomePackageEpoxyBuilder, Unit> function1) {
        HomePackageEpoxy_ modelBuilder = new HomePackageEpoxy_();
        function1.invoke(modelBuilder);
        $this$homePackage.add(modelBuilder);
    }
}
