/*
 * Holds one guild record as a protocol-buffer-style message with 24 numbered fields, each paired
 * with a presence flag, and moves it to and from a tag-encoded stream. Setters store a value and
 * mark it present, clear methods reset both, and getters return the stored value or its default.
 * mergeFrom reads tags until the input ends or an unknown tag is declined, and passes each value
 * to its setter. getSerializedSize and writeTo walk the present fields in field-number order, and
 * the former stores its total in cachedSize for getCachedSize. isInitialized reports whether every
 * field except the admin rights has been set.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

/**
 * Extends e and overrides its getCachedSize, getSerializedSize, writeTo and stream mergeFrom;
 * every mutator returns this so calls can be chained.
 */
public final class CommsCallback$GuildInfo extends e {
    /**
     * Field numbers used in the tags handled below; a tag is the field number times eight plus a
     * wire type, so NAME (1) appears as tag 10 and ADMINS (18) as tag 144.
     */
    public static final int ADMININVITE_FIELD_NUMBER = 14;
    public static final int ADMINRIGHTS_FIELD_NUMBER = 15;
    public static final int ADMINS_FIELD_NUMBER = 18;
    public static final int AVATAR_FIELD_NUMBER = 22;
    public static final int CATEGORY_FIELD_NUMBER = 11;
    public static final int CHANNELS_FIELD_NUMBER = 20;
    public static final int CREATEDTIME_FIELD_NUMBER = 17;
    public static final int CREATORNICKNAME_FIELD_NUMBER = 6;
    public static final int CREATOR_FIELD_NUMBER = 5;
    public static final int DISPLAYID_FIELD_NUMBER = 16;
    public static final int EXPIRYDAYS_FIELD_NUMBER = 13;
    public static final int GAME_FIELD_NUMBER = 10;
    public static final int GUILDID_FIELD_NUMBER = 4;
    public static final int LASTACTIVITY_FIELD_NUMBER = 21;
    public static final int MEMBERS_FIELD_NUMBER = 19;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int ONLINEUSERS_FIELD_NUMBER = 7;
    public static final int ORIGINATINGCHANNEL_FIELD_NUMBER = 24;
    public static final int ORIGINATINGGROUP_FIELD_NUMBER = 23;
    public static final int PASSWORD_FIELD_NUMBER = 12;
    public static final int SIMPLEGUILD_FIELD_NUMBER = 2;
    public static final int TOTALUSERS_FIELD_NUMBER = 8;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int VOICEUSERS_FIELD_NUMBER = 9;
    /**
     * Presence flags, one per field: a value counts as present once set, even when it equals its
     * default, so setting an empty name still writes field 1.
     */
    private boolean hasAdminInvite;
    private boolean hasAdminRights;
    private boolean hasAdmins;
    private boolean hasAvatar;
    private boolean hasCategory;
    private boolean hasChannels;
    private boolean hasCreatedTime;
    private boolean hasCreator;
    private boolean hasCreatorNickname;
    private boolean hasDisplayId;
    private boolean hasExpiryDays;
    private boolean hasGame;
    private boolean hasGuildId;
    private boolean hasLastActivity;
    private boolean hasMembers;
    private boolean hasName;
    private boolean hasOnlineUsers;
    private boolean hasOriginatingChannel;
    private boolean hasOriginatingGroup;
    private boolean hasPassword;
    private boolean hasSimpleGuild;
    private boolean hasTotalUsers;
    private boolean hasType;
    private boolean hasVoiceUsers;
    /**
     * Stored values start at the same defaults the clear methods restore: empty strings, zero
     * numbers and a null admin rights object.
     */
    private String name_ = "";
    private int simpleGuild_ = 0;
    private int type_ = 0;
    private String guildId_ = "";
    private String creator_ = "";
    private String creatorNickname_ = "";
    private int onlineUsers_ = 0;
    private int totalUsers_ = 0;
    private int voiceUsers_ = 0;
    private String game_ = "";
    private String category_ = "";
    private String password_ = "";
    private int expiryDays_ = 0;
    private int adminInvite_ = 0;
    /**
     * Non-null exactly when hasAdminRights is true, since setAdminRights rejects null and
     * clearAdminRights resets both together; writeTo and isInitialized rely on that pairing.
     */
    private CommsCallback.AdminRights adminRights_ = null;
    private String displayId_ = "";
    private long createdTime_ = 0;
    private int admins_ = 0;
    private int members_ = 0;
    private int channels_ = 0;
    private long lastActivity_ = 0;
    private String avatar_ = "";
    private String originatingGroup_ = "";
    private String originatingChannel_ = "";
    /**
     * Total from the last getSerializedSize call, with -1 meaning not yet computed; setters leave
     * it untouched and only clear puts it back to -1.
     */
    private int cachedSize = -1;

    /**
     * Resets every field to its default and unset state, then drops the cached size so the next
     * getCachedSize recomputes; afterwards isInitialized is false until the required fields are
     * set again.
     */
    public final CommsCallback$GuildInfo clear() {
        clearName();
        clearSimpleGuild();
        clearType();
        clearGuildId();
        clearCreator();
        clearCreatorNickname();
        clearOnlineUsers();
        clearTotalUsers();
        clearVoiceUsers();
        clearGame();
        clearCategory();
        clearPassword();
        clearExpiryDays();
        clearAdminInvite();
        clearAdminRights();
        clearDisplayId();
        clearCreatedTime();
        clearAdmins();
        clearMembers();
        clearChannels();
        clearLastActivity();
        clearAvatar();
        clearOriginatingGroup();
        clearOriginatingChannel();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each clear method resets one flag and value pair and returns this; calling it on a field
     * that is already unset changes nothing.
     */
    public final CommsCallback$GuildInfo clearAdminInvite() {
        this.hasAdminInvite = false;
        this.adminInvite_ = 0;
        return this;
    }

    /**
     * Nulls the nested object together with its flag, keeping the rule that the flag is true only
     * while an object is held.
     */
    public final CommsCallback$GuildInfo clearAdminRights() {
        this.hasAdminRights = false;
        this.adminRights_ = null;
        return this;
    }

    public final CommsCallback$GuildInfo clearAdmins() {
        this.hasAdmins = false;
        this.admins_ = 0;
        return this;
    }

    public final CommsCallback$GuildInfo clearAvatar() {
        this.hasAvatar = false;
        this.avatar_ = "";
        return this;
    }

    public final CommsCallback$GuildInfo clearCategory() {
        this.hasCategory = false;
        this.category_ = "";
        return this;
    }

    public final CommsCallback$GuildInfo clearChannels() {
        this.hasChannels = false;
        this.channels_ = 0;
        return this;
    }

    public final CommsCallback$GuildInfo clearCreatedTime() {
        this.hasCreatedTime = false;
        this.createdTime_ = 0;
        return this;
    }

    public final CommsCallback$GuildInfo clearCreator() {
        this.hasCreator = false;
        this.creator_ = "";
        return this;
    }

    public final CommsCallback$GuildInfo clearCreatorNickname() {
        this.hasCreatorNickname = false;
        this.creatorNickname_ = "";
        return this;
    }

    public final CommsCallback$GuildInfo clearDisplayId() {
        this.hasDisplayId = false;
        this.displayId_ = "";
        return this;
    }

    public final CommsCallback$GuildInfo clearExpiryDays() {
        this.hasExpiryDays = false;
        this.expiryDays_ = 0;
        return this;
    }

    public final CommsCallback$GuildInfo clearGame() {
        this.hasGame = false;
        this.game_ = "";
        return this;
    }

    public final CommsCallback$GuildInfo clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final CommsCallback$GuildInfo clearLastActivity() {
        this.hasLastActivity = false;
        this.lastActivity_ = 0;
        return this;
    }

    public final CommsCallback$GuildInfo clearMembers() {
        this.hasMembers = false;
        this.members_ = 0;
        return this;
    }

    public final CommsCallback$GuildInfo clearName() {
        this.hasName = false;
        this.name_ = "";
        return this;
    }

    public final CommsCallback$GuildInfo clearOnlineUsers() {
        this.hasOnlineUsers = false;
        this.onlineUsers_ = 0;
        return this;
    }

    public final CommsCallback$GuildInfo clearOriginatingChannel() {
        this.hasOriginatingChannel = false;
        this.originatingChannel_ = "";
        return this;
    }

    public final CommsCallback$GuildInfo clearOriginatingGroup() {
        this.hasOriginatingGroup = false;
        this.originatingGroup_ = "";
        return this;
    }

    public final CommsCallback$GuildInfo clearPassword() {
        this.hasPassword = false;
        this.password_ = "";
        return this;
    }

    public final CommsCallback$GuildInfo clearSimpleGuild() {
        this.hasSimpleGuild = false;
        this.simpleGuild_ = 0;
        return this;
    }

    public final CommsCallback$GuildInfo clearTotalUsers() {
        this.hasTotalUsers = false;
        this.totalUsers_ = 0;
        return this;
    }

    public final CommsCallback$GuildInfo clearType() {
        this.hasType = false;
        this.type_ = 0;
        return this;
    }

    public final CommsCallback$GuildInfo clearVoiceUsers() {
        this.hasVoiceUsers = false;
        this.voiceUsers_ = 0;
        return this;
    }

    /**
     * Getters return the stored value whether or not it was set, so an unset int reads as 0 and an
     * unset string as empty; use the matching has method to tell unset from a real zero or empty
     * value.
     */
    public final int getAdminInvite() {
        return this.adminInvite_;
    }

    /**
     * Returns null when no admin rights have been set or after clearAdminRights, so callers should
     * check hasAdminRights first.
     */
    public final CommsCallback.AdminRights getAdminRights() {
        return this.adminRights_;
    }

    public final int getAdmins() {
        return this.admins_;
    }

    public final String getAvatar() {
        return this.avatar_;
    }

    /**
     * Computes lazily: while cachedSize is negative it runs getSerializedSize, which stores its
     * result there; otherwise it returns the stored total even if fields have changed since that
     * call.
     */
    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final String getCategory() {
        return this.category_;
    }

    public final int getChannels() {
        return this.channels_;
    }

    public final long getCreatedTime() {
        return this.createdTime_;
    }

    public final String getCreator() {
        return this.creator_;
    }

    public final String getCreatorNickname() {
        return this.creatorNickname_;
    }

    public final String getDisplayId() {
        return this.displayId_;
    }

    public final int getExpiryDays() {
        return this.expiryDays_;
    }

    public final String getGame() {
        return this.game_;
    }

    public final String getGuildId() {
        return this.guildId_;
    }

    public final long getLastActivity() {
        return this.lastActivity_;
    }

    public final int getMembers() {
        return this.members_;
    }

    public final String getName() {
        return this.name_;
    }

    public final int getOnlineUsers() {
        return this.onlineUsers_;
    }

    public final String getOriginatingChannel() {
        return this.originatingChannel_;
    }

    public final String getOriginatingGroup() {
        return this.originatingGroup_;
    }

    public final String getPassword() {
        return this.password_;
    }

    /**
     * Sums a contribution for each present field, testing the same flags in the same order as
     * writeTo, and stores the total in cachedSize before returning it.
     */
    @Override
    public final int getSerializedSize() {
        int size;
        int i = 0;
        if (hasName()) {
            // The first present field assigns rather than adds, which gives the same result
            // because i starts at 0; with no fields set the size comes out as 0.
            i = b_2.b(1, getName()) + 0;
        }
        if (hasSimpleGuild()) {
            i += b_2.c(2, getSimpleGuild());
        }
        if (hasType()) {
            i += b_2.c(3, getType());
        }
        if (hasGuildId()) {
            i += b_2.b(4, getGuildId());
        }
        if (hasCreator()) {
            i += b_2.b(5, getCreator());
        }
        if (hasCreatorNickname()) {
            i += b_2.b(6, getCreatorNickname());
        }
        if (hasOnlineUsers()) {
            i += b_2.d(7, getOnlineUsers());
        }
        if (hasTotalUsers()) {
            i += b_2.d(8, getTotalUsers());
        }
        if (hasVoiceUsers()) {
            i += b_2.d(9, getVoiceUsers());
        }
        if (hasGame()) {
            i += b_2.b(10, getGame());
        }
        if (hasCategory()) {
            i += b_2.b(11, getCategory());
        }
        if (hasPassword()) {
            i += b_2.b(12, getPassword());
        }
        if (hasExpiryDays()) {
            i += b_2.d(13, getExpiryDays());
        }
        if (hasAdminInvite()) {
            i += b_2.d(14, getAdminInvite());
        }
        // Passes the nested object itself, which hasAdminRights guarantees is non-null at this
        // point.
        if (hasAdminRights()) {
            i += b_2.b(15, getAdminRights());
        }
        if (hasDisplayId()) {
            i += b_2.b(16, getDisplayId());
        }
        if (hasCreatedTime()) {
            i += b_2.c(17, getCreatedTime());
        }
        if (hasAdmins()) {
            i += b_2.d(18, getAdmins());
        }
        if (hasMembers()) {
            i += b_2.d(19, getMembers());
        }
        if (hasChannels()) {
            i += b_2.d(20, getChannels());
        }
        if (hasLastActivity()) {
            i += b_2.c(21, getLastActivity());
        }
        if (hasAvatar()) {
            i += b_2.b(22, getAvatar());
        }
        if (hasOriginatingGroup()) {
            i += b_2.b(23, getOriginatingGroup());
        }
        // The last field is added into size instead of i; both branches leave size holding the
        // full total.
        if (hasOriginatingChannel()) {
            size = b_2.b(24, getOriginatingChannel()) + i;
        } else {
            size = i;
        }
        // Storing the total here is what lets getCachedSize skip this walk on later calls.
        this.cachedSize = size;
        return size;
    }

    public final int getSimpleGuild() {
        return this.simpleGuild_;
    }

    public final int getTotalUsers() {
        return this.totalUsers_;
    }

    public final int getType() {
        return this.type_;
    }

    public final int getVoiceUsers() {
        return this.voiceUsers_;
    }

    /**
     * Has methods report whether the value was set by a setter or read from input, not whether it
     * differs from its default.
     */
    public final boolean hasAdminInvite() {
        return this.hasAdminInvite;
    }

    public final boolean hasAdminRights() {
        return this.hasAdminRights;
    }

    public final boolean hasAdmins() {
        return this.hasAdmins;
    }

    public final boolean hasAvatar() {
        return this.hasAvatar;
    }

    public final boolean hasCategory() {
        return this.hasCategory;
    }

    public final boolean hasChannels() {
        return this.hasChannels;
    }

    public final boolean hasCreatedTime() {
        return this.hasCreatedTime;
    }

    public final boolean hasCreator() {
        return this.hasCreator;
    }

    public final boolean hasCreatorNickname() {
        return this.hasCreatorNickname;
    }

    public final boolean hasDisplayId() {
        return this.hasDisplayId;
    }

    public final boolean hasExpiryDays() {
        return this.hasExpiryDays;
    }

    public final boolean hasGame() {
        return this.hasGame;
    }

    public final boolean hasGuildId() {
        return this.hasGuildId;
    }

    public final boolean hasLastActivity() {
        return this.hasLastActivity;
    }

    public final boolean hasMembers() {
        return this.hasMembers;
    }

    public final boolean hasName() {
        return this.hasName;
    }

    public final boolean hasOnlineUsers() {
        return this.hasOnlineUsers;
    }

    public final boolean hasOriginatingChannel() {
        return this.hasOriginatingChannel;
    }

    public final boolean hasOriginatingGroup() {
        return this.hasOriginatingGroup;
    }

    public final boolean hasPassword() {
        return this.hasPassword;
    }

    public final boolean hasSimpleGuild() {
        return this.hasSimpleGuild;
    }

    public final boolean hasTotalUsers() {
        return this.hasTotalUsers;
    }

    public final boolean hasType() {
        return this.hasType;
    }

    public final boolean hasVoiceUsers() {
        return this.hasVoiceUsers;
    }

    /**
     * Builds a fresh message and fills it from the stream; the result is not checked with
     * isInitialized, so required fields may still be missing.
     */
    public static CommsCallback$GuildInfo parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$GuildInfo().mergeFrom(codedInputStream);
    }

    /**
     * Runs the byte-array mergeFrom inherited from e on a new instance and casts its result back
     * to this type; unlike the stream overload it declares no IOException.
     */
    public static CommsCallback$GuildInfo parseFrom(byte[] data) {
        return (CommsCallback$GuildInfo) new CommsCallback$GuildInfo().mergeFrom(data);
    }

    /**
     * True only when all 23 fields other than admin rights are present; admin rights may be
     * absent, but if present its own isInitialized must also be true. A new or cleared message
     * returns false.
     */
    public final boolean isInitialized() {
        return this.hasName && this.hasSimpleGuild && this.hasType && this.hasGuildId && this.hasCreator && this.hasCreatorNickname && this.hasOnlineUsers && this.hasTotalUsers && this.hasVoiceUsers && this.hasGame && this.hasCategory && this.hasPassword && this.hasExpiryDays && this.hasAdminInvite && this.hasDisplayId && this.hasCreatedTime && this.hasAdmins && this.hasMembers && this.hasChannels && this.hasLastActivity && this.hasAvatar && this.hasOriginatingGroup && this.hasOriginatingChannel && (!hasAdminRights() || getAdminRights().isInitialized());
    }

    /**
     * Applies each known field through its setter, so fields in the input overwrite current values
     * while fields absent from the input keep theirs; when a field repeats, the last occurrence
     * wins.
     */
    @Override
    public final CommsCallback$GuildInfo mergeFrom(a_2 codedInputStream) {
        while (true) {
            // Each tag is the field number times eight plus a wire type, 2 for the string and
            // nested fields and 0 for the numeric ones: 130 is 16 times 8 plus 2, the display id,
            // and 168 is 21 times 8, the last activity.
            int tag = codedInputStream.a();
            switch (tag) {
                // A zero tag ends the input; the break leaves the switch and reaches the return
                // below.
                case 0:
                    break;
                case 10:
                    setName(codedInputStream.d());
                    continue;
                // Tags 16 and 24 are fields 2 and 3 with wire type 0; like every int field they
                // are read with e.
                case 16:
                    setSimpleGuild(codedInputStream.e());
                    continue;
                case 24:
                    setType(codedInputStream.e());
                    continue;
                case 34:
                    setGuildId(codedInputStream.d());
                    continue;
                case 42:
                    setCreator(codedInputStream.d());
                    continue;
                case 50:
                    setCreatorNickname(codedInputStream.d());
                    continue;
                case 56:
                    setOnlineUsers(codedInputStream.e());
                    continue;
                case 64:
                    setTotalUsers(codedInputStream.e());
                    continue;
                case 72:
                    setVoiceUsers(codedInputStream.e());
                    continue;
                case 82:
                    setGame(codedInputStream.d());
                    continue;
                case 90:
                    setCategory(codedInputStream.d());
                    continue;
                case 98:
                    setPassword(codedInputStream.d());
                    continue;
                case 104:
                    setExpiryDays(codedInputStream.e());
                    continue;
                case 112:
                    setAdminInvite(codedInputStream.e());
                    continue;
                // Tag 122 is field 15 with wire type 2. A new AdminRights is filled from the
                // stream and then stored, so a second occurrence replaces the earlier object
                // rather than merging into it.
                case 122:
                    CommsCallback.AdminRights rights = new CommsCallback.AdminRights();
                    codedInputStream.a(rights);
                    setAdminRights(rights);
                    continue;
                case 130:
                    setDisplayId(codedInputStream.d());
                    continue;
                // Tags 136 and 168 are the two fields read with f instead of e, and they are kept
                // in long fields.
                case 136:
                    setCreatedTime(codedInputStream.f());
                    continue;
                case 144:
                    setAdmins(codedInputStream.e());
                    continue;
                case 152:
                    setMembers(codedInputStream.e());
                    continue;
                case 160:
                    setChannels(codedInputStream.e());
                    continue;
                case 168:
                    setLastActivity(codedInputStream.f());
                    continue;
                case 178:
                    setAvatar(codedInputStream.d());
                    continue;
                case 186:
                    setOriginatingGroup(codedInputStream.d());
                    continue;
                case 194:
                    setOriginatingChannel(codedInputStream.d());
                    continue;
                // Any other tag goes to parseUnknownField from e; when it returns false the loop
                // stops and the message is returned as filled so far, otherwise reading goes on
                // with the next tag.
                default:
                    if (!parseUnknownField(codedInputStream, tag)) {
                        break;
                    }
                    continue;
            }
            // Reached only through a break: end of input or an unknown tag that parseUnknownField
            // declined.
            return this;
        }
    }

    /**
     * Setters store the value and mark it present without any range check, and none of them resets
     * cachedSize.
     */
    public final CommsCallback$GuildInfo setAdminInvite(int value) {
        this.hasAdminInvite = true;
        this.adminInvite_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setAdminRights(CommsCallback.AdminRights adminRights) {
        // Null is rejected so a present flag always comes with an object that writeTo and
        // isInitialized can call into.
        if (adminRights == null) {
            throw new NullPointerException();
        }
        this.hasAdminRights = true;
        this.adminRights_ = adminRights;
        return this;
    }

    public final CommsCallback$GuildInfo setAdmins(int value) {
        this.hasAdmins = true;
        this.admins_ = value;
        return this;
    }

    /**
     * String setters store the reference they are given and mark the field present, even for an
     * empty string.
     */
    public final CommsCallback$GuildInfo setAvatar(String value) {
        this.hasAvatar = true;
        this.avatar_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setCategory(String value) {
        this.hasCategory = true;
        this.category_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setChannels(int value) {
        this.hasChannels = true;
        this.channels_ = value;
        return this;
    }

    /**
     * Created time and last activity are the only 64-bit values; the code puts no unit or range on
     * them.
     */
    public final CommsCallback$GuildInfo setCreatedTime(long value) {
        this.hasCreatedTime = true;
        this.createdTime_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setCreator(String value) {
        this.hasCreator = true;
        this.creator_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setCreatorNickname(String value) {
        this.hasCreatorNickname = true;
        this.creatorNickname_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setDisplayId(String value) {
        this.hasDisplayId = true;
        this.displayId_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setExpiryDays(int value) {
        this.hasExpiryDays = true;
        this.expiryDays_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setGame(String value) {
        this.hasGame = true;
        this.game_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setGuildId(String value) {
        this.hasGuildId = true;
        this.guildId_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setLastActivity(long value) {
        this.hasLastActivity = true;
        this.lastActivity_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setMembers(int value) {
        this.hasMembers = true;
        this.members_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setName(String value) {
        this.hasName = true;
        this.name_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setOnlineUsers(int value) {
        this.hasOnlineUsers = true;
        this.onlineUsers_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setOriginatingChannel(String value) {
        this.hasOriginatingChannel = true;
        this.originatingChannel_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setOriginatingGroup(String value) {
        this.hasOriginatingGroup = true;
        this.originatingGroup_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setPassword(String value) {
        this.hasPassword = true;
        this.password_ = value;
        return this;
    }

    /**
     * Int fields accept any int, negatives included; nothing here limits counts such as members or
     * online users to a range.
     */
    public final CommsCallback$GuildInfo setSimpleGuild(int value) {
        this.hasSimpleGuild = true;
        this.simpleGuild_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setTotalUsers(int value) {
        this.hasTotalUsers = true;
        this.totalUsers_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setType(int value) {
        this.hasType = true;
        this.type_ = value;
        return this;
    }

    public final CommsCallback$GuildInfo setVoiceUsers(int value) {
        this.hasVoiceUsers = true;
        this.voiceUsers_ = value;
        return this;
    }

    /**
     * Emits each present field in ascending field-number order and skips unset ones, so a reader
     * of the output cannot tell an unset field from one never sent; fields set to their defaults
     * are still written.
     */
    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasName()) {
            codedOutputStream.a(1, getName());
        }
        if (hasSimpleGuild()) {
            codedOutputStream.a(2, getSimpleGuild());
        }
        if (hasType()) {
            codedOutputStream.a(3, getType());
        }
        if (hasGuildId()) {
            codedOutputStream.a(4, getGuildId());
        }
        if (hasCreator()) {
            codedOutputStream.a(5, getCreator());
        }
        if (hasCreatorNickname()) {
            codedOutputStream.a(6, getCreatorNickname());
        }
        if (hasOnlineUsers()) {
            codedOutputStream.b(7, getOnlineUsers());
        }
        if (hasTotalUsers()) {
            codedOutputStream.b(8, getTotalUsers());
        }
        if (hasVoiceUsers()) {
            codedOutputStream.b(9, getVoiceUsers());
        }
        if (hasGame()) {
            codedOutputStream.a(10, getGame());
        }
        if (hasCategory()) {
            codedOutputStream.a(11, getCategory());
        }
        if (hasPassword()) {
            codedOutputStream.a(12, getPassword());
        }
        if (hasExpiryDays()) {
            codedOutputStream.b(13, getExpiryDays());
        }
        if (hasAdminInvite()) {
            codedOutputStream.b(14, getAdminInvite());
        }
        // Only reached with a non-null object, as setAdminRights and clearAdminRights keep the
        // flag and value in step.
        if (hasAdminRights()) {
            codedOutputStream.a(15, getAdminRights());
        }
        if (hasDisplayId()) {
            codedOutputStream.a(16, getDisplayId());
        }
        if (hasCreatedTime()) {
            codedOutputStream.a(17, getCreatedTime());
        }
        if (hasAdmins()) {
            codedOutputStream.b(18, getAdmins());
        }
        if (hasMembers()) {
            codedOutputStream.b(19, getMembers());
        }
        if (hasChannels()) {
            codedOutputStream.b(20, getChannels());
        }
        if (hasLastActivity()) {
            codedOutputStream.a(21, getLastActivity());
        }
        if (hasAvatar()) {
            codedOutputStream.a(22, getAvatar());
        }
        if (hasOriginatingGroup()) {
            codedOutputStream.a(23, getOriginatingGroup());
        }
        // Field 24 is written last; a message with none of its flags set writes nothing at all.
        if (hasOriginatingChannel()) {
            codedOutputStream.a(24, getOriginatingChannel());
        }
    }
}
