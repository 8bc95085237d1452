/*
 * Shows the PBX call history list inside a parent CallHistoryFragment and relays list events to
 * that parent: item actions, number actions, deletes, keyboard clicks and view refreshes.
 * Visibility and "shown" state combine this fragment's own flags with the parent's, and UI
 * refreshes are posted to the handler so they run after the current visibility change. Selection
 * lives in the list view's selected-key set, which delete confirmation, select-all and select-mode
 * exit read or clear. A pending number is kept for accessibility focus; it is dropped whenever the
 * matching row cannot be found.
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
import com.zipow.videobox.ptapp.ABContactsCache;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.util.DialogUtils;
import com.zipow.videobox.view.sip.PBXBlockNumberBean;
import com.zipow.videobox.view.sip.PBXCallHistory;
import com.zipow.videobox.view.sip.PhonePBXHistoryListView;

import app.phone.sip.call.model.CallRecord;
import app.sip.call.pbx.HistoryStatus;
import app.sip.pbx.service.manager.PBXBlockManager;
import app.sip.pbx.service.manager.SipCallManager;
import app.util.CommonUtil;
import app.util.StringUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;

public class CallHistoryFragment2 extends ZMDialogFragment implements View.OnClickListener, app.sip.history.VoiceMailCallback, app.sip.history.CallHistoryFragment.CallHistoryCallback,
		app.sip.history.CallHistoryFragment.ListItemCallback,
		app.sip.history.CallHistoryFragment.ShowStateCallback,
		app.sip.history.CallHistoryFragment.FilterCallback {
	public static final String TAG = CallHistoryFragment2.class.getSimpleName();
	/**
	 * Bundle key for hasShown. It is written in onSaveInstanceState and read back in onCreateView.
	 */
	private static final String mHasShow = "mHasShow";

	/**
	 * Set by onShown, or by setUserVisibleHint when visible and added. Saved across recreation;
	 * isParentShown requires it.
	 */
	public boolean hasShown = false;

	public View filterLayout;
	public TextView filterButton;
	public PhonePBXHistoryListView listView;
	public View emptyView;
	public TextView emptyTitleView;
	public TextView emptyTextView;
	public View keyboardButton;
	public String pendingNumber;

	/**
	 * Message 100 refreshes the empty view. Runnables posted from onShown and setUserVisibleHint
	 * also run here. All of them are dropped in onDestroyView.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			if (msg.what == 100) {
				updateEmptyView();
			}
		}
	};

	/**
	 * Does nothing unless both this fragment and its parent are user-visible and the fragment is
	 * added. The list refresh needs the list view, but the block data refresh runs even when the
	 * list view is null.
	 */
	public static void updateUiIfVisible(CallHistoryFragment2 fragment) {
		boolean isUserVisible = fragment.isUserVisible();

		ZMLog.g(TAG, "updateUIOnVisible,%s,isUser:%b", fragment, isUserVisible);
		if (isUserVisible) {
			if (fragment.isAdded()) {
				if (fragment.listView != null) {

					fragment.listView.k();
					fragment.updateFilterVisibility();
					fragment.updateEmptyView();
				}

				PBXBlockManager.getInstance().refreshData();
			}
		}
	}

	@Override
	public void confirmDelete() {
		// Stays empty when there is no list view, so the early return below skips the dialog.
		String message = "";

		if (listView != null) {
			int selectedCount = listView.w.size();
			int totalCount = listView.getDataCount();
			// With 2 of 5 rows selected, the plural "delete 2 items" text is used. With all 5
			// selected, the "delete all" text is used.
			if (selectedCount < totalCount) {
				message = listView.getResources().getQuantityString(
						R.plurals.zm_sip_delete_x_items_61381, selectedCount,
						selectedCount);
			} else {
				message = listView.getResources().getString(
						R.string.zm_sip_delete_all_items_61381);
			}
		}

		if (TextUtils.isEmpty(message)) {
			return;
		}


		DialogUtils.showAlertDialog(
				(ZMActivity) getActivity(),
				message,
				getString(R.string.zm_sip_delete_warn_61381),
				R.string.zm_btn_delete,
				R.string.zm_btn_cancel,
				true,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// After deletion on the list, the parent is told and the UI is refreshed,
						// in that order, so the refresh sees the updated data.
						if (listView != null) {
							listView.h();
						}

						Fragment parentFragment = getParentFragment();
						if (parentFragment instanceof app.sip.history.CallHistoryFragment) {
							((app.sip.history.CallHistoryFragment) parentFragment).onHistoryDeleted();
						}

						updateUiIfVisible(app.sip.history.CallHistoryFragment2.this);
					}
				}, null);
	}

	/**
	 * Picks the empty-state title and body as a pair. Status 2 and 3 have their own pairs; any
	 * other status, or a null status, uses the general pair.
	 */
	@Override
	public void updateEmptyView() {
		int titleTextId;
		int emptyTextId;
		HistoryStatus historyStatus = getHistoryStatus();
		if (historyStatus != null) {
			if (historyStatus.status == 2) {
				titleTextId = R.string.zm_sip_call_history_missed_empty_view_title_109884;
				emptyTextId = R.string.zm_sip_call_history_missed_empty_view_109884;
			} else if (historyStatus.status == 3) {
				titleTextId = R.string.zm_sip_call_history_recording_empty_view_title_109884;
				emptyTextId = R.string.zm_sip_call_history_recording_empty_view_109884;
			} else {
				titleTextId = R.string.zm_sip_call_history_empty_view_title_61381;
				emptyTextId = R.string.zm_sip_call_history_empty_view_61381;
			}
		} else {
			titleTextId = R.string.zm_sip_call_history_empty_view_title_61381;
			emptyTextId = R.string.zm_sip_call_history_empty_view_61381;
		}
		emptyTitleView.setText(titleTextId);
		emptyTextView.setText(emptyTextId);
	}

	@Override
	public void blockNumber(@NonNull PBXCallHistory callHistory) {
		// The dialog only opens when the parent is a CallHistoryFragment. It uses the parent's
		// context, which must be a ZMActivity.
		Fragment parentFragment = getParentFragment();
		if (parentFragment instanceof app.sip.history.CallHistoryFragment) {
			app.sip.history.CallHistoryFragment fragment = (app.sip.history.CallHistoryFragment) parentFragment;
			PBXBlockNumberBean pbxBlockNumber = new PBXBlockNumberBean(
					callHistory.i, callHistory.l, 1);
			BlockNumberDialogFragment.showBlockNumberDialog((ZMActivity) fragment.getContext(), pbxBlockNumber);
		}
	}

	/**
	 * True only when both this fragment's hint and its parent's hint are set. With no parent it
	 * returns false.
	 */
	public boolean isUserVisible() {
		if (!getUserVisibleHint()) {
			return false;
		}

		boolean parentUserVisible = false;

		Fragment fragment = getParentFragment();
		if (fragment != null) {
			parentUserVisible = fragment.getUserVisibleHint();
		}

		ZMLog.g(TAG, "[isUserVisible]parent:%b", parentUserVisible);
		return parentUserVisible;
	}

	public void updateFilterVisibility() {

		PBXBlockManager.getInstance().refreshData();
		// The filter row is hidden while the parent is flagged. The filter button is always
		// hidden.
		boolean visible = !isParentFlagged();
		filterLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		filterButton.setVisibility(View.GONE);
	}

	@Override
	public boolean isParentShown() {
		ZMLog.g(TAG, "[isHasShow]%b", hasShown);

		// Both this fragment and a CallHistoryFragment parent must have been shown. Any other
		// parent type yields false.
		if (!hasShown) {
			return false;
		}


		boolean parentShown = false;

		Fragment fragment = getParentFragment();
		if (fragment instanceof app.sip.history.CallHistoryFragment) {
			parentShown = ((app.sip.history.CallHistoryFragment) fragment).hasShown;
		}

		ZMLog.g(TAG, "[isHasShow]parent:%b", parentShown);

		return parentShown;
	}

	@Override
	public boolean reloadList() {
		if (listView != null) {
			// Clears the selection and, when the adapter allows it, selects every item again.
			listView.w.clear();
			// Returns whether every item ended up selected, so the caller can reflect the
			// select-all state.
			boolean selectable = listView.r.toggleSelectAll();
			if (selectable) {
				listView.w.addAll(listView.r.selectedKeys);
			}
			listView.r.notifyDataSetChanged();
			return selectable;
		}
		return false;
	}

	@Override
	public boolean isParentFlagged() {
		Fragment parentFragment = getParentFragment();
		if (parentFragment instanceof app.sip.history.CallHistoryFragment) {
			return ((CallHistoryFragment) parentFragment).flagged;
		}

		return false;
	}

	@Override
	public void onClick(View v) {
		// Both buttons discard the pending number, so a later visibility change will not move
		// focus to it.
		if (v == filterButton) {
			pendingNumber = null;
			if (getActivity() != null) {
				PBXBlockManager.getInstance().refreshData();
			}
		} else if (v == keyboardButton) {
			pendingNumber = null;
			Fragment parentFragment = getParentFragment();
			if (parentFragment instanceof app.sip.history.CallHistoryFragment) {
				((CallHistoryFragment) parentFragment).onKeyboardClicked();
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes every queued message and posted refresh, so none runs against the destroyed
		// view.
		handler.removeCallbacksAndMessages(null);
		listView.i();
		// Detaches the list view's listeners from the block, call, PTUI and contacts singletons,
		// so they stop calling into the destroyed list.
		PBXBlockManager.getInstance().removeListener(listView.z);
		SipCallManager.getInstance().removeCallEventListener(listView.B);
		PTUI.getInstance().removePTUIListener(listView.A);
		ABContactsCache.getInstance().removeListener(listView.C);
	}

	@Override
	public void focusPendingNumber(long delay) {
		if (TextUtils.isEmpty(pendingNumber)) {
			return;
		}

		// Without accessibility enabled, the number is left pending for a later call.
		if (!CommonUtil.isAccessibilityEnabled(getContext())) {
			return;
		} else {
			if (listView == null) {
				pendingNumber = null;
				return;
			}

			VoiceMailAdapter adapter = listView.getDataAdapter();
			if (adapter == null) {
				pendingNumber = null;
				return;
			}


			int index = -1;
			// Uses the first matching row. Items are cast to CallRecord, so the adapter must hold
			// only CallRecord entries.
			for (int i = 0, count = adapter.items.size(); i < count; i++) {
				CallRecord contactSearchBean = (CallRecord) adapter.items.get(i);
				if (StringUtil.isSameString(pendingNumber, contactSearchBean.recordId)) {
					index = i;
					break;
				}
			}

			// Also guards against the adapter holding more items than the list reports as data.
			if (index < 0 || listView.getDataCount() <= index) {
				pendingNumber = null;
				return;
			}

			// getChildAt counts header views and only the rows laid out, so the item index is shifted
			// past the headers and back by the first visible position. For example, item 3 under one
			// header, unscrolled, is child 4. The result is null when that row is not laid out.
			index += listView.getHeaderViewsCount();
			index -= listView.getFirstVisiblePosition();
			View child = listView.getChildAt(index);
			if (child == null) {
				pendingNumber = null;
				return;
			}

			child.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The checks are repeated at run time because the fragment may be paused or
					// hidden during the delay.
					if (!isResumed()) {
						return;
					}

					if (!isUserVisible()) {
						return;
					}

					listView.requestFocus();
					CommonUtil.sendAccessibilityFocusEvent(child);
				}
			}, delay);
		}
	}


	@Override
	public void exitSelectMode() {
		if (listView != null) {
			// Clears the selection before leaving select mode, so a later enterSelectMode starts
			// empty. The filter and empty views are refreshed afterwards.
			if (!listView.w.isEmpty()) {
				listView.w.clear();
			}
			listView.setSelectMode(false);
		}
		updateFilterVisibility();

		updateEmptyView();
	}

	@Override
	public void onViewRefresh() {
		Fragment parentFragment = getParentFragment();
		// Asks the parent to rebuild its view. Nothing happens when the parent is not a
		// CallHistoryFragment.
		if (parentFragment != null && parentFragment instanceof app.sip.history.CallHistoryFragment) {
			CallHistoryFragment callHistoryFragment = (CallHistoryFragment) parentFragment;

			callHistoryFragment.refreshView();
		}
	}

	@Override
	public void onCallHistoryItemAction(@NonNull PBXCallHistory item, View view, boolean select) {
		Fragment parentFragment = getParentFragment();
		if (parentFragment instanceof app.sip.history.CallHistoryFragment) {
			app.sip.history.CallHistoryFragment callHistoryFragment = (app.sip.history.CallHistoryFragment) parentFragment;
			callHistoryFragment.onHistoryItemAction(item, view, select);
		}
	}

	@Nullable
	public final HistoryStatus getHistoryStatus() {
		return null;
	}

	@Override
	public void onShown() {
		ZMLog.g(TAG, "[onShow]");

		hasShown = true;
		// Posted rather than run directly, so the visibility check runs after the current message
		// completes.
		handler.post(new Runnable() {
			@Override
			public void run() {
				updateUiIfVisible(CallHistoryFragment2.this);
			}
		});
	}

	@Override
	public View getListView() {
		return this.listView;
	}

	@Override
	public void setPendingNumber(String pendingNumber) {
		// An empty argument leaves any previous pending number in place.
		if (TextUtils.isEmpty(pendingNumber)) {
			return;
		}

		this.pendingNumber = pendingNumber;
	}

	@Override
	public void enterSelectMode() {

		if (listView != null) {
			// The selection is not cleared here, unlike in exitSelectMode.
			listView.setSelectMode(true);
		}

		updateFilterVisibility();
	}

	@Override
	public void showScrollBar() {
		listView.setVerticalScrollBarEnabled(true);
	}

	@Override
	public void hideScrollBar() {
		listView.setVerticalScrollBarEnabled(false);
	}

	@Override
	public void onNumberAction(@Nullable String number, String type) {
		// Null or empty numbers are dropped before reaching the parent.
		if (StringUtil.isEmptyOrNull(number)) {
			return;
		}

		Fragment parentFragment = getParentFragment();
		if (parentFragment instanceof app.sip.history.CallHistoryFragment) {
			app.sip.history.CallHistoryFragment callHistoryFragment = (app.sip.history.CallHistoryFragment) parentFragment;
			callHistoryFragment.onHistoryNumberAction(number, type);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.zm_fragment_pbx_history,
				container, false);
		filterLayout = view.findViewById(R.id.layout_filter);
		filterButton = (TextView) view.findViewById(R.id.btnFilter);
		listView = (PhonePBXHistoryListView) view.findViewById(R.id.listviewAllCalls);
		emptyView = view.findViewById(R.id.panelEmptyView);
		emptyTitleView = (TextView) view
				.findViewById(R.id.txtEmptyViewTitle);
		emptyTextView = (TextView) view
				.findViewById(R.id.txtEmptyView);
		keyboardButton = view.findViewById(R.id.ivKeyboard);

		// The list shows and hides the empty panel itself, based on its data.
		listView.setEmptyView(emptyView);
		listView.setParentFragment(this);
		listView.setOnAccessibilityListener(new AccessibilityListener() {
			@Override
			public void onAccessibilityAction() {
				// Gives the list a second after an accessibility event before focusing the pending
				// row.
				focusPendingNumber(1000L);
			}
		});

		keyboardButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);


		// Restores hasShown after recreation. Without this, isParentShown would report false until
		// the fragment is shown again.
		if (savedInstanceState != null) {
			hasShown = savedInstanceState.getBoolean(mHasShow);
		}
		return view;
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(mHasShow, hasShown);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		ZMLog.g(TAG, "onViewStateRestored");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		ZMLog.g(TAG, "setUserVisibleHint,isVisibleToUser:%b", isVisibleToUser);

		// hasShown is only set when the fragment is added. Becoming hidden never clears it.
		if (isVisibleToUser && isAdded()) {
			hasShown = true;
		}

		// The refresh is posted even when the fragment becomes hidden; updateUiIfVisible then does
		// nothing.
		handler.post(new Runnable() {
			@Override
			public void run() {
				updateUiIfVisible(CallHistoryFragment2.this);
			}
		});

		// Runs on every hint change. The delayed focus itself checks visibility before acting.
		focusPendingNumber(1000L);
	}
}
