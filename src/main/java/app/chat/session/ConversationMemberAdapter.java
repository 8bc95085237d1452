/*
 * Binds a list of conversation members into rows for a RecyclerView. The first row is treated as
 * self: it shows the "you" label and no presence. The last row hides its divider and shows a
 * trailing placeholder. A row tap is passed to an optional listener with the row's adapter
 * position.
 */
package app.chat.session;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.AvatarView;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.PresenceStateView;

import java.util.List;

import app.helpers.AppHelpers;
import app.ui.recycler.BaseListAdapter;

public class ConversationMemberAdapter extends BaseListAdapter {
    /**
     * The list is handed to the base adapter through setItems; a null listener means row taps are
     * ignored.
     */
    public ConversationMemberAdapter(Context context, @NonNull List<ConversationMember> list, @Nullable BaseListAdapter.OnItemClickListener listener) {
        super(context);
        this.setItems(list);
        this.itemListener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateFromParent(parent, R.layout.zm_pbx_sms_conversation_member_item, parent, false);
        // The click listener is fixed when the holder is created, so every row reports to the same
        // listener.
        return new MemberViewHolder(view, this.itemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder screenHolder, int index) {
        BaseListAdapter.BaseViewHolder holder = (BaseListAdapter.BaseViewHolder) screenHolder;
        if (holder instanceof MemberViewHolder) {
            final MemberViewHolder memberHolder = (MemberViewHolder) holder;
            // The item and the last-row test use the holder's adapter position rather than the
            // index argument; for example, with four items, position 3 counts as the last row.
            final ConversationMember item = (ConversationMember) getItem(screenHolder.getAdapterPosition());
            boolean isLastItem = screenHolder.getAdapterPosition() == this.getItemCount() - 1;

            Context context = screenHolder.itemView.getContext();

            // A missing context or item returns before any view is touched, so the row keeps
            // whatever it showed before.
            if (context == null || item == null) {
                return;
            }

            // The leading placeholder is visible only for position 0 and is reset to GONE on every
            // other row, because holders are reused.
            memberHolder.firstPlaceholder.setVisibility(memberHolder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

            String memberName;

            // TextUtils.isEmpty covers both null and "", so for example prefix P and number N give
            // "P: N", while no prefix gives just N.
            if (TextUtils.isEmpty(item.prefix)) {
                memberName = item.getDisplayNumber();
            } else {
                memberName = item.prefix + ": " + item.getDisplayNumber();
            }

            IMAddrBookItem addrItem = item.addrBookItem;

            // Without an address-book entry only the number line shows, and both presence and the
            // second text row are hidden.
            if (addrItem == null) {
                memberHolder.avatar.d((String) null);
                memberHolder.presence.setVisibility(View.GONE);
                memberHolder.nameText.setText(memberName);
                memberHolder.messageText.setVisibility(View.GONE);
            } else {
                memberHolder.avatar.d(addrItem.j());

                // Position 0 is taken as self; presence is hidden and the name goes into the
                // zm_pbx_you string with a trailing space.
                if (memberHolder.getAdapterPosition() == 0) {
                    memberHolder.presence.setVisibility(View.GONE);
                    // self
                    memberHolder.nameText.setText(context.getString(R.string.zm_pbx_you_100064, item.getDisplayName() + " "));
                } else {
                    // Presence is set VISIBLE explicitly because a reused holder may have been
                    // hidden by the self or no-entry branch.
                    memberHolder.presence.setVisibility(View.VISIBLE);
                    memberHolder.presence.b();
                    memberHolder.presence.setState(addrItem);
                    memberHolder.nameText.setText(item.getDisplayName());
                }

                // Rows with an entry show the name on top and the prefixed number in the second
                // text row.
                memberHolder.messageText.setVisibility(View.VISIBLE);
                memberHolder.messageText.setText(memberName);
            }

            // The divider and trailing placeholder switch together; with three rows, rows 0 and 1
            // get a divider and row 2 gets the placeholder.
            memberHolder.bottomDivider.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
            memberHolder.lastPlaceholder.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
        }
    }

    public static class MemberViewHolder extends BaseListAdapter.BaseViewHolder {
        public View firstPlaceholder;
        public AvatarView avatar;
        public PresenceStateView presence;
        public TextView nameText;
        public TextView messageText;
        public View bottomDivider;
        public View lastPlaceholder;

        public MemberViewHolder(@NonNull View itemView, @Nullable final BaseListAdapter.OnItemClickListener listener) {
            super(itemView);

            this.firstPlaceholder = itemView.findViewById(R.id.first_item_placeholder);
            avatar = itemView.findViewById(R.id.avatarView);
            presence = itemView.findViewById(R.id.presenceStateView);
            nameText = itemView.findViewById(R.id.txtScreenName);
            messageText = itemView.findViewById(R.id.txtCustomMessage);
            bottomDivider = itemView.findViewById(R.id.bottom_divider);
            lastPlaceholder = itemView.findViewById(R.id.last_item_placeholder);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time, so it matches the row's current
                        // place in the adapter.
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
