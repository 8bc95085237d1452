/*
 * Fills one rectangle with a single drawable, using only the first line's vertical extent plus
 * padding; lastLine is never read.
 */
package app.text.rich;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

import androidx.annotation.NonNull;

/**
 * Draws one drawable behind the first line, between left and right.
 */
public class BlockDrawableSpan extends LineDrawableSpan {

    @NonNull
    public final Drawable drawable;

    public BlockDrawableSpan(int horizontalPadding, int verticalPadding,
                             @NonNull Drawable drawable) {
        super(horizontalPadding, verticalPadding);

        this.drawable = drawable;
    }

    @Override
    public void drawLine(@NonNull Canvas canvas, @NonNull Layout layout,
                         int firstLine, int lastLine, int left, int right) {

        int top = lineTopWithPadding(layout, firstLine);
        int bottom = lineBottomWithPadding(layout, firstLine);

        // min and max make the bounds valid whichever order left and right arrive in: left 120 and
        // right 30 give x from 30 to 120.
        drawable.setBounds(Math.min(left, right), top, Math.max(left, right), bottom);
        drawable.draw(canvas);
    }
}
