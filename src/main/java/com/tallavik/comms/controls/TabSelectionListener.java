/*
 * Callback a TabPageIndicator calls when a different tab becomes selected.
 */
package com.tallavik.comms.controls;

public interface TabSelectionListener
{
	public abstract void onTabSelected(Tab tab);
}
