/*
 * A message type that holds one optional user-settings value, with a flag beside it to track
 * whether it is present. mergeFrom fills it from an input, and writeTo and getSerializedSize emit
 * or measure the value only when it is present. cachedSize keeps the last measured size, with -1
 * meaning not yet computed. clear and clearUserSettings reset presence and value together.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$UpdateUserSettings extends e
{
    public static final int USERSETTINGS_FIELD_NUMBER = 1;
    private boolean hasUserSettings;
    private RzCommsType$UserSettings userSettings_ = null;
    private int cachedSize = -1;

    public static RzCommsAPI$UpdateUserSettings parseFrom(a_2 input) throws IOException
    {
        return new RzCommsAPI$UpdateUserSettings().mergeFrom(input);
    }

    public static RzCommsAPI$UpdateUserSettings parseFrom(byte[] data)
    {
        return (RzCommsAPI$UpdateUserSettings)new RzCommsAPI$UpdateUserSettings().mergeFrom(data);
    }

    public final RzCommsAPI$UpdateUserSettings clear()
    {
        clearUserSettings();
        this.cachedSize = -1;
        return this;
    }

    public final RzCommsAPI$UpdateUserSettings clearUserSettings()
    {
        this.hasUserSettings = false;
        this.userSettings_ = null;
        return this;
    }

    @Override
    public final int getCachedSize()
    {
        // A negative value, set at construction and by clear, means no size has been computed yet,
        // so getSerializedSize runs first and stores its result in cachedSize.
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    @Override
    public final int getSerializedSize()
    {
        int i = 0;
        if (hasUserSettings())
            i = 0 + b_2.b(1, getUserSettings());
        this.cachedSize = i;
        return i;
    }

    public final RzCommsType$UserSettings getUserSettings()
    {
        return this.userSettings_;
    }

    public final boolean hasUserSettings()
    {
        return this.hasUserSettings;
    }

    public final boolean isInitialized()
    {
        // getUserSettings cannot be null once the flag is set, because setUserSettings rejects
        // null and clearUserSettings resets the flag and the value together.
        return (this.hasUserSettings) && (getUserSettings().isInitialized());
    }

    @Override
    public final RzCommsAPI$UpdateUserSettings mergeFrom(a_2 input)
    {
        while (true)
        {
            int i = input.a();
            switch (i)
            {
            // A tag the switch does not list goes to parseUnknownField; if that returns false,
            // control falls through into case 0 and parsing ends by returning this.
            default:
                if (parseUnknownField(input, i))
                    continue;
            case 0:
                return this;
            // Case 10 leaves the switch without returning, so the lines below read a new settings
            // value; if it occurs again, the later value replaces the earlier one.
            case 10:
            }
            RzCommsType$UserSettings settings = new RzCommsType$UserSettings();
            input.a(settings);
            setUserSettings(settings);
        }
    }

    public final RzCommsAPI$UpdateUserSettings setUserSettings(RzCommsType$UserSettings userSettings)
    {
        if (userSettings == null)
            throw new NullPointerException();
        this.hasUserSettings = true;
        this.userSettings_ = userSettings;
        return this;
    }

    @Override
    public final void writeTo(b_2 output)
     throws IOException
    {
        if (hasUserSettings())
            output.a(1, getUserSettings());
    }
}
