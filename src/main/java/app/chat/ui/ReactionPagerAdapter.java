/*
 * Turns a message's emoji reactions into tabbed pages, one ReactionPage per emoji. setData copies
 * the reactions of a MessageTemplate into the adapter's own list and tells the pager to rebuild.
 * Page fragments, tab titles and screen-reader text are all read by position from that list.
 * getCurrentItem maps an emoji to the page to open first.
 */
package app.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teldenix.thinkspace.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a message's reaction details: one per emoji, titled with the emoji and its count.
 */
public class ReactionPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used only for resources in getItemAccessibilityInfo.
     */
    public final Context context;
    /**
     * The adapter's own list: setData refills it, so clearing the template's list later does not
     * change the page count until setData runs again.
     */
    public final List<EmojiReaction> reactions = new ArrayList<>();

    public ReactionPagerAdapter(Context context, FragmentManager fragmentManager) {
        // Only the visible page reaches the resumed state; the neighbouring pages the pager keeps
        // stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    public void setData(@Nullable MessageTemplate message) {
        reactions.clear();
        // A null message, or null reactions, leaves the list empty and the pager with no pages.
        if (message != null && message.reactions != null) {
            reactions.addAll(message.reactions);
        }
        // Without this call the pager would keep its old page count and titles.
        notifyDataSetChanged();
    }

    /** The page of the given emoji; the first page when it has none. */
    public int getCurrentItem(@Nullable String emoji) {
        for (int i = 0; i < reactions.size(); i++) {
            // Each reaction's emoji must be non-null; a null argument matches nothing. For
            // example, with reactions [👍, 😂], passing "😂" returns 1.
            if (reactions.get(i).emoji.equals(emoji)) {
                return i;
            }
        }
        // Also returned when the list is empty, even though there is then no page 0.
        return 0;
    }

    @Override
    public int getCount() {
        return reactions.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position must be below getCount, or get throws.
        EmojiReaction reaction = reactions.get(position);
        return ReactionPage.newInstance(reaction.emoji, reaction.count);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        EmojiReaction reaction = reactions.get(position);
        // For example, an emoji with count 3 is titled "👍 3".
        return reaction.emoji + " " + reaction.count;
    }

    /** What a screen reader says for a page's tab. */
    public String getItemAccessibilityInfo(int position) {
        EmojiReaction reaction = reactions.get(position);
        // The count, cast to int, picks the plural form: a count of 1 selects the singular text.
        // The emoji and the full long count fill the format.
        return context.getResources().getQuantityString(R.plurals.zm_lbl_reaction_count,
                (int) reaction.count, reaction.emoji, reaction.count);
    }

    /** One emoji's page: how many reacted with it. */
    public static class ReactionPage extends Fragment {
        /**
         * Emoji and count travel as arguments, so the framework can rebuild the page from them
         * when it recreates the fragment.
         */
        public static ReactionPage newInstance(String emoji, long count) {
            ReactionPage page = new ReactionPage();
            Bundle args = new Bundle();
            args.putString("emoji", emoji);
            args.putLong("count", count);
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            Bundle args = requireArguments();
            long count = args.getLong("count");
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            // The same plural text as the tab's screen-reader text, centred in a plain TextView.
            text.setText(getResources().getQuantityString(R.plurals.zm_lbl_reaction_count, (int) count,
                    args.getString("emoji"), count));
            return text;
        }
    }
}
