/*
 * Routes a long press on a code-snippet message's avatar to the snippet view's avatar long-click
 * listener, passing along the view's W value.
 */
package app.message.reaction;

import android.view.View;

import com.zipow.videobox.view.mm.AbsMessageView;
import com.zipow.videobox.view.mm.message.MessageCodeSnippetReceiveView;

public class AvatarLongClickListener implements View.OnLongClickListener {
    public final MessageCodeSnippetReceiveView codeSnippetView;

    public AvatarLongClickListener(MessageCodeSnippetReceiveView codeSnippetView) {
        this.codeSnippetView = codeSnippetView;
    }

    @Override
    public boolean onLongClick(View v) {
        AbsMessageView.n_2 listener = codeSnippetView.getOnLongClickAvatarListener();
        // The listener's result decides whether the long press is consumed; without a listener it
        // is not consumed.
        if (listener != null) {
            return listener.Q0(codeSnippetView.W);
        }

        return false;
    }
}
