package app.sip.history;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.util.ActivityStartHelper;
import com.zipow.videobox.view.sip.PBXCallHistory;

import java.io.File;

import app.phone.sip.call.model.SharedUser;
import app.sip.call.manager.LinkRouter;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The phone tab: the shared lines (their users, the calls on them, the parked calls) above the pages
 * of all calls and of voicemail, with a select mode in which the selected items of the page shown (or
 * all of them) can be deleted. The page tells this fragment of its actions; this fragment tells the
 * page when the mode changes.
 */
public class CallHistoryFragment extends ZMDialogFragment implements View.OnClickListener, SharedLineClickHandler {
    public static final String TAG = CallHistoryFragment.class.getSimpleName();

    /** What the tab asks of its pages. */
    public interface CallHistoryCallback {
        void onCallHistoryItemAction(PBXCallHistory item, View view, boolean select);

        void onNumberAction(String number, String type);

        void onViewRefresh();

        void setPendingNumber(String pendingNumber);

        void focusPendingNumber(long delay);
    }

    public interface ListItemCallback {
        void enterSelectMode();

        void exitSelectMode();

        void showScrollBar();

        void hideScrollBar();

        View getListView();
    }

    public interface ShowStateCallback {
        void onShown();

        boolean isParentShown();
    }

    public interface FilterCallback {
        boolean isParentFlagged();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The tab has been shown to the user at least once. */
    public boolean hasShown;
    /** Select mode: the pages hide their filter and show check boxes. */
    public boolean flagged;

    public View callsTab;
    public View voiceMailTab;
    public View selectButton;
    public View selectAllButton;
    public View deleteButton;
    public View doneButton;
    public RecyclerView sharedLineList;
    public SharedLineAdapter sharedLineAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_fragment_call_history, container, false);
        callsTab = view.findViewById(R.id.tabCalls);
        voiceMailTab = view.findViewById(R.id.tabVoiceMail);
        selectButton = view.findViewById(R.id.btnSelect);
        selectAllButton = view.findViewById(R.id.btnSelectAll);
        deleteButton = view.findViewById(R.id.btnDelete);
        doneButton = view.findViewById(R.id.btnDone);
        callsTab.setOnClickListener(this);
        voiceMailTab.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        sharedLineList = view.findViewById(R.id.sharedLineList);
        sharedLineList.setLayoutManager(new LinearLayoutManager(getContext()));
        sharedLineAdapter = new SharedLineAdapter(getContext(), this);
        sharedLineList.setAdapter(sharedLineAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.historyPage) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.historyPage, new CallHistoryFragment2(), CallHistoryFragment2.TAG)
                    .commitNow();
        }
        refreshView();
    }

    @Override
    public void onResume() {
        super.onResume();
        hasShown = true;
        Fragment page = getCurrentPage();
        if (page instanceof ShowStateCallback) {
            ((ShowStateCallback) page).onShown();
        }
    }

    @Nullable
    public Fragment getCurrentPage() {
        return isAdded() ? getChildFragmentManager().findFragmentById(R.id.historyPage) : null;
    }

    @Override
    public void onClick(View v) {
        Fragment page = getCurrentPage();
        if (v == callsTab) {
            showPage(new CallHistoryFragment2(), CallHistoryFragment2.TAG);
        } else if (v == voiceMailTab) {
            showPage(new VoiceMailFragment(), VoiceMailFragment.LOG_TAG);
        } else if (v == selectButton) {
            flagged = true;
            if (page instanceof ListItemCallback) {
                ((ListItemCallback) page).enterSelectMode();
            }
            refreshView();
        } else if (v == selectAllButton) {
            if (page instanceof VoiceMailCallback) {
                ((VoiceMailCallback) page).reloadList();
            }
        } else if (v == deleteButton) {
            if (page instanceof VoiceMailCallback) {
                ((VoiceMailCallback) page).confirmDelete();
            }
        } else if (v == doneButton) {
            exitSelectMode();
        }
    }

    /** Shows the page unless a page of its kind already shows; select mode ends. */
    public void showPage(Fragment page, String tag) {
        Fragment current = getCurrentPage();
        if (current != null && current.getClass() == page.getClass()) {
            return;
        }
        flagged = false;
        getChildFragmentManager().beginTransaction().replace(R.id.historyPage, page, tag).commitNow();
        refreshView();
        if (hasShown && page instanceof ShowStateCallback) {
            ((ShowStateCallback) page).onShown();
        }
    }

    public void exitSelectMode() {
        flagged = false;
        Fragment page = getCurrentPage();
        if (page instanceof ListItemCallback) {
            ((ListItemCallback) page).exitSelectMode();
        }
        refreshView();
    }

    /** The page deleted the selected calls: select mode ends. */
    public void onHistoryDeleted() {
        exitSelectMode();
    }

    /** Shows the buttons of the mode: Select outside select mode, Select all, Delete and Done in it. */
    public void refreshView() {
        if (selectButton == null) {
            return;
        }
        selectButton.setVisibility(flagged ? View.GONE : View.VISIBLE);
        selectAllButton.setVisibility(flagged ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility(flagged ? View.VISIBLE : View.GONE);
        doneButton.setVisibility(flagged ? View.VISIBLE : View.GONE);
    }

    /** A shared-line user's fast-dial button dials the user's extension. */
    @Override
    public void onItemClick(View view, int position) {
        Object item = sharedLineAdapter.getItem(position);
        if (view.getId() == R.id.iv_fast_dial && item instanceof SharedLineItem) {
            SharedUser user = ((SharedLineItem) item).getGroupInfo();
            if (user != null) {
                onHistoryNumberAction(user.extension, null);
            }
        }
    }

    /** The dial pad. */
    public void onKeyboardClicked() {
        LinkRouter.getInstance().route(getContext());
    }

    /** Plays a call's recording when it is on the device. */
    public void onHistoryItemAction(PBXCallHistory item, View view, boolean needsDownload) {
        if (item == null || item.j == null || needsDownload || item.j.k == null) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", new File(item.j.k));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "audio/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ActivityStartHelper.startActivityForeground(getContext(), intent);
    }

    /** Brings up the dial pad with the number. */
    public void onHistoryNumberAction(String number, String type) {
        if (number == null || number.isEmpty()) {
            return;
        }
        ActivityStartHelper.startActivityForeground(getContext(), new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }
}
