// Stand-in for the conference SDK's section of a template message (native-backed UI kit, not available
// here): only the members the project calls. SectionCallback stands for the section's own listener of
// its items, an anonymous class of the SDK that the decompiler wrote as MMMessageTemplateSectionView$c
// with its outer section as this$0.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.widget.LinearLayout;

public class MMMessageTemplateSectionView extends LinearLayout {
    private AbsMessageView.l_2 onClickTemplateActionMoreListener;

    public MMMessageTemplateSectionView(Context context) {
        super(context);
    }

    public AbsMessageView.l_2 getmOnClickTemplateActionMoreListener() {
        return onClickTemplateActionMoreListener;
    }

    /** The section's listener of its items. */
    public static class SectionCallback implements MMMessageTemplateItemView.g_2 {
        public final MMMessageTemplateSectionView sectionView;

        public SectionCallback(MMMessageTemplateSectionView sectionView) {
            this.sectionView = sectionView;
        }
    }
}
