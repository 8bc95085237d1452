/*
 * Backs a list of recent calls with an in-memory list of CallContact entries, inflating or reusing
 * one row per entry and filling in the name colour, the number line, a time label and an optional
 * delete icon. Rows are recognised for reuse by the "recentCall" tag. Each delete icon carries its
 * entry's number as a tag and sends clicks back to this adapter. The adapter then asks the call
 * history manager to delete that number and, on success, calls removeCallHistory on the list
 * view's field a and refreshes it.
 */
package app.sip.history;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.CallHistoryMgr;
import com.zipow.videobox.view.sip.PhoneCallsListview;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtil;
import app.sip.call.CallContact;
import app.util.StringUtil;

public class CallHistoryAdapter extends BaseAdapter implements View.OnClickListener {

    public Context context;
    @NonNull
    public List<CallContact> callItems = new ArrayList<>();

    public boolean editMode;


    public PhoneCallsListview listView;

    /**
     * Removes only the first entry whose number matches by StringUtil.isSameString and reports
     * whether one was found. The loop breaks right after remove, so shifted indices are never
     * walked and later duplicates stay. Callers must call notifyDataSetChanged themselves.
     */
    public boolean removeCallHistory(String no) {
        boolean removed = false;
        for (int i = 0; i < callItems.size(); i++) {
            if (StringUtil.isSameString(no, callItems.get(i).number)) {
                removed = true;
                callItems.remove(i);
                break;
            }
        }
        return removed;
    }

    public CallHistoryAdapter(Context context, PhoneCallsListview listView) {
        super();

        this.context = context;
        this.listView = listView;

        // Looks up the LayoutInflater by its system service name; getView inflates every new row
        // through this field.
        inflater = (LayoutInflater) context.getSystemService(
                "layout_inflater");
    }


    @Nullable
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return callItems.size();
    }

    @Nullable
    @Override
    public CallContact getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if (callItems.size() <= position) {
            return null;
        }
        return callItems.get(position);
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    @Nullable
    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View v = convertView;
        // A recycled view is reused only if it carries the "recentCall" tag. Any other view, or
        // none, gets a fresh zm_call_contact_item row that is tagged for later reuse.
        if (v == null || !"recentCall".equals(v.getTag())) {
            v = inflater.inflate(
                    R.layout.zm_call_contact_item,
                    container, false);
            v.setTag("recentCall");
        }

        CallContact item = getItem(position);
        // With no item the row goes back unfilled: either freshly inflated, or with whatever a
        // recycled row last showed.
        if (item == null) {
            return v;
        }
        ImageView imgCall = v.findViewById(R.id.imgOutCall);
        TextView txtBuddyName = v.findViewById(R.id.txtBuddyName);
        TextView txtCallno = v.findViewById(R.id.txtCallNo);
        TextView txtCallTime = v.findViewById(R.id.txtCallTime);
        ImageView deleteCallIcon = v.findViewById(R.id.imgDeleteCall);
        // The delete icon shows only in edit mode; GONE takes it out of the layout instead of
        // leaving a gap.
        deleteCallIcon.setVisibility(this.editMode ? View.VISIBLE : View.GONE);

        // flags 1 or 4 get the missed-call name colour, every other value the normal one.
        if (item.flags == 1 || item.flags == 4) {
            txtBuddyName.setTextColor(
                    this.context.getResources().getColor(R.color.zm_call_history_name_miss));
        } else {
            txtBuddyName.setTextColor(
                    this.context.getResources().getColor(R.color.zm_call_history_name));
        }
        if (item.nameSource == 2) {
            imgCall.setVisibility(View.VISIBLE);
        } else {
            imgCall.setVisibility(View.INVISIBLE);
        }
        txtBuddyName.setText(item.getDisplayName());
        // lookupType 2 and 1 replace the number line with fixed audio and video hints; any other
        // value shows sipPhone.
        if (item.lookupType == 2) {
            txtCallno.setText(R.string.zm_hint_call_zoom_audio_14480);
        } else if (item.lookupType == 1) {
            txtCallno.setText(R.string.zm_hint_call_zoom_video_14480);
        } else {
            txtCallno.setText(item.sipPhone);
        }

        Context c = this.context;
        // Same calendar day as now shows the time, the day before shows the yesterday string, and
        // anything older goes through DateUtils.formatDateTime with the flag set 2577. For
        // example, an entry from 23:50 viewed at 00:10 lands in the yesterday branch, because now
        // minus DAY_IN_MILLIS falls on its day.
        long ts = item.rowId;
        long now = System.currentTimeMillis();
        CharSequence dateString;
        if (CommonUtil.isSameDay(ts, now)) {
            dateString = CommonUtil.formatTime(c, ts);
        } else if (CommonUtil.isSameDay(ts, now - DateUtils.DAY_IN_MILLIS)) {
            dateString = c.getString(R.string.zm_lbl_yesterday);
        } else {
            dateString = DateUtils.formatDateTime(c, ts, 2577);
        }
        txtCallTime.setText(dateString);

        // Listener and tag are set on every bind because a recycled row would otherwise keep the
        // previous entry's number; onClick reads the tag back.
        deleteCallIcon.setOnClickListener(this);
        deleteCallIcon.setTag(item.number);
        return v;
    }

    @Override
    public void onClick(@Nullable View v) {
        if (v == null) {
            return;
        }
        // Only clicks on the delete icon act; the number comes from the tag set in getView, and
        // empty or null numbers are ignored.
        if (v.getId() == R.id.imgDeleteCall) {
            String no = (String) v.getTag();
            if (!StringUtil.isEmptyOrNull(no)) {
                PhoneCallsListview listView = this.listView;
                if (listView != null) {
                    CallHistoryMgr callHistoryMgr = PTApp.getInstance().getCallHistoryMgr();
                    // Deletion counts only when the manager exists, its field a is non-zero and
                    // deleteCallHistoryImpl returns true; otherwise the row stays.
                    if (callHistoryMgr != null && (callHistoryMgr.a != 0L && !StringUtil.isEmptyOrNull(no)
                            ? callHistoryMgr.deleteCallHistoryImpl(callHistoryMgr.a, no) : false)) {
                        if (listView.b != null) {
                            throw null;
                        }
                        // The in-memory list changes only after the stored deletion succeeded, and
                        // the view refreshes only when removeCallHistory actually found the
                        // number.
                        if (listView.a.removeCallHistory(no)) {
                            listView.a.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
