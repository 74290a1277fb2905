/*
 * Builds an XML login body holding an ID, a password and a zero-padded service code. It posts the
 * body to the login endpoint and parses the reply into a LoginResponse that the caller can read
 * afterwards.
 */
package com.tallavik.authenticator;

import android.util.Log;

public final class LoginRequest extends CopRequest {
	private LoginResponse response;

	public LoginRequest(String username, String password, int serviceCode) {
		StringBuilder xml = new StringBuilder();
		xml.append("<COP>\n");
		xml.append("  <User>\n");
		xml.append("    <ID>").append(escapeXml(username)).append("</ID>\n");
		xml.append("    <Password>").append(escapeXml(password)).append("</Password>\n");
		xml.append("  </User>\n");
		// The code is padded with zeros to at least four digits. For example, 7 becomes "0007" and
		// 12345 stays "12345".
		xml.append("  <ServiceCode>").append(String.format(java.util.Locale.US, "%04d", serviceCode)).append("</ServiceCode>");
		xml.append("</COP>\n");

		requestBody = xml.toString();
		// Created here, so getResponse never returns null, even before send or after a failed
		// send.
		response = new LoginResponse();
	}

	@Override
	protected final String getEndpoint() {
		return apiUrl.concat("/1/login/get");
	}

	/**
	 * Any exception from execute or parse is logged and makes this return false. The response
	 * object stays available and may hold only part of the reply.
	 */
	public final boolean send() {
		boolean ret = false;

		try {
			String respString = execute();
			response.parse(respString);
			ret = response.isSuccess();
		} catch (Exception e) {
			Log.e("LoginRequest", "Execute failed", e);
			ret = false;
		}

		return ret;
	}

	public final LoginResponse getResponse() {
		return response;
	}
}
