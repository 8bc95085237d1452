/*
 * Lists Notification entities in rows of R.layout.list_notification showing heading, title, body
 * and date, plus a "new" label for entries not yet viewed. Each ViewHolder registers itself once
 * as the row's click listener and reports only the adapter position to an OnNotifyClickListener,
 * so the receiver has to look up the entry itself. The list is read directly at bind time, so
 * changes to it need a matching notify call.
 */
package com.teldenix.thinkspace.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.data.db.entities.Notification;

import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final List<Notification> items;
    private final OnNotifyClickListener mNotifyClickListener;

    public NotificationAdapter(List<Notification> items, OnNotifyClickListener mNotifyClickListener) {
        this.items = items;
        this.mNotifyClickListener = mNotifyClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getHeadingText().setText(this.items.get(position).getHeading());
        holder.getTitleText().setText(this.items.get(position).getTitle());
        holder.getBodyText().setText(this.items.get(position).getBody());
        holder.getDateText().setText(this.items.get(position).getDate());
        // getViewed must be non-null here. Only exactly "1" hides the label, and any other value,
        // such as "0" or "", shows it; both branches set visibility because holders are reused.
        if (this.items.get(position).getViewed().equals("1")) {
            holder.getNewText().setVisibility(View.GONE);
        } else {
            holder.getNewText().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the inflater's context from the parent because this adapter stores no Context.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_notification, parent, false);
        return new ViewHolder(inflate, this.mNotifyClickListener);
    }

    public interface OnNotifyClickListener {
        /**
         * Gets the adapter position, which can be RecyclerView.NO_POSITION (-1) if the tap lands
         * while the row is being removed.
         */
        void onNotifyClick(int i);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView bodyText;

        private final TextView dateText;

        private final TextView headingText;

        private final TextView newText;

        private final TextView titleText;

        private final OnNotifyClickListener mNotifyClickListener;

        public ViewHolder(View itemView, OnNotifyClickListener mNotifyClickListener) {
            super(itemView);
            this.mNotifyClickListener = mNotifyClickListener;
            TextView headingView = itemView.findViewById(R.id.list_notification_main_title_txt);
            this.headingText = headingView;
            TextView titleView = itemView.findViewById(R.id.list_notification_title_txt);
            this.titleText = titleView;
            TextView bodyView = itemView.findViewById(R.id.list_notification_body_txt);
            this.bodyText = bodyView;
            TextView timeView = itemView.findViewById(R.id.list_notification_time_txt);
            this.dateText = timeView;
            TextView newView = itemView.findViewById(R.id.list_notification_new_txt);
            this.newText = newView;
            // Registered once at creation instead of in each bind; the handler holds no item and
            // works out the row from getAdapterPosition at tap time, so it stays correct after the
            // holder is reused.
            itemView.setOnClickListener(this);
        }

        public final TextView getBodyText() {
            return this.bodyText;
        }

        public final TextView getDateText() {
            return this.dateText;
        }

        public final TextView getHeadingText() {
            return this.headingText;
        }

        public final TextView getNewText() {
            return this.newText;
        }

        public final TextView getTitleText() {
            return this.titleText;
        }

        @Override
        public void onClick(View view) {
            this.mNotifyClickListener.onNotifyClick(getAdapterPosition());
        }
    }
}
