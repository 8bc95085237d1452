/*
 * Supplies a fragment's arguments Bundle on demand to NavArgsLazy. It throws
 * IllegalStateException, naming the fragment, when the fragment has no arguments.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavArgsBundleProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment $this_navArgs;

    public NavArgsBundleProvider(Fragment $receiver) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.$this_navArgs = $receiver;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException(("Fragment " + this.$this_navArgs + " has null arguments").toString());
    }
}
