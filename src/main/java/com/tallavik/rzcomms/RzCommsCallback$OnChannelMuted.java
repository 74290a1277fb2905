/*
 * Holds three optional strings, groupId_, channelId_ and senderId_, each tracked by a has-flag,
 * and encodes or decodes them under field numbers 1, 2 and 3. A fresh instance from parseFrom is
 * filled by mergeFrom, whose switch maps each known tag to its setter and hands the rest to
 * parseUnknownField. writeTo and getSerializedSize cover only flagged fields, in ascending field
 * order, and cachedSize remembers the last total, -1 meaning none yet.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnChannelMuted extends e
{    
    /**
     * channelId is field 2, read by mergeFrom as tag 2 * 8 + 2 = 18.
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
    
    public static RzCommsCallback$OnChannelMuted parseFrom(a_2 input)
        throws IOException
    {
        return (new RzCommsCallback$OnChannelMuted()).mergeFrom(input);
    }
    
    /**
     * This overload uses a mergeFrom(byte[]) declared outside this class, so the result needs the
     * cast back to this type.
     */
    public static RzCommsCallback$OnChannelMuted parseFrom(byte bytes[])
        throws IOException
    {
        return (RzCommsCallback$OnChannelMuted)(new RzCommsCallback$OnChannelMuted()).mergeFrom(bytes);
    }
    
    public RzCommsCallback$OnChannelMuted clear()
    {
        clearGroupId();
        clearChannelId();
        clearSenderId();
        // Resets the cached size as well, which the single-field clear methods do not do.
        cachedSize = -1;
        return this;
    }
    
    public RzCommsCallback$OnChannelMuted clearChannelId()
    {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }
    
    public RzCommsCallback$OnChannelMuted clearGroupId()
    {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }
    
    public RzCommsCallback$OnChannelMuted clearSenderId()
    {
        hasSenderId = false;
        senderId_ = "";
        return this;
    }
    
    @Override
    public int getCachedSize()
    {
        // cachedSize is lowered only by clear(), so after a setter this still returns the total
        // stored by the previous getSerializedSize call.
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
        
        // Each flagged field adds its own term, even when its value is "", and fields with a false
        // flag add nothing.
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
        
        // Yields true only if all three flags are set; a message missing any of tags 10, 18 or 26
        // in its input reports false.
        if(hasGroupId)
            if(hasChannelId)
                if(hasSenderId)
                    flag=true;
                else
                    flag=false;
        
        return flag;
    }
    
    @Override
    public RzCommsCallback$OnChannelMuted mergeFrom(a_2 input)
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
                
            // 10 is field 1 with wire type 2; when the same tag appears twice the later value
            // wins, and fields absent from the input keep their current values.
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
                // A false return from parseUnknownField stops the loop, leaving whatever fields
                // were read before that point.
                if(!parseUnknownField(input, i))
                    return this;
                break;
            }
        } while(true);
    }
    
    public RzCommsCallback$OnChannelMuted setChannelId(String value)
    {
        hasChannelId = true;
        channelId_ = value;
        return this;
    }
    
    public RzCommsCallback$OnChannelMuted setGroupId(String value)
    {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }
    
    public RzCommsCallback$OnChannelMuted setSenderId(String value)
    {
        // The flag is set for any value, so an empty sender id still counts as present and is
        // written.
        hasSenderId = true;
        senderId_ = value;
        return this;
    }
    
    @Override
    public void writeTo(b_2 output)
        throws IOException
    {
        // Same order and flag tests as getSerializedSize, which keeps the computed size consistent
        // with the bytes this writes.
        if(hasGroupId())
            output.a(1, getGroupId());
        if(hasChannelId())
            output.a(2, getChannelId());
        if(hasSenderId())
            output.a(3, getSenderId());
    }
}
