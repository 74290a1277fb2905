/*
 * Dialog button listener that finishes the ProfileActivity it was created with, whichever button
 * was pressed.
 */
package com.tallavik.comms.ui.settings;

import android.content.DialogInterface;

/**
 * Finishes the activity when dismissed.
 * 
 */
final class FinishOnClickListener implements android.content.DialogInterface.OnClickListener
{
    final ProfileActivity profileActivity;

    FinishOnClickListener(ProfileActivity a)
    {
        profileActivity = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        profileActivity.finish();
    }
}
