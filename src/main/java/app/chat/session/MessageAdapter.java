/*
 * Turns a conversation's messages into RecyclerView rows. Callers edit items through addMessages
 * or addOrReplace and then call notifyDataSetChanged. The observer registered in the constructor
 * then rebuilds visibleItems from items, inserting time-header rows and splitting each message
 * with attachments into one row per part. Every position-based method reads visibleItems, and the
 * viewType set during the rebuild decides which row view onCreateViewHolder makes.
 */
package app.chat.session;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;
import app.util.StringUtil;

import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.view.sip.sms.AbsSmsView;
import com.zipow.videobox.view.sip.sms.PBXMessageFileReceiveView;
import com.zipow.videobox.view.sip.sms.PBXMessageFileSendView;
import com.zipow.videobox.view.sip.sms.PbxMessagePicReceiveView;
import com.zipow.videobox.view.sip.sms.PbxMessagePicSendView;
import com.zipow.videobox.view.sip.sms.PbxSmsRecyleView;
import com.zipow.videobox.view.sip.sms.PbxSmsTextItemView;
import com.zipow.videobox.view.sip.sms.SmsSystemView;
import com.zipow.videobox.view.sip.sms.SmsTimeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source messages for every rebuild; addOrReplace assumes they are in ascending time.
     */
    public @NonNull List<LastMessage> items = new ArrayList<>();
    public @NonNull Context context;
    public @Nullable String localNumber;
    /**
     * Rows actually shown, derived from items. Only the observer's onChanged rewrites it, so edits
     * to items stay invisible until notifyDataSetChanged runs. Range notifications such as
     * notifyItemInserted do not rebuild it, because the observer overrides only onChanged.
     */
    public @NonNull List<LastMessage> visibleItems = new ArrayList<>();
    /**
     * Passed to every row view at creation and cast to SmsFragment during binding, so any non-null
     * value must be an SmsFragment.
     */
    public @Nullable PbxSmsRecyleView.c_2 listener;

    /**
     * Out-of-range positions, including -1, give null instead of throwing.
     */
    public @Nullable LastMessage getItem(int position) {
        return position >= 0 && position < visibleItems.size() ? visibleItems.get(position) : null;
    }

    /**
     * Neither removes duplicates nor touches visibleItems. If the first message is newer than the
     * one AppHelpers.getFromEnd(messages, 1) returns, the caller's list is reversed in place
     * before it is added.
     */
    public void addMessages(@NonNull List<LastMessage> messages, boolean append) {
        if (messages.size() > 1 && messages.get(0).time > ((LastMessage) AppHelpers.getFromEnd(messages, 1)).time) {
            Collections.reverse(messages);
        }

        // An empty list and append both add at the end; otherwise the whole batch goes in front of
        // the existing items.
        if (items.isEmpty()) {
            items.addAll(messages);
        } else {
            if (append) {
                items.addAll(messages);
            } else {
                items.addAll(0, messages);
            }
        }
    }

    /**
     * Replaces the entry whose messageId matches at its current index, without re-sorting;
     * TextUtils.equals makes two null ids match too. Otherwise inserts before the first entry with
     * a strictly later time, so ties go after existing entries. For example, a new time of 200
     * into times [100, 200, 200, 300] lands at index 3, and a time later than all of them is
     * appended.
     */
    public void addOrReplace(@NonNull LastMessage message) {
        boolean added = false;
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).messageId, message.messageId)) {
                items.set(i, message);
                return;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).time > message.time) {
                added = true;
                items.add(i, message);
                break;
            }
        }

        if (!added) {
            items.add(message);
        }
    }

    public MessageAdapter(@NonNull Context context) {
        super();
        // Must come before registerAdapterDataObserver, because RecyclerView refuses to change
        // stable ids once any observer is registered. The ids themselves come from getItemId.
        setHasStableIds(true);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Rebuilds the visible rows: a time header before distant messages and one row per attachment.
            @Override
            public void onChanged() {
                // Rebuilt from scratch on each change, so the flags set below overwrite earlier
                // values on the items.
                visibleItems.clear();
                for (int i = 0; i < items.size(); i++) {
                    LastMessage message = items.get(i);
                    message.isGrouped = false;
                    // A message groups with the previous item only when both have contacts, the
                    // previous item is not a type 1 or type 2 row, and both phone numbers are
                    // non-empty and equal once the characters the pattern matches, such as '+' and
                    // whitespace, are stripped.
                    if (i != 0) {
                        LastMessage prev = items.get(i - 1);
                        PTAppProtos.PBXMessageContact prevContact = prev.contact;
                        PTAppProtos.PBXMessageContact curContact = message.contact;
                        if (prevContact != null && curContact != null
                                && prev.viewType != 1
                                && prev.viewType != 2) {
                            if (!TextUtils.isEmpty(prevContact.getPhoneNumber())
                                    && !TextUtils.isEmpty(curContact.getPhoneNumber())) {
                                message.isGrouped = TextUtils.equals(
                                        prevContact.getPhoneNumber().replaceAll("[/+()-/\\s]", ""),
                                        curContact.getPhoneNumber().replaceAll("[/+()-/\\s]", "")
                                );
                            }
                        }
                    }
                    LastMessage lastTimeMessage = null;
                    // Finds the most recent time header already emitted by scanning visibleItems
                    // backward; getItemCount is its size.
                    if (visibleItems.size() > 0) {
                        int index = -1;
                        if (visibleItems.size() != 0) {
                            for (int idx = getItemCount() - 1; idx >= 0; idx--) {
                                if (visibleItems.get(idx).viewType == 1) {
                                    index = idx;
                                    break;
                                }
                            }
                        }
                        if (index >= 0) {
                            lastTimeMessage = visibleItems.get(index);
                        }
                    }
                    long timestamp = message.time;
                    // Compares against that header's time, not the previous message's time. With a
                    // header at T, a message at T+240000 stays under it, since 240000 is no more
                    // than 300000. A message at T+360000 gets a new header, and so does one more
                    // than 999 ms before T. Messages at T, T+240000 and T+480000 therefore give
                    // headers at T and T+480000.
                    boolean isGrouped = lastTimeMessage != null
                            && (timestamp - (lastTimeMessage).time <= 5 * 60 * 1000
                            && timestamp + 999 >= lastTimeMessage.time);
                    if (!isGrouped) {
                        LastMessage timeMessage = new LastMessage();
                        timeMessage.sessionId = localNumber;
                        timeMessage.time = timestamp;
                        timeMessage.viewType = 1;
                        // Header ids come from AppHelpers.concatLong with the "time" prefix and
                        // the timestamp; getItemId hashes them like any message id.
                        timeMessage.messageId = AppHelpers.concatLong("time", timestamp);
                        timeMessage.isGrouped = false;
                        visibleItems.add(timeMessage);
                        // A new header clears the message's own grouping.
                        message.isGrouped = false;
                    }
                    // A message with attachments is replaced by its parts and is never added
                    // itself: an optional text row, then one row per attachment. For example, a
                    // body with two images gives three rows: the text row (isFirst, carrying the
                    // message's grouping), then two picture rows, both grouped.
                    List<MessageAttachment> attachments = message.attachments;
                    if (attachments != null && attachments.size() > 0) {
                        List<LastMessage> parts = new ArrayList<>();
                        int partIndex;
                        if (!StringUtil.isEmpty(message.body)) {
                            LastMessage textMessage = new LastMessage();
                            textMessage.messageId = message.messageId;
                            textMessage.sessionId = message.sessionId;
                            textMessage.contact = message.contact;
                            textMessage.recipients = message.recipients;
                            textMessage.displayName = message.displayName;
                            textMessage.direction = message.direction;
                            textMessage.body = message.body;
                            textMessage.time = message.time;
                            textMessage.updatedTime = message.updatedTime;
                            textMessage.sendStatus = message.sendStatus;
                            textMessage.errorCode = message.errorCode;
                            textMessage.isRead = message.isRead;
                            textMessage.isGrouped = message.isGrouped;
                            textMessage.viewType = 0;
                            // When present, the text row leads, so no attachment row after it can
                            // be first.
                            textMessage.isFirst = true;
                            parts.add(textMessage);
                            partIndex = 1;
                        } else {
                            partIndex = 0;
                        }
                        if (message.attachments != null) {
                            for (MessageAttachment attachment : message.attachments) {
                                ArrayList<MessageAttachment> single = new ArrayList<>();
                                single.add(attachment);
                                LastMessage msg = new LastMessage();
                                msg.messageId = message.messageId;
                                msg.sessionId = message.sessionId;
                                msg.contact = message.contact;
                                msg.recipients = message.recipients;
                                msg.displayName = message.displayName;
                                msg.direction = message.direction;
                                msg.body = message.body;
                                msg.time = message.time;
                                msg.updatedTime = message.updatedTime;
                                msg.sendStatus = message.sendStatus;
                                msg.errorCode = message.errorCode;
                                msg.isRead = message.isRead;
                                msg.attachments = single;
                                int type = attachment.type;
                                // Types 5, 1 and 4 give picture rows (3 when sent, 4 when
                                // received); any other type gives a file row (5 or 6).
                                // msg.isSent() picks the side.
                                if (type != 5 && type != 1 && type != 4 && type != 1) {
                                    // file rows
                                    if (msg.isSent()) {
                                        msg.viewType = 5;
                                    } else {
                                        msg.viewType = 6;
                                    }
                                } else if (!msg.isSent()) {
                                    // picture rows
                                    msg.viewType = 4;
                                } else {
                                    msg.viewType = 3;
                                }
                                // isFirst is set only on the first attachment of a message without
                                // text. Every later part is grouped with the part before it.
                                msg.isFirst = partIndex == 0;
                                msg.isGrouped = partIndex > 0 || message.isGrouped;
                                parts.add(msg);
                                partIndex++;
                            }
                        }
                        visibleItems.addAll(parts);

                    } else {
                        // Messages without attachments are shown as they are and keep their own
                        // viewType.
                        visibleItems.add(message);
                    }
                }

            }
        });
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LastMessage sms = getItem(position);
        // Positions past visibleItems bind nothing.
        if (sms == null) return;

        // Placeholder views from onCreateViewHolder are not AbsSmsView, so they receive no data.
        if (holder.itemView instanceof AbsSmsView) {
            AbsSmsView smsView = (AbsSmsView) holder.itemView;
            smsView.setSmsItem(sms);
        }

        if (listener != null) {
            SmsFragment fragment = (SmsFragment) listener;
            int sendStatus = sms.sendStatus;
            // The message id is added to the fragment's pendingMessageIds only when sendStatus is
            // neither 1 nor 2 and direction is 2.
            if (sendStatus != 1 && sendStatus != 2 && sms.direction == 2) {
                fragment.pendingMessageIds.add(sms.messageId);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        // The types match those set in the rebuild: 1 is a header, 0 text, 2 system, 3 and 4
        // pictures, 5 and 6 files.
        switch (viewType) {
            case 0: {
                itemView = new PbxSmsTextItemView(context);
                itemView.setTag("PbxSmsTextItem");
                break;
            }
            case 2: {
                itemView = new SmsSystemView(context);
                itemView.setTag("SmsSystemView");
                break;
            }
            case 3: {
                itemView = new PbxMessagePicSendView(context);
                itemView.setTag("PbxMessagePicSendView");
                break;
            }
            case 4: {
                itemView = new PbxMessagePicReceiveView(context);
                itemView.setTag("PbxMessagePicReceiveView");
                break;
            }
            case 5: {
                itemView = new PBXMessageFileSendView(context);
                itemView.setTag("PBXMessageFileSendView");
                break;
            }
            case 6: {
                itemView = new PBXMessageFileReceiveView(context);
                itemView.setTag("PBXMessageFileReceiveView");
                break;
            }
            case 1: {
                itemView = new SmsTimeView(context);
                itemView.setTag("SmsTimeView");
                break;
            }
        }
        // Unknown types get an empty View, so the holder never wraps null.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView != null ? itemView : new View(context)) {
        };
        // The listener is read once, here; setting it later does not reach rows that already
        // exist.
        if (itemView instanceof AbsSmsView) {
            AbsSmsView smsView = (AbsSmsView) itemView;
            smsView.setOnShowContextMenuListener(listener);
            smsView.setOnClickMessageListener(listener);
            smsView.setOnClickStatusImageListener(listener);
            smsView.setOnClickMeetingNOListener(listener);
            smsView.setOnClickLinkPreviewListener(listener);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        LastMessage smsItem = getItem(position);
        // Out-of-range positions report type 0.
        return smsItem != null ? smsItem.viewType : 0;
    }

    @Override
    public long getItemId(int position) {
        LastMessage item = getItem(position);
        // Rows without an id report -1, RecyclerView's no-id value.
        if (item == null || item.messageId == null) return -1;
        // Rows split from one message are told apart by their offset within that message.
        int part = 0;
        // Counts how many rows directly above this one share its messageId.
        while (position - part > 0 && TextUtils.equals(visibleItems.get(position - part - 1).messageId, item.messageId)) {
            part++;
        }
        // The upper 32 bits hold the id's hash and the lower bits hold the part offset; for
        // example, hash 5 at offset 2 gives (5 << 32) | 2 = 21474836482.
        return ((long) item.messageId.hashCode() << 32) | part;
    }
}
