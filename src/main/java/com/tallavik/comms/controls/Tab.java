package com.tallavik.comms.controls;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One tab of a TabPageIndicator, made by TabPageIndicator.newTab (Tab2 holds the state).
 */
public abstract class Tab
{

    public abstract int getPosition();

    public abstract Tab setIcon(int resId);

    public abstract Tab setCustomView(View view);

    public abstract Tab setTabSelectionListener(TabSelectionListener listener);

    public abstract Tab setTag(Object tag);

    public abstract Drawable getIcon();

    public abstract CharSequence getTitle();

    public abstract CharSequence getContentDescription();

    public abstract View getCustomView();

    public abstract void select();
}
