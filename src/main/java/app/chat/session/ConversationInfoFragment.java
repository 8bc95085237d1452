/*
 * Shows the info screen for a conversation whose members arrive as a serialized list under the
 * "ARG_LIST" argument. With exactly two members, index 0 is shown as self and index 1 as the peer.
 * With more members, a member-count panel replaces those rows. Every tap goes through onClick. For
 * a peer with no address-book entry, it opens an action dialog whose InfoActionListener calls back
 * into blockMember. A PBX feature listener is registered only between onStart and onStop, and it
 * closes the screen when SMS is reported as disabled.
 */
package app.chat.session;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.AddrBookItemDetailsActivity;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.sip.server.SIPCallEventListenerUI;
import com.zipow.videobox.view.AvatarView;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.PresenceStateView;
import com.zipow.videobox.view.sip.PBXBlockNumberBean;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppHelpers;
import app.phone.util.PhoneFormatHelper;
import app.sip.call.manager.LinkRouter;
import app.core.client.call.pbx.PBXAccountManager;
import app.sip.history.BlockNumberDialogFragment;
import app.sip.history.SipOptionItem;
import lib.android.util.common.NetworkUtil;
import app.util.widget.ActionItemList;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

public class ConversationInfoFragment extends ZMDialogFragment implements View.OnClickListener {
    public static final int RESULT_CODE = 0;

    public Button backButton;
    public View infoPanel;
    public TextView selfNameText;
    public TextView selfNumberText;
    public AvatarView selfAvatar;

    public View peerInfoLayout;
    public AvatarView peerAvatar;
    public PresenceStateView peerPresence;
    public TextView peerNameText;
    public TextView peerNumberText;

    public View membersPanel;
    public View membersCountLayout;
    /**
     * Filled from the arguments in onCreateView and stays null when there are no arguments or no
     * list under the key; in the two-member case index 0 is self and index 1 is the peer.
     */
    public ArrayList<ConversationMember> items;
    public TextView membersCountText;
    public View shareImagesOption;
    public View blockPanel;
    public View blockLayout;

    /**
     * The action dialog currently shown for a peer without an address-book entry, kept so the next
     * tap on the peer row can dismiss it before building a new one.
     */
    public AlertDialog2 dialog;

    /**
     * Does nothing for a null member or when the fragment has no activity. Otherwise it passes the
     * phone number, plus the address-book item's a_4 value or null when there is no entry, to the
     * block-number dialog.
     */
    public final void blockMember(ConversationMember member) {
        if (member == null) {
            return;
        }
        ZMActivity activity = (ZMActivity) this.getActivity();
        if (activity == null) {
            return;
        }
        IMAddrBookItem item = member.addrBookItem;
        BlockNumberDialogFragment.showBlockNumberDialog(activity, new PBXBlockNumberBean(member.phoneNumber, item == null ? null : item.a_4, 2));
    }

    @Nullable
    public final ConversationMember getPeerItem() {
        if (this.items != null && this.items.size() == 2) {
            return this.items.get(1);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields set in onCreateView, so only the five
        // views given this listener there reach these branches.
        if (view == this.backButton) {
            this.finishFragment(true);
        } else if (view == this.peerInfoLayout) {
            ConversationMember peer = this.getPeerItem();
            if (peer == null) {
                return;
            }
            IMAddrBookItem item = peer.addrBookItem;
            if (item != null) {
                // A peer with an address-book entry goes straight to the details activity instead
                // of the action dialog.
                AddrBookItemDetailsActivity.F(this, item, false, 106);
            } else {
                // An earlier dialog is dismissed and cleared first, so repeated taps replace it
                // rather than stacking dialogs.
                if (this.dialog != null && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                    this.dialog = null;
                }

                // When the router blocks context menus no dialog is built, but any earlier one has
                // already been dismissed above.
                if (LinkRouter.getInstance().isContextMenuBlocked()) {
                    return;
                }

                // number not in the address book: offer contact, copy and block actions
                boolean hasBlockNumber = NetworkUtil.isNetConnected(this.getContext());
                ActionItemList actionMenu = new ActionItemList<>(this.getContext(), false);
                ArrayList<SipOptionItem> actions = new ArrayList<>();
                // Each option pairs a label with the action code InfoActionListener switches on: 8
                // create contact, 9 add to existing, 5 copy number, 3 block.
                actions.add(new SipOptionItem(this.getContext().getString(R.string.zm_mi_create_new_contact), 8));
                actions.add(new SipOptionItem(this.getContext().getString(R.string.zm_mi_add_to_existing_contact), 9));
                actions.add(new SipOptionItem(this.getContext().getString(R.string.zm_sip_copy_number_85339), 5));
                // The block entry is added only when the network is connected, so the menu has
                // three items offline and four online; the listener looks items up by clicked
                // index, so the add order must stay in step with it.
                if (hasBlockNumber) {
                    actions.add(new SipOptionItem(this.getContext().getString(R.string.zm_sip_block_caller_70435), 3));
                }

                actionMenu.setItems(actions);

                AlertDialogBuilder builder = new AlertDialogBuilder(this.getContext());
                // The title is the peer's display number, since this branch only runs when there
                // is no address-book name.
                builder.title = peer.getDisplayNumber();
                InfoActionListener listener = new InfoActionListener(this, actionMenu, peer);
                builder.contentType = 2;
                builder.adapter = actionMenu;
                builder.contentType = 2;
                builder.itemClickListener = listener;
                // The dialog is assembled from the builder's fields here; cancelable is copied
                // over and a dismiss listener is attached only when the builder has one.
                AlertDialog2 alertDialog = new AlertDialog2(builder, builder.theme);
                builder.dialog = alertDialog;
                alertDialog.setCancelable(builder.cancelable);
                DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
                if (dismissListener != null) {
                    alertDialog.setOnDismissListener(dismissListener);
                }
                // Stored before show so a later tap on the peer row can find and dismiss it.
                this.dialog = alertDialog;
                alertDialog.setCanceledOnTouchOutside(true);
                this.dialog.show();
            }
        } else if (view == this.membersCountLayout) {
            // show the member list
            ConversationMembersFragment.showMembers(this, this.items);
        } else if (view == this.shareImagesOption) {
            // no action
        } else if (view == this.blockLayout) {
            // block member
            blockMember(this.getPeerItem());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment returns the view for the
        // framework to attach.
        View view = inflater.inflate(R.layout.zm_pbx_sms_conversation_info, container, false);

        this.backButton = view.findViewById(R.id.btnBack);
        this.infoPanel = view.findViewById(R.id.one_chat_info_panel);
        this.selfNameText = view.findViewById(R.id.txtSelfScreenName);
        this.selfNumberText = view.findViewById(R.id.txtSelfNumber);
        this.selfAvatar = view.findViewById(R.id.selfAvatarView);

        this.peerInfoLayout = view.findViewById(R.id.peer_info_layout);
        this.peerAvatar = view.findViewById(R.id.peerAvatarView);
        this.peerPresence = view.findViewById(R.id.peerPresenceStateView);
        this.peerNameText = view.findViewById(R.id.txtPeerScreenName);
        this.peerNumberText = view.findViewById(R.id.txtPeerNumber);

        this.membersPanel = view.findViewById(R.id.panelMembers);
        this.membersCountLayout = view.findViewById(R.id.members_count_layout);
        this.membersCountText = view.findViewById(R.id.members_count_tv);
        this.shareImagesOption = view.findViewById(R.id.optionShareImages);
        this.blockPanel = view.findViewById(R.id.panelBlock);
        this.blockLayout = view.findViewById(R.id.block_layout);

        // Listeners are set before the arguments are read, so they are in place even when binding
        // returns early below.
        this.backButton.setOnClickListener(this);
        this.peerInfoLayout.setOnClickListener(this);
        this.membersCountLayout.setOnClickListener(this);
        this.shareImagesOption.setOnClickListener(this);
        this.blockLayout.setOnClickListener(this);

        Bundle arguments = this.getArguments();

        if (arguments != null) {
            // With no list, or fewer than two members, none of the branches below run and every
            // panel keeps its layout default.
            this.items = (ArrayList<ConversationMember>) arguments.getSerializable("ARG_LIST");

            if (this.items != null && this.items.size() > 1) {
                // Exactly two members is the one-to-one case; for example, a list of five goes to
                // the group branch instead.
                if (this.items.size() == 2) {

                    ConversationMember self = items.get(0);
                    ConversationMember peer = items.get(1);

                    // A null self or peer entry returns the view with the rows left unfilled.
                    if (self == null || peer == null) {
                        return view;
                    }

                    IMAddrBookItem selfItem = self.addrBookItem;

                    // Without an address-book entry the avatar gets null, the name row shows the
                    // number, and the separate number row is hidden so the number is not shown
                    // twice.
                    if (selfItem == null) {
                        selfAvatar.d((String)null);
                        selfNameText.setText(self.getDisplayNumber());
                        selfNumberText.setVisibility(View.GONE);
                    } else {
                        selfAvatar.d(selfItem.j());
                        // The self name is the zm_pbx_you string filled with the entry's a_4 value
                        // followed by one space.
                        selfNameText.setText(this.getString(R.string.zm_pbx_you_100064, AppHelpers.appendTwoStrings(new StringBuilder(), selfItem.a_4, " ")));
                        selfNumberText.setText(self.getDisplayNumber());
                    }

                    IMAddrBookItem peerItem = peer.addrBookItem;

                    // The peer row follows the same rule as the self row and also hides presence,
                    // which needs an address-book item to set its state.
                    if (peerItem == null) {
                        peerAvatar.d((String)null);
                        peerPresence.setVisibility(View.GONE);
                        peerNameText.setText(peer.getDisplayNumber());
                        peerNumberText.setVisibility(View.GONE);
                    } else {
                        peerAvatar.d(peerItem.j());
                        peerPresence.b();
                        peerPresence.setState(peerItem);
                        peerNameText.setText(peerItem.a_4);
                        peerNumberText.setText(peer.getDisplayNumber());
                    }

                    // One-to-one keeps the self, peer and block panels and hides only the member
                    // panel.
                    this.membersPanel.setVisibility(View.GONE);
                } else {
                    // For example, five members format the count text with 5; the info and block
                    // panels are hidden, so only the count row and back button are reachable.
                    this.membersCountText.setText(this.getString(R.string.zm_mm_lbl_group_members_count_108993, items.size()));
                    this.infoPanel.setVisibility(View.GONE);
                    this.membersPanel.setVisibility(View.VISIBLE);
                    this.blockPanel.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop with the same instance, so PBX changes only reach
        // the fragment while it is started.
        LinkRouter.getInstance().addEventListener(this.pbxOptionsListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        LinkRouter.getInstance().removeEventListener(this.pbxOptionsListener);
    }

    /**
     * Created once with the fragment, so the instance added in onStart is the one removed in
     * onStop.
     */
    public SIPCallEventListenerUI.b pbxOptionsListener = new SIPCallEventListenerUI.b() {
        @Override
        public void OnPBXFeatureOptionsChanged(List<PTAppProtos.CmmPBXFeatureOptionBit> bits) {
            super.OnPBXFeatureOptionsChanged(bits);

            // A null or empty change list cannot contain the account's feature bit, so it is
            // ignored.
            if (bits == null || bits.size() == 0) {
                return;
            }

            // The screen closes only when the changed bits include the account's feature option
            // and SMS is disabled afterwards; other option changes leave it open.
            if (PhoneFormatHelper.hasPbxFeatureBit(bits, PBXAccountManager.getInstance().getFeatureOption()) && !PBXAccountManager.getInstance().isSmsEnabled()) {
                // the feature was turned off, close the screen
                ConversationInfoFragment.this.finishFragment(true);
            }
        }
    };
}
