/*
 * Renders one numbered row per items entry and colors each by its state. Four parallel string
 * lists share the same position index: items supplies the label, and reviewList, currentAnswered
 * and skipedAnswer each mark a state when their entry at that position is non-empty. Marked beats
 * answered, which beats skipped, and a number in none of these states keeps the layout's default
 * look. Taps go through each holder to one OnNumberClickListener, which receives the position.
 */
package com.teldenix.thinkspace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;

import com.google.android.material.card.MaterialCardView;
import com.teldenix.thinkspace.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BottomModalExamAdapter extends RecyclerView.Adapter<BottomModalExamAdapter.ViewHolder> {
    /**
     * Sets the row count. The three state lists must be at least this long, because binding
     * indexes them by the same position and a shorter list throws IndexOutOfBoundsException.
     */
    private final List<String> items;
    private final Context context;
    private final List<String> currentAnswered;
    private final List<String> skipedAnswer;
    private final List<String> reviewList;
    private final OnNumberClickListener mNumberClickListener;

    public BottomModalExamAdapter(List<String> items, Context context, List<String> currentAnswered, List<String> skipedAnswer, List<String> reviewList, OnNumberClickListener mNumberClickListener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(currentAnswered, "currentAnswered");
        Intrinsics.checkNotNullParameter(skipedAnswer, "skipedAnswer");
        Intrinsics.checkNotNullParameter(reviewList, "reviewList");
        Intrinsics.checkNotNullParameter(mNumberClickListener, "mNumberClickListener");
        this.items = items;
        this.context = context;
        this.currentAnswered = currentAnswered;
        this.skipedAnswer = skipedAnswer;
        this.reviewList = reviewList;
        this.mNumberClickListener = mNumberClickListener;
    }

    public final List<String> getItems() {
        return items;
    }

    public final Context getContext() {
        return context;
    }

    public final List<String> getCurrentAnswered() {
        return currentAnswered;
    }

    public final List<String> getSkipedAnswer() {
        return skipedAnswer;
    }

    public final List<String> getReviewList() {
        return reviewList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getNumberText().setText(items.get(position));
        // Recycling is turned off because the branches below only set colors and none of them
        // resets them. Otherwise a reused holder would keep a previous number's yellow, blue or
        // pink card.
        holder.setIsRecyclable(false);

        // The order of the checks decides precedence. With reviewList[4] = "x" and
        // currentAnswered[4] = "B", the card turns yellow, not blue. Intrinsics.areEqual(null, "")
        // is false, so a null entry also counts as set.
        if (!Intrinsics.areEqual(reviewList.get(position), "")) {
                // marked
                holder.getCardView().setCardBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                holder.getNumberText().setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (!Intrinsics.areEqual(currentAnswered.get(position), "")) {
                // answered
                holder.getCardView().setCardBackgroundColor(ContextCompat.getColor(context, R.color.blueExam));
                holder.getNumberText().setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (!Intrinsics.areEqual(skipedAnswer.get(position), "")) {
                // skipped
                holder.getCardView().setCardBackgroundColor(ContextCompat.getColor(context, R.color.pinkExam));
                holder.getNumberText().setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each holder shares the adapter's single listener and keeps no per-row state beyond its
        // two views.
        return new ViewHolder(AppHelpers.inflateChecked(context, R.layout.list_no_button, parent, false,
                "from(context)\n                .inflate(R.layout.list_no_button, parent, false)")
                , mNumberClickListener);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TextView numberText;
        private final MaterialCardView cardView;
        private final OnNumberClickListener mNumberClickListener;

        public ViewHolder(View itemView, OnNumberClickListener mNumberClickListener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(mNumberClickListener, "mNumberClickListener");
            this.mNumberClickListener = mNumberClickListener;
            numberText = itemView.findViewById(R.id.list_no_txt);
            Intrinsics.checkNotNullExpressionValue(numberText, "itemView.list_no_txt");
            cardView = itemView.findViewById(R.id.list_no_cardView);
            Intrinsics.checkNotNullExpressionValue(cardView, "itemView.list_no_cardView");
            itemView.setOnClickListener(this);
        }

        public final TextView getNumberText() {
            return numberText;
        }

        public final MaterialCardView getCardView() {
            return cardView;
        }

        @Override
        public void onClick(View v) {
            // The position is read when the number is tapped. It can be -1 (NO_POSITION) if the
            // holder has no current adapter position.
            mNumberClickListener.onNumberClick(this.getAdapterPosition());
        }
    }

    /**
     * Receives the adapter position of the tapped number, which is also the index into all four
     * lists.
     */
    public interface OnNumberClickListener {
        void onNumberClick(int position);
    }
}
