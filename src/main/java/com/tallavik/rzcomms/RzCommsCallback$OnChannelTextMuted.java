/*
 * Holds three optional strings, groupId_, channelId_ and senderId_, with a has-flag per field
 * recording whether it was set, and converts them to and from an encoded form under field numbers
 * 1 to 3. parseFrom builds an empty instance and fills it via mergeFrom, which dispatches each tag
 * to a setter or to parseUnknownField. writeTo and getSerializedSize both take only the flagged
 * fields in field order, and cachedSize keeps the last size they computed, -1 until then.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnChannelTextMuted extends e
{    
    /**
     * Field 2 gives tag (2 << 3) | 2 = 18 in mergeFrom, and the other two constants map the same
     * way to 10 and 26.
     */
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int SENDERID_FIELD_NUMBER = 3;
    private boolean hasChannelId;
    private boolean hasGroupId;
    private boolean hasSenderId;
    private int cachedSize = -1;
    private String channelId_ = "";
    private String groupId_ = "";
    private String senderId_ = "";
    
    public static RzCommsCallback$OnChannelTextMuted parseFrom(a_2 input)
        throws IOException
    {
        return (new RzCommsCallback$OnChannelTextMuted()).mergeFrom(input);
    }
    
    /**
     * Depends on a mergeFrom(byte[]) not declared in this class, whose result is cast back to this
     * type.
     */
    public static RzCommsCallback$OnChannelTextMuted parseFrom(byte bytes[])
        throws IOException
    {
        return (RzCommsCallback$OnChannelTextMuted)(new RzCommsCallback$OnChannelTextMuted()).mergeFrom(bytes);
    }
    
    public RzCommsCallback$OnChannelTextMuted clear()
    {
        clearGroupId();
        clearChannelId();
        clearSenderId();
        // The -1 forces the next getCachedSize to recompute; the per-field clear methods leave the
        // cache untouched.
        cachedSize = -1;
        return this;
    }
    
    public RzCommsCallback$OnChannelTextMuted clearChannelId()
    {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }
    
    public RzCommsCallback$OnChannelTextMuted clearGroupId()
    {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }
    
    public RzCommsCallback$OnChannelTextMuted clearSenderId()
    {
        hasSenderId = false;
        senderId_ = "";
        return this;
    }
    
    @Override
    public int getCachedSize()
    {
        // Because setters leave cachedSize alone, a value changed after the last computation is
        // not reflected here until getSerializedSize runs again.
        if(cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }
    
    public String getChannelId()
    {
        return channelId_;
    }
    
    public String getGroupId()
    {
        return groupId_;
    }
    
    public String getSenderId()
    {
        return senderId_;
    }
    
    @Override
    public int getSerializedSize()
    {
        int i=0;
        
        // Presence, not content, decides each term: a flagged "" is counted and an unflagged field
        // is skipped.
        if(hasGroupId())
            i = 0 + b_2.b(1, getGroupId());
        if(hasChannelId())
            i += b_2.b(2, getChannelId());
        if(hasSenderId())
            i += b_2.b(3, getSenderId());
        
        cachedSize = i;
        return i;
    }
    
    public boolean hasChannelId()
    {
        return hasChannelId;
    }
    
    public boolean hasGroupId()
    {
        return hasGroupId;
    }
    
    public boolean hasSenderId()
    {
        return hasSenderId;
    }
    
    public final boolean isInitialized()
    {
        boolean flag=false;
        
        // True only when groupId, channelId and senderId have all been set; any missing flag
        // leaves it false.
        if(hasGroupId)
            if(hasChannelId)
                if(hasSenderId)
                    flag=true;
                else
                    flag=false;
        
        return flag;
    }
    
    @Override
    public RzCommsCallback$OnChannelTextMuted mergeFrom(a_2 input)
        throws IOException
    {
        do
        {
            // tag = (field number << 3) | wire type; 0 marks the end of input
            int i = input.a();
            switch(i)
            {
            case 0:
                return this;
                
            // Tag 10 is field 1 with wire type 2; a repeated tag replaces the earlier value, and
            // fields not in the input keep what they held.
            case 10:
                setGroupId(input.d());
                break;

            case 18:
                setChannelId(input.d());
                break;

            case 26:
                setSenderId(input.d());
                break;
                
            default:
                // When parseUnknownField returns false the merge ends early, keeping the fields
                // read so far.
                if(!parseUnknownField(input, i))
                    return this;
                break;
            }
        } while(true);
    }
    
    public RzCommsCallback$OnChannelTextMuted setChannelId(String value)
    {
        hasChannelId = true;
        channelId_ = value;
        return this;
    }
    
    public RzCommsCallback$OnChannelTextMuted setGroupId(String value)
    {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }
    
    public RzCommsCallback$OnChannelTextMuted setSenderId(String value)
    {
        // The flag is set regardless of the value, so "" is still counted as present and written;
        // no null check is made.
        hasSenderId = true;
        senderId_ = value;
        return this;
    }
    
    @Override
    public void writeTo(b_2 output)
        throws IOException
    {
        // Matches getSerializedSize in order and flag tests, so the size it reports fits what this
        // writes.
        if(hasGroupId())
            output.a(1, getGroupId());
        if(hasChannelId())
            output.a(2, getChannelId());
        if(hasSenderId())
            output.a(3, getSenderId());
    }
}
