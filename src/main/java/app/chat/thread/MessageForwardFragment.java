package app.chat.thread;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Picks the chat session to share or forward a message to. The pick goes back to the opener as the
 * result's "selectedSessionId", with the arguments it was opened with; the opener forwards the message.
 */
public class MessageForwardFragment extends ZMDialogFragment {
    public static final String RESULT_SESSION_ID = "selectedSessionId";

    /** Opens the picker in its own screen, for a result to the given fragment. */
    public static void show(Fragment fragment, Bundle args, boolean includeGroups, boolean includeBuddies,
                            int requestCode) {
        SimpleActivity.G(fragment, MessageForwardFragment.class.getName(), args, requestCode, 0);
    }

    /** Forwards the message a pick for a share (request 109) or a forward (114) names to the picked session. */
    public static void forwardPicked(String sessionId, int requestCode, @Nullable Intent result) {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger != null && result != null && (requestCode == 109 || requestCode == 114)) {
            String messageId = result.getStringExtra(requestCode == 109 ? "messageid" : "forward_message_id");
            messenger.forwardMessage(sessionId, messageId, result.getStringExtra(RESULT_SESSION_ID));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        List<String> sessionIds = new ArrayList<>();
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger != null) {
            for (int i = 0; i < messenger.getChatSessionCount(); i++) {
                sessionIds.add(messenger.getSessionAt(i).getSessionId());
            }
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, sessionIds));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            Intent result = new Intent();
            if (getArguments() != null) {
                result.putExtras(getArguments());
            }
            result.putExtra(RESULT_SESSION_ID, sessionIds.get(position));
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        });
        return list;
    }
}
