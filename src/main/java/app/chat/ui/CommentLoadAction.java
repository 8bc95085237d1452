/*
 * Reacts to a comment-loading status. A status of 0 re-enables the owner's comment input. When the
 * comments view's h field is null, a zero status reloads comment data from the messenger's thread
 * data provider into the view, and a nonzero status clears the view's F collection instead. The
 * owner's updateUi call comes last on every path, after any reload or clear.
 */
package app.chat.ui;

import com.zipow.videobox.ptapp.IMProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ThreadDataProvider;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.mm.MMCommentsRecyclerView;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class CommentLoadAction extends EventAction {

  public final ChatFragment owner;
  public final int status;

  public CommentLoadAction(ChatFragment owner, int status) {
    this.owner = owner;
    this.status = status;
  }

  @Override
  public void run(IUIElement receiver) {
    // Only a zero status touches the input; a nonzero status leaves its enabled state as it was.
    if (status == 0) {
      owner.commentInput.setEnabled(true);
    }

    MMCommentsRecyclerView commentsView = owner.commentsRecyclerView;
    int result = status;
    // The reload or clear runs only while h is null; otherwise only the UI refresh at the end
    // happens.
    if (commentsView.h == null) {
      if (result != 0) {
        commentsView.F.clear();
      } else {
        String tag = MMCommentsRecyclerView.H;
        ZMLog.a(tag, "onConnectReturn loadThreads");
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger != null) {
          ThreadDataProvider threadDataProvider = messenger.getThreadDataProvider();
          if (threadDataProvider != null) {
            // Fetches data keyed by the view's a_4, which is also used below to look up the chat
            // session, with the view's s and t plus fixed arguments.
            IMProtos.CommentDataResult commentData = threadDataProvider.getCommentData(commentsView.a_4, 20,
                commentsView.s, commentsView.t, "", 1, false);
            if (commentData == null) {
              ZMLog.a(tag, "onConnectReturn loadThreads failed");
            } else {
              // Any current state other than 1 sets z; a state of 1 leaves z as it was.
              if (commentData.getCurrState() != 1L) {
                commentsView.z = true;
              }
              // n_3.a is emptied before n_3.b receives the new result.
              commentsView.n_3.a.clear();
              commentsView.n_3.b(commentData, "0");
              commentsView.j.f();
              com.zipow.videobox.UnidentifiedSdkClass.R(commentData, true);
              commentsView.K(true);
              // Unread comments for thread w.h are cleared only when y is 1, w is set and a
              // session exists for a_4.
              if (commentsView.y == 1 && commentsView.w != null) {
                ZoomChatSession session = messenger.getSessionById(commentsView.a_4);
                if (session != null) {
                  session.cleanUnreadCommentsForThread(commentsView.w.h);
                }
              }
            }
          }
        }
      }
    }
    owner.updateUi();
  }
}
