// Stand-in for the conference SDK's contact row of its contact pickers (native-backed UI kit, not
// available here): the contact's name, and a check box when picking.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.ui.ContactListItem;

public class MMSelectContactsListItemView extends LinearLayout {
    private final CheckBox check;
    private final TextView name;

    public MMSelectContactsListItemView(Context context) {
        super(context);
        check = new CheckBox(context);
        addView(check);
        name = new TextView(context);
        addView(name);
    }

    public void setCheckVisible(boolean visible) {
        check.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Binds the contact. */
    public void d(ContactListItem item, boolean emailHidden, boolean domainOnly) {
        name.setText(item.screenName);
        check.setChecked(item.checked);
    }

    public void setCheckDisabled(boolean disabled) {
        check.setEnabled(!disabled);
    }

    public void setShowPresence(boolean show) {
    }
}
