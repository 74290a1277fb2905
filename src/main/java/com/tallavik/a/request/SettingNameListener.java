/*
 * Copies the text of Setting/Name into the owning GetSettingResponse's package-private name field
 * at the element's end tag.
 */
package com.tallavik.a.request;

import android.sax.EndTextElementListener;

final class SettingNameListener implements EndTextElementListener
{
	SettingNameListener(final GetSettingResponse owner)
	{
		this.owner = owner;
	}

	@Override
	public final void end(final String body)
	{
		owner.name = body;
	}

	private final GetSettingResponse owner;
}
