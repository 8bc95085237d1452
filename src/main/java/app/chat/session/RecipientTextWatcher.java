/*
 * Watches the recipient input field, which holds ContactSpan chips followed by free text. Deleting
 * over chips queues their members back to the fragment. After each edit, a posted task runs once
 * the fragment is resumed. It moves stray text behind the last chip, caps the field at ten chips,
 * and debounces the recipient search. If the set of chip phone numbers changed, it resets the
 * conversation state and the message list.
 */
package app.chat.session;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;

import app.chat.thread.ChatInputFragment;

import app.util.StringUtil;

import com.teldenix.thinkspace.R;

import java.util.ArrayList;

public class RecipientTextWatcher implements TextWatcher {
    public final SmsFragment fragment;

    public RecipientTextWatcher(SmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {
        final var editable = fragment.inputField.getText();
        // A shorter replacement means characters were removed. The range start+after to
        // start+before covers the removed tail; for example, deleting 3 characters at 5 checks 5
        // to 8.
        if (after < before) {
            var spans = editable.getSpans(start + after, start + before, ContactSpan.class);
            if (spans.length <= 0) return;
            // The spans are captured now but handled after the edit, and they are dropped if the
            // fragment is no longer resumed.
            fragment.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!fragment.isResumed()) return;
                    for (var span : spans) {
                        // Each removed chip's member is passed to addRecipient with false.
                        fragment.addRecipient(span.member, false);
                    }
                }
            });
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                if (!fragment.isResumed()) return;
                final var inputText = fragment.inputField.getEditableText();
                var list = StringUtil.getSpans(inputText, ContactSpan.class);
                boolean needResetSpans = false;
                // Text typed in a gap before a chip is cut and re-inserted after the last chip.
                // For example, with chip A at 0 to 1, "xy" at 1 to 3 and chip B at 3 to 4, the
                // second pass cuts "xy", so B moves to 1 to 2, and "xy" is inserted at 2, giving A
                // B xy.
                if (list != null && list.length > 0) {
                    // Move any plain text typed between contact spans to the end
                    final var editable = new SpannableStringBuilder(inputText);
                    for (var i = 0; i < list.length; i++) {
                        final var span = list[i];
                        var start = editable.getSpanStart(span);
                        // The gap runs from the previous chip's end, or from 0 for the first chip,
                        // to this chip's start.
                        var firstEnd = i == 0 ? 0 : editable.getSpanEnd(list[i - 1]);
                        if (start != firstEnd) {
                            var text = editable.subSequence(firstEnd, start);
                            editable.replace(firstEnd, start, "");
                            int end = editable.getSpanEnd(list[list.length - 1]);
                            editable.replace(end, end, text);
                            needResetSpans = true;
                        }
                    }
                    // The field is rewritten and the cursor sent to the end only when something
                    // moved, so unchanged input keeps its cursor.
                    if (needResetSpans) {
                        fragment.inputField.setText(editable);
                        fragment.inputField.setSelection(editable.length());
                    }
                }

                Editable editable = fragment.inputField.getText();
                ContactSpan[] spans = editable.getSpans(0, editable.length(), ContactSpan.class);
                // At ten or more chips, all text after the last chip is deleted, and the
                // suggestion view is swapped for the hint.
                if (spans.length >= 10) {
                    editable.delete(editable.getSpanEnd(spans[spans.length - 1]), editable.length());
                    fragment.recipientView.setVisibility(View.GONE);
                    fragment.hintView.setVisibility(View.VISIBLE);
                } else {
                    // Each edit cancels the pending search and clear tasks and restarts the 300 ms
                    // search delay, so only a pause in typing triggers it.
                    fragment.handler.removeCallbacks(fragment.recipientRunnable);
                    fragment.handler.removeCallbacks(fragment.clearRunnable);
                    fragment.handler.postDelayed(fragment.recipientRunnable, 300L);
                }

                if (fragment.recipientNames == null) {
                    fragment.recipientNames = new ArrayList<>();
                }
                ArrayList<String> newRecipients = new ArrayList<>();
                var newSpans = StringUtil.getSpans(fragment.inputField.getEditableText(), ContactSpan.class);
                if (newSpans != null) {
                    for (ContactSpan newSpan : newSpans) {
                        ConversationMember newMember = newSpan.member;
                        newRecipients.add(newMember.phoneNumber);
                    }
                }
                // Changed if the counts differ or if any new number is missing from the old list.
                // The same numbers in another order, such as [a, b] becoming [b, a], count as
                // unchanged.
                boolean changed = fragment.recipientNames.size() != newRecipients.size();
                if (!changed) {
                    for (String name : newRecipients) {
                        if (!fragment.recipientNames.contains(name)) {
                            changed = true;
                            break;
                        }
                    }
                }
                if (changed) {
                    fragment.recipientNames = newRecipients;
                    ChatInputFragment chatInput = fragment.chatInputFragment;
                    if (chatInput != null) {
                        chatInput.recipients = newRecipients;
                        if (chatInput.state != 1) {
                            chatInput.state = 1;
                            chatInput.onStateChanged();
                        }
                        chatInput.onRecipientsChanged();
                    }
                    // A new recipient set drops the current number, the pending photo, file and
                    // action, and the session id. It then clears the adapter's items;
                    // notifyDataSetChanged makes its observer empty the visible rows.
                    fragment.currentNumber = null;
                    fragment.messageList.h = null;
                    fragment.pendingPhoto = null;
                    fragment.pendingFile = null;
                    ChatInputFragment input = fragment.chatInputFragment;
                    input.pendingAction = null;
                    if (input.state != 1) {
                        input.state = 1;
                        input.onStateChanged();
                    }
                    fragment.messageList.setSessionId(null);
                    fragment.messageList.a_4.items.clear();
                    fragment.messageList.a_4.notifyDataSetChanged();
                    // Hides the picker and the progress view on a later pass of the UI thread.
                    fragment.messageList.post(new HideViewTask(fragment));
                    // More than one recipient picks the group title.
                    fragment.titleText.setText(fragment.recipientNames != null && fragment.recipientNames.size() > 1
                            ? R.string.zm_sip_title_new_group_sms_117773
                            : R.string.zm_sip_title_new_sms_117773);
                    fragment.titleText.requestLayout();
                    fragment.handler.removeCallbacks(fragment.refreshRunnable);
                    // The refresh is debounced the same way, at 200 ms.
                    fragment.handler.postDelayed(fragment.refreshRunnable, 200L);
                }
            }
        });
    }
}
