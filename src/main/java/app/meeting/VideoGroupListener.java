/*
 * Manages one video render group by listening to conference UI events. It is built with a render
 * view and a share view, takes its group index from the view, and works on the RendererManager
 * singleton's group map under that index. Conference status 1 releases the group's renderers,
 * native video unit and listener registration and stops the render view, while status 39 only
 * resets the group's renderer state and the cached rectangles. User video events become tasks that
 * run at once when ready is set and wait in pendingTasks otherwise; share receiving status updates
 * a flag directly.
 */
package app.meeting;

import android.os.Handler;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import app.conf.events.AppContextHolder;
import app.conf.events.render.RendererLogger;
import app.conf.events.render.RendererManager;
import app.conf.events.render.ShareCallback;
import app.helpers.AppHelpers;

import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.RendererUnitInfo;
import com.zipow.videobox.confapp.SdkConfUIBridge;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.sdk.SDKShareView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.sdk.MobileRTCVideoView;

public class VideoGroupListener
        extends SdkConfUIBridge.SimpleSDKConfUIListener
        implements RenderMarker{

    /**
     * The log tag is taken from the video view class's simple name.
     */
    public static final String TAG = MobileRTCVideoView.class.getSimpleName();

    public int state = 0;
    public int counter = 0;
    public int groupIndex = 0;
    public boolean ready = false;
    /**
     * Rectangles per id, emptied on conference status 39.
     */
    public Map<Long, FourInts> rects = new HashMap<>();
    /**
     * Tasks held by runOrQueue while ready is false, kept in arrival order.
     */
    public LinkedList<Runnable> pendingTasks = new LinkedList<>();
    public double scale = 0.0;
    public float scaleX = 0;
    public float scaleY = 0;
    public float offsetX = 0;
    public float offsetY = 0;
    public Scroller scroller;
    /**
     * Mirrors the sharing user's receiving flag on user status 53.
     */
    public boolean receiving = false;
    public boolean enabled = true;
    /**
     * A Handler built with no arguments binds to the constructing thread's Looper, so the
     * constructor must run on a thread that has one.
     */
    public Handler handler = new Handler();
    public MobileRTCVideoView.a view;
    public RendererUnitInfo rendererInfo;
    public ShareCallback shareView;
    public boolean destroyed = false;

    public VideoGroupListener(MobileRTCVideoView.a view, ShareCallback shareView) {
        this.scroller = new Scroller(AppContextHolder.getInstance(), new DecelerateInterpolator(1.0f));
        this.view = view;
        groupIndex = view.k;
        this.shareView = shareView;
    }

    public final void onAttach() {
        /**
         * do nothing
         */
    }

    /**
     * Tears down in order: renderers, cache, surface and group state while the group exists, then
     * the native video unit, then the map entry and the bridge listener. The group is looked up
     * again after clearGroup, and the unit is destroyed only when the video session object exists,
     * after which its field is nulled.
     */
    public void release() {
        RendererManager manager = RendererManager.getInstance();
        if (manager.groups.get(groupIndex) != null) {
            manager.clearRenderers(groupIndex);
            manager.clearCache(groupIndex);
            manager.clearSurface(groupIndex);
            manager.clearGroup(groupIndex);
            RendererManager.Group group = manager.groups.get(groupIndex);
            if (group != null && group.videoUnit != null) {
                VideoSessionMgr videoObj = ConfMgr.getInstance().getVideoObj();
                if (videoObj != null) {
                    videoObj.destroyVideoUnit(group.videoUnit);
                    group.videoUnit = null;
                }
            }
        }
        // The boxed index selects remove(Object), so the entry is matched by value rather than by
        // position.
        manager.groups.remove(Integer.valueOf(groupIndex));
        // Unregistering here stops further conference events from reaching this released group.
        SdkConfUIBridge.getInstance().removeListener(this);
        if (view != null) {
            Log.i(TAG, AppHelpers.newBuilderWith("onDestroy: group index = ").append(groupIndex).toString());
            MobileRTCVideoView.a renderView = view;

            if (renderView.isRunning() && !renderView.i) {
                ZMLog.g(RendererLogger.TAG, AppHelpers.newBuilderWith("need stop after run group index =").append(renderView.h).toString());
                renderView.stopRenderer();
                renderView.requestRender();
                renderView.i = true;
                SdkConfUIBridge.incrementGLRunTaskCount();
            }
        }
    }

    public void runOrQueue(Runnable task) {
        // A ready listener runs the task on the caller's thread; otherwise tasks wait in the order
        // they arrived.
        if (ready) {
            task.run();
        } else {
            pendingTasks.add(task);
        }
    }

    @Override
    public boolean onConfStatusChanged2(int type, long reason) {
        // Status 1 tears the whole group down; status 39 keeps the map entry and the listener but
        // resets renderer state and the cached rectangles; every type returns true.
        if (type == 1) {
            release();
        } else if (type == 39) {
            RendererManager manager = RendererManager.getInstance();
            if (manager.groups.get(groupIndex) != null) {
                manager.clearRenderers(groupIndex);
                manager.clearCache(groupIndex);
                manager.clearSurface(groupIndex);
                manager.clearGroup(groupIndex);
            }
            rects.clear();
        }

        return true;
    }

    @Override
    public boolean onUserStatusChanged(final int type, final long userId, int userAction) {
        Runnable r = null;

        // Types 4 and 10 both refresh this user's video in the group and type 6 stops the group's
        // video, all through runOrQueue; type 53 is handled at once and returns early, as do
        // unknown types.
        switch (type) {
            case 4: {
                r = new Runnable() {
                    @Override
                    public void run() {
                        RendererManager.getInstance().onVideoChanged(userId, groupIndex);
                    }
                };
                break;
            }
            case 6: {
                r = new Runnable() {
                    @Override
                    public void run() {
                        RendererManager.getInstance().onVideoStopped(groupIndex);
                    }
                };
                break;
            }
            case 10: {
                r = new Runnable() {
                    @Override
                    public void run() {
                        RendererManager.getInstance().onVideoChanged(userId, groupIndex);
                    }
                };
                break;
            }

            case 53: {
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                if (null == user) {
                    // A missing user ends handling without changing receiving.
                    Log.i(TAG, "onShareUserReceivingStatus, cannot get user. userId=" + userId);
                    return true;
                }

                ConfAppProtos.CmmShareStatus shareStatus = user.getShareStatusObj();
                if (null != shareStatus) {
                    ((SDKShareView) shareView).setSharePauseStatuChanged(false);
                    boolean isReceiving = shareStatus.getIsReceiving();
                    Log.i(TAG, "onShareUserReceivingStatus, userId=" + userId + ", isReceiving=" + isReceiving);

                    // Without a share status, receiving keeps its previous value.
                    if (isReceiving) {
                        receiving = true;
                    } else {
                        receiving = false;
                    }
                } else {
                    Log.i(TAG, "onShareUserReceivingStatus, cannot get share status.");
                }
                return true;
            }

            default: {
                return true;
            }
        }

        runOrQueue(r);
        return true;
    }

    public final void refresh() {
        RendererUnitInfo rendererInfo = this.rendererInfo;
    }
}
