// Stand-in for the conference SDK's join-by-link screen (native-backed, not available here): it joins
// nothing and closes at once; the join URL stays in the intent that started it.
package com.zipow.videobox;

import android.app.Activity;
import android.os.Bundle;

public class JoinByURLActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
