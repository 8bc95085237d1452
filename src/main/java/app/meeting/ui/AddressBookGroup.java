/*
 * A serializable, optionally named group of address-book entries, held in a map keyed by string.
 */
package app.meeting.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.view.IMAddrBookItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

public class AddressBookGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    @Nullable
    public String name;
    @NonNull
    public HashMap<String, IMAddrBookItem> items = new HashMap<String, IMAddrBookItem>();

    @NonNull
    public Set<String> getKeys() {
        // keySet is a live view of items, so removing a key from the returned set also removes
        // that entry from the map.
        return items.keySet();
    }
}
