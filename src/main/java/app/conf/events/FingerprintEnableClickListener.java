/*
 * Dialog click handler that ignores the button index it receives. It sets field a of the
 * FingerprintOption returned by b() to true and calls c(), but only when b() returns an instance
 * and a was false.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.FingerprintOption;
import com.zipow.videobox.IMActivity;

public class FingerprintEnableClickListener implements DialogInterface.OnClickListener {

    public FingerprintEnableClickListener(IMActivity parent){}

    @Override
    public void onClick(DialogInterface dialog, int which){

        FingerprintOption instance = FingerprintOption.b();

        if(instance != null) {

            boolean isEnabled = instance.a;

            if(!isEnabled) {
                instance.a = !isEnabled;
                instance.c();
            }
        }
    }
}
