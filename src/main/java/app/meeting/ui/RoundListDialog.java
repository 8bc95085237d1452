/*
 * Rounded dialog that shows a list, a title, an optional subtitle and a close button, and reports
 * item selection, close and cancel to a Listener. Callers fill the public fields (title,
 * subtitleText, closeText, adapter, listener, dismissOnItemClick) before the dialog is first
 * shown, because onCreate reads them once to set up the views. After the layout is built, onCreate
 * sets the window width to 90% of the screen and hooks a WindowHeightAdjuster to the decor view's
 * global layouts.
 */
package app.meeting.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtil;

import com.teldenix.thinkspace.R;

public class RoundListDialog extends Dialog {
    public ListView listView;
    public TextView titleView;

    /**
     * The 500 default is replaced in the constructor by 67% of the screen height.
     */
    public int dialogHeight = 500;

    public TextView subtitleView;

    public String closeText;

    @Nullable
    public CharSequence title;


    public SelectableListAdapter adapter;

    public Listener listener;

    /**
     * When true, an item click notifies the listener first and then dismisses the dialog.
     */
    public boolean dismissOnItemClick = true;

    public TextView closeButton;

    public CharSequence subtitleText;
    public View contentView;

    public RoundListDialog(@NonNull Context context) {
        super(context, R.style.ZMDialog_Material_RoundRect_BigCorners);
        // For example, a 2000 px tall screen gives 1340.
        dialogHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.67);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        super.setTitle(title);
        // Kept in a field so that onCreate can put it into titleView.
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because Android throws once content has
        // been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zm_big_round_list_dialog);

        contentView = findViewById(com.razorpay.R.id.content);

        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        closeButton = findViewById(R.id.btn_close);

        // A null closeText keeps the button text from the layout.
        if (closeText != null) {
            closeButton.setText(closeText);
            closeButton.setContentDescription(closeText);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClose fires before dismiss, so the listener runs while the dialog is still
                // showing.
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
            }
        });

        listView = findViewById(R.id.listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listener != null) {
                    listener.onItemSelected(i);
                }
                if (dismissOnItemClick) {
                    dismiss();
                }
            }
        });

        // Back press or an outside touch reports onCancel. The close button and item clicks call
        // dismiss(), which does not trigger this listener.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        titleView.setText(title);
        if (subtitleText == null) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(subtitleText);
            // TalkBack reads the subtitle character by character
            String[] titleCharacters = subtitleText.toString().split("");
            String titleSpaceTalkBack = StringUtil.join(titleCharacters, ",");
            subtitleView.setContentDescription(titleSpaceTalkBack);
            subtitleView.setVisibility(View.VISIBLE);
        }
        // With no adapter, the list stays empty.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }

        Window dialogWindow = getWindow();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // On a 1080 px wide screen, this gives 972 px.
        p.width = (int) (d.widthPixels  * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p); // 设置生效

        final Window window = getWindow();
        if (window !=null) {
            View view = getWindow().getDecorView();
            // The adjuster gets this dialog, the decor view and the window, and runs on every
            // global layout pass.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new WindowHeightAdjuster(this, view, window));
        }
    }

    /**
     * Callbacks for the three ways the dialog ends. The position is the clicked row's index in the
     * adapter.
     */
    public interface Listener {
        void onItemSelected(int position);

        void onClose();

        void onCancel();
    }
}
