/*
 * Handles a choice in the avatar options dialog by its index. Choice 0 picks an image through a
 * chooser for GET_CONTENT, 1 starts a camera capture into a new file on external storage, and 2
 * resets the avatar view to the default drawable and clears the stored avatar; other indices do
 * nothing. Results come back to ProfileActivity under request codes 3 and 1.
 */
package com.tallavik.comms.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.tallavik.comms.R;

import java.io.File;

/**
 * Avatar options listener.
 * 
 */
final class AvatarDialogListener implements android.content.DialogInterface.OnClickListener
{
    final ProfileActivity profileActivity;

    AvatarDialogListener(ProfileActivity a)
    {
        profileActivity = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
        default:
            break;

        case 0:
            Log.i("ProfileActivity", "Selecting avatar from gallery.");
            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction("android.intent.action.GET_CONTENT");
            // Only local, openable content is requested, so the chooser offers sources whose
            // result can be opened as a stream.
            galleryIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);
            galleryIntent.addCategory("android.intent.category.OPENABLE");
            profileActivity.startActivityForResult(Intent.createChooser(galleryIntent,
            		profileActivity.getResources().getString(R.string.profile_avatar_gallery_title)),
                    3);
            return;

        case 1:
            Log.i("ProfileActivity", "Capturing avatar from camera");
            //Create intent to capture taken photo.
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");

            //Create temp file to store to
            File f = new File(Environment.getExternalStorageDirectory(), "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
            // The file name carries the current time in milliseconds, so captures made at
            // different moments get distinct names; the URI is kept in the static cropUri so
            // AvatarCancelListener can delete the file if the dialog is canceled.
            ProfileActivity.cropUri = Uri.fromFile(f);
            
            //Start activity to capture photo  
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ProfileActivity.cropUri);
            try
            {
                captureIntent.putExtra("return-data", true);
                // If no camera app handles the intent, the exception is only logged and cropUri
                // stays set.
                profileActivity.startActivityForResult(captureIntent, 1);
            }
            catch (ActivityNotFoundException e)
            {
                e.printStackTrace();
            }
            return;

        case 2:
            Log.i("ProfileActivity", "Removing avatar");
            profileActivity.avatarView.setImageResource(R.drawable.avatar_default);
            // The view is reset before clearAvatar runs, so the default image shows at once.
            ProfileActivity.clearAvatar(profileActivity);
            break;
        }

    }
}
