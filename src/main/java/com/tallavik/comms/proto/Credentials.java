package com.tallavik.comms.proto;

/**
 * A channel the signed-in user is in (the fields of MicroType.MyChannelChange, handed on in
 * memory only): username holds the group id and password the channel id.
 */
public final class Credentials {
    public String username = "";
    public String password = "";

    public final Credentials setGroupId(String groupId) {
        this.username = groupId;
        return this;
    }

    public final Credentials setChannelId(String channelId) {
        this.password = channelId;
        return this;
    }
}
