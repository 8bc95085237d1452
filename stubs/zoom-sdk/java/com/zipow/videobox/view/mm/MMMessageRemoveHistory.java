// Stand-in for the conference SDK's notice that older chat history is removed (native-backed UI kit,
// not available here): a line of text.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MMMessageRemoveHistory extends AppCompatTextView {
    public MMMessageRemoveHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMessage(String message) {
        setText(message);
    }
}
