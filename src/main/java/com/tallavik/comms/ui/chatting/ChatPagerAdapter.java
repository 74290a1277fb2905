/*
 * Supplies two pages, a members fragment at position 0 and the chat fragment at position 1, and
 * sizes them by display width. getPageWidth also tracks wide mode in wideMode and asks ChattingUI
 * to rebuild its options menu and tab icons when wide mode is entered.
 */
package com.tallavik.comms.ui.chatting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class ChatPagerAdapter extends FragmentPagerAdapter
{
    final ChattingUI ui;
    int wideMode = 0;

    public ChatPagerAdapter(ChattingUI ui, FragmentManager fm)
    {
        super(fm);
        this.ui = ui;
    }

    @Override
    public final int getCount()
    {
        return 2;
    }

    @Override
    public final Fragment getItem(int position)
    {
        Fragment fragment = null;
        switch (position)
        {
            case 0:
                fragment = ChattingMembersFragment.newInstance("1", "2");
                break;
            case 1:
                fragment = ChattingFragment.newInstance("1", "2");
                break;
        }
        return fragment;
    }

    @Override
    public final float getPageWidth(int position)
    {
        // on wide screens both pages are shown side by side
        float scale = 1.0F;
        int widthPixels = this.ui.getResources().getDisplayMetrics().widthPixels;
        // From 2560 pixels wide the pages split 0.3 and 0.7, together filling 1.0 of the width.
        if (widthPixels >= 2560)
        {
            // Only the switch into wide mode refreshes the UI, not every width query.
            if (this.wideMode == 0)
            {
                this.wideMode = 1;
                this.ui.invalidateOptionsMenu();
                this.ui.updateTabIcons();
            }

            if (position == 0)
                scale = 0.3F;
            else
                scale = 0.7F;
        }
        else this.wideMode = 0;

        return scale;
    }
}
