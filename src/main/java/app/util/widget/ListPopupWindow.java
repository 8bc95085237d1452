package app.util.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

/**
 * A list of actions in a popup that drops down from an anchor view. The list is the layout's root
 * ListView; a tap goes to itemClickListener. With dimBehind, the activity behind is dimmed while
 * the popup is open.
 */
public class ListPopupWindow {
    public final View anchorView;
    /** The activity's content root, dimmed by dimBackground. */
    public final ViewGroup rootView;
    @Nullable
    public final ListView listView;
    public final PopupWindow popupWindow;
    public boolean dimBehind;
    @Nullable
    public AdapterView.OnItemClickListener itemClickListener;

    public ListPopupWindow(Context context, Activity activity, int layoutId, ListAdapter adapter, View anchorView, int width, int height) {
        this.anchorView = anchorView;
        this.rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        View content = View.inflate(context, layoutId, null);
        listView = content instanceof ListView ? (ListView) content : null;
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
            });
        }
        popupWindow = new PopupWindow(content, width, height, true);
        popupWindow.setOutsideTouchable(true);
    }

    /** Lays a black veil of the given opacity over the view until the popup closes. */
    public void dimBackground(ViewGroup view, float amount) {
        ColorDrawable veil = new ColorDrawable(Color.BLACK);
        veil.setBounds(0, 0, view.getWidth(), view.getHeight());
        veil.setAlpha((int) (255 * amount));
        view.getOverlay().add(veil);
        popupWindow.setOnDismissListener(() -> view.getOverlay().remove(veil));
    }
}
