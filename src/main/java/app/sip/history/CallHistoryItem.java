/*
 * A list row for a SIP call, holding the call item and a flag for whether to show the group name.
 * Its holder fills the caller name and shows a running chronometer of the time elapsed since the
 * call started.
 */
package app.sip.history;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import java.util.List;

import app.sip.call.PhoneNumberSearch;
import app.ui.recycler.BaseListAdapter;
import app.ui.text.MeetingTextUtils;
import com.app.core.sip.call.SipCallItem;

public class CallHistoryItem extends HistoryItem {
	public SipCallItem item;
	public boolean groupVisible;

	@Override
	public void bindView(BaseListAdapter.BaseViewHolder holder, @Nullable List<Object> payloads) {
		// Binding is skipped when the holder is not a CallHistoryHolder.
		if (holder instanceof CallHistoryHolder) {
			((CallHistoryHolder) holder).bindData(item, groupVisible);
		}
	}

	@Override
	public int getViewType() {
		return 2;
	}

	public CallHistoryItem(SipCallItem item, boolean groupVisible) {
		this.item = item;
		this.groupVisible = groupVisible;
	}

	public static class CallHistoryHolder extends BaseListAdapter.BaseViewHolder {
		public static final int VIEW_TYPE = 0;
		public TextView callerNameView;
		public TextView locNumView;
		public Chronometer durationView;
		public View bottomDivider;
		public ImageView statusIcon;
		public TextView groupNameView;

		public CallHistoryHolder(View itemView, OnItemClickListener onItemClickListener) {
			super(itemView);
			// One listener serves both the row and the status icon, so both report the same
			// adapter position. A non-null listener must be a SharedLineClickHandler or the cast
			// fails.
			View.OnClickListener onClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						((SharedLineClickHandler) onItemClickListener).onItemClick(v, getAdapterPosition());
					}
				}
			};
			itemView.setOnClickListener(onClickListener);
			groupNameView = itemView.findViewById(R.id.tv_group_name);
			callerNameView = (TextView) itemView.findViewById(R.id.tv_caller_user_name);
			locNumView = (TextView) itemView.findViewById(R.id.tv_loc_num);
			TextView divider = itemView.findViewById(R.id.tv_divider);
			durationView = itemView.findViewById(R.id.tv_duration);
			statusIcon = itemView.findViewById(R.id.iv_call_status);
			statusIcon.setOnClickListener(onClickListener);
			bottomDivider = itemView.findViewById(R.id.bottom_divider);
		}

		void bindData(SipCallItem item, boolean isGroupVisible) {
			if (itemView.getContext() == null || item == null) {
				return;
			}

			// The name found by number lookup is written back into the call item, so a successful
			// lookup is not repeated on rebind.
			if (TextUtils.isEmpty(item.displayName)) {
				item.displayName = PhoneNumberSearch.getDisplayNameByNumber(item.phoneNumber);
			}

			// If the lookup also finds nothing, the name is set to null, which sets empty text.
			if (TextUtils.isEmpty(item.displayName)) {
				item.displayName = null;
			}

			callerNameView.setText(item.displayName);
			callerNameView.setContentDescription(MeetingTextUtils.getSpacedText(callerNameView));
			locNumView.setText("");
			// Stops the chronometer before rebasing, because a recycled holder may still be
			// running it for another call.
			durationView.stop();
			// startTime is in seconds. The base is set that far back on the elapsed-realtime
			// clock. For a call started 90 s ago, the base is elapsedRealtime minus 90000 ms, and
			// the chronometer shows 01:30.
			long base = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - item.startTime * 1000L);
			durationView.setBase(base);
			durationView.start();

			groupNameView.setVisibility(isGroupVisible ? View.VISIBLE : View.GONE);
		}
	}
}
