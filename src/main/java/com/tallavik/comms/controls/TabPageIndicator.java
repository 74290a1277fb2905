/*
 * Shows a horizontal, scrollable row of tabs and keeps a list of Tab2 objects in step with a
 * LinearLayout of TabItemView children at the same indices. addTab builds the view, appends the
 * Tab2 and selects the first tab added. Clicks go through one shared TabClickListener to
 * setSelectedTab, which marks the view, scrolls to it and notifies the tab's TabSelectionListener.
 * Scrolling posts one TabScrollTask at a time, removed on detach and posted again on attach.
 * onMeasure fixes the height and sets maxTabWidth.
 */
package com.tallavik.comms.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.tallavik.comms.R;

import java.util.ArrayList;

public final class TabPageIndicator extends HorizontalScrollView
{
	/**
	 * Width cap per tab, set in onMeasure; -1 means no cap.
	 */
	int maxTabWidth;

	private int themeResId;
	/**
	 * Holds Tab2 items; index k matches tabLayout child k and that tab's position.
	 */
	private ArrayList tabs;
	private Tab2 selectedTab;
	/**
	 * Index last passed to setTabSelected, applied again when onMeasure sees the width change.
	 */
	private int selectedIndex;
	private Context themedContext;

	private int pendingIndex;
	private TabClickListener tabClickListener;
	Context baseContext;
	private int contentHeight;
	LinearLayout tabLayout;
	/**
	 * The single pending scroll runnable, replaced in scrollToTab and posted again when the view
	 * is reattached.
	 */
	Runnable scrollTask;
	
    public TabPageIndicator(Context context)
    {
        this(context, (byte)0);
    }


	private TabPageIndicator(Context context, byte unused)
    {
        super(context, null);
        tabs = new ArrayList();
        themeResId = -1;
        tabClickListener = null;
        pendingIndex = -1;
        setHorizontalScrollBarEnabled(false);
        baseContext = context;
        selectedIndex = -1;
        // 48dp in pixels, e.g. density 2.0 gives 96; onMeasure uses it as the exact height.
        contentHeight = (int)(getResources().getDisplayMetrics().density * 48.0F);
        Log.e("TabPageIndicator", (new StringBuilder("mContentHeight = ")).append(contentHeight).toString());
        LinearLayout layout = new LinearLayout(getContext(), null);
        layout.setMeasureWithLargestChildEnabled(true);
        // 17 is Gravity.CENTER.
        layout.setGravity(17);
        layout.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        tabLayout = layout;
        addView(tabLayout, new ViewGroup.LayoutParams(-2, -1));
    }

    /**
     * The tab must have a callback. After insertion, positions from position onward are renumbered so
     * each tab's position equals its list index.
     */
    private void insertTab(Tab tab, int position)
    {
        Tab2 tabImpl = (Tab2)tab;
        if(tabImpl.callback == null)
        {
            throw new IllegalStateException("VPI Tab must have a Callback");
        } else
        {
            tabImpl.position = position;
            tabs.add(position, tabImpl);
            int count = tabs.size();
            for(int k = position + 1; k < count; k++)
                ((Tab2)tabs.get(k)).position = k;

            return;
        }
    }

    private void scrollToTab(int position)
    {
        View view = tabLayout.getChildAt(position);
        // Removing the old task first keeps at most one scroll queued, so the latest selection
        // wins.
        if(scrollTask != null)
            removeCallbacks(scrollTask);
        scrollTask = new TabScrollTask(this, view);
        post(scrollTask);
    }

    public final Tab newTab()
    {
        return new Tab2(this);
    }

    /**
     * Unlike setSelectedTab, this changes the selection without calling the tab's listener;
     * positions out of range are ignored.
     */
    public final void selectTab(int position)
    {
        if(position < 0 || position >= tabs.size())
            return;
        Tab tab = (Tab)tabs.get(position);
        if(selectedTab == tab)
        {
            if(selectedTab != null)
                scrollToTab(tab.getPosition());
        } else
        {
            position = -1;
            if(tab != null)
                position = tab.getPosition();
            setTabSelected(position);
            selectedTab = (Tab2)tab;
            return;
        }
    }

    public final void addTab(Tab tab)
    {
        boolean wasEmpty = tabs.isEmpty();
        int styleResId = 0;
        // -1 and 0 both mean no theme was set, so the tab view gets style 0.
        if(themeResId != -1 && themeResId != 0)
        {
            TypedArray attrs = getContext().getTheme().obtainStyledAttributes(themeResId, new int[] {
                R.attr.vpiTabStyle
            });
            styleResId = attrs.getResourceId(0, 0);
            attrs.recycle();
        }
        ContextThemeWrapper themedWrapper = new ContextThemeWrapper(getContext(), styleResId);
        TabItemView tabView = new TabItemView(this, themedWrapper, tab);
        tabView.setFocusable(true);
        if(tabClickListener == null)
            tabClickListener = new TabClickListener(this, (byte)0);
        tabView.setOnClickListener(tabClickListener);
        // Width 0 with weight 1 gives each tab an equal share of the row.
        tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, -1, 1.0F));
        // The first view is marked before its tab is in the list; setSelectedTab below then runs
        // once the tab has position 0, so the listener fires.
        if(wasEmpty)
            tabView.setSelected(true);
        requestLayout();
        // Appended at the end so the new view and its Tab2 share one index.
        insertTab(tab, tabs.size());
        if(wasEmpty)
            setSelectedTab(tab);
    }

    /**
     * Rebinds the view at position from its tab; Tab2 setters call this once the tab is placed.
     */
    public final void refreshTab(int position)
    {
        ((TabItemView)tabLayout.getChildAt(position)).bindTab();
        requestLayout();
    }

    public final void setSelectedTab(Tab tab)
    {
        // Reselecting the current tab only scrolls to it, without calling the listener again.
        if(selectedTab == tab)
        {
            if(selectedTab != null)
                scrollToTab(tab.getPosition());
        } else
        {
            int i = -1;
            if(tab != null)
                i = tab.getPosition();
            setTabSelected(i);
            selectedTab = (Tab2)tab;
            // Only a real change to a non-null tab notifies; null clears the selection with no
            // callback.
            if(selectedTab != null)
                selectedTab.callback.onTabSelected(selectedTab);
        }
    }

    public final Tab getSelectedTab()
    {
        return selectedTab;
    }

    public final int getTabCount()
    {
        // Throws when the list and the view row differ in size, since positions would no longer
        // match child indices.
        if(tabs.size() != tabLayout.getChildCount())
            throw new IllegalStateException("VPI Tab counter is wrong");
        else
            return tabs.size();
    }

    public final Context getThemedContext()
    {
        if(themedContext == null)
            themedContext = baseContext;
        return themedContext;
    }

    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if(scrollTask != null)
            post(scrollTask);
    }

    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if(scrollTask != null)
            removeCallbacks(scrollTask);
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthMode = android.view.View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST; it becomes EXACTLY so the row takes the whole
        // offered width.
        if(widthMode == Integer.MIN_VALUE)
        {
            widthMeasureSpec = android.view.View.MeasureSpec.makeMeasureSpec(widthSize, android.view.View.MeasureSpec.EXACTLY);
            widthMode = android.view.View.MeasureSpec.EXACTLY;
        }
        boolean fillViewport;
        // 1073741824 is MeasureSpec.EXACTLY; an exact width makes the scroll view stretch the row
        // to fill it.
        if(widthMode == 1073741824)
            fillViewport = true;
        else
            fillViewport = false;
        setFillViewport(fillViewport);
        int childCount = tabLayout.getChildCount();
        // With three or more tabs each is capped at 40% of the width and with two at half, e.g.
        // width 1000 gives 400 or 500; one tab or an unspecified width gets no cap.
        if(childCount > 1 && (widthMode == 1073741824 || widthMode == Integer.MIN_VALUE))
            if(childCount > 2)
                maxTabWidth = (int)((float)android.view.View.MeasureSpec.getSize(widthMeasureSpec) * 0.4F);
            else
                maxTabWidth = android.view.View.MeasureSpec.getSize(widthMeasureSpec) / 2;
        else
            maxTabWidth = -1;
        // The height is forced to contentHeight whatever the parent offers.
        int heightSpec = android.view.View.MeasureSpec.makeMeasureSpec(contentHeight, android.view.View.MeasureSpec.EXACTLY);
        int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightSpec);
        int newWidth = getMeasuredWidth();
        // When a stretched row changes width, setting the selection again scrolls the selected tab
        // into view at the new size.
        if(fillViewport && oldWidth != newWidth)
            setTabSelected(selectedIndex);
    }

	public final void setThemeId(int themeId) {
		this.themeResId = themeId;
	}

    /**
     * Marks only the child at position as selected and scrolls to it; a position with no child,
     * such as -1, deselects all and scrolls nowhere.
     */
    public final void setTabSelected(int position)
    {
        selectedIndex = position;
        int count = tabLayout.getChildCount();
        for(int k = 0; k < count; k++)
        {
            View view = tabLayout.getChildAt(k);
            boolean selected;
            if(k == position)
                selected = true;
            else
                selected = false;
            view.setSelected(selected);
            if(selected)
                scrollToTab(position);
        }

    }

}
