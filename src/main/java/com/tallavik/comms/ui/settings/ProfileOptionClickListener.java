/*
 * Launches the intent of the option at the tapped index with request code 2, so the option list
 * must be in the same order as the dialog shows the options.
 */
package com.tallavik.comms.ui.settings;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Starts the selected option's intent for a result.
 * 
 */
final class ProfileOptionClickListener implements android.content.DialogInterface.OnClickListener
{
    final ProfileActivity profileActivity;
    private final ArrayList options;

    ProfileOptionClickListener(ProfileActivity a, ArrayList l)
    {
        profileActivity = a;
        options = l;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	profileActivity.startActivityForResult(((ProfileOption)options.get(which)).intent, 2);
    }
}
