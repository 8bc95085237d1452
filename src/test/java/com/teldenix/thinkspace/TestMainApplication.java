package com.teldenix.thinkspace;

import com.google.firebase.FirebaseApp;

import retrofit2.Retrofit;

/**
 * The application as Robolectric hosts it (robolectric.properties), like on a device in one more respect: Retrofit
 * picks its platform from the VM name, and only on Android ("Dalvik") does it hand call results to the main thread,
 * where the screens' callbacks touch their views. The platform is fixed once per sandbox, before any request.
 */
public class TestMainApplication extends MainApplication {
    static {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Override
    public void onCreate() {
        // On a device the declared FirebaseInitProvider does this as the process starts.
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
