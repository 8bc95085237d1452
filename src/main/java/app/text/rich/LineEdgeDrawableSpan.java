/*
 * Draws a span background line by line, following the first line's paragraph direction. The first
 * line gets an edge piece from left to the far end of that line, middle lines get the repeat
 * drawable across their width, and the last line gets an edge piece from the line's start to
 * right. Whether startDrawable or endDrawable fills an edge depends on which side of left or right
 * the computed line edge lands.
 */
package app.text.rich;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

import androidx.annotation.NonNull;

/**
 * Draws a background across lines: edge drawables on the first and last line,
 * the repeat drawable on the lines between.
 */
public class LineEdgeDrawableSpan extends LineDrawableSpan {

    public Drawable startDrawable;

    public Drawable repeatDrawable;

    public Drawable endDrawable;

    public LineEdgeDrawableSpan(int horizontalPadding, int verticalPadding,
                                 @NonNull Drawable startDrawable,
                                 @NonNull Drawable repeatDrawable,
                                @NonNull Drawable endDrawable) {
        super(horizontalPadding, verticalPadding);

        this.startDrawable = startDrawable;
        this.repeatDrawable = repeatDrawable;
        this.endDrawable = endDrawable;
    }

    @Override
    public void drawLine(@NonNull Canvas canvas, @NonNull Layout layout,
                         int firstLine, int lastLine, int left, int right) {
        int startLayoutDirection = layout.getParagraphDirection(firstLine);
        // For a left-to-right first line with line right 300 and padding 8, this gives 308; for
        // right-to-left with line left 20, it gives 12.
        int startBackgroundLeft =
                (startLayoutDirection == Layout.DIR_LEFT_TO_RIGHT ?
                        ((int) layout.getLineRight(firstLine)) + horizontalPadding
                        : ((int) layout.getLineLeft(firstLine)) - horizontalPadding);
        int startBackgroundTop = lineTopWithPadding(layout, firstLine);
        int startBackgroundBottom = lineBottomWithPadding(layout, firstLine);

        int firstLineLeft = (int) layout.getLineLeft(firstLine);
        int firstLineRight = (int) layout.getLineRight(firstLine);
        int firstParagraphLeft = layout.getParagraphLeft(firstLine);
        int firstParagraphRight = layout.getParagraphRight(firstLine);

        // With 308 and left 40, startDrawable fills 40 to 308; with 12 and left 200, endDrawable
        // fills 12 to 200.
        if (left > startBackgroundLeft) {
            endDrawable.setBounds(startBackgroundLeft, startBackgroundTop, left, startBackgroundBottom);
            endDrawable.draw(canvas);
        } else {
            startDrawable.setBounds(left, startBackgroundTop, startBackgroundLeft, startBackgroundBottom);
            startDrawable.draw(canvas);
        }

        // Covers only lines strictly between first and last; when firstLine equals lastLine the
        // loop is skipped and that one line gets both edge pieces.
        for (int i = firstLine + 1; i < lastLine; i++) {
            int lineBgTop = lineTopWithPadding(layout, i);
            int lineBgBottom = lineBottomWithPadding(layout, i);
            int lineLeft = (int) layout.getLineLeft(i);
            int lineRight = (int) layout.getLineRight(i);
            int paragraphLeft = layout.getParagraphLeft(i);
            int paragraphRight = layout.getParagraphRight(i);

            // The paragraph's left indent is added to the line's left before the padding is
            // subtracted.
            repeatDrawable.setBounds(lineLeft + paragraphLeft - horizontalPadding, lineBgTop,
                    lineRight + horizontalPadding, lineBgBottom);
            repeatDrawable.draw(canvas);
        }

        // the last line uses the direction of the first paragraph
        int endBackgroundRight = startLayoutDirection == Layout.DIR_RIGHT_TO_LEFT ?
                (int) layout.getLineRight(lastLine) + horizontalPadding
                : ((int) layout.getLineLeft(lastLine)) + layout.getParagraphLeft(lastLine)
                - horizontalPadding;
        int endBackgroundTop = lineTopWithPadding(layout, lastLine);
        int endBackgroundBottom = lineBottomWithPadding(layout, lastLine);

        // A left-to-right last line starting at 0 with no indent and padding 8 gives -8; with
        // right 120, endDrawable fills -8 to 120.
        if (endBackgroundRight > right) {
            startDrawable.setBounds(right, endBackgroundTop, endBackgroundRight, endBackgroundBottom);
            startDrawable.draw(canvas);
        } else {
            endDrawable.setBounds(endBackgroundRight, endBackgroundTop, right, endBackgroundBottom);
            endDrawable.draw(canvas);
        }

    }


}
