// Stand-in for the conference SDK's contact picker activity (not available here): opened for a
// result with the picker's title, button and extras; there are no contacts to list, and a pick
// made through E returns to the caller with the extras.
package com.zipow.videobox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import com.zipow.videobox.view.IMAddrBookItem;

import us.zoom.androidlib.app.ZMActivity;

public class MMSelectContactsActivity extends ZMActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BUTTON_TEXT = "btnOkText";
    public static final String EXTRA_INSTRUCTION = "instructionMessage";
    public static final String EXTRA_RESULT_DATA = "resultData";
    public static final String EXTRA_MAX_SELECT = "maxSelectCount";
    public static final String RESULT_SELECTED_ITEMS = "selectedItems";

    /** Opens the picker for a result to the fragment. */
    public static void G(Fragment fragment, String title, ArrayList<String> preSelected, String btnOkText,
                         String instructionMessage, boolean onlySameOrg, Bundle resultData, boolean includeRobot,
                         int requestCode, boolean onlyIMBuddy, String groupId, boolean containsBlock, int maxSelectCount) {
        Intent intent = new Intent(fragment.requireContext(), MMSelectContactsActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_BUTTON_TEXT, btnOkText);
        intent.putExtra(EXTRA_INSTRUCTION, instructionMessage);
        intent.putExtra(EXTRA_RESULT_DATA, resultData);
        intent.putExtra(EXTRA_MAX_SELECT, maxSelectCount);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Returns the contacts picked, with the caller's extras, and closes. */
    public void E(ArrayList<IMAddrBookItem> selected, Bundle resultData) {
        Intent result = new Intent();
        ArrayList<String> jids = new ArrayList<>();
        for (IMAddrBookItem item : selected) {
            jids.add(item.k);
        }
        result.putStringArrayListExtra(RESULT_SELECTED_ITEMS, jids);
        if (resultData != null) {
            result.putExtras(resultData);
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
