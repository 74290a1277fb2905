package com.tallavik.comms.ui.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * Container for a profile picker option.
 * 
 */
public final class ProfileOption
{
    public CharSequence label;
    public Drawable icon;
    /**
     * Started for a result when this option is picked; label and icon fill the picker row.
     */
    public Intent intent;
}
