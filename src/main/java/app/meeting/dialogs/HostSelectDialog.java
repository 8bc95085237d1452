/*
 * Builds a single-choice dialog of hosts used to filter the meeting list. onCreateDialog gathers
 * the entries in a fixed order: an everyone entry with an empty person id, then the signed-in user
 * when web sign-on is active, then each alternative host. It marks the entry whose id matches the
 * ARG_PERSON_ID argument. The entries go into a reusable list adapter that is handed to an
 * AlertDialogBuilder, from which an AlertDialog2 is made. Tapping a row sets the meeting helper's
 * filter person, rewrites the owner's host-by title and refreshes the stored last displayed host
 * id.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.meeting.ui.HostByClickListener;
import app.meeting.ui.HostFilterCallback;
import app.util.StringUtil;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.util.widget.ListItem;
import app.util.widget.ListItemAdapter;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.MeetingHelper;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUserProfile;

import java.util.ArrayList;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * 主持人選擇列表對話框類
 */
public class HostSelectDialog extends ZMDialogFragment {
    public static final int DEFAULT_SELECTION = 0;
    public HostSelectListener listener = null;
    public ListItemAdapter<HostItem> hostAdapter;
    /**
     * Person id read from the arguments; a missing key yields an empty string, which matches the
     * everyone entry.
     */
    public String selectedPersonId;

    public interface HostSelectListener {
    }

    public HostSelectDialog() {
        setCancelable(true);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context activity = getActivity();

        /**
         * 設定選取項目的 personId
         */
        Bundle args = getArguments();
        if (args != null) {
            selectedPersonId = args.getString("ARG_PERSON_ID", "");
        }

        // A row's position in this list is the which index the click handler later reads, so the
        // order here decides which host a tap selects.
        ArrayList<HostItem> items = new ArrayList<>();

        HostItem item = new HostItem(activity.getString(R.string.zm_lbl_everyone_101105), "", null);
        items.add(item);

        if (PTApp.getInstance().isWebSignedOn()) {
            PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
            if (profile != null) {
                String selfName = activity.getString(R.string.zm_lbl_content_me);
                String personId = profile.getUserID();
                HostItem selfItem = new HostItem(selfName, personId, null);
                items.add(selfItem);
            }
        }

        PTApp ptApp = PTApp.getInstance();

        int total = ptApp.getAltHostCount();
        for (int index = 0; index < total; index++) {
            MeetingInfoProtos.AlterHost altHost = ptApp.getAltHostAt(index);
            if (altHost == null) {
                continue;
            }

            String firstName = altHost.getFirstName();
            String lastName = altHost.getLastName();

            String regionCountry = ptApp.getRegionCodeForNameFormating();

            // The region code decides how first and last name are combined before the name is
            // shown.
            String formatName = StringUtil.formatPersonName(firstName, lastName, regionCountry);

            String personId = altHost.getHostID();
            HostItem hostItem = new HostItem(formatName, personId, null);
            items.add(hostItem);
        }

        // The match ignores case, and only the first hit is marked because of the break. Example:
        // with ARG_PERSON_ID empty, index 0 (everyone, id "") is selected.
        for (HostItem item2 : items) {
            if (selectedPersonId.equalsIgnoreCase(item2.personId)) {
                item2.setSelected(true);
                break;
            }
        }

        // The adapter is kept across dialog builds. On a later build its old items are cleared
        // first, so rows are not appended twice.
        if (hostAdapter == null) {
            int layoutId = R.drawable.zm_group_type_select;
            String accessibilityTextId = activity.getString(R.string.zm_accessibility_icon_item_selected_19247);
            hostAdapter = new ListItemAdapter<>(getActivity(), layoutId, accessibilityTextId);
        } else {
            hostAdapter.items.clear();
        }
        hostAdapter.addItems(items);

        hostAdapter = hostAdapter;

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        // The title uses the host-by format with an empty argument, so the host part is blank.
        builder.title = getString(R.string.zm_lbl_host_by_title_101105, "");
        float spSize = 18f;
        builder.titleTextSize = spSize;
        ListItemAdapter<HostItem> adapter = hostAdapter;
        DialogInterface.OnClickListener onClickListener =
            new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // which is the row position. For example, when signed in with two alternative
                    // hosts, the rows are everyone, me, host one and host two, so which = 2 picks
                    // host one.
                    HostItem item = hostAdapter.items.get(which);
                    if (item != null) {
                        HostSelectListener listener2 = listener;
                        if (listener2 != null) {
                            HostFilterCallback callback = (HostFilterCallback) listener2;
                            // Filter the meeting list by the chosen host and show it in the title
                            MeetingHelper meetingHelper = PTApp.getInstance().getMeetingHelper();
                            // Nothing changes unless a meeting helper exists; the title update and
                            // the refresh run only after the filter is set.
                            if (meetingHelper != null) {
                                meetingHelper.setFilterPerson(item.personId);
                                HostByClickListener owner = callback.owner;
                                owner.txtHostBy.setText(owner.context.getString(R.string.zm_lbl_host_by_title_101105, item.getLabel()));
                                PTApp.getInstance().refreshMeetingListLastDisplayedHostIdFromDb();
                            }
                        }
                    }
                }
            };
        int listViewStyle = 2;
        builder.contentType = listViewStyle;
        builder.adapter = adapter;
        builder.contentType = listViewStyle;
        builder.itemClickListener = onClickListener;

        // The builder keeps a reference to the dialog it produced. Cancelable comes from the
        // builder, and a dismiss listener is attached only when the builder holds one.
        AlertDialog2 dialog2 = new AlertDialog2(builder, builder.theme);
        builder.dialog = dialog2;
        dialog2.setCancelable(builder.cancelable);

        DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
        if (dismissListener != null) {
            dialog2.setOnDismissListener(dismissListener);
        }

        boolean canceledTouchOutside = true;
        // Touching outside the dialog cancels it.
        dialog2.setCanceledOnTouchOutside(canceledTouchOutside);

        return dialog2;
    }

    public class HostItem extends ListItem {
        public String personId;

        /**
         * The label comes from name, and the icon is set to null.
         */
        public HostItem(String name, String personId, Drawable imageDrawable) {
            this.personId = personId;
            super.setLabel(name);
            super.setIcon(null);
        }
    }
}
