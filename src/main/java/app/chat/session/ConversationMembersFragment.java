/*
 * Shows the members passed to it as a list and, when a member other than the first is tapped,
 * opens a dialog of actions for that member. showMembers puts the list into a Bundle under
 * ARG_LIST and starts the screen. onCreateView reads the list back and gives it to the adapter,
 * with this fragment as the click listener. onItemClick builds the menu and the dialog, and a
 * picked action goes to MemberActionListener. The adapter and the tap handler share one list, so a
 * row's position indexes members directly.
 */
package app.chat.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;

import java.util.ArrayList;

import app.sip.history.SipOptionItem;
import app.ui.recycler.BaseListAdapter;
import app.util.widget.ActionItemList;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * All members of an SMS conversation, the user first. Tapping another member offers to add the
 * number to the contacts, copy it or block it.
 */
public class ConversationMembersFragment extends ZMDialogFragment implements BaseListAdapter.OnItemClickListener {
    /**
     * The key under which showMembers stores the list and onCreateView reads it back.
     */
    public static final String ARG_LIST = "ARG_LIST";

    /**
     * Starts empty, so a screen opened without the argument shows no rows and every tap fails the
     * bounds check in onItemClick.
     */
    public ArrayList<ConversationMember> members = new ArrayList<>();
    public RecyclerView memberList;
    public AlertDialog2 dialog;

    /** Opens the member list of the conversation over the fragment's screen. */
    public static void showMembers(Fragment fragment, ArrayList<ConversationMember> members) {
        // Returns without opening when there is no fragment, the fragment is detached, or there is
        // no list; an empty list still opens the screen.
        if (fragment == null || fragment.getContext() == null || members == null) {
            return;
        }
        Bundle args = new Bundle();
        // Both ArrayList and ConversationMember are Serializable, so the whole list can travel in
        // the Bundle.
        args.putSerializable(ARG_LIST, members);
        SimpleActivity.G(fragment, ConversationMembersFragment.class.getName(), args, 0, 0);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_pbx_sms_conversation_members, container, false);
        Bundle args = getArguments();
        if (args != null && args.getSerializable(ARG_LIST) != null) {
            // The unchecked cast relies on showMembers having stored an ArrayList of
            // ConversationMember under this key.
            members = (ArrayList<ConversationMember>) args.getSerializable(ARG_LIST);
        }
        memberList = view.findViewById(R.id.memberList);
        memberList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter holds the same list object as this fragment, so a tapped position maps
        // straight to members.
        memberList.setAdapter(new ConversationMemberAdapter(requireContext(), members, this));
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The first member is the user.
        if (position <= 0 || position >= members.size()) {
            // Also ignores positions outside the list, such as -1.
            return;
        }
        ConversationMember member = members.get(position);
        ActionItemList<SipOptionItem> actionMenu = new ActionItemList<>(requireContext(), false);
        ArrayList<SipOptionItem> actions = new ArrayList<>();
        // Each option pairs its label with an action code, which MemberActionListener receives
        // with the chosen row.
        actions.add(new SipOptionItem(getString(R.string.zm_mi_create_new_contact), 8));
        actions.add(new SipOptionItem(getString(R.string.zm_mi_add_to_existing_contact), 9));
        actions.add(new SipOptionItem(getString(R.string.zm_sip_copy_number_85339), 5));
        actions.add(new SipOptionItem(getString(R.string.zm_sip_block_caller_70435), 3));
        actionMenu.setItems(actions);

        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.title = member.getDisplayNumber();
        builder.contentType = AlertDialogBuilder.CONTENT_LIST;
        builder.adapter = actionMenu;
        // The listener gets the menu and the member so that a picked row can be turned back into
        // its action and number.
        builder.itemClickListener = new MemberActionListener(this, actionMenu, member);
        dialog = new AlertDialog2(builder, builder.theme);
        // The builder keeps a reference to the dialog made from it.
        builder.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Long presses are not handled; returning false leaves them to default handling.
        return false;
    }
}
