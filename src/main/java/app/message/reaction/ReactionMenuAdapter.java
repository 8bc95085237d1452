/*
 * Supplies the rows of the reaction context menu: an optional emoji sample row at position 0 (view
 * type 1) followed by the menu items (view type 2). hasSampleItem decides on every call whether
 * the sample row exists, and getItemCount, getItemViewType and getItemAt shift by one together
 * when it does. Emoji picks and the request to expand the emoji panel arrive through the sample
 * view's callbacks and are routed to the ReactionContextMenuDialog held in listener. Menu row
 * clicks reach the same listener through MenuItemClickListener.
 */
package app.message.reaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.MessageTemplate;
import app.chat.messenger.data.ChatConstants;
import app.helpers.AppHelpers;
import lib.android.common.util.DisplayUtil;
import app.util.widget.ListItem;
import app.ui.recycler.BaseListAdapter;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.mm.ReactionEmojiSampleView;
import com.zipow.videobox.view.mm.sticker.CommonEmojiPanelView;

public class ReactionMenuAdapter<T extends ListItem> extends BaseListAdapter implements ReactionEmojiSampleView.a {
    public MessageTemplate message;
    /**
     * Set by the dialog in onViewCreated. a and d cast it to ReactionContextMenuDialog, so it must
     * be that dialog when those callbacks fire.
     */
    public ReactionMenuAdapter.Listener listener;

    public interface Listener extends OnItemClickListener {}

    public ReactionMenuAdapter(Context context, MessageTemplate message) {
        super(context);
        this.message = message;
    }

    @Override
    public void a(View view, int index, CharSequence emoji, Object object) {
        if (listener != null) {
            ReactionContextMenuDialog dialog = (ReactionContextMenuDialog) this.listener;
            if (dialog.listener != null) {
                dialog.listener.onEmojiClick(null, 0, emoji, dialog.message);
            }
        }
    }

    @Override
    public void d(MessageTemplate item) {
        if (listener != null) {
            ReactionContextMenuDialog dialog = (ReactionContextMenuDialog) this.listener;
            if (item != null) {
                View view = dialog.getView();
                if (view != null) {
                    ViewStub stub = (ViewStub) view.findViewById(R.id.emoji_panel_view_stub);
                    stub.setOnInflateListener(new EmojiPanelInflateListener(dialog));
                    stub.inflate();
                }
                // slide the emoji panel in and hide the menu
                CommonEmojiPanelView emojiPanel = dialog.emojiPanel;
                if (emojiPanel != null) {
                    emojiPanel.setOnCommonEmojiClickListener(dialog);
                    Animation animation = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.zm_slide_in_bottom);
                    animation.setDuration(500L);
                    animation.setInterpolator(new AccelerateDecelerateInterpolator());
                    dialog.emojiPanel.startAnimation(animation);
                    dialog.menuList.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        if (baseViewHolder.getItemViewType() == 1) {
            ((ReactionEmojiSampleView)baseViewHolder.itemView).a(this.message);
            ((ReactionEmojiSampleView)baseViewHolder.itemView).setOnReactionEmojiSampleListener(this);
        } else {
            // getItemAt removes the sample-row offset: with the sample row and three items,
            // position 2 maps to item 1.
            ListItem menuItem = getItemAt(position);

            TextView textView = baseViewHolder.itemView.findViewById(R.id.menu_text);
            if (textView != null) {
                textView.setText(menuItem.getLabel());
                // A text color of 0 keeps the layout's own color.
                if (menuItem.getTextColor() != 0) {
                    textView.setTextColor(menuItem.getTextColor());
                }
            }
            // A new listener is created on each bind; it reads the adapter position at click time.
            baseViewHolder.itemView.setOnClickListener(new MenuItemClickListener(this, baseViewHolder));
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 1) {
            itemView = new ReactionEmojiSampleView(context);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the sample row gets an 8dp gap below
            // it.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(-1, -2);
            lp.bottomMargin = DisplayUtil.dpToPixels(context, 8.0F);
            itemView.setLayoutParams(lp);
        } else {
            itemView = AppHelpers.inflateFromParent(parent, R.layout.zm_context_menu_item, parent, false);
        }

        return new BaseViewHolder(itemView);
    }

    public T getItemAt(int position) {
        // Converts an adapter position to an item index, subtracting one when the sample row takes
        // position 0.
        if (hasSampleItem()) {
            return (T) getItem(position - 1);
        } else {
            return (T) getItem(position);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the sample when it is present.
        if (hasSampleItem()) {
            return items.size() + 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasSampleItem()) {
            return 1;
        }

        return 2;
    }

    public boolean hasSampleItem() {

        // The sample row needs a non-null message that canReact accepts, chat enabled, the
        // message's session not blocked, and reactions enabled on the message.
        if (message == null) {
            return false;
        }

        if (!canReact(message)) {
            return false;
        }

        return ChatConstants.isEnabled() &&
                !ChatConstants.isSessionBlocked(message.sessionId) &&
                message.isReactionEnabled();
    }

    // message types and categories that offer no reactions
    public boolean canReact(MessageTemplate message) {
        // A null message cannot react. The dialog also calls this to decide whether to show its
        // header and to report layout changes.
        if (message == null) {
            return false;
        }

        int type = message.type;

        if ((type == 48) || (type == 50) ||
                (message.category == 4) ||
                (message.category == 1) || (message.category == 6) ||
                (type == 22) || (type == 23) ||
                (type == 21) || (type == 43) ||
                (type == 44) || (type == 40) ||
                (type == 41)) {
            return false;
        }

        return true;
    }
}
