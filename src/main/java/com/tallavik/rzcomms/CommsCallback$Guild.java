/*
 * Holds a guild record as eleven numbered fields, each with a value and a presence flag, and
 * converts it to and from a tagged binary form. Setters store a value and raise its flag, and the
 * clear methods reset both. getSerializedSize and writeTo act only on fields whose flag is set,
 * while mergeFrom acts only on tags it reads. The serialized size is cached in cachedSize, where
 * -1 means not yet computed, and clear resets it. isInitialized requires ten of the flags and
 * checks the nested AdminRights only when it is present.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$Guild extends e
{
    /**
     * These field numbers match the literal numbers passed in writeTo and getSerializedSize.
     * mergeFrom's case labels are each number times eight plus a wire type, e.g. ADMINRIGHTS 9
     * gives 9×8+2 = 74.
     */
    public static final int ADMININVITE_FIELD_NUMBER = 8;
    public static final int ADMINRIGHTS_FIELD_NUMBER = 9;
    public static final int CATEGORY_FIELD_NUMBER = 7;
    public static final int GAME_FIELD_NUMBER = 6;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int ORIGINATINGCHANNEL_FIELD_NUMBER = 11;
    public static final int ORIGINATINGGROUP_FIELD_NUMBER = 10;
    public static final int PASSWORD_FIELD_NUMBER = 2;
    public static final int SIMPLEGUILD_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 4;
    public static final int VIEWROOM_FIELD_NUMBER = 5;
    private int adminInvite_;
    private CommsCallback.AdminRights adminRights_;
    /**
     * -1 marks the size as not computed. getSerializedSize overwrites it, and getCachedSize fills
     * it on demand.
     */
    private int cachedSize;
    private String category_;
    private String game_;
    /**
     * Each field has its own presence flag because a getter alone can't tell an unset field from
     * one set to its default: the constructor and clear both leave "" or 0 there.
     */
    private boolean hasAdminInvite;
    private boolean hasAdminRights;
    private boolean hasCategory;
    private boolean hasGame;
    private boolean hasName;
    private boolean hasOriginatingChannel;
    private boolean hasOriginatingGroup;
    private boolean hasPassword;
    private boolean hasSimpleGuild;
    private boolean hasType;
    private boolean hasViewRoom;
    private String name_;
    private String originatingChannel_;
    private String originatingGroup_;
    private String password_;
    private int simpleGuild_;
    private int type_;
    private int viewRoom_;

    /**
     * Starts with every flag false and every value at its default, so a fresh instance writes
     * nothing and fails isInitialized.
     */
    public CommsCallback$Guild()
    {
        name_ = "";
        password_ = "";
        simpleGuild_ = 0;
        type_ = 0;
        viewRoom_ = 0;
        game_ = "";
        category_ = "";
        adminInvite_ = 0;
        adminRights_ = null;
        originatingGroup_ = "";
        originatingChannel_ = "";
        cachedSize = -1;
    }

    /**
     * Fills a fresh instance through mergeFrom, so fields absent from the input keep their
     * defaults and false flags.
     */
    public static CommsCallback$Guild parseFrom(a_2 input) throws IOException
    {
        return (new CommsCallback$Guild()).mergeFrom(input);
    }

    /**
     * The cast narrows the result of the inherited byte-array mergeFrom back to this class.
     */
    public static CommsCallback$Guild parseFrom(byte data[])
    {
        return (CommsCallback$Guild)(new CommsCallback$Guild()).mergeFrom(data);
    }

    /**
     * Resets each of the eleven fields through its own clear method and then invalidates the
     * cached size, so the next getCachedSize recomputes it. Returns this for chaining.
     */
    public final CommsCallback$Guild clear()
    {
        clearName();
        clearPassword();
        clearSimpleGuild();
        clearType();
        clearViewRoom();
        clearGame();
        clearCategory();
        clearAdminInvite();
        clearAdminRights();
        clearOriginatingGroup();
        clearOriginatingChannel();
        cachedSize = -1;
        return this;
    }

    public final CommsCallback$Guild clearAdminInvite()
    {
        hasAdminInvite = false;
        adminInvite_ = 0;
        return this;
    }

    /**
     * Drops the reference to the nested message rather than clearing its contents, so any other
     * holder of that AdminRights object still sees its data.
     */
    public final CommsCallback$Guild clearAdminRights()
    {
        hasAdminRights = false;
        adminRights_ = null;
        return this;
    }

    public final CommsCallback$Guild clearCategory()
    {
        hasCategory = false;
        category_ = "";
        return this;
    }

    public final CommsCallback$Guild clearGame()
    {
        hasGame = false;
        game_ = "";
        return this;
    }

    public final CommsCallback$Guild clearName()
    {
        hasName = false;
        name_ = "";
        return this;
    }

    public final CommsCallback$Guild clearOriginatingChannel()
    {
        hasOriginatingChannel = false;
        originatingChannel_ = "";
        return this;
    }

    public final CommsCallback$Guild clearOriginatingGroup()
    {
        hasOriginatingGroup = false;
        originatingGroup_ = "";
        return this;
    }

    public final CommsCallback$Guild clearPassword()
    {
        hasPassword = false;
        password_ = "";
        return this;
    }

    public final CommsCallback$Guild clearSimpleGuild()
    {
        hasSimpleGuild = false;
        simpleGuild_ = 0;
        return this;
    }

    public final CommsCallback$Guild clearType()
    {
        hasType = false;
        type_ = 0;
        return this;
    }

    public final CommsCallback$Guild clearViewRoom()
    {
        hasViewRoom = false;
        viewRoom_ = 0;
        return this;
    }

    public final int getAdminInvite()
    {
        return adminInvite_;
    }

    public final CommsCallback.AdminRights getAdminRights()
    {
        return adminRights_;
    }

    /**
     * Computes the size lazily: a negative value means there is no size yet, so getSerializedSize
     * runs and stores one. Otherwise the stored value is returned without recounting, even if
     * setters have run since.
     */
    @Override
    public final int getCachedSize()
    {
        if(cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    public final String getCategory()
    {
        return category_;
    }

    public final String getGame()
    {
        return game_;
    }

    public final String getName()
    {
        return name_;
    }

    public final String getOriginatingChannel()
    {
        return originatingChannel_;
    }

    public final String getOriginatingGroup()
    {
        return originatingGroup_;
    }

    public final String getPassword()
    {
        return password_;
    }

    /**
     * Sums, in field order, the size b_2 reports for each present field and stores the total in
     * cachedSize. Strings and AdminRights are sized with b and written with a. Fields 3 and 4 are
     * sized with c and written with a, and fields 5 and 8 are sized with d and written with b. A
     * change to one method's choice must be matched in the other.
     */
    @Override
    public final int getSerializedSize()
    {
        int size = 0;
        // A message with no flags set sizes to 0.
        if(hasName())
            size = 0 + b_2.b(1, getName());
        if(hasPassword())
            size += b_2.b(2, getPassword());
        if(hasSimpleGuild())
            size += b_2.c(3, getSimpleGuild());
        if(hasType())
            size += b_2.c(4, getType());
        if(hasViewRoom())
            size += b_2.d(5, getViewRoom());
        if(hasGame())
            size += b_2.b(6, getGame());
        if(hasCategory())
            size += b_2.b(7, getCategory());
        if(hasAdminInvite())
            size += b_2.d(8, getAdminInvite());
        if(hasAdminRights())
            size += b_2.b(9, getAdminRights());
        if(hasOriginatingGroup())
            size += b_2.b(10, getOriginatingGroup());
        if(hasOriginatingChannel())
            size += b_2.b(11, getOriginatingChannel());
        cachedSize = size;
        return size;
    }

    public final int getSimpleGuild()
    {
        return simpleGuild_;
    }

    public final int getType()
    {
        return type_;
    }

    public final int getViewRoom()
    {
        return viewRoom_;
    }

    public final boolean hasAdminInvite()
    {
        return hasAdminInvite;
    }

    public final boolean hasAdminRights()
    {
        return hasAdminRights;
    }

    public final boolean hasCategory()
    {
        return hasCategory;
    }

    public final boolean hasGame()
    {
        return hasGame;
    }

    public final boolean hasName()
    {
        return hasName;
    }

    public final boolean hasOriginatingChannel()
    {
        return hasOriginatingChannel;
    }

    public final boolean hasOriginatingGroup()
    {
        return hasOriginatingGroup;
    }

    public final boolean hasPassword()
    {
        return hasPassword;
    }

    public final boolean hasSimpleGuild()
    {
        return hasSimpleGuild;
    }

    public final boolean hasType()
    {
        return hasType;
    }

    public final boolean hasViewRoom()
    {
        return hasViewRoom;
    }

    /**
     * AdminRights is the one optional field: if absent it passes, and if present it must itself
     * report initialized. Any other missing flag fails, e.g. a guild parsed without a password
     * returns false.
     */
    public final boolean isInitialized()
    {
        return hasName && hasPassword && hasSimpleGuild && hasType && hasViewRoom && hasGame && hasCategory && hasAdminInvite && hasOriginatingGroup && hasOriginatingChannel && (!hasAdminRights() || getAdminRights().isInitialized());
    }

    /**
     * Reads tags until it reaches tag 0 or an unknown tag that parseUnknownField declines, then
     * returns this. Each known tag overwrites its field through the setter. A repeated tag
     * therefore keeps the last value, and fields not in the input keep what they held before,
     * which lets this method merge into an existing instance.
     */
    @Override
    public final CommsCallback$Guild mergeFrom(a_2 input)
    {
        int tag;
        do
        {
            tag = input.a();
            switch(tag)
            {
            // An unknown tag that parseUnknownField accepts continues the loop. One it rejects
            // falls through to case 0 and ends the read.
            default:
                if(parseUnknownField(input, tag))
                    break;
                // fall through

            case 0: // '\0'
                return this;

            // Case labels are field number × 8 + wire type: 10 = 1×8+2 for name, 24 = 3×8+0 for
            // simpleGuild, and 90 = 11×8+2 for originatingChannel.
            case 10: // '\n'
                setName(input.d());
                break;

            case 18: // '\022'
                setPassword(input.d());
                break;

            case 24: // '\030'
                setSimpleGuild(input.e());
                break;

            case 32: // ' '
                setType(input.e());
                break;

            case 40: // '('
                setViewRoom(input.e());
                break;

            case 50: // '2'
                setGame(input.d());
                break;

            case 58: // ':'
                setCategory(input.d());
                break;

            case 64: // '@'
                setAdminInvite(input.e());
                break;

            // Each tag 74 reads into a new AdminRights instance, so a second occurrence replaces
            // the earlier object instead of merging into it.
            case 74: // 'J'
                CommsCallback.AdminRights rights = new CommsCallback.AdminRights();
                input.a(rights);
                setAdminRights(rights);
                break;

            case 82: // 'R'
                setOriginatingGroup(input.d());
                break;

            case 90: // 'Z'
                setOriginatingChannel(input.d());
                break;
            }
        } while(true);
    }

    /**
     * Like the other setters, this raises the presence flag even for 0, so the field is written
     * although 0 is also its cleared value.
     */
    public final CommsCallback$Guild setAdminInvite(int value)
    {
        hasAdminInvite = true;
        adminInvite_ = value;
        return this;
    }

    /**
     * Null is refused with NullPointerException before any state changes, which keeps
     * hasAdminRights and getAdminRights in step. isInitialized and writeTo call into the object
     * whenever the flag is set, so they rely on it being non-null.
     */
    public final CommsCallback$Guild setAdminRights(CommsCallback.AdminRights rights)
    {
        if(rights == null)
        {
            throw new NullPointerException();
        } else
        {
            hasAdminRights = true;
            adminRights_ = rights;
            return this;
        }
    }

    public final CommsCallback$Guild setCategory(String value)
    {
        hasCategory = true;
        category_ = value;
        return this;
    }

    public final CommsCallback$Guild setGame(String value)
    {
        hasGame = true;
        game_ = value;
        return this;
    }

    public final CommsCallback$Guild setName(String value)
    {
        hasName = true;
        name_ = value;
        return this;
    }

    public final CommsCallback$Guild setOriginatingChannel(String value)
    {
        hasOriginatingChannel = true;
        originatingChannel_ = value;
        return this;
    }

    public final CommsCallback$Guild setOriginatingGroup(String value)
    {
        hasOriginatingGroup = true;
        originatingGroup_ = value;
        return this;
    }

    public final CommsCallback$Guild setPassword(String value)
    {
        hasPassword = true;
        password_ = value;
        return this;
    }

    public final CommsCallback$Guild setSimpleGuild(int value)
    {
        hasSimpleGuild = true;
        simpleGuild_ = value;
        return this;
    }

    public final CommsCallback$Guild setType(int value)
    {
        hasType = true;
        type_ = value;
        return this;
    }

    public final CommsCallback$Guild setViewRoom(int value)
    {
        hasViewRoom = true;
        viewRoom_ = value;
        return this;
    }

    /**
     * Writes present fields in ascending field number and skips any whose flag is false. It
     * neither reads nor updates cachedSize.
     */
    @Override
    public final void writeTo(b_2 output)
        throws IOException
    {
        if(hasName())
            output.a(1, getName());
        if(hasPassword())
            output.a(2, getPassword());
        if(hasSimpleGuild())
            output.a(3, getSimpleGuild());
        if(hasType())
            output.a(4, getType());
        if(hasViewRoom())
            output.b(5, getViewRoom());
        if(hasGame())
            output.a(6, getGame());
        if(hasCategory())
            output.a(7, getCategory());
        if(hasAdminInvite())
            output.b(8, getAdminInvite());
        if(hasAdminRights())
            output.a(9, getAdminRights());
        if(hasOriginatingGroup())
            output.a(10, getOriginatingGroup());
        if(hasOriginatingChannel())
            output.a(11, getOriginatingChannel());
    }
}
