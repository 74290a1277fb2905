/*
 * Runs the credential update off the main thread for the settings fragment, calling the shared
 * AuthManager's loadLogo and then updateCredentials with the fragment's activity. Most failures
 * are only printed. An AuthException triggers a token refresh, and on SUCCESS the whole update
 * runs again.
 */
package com.tallavik.comms.ui.mainUI;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.AsyncTask;
import android.util.Log;

import com.tallavik.net.AuthException;
import com.tallavik.net.AuthManager;
import com.tallavik.net.AuthResult;

import java.io.IOException;

final class ChangePasswordTask extends AsyncTask<Void, Void, Void>
{
  final FragSetting owner;

  ChangePasswordTask(final FragSetting owner)
  {
    super();
    this.owner = owner;
  }

  private Void performPasswordChange(final Void... voids)
  {
    AuthManager auth = AuthManager.getInstance();
    try
    {
      auth.loadLogo();
      auth.updateCredentials(owner.getActivity());
    }
    catch (OperationCanceledException e)
    {
      e.printStackTrace();
    }
    catch (AuthenticatorException e)
    {
      e.printStackTrace();
    }
    catch (AuthException e)
    {
      // The retry recurses into this method, so each further AuthException followed by a
      // successful refresh adds another attempt; a password mismatch is logged and any other
      // result ends the task.
      AuthResult authResult = AuthManager.refreshToken();
      if (authResult == AuthResult.SUCCESS)
      {
        performPasswordChange(voids);
      }
      else if (authResult == AuthResult.FAILED_PASSWORD_MISMATCH)
      {
        Log.e("FragSetting", "Invalid Password");
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  protected final Void doInBackground(final Void... voids)
  {
    return performPasswordChange(voids);
  }

  @Override
  protected final void onPostExecute(final Void aVoid)
  {

  }
}
