/*
 * Binds a list of password rules to plain text rows in a RecyclerView: each row shows the rule's
 * text, in green when the item reports that the password meets it and in gray otherwise. The
 * adapter holds the list by reference, so a caller that changes or replaces items must notify the
 * adapter itself.
 */
package app.region;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zipow.videobox.confapp.meeting.PasswordItem;

import java.util.List;

/** The password rules of the scheduling screen: each rule's text, green when the password meets it. */
public class PasswordRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Not final, so the screen can put in a new rule list; null is allowed and counts as no rows.
     */
    public List<PasswordItem> items;

    public PasswordRuleAdapter(Context context, List<PasswordItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // row is the holder's itemView, which onBindViewHolder casts back to a TextView.
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PasswordItem item = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.getRuleTxt());
        // The item's own isCorrect check picks the color; this adapter does not test the password.
        row.setTextColor(item.isCorrect() ? Color.rgb(0x2e, 0x7d, 0x32) : Color.GRAY);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
