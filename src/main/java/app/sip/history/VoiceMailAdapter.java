/*
 * Base list adapter for call history and voicemail rows with multi-select deletion. getView
 * inflates a row and caches a holder for each recycled view, then subclasses fill that holder in
 * bindView. Each row's delete check box reports to onCheckedChanged, which records selected keys
 * and informs both the SelectionListener and HistorySelectionObservable. toggleSelectAll switches
 * between selecting all items and none, keyed by record id or voicemail id.
 */
package app.sip.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.phone.sip.call.model.CallRecord;
import app.core.client.call.pbx.VoiceMailEntry;
import app.util.StringUtil;

public abstract class VoiceMailAdapter<T> extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
    public Context context;
    @NonNull
    public List<T> items = new ArrayList<>();
    @NonNull
    public Set<String> selectedKeys = new HashSet<>();
    public SelectionListener listener;

    public final @NonNull LayoutInflater inflater;

    public boolean selectionEnabled;

    public interface SelectionListener {
        boolean hasEmptyState();

        void onItemChecked(String key, boolean checked);
    }

    public boolean toggleSelectAll() {
        // Compares counts only. When they match, e.g. 3 and 3, everything is cleared, false is
        // notified and false is returned. An empty list matches too, with 0 and 0.
        if (selectedKeys.size() == items.size()) {
            selectedKeys.clear();
            HistorySelectionObservable.instance.notifyObservers(false);
            return false;

        } else {
            selectedKeys.clear();

            if (items.size() > 0) {
                // The key type is taken from the first item only, so all items should be of one
                // kind. For any other type the set stays empty and false is notified, yet true is
                // returned.
                if (items.get(0) instanceof CallRecord) {
                    for (T item : items) {
                        selectedKeys.add(((CallRecord) item).recordId);
                    }

                } else if (items.get(0) instanceof VoiceMailEntry) {
                    for (T item : items) {
                        selectedKeys.add(((VoiceMailEntry) item).id);
                    }
                }
            }

            // Example: 3 records with 1 selected gives all 3 ids, notifies true and returns true.
            HistorySelectionObservable.instance.notifyObservers(selectedKeys.size() > 0);
            return true;
        }
    }

    public VoiceMailAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public @Nullable T getItem(int position) {
        // Out-of-range positions return null, e.g. position 2 on a 2-item list, or any negative
        // position.
        return position >= 0 && items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class ViewHolder {
        public ImageView outCallIcon;
        public ImageView showDialogIcon;
        public TextView slaInfo;
        public View recordingPanel;
        public TextView buddyName;
        public TextView callNo;
        public TextView date;
        public TextView time;
        public TextView recording;
        public CheckBox deleteCheckBox;
        public TextView emergencyInfo;

        // The same views under the names the row binders use.
        public CheckBox checkBox;
        public ImageView directionIcon;
        public ImageView unreadIcon;
        public ImageView moreButton;
        public ImageView menuButton;
        public TextView nameView;
        public TextView nameText;
        public TextView numberView;
        public TextView numberText;
        public TextView dateView;
        public TextView dateText;
        public TextView timeView;
        public TextView durationView;
        public TextView durationText;
        public TextView statusView;
        public TextView ownerText;
        public TextView emergencyView;
        public TextView extraView;
    }

    @Override
    public @Nullable View getView(int position, @Nullable View convertView, ViewGroup parent) {
        ViewHolder viewCache;
        // Views are looked up and the check listener attached only when a new row is inflated;
        // recycled rows reuse the holder stored in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zm_sip_pbx_history_item, parent, false);
            viewCache = new ViewHolder();
            viewCache.outCallIcon = (ImageView) convertView.findViewById(R.id.imgOutCall);
            viewCache.showDialogIcon = (ImageView) convertView.findViewById(R.id.showDialog);
            viewCache.buddyName = (TextView) convertView.findViewById(R.id.txtBuddyName);
            viewCache.callNo = (TextView) convertView.findViewById(R.id.txtCallNo);
            viewCache.date = (TextView) convertView.findViewById(R.id.txtDate);
            viewCache.time = (TextView) convertView.findViewById(R.id.txtTime);
            viewCache.recording = (TextView) convertView.findViewById(R.id.txtRecording);
            viewCache.deleteCheckBox = (CheckBox) convertView.findViewById(R.id.checkDeleteItem);
            viewCache.slaInfo = (TextView) convertView.findViewById(R.id.txtSlaInfo);
            viewCache.recordingPanel = convertView.findViewById(R.id.recordingPanel);
            viewCache.emergencyInfo = (TextView) convertView.findViewById(R.id.txtEmergencyInfo);

            viewCache.deleteCheckBox.setOnCheckedChangeListener(this);
            // Each alias points at one of the views found above, so a change through either name
            // affects the same widget.
            viewCache.checkBox = viewCache.deleteCheckBox;
            viewCache.directionIcon = viewCache.unreadIcon = viewCache.outCallIcon;
            viewCache.moreButton = viewCache.menuButton = viewCache.showDialogIcon;
            viewCache.nameView = viewCache.nameText = viewCache.buddyName;
            viewCache.numberView = viewCache.numberText = viewCache.callNo;
            viewCache.dateView = viewCache.dateText = viewCache.date;
            viewCache.timeView = viewCache.time;
            viewCache.durationView = viewCache.durationText = viewCache.recording;
            viewCache.statusView = viewCache.ownerText = viewCache.slaInfo;
            viewCache.emergencyView = viewCache.extraView = viewCache.emergencyInfo;

            convertView.setTag(viewCache);
        } else {
            viewCache = (ViewHolder) convertView.getTag();
        }

        // Called for new and recycled rows alike, so bindView receives holders still showing an
        // earlier row's values.
        bindView(position, convertView, viewCache, parent);

        return convertView;
    }

    /**
     * onCheckedChanged reads the check box's tag as the selection key, so a box needs a non-empty
     * String tag for its checks to count.
     */
    public abstract void bindView(int position, View view, ViewHolder viewCache, ViewGroup parent);

    @Override
    public boolean isEmpty() {
        // Reports empty only when there are no items and the listener reports no empty state;
        // listener must be non-null here.
        return items.isEmpty() && ! listener.hasEmptyState();
    }

    /**
     * selectedKeys is left unchanged here.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(@NonNull CompoundButton compoundButton, boolean checked) {
        // Only the delete check box maps to case 0; any other id gives -1 and is ignored.
        switch (compoundButton.getId() == R.id.checkDeleteItem ? 0 : -1) {
            case 0: {
                String key = (String) compoundButton.getTag();
                if (StringUtil.isEmpty(key)) break;
                // With no listener the check is ignored entirely and selectedKeys is not updated.
                if (listener != null) {
                    listener.onItemChecked(key, checked);

                    // Checking notifies true, then 2 once the set reaches items.size(), e.g. on
                    // the third of 3 items. Unchecking notifies whether any keys remain and then
                    // 0; going from 2 keys to 1 sends true and then 0. Observers therefore receive
                    // both Boolean and Integer values.
                    if (checked) {
                        selectedKeys.add(key);
                        HistorySelectionObservable.instance.notifyObservers(true);

                        if (selectedKeys.size() == items.size() ) {
                            HistorySelectionObservable.instance.notifyObservers(2);
                        }

                    } else {
                        selectedKeys.remove(key);
                        HistorySelectionObservable.instance.notifyObservers(selectedKeys.size() > 0);

                        HistorySelectionObservable.instance.notifyObservers(0);
                    }
                    break;
                }
            }
        }
    }
}
