/*
 * Shows a camera preview dialog before joining a meeting, letting the user join with or without
 * video or leave. onCreate may lower the shared static DEFAULT_MOBILE_RATIO, and
 * relayoutSurfaceView fits the SurfaceView between the panels. startPreview opens the camera once
 * the surface has changed and the fragment is resumed, whichever comes last; stopPreview releases
 * it on surface destruction, configuration change or a join click. findBestPreviewSize sets
 * previewRatio from the chosen camera size before the view is laid out again.
 */
package app.meeting.dialogs;

import android.app.Activity;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.nydus.NydusUtil;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.util.PreferenceUtil;

import java.util.List;

import app.conf.call.ConfCallUtil;
import app.util.CommonUtil;
import lib.android.common.util.DisplayUtil;
import platform.OsUtil;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ViewPressEffectHelper;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.widget.ZMCheckedTextView;

public class VideoPreviewFragment extends ZMDialogFragment implements SurfaceHolder.Callback, View.OnClickListener {
    public static final String TAG = VideoPreviewFragment.class.getName();
    /**
     * Static and mutable: onCreate may lower it, and the new value then holds for every later
     * instance in the process and for the size search in startPreview.
     */
    public static float DEFAULT_MOBILE_RATIO = 4.0F / 3.0F;

    /**
     * Factor that relayoutSurfaceView multiplies the width by to get the height; it starts from
     * DEFAULT_MOBILE_RATIO at construction and is replaced by the chosen camera size's
     * width/height ratio.
     */
    public float previewRatio = DEFAULT_MOBILE_RATIO;
    public boolean surfaceReady = false;
    /**
     * Counts failed camera opens; nothing in this class resets it, so at most three delayed
     * retries are scheduled over the fragment's life.
     */
    public int retryCount = 0;

    public View titleView;
    public View topBarPanel;
    public SurfaceView previewView;
    public View surfaceHolderPanel;
    public View bottomPanel;
    public ZMCheckedTextView turnOnVideoCheckBox;
    public View joinWithoutVideoButton;

    public SurfaceHolder surfaceHolder;
    /**
     * Non-null exactly while a camera is open; startPreview returns early when it is set, and
     * stopPreview nulls it after releasing.
     */
    @Nullable
    public Camera camera;
    /**
     * True until the first permission request is made, so the request through activity.Q0 is
     * issued at most once per instance.
     */
    public boolean cameraPermissionAsked = true;

    /**
     * Pre-checks the turn-on-video box unless the video manager says never to confirm video
     * privacy. Registering this fragment as the holder callback is what later drives
     * surfaceChanged and so the first startPreview.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.setCancelable(false);
        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.zm_preview_video, null, false);
        this.topBarPanel = view.findViewById(R.id.panelTopBar);
        this.bottomPanel = view.findViewById(R.id.panelBottom);
        this.titleView = view.findViewById(R.id.txtTitle);
        this.previewView = view.findViewById(R.id.svPreview);
        this.surfaceHolderPanel = view.findViewById(R.id.panelSurfaceHolder);
        this.turnOnVideoCheckBox = view.findViewById(R.id.chkTurnOnVideoWithoutPreview);
        this.joinWithoutVideoButton = view.findViewById(R.id.btnJoinWithoutVideo);
        ViewPressEffectHelper.a(this.joinWithoutVideoButton);
        this.joinWithoutVideoButton.setOnClickListener(this);
        view.findViewById(R.id.btnJoinWithVideo).setOnClickListener(this);
        view.findViewById(R.id.optionTurnOnVideoWithoutPreview).setOnClickListener(this);
        view.findViewById(R.id.btnLeave).setOnClickListener(this);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            this.relayoutSurfaceView(activity);
        }

        VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
        if (videoMgr != null) {
            this.turnOnVideoCheckBox.setChecked(!videoMgr.neverConfirmVideoPrivacyWhenJoinMeeting());
        }
        this.surfaceHolderPanel.setVisibility(View.VISIBLE);
        SurfaceHolder holder = this.previewView.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(this);
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Display orientation is computed only when the camera opens, so the camera is released
        // and reopened here when the surface is ready and the fragment is resumed.
        this.stopPreview();
        if (this.surfaceReady && this.isResumed()) {
            this.startPreview();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Estimates the controls as four 64dp rows plus the status bar, and only for displays no
     * taller than 16:9 writes a reduced ratio into the static, clamped to at least 1.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(0, R.style.ZMDialog_NoTitle);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            int displayWidth = DisplayUtil.getDisplayWidth(activity);
            int displayHeight = DisplayUtil.getDisplayHeight(activity);
            ZMLog.g(TAG, "checkRatio: layoutParams displayWidth=%d displayHeight=%d", displayWidth, displayHeight);
            float targetW = displayWidth - getResources().getDimensionPixelSize(R.dimen.zm_preview_width_margin) * 2;
            // Despite its name, w is a height. Example with a 1080x1920 display, 40px margin,
            // 168px rows and 63px status bar: targetW = 1000, w = 1333, other = 735, left = 587,
            // which is under 735, so the ratio becomes 0.587 and is clamped to 1.
            int w = (int) (previewRatio * targetW);
            int other = getResources().getDimensionPixelSize(R.dimen.zm_height_64dp) * 4;
            int statusBarHeight = CommonUtil.getStatusBarHeight(activity);
            other += statusBarHeight;
            int left = displayHeight - w;
            // Shrink the default ratio when the preview would leave too little room for the controls
            if (left < other && (float) displayHeight / displayWidth <= 1.7777778F)  {
                float ratio = (float) left / (float)targetW;
                ZMLog.g(TAG, "before checkRatio: DEFAULT_MOBILE_RATIO=%f", ratio);
                DEFAULT_MOBILE_RATIO = ratio;
                if (DEFAULT_MOBILE_RATIO < 1) {
                    DEFAULT_MOBILE_RATIO = 1;
                }
                ZMLog.g(TAG, "after checkRatio: DEFAULT_MOBILE_RATIO=%f", DEFAULT_MOBILE_RATIO);
            }
        }
    }

    /**
     * Sets the width to the display width minus both margins and the height to that width times
     * previewRatio, shrinking the height when the rest of the screen cannot hold the controls.
     */
    public final void relayoutSurfaceView(@NonNull Activity activity) {
        int displayWidth = DisplayUtil.getDisplayWidth(activity);
        int displayHeight = DisplayUtil.getDisplayHeight(activity);
        ZMLog.g(TAG, "relayoutSurfaceView: layoutParams displayWidth=%d displayHeight=%d", displayWidth, displayHeight);
        int margin = this.getResources().getDimensionPixelSize(R.dimen.zm_preview_width_margin);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.previewView.getLayoutParams();
        int previewWidth = displayWidth - margin * 2;
        int previewHeight = (int)((float)previewWidth * this.previewRatio);
        int others;
        // Measured panel heights are used once both panels have been laid out; before the first
        // layout their heights are 0, so four 64dp rows are used as an estimate.
        if (this.topBarPanel.getHeight() != 0 && this.bottomPanel.getHeight() != 0) {
            others = this.topBarPanel.getHeight() + this.bottomPanel.getHeight() + this.getResources().getDimensionPixelSize(R.dimen.zm_height_64dp);
        } else {
            others = this.getResources().getDimensionPixelSize(R.dimen.zm_height_64dp) * 4;
        }
        others = others + CommonUtil.getStatusBarHeight(activity);
        int remainHeight = displayHeight - previewHeight;
        // Example: a 1000px width at ratio 1.3333 gives 1333px on a 1920px display, leaving 587;
        // with panels of 200 and 300, a 168px row and a 63px status bar, others is 731, so the
        // height becomes 1920 - 731 - the dialog radius.
        if (remainHeight < others) {
            RelativeLayout.LayoutParams titleLP = (RelativeLayout.LayoutParams) this.titleView.getLayoutParams();
            titleLP.topMargin = 0;
            this.titleView.setLayoutParams(titleLP);
            ZMLog.g(TAG, "relayoutSurfaceView the height is too high minRemainHeight=%d remain height=%d", others, remainHeight);
            previewHeight = displayHeight - others - this.getResources().getDimensionPixelSize(R.dimen.zm_dialog_radius_normal);
        }
        else {
            ZMLog.g(TAG, "relayoutSurfaceView other height=%d remain height=%d", others, remainHeight);
        }

        layoutParams.width = previewWidth;
        layoutParams.height = previewHeight;
        this.previewView.setLayoutParams(layoutParams);
        this.previewView.getParent().requestLayout();
    }

    /**
     * Covers a surface that became ready while the fragment was not resumed: surfaceChanged then
     * skipped startPreview, so it runs here with a fresh holder.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.surfaceReady) {
            this.surfaceHolder = this.previewView.getHolder();
            this.startPreview();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ZMLog.g(TAG, "surfaceCreated");
    }

    /**
     * Marks the surface ready on every change; startPreview ignores repeat calls while a camera is
     * open.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ZMLog.g(TAG, "surfaceChanged");
        this.surfaceReady = true;
        if (this.isResumed()) {
            this.surfaceHolder = holder;
            this.startPreview();
        }
    }

    /**
     * Releases the camera with its surface, and clearing surfaceReady keeps onResume and
     * configuration changes from reopening it until the surface changes again.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ZMLog.g(TAG, "surfaceDestroyed");
        this.surfaceReady = false;
        this.stopPreview();
    }

    /**
     * Opens the front camera, or camera 0 when getFrontCameraId is negative, only if an activity
     * is attached, no camera is open and a holder is set; it returns silently when
     * camera_is_freezed is true or there are no cameras.
     */
    public void startPreview() {
        final ConfActivityNormal activity = (ConfActivityNormal)this.getActivity();
        if (activity != null) {
            if (this.camera == null) {
                if (this.surfaceHolder != null) {
                    // Proceeds when runtime permissions are not supported or activity.D returns 0
                    // for the camera permission; otherwise the else branch may request it.
                    if (!OsUtil.supportsRuntimePermissions() || activity.D("android.permission.CAMERA") == 0) {
                        if (PreferenceUtil.readBooleanValue("camera_is_freezed", false)) {
                            return;
                        }

                        if (NydusUtil.getNumberOfCameras() == 0) {
                            return;
                        }

                        ZMLog.g(TAG, "startPreview");
                        int cameraId = NydusUtil.getFrontCameraId();
                        if (cameraId < 0) {
                            cameraId = 0;
                        }

                        try {
                            this.camera = Camera.open(cameraId);
                            this.camera.setPreviewDisplay(this.surfaceHolder);
                            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                            NydusUtil.getCameraInfo(cameraId, cameraInfo);
                            int cameraOrientation = NydusUtil.getRealCameraOrientation(cameraId);
                            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                            int degrees = 0;
                            switch(rotation) {
                                case 0:
                                    degrees = 0;
                                    break;
                                case 1:
                                    degrees = 90;
                                    break;
                                case 2:
                                    degrees = 180;
                                    break;
                                case 3:
                                    degrees = 270;
                            }

                            int result;
                            // For a front-facing camera (facing 1) the angle is negated to undo
                            // mirroring: sensor 270 at rotation 0 gives 270, then 90. For a back
                            // camera, sensor 90 at rotation 90 gives (90 - 90 + 360) % 360 = 0.
                            if (cameraInfo.facing == 1) {
                                result = (cameraOrientation + degrees) % 360;
                                result = (360 - result) % 360;
                            } else {
                                result = (cameraOrientation - degrees + 360) % 360;
                            }

                            this.camera.setDisplayOrientation(result);
                            Camera.Size previewSize = this.findBestPreviewSize(this.camera, DEFAULT_MOBILE_RATIO);
                            // At 90 or 270 degrees width and height are swapped; the swapped size
                            // is used only for the log line.
                            if (result % 180 == 90) {
                                int width = previewSize.width;
                                previewSize.width = previewSize.height;
                                previewSize.height = width;
                            }

                            ZMLog.g(TAG, "startPreview: size=[%d,%d]", previewSize.width, previewSize.height);
                            this.camera.startPreview();
                            this.relayoutSurfaceView(activity);
                        } catch (Exception e) {
                            // Any failure releases a partly opened camera and, while retryCount
                            // after the increment is below 4, schedules another attempt 300 ms
                            // later; the first three failures retry and the fourth stops.
                            ZMLog.j(TAG, e, "startPreview: open camera %d failed!", cameraId);
                            if (this.camera != null) {
                                this.camera.release();
                            }

                            this.camera = null;
                            ++this.retryCount;
                            if (this.retryCount < 4) {
                                activity.getWindow().getDecorView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (activity.x()) {
                                            VideoPreviewFragment.this.surfaceHolder = VideoPreviewFragment.this.previewView.getHolder();
                                            VideoPreviewFragment.this.startPreview();
                                        }

                                    }
                                }, 300L);
                            }
                        }

                    } else {
                        // Only the first call without permission issues the request, with code
                        // 1017; later calls return without opening a camera.
                        if (this.cameraPermissionAsked) {
                            this.cameraPermissionAsked = false;
                            activity.Q0("android.permission.CAMERA", 1017, 0L);
                        }

                    }
                }
            }
        }
    }

    /**
     * Picks the supported size whose width/height ratio is nearest defaultRatio, stopping at an
     * exact float match; on equal distances the earliest wins because the comparison is strict.
     * Example with 4/3: 1920x1080 differs by 0.444, then 640x480 matches exactly and ends the
     * loop.
     */
    public final Camera.Size findBestPreviewSize(Camera camera, float defaultRatio) {
        Camera.Parameters parameters = camera.getParameters();
        List previewSizeList = parameters.getSupportedPreviewSizes();
        Camera.Size previewSize = null;
        float bestRatio = Float.MAX_VALUE;
        for(int i = 0; i < previewSizeList.size(); ++i) {
            Camera.Size size = (Camera.Size)previewSizeList.get(i);
            if (size != null) {
                ZMLog.i(TAG, "startPreview: PreviewSize width=%d height=%d ratio=%f", size.width, size.height, (float)size.width / (float)size.height);
                float ratio = (float)size.width / (float)size.height;
                if (ratio == defaultRatio) {
                    previewSize = size;
                    break;
                }

                float r = Math.abs(ratio - defaultRatio);
                if (bestRatio > r) {
                    bestRatio = r;
                    previewSize = size;
                }
            }
        }

        // With an empty list nothing is applied, previewRatio keeps its value and the camera's
        // current preview size is returned.
        if (previewSize != null) {
            this.previewRatio = (float)previewSize.width / (float)previewSize.height;
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            camera.setParameters(parameters);
            ZMLog.i(TAG, "startPreview: set PreviewSize width=%d height=%d ", parameters.getPreviewSize().width, parameters.getPreviewSize().height);
        }

        return parameters.getPreviewSize();
    }

    /**
     * Stores the unchecked state of the box as the never-confirm setting, so the next pre-check in
     * onCreateView follows it, and reports the video choice; both need a video manager, while the
     * orientation reset and dismiss always run.
     */
    public final void confirmJoin(boolean withVideo) {
        VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
        if (videoMgr != null) {
            videoMgr.setNeverConfirmVideoPrivacyWhenJoinMeeting(!this.turnOnVideoCheckBox.isChecked());
            ConfMgr.getInstance().onUserConfirmVideoPrivacy(withVideo);
        }

        Activity activity = this.getActivity();
        if (activity != null) {
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED, handing orientation back to the system.
            activity.setRequestedOrientation(-1);
        }

        this.dismiss();
    }

    /**
     * Each step has its own try so release still runs when stopping the preview throws, and
     * nulling the field lets startPreview open a camera again; without a camera it does nothing.
     */
    public final void stopPreview() {
        if (this.camera == null) {
            return;
        }
        ZMLog.g(TAG, "stopPreview");
        try {
            this.camera.stopPreview();
        } catch (Exception e) {
            ZMLog.b(TAG, e, (String)null);
        }

        try {
            this.camera.release();
        } catch (Exception e) {
            ZMLog.b(TAG, e, (String)null);
        }

        this.camera = null;
    }

    /**
     * The option row toggles the checkbox; leaving calls ConfCallUtil.leaveConfAndNotify when a
     * ConfActivity is attached; both join buttons release the camera before confirmJoin dismisses
     * the dialog.
     */
    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.optionTurnOnVideoWithoutPreview) {
            this.turnOnVideoCheckBox.setChecked(!this.turnOnVideoCheckBox.isChecked());
        } else if (id == R.id.btnLeave) {
            ConfActivity activity = (ConfActivity)this.getActivity();
            if (activity != null) {
                ConfCallUtil.leaveConfAndNotify(activity);
            }
        } else if (id == R.id.btnJoinWithoutVideo) {
            this.stopPreview();
            this.confirmJoin(false);
        } else if (id == R.id.btnJoinWithVideo) {
            this.stopPreview();
            this.confirmJoin(true);
        }
    }
}
