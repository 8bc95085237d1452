/*
 * Base for controllers that drive a list of video scenes in a meeting. It holds the active, deck,
 * share and locked user ids and the network restriction flag, and passes meeting events on to its
 * scenes. Most notifications reach only scenes that are both visible and started, while user-list
 * events also reach started scenes that have preloading enabled. Subclasses supply the current
 * scene, touch handling and the reactions to video start, stop and sharing, and may override the
 * capability flags and hooks. The inner AccessibilityHelper exposes the current scene's regions as
 * virtual views.
 */
package app.video.scene;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import app.conf.call.ConfCallUtil;
import app.conf.events.AppContextHolder;
import app.util.CommonUtil;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.confapp.VideoUnit;
import com.zipow.videobox.confapp.meeting.ConfUserInfoEvent;
import com.zipow.videobox.view.video.AbsVideoScene;
import com.zipow.videobox.view.video.VideoRenderer;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.ZMLog;

public abstract class VideoSceneController {
    public static final String TAG = VideoSceneController.class.getSimpleName();

    @NonNull
    public final AppContextHolder context;
    public View view;
    /**
     * Starts at 0 and is updated by setActiveVideoUser, which ignores repeats of the current id.
     */
    public long activeVideoUserId = 0;
    public long deckUserId = 0;
    public long shareActiveUserId = 0;
    /**
     * Refreshed in onShareActiveUser when a share manager exists; otherwise it keeps its previous
     * value.
     */
    public boolean sharingInProgress = false;
    /**
     * setLockedUserId writes this field and also passes the value to ConfUI.
     */
    public long lockedUserId = 0;
    public boolean enabled = true;

    @Nullable
    public ConfActivity activity;

    @Nullable
    public VideoUnit videoUnit;

    public boolean networkRestricted = false;

    @NonNull
    public List<AbsVideoScene> scenes = new ArrayList<>();

    public VideoRenderer renderer;

    /**
     * May be null, so invalidateVirtualView checks it before use.
     */
    public VideoSceneController.AccessibilityHelper accessibilityHelper;

    public VideoSceneController(@NonNull AppContextHolder context) {
        this.context = context;
    }

    /**
     * max scene count
     */
    public int getMaxScenes() {
        // Defaults to one; subclasses with several scenes can return more.
        return 1;
    }

    /**
     * sub-class please override this func if need scene switch container
     *
     * @return current scene，maybe active, maybe not active
     */
    @Nullable
    public abstract AbsVideoScene getCurrentScene();

    /**
     * sub-class please override this func if have switch-scene button
     *
     * @param newScene position of target scene
     */
    public void onSceneSwitched(int newScene) {
    }

    /**
     * sub-class please override this func to co-workwith renderer
     *
     * @param renderer new renderer
     * @param width    new video's width
     * @param height   new video's height
     */
    public void onRendererChanged(VideoRenderer renderer, int width, int height) {

    }

    /**
     * sub-class please override this func to co-workwith renderer
     */
    public void onActiveUserChanged(long activeUserId) {
    }

    /**
     * 是否能显示视频
     */
    public boolean canShowVideo() {
        return true;
    }

    /**
     * 是否能显示共享
     */
    public boolean canShowShare() {
        return false;
    }

    /**
     * 是否能显示预览
     */
    public boolean canShowPreview() {
        return false;
    }

    /**
     * 是否能切换相机
     */
    public boolean canSwitchCamera() {
        return false;
    }

    /**
     * 当前的场景是否可用
     */
    public abstract boolean isSceneActive();

    /**
     * 是否有多个视频
     */
    public boolean hasMultipleVideos() {
        // A view-only client on MMR counts as having multiple videos when the count excluding
        // itself is above zero; other clients need a user count of two or more. For example, three
        // clients with the own tile hidden from the gallery count as 2, which is enough.
        if (ConfMgr.getInstance().isViewOnlyClientOnMMR()) {
            int videoUserCount = getVideoCountExcludingMe();
            return videoUserCount > 0;
        } else {
            return getVideoUserCount() >= 2;
        }
    }

    /**
     * 没有多个视频时切换到单视频场景
     *
     * @return 是否只有单个视频
     */
    public boolean switchToSingleVideoSceneIfNeeded() {
        // Returns true for any switch controller with at most one video, even when it already
        // shows the single-video scene; every other controller gets false.
        if (this instanceof SceneSwitchController && !hasMultipleVideos()) {
            SceneSwitchController controller = (SceneSwitchController) this;
            if (!(controller.activeScene instanceof SingleVideoScene)) {
                controller.switchToSingleVideoScene();
            }
            return true;
        }
        return false;
    }

    /**
     * 获取视频用户的数量
     */
    public int getVideoUserCount() {
        if (ConfCallUtil.shouldHideNonVideoUsers()) {
            return getVideoCountExcludingMe();
        }
        // Counts clients not on hold and removes one when the own video is hidden from the
        // gallery, but only when the count is above 1: 3 clients give 2, while 1 stays 1.
        int ret = ConfMgr.getInstance().getClientWithoutOnHoldUserCount(false);
        if (!ConfMgr.getInstance().getConfDataHelper().ismIsShowMyVideoInGalleryView()
                && ret > 1) {
            ret--;

        }
        return ret;
    }

    /**
     * 更新网络限制模式，发生变化时返回 true
     */
    public boolean setNetworkRestrictionMode(boolean isEnabled) {
        // The requested value and the current one are logged before the comparison, so every call
        // leaves a record.
        ZMLog.g(TAG,
                "onNetworkRestrictionModeChanged, isNetworkRestrictionMode=%b, mbNetworkRestrictionMode=%b",
                isEnabled, networkRestricted);
        // Returns true only on a real change, so callers can skip work when the mode is the same.
        if (networkRestricted != isEnabled) {
            networkRestricted = isEnabled;
            return true;
        }
        return false;
    }

    public void onResume() {

    }

    /**
     * 停止预览
     */
    public boolean stopPreview() {
        AbsVideoScene preScene = getCurrentScene();
        // Without a current scene, the preview panel handle passed on is 0.
        long preScenePanel = preScene != null ? preScene.getPreviewRenderInfo() : 0;

        VideoSessionMgr vsm = ConfMgr.getInstance().getVideoObj();
        // Only an active preview is stopped, and the result of the device call is returned;
        // otherwise the result is false.
        if (vsm != null && vsm.isPreviewing()) {
            return vsm.stopPreviewDevice(preScenePanel);
        }
        return false;
    }

    /**
     * 停止所有可见且已启动的场景
     */
    public void stopScenes() {
        for (AbsVideoScene scene : scenes) {
            if (scene.isVisible() && scene.isStarted()) {
                scene.stop();
            }
        }
    }

    /**
     * 在摄像头切换之前通知场景
     */
    public void onCameraSwitching() {
        for (AbsVideoScene scene : scenes) {
            if (scene.isVisible() && scene.isStarted()) {
                scene.beforeSwitchCamera();
            }
        }
    }

    /**
     * 在摄像头切换之后通知场景
     */
    public void onCameraSwitched() {
        for (AbsVideoScene scene : scenes) {
            if (scene.isVisible() && scene.isStarted()) {
                scene.afterSwitchCamera();
            }
        }
    }

    /**
     * 在会中 UI ready 之后
     */
    public void notifyConfReady() {
        for (AbsVideoScene scene : scenes) {
            if (scene.isVisible() && scene.isStarted()) {
                scene.onConfReady();
            }
        }
    }

    /**
     * 设置无障碍节点的描述信息
     *
     * @param descText 节点描述字符串
     */
    public void setViewDescription(String descText) {
        if (view != null && activity != null) {
            view.setContentDescription(descText);
        }
    }

    /**
     * 发送无障碍焦点事件
     */
    public void notifyAccessibilityChanged() {
        // Nothing is sent without a view or an activity, or while accessibility services are off.
        if (view == null || activity == null) {
            return;
        }
        if (!CommonUtil.isAccessibilityEnabled(activity)) {
            return;
        }
        try {
            // Any exception raised while sending the event is ignored, so the caller continues
            // normally.
            view.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } catch (Exception e) {
        }
    }

    /**
     * 手动通知VirtualView无效化
     *
     * @param virtualViewId id
     */
    public void invalidateVirtualView(int virtualViewId) {
        // The helper is invalidated only when accessibility is enabled and a helper has been set.
        if (!CommonUtil.isAccessibilityEnabled(activity)) {
            return;
        }
        if (accessibilityHelper != null) {
            accessibilityHelper.invalidateVirtualView(virtualViewId);
        }
    }

    /**
     * 当前活动的视频发生改变
     *
     * @param userId 当前的用户
     */
    public void setActiveVideoUser(long userId) {
        // A repeated id returns early, so scenes are not notified twice for the same user.
        if (activeVideoUserId == userId) {
            ZMLog.g(TAG, "onActiveVideoChanged: not changed, ignore. userId=%d", userId);
            return;
        }

        activeVideoUserId = userId;
        notifyActiveVideoChanged(activeVideoUserId);
    }

    /**
     * 设置锁定的用户
     *
     * @param userId the locked user's id
     */
    public void setLockedUserId(long userId) {
        lockedUserId = userId;
        // The id is pushed to ConfUI even when it has not changed.
        ConfUI.getInstance().setLockedUserId(lockedUserId);
    }

    /**
     * 通知当前的活动视频发生改变
     *
     * @param userId the active user's id
     */
    public void notifyActiveVideoChanged(long userId) {
        for (AbsVideoScene scene : scenes) {
            if (scene.isVisible() && scene.isStarted()) {
                scene.onActiveVideoChanged(userId);
            }
        }
    }

    /**
     * 共享的活动视频发生变化
     */
    public void onShareActiveUser(long userId) {
        // The id is stored first, then sharingInProgress is refreshed, then the subclass hook
        // runs, and the scenes are notified last, so both the hook and the scenes see the updated
        // fields.
        shareActiveUserId = userId;

        ShareSessionMgr sessionMgr = ConfMgr.getInstance().getShareObj();
        if (sessionMgr != null) {
            sharingInProgress = sessionMgr.isVideoSharingInProgress();
        }

        onActiveUserChanged(userId);
        for (AbsVideoScene scene : scenes) {
            if (scene.isVisible() && scene.isStarted()) {
                scene.onShareActiveUser(userId);
            }
        }
    }

    /**
     * 当前活动的用户发生改变：
     */
    public void onDeckUserChanged(long userId) {
        deckUserId = userId;
        for (AbsVideoScene scene : scenes) {
            if (scene.isVisible() && scene.isStarted()) {
                scene.onUserActiveVideoForDeck(userId);
            }
        }
        // When nobody is sending video, the deck user also becomes the active video user, after
        // the scenes have received the deck change; setActiveVideoUser ignores this if that user
        // is already active.
        if (ConfMgr.getInstance().noOneIsSendingVideo()) {
            setActiveVideoUser(userId);
        }
    }

    /**
     * 有视频用户已经打开视频，需要更新画面
     *
     * @param userId the user's id
     */
    public abstract void onUserVideoStart(long userId);

    /**
     * 有视频用户已经关闭视频，需要更新画面
     *
     * @param userId the user's id
     */
    public abstract void onUserVideoStop(long userId);

    /**
     * 有视频用户状态改变，需要更新画面
     */
    public abstract void onUserVideoUpdate(long userId);

    /**
     * 需要更新用户列表（其中包含有视频的用户）
     */
    public void onGroupUserEvent(int eventType, List<ConfUserInfoEvent> inUsers) {
        for (AbsVideoScene scene : scenes) {
            // 预加载的场景也需要得到事件
            if ((scene.isVisible() || scene.isPreloadEnabled()) && scene.isStarted()) {
                scene.onGroupUserEvent(eventType, inUsers);
            }
        }
    }

    /**
     * 需要更新用户列表（其中包含有视频的用户）
     *
     * @param deckUserIdList the deck-user's id
     */
    public void onGroupUserVideoStatus(List<Long> deckUserIdList) {
        for (AbsVideoScene scene : scenes) {
            // Uses the same visible-or-preloaded rule as onGroupUserEvent.
            if ((scene.isVisible() || scene.isPreloadEnabled()) && scene.isStarted()) {
                scene.onGroupUserVideoStatus(deckUserIdList);
            }
        }
    }

    /**
     * 主持人发生改变
     */
    public void onHostChanged(long userId, boolean isMyself) {
        for (AbsVideoScene scene : scenes) {
            if (scene.isVisible() && scene.isStarted()) {
                scene.onHostChanged(userId, isMyself);
            }
        }
    }

    /**
     * 和共享相关的事件发生，比如自己开始共享，或者别人的共享活动视频已经发生改变。
     *
     * @param isVideo 是否是视频
     */
    public abstract void onSharingChanged(boolean isVideo);

    /**
     * 收到 Single Tap Up 事件
     *
     * @param e 事件
     * @see MotionEvent
     */
    public abstract boolean onSingleTap(MotionEvent e);

    /**
     * 收到 Double Tap Up 事件
     *
     * @param e 事件
     * @see MotionEvent
     */
    public abstract boolean onDoubleTap(MotionEvent e);

    /**
     * 收到 Scroll & DragX|Y Start 事件
     *
     * @param e1        - 起始事件
     * @param e2        - 当前事件
     * @param distanceX - 距离
     * @param distanceY - 距离
     * @see MotionEvent
     */
    public abstract void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /**
     * 收到 DragX & DragY 结束,并产生惯性事件
     *
     * @param e1 - 起始事件
     * @param e2 - 当前事件
     * @param velocityX  -- 惯性事件的横向速度
     * @param velocityY  -- 惯性事件的纵向速度
     * @see MotionEvent
     */
    public abstract void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    /**
     * 收到 Touch Down 事件
     */
    public abstract void onTouchDown(MotionEvent e);

    /**
     * 收到 Touch Up 事件
     */
    public abstract void onTouchUp(MotionEvent e);

    /**
     * accessibility helper for the virtual views of the current scene
     */
    public class AccessibilityHelper extends ExploreByTouchHelper {

        /**
         * An inner class, so each callback asks the enclosing controller for its current scene at
         * call time; virtual view ids are that scene's accessibility indexes.
         */
        public AccessibilityHelper(@NonNull View host) {
            super(host);
        }

        //region 无障碍实现

        @Override
        public int getVirtualViewAt(float x, float y) {
            AbsVideoScene videoScene = getCurrentScene();
            int accessibilityViewIndex = videoScene != null ? videoScene.getAccessbilityViewIndexAt(x, y) : -1;
            // A negative index, or the -1 used when there is no scene, maps to INVALID_ID, meaning
            // there is no virtual view at that point.
            return accessibilityViewIndex >= 0 ? accessibilityViewIndex : ExploreByTouchHelper.INVALID_ID;
        }

        @Override
        public void getVisibleVirtualViews(List<Integer> virtualViewIds) {
            if (getCurrentScene() != null) {
                getCurrentScene().getAccessibilityVisibleVirtualViews(virtualViewIds);
            }
        }

        @Override
        public boolean onPerformActionForVirtualView(int virtualViewId,
                                                     int action,
                                                     Bundle arguments) {
            // Reports every action on a virtual view as not performed.
            return false;
        }

        @Override
        public void onPopulateEventForVirtualView(int virtualViewId,
                                                  @NonNull AccessibilityEvent event) {
            // An empty description is used when no scene is current.
            String desc = "";
            AbsVideoScene videoScene = getCurrentScene();
            if (videoScene != null) {
                desc = videoScene.getAccessibilityDescriptionForIndex(virtualViewId);
            }
            event.setContentDescription(desc);
        }

        @Override
        public void onPopulateNodeForVirtualView(int virtualViewId,
                                                 @NonNull AccessibilityNodeInfoCompat node) {
            String desc = "";
            AbsVideoScene videoScene = getCurrentScene();
            if (videoScene != null) {
                desc = videoScene.getAccessibilityDescriptionForIndex(virtualViewId);
            }
            node.setContentDescription(desc);
            // The scene is fetched again before the bounds are read; without a scene an empty Rect
            // is used, which the check below then replaces.
            videoScene = getCurrentScene();
            Rect bounds = videoScene != null ?
                    videoScene.getBoundsForAccessbilityViewIndex(virtualViewId) : new Rect();

            // 无障碍焦点无法获得边界为空的节点
            if (bounds.isEmpty()) {
                ZMLog.a(
                        TAG,
                        "onPopulateNodeForVirtualView, bounds is empty(). bounds.left is %d, bound.right is, bound.top is %d, bounds.bottom is",
                        bounds.left,
                        bounds.right,
                        bounds.top,
                        bounds.bottom);
                // The replacement is a 1 by 1 pixel rect at (1, 1) in parent coordinates.
                bounds.left = 1;
                bounds.right = 2;
                bounds.top = 1;
                bounds.bottom = 2;
            }
            node.setBoundsInParent(bounds);
        }

        //endregion
    }

    /**
     * 判断加入会议的用户中有多少正在发送视频。 排除自己
     *
     * @return 正在发送视频的用户数量
     */
    public final int getVideoCountExcludingMe() {
        ConfMgr confMgr = ConfMgr.getInstance();
        // Starts from the conference's video user count and subtracts one only when the own video
        // is hidden from the gallery, the own user exists and is sending, and the count exceeds 1.
        // For example, 3 senders including me gives 2, while a lone sender who is me stays at 1.
        int ret = confMgr.getVideoUserCount();

        CmmUser me = confMgr.getMyself();

        if (!confMgr.getConfDataHelper().ismIsShowMyVideoInGalleryView()
                && me != null && isUserSendingVideo(me) && ret > 1) {
            ret--;

        }
        return ret;
    }

    /**
     * 判断用户是否正在发送视频, 包括自己
     *
     * @param user 指定的用户
     * @return 是否正在发送视频
     */
    public boolean isUserSendingVideo(@Nullable CmmUser user) {
        // MMR users, pure call-in users and users in silent mode count as not sending. For anyone
        // else the answer is the status object's sending flag, or false when there is no status.
        if (user != null && !user.isMMRUser() && !user.isPureCallInUser() && !user.inSilentMode()) {
            ConfAppProtos.CmmVideoStatus status = user.getVideoStatusObj();
            return status != null && status.getIsSending();
        }
        return false;
    }
}
