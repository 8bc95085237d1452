/*
 * An image-load listener that invalidates two text views once an image is ready, so both are
 * redrawn with the loaded image.
 */
package app.chat.ui;

import android.widget.TextView;

import app.text.rich.ImageLoader2;

import com.zipow.videobox.view.mm.MMMessageTemplateItemView;

public class TextViewInvalidator implements ImageLoader2.ImageLoadListener {
    public final TextView firstView;
    public final TextView secondView;

    public TextViewInvalidator(
        MMMessageTemplateItemView host, TextView firstView, TextView secondView
    ) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onImageReady() {
        firstView.invalidate();
        secondView.invalidate();
    }
}
