/*
 * Shows a two-step dialog for blocking a phone number. The first instance lists block reasons, and
 * picking one opens a second instance of the same fragment that asks for confirmation. Each
 * instance learns its step from its arguments Bundle, which onCreate reads into blockNumberBean
 * and selectedReason: a null reason means the reason list, and a non-null one means the
 * confirmation. On confirm, the number goes to PBXBlockManager when a data network is present;
 * otherwise a delayed failure toast is posted through SipCallManager's handler.
 */
package app.sip.history;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.sip.PBXBlockNumberBean;
import com.zipow.videobox.view.sip.PhonePBXBlockReasonItem;

import java.util.ArrayList;

import app.helpers.AppHelpers;
import app.sip.call.PhoneNumberSearch;
import app.sip.pbx.service.manager.DelayedToastTask;
import app.core.client.call.pbx.PBXAccountManager;
import app.sip.pbx.service.manager.PBXBlockManager;
import app.sip.pbx.service.manager.SipCallManager;
import app.phone.util.PhoneFormatHelper;
import lib.android.util.common.NetworkUtil;
import app.util.widget.ActionItemList;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;

public class BlockNumberDialogFragment extends ZMDialogFragment {

    /**
     * Filled from the "args_bean" argument in onCreate. onCreateDialog dismisses the fragment when
     * this is null.
     */
    public PBXBlockNumberBean blockNumberBean;
    /**
     * Chooses the step: null shows the reason list and non-null shows the confirmation. Only the
     * instance created by the list's click listener carries a reason.
     */
    public PhonePBXBlockReasonItem selectedReason;

    /**
     * Entry point for the first step. It packs only the bean, so the new fragment starts with no
     * selected reason. A null activity or bean shows nothing.
     */
    public static void showBlockNumberDialog(ZMActivity activity, PBXBlockNumberBean blockNumberBean) {
        if (activity == null) {
            return;
        }

        if (blockNumberBean == null) {
            return;
        }

        final BlockNumberDialogFragment blockNumberFragment = new BlockNumberDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("args_bean", blockNumberBean);
        blockNumberFragment.setArguments(args);

        // The class name is used as the tag, so both steps are added under the same tag.
        blockNumberFragment.show(activity.getSupportFragmentManager(), BlockNumberDialogFragment.class.getName());
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog2 ret = null;
        // onCreateDialog runs after onCreate, so a null bean here means the arguments were missing
        // or had no bean. The fragment dismisses itself but must still return a non-null Dialog,
        // so it returns the default one.
        if (getContext() == null || blockNumberBean == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }

        if (selectedReason == null) {
            final ActionItemList<PhonePBXBlockReasonItem> items = new ActionItemList<>(getContext(), false);
            ArrayList<String> list = new ArrayList<>();
            // The first reason label depends on the bean's a value: 1 and 2 each pick their own
            // label, and any other value picks a default one. The "other" label is always added
            // second, so the list holds exactly two items.
            switch (blockNumberBean.a) {
                case 1:
                    list.add(getString(R.string.zm_sip_block_number_reason_spam_125232));
                    break;
                case 2:
                    list.add(getString(R.string.zm_sip_block_number_reason_spam_messages_136908));
                    break;
                default:
                    list.add(getString(R.string.zm_sip_block_number_reason_default_136908));
                    break;
            }
            list.add(getString(R.string.zm_sip_block_number_reason_other_125232));

            // Each item carries only a label, and the chosen item's label later becomes the block
            // reason string.
            for (String l : list) {
                PhonePBXBlockReasonItem item = new PhonePBXBlockReasonItem();
                item.setLabel(l);
                items.items.add(item);
            }

            AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
            {
                builder.title = getContext().getString(R.string.zm_sip_block_number_choose_reason_title_125232);
                DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the clicked row index into items; for example, tapping the
                        // second row gives which 1 and the "other" reason.
                        Object item = items.items.get(which);
                        if (item instanceof PhonePBXBlockReasonItem) {
                            // getContext() must be a ZMActivity here, or this cast throws
                            // ClassCastException.
                            FragmentActivity activity = (ZMActivity)getContext();
                            PBXBlockNumberBean bean = blockNumberBean;
                            PhonePBXBlockReasonItem reasonItem = (PhonePBXBlockReasonItem)item;
                            if (activity != null && bean != null && reasonItem != null) {
                                // Instead of changing this dialog, the listener shows a fresh
                                // fragment with both the bean and the chosen reason. That
                                // fragment's onCreateDialog then takes the confirmation branch.
                                BlockNumberDialogFragment blockNumberFragment = new BlockNumberDialogFragment();
                                Bundle args = new Bundle();
                                args.putParcelable("args_bean", bean);
                                args.putParcelable("args_reason", reasonItem);
                                blockNumberFragment.setArguments(args);
                                blockNumberFragment.show(activity.getSupportFragmentManager(), BlockNumberDialogFragment.class.getName());
                            }
                        }
                    }
                };
                builder.contentType = 2;
                builder.adapter = items;
                builder.contentType = 2;
                builder.itemClickListener = itemListener;
            }
            ret = new AlertDialog2(builder, builder.theme);
            builder.dialog = ret;
            ret.setCancelable(builder.cancelable);
            if (builder.onDismissListener != null)
                ret.setOnDismissListener(builder.onDismissListener);
        } else {
            // The display text h is computed once and stored on the bean. When g is non-empty and
            // neither phone check accepts it, h is g, a space and the formatted b; otherwise h is
            // the formatted b alone. For example, g "Support" gives "Support " followed by the
            // formatted b.
            if (TextUtils.isEmpty(blockNumberBean.h)) {
                String name = blockNumberBean.g;
                blockNumberBean.h = !PhoneNumberUtils.isGlobalPhoneNumber(name) && !PhoneFormatHelper.isPhoneNumber(name) && !TextUtils.isEmpty(name)
                        ? AppHelpers.newBuilderWithTwoStrings(name, " ").append(PhoneFormatHelper.formatPhoneNumberSimple(blockNumberBean.b)).toString()
                        : PhoneFormatHelper.formatPhoneNumberSimple(blockNumberBean.b);
            }
            String numberStr = blockNumberBean.h;
            String title = getContext().getString(R.string.zm_sip_block_number_title_125232, numberStr);
            String message;
            // The confirmation message differs for accounts with and without a direct number.
            if (PBXAccountManager.getInstance().hasDirectNumber()) {
                message = getContext().getString(R.string.zm_sip_block_number_message_125232);
            } else {
                message = getContext().getString(R.string.zm_sip_block_number_nodid_message_125232);
            }
            AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
            {
                builder.title = title;
                builder.setMessage(message);
                DialogInterface.OnClickListener noListener = 
                    new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                };
                builder.negativeButtonText = builder.context.getString(R.string.zm_btn_cancel);
                builder.negativeButtonListener = noListener;
                // On confirm, the reason is the selected item's label and the number is the bean's
                // raw b, not the formatted h.
                builder.positiveButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String reason = selectedReason.getLabel();
                        String number = blockNumberBean.b;
                        // With a data network, the block request is sent and the method returns,
                        // and an empty number is skipped without any message. Without a network,
                        // control falls through to the failure toast.
                        if (NetworkUtil.hasDataNetwork(getContext())) {
                            PBXBlockManager blockManager = PBXBlockManager.getInstance();
                            if (!TextUtils.isEmpty(number)) {
                                ZMLog.g(PBXBlockManager.TAG, "blockPhoneNumber, number:%s", number);
                                // blockPhoneNumbers takes a list, so the single number is wrapped
                                // in one.
                                ArrayList<String> numbers = new ArrayList<>();
                                numbers.add(number);
                                blockManager.blockPhoneNumbers(numbers, reason);
                            }
                            return;
                        }
                        String tag = PhoneNumberSearch.TAG;
                        // The toast text is the display name, a space and the formatted number
                        // when the name lookup returns something; otherwise it is just the
                        // formatted number.
                        String name = PhoneNumberSearch.getDisplayNameByNumber(number);
                        String phone = PhoneFormatHelper.formatPhoneNumberSimple(number);
                        if (!TextUtils.isEmpty(name)) {
                            phone = AppHelpers.concatThree(name, " ", phone);
                        }
                        String message = getString(R.string.zm_sip_block_number_fail_125232, phone);
                        SipCallManager callManager = SipCallManager.getInstance();
                        // The toast task runs 500 ms later on SipCallManager's handler rather than
                        // on this fragment, and 5000 is passed to it unchanged.
                        callManager.handler.postDelayed(new DelayedToastTask(callManager, true, message, 5000), 500L);
                    }
                };
                builder.positiveButtonText = builder.context.getString(R.string.zm_sip_block_number_button_125232);
            }
            ret = new AlertDialog2(builder, builder.theme);
            builder.dialog = ret;
            ret.setCancelable(builder.cancelable);
            if (builder.onDismissListener != null)
                ret.setOnDismissListener(builder.onDismissListener);
        }

        // Both branches let the user dismiss the dialog by tapping outside it.
        ret.setCanceledOnTouchOutside(true);
        return ret;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment dismisses itself and leaves both fields null, so
        // onCreateDialog takes its null-bean path.
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }

        blockNumberBean = bundle.getParcelable("args_bean");
        // A missing "args_reason" yields null, which selects the reason-list step.
        selectedReason = bundle.getParcelable("args_reason");
    }
}
