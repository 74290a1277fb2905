/*
 * Holds a title, icon and intent that describe one selectable app option.
 */
package com.tallavik.comms.ui.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption {
	public CharSequence title;
	public Drawable icon;
	public Intent appIntent;
	
	public CropOption() {
	}
}
