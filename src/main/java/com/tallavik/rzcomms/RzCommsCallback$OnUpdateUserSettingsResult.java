/*
 * Wraps a single integer result plus a flag recording whether it was set, and reads and writes it
 * through the a_2 and b_2 stream types. Parsing walks tags in mergeFrom and routes the matching
 * one to setResult. Serialization and size calculation skip the field entirely when the flag is
 * false.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnUpdateUserSettingsResult extends e
{
	public static final int RESULT_FIELD_NUMBER = 1;
	/**
	 * isInitialized returns this flag, so a message that was parsed without the result tag, or was
	 * cleared, is not initialized even though getResult still returns 0.
	 */
	private boolean hasResult;
	private int cachedSize;
	private int result_;

	public RzCommsCallback$OnUpdateUserSettingsResult()
	{
		result_ = 0;
		cachedSize = -1;
	}

	public final RzCommsCallback$OnUpdateUserSettingsResult clear()
	{
		clearResult();
		cachedSize = -1;
		return this;
	}

	public final RzCommsCallback$OnUpdateUserSettingsResult clearResult()
	{
		hasResult = false;
		result_ = 0;
		return this;
	}

	/**
	 * Falls back to getSerializedSize only while cachedSize is negative; once stored, the value is
	 * returned as is until clear resets it or getSerializedSize runs again.
	 */
	public final int getCachedSize()
	{
		if(cachedSize < 0)
			getSerializedSize();
		return cachedSize;
	}

	public final int getResult()
	{
		return result_;
	}

	public final int getSerializedSize()
	{
		int i = 0;
		if(hasResult())
			i = b_2.c(1, getResult()) + 0;
		cachedSize = i;
		return i;
	}

	public final boolean hasResult()
	{
		return hasResult;
	}

	public final boolean isInitialized()
	{
		return hasResult;
	}

	public final RzCommsCallback$OnUpdateUserSettingsResult mergeFrom(a_2 input)
	{
		label0:
		do
		{
			int i = input.a();
			switch(i)
			{
			default:
				// unknown fields are skipped; stop when they cannot be parsed
				if(parseUnknownField(input, i))
					break;
			case 0:
				break label0;

			case 8: // '\b'
				setResult(input.e());
				break;
			}
		} while(true);
		return this;
	}

	public final RzCommsCallback$OnUpdateUserSettingsResult setResult(int value)
	{
		hasResult = true;
		result_ = value;
		return this;
	}

	public final void writeTo(b_2 output)
		throws IOException
	{
		if(hasResult())
			output.a(1, getResult());
	}

	public static RzCommsCallback$OnUpdateUserSettingsResult parseFrom(a_2 input) throws IOException
	{
		return (new RzCommsCallback$OnUpdateUserSettingsResult()).mergeFrom(input);
	}

	public static RzCommsCallback$OnUpdateUserSettingsResult parseFrom(byte data[])
	{
		return (RzCommsCallback$OnUpdateUserSettingsResult)(new RzCommsCallback$OnUpdateUserSettingsResult()).mergeFrom(data);
	}
}
