package app.chat.session;

import android.view.View;

/** A long press on a session row: reports the row's position to the list's item listener. */
public class SessionLongClickListener implements View.OnLongClickListener {
    public final SessionListAdapter.SessionViewHolder holder;

    public SessionLongClickListener(SessionListAdapter.SessionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        return holder.listener != null && holder.getAdapterPosition() >= 0
                && holder.listener.onItemLongClick(view, holder.getAdapterPosition());
    }
}
