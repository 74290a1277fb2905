/*
 * Cleans up when the avatar dialog is canceled: it deletes the capture target held in the static
 * ProfileActivity.cropUri, which the camera option sets, and then clears the field.
 */
package com.tallavik.comms.ui.settings;

import android.content.DialogInterface;

/**
 * Deletes the pending capture file if the avatar dialog is canceled.
 * 
 */
final class AvatarCancelListener implements android.content.DialogInterface.OnCancelListener
{
    final ProfileActivity profileActivity;

    AvatarCancelListener(ProfileActivity a)
    {
        profileActivity = a;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        if (ProfileActivity.cropUri != null)
        {
            try
            {
                // A file URI is removed straight from disk, and any other scheme goes through the
                // content resolver; errors are ignored, so cropUri is still reset afterwards.
                if ("file".equals(ProfileActivity.cropUri.getScheme()))
                {
                    new java.io.File(ProfileActivity.cropUri.getPath()).delete();
                }
                else
                {
                    profileActivity.getContentResolver().delete(ProfileActivity.cropUri, null, null);
                }
            }
            catch (Exception exception)
            {
            }
            ProfileActivity.cropUri = null;
        }
    }
}
