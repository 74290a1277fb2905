package com.tallavik.authenticator;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.tallavik.comms.R;

/**
 * Creates an account from the fields of RegisterActivity (COP /1/account/put). On success the
 * activity returns the new account's email to the login screen.
 */
final class CreateAccountTask extends AsyncTask {
	RegisterActivity activity;
	private String email;
	private final CopRequest request = new CopRequest() {
		@Override
		protected String getEndpoint() {
			return apiUrl.concat("/1/account/put");
		}
	};

	CreateAccountTask(RegisterActivity a) {
		activity = a;
	}

	final void setActivity(RegisterActivity a) {
		activity = a;
	}

	@Override
	protected final void onPreExecute() {
		activity.errorText.setVisibility(View.GONE);
		email = activity.emailField.getText().toString().trim();
		StringBuilder xml = new StringBuilder();
		xml.append("<COP>\n");
		xml.append("  <User>\n");
		xml.append("    <Email>").append(CopRequest.escapeXml(email)).append("</Email>\n");
		xml.append("    <ID>").append(CopRequest.escapeXml(activity.razerIdField.getText().toString().trim())).append("</ID>\n");
		xml.append("    <Nickname>").append(CopRequest.escapeXml(activity.nicknameField.getText().toString())).append("</Nickname>\n");
		xml.append("    <Password1>").append(CopRequest.escapeXml(activity.passwordField.getText().toString())).append("</Password1>\n");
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
			Intent intent = new Intent();
			intent.putExtra("Email", email);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			activity.errorText.setText(resp.getErrorCode() == 3801 ? activity.getText(R.string.cop_error_3801) : resp.requestStatus.message);
			activity.errorText.setVisibility(View.VISIBLE);
		}
		activity.createTask = null;
		activity.hideWaitScreen();
	}
}
