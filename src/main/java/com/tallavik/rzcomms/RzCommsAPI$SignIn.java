/*
 * Holds a four-field message (user id, uuid, token and a full-sign-in flag) that mergeFrom and
 * parseFrom fill from tagged input, getSerializedSize sizes and writeTo emits. Each field pairs a
 * value with a has flag. Setters raise the flag, and clear methods drop it and reset the value.
 * Only flagged fields are counted and written, always in field-number order 1 to 4. cachedSize
 * keeps the last computed size, with -1 meaning it has not been computed yet.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$SignIn extends e
{

	public static final int FULLSIGNIN_FIELD_NUMBER = 4;
	public static final int TOKEN_FIELD_NUMBER = 3;
	public static final int USERID_FIELD_NUMBER = 1;
	public static final int UUID_FIELD_NUMBER = 2;
	private boolean hasFullSignIn;
	private boolean hasToken;
	private boolean hasUserId;
	private boolean hasUuid;
	private int cachedSize;
	private boolean fullSignIn_;
	private String token_;
	private String userId_;
	private String uuid_;
	
	public RzCommsAPI$SignIn()
	{
		// -1 marks the size as not yet computed, so the first getCachedSize call runs
		// getSerializedSize.
		cachedSize = -1;
		userId_ = "";
		uuid_ = "";
		token_ = "";
		fullSignIn_ = false;
	}
	
	public static RzCommsAPI$SignIn parseFrom(a_2 input) throws IOException
	{
		return (new RzCommsAPI$SignIn()).mergeFrom(input);
	}
	
	public static RzCommsAPI$SignIn parseFrom(byte data[])
	{
		return (RzCommsAPI$SignIn)(new RzCommsAPI$SignIn()).mergeFrom(data);
	}
	
	public final RzCommsAPI$SignIn clear()
	{
		clearUserId();
		clearUuid();
		clearToken();
		clearFullSignIn();
		cachedSize = -1;
		return this;
	}
	
	public final RzCommsAPI$SignIn clearFullSignIn()
	{
		hasFullSignIn = false;
		fullSignIn_ = false;
		return this;
	}
	
	public final RzCommsAPI$SignIn clearToken()
	{
		hasToken = false;
		token_ = "";
		return this;
	}
	
	public final RzCommsAPI$SignIn clearUserId()
	{
		hasUserId = false;
		userId_ = "";
		return this;
	}
	
	public final RzCommsAPI$SignIn clearUuid()
	{
		hasUuid = false;
		uuid_ = "";
		return this;
	}
	
	@Override
	public final int getCachedSize()
	{
		// The size is recomputed only while cachedSize is negative, and setters leave it
		// untouched. After changing a field, call getSerializedSize (or clear) before relying on
		// this value.
		if (cachedSize < 0)
			getSerializedSize();
		return cachedSize;
	}
	
	public final boolean getFullSignIn()
	{
		return fullSignIn_;
	}
	
	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		if (hasUserId())
			i += b_2.b(1, getUserId());
		if (hasUuid())
			i += b_2.b(2, getUuid());
		if (hasToken())
			i += b_2.b(3, getToken());
		// The boolean adds a fixed 1 for its value whatever that value is, so true and false give
		// the same size.
		if (hasFullSignIn())
			i += 1 + b_2.b(4);
		cachedSize = i;
		return i;
	}
	
	public final String getToken()
	{
		return token_;
	}
	
	public final String getUserId()
	{
		return userId_;
	}
	
	public final String getUuid()
	{
		return uuid_;
	}
	
	public final boolean hasFullSignIn()
	{
		return hasFullSignIn;
	}
	
	public final boolean hasToken()
	{
		return hasToken;
	}
	
	public final boolean hasUserId()
	{
		return hasUserId;
	}
	
	public final boolean hasUuid()
	{
		return hasUuid;
	}
	
	public final boolean isInitialized()
	{
		// This checks presence, not content: after setUserId(""), setUuid(""), setToken("") and
		// setFullSignIn(false), it returns true.
		return hasUserId && hasUuid && hasToken && hasFullSignIn;
	}
	

	@Override
	public final RzCommsAPI$SignIn mergeFrom(a_2 inputStream)
	{
		for(;;)
		{
			// Tags follow the protobuf rule of field number times 8 plus wire type. 10, 18 and 26
			// are fields 1 to 3 with wire type 2 (1*8+2=10), and 32 is field 4 with wire type 0. A
			// 0 tag returns the message.
			int tag = inputStream.a();
			switch(tag)
			{
			default:
				// Any tag not matched here goes to parseUnknownField. When it returns false,
				// parsing stops and the fields read so far are kept.
				if (!parseUnknownField(inputStream, tag))
					return this;
				continue;
			case 0: // '\0'
				return this;

			case 10: // '\n'
				// A repeated tag overwrites the earlier value. Fields absent from the input keep
				// whatever this instance already held.
				setUserId(inputStream.d());
				break;

			case 18: // '\022'
				setUuid(inputStream.d());
				break;

			case 26: // '\032'
				setToken(inputStream.d());
				break;

			case 32:
				setFullSignIn(inputStream.c());
				break;
			}
		}
	}
	
	public final RzCommsAPI$SignIn setFullSignIn(boolean fullSignIn)
	{
		hasFullSignIn = true;
		fullSignIn_ = fullSignIn;
		return this;
	}
	
	public final RzCommsAPI$SignIn setToken(String token)
	{
		hasToken = true;
		token_ = token;
		return this;
	}
	
	public final RzCommsAPI$SignIn setUserId(String userId)
	{
		hasUserId = true;
		userId_ = userId;
		return this;
	}
	
	public final RzCommsAPI$SignIn setUuid(String uuid)
	{
		hasUuid = true;
		uuid_ = uuid;
		return this;
	}
	
	@Override
	public final void writeTo(b_2 output)
		throws IOException
	{
		// This writes exactly the flagged fields that getSerializedSize counts, so the two must
		// change together when a field is added.
		if (hasUserId())
			output.a(1, getUserId());
		if (hasUuid())
			output.a(2, getUuid());
		if (hasToken())
			output.a(3, getToken());
		if (hasFullSignIn())
			output.a(4, getFullSignIn());
	}
}
