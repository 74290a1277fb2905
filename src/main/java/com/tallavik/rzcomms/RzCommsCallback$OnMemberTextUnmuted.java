/*
 * Holds four string IDs (group, channel, user and sender) and reads them from a tag stream in
 * mergeFrom or writes them in writeTo. Each field pairs a value with a presence flag. Its setter
 * raises the flag and its clear method lowers it. getSerializedSize, writeTo and isInitialized all
 * consult these flags, and getCachedSize reuses the size last stored in cachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnMemberTextUnmuted extends e {
	public static final int CHANNELID_FIELD_NUMBER = 2;
	/**
	 * A field counts as present once its setter runs, even with an empty string, and only its
	 * clear method resets it. Fields whose flag is false are left out of the size and the output.
	 */
	private boolean hasChannelId;
	private boolean hasGroupId;
	private boolean hasSenderId;
	private boolean hasUserId;
	public static final int SENDERID_FIELD_NUMBER = 4;
	private String groupId_ = "";
	private String channelId_ = "";
	public static final int USERID_FIELD_NUMBER = 3;
	private String userId_ = "";
	private String senderId_ = "";
	/**
	 * -1 marks the size as not yet computed. getCachedSize calls getSerializedSize while this is
	 * negative, and clear sets it back to -1.
	 */
	private int cachedSize = -1;
	public static final int GROUPID_FIELD_NUMBER = 1;

	/**
	 * Fills a fresh instance through the inherited byte-array mergeFrom overload, whose result is
	 * cast back to this class.
	 */
	public static RzCommsCallback$OnMemberTextUnmuted parseFrom(byte[] data) {
		return (RzCommsCallback$OnMemberTextUnmuted)new RzCommsCallback$OnMemberTextUnmuted().mergeFrom(data);
	}

	public static RzCommsCallback$OnMemberTextUnmuted parseFrom(a_2 input) throws IOException{
		return new RzCommsCallback$OnMemberTextUnmuted().mergeFrom(input);
	}
	public final RzCommsCallback$OnMemberTextUnmuted clear(){
		clearGroupId();
		clearChannelId();
		clearUserId();
		clearSenderId();
		this.cachedSize = -1;
		return this;
	}
	public final RzCommsCallback$OnMemberTextUnmuted clearChannelId()
	{
		this.hasChannelId = false;
		this.channelId_ = "";
		return this;
	}
	public final RzCommsCallback$OnMemberTextUnmuted clearGroupId()
	{
		this.hasGroupId = false;
		this.groupId_ = "";
		return this;
	}
	public final RzCommsCallback$OnMemberTextUnmuted clearSenderId(){
		this.hasSenderId = false;
		this.senderId_ = "";
		return this;
	}
	public final RzCommsCallback$OnMemberTextUnmuted clearUserId(){
		this.hasUserId = false;
		this.userId_ = "";
		return this;
	}
	@Override
	public final int getCachedSize(){
		if (this.cachedSize < 0)
			getSerializedSize();
		return this.cachedSize;
	}
	public final String getChannelId(){
		return this.channelId_;
	}
	public final String getGroupId(){
		return this.groupId_;
	}
	public final String getSenderId(){
		return this.senderId_;
	}
	@Override
	public final int getSerializedSize()
	{
		int i = 0;
		// Only flagged fields add to the total, each under its field number 1 to 4. The sum is
		// stored in cachedSize before it is returned, which is what getCachedSize later reads.
		if (hasGroupId())
			i = 0 + b_2.b(1, getGroupId());
		if (hasChannelId())
			i += b_2.b(2, getChannelId());
		if (hasUserId())
			i += b_2.b(3, getUserId());
		if (hasSenderId())
			i += b_2.b(4, getSenderId());
		this.cachedSize = i;
		return i;
	}
	public final String getUserId(){
		return this.userId_;
	}
	public final boolean hasChannelId(){
		return this.hasChannelId;
	}
	public final boolean hasGroupId(){
		return this.hasGroupId;
	}
	public final boolean hasSenderId(){
		return this.hasSenderId;
	}
	public final boolean hasUserId(){
		return this.hasUserId;
	}
	public final boolean isInitialized()
	{
		// True only when all four flags are set, so a message lacking any one ID fails.
		if ((!this.hasGroupId) || (!this.hasChannelId) || (!this.hasUserId) || (!this.hasSenderId))
			return false;
		return true;
	}
	@Override
	public final RzCommsCallback$OnMemberTextUnmuted mergeFrom(a_2 input)
	{
		while (true)
		{
			int x = input.a();
			// Each label is the field number times 8 plus wire type 2; for example, 34 = 4*8+2
			// selects the sender ID. A repeated tag overwrites the earlier value through the
			// setter.
			switch (x)
			{
				// If parseUnknownField returns false, control falls through into case 0, and the
				// merge stops with the fields read so far.
				default:
					// keep reading when the unknown field was skipped
					if (parseUnknownField(input, x))
						break;
				case 0:
					return this;
				case 10:
					setGroupId(input.d());
					break;
				case 18:
					setChannelId(input.d());
					break;
				case 26:
					setUserId(input.d());
					break;
				case 34:
					setSenderId(input.d());
			}
		}
	}
	public final RzCommsCallback$OnMemberTextUnmuted setChannelId(String value)
	{
		this.hasChannelId = true;
		this.channelId_ = value;
		return this;
	}
	public final RzCommsCallback$OnMemberTextUnmuted setGroupId(String value)
	{
		this.hasGroupId = true;
		this.groupId_ = value;
		return this;
	}
	public final RzCommsCallback$OnMemberTextUnmuted setSenderId(String value)
	{
		this.hasSenderId = true;
		this.senderId_ = value;
		return this;
	}
	public final RzCommsCallback$OnMemberTextUnmuted setUserId(String value)
	{
		this.hasUserId = true;
		this.userId_ = value;
		return this;
	}
	@Override
	public final void writeTo(b_2 output)
			throws IOException
	{
		// Uses the same presence checks and ascending field order as getSerializedSize, so both
		// walk the same fields.
		if (hasGroupId())
			output.a(1, getGroupId());
		if (hasChannelId())
			output.a(2, getChannelId());
		if (hasUserId())
			output.a(3, getUserId());
		if (hasSenderId())
			output.a(4, getSenderId());
	}
}
