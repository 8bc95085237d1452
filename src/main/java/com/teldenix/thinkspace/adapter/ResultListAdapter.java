/*
 * Lists result records in a RecyclerView, with each list_result row showing the record's A4 and A3
 * text after tag-like markup is stripped. Binding empties the text between angle brackets, removes
 * the leftover "<>" pairs, newlines and tabs, then trims the result. A row tap reports only its
 * position to the OnResultClickListener given at construction, so the listener must read the
 * record from the same list.
 */
package com.teldenix.thinkspace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.results.Results;

import java.util.List;

public final class ResultListAdapter extends RecyclerView.Adapter<ResultListAdapter.ViewHolder> {
    private final List<Results.Data> items;
    private final Context context;
    private final OnResultClickListener mResultClickListener;

    public ResultListAdapter(List<Results.Data> items, Context context, OnResultClickListener mResultClickListener) {
        this.items = items;
        this.context = context;
        this.mResultClickListener = mResultClickListener;
    }

    public final Context getContext() {
        return context;
    }

    public final List<Results.Data> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.list_result, parent, false), mResultClickListener
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String a4 = items.get(position).getA4();
        // The lazy look-around regex empties each bracket pair, and the "<>" pairs are removed
        // next. For example, "<p>Math</p>\n" becomes "<>Math<>\n" and then "Math". A null A4 sets
        // the view's text to null.
        String textFormate = a4 == null ? null : a4.replaceAll("(?<=<)(.*?)(?=>)", "")
                .replaceAll("<>", "").replace("\n", "").replace("\t", "").trim();
        holder.getResultSubjectText().setText(textFormate);
        String a3 = items.get(position).getA3();
        // A3 defaults to empty text, so a null or blank A3 clears the exam view on a recycled row
        // instead of leaving another row's value in place.
        String textFormate2 = "";
        if (items.get(position).getA3() != null) {
            if (!items.get(position).getA3().trim().isEmpty()) {
                textFormate2 = a3 == null ? null : a3.replaceAll("(?<=<)(.*?)(?=>)", "")
                        .replaceAll("<>", "").replace("\n", "").replace("\t", "").trim();
            }
        }
        holder.getResultExamText().setText(textFormate2);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnResultClickListener mResultClickListener;
        private final LinearLayout layout;
        /**
         * Layout params with zero width and height, created once per holder and exposed through
         * getParams.
         */
        private final LinearLayout.LayoutParams params;
        private final TextView resultSubjectText;
        private final TextView resultExamText;

        public ViewHolder(View itemView, OnResultClickListener mResultClickListener) {
            super(itemView);
            this.mResultClickListener = mResultClickListener;
            resultSubjectText = (TextView) itemView.findViewById(R.id.result_list_subject_name);
            resultExamText = (TextView) itemView.findViewById(R.id.result_list_exam_name);
            layout = (LinearLayout) itemView.findViewById(R.id.result_list_linearLayout);
            params = new LinearLayout.LayoutParams(0, 0);
            // The whole row takes taps, and the listener is wired once per holder rather than on
            // each bind.
            itemView.setOnClickListener(this);
        }

        public final LinearLayout getLayout() {
            return layout;
        }

        public final LinearLayout.LayoutParams getParams() {
            return params;
        }

        public final TextView getResultExamText() {
            return resultExamText;
        }

        public final TextView getResultSubjectText() {
            return resultSubjectText;
        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens and can be RecyclerView.NO_POSITION (-1)
            // during a pending layout change.
            mResultClickListener.onResultClick(getAdapterPosition());
        }
    }

    public interface OnResultClickListener {
        void onResultClick(int position);
    }
}
