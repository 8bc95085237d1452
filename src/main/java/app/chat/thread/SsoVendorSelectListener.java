package app.chat.thread;

import android.view.View;
import android.widget.AdapterView;

import app.util.widget.ListItem;
import app.util.widget.ListPopupWindow;

/**
 * A tap in the SSO dialog's vendor menu: the dialog takes the row's vendor, and the menu closes.
 */
public class SsoVendorSelectListener implements AdapterView.OnItemClickListener {
    public final SsoLoginDialog dialog;
    public final ListPopupWindow popup;

    public SsoVendorSelectListener(SsoLoginDialog dialog, ListPopupWindow popup) {
        this.dialog = dialog;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItem item = (ListItem) parent.getItemAtPosition(position);
        if (item != null) {
            dialog.onVendorChanged(item.getAction());
        }
        popup.popupWindow.dismiss();
    }
}
