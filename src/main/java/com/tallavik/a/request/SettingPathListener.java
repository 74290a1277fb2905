/*
 * Copies the text of Setting/Path into the owning GetSettingResponse's package-private path field
 * at the element's end tag.
 */
package com.tallavik.a.request;

import android.sax.EndTextElementListener;

final class SettingPathListener implements EndTextElementListener
{
	SettingPathListener(final GetSettingResponse owner)
	{
		this.owner = owner;
	}

	@Override
	public final void end(final String body)
	{
		owner.path = body;
	}

	private final GetSettingResponse owner;
}
