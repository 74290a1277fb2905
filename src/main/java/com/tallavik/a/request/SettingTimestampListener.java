/*
 * Parses the text of UpdateTimestamp as a long into the owner's timestamp. Text that is empty or
 * not numeric prints a stack trace and leaves timestamp unchanged, which is 0 by default.
 */
package com.tallavik.a.request;

import android.sax.EndTextElementListener;

final class SettingTimestampListener implements EndTextElementListener
{
	SettingTimestampListener(final GetSettingResponse owner)
	{
		this.owner = owner;
	}

	@Override
	public final void end(final String body)
	{
		try
		{
			owner.timestamp = Long.parseLong(body);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private final GetSettingResponse owner;
}
