/*
 * Finds who owns a dialed number in the phone address book cache and the messenger buddy list.
 * searchByNumber cuts the number at '@' and then queries the sources in an order that depends on
 * the number's format. It stores the contact hit and the buddy hit together in a SearchResult.
 * SearchResult derives a display name, a match type and the buddy object from those two hits. The
 * remaining static methods wrap the search for callers that want an address book item or just a
 * name.
 */
package app.sip.call;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.phone.util.PhoneFormatHelper;
import app.sip.call.manager.LinkRouter;

import com.zipow.videobox.ptapp.ABContactsCache;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;

import app.util.StringUtil;

import us.zoom.androidlib.util.ZMLog;

/**
 * 拨号时根据号码获取在AB联系人中的名称
 *
 */
public class PhoneNumberSearch {

  public static final String TAG = "f";

  /**
   * Returns null for an empty number, a failed search, or a result where hasMatch is false. When
   * both sources matched, the messenger buddy wins over the address book contact.
   */
  @Nullable
  public static IMAddrBookItem getIMAddrBookItemByNumber(String number) {
    ZMLog.g(TAG, "[getIMAddrBookItemByNumber] phoneNumber:%s", number);
    if (TextUtils.isEmpty(number)) {
      return null;
    }
    SearchResult searchResult = searchByNumber(number);
    if (searchResult == null) {
      return null;
    }
    if (!searchResult.hasMatch()) {
      return null;
    }
    ZoomBuddy buddy = searchResult.getZoomBuddy();
    if (buddy != null) {
      // getZoomBuddy can return null even with a matched item, for example when the messenger is
      // missing. In that case the address book contact is used instead.
      return IMAddrBookItem.h(buddy);
    }
    ABContactsCache.Contact contact = searchResult.contact;
    if (contact != null) {
      return IMAddrBookItem.g(contact);
    }
    return null;
  }

  /**
   * 单人号码搜索
   */
  @Nullable
  public static SearchResult searchByNumber(@Nullable String number) {
    if (TextUtils.isEmpty(number)) {
      return null;
    }
    ZMLog.g(TAG, "[searchByNumber] number:%s", number);
    int index = number.indexOf("@");
    // 如果number中包含@, 去掉
    if (index > -1) {
      // For example, "1001@host" gives index 4, leaving "1001".
      number = number.substring(0, index);
    }
    SearchResult result = new SearchResult(number);
    // A number not in E.164 format always queries both sources. An E.164 number asks the messenger
    // only when the address book returns null, so an address book hit leaves matchedBuddyItem
    // null.
    if (!PhoneFormatHelper.isE164Format(number)) {
      PTAppProtos.NumberMatchedBuddyItem item = searchZoomBuddyByNumber(number);
      result.matchedBuddyItem = item;
      result.contact = getContactFromPABByNumber(number);
    } else {
      ABContactsCache.Contact contact = getContactFromPABByNumber(number);
      result.contact = contact;
      if (contact == null) {
        PTAppProtos.NumberMatchedBuddyItem item = searchZoomBuddyByNumber(number);
        result.matchedBuddyItem = item;
      }
    }
    return result;
  }

  public static class SearchResult {

    public ABContactsCache.Contact contact;
    public PTAppProtos.NumberMatchedBuddyItem matchedBuddyItem;

    /**
     * 记录搜索结果
     */
    public SearchResult(String phone_number) {
    }

    /* Falls back to the PAB contact name when no messenger buddy name is available.
     */
    @Nullable
    public String getDisplayName() {
      if (matchedBuddyItem != null) {
        ZoomBuddy zoomBuddy = getZoomBuddy();
        if (zoomBuddy != null) {
          String screenName = zoomBuddy.getScreenName();
          // The screen name is trimmed. An empty name falls through to the contact's name, which
          // is trimmed too. Null means neither source had a name.
          if (!TextUtils.isEmpty(screenName)) {
            return screenName.trim();
          }
        }
      }
      if (contact != null && !StringUtil.isEmptyOrNull(contact.displayName)) {
        return contact.displayName.trim();
      }
      return null;
    }

    /**
     * Maps messenger match types 2 and 4 to 1. Every other type, and the case with no buddy item,
     * maps to 2. For example, a type 3 item returns 2.
     */
    public int getMatchedType() {
      if (matchedBuddyItem != null) {
        int matchedType = matchedBuddyItem.getMatchedType();
        if (matchedType == 2 || matchedType == 4) {
          return 1;
        }
      }
      return 2;
    }

    /**
     * Resolves the buddy on each call instead of caching it. Returns null when there is no item,
     * the JID is empty, the messenger is absent or the JID is unknown.
     */
    @Nullable
    public ZoomBuddy getZoomBuddy() {
      if (matchedBuddyItem != null) {
        String jid = matchedBuddyItem.getJid();
        if (!TextUtils.isEmpty(jid)) {
          ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
          if (zoomMessenger != null) {
            return zoomMessenger.getBuddyWithJID(jid);
          }
        }
      }
      return null;
    }

    /**
     * True when a buddy item exists, or when a contact exists that is not the cache's invalid
     * instance. An invalid-instance contact with no buddy item counts as no match.
     */
    public boolean hasMatch() {
      return !(matchedBuddyItem == null &&
          (contact == null || contact == ABContactsCache.Contact.invalidInstance()));
    }
  }

  /**
   * Returns the first cached contact for the number even when its displayName is empty. That case
   * logs the same "No contact" text as a null result.
   */
  public static ABContactsCache.Contact getContactFromPABByNumber(String number) {
    ZMLog.g(TAG, "[getContactFromPABByNumber] number:%s", number);
    ABContactsCache abContactsCache = ABContactsCache.getInstance();
    ABContactsCache.Contact contact = abContactsCache.getFirstContactByPhoneNumber(number);
    if (contact == null) {
      ZMLog.g(TAG, "[getContactFromPABByNumber] number:%s,,No contact", number);
    } else {
      if (StringUtil.isEmptyOrNull(contact.displayName)) {
        ZMLog.g(TAG, "[getContactFromPABByNumber] number:%s,,No contact", number);
      } else {
        ZMLog.g(TAG, "[getContactFromPABByNumber] number:%s,,displayName:%s", number, contact.displayName);
      }
    }
    return contact;
  }

  /**
   * Never returns null. An empty number, a failed search or a missing name all yield "".
   */
  public static String getDisplayNameByNumber(String number) {
    if (TextUtils.isEmpty(number)) {
      return "";
    }
    SearchResult searchResult = searchByNumber(number);
    String displayName = searchResult != null ? searchResult.getDisplayName() : null;
    if (displayName == null) {
      displayName = "";
    }
    return displayName;
  }

  @Nullable
  public static PTAppProtos.NumberMatchedBuddyItem searchZoomBuddyByNumber(String phoneNumber) {
    ZMLog.g(TAG, "[searchZoomBuddyByNumber], peerNumber:%s", phoneNumber);
    if (StringUtil.isEmptyOrNull(phoneNumber)) {
      return null;
    }
    int index = phoneNumber.indexOf("@");
    // 如果number中包含@, 去除@及之后
    if (index > -1) {
      phoneNumber = phoneNumber.substring(0, index);
    }
    LinkRouter.getInstance();
    PTApp ptApp = PTApp.getInstance();
    ZoomMessenger zoomMessenger = ptApp.getZoomMessenger();
    if (zoomMessenger != null) {
      PTAppProtos.NumberMatchedBuddyItemList itemList = zoomMessenger.getBuddyWithNumber(phoneNumber);
      if (itemList != null && itemList.getItemListCount() > 0) {
        int size = itemList.getItemListCount();
        PTAppProtos.NumberMatchedBuddyItem jidItem = null;
        PTAppProtos.NumberMatchedBuddyItem lastFourJidItem = null;
        PTAppProtos.NumberMatchedBuddyItem extNumJidItem = null;
        PTAppProtos.NumberMatchedBuddyItem numberJidItem = null;

        for (int i = 0; i < size; i++) {
          PTAppProtos.NumberMatchedBuddyItem item = itemList.getItemList(i);
          if (item != null) {
            ZMLog.g(TAG, "[searchZoomBuddyByNumber],i:%d, jid:%s, type:%d", i, item.getJid(), item.getMatchedType());
            switch (item.getMatchedType()) {
              case 1:
              case 5:
                if (jidItem == null) {
                  jidItem = item;
                }
                break;
              case 2:
                if (lastFourJidItem == null) {
                  lastFourJidItem = item;
                }
                break;
              case 3:
                if (numberJidItem == null) {
                  numberJidItem = item;
                }
                break;
              case 4:
                if (extNumJidItem == null) {
                  extNumJidItem = item;
                }
                break;
              default:
                break;
            }
          }
        }
        // If no item had type 1 to 5, selected is null and the method falls through to log and
        // return null.
        PTAppProtos.NumberMatchedBuddyItem selected = jidItem != null ? jidItem
            : extNumJidItem != null ? extNumJidItem
            : numberJidItem != null ? numberJidItem : lastFourJidItem;
        if (selected != null) {
          ZMLog.g(TAG, "[searchZoomBuddyByNumber], peerNumber:%s, selectedItem:%s", phoneNumber, selected.getJid());
          return selected;
        }
      }

      String selectedItem = "no NumberMatchedBuddyItem";
      ZMLog.g(TAG, "[searchZoomBuddyByNumber], peerNumber:%s, selectedItem:%s", phoneNumber, selectedItem);
      return null;
    }
    return null;
  }

  @Nullable
  public static ZoomBuddy getZoomBuddyByNumber(String peerNumber) {
    ZMLog.g(TAG, "[getZoomBuddyByNumber], peerNumber:%s", peerNumber);
    if (!StringUtil.isEmptyOrNull(peerNumber)) {
      searchZoomBuddyByNumber(peerNumber);
    }
    return null;
  }
}
