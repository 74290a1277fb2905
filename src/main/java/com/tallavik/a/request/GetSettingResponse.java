/*
 * Parses a setting reply: configureElements registers one listener on each Setting child, and each
 * listener writes its element's text into a field of this object when parsing reaches that end
 * tag.
 */
package com.tallavik.a.request;

import android.sax.Element;
import android.sax.RootElement;

public final class GetSettingResponse extends CopResponseParser
{
	public String data;
	/**
	 * Stays 0 when UpdateTimestamp is absent or its text is not a valid long.
	 */
	public long timestamp;

	@Override
	protected final void configureElements(final RootElement root)
	{
		final Element setting = root.getChild("Setting");

		setting.getChild("Name").setEndTextElementListener(new SettingNameListener(this));
		setting.getChild("Path").setEndTextElementListener(new SettingPathListener(this));
		setting.getChild("Data").setEndTextElementListener(new SettingDataListener(this));
		setting.getChild("UpdateTimestamp").setEndTextElementListener(new SettingTimestampListener(this));
	}

	/**
	 * Package-private, and set only by the name and path listeners.
	 */
	String name;
	String path;
}
