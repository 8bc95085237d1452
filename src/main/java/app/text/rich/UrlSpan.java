/*
 * A clickable span that passes its stored URL string unchanged to LinkRouter's openLink on click,
 * and paints its text in zm_template_link without underline, taking the color from the global
 * application context.
 */
package app.text.rich;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.conf.events.AppContextHolder;
import app.sip.call.manager.LinkRouter;

import com.teldenix.thinkspace.R;

public final class UrlSpan extends ClickableSpan {
    public final String for_inspection_url;

    public UrlSpan(String for_inspection_url) {
        this.for_inspection_url = for_inspection_url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        LinkRouter.getInstance().openLink(for_inspection_url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ContextCompat.getColor(AppContextHolder.getGlobalContext(), R.color.zm_template_link));
        ds.setUnderlineText(false);
    }
}
