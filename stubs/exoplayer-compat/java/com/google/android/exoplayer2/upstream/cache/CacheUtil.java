// Stand-in for ExoPlayer 2.11's CacheUtil, which the served ExoPlayer (2.14.2) no longer has: the
// call the app makes, handed on to the served CacheWriter.
package com.google.android.exoplayer2.upstream.cache;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheUtil {
    private CacheUtil() { }

    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }

    /** Reads the data of dataSpec from upstream into cache, unless it is cached already. */
    public static void cache(DataSpec dataSpec, Cache cache, DataSource upstream,
                             @Nullable ProgressListener progressListener, @Nullable AtomicBoolean isCanceled) throws IOException {
        if (isCanceled != null && isCanceled.get()) return;
        CacheDataSource source = upstream instanceof CacheDataSource ? (CacheDataSource) upstream : new CacheDataSource(cache, upstream);
        new CacheWriter(source, dataSpec, null, progressListener == null ? null : progressListener::onProgress).cache();
    }
}
