package app.chat.ui;

import android.view.View;

import app.ui.recycler.BaseListAdapter;

/** A row of a chat's files: the adapter's item listener is told its position at the time of the tap. */
public class FileItemClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final BaseListAdapter.BaseViewHolder holder;

    public FileItemClickListener(FileListAdapter adapter, BaseListAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        BaseListAdapter.OnItemClickListener listener = adapter.itemListener;
        if (listener != null) {
            listener.onItemClick(view, holder.getAdapterPosition());
        }
    }
}
