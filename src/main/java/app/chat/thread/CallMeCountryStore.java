package app.chat.thread;

import com.google.gson.Gson;
import com.zipow.videobox.util.PreferenceUtil;

/** The country chosen for call-me numbers, kept in the preferences as JSON. */
public class CallMeCountryStore {
    public static class CountryItem {
        public String countryCode;

        /** The item saved under the preference key, or null when none is saved or it can't be read. */
        public static CountryItem fromPreference(String key) {
            String json = PreferenceUtil.readStringValue(key, null);
            if (json == null || json.isEmpty()) {
                return null;
            }
            try {
                return new Gson().fromJson(json, CountryItem.class);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
