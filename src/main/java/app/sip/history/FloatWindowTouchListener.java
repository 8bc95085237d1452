/*
 * Drags a floating in-call window and turns short taps into a switch between the SIP call and the
 * meeting. Each touch sequence reads and writes the shared SipInCallFloatViewHelper: its
 * layoutParams and windowManager move the view during a drag, and its isPerformClick flag blocks
 * repeated tap handling. The returned isDragging value tells Android whether the event was
 * consumed.
 */
package app.sip.history;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zipow.videobox.util.PreferenceUtil;

import app.sip.pbx.service.manager.MeetingCallState;
import app.sip.pbx.service.manager.SipCallManager;
import us.zoom.androidlib.util.ZMLog;

public class FloatWindowTouchListener implements View.OnTouchListener {
    public final SipInCallFloatViewHelper floatHelper;
    /**
     * Down and up timestamps: an up more than 100 ms after the down counts as a drag, not a tap.
     */
    public long touchDownTime;
    public long touchUpTime;

    public int viewHeight;
    /**
     * Last accepted raw pointer position. It is updated on each accepted move, so the 10-pixel
     * threshold is measured from the last step, not from the first touch.
     */
    public int downRawX;
    public int downRawY;
    public boolean isDragging;

    public FloatWindowTouchListener(SipInCallFloatViewHelper helper) {
        this.floatHelper = helper;

        this.touchDownTime = 0;
        this.touchUpTime = 0;
    }

    @Override
    public boolean onTouch(View view, @NonNull MotionEvent event) {
        // With no window attached, the event is left for other handlers.
        if (this.floatHelper.floatView == null) {
            return false;
        }

        // 悬浮框高度
        this.viewHeight = this.floatHelper.floatView.getHeight();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.isDragging = false;
            this.touchDownTime = System.currentTimeMillis();

            this.downRawX = (int) event.getRawX();
            this.downRawY = (int) event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            this.isDragging = true;

            // 移动距离小于阈值时不更新位置
            if (Math.abs(this.downRawX - event.getRawX()) < 10 && Math.abs(this.downRawY - event.getRawY()) < 10) {
                return isDragging;
            }
            this.downRawX = (int) event.getRawX();
            this.downRawY = (int) event.getRawY();

            // Centers the window under the finger. For example, raw (500,800), floatWidth 200,
            // height 100 and statusBarOffset 60 give x 400 and y 690.
            this.floatHelper.layoutParams.x = (int) event.getRawX() - this.floatHelper.floatWidth / 2;
            this.floatHelper.layoutParams.y = (int) event.getRawY() - this.viewHeight / 2 - this.floatHelper.statusBarOffset;

            this.floatHelper.windowManager.updateViewLayout(this.floatHelper.floatView, this.floatHelper.layoutParams);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.touchUpTime = System.currentTimeMillis();
            // Tap versus drag is decided by duration alone, so a press held over 100 ms without
            // moving still counts as a drag and triggers no switch.
            if (this.touchUpTime - this.touchDownTime > 100) {
                this.isDragging = true;
            } else {
                this.isDragging = false;
            }

            WindowManager.LayoutParams params = this.floatHelper.layoutParams;
            int x = params.x;
            int y = params.y;
            // The position is saved as "x,y" on every release, whether it was a tap or a drag.
            PreferenceUtil.saveStringValue("PBX_FLOAT_WINDOW_LOCATION", x + "," + y);

            // 处理点击事件
            if (!isDragging) {
                SipInCallFloatViewHelper helper = this.floatHelper;
                ZMLog.g("SipInCallFloatViewHelper", "onClickToucher, isPerformClick:%b", helper.isPerformClick);
                // While isPerformClick is set, a tap does nothing. It is set here, and a
                // ClickResetRunnable is posted 2000 ms later.
                if (!helper.isPerformClick) {
                    helper.isPerformClick = true;
                    boolean inMeeting = MeetingCallState.getInstance().inMeeting;
                    boolean meetingInForeground = helper.isMeetingInForeground();
                    boolean sipCallInForeground = helper.isSipCallInForeground();
                    boolean hasMeetingCall = SipCallManager.getInstance().hasMeetingCall();
                    boolean hasSipCall = SipCallManager.getInstance().hasSipCall();
                    // With both calls, the meeting is chosen only when the SIP call screen is not
                    // in front and the meeting is in front or joined; otherwise the SIP call is
                    // chosen. With one call, that call is chosen, and with none, nothing happens.
                    if (hasSipCall && hasMeetingCall) {
                        if (!sipCallInForeground && (meetingInForeground || inMeeting)) {
                            helper.returnToMeeting();
                        } else {
                            helper.returnToSipCall();
                        }
                    } else if (!hasSipCall) {
                        if (hasMeetingCall) {
                            helper.returnToMeeting();
                        }
                    } else {
                        helper.returnToSipCall();
                    }
                    helper.handler.postDelayed(new ClickResetRunnable(helper), 2000L);
                }
            }
        }

        return isDragging;
    }
}
