/*
 * Sends a user ID and token to the user get endpoint and parses the reply into a
 * UserProfileResponse, which getProfile returns after execute.
 */
package com.tallavik.a.request;

import android.util.Log;

import com.tallavik.net.AuthManager;

public final class GetUserProfileRequest extends CopRequest
{
	public GetUserProfileRequest(final String id, final String token)
	{
		final StringBuilder builder = new StringBuilder();
		builder.append("<COP>\n");
		builder.append("  <User>\n");
		builder.append("    <ID>").append(id).append("</ID>\n");
		builder.append("    <Token>").append(token).append("</Token>\n");
		builder.append("  </User>\n");
		builder.append("  <ServiceCode>").append(String.format(java.util.Locale.US, "%04d", AuthManager.getInstance().getServiceCode())).append("</ServiceCode>\n");
		builder.append("</COP>\n");

		requestBody = builder.toString();
		// Created up front, so getProfile never returns null, even before execute or after a
		// failure.
		profile = new UserProfileResponse();
	}

	@Override
	protected final String getEndpoint()
	{
		return BASE_URL + "/1/user/get";
	}

	/**
	 * True only when send and parse finish without throwing and the profile reports no errors;
	 * otherwise the exception is logged and false is returned.
	 */
	public final boolean execute()
	{
		boolean success = false;

		try
		{
			final String responseString = send();
			profile.parse(responseString);

			success = profile.hasNoErrors();
		}
		catch (Exception ex)
		{
			Log.e("GetUserProfileRequest", "Execute failed", ex);
			success = false;
		}

		return success;
	}

	public final UserProfileResponse getProfile()
	{
		return profile;
	}

	private UserProfileResponse profile;
}
