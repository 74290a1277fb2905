/*
 * Runs a login in the background and then updates the bound activity. doInBackground sends a
 * LoginRequest built from the username, password and the activity's service code. onPostExecute
 * checks the result. On failure it shows an error message under the username or password field. On
 * success it adds or updates the device account, returns the user ID and token to the caller, and
 * finishes the activity. In both cases it clears the activity's task reference and hides the wait
 * screen.
 */
package com.tallavik.authenticator;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.tallavik.comms.R;

final class LoginTask extends AsyncTask {
	LoginActivity activity;
	private String username;
	private String password;

	LoginTask(LoginActivity a) {
		activity = a;
	}

	/**
	 * The callbacks use whichever activity is set when they run, so rebinding here moves later UI
	 * updates to the new instance.
	 */
	final void setActivity(LoginActivity a) {
		activity = a;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// params holds the username first and the password second.
		username = (String) params[0];
		password = (String) params[1];

		// Reads serviceCode from the activity on the background thread.
		LoginRequest req = new LoginRequest(username, password, activity.serviceCode);
		req.send();

		return req.getResponse();
	}

	@Override
	protected final void onPreExecute() {
		activity.errorText.setVisibility(View.GONE);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Never null, because LoginRequest creates its response in its constructor.
		LoginResponse resp = (LoginResponse) result;
		if (!resp.isSuccess()) {
			for (int errorCode : resp.requestStatus.errorCodes) {
				Log.w("LoginActivity", "Request failed with error code " + String.valueOf(errorCode));
			}

			// The rules are added to the existing layout params object, then applied again through
			// setLayoutParams below.
			LayoutParams params = (LayoutParams) activity.errorText.getLayoutParams();

			switch (resp.getErrorCode()) {
			// Error 4003 places the message under the username field. Every other code, including
			// unknown ones, places it under the password field.
			case 3801:
				activity.errorText.setText(R.string.cop_error_3801);
				params.addRule(RelativeLayout.BELOW, Ids.txtPassword);
				params.addRule(RelativeLayout.ALIGN_RIGHT, Ids.txtPassword);
				break;

			case 4003:
				activity.errorText.setText(R.string.cop_error_4403);
				params.addRule(RelativeLayout.BELOW, Ids.txtUsername);
				params.addRule(RelativeLayout.ALIGN_RIGHT, Ids.txtUsername);
				break;

			case 4004:
				activity.errorText.setText(R.string.cop_error_4004);
				params.addRule(RelativeLayout.BELOW, Ids.txtPassword);
				params.addRule(RelativeLayout.ALIGN_RIGHT, Ids.txtPassword);
				break;

			case 4401:
				activity.errorText.setText(R.string.cop_error_4401);
				params.addRule(RelativeLayout.BELOW, Ids.txtPassword);
				params.addRule(RelativeLayout.ALIGN_RIGHT, Ids.txtPassword);
				break;

			default:
				activity.errorText.setText(R.string.cop_error_unknown);
				params.addRule(RelativeLayout.BELOW, Ids.txtPassword);
				params.addRule(RelativeLayout.ALIGN_RIGHT, Ids.txtPassword);
				break;
			}

			activity.errorText.setLayoutParams(params);
			activity.errorText.setVisibility(View.VISIBLE);
		} else {
			AccountManager accMgr = activity.accountManager;
			Account[] existingAccounts = accMgr.getAccountsByType("com.tallavik.account");

			// Look for an existing account with this name
			Account account = null;
			// The loop does not stop at the first match, so if several accounts share the name,
			// the last one is used.
			for (Account a : existingAccounts) {
				if (a.name.equals(username)) {
					account = a;
				}
			}

			// A failure to store the account is only logged. The success result below is still
			// sent and the activity still finishes.
			try {
				if (account == null) {
					account = new Account(username, "com.tallavik.account");

					// New account
					accMgr.addAccountExplicitly(account, PasswordCipher.encrypt(password), null);
					ContentResolver.setSyncAutomatically(account, ContactsContract.AUTHORITY, true);
					Log.i("LoginActivity", "New account added");
				} else {
					accMgr.setPassword(account, PasswordCipher.encrypt(password));
					Log.i("LoginActivity", "Account credentials updated");
				}
				accMgr.setUserData(account, "com.tallavik.razer_id", resp.userId);
			} catch (Exception e) {
				Log.e("LoginActivity", "Failed to add account.", e);
			}

			Intent intent = new Intent();
			intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, username);
			intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.tallavik.account");
			// The auth token joins the token and user ID with an ampersand. For example, token
			// "abc" and ID "42" give "abc&42".
			intent.putExtra(AccountManager.KEY_AUTHTOKEN, resp.token + '&' + resp.userId);
			intent.putExtra("RazerId", resp.userId);
			intent.putExtra("Token", resp.token);
			activity.setAccountAuthenticatorResult(intent.getExtras());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}

		// Runs on both paths, so the activity can start a new login after a failure.
		activity.loginTask = null;
		activity.hideWaitScreen();
	}
}
