/*
 * Builds a COP XML body that names one profile element to delete for a user, posts it to the user
 * delete endpoint through the inherited send, and parses the reply with a plain CopResponseParser.
 * Callers construct the request, call execute, then read getResponse for the parsed error state.
 */
package com.tallavik.a.request;

import android.util.Log;

import com.tallavik.net.AuthManager;

public final class DeleteUserProfileRequest extends CopRequest
{
	public DeleteUserProfileRequest(final String id,final String token,final String ProfileName)
	{
		final StringBuilder builder = new StringBuilder();
		builder.append("<COP>\n");
		builder.append("  <User>\n");
		builder.append("    <ID>").append(id).append("</ID>\n");
		builder.append("    <Token>").append(token).append("</Token>\n");
		// The profile name becomes the name of an empty element, so "Nickname" is written as
		// <Nickname/>.
		builder.append("    <").append(ProfileName).append("/>\n");
		builder.append("  </User>\n");
		// The service code is zero-padded to four digits in the US locale, so 42 is sent as 0042.
		builder.append("  <ServiceCode>").append(String.format(java.util.Locale.US, "%04d", AuthManager.getInstance().getServiceCode())).append("</ServiceCode>\n");
		builder.append("</COP>\n");

		requestBody = builder.toString();
		response = new CopResponseParser();
	}

	@Override
	protected final String getEndpoint()
	{
		return BASE_URL + "/1/user/delete";
	}

	/**
	 * Returns true only when send and parse both complete and the parser reports no errors; any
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
			Log.e("DeleteUserProfileRequest", "Execute failed", ex);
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
