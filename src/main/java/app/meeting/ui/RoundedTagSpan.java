/*
 * Draws the spanned text as white text on a blue rounded rectangle, a pill whose corner radius is
 * half the font height. getSize measures the tag and stores cornerRadius and width. draw reads
 * cornerRadius before making its own getSize call, so the radius comes from the measurement made
 * before drawing. Both methods return early for null or empty text or a start past the end, and
 * both clamp end to the text length.
 */
package app.meeting.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import lib.android.common.util.DisplayUtil;

public class RoundedTagSpan extends ReplacementSpan {
    public int paddingH = 0;
    public int width;
    public int cornerRadius = 0;

    public int gapTop = 3;

    public int gapBottom = 3;

    public Context context;

    public RoundedTagSpan(Context context) {
        this.context = context;
    }

    @Override
    public void draw(@NonNull Canvas canvas, @Nullable CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Null or empty text, or a start past the end, draws nothing.
        if (text == null || text.length() <= 0) {
            return;
        }
        int totalLength = text.length();
        if (start >= totalLength) {
            return;
        }
        if (end > totalLength) {
            end = totalLength;
        }
        float radius = cornerRadius;
        float[] recf = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape roundRect = new RoundRectShape(recf, null, null);
        CharSequence tag = text.subSequence(start, end);
        ShapeDrawable drawable = new ShapeDrawable(roundRect);
        drawable.getPaint().setColor(context.getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB));
        // Both horizontal edges are inset by paddingH.
        int left = (int) x + paddingH + 0;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float dW = getSize(paint, text, start, end, fm) + x;
        int right = (int) (dW - paddingH - 0);
        int offsetY;
        // The rectangle spans the glyph box, from baseline plus fm.top to baseline plus fm.bottom,
        // with gapTop and gapBottom added outside it. If that would rise above the line top, the
        // rectangle is pinned to the line top and the baseline moves down. Example: with y=40,
        // top=-20, bottom=5 and gaps of 3, a line top of 20 gives bottom=51 and y=43.
        if (fm != null) {
            int fmH = fm.bottom - fm.top;
            offsetY = y + fm.top;
            int switchTop = gapTop;
            int topBorder = offsetY - switchTop;
            int switchBottom = gapBottom;
            int bottomBorder = y + fm.bottom + switchBottom;
            if (topBorder >= top) {
                top = topBorder;
                bottom = bottomBorder;
            } else {
                bottom = top + fmH + switchTop + switchBottom;
                y = top + switchTop - fm.top;
            }
        } else {
            top++;
            bottom--;
        }
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
        paint.setColor(Color.WHITE);
        // Text starts cornerRadius past the left edge, so half the pill's height sits on each side
        // of the text.
        canvas.drawText(tag, 0, tag.length(), cornerRadius + x + paddingH, y, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, @Nullable CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        if (text == null || text.length() <= 0) {
            return 0;
        }
        int totalLength = text.length();
        if (start >= totalLength) {
            return 0;
        }
        if (end > totalLength) {
            end = totalLength;
        }
        CharSequence tag = text.subSequence(start, end);
        // The converted string is discarded.
        tag.toString();

        if (fm == null) {
            fm = paint.getFontMetricsInt();
        }
        // The 30 dp value applies only when no font metrics are available.
        int vertical = DisplayUtil.dpToPx(context, 30.0f);
        if (null != fm) {
            vertical = fm.bottom - fm.top;
        }
        cornerRadius = vertical / 2;
        int textSize = (int) paint.measureText(tag, 0, tag.length());
        // Example: with a font top of -20, a bottom of 5 and a text width of 60, vertical is 25,
        // cornerRadius is 12, and the width is 85 with paddingH of 0.
        width = textSize + vertical + paddingH * 2 + 0 + 0;
        return width;
    }
}
