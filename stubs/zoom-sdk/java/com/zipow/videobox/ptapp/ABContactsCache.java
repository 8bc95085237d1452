// Stand-in for the conference SDK's phone address-book cache (native-backed, not available here):
// only the members the project calls. It holds the contacts a test hands in; none by default.
package com.zipow.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class ABContactsCache {
    private static final ABContactsCache INSTANCE = new ABContactsCache();

    public static ABContactsCache getInstance() {
        return INSTANCE;
    }

    public interface IABContactsCacheListener {
        void onContactsCacheUpdated();
    }

    public static class Contact {
        private static final Contact INVALID = new Contact();

        public String displayName;
        public String number;

        /** The contact's numbers: its one number, or none. */
        public List<String> getPhoneNumberList() {
            List<String> numbers = new ArrayList<>();
            if (number != null) {
                numbers.add(number);
            }
            return numbers;
        }

        public static Contact invalidInstance() {
            return INVALID;
        }
    }

    public final List<Contact> contacts = new ArrayList<>();

    public Contact getFirstContactByPhoneNumber(String number) {
        for (Contact contact : contacts) {
            if (contact.number != null && contact.number.equals(number)) {
                return contact;
            }
        }
        return null;
    }

    public void addListener(IABContactsCacheListener listener) {
    }

    public void removeListener(IABContactsCacheListener listener) {
    }
}
