/*
 * Reports the result of deleting a group: a group id string and an integer result, each with a
 * presence flag. Setters raise the flag, clear methods drop it and restore "" or 0, and
 * getSerializedSize and writeTo only handle flagged fields, in field order 1 then 2. mergeFrom
 * maps tags read from an a_2 onto the setters until tag 0, and isInitialized requires both fields.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnDeleteGroupResult
        extends e
{
    public static final int GROUPID_FIELD_NUMBER = 1;
    public static final int RESULT_FIELD_NUMBER = 2;
    private boolean hasGroupId;
    private String groupId_ = "";
    private boolean hasResult;
    /**
     * getResult returns 0 both when the result is unset and when it was set to 0; only hasResult
     * tells the two apart.
     */
    private int result_ = 0;
    private int cachedSize = -1;

    public static RzCommsCallback$OnDeleteGroupResult parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnDeleteGroupResult().mergeFrom(input);
    }

    public static RzCommsCallback$OnDeleteGroupResult parseFrom(byte[] data)
    {
        return (RzCommsCallback$OnDeleteGroupResult)new RzCommsCallback$OnDeleteGroupResult().mergeFrom(data);
    }

    public final RzCommsCallback$OnDeleteGroupResult clear()
    {
        clearGroupId();
        clearResult();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnDeleteGroupResult clearGroupId()
    {
        this.hasGroupId = false;
        this.groupId_ = "";
        return this;
    }

    public final RzCommsCallback$OnDeleteGroupResult clearResult()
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

    public final int getResult()
    {
        return this.result_;
    }

    @Override
    public final int getSerializedSize()
    {
        // The string field is sized with b_2.b and the integer with b_2.c; the total is cached
        // before it is returned.
        int i = 0;
        if (hasGroupId()) {
            i = 0 + b_2.b(1, getGroupId());
        }
        if (hasResult()) {
            i += b_2.c(2, getResult());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasGroupId()
    {
        return this.hasGroupId;
    }

    public final boolean hasResult()
    {
        return this.hasResult;
    }

    public final boolean isInitialized()
    {
        // Only the flags are checked, so a present but empty group id still passes.
        return (this.hasGroupId) && (this.hasResult);
    }

    @Override
    public final RzCommsCallback$OnDeleteGroupResult mergeFrom(a_2 input)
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
                // 10 = 1·8+2 selects the group id and 16 = 2·8+0 the result; repeated tags keep
                // the last value read.
                case 10:
                    setGroupId(input.d());
                    break;
                case 16:
                    setResult(input.e());
                    break;

            }
        }
    }

    public final RzCommsCallback$OnDeleteGroupResult setGroupId(String value)
    {
        this.hasGroupId = true;
        this.groupId_ = value;
        return this;
    }

    public final RzCommsCallback$OnDeleteGroupResult setResult(int value)
    {
        this.hasResult = true;
        this.result_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output)
            throws IOException
    {
        // Uses the same presence tests and order as getSerializedSize, so the bytes written agree
        // with the cached size.
        if (hasGroupId()) {
            output.a(1, getGroupId());
        }
        if (hasResult()) {
            output.a(2, getResult());
        }
    }
}
