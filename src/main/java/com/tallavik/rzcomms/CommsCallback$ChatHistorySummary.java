/*
 * Holds one chat-history summary as optional fields, each paired with a presence flag, plus a list
 * of participants and an optional nested last message. Setters mark a field present, and clear
 * methods reset both the value and the flag. getSerializedSize and writeTo handle only fields
 * whose flag is set, along with every participant. mergeFrom reads tagged fields in a loop and
 * sends each one through the same setters, so parsing leaves the same state as building the object
 * by hand. cachedSize is shared between getSerializedSize and getCachedSize, and only clear resets
 * it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CommsCallback$ChatHistorySummary extends e
{
	/**
	 * Each tag in mergeFrom is the field number shifted left three bits plus a wire-type code, so
	 * TYPE (1) arrives as tag 8 and USERID (2) as tag 18.
	 */
	public static final int CHANNELID_FIELD_NUMBER = 4;
	public static final int CHANNELNAME_FIELD_NUMBER = 9;
	public static final int GROUPID_FIELD_NUMBER = 3;
	public static final int GROUPNAME_FIELD_NUMBER = 8;
	public static final int LASTMESSAGE_FIELD_NUMBER = 7;
	public static final int MARKASHIDE_FIELD_NUMBER = 10;
	public static final int PARTICIPANTS_FIELD_NUMBER = 5;
	public static final int TYPE_FIELD_NUMBER = 1;
	public static final int UNREADMSGS_FIELD_NUMBER = 6;
	public static final int USERID_FIELD_NUMBER = 2;
	/**
	 * A flag is set only by a setter or by mergeFrom, never by a getter, and a set flag sends its
	 * value even when that value equals the default.
	 */
	private boolean hasChannelId;
	private boolean hasChannelName;
	private boolean hasGroupId;
	private boolean hasGroupName;
	private boolean hasLastMessage;
	private boolean hasMarkAsHide;
	private boolean hasType;
	private boolean hasUnreadMsgs;
	private boolean hasUserId;
	private int type_ = 0;
	private String userId_ = "";
	private String groupId_ = "";
	private String channelId_ = "";
	/**
	 * Starts as the shared immutable empty list; addParticipants swaps in an ArrayList on the
	 * first add, and clearParticipants puts the empty list back.
	 */
	private List participants_ = Collections.emptyList();
	private int unreadMsgs_ = 0;
	private CommsCallback$ChatMessage lastMessage_ = null;
	private String groupName_ = "";
	private String channelName_ = "";
	private boolean markAsHide_ = false;
	/**
	 * A value of -1 means no size has been computed yet; getSerializedSize stores its total here
	 * and clear sets it back to -1.
	 */
	private int cachedSize = -1;
	
	/**
	 * Null is rejected before anything changes, so a failed call leaves the list as it was.
	 */
	public final CommsCallback$ChatHistorySummary addParticipants(CommsCallback$ChatHistoryParticipant participant)
	{
		if (participant == null)
			throw new NullPointerException(); 

		// The shared empty list cannot be added to, so it is replaced before the first element
		// goes in.
		if (participants_.isEmpty())
			participants_ = new ArrayList();

		participants_.add(participant);
		return this;
	}
	
	/**
	 * Resets every field and flag, then drops the cached size so the next getCachedSize recomputes
	 * it; returns this so calls can chain.
	 */
	public final CommsCallback$ChatHistorySummary clear()
	{
		clearType();
		clearUserId();
		clearGroupId();
		clearChannelId();
		clearParticipants();
		clearUnreadMsgs();
		clearLastMessage();
		clearGroupName();
		clearChannelName();
		clearMarkAsHide();
		cachedSize = -1;
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary clearChannelId()
	{
		hasChannelId = false;
		channelId_ = "";
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary clearChannelName()
	{
		hasChannelName = false;
		channelName_ = "";
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary clearGroupId()
	{
		hasGroupId = false;
		groupId_ = "";
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary clearGroupName()
	{
		hasGroupName = false;
		groupName_ = "";
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary clearLastMessage()
	{
		hasLastMessage = false;
		lastMessage_ = null;
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary clearMarkAsHide()
	{
		hasMarkAsHide = false;
		markAsHide_ = false;
		return this;
	}
	
	/**
	 * Participants have no presence flag, so an empty list is what counts as absent.
	 */
	public final CommsCallback$ChatHistorySummary clearParticipants()
	{
		participants_ = Collections.emptyList();
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary clearType()
	{
		hasType = false;
		type_ = 0;
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary clearUnreadMsgs()
	{
		hasUnreadMsgs = false;
		unreadMsgs_ = 0;
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary clearUserId()
	{
		hasUserId = false;
		userId_ = "";
		return this;
	}
	
	/**
	 * Computes the size only while the stored value is negative; once a size has been stored, it
	 * is returned as is.
	 */
	public final int getCachedSize()
	{
		if (cachedSize < 0)
			getSerializedSize(); 

		return cachedSize;
	}
	
	public final String getChannelId()
	{
		return channelId_;
	}
	
	public final String getChannelName()
	{
		return channelName_;
	}
	
	public final String getGroupId()
	{
		return groupId_;
	}
	
	public final String getGroupName()
	{
		return groupName_;
	}
	
	public final CommsCallback$ChatMessage getLastMessage()
	{
		return lastMessage_;
	}
	
	public final boolean getMarkAsHide()
	{
		return markAsHide_;
	}
	
	/**
	 * The index must lie from 0 to getParticipantsCount() - 1, otherwise the list throws.
	 */
	public final CommsCallback$ChatHistoryParticipant getParticipants(int index)
	{
		return (CommsCallback$ChatHistoryParticipant) participants_.get(index);
	}
	
	public final int getParticipantsCount()
	{
		return participants_.size();
	}
	
	/**
	 * Returns the field itself, not a copy.
	 */
	public final List getParticipantsList()
	{
		return participants_;
	}
	
	/**
	 * Adds up the encoded length of each present field in field-number order and stores the total
	 * in cachedSize; unset fields add nothing, so a fresh instance sizes to 0.
	 */
	public final int getSerializedSize()
	{
		boolean i = hasType();
		int j = 0;

		if (i)
			j = b_2.c(1, getType()) + 0;

		if (hasUserId())
			j += b_2.b(2, getUserId());

		if (hasGroupId())
			j += b_2.b(3, getGroupId());

		if (hasChannelId())
			j += b_2.b(4, getChannelId());

		// Each participant is counted as its own field-5 entry, so three participants add three
		// terms.
		for (Iterator participant = getParticipantsList().iterator(); participant.hasNext(); j += b_2.b(5, (e) participant.next())) 
			;


		if (hasUnreadMsgs())
			j += b_2.c(6, getUnreadMsgs());

		if (hasLastMessage())
			j += b_2.b(7, getLastMessage());

		if (hasGroupName())
			j += b_2.b(8, getGroupName());

		if (hasChannelName())
			j += b_2.b(9, getChannelName());

		// The boolean's value does not change the size: true and false both add 1 + b_2.b(10).
		if (hasMarkAsHide())
		{
			getMarkAsHide();
			j += 1 + b_2.b(10);
		}

		cachedSize = j;
		return j;
	}
	
	public final int getType()
	{
		return type_;
	}
	
	public final int getUnreadMsgs()
	{
		return unreadMsgs_;
	}
	
	public final String getUserId()
	{
		return userId_;
	}
	
	public final boolean hasChannelId()
	{
		return hasChannelId;
	}
	
	public final boolean hasChannelName()
	{
		return hasChannelName;
	}
	
	public final boolean hasGroupId()
	{
		return hasGroupId;
	}
	
	public final boolean hasGroupName()
	{
		return hasGroupName;
	}
	
	public final boolean hasLastMessage()
	{
		return hasLastMessage;
	}
	
	public final boolean hasMarkAsHide()
	{
		return hasMarkAsHide;
	}
	
	public final boolean hasType()
	{
		return hasType;
	}
	
	public final boolean hasUnreadMsgs()
	{
		return hasUnreadMsgs;
	}
	
	public final boolean hasUserId()
	{
		return hasUserId;
	}
	
	/**
	 * Requires type and unreadMsgs to be set, every participant to report initialized, and the
	 * last message, when present, to report initialized; all other fields are optional.
	 */
	public final boolean isInitialized()
	{
		boolean flag = false;

		// A missing type skips to the final return with flag still false.
		if (!hasType)
			;
		else if (!hasUnreadMsgs)
			return flag;
		else
		{
		
			// The loop continues while each participant is initialized; the first one that is not
			// ends the loop, and the method returns false.
			Iterator i = getParticipantsList().iterator(); 
			do
			{
				if (!i.hasNext())
				{
					// Once all participants have passed, an absent last message counts as valid
					// and a present one decides the result.
					boolean flag1 = hasLastMessage();
					flag = false;
					if (!flag1)
						flag = true;
					else if (getLastMessage().isInitialized())
						return true;
					return flag;
				}
			} 
			while (((CommsCallback$ChatHistoryParticipant) i.next()).isInitialized());
		}

		return flag;
	}
	
	/**
	 * Reads tags until tag 0 or an unknown field that parseUnknownField rejects. Singular fields
	 * overwrite earlier values, and each field-5 entry appends, so merging into a filled instance
	 * keeps its existing participants.
	 */
	public final CommsCallback$ChatHistorySummary mergeFrom(a_2 inputStream)
	{
		do
		{
			do
			{
				int i = inputStream.a();
				switch (i)
				{
					// When parseUnknownField returns false, control falls through into case 0 and
					// parsing stops.
					default:
						if (parseUnknownField(inputStream, i))
							break;
					case 0:
						return this;
	
					case 8:
						setType(inputStream.e());
					break;
					
					case 18:
						setUserId(inputStream.d());
					break;
					
					case 26:
						setGroupId(inputStream.d());
					break;
					
					case 34:
						setChannelId(inputStream.d());
					break;
					case 42:
					{
						// A new participant is filled from the nested data and then appended.
						CommsCallback$ChatHistoryParticipant participant = new CommsCallback$ChatHistoryParticipant();
						inputStream.a(participant);
						addParticipants(participant);
					}
					break;
					
					case 48:
						setUnreadMsgs(inputStream.e());
					break;
					
					case 58:
					{
						// A nested last message replaces any earlier one as a whole rather than
						// being merged into it.
						CommsCallback$ChatMessage chatmessage = new CommsCallback$ChatMessage();
						inputStream.a(chatmessage);
						setLastMessage(chatmessage);
					}
					break;
					
					case 66:
						setGroupName(inputStream.d());
					break;
					case 74:
						setChannelName(inputStream.d());
					break;
					// Tag 80 is field 10, MARKASHIDE, with wire-type code 0.
					case 80:
						setMarkAsHide(inputStream.c());
					break;
				}
			}
			while (true);
		}
		while (true);
	}
	
	public final CommsCallback$ChatHistorySummary setChannelId(String channelId)
	{
		hasChannelId = true;
		channelId_ = channelId;
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary setChannelName(String channelName)
	{
		hasChannelName = true;
		channelName_ = channelName;
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary setGroupId(String groupId)
	{
		hasGroupId = true;
		groupId_ = groupId;
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary setGroupName(String groupName)
	{
		hasGroupName = true;
		groupName_ = groupName;
		return this;
	}
	
	/**
	 * A null argument throws before the flag is touched, so an earlier message stays in place.
	 */
	public final CommsCallback$ChatHistorySummary setLastMessage(CommsCallback$ChatMessage chatmessage)
	{
		if (chatmessage == null)
			throw new NullPointerException();
		
		hasLastMessage = true;
		lastMessage_ = chatmessage;
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary setMarkAsHide(boolean flag)
	{
		hasMarkAsHide = true;
		markAsHide_ = flag;
		return this;
	}
	
	/**
	 * Only replaces an existing entry; it never grows the list.
	 */
	public final CommsCallback$ChatHistorySummary setParticipants(int index, CommsCallback$ChatHistoryParticipant participant)
	{
		if (participant == null)
			throw new NullPointerException();
		
		participants_.set(index, participant);
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary setType(int value)
	{
		hasType = true;
		type_ = value;
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary setUnreadMsgs(int value)
	{
		hasUnreadMsgs = true;
		unreadMsgs_ = value;
		return this;
	}
	
	public final CommsCallback$ChatHistorySummary setUserId(String userId)
	{
		hasUserId = true;
		userId_ = userId;
		return this;
	}
	
	/**
	 * Writes present fields in the same order and under the same field numbers that
	 * getSerializedSize counts, so the two methods must change together.
	 */
	public final void writeTo(b_2 codedoutputstream) throws IOException
	{
		if (hasType())
			codedoutputstream.a(1, getType());

		if (hasUserId())
			codedoutputstream.a(2, getUserId());

		if (hasGroupId())
			codedoutputstream.a(3, getGroupId());

		if (hasChannelId())
			codedoutputstream.a(4, getChannelId());

		for (Iterator iterator = getParticipantsList().iterator(); iterator.hasNext(); codedoutputstream.a(5, (e) iterator.next())) 
			;

		if (hasUnreadMsgs())
			codedoutputstream.a(6, getUnreadMsgs());

		if (hasLastMessage())
			codedoutputstream.a(7, getLastMessage());

		if (hasGroupName())
			codedoutputstream.a(8, getGroupName());

		if (hasChannelName())
			codedoutputstream.a(9, getChannelName());

		if (hasMarkAsHide())
			codedoutputstream.a(10, getMarkAsHide());
	}
	
	/**
	 * Parses into a fresh instance, so the result holds only what the input contains.
	 */
	public static CommsCallback$ChatHistorySummary parseFrom(a_2 inputStream) throws IOException
	{
		return (new CommsCallback$ChatHistorySummary()).mergeFrom(inputStream);
	}

	/**
	 * Byte-array form of the above; it uses the inherited byte-array mergeFrom and casts its
	 * result back to this type.
	 */
	public static CommsCallback$ChatHistorySummary parseFrom(byte abyte0[])
	{
		return (CommsCallback$ChatHistorySummary) (new CommsCallback$ChatHistorySummary()).mergeFrom(abyte0);
	}

}
