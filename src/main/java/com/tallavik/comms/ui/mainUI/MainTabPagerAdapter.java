package com.tallavik.comms.ui.mainUI;

import android.support.v4.app.Fragment;

final class MainTabPagerAdapter extends android.support.v4.app.t
{
    final MainTabUI tabUi;

    public MainTabPagerAdapter(MainTabUI mainTabUi, android.support.v4.app.n fragmentManager)
    {
        super(fragmentManager);
        tabUi = mainTabUi;
    }

    /**
     * Positions 0 to 4 map to the five tabs, each passing its own position as the first argument.
     * Anything else returns null. Keep this in step with the count of 5 below.
     */
    @Override
    public final Fragment a(int position)
    {
        return position == 0 ? ChatsFragment.newInstance("0", "2")
                : position == 1 ? FriendsFragment.newInstance("1", "2")
                : position == 2 ? GroupsFragment.newInstance("2", "2")
                : position == 3 ? NotificationsFragment.newInstance("3", "2")
                : position == 4 ? FragSetting.newInstance("4", "2") : null;
    }

    @Override
    public final float b(int position)
    {
        return 1.0F;
    }

    @Override
    public final int b()
    {
        return 5;
    }
}
