// Stand-in for the conference SDK's caption style (us.zoom.androidlib, not available here): holds
// the caption colours, edge type and typeface, with only the members the project calls.
package us.zoom.androidlib.util;

import android.graphics.Color;
import android.graphics.Typeface;

public class CaptionStyleCompat {
    /** The default style: white text on black, no window, no edge. */
    public static final CaptionStyleCompat g =
            new CaptionStyleCompat(Color.WHITE, Color.BLACK, Color.TRANSPARENT, 0, Color.WHITE, null);

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public CaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType,
                              int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
