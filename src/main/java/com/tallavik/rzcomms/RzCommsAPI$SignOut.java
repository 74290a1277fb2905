/*
 * Represents a message with no fields: its size is always 0, writeTo emits nothing and
 * isInitialized always returns true.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

public final class RzCommsAPI$SignOut extends e
{

	private int cachedSize;
	
	public RzCommsAPI$SignOut()
	{
		cachedSize = -1;
	}
	
	public static RzCommsAPI$SignOut parseFrom(a_2 input) throws IOException
	{
		return (new RzCommsAPI$SignOut()).mergeFrom(input);
	}
	
	public static RzCommsAPI$SignOut parseFrom(byte data[])
	{
		return (RzCommsAPI$SignOut)(new RzCommsAPI$SignOut()).mergeFrom(data);
	}
	
	public final RzCommsAPI$SignOut clear()
	{
		cachedSize = -1;
		return this;
	}
	
	@Override
	public final int getCachedSize()
	{
		if (cachedSize < 0)
			getSerializedSize();
		return cachedSize;
	}
	
	@Override
	public final int getSerializedSize()
	{
		cachedSize = 0;
		return 0;
	}
	
	public final boolean isInitialized()
	{
		return true;
	}
	
	@Override
	public final RzCommsAPI$SignOut mergeFrom(a_2 inputStream)
	{
		for(;;)
		{
			// Every nonzero tag goes to parseUnknownField, and the loop ends on a 0 tag or when
			// that call returns false. Nothing from the input is stored in this class.
			int tag = inputStream.a();
			switch(tag)
			{
			default:
				if (!parseUnknownField(inputStream, tag))
					return this;
				continue;
			case 0: // '\0'
				return this;
			}
		}
	}
	
	@Override
	public final void writeTo(b_2 output)
	{
	}
}
