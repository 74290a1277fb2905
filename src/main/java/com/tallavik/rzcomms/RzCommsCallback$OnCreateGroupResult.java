/*
 * Holds the outcome of a group creation as three optional values: a group name, an integer result
 * and a group id, each paired with a presence flag that its setter raises and its clear method
 * drops. getSerializedSize and writeTo visit only flagged fields, so an unset field is neither
 * counted nor written. mergeFrom reads tags from an a_2 and hands each known tag to the matching
 * setter; both parseFrom methods run it on a fresh instance. isInitialized is true only when all
 * three flags are set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnCreateGroupResult
        extends e
{
    public static final int GROUPID_FIELD_NUMBER = 3;
    public static final int GROUPNAME_FIELD_NUMBER = 1;
    public static final int RESULT_FIELD_NUMBER = 2;
    private boolean hasGroupName;
    /**
     * An unset or cleared string reads back as "" rather than null, so getGroupName returns null
     * only if a caller passed null to setGroupName.
     */
    private String groupName_ = "";
    private boolean hasResult;
    private int result_ = 0;
    private boolean hasGroupId;
    private String groupId_ = "";
    /**
     * -1 means the size has not been computed yet. getSerializedSize stores each new total here
     * and clear resets it, but the setters leave it alone, so a size cached before a set stays
     * stale until getSerializedSize runs again.
     */
    private int cachedSize = -1;

    public static RzCommsCallback$OnCreateGroupResult parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnCreateGroupResult().mergeFrom(input);
    }

    public static RzCommsCallback$OnCreateGroupResult parseFrom(byte[] data)
    {
        return (RzCommsCallback$OnCreateGroupResult)new RzCommsCallback$OnCreateGroupResult().mergeFrom(data);
    }

    public final RzCommsCallback$OnCreateGroupResult clear()
    {
        clearGroupName();
        clearResult();
        clearGroupId();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnCreateGroupResult clearGroupId()
    {
        this.hasGroupId = false;
        this.groupId_ = "";
        return this;
    }

    public final RzCommsCallback$OnCreateGroupResult clearGroupName()
    {
        this.hasGroupName = false;
        this.groupName_ = "";
        return this;
    }

    public final RzCommsCallback$OnCreateGroupResult clearResult()
    {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }

    @Override
    public final int getCachedSize()
    {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final String getGroupId()
    {
        return this.groupId_;
    }

    public final String getGroupName()
    {
        return this.groupName_;
    }

    public final int getResult()
    {
        return this.result_;
    }

    @Override
    public final int getSerializedSize()
    {
        // Fields are summed in the same order and under the same field numbers that writeTo uses,
        // so the total matches what writeTo emits. Strings are sized with b_2.b and the integer
        // with b_2.c; with no flag set the result is 0.
        int i = 0;
        if (hasGroupName()) {
            i = 0 + b_2.b(1, getGroupName());
        }
        if (hasResult()) {
            i += b_2.c(2, getResult());
        }
        if (hasGroupId()) {
            i += b_2.b(3, getGroupId());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasGroupId()
    {
        return this.hasGroupId;
    }

    public final boolean hasGroupName()
    {
        return this.hasGroupName;
    }

    public final boolean hasResult()
    {
        return this.hasResult;
    }

    public final boolean isInitialized()
    {
        // A field set to "" or 0 still counts as present here, because only the flags are checked,
        // not the values.
        return (this.hasGroupName) && (this.hasResult) && (this.hasGroupId);
    }

    @Override
    public final RzCommsCallback$OnCreateGroupResult mergeFrom(a_2 input)
    {
        for (;;)
        {
            int i = input.a();
            switch (i)
            {
                default:
                    // unknown fields are skipped; if that fails, reading stops like at tag 0
                    if (parseUnknownField(input, i))
                        continue;
                case 0:
                    return this;
                // Each case value is the field number times 8 plus a wire type: 10 = 1·8+2 for the
                // name, 16 = 2·8+0 for the result, 26 = 3·8+2 for the id. If a tag repeats, the
                // later value overwrites the earlier one.
                case 10:
                    setGroupName(input.d());
                    break;
                case 16:
                    setResult(input.e());
                    break;
                case 26:
                    setGroupId(input.d());
                    break;

            }
        }
    }

    public final RzCommsCallback$OnCreateGroupResult setGroupId(String value)
    {
        this.hasGroupId = true;
        this.groupId_ = value;
        return this;
    }

    public final RzCommsCallback$OnCreateGroupResult setGroupName(String value)
    {
        this.hasGroupName = true;
        this.groupName_ = value;
        return this;
    }

    public final RzCommsCallback$OnCreateGroupResult setResult(int value)
    {
        this.hasResult = true;
        this.result_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output)
            throws IOException
    {
        // Fields are written in ascending field-number order, 1, 2, 3, which is also the order
        // getSerializedSize adds them.
        if (hasGroupName()) {
            output.a(1, getGroupName());
        }
        if (hasResult()) {
            output.a(2, getResult());
        }
        if (hasGroupId()) {
            output.a(3, getGroupId());
        }
    }
}
