package com.tallavik.comms.ui.settings;

import android.graphics.Bitmap;

/**
 * Holds the profile screen's state so pending tasks can be handed to a new activity.
 * 
 */
final class ProfileEditState
{
    /**
     * These tasks outlive one activity instance, so the activity that receives this state must be
     * set on them for results to reach a live screen.
     */
    public GetProfileTask profileTask;
    public SaveAvatarTask avatarTask;
    public Bitmap avatarBitmap;
    public int cropX;
    public int cropY;
    public int cropSize;

    //Points the pending tasks at the given activity
    public final void applyTo(ProfileActivity newProfileActivity)
    {
        // Either task can be null if it was never started; null ones are skipped.
        if (profileTask != null)
        {
        	profileTask.setActivity(newProfileActivity);
        }
        if (avatarTask != null)
        {
        	avatarTask.setActivity(newProfileActivity);
        }
    }
}
