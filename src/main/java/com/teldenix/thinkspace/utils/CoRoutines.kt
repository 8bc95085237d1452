package com.teldenix.thinkspace.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Starts work in a new coroutine: main on the UI thread, io and async on the IO pool. Nothing
 * cancels it with a screen, so work that touches views checks for them first.
 */
object CoRoutines {

    fun main(work: suspend (() -> Unit)): Job =
        CoroutineScope(Dispatchers.Main).launch { work() }

    fun io(work: suspend (() -> Unit)): Job =
        CoroutineScope(Dispatchers.IO).launch { work() }

    fun <T> async(work: suspend (() -> T)): Deferred<T> =
        CoroutineScope(Dispatchers.IO).async { work() }
}
