// Stand-in for the conference SDK's PDF viewer (native-backed, not available here): only the members
// the project calls. No PDF is rendered; the view stays empty.
package com.zipow.videobox.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PDFView extends FrameLayout {
    public interface PDFViewListener {
        void onPDFViewPageChanged();

        void onPDFViewClicked();
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(PDFViewListener listener) {
    }

    public void setSeekBarBottomPadding(int padding) {
    }

    public void setPdfFile(String path, String password) {
    }

    public void closeFile() {
    }
}
