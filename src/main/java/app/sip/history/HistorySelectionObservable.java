package app.sip.history;

import java.util.Observable;

/**
 * Broadcasts selection changes of the history and voicemail lists: true or false for whether
 * anything is selected, 2 when everything is, 0 after an item was unchecked.
 */
public class HistorySelectionObservable extends Observable {
    public static final HistorySelectionObservable instance = new HistorySelectionObservable();

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
