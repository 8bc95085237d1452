/*
 * Sends a message-template button press back to the messenger. A click gathers the template id and
 * message id from the MessageItem, the session id, and the button's id and name, then forwards
 * them all in one sendButtonCommand call.
 */
package app.chat.ui;

import android.text.TextUtils;
import android.view.View;

import app.template.TemplateButton;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessageTemplate;
import com.zipow.videobox.view.mm.MMMessageTemplateActionsView;

public class TemplateActionClickListener implements View.OnClickListener {
    public final MMMessageTemplateActionsView actionsView;
    public final MessageItem template;
    public final String sessionId;
    public final TemplateButton templateButton;

    public TemplateActionClickListener(
        MMMessageTemplateActionsView actionsView,
        MessageItem template,
        String sessionId,
        TemplateButton templateButton
    ) {
        this.actionsView = actionsView;
        this.template = template;
        this.sessionId = sessionId;
        this.templateButton = templateButton;
    }

    @Override
    public void onClick(View view) {
        MessageItem template = this.template;

        String templateId = template.templateId;
        String msgId = template.messageId;
        String sessionId = this.sessionId;

        TemplateButton templateButton = this.templateButton;
        String buttonId = templateButton.id, buttonName = templateButton.name;

        // An empty template id, message id or session id drops the click. The button id and name
        // are not checked and are passed on as they are.
        if (TextUtils.isEmpty(templateId) || TextUtils.isEmpty(msgId) || TextUtils.isEmpty(sessionId))
            return;

        ZoomMessageTemplate zoomMessageTemplate = PTApp.getInstance().getZoomMessageTemplate();
        // When no template service is available, the click is ignored without feedback.
        if (zoomMessageTemplate != null)
            zoomMessageTemplate.sendButtonCommand(
                templateId, msgId, sessionId, buttonId, buttonName);
    }
}
