/*
 * Holds one participant record as a protocol buffer message with eleven fields, each a value
 * paired with a has-flag, plus a cached byte size. Setters raise a flag, and clear methods drop it
 * and restore the default. writeTo, getSerializedSize and mergeFrom all walk the same field
 * numbers, so what is written can be read back. The presence field is a nested
 * CommsCallback$Presence message, encoded as a length-prefixed block under field 6 and checked by
 * isInitialized. Parsing starts from a fresh instance in parseFrom and fills it field by field
 * from the tag stream.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$Participant extends MessageMicro {
    /**
     * These numbers match the literals used in writeTo, getSerializedSize and the mergeFrom tags,
     * but that code does not read the constants, so changing a number here alone changes nothing
     * on the wire.
     */
    public static final int DISPLAYNAME_FIELD_NUMBER = 1;
    public static final int NICKNAME_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 3;
    public static final int RAZERID_FIELD_NUMBER = 4;
    public static final int RANK_FIELD_NUMBER = 5;
    public static final int PRESENCE_FIELD_NUMBER = 6;
    public static final int AVATAR_FIELD_NUMBER = 7;
    public static final int TEXTMUTED_FIELD_NUMBER = 8;
    public static final int VOICEMUTED_FIELD_NUMBER = 9;
    public static final int BLOCKADDBUDDY_FIELD_NUMBER = 10;
    public static final int BLOCKED_FIELD_NUMBER = 11;
    /**
     * Each value field has a has-flag beside it. Only flagged fields are written, sized and
     * counted by isInitialized, so a field set to its default value is still sent once its flag is
     * up.
     */
    private boolean hasDisplayName;
    private String displayName_ = "";
    private boolean hasNickName;
    private String nickName_ = "";
    private boolean hasUserId;
    private String userId_ = "";
    private boolean hasRazerId;
    private String razerId_ = "";
    private boolean hasRank;
    private int rank_ = 0;
    private boolean hasPresence;
    /**
     * The string fields default to the empty string, but presence defaults to null, so getPresence
     * returns null until a presence is set or parsed.
     */
    private CommsCallback$Presence presence_ = null;
    private boolean hasAvatar;
    private String avatar_ = "";
    private boolean hasTextMuted;
    private int textMuted_ = 0;
    private boolean hasVoiceMuted;
    private int voiceMuted_ = 0;
    private boolean hasBlockAddBuddy;
    private int blockAddBuddy_ = 0;
    private boolean hasBlocked;
    private int blocked_ = 0;
    /**
     * -1 means no size has been computed yet; getSerializedSize stores its result here and
     * getCachedSize reads it.
     */
    private int cachedSize = -1;

    public final String getDisplayName() {
        return this.displayName_;
    }

    /**
     * Raises the flag and stores the value as given. The cached size is left as it is, so
     * getCachedSize keeps the earlier figure until getSerializedSize runs again.
     */
    public final CommsCallback$Participant setDisplayName(String value) {
        this.hasDisplayName = true;
        this.displayName_ = value;
        return this;
    }

    /**
     * Drops the flag and restores the empty default, so the field is left out of writeTo and
     * getSerializedSize. The other clear methods follow the same pattern with 0 or null.
     */
    public final CommsCallback$Participant clearDisplayName() {
        this.hasDisplayName = false;
        this.displayName_ = "";
        return this;
    }

    public final boolean hasDisplayName() {
        return this.hasDisplayName;
    }

    public final String getNickName() {
        return this.nickName_;
    }

    public final CommsCallback$Participant setNickName(String value) {
        this.hasNickName = true;
        this.nickName_ = value;
        return this;
    }

    public final CommsCallback$Participant clearNickName() {
        this.hasNickName = false;
        this.nickName_ = "";
        return this;
    }

    public final boolean hasNickName() {
        return this.hasNickName;
    }

    public final String getUserId() {
        return this.userId_;
    }

    public final CommsCallback$Participant setUserId(String value) {
        this.hasUserId = true;
        this.userId_ = value;
        return this;
    }

    public final CommsCallback$Participant clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }

    public final boolean hasUserId() {
        return this.hasUserId;
    }

    public final String getRazerId() {
        return this.razerId_;
    }

    public final CommsCallback$Participant setRazerId(String value) {
        this.hasRazerId = true;
        this.razerId_ = value;
        return this;
    }

    public final CommsCallback$Participant clearRazerId() {
        this.hasRazerId = false;
        this.razerId_ = "";
        return this;
    }

    public final boolean hasRazerId() {
        return this.hasRazerId;
    }

    public final int getRank() {
        return this.rank_;
    }

    public final CommsCallback$Participant setRank(int value) {
        this.hasRank = true;
        this.rank_ = value;
        return this;
    }

    public final CommsCallback$Participant clearRank() {
        this.hasRank = false;
        this.rank_ = 0;
        return this;
    }

    public final boolean hasRank() {
        return this.hasRank;
    }

    public final CommsCallback$Presence getPresence() {
        return this.presence_;
    }

    public final CommsCallback$Participant setPresence(CommsCallback$Presence value) {
        // Rejecting null keeps the rule that a true hasPresence means presence_ is non-null.
        // isInitialized, writeTo and getSerializedSize rely on that when they use the nested
        // message.
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.hasPresence = true;
            this.presence_ = value;
            return this;
        }
    }

    public final CommsCallback$Participant clearPresence() {
        this.hasPresence = false;
        this.presence_ = null;
        return this;
    }

    public final boolean hasPresence() {
        return this.hasPresence;
    }

    public final String getAvatar() {
        return this.avatar_;
    }

    public final CommsCallback$Participant setAvatar(String value) {
        this.hasAvatar = true;
        this.avatar_ = value;
        return this;
    }

    public final CommsCallback$Participant clearAvatar() {
        this.hasAvatar = false;
        this.avatar_ = "";
        return this;
    }

    public final boolean hasAvatar() {
        return this.hasAvatar;
    }

    public final int getTextMuted() {
        return this.textMuted_;
    }

    public final CommsCallback$Participant setTextMuted(int value) {
        this.hasTextMuted = true;
        this.textMuted_ = value;
        return this;
    }

    public final CommsCallback$Participant clearTextMuted() {
        this.hasTextMuted = false;
        this.textMuted_ = 0;
        return this;
    }

    public final boolean hasTextMuted() {
        return this.hasTextMuted;
    }

    public final int getVoiceMuted() {
        return this.voiceMuted_;
    }

    public final CommsCallback$Participant setVoiceMuted(int value) {
        this.hasVoiceMuted = true;
        this.voiceMuted_ = value;
        return this;
    }

    public final CommsCallback$Participant clearVoiceMuted() {
        this.hasVoiceMuted = false;
        this.voiceMuted_ = 0;
        return this;
    }

    public final boolean hasVoiceMuted() {
        return this.hasVoiceMuted;
    }

    public final int getBlockAddBuddy() {
        return this.blockAddBuddy_;
    }

    public final CommsCallback$Participant setBlockAddBuddy(int value) {
        this.hasBlockAddBuddy = true;
        this.blockAddBuddy_ = value;
        return this;
    }

    public final CommsCallback$Participant clearBlockAddBuddy() {
        this.hasBlockAddBuddy = false;
        this.blockAddBuddy_ = 0;
        return this;
    }

    public final boolean hasBlockAddBuddy() {
        return this.hasBlockAddBuddy;
    }

    public final int getBlocked() {
        return this.blocked_;
    }

    public final CommsCallback$Participant setBlocked(int value) {
        this.hasBlocked = true;
        this.blocked_ = value;
        return this;
    }

    public final CommsCallback$Participant clearBlocked() {
        this.hasBlocked = false;
        this.blocked_ = 0;
        return this;
    }

    public final boolean hasBlocked() {
        return this.hasBlocked;
    }

    public final CommsCallback$Participant clear() {
        this.clearDisplayName();
        this.clearNickName();
        this.clearUserId();
        this.clearRazerId();
        this.clearRank();
        this.clearPresence();
        this.clearAvatar();
        this.clearTextMuted();
        this.clearVoiceMuted();
        this.clearBlockAddBuddy();
        this.clearBlocked();
        // Resetting the cache to -1 makes the next getCachedSize recompute from the now empty
        // message, which gives 0.
        this.cachedSize = -1;
        return this;
    }

    public final boolean isInitialized() {
        // All eleven flags must be set before the nested presence is asked to pass its own
        // isInitialized; a missing flag returns false without touching presence.
        if (this.hasDisplayName && this.hasNickName && this.hasUserId && this.hasRazerId && this.hasRank && this.hasPresence && this.hasAvatar && this.hasTextMuted && this.hasVoiceMuted && this.hasBlockAddBuddy && this.hasBlocked) {
            return this.getPresence().isInitialized();
        } else {
            return false;
        }
    }

    @Override
    public final void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Fields are written in ascending field-number order, each only when its flag is set, so
        // an empty message writes no bytes.
        if (this.hasDisplayName()) {
            output.writeString(1, this.getDisplayName());
        }

        if (this.hasNickName()) {
            output.writeString(2, this.getNickName());
        }

        if (this.hasUserId()) {
            output.writeString(3, this.getUserId());
        }

        if (this.hasRazerId()) {
            output.writeString(4, this.getRazerId());
        }

        if (this.hasRank()) {
            // Rank is written as int32, where a negative value takes ten bytes. Fields 8 to 11 use
            // uint32, which writes the int's bits as an unsigned varint of at most five bytes.
            output.writeInt32(5, this.getRank());
        }

        if (this.hasPresence()) {
            // writeMessage writes the tag, then the nested message's size, then its bytes, so the
            // presence block can be skipped or read by length.
            output.writeMessage(6, this.getPresence());
        }

        if (this.hasAvatar()) {
            output.writeString(7, this.getAvatar());
        }

        if (this.hasTextMuted()) {
            output.writeUInt32(8, this.getTextMuted());
        }

        if (this.hasVoiceMuted()) {
            output.writeUInt32(9, this.getVoiceMuted());
        }

        if (this.hasBlockAddBuddy()) {
            output.writeUInt32(10, this.getBlockAddBuddy());
        }

        if (this.hasBlocked()) {
            output.writeUInt32(11, this.getBlocked());
        }

    }

    @Override
    public final int getCachedSize() {
        // Computes the size only when none is stored, as after construction or clear; otherwise it
        // returns the figure from the last getSerializedSize call.
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    @Override
    public final int getSerializedSize() {
        // Sums tag, length and payload bytes for each flagged field, mirroring writeTo. For
        // example, displayName "abc" alone gives 1 tag byte, 1 length byte and 3 data bytes, so 5.
        int size = 0;
        if (this.hasDisplayName()) {
            size += CodedOutputStreamMicro.computeStringSize(1, this.getDisplayName());
        }

        if (this.hasNickName()) {
            size += CodedOutputStreamMicro.computeStringSize(2, this.getNickName());
        }

        if (this.hasUserId()) {
            size += CodedOutputStreamMicro.computeStringSize(3, this.getUserId());
        }

        if (this.hasRazerId()) {
            size += CodedOutputStreamMicro.computeStringSize(4, this.getRazerId());
        }

        if (this.hasRank()) {
            size += CodedOutputStreamMicro.computeInt32Size(5, this.getRank());
        }

        if (this.hasPresence()) {
            // The nested size counts the tag byte, a length varint and the presence message's own
            // serialized size.
            size += CodedOutputStreamMicro.computeMessageSize(6, this.getPresence());
        }

        if (this.hasAvatar()) {
            size += CodedOutputStreamMicro.computeStringSize(7, this.getAvatar());
        }

        if (this.hasTextMuted()) {
            size += CodedOutputStreamMicro.computeUInt32Size(8, this.getTextMuted());
        }

        if (this.hasVoiceMuted()) {
            size += CodedOutputStreamMicro.computeUInt32Size(9, this.getVoiceMuted());
        }

        if (this.hasBlockAddBuddy()) {
            size += CodedOutputStreamMicro.computeUInt32Size(10, this.getBlockAddBuddy());
        }

        if (this.hasBlocked()) {
            size += CodedOutputStreamMicro.computeUInt32Size(11, this.getBlocked());
        }

        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$Participant mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            int tag;
            // A tag of 0 marks the end of the input
            while ((tag = input.readTag()) != 0) {
                // Each tag is the field number shifted left by three, ORed with the wire type. So
                // 10 is field 1 with type 2 (length-delimited), and 40 is field 5 with type 0
                // (varint).
                switch (tag) {
                    case 10:
                        // A field that appears twice in the input overwrites the earlier value, so
                        // the last occurrence wins.
                        this.setDisplayName(input.readString());
                        break;
                    case 18:
                        this.setNickName(input.readString());
                        break;
                    case 26:
                        this.setUserId(input.readString());
                        break;
                    case 34:
                        this.setRazerId(input.readString());
                        break;
                    case 40:
                        // Reading the varint as 32 bits keeps the low bits of the ten-byte form of
                        // a negative rank, so the int written by writeInt32 comes back unchanged.
                        this.setRank(input.readRawVarint32());
                        break;
                    case 50:
                        // A fresh Presence is parsed for each occurrence, so a second presence
                        // field in the input replaces the first instead of merging into it.
                        CommsCallback$Presence value = new CommsCallback$Presence();
                        input.readMessage(value);
                        this.setPresence(value);
                        break;
                    case 58:
                        this.setAvatar(input.readString());
                        break;
                    case 64:
                        this.setTextMuted(input.readRawVarint32());
                        break;
                    case 72:
                        this.setVoiceMuted(input.readRawVarint32());
                        break;
                    case 80:
                        this.setBlockAddBuddy(input.readRawVarint32());
                        break;
                    case 88:
                        this.setBlocked(input.readRawVarint32());
                        break;
                    default:
                        // Unrecognised tags go to the inherited parseUnknownField; when it returns
                        // false, parsing stops and returns the message filled so far.
                        if (!this.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Parses a whole message from the stream into a new instance. Fields absent from the input
     * keep their defaults and cleared flags, which isInitialized reports.
     */
    public static CommsCallback$Participant parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new CommsCallback$Participant()).mergeFrom(input);
    }

    /**
     * Hands the bytes to the inherited byte-array mergeFrom on a new instance and casts its result
     * back to this type.
     */
    public static CommsCallback$Participant parseFrom(byte[] data) {
        return (CommsCallback$Participant) (new CommsCallback$Participant()).mergeFrom(data);
    }
}
