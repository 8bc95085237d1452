package app.chat.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.sip.sms.PbxSmsRecyleView;

import java.util.HashSet;
import java.util.Set;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * An SMS conversation of the phone system: its messages in time order under time headers, the
 * messages of one sender grouped. The rows report to this fragment.
 */
public class SmsFragment extends ZMDialogFragment implements PbxSmsRecyleView.c_2 {
    public static final String ARG_SESSION_ID = "sessionId";

    public String sessionId;
    public PbxSmsRecyleView messageList;
    public MessageAdapter adapter;
    /** Ids of the user's messages still on their way. */
    public final Set<String> pendingMessageIds = new HashSet<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_fragment_pbx_sms, container, false);
        Bundle args = getArguments();
        sessionId = args != null ? args.getString(ARG_SESSION_ID) : null;
        messageList = view.findViewById(R.id.smsMessageList);
        adapter = new MessageAdapter(requireContext());
        adapter.listener = this;
        messageList.setAdapter(adapter);
        return view;
    }
}
