/*
 * Holds the bookmark list in memory and mirrors it to the single string preference named
 * bookmarks. Saving Java-serializes the whole ArrayList, Base64-encodes it and writes it, and
 * loading reverses this through SafeObjectInputStream. The constructor loads immediately, so each
 * instance starts as a snapshot of the stored list and does not see other instances' later saves
 * until loadBookmarks runs again.
 */
package app.bookmark;

import android.util.Base64;

import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.util.safe.SafeObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import us.zoom.androidlib.util.ZMLog;

public class BookmarkStore
{
    public static final String LOG_TAG = "f";
    public ArrayList<Bookmark> bookmarks;

    public BookmarkStore()
    {
        bookmarks = new ArrayList<>();
        bookmarks.ensureCapacity(32);
        loadBookmarks();
    }

    /**
     * Returns false when nothing is stored or decoding fails, leaving the list as it was; a stored
     * empty list also leaves it unchanged but returns true.
     */
    public final boolean loadBookmarks()
    {
        String readStringValue = PreferenceUtil.readStringValue("bookmarks", null);
        if (readStringValue == null || readStringValue.length() == 0)
        {
            return false;
        }
        byte[] decode;
        try
        {
            // Flag 8 must match the flag saveBookmarks encodes with.
            decode = Base64.decode(readStringValue, 8);
        }
        catch (Exception e)
        {
            ZMLog.j(LOG_TAG, e, "loadCapabilitiesFromConfig: base64 decode failed");
            return false;
        }
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decode))
        {
            try (ObjectInputStream objectInputStream =  new SafeObjectInputStream(byteArrayInputStream))
            {
                // A stored object that is not an ArrayList, or a null, ends in the catch below as
                // a failed load.
                ArrayList<Bookmark> arrayList = (ArrayList<Bookmark>) objectInputStream.readObject();
                if (!arrayList.isEmpty())
                {
                    bookmarks.clear();
                    bookmarks.addAll(arrayList);
                }
            }
        }
        catch (Exception e2)
        {
            ZMLog.j(LOG_TAG, e2, "loadCapabilitiesFromConfig: read object failed");
            return false;
        }
        return true;
    }

    public final void saveBookmarks()
    {
        // An empty list clears the preference instead of storing an empty serialized list, so the
        // next load returns false.
        if (bookmarks.isEmpty())
        {
            PreferenceUtil.saveStringValue("bookmarks", null);
            return;
        }

        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream())
        {
            try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream))
            {
                objectOutputStream.writeObject(bookmarks);
                PreferenceUtil.saveStringValue("bookmarks", Base64.encodeToString(byteArrayOutputStream.toByteArray(), 8));
            }
        }
        catch (IOException e)
        {
            ZMLog.j(LOG_TAG, e, "saveBookmarksToConfig: failed");
        }
    }
}
