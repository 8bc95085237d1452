// Stand-in for the conference SDK's messenger event hub (native-backed, not available here): the
// screens register their listeners here, and the messenger's answers reach them through the list.
package com.zipow.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class ZoomMessengerUI {
    private static final ZoomMessengerUI instance = new ZoomMessengerUI();

    /** The listeners registered, in order. */
    public final List<IZoomMessengerUIListener> listeners = new ArrayList<>();

    public static ZoomMessengerUI getInstance() {
        return instance;
    }

    public void addListener(IZoomMessengerUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IZoomMessengerUIListener listener) {
        listeners.remove(listener);
    }

    public interface IZoomMessengerUIListener {
        void onSearchBuddyPicDownloaded(String jid);

        void onAddBuddyByEmail(String email, int result);

        void onSearchBuddyByKey(String keyWords, int errorCode);

        void Notify_SubscriptionIsRestrictV3(IMProtos.SubscriptionReceivedParam param, int restrictCode);

        void Notify_SubscribeRequestSentV2(IMProtos.SubscribeRequestParam param);

        /** The answer to deleting a group: 0 when it is deleted, else the failure's code. */
        void onDestroyGroup(String groupId, int result);
    }

    public static class SimpleZoomMessengerUIListener implements IZoomMessengerUIListener {
        @Override
        public void onSearchBuddyPicDownloaded(String jid) {
        }

        @Override
        public void onAddBuddyByEmail(String email, int result) {
        }

        @Override
        public void onSearchBuddyByKey(String keyWords, int errorCode) {
        }

        @Override
        public void Notify_SubscriptionIsRestrictV3(IMProtos.SubscriptionReceivedParam param, int restrictCode) {
        }

        @Override
        public void Notify_SubscribeRequestSentV2(IMProtos.SubscribeRequestParam param) {
        }

        @Override
        public void onDestroyGroup(String groupId, int result) {
        }
    }
}
