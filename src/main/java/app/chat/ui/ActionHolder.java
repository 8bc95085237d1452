package app.chat.ui;

import com.zipow.videobox.view.mm.MMMessageTemplateActionsView;
import com.zipow.videobox.view.mm.MMMessageTemplateItemView;

/**
 * Listens to a template message's actions on behalf of the template item view that shows them.
 */
public class ActionHolder implements MMMessageTemplateActionsView.a {
    public final MMMessageTemplateItemView itemView;

    public ActionHolder(MMMessageTemplateItemView itemView) {
        this.itemView = itemView;
    }
}
