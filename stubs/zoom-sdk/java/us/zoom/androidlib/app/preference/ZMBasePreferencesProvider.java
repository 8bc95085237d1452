// Stand-in for the conference SDK's preference provider (us.zoom.androidlib, not available here): a
// plain content provider over the app's SharedPreferences, so processes can share preferences.
// Paths: /<type>/<file>/<key>/<value> (type string, integer, long, float or boolean; insert writes
// the ContentValues entry for key, query reads key with value as the default) and
// /delete/<file>/<key>. On start it records its authority under "authorities_key" in the
// "authorities_spname" file, where callers read it to build their URIs.
package us.zoom.androidlib.app.preference;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;

public class ZMBasePreferencesProvider extends ContentProvider {
    /** Set to 1 once a provider has started in this process. */
    public static int m;

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        context.getSharedPreferences("authorities_spname", Context.MODE_PRIVATE).edit()
                .putString("authorities_key", info.authority).commit();
        m = 1;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private SharedPreferences prefs(String file) {
        return getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> p = uri.getPathSegments();
        if (p.size() < 3) {
            return null;
        }
        SharedPreferences sp = prefs(p.get(1));
        String key = p.get(2);
        String def = p.size() > 3 ? p.get(3) : null;
        Object value;
        switch (p.get(0)) {
            case "string": value = sp.getString(key, def); break;
            case "integer": value = sp.getInt(key, def == null ? 0 : Integer.parseInt(def)); break;
            case "long": value = sp.getLong(key, def == null ? 0 : Long.parseLong(def)); break;
            case "float": value = sp.getFloat(key, def == null ? 0 : Float.parseFloat(def)); break;
            case "boolean": value = sp.getBoolean(key, Boolean.parseBoolean(def)); break;
            default: return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        cursor.addRow(new Object[]{value});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<String> p = uri.getPathSegments();
        if (p.size() < 3 || values == null) {
            return null;
        }
        String key = p.get(2);
        SharedPreferences.Editor editor = prefs(p.get(1)).edit();
        switch (p.get(0)) {
            case "string": editor.putString(key, values.getAsString(key)); break;
            case "integer": editor.putInt(key, values.getAsInteger(key)); break;
            case "long": editor.putLong(key, values.getAsLong(key)); break;
            case "float": editor.putFloat(key, values.getAsFloat(key)); break;
            case "boolean": editor.putBoolean(key, values.getAsBoolean(key)); break;
            default: return null;
        }
        editor.commit();
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> p = uri.getPathSegments();
        if (p.size() < 3 || !"delete".equals(p.get(0))) {
            return 0;
        }
        prefs(p.get(1)).edit().remove(p.get(2)).commit();
        return 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return insert(uri, values) == null ? 0 : 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
