/*
 * Lists best-score rows, each with an exam name, a marks text of score over maximum, and a
 * progress bar animated to the score as a percentage. onBindViewHolder takes the name from b5 or
 * b6, writes "b4/b3", then parses both marks as floats to drive the bar and set its direction. A
 * row with no b5 or b6 text is collapsed by swapping its LinearLayout to zero-size layout params.
 * The holder keeps the inflated params so that later binds can restore the row's size.
 */
package com.teldenix.thinkspace.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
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

public final class DetailBest5Adapter extends RecyclerView.Adapter<DetailBest5Adapter.ViewHolder> {

    private final ArrayList<DetailDash.Best5> items;
    private final Context context;

    public DetailBest5Adapter(ArrayList<DetailDash.Best5> items,
                              Context context) {
        this.items = items;
        this.context = context;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView examNameText;
        private final TextView examMarkTextView;
        private final ProgressBar bestProgressBar;
        private final LinearLayout layout;
        private final LinearLayout.LayoutParams params;
        /**
         * Captured from the inflated layout before any bind, so it holds the size to restore when
         * a collapsed holder is reused for a row that has a name.
         */
        private final ViewGroup.LayoutParams normalParams;

        public ViewHolder(View itemView) {
            super(itemView);
            examNameText = (TextView) itemView.findViewById(R.id.detail_dash_best5_exam_name_txt);
            examMarkTextView = (TextView) itemView.findViewById(R.id.detail_dash_best5_exam_mark_txt);
            bestProgressBar = (ProgressBar) itemView.findViewById(R.id.detail_dash_best5_progressBar);
            layout = (LinearLayout) itemView.findViewById(R.id.detail_list_best5_linearLayout);
            normalParams = layout.getLayoutParams();
            // Zero width and height, applied to hide a row without removing it from the list.
            params = new LinearLayout.LayoutParams(0, 0);
        }

        public final ProgressBar getBestProgressBar() {
            return bestProgressBar;
        }

        public final TextView getExamMarkTextView() {
            return examMarkTextView;
        }

        public final TextView getExamNameText() {
            return examNameText;
        }

        public final LinearLayout getLayout() {
            return layout;
        }

        public final LinearLayout.LayoutParams getParams() {
            return params;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_best5, parent, false));
    }

    @Override
    @SuppressLint("")
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Exam name comes from b5, or from b6 when b5 is missing
        if (items.get(position).getB5() == null)
            holder.getExamNameText().setText(items.get(position).getB6());
        else
            holder.getExamNameText().setText(items.get(position).getB5());

        // Shows score over maximum, so a b4 of 36 and a b3 of 50 give "36/50".
        holder.getExamMarkTextView().setText(items.get(position).getB4() + "/" + items.get(position).getB3());

        String maxMarks = String.valueOf(items.get(position).getB3());
        String studentMarks = String.valueOf(items.get(position).getB4());

        // A mark that does not parse as a float, such as "" or "null", throws here, and the empty
        // catch skips the animation and rotation for this row.
        try {
            // For example, 36 out of 50 gives 72.0, so n is 72 and the bar animates from 0 to 72
            // over 900 ms.
            float p = (Float.parseFloat(studentMarks) / Float.parseFloat(maxMarks)) * 100;
            // Math.abs keeps a negative score as a positive fill amount, and the cast truncates,
            // so 72.9 becomes 72.
            int n = Math.abs((int) p);
            ObjectAnimator progressBarAnimation =
                    ObjectAnimator.ofInt(holder.getBestProgressBar(), "progress", 0, n);
            progressBarAnimation.setDuration(900L);
            progressBarAnimation.start();

            // Negative scores fill the bar from the other side
            if (p < 0)
            {
                // A score of -10 out of 50 gives p of -20.0 and n of 20, so the bar fills to 20
                // and is flipped by 180 degrees. The else branch resets the rotation for reused
                // holders.
                holder.getBestProgressBar().setRotation(180F);
            } else {
                holder.getBestProgressBar().setRotation(0F);
            }

        } catch (Exception e) {

        }

        // Start from the row's inflated layout params; rows that have no exam name at all collapse
        holder.getLayout().setLayoutParams(holder.normalParams);
        // A null, empty or whitespace-only value counts as missing, so only rows that lack both
        // names are collapsed.
        if (isNullOrBlank(items.get(position).getB5()) && isNullOrBlank(items.get(position).getB6())) {
            holder.getLayout().setLayoutParams(holder.getParams());
        }
    }

    private static boolean isNullOrBlank(String text) {
        if (text == null) {
            return true;
        }
        // A string counts as blank when every character is whitespace or a Unicode space. A
        // no-break space passes isSpaceChar though not isWhitespace, and an empty string skips the
        // loop and returns true.
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final Context getContext() {
        return context;
    }

    public final ArrayList<DetailDash.Best5> getItems() {
        return items;
    }
}
