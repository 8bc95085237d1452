package app.meeting.password;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;

import java.util.ArrayList;
import java.util.List;

import app.conf.call.ConfCallUtil;
import app.util.widget.AlertDialogBuilder;
import app.util.widget.ListItem;
import app.util.widget.ListItemAdapter;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The in-meeting options: whom participants may chat with (ChatPrivilegeDialog) and sharing a web
 * page (ShareUrlDialog). Conference events refresh it (RefreshAction, ReloadAction, and
 * ConditionalMeetingAction when they concern me), close it (DismissAction) or pick an option
 * (PasswordRuleAction).
 */
public class MeetingOptionsDialog extends ZMDialogFragment {
    public static final int OPTION_CHAT = 0;
    public static final int OPTION_SHARE_URL = 1;

    public ListItemAdapter<ListItem> optionAdapter;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        optionAdapter = new ListItemAdapter<>(requireActivity(), R.drawable.zm_group_type_select,
                getString(R.string.zm_accessibility_icon_item_selected_19247));
        refresh();
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.contentType = AlertDialogBuilder.CONTENT_LIST;
        builder.adapter = optionAdapter;
        builder.itemClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handleResult(which);
            }
        };
        return builder.create();
    }

    /** Rebuilds the options from the meeting's state: chat settings only while I may chat. */
    public void refresh() {
        if (optionAdapter == null) {
            return;
        }
        List<ListItem> items = new ArrayList<>();
        ListItem chat = new ListItem(OPTION_CHAT, getString(R.string.zm_mi_allow_participants_chat_75334));
        chat.setDisable(!ConfCallUtil.canSendChat());
        items.add(chat);
        items.add(new ListItem(OPTION_SHARE_URL, getString(R.string.zm_btn_share_url)));
        optionAdapter.setItems(items);
    }

    /** A conference event about me: my role may have changed, so the options are rebuilt. */
    public void onMeetingEvent() {
        refresh();
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    /** Opens the option at this index; an index out of the list does nothing. */
    public void handleResult(int index) {
        if (optionAdapter == null || index < 0 || index >= optionAdapter.getCount()) {
            return;
        }
        FragmentManager fm = getParentFragmentManager();
        int action = optionAdapter.getItem(index).getAction();
        if (action == OPTION_CHAT) {
            new ChatPrivilegeDialog().show(fm, ChatPrivilegeDialog.class.getName());
        } else if (action == OPTION_SHARE_URL) {
            new ShareUrlDialog().show(fm, ShareUrlDialog.class.getName());
        }
    }
}
