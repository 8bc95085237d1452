package app.meeting.dialogs;

import android.os.Bundle;

/** Receives an activity result: the request code, the result code and its data. */
public interface ResultCallback {
    void onResult(int requestCode, int resultCode, Bundle data);
}
