/*
 * Supplies a fragment's arguments Bundle as a zero-argument Kotlin function, which
 * SubjectsNavFragment passes to NavArgsLazy as the bundle source. Each invoke reads the arguments
 * afresh and throws IllegalStateException naming the fragment when it has none.
 */
package com.teldenix.thinkspace.fragments.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavArgsBundleProvider extends Lambda<Bundle> implements Function0<Bundle> {
   public final Fragment fragment;

   public NavArgsBundleProvider(Fragment fragment) {
      // Arity 0 matches the Function0 contract this lambda implements.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Bundle invoke() {
      Bundle arguments = this.fragment.getArguments();
      if (arguments == null) {
         StringBuilder message = new StringBuilder("Fragment ");
         message.append(this.fragment);
         message.append(" has null arguments");
         throw new IllegalStateException(message.toString());
      } else {
         return arguments;
      }
   }
}
