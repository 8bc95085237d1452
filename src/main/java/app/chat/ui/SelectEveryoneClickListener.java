/*
 * On click, builds one IMAddrBookItem, setting k to jid_select_everyone and passing the
 * select-everyone label to A. It then hands a one-item list and the resultData bundle from the
 * fragment's arguments to the select-contacts activity's E.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.MMSelectContactsActivity;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.mm.MMSelectContactsListView;

import java.util.ArrayList;

public class SelectEveryoneClickListener implements View.OnClickListener {

  public final SelectContactsHeader owner;

  public SelectEveryoneClickListener(SelectContactsHeader owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    MMSelectContactsListView listView = owner.listView;
    // Returns without action if the list view, its fragment A, that fragment's activity or its
    // arguments are missing.
    if (listView == null)
      return;
    Fragment fragment = listView.A;
    if (fragment == null)
      return;
    MMSelectContactsActivity activity = (MMSelectContactsActivity) fragment.getActivity();
    if (activity == null)
      return;
    Bundle bundle = fragment.getArguments();
    if (bundle == null)
      return;
    ArrayList<IMAddrBookItem> list = new ArrayList<>();
    IMAddrBookItem item = new IMAddrBookItem();
    item.k = "jid_select_everyone";
    item.A(fragment.getString(R.string.zm_lbl_select_everyone));
    list.add(item);
    // resultData may be absent from the arguments, in which case null is passed on to E.
    Bundle resultBundle = bundle.getBundle("resultData");
    activity.E(list, resultBundle);
  }
}
