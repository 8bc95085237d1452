/*
 * Adapter for the scheduled-meeting list, holding MeetingInfo rows. getView picks one of five
 * layouts for each row by checking keepLocalCopy, pendingSync and extendMeetingType in that order.
 * It reuses a recycled view only when the view's tag names the same layout, and it reads live call
 * state from PTApp to label the start buttons. Each MeetingInfo is itself the click listener for
 * its row's buttons, and a HostByClickListener handles the host selector row.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUserProfile;

import app.helpers.AppHelpers;
import app.util.helper.ResourceUtil;
import app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ScheduleListAdapter extends BaseAdapter {
    /**
     * Duplicates are kept out only by addItem; code that writes to this public list directly
     * bypasses that check.
     */
    @NonNull
    public ArrayList<MeetingInfo> items = new ArrayList();
    public Context context;

    public ScheduleListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Items already in the list, by equals, are not added again. A null is accepted once, and its
     * row then shows an empty view.
     */
    public void addItem(@Nullable MeetingInfo item) {
        if (this.items.indexOf(item) == -1) {
            this.items.add(item);
        }

    }

    public int getCount() {
        return this.items.size();
    }

    @Nullable
    public Object getItem(int position) {
        // Positions outside 0..count-1 give null instead of throwing, and getView turns that null
        // into an empty View.
        return position >= 0 && position < this.getCount() ? this.items.get(position) : null;
    }

    public long getItemId(int position) {
        // Uses the meeting number as the row id, or 0 for a missing item, so rows sharing a
        // meeting number share an id.
        MeetingInfo item = (MeetingInfo)this.getItem(position);
        return item != null ? item.meetingNumber : 0L;
    }

    public int getViewTypeCount() {
        // getView tells its layouts apart by tag rather than by view type, so a recycled view of
        // another layout is replaced by a fresh inflate.
        return 2;
    }

    public int getItemViewType(int position) {
        MeetingInfo item = (MeetingInfo)this.getItem(position);
        // Type 1 for extendMeetingType 1 rows, and 0 for every other row, including missing items.
        return item != null && item.extendMeetingType == 1 ? 1 : 0;
    }

    @Nullable
    public View getView(int position, View convertView, ViewGroup parent) {
        MeetingInfo item = (MeetingInfo)this.getItem(position);
        if (item == null) {
            // A missing item gets a blank View, so the row still has something to lay out.
            return new View(this.context);
        } else {
            Context context = this.context;
            View view;
            // Branch order decides the layout: keepLocalCopy wins over pendingSync, which wins
            // over extendMeetingType. A row with both flags set shows only the label layout, with
            // extraInfo as its text.
            if (item.keepLocalCopy) {
                if (convertView != null && "label".equals(convertView.getTag())) {
                    view = convertView;
                } else {
                    view = AppHelpers.inflateWithTag(context, R.layout.zm_item_schedule_label, parent, false, "label");
                }

                TextView txtLabel = (TextView)view.findViewById(R.id.txtLabel);
                txtLabel.setText(item.extraInfo);
            } else if (item.pendingSync) {
                if (convertView != null && "hostByLabel".equals(convertView.getTag())) {
                    view = convertView;
                } else {
                    view = AppHelpers.inflateWithTag(context, R.layout.zm_item_schedule_host_by_label, parent, false, "hostByLabel");
                }

                View hostByView = view.findViewById(R.id.hostByView);
                TextView txtLabel = (TextView)view.findViewById(R.id.txtLabel);
                // The host id last shown in the meeting list decides the label. An empty or null
                // id goes straight to R.string.zm_lbl_everyone_101105.
                String hostId = PTApp.getInstance().getMeetingListLastDisplayedHostId();
                String hostName;
                if (!StringUtil.isEmptyOrNull(hostId)) {
                    boolean found = false;
                    hostName = null;
                    PTUserProfile profile;
                    // If the user is web-signed-on and the id matches the current profile's user
                    // id, ignoring case, the label is R.string.zm_lbl_content_me. Otherwise the
                    // alternative hosts are searched in order, and the first with a matching id is
                    // named from its first and last name in the region's name format.
                    if (PTApp.getInstance().isWebSignedOn()
                            && (profile = PTApp.getInstance().getCurrentUserProfile()) != null
                            && hostId.equalsIgnoreCase(profile.getUserID())) {
                        hostName = context.getString(R.string.zm_lbl_content_me);
                        found = true;
                    } else {
                        PTApp ptApp = PTApp.getInstance();
                        int altHostCount = ptApp.getAltHostCount();
                        for (int index = 0; index < altHostCount; ++index) {
                            MeetingInfoProtos.AlterHost altHost = ptApp.getAltHostAt(index);
                            if (altHost != null && hostId.equalsIgnoreCase(altHost.getHostID())) {
                                hostName = StringUtil.formatPersonName(altHost.getFirstName(), altHost.getLastName(), PTApp.getInstance().getRegionCodeForNameFormating());
                                found = true;
                                break;
                            }
                        }
                    }

                    // An id that matches neither the user nor any alternative host falls back to
                    // the same everyone label as an empty id.
                    if (!found) {
                        hostName = context.getString(R.string.zm_lbl_everyone_101105);
                    }
                } else {
                    hostName = context.getString(R.string.zm_lbl_everyone_101105);
                }

                // hostName fills both the visible title and the accessibility description, so the
                // two always name the same host.
                String title = context.getString(R.string.zm_lbl_host_by_title_101105, new Object[]{hostName});
                hostByView.setContentDescription(context.getString(R.string.zm_accessibility_host_by_btn_101105, new Object[]{hostName}));
                txtLabel.setText(title);
                // A new listener is set on every bind, so a recycled row never keeps the previous
                // item's hostId or label view.
                hostByView.setOnClickListener(new HostByClickListener(item, context, hostId, txtLabel));
            } else if (item.extendMeetingType == 1) {
                if (convertView != null && "pmi".equals(convertView.getTag())) {
                    view = convertView;
                } else {
                    view = AppHelpers.inflateWithTag(context, R.layout.zm_scheduled_meeting_item_pmi, parent, false, "pmi");
                }

                TextView txtMeetingNo = (TextView)view.findViewById(R.id.txtMeetingNo);
                Button btnStart = (Button)view.findViewById(R.id.btnStart);
                Button btnInvite = (Button)view.findViewById(R.id.btnInvite);
                Button btnEdit = (Button)view.findViewById(R.id.btnEdit);
                TextView txtVanityURL = (TextView)view.findViewById(R.id.txtVanityURL);
                long meetingNumber = item.meetingNumber;
                // The long-id format type applies only to numbers with more than 10 digits.
                // Example: 1234567890 uses type 0, while 12345678901 reads
                // R.integer.zm_config_long_meeting_id_format_type, with 0 as the fallback
                // argument.
                txtMeetingNo.setText(StringUtil.formatMeetingIdByType(meetingNumber, String.valueOf(meetingNumber).length() > 10 ? ResourceUtil.getIntegerResource(context, R.integer.zm_config_long_meeting_id_format_type, 0) : 0));
                long activeMeetingNo;
                // In the layout editor, the active meeting number and call id are taken as 0 and
                // an empty string instead of being read from PTApp.
                if (view.isInEditMode()) {
                    activeMeetingNo = 0L;
                } else {
                    activeMeetingNo = PTApp.getInstance().getActiveMeetingNo();
                }

                String activeCallId = "";
                if (!view.isInEditMode()) {
                    activeCallId = PTApp.getInstance().getActiveCallId();
                }
                int callStatus = PTApp.getInstance().getCallStatus();
                int startTextRes = R.string.zm_btn_start;
                byte buttonState;
                // State 2 needs a match, either this row's number equals the active meeting number
                // or its id equals the active call id, together with call status 2. It switches
                // the start text to R.string.zm_btn_back.
                if ((activeMeetingNo == item.meetingNumber || activeCallId != null && activeCallId.equals(item.id)) && callStatus == 2) {
                    buttonState = 2;
                } else {
                    buttonState = 1;
                }

                if (buttonState != 1) {
                    startTextRes = R.string.zm_btn_back;
                }

                btnStart.setText(startTextRes);
                PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
                String vanityUrl;
                // Without a user profile the vanity URL counts as empty, and its view is removed
                // from the layout with GONE.
                if (profile != null) {
                    vanityUrl = profile.getPMIVanityURL();
                } else {
                    vanityUrl = null;
                }

                if (StringUtil.isEmptyOrNull(vanityUrl)) {
                    txtVanityURL.setVisibility(View.GONE);
                } else {
                    txtVanityURL.setVisibility(View.VISIBLE);
                    txtVanityURL.setText(vanityUrl);
                }

                boolean enabled = true;
                // Call status 1 disables the start button; only the start button's enabled state
                // is set here.
                if (callStatus == 1) {
                    enabled = false;
                }

                btnStart.setEnabled(enabled);
                // All three buttons share the item as their click listener.
                btnStart.setOnClickListener(item);
                btnInvite.setOnClickListener(item);
                btnEdit.setOnClickListener(item);
            } else if (item.extendMeetingType == -999) {
                // The -999 action row has a fixed layout and binds no item data.
                if (convertView != null && "meetingActionItem".equals(convertView.getTag())) {
                    view = convertView;
                } else {
                    view = AppHelpers.inflateWithTag(context, R.layout.zm_schedule_meeting_add_calendar_item, parent, false, "meetingActionItem");
                }
            } else {
                if (convertView != null && "meetingItem".equals(convertView.getTag())) {
                    view = convertView;
                } else {
                    view = AppHelpers.inflateWithTag(context, R.layout.zm_item_schedule_meeting, parent, false, "meetingItem");
                }

                TextView txtTopic = view.findViewById(R.id.txtTopic);
                TextView txtTime = view.findViewById(R.id.txtTime);
                TextView txtMeetingId = view.findViewById(R.id.txtMeetingId);
                Button btnStart = view.findViewById(R.id.btnStart);
                ImageView ivArrow = view.findViewById(R.id.ivArrow);
                txtTopic.setText(item.topic);
                if (item.isRepeating() && !item.useOriginalStartTime) {
                    // INVISIBLE rather than GONE keeps the time column's space in the row.
                    txtTime.setVisibility(View.INVISIBLE);
                } else {
                    txtTime.setVisibility(View.VISIBLE);
                    // The layout editor gets a fixed sample time and the normal time colour
                    // instead of real data.
                    if (txtTime.isInEditMode()) {
                        txtTime.setText("2012/11/22 10:00 am");
                        txtTime.setTextColor(context.getResources().getColor(R.color.zm_meetinglistitem_time_normal));
                    } else {
                        long startTime = item.getStartTimeMillis();
                        // Formats the millisecond start time in the default locale on a 12-hour
                        // clock, then moves the am/pm marker onto its own line. Example: 09:30 AM
                        // becomes 09:30 and AM on two lines.
                        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                        String timeText = timeFormat.format(startTime);
                        // An empty formatted string hides the time instead of showing a blank
                        // line.
                        if (!StringUtil.isEmptyOrNull(timeText)) {
                            txtTime.setText(timeText.replace(" ", "\n"));
                        } else {
                            txtTime.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // Rows that are not native meetings show a fixed description in place of an id and
                // never show the start button.
                if (!item.nativeMeeting) {
                    txtMeetingId.setText(R.string.zm_description_not_zoom_meeting_63007);
                    btnStart.setVisibility(View.GONE);
                } else {
                    int labelRes;
                    // Webinars use the webinar id label unless showAsMeeting is set.
                    if (item.isWebinar && !item.showAsMeeting) {
                        labelRes = R.string.zm_lbl_webinar_id_75475;
                    } else {
                        labelRes = R.string.zm_lbl_meeting_id;
                    }

                    CharSequence meetingIdLabel;
                    // When isPmiDisabled holds, R.string.zm_lbl_PMI_disabled_153610 replaces the
                    // whole id label.
                    if (item.isPmiDisabled()) {
                        meetingIdLabel = context.getText(R.string.zm_lbl_PMI_disabled_153610);
                    } else {
                        long meetingNumber = item.meetingNumber;
                        StringBuilder builder = (new StringBuilder()).append(context.getText(labelRes)).append(" ");
                        String meetingIdValue;
                        // A zero meeting number falls back to the raw meetingIdText. The label
                        // reads the label text, a space, then either the formatted number or that
                        // text.
                        if (meetingNumber != 0L) {
                            meetingIdValue = StringUtil.formatMeetingId(item.meetingNumber);
                        } else {
                            meetingIdValue = item.meetingIdText;
                        }

                        meetingIdLabel = builder.append(meetingIdValue).toString();
                    }

                    txtMeetingId.setText(meetingIdLabel);
                    boolean inEditMode;
                    long activeMeetingNo;
                    if (view.isInEditMode()) {
                        activeMeetingNo = 0L;
                        inEditMode = true;
                    } else {
                        activeMeetingNo = PTApp.getInstance().getActiveMeetingNo();
                        inEditMode = false;
                    }

                    String activeCallId;
                    if (inEditMode) {
                        activeCallId = "";
                    } else {
                        activeCallId = PTApp.getInstance().getActiveCallId();
                    }

                    int callStatus = PTApp.getInstance().getCallStatus();
                    // Same state rule as the PMI row: 2 only for the matching meeting or call
                    // while the call status is 2.
                    int buttonState = (activeMeetingNo == item.meetingNumber || activeCallId != null && activeCallId.equals(item.id)) && callStatus == 2 ? 2 : 1;
                    btnStart.setText(buttonState == 1 ? R.string.zm_btn_start : R.string.zm_btn_back);
                    int arrowVisibility;
                    // The start button and the arrow are never both shown. Without notifyInvitees
                    // the button is hidden and the arrow is shown (0 is VISIBLE); with it, the
                    // arrow is GONE (8).
                    if (!item.notifyInvitees) {
                        btnStart.setVisibility(View.GONE);
                        arrowVisibility = 0;
                    } else {
                        arrowVisibility = 8;
                        btnStart.setVisibility(View.VISIBLE);
                    }

                    ivArrow.setVisibility(arrowVisibility);
                    // The start button is disabled during call status 1 and for rows whose
                    // isPmiDisabled holds, even when it is visible.
                    btnStart.setEnabled(callStatus != 1 && !item.isPmiDisabled());
                    btnStart.setOnClickListener(item);
                }
            }

            return view;
        }
    }
}
