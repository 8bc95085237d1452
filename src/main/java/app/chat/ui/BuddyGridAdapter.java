/*
 * Backs a chat member grid in which each buddy gets a cell and, outside remove mode, "Add" and
 * "Remove" button cells follow the buddies. getCount works out the number of cells from the two
 * mode flags and the limit. getItem maps a position to a BuddyItem or to a button's string marker,
 * and getItemViewType and getView branch on that result. Button cells reuse a recycled view only
 * when its tag matches their marker, and the Remove button's listener sets removeMode through the
 * grid view.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.AvatarView;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.mm.MMChatBuddiesGridView;
import com.zipow.videobox.view.mm.MMChatBuddyItemView;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppHelpers;

public class BuddyGridAdapter extends BaseAdapter {
   /**
    * When true, no button cells are shown and buddy cells may offer a remove control.
    */
   public boolean removeMode = false;
   public boolean addMode = false;
   @NonNull
   public List<BuddyItem> buddyItems = new ArrayList<>();
   @Nullable
   public Context context;
   /**
    * Only whether this is positive matters here: a positive value caps the buddy cells at 43 or
    * 44, so the count never exceeds 45.
    */
   public int limit = 0;
   public MMChatBuddiesGridView gridView;

   public BuddyGridAdapter(@Nullable Context context, MMChatBuddiesGridView gridView) {
      this.context = context;
      this.gridView = gridView;
   }


   @Override
   public boolean areAllItemsEnabled() {
      return false;
   }

   @Override
   public boolean isEnabled(int position) {
      // Buddy cells (type 0) report as disabled, so only button cells take grid item clicks; buddy
      // cells handle taps through their own avatar and remove listeners.
      return getItemViewType(position) != 0;
   }


   @Override
   public int getViewTypeCount() {
      return 3;
   }

   @Override
   public int getItemViewType(int position) {
      // String markers identify button cells; anything else, including null from an out-of-range
      // position, is type 0.
      Object item = getItem(position);
      if (!(item instanceof BuddyItem)) {
         if ("Add".equals(item)) {
            return 1;
         } else if ("Remove".equals(item)) {
            return 2;
         }
      }

      return 0;
   }

   @Override
   public int getCount() {
      // With a positive limit and 50 buddies, add mode returns 45 (43 buddies plus Add and Remove)
      // and plain mode returns 45 (44 buddies plus Add).
      if (this.limit > 0) {

         if (this.addMode) {
            // A single buddy in add mode leaves room for one button only, so the count is 2 and
            // getItem shows just Add.
            return this.removeMode ? (this.buddyItems.size() <= 43 ? this.buddyItems.size() : 43) : (this.buddyItems.size() == 1 ? this.buddyItems.size() + 1 : (this.buddyItems.size() <= 43 ? this.buddyItems.size() + 2 : 45));
         } else {
            return this.removeMode ? (this.buddyItems.size() <= 44 ? this.buddyItems.size() : 44) : (this.buddyItems.size() <= 44 ? this.buddyItems.size() + 1 : 45);
         }
      } else {
         // Without a limit every buddy is shown; for example, three buddies in add mode give 5
         // cells.
         return this.removeMode ? this.buddyItems.size() : (this.addMode ? (this.buddyItems.size() == 1 ? this.buddyItems.size() + 1 : this.buddyItems.size() + 2) : this.buddyItems.size() + 1);
      }
   }


   @Nullable
   @Override
   public Object getItem(int position) {
      // Button positions are counted back from the end of getCount, so this must stay in step with
      // getCount's branches.
      int size = getCount();


      if (position >= 0 && position < size) {
         // Outside remove mode the last cells are the "Add" and "Remove" buttons
         if (!removeMode) {
            if (this.addMode) {
               // A count of two means one buddy plus only the Add cell.
               if (size == 2) {
                  if (position == size - 1) {
                     return "Add";
                  }
               } else if (position == size - 2) {
                  return "Add";
               } else if (position == size - 1) {
                  return "Remove";
               }
            } else if (position == size - 1) {
               return "Add";
            }
         }
         // Past the button checks the position indexes buddyItems directly, because buttons sit
         // after the buddies.
         return buddyItems.get(position);
      }
      return null;
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Nullable
   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      View contentView;
      if (position >= 0 && position < this.getCount()) {
         Object o = this.getItem(position);
         if (o instanceof BuddyItem) {
            BuddyItem buddy = (BuddyItem) o;
            // A recycled view is reused only if it is already a buddy cell; otherwise a new one is
            // built.
            MMChatBuddyItemView itemView = convertView instanceof MMChatBuddyItemView ? (MMChatBuddyItemView) convertView : new MMChatBuddyItemView(this.context);
            itemView.setScreenName(buddy.screenName);

            // A status of 1 shows the deactivated label; any other value makes that view
            // INVISIBLE, so it keeps its space instead of collapsing.
            boolean isDeactivated = buddy.status == 1;
            TextView utvInfo = itemView.h;
            if (isDeactivated) {
               utvInfo.setText(itemView.getResources().getString(R.string.zm_lbl_deactivated_62074, ""));
               itemView.h.setVisibility(View.VISIBLE);
            } else {
               utvInfo.setVisibility(View.INVISIBLE);
            }


            String displayName = buddy.screenName;
            contentView = itemView.i;
            if (contentView != null) {
               contentView.setContentDescription("" + displayName);
            }

            // The remove control is offered only in remove mode, and never for an online buddy or
            // the current user.
            itemView.setRemoveEnabled(this.removeMode && !buddy.online && !buddy.isMe);
            // Listeners are set again on every bind, so a recycled view never acts on the buddy it
            // showed before.
            itemView.setOnButtonRemoveClickListener(new RemoveClickHandler(this, buddy));
            itemView.setOnAvatarClickListener(new AvatarClickHandler(this, buddy));
            // isInEditMode is true in a layout editor preview, and avatar loading is skipped
            // there.
            if (!itemView.isInEditMode()) {
               AvatarView avatarView = itemView.b;
               IMAddrBookItem addrBookItem = buddy.addrBookItem;
               AvatarView.a avatarParams;
               // An address book entry supplies its own avatar parameters; otherwise they are
               // filled from the buddy's screen name, avatar URL and avatar type.
               if (addrBookItem != null) {
                  avatarParams = addrBookItem.j();
               } else {
                  avatarParams = new AvatarView.a();
                  String screenName = buddy.screenName;
                  String avatarUrl = buddy.avatarUrl;
                  avatarParams.b = screenName;
                  avatarParams.c = avatarUrl;
                  avatarParams.a = buddy.avatarType;
               }

               avatarView.d(avatarParams);
            }

            return itemView;
         } else if ("Add".equals(o)) {
            View addButtonView;
            // The tag set at inflation records the button kind, so a recycled Remove view is never
            // reused as Add.
            if (convertView != null && "Add".equals(convertView.getTag())) {
               addButtonView = convertView;
            } else {
               addButtonView = AppHelpers.inflateWithTag(this.context, R.layout.zm_mm_chat_add_buddy_btn, parent, false, "Add");
            }
            contentView = addButtonView.findViewById(R.id.imageButton);
            if (contentView != null) {
               contentView.setOnClickListener(new AddClickListener(this));
            }

            return addButtonView;
         } else if ("Remove".equals(o)) {

            View removeButtonView;
            if (convertView != null && "Remove".equals(convertView.getTag())) {
               removeButtonView = convertView;
            } else {
               removeButtonView = AppHelpers.inflateWithTag(this.context, R.layout.zm_mm_chat_remove_buddy_btn, parent, false, "Remove");
            }
            contentView = removeButtonView.findViewById(R.id.imageButton);
            if (contentView != null) {
               contentView.setOnClickListener(new RemoveModeClickListener(this));
            }

            return removeButtonView;
         }
      }
      // Out-of-range positions and unmatched items yield no view.
      return null;
   }

}
