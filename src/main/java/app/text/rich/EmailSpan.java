/*
 * A clickable span that sends its stored URI string in an ACTION_SENDTO intent through
 * ActivityStartHelper.startActivityForeground, drawn in the zm_template_link color without
 * underline.
 */
package app.text.rich;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.conf.events.AppContextHolder;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.util.ActivityStartHelper;

public final class EmailSpan extends ClickableSpan {
    public final String for_inspection_uri;

    public EmailSpan(String for_inspection_uri) {
        this.for_inspection_uri = for_inspection_uri;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The string is parsed as is, so it must already carry its scheme for a sending app to
        // match it.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(for_inspection_uri));
        ActivityStartHelper.startActivityForeground(widget.getContext(), intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ContextCompat.getColor(AppContextHolder.getGlobalContext(), R.color.zm_template_link));
        ds.setUnderlineText(false);
    }
}
