/*
 * Shows a message's context menu as a bottom sheet: a list of menu rows from ReactionMenuAdapter
 * and, for messages that accept reactions, a header that holds a copy of the message placed
 * against the anchor. The caller must set context and adapter before the view is created, because
 * onCreateDialog and onViewCreated use them without null checks. The adapter calls back through
 * its listener field, which onViewCreated sets to this dialog. EmojiPanelInflateListener fills
 * emojiPanel when the adapter inflates the emoji panel. Menu taps, emoji picks and header offsets
 * all go out through ContextMenuListener.
 */
package app.message.reaction;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.MessageTemplate;
import app.chat.ui.MessageItem;
import lib.android.common.util.DisplayUtil;
import app.util.CommonUtil;
import app.ui.recycler.BaseListAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teldenix.thinkspace.R;
import com.zipow.videobox.util.EmojiHelper;
import com.zipow.videobox.view.mm.AbsMessageView;
import com.zipow.videobox.view.mm.ReactionEmojiContextMenuHeaderView;
import com.zipow.videobox.view.mm.sticker.CommonEmojiPanelView;

import us.zoom.androidlib.util.ZMLog;

public class ReactionContextMenuDialog extends BottomSheetDialogFragment implements
        BaseListAdapter.OnItemClickListener, View.OnClickListener, AbsMessageView.i_2, CommonEmojiPanelView.a, ReactionMenuAdapter.Listener {

    /**
     * Tag used both to show the dialog and to find an earlier instance to replace.
     */
    public static final String TAG = ReactionContextMenuDialog.class.getSimpleName();

    /**
     * Used for the dialog, dp conversions and the divider; it must be set before onCreateDialog
     * runs.
     */
    public Context context;

    /**
     * When true, onViewCreated adds a divider decoration between menu rows.
     */
    public boolean showDivider;
    /**
     * When true, the header copy of one's own message gets no 48dp start margin and has c() called
     * on its view.
     */
    public boolean fullWidth = false;
    /**
     * Message copied into the header and passed back with emoji clicks; its isSelf and type decide
     * how the copy is built.
     */
    public MessageTemplate message;
    public View dialogView;
    public RecyclerView menuList;
    public ReactionMenuAdapter adapter;
    public ReactionEmojiContextMenuHeaderView headerView;
    /**
     * Null until the adapter inflates the emoji panel stub; N forwards emoji picks only once it is
     * set.
     */
    public CommonEmojiPanelView emojiPanel;
    public View emojiPanelLayout;
    public ContextMenuListener listener;

    /**
     * Compared with the header height to choose the layout branch, and added into the reported
     * offset.
     */
    public int lastTop;
    /**
     * Compared with the header-plus-menu height to decide the showHeader flag sent to the
     * listener.
     */
    public int currentTop;
    public int anchorMargin; // the Y coordinate of the anchor point to show the menu

    /**
     * Shows the dialog through a transaction that first removes any fragment already under TAG and
     * adds the change to the back stack. Nothing happens when the manager is null or its state is
     * already saved. Any exception from show is swallowed, so the caller gets no signal that the
     * dialog did not appear.
     */
    public void showDialog(@Nullable FragmentManager fragmentManager) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);
        try {
            show(ft, TAG);
        } catch (Exception e) {
        }
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_reaction_context_menu_dialog, container, false);
    }

    /**
     * Callbacks to the code that opened the menu. The calls in this package always pass a null
     * view and position 0 to onEmojiClick. onLayoutChanged reports whether the header is shown and
     * the vertical offset computed by the layout pass.
     */
    public interface ContextMenuListener {
        void onMenuItemClick(View view, int position);

        void onEmojiClick(View view, int position, CharSequence emoji, Object message);

        void onLayoutChanged(boolean header, int offsetY);
    }

    @Override
    public void b0(MessageTemplate item) {
        dismiss();
    }

    @Override
    public void N(MessageItem item) {
        if (item != null && emojiPanel != null && listener != null) {
            listener.onEmojiClick(null, 0, item.emoji, message);
        }
    }

    @Override
    public void onDetach() {
        // For menus that could react, reports no header and a zero offset on detach, so the
        // listener can undo any shift it applied from the layout pass.
        if (adapter != null) {

            boolean canReact = false;
            if (adapter.message != null) {
                canReact = adapter.canReact(adapter.message);
            }

            if (canReact && listener != null) {
                listener.onLayoutChanged(false, 0);
            }
        }
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Only taps on the dialog_view backdrop dismiss the dialog; this listener is attached only
        // there.
        if (v.getId() == R.id.dialog_view) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Menu row clicks and the adapter's emoji callbacks reach this dialog through this field.
        // If adapter was not set before the view was created, this line throws.
        adapter.listener = this;

        dialogView = view.findViewById(R.id.dialog_view);
        dialogView.setOnClickListener(this);

        headerView = view.findViewById(R.id.header_view);
        emojiPanelLayout = view.findViewById(R.id.emoji_panel_layout);

        menuList = view.findViewById(R.id.menu_list);
        menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        menuList.setAdapter(adapter);

        if (showDivider) {
            // 设置几个消息的间隔
            DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            divider.setDrawable(getResources().getDrawable(R.drawable.zm_divider_line_decoration));
            menuList.addItemDecoration(divider);
        }

        // The header is shown only for messages that accept reactions. Otherwise the method
        // returns here, so no copy is built and the layout pass never calls onLayoutChanged.
        boolean canReact = false;
        if (adapter.message != null) {
            canReact = adapter.canReact(adapter.message);
        }
        headerView.setVisibility(canReact ? View.VISIBLE : View.GONE);

        if (!canReact) {
            return;
        }

        // One's own messages get a 48dp start margin on the header unless fullWidth is set.
        if (message != null && message.isSelf) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
            if (!fullWidth) {
                int marginStart = DisplayUtil.dpToPixels(context, 48.0F);
                layoutParams.setMarginStart(marginStart);
            }
        }

        // show a copy of the message in the header above the menu
        if (message != null) {
            AbsMessageView messageView;
            // Own messages use the sample view and others the regular message view for the same
            // type; a null view from either factory leaves the header empty.
            if (message.isSelf) {
                messageView = MessageTemplate.createSampleView(headerView.getContext(), message.type);
                if (fullWidth) {
                    messageView.c();
                }
            } else {
                messageView = MessageTemplate.createMessageView(headerView.getContext(), message.type);
            }
            if (messageView != null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                messageView.d(message, true);
                messageView.setOnClickMessageListener(this);
                headerView.a.addView(messageView, params);
            }
        }

        // position the header against the menu once the layout is measured
        emojiPanelLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 移除布局变化的监听,不然会一直调用
                        emojiPanelLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Runs once, on the first layout pass, when measured heights are
                        // available.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();

                        int headerHeight = headerView.getMeasuredHeight();
                        int menuHeight = menuList.getMeasuredHeight();

                        // The menu counts as at least 270dp tall even when it measures shorter.
                        int minimumMenuHeight = DisplayUtil.dpToPixels(context, 270.0F);

                        if (menuHeight < minimumMenuHeight) {
                            menuHeight = minimumMenuHeight;
                        }

                        int screenHeight = DisplayUtil.getScreenHeight(context);
                        int statusBarHeight = CommonUtil.getStatusBarHeight(context);

                        int height1 = headerHeight + menuHeight;
                        // A positive anchorMargin leaves only the space below the anchor; for
                        // example, a 2000px screen with the anchor at 1500px leaves 500px.
                        if (anchorMargin > 0) {
                            screenHeight = screenHeight - anchorMargin;
                        }

                        boolean showHeader;
                        int offsetY;
                        // If header plus menu fit, the header sits at the anchor and no offset is
                        // reported. Otherwise the header is lifted by offsetY and the listener is
                        // told the offset. Example for the last branch (lastTop at most the header
                        // height, positive anchor): 500px available, header 200px and menu 810px
                        // give height1 1010 and offsetY 510; with the anchor at 1500 and a 60px
                        // status bar, topMargin becomes 930.
                        if (screenHeight > height1) {
                            layoutParams.topMargin = anchorMargin - statusBarHeight;
                            headerView.setLayoutParams(layoutParams);
                        } else if (lastTop > headerHeight) {
                            // Offset built from the anchor, lastTop and the menu's laid-out top.
                            offsetY = anchorMargin + lastTop - menuList.getTop();
                            showHeader = currentTop >= height1;
                            layoutParams.topMargin = anchorMargin - offsetY - statusBarHeight;
                            headerView.setLayoutParams(layoutParams);
                            if (listener != null) {
                                listener.onLayoutChanged(showHeader, offsetY);
                            }
                        } else if (anchorMargin < 0) {
                            offsetY = anchorMargin + lastTop - menuList.getTop() + layoutParams.bottomMargin;
                            // showHeader reads the topMargin still in place before the next line
                            // overwrites it; the last branch relies on the same order.
                            showHeader = currentTop >= height1 + layoutParams.topMargin;
                            layoutParams.topMargin = anchorMargin - offsetY - statusBarHeight;
                            headerView.setLayoutParams(layoutParams);
                            if (listener != null) {
                                listener.onLayoutChanged(showHeader, offsetY);
                            }
                        } else {
                            offsetY = height1 - screenHeight;
                            showHeader = currentTop >= height1 + layoutParams.topMargin;
                            layoutParams.topMargin = anchorMargin - offsetY - statusBarHeight;
                            headerView.setLayoutParams(layoutParams);

                            if (listener != null) {
                                listener.onLayoutChanged(showHeader, offsetY);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void a0(EmojiHelper.EmojiIndex emoji) {

    }

    @Override
    public boolean onItemLongClick(View itemView, int index) {
        return false;
    }

    @Override
    public void onItemClick(View itemView, int index) {
        if (listener != null) {
            listener.onMenuItemClick(itemView, index);
        }

        dismiss();
    }

    @Override
    public void dismiss() {
        // Returns early when the fragment is not attached or its state is saved. It hides the
        // header first so it does not show during the sheet's exit, then dismisses allowing state
        // loss and logs any failure instead of throwing.
        if (!isAdded() || isStateSaved()) {
            return;
        }

        if (headerView != null) {
            headerView.setVisibility(View.INVISIBLE);
        }
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            ZMLog.b(TAG, e, "dismissAllowingStateLoss exception");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The sheet opens expanded and skips the collapsed state, so dragging down goes straight
        // to hidden, and hidden dismisses the dialog. The header fades in over 300ms only at full
        // expansion (slideOffset 1) and is hidden at any other offset. The visibility check keeps
        // repeated slide events from clearing it again. Failures while wiring the sheet are logged
        // and leave the default behavior in place.
        Dialog dialog = new BottomSheetDialog(context, R.style.ZMDialog_Material_Transparent);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    try {
                        BottomSheetDialog dialog = (BottomSheetDialog) d;
                        FrameLayout bottomSheet = (FrameLayout)dialog.findViewById(
                                com.google.android.material.R.id.design_bottom_sheet);
                        if (bottomSheet != null) {
                            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);

                            BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                                @Override
                                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                        dialog.dismiss();
                                    }
                                }
                                @Override
                                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                                    if (headerView == null) {
                                        return;
                                    }

                                    if (slideOffset == 1) {
                                        headerView.setVisibility(View.VISIBLE);
                                        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
                                        alpha.setDuration(300L);
                                        headerView.startAnimation(alpha);
                                    } else {
                                        if (headerView.getVisibility() != View.INVISIBLE) {
                                            headerView.clearAnimation();
                                            headerView.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                }
                            });
                        }
                    } catch (Exception e) {
                        ZMLog.g(TAG, "onShow exception : s%", e.toString());
                    }
                }
        });
        return dialog;
    }
}
