/*
 * Keeps one device contact's emails in two separate lists. emailEntries holds name/address pairs
 * added through addEmail or addEmailIfAbsent. emailAddresses is filled once from the Android
 * contacts provider by loadAndCountEmails. getEmailAt reads emailAddresses, while getEmailNameAt
 * and getEntryCount read emailEntries, so an index into one list does not address the other.
 */
package app.meeting.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.conf.events.AppContextHolder;
import app.util.CommonUtil;
import app.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactEmails implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class EmailEntry implements Serializable {
        private static final long serialVersionUID = 1L;

        public String name;
        public String address;
    }

    public @Nullable String displayName = "";
    public String primaryEmail = "";
    public boolean dirty = false;
    public int contactId = 0;
    public @NonNull ArrayList<EmailEntry> emailEntries = new ArrayList<>();
    public @NonNull ArrayList<String> emailAddresses = new ArrayList<>();
    /**
     * Set once the provider has been queried; after that, loadAndCountEmails returns the cached
     * count and never queries again.
     */
    public boolean loaded = false;
    public boolean enabled = true;
    public String lookupKey = "";

    /**
     * Adds an entry for the given number unless an entry with the same number already exists.
     * When the number is empty it is derived from the name and the country code.
     *
     * @return the name when it is empty, otherwise the number used for the entry.
     */
    public String addEmailIfAbsent(String name, String phoneNumber, String countryCode) {
        String value = name;

        if (StringUtil.isEmpty(name)) {
            return value;
        }
        if (StringUtil.isEmpty(phoneNumber)) {
            // An empty address is derived from the name by CommonUtil.normalizePhoneNumber;
            // addEmail passes a null country code into this step.
            phoneNumber = CommonUtil.normalizePhoneNumber(name, countryCode);
        }

        boolean isValid = false;

        if (phoneNumber != null) {
            // Duplicate check uses exact, case-sensitive equality on the address and skips null
            // entries; a null address bypasses the check, so every such call adds a new entry.
            for (EmailEntry entry : emailEntries) {
                if (entry != null) {
                    if (phoneNumber.equals(entry.address)) {
                        isValid = true;
                        break;
                    }
                }
            }
        }
        // When the address already exists, nothing is added and the existing value is returned, so
        // repeated calls are idempotent.
        if (isValid) {
            return phoneNumber;
        }

        EmailEntry entry = new EmailEntry();
        entry.name = name;
        entry.address = phoneNumber;
        emailEntries.add(entry);
        return phoneNumber;
    }

    public int loadAndCountEmails() {
        if (loaded) {
            return emailAddresses.size();
        }
        // A zero contactId returns 0 without setting loaded, so a later call made after contactId
        // is assigned still queries the provider.
        if(contactId == 0){
            return 0;
        }
        final ContentResolver contentResolver = AppContextHolder.getContext().getContentResolver();
        // ADDRESS is column 1 of this projection, which is why the loop reads getString(1).
        String[] projection = new String[] {ContactsContract.CommonDataKinds.Email._ID, ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.TYPE};
        String[] args = new String[]{String.valueOf(contactId)};
        String selection = ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?";

        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection, selection, args, null);
        if (cursor != null) {
            boolean hasElement = cursor.moveToFirst();
            for (; hasElement; hasElement = cursor.moveToNext()) {
                String email = cursor.getString(1);
                if (StringUtil.isEmpty(email)) {
                    continue;
                }
                String lowerEmail = email.toLowerCase(CommonUtil.getCurrentLocale());
                boolean existed = false;
                for (String e : emailAddresses) {
                    String temp = e.toLowerCase(CommonUtil.getCurrentLocale());
                    if (temp.equals(lowerEmail)) {
                        existed = true;
                        break;
                    }
                }
                if (!existed) {
                    emailAddresses.add(email);
                }
            }
            cursor.close();
        }
        // Set even when the query returns a null cursor, so a failed lookup is never retried.
        loaded = true;
        return emailAddresses.size();
    }

    public String addEmail(String name, String address) {
        return addEmailIfAbsent(name, address, null);
    }

    /**
     * Out-of-range indexes, including any index before loading, return null.
     */
    public @Nullable String getEmailAt(int idx) {
        if (idx >= 0 && idx < emailAddresses.size()) {
            return emailAddresses.get(idx);
        }
        return null;
    }

    @SuppressWarnings("unused")
    public @Nullable String getEmailNameAt(int idx) {
        if (idx >= 0 && idx < emailEntries.size()) {
            EmailEntry entry = emailEntries.get(idx);
            if (entry == null) {
                return null;
            }
            return entry.name;
        }
        return null;
    }

    @SuppressWarnings("unused")
    public int getEntryCount() {
        return emailEntries.size();
    }
}
