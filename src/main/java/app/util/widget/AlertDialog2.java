/*
 * Builds an alert dialog's layout in code from the settings held by an AlertDialogBuilder. Builder
 * collects settings fluently, and its create hands them to the builder's create, which makes this
 * dialog. onCreate then stacks title, message, custom view, list and a button bar in a vertical
 * root. In full mode (customViewOnly with a custom view) only the custom view and any list appear,
 * with no padding, title, message or buttons. Button and list taps call the matching listener,
 * then dismiss when autoDismiss is set.
 */
package app.util.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * An alert dialog built from an AlertDialogBuilder: a title, then the message, a list or a custom
 * view, then the negative and positive buttons.
 */
public class AlertDialog2 extends AppCompatDialog {
    /** Makes an AlertDialog2 through its settings, params. */
    public static class Builder {
        /**
         * The dialog keeps this same settings object, so changes made to it before the dialog's
         * onCreate runs still show up in the layout.
         */
        public final AlertDialogBuilder params;

        public Builder(Context context) {
            params = new AlertDialogBuilder(context);
        }

        public Builder setTitle(int titleId) {
            params.setTitle(titleId);
            return this;
        }

        public Builder setMessage(int messageId) {
            params.setMessage(messageId);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // Resolves the text now from the builder's context; a button whose text stays null is
            // never created.
            params.positiveButtonText = params.context.getString(textId);
            params.positiveButtonListener = listener;
            return this;
        }

        public AlertDialog2 create() {
            return params.create();
        }
    }

    public final AlertDialogBuilder builder;
    private Button positiveButton;
    private Button negativeButton;

    public AlertDialog2(AlertDialogBuilder builder, int theme) {
        super(builder.context, theme);
        this.builder = builder;
        // The window title is turned off because the title is drawn inside the content; this must
        // happen before setContentView in onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 20 dp, e.g. 40 px at density 2.0; it pads the sides and top, with 8 dp at the bottom.
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        boolean full = builder.customViewOnly && builder.customView != null;
        if (!full) {
            root.setPadding(pad, pad, pad, dp(8));
            // A custom title view wins over the title text.
            if (builder.customTitleView != null) {
                root.addView(detach(builder.customTitleView));
            } else if (builder.title != null) {
                TextView title = new TextView(context);
                title.setText(builder.title);
                // A titleTextSize of 0 or less falls back to 18 sp.
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize > 0 ? builder.titleTextSize : 18);
                title.setPadding(0, 0, 0, dp(12));
                root.addView(title);
            }
            if (builder.message != null) {
                TextView message = new TextView(context);
                message.setText(builder.message);
                message.setPadding(0, 0, 0, dp(12));
                root.addView(message);
            }
        }
        if (builder.customView != null) {
            View custom = detach(builder.customView);
            // When the custom view should not get the dialog's padding, negative side margins
            // equal to the root padding let it span the full width. In full mode the root has no
            // padding, so no margins are needed.
            if (!builder.customViewPadding && !full) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(-pad, 0, -pad, 0);
                root.addView(custom, lp);
            } else {
                root.addView(custom);
            }
        }
        if (builder.adapter != null) {
            ListView list = new ListView(context);
            list.setAdapter(builder.adapter);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.itemClickListener != null) {
                    builder.itemClickListener.onClick(this, position);
                }
                if (builder.autoDismiss) {
                    dismiss();
                }
            });
            root.addView(list);
        }
        if (!full) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(android.view.Gravity.END);
            // Negative is added first, so with END gravity the positive button sits at the far
            // end.
            negativeButton = button(buttons, builder.negativeButtonText, builder.negativeButtonListener, DialogInterface.BUTTON_NEGATIVE);
            positiveButton = button(buttons, builder.positiveButtonText, builder.positiveButtonListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(buttons);
        }
        setContentView(root);
    }

    /** The positive (BUTTON_POSITIVE) or negative (BUTTON_NEGATIVE) button; null before the dialog shows. */
    public Button getButton(int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            return positiveButton;
        }
        return which == DialogInterface.BUTTON_NEGATIVE ? negativeButton : null;
    }

    public Button getDialogButton(int which) {
        return getButton(which);
    }

    /**
     * Returns null and adds nothing when text is null, so getButton also gives null for that
     * button, as it does before onCreate.
     */
    private Button button(LinearLayout bar, CharSequence text, DialogInterface.OnClickListener listener, int which) {
        if (text == null) {
            return null;
        }
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            if (builder.autoDismiss) {
                dismiss();
            }
        });
        bar.addView(button);
        return button;
    }

    /**
     * Removes the view from any earlier parent, since a view that still has a parent cannot be
     * added again, as when a second dialog is built from the same settings.
     */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
