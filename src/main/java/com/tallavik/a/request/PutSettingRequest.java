/*
 * Builds a COP request that stores one setting value under a name and path for the user and
 * current project. It posts the request to the setting put endpoint and checks the reply for
 * errors with a plain CopResponseParser. The User, Setting and Product layout matches
 * GetSettingRequest, so a value stored here is found by the same name and path.
 */
package com.tallavik.a.request;

import android.util.Log;

import com.tallavik.net.AuthManager;
import com.tallavik.net.UserCredentials;

public final class PutSettingRequest extends CopRequest
{
	public PutSettingRequest(final UserCredentials creds, final String path, final String name, final String data)
	{
		final AuthManager authManager = AuthManager.getInstance();

		final StringBuilder builder = new StringBuilder();
		builder.append("<COP>\n");
		builder.append("  <User>\n");
		builder.append("    <ID>").append(creds.razerId).append("</ID>\n");
		builder.append("    <Token>").append(creds.authToken).append("</Token>\n");
		builder.append("  </User>\n");

		builder.append("  <Setting>\n");
		builder.append("    <Name>").append(escapeXml(name)).append("</Name>\n");
		builder.append("    <Path>").append(escapeXml(path)).append("</Path>\n");

		// Data is appended as given, without escapeXml, so the caller supplies text that can sit
		// inside the element as it is.
		builder.append("    <Data>").append(data).append("</Data>\n");
		builder.append("    <Encoding>1</Encoding>\n");
		builder.append("  </Setting>\n");

		builder.append("  <Product>\n");
		builder.append("    <Name>").append(escapeXml(authManager.getProjectName())).append("</Name>\n");
		builder.append("    <Version></Version>\n");
		builder.append("  </Product>\n");

		// The service code is formatted as four zero-padded digits in the US locale, so 7 becomes
		// 0007.
		builder.append("  <ServiceCode>").append(String.format(java.util.Locale.US, "%04d", AuthManager.getInstance().getServiceCode())).append("</ServiceCode>\n");
		builder.append("</COP>\n");

		requestBody = builder.toString();
		response = new CopResponseParser();
	}

	@Override
	protected final String getEndpoint()
	{
		return BASE_URL + "/1/setting/put";
	}

	/**
	 * Returns true only if the request is sent, the reply parses and it reports no errors; any
	 * exception is logged and gives false.
	 */
	public final boolean execute()
	{
		boolean success = false;

		try
		{
			final String responseString = send();
			response.parse(responseString);

			success = response.hasNoErrors();
		}
		catch (Exception ex)
		{
			Log.e("PutSettingRequest", "Execute failed", ex);
			success = false;
		}

		return success;
	}

	public final CopResponseParser getResponse()
	{
		return response;
	}

	private CopResponseParser response;
}
