/*
 * Supplies the application-wide Context as a no-argument function, returning
 * MainApplication.appContext on every call.
 */
package com.teldenix.thinkspace.fragments.navigation.home

import android.content.Context

import com.teldenix.thinkspace.MainApplication

object AppContextFactory : () -> Context {
    override fun invoke(): Context {
        return MainApplication.appContext
    }
}
