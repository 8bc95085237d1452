/*
 * Shows PsyTestApi.PsyTestExam entries in rows of R.layout.list_psy_test with a name, a round icon
 * loaded by Glide and a completion mark, and forwards row taps to an OnTestClickListener. The
 * ViewHolder stores no views: bind finds each one with findViewById on every call and receives the
 * listener at each bind rather than at creation.
 */
package com.teldenix.thinkspace.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.psychometric.PsyTestApi;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class PsyTestListAdapter extends RecyclerView.Adapter<PsyTestListAdapter.ViewHolder> {

    private final List<PsyTestApi.PsyTestExam> items;
    private final OnTestClickListener mOnTestClickListener;

    public PsyTestListAdapter(List<PsyTestApi.PsyTestExam> items, OnTestClickListener mOnTestClickListener) {
        this.items = items;
        this.mOnTestClickListener = mOnTestClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_psy_test, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.bind(items.get(position), mOnTestClickListener);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public final void bind(PsyTestApi.PsyTestExam psyTestExam, OnTestClickListener mOnTestClickListener) {

            // Replaced on every bind so the lambda captures the current exam; the position is read
            // at tap time and can be RecyclerView.NO_POSITION (-1) during removal.
            itemView.setOnClickListener(v -> mOnTestClickListener.onTestClick(getAdapterPosition(), psyTestExam));

            TextView testNameText = itemView.findViewById(R.id.list_psy_test_name);
            testNameText.setText(psyTestExam.getName());

            AppCompatImageView testFinishIcon = itemView.findViewById(R.id.list_psy_test_finish_img);
            // The constant goes first, so a null is_completed shows as not finished. INVISIBLE
            // rather than GONE keeps the icon's space, so names line up across rows.
            if ("1".equals(psyTestExam.is_completed()))
                testFinishIcon.setVisibility(View.VISIBLE);
            else testFinishIcon.setVisibility(View.INVISIBLE);

            CircleImageView testIconImage = itemView.findViewById(R.id.list_psy_test_img);

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.nav_subjects)
                    .error(R.drawable.nav_subjects);
            // Glide.with(view) ties the request to the view's host lifecycle. A new load into the
            // same view cancels the earlier one, and a null getTest_icon ends on the error
            // drawable when no fallback is set.
            Glide.with(testIconImage).load(psyTestExam.getTest_icon())
                    .apply(requestOptions)
                    .into(testIconImage);

        }

    }

    public interface OnTestClickListener {
        void onTestClick(int position, PsyTestApi.PsyTestExam exam);
    }

    public final List<PsyTestApi.PsyTestExam> getItems() { return items; }

}
