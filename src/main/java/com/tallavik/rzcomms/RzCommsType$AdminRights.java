/*
 * Holds ten optional integer permission fields, numbered 1 to 10, each paired with a presence
 * flag, and converts them to and from a tag-based binary encoding through the base type e.
 * mergeFrom reads tags from an a_2 reader and routes each one to its setter. getSerializedSize and
 * writeTo walk the same fields in ascending number order and touch only those whose flag is set.
 * getSerializedSize stores its result in cachedSize, which getCachedSize reuses while it is
 * non-negative; clear sets it back to -1. Setters and clear methods return this, so calls can be
 * chained.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsType$AdminRights extends e {
    /**
     * Field numbers passed to b_2.d and output.b. In mergeFrom each appears as a tag equal to the
     * number times eight, so EDITGROUP (1) is tag 8 and CLEARHISTORY (10) is tag 80.
     */
    public static final int EDITGROUP_FIELD_NUMBER = 1;
    public static final int CREATECHANNEL_FIELD_NUMBER = 2;
    public static final int EDITCHANNEL_FIELD_NUMBER = 3;
    public static final int MUTEMEMBER_FIELD_NUMBER = 4;
    public static final int MUTECHANNEL_FIELD_NUMBER = 5;
    public static final int BANMEMBER_FIELD_NUMBER = 6;
    public static final int KICKMEMBER_FIELD_NUMBER = 7;
    public static final int ASSIGNADMIN_FIELD_NUMBER = 8;
    public static final int SENDBROADCAST_FIELD_NUMBER = 9;
    public static final int CLEARHISTORY_FIELD_NUMBER = 10;
    /**
     * Presence flags, kept separate from the values. Only flagged fields are sized and written, so
     * setting a field to 0 still sends it, while a cleared field is left out.
     */
    private boolean hasAssignAdmin = false;
    private boolean hasBanMember = false;
    private boolean hasClearHistory  = false;
    private boolean hasCreateChannel  = false;
    private boolean hasEditChannel  = false;
    private boolean hasEditGroup  = false;
    private boolean hasKickMember  = false;
    private boolean hasMuteChannel  = false;
    private boolean hasMuteMember  = false;
    private boolean hasSendBroadcast  = false;
    /**
     * Stored values; each stays 0 until its setter runs and goes back to 0 when its clear method
     * runs.
     */
    private int assignAdmin_  = 0;
    private int banMember_  = 0;
    private int clearHistory_  = 0;
    private int createChannel_  = 0;
    private int editChannel_  = 0;
    private int editGroup_  = 0;
    private int kickMember_  = 0;
    private int muteChannel_  = 0;
    private int muteMember_  = 0;
    private int sendBroadcast_  = 0;
    /**
     * Encoded size from the last getSerializedSize call; -1 means not yet computed.
     */
    private int cachedSize  = -1;

    /**
     * Builds an empty instance and merges from the reader until mergeFrom sees tag 0 or an unknown
     * field that parseUnknownField refuses.
     */
    public static RzCommsType$AdminRights parseFrom(a_2 input) throws IOException {
        return new RzCommsType$AdminRights().mergeFrom(input);
    }

    /**
     * Relies on the byte-array mergeFrom declared on a superclass; its result is cast back to this
     * class before returning.
     */
    public static RzCommsType$AdminRights parseFrom(byte[] data) {
        return (RzCommsType$AdminRights)(new RzCommsType$AdminRights()).mergeFrom(data);
    }

    /**
     * Resets all ten fields to absent and 0 and drops the cached size, so the next getCachedSize
     * recomputes it.
     */
    public final RzCommsType$AdminRights clear() {
        this.clearEditGroup();
        this.clearCreateChannel();
        this.clearEditChannel();
        this.clearMuteMember();
        this.clearMuteChannel();
        this.clearBanMember();
        this.clearKickMember();
        this.clearAssignAdmin();
        this.clearSendBroadcast();
        this.clearClearHistory();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Marks the field absent and zeroes it, so getSerializedSize and writeTo then skip it; the
     * other clear methods below do the same for their own field.
     */
    public final RzCommsType$AdminRights clearAssignAdmin() {
        this.hasAssignAdmin = false;
        this.assignAdmin_ = 0;
        return this;
    }

    public final RzCommsType$AdminRights clearBanMember() {
        this.hasBanMember = false;
        this.banMember_ = 0;
        return this;
    }

    public final RzCommsType$AdminRights clearClearHistory() {
        this.hasClearHistory = false;
        this.clearHistory_ = 0;
        return this;
    }

    public final RzCommsType$AdminRights clearCreateChannel() {
        this.hasCreateChannel = false;
        this.createChannel_ = 0;
        return this;
    }

    public final RzCommsType$AdminRights clearEditChannel() {
        this.hasEditChannel = false;
        this.editChannel_ = 0;
        return this;
    }

    public final RzCommsType$AdminRights clearEditGroup() {
        this.hasEditGroup = false;
        this.editGroup_ = 0;
        return this;
    }

    public final RzCommsType$AdminRights clearKickMember() {
        this.hasKickMember = false;
        this.kickMember_ = 0;
        return this;
    }

    public final RzCommsType$AdminRights clearMuteChannel() {
        this.hasMuteChannel = false;
        this.muteChannel_ = 0;
        return this;
    }

    public final RzCommsType$AdminRights clearMuteMember() {
        this.hasMuteMember = false;
        this.muteMember_ = 0;
        return this;
    }

    public final RzCommsType$AdminRights clearSendBroadcast() {
        this.hasSendBroadcast = false;
        this.sendBroadcast_ = 0;
        return this;
    }

    /**
     * Returns 0 both when the field was never set and when it was set to 0; hasAssignAdmin tells
     * the two apart. The other getters below behave the same way.
     */
    public final int getAssignAdmin() {
        return this.assignAdmin_;
    }

    public final int getBanMember() {
        return this.banMember_;
    }

    @Override
    public final int getCachedSize() {
        // A negative value means no size has been computed yet, so getSerializedSize is run for
        // its side effect of filling cachedSize.
        if(this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    public final int getClearHistory() {
        return this.clearHistory_;
    }

    public final int getCreateChannel() {
        return this.createChannel_;
    }

    public final int getEditChannel() {
        return this.editChannel_;
    }

    public final int getEditGroup() {
        return this.editGroup_;
    }

    public final int getKickMember() {
        return this.kickMember_;
    }

    public final int getMuteChannel() {
        return this.muteChannel_;
    }

    public final int getMuteMember() {
        return this.muteMember_;
    }

    public final int getSendBroadcast() {
        return this.sendBroadcast_;
    }

    @Override
    public final int getSerializedSize() {
        // Sums the encoded length of each present field, using the same field numbers and order as
        // writeTo so the size matches the bytes actually written.
        int size = 0;
        if(this.hasEditGroup()) {
            size += b_2.d(1, this.getEditGroup());
        }

        if(this.hasCreateChannel()) {
            size += b_2.d(2, this.getCreateChannel());
        }

        if(this.hasEditChannel()) {
            size += b_2.d(3, this.getEditChannel());
        }

        if(this.hasMuteMember()) {
            size += b_2.d(4, this.getMuteMember());
        }

        if(this.hasMuteChannel()) {
            size += b_2.d(5, this.getMuteChannel());
        }

        if(this.hasBanMember()) {
            size += b_2.d(6, this.getBanMember());
        }

        if(this.hasKickMember()) {
            size += b_2.d(7, this.getKickMember());
        }

        if(this.hasAssignAdmin()) {
            size += b_2.d(8, this.getAssignAdmin());
        }

        if(this.hasSendBroadcast()) {
            size += b_2.d(9, this.getSendBroadcast());
        }

        if(this.hasClearHistory()) {
            size += b_2.d(10, this.getClearHistory());
        }

        // Cached so getCachedSize can return it without walking the fields again.
        this.cachedSize = size;
        return size;
    }

    public final boolean hasAssignAdmin() {
        return this.hasAssignAdmin;
    }

    public final boolean hasBanMember() {
        return this.hasBanMember;
    }

    public final boolean hasClearHistory() {
        return this.hasClearHistory;
    }

    public final boolean hasCreateChannel() {
        return this.hasCreateChannel;
    }

    public final boolean hasEditChannel() {
        return this.hasEditChannel;
    }

    public final boolean hasEditGroup() {
        return this.hasEditGroup;
    }

    public final boolean hasKickMember() {
        return this.hasKickMember;
    }

    public final boolean hasMuteChannel() {
        return this.hasMuteChannel;
    }

    public final boolean hasMuteMember() {
        return this.hasMuteMember;
    }

    public final boolean hasSendBroadcast() {
        return this.hasSendBroadcast;
    }

    /**
     * True only when every one of the ten presence flags is set. The stored values are not
     * checked, so a message of all zeros counts as initialized if each field was explicitly set.
     */
    public final boolean isInitialized() {
        return this.hasEditGroup && this.hasCreateChannel && this.hasEditChannel && this.hasMuteMember && this.hasMuteChannel && this.hasBanMember && this.hasKickMember && this.hasAssignAdmin && this.hasSendBroadcast && this.hasClearHistory;
    }

    @Override
    public final RzCommsType$AdminRights mergeFrom(a_2 input) {
        // Reads one tag per pass; a repeated tag calls the setter again, so the last value read
        // for a field wins.
        while(true) {
            int tag = input.a();
            switch(tag) {
                // Tag 0 marks the end of input and returns the message built so far.
                case 0:
                    return this;
                // Each tag is the field number times eight with 0 in the low three bits, e.g. 16
                // is field 2 and 80 is field 10.
                case 8:
                    this.setEditGroup(input.e());
                    break;
                case 16:
                    this.setCreateChannel(input.e());
                    break;
                case 24:
                    this.setEditChannel(input.e());
                    break;
                case 32:
                    this.setMuteMember(input.e());
                    break;
                case 40:
                    this.setMuteChannel(input.e());
                    break;
                case 48:
                    this.setBanMember(input.e());
                    break;
                case 56:
                    this.setKickMember(input.e());
                    break;
                case 64:
                    this.setAssignAdmin(input.e());
                    break;
                case 72:
                    this.setSendBroadcast(input.e());
                    break;
                case 80:
                    this.setClearHistory(input.e());
                    break;
                // Any other tag goes to parseUnknownField; if it reports false, parsing stops and
                // the fields read so far are kept.
                default:
                    if(!this.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    /**
     * Sets the value and marks it present, which makes getSerializedSize and writeTo include it;
     * each setter below works the same way.
     */
    public final RzCommsType$AdminRights setAssignAdmin(int value) {
        this.hasAssignAdmin = true;
        this.assignAdmin_ = value;
        return this;
    }

    public final RzCommsType$AdminRights setBanMember(int value) {
        this.hasBanMember = true;
        this.banMember_ = value;
        return this;
    }

    public final RzCommsType$AdminRights setClearHistory(int value) {
        this.hasClearHistory = true;
        this.clearHistory_ = value;
        return this;
    }

    public final RzCommsType$AdminRights setCreateChannel(int value) {
        this.hasCreateChannel = true;
        this.createChannel_ = value;
        return this;
    }

    public final RzCommsType$AdminRights setEditChannel(int value) {
        this.hasEditChannel = true;
        this.editChannel_ = value;
        return this;
    }

    public final RzCommsType$AdminRights setEditGroup(int value) {
        this.hasEditGroup = true;
        this.editGroup_ = value;
        return this;
    }

    public final RzCommsType$AdminRights setKickMember(int value) {
        this.hasKickMember = true;
        this.kickMember_ = value;
        return this;
    }

    public final RzCommsType$AdminRights setMuteChannel(int value) {
        this.hasMuteChannel = true;
        this.muteChannel_ = value;
        return this;
    }

    public final RzCommsType$AdminRights setMuteMember(int value) {
        this.hasMuteMember = true;
        this.muteMember_ = value;
        return this;
    }

    public final RzCommsType$AdminRights setSendBroadcast(int value) {
        this.hasSendBroadcast = true;
        this.sendBroadcast_ = value;
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        if(this.hasEditGroup()) {
            output.b(1, this.getEditGroup());
        }

        if(this.hasCreateChannel()) {
            output.b(2, this.getCreateChannel());
        }

        if(this.hasEditChannel()) {
            output.b(3, this.getEditChannel());
        }

        if(this.hasMuteMember()) {
            output.b(4, this.getMuteMember());
        }

        if(this.hasMuteChannel()) {
            output.b(5, this.getMuteChannel());
        }

        if(this.hasBanMember()) {
            output.b(6, this.getBanMember());
        }

        if(this.hasKickMember()) {
            output.b(7, this.getKickMember());
        }

        if(this.hasAssignAdmin()) {
            output.b(8, this.getAssignAdmin());
        }

        if(this.hasSendBroadcast()) {
            output.b(9, this.getSendBroadcast());
        }

        if(this.hasClearHistory()) {
            output.b(10, this.getClearHistory());
        }

    }
}
