package com.tallavik.comms.controls;

/**
 * Six callbacks, each taking one int. Implementers must provide all of them.
 */
public interface OnPageChangeListener
{

    public abstract void onPageReselected(int i);

    public abstract void onPageSelected(int i);

    public abstract void onPageUnselected(int i);

    public abstract void onScrollChanged(int i);

    public abstract void onScrollEnded(int i);

    public abstract void onScrollStarted(int i);
}
