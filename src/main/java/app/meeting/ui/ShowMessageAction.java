/*
 * Event action that shows a CallRoomView.c_2 dialog with the message under the "message" argument
 * key, tagged with the dialog's class name. The UI element must be a ZMActivity, because it is
 * cast to one to reach the support fragment manager.
 */
package app.meeting.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zipow.videobox.view.CallRoomView;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public final class ShowMessageAction extends EventAction {
    public final String message;

    public ShowMessageAction(String str) {
        this.message = str;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        CallRoomView.c_2 dialog = new CallRoomView.c_2();
        Bundle bundle = new Bundle();
        bundle.putString("message", this.message);
        dialog.setArguments(bundle);
        dialog.show(((ZMActivity) iUIElement).getSupportFragmentManager(), CallRoomView.c_2.class.getName());
    }
}
