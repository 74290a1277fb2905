/*
 * Loads the user profile in the background and reports a status code to ProfileActivity.
 * fetchProfile keeps the raw result in profileResult and also indexes its fields by name in
 * profileMap, and both stay readable through getters after the task ends. onPreExecute shows the
 * wait screen, and onPostExecute hands the result and status to showProfile and then hides it.
 * setActivity lets a ProfileEditState point a running task at a new activity instance.
 */
package com.tallavik.comms.ui.settings;

import android.os.AsyncTask;
import android.util.Log;

import com.tallavik.net.AuthException;
import com.tallavik.net.AuthManager;
import com.tallavik.net.AuthResult;
import com.tallavik.net.ErrorCode;
import com.tallavik.net.ProfileField;
import com.tallavik.net.ProfileUpdate;
import com.tallavik.net.ServiceException;
import com.tallavik.net.TokenInvalidException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Retrieves the user profile.
 * 
 */
final class GetProfileTask extends AsyncTask
{
    private Map profileMap;
    private ProfileActivity activity;
    ProfileUpdate profileResult;

    GetProfileTask(ProfileActivity a)
    {
        activity = a;
    }

    /**
     * Returns 0 on success or an error code. Auth and invalid-token failures refresh the session
     * and, if that succeeds, call this method again, so the fetch is retried after each successful
     * refresh.
     */
    private Integer fetchProfile(Object params[])
    {
        try
        {
            profileResult = AuthManager.getUserProfile();
            profileMap = new HashMap();
            Iterator i = profileResult.fields.iterator();
            do
            {
                if (!i.hasNext())
                {
                    break;
                }
                ProfileField profile = (ProfileField) i.next();
                // A HashMap keeps one entry per name; if two fields share a name, the later one
                // replaces the earlier.
                profileMap.put(profile.name, profile);
            }
            while (true);
        }
        catch (AuthException authException)
        {
            AuthResult result = AuthManager.refreshSession();
            if (result != AuthResult.SUCCESS)
            {
                // Refresh failures map to codes: password mismatch gives the UNAUTHORIZED code, no
                // network gives 3801, and anything else gives the unknown-error code.
                if (result == AuthResult.FAILED_PASSWORD_MISMATCH)
                    return Integer.valueOf(ErrorCode.UNAUTHORIZED.getCode());
                else
                if (result == AuthResult.FAILED_NO_NETWORK)
                    return Integer.valueOf(3801);
                else
                    return Integer.valueOf(ErrorCode.UNKNOWN_ERROR.getCode());
            } else
            {
            	return fetchProfile(params);
            }
        }
        catch (ServiceException copException)
        {
            copException.printStackTrace();
            int errorCode = ErrorCode.UNKNOWN_ERROR.getCode();
            List errorCodeList = copException.getErrorCodes();
            // Only the first listed code is reported; with an empty list the unknown-error code is
            // kept.
            if (errorCodeList.size() > 0)
            {
                errorCode = (Integer) errorCodeList.get(0);
            }
            Log.e("ProfileActivity", "Get profile CopException errorcode " + errorCode);
            
            return Integer.valueOf(errorCode);
        }
        catch (TokenInvalidException tokenException)
        {
            AuthResult result = AuthManager.refreshSession();
            if (result != AuthResult.SUCCESS)
            {
                if (result == AuthResult.FAILED_PASSWORD_MISMATCH)
                    return Integer.valueOf(ErrorCode.UNAUTHORIZED.getCode());
                else
                if (result == AuthResult.FAILED_NO_NETWORK)
                    return Integer.valueOf(3801);
                else
                    return Integer.valueOf(ErrorCode.UNKNOWN_ERROR.getCode());
            } else
            {
            	return fetchProfile(params);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return Integer.valueOf(ErrorCode.UNKNOWN_ERROR.getCode());
        }
        return Integer.valueOf(0);
    }

    final ProfileUpdate getProfileResult()
    {
        return profileResult;
    }

    final void setActivity(ProfileActivity profileActivity)
    {
        activity = profileActivity;
    }

    final Map getProfileMap()
    {
        return profileMap;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return fetchProfile(params);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        Integer status = (Integer) result;
        // activity is null if setActivity was given null; the result is then only logged.
        if (activity != null)
        {
        	// showProfile runs before hideWaitScreen and receives profileResult even for an error
        	// status, when it is still null if no fetch completed.
        	ProfileActivity.showProfile(activity, profileResult, status);
        	ProfileActivity.hideWaitScreen(activity);
        } else
        {
            Log.e("ProfileActivity", "Get profile post-execute missing parent");
        }
    }

    @Override
    protected final void onPreExecute()
    {
    	activity.showWaitScreen();
    }
}
