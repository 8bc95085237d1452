package app.chat.session;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.ABContactsCache;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.sip.sms.PbxSmsRecyleView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.chat.thread.ChatInputFragment;
import app.chat.ui.ContactDialogs;
import app.core.client.call.pbx.PBXAccountManager;
import app.meeting.ui.RoundListDialog;
import app.meeting.ui.SelectableListAdapter;
import app.sip.history.CallerIdAdapter;
import app.sip.history.IMAddrSearchAdapter;
import app.util.widget.ActionItemList;
import app.util.widget.ListItem;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * An SMS conversation of the phone system: its messages in time order under time headers, the
 * messages of one sender grouped. The rows report to this fragment. Without a session it is a new
 * message: the recipients are typed into the recipient field (or picked from the contacts offered for
 * the typed text) and stand there as contact spans, and the message goes from the account's direct
 * number chosen in the options panel. A long press on a message opens its menu (resend, delete).
 */
public class SmsFragment extends ZMDialogFragment implements PbxSmsRecyleView.c_2 {
    public static final String ARG_SESSION_ID = "sessionId";

    public String sessionId;
    public PbxSmsRecyleView messageList;
    public MessageAdapter adapter;
    /** Ids of the user's messages still on their way. */
    public final Set<String> pendingMessageIds = new HashSet<>();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView titleText;
    /** The recipient field of a new message. */
    public EditText inputField;
    /** Shown while no contacts are offered. */
    public View hintView;
    /** The contacts offered for the text typed after the last recipient. */
    public RecipientListView recipientView;
    public View progressView;
    public boolean isPickerVisible;
    public ChatInputFragment chatInputFragment;
    /** The numbers of the recipients in the field, as last seen. */
    public ArrayList<String> recipientNames;
    /** The conversation: its session id, or the number a new one goes to; null until one is chosen. */
    public String currentNumber;
    public String pendingPhoto;
    public String pendingFile;
    /** The numbers the message can go from, and the one chosen. */
    public OptionsPanel optionsPanel;

    /** Offers the contacts whose name or number holds the text typed after the last recipient. */
    public final Runnable recipientRunnable = new Runnable() {
        @Override
        public void run() {
            String typed = typedText(SmsFragment.this);
            List<IMAddrBookItem> found = new ArrayList<>();
            if (!typed.isEmpty()) {
                for (ABContactsCache.Contact contact : ABContactsCache.getInstance().contacts) {
                    if ((contact.number != null && contact.number.contains(typed))
                            || (contact.displayName != null && contact.displayName.toLowerCase().contains(typed.toLowerCase()))) {
                        found.add(IMAddrBookItem.g(contact));
                    }
                }
            }
            IMAddrSearchAdapter offered = new IMAddrSearchAdapter(requireContext());
            offered.updateItems(found, typed);
            recipientView.setAdapter(offered);
            setPickerVisible(!found.isEmpty());
        }
    };

    /** Takes the offered contacts away. */
    public final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            recipientView.setAdapter(null);
            setPickerVisible(false);
        }
    };

    /** Brings the screen in line with the recipients: the hint stands while no contact is offered. */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            progressView.setVisibility(View.GONE);
            hintView.setVisibility(isPickerVisible ? View.GONE : View.VISIBLE);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_fragment_pbx_sms, container, false);
        Bundle args = getArguments();
        sessionId = args != null ? args.getString(ARG_SESSION_ID) : null;
        currentNumber = sessionId;
        messageList = view.findViewById(R.id.smsMessageList);
        adapter = new MessageAdapter(requireContext());
        adapter.listener = this;
        messageList.setAdapter(adapter);
        titleText = view.findViewById(R.id.smsTitle);
        inputField = view.findViewById(R.id.smsRecipientInput);
        hintView = view.findViewById(R.id.smsRecipientHint);
        recipientView = view.findViewById(R.id.smsRecipientList);
        progressView = view.findViewById(R.id.smsProgress);
        if (sessionId == null) {
            view.findViewById(R.id.smsNewMessagePanel).setVisibility(View.VISIBLE);
            inputField.addTextChangedListener(new RecipientTextWatcher(this));
            inputField.setOnEditorActionListener(new EditorActionListener(this));
            inputField.setOnFocusChangeListener(new FocusChangeListener(this));
            recipientView.setOnItemClickListener(new ContactClickListener(this));
            chatInputFragment = new ChatInputFragment();
            getChildFragmentManager().beginTransaction().add(R.id.smsChatInput, chatInputFragment).commitNow();
            optionsPanel = new OptionsPanel(view.findViewById(R.id.smsFromNumber));
            List<String> numbers = PBXAccountManager.getInstance().directNumbers;
            if (!numbers.isEmpty()) {
                CallerIdAdapter<CheckableItem> numbersAdapter = new CallerIdAdapter<>(requireContext());
                for (String number : numbers) {
                    numbersAdapter.items.add(new CheckableItem(number));
                }
                ((CheckableItem) numbersAdapter.items.get(0)).checked = true;
                optionsPanel.optionsAdapter = numbersAdapter;
                optionsPanel.view.setOnClickListener(v -> showFromNumbers());
            }
            updateTitle();
            refreshSelection(this);
        }
        return view;
    }

    /** The numbers the message can go from, to choose one. */
    public void showFromNumbers() {
        RoundListDialog dialog = new RoundListDialog(requireContext());
        dialog.setTitle(getString(R.string.zm_sip_sms_choose_from_number));
        dialog.adapter = optionsPanel.optionsAdapter;
        dialog.listener = new SelectionListener(this);
        dialog.show();
    }

    /** The number chosen to send from; null without direct numbers. */
    @Nullable
    public String getFromNumber() {
        SelectableListAdapter options = optionsPanel == null ? null : optionsPanel.optionsAdapter;
        if (options != null) {
            for (int i = 0; i < options.getCount(); i++) {
                if (options.getItem(i) instanceof CheckableItem && ((CheckableItem) options.getItem(i)).checked) {
                    return ((CheckableItem) options.getItem(i)).number;
                }
            }
        }
        return null;
    }

    /** The title of a new message by the recipients' count, with the number it goes from under it. */
    public void updateTitle() {
        titleText.setText(recipientNames != null && recipientNames.size() > 1
                ? R.string.zm_sip_title_new_group_sms_117773
                : R.string.zm_sip_title_new_sms_117773);
        String from = getFromNumber();
        optionsPanel.view.setText(from == null ? null : getString(R.string.zm_sip_sms_from_number, from));
    }

    /** The options panel shows only while there is a number to send from; its rows redraw their checks. */
    public static void refreshSelection(SmsFragment fragment) {
        OptionsPanel panel = fragment.optionsPanel;
        panel.view.setVisibility(panel.optionsAdapter == null ? View.GONE : View.VISIBLE);
        if (panel.optionsAdapter != null) {
            panel.optionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A long press on a message opens its menu: resend for the user's own messages, and delete. Time
     * headers and notices have none.
     */
    @Override
    public boolean onShowContextMenu(View view, LastMessage message) {
        if (message.viewType == 1 || message.viewType == 2) {
            return false;
        }
        ActionItemList<ActionItem> menu = new ActionItemList<>(requireContext(), false);
        List<ActionItem> items = new ArrayList<>();
        if (message.isSent()) {
            items.add(new ActionItem(getString(R.string.zm_sip_sms_resend), 0));
        }
        items.add(new ActionItem(getString(R.string.zm_sip_delete_item_61381), 1));
        menu.setItems(items);
        new AlertDialog.Builder(requireContext())
                .setAdapter(menu, new MenuClickListener2(this, menu, message))
                .show();
        return true;
    }

    /** Takes the message (all its rows) out of the conversation. */
    public void removeMessage(LastMessage message) {
        List<LastMessage> items = adapter.items;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(items.get(i).messageId, message.messageId)) {
                items.remove(i);
            }
        }
        pendingMessageIds.remove(message.messageId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /** A number picked in the add-contact dialog for an offered contact becomes a recipient. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ContactDialogs.REQUEST_ADD_CONTACT || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String number = data.getStringExtra(ContactDialogs.EXTRA_NUMBER);
        if (!TextUtils.isEmpty(number)) {
            addRecipient(new ConversationMember(number, null,
                    (IMAddrBookItem) data.getSerializableExtra(ContactDialogs.EXTRA_ITEM)), true);
        }
    }

    public void setPickerVisible(boolean visible) {
        isPickerVisible = visible;
        recipientView.setVisibility(visible ? View.VISIBLE : View.GONE);
        hintView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds the member as a recipient in place of the text typed after the last recipient, unless the
     * number stands there already; with false, takes the member's recipient out of the field.
     */
    public void addRecipient(ConversationMember member, boolean add) {
        Editable text = inputField.getText();
        ContactSpan[] spans = text.getSpans(0, text.length(), ContactSpan.class);
        if (!add) {
            for (ContactSpan span : spans) {
                if (TextUtils.equals(span.member.phoneNumber, member.phoneNumber)) {
                    int start = text.getSpanStart(span);
                    int end = text.getSpanEnd(span);
                    text.removeSpan(span);
                    text.delete(start, end);
                }
            }
            return;
        }
        int typedStart = spans.length == 0 ? 0 : text.getSpanEnd(spans[spans.length - 1]);
        text.delete(typedStart, text.length());
        for (ContactSpan span : spans) {
            if (TextUtils.equals(span.member.phoneNumber, member.phoneNumber)) {
                return;
            }
        }
        String name = member.getDisplayName() + ", ";
        int start = text.length();
        text.append(name);
        text.setSpan(new ContactSpan(requireContext().getColor(android.R.color.holo_blue_dark), member),
                start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputField.setSelection(text.length());
    }

    /** Makes the number typed after the last recipient a recipient. */
    public static void commitRecipientInput(SmsFragment fragment) {
        String typed = typedText(fragment);
        if (typed.isEmpty()) {
            return;
        }
        fragment.addRecipient(new ConversationMember(typed, null, null), true);
    }

    /** The options panel: the view showing the number chosen to send from, and the numbers offered. */
    public static class OptionsPanel {
        public final TextView view;
        @Nullable
        public SelectableListAdapter optionsAdapter;

        public OptionsPanel(TextView view) {
            this.view = view;
        }
    }

    /** An action of a message's menu: 0 resend, 1 delete. */
    public static class ActionItem extends ListItem {
        public ActionItem(String label, int action) {
            super(action, label);
        }
    }

    /** The text after the last recipient, trimmed. */
    private static String typedText(SmsFragment fragment) {
        Editable text = fragment.inputField.getText();
        ContactSpan[] spans = text.getSpans(0, text.length(), ContactSpan.class);
        int start = spans.length == 0 ? 0 : text.getSpanEnd(spans[spans.length - 1]);
        return text.subSequence(start, text.length()).toString().trim();
    }
}
