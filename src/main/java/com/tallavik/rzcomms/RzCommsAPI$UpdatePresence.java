/*
 * Holds a message with one nested Presence value and its presence flag. mergeFrom builds a new
 * Presence, passes it to input.a, and stores it through the null-rejecting setter. writeTo and
 * getSerializedSize handle it as field 1 and skip it when unset. isInitialized is true only when a
 * Presence is set and reports itself initialized.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$UpdatePresence extends e
{
    private boolean hasPresence;
    private RzCommsType$Presence presence_;
    /**
     * A value of -1 means not computed. When no presence is set, a later computation stores 0.
     */
    private int cachedSize;

    public RzCommsAPI$UpdatePresence()
    {
        presence_ = null;
        cachedSize = -1;
    }

    public static RzCommsAPI$UpdatePresence parseFrom(byte data[])
    {
        return (RzCommsAPI$UpdatePresence)(new RzCommsAPI$UpdatePresence()).mergeFrom(data);
    }

    public static RzCommsAPI$UpdatePresence parseFrom(a_2 input) throws IOException
    {
        return (new RzCommsAPI$UpdatePresence()).mergeFrom(input);
    }

    public final RzCommsAPI$UpdatePresence clear()
    {
        clearPresence();
        cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$UpdatePresence clearPresence()
    {
        hasPresence = false;
        presence_ = null;
        return this;
    }

    public final int getCachedSize()
    {
        if (cachedSize < 0)
        {
            getSerializedSize();
        }
        return cachedSize;
    }

    public final RzCommsType$Presence getPresence()
    {
        return presence_;
    }

    public final int getSerializedSize()
    {
        int i = 0;
        if (hasPresence())
        {
            // This is the only term, so the size is either 0 or the single b_2.b value for field
            // 1.
            i = 0 + b_2.b(1, getPresence());
        }
        cachedSize = i;
        return i;
    }

    public final boolean hasPresence()
    {
        return hasPresence;
    }

    public final boolean isInitialized()
    {
        // The short-circuit keeps getPresence() from being dereferenced while it is null after
        // construction or clear.
        return hasPresence && getPresence().isInitialized();
    }

    public final RzCommsAPI$UpdatePresence mergeFrom(a_2 input)
    {
        do
        {
            int i = input.a();
            switch (i)
            {
            default:
                if (!parseUnknownField(input, i))
                {
                    return this;
                }
                break;

            case 0: // '\0'
                return this;

            case 10: // '\n'
                RzCommsType$Presence presence = new RzCommsType$Presence();
                input.a(presence);
                // The last occurrence in the input wins, since each one replaces the stored
                // instance.
                setPresence(presence);
                break;
            }
        } while (true);
    }

    public final RzCommsAPI$UpdatePresence setPresence(RzCommsType$Presence presence)
    {
        if (presence == null)
        {
            // Rejecting null guarantees that a true hasPresence flag always comes with a usable
            // value.
            throw new NullPointerException();
        } else
        {
            hasPresence = true;
            presence_ = presence;
            return this;
        }
    }

    public final void writeTo(b_2 output)
        throws IOException
    {
        if (hasPresence())
        {
            output.a(1, getPresence());
        }
    }

    public static final int PRESENCE_FIELD_NUMBER = 1;
}
