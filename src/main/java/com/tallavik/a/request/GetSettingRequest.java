/*
 * Builds a COP request for one stored setting, identified by name and path, for the credentialed
 * user and the current project. It posts the request to the setting get endpoint and parses the
 * reply into a GetSettingResponse. Once execute returns true, the caller reads that response's
 * data and timestamp fields.
 */
package com.tallavik.a.request;

import android.util.Log;

import com.tallavik.net.AuthManager;
import com.tallavik.net.UserCredentials;

public final class GetSettingRequest extends CopRequest
{
	public GetSettingRequest(final UserCredentials creds, final String path, final String name)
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
		// Data goes out empty in a get; the stored value comes back in the reply's Setting/Data
		// element, which GetSettingResponse captures.
		builder.append("    <Data></Data>\n");
		builder.append("  </Setting>\n");

		builder.append("  <Product>\n");
		// The project name comes from AuthManager and is escaped, like name and path above.
		builder.append("    <Name>").append(escapeXml(authManager.getProjectName())).append("</Name>\n");
		builder.append("    <Version></Version>\n");
		builder.append("  </Product>\n");

		builder.append("  <ServiceCode>").append(String.format(java.util.Locale.US, "%04d", AuthManager.getInstance().getServiceCode())).append("</ServiceCode>\n");
		builder.append("</COP>\n");

		requestBody = builder.toString();
		response = new GetSettingResponse();
	}

	@Override
	protected final String getEndpoint()
	{
		return BASE_URL + "/1/setting/get";
	}

	/**
	 * Returns true only when the request is sent, the reply parses and no errors are reported; an
	 * exception is logged and yields false.
	 */
	public final boolean execute()
	{
		boolean success;

		try
		{
			final String responseString = send();
			response.parse(responseString);

			success = response.hasNoErrors();
		}
		catch (Exception ex)
		{
			Log.e("GetSettingRequest", "Execute failed", ex);
			success = false;
		}

		return success;
	}

	/**
	 * Returns the object created in the constructor, whose fields are filled only after execute
	 * has parsed a reply.
	 */
	public final GetSettingResponse getResponse()
	{
		return response;
	}

	private GetSettingResponse response;
}
