/*
 * Backs a quick-search list that shows either the loaded ContactEmails or, while showAddrBook is
 * false, one placeholder row built from enableItem with a button wired to SetNumberClickListener.
 * getCount, getItem and getItemViewType all branch on showAddrBook, so the flag and contacts must
 * agree before the list asks for rows. filterItems narrows contacts in place by display name.
 * ContactComparator is a separate ordering that callers can apply to that list.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.InviteLocalContactsListView;
import com.zipow.videobox.view.LocalContactItemView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.helpers.AppHelpers;
import app.util.CommonUtil;
import app.util.StringUtil;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.widget.QuickSearchListView;

public class InviteContactsAdapter extends QuickSearchListView.e_2 {
    public final static String TAG = InviteContactsAdapter.class.getSimpleName();

    @NonNull
    public List<ContactEmails> contacts = new ArrayList<>();
    @NonNull
    public String enableItem = "enableAddrBook";
    public boolean showAddrBook = false;
    @Nullable
    public Context context;
    public InviteLocalContactsListView listView;

    public InviteContactsAdapter(@Nullable Context context, InviteLocalContactsListView listView) {
        this.context = context;
        this.listView = listView;
    }

    @Override
    public String b(Object object) {
        String s = "*";
        if (object instanceof ContactEmails) {
            s = ((ContactEmails)object).primaryEmail;
            if (s == null) s = "";
        }
        return s;
    }
    public static class ContactComparator implements Comparator {
        public Collator collator;
        public ContactComparator(Locale locale) {
            collator = Collator.getInstance(locale);
            // PRIMARY strength ignores case and accents, so "Ann@x" and "ann@x" compare as equal.
            collator.setStrength(Collator.PRIMARY);
        }

        @Override
        public int compare(@NonNull Object o1, @NonNull Object o2) {
            ContactEmails p1 = (ContactEmails)o1;
            ContactEmails p2 = (ContactEmails)o2;
            if (p1 == p2)
                return 0;
            // Entries with dirty set sort after every clean entry, whatever their emails. Only two
            // entries with the same dirty state reach the email comparison.
            if (p1.dirty && !p2.dirty) {
                return 1;
            } else if (!p1.dirty && p2.dirty) {
                return -1;
            }

            String s1 = p1.primaryEmail == null ? "" : p1.primaryEmail;
            String s2 = p2.primaryEmail == null ? "" : p2.primaryEmail;
            return collator.compare(s1, s2);
        }
    }
    public void filterItems(@NonNull String search) {
        // Walks from the end so that removing index i does not shift the entries still waiting to
        // be checked.
        for (int i = contacts.size() - 1; i >= 0; i--) {
            ContactEmails contacts = this.contacts.get(i);

            String title = contacts.displayName;
            // Entries with no display name are always dropped. Only the name is lowercased, so
            // search must already be lowercase in the current locale to match.
            if (StringUtil.isEmptyOrNull(title)
                    || !(title.toLowerCase(CommonUtil.getCurrentLocale())
                    .contains(search))) {
                this.contacts.remove(i);
            }
        }
    }

    @Override
    public int getCount() {
        // With showAddrBook false the list shows only the enable row, however many contacts are
        // held.
        if (showAddrBook) {
            return contacts.size();
        }
        else {
            return 1;
        }
    }

    @Override
    @Nullable
    public Object getItem(int position) {
        // Out-of-range positions return null, and getView turns them into a blank view.
        if (position < 0 || position >= getCount()) {
            ZMLog.i(TAG, "getItem return null 2");
            return null;
        }
        if (!showAddrBook && position == 0){
            return enableItem;
        }
        return contacts.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is used for contact rows and type 1 for the enable row. The two types keep
        // separate recycle pools, so a contact view is never passed back as convertView for the
        // enable row, or the reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (!showAddrBook && position == 0) {
            return 1;
        }
        return 0;
    }

    @Nullable
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < 0 || position >= getCount()) {
            return new View(context);
        }
        Object item = getItem(position);
        if (item instanceof ContactEmails) {
            ContactEmails contacts = (ContactEmails)item;
            LocalContactItemView itemView;
            // Reuses a recycled row only when it is already a LocalContactItemView.
            if (convertView instanceof LocalContactItemView) {
                itemView = (LocalContactItemView) convertView;
            } else {
                itemView = new LocalContactItemView(context);
            }
            itemView.setParentListView(listView);
            itemView.b(contacts);
            return itemView;
        }
        else if (enableItem.equals(item)) {
            // Without a context the layout cannot be inflated, so null is returned here.
            if (context == null)
                return null;
            View view = convertView;
            // The tag set at inflation identifies the enable layout. Any other recycled view is
            // replaced rather than reused.
            if (view == null || !"enableAddrBook".equals(view.getTag())) {
                view = AppHelpers.inflateWithTag(
                        context, R.layout.zm_addrbook_item_enable_addrbook_matching, parent, false, "enableAddrBook");
            }
            Button btnEnable = view.findViewById(R.id.btnEnable);
            if (btnEnable != null) {
                btnEnable.setOnClickListener(new SetNumberClickListener(this));
            }
            return view;
        }
        return new View(context);
    }
}
