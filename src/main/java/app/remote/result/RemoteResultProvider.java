/*
 * Declares one UI-thread fetch that returns a CancelListener and may throw RemoteException.
 */
package app.remote.result;

import android.os.RemoteException;

import androidx.annotation.UiThread;

public abstract class RemoteResultProvider {
    @UiThread
    public abstract CancelListener fetchResult() throws RemoteException;
}
