/*
 * Shows the voicemail list as a child page of CallHistoryFragment. It forwards item, number,
 * keyboard, block and delete actions to that parent and reads the parent's hasShown and flagged
 * state. UI refresh goes through updateUIOnVisible, which is posted from onShown and
 * setUserVisibleHint and called after a delete; it acts only when both this fragment and its
 * parent are user-visible. scheduleRefresh defers an empty-view update by 300 ms through a handler
 * message. Listeners registered in onCreateView are removed in onDestroyView, which also clears
 * queued handler work.
 */
package app.sip.history;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI;
import com.zipow.videobox.sip.server.ISIPLineMgrEventSinkUI;
import com.zipow.videobox.util.DialogUtils;
import com.zipow.videobox.view.sip.PBXBlockNumberBean;
import com.zipow.videobox.view.sip.PBXCallHistory;
import com.zipow.videobox.view.sip.PhonePBXVoiceMailListView;

import java.util.List;

import com.app.core.sip.call.LineMgrEventHub;
import app.sip.pbx.service.manager.PBXBlockManager;
import app.sip.pbx.service.manager.SipCallManager;
import app.core.client.call.pbx.VoiceMailEntry;
import app.util.CommonUtil;
import app.util.StringUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;

public class VoiceMailFragment extends ZMDialogFragment
        implements View.OnClickListener, VoiceMailCallback, CallHistoryFragment.CallHistoryCallback, CallHistoryFragment.ListItemCallback, CallHistoryFragment.ShowStateCallback, CallHistoryFragment.FilterCallback {

    public static final String LOG_TAG = VoiceMailFragment.class.getSimpleName();

    /**
     * Handler message that refreshes the empty-view texts. At most one stays queued, because
     * scheduleRefresh removes any earlier one first.
     */
    private static final int MSG_CHECK_LIST_VISIBLE = 100;

    public View filterLayout;

    public TextView filterButton;

    public PhonePBXVoiceMailListView voiceMailList;

    public TextView emptyTitleView;

    public TextView emptyTextView;

    public View emptyPanel;

    public View keyboardButton;

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that constructs the
     * fragment.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CHECK_LIST_VISIBLE) {
                updateEmptyView();
            }
        }
    };

    /**
     * Set once the page has been shown, through onShown or a visible hint while added. It survives
     * recreation through the "mHasShow" saved state.
     */
    public boolean hasShown = false;

    /**
     * Lets scheduleRefresh run even when the page is not user-visible, and is cleared after one
     * use.
     */
    public boolean refreshPending = false;

    /**
     * Voicemail id waiting for accessibility focus. focusPendingNumber clears it on each failed
     * lookup but keeps it after scheduling focus, and either button click clears it.
     */
    public String pendingNumber = null;

    public final void scheduleRefresh() {
        // refreshFilterButton always returns true but also refreshes block data and filter
        // visibility. Because it comes first in the && chain, it runs on every call even when the
        // later checks fail.
        if (refreshFilterButton() && isParentShown() && (refreshPending || isUserVisible())) {
            refreshPending = false;
            // Removing the queued message first collapses rapid calls into one update 300 ms after
            // the last call.
            handler.removeMessages(MSG_CHECK_LIST_VISIBLE);
            handler.sendEmptyMessageDelayed(MSG_CHECK_LIST_VISIBLE, 300);
        }
    }

    /**
     * 将无障碍焦点移到待处理的 item
     */
    @Override
    public void focusPendingNumber(long delay) {
        // Returns early while keeping the number when it is empty or accessibility is off, so a
        // later call can still use it.
        if (TextUtils.isEmpty(pendingNumber)) {
            return;
        }

        if (!CommonUtil.isAccessibilityEnabled(getContext())) {
            return;
        }

        if (voiceMailList == null) {
            pendingNumber = null;
            return;
        }

        VoiceMailAdapter adapter = voiceMailList.getDataAdapter();
        if (adapter == null) {
            pendingNumber = null;
            return;
        }

        // 查找待处理号码在列表中的位置，找不到时为 -1
        String number = pendingNumber;
        // Compares the pending value with each entry's id; for example, a match at adapter index 3
        // gives position 3.
        List entries = adapter.items;
        int size = entries.size();
        int position = -1;
        for (int index = 0; index < size; index++) {
            if (StringUtil.isSameString(number, ((VoiceMailEntry) entries.get(index)).id)) {
                position = index;
                break;
            }
        }
        // Also stops when the list's data count is too small for the found index.
        if (position < 0 || voiceMailList.getDataCount() <= position) {
            pendingNumber = null;
            return;
        }

        // getChildAt counts header views and only the rows currently laid out. The adapter index
        // is shifted by the header count and the first visible position, and a row scrolled off
        // screen gives null.
        position += voiceMailList.getHeaderViewsCount();
        // For example, index 3, one header and first visible position 2 give child 2.
        position -= voiceMailList.getFirstVisiblePosition();
        final View childView = voiceMailList.getChildAt(position);
        if (childView == null) {
            pendingNumber = null;
            return;
        }

        // Focus is sent after delay ms, and only if the fragment is still resumed and user-visible
        // at that moment, since the page may change during the wait.
        childView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isResumed()) {
                    return;
                }

                if (!isUserVisible()) {
                    return;
                }
                voiceMailList.requestFocus();
                CommonUtil.sendAccessibilityFocusEvent(childView);
            }
        }, delay);
    }

    @Override
    public boolean isParentShown() {
        // True only when this page and a CallHistoryFragment parent have both been shown; any
        // other parent counts as not shown.
        ZMLog.g(LOG_TAG, "[isHasShow]%b", hasShown);
        if (!hasShown) {
            return false;
        }

        boolean parentIsShow = false;
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CallHistoryFragment) {
            parentIsShow = ((CallHistoryFragment)parentFragment).hasShown;
        }
        ZMLog.g(LOG_TAG, "[isHasShow]parent:%b", parentIsShow);

        return hasShown && parentIsShow;
    }

    /**
     * Requires both this fragment's and its parent's user-visible hint, so it is false when there
     * is no parent.
     */
    public boolean isUserVisible() {
        boolean userVisibleHint = getUserVisibleHint();
        if (!userVisibleHint) {
            return false;
        }

        boolean parentUserVisibleHint = false;
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            parentUserVisibleHint = parentFragment.getUserVisibleHint();
        }
        ZMLog.g(LOG_TAG, "[isUserVisible]parent:%b", parentUserVisibleHint);

        return parentUserVisibleHint;
    }

    @Override
    public boolean isParentFlagged() {
        // Reads the parent's flagged value and is false for any parent that is not a
        // CallHistoryFragment.
        boolean filterActive = false;
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CallHistoryFragment) {
            filterActive = ((CallHistoryFragment)parentFragment).flagged;
        }

        return filterActive;
    }

    @Override
    public boolean reloadList() {
        // w is cleared and, when r.toggleSelectAll() returns true, refilled from r.selectedKeys.
        // That same result is returned, and false is returned when there is no list.
        if (voiceMailList != null) { 
            voiceMailList.w.clear();
            boolean allSelected = voiceMailList.r.toggleSelectAll();
            if (allSelected) {
                voiceMailList.w.addAll(voiceMailList.r.selectedKeys);
            }
            voiceMailList.r.notifyDataSetChanged();
            return allSelected;
        }
        return false;
    }

    public boolean refreshFilterButton() {
        // Block data is refreshed on every call, including each scheduleRefresh and each
        // select-mode change.
        PBXBlockManager.getInstance().refreshData();

        boolean result = true;
        boolean filterActive = isParentFlagged();

        // The filter row is hidden while the parent's flagged value is set. The filter button
        // itself is always cleared and hidden.
        filterLayout.setVisibility(filterActive ? View.GONE : View.VISIBLE);
        filterButton.setText("");
        filterButton.setVisibility(View.GONE);

        return result;
    }

    @Override
    public void updateEmptyView() {
        // Only the texts are set here. The list controls the empty panel's visibility, because it
        // was given that panel through setEmptyView.
        emptyTitleView.setText(R.string.zm_sip_call_mail_empty_view_title_61381);
        emptyTextView.setText(R.string.zm_sip_call_mail_empty_view_61381);
    }

    /**
     * Static and takes the fragment explicitly so posted runnables can call it. Each check returns
     * early, so nothing refreshes for a hidden, detached or viewless fragment.
     */
    public static void updateUIOnVisible(VoiceMailFragment fragment) {
        boolean isUserVisible = fragment.isUserVisible();
        ZMLog.g(LOG_TAG, "updateUIOnVisible,%s,isUser:%b", fragment, isUserVisible);

        if (!isUserVisible) {
            return;
        }
        if (!fragment.isAdded()) {
            return;
        }

        if (fragment.voiceMailList == null) {
            return;
        }
        fragment.voiceMailList.k();
        fragment.refreshFilterButton();
        fragment.updateEmptyView();
    }

    @Override
    public void blockNumber(@NonNull PBXCallHistory history) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CallHistoryFragment) {
            Fragment fragment = (CallHistoryFragment)parentFragment;
            // Passes history.i, history.l and 1, and 1 is the value that picks the first reason
            // label in BlockNumberDialogFragment.
            PBXBlockNumberBean bean = new PBXBlockNumberBean(history.i, history.l, 1);
            // Casts the parent's context to ZMActivity, so the dialog is shown on that activity's
            // fragment manager.
            BlockNumberDialogFragment.showBlockNumberDialog((ZMActivity)fragment.getContext(), bean);
        }
    }

    @Override
    public void onCallHistoryItemAction(@NonNull PBXCallHistory voiceMail, @Nullable View anchorView, boolean auth) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CallHistoryFragment) {
            ((CallHistoryFragment)parentFragment).onHistoryItemAction(voiceMail, anchorView, auth);
        }
    }

    @Override
    public void onNumberAction(@Nullable String number, String name) {
        // Empty or null numbers are dropped before they reach the parent.
        if (StringUtil.isEmptyOrNull(number)) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CallHistoryFragment) {
            ((CallHistoryFragment)parentFragment).onHistoryNumberAction(number, name);
        }
    }

    @Override
    public void onViewRefresh() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof CallHistoryFragment) {
            ((CallHistoryFragment)parentFragment).refreshView();
        }        
    }

    @Override
    public void onShown() {
        ZMLog.g(LOG_TAG, "[onShow]");
        // hasShown is set before the update is posted, so isParentShown already sees it when the
        // runnable runs.
        hasShown = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateUIOnVisible(VoiceMailFragment.this);
            }
        });
    }

    @Override
    public void setPendingNumber(String number) {
        // Empty input leaves any earlier pending number in place.
        if (TextUtils.isEmpty(number)) {
            return;
        }

        pendingNumber = number;
    }

    @Override
    public void confirmDelete() {
        String msg = "";
        if (voiceMailList != null) {
            // Fewer selected than listed gives the plural count message; for example, 3 of 10 uses
            // the quantity form for 3. An equal or larger count gives the delete-all text.
            if (voiceMailList.w.size() < voiceMailList.getDataCount()) {
                msg = voiceMailList.getResources().getQuantityString(R.plurals.zm_sip_delete_x_items_61381,
                        voiceMailList.w.size(), Integer.valueOf(voiceMailList.w.size()));
            } else {
                msg = voiceMailList.getResources().getString(R.string.zm_sip_delete_all_items_61381);
            }
        }

        // msg stays empty only when the list is null, and then no dialog is shown.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        DialogUtils.showAlertDialog((ZMActivity)getActivity(), msg, getString(R.string.zm_sip_delete_warn_61381), R.string.zm_btn_delete, R.string.zm_btn_cancel, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (voiceMailList != null) {
                    // Runs the list's h() before notifying the parent, then refreshes this page.
                    voiceMailList.h();
                }
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof CallHistoryFragment) {
                    ((CallHistoryFragment)parentFragment).onHistoryDeleted();
                }

                updateUIOnVisible(VoiceMailFragment.this);
            }
        }, null);
    }

    @Override
    public void enterSelectMode() {
        if (voiceMailList != null) {
            voiceMailList.setSelectMode(true);
        }
        // The filter refresh also reloads block data; the filter button stays hidden either way.
        refreshFilterButton();
    }

    @Override
    public void exitSelectMode() {
        if (voiceMailList != null) {
            // Exiting select mode empties w before switching the mode off, then schedules the
            // empty-view refresh.
            if (!voiceMailList.w.isEmpty()) {
                voiceMailList.w.clear();
            }
            voiceMailList.setSelectMode(false);
        }

        scheduleRefresh();
        updateEmptyView();
    }

    @Override
    public void showScrollBar() {
        // These scroll bar calls have no null check, so they need voiceMailList to exist and must
        // only run between onCreateView and the end of the view.
        voiceMailList.setVerticalScrollBarEnabled(true);
    }

    @Override
    public void hideScrollBar() {
        voiceMailList.setVerticalScrollBarEnabled(false);
    }

    @Override
    public View getListView() {
        return voiceMailList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zm_fragment_pbx_voicemail, container, false);

        filterLayout = rootView.findViewById(R.id.layout_filter);
        filterButton = rootView.findViewById(R.id.btnFilter);
        voiceMailList = rootView.findViewById(R.id.listviewVoiceMails);
        emptyPanel = rootView.findViewById(R.id.panelEmptyView);
        emptyTitleView = rootView.findViewById(R.id.txtEmptyViewTitle);
        emptyTextView = rootView.findViewById(R.id.txtEmptyView);
        keyboardButton = rootView.findViewById(R.id.ivKeyboard);

        // The list controls the empty panel's visibility. Its accessibility actions try to focus
        // the pending number after one second.
        voiceMailList.setEmptyView(emptyPanel);
        voiceMailList.setParentFragment(this);
        voiceMailList.setAccessibilityListener(new AccessibilityListener() {
            @Override
            public void onAccessibilityAction() {
                focusPendingNumber(1000);
            }
        });

        keyboardButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);

        // Registered here and removed in onDestroyView, so each view lifetime adds exactly one
        // pair of listeners.
        PBXBlockManager.getInstance().addListener(callRepoListener);
        LineMgrEventHub.getInstance().addListener(lineMgrListener);

        // Restoring hasShown lets a recreated page pass isParentShown without another show
        // callback.
        if (savedInstanceState != null) {
            hasShown = savedInstanceState.getBoolean("mHasShow");
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mHasShow", hasShown);
    }

    @Override
    public void onClick(View v) {
        // Either button clears the pending focus target. The filter button then refreshes block
        // data only while attached to an activity.
        if (v == filterButton) {
            pendingNumber = null;
            if (getActivity() == null) {
                return;
            }
            PBXBlockManager.getInstance().refreshData();
        } else if (v == keyboardButton) {
            pendingNumber = null;
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof CallHistoryFragment) {
                ((CallHistoryFragment)parentFragment).onKeyboardClicked();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible while added marks the page shown. The UI update is posted for hidden
        // states too, where updateUIOnVisible returns early.
        if (isVisibleToUser && isAdded()) {
            hasShown = true;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateUIOnVisible(VoiceMailFragment.this);
            }
        });
        // Each hint change tries accessibility focus one second later.
        focusPendingNumber(1000);
    }

    @Nullable
    public ISIPCallRepositoryEventSinkListenerUI.b callRepoListener = new ISIPCallRepositoryEventSinkListenerUI.b() {
    };

    public ISIPLineMgrEventSinkUI.b lineMgrListener = new ISIPLineMgrEventSinkUI.b() {
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        PBXBlockManager.getInstance().removeListener(callRepoListener);
        LineMgrEventHub.getInstance().removeListener(lineMgrListener);
        // Drops queued empty-view messages and posted runnables so none run after the view is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        PhonePBXVoiceMailListView listView = voiceMailList;
        // Also runs the list's i(), then unregisters the list's A, z and B listeners from
        // SipCallManager, PBXBlockManager and PTUI.
        listView.i();
        SipCallManager.getInstance().removeCallEventListener(listView.A);
        PBXBlockManager.getInstance().removeListener(listView.z);
        PTUI.getInstance().removePTUIListener(listView.B);
    }
}
