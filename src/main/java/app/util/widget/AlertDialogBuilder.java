package app.util.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/**
 * The settings of an AlertDialog2, filled in field by field or through the setters.
 */
public class AlertDialogBuilder {
    /** contentType values: the content is the message, a list (adapter), or customView. */
    public static final int CONTENT_MESSAGE = 1;
    public static final int CONTENT_LIST = 2;
    public static final int CONTENT_CUSTOM = 5;

    public final Context context;
    /** The dialog theme; 0 takes the context's dialog theme. */
    public int theme;
    public CharSequence title;
    public View customTitleView;
    /** Title size in sp; 0 keeps the default. */
    public float titleTextSize;
    public CharSequence message;
    public int contentType = CONTENT_MESSAGE;
    public View customView;
    /** Whether the custom view gets the dialog's padding. */
    public boolean customViewPadding = true;
    /** Whether the custom view fills the dialog alone, without title and buttons. */
    public boolean customViewOnly;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener itemClickListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    /** Whether a button or list tap closes the dialog after its listener ran. */
    public boolean autoDismiss = true;
    public boolean cancelable = true;
    public DialogInterface.OnDismissListener onDismissListener;
    /** The dialog made from these settings, once made. */
    public AlertDialog2 dialog;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /** A title id of 0 means no title. */
    public AlertDialogBuilder setTitle(int titleId) {
        return setTitle(titleId == 0 ? null : context.getString(titleId));
    }

    public AlertDialogBuilder setCustomTitle(View view) {
        this.customTitleView = view;
        return this;
    }

    /** Shows the adapter's rows as the dialog's content; a tap on one goes to the listener. */
    public AlertDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        this.contentType = CONTENT_LIST;
        this.adapter = adapter;
        this.itemClickListener = listener;
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setMessage(int messageId) {
        return setMessage(context.getString(messageId));
    }

    public AlertDialogBuilder setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /** Makes the dialog, cancelable and with the dismiss listener as set here. */
    public AlertDialog2 create() {
        AlertDialog2 alertDialog = new AlertDialog2(this, theme);
        dialog = alertDialog;
        alertDialog.setCancelable(cancelable);
        if (onDismissListener != null) {
            alertDialog.setOnDismissListener(onDismissListener);
        }
        return alertDialog;
    }
}
