/*
 * Reads and writes SharedPreferences values through a content provider registered under one
 * authority, with URIs built by PreferenceUris from a type code, a preferences file name, a key
 * and a default. A query returns the stored value, or the default carried in the URI, in the first
 * column of the first row. The provider is started before each test so the resolver can reach it,
 * and writes made by one step are visible to the following reads in the same test.
 */
package com.teldenix.thinkspace.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.provider.PreferenceUris;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUrisTest {

    @Before
    public void startRegisteredProvider() {
        // Android starts the manifest's providers with the app; Robolectric on first use.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.teldenix.thinkspace.preferences").close();
    }

    /**
     * Fails the test if the query returns no row; try-with-resources closes the cursor on every
     * path.
     */
    private static String read(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    @Test
    public void valuesAreWrittenAndReadThroughTheRegisteredProvider() {
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        // Type code 101 puts "integer" in the path, followed by the file name, the key and the
        // default 3 as the last segment.
        Uri intUri = PreferenceUris.buildUri(context, 101, "meeting", "volume", 3);
        assertEquals("content://com.teldenix.thinkspace.preferences/integer/meeting/volume/3", intUri.toString());
        // Nothing is stored yet, so the query answers with the default from the URI.
        assertEquals("3", read(resolver, intUri));

        // With true the write goes through the provider, so it lands in the "meeting" file and the
        // same URI now reads 7.
        assertTrue(PreferenceUris.saveInt(context, "meeting", "volume", 7, true));
        assertEquals(7, context.getSharedPreferences("meeting", Context.MODE_PRIVATE).getInt("volume", 0));
        assertEquals("7", read(resolver, intUri));

        ContentValues values = new ContentValues();
        values.put("name", "Asha");
        // Code 100 with a null default serves as the insert target; the stored string is then read
        // back with an empty default.
        resolver.insert(PreferenceUris.buildUri(context, 100, "meeting", "name", null), values);
        assertEquals("Asha", read(resolver, PreferenceUris.buildUri(context, 100, "meeting", "name", "")));

        // Code 106 deletes the key, so the integer URI falls back to its default 3 again.
        resolver.delete(PreferenceUris.buildUri(context, 106, "meeting", "volume", null), null, null);
        assertEquals("3", read(resolver, intUri));
    }

    @Test
    public void directWritesSkipTheProviderAndUnknownTypesHaveNoUri() {
        Context context = RuntimeEnvironment.getApplication();
        // With false the value is written straight to SharedPreferences.
        assertTrue(PreferenceUris.saveInt(context, "local", "count", 2, false));
        assertEquals(2, context.getSharedPreferences("local", Context.MODE_PRIVATE).getInt("count", 0));
        // Code 103 yields no URI at all, while code 107 yields a bare "puts" path without file,
        // key or default.
        assertNull(PreferenceUris.buildUri(context, 103, "local", "count", 2));
        assertEquals("content://com.teldenix.thinkspace.preferences/puts",
                PreferenceUris.buildUri(context, 107, "local", "count", 2).toString());
    }
}
