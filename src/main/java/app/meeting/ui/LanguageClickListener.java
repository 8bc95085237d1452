/*
 * Click handler that opens the language selector through ConfReturnHelper. It uses the context of
 * the interpretation language view, which must be a ZMActivity or the cast throws.
 */
package app.meeting.ui;

import android.view.View;

import com.zipow.videobox.view.ConfInterpretationLanguage;

import us.zoom.androidlib.app.ZMActivity;

public class LanguageClickListener implements View.OnClickListener {
    public final ConfInterpretationLanguage language;

    public LanguageClickListener(ConfInterpretationLanguage language) {
        this.language = language;
    }

    @Override
    public void onClick(View v) {
        ZMActivity activity = (ZMActivity) language.getContext();

        ConfReturnHelper.showLanguageSelector(activity);
    }
}
