package app.sip.history;

import com.zipow.videobox.view.sip.PBXCallHistory;

/** A page of the phone tab (all calls, voicemail): its list's content and the actions on it. */
public interface VoiceMailCallback extends HistoryListHost {
    void updateEmptyView();

    /** Selects all or nothing; true when everything ends up selected. */
    boolean reloadList();

    /** Asks before deleting the selected items. */
    void confirmDelete();

    void blockNumber(PBXCallHistory callHistory);
}
