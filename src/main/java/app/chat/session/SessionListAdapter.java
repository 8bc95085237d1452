/*
 * Shows chat sessions in a RecyclerView, each row with a title, a time label, a one-line brief and
 * either an unread badge or an error icon. A list handed to setItems is first sorted in place,
 * with pinned sessions on top and newer ones first within each group, and the base adapter then
 * stores it as items. Every bind, with or without a payload, runs bindSessionItem, which fills
 * every row view from the SessionItem at that position, so a partial update still redraws the
 * whole row. removeSessionById edits that same items list and reports the removed index to the
 * RecyclerView.
 */
package app.chat.session;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.conf.events.AppContextHolder;
import app.helpers.AppHelpers;
import app.ui.recycler.BaseListAdapter;
import app.ui.recycler.PinnedSectionCallback;
import app.util.CommonUtil;
import app.util.StringUtil;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.util.TextCommandHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SessionListAdapter extends BaseListAdapter implements PinnedSectionCallback {

    public SessionListAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, and each holder receives the base
        // adapter's item listener.
        View view = AppHelpers.inflateFromParent(parent, R.layout.zm_pbx_message_session, parent, false);
        return new SessionViewHolder(view, itemListener);
    }

    @Override
    public void setItems(List items) {
        // Sorts the caller's own list before the base class takes it, so the caller sees the new
        // order too; elements that are not SessionItem make the comparator throw a
        // ClassCastException.
        sortSessions(items);
        super.setItems(items);
    }

    /**
     * Holds the row's views, looked up once from the inflated layout so later binds don't search
     * the view tree.
     */
    public static class SessionViewHolder extends BaseListAdapter.BaseViewHolder {
        public TextView briefView;
        public TextView titleView;
        public TextView timeView;
        public TextView unreadCountView;
        public ImageView errorView;
        public View dividerLine;
        public BaseListAdapter.OnItemClickListener listener;

        public SessionViewHolder(View itemView, BaseListAdapter.OnItemClickListener listener) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            briefView = itemView.findViewById(R.id.tv_brief);
            unreadCountView = itemView.findViewById(R.id.tv_unread_count);
            errorView = itemView.findViewById(R.id.iv_error);
            dividerLine = itemView.findViewById(R.id.dividerLine);
            this.listener = listener;
        }
    }

    /**
     * There are no pinned section headers: this answers false for every position, and
     * onSectionsChanged does nothing.
     */
    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    @Override
    public void onSectionsChanged() {
    }

    /**
     * A pinned item always precedes an unpinned one, and within the same pin state the larger time
     * comes first; for example, pinned A at time 5, unpinned B at 9 and unpinned C at 7 sort as A,
     * B, C. Collections.sort is stable, so items equal in both pin state and time keep their
     * order.
     */
    public final void sortSessions(List<SessionItem> sess) {
        // the pinned always on the top
        Collections.sort(sess, new Comparator<SessionItem>() {
            @Override
            public int compare(SessionItem o1, SessionItem o2) {
                if (o1 == o2) return 0;
                if (o2.pinned && !o1.pinned) return 1;
                if (!o2.pinned && o1.pinned) return -1;
                return Long.compare(o2.time, o1.time);
            }
        });
    }

    //region update action

    public void removeSessionById(@NonNull String sessionId) {
        // Only the first session with a matching id is removed, because the loop breaks after it.
        // pos is the index of the element just returned by next, which is what notifyItemRemoved
        // needs. When no id matches, nothing changes.
        Iterator<SessionItem> iterator = items.iterator();
        int pos = 0;
        while (iterator.hasNext()) {
            if (StringUtil.isSameString(iterator.next().id, sessionId)) {
                iterator.remove();
                notifyItemRemoved(pos);
                break;
            }
            ++pos;
        }
    }

    //endregion

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindSessionItem((BaseViewHolder) holder, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i, @Nullable List payload) {
        // The payload is ignored, so a partial update rebinds the whole row.
        bindSessionItem((BaseViewHolder) holder, i);
    }

    public void bindSessionItem(@NonNull BaseViewHolder holderBase, int i) {
        // Holders of any other type are left untouched.
        if (!(holderBase instanceof SessionViewHolder)) return;

        SessionItem item = (SessionItem) items.get(i);
        SessionViewHolder holder = (SessionViewHolder) holderBase;

        Context context = holder.itemView.getContext();
        if (context == null) return;

        // New listeners are set on every bind so that they refer to the holder currently showing
        // this row.
        holder.itemView.setOnClickListener(new SessionClickListener(holder));

        holder.itemView.setOnLongClickListener(new SessionLongClickListener(holder));

        holder.titleView.setText(item.title);

        // Deal with session time
        long time = item.time;
        Context timeContext = holder.itemView.getContext();
        String timeText;

        // Times from today go through CommonUtil.formatDateNumeric, yesterday shows a fixed
        // string, and anything older shows a numeric date with the year.
        if (DateUtils.isToday(time)) {
            timeText = CommonUtil.formatDateNumeric(timeContext, time);
        } else if (CommonUtil.isYesterday(time)) {
            timeText = timeContext.getString(R.string.zm_yesterday_85318);
        } else {
            timeText = DateUtils.formatDateTime(timeContext, time,
                    DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
        }

        holder.timeView.setText(timeText);

        // deal with draft
        String brief = null;
        // A draft counts only when item.draft is non-empty and the text helper returns a non-empty
        // label for this session id; in that case it replaces the last message in the brief.
        final String draftText = (!TextUtils.isEmpty(item.draft) ?
                getDraftText(item.id) : null);
        final LastMessage lastMsg = item.lastMessage;
        if (StringUtil.isEmptyOrNull(draftText)) {
            if (lastMsg != null) {
                final Context applicationContext = AppContextHolder.getNonNullContext();
                // Sent messages use the localized "you" string as the sender and received ones use
                // displayName; an empty sender hides the brief entirely.
                String senderName = lastMsg.isSent() ? applicationContext.getString(R.string.zm_sip_sms_you_136896) : lastMsg.displayName;
                if (!TextUtils.isEmpty(senderName)) {
                    brief = lastMsg.body;

                    if (!TextUtils.isEmpty(brief)) {
                        // 非空消息，前面加上发送者
                        brief = AppHelpers.concatThree(senderName, ": ", brief);

                    } else {
                        // 空消息，看有没有附件，有则显示附件格式
                        List<MessageAttachment> attachments = lastMsg.attachments;

                        if (!CommonUtil.isListEmpty(attachments)) {
                            int picCount = 0, fileCount = 0;
                            for (MessageAttachment attach : attachments) {
                                // Attachments of type 1, 4 or 5 count as pictures and every other
                                // type counts as a file. For example, types 1, 3 and 4 give
                                // picCount 2 and fileCount 1, which selects the combined
                                // image-and-file string.
                                if ((attach.type == 5 || attach.type == 1) ||
                                        (attach.type == 4 || attach.type == 1)) {
                                    ++picCount;
                                } else {
                                    ++fileCount;
                                }
                            }

                            String text;
                            if (picCount > 0 && fileCount > 0) {
                                text = applicationContext.getString(R.string.zm_sip_sms_notification_image_file_136896, senderName, picCount, fileCount);
                            } else if (picCount > 0) {
                                // The plural form is chosen by the count itself, and the sender
                                // name and the count are the format arguments.
                                text = applicationContext.getResources().getQuantityString(R.plurals.zm_sip_sms_notification_image_136896, picCount, senderName, picCount);
                            } else if (fileCount > 0) {
                                text = applicationContext.getResources().getQuantityString(R.plurals.zm_sip_sms_notification_file_136896, fileCount, senderName, fileCount);
                            } else { // something is wrong, just return empty text、
                                text = "";
                            }

                            brief = text;
                        }
                    }

                    // When the body is empty and there are no attachments, brief stays empty and
                    // the view is hidden.
                    if (!TextUtils.isEmpty(brief)) {
                        holder.briefView.setVisibility(View.VISIBLE);
                        holder.briefView.setText(brief);
                    } else {
                        holder.briefView.setVisibility(View.GONE);
                    }

                } else {
                    holder.briefView.setVisibility(View.GONE);
                }

            } else {
                holder.briefView.setVisibility(View.GONE);
            }

        } else {
            holder.briefView.setVisibility(View.VISIBLE);
            ForegroundColorSpan span = new ForegroundColorSpan(
                    context.getResources().getColor(R.color.zm_v2_txt_desctructive));

            // Formatting the same string with an empty argument gives the length of the label
            // alone. The span colors that many leading characters of the full string, which marks
            // exactly the label as long as the placeholder comes after it.
            String draftLabel = context.getString(R.string.zm_msg_draft_71416, "");
            String draftText2 = context.getString(R.string.zm_msg_draft_71416, draftText);
            SpannableString text = new SpannableString(draftText2);
            text.setSpan(span, 0, draftLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.briefView.setText(text);
        }

        // 根据消息的显示状态，动态调整title的位置
        final Resources resources = context.getResources();
        // The title and the divider get a different top margin when no brief is shown, so this
        // must run after the brief's visibility has been set above.
        int titleMargin = holder.briefView.getVisibility() == View.GONE ?
                resources.getDimensionPixelSize(R.dimen.zm_pbx_message_session_item_title_margin_top_empty_session) :
                resources.getDimensionPixelSize(R.dimen.zm_pbx_message_session_item_title_margin_top_normal);

        ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) holder.titleView.getLayoutParams();
        layout.topMargin = titleMargin;
        holder.titleView.setLayoutParams(layout);

        layout = (ConstraintLayout.LayoutParams) holder.dividerLine.getLayoutParams();
        layout.topMargin = titleMargin;
        holder.dividerLine.setLayoutParams(layout);

        // show the error icon or the unread count depending on the session status
        if (lastMsg == null) {
            holder.errorView.setVisibility(View.GONE);
            holder.unreadCountView.setVisibility(View.GONE);

        } else if (item.status == 2 || item.status == 6) {
            holder.errorView.setVisibility(View.VISIBLE);
            holder.unreadCountView.setVisibility(View.GONE);

        } else {
            holder.errorView.setVisibility(View.GONE);
            // Mentions are added to unread messages: 95 unread plus 10 mentions gives 105, shown
            // as "99+", while 7 is shown as "7". The content description is built from the shown
            // text, with the plural chosen by the real count.
            int unread = item.unreadCount + item.mentionCount;

            if (unread > 0) {
                // Unread must > 0
                holder.unreadCountView.setVisibility(View.VISIBLE);
                holder.unreadCountView.setText((unread > 99) ? "99+" : ("" + unread));
                holder.unreadCountView.setContentDescription(resources.getQuantityString(
                        R.plurals.zm_sip_desc_session_new_message_117773,
                        unread,
                        holder.unreadCountView.getText().toString()));

            } else {
                holder.unreadCountView.setVisibility(View.GONE);
            }
        }
    }

    //region Deal with Draft

    private static String getDraftText(String sessionId) {
        // check there is a draft
        TextCommandHelper.DraftBean bean = TextCommandHelper.getInstance().
                restoreTextCommand(true, sessionId);
        // Returns null when no draft is stored for the session.
        return bean != null ? bean.getLabel() : null;
    }

    //endregion
}
