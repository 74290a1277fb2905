package com.tallavik.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import java.io.ByteArrayOutputStream;

/**
 * Handles requests by the Account Manager to add accounts, issue auth tokens
 * and update credentials.
 * 
 */
public final class AccountAuthenticator extends AbstractAccountAuthenticator {
	private final Context context;
	private final String version = "1.5.0.0";
	
	// Initialize the authenticator for the context provided.
	public AccountAuthenticator(Context context) {
		super(context);
		Log.i("Authenticator", "*** Session Start ***");
		this.context = context;
	}

	@Override
	// Add a new account based on the service code specified.
	public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
		Log.v("Authenticator", "addAccount");
		
		// Use the authenticator's own API URL; the caller's token type does not choose it.
		CopRequest.apiUrl = CopRequest.baseUrl;
		
		int serviceCode = options != null ? options.getInt("ServiceCode", 192) : 192;
		
		// Create an intent which will trigger the login activity.
		final Intent intent = new Intent(this.context, LoginActivity.class);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
		intent.putExtra("ServiceCode", serviceCode);
		
		// Pass a logo for the account picture displayed if supplied by the requesting activity.
		try {
			Bitmap icon = options != null ? ((Bitmap)options.getParcelable("com.tallavik.authenticator.icon")) : null;
			if(icon != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				icon.compress(Bitmap.CompressFormat.PNG, 50 /* ignored for PNG */, stream);
				intent.putExtra("com.tallavik.authenticator.icon", stream.toByteArray());
			}
		} catch (Exception e) {
			Log.e("Authenticator", "Failed to load icon from options.", e);
		}
		
		Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle;
	}

	@Override
	public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
		Log.v("Authenticator", "confirmCredentials");
		String password = null;
		
		int serviceCode = 0;
		if(options != null) {
			password = options.getString(AccountManager.KEY_PASSWORD);
			serviceCode = options.getInt("ServiceCode", 192);
		}
		
		if (password == null) {
			final Bundle bundle = new Bundle();
			bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
			return bundle;
		} else {
			// Login again to check the password.
			LoginRequest request = new LoginRequest(account.name, password, serviceCode);
			request.send();
			
			final Bundle bundle = new Bundle();
			bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, request.getResponse().isSuccess());
			return bundle;
		}
	}

	@Override
	public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
		Log.v("Authenticator", "editProperties");
		
		Bundle bundle = new Bundle();
		bundle.putString("version", version);
		return bundle;
	}

	@Override
	// Refresh the access token for the existing account provided if needed. Return the updated access
	// token for the caller provided if the request is successful.
	public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
		Log.v("Authenticator", "getAuthToken");
		
		// Use the authenticator's own API URL; the caller's token type does not choose it.
		CopRequest.apiUrl = CopRequest.baseUrl;
		
		int serviceCode = 192;
		boolean allowAccountChange = true;
		if(options != null) {
			serviceCode = options.getInt("ServiceCode", 192);
			allowAccountChange = options.getBoolean("AllowAccountChange", true);
		}
		
		// Attempt to refresh the account by logging in again.
		AccountManager am = AccountManager.get(context);
		String encryptedPassword = am.getPassword(account);
		LoginRequest request = null;
		if (encryptedPassword != null) {
			try {
				String password = PasswordCipher.decrypt(encryptedPassword);
				request = new LoginRequest(account.name, password, serviceCode);
				if (request.send()) {
					Log.i("Authenticator", "Login successful");
					final Bundle bundle = new Bundle();
					bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
					bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, "com.tallavik.account");
					bundle.putString(AccountManager.KEY_AUTHTOKEN, request.getResponse().token + '&' + request.getResponse().userId);
					am.setUserData(account, "com.tallavik.razer_id", request.getResponse().userId);
					return bundle;
				} else if (request.getResponse().getErrorCode() == 3801) {
					// Error 3801 falls back to an offline token.
					Log.i("Authenticator", "Login offline");
					String token = am.getUserData(account, "com.tallavik.razer_id");
					if (token == null) {
						token = "RZR_Offline";
					}
					final Bundle bundle = new Bundle();
					bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
					bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, "com.tallavik.account");
					bundle.putString(AccountManager.KEY_AUTHTOKEN, "Offline&" + token);
					return bundle;
				} else {
					Log.i("Authenticator", "Request failed; requsting refresh of credentials");
				}
			} catch (Exception e) {
				Log.e("Authenticator", "Login request failed", e);
			}
		}
		// Authentication failed for whatever reason.
		// Ask the user for new credentials through the login screen.
		
		Log.i("Authenticator", "Requesting new or updated credentials");

		final Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("username", account.name);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
		intent.putExtra("ServiceCode", serviceCode);
		intent.putExtra("AllowAccountChange", allowAccountChange);
		
		if(request != null) {
			intent.putExtra("CopError", request.getResponse().getErrorCode());
		}
		
		try {
			Bitmap icon = options != null ? ((Bitmap)options.getParcelable("com.tallavik.authenticator.icon")) : null;
			if(icon != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				icon.compress(Bitmap.CompressFormat.PNG, 50 /* ignored for PNG */, stream);
				intent.putExtra("com.tallavik.authenticator.icon", stream.toByteArray());
			}
		} catch (Exception e) {
			Log.e("Authenticator", "Failed to load icon from options.", e);
		}
		
		final Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle;
	}

	@Override
	public final String getAuthTokenLabel(String authTokenType) {
		Log.v("Authenticator", "getAuthTokenLabel");
		return null;
	}

	@Override
	public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
		Log.v("Authenticator", "hasFeatures");
		// We don't support account features
		final Bundle result = new Bundle();
		result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
		return result;
	}

	@Override
	public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
		Log.v("Authenticator", "updateCredentials");
		
		// Use the authenticator's own API URL; the caller's token type does not choose it.
		CopRequest.apiUrl = CopRequest.baseUrl;
		
		if (options == null) {
			Log.e("Authenticator", "No options for updating credentials.");
			final Bundle bundle = new Bundle();
			bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
			return bundle;
		}
		
		final String authToken = options.getString(AccountManager.KEY_AUTHTOKEN);
		final String razerId = options.getString("RazerId");
		final int serviceCode = options.getInt("ServiceCode", 192);
		byte[] iconBytes = null;

		try {
			Bitmap icon = (Bitmap)options.getParcelable("com.tallavik.authenticator.icon");
			if(icon != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				icon.compress(Bitmap.CompressFormat.PNG, 50, stream);
				iconBytes = stream.toByteArray();
			}
		} catch (Exception e) {
			Log.e("Authenticator", "Failed to load icon from options.", e);
		}

		if (authToken == null || razerId == null) {
			Log.e("Authenticator", "Invalid options for updating credentials.");
			final Bundle bundle = new Bundle();
			bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
			return bundle;
		}

		// Build a request for the change password screen.
		final Intent intent = new Intent(context, ChangePasswordActivity.class);
		intent.putExtra(AccountManager.KEY_ACCOUNTS, account);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
		intent.putExtra(AccountManager.KEY_AUTHTOKEN, authToken);
		intent.putExtra("com.tallavik.authenticator.icon", iconBytes);
		intent.putExtra("RazerId", razerId);
		intent.putExtra("ServiceCode", serviceCode);
		final Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle;
	}
}
