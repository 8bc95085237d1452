package app.meeting.dialogs;

import android.os.Bundle;

/** The activity hosting CreateAccountDialog: told which action the user took (action, result, data). */
public interface CreateAccountListener {
    void onDialogAction(int action, int result, Bundle data);
}
