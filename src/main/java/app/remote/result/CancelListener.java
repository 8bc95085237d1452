package app.remote.result;

/**
 * The handle a RemoteResultProvider returns for a result it fetches.
 */
public interface CancelListener {
}
