package com.tallavik.comms.ui.settings;

import android.view.View;

/**
 * Invokes the avatar options if the photo is clicked.
 * 
 */
final class PhotoClickListener implements View.OnClickListener
{
    final ProfileActivity profileActivity;

    PhotoClickListener(ProfileActivity a)
    {
        profileActivity = a;
    }

    @Override
    public final void onClick(View view)
    {
        // Tapping the photo only opens the avatar choices; nothing changes until one is chosen.
        ProfileActivity.showAvatarMenu(profileActivity);
    }
}
