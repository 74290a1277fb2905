/*
 * Reads User/ID and User/Token from a login reply into the public id and token fields through two
 * listeners; a field stays null if its element is missing.
 */
package com.tallavik.a.request;

import android.sax.Element;
import android.sax.RootElement;

public final class LoginResponse extends CopResponseParser
{
	@Override
	protected final void configureElements(final RootElement root)
	{
		final Element copUser = root.getChild("User");
		copUser.getChild("ID").setEndTextElementListener(new UserIdListener(this));
		copUser.getChild("Token").setEndTextElementListener(new UserTokenListener(this));
	}

	public String id;
	public String token;
}
