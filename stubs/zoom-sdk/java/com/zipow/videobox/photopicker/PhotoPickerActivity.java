// Stand-in for the conference SDK's photo picker screen (its UI kit, not available here): the activity
// class the project starts; it shows nothing.
package com.zipow.videobox.photopicker;

import android.app.Activity;

public class PhotoPickerActivity extends Activity {
}
