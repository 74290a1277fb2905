/*
 * Builds a COP login request from a login and a password, posts it, and parses the reply into a
 * LoginResponse that captures the user ID and token. Two constructors choose the body layout and
 * the endpoint path. The two-argument form sends ID and Password elements to /1/login/get. The
 * typed form sends an email or phone element plus a password element, built with wrapElement, to
 * /5/login/get. getEndpoint joins BASE_URL with whichever path the constructor stored.
 */
package com.tallavik.a.request;

import android.util.Log;

import com.tallavik.net.AuthManager;
import com.tallavik.net.LoginType;

public final class LoginRequest extends CopRequest
{
	public LoginRequest(final String login, final String password)
	{
		final StringBuilder builder = new StringBuilder();
		builder.append("<COP>\n");
		builder.append("  <User>\n");
		builder.append("    <ID>").append(escapeXml(login)).append("</ID>\n");
		builder.append("    <Password>").append(escapeXml(password)).append("</Password>\n");
		builder.append("  </User>\n");
		builder.append("  <ServiceCode>").append(String.format(java.util.Locale.US, "%04d", AuthManager.getInstance().getServiceCode())).append("</ServiceCode>\n");
		builder.append("</COP>\n");

		requestBody = builder.toString();
		response = new LoginResponse();
		// The path is kept in a field because it depends on which constructor ran, and getEndpoint
		// reads it later.
		endpoint = "/1/login/get";
	}

	/**
	 * Only Email and Phone are accepted; any other type, including null, throws before the body is
	 * built.
	 */
	public LoginRequest(final String login, final String password, final LoginType type)
	{
		String tag;
		if (type == LoginType.Email)
		{
			tag = "email";
		}
		else if (type == LoginType.Phone)
		{
			tag = "phone";
		}
		else
		{
			throw new IllegalArgumentException("Invalid login type");
		}

		final StringBuilder builder = new StringBuilder();
		builder.append("<COP>\n");
		builder.append("  <User>\n");
		// The element name is lowercase and comes from the type, so Email wraps the login in an
		// element named email.
		builder.append("    ").append(wrapElement(tag, login));
		builder.append("    ").append(wrapElement("password", password));
		builder.append("  </User>\n");
		builder.append("  <ServiceCode>").append(String.format(java.util.Locale.US, "%04d", AuthManager.getInstance().getServiceCode())).append("</ServiceCode>\n");
		builder.append("</COP>\n");

		requestBody = builder.toString();
		response = new LoginResponse();
		endpoint = "/5/login/get";
	}

	@Override
	protected final String getEndpoint()
	{
		return BASE_URL + endpoint;
	}

	/**
	 * On true, getResponse().id and getResponse().token hold the values from the reply's User
	 * element.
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
			Log.e("LoginRequest", "Execute failed", ex);
			success = false;
		}

		return success;
	}

	public final LoginResponse getResponse()
	{
		return response;
	}

	private LoginResponse response;
	private String endpoint;
}
