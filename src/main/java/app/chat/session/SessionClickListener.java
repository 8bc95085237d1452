package app.chat.session;

import android.view.View;

/** A tap on a session row: reports the row's position to the list's item listener. */
public class SessionClickListener implements View.OnClickListener {
    public final SessionListAdapter.SessionViewHolder holder;

    public SessionClickListener(SessionListAdapter.SessionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.listener != null && holder.getAdapterPosition() >= 0) {
            holder.listener.onItemClick(view, holder.getAdapterPosition());
        }
    }
}
