/*
 * Inflates the chats layout, links the SDK list view found in it back to this fragment, and then
 * asks that list for a refresh on every resume.
 */
package app.meeting.core.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.mm.MMChatsListView;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The chats tab: the SDK's list of the user's chats, reloaded each time the tab shows. */
public class ChatTabFragment extends ZMDialogFragment {
    @Nullable
    public MMChatsListView chatsListView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_tab_chats, container, false);
        // The lookup result is used unchecked on the next line, so the layout must contain this
        // id.
        chatsListView = view.findViewById(R.id.chatsListView);
        // Hands this fragment to the list view through its field g.
        chatsListView.g = this;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatsListView != null) {
            // Runs on every resume, so coming back from another screen also refreshes the list.
            chatsListView.l(true);
        }
    }
}
