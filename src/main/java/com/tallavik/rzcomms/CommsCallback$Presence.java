/*
 * Holds a presence record as a protocol buffer message with eight fields, each a value with a
 * has-flag, plus a cached byte size. isInitialized requires seven of them and leaves mobile
 * optional. Setters raise a flag, and clear methods drop it and restore the default. writeTo,
 * getSerializedSize and mergeFrom share the same field numbers and tags. CommsCallback$Participant
 * nests this message: its isInitialized calls this class's isInitialized, and its parser reads a
 * fresh instance through readMessage.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$Presence extends MessageMicro {
    /**
     * The write, size and parse code below use literal numbers and tags rather than these
     * constants, so renumbering a field means editing all of them.
     */
    public static final int SHOW_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;
    public static final int AVATARID_FIELD_NUMBER = 3;
    public static final int GUILDID_FIELD_NUMBER = 4;
    public static final int CHANNELID_FIELD_NUMBER = 5;
    public static final int GAME_FIELD_NUMBER = 6;
    public static final int AUDIOSTATE_FIELD_NUMBER = 7;
    public static final int MOBILE_FIELD_NUMBER = 8;
    /**
     * Every field is written and sized only while its flag is set; a field holding 0 or the empty
     * string is still sent if it was set explicitly.
     */
    private boolean hasShow;
    private int show_ = 0;
    private boolean hasStatus;
    private String status_ = "";
    private boolean hasAvatarId;
    private String avatarId_ = "";
    private boolean hasGuildId;
    private String guildId_ = "";
    private boolean hasChannelId;
    private String channelId_ = "";
    private boolean hasGame;
    private String game_ = "";
    private boolean hasAudioState;
    private int audioState_ = 0;
    private boolean hasMobile;
    private int mobile_ = 0;
    /**
     * -1 means no size has been computed; getSerializedSize fills it and getCachedSize reads it.
     */
    private int cachedSize = -1;

    public final int getShow() {
        return this.show_;
    }

    /**
     * Any int is accepted without range checks, and the cached size is not touched, so a stale
     * figure can remain until getSerializedSize runs.
     */
    public final CommsCallback$Presence setShow(int value) {
        this.hasShow = true;
        this.show_ = value;
        return this;
    }

    /**
     * Clearing drops the flag and restores 0; string fields restore the empty string the same way.
     */
    public final CommsCallback$Presence clearShow() {
        this.hasShow = false;
        this.show_ = 0;
        return this;
    }

    public final boolean hasShow() {
        return this.hasShow;
    }

    public final String getStatus() {
        return this.status_;
    }

    public final CommsCallback$Presence setStatus(String value) {
        this.hasStatus = true;
        this.status_ = value;
        return this;
    }

    public final CommsCallback$Presence clearStatus() {
        this.hasStatus = false;
        this.status_ = "";
        return this;
    }

    public final boolean hasStatus() {
        return this.hasStatus;
    }

    public final String getAvatarId() {
        return this.avatarId_;
    }

    public final CommsCallback$Presence setAvatarId(String value) {
        this.hasAvatarId = true;
        this.avatarId_ = value;
        return this;
    }

    public final CommsCallback$Presence clearAvatarId() {
        this.hasAvatarId = false;
        this.avatarId_ = "";
        return this;
    }

    public final boolean hasAvatarId() {
        return this.hasAvatarId;
    }

    public final String getGuildId() {
        return this.guildId_;
    }

    public final CommsCallback$Presence setGuildId(String value) {
        this.hasGuildId = true;
        this.guildId_ = value;
        return this;
    }

    public final CommsCallback$Presence clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final boolean hasGuildId() {
        return this.hasGuildId;
    }

    public final String getChannelId() {
        return this.channelId_;
    }

    public final CommsCallback$Presence setChannelId(String value) {
        this.hasChannelId = true;
        this.channelId_ = value;
        return this;
    }

    public final CommsCallback$Presence clearChannelId() {
        this.hasChannelId = false;
        this.channelId_ = "";
        return this;
    }

    public final boolean hasChannelId() {
        return this.hasChannelId;
    }

    public final String getGame() {
        return this.game_;
    }

    public final CommsCallback$Presence setGame(String value) {
        this.hasGame = true;
        this.game_ = value;
        return this;
    }

    public final CommsCallback$Presence clearGame() {
        this.hasGame = false;
        this.game_ = "";
        return this;
    }

    public final boolean hasGame() {
        return this.hasGame;
    }

    public final int getAudioState() {
        return this.audioState_;
    }

    public final CommsCallback$Presence setAudioState(int value) {
        this.hasAudioState = true;
        this.audioState_ = value;
        return this;
    }

    public final CommsCallback$Presence clearAudioState() {
        this.hasAudioState = false;
        this.audioState_ = 0;
        return this;
    }

    public final boolean hasAudioState() {
        return this.hasAudioState;
    }

    public final int getMobile() {
        return this.mobile_;
    }

    public final CommsCallback$Presence setMobile(int value) {
        this.hasMobile = true;
        this.mobile_ = value;
        return this;
    }

    public final CommsCallback$Presence clearMobile() {
        this.hasMobile = false;
        this.mobile_ = 0;
        return this;
    }

    public final boolean hasMobile() {
        return this.hasMobile;
    }

    public final CommsCallback$Presence clear() {
        this.clearShow();
        this.clearStatus();
        this.clearAvatarId();
        this.clearGuildId();
        this.clearChannelId();
        this.clearGame();
        this.clearAudioState();
        this.clearMobile();
        // Resetting the cache makes the next getCachedSize recompute, giving 0 for the now empty
        // message.
        this.cachedSize = -1;
        return this;
    }

    public final boolean isInitialized() {
        // Mobile is the only field not required here, so a presence without it still passes;
        // Participant's isInitialized depends on this result.
        return this.hasShow && this.hasStatus && this.hasAvatarId && this.hasGuildId && this.hasChannelId && this.hasGame && this.hasAudioState;
    }

    @Override
    public final void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Fields go out in ascending field-number order, and show, audioState and mobile are
        // written as uint32 varints of the raw int bits.
        if (this.hasShow()) {
            output.writeUInt32(1, this.getShow());
        }

        if (this.hasStatus()) {
            output.writeString(2, this.getStatus());
        }

        if (this.hasAvatarId()) {
            output.writeString(3, this.getAvatarId());
        }

        if (this.hasGuildId()) {
            output.writeString(4, this.getGuildId());
        }

        if (this.hasChannelId()) {
            output.writeString(5, this.getChannelId());
        }

        if (this.hasGame()) {
            output.writeString(6, this.getGame());
        }

        if (this.hasAudioState()) {
            output.writeUInt32(7, this.getAudioState());
        }

        // Mobile is written whenever its flag is set, even though isInitialized does not demand
        // it.
        if (this.hasMobile()) {
            output.writeUInt32(8, this.getMobile());
        }
    }

    @Override
    public final int getCachedSize() {
        // Recomputes only when nothing is stored, as after construction or clear; otherwise it
        // returns the last figure from getSerializedSize.
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    @Override
    public final int getSerializedSize() {
        // Sums tag, length and payload bytes per flagged field, matching writeTo. For example,
        // show 1 costs 2 bytes and status "ok" costs 1 + 1 + 2 = 4, so 6 in total.
        int size = 0;
        if (this.hasShow()) {
            size += CodedOutputStreamMicro.computeUInt32Size(1, this.getShow());
        }

        if (this.hasStatus()) {
            size += CodedOutputStreamMicro.computeStringSize(2, this.getStatus());
        }

        if (this.hasAvatarId()) {
            size += CodedOutputStreamMicro.computeStringSize(3, this.getAvatarId());
        }

        if (this.hasGuildId()) {
            size += CodedOutputStreamMicro.computeStringSize(4, this.getGuildId());
        }

        if (this.hasChannelId()) {
            size += CodedOutputStreamMicro.computeStringSize(5, this.getChannelId());
        }

        if (this.hasGame()) {
            size += CodedOutputStreamMicro.computeStringSize(6, this.getGame());
        }

        if (this.hasAudioState()) {
            size += CodedOutputStreamMicro.computeUInt32Size(7, this.getAudioState());
        }

        if (this.hasMobile()) {
            size += CodedOutputStreamMicro.computeUInt32Size(8, this.getMobile());
        }

        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$Presence mergeFrom(CodedInputStreamMicro input) {
        while (true) {
            int tag;
            // A tag of 0 marks the end of the input
            while ((tag = input.readTag()) != 0) {
                // Tags combine field number and wire type as number << 3 | type. So 8 is field 1
                // as a varint, 42 is field 5 as a length-delimited string, and 64 is field 8 as a
                // varint.
                switch (tag) {
                    case 8:
                        // Reading 32 raw varint bits returns the same int that writeUInt32 wrote,
                        // including negative values.
                        this.setShow(input.readRawVarint32());
                        break;
                    case 18:
                        // A repeated field in the input overwrites the earlier value, so the last
                        // occurrence wins.
                        this.setStatus(input.readString());
                        break;
                    case 26:
                        this.setAvatarId(input.readString());
                        break;
                    case 34:
                        this.setGuildId(input.readString());
                        break;
                    case 42:
                        this.setChannelId(input.readString());
                        break;
                    case 50:
                        this.setGame(input.readString());
                        break;
                    case 56:
                        this.setAudioState(input.readRawVarint32());
                        break;
                    case 64:
                        this.setMobile(input.readRawVarint32());
                        break;
                    default:
                        // Unknown tags go to the inherited parseUnknownField; a false result ends
                        // parsing with the fields read so far.
                        if (!this.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Builds a new instance from the stream; absent fields stay at their defaults with flags
     * cleared, which isInitialized will report.
     */
    public static CommsCallback$Presence parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new CommsCallback$Presence()).mergeFrom(input);
    }

    /**
     * Runs the inherited byte-array mergeFrom on a new instance and casts the result back to this
     * type.
     */
    public static CommsCallback$Presence parseFrom(byte[] data) {
        return (CommsCallback$Presence) (new CommsCallback$Presence()).mergeFrom(data);
    }
}
