/*
 * Holds four optional strings, groupId_, channelId_, userId_ and byWho_, each with a has-flag that
 * records whether it was set, and converts them to and from an encoded form keyed by field numbers
 * 1 to 4. Both parseFrom methods start from a fresh instance and fill it through mergeFrom, whose
 * switch hands each known tag to the matching setter. writeTo and getSerializedSize walk the
 * flagged fields in field-number order, and cachedSize keeps the most recent total, -1 standing
 * for not computed.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnChannelMemberKicked extends e
{
    /**
     * byWho is field 4, so mergeFrom reads it under tag 4 * 8 + 2 = 34.
     */
    public static final int BYWHO_FIELD_NUMBER = 4;
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 3;
    private boolean hasByWho;
    private boolean hasChannelId;
    private boolean hasGroupId;
    private boolean hasUserId;
    private int cachedSize = -1;
    private String byWho_ = "";
    private String channelId_ = "";
    private String groupId_ = "";
    private String userId_ = "";
    
    public static RzCommsCallback$OnChannelMemberKicked parseFrom(a_2 input)
        throws IOException
    {
        return (new RzCommsCallback$OnChannelMemberKicked()).mergeFrom(input);
    }
    
    /**
     * The byte-array overload depends on a mergeFrom(byte[]) declared outside this class, whose
     * result is cast back to this type.
     */
    public static RzCommsCallback$OnChannelMemberKicked parseFrom(byte bytes[])
        throws IOException
    {
        return (RzCommsCallback$OnChannelMemberKicked)(new RzCommsCallback$OnChannelMemberKicked()).mergeFrom(bytes);
    }
    
    public RzCommsCallback$OnChannelMemberKicked clear()
    {
        clearGroupId();
        clearChannelId();
        clearUserId();
        clearByWho();
        // Resetting to -1 here is what makes the next getCachedSize recompute; clearByWho and the
        // other single-field clears do not touch the cache.
        cachedSize = -1;
        return this;
    }
    
    public RzCommsCallback$OnChannelMemberKicked clearByWho()
    {
        hasByWho = false;
        byWho_ = "";
        return this;
    }
    
    public RzCommsCallback$OnChannelMemberKicked clearChannelId()
    {
        hasChannelId = false;
        channelId_ = "";
        return this;
    }
    
    public RzCommsCallback$OnChannelMemberKicked clearGroupId()
    {
        hasGroupId = false;
        groupId_ = "";
        return this;
    }
    
    public RzCommsCallback$OnChannelMemberKicked clearUserId()
    {
        hasUserId = false;
        userId_ = "";
        return this;
    }
    
    public String getByWho()
    {
        return byWho_;
    }
    
    @Override
    public int getCachedSize()
    {
        // Nothing but clear() lowers cachedSize, so a setter called after a size computation
        // leaves this returning the older total.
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
    
    @Override
    public int getSerializedSize()
    {
        int i=0;
        
        if(hasGroupId())
            i = 0 + b_2.b(1, getGroupId());
        if(hasChannelId())
            i += b_2.b(2, getChannelId());
        if(hasUserId())
            i += b_2.b(3, getUserId());
        // A flagged field counts even when its value is "", and only flagged fields contribute a
        // term to the sum.
        if(hasByWho())
            i += b_2.b(4, getByWho());
        
        cachedSize = i;
        return i;
    }
    
    public String getUserId()
    {
        return userId_;
    }
    
    public boolean hasByWho()
    {
        return hasByWho;
    }
    
    public boolean hasChannelId()
    {
        return hasChannelId;
    }
    
    public boolean hasGroupId()
    {
        return hasGroupId;
    }
    
    public boolean hasUserId()
    {
        return hasUserId;
    }
    
    public final boolean isInitialized()
    {
        boolean flag=false;
        
        // The nested tests yield true only when all four flags are set; flag stays false if any
        // one of them is missing.
        if(hasGroupId)
            if(hasChannelId)
                if(hasUserId)
                    if(hasByWho)
                        flag=true;
        
        return flag;
    }
    
    @Override
    public RzCommsCallback$OnChannelMemberKicked mergeFrom(a_2 input)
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
                
            // 10 is field 1 with wire type 2; when a tag repeats, the setter replaces the earlier
            // value, and fields absent from the input keep their prior contents.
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
                setByWho(input.d());
                break;
                
            default:
                // Tags other than 10, 18, 26 and 34 go to parseUnknownField; a false result ends
                // the merge early, keeping the fields read so far.
                if(!parseUnknownField(input, i))
                    return this;
                break;
            }
        } while(true);
    }
    
    public RzCommsCallback$OnChannelMemberKicked setByWho(String value)
    {
        // The flag is set whatever the value, so an empty string still counts as present and gets
        // written; no null check is made.
        hasByWho = true;
        byWho_ = value;
        return this;
    }
    
    public RzCommsCallback$OnChannelMemberKicked setChannelId(String value)
    {
        hasChannelId = true;
        channelId_ = value;
        return this;
    }
    
    public RzCommsCallback$OnChannelMemberKicked setGroupId(String value)
    {
        hasGroupId = true;
        groupId_ = value;
        return this;
    }
    
    public RzCommsCallback$OnChannelMemberKicked setUserId(String value)
    {
        hasUserId = true;
        userId_ = value;
        return this;
    }
    
    @Override
    public void writeTo(b_2 output)
        throws IOException
    {
        // Same tests and field order as getSerializedSize; the two have to stay in step for the
        // cached size to describe this output.
        if(hasGroupId())
            output.a(1, getGroupId());
        if(hasChannelId())
            output.a(2, getChannelId());
        if(hasUserId())
            output.a(3, getUserId());
        if(hasByWho())
            output.a(4, getByWho());
    }
}
