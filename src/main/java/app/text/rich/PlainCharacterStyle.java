/*
 * A CharacterStyle whose updateDrawState leaves the paint untouched, so marked text keeps its
 * look.
 */
package app.text.rich;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/** 仅占位，不做样式变化 */
public class PlainCharacterStyle extends CharacterStyle {

    @Override
    public void updateDrawState(TextPaint p) {
        // NO-OP
    }
}
