package app.chat.thread;

import android.content.Context;

import app.util.widget.ActionItemList;
import app.util.widget.ListItem;

/**
 * The vendor menu of the SSO dialog: one row per domain postfix, the row's action being the vendor.
 */
public class SsoVendorItemList extends ActionItemList<ListItem> {
    public final SsoLoginDialog dialog;

    public SsoVendorItemList(SsoLoginDialog dialog, Context context, boolean showSelection) {
        super(context, showSelection);
        this.dialog = dialog;
    }
}
