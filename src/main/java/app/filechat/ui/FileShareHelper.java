package app.filechat.ui;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;

import java.util.List;

/**
 * Shares chat files into a session.
 */
public class FileShareHelper {
    /** Shares each file into the session; the thread-reply option is not used when sharing into a session. */
    public static void shareFiles(Context context, String sessionId, @Nullable List<String> fileIds,
                                  @Nullable List<String> threadReplyOption) {
        MMFileContentMgr mgr = PTApp.getInstance().getZoomFileContentMgr();
        if (mgr == null || fileIds == null) {
            return;
        }
        for (String fileId : fileIds) {
            mgr.shareFileToSession(fileId, sessionId);
        }
    }
}
