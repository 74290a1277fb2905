/*
 * Supplies the main screen's pager with five fragments, each one page wide. getItem creates the
 * fragment for a position: 0 to 4 give ChatsFragment, FriendsFragment, GroupsFragment,
 * NotificationsFragment and FragSetting, each given its position as a string and "2". Any other
 * position yields null, and getCount of 5 keeps requests within 0 to 4.
 */
package com.tallavik.comms.ui.mainUI;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class MainTabPagerAdapter extends FragmentPagerAdapter
{
    final MainTabUI tabUi;

    public MainTabPagerAdapter(MainTabUI mainTabUi, FragmentManager fragmentManager)
    {
        super(fragmentManager);
        tabUi = mainTabUi;
    }

    @Override
    public final Fragment getItem(int position)
    {
        return position == 0 ? ChatsFragment.newInstance("0", "2")
                : position == 1 ? FriendsFragment.newInstance("1", "2")
                : position == 2 ? GroupsFragment.newInstance("2", "2")
                : position == 3 ? NotificationsFragment.newInstance("3", "2")
                : position == 4 ? FragSetting.newInstance("4", "2") : null;
    }

    @Override
    public final float getPageWidth(int position)
    {
        return 1.0F;
    }

    @Override
    public final int getCount()
    {
        return 5;
    }
}
