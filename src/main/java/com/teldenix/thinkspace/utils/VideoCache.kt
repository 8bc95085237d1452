/*
 * Lazily builds one SimpleCache for downloaded video and returns that same instance on every later
 * call. Its folder sits under the external files directory, or under filesDir when
 * getExternalFilesDir returns null. NoOpCacheEvictor means nothing is removed to free space. The
 * database provider and directory are also created on first use and then kept.
 */
package com.teldenix.thinkspace.utils

import android.content.Context

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import java.io.File

object VideoCache {
    private var downloadDirectory: File? = null
    private var sDownloadCache: SimpleCache? = null
    private var databaseProvider: DatabaseProvider? = null

    private fun getDatabaseProvider(context: Context): DatabaseProvider = databaseProvider
        ?: ExoDatabaseProvider(context).also { databaseProvider = it }

    private fun getDownloadDirectory(context: Context): File = downloadDirectory
        ?: (context.getExternalFilesDir(null) ?: context.filesDir).also {
            downloadDirectory = it
        }

    fun getInstance(context: Context): SimpleCache = sDownloadCache ?: run {
        val downloadContentDirectory =
            File(getDownloadDirectory(context), "/Score Exams/Downloads")
        SimpleCache(
            downloadContentDirectory,
            NoOpCacheEvictor(),
            getDatabaseProvider(context)
        )
            .also { sDownloadCache = it }
    }
}
