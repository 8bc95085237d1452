/*
 * Holds the padding shared by line background spans and turns layout line edges into padded top
 * and bottom pixel positions for subclasses' drawLine.
 */
package app.text.rich;

import android.graphics.Canvas;
import android.text.Layout;

import androidx.annotation.NonNull;

/**
 * Base for drawing backgrounds behind lines of a text layout.
 */
public abstract class LineDrawableSpan {

    public int horizontalPadding;
    public int verticalPadding;

    public LineDrawableSpan(int horizontalPadding, int verticalPadding) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    public abstract void drawLine(@NonNull Canvas canvas, @NonNull Layout layout,
                                  int firstLine, int lastLine, int left, int right);

    /**
     * Padding widens the band in both directions: a line with top 50 and bottom 80 and vertical
     * padding 4 spans 46 to 84.
     */
    public int lineBottomWithPadding(@NonNull Layout layout, int line) {
        return layout.getLineBottom(line) + verticalPadding;
    }

    public int lineTopWithPadding(@NonNull Layout layout, int line) {
        return layout.getLineTop(line) - verticalPadding;
    }
}
