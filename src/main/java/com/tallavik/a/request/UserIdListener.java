/*
 * Copies the text of User/ID into the owning LoginResponse's public id field at the element's end
 * tag.
 */
package com.tallavik.a.request;

import android.sax.EndTextElementListener;

final class UserIdListener implements EndTextElementListener
{
	UserIdListener(final LoginResponse owner)
	{
		this.owner = owner;
	}

	@Override
	public final void end(final String body)
	{
		owner.id = body;
	}

	private final LoginResponse owner;
}
