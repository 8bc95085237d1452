package app.util.common;

import java.text.CollationKey;
import java.text.Collator;
import java.text.Normalizer;
import java.util.Locale;

/**
 * Sort keys for names, so lists sort the way the locale orders them.
 */
public class SortKeyUtils {
    /**
     * A key that orders names as the locale's collator does, ignoring case and accents; "" for
     * no name.
     */
    public static String getSortKey(String name, Locale locale) {
        if (name == null) {
            return "";
        }
        Collator collator = Collator.getInstance(locale == null ? Locale.getDefault() : locale);
        collator.setStrength(Collator.PRIMARY);
        CollationKey key = collator.getCollationKey(Normalizer.normalize(name.trim(), Normalizer.Form.NFC));
        StringBuilder builder = new StringBuilder();
        for (byte b : key.toByteArray()) {
            builder.append((char) ('\u0100' + (b & 0xff)));
        }
        return builder.toString();
    }

    public static String buildSortKey(String name, Locale locale) {
        return getSortKey(name, locale);
    }
}
