// Stand-in for the conference SDK's file row view (not available here): keeps the file it shows
// and its listeners; draws nothing of its own.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.chat.ui.FileInfo;

public class MMZoomFileView extends LinearLayout {
    /** Told of taps on the row's buttons. */
    public interface a_2 {
    }

    /** Told when a file is shared from the row's "more" menu. */
    public interface c_2 {
        void c(String sessionId, ArrayList<String> files, ArrayList<String> threadReplyOption);
    }

    /** The file shown. */
    public FileInfo file;
    public a_2 clickOperatorListener;
    public c_2 moreShareActionListener;

    public MMZoomFileView(Context context) {
        super(context);
    }

    public void setOnClickOperatorListener(a_2 listener) {
        clickOperatorListener = listener;
    }

    public void setOnMoreShareActionListener(c_2 listener) {
        moreShareActionListener = listener;
    }

    /** Shows the file. */
    public void c(FileInfo file, boolean selectMode, String filterKey) {
        this.file = file;
    }
}
