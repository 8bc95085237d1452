/*
 * Writes SharedPreferences values either straight to a local preferences file or through a content
 * provider, and builds the content URIs used for that. buildUri reads the provider authority from
 * preferences, then picks a path by an integer operation code; saveInt uses the integer form of
 * that URI when isMulti is set and otherwise commits an editor itself. Both the authority read and
 * the direct write lock CommonUtil.class, sharing that lock with any other code synchronizing on
 * it.
 */
package app.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.helpers.AppHelpers;
import app.util.CommonUtil;
import us.zoom.androidlib.app.preference.ZMBasePreferencesProvider;

public class PreferenceUris {

    public static final String CONTENT = "content://";
    public static final String SLASH = "/";
    public static final String PUTS = "puts";

    /**
     * Returns a content URI for one operation code: 100, 101, 102, 104 and 105 give a typed path
     * ending in spName, key and the value, 106 gives a delete path ending in key, and 107 gives
     * the fixed puts path; any other code, 103 included, falls to default and returns null.
     */
    public static Uri buildUri(Context context, int methodType, String spName, String key, Object obj) {
        // value is not used
        int providerState = ZMBasePreferencesProvider.m;
        String authority = "";
        // The class lock serializes this read with the direct write in saveInt and with any other
        // block locking CommonUtil.class.
        synchronized (CommonUtil.class) {
            authority = CommonUtil.getPrefString(context, "authorities_spname", "authorities_key", null);
        }
        Uri uri = null;
        StringBuilder builder;
        switch (methodType) {
            case 100:
                builder = AppHelpers.newBuilderWithThreeStrings(CONTENT, authority, SLASH);
                AppHelpers.appendFourStringsVoid(builder, "string/", spName, SLASH, key);
                builder.append(SLASH);
                // append(Object) writes String.valueOf(obj), so an int 5 becomes the text 5 and a
                // null value becomes the text null.
                builder.append(obj);
                uri = Uri.parse(builder.toString());
                break;
            case 101:
                builder = AppHelpers.newBuilderWithThreeStrings(CONTENT, authority, SLASH);
                AppHelpers.appendFourStringsVoid(builder, "integer/", spName, SLASH, key);
                builder.append(SLASH);
                builder.append(obj);
                uri = Uri.parse(builder.toString());
                break;
            case 102:
                builder = AppHelpers.newBuilderWithThreeStrings(CONTENT, authority, SLASH);
                AppHelpers.appendFourStringsVoid(builder, "long/", spName, SLASH, key);
                builder.append(SLASH);
                builder.append(obj);
                uri = Uri.parse(builder.toString());
                break;
            case 104:
                builder = AppHelpers.newBuilderWithThreeStrings(CONTENT, authority, SLASH);
                AppHelpers.appendFourStringsVoid(builder, "float/", spName, SLASH, key);
                builder.append(SLASH);
                builder.append(obj);
                uri = Uri.parse(builder.toString());
                break;
            case 105:
                builder = AppHelpers.newBuilderWithThreeStrings(CONTENT, authority, SLASH);
                AppHelpers.appendFourStringsVoid(builder, "boolean/", spName, SLASH, key);
                builder.append(SLASH);
                builder.append(obj);
                uri = Uri.parse(builder.toString());
                break;
            case 106:
                builder = AppHelpers.newBuilderWithFourStrings(CONTENT, authority, SLASH, "delete/", spName);
                builder.append(SLASH);
                builder.append(key);
                uri = Uri.parse(builder.toString());
                break;
            case 107:
                builder = new StringBuilder();
                builder.append(CONTENT);
                builder.append(authority);
                builder.append(SLASH);
                builder.append(PUTS);
                uri = Uri.parse(builder.toString());
                break;
            default:
                break;
        }
        return uri;
    }

    /**
     * Stores an int and reports success. With isMulti the write goes through the ContentResolver
     * to the integer URI and the result is true unless insert throws; otherwise the value is
     * committed synchronously to the private preferences file spName and the commit result is
     * returned.
     */
    public static boolean saveInt(Context context, String spName, String key, int obj, boolean isMulti) {
        if (isMulti) {
            Uri uri = PreferenceUris.buildUri(context, 101, spName, key, obj);
            ContentResolver resolver = context.getContentResolver();
            try {
                ContentValues values = new ContentValues();
                values.put(key, obj);
                // The insert result is ignored; only a thrown exception, which is printed, makes
                // the method return false.
                resolver.insert(uri, values);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        synchronized (CommonUtil.class) {
            // Mode 0 is Context.MODE_PRIVATE; the lock keeps this commit from interleaving with
            // the authority read in buildUri.
            SharedPreferences.Editor spEditor = context.getSharedPreferences(spName, 0).edit();
            spEditor.putInt(key, obj);
            return spEditor.commit();
        }
    }
}
