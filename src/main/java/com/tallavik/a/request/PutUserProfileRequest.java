/*
 * Turns a ProfileUpdate into a COP profile update. Each field becomes an element inside User,
 * except a reserved set that buildField drops, and an optional Base64 PNG avatar follows the
 * fields. The body is posted to the user post endpoint, and the reply is parsed with a
 * CopResponseParser so that execute can report success.
 */
package com.tallavik.a.request;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.tallavik.net.AccessLevel;
import com.tallavik.net.AuthManager;
import com.tallavik.net.ProfileField;
import com.tallavik.net.ProfileUpdate;

import java.io.ByteArrayOutputStream;

public final class PutUserProfileRequest extends CopRequest
{
	public PutUserProfileRequest(final String id, final String token, final ProfileUpdate update)
	{
		final StringBuilder builder = new StringBuilder();
		builder.append("<COP>\n");
		builder.append("  <User>\n");
		builder.append("    <ID>").append(id).append("</ID>\n");
		builder.append("    <Token>").append(token).append("</Token>\n");

		final int numProfileFields = update.fields.size();
		for (int i = 0; i < numProfileFields; i++)
		{
			// The cast means each entry in fields must be a ProfileField; any other type throws
			// ClassCastException from this constructor.
			final ProfileField field = (ProfileField) update.fields.get(i);
			builder.append(buildField(field));
		}

		final Bitmap avatar = update.avatar;
		if (avatar != null)
		{
			final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			// PNG is lossless, so Android ignores the quality argument of 100 for this format.
			avatar.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

			final byte[] outputBytes = outputStream.toByteArray();
			// Base64.DEFAULT inserts line breaks in long output, so the avatar text can span
			// several lines inside the element.
			builder.append("    <Avatar>").append(Base64.encodeToString(outputBytes, Base64.DEFAULT)).append("</Avatar>\n");
		}

		builder.append("  </User>\n");
		builder.append("  <ServiceCode>").append(String.format(java.util.Locale.US, "%04d", AuthManager.getInstance().getServiceCode())).append("</ServiceCode>\n");
		builder.append("</COP>\n");

		requestBody = builder.toString();
		response = new CopResponseParser();
	}

	/**
	 * Returns an empty string for reserved names, matched regardless of case, so "Password" and
	 * "ZIPCODE" are dropped. Otherwise it returns one element line: name nickname, access FRIENDS
	 * and value Sam give <nickname access="friends">Sam</nickname>.
	 */
	private static String buildField(final ProfileField field)
	{
		// These fields are never sent with a profile update
		for (final String reserved : new String[]
		{
			"contactemail",
			"id",
			"loginid",
			"password",
			"phone",
			"phonetype",
			"securityanswer",
			"securityquestion",
			"zipcode"
		})
		{
			if (field.name.equalsIgnoreCase(reserved))
			{
				return "";
			}
		}

		final StringBuilder builder = new StringBuilder();
		builder.append("    <").append(field.name);

		// Build the access modifier
		if (field.access != AccessLevel.UNDEFINED)
		{
			builder.append(" access=\"");
			switch (field.access)
			{
			case FRIENDS:
				builder.append("friends");
				break;
			case PRIVATE:
				builder.append("private");
				break;
			case PUBLIC:
				builder.append("public");
				break;
			default:
				builder.append("private");
				break;
			}

			builder.append("\"");
		}

		// The closing tag repeats the field name; only the value passes through escapeXml.
		builder.append(">").append(escapeXml(field.value)).append("</").append(field.name).append(">\n");

		return builder.toString();
	}

	@Override
	protected final String getEndpoint()
	{
		return BASE_URL + "/1/user/post";
	}

	/**
	 * True only when send and parse finish without throwing and no errors are reported; any
	 * failure is logged and returns false.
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
			Log.e("PutUserProfileRequest", "Execute failed", ex);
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
