/*
 * Shows in-call panel buttons in a RecyclerView and picks one of three view classes for each item
 * from its action code. getItemViewType maps action 6 to type 1 (record view), action 0 to type 2
 * (mute view), and any other action or a null item to type 0. onCreateViewHolder builds the
 * matching view, and onBindViewHolder casts back to that class to copy the icon, label, enabled
 * and selected state. Each bind attaches an ItemClickListener that forwards clicks to the
 * adapter's item listener.
 */
package app.sip.history;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.sip.SipInCallPanelItemView;
import com.zipow.videobox.view.sip.SipInCallPanelMuteView;
import com.zipow.videobox.view.sip.SipInCallPanelRecordView;
import com.zipow.videobox.view.sip.SipInCallPanelView;

import java.util.List;

import app.util.StringUtil;
import app.ui.recycler.BaseListAdapter;

public class InCallPanelAdapter extends BaseListAdapter {

    public InCallPanelAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout panelView;
        // These type numbers must stay in step with getItemViewType, because onBindViewHolder
        // casts itemView to a class chosen from the same numbers.
        if (viewType == 1) {
            panelView = new SipInCallPanelRecordView(context);
        } else {
            if (viewType == 2) {
                panelView = new SipInCallPanelMuteView(context);
            } else {
                panelView = new SipInCallPanelItemView(context);
            }
        }
        return new BaseListAdapter.BaseViewHolder(panelView) ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseListAdapter.BaseViewHolder viewHolder = (BaseListAdapter.BaseViewHolder) holder;
        SipInCallPanelView.c_2 item = (SipInCallPanelView.c_2) items.get(position);
        int type = viewHolder.getItemViewType();

        // The record view gets no icon. Its b member takes the record-enabled flag, the inverse of
        // isDisable, and it gets a content description built from the label only when the label is
        // non-empty.
        if (type == 1) {
            SipInCallPanelRecordView view = (SipInCallPanelRecordView) viewHolder.itemView;
            if (item != null) {
                view.b.setRecordEnbaled(!item.isDisable());
                view.b.setSelected(item.isSelected());
                if (!StringUtil.isEmptyOrNull(item.getLabel())) {
                    view.b.setContentDescription(view.getResources().getString(R.string.zm_accessibility_sip_call_keypad_44057, new Object[]{item.getLabel()}));
                }
                view.g.setEnabled(!item.isDisable());
                view.g.setSelected(item.isSelected());
                view.g.setText(item.getLabel());
            }
        } else if (type == 2) {
            // The mute view and the plain item view are bound the same way: the icon, the label as
            // both description and text, enabled as the inverse of isDisable, and the item's
            // selected flag.
            SipInCallPanelMuteView view = (SipInCallPanelMuteView) viewHolder.itemView;
            if (item != null) {
                view.b.setImageDrawable(item.getIcon());
                view.b.setContentDescription(item.getLabel());
                view.b.setEnabled(!item.isDisable());
                view.b.setSelected(item.isSelected());
                view.g.setSelected(item.isSelected());
                view.g.setEnabled(!item.isDisable());
                view.g.setText(item.getLabel());
            }
        } else {
            SipInCallPanelItemView view = (SipInCallPanelItemView) viewHolder.itemView;
            if (item != null) {
                view.b.setImageDrawable(item.getIcon());
                view.b.setContentDescription(item.getLabel());
                view.b.setEnabled(!item.isDisable());
                view.b.setSelected(item.isSelected());
                view.g.setSelected(item.isSelected());
                view.g.setEnabled(!item.isDisable());
                view.g.setText(item.getLabel());
            }
        }

        // The whole row stays enabled when the item is not disabled or when its a flag is set.
        // Each bind sets a new click listener in place of the previous one, and that listener
        // reads the position when the row is clicked rather than now.
        viewHolder.itemView.setEnabled(item.a || !item.isDisable());
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
    }

    @Override
    public int getItemViewType(int i) {
        int viewType;
        SipInCallPanelView.c_2 item = (SipInCallPanelView.c_2) this.items.get(i);
        if (item == null) {
            return 0;
        }
        // For example, action 6 gives type 1 and a SipInCallPanelRecordView, action 0 gives type 2
        // and a SipInCallPanelMuteView, and action 3 gives type 0 and a SipInCallPanelItemView.
        if (item.getAction() == 6) {
            viewType = 1;
        } else {
            viewType = item.getAction() == 0 ? 2 : 0;
        }
        return viewType;
    }

    @Nullable
    public SipInCallPanelView.c_2 findItemByAction(int i) {
        List<SipInCallPanelView.c_2> list = this.items;
        if (list == null || list.size() == 0) {
            return null;
        }
        List<SipInCallPanelView.c_2> all = this.items;
        for (SipInCallPanelView.c_2 t : all) {
            if (t.getAction() == i) {
                return t;
            }
        }
        return null;
    }
}
