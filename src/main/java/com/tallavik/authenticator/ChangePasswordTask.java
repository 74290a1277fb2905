package com.tallavik.authenticator;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.tallavik.comms.R;

/**
 * Changes the password of the account handed to ChangePasswordActivity (COP /1/password/post,
 * with the account's ID and token). On success the stored password is replaced.
 */
final class ChangePasswordTask extends AsyncTask {
	ChangePasswordActivity activity;
	private String newPassword;
	private final CopRequest request = new CopRequest() {
		@Override
		protected String getEndpoint() {
			return apiUrl.concat("/1/password/post");
		}
	};

	ChangePasswordTask(ChangePasswordActivity a) {
		activity = a;
	}

	final void setActivity(ChangePasswordActivity a) {
		activity = a;
	}

	@Override
	protected final void onPreExecute() {
		activity.errorText.setVisibility(View.GONE);
		Intent intent = activity.getIntent();
		newPassword = activity.newPasswordField.getText().toString();
		StringBuilder xml = new StringBuilder();
		xml.append("<COP>\n");
		xml.append("  <User>\n");
		xml.append("    <ID>").append(CopRequest.escapeXml(intent.getStringExtra("RazerId"))).append("</ID>\n");
		xml.append("    <Token>").append(CopRequest.escapeXml(intent.getStringExtra(AccountManager.KEY_AUTHTOKEN))).append("</Token>\n");
		xml.append("    <OldPassword>").append(CopRequest.escapeXml(activity.oldPasswordField.getText().toString())).append("</OldPassword>\n");
		xml.append("    <Password1>").append(CopRequest.escapeXml(newPassword)).append("</Password1>\n");
		xml.append("    <Password2>").append(CopRequest.escapeXml(activity.confirmPasswordField.getText().toString())).append("</Password2>\n");
		xml.append("  </User>\n");
		xml.append("  <ServiceCode>").append(String.format(java.util.Locale.US, "%04d", activity.serviceCode)).append("</ServiceCode>\n");
		xml.append("</COP>\n");
		request.requestBody = xml.toString();
	}

	@Override
	protected final Object doInBackground(Object... params) {
		CopResponse response = new CopResponse();
		response.parse(request.execute());
		return response;
	}

	@Override
	protected final void onPostExecute(Object result) {
		CopResponse resp = (CopResponse) result;
		if (resp.isSuccess()) {
			Account account = activity.getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNTS);
			try {
				AccountManager.get(activity).setPassword(account, PasswordCipher.encrypt(newPassword));
			} catch (Exception e) {
				Log.e("ChangePasswordActivity", "Failed to store the new password.", e);
			}
			Intent intent = new Intent();
			intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name);
			intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type);
			activity.setAccountAuthenticatorResult(intent.getExtras());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			activity.errorText.setText(resp.getErrorCode() == 3801 ? activity.getText(R.string.cop_error_3801) : resp.requestStatus.message);
			activity.errorText.setVisibility(View.VISIBLE);
		}
		activity.changeTask = null;
		activity.hideWaitScreen();
	}
}
