package com.tallavik.comms.controls;

import android.view.View;

/**
 * Posted by TabPageIndicator.scrollToTab: scrolls the strip so the tab's view sits in the middle,
 * then clears the indicator's pending task.
 */
final class TabScrollTask implements Runnable
{

    final TabPageIndicator indicator;
    private final View tabView;

    TabScrollTask(TabPageIndicator indicator, View tabView)
    {
        this.indicator = indicator;
        this.tabView = tabView;
    }

    public final void run()
    {
        int scrollX = tabView.getLeft() - (indicator.getWidth() - tabView.getWidth()) / 2;
        indicator.smoothScrollTo(scrollX, 0);
        indicator.scrollTask = null;
    }
}
