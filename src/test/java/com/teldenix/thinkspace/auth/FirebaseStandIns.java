package com.teldenix.thinkspace.auth;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-ins for Firebase on the test host: there is no Firebase project, Play services or FCM
 * server here (FirebaseApp is never initialised), so the entry points the start screens call are
 * shadowed. Messaging hands out a fixed token and accepts topic changes; Dynamic Links resolves a
 * link intent to its own URL, as the Dynamic Links service does for an installed app.
 */
public final class FirebaseStandIns {

    private FirebaseStandIns() { }

    public static final String TOKEN = "fcm-token-on-test-host";

    @Implements(FirebaseMessaging.class)
    public static class ShadowFirebaseMessaging {
        @Implementation
        protected static FirebaseMessaging getInstance() {
            return Shadow.newInstanceOf(FirebaseMessaging.class);
        }

        @Implementation
        protected Task<String> getToken() {
            return Tasks.forResult(TOKEN);
        }

        @Implementation
        protected Task<Void> unsubscribeFromTopic(String topic) {
            return Tasks.forResult(null);
        }
    }

    @Implements(FirebaseDynamicLinks.class)
    public static class ShadowFirebaseDynamicLinks {
        @Implementation
        protected static FirebaseDynamicLinks getInstance() {
            return new FirebaseDynamicLinks() {
                @Override
                public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
                    return getDynamicLink(intent.getData());
                }

                @Override
                public Task<PendingDynamicLinkData> getDynamicLink(Uri link) {
                    return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(link.toString(), 0, 0L, null) { });
                }

                @Override
                public DynamicLink.Builder createDynamicLink() {
                    throw new UnsupportedOperationException();
                }
            };
        }
    }
}
