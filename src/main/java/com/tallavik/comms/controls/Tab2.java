/*
 * Holds a tab's label, icon, custom view, tag and selection listener for a TabPageIndicator.
 * Setters that change what is shown ask the indicator to rebind the tab's view, but only once the
 * tab has a position. select hands the choice back to the indicator.
 */
package com.tallavik.comms.controls;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class Tab2 extends Tab
{

    private CharSequence label;
    private Drawable icon;
    TabSelectionListener callback;
    private CharSequence contentDescription;
    private View customView;
    private Object tag;
    /**
     * -1 until TabPageIndicator inserts the tab, then equal to its index in the indicator's list.
     */
    int position;
    final TabPageIndicator indicator;

    public Tab2(TabPageIndicator indicator)
    {
        position = -1;
        this.indicator = indicator;
    }

    public final int getPosition()
    {
        return position;
    }

    public final Tab setIcon(int resId)
    {
        icon = indicator.baseContext.getResources().getDrawable(resId);
        // Before insertion there is no view to refresh; the value is used when the view is first
        // bound.
        if(position >= 0)
            indicator.refreshTab(position);
        return this;
    }

    public final Tab setCustomView(View view)
    {
        customView = view;
        if(position >= 0)
            indicator.refreshTab(position);
        return this;
    }

    public final Tab setTabSelectionListener(TabSelectionListener listener)
    {
        callback = listener;
        return this;
    }

    public final Tab setLabel(CharSequence text)
    {
        label = text;
        if(position >= 0)
            indicator.refreshTab(position);
        return this;
    }

    public final Tab setTag(Object tag)
    {
        this.tag = tag;
        return this;
    }

    public final Drawable getIcon()
    {
        return icon;
    }

    public final CharSequence getContentDescription()
    {
        return contentDescription;
    }

    public final View getCustomView()
    {
        return customView;
    }

    /**
     * Goes through setSelectedTab, so the listener runs only if this tab was not already selected.
     */
    public final void select()
    {
        indicator.setSelectedTab(this);
    }

    public final CharSequence getTitle()
    {
        return label;
    }
}
