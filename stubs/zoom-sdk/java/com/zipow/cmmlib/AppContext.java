// Stand-in for the conference SDK's app context (native-backed, not available here): only the
// callback type the project implements against.
package com.zipow.cmmlib;

public class AppContext {
    public interface Callback {
        void onStart();

        void onResult(String first, String second, String third);
    }
}
