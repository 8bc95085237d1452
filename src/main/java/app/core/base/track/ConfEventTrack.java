package app.core.base.track;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.collection.SparseArrayCompat;

/**
 * One in-meeting tracking event handed to the SDK's monitor log: the event location, kind and
 * source, a target id, and its values keyed by field id, by value type.
 */
public class ConfEventTrack {
    public final int location;
    public final int eventType;
    public final int eventSource;
    public final long target;
    public final SparseBooleanArray booleans;
    public final SparseIntArray ints;
    public final SparseArrayCompat<?> longs;
    public final SparseArray<?> strings;
    public final SparseArray<?> objects;
    public final String extra;

    public ConfEventTrack(int location, int eventType, int eventSource, long target, SparseBooleanArray booleans,
                          SparseIntArray ints, SparseArrayCompat<?> longs, SparseArray<?> strings, SparseArray<?> objects,
                          String extra) {
        this.location = location;
        this.eventType = eventType;
        this.eventSource = eventSource;
        this.target = target;
        this.booleans = booleans;
        this.ints = ints;
        this.longs = longs;
        this.strings = strings;
        this.objects = objects;
        this.extra = extra;
    }
}
