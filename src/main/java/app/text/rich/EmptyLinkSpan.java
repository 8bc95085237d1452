/*
 * A clickable span whose click does nothing; it only paints its text in zm_white without
 * underline, looking the color up through the global context.
 */
package app.text.rich;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.conf.events.AppContextHolder;

import com.teldenix.thinkspace.R;

public final class EmptyLinkSpan extends ClickableSpan {

    @Override
    public void onClick(@NonNull View widget) {}

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ContextCompat.getColor(AppContextHolder.getGlobalContext(), R.color.zm_white));
        ds.setUnderlineText(false);
    }
}
