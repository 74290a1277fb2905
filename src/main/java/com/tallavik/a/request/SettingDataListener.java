/*
 * Copies the text of Setting/Data into the owning GetSettingResponse's data field when the parser
 * reaches the element's end tag.
 */
package com.tallavik.a.request;

import android.sax.EndTextElementListener;

final class SettingDataListener implements EndTextElementListener
{
	SettingDataListener(final GetSettingResponse owner)
	{
		this.owner = owner;
	}

	@Override
	public final void end(final String body)
	{
		owner.data = body;
	}

	private final GetSettingResponse owner;
}
