package app.chat.ui;

import android.view.View;

import app.ui.recycler.BaseListAdapter;

/** A row of a chat's files: the adapter's item listener is told its position at the time of the long tap. */
public class FileItemLongClickListener implements View.OnLongClickListener {
    public final FileListAdapter adapter;
    public final BaseListAdapter.BaseViewHolder holder;

    public FileItemLongClickListener(FileListAdapter adapter, BaseListAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        BaseListAdapter.OnItemClickListener listener = adapter.itemListener;
        return listener != null && listener.onItemLongClick(view, holder.getAdapterPosition());
    }
}
