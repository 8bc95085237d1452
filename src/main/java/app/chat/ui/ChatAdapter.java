/*
 * Binds rows that pair a MessageItem with a MessageTemplate into one inflated layout. Binding sets
 * the message text, builds a reactions summary from the template, and hides the reactions view
 * when that summary is empty. Row taps go through AdapterItemClickListener to the base adapter's
 * item listener, and reaction taps go to reactionsListener, which the owning screen sets after
 * construction.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

import app.ui.recycler.BaseListAdapter;

/**
 * The rows of a chat: each message's text and, under it, its reactions. A tap on a row goes to the
 * item listener; a tap on the reactions goes to the reactions listener.
 */
public class ChatAdapter extends BaseListAdapter<ChatAdapter.Row> {
    /**
     * Read on each tap rather than at bind time, so it may be set or replaced after rows are
     * bound.
     */
    public ReactionsClickListener reactionsListener;

    /** A message with its row's view of it. */
    public static class Row {
        public final MessageItem message;
        public final MessageTemplate template;

        public Row(MessageItem message, MessageTemplate template) {
            this.message = message;
            this.template = template;
        }
    }

    public interface ReactionsClickListener {
        void onReactionsClick(Row row);
    }

    public ChatAdapter(android.content.Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.zm_chat_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Row row = getItem(position);
        TextView text = holder.itemView.findViewById(R.id.txtMessage);
        text.setText(row.message.messageText);
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, holder));

        TextView reactions = holder.itemView.findViewById(R.id.txtReactions);
        StringBuilder summary = new StringBuilder();
        // Entries are joined by two spaces, each as emoji, a space and the count; reactions ("+1",
        // 3) and ("ok", 1) give "+1 3  ok 1".
        for (EmojiReaction reaction : row.template.reactions) {
            if (summary.length() > 0) {
                summary.append("  ");
            }
            summary.append(reaction.emoji).append(' ').append(reaction.count);
        }
        reactions.setText(summary);
        // A message with no reactions gives an empty summary, so the view is hidden instead of
        // leaving a blank line.
        reactions.setVisibility(summary.length() > 0 ? View.VISIBLE : View.GONE);
        // Each bind sets a new listener capturing this row, so a recycled view reports the row it
        // was last bound to.
        reactions.setOnClickListener(v -> {
            if (reactionsListener != null) {
                reactionsListener.onReactionsClick(row);
            }
        });
    }
}
