/*
 * Lets a tap on a ReplacementSpan in a TextView move the caret to the span's end. The cursor is
 * hidden while the finger is down and shown again after. A single shared instance keeps the down
 * coordinates between touch events, with -1 meaning no press is pending. Touch.onTouchEvent
 * handles every event afterwards, so scrolling and dragging still work.
 */
package app.meeting.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.Touch;
import android.text.style.ReplacementSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helpers.AppHelpers;
import us.zoom.androidlib.widget.ZMEditText;

public class SpanTouchMovementMethod extends ArrowKeyMovementMethod {
    @Nullable
    public static SpanTouchMovementMethod instance;

    public float downX = -1.0f;
    public float downY = -1.0f;

    @NonNull
    public static SpanTouchMovementMethod getInstance() {
        // Created on first request and then shared by every caller.
        if (instance == null) {
            instance = new SpanTouchMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(@Nullable TextView textView, @Nullable Spannable spannable, @NonNull MotionEvent motionEvent) {
        if (textView == null || spannable == null) {
            return super.onTouchEvent(textView, spannable, motionEvent);
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();

        // Converts the view coordinates to layout coordinates by removing the padding and adding
        // the scroll offsets.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();

        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, (float)x);

        float rightX = layout.getPrimaryHorizontal(off);
        // Moves off one character toward the touch. Example: a touch at x=105 over a character
        // whose edge is at 100 looks up off+1.
        if (rightX < x) {
            off++;
        }
        else {
            off--;
        }
        final int spanEnd;
        ReplacementSpan[] spans = spannable.getSpans(off, off, ReplacementSpan.class);
        if (spans.length > 0) {
            spanEnd = spannable.getSpanEnd(spans[0]);
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = motionEvent.getX();
                    downY = motionEvent.getY();
                    textView.setCursorVisible(false);
                    break;
                case MotionEvent.ACTION_UP:
                    final float upX = motionEvent.getX();
                    final float upY = motionEvent.getY();
                    // a short move between down and up counts as a tap on the span
                    if (AppHelpers.scaleAndOffset(downY, upY, downY - upY, (downX - upX) * (downX - upX)) < 80.0f) {
                        // Posting defers the caret move until the current touch dispatch has
                        // finished. The selection is set only on a ZMEditText, but the cursor is
                        // restored in every case.
                        textView.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (textView instanceof ZMEditText) {
                                    ((ZMEditText)textView).setSelection(spanEnd);
                                }
                                textView.setCursorVisible(true);
                            }
                        });
                    }
                    else {
                        textView.setCursorVisible(true);
                    }
                    // Resets to the no-press sentinel so the later cleanup check skips this
                    // gesture.
                    downX = -1;
                    downY = -1;
                    break;
            }
        }
        int action = motionEvent.getAction();
        // A recorded press that is cancelled, or that ends where no span is found, gets its cursor
        // back here.
        if (downX != -1 && (action == MotionEvent.ACTION_CANCEL || (action == MotionEvent.ACTION_UP && spans.length == 0))) {
            textView.setCursorVisible(true);
            downX = -1;
            downY = -1;
        }
        return Touch.onTouchEvent(textView, spannable, motionEvent);
    }
}
