/*
 * Shared click handler for tab views: it selects the clicked view's tab, then marks that view
 * alone as selected among the row's children.
 */
package com.tallavik.comms.controls;

import android.view.View;

final class TabClickListener
    implements android.view.View.OnClickListener
{

    final TabPageIndicator indicator;

    private TabClickListener(TabPageIndicator indicator)
    {
        this.indicator = indicator;
    }


    TabClickListener(TabPageIndicator indicator, byte unused)
    {
        this(indicator);
    }

    public final void onClick(View view)
    {
        ((TabItemView)view).getTab().select();
        // Runs after select, so the view states follow the click even when the tab was already
        // selected.
        int count = indicator.tabLayout.getChildCount();
        for(int j = 0; j < count; j++)
        {
            View child = indicator.tabLayout.getChildAt(j);
            child.setSelected(child == view);
        }

    }
}
