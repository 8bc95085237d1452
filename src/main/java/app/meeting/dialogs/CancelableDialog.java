package app.meeting.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

/**
 * A waiting message with a Cancel button and a close button: each tells its callback, then the
 * dialog closes.
 */
public class CancelableDialog extends Dialog {
    /** Told when Cancel is tapped. */
    public interface Callback {
        void onCancel();
    }

    /** Told when the close button is tapped. */
    public interface CancelCallback {
        void onCancel();
    }

    public final CharSequence message;
    public Callback callback;
    public CancelCallback cancelCallback;

    public CancelableDialog(@NonNull Context context, CharSequence message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confdlg_cancelable);
        ((TextView) findViewById(R.id.txtMessage)).setText(message);
        findViewById(R.id.btnCancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new CloseClickListener(this));
    }
}
