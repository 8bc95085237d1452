// Stand-in for the conference SDK's AbsVideoScene (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view.video;

/**
 * Queries return fixed values (0, false or null) and other methods have empty bodies, so a scene
 * never reports itself started or visible.
 */
public class AbsVideoScene {
    public long getPreviewRenderInfo() {
        return 0;
    }

    public boolean isVisible() {
        return false;
    }

    public boolean isStarted() {
        return false;
    }

    public void stop() {
    }

    public void beforeSwitchCamera() {
    }

    public void afterSwitchCamera() {
    }

    public void onConfReady() {
    }

    public void onActiveVideoChanged(long p0) {
    }

    public void onShareActiveUser(long p0) {
    }

    public void onUserActiveVideoForDeck(long p0) {
    }

    public boolean isPreloadEnabled() {
        return false;
    }

    public void onGroupUserEvent(int p0, java.util.List<com.zipow.videobox.confapp.meeting.ConfUserInfoEvent> p1) {
    }

    public void onGroupUserVideoStatus(java.util.List<Long> p0) {
    }

    public void onHostChanged(long p0, boolean p1) {
    }

    public int getAccessbilityViewIndexAt(float p0, float p1) {
        return 0;
    }

    public void getAccessibilityVisibleVirtualViews(java.util.List<Integer> p0) {
    }

    public String getAccessibilityDescriptionForIndex(int p0) {
        return null;
    }

    public android.graphics.Rect getBoundsForAccessbilityViewIndex(int p0) {
        return null;
    }

    public void onUserCountChangesForShowHideAction() {
    }

    public void start() {
    }
}
