/*
 * Holds one channel's record of four String fields and seven int fields, each paired with a
 * presence flag, and converts it to and from a tagged field stream. mergeFrom consumes tags until
 * one is 0 or parseUnknownField declines, routing each tag to the matching setter. writeTo emits
 * only the fields whose flag is set, and getSerializedSize adds up the same fields and stores the
 * total in cachedSize for getCachedSize. A setter marks its field present, a clear method unmarks
 * it and restores the default, and isInitialized is true only when all eleven flags are set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsType$ChannelInfo extends e
{
	/**
	 * Each case value is the field number times eight plus a low code: 10 = 1*8+2 for the channel
	 * id, 34 = 4*8+2 for the creator id, 40 = 5*8+0 for the lobby value and 88 = 11*8+0 for voice
	 * users, matching the FIELD_NUMBER constants below. A field seen twice keeps its last value,
	 * and fields absent from the input keep whatever this object already held, because nothing is
	 * cleared first.
	 */
	@Override
	public final RzCommsType$ChannelInfo mergeFrom(final a_2 input)
	{
		while (true)
		{
			// a tag of 0 marks the end of the input
			final int tag = input.a();
			switch (tag)
			{
			case 0:
				return this;

			case 10:
				setChannelId(input.d());
				break;

			case 18:
				setChannelName(input.d());
				break;

			case 26:
				setPassword(input.d());
				break;

			case 34:
				setCreatorId(input.d());
				break;

			case 40:
				setIsLobby(input.e());
				break;

			case 48:
				setHasPassword(input.e());
				break;

			case 56:
				setTextMuted(input.e());
				break;

			case 64:
				setVoiceMuted(input.e());
				break;

			case 72:
				setOnlineUsers(input.e());
				break;

			case 80:
				setTotalUsers(input.e());
				break;

			case 88:
				setVoiceUsers(input.e());
				break;

			// Any tag outside the listed cases goes to parseUnknownField; when that returns false
			// the loop ends and returns this with the fields read so far, otherwise reading
			// continues with the next tag.
			default:
				if (!parseUnknownField(input, tag))
					return this;
				break;
			}
		}
	}

	/**
	 * The has-flag beside each value, not the value itself, decides whether writeTo and
	 * getSerializedSize include a field, so a field explicitly set to 0 or "" is still written.
	 */
	private boolean hasVoiceUsers;
	private int voiceUsers_;
	private boolean hasTotalUsers;
	private int totalUsers_;
	private boolean hasOnlineUsers;
	private int onlineUsers_;
	private boolean hasVoiceMuted;
	private int voiceMuted_;
	private boolean hasTextMuted;
	private int textMuted_;
	private boolean hasHasPassword;
	private int hasPassword_;
	private boolean hasIsLobby;
	private int isLobby_;
	private boolean hasCreatorId;
	private String creatorId_;
	private boolean hasPassword;
	private String password_;
	private boolean hasChannelName;
	private String channelName_;
	private boolean hasChannelId;
	private String channelId_;

	/**
	 * Every has-flag starts false and cachedSize starts at -1, so a new record writes nothing and
	 * the first getCachedSize call computes the size.
	 */
	public RzCommsType$ChannelInfo()
	{
		this.channelId_ = "";
		this.channelName_ = "";
		this.password_ = "";
		this.creatorId_ = "";
		this.isLobby_ = 0;
		this.hasPassword_ = 0;
		this.textMuted_ = 0;
		this.voiceMuted_ = 0;
		this.onlineUsers_ = 0;
		this.totalUsers_ = 0;
		this.voiceUsers_ = 0;
		this.cachedSize = -1;
	}

	/**
	 * The inherited byte-array mergeFrom runs on a fresh instance and its result is cast back to
	 * this type, so no earlier state carries over.
	 */
	public static RzCommsType$ChannelInfo parseFrom(byte[] data)
	{
		return (RzCommsType$ChannelInfo) new RzCommsType$ChannelInfo().mergeFrom(data);
	}

	public static RzCommsType$ChannelInfo parseFrom(a_2 input) throws IOException
	{
		return new RzCommsType$ChannelInfo().mergeFrom(input);
	}
	
	public final boolean hasChannelId()
	{
		return this.hasChannelId;
	}

	public final String getChannelId()
	{
		return this.channelId_;
	}

	/**
	 * Sets the presence flag together with the value and returns this for chaining; every other
	 * setter in the class follows the same pattern.
	 */
	public final RzCommsType$ChannelInfo setChannelId(final String value)
	{
		this.hasChannelId = true;
		this.channelId_ = value;
		return this;
	}

	/**
	 * Clearing the flag makes writeTo skip field 1, and restoring "" means getChannelId returns
	 * the default until the next set.
	 */
	public final RzCommsType$ChannelInfo clearChannelId()
	{
		this.hasChannelId = false;
		this.channelId_ = "";
		return this;
	}

	public final boolean hasChannelName()
	{
		return this.hasChannelName;
	}

	public final String getChannelName()
	{
		return this.channelName_;
	}

	public final RzCommsType$ChannelInfo setChannelName(final String value)
	{
		this.hasChannelName = true;
		this.channelName_ = value;
		return this;
	}

	public final RzCommsType$ChannelInfo clearChannelName()
	{
		this.hasChannelName = false;
		this.channelName_ = "";
		return this;
	}

	public final boolean hasPassword()
	{
		return this.hasPassword;
	}

	public final String getPassword()
	{
		return this.password_;
	}

	public final RzCommsType$ChannelInfo setPassword(final String value)
	{
		this.hasPassword = true;
		this.password_ = value;
		return this;
	}

	public final RzCommsType$ChannelInfo clearPassword()
	{
		this.hasPassword = false;
		this.password_ = "";
		return this;
	}

	public final boolean hasCreatorId()
	{
		return this.hasCreatorId;
	}

	public final String getCreatorId()
	{
		return this.creatorId_;
	}

	public final RzCommsType$ChannelInfo setCreatorId(final String value)
	{
		this.hasCreatorId = true;
		this.creatorId_ = value;
		return this;
	}

	public final RzCommsType$ChannelInfo clearCreatorId()
	{
		this.hasCreatorId = false;
		this.creatorId_ = "";
		return this;
	}

	public final boolean hasIsLobby()
	{
		return this.hasIsLobby;
	}

	public final int getIsLobby()
	{
		return this.isLobby_;
	}

	/**
	 * isLobby, hasPassword, textMuted and voiceMuted are held as ints, not booleans, and any int
	 * value is accepted and written like the counters.
	 */
	public final RzCommsType$ChannelInfo setIsLobby(final int value)
	{
		this.hasIsLobby = true;
		this.isLobby_ = value;
		return this;
	}

	public final RzCommsType$ChannelInfo clearIsLobby()
	{
		this.hasIsLobby = false;
		this.isLobby_ = 0;
		return this;
	}

	/**
	 * Reports presence of field 6, the int; hasPassword() instead reports presence of the password
	 * string in field 3.
	 */
	public final boolean hasHasPassword()
	{
		return this.hasHasPassword;
	}

	public final int getHasPassword()
	{
		return this.hasPassword_;
	}

	public final RzCommsType$ChannelInfo setHasPassword(final int value)
	{
		this.hasHasPassword = true;
		this.hasPassword_ = value;
		return this;
	}

	public final RzCommsType$ChannelInfo clearHasPassword()
	{
		this.hasHasPassword = false;
		this.hasPassword_ = 0;
		return this;
	}

	public final boolean hasTextMuted()
	{
		return this.hasTextMuted;
	}

	public final int getTextMuted()
	{
		return this.textMuted_;
	}

	public final RzCommsType$ChannelInfo setTextMuted(final int value)
	{
		this.hasTextMuted = true;
		this.textMuted_ = value;
		return this;
	}

	public final RzCommsType$ChannelInfo clearTextMuted()
	{
		this.hasTextMuted = false;
		this.textMuted_ = 0;
		return this;
	}

	public final boolean hasVoiceMuted()
	{
		return this.hasVoiceMuted;
	}

	public final int getVoiceMuted()
	{
		return this.voiceMuted_;
	}

	public final RzCommsType$ChannelInfo setVoiceMuted(final int value)
	{
		this.hasVoiceMuted = true;
		this.voiceMuted_ = value;
		return this;
	}

	public final RzCommsType$ChannelInfo clearVoiceMuted()
	{
		this.hasVoiceMuted = false;
		this.voiceMuted_ = 0;
		return this;
	}

	public final boolean hasOnlineUsers()
	{
		return this.hasOnlineUsers;
	}

	public final int getOnlineUsers()
	{
		return this.onlineUsers_;
	}

	public final RzCommsType$ChannelInfo setOnlineUsers(final int value)
	{
		this.hasOnlineUsers = true;
		this.onlineUsers_ = value;
		return this;
	}

	public final RzCommsType$ChannelInfo clearOnlineUsers()
	{
		this.hasOnlineUsers = false;
		this.onlineUsers_ = 0;
		return this;
	}

	public final boolean hasTotalUsers()
	{
		return this.hasTotalUsers;
	}

	public final int getTotalUsers()
	{
		return this.totalUsers_;
	}

	public final RzCommsType$ChannelInfo setTotalUsers(final int value)
	{
		this.hasTotalUsers = true;
		this.totalUsers_ = value;
		return this;
	}

	public final RzCommsType$ChannelInfo clearTotalUsers()
	{
		this.hasTotalUsers = false;
		this.totalUsers_ = 0;
		return this;
	}

	public final boolean hasVoiceUsers()
	{
		return this.hasVoiceUsers;
	}

	public final int getVoiceUsers()
	{
		return this.voiceUsers_;
	}

	public final RzCommsType$ChannelInfo setVoiceUsers(final int value)
	{
		this.hasVoiceUsers = true;
		this.voiceUsers_ = value;
		return this;
	}

	public final RzCommsType$ChannelInfo clearVoiceUsers()
	{
		this.hasVoiceUsers = false;
		this.voiceUsers_ = 0;
		return this;
	}

	/**
	 * Resets all eleven fields through their clear methods, then sets cachedSize to -1 so the next
	 * getCachedSize recomputes instead of returning the old content's size.
	 */
	public final RzCommsType$ChannelInfo clear()
	{
		clearChannelId();
		clearChannelName();
		clearPassword();
		clearCreatorId();
		clearIsLobby();
		clearHasPassword();
		clearTextMuted();
		clearVoiceMuted();
		clearOnlineUsers();
		clearTotalUsers();
		clearVoiceUsers();
		this.cachedSize = -1;
		return this;
	}

	/**
	 * Requires every one of the eleven flags, so a record missing only voice users is incomplete;
	 * writeTo does not consult this check.
	 */
	public final boolean isInitialized()
	{
		return (this.hasChannelId) && (this.hasChannelName) && (this.hasPassword) && (this.hasCreatorId) && (this.hasIsLobby) && (this.hasHasPassword) && (this.hasTextMuted) && (this.hasVoiceMuted) && (this.hasOnlineUsers) && (this.hasTotalUsers) && (this.hasVoiceUsers);
	}

	/**
	 * Writes present fields in ascending field-number order, strings 1 to 4 through output.a and
	 * ints 5 to 11 through output.b; absent fields produce no output.
	 */
	@Override
	public final void writeTo(final b_2 output) throws IOException
	{
		if (hasChannelId())
			output.a(1, getChannelId());
		if (hasChannelName())
			output.a(2, getChannelName());
		if (hasPassword())
			output.a(3, getPassword());
		if (hasCreatorId())
			output.a(4, getCreatorId());
		if (hasIsLobby())
			output.b(5, getIsLobby());
		if (hasHasPassword())
			output.b(6, getHasPassword());
		if (hasTextMuted())
			output.b(7, getTextMuted());
		if (hasVoiceMuted())
			output.b(8, getVoiceMuted());
		if (hasOnlineUsers())
			output.b(9, getOnlineUsers());
		if (hasTotalUsers())
			output.b(10, getTotalUsers());
		if (hasVoiceUsers())
			output.b(11, getVoiceUsers());
	}

	/**
	 * Sums a term for exactly the fields writeTo emits, b_2.b for strings and b_2.d for ints, and
	 * stores the total in cachedSize; with no fields set the result is 0.
	 */
	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		if (hasChannelId())
			i = 0 + b_2.b(1, getChannelId());
		if (hasChannelName())
			i += b_2.b(2, getChannelName());
		if (hasPassword())
			i += b_2.b(3, getPassword());
		if (hasCreatorId())
			i += b_2.b(4, getCreatorId());
		if (hasIsLobby())
			i += b_2.d(5, getIsLobby());
		if (hasHasPassword())
			i += b_2.d(6, getHasPassword());
		if (hasTextMuted())
			i += b_2.d(7, getTextMuted());
		if (hasVoiceMuted())
			i += b_2.d(8, getVoiceMuted());
		if (hasOnlineUsers())
			i += b_2.d(9, getOnlineUsers());
		if (hasTotalUsers())
			i += b_2.d(10, getTotalUsers());
		if (hasVoiceUsers())
			i += b_2.d(11, getVoiceUsers());
		this.cachedSize = i;
		return i;
	}

	/**
	 * A negative cachedSize means not yet computed; setters never touch it, so after changing a
	 * field call getSerializedSize to refresh the stored number.
	 */
	@Override
	public final int getCachedSize()
	{
		if (this.cachedSize < 0)
			getSerializedSize();
		return this.cachedSize;
	}

	private int cachedSize;
	public static final int CHANNELID_FIELD_NUMBER = 1;
	public static final int CHANNELNAME_FIELD_NUMBER = 2;
	public static final int PASSWORD_FIELD_NUMBER = 3;
	public static final int CREATORID_FIELD_NUMBER = 4;
	public static final int ISLOBBY_FIELD_NUMBER = 5;
	public static final int HASPASSWORD_FIELD_NUMBER = 6;
	public static final int TEXTMUTED_FIELD_NUMBER = 7;
	public static final int VOICEMUTED_FIELD_NUMBER = 8;
	public static final int ONLINEUSERS_FIELD_NUMBER = 9;
	public static final int TOTALUSERS_FIELD_NUMBER = 10;
	public static final int VOICEUSERS_FIELD_NUMBER = 11;
}
