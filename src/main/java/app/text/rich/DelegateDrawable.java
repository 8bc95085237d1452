/*
 * Forwards draw to a replaceable delegate, so a placeholder can be swapped for a loaded image in
 * place; a null delegate draws nothing.
 */
package app.text.rich;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DelegateDrawable extends BitmapDrawable {

    public Drawable delegate;

    public DelegateDrawable(Drawable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void draw(Canvas canvas) {
        if(delegate != null)
            delegate.draw(canvas);
    }
}
