/*
 * Fills an adapter with four fixed audio routes and shows them as a RecyclerView inside a custom
 * alert dialog. Each bind compares the row's source type with ConfUI's current one to place the
 * check mark, and a tap reports the row position to the click listener. The handler and
 * delayedTask close the dialog later; onDestroy removes any pending run.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.ConfUI;

import java.util.ArrayList;
import java.util.List;

import app.util.widget.AlertDialogBuilder;
import app.util.widget.recycler.listener.ItemClickListener;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Picks the audio output of the meeting: speaker, phone earpiece, headset or Bluetooth. The route
 * in use is checked; a tap switches to another one (AudioRouteClickListener), then the dialog
 * closes.
 */
public class AudioSelectFragment extends ZMDialogFragment {
    /** One audio output and its source type. */
    public static class AudioRouteItem {
        /**
         * Compared with ConfUI's current audio source type to decide whether the row is checked.
         */
        public final int sourceType;
        public final String label;

        public AudioRouteItem(int sourceType, String label) {
            this.sourceType = sourceType;
            this.label = label;
        }
    }

    public static class AudioRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<AudioRouteItem> items = new ArrayList<>();
        @Nullable
        public ItemClickListener listener;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckedTextView row = new CheckedTextView(parent.getContext());
            // 12 dp converted to pixels, e.g. density 2.0 gives 24 px on each side.
            int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            AudioRouteItem item = items.get(position);
            CheckedTextView row = (CheckedTextView) holder.itemView;
            row.setText(item.label);
            // The check mark is read at bind time; drawable id 0 clears the mark from a recycled
            // row.
            row.setCheckMarkDrawable(item.sourceType == ConfUI.getInstance().getCurrentAudioSourceType()
                    ? android.R.drawable.checkbox_on_background : 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the click happens rather than at bind time,
                        // because rows can move after binding; it can be NO_POSITION (-1) while
                        // the adapter is changing.
                        listener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public final AudioRouteAdapter adapter = new AudioRouteAdapter();
    /**
     * Bound to the main looper, so delayedTask runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Runs after a switch: the dialog closes. */
    public final Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            // A run after the fragment has left its activity does nothing.
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        }
    };

    @Nullable
    public ConfActivity getConfActivity() {
        // Null when the dialog is hosted by any other activity.
        return getActivity() instanceof ConfActivity ? (ConfActivity) getActivity() : null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Clearing first keeps a repeated onCreateDialog on this instance from listing each route
        // twice.
        adapter.items.clear();
        // Source types 0 to 3 follow the row order: speaker, earpiece, headset, Bluetooth.
        adapter.items.add(new AudioRouteItem(0, getString(R.string.confdlg_audio_speaker)));
        adapter.items.add(new AudioRouteItem(1, getString(R.string.confdlg_audio_earpiece)));
        adapter.items.add(new AudioRouteItem(2, getString(R.string.confdlg_audio_headset)));
        adapter.items.add(new AudioRouteItem(3, getString(R.string.confdlg_audio_bluetooth)));
        adapter.listener = new AudioRouteClickListener(this);
        RecyclerView list = new RecyclerView(requireActivity());
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(adapter);
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        // The dialog shows customView instead of a plain message.
        builder.contentType = AlertDialogBuilder.CONTENT_CUSTOM;
        builder.customView = list;
        return builder.create();
    }

    @Override
    public void onDestroy() {
        // Drops a pending close, so delayedTask cannot run after the fragment is destroyed.
        handler.removeCallbacks(delayedTask);
        super.onDestroy();
    }
}
