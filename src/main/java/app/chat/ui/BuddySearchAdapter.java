/*
 * Filters an address book list for a quick-search list view. notifyDataSetChanged rebuilds
 * filteredBuddies from allBuddies using searchKey and the show-offline setting, and only then
 * notifies. getCount, getItem and getView read only the filtered list, so callers must change
 * allBuddies or searchKey and then call notifyDataSetChanged.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.ptapp.PTSettingHelper;
import com.zipow.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.CommonUtil;
import app.util.StringUtil;
import us.zoom.androidlib.widget.QuickSearchListView;

public class BuddySearchAdapter extends QuickSearchListView.e_2 {

   @NonNull
   public List<IMAddrBookItem> filteredBuddies = new ArrayList<>();
   @NonNull
   public List<IMAddrBookItem> allBuddies = new ArrayList<>();
   @Nullable
   public String searchKey;

   public Context context;

   @NonNull
   public List<String> selectedNames = new ArrayList<>();

   public BuddySearchAdapter(Context context) {
      this.context = context;
   }

   @Override
   public void notifyDataSetChanged() {
      // The list is rebuilt from scratch on each call, so changes to allBuddies appear only after
      // this method runs.
      filteredBuddies.clear();
      boolean isShowOffline = PTSettingHelper.getShowOfflineBuddies();

      if (StringUtil.isEmptyString(searchKey)) {
         // With no key, the list holds either every buddy or just those whose n_3 flag is set.
         if (isShowOffline) {
            filteredBuddies.addAll(allBuddies);
         } else {
            for (IMAddrBookItem buddy : allBuddies
            ) {
               if (buddy.n_3) {
                  filteredBuddies.add(buddy);
               }
            }
         }
      } else {
         Locale curLocale = CommonUtil.getCurrentLocale();
         for (IMAddrBookItem b : allBuddies) {
            String name = b.a_4;
            if (name == null) {
               continue;
            }
            // Only the name is lowercased, so searchKey must already be lowercase to match: key
            // "ann" matches "Anna", but key "Ann" does not.
            name = name.toLowerCase(curLocale);
            if (name.contains(searchKey)) {
               // A name match still drops buddies without n_3 set, unless offline buddies are
               // shown.
               if (isShowOffline || b.n_3) {
                  filteredBuddies.add(b);
               }

            }
         }
      }

      super.notifyDataSetChanged();
   }


   @Override
   public String b(Object o) {
      if (o instanceof IMAddrBookItem) {
         String text = ((IMAddrBookItem) o).b;
         if (text == null) {
            text = "";
         }
         return text;
      }
      // Objects that are not address book items get "*" as their text.
      return "*";
   }

   @Nullable
   @Override
   public View getView(int position, View convertView, ViewGroup parent) {

      IMAddrBookItem buddyItem = getItem(position);

      // The k value of each rendered buddy is added to selectedNames once, so the list grows as
      // more rows are drawn.
      if (!selectedNames.contains(buddyItem.k)) {
         selectedNames.add(buddyItem.k);
      }

      return buddyItem.r(context, convertView, false, false);

   }

   @Override
   public int getViewTypeCount() {
      return 1;
   }

   @Override
   public int getCount() {
      return filteredBuddies.size();
   }


   @Nullable
   @Override
   public IMAddrBookItem getItem(int position) {
      if (position < 0 || position >= filteredBuddies.size()) {
         return null;
      }
      return filteredBuddies.get(position);
   }

   @Override
   public long getItemId(int position) {
      // All rows share ID 0.
      return 0;
   }
}
