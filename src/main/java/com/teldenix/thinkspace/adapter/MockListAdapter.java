/*
 * Shows Mocks entries as rows of R.layout.list_mocks, each with a name and a lock icon, and
 * reports row taps to an OnMockListClickListener. onCreateViewHolder gives the listener to each
 * new ViewHolder. onBindViewHolder passes the item and the adapter's demo flag to bind, which sets
 * the text, the lock's visibility and the click handler.
 */
package com.teldenix.thinkspace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.listmock.Mocks;

import java.util.ArrayList;

public final class MockListAdapter extends RecyclerView.Adapter<MockListAdapter.ViewHolder> {

    private final ArrayList<Mocks> items;
    private final Context context;
    /**
     * Compared with "1" in bind; it must be non-null, because bind calls demo.equals on it.
     */
    private final String demo;
    private final OnMockListClickListener mMockClickListener;

    public MockListAdapter(ArrayList<Mocks> items, Context context, String demo, OnMockListClickListener mMockClickListener) {
        this.items = items;
        this.context = context;
        this.demo = demo;
        this.mMockClickListener = mMockClickListener;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getDemo() {
        return this.demo;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final ArrayList<Mocks> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Mocks mocks = this.items.get(position);
        holder.bind(mocks, this.demo);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_mocks, parent, false), this.mMockClickListener);
    }

    public interface OnMockListClickListener {
        /**
         * Receives the adapter position read at tap time, together with the item the row was bound
         * to.
         */
        void onMockClick(int i, Mocks mocks);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final OnMockListClickListener mMockClickListener;

        private final ImageView mockLock;

        private final TextView mockText;

        public ViewHolder(View itemView, OnMockListClickListener mMockClickListener) {
            super(itemView);
            this.mMockClickListener = mMockClickListener;
            TextView nameView = itemView.findViewById(R.id.mocks_list_mock_name);
            this.mockText = nameView;
            ImageView lockView = itemView.findViewById(R.id.mocks_list_lock);
            this.mockLock = lockView;
        }

        public final void bind(Mocks item, String demo) {
            this.mockText.setText(item.getM2());
            // In demo mode only mocks with status "0" are unlocked
            if (demo.equals("1")) {
                // The constant goes first, so a null getM3 counts as locked instead of throwing.
                if ("0".equals(item.getM3())) {
                    this.mockLock.setVisibility(View.GONE);
                } else {
                    this.mockLock.setVisibility(View.VISIBLE);
                }
            }
            // Each bind replaces the earlier listener with one that captures this item. The
            // position is read when the tap happens and can be RecyclerView.NO_POSITION (-1) while
            // the row is being removed.
            this.itemView.setOnClickListener(view -> this.mMockClickListener.onMockClick(getAdapterPosition(), item));
        }
    }
}
