/*
 * Routes a click on a code-snippet message's avatar to the snippet view's avatar-click listener,
 * passing along the view's W value.
 */
package app.message.reaction;

import android.view.View;

import com.zipow.videobox.view.mm.AbsMessageView;
import com.zipow.videobox.view.mm.message.MessageCodeSnippetReceiveView;

public class AvatarClickListener implements View.OnClickListener {
    public final MessageCodeSnippetReceiveView codeSnippetView;

    public AvatarClickListener(MessageCodeSnippetReceiveView codeSnippetView) {
        this.codeSnippetView = codeSnippetView;
    }


    @Override
    public void onClick(View v) {
        AbsMessageView.d_2 listener = codeSnippetView.getOnClickAvatarListener();
        // When no listener is set, the click is ignored.
        if (listener != null) {
            listener.A(codeSnippetView.W);
        }
    }
}
