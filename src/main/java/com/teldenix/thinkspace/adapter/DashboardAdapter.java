/*
 * Builds dashboard rows that show a package's picture, name, type label and an upgrade icon.
 * onCreateViewHolder inflates list_dash and passes the listener to each holder, which reports the
 * clicked adapter position. onBindViewHolder reads p2 for the name, p8 to decide whether the
 * upgrade icon shows, p4 through Companion.packType for the type label, and p7 as the Glide image
 * address. Companion has a private constructor, so its instance in the static Companion field is
 * the way callers reach packType.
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
import com.teldenix.thinkspace.model.dash.DashData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {

    /**
     * Created once when the class loads and shared by every bind call and any outside caller.
     */
    public static final Companion Companion = new Companion();

    private final List<DashData> items;
    private final Context context;
    private final OnDashClickListener mDashClickListener;

    public DashboardAdapter(List<DashData> items,
                            Context context,
                            OnDashClickListener mDashClickListener) {
        this.items = items;
        this.context = context;
        this.mDashClickListener = mDashClickListener;
    }

    public interface OnDashClickListener {
        void onDashClick(int position);
    }

    public static final class Companion
    {
        private Companion() {
        }

        /**
         * Maps the codes "1" to "4" to fixed labels and any other text, such as "5" or "", to an
         * empty string, which leaves the type line blank. A null argument throws because equals is
         * called on it.
         */
        public final String packType(String string)
        {
            if (string.equals("1")) {
                return "Class Based Package";
            } else if (string.equals("2")) {
                return "Psychometric Package";
            } else if (string.equals("3")) {
                return "Competitive Package";
            } else if (string.equals("4")){
                return "Talent Based Package";
            } else return "";
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnDashClickListener mDashClickListener;
        private final CircleImageView dashImage;
        private final TextView dashNameText;
        private final TextView dashTypeText;
        private final ImageView dashUpgradeImage;

        public ViewHolder(View itemView, OnDashClickListener mDashClickListener) {
            super(itemView);
            this.mDashClickListener = mDashClickListener;
            dashImage = (CircleImageView) itemView.findViewById(R.id.list_dash_picture);
            dashNameText = (TextView) itemView.findViewById(R.id.list_dash_package_name);
            dashTypeText = (TextView) itemView.findViewById(R.id.list_dash_package_type);
            dashUpgradeImage = (ImageView) itemView.findViewById(R.id.list_dash_package_upgrade_img);
            // Set once, because the handler only needs the position, which it reads when the click
            // happens.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // May pass RecyclerView.NO_POSITION (-1) if the row is clicked while it is leaving the
            // list.
            mDashClickListener.onDashClick(getAdapterPosition());
        }

        public final CircleImageView getDashImage() {
            return dashImage;
        }

        public final TextView getDashNameText() {
            return dashNameText;
        }

        public final TextView getDashTypeText() {
            return dashTypeText;
        }

        public final ImageView getDashUpgradeImage() {
            return dashUpgradeImage;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_dash, parent, false),
                mDashClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both branches set the icon's visibility explicitly, because holders are reused and one
        // that showed the icon for a p8 of "4" would otherwise keep it for other rows. A null p8
        // falls to the hidden branch.
        if ("4".equals(items.get(position).getP8())) {
            holder.getDashNameText().setText(items.get(position).getP2());
            holder.getDashUpgradeImage().setVisibility(View.VISIBLE);
        } else  {
            holder.getDashNameText().setText(items.get(position).getP2());
            holder.getDashUpgradeImage().setVisibility(View.GONE);
        }

        // For example, a p4 of "3" displays "Competitive Package", while any unknown code leaves
        // the label blank.
        holder.getDashTypeText().setText(Companion.packType(String.valueOf(items.get(position).getP4())));
        // nav_mocks is used both as the placeholder while loading and as the image shown when
        // loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.nav_mocks)
                .error(R.drawable.nav_mocks);
        // p7 is loaded exactly as given, with no path rewriting. Loading into the reused image
        // view replaces any request left over from its previous row.
        Glide.with(context)
                .load(items.get(position).getP7())
                .apply(options)
                .into(holder.getDashImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final Context getContext() {
        return context;
    }

    public final List<DashData> getItems() {
        return items;
    }
}
