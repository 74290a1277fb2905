/*
 * Carries four optional string fields numbered 1 to 4, each with a presence flag, and reads or
 * writes them through the base type e. mergeFrom maps each incoming tag to a setter.
 * getSerializedSize and writeTo visit the set fields in number order, and getCachedSize reuses the
 * stored size until clear resets it to -1.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsType$BannedMember extends e
{
	/**
	 * Tags for these fields are the number times eight plus 2, giving 10, 18, 26 and 34 in
	 * mergeFrom.
	 */
	public static final int USERID_FIELD_NUMBER = 1;
	public static final int RAZERID_FIELD_NUMBER = 2;
	public static final int NICKNAME_FIELD_NUMBER = 3;
	public static final int AVATAR_FIELD_NUMBER = 4;
	private boolean hasAvatar;
	private boolean hasNickName;
	private boolean hasRazerId;
	private boolean hasUserId;
	private String avatar_;
	private String nickName_;
	private String razerId_;
	private String userId_;
	private int cachedSize;
	
	public static RzCommsType$BannedMember parseFrom(a_2 input) throws IOException
	{
		return (new RzCommsType$BannedMember()).mergeFrom(input);
	}

	public static RzCommsType$BannedMember parseFrom(byte[] data)
	{
		return (RzCommsType$BannedMember) (new RzCommsType$BannedMember()).mergeFrom(data);
	}

	/**
	 * Starts every string at "" rather than null, so a getter returns null only if its setter was
	 * given null, and marks the size as not computed.
	 */
	public RzCommsType$BannedMember()
	{
		this.userId_ = "";
		this.razerId_ = "";
		this.nickName_ = "";
		this.avatar_ = "";
		this.cachedSize = -1;
	}

	/**
	 * Returns each field to absent and "" and forces the size to be recomputed on the next
	 * getCachedSize.
	 */
	public final RzCommsType$BannedMember clear()
	{
		this.clearUserId();
		this.clearRazerId();
		this.clearNickName();
		this.clearAvatar();
		this.cachedSize = -1;
		return this;
	}

	public final RzCommsType$BannedMember clearAvatar()
	{
		this.hasAvatar = false;
		this.avatar_ = "";
		return this;
	}

	public final RzCommsType$BannedMember clearNickName()
	{
		this.hasNickName = false;
		this.nickName_ = "";
		return this;
	}

	public final RzCommsType$BannedMember clearRazerId()
	{
		this.hasRazerId = false;
		this.razerId_ = "";
		return this;
	}

	public final RzCommsType$BannedMember clearUserId()
	{
		this.hasUserId = false;
		this.userId_ = "";
		return this;
	}

	public final String getAvatar()
	{
		return this.avatar_;
	}

	@Override
	public final int getCachedSize()
	{
		if (this.cachedSize < 0)
		{
			this.getSerializedSize();
		}

		return this.cachedSize;
	}

	public final String getNickName()
	{
		return this.nickName_;
	}

	public final String getRazerId()
	{
		return this.razerId_;
	}

	@Override
	public final int getSerializedSize()
	{
		int size = 0;
		if (this.hasUserId())
		{
			// Equivalent to adding to the running total, since size is still 0 at this point.
			size = 0 + b_2.b(1, this.getUserId());
		}

		if (this.hasRazerId())
		{
			size += b_2.b(2, this.getRazerId());
		}

		if (this.hasNickName())
		{
			size += b_2.b(3, this.getNickName());
		}

		if (this.hasAvatar())
		{
			size += b_2.b(4, this.getAvatar());
		}

		this.cachedSize = size;
		return size;
	}

	public final String getUserId()
	{
		return this.userId_;
	}

	public final boolean hasAvatar()
	{
		return this.hasAvatar;
	}

	public final boolean hasNickName()
	{
		return this.hasNickName;
	}

	public final boolean hasRazerId()
	{
		return this.hasRazerId;
	}

	public final boolean hasUserId()
	{
		return this.hasUserId;
	}

	public final boolean isInitialized()
	{
		// True only when all four fields have been set, even if a value that was set is "".
		return this.hasUserId && this.hasRazerId && this.hasNickName && this.hasAvatar;
	}

	@Override
	public final RzCommsType$BannedMember mergeFrom(a_2 input)
	{
		// Loops over tags until tag 0 ends the input or an unknown field is refused; a repeated
		// tag overwrites the earlier value.
		while (true)
		{
			int tag = input.a();
			switch (tag)
			{
				case 0:
					return this;
				case 10:
					this.setUserId(input.d());
					break;
				case 18:
					this.setRazerId(input.d());
					break;
				case 26:
					this.setNickName(input.d());
					break;
				case 34:
					this.setAvatar(input.d());
					break;
				default:
					// parseUnknownField returning true means the field was consumed and the loop
					// continues; false ends parsing with the fields read so far.
					if (this.parseUnknownField(input, tag))
					{
						break;
					}

					return this;
			}
		}
	}

	/**
	 * Stores the reference as given, with no null check, and marks the field present; the other
	 * setters behave the same way.
	 */
	public final RzCommsType$BannedMember setAvatar(String value)
	{
		this.hasAvatar = true;
		this.avatar_ = value;
		return this;
	}

	public final RzCommsType$BannedMember setNickName(String value)
	{
		this.hasNickName = true;
		this.nickName_ = value;
		return this;
	}

	public final RzCommsType$BannedMember setRazerId(String value)
	{
		this.hasRazerId = true;
		this.razerId_ = value;
		return this;
	}

	public final RzCommsType$BannedMember setUserId(String value)
	{
		this.hasUserId = true;
		this.userId_ = value;
		return this;
	}

	@Override
	public final void writeTo(b_2 output) throws IOException
	{
		// Writes set fields in the same order that getSerializedSize counts them, so the cached
		// size matches the output.
		if (this.hasUserId())
		{
			output.a(1, this.getUserId());
		}

		if (this.hasRazerId())
		{
			output.a(2, this.getRazerId());
		}

		if (this.hasNickName())
		{
			output.a(3, this.getNickName());
		}

		if (this.hasAvatar())
		{
			output.a(4, this.getAvatar());
		}
	}
}
