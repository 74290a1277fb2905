/*
 * Sets up and tears down remote-app support, switches it on or off, and reads its setting and
 * state.
 */
package com.tallavik.rzremoteapp;

import android.content.Context;

public interface ILocalBinder {
    public void initialize(Context context);
    public void term();
    public int enableRemoteApp();
    public int disableRemoteApp();
    public boolean getRemoteAppSetting();
    public boolean getRemoteAppState();
}
