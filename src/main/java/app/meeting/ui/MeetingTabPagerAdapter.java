/*
 * Builds the list of tab fragments for a state-saving pager once, in the constructor, and serves
 * them to the pager by index. The first tab is either the four-pies meeting screen or
 * MeetingPresenter, chosen by a boolean resource. The other tabs are added only when the product
 * helper exists. getFragmentByType maps an int tab type to a class and finds the live instance by
 * exact class. instantiateItem and getItemPosition keep the list in step with the instances the
 * pager actually shows.
 */
package app.meeting.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.conf.events.AppContextHolder;
import app.sip.call.manager.LinkRouter;
import app.meeting.core.tabs.AccountTabFragment;
import app.meeting.core.tabs.FourPiesMeetingFragment;
import app.chat.thread.GroupMembersFragment;
import app.meeting.core.tabs.IMSupportTabFragment;
import app.chat.thread.MeetingPresenter;
import app.meeting.core.tabs.OptionalTabFragment;
import app.meeting.core.tabs.ProductTabFragment;
import app.meeting.core.ui.chat.ChatTabFragment;
import app.sip.history.CallHistoryFragment;
import app.util.helper.ResourceUtil;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;

import java.util.ArrayList;

import us.zoom.androidlib.util.ZMLog;

/**
 * meeting 模块 tab 布局
 */
public class MeetingTabPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * Tab order is insertion order, and pager positions index straight into this list.
   * instantiateItem may swap an entry for a restored instance.
   */
  @NonNull
  public ArrayList<Fragment> fragments = new ArrayList<>();

  public MeetingTabPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);

    // Passes false as the fallback value, so MeetingPresenter is the first tab unless the resource
    // says otherwise.
    boolean old4PiesMTab = ResourceUtil.getBoolean(AppContextHolder.getAppContext(), R.bool.zm_config_use_4_pies_meeting_tab, false);
    if (old4PiesMTab) {
      fragments.add(new FourPiesMeetingFragment());
    } else {
      fragments.add(new MeetingPresenter());
    }

    // sip、cloudpbx、pbxActive 状态在日志中均记为 false
    LinkRouter.getInstance().isPbxActive();
    ZMLog.g("IMViewPagerAdapter", "IMViewPagerAdapter, sip:%b, cloudpbx:%b, pbxActive:%b",
        new Object[] {Boolean.FALSE, Boolean.FALSE, Boolean.FALSE});
    LinkRouter.getInstance().isPbxActive();

    // Without a product helper the adapter stops with a single tab; otherwise it ends with 3 or 4
    // tabs, depending on the IM checks below.
    if (PTApp.getInstance().getZoomProductHelper() == null) {
      return;
    }

    fragments.add(new ProductTabFragment());

    // Messenger takes precedence: the IM support tab is added only when there is no messenger but
    // the login type supports IM.
    if (PTApp.getInstance().hasZoomMessenger()) {
      fragments.add(new GroupMembersFragment());
    } else if (PTApp.getInstance().isCurrentLoginTypeSupportIM()) {
      fragments.add(new IMSupportTabFragment());
    }

    Fragment accountFragment = new AccountTabFragment();
    Bundle args = new Bundle();
    args.putBoolean("noTitleBar", true);
    args.putBoolean("dismissOnSignout", false);
    accountFragment.setArguments(args);
    fragments.add(accountFragment);
  }

  /**
   * Returns null for an unmapped type such as 1, and also when the mapped class has no tab in the
   * list. Types 8 and 9 both look up CallHistoryFragment.
   */
  @Nullable
  public Fragment getFragmentByType(int type) {
    Class fragmentClass;
    switch (type) {
      case 0:
        fragmentClass = GroupMembersFragment.class;
        break;
      case 2:
        fragmentClass = FourPiesMeetingFragment.class;
        break;
      case 3:
        fragmentClass = IMSupportTabFragment.class;
        break;
      case 4:
        fragmentClass = AccountTabFragment.class;
        break;
      case 5:
        fragmentClass = OptionalTabFragment.class;
        break;
      case 6:
        fragmentClass = MeetingPresenter.class;
        break;
      case 7:
        fragmentClass = ChatTabFragment.class;
        break;
      case 8:
        fragmentClass = CallHistoryFragment.class;
        break;
      case 9:
        fragmentClass = CallHistoryFragment.class;
        break;
      default:
        return null;
    }

    return findFragmentByClass(fragmentClass);
  }

  @Nullable
  public final Fragment findFragmentByClass(Class fragmentClass) {
    for (Fragment fragment : fragments) {
      // Exact class match, so a subclass instance is not found; the first match in tab order wins.
      if (fragment.getClass() == fragmentClass) {
        return fragment;
      }
    }
    return null;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Nullable
  @Override
  public Fragment getItem(int position) {
    // Positions past the end give null rather than an exception.
    if (position >= fragments.size()) {
      return null;
    }
    return fragments.get(position);
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    final Fragment contactFragment = getFragmentByType(2);

    // 该页面总是重新创建
    if (object == contactFragment) {
      return POSITION_NONE;
    }

    // Fragments no longer in the list, such as ones replaced in instantiateItem, report
    // POSITION_NONE so the pager drops them. Listed ones fall through to the default position
    // handling.
    boolean found = false;
    for (Fragment fragment : fragments) {
      if (fragment == object) {
        found = true;
        break;
      }
    }
    if (!found) {
      return POSITION_NONE;
    }
    return super.getItemPosition(object);
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    // The base class may hand back a fragment restored from saved state instead of the list's
    // instance. Storing it at the same position keeps getFragmentByType and getItemPosition
    // pointing at the fragment being shown.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    if (fragment != getItem(position)) {
      // 更新fragment
      fragments.set(position, fragment);
    }
    return fragment;
  }
}
