/*
 * Binds DetailDash.Worst5 entries to rows of R.layout.list_worst5, each showing a name, a
 * "mark/total" text and a red progress bar animated to the mark's percentage. onCreateViewHolder
 * inflates the row, and the ViewHolder stores its views, the row layout's original params and a
 * zero-size params object. onBindViewHolder fills the views and switches between those two params,
 * so a row with no name takes no space. The adapter keeps a reference to the list it was given, so
 * changes to that list need a matching notify call.
 */
package com.teldenix.thinkspace.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.detaildash.DetailDash;

import java.util.ArrayList;

public final class DetailWorst5Adapter extends RecyclerView.Adapter<DetailWorst5Adapter.ViewHolder> {

    /**
     * Read again on every bind and indexed straight by position, so its size must match what
     * RecyclerView was last told.
     */
    private final ArrayList<DetailDash.Worst5> items;
    private final Context context;

    public DetailWorst5Adapter(ArrayList<DetailDash.Worst5> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final ArrayList<DetailDash.Worst5> getItems() {
        return this.items;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Falls back to getW6 only when getW5 is null; an empty or blank getW5 is still shown as
        // it is.
        if (this.items.get(position).getW5() == null) {
            holder.getExamNameText().setText(this.items.get(position).getW6());
        } else {
            holder.getExamNameText().setText(this.items.get(position).getW5());
        }
        TextView examMarkTextView = holder.getExamMarkTextView();
        // Shows getW4 over getW3, for example 12 and 20 give "12/20".
        examMarkTextView.setText(this.items.get(position).getW4() + "/" + this.items.get(position).getW3());
        // Both values are turned into text and parsed back as floats below, so non-numeric text
        // makes the parse throw and the bar is skipped.
        String totalText = String.valueOf(this.items.get(position).getW3());
        String markText = String.valueOf(this.items.get(position).getW4());
        // Animate the bar to the mark's percentage; unparsable values leave the bar as it is
        try {
            // Example: 12 of 20 gives 12 / 20 * 100 = 60, and the cast truncates toward zero, so
            // 59.9 becomes 59. A total of 0 does not throw: 0/0 is NaN and casts to 0, and a
            // nonzero mark over 0 is infinite and casts to Integer.MAX_VALUE.
            int percent = (int) ((Float.parseFloat(markText) / Float.parseFloat(totalText)) * ((float) 100));
            // The bar gets the size of the value and the sign is shown by rotation below, so -30
            // fills to 30 on a flipped bar.
            int abs = Math.abs(percent);
            // Drives ProgressBar.setProgress from 0 on every bind, which also resets a reused row;
            // values above the bar's max are clamped by ProgressBar.
            ObjectAnimator animator = ObjectAnimator.ofInt(holder.getWorstProgressBar(), "progress", new int[]{0, abs});
            animator.setDuration(900);
            animator.start();
            // Both branches set the rotation because a reused holder may still be flipped from an
            // earlier negative row.
            if (percent < 0) {
                holder.getWorstProgressBar().setRotation((float) 180);
            } else {
                holder.getWorstProgressBar().setRotation((float) 0);
            }
            // setProgressTintList exists only from API 21, so older devices keep the bar's default
            // tint.
            if (Build.VERSION.SDK_INT >= 21) {
                holder.getWorstProgressBar().setProgressTintList(ColorStateList.valueOf(Color.RED));
            }
        } catch (Exception ignored) {
        }
        // Start from the row's inflated layout params; a row with neither name collapses below.
        holder.getLayout().setLayoutParams(holder.normalParams);
        // Collapse the row when neither name is present
        String w5 = this.items.get(position).getW5();
        boolean nameBlank = false;
        // The null check must come first because isBlank reads the length of its argument.
        if (w5 == null || isBlank(w5)) {
            nameBlank = true;
        }
        // The flag is set only when getW5 is missing, then takes the same null-or-blank test on
        // getW6, so the zero-size params are used only when both fail.
        if (nameBlank) {
            String w6 = this.items.get(position).getW6();
            if (w6 == null || isBlank(w6)) {
                nameBlank = true;
            } else {
                nameBlank = false;
            }
            if (nameBlank) {
                holder.getLayout().setLayoutParams(holder.getParams());
            }
        }
    }

    /**
     * Returns true for an empty string too. It needs a non-null argument, and it checks both
     * isWhitespace and isSpaceChar, so a non-breaking space also counts as blank.
     */
    private static boolean isBlank(String text) {
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent is still passed
        // so the root gets layout params built for it.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_worst5, parent, false));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout layout;

        /**
         * A zero-width, zero-height params object made once per holder and applied to collapse a
         * row with no name.
         */
        private final LinearLayout.LayoutParams params;

        /**
         * Captured before any bind changes the row, so a row collapsed on one bind can get its
         * real size back when the holder is reused for a named entry.
         */
        private final ViewGroup.LayoutParams normalParams;

        private final TextView examMarkTextView;

        private final TextView examNameText;

        private final ProgressBar worstProgressBar;


        public ViewHolder(View itemView) {
            super(itemView);
            TextView nameView = itemView.findViewById(R.id.detail_dash_worst5_exam_name_txt);
            this.examNameText = nameView;
            TextView markView = itemView.findViewById(R.id.detail_dash_worst5_exam_mark_txt);
            this.examMarkTextView = markView;
            ProgressBar progressBar = itemView.findViewById(R.id.detail_dash_worst5_progressBar);
            this.worstProgressBar = progressBar;
            LinearLayout linearLayout = itemView.findViewById(R.id.detail_list_worst5_linearLayout);
            this.layout = linearLayout;
            this.normalParams = linearLayout.getLayoutParams();
            this.params = new LinearLayout.LayoutParams(0, 0);
        }

        public final TextView getExamMarkTextView() {
            return this.examMarkTextView;
        }

        public final TextView getExamNameText() {
            return this.examNameText;
        }

        public final LinearLayout getLayout() {
            return this.layout;
        }

        public final LinearLayout.LayoutParams getParams() {
            return this.params;
        }

        public final ProgressBar getWorstProgressBar() {
            return this.worstProgressBar;
        }
    }
}
