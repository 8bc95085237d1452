package com.teldenix.thinkspace.auth;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for what Google Play services answers on a device, which the test host has not: the Dynamic Links service
 * resolves a link intent to its own URL, as it does for an installed app.
 */
public final class FirebaseStandIns {

    private FirebaseStandIns() { }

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
