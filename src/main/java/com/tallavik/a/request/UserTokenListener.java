/*
 * Copies the text of User/Token into the owning LoginResponse's public token field at the
 * element's end tag.
 */
package com.tallavik.a.request;

import android.sax.EndTextElementListener;

final class UserTokenListener implements EndTextElementListener
{
	UserTokenListener(final LoginResponse owner)
	{
		this.owner = owner;
	}

	@Override
	public final void end(final String body)
	{
		owner.token = body;
	}

	private final LoginResponse owner;
}
