/*
 * Shows ListModulesData entries as rows of R.layout.list_modules with a name, a round image loaded
 * by Glide and a lock icon, and forwards row taps to an OnModuleListClickListener. The listener
 * goes from the constructor into each ViewHolder when it is created. onBindViewHolder sets the
 * name itself, lets the holder's bind handle the lock and click handler, and then starts the image
 * load.
 */
package com.teldenix.thinkspace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.listmodules.ListModulesData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class ModuleListAdapter extends RecyclerView.Adapter<ModuleListAdapter.ViewHolder> {

    private final ArrayList<ListModulesData> items;
    private final Context context;
    /**
     * Compared with "1" in the holder's bind; it must be non-null, because bind calls demo.equals
     * on it.
     */
    private final String demo;
    private final OnModuleListClickListener mModuleClickListener;

    public ModuleListAdapter(ArrayList<ListModulesData> items, Context context, String demo, OnModuleListClickListener mModuleClickListener) {
        this.items = items;
        this.context = context;
        this.demo = demo;
        this.mModuleClickListener = mModuleClickListener;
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

    public final ArrayList<ListModulesData> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getModuleText().setText(this.items.get(position).getM2());
        ListModulesData listModulesData = this.items.get(position);
        holder.bind(listModulesData, this.demo);
        // The placeholder shows while the image loads, and the error drawable shows if the load
        // fails. Glide also shows the error drawable for a null getM4 when no fallback is set.
        RequestOptions options = ((RequestOptions) new RequestOptions().placeholder(R.drawable.nav_subjects)).error(R.drawable.nav_subjects);
        RequestOptions requestOptions = options;
        // Loading into a view cancels any earlier Glide request for that view, so a reused row
        // does not end up with the previous module's image.
        Glide.with(this.context).load(this.items.get(position).getM4()).apply(requestOptions).into(holder.getModuleImage());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_modules, parent, false), this.mModuleClickListener);
    }

    public interface OnModuleListClickListener {
        /**
         * Receives the adapter position read at tap time, together with the item the row was bound
         * to.
         */
        void onModuleClick(int i, ListModulesData listModulesData);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView moduleImage;

        private final ImageView moduleLock;

        private final TextView moduleText;

        private final OnModuleListClickListener mModuleClickListener;

        public ViewHolder(View itemView, OnModuleListClickListener mModuleClickListener) {
            super(itemView);
            this.mModuleClickListener = mModuleClickListener;
            CircleImageView pictureView = itemView.findViewById(R.id.modules_list_picture);
            this.moduleImage = pictureView;
            TextView nameView = itemView.findViewById(R.id.modules_list_module_name);
            this.moduleText = nameView;
            ImageView lockView = itemView.findViewById(R.id.modules_list_lock);
            this.moduleLock = lockView;
        }

        public final void bind(ListModulesData item, String demo) {
            // In demo mode only the first module is unlocked
            if (demo.equals("1")) {
                // Goes by the holder's adapter position rather than by the item, so the row left
                // unlocked is whichever entry is currently first.
                if (getAdapterPosition() == 0) {
                    this.moduleLock.setVisibility(View.GONE);
                } else {
                    this.moduleLock.setVisibility(View.VISIBLE);
                }
            }
            // Each bind replaces the earlier listener with one that captures this item. The
            // position is read at tap time and can be RecyclerView.NO_POSITION (-1) while the row
            // is being removed.
            this.itemView.setOnClickListener(view -> this.mModuleClickListener.onModuleClick(getAdapterPosition(), item));
        }

        public final CircleImageView getModuleImage() {
            return this.moduleImage;
        }

        public final ImageView getModuleLock() {
            return this.moduleLock;
        }

        public final TextView getModuleText() {
            return this.moduleText;
        }
    }
}
