/*
 * Supplies a fragment's arguments Bundle to NavArgsLazy on demand, failing with
 * IllegalStateException, naming the fragment, when no arguments were set.
 */
package com.teldenix.thinkspace.fragments.startnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PasswordResetNavArgsSupplier extends Lambda<Bundle> implements Function0<Bundle> {

    public PasswordResetNavArgsSupplier(Fragment fragment) {
        // Arity 0 matches Function0, whose invoke takes no parameters.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle result = this.fragment.getArguments();
        if (result == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return result;
        }
    }

    /**
     * Read each time invoke runs, so arguments set after construction are still seen.
     */
    public final Fragment fragment;
}
