/*
 * Abstract dialog fragment that shows a participant list with a search field, backed by an adapter
 * that subclasses supply. Edits to the search field are debounced for 300 ms before the keyword is
 * applied to the adapter as a filter. Conference user events and status changes go to the user
 * event policy, which calls back onSmallBatchUsers and onRefreshAll, and those schedule a 600 ms
 * delayed refresh. The listener and the policy run only between onResume and onPause or
 * onDestroyView. onCreateView must run before the other view methods, since it assigns the views
 * they use without null checks.
 */
package app.chat.thread;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.meeting.optimize.ZMConfPListUserEventPolicy;

import java.util.Collection;

import app.meeting.ui.AbstractUserListAdapter;
import app.util.CommonUtil;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.widget.QuickSearchListView;

/**
 * Base dialog for selecting participants, with a search bar and optional quick search.
 */
public abstract class SelectParticipantsDialog extends ZMDialogFragment implements SimpleActivity.a, View.OnClickListener,
		TextView.OnEditorActionListener, ZMConfPListUserEventPolicy.CallBack {
	/**
	 * Passed as the last argument to every keyboard show and hide call here.
	 */
	public static final int DEFAULT_CODE = 0;
	@Nullable
	public AbstractUserListAdapter adapter;
	@NonNull
	public ZMConfPListUserEventPolicy userEventPolicy = new ZMConfPListUserEventPolicy();
	public View closeButton;
	/**
	 * It is set invisible by default
	 */
	public Button btnTopRight;
	public EditText edtSearch;
	public QuickSearchListView attendeesListView;
	public View clearSearchView;
	public TextView txtTitle;
	public View noParticipantsTip;

	@NonNull
	public ConfUI.IConfUIListener confUiListener = new ConfUI.SimpleConfUIListener() {
		@Override
		public boolean onUserEvent(int action, long userId, int size) {
			switch (action) {
				case 0:
				case 1:
					userEventPolicy.onReceiveUserEvent(2, userId);
					return true;
			}
			return false;
		}

		@Override
		public boolean onUserStatusChanged(int status, long userId, int val) {
			// Only statuses 1, 44 and 45 are forwarded, in the same way as user events.
			switch (status) {
				case 1:
				case 44:
				case 45:
					userEventPolicy.onReceiveUserEvent(
							2,
							userId);
					return true;
			}
			return false;
		}

	};


	@NonNull
	public TextWatcher searchTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void afterTextChanged(Editable edit) {
			// Each edit cancels the pending search, so typing three letters quickly gives one
			// filter call 300 ms after the last key. The clear button is still updated at once.
			int postDelay = 300;
			handler.removeCallbacks(searchRunnable);
			handler.postDelayed(searchRunnable, postDelay);
			updateClearButton();
		}

	};
	/**
	 * Shared by the search debounce and the delayed refresh; onDestroyView drops all its pending
	 * callbacks.
	 */
	@NonNull
	public Handler handler = new Handler();
	@NonNull
	public Runnable searchRunnable = new Runnable() {

		@Override
		public void run() {
			if (adapter == null) {
				return;
			}
			if (edtSearch != null && edtSearch.getText() != null) {
				String keyword = edtSearch.getText().toString();
				adapter.setFilter(keyword);
				updateEmptyTip();
			}
		}
	};


	@Override
	public boolean a() {
		return false;
	}

	@Override
	public boolean A0() {
		return false;
	}

	@Override
	public void c() {
	}

	@Override
	public void e() {
	}

	/**
	 * When an event task manager exists, the update is queued as an action named refreshAll;
	 * otherwise updateViews runs at once.
	 */
	public final void refreshAll() {
		final EventTaskManager taskManager = getEventTaskManager();
		if (taskManager != null) {
			taskManager.d(
					"refreshAll",
					new EventAction("refreshAll") {

						@Override
						public void run(@NonNull IUIElement element) {
							updateViews();
						}
					}, true);
		} else {
			updateViews();
		}
	}

	// Delayed refresh posted by onRefreshAll and onSmallBatchUsers
	@NonNull
	public Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			refreshAll();
		}
	};

	@Override
	public void dismiss() {
		// Hides the keyboard before finishing; without an activity the fragment still finishes.
		FragmentActivity activity = getActivity();
		if (activity != null) {
			CommonUtil.hideKeyboard(activity, edtSearch, DEFAULT_CODE);
		}
		finishFragment(true);
	}

	public void updateViews() {
		if (adapter == null) {
			return;
		}
		// Reloads the adapter first, so the row count checked below is current.
		adapter.reloadAll();

		if (isQuickSearchAllowed()) {
			// Quick search is toggled only when its state differs from what subclasses allow.
			if (!attendeesListView.n_3) {
				attendeesListView.setQuickSearchEnabled(true);
			}
		} else {
			if (attendeesListView.n_3) {
				attendeesListView.setQuickSearchEnabled(false);
			}
		}

		if (adapter != null) {
			// With 9 rows the search bar shows; with 5 rows and an empty field it is gone; with 5
			// rows but a visible field holding "jo" it stays, so a filtered list can still be
			// cleared.
			boolean isLongList = edtSearch != null && edtSearch.getText() != null
					&& edtSearch.getVisibility() == View.VISIBLE
					&& edtSearch.getText().length() > 0;

			if (isLongList
					|| adapter.getCount() > 8) {
				edtSearch.setVisibility(View.VISIBLE);
			} else {
				edtSearch.setVisibility(View.GONE);
			}
		}

		updateEmptyTip();
	}

	/**
	 * Indicate search is allowed or not
	 */
	public abstract boolean isQuickSearchAllowed();

	@Override
	public void onClick(@NonNull View v) {
		if (v == closeButton) {
			dismiss();
		} else if (v == clearSearchView) {
			// Setting empty text fires the text watcher, which resets the filter after the delay
			// and hides the clear button.
			edtSearch.setText("");
		} else if (v == btnTopRight) {
			onTopRightClicked();
		}
	}

	/**
	 * You can override onTopRightClicked for the click events
	 */
	public void onTopRightClicked() {
		// do nothing by default
	}

	@Override
	public boolean onEditorAction(@NonNull TextView v, int actionId, KeyEvent event) {

		// Any editor action from the search field hides the keyboard and is consumed.
		if (v.getId() == R.id.edtSearch) {
				CommonUtil.hideKeyboard(getActivity(), edtSearch, DEFAULT_CODE);
				return true;
		}

		return false;
	}

	@Override
	public void onRefreshAll(boolean isQuitApp) {
		// A true flag refreshes at once; otherwise repeated calls collapse into one refresh 600 ms
		// after the last.
		if (isQuitApp) {
			refreshAll();
		} else {
			int delayTime = 600;
			handler.removeCallbacks(refreshRunnable);
			handler.postDelayed(refreshRunnable, delayTime);
		}
	}

	@Override
	public boolean onSearchRequested() {
		edtSearch.requestFocus();
		CommonUtil.showKeyboard(getActivity(), edtSearch, DEFAULT_CODE);
		return true;
	}

	@Override
	public void onSmallBatchUsers(int reasonType, @Nullable Collection<String> nodeIds) {
		// Only reason type 2 schedules the shared delayed refresh; other reasons and the node ids
		// are ignored.
		switch (reasonType) {
			case 2: {
				int delayTime = 600;
				handler.removeCallbacks(refreshRunnable);
				handler.postDelayed(refreshRunnable, delayTime);
				break;
			}
		}
	}

	@Override
	public void onPerformExtraActionForUsers(int extraActionID, @Nullable Collection<String> nodeIds) {
		// do nothing by default
	}

	/**
	 * set the title of the top left
	 */
	public void setTitleText(int resourceId) {
		if (txtTitle != null) {
			txtTitle.setText(resourceId);
		}
	}

	public final void updateClearButton() {
		// The clear button shows only while the search text is non-empty.
		clearSearchView.setVisibility(edtSearch.getText().length() > 0 ? View.VISIBLE : View.GONE);
	}

	public final void updateEmptyTip() {
		if (noParticipantsTip != null && adapter != null) {
			noParticipantsTip.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		// The callback is set before the views exist, so the policy can call back once it is
		// started in onResume.
		userEventPolicy.setmCallBack(this);
		View view = inflater.inflate(
				R.layout.zm_select_participants, container,
				false);

		closeButton = view.findViewById(R.id.btnClose);
		btnTopRight = view.findViewById(R.id.btnTopRight);
		edtSearch = view.findViewById(R.id.edtSearch);
		attendeesListView = view
				.findViewById(R.id.attendeesListView);
		clearSearchView = view.findViewById(R.id.btnClearSearchView);
		txtTitle = view.findViewById(R.id.txtTitle);
		noParticipantsTip = view.findViewById(R.id.tipNoParticipants);

		// Hidden at creation; subclasses that want the button must show it.
		btnTopRight.setVisibility(View.GONE);
		edtSearch.addTextChangedListener(searchTextWatcher);
		edtSearch.setOnEditorActionListener(this);
		closeButton.setOnClickListener(this);
		clearSearchView.setOnClickListener(this);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Drops pending search and refresh runs so none touch the views after they are destroyed.
		handler.removeCallbacksAndMessages(null);
		userEventPolicy.end();
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		// The listener added in onResume is removed here, so events arrive only while the dialog
		// is resumed.
		ConfUI.getInstance().removeListener(confUiListener);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		ConfUI.getInstance().addListener(confUiListener);

		// The views are refreshed before the policy starts, so later batches build on a current
		// list.
		updateViews();
		updateClearButton();
		attendeesListView.g();

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		userEventPolicy.start();
	}

}
