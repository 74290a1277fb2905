/*
 * Callbacks for keyboard open, close and height changes, split into portrait and landscape, each
 * receiving a height as an int.
 */
package com.tallavik.comms.controls;

public interface OnPageChangeListener
{

    public abstract void onPortraitKeyboardHeightChange(int height);

    public abstract void onPortraitKeyboardOpen(int height);

    public abstract void onPortraitKeyboardClose(int height);

    public abstract void onLandscapeKeyboardHeightChange(int height);

    public abstract void onLandscapeKeyboardClose(int height);

    public abstract void onLandscapeKeyboardOpen(int height);
}
