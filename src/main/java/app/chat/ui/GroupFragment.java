package app.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ZoomMessengerUI;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomGroup;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.mm.MMChatBuddiesGridView;

import java.util.Collections;

import app.util.StringUtil;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.IUIElement;

/**
 * A chat group's members: a grid of them with "Add" and "Remove" cells. "Remove" turns on the remove
 * buttons; removing a member takes them out of the group. The group can be deleted after a
 * confirmation; the messenger's answer closes the screen or tells the failure. The group is named by
 * the argument "groupId".
 */
public class GroupFragment extends ZMDialogFragment implements IUIElement, MMChatBuddiesGridView.Listener {
    public static final String TAG = GroupFragment.class.getSimpleName();
    public static final String ARG_GROUP_ID = "groupId";

    public String groupId;
    /** The view accessibility announcements about the group are made from. */
    public View accessibilityView;
    public MMChatBuddiesGridView gridView;
    /** The waiting dialog shown while a change to the group is under way. */
    @Nullable
    public DialogFragment waitingDialog;

    public final ZoomMessengerUI.IZoomMessengerUIListener messengerListener =
            new ZoomMessengerUI.SimpleZoomMessengerUIListener() {
                @Override
                public void onDestroyGroup(String destroyedGroupId, int result) {
                    if (StringUtil.isSameString(groupId, destroyedGroupId)) {
                        new DestroyGroupAction(GroupFragment.this, "DestroyGroup", result).run(GroupFragment.this);
                    }
                }
            };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        groupId = args == null ? null : args.getString(ARG_GROUP_ID);
        ZoomMessengerUI.getInstance().addListener(messengerListener);
    }

    @Override
    public void onDestroy() {
        ZoomMessengerUI.getInstance().removeListener(messengerListener);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_group_members, container, false);
        accessibilityView = view.findViewById(R.id.txtGroupName);
        gridView = view.findViewById(R.id.gridMembers);
        BuddyGridAdapter adapter = new BuddyGridAdapter(getContext(), gridView);
        adapter.addMode = true;
        gridView.setAdapter(adapter);
        gridView.setListener(this);
        view.findViewById(R.id.btnDeleteGroup).setOnClickListener(v -> confirmDestroyGroup());
        onGroupModified();
        return view;
    }

    /** Shows the group's name and members as they are now. */
    public void onGroupModified() {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        ZoomGroup group = messenger == null ? null : messenger.getGroupById(groupId);
        BuddyGridAdapter adapter = gridView.a_4;
        adapter.buddyItems.clear();
        if (group != null) {
            ((TextView) accessibilityView).setText(group.getGroupName());
            ZoomBuddy myself = messenger.getMyself();
            for (int i = 0; i < group.getBuddyCount(); i++) {
                adapter.buddyItems.add(BuddyItem.fromZoomBuddy(group.getBuddyAt(i), myself == null ? null : myself.getJid()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void dismissWaitingDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        DialogFragment waiting = (DialogFragment) fragmentManager.findFragmentByTag("WaitingDialog");
        if (waiting != null) {
            waiting.dismissAllowingStateLoss();
        }
    }

    public void showModifyGroupError(int resultCode) {
        Toast.makeText(getActivity(), getString(R.string.zm_mm_msg_modify_group_failed, resultCode),
                Toast.LENGTH_LONG).show();
    }

    /** Adding members needs the SDK's contact picker, which is not part of this build. */
    @Override
    public void onClickAddBuddy() {
    }

    @Override
    public void onClickRemoveBuddy(BuddyItem buddy) {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger == null) {
            return;
        }
        if (!messenger.isConnectionGood()) {
            Toast.makeText(getActivity(), R.string.zm_mm_msg_network_unavailable, Toast.LENGTH_LONG).show();
            return;
        }
        if (messenger.removeBuddyFromGroup(groupId, Collections.singletonList(buddy.jid))) {
            onGroupModified();
        } else {
            showModifyGroupError(1);
        }
    }

    /** A member's avatar; the contact's profile is not part of this build. */
    @Override
    public void onClickBuddy(BuddyItem buddy) {
    }

    /** Asks before deleting the group. */
    public void confirmDestroyGroup() {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setMessage(getString(R.string.zm_mm_msg_delete_group_confirm));
        builder.negativeButtonText = getString(R.string.zm_btn_cancel);
        builder.negativeButtonListener = new NoopDialogClickListener(this);
        builder.positiveButtonText = getString(R.string.zm_btn_delete);
        builder.positiveButtonListener = new GroupDestroyClickListener(this);
        AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
        builder.dialog = dialog;
        dialog.show();
    }

    public void showConnectionError() {
        Toast.makeText(getActivity(), R.string.zm_mm_msg_network_unavailable, Toast.LENGTH_LONG).show();
    }

    /** Tells that adding or removing members failed with the given result. */
    public void showGroupActionError(int resultCode) {
        showModifyGroupError(resultCode);
    }
}
