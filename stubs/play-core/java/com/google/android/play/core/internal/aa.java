// Stand-in for an obfuscated Play Core internal type (Play Core is not served here): the one member
// the project calls, as a logger of the named call.
package com.google.android.play.core.internal;

import android.util.Log;

import java.util.Arrays;

public class aa {
    public void c(String methodName, Object[] args) {
        Log.i("PlayCore", methodName + " " + Arrays.toString(args));
    }
}
