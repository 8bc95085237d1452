/*
 * Presents a SIP line's caller-ID info as a list item, labelled with the owner's name and number;
 * updateSubLabel replaces the raw number with a localized string that embeds it.
 */
package app.meeting.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTAppProtos;

public class SipLineItem extends SimpleListItem {
    public PTAppProtos.CmmSipLineInfoForCallerID lineInfo;

    public SipLineItem(@NonNull PTAppProtos.CmmSipLineInfoForCallerID lineInfo) {
        this.lineInfo = lineInfo;
        label = lineInfo.getLineOwnerName();
        subLabel = lineInfo.getLineOwnerNumber();
    }

    @Override
    public void updateSubLabel(Context context) {
        // With no lineInfo, the current sub-label is left unchanged.
        if (lineInfo != null) {
            subLabel = context.getString(R.string.zm_pbx_caller_id_shared_104244, lineInfo.getLineOwnerNumber());
        }
    }
}
