/*
 * Checks rich-text spans in two ways: how each character style changes a TextPaint, with link
 * spans opening an intent on click, and how line-background spans set their drawables' bounds over
 * a multi-line StaticLayout. painted() starts from a black, underlined paint, so each assertion
 * shows only what a span changes. The drawing test sets the drawables' bounds through drawLine and
 * reads them back afterwards; nothing is drawn for real.
 */
package com.teldenix.thinkspace.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldenix.thinkspace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.text.rich.BlockDrawableSpan;
import app.text.rich.EmailSpan;
import app.text.rich.EmptyLinkSpan;
import app.text.rich.LineEdgeDrawableSpan;
import app.text.rich.PlainCharacterStyle;
import app.text.rich.UrlSpan;

@RunWith(RobolectricTestRunner.class)
public class RichTextSpansTest {
    /**
     * Offsets used below: the web address spans chars 4 to 23, the mailto address 36 to 59 and
     * "today" 60 to 65, the full length.
     */
    private static final String SAMPLE = "See https://example.com or write to mailto:team@example.com today";

    private static TextPaint painted(Object span) {
        TextPaint paint = new TextPaint();
        paint.setColor(Color.BLACK);
        paint.setUnderlineText(true);
        ((android.text.style.CharacterStyle) span).updateDrawState(paint);
        return paint;
    }

    @Test
    public void linkSpansOnASampleTextLookAndOpenAsLinks() {
        Application app = RuntimeEnvironment.getApplication();
        SpannableString text = new SpannableString(SAMPLE);
        UrlSpan url = new UrlSpan("https://example.com");
        EmailSpan mail = new EmailSpan("mailto:team@example.com");
        text.setSpan(url, 4, 23, 0);
        text.setSpan(mail, 36, 59, 0);
        text.setSpan(new EmptyLinkSpan(), 60, 65, 0);
        text.setSpan(new PlainCharacterStyle(), 0, 3, 0);
        // Of the four spans only PlainCharacterStyle is not clickable, so three are found.
        assertEquals(3, text.getSpans(0, text.length(), ClickableSpan.class).length);

        int link = ContextCompat.getColor(app, R.color.zm_template_link);
        assertEquals(link, painted(url).getColor());
        // The link colour is applied and the underline set in painted() is removed.
        assertFalse(painted(url).isUnderlineText());
        assertEquals(link, painted(mail).getColor());
        // EmptyLinkSpan paints white instead of the link colour, and PlainCharacterStyle leaves
        // the black untouched.
        assertEquals(ContextCompat.getColor(app, R.color.zm_white), painted(new EmptyLinkSpan()).getColor());
        assertEquals(Color.BLACK, painted(new PlainCharacterStyle()).getColor());

        TextView view = new TextView(app);
        view.setText(text);
        mail.onClick(view);
        // Each getNextStartedActivity call takes the oldest started intent, so the mail intent
        // must be read before the URL span is clicked.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:team@example.com", sent.getDataString());
        url.onClick(view);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com", opened.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backgroundSpansCoverTheirLinesWithPadding() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        Layout layout = StaticLayout.Builder.obtain(SAMPLE, 0, SAMPLE.length(), paint, 200).build();
        int last = layout.getLineCount() - 1;
        assertEquals(true, last >= 2);
        Canvas canvas = new Canvas();

        ColorDrawable block = new ColorDrawable(Color.YELLOW);
        new BlockDrawableSpan(4, 3, block).drawLine(canvas, layout, 0, last, 120, 30);
        assertEquals(new Rect(30, layout.getLineTop(0) - 3, 120, layout.getLineBottom(0) + 3), block.getBounds());

        ColorDrawable start = new ColorDrawable(Color.RED);
        ColorDrawable repeat = new ColorDrawable(Color.GREEN);
        ColorDrawable end = new ColorDrawable(Color.BLUE);
        new LineEdgeDrawableSpan(8, 2, start, repeat, end).drawLine(canvas, layout, 0, last, 10, 50);
        int firstEdge = (int) layout.getLineRight(0) + 8;
        assertEquals(new Rect(10, layout.getLineTop(0) - 2, firstEdge, layout.getLineBottom(0) + 2), start.getBounds());
        // The last bounds given to the repeat drawable belong to the line before the last one.
        assertEquals(layout.getLineTop(last - 1) - 2, repeat.getBounds().top);
        // The end drawable starts 8 left of the last line's left edge plus its paragraph left and
        // ends at x 50.
        int lastEdge = (int) layout.getLineLeft(last) + layout.getParagraphLeft(last) - 8;
        assertEquals(new Rect(lastEdge, layout.getLineTop(last) - 2, 50, layout.getLineBottom(last) + 2), end.getBounds());
    }
}
