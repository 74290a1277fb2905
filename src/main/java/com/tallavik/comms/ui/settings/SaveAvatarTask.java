/*
 * Saves the profile in the background, then either closes ProfileActivity or shows an error
 * dialog. saveAvatar may delete the server avatar, sends the update and asks RzCacheService to
 * reload the profile. It returns 0 on success, a service error code, or -1. onPreExecute shows the
 * wait screen, onPostExecute picks the outcome, and setActivity lets ProfileEditState move the
 * task to a new activity.
 */
package com.tallavik.comms.ui.settings;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.net.AuthException;
import com.tallavik.net.AuthManager;
import com.tallavik.net.AuthResult;
import com.tallavik.net.ProfileUpdate;
import com.tallavik.net.ServiceException;
import com.tallavik.net.TokenInvalidException;

/**
 * Saves the user profile.
 */
final class SaveAvatarTask extends AsyncTask {

    ProfileActivity activity;
    SaveAvatarTask(ProfileActivity a){
        activity = a;
    }

    @Override
    protected final Object doInBackground(Object params[]){        
    	// The cast needs execute to be called with a real ProfileUpdate array; only its first
    	// element is sent.
    	return saveAvatar((ProfileUpdate[]) params);
    }

    private Integer saveAvatar(ProfileUpdate[] pu) {
        boolean authorized = true;
        do
        {
            // Reads state.profileTask.profileResult, so a profile must have been loaded before
            // saving.
            try
            {
                //Reset the avatar on the server if no new one was chosen and one exists there
                if (activity.avatarBitmap == null && activity.state.profileTask.profileResult.avatar != null)
                {
                	AuthManager.deleteProfileField("Avatar");
                }

                AuthManager.updateProfile(pu[0]);
               
                // The profile is fetched again only after the update succeeds.
                RzCacheService.sendGetUserProfile();
                
                return 0;                
            }
            catch (AuthException e)
            {
                e.printStackTrace();
                // An auth failure ends the loop, and the method returns -1.
                break;
            }
            catch (ServiceException copException)
            {
                Log.e("ProfileActivity", "COP Error: " + copException.getDescription());
                // A service error returns its own code, which onPostExecute compares with 4126.
                return copException.getError().getCode();
            }
            catch (TokenInvalidException tokenException)
            {
                Log.w("ProfileActivity", "Invalid token: Refreshing token");
                AuthResult authResult = AuthManager.refreshToken();
                
                // After a successful token refresh the loop runs the whole save again, including
                // the avatar check; a failed refresh leaves the loop and returns -1.
                if (authResult != AuthResult.SUCCESS)
                {
                    break;
                }
            }
        } while (authorized);

        return -1;
    }

    final void setActivity(ProfileActivity profileActivity)
    {
        activity = profileActivity;
    }

    @Override
    protected final void onPostExecute(Object result){
        Integer retVal = (Integer)result;
        
        if (activity != null)
        {
            try{
                if (retVal == 0){
                    // -1 is Activity.RESULT_OK, which is reported to the caller before the screen
                    // closes.
                    activity.setResult(-1);
                    activity.finish();
                    return;
                }
                // For code 4126 with an error view present, the view is made visible, a dialog is
                // shown and the wait screen is hidden while the activity stays open; any other
                // nonzero code shows the update-failed dialog instead.
                if (retVal == 4126 && activity.razerIdError != null) {

                    activity.razerIdError.setVisibility(View.VISIBLE);
                    AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(activity);
                    dialogbuilder.setMessage(R.string.profile_razer_id_not_available);
                    dialogbuilder.setCancelable(false);
                    dialogbuilder.setPositiveButton(android.R.string.ok, new NoOpClickListener(SaveAvatarTask.this));
                    dialogbuilder.create().show();
                    ProfileActivity.hideWaitScreen(activity);
                    return;
                }
                AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(activity);
                dialogbuilder.setMessage(R.string.profile_update_failed);
                dialogbuilder.setCancelable(false);
                dialogbuilder.setPositiveButton(android.R.string.ok, new FinishClickListener(SaveAvatarTask.this));
                dialogbuilder.create().show();

            }
            catch(Exception e){
                // Any exception while handling the result is logged and the activity is finished.
                Log.e("ProfileActivity", "Exception in save user profile post-execute", e);
                activity.finish();
            }
        } else{
            Log.e("ProfileActivity", "Save avatar Post-execute is missing parent");
        }
        
    }

    @Override
    protected final void onPreExecute(){
        activity.showWaitScreen();
    }
}
