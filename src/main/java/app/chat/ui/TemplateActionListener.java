package app.chat.ui;

import android.view.View;

import com.zipow.videobox.view.mm.AbsMessageView;
import com.zipow.videobox.view.mm.MMMessageTemplateActionsView;
import com.zipow.videobox.view.mm.MMMessageTemplateItemView;
import com.zipow.videobox.view.mm.MMMessageTemplateSectionView;

import java.util.List;

/**
 * Click listener that forwards the clicked view, template id, key and action list up a chain of
 * listeners. It goes from the actions view's listener, cast to ActionHolder, to its item view's
 * listener, cast to MMMessageTemplateSectionView.SectionCallback, and then to that section view's
 * more-action listener.
 */
public class TemplateActionListener implements View.OnClickListener {
    public final MessageTemplate templateItem;
    public final String templateKey;
    public final List actionList;
    public final MMMessageTemplateActionsView actionsView;

    @Override
    public void onClick(View v)
    {
        MMMessageTemplateActionsView.a listener = this.actionsView.l;
        // A null link anywhere in the chain ends the click with no effect; the casts assume those
        // listener types.
        if (listener != null)
        {
            String templateId = this.templateItem.templateId;
            String templateKey = this.templateKey;
            List actionList = this.actionList;
            MMMessageTemplateItemView.g_2 sectionListener = ((ActionHolder) listener).itemView.g;
            if (sectionListener != null)
            {
                AbsMessageView.l_2 moreListener = ((MMMessageTemplateSectionView.SectionCallback) sectionListener).sectionView.getmOnClickTemplateActionMoreListener();
                if (moreListener != null)
                    moreListener.D0(v, templateId, templateKey, actionList);
            }
        }
    }

    /**
     * All four values are captured when the listener is built, so each click reports the template
     * and actions as they were at that moment.
     */
    public TemplateActionListener(MMMessageTemplateActionsView actionsView, MessageTemplate templateItem, String templateKey, List actionList) {
        this.actionsView = actionsView;
        this.templateItem = templateItem;
        this.templateKey = templateKey;
        this.actionList = actionList;
    }
}
