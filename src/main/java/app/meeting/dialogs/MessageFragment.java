/*
 * Builds a dialog from two HTML strings in the arguments: each becomes a TextView with clickable
 * links, the title as the custom title and the message as the custom body, each with its own link
 * listener, followed by an OK button.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMHtmlUtil;

/**
 * A message dialog whose title and text (arguments title, message; HTML) may hold links, each
 * opening its web page.
 */
public class MessageFragment extends ZMDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment without arguments gets an empty bundle, so both getString calls return null
        // instead of failing on a null bundle.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        TextView title = new TextView(requireActivity());
        title.setText(ZMHtmlUtil.a(requireActivity(), args.getString("title"), new WebPageLinkListener2(this)));
        // Link spans only react to taps when the view uses LinkMovementMethod; without it the
        // links would show but do nothing.
        title.setMovementMethod(LinkMovementMethod.getInstance());
        TextView message = new TextView(requireActivity());
        message.setText(ZMHtmlUtil.a(requireActivity(), args.getString("message"), new WebPageLinkListener(this)));
        // The message needs its own LinkMovementMethod for the same reason as the title.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setCustomTitle(title);
        builder.contentType = AlertDialogBuilder.CONTENT_CUSTOM;
        builder.customView = message;
        builder.positiveButtonText = getString(R.string.zm_btn_ok);
        return builder.create();
    }
}
