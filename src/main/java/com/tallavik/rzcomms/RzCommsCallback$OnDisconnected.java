/*
 * Holds one optional integer reason for a disconnect. A flag records whether it was set;
 * getSerializedSize and writeTo include it only when the flag is up, and mergeFrom sets it from
 * tag 8 read off an a_2.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnDisconnected
        extends e
{
    public static final int REASON_FIELD_NUMBER = 1;
    private boolean hasReason;
    /**
     * An unset reason and a reason set to 0 both read back as 0 from getReason; check hasReason to
     * tell them apart.
     */
    private int reason_ = 0;
    private int cachedSize = -1;

    public static RzCommsCallback$OnDisconnected parseFrom(a_2 input) throws IOException {
        return new RzCommsCallback$OnDisconnected().mergeFrom(input);
    }

    public static RzCommsCallback$OnDisconnected parseFrom(byte[] data)
    {
        return (RzCommsCallback$OnDisconnected)new RzCommsCallback$OnDisconnected().mergeFrom(data);
    }

    public final RzCommsCallback$OnDisconnected clear()
    {
        clearReason();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsCallback$OnDisconnected clearReason()
    {
        this.hasReason = false;
        this.reason_ = 0;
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

    public final int getReason()
    {
        return this.reason_;
    }

    @Override
    public final int getSerializedSize()
    {
        int i = 0;
        if (hasReason()) {
            // With the reason present, the size is whatever b_2.c reports for field 1; otherwise
            // it is 0.
            i = 0 + b_2.c(1, getReason());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean hasReason()
    {
        return this.hasReason;
    }

    public final boolean isInitialized()
    {
        // Equivalent to hasReason, since the reason is the only field.
        return this.hasReason;
    }

    @Override
    public final RzCommsCallback$OnDisconnected mergeFrom(a_2 input)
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
                // 8 = 1·8+0 is field 1 with wire type 0. If the tag appears twice, the second
                // reason overwrites the first.
                case 8:
                    setReason(input.e());
                    break;

            }
        }
    }

    public final RzCommsCallback$OnDisconnected setReason(int value)
    {
        this.hasReason = true;
        this.reason_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output)
            throws IOException
    {
        if (hasReason()) {
            output.a(1, getReason());
        }
    }
}
