/*
 * Opens the birthdate picker when a touch on the birthdate view is released.
 */
package com.tallavik.comms.ui.settings;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener for invoking the date picker when the birthdate is clicked.
 * 
 * 
 */
final class BirthdateTouchListener implements View.OnTouchListener
{
    final ProfileActivity profileActivity;

    BirthdateTouchListener(ProfileActivity a)
    {
        profileActivity = a;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // Action 1 is MotionEvent.ACTION_UP; returning true for every event also consumes down and
        // move, so the view's own touch handling never runs.
        if (event.getAction() == 1)
        {
            profileActivity.OnBirthdateClicked(view);
        }
        return true;
    }
}
