/*
 * Groups integer constants for result codes, chat states, presence, chat, notification, network,
 * message, voice, rank and group types into one holder that cannot be instantiated. Values are
 * unique only within a group: NORMAL and REJECT_VOICE_NULL are both 0, and CHAT_ADHOC, BROADCAST
 * and RECEIVER are all 1, so an int alone does not say which group it came from.
 */
package com.tallavik.rzcomms;

public final class RzCommsType {
    /**
     * Result codes are spread over separate ranges: 0 to 3 here, 100 and 101 for connection and
     * server errors, 1000 to 1004 further down, and 8888 and 8889 for cancel and retry limits.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_NOT_SIGNED_IN = 2;
    public static final int ERROR_API_NOT_SUPPORTED = 3;
    public static final int ERROR_SERVER_ERROR = 101;
    public static final int ERROR_USER_CANCEL = 8888;
    public static final int ERROR_MAX_RETRIES = 8889;

    public static final int ACTIVE = 0x0;
    public static final int INACTIVE = 0x1;
    public static final int GONE = 0x2;
    public static final int COMPOSING = 0x3;
    public static final int PAUSED = 0x4;

    public static final int ERROR_CONNECTION_FAILED = 100;

    public static final int NORMAL = 0x0;
    public static final int REJECT_VOICE_NULL = 0x0;
    public static final int REJECT_VOICE_REJECT = 0x1;
    public static final int REJECT_VOICE_NO_RESPONSE = 0x2;

    /**
     * Notification types continue at 5 to 8 further down the class, so the full set runs from 0 to
     * 8 without gaps.
     */
    public static final int NOTIFICATION_TYPE_MESSAGE = 0x0;
    public static final int NOTIFICATION_TYPE_GROUP_MESSAGE = 0x1;
    public static final int NOTIFICATION_TYPE_INCOMING_CALL = 0x2;
    public static final int NOTIFICATION_TYPE_FILE_TRANSFER_REQUEST = 0x3;
    public static final int NOTIFICATION_TYPE_ADD_BUDDY = 0x4;

    /**
     * Presence values skip 5 to 8, so APPEAR_OFFLINE is 9 rather than following BUSY.
     */
    public static final int PRESENCE_OFFLINE = 0x0;
    public static final int PRESENCE_ONLINE = 0x1;
    public static final int PRESENCE_AWAY = 0x2;
    public static final int PRESENCE_EXTENDED_AWAY = 0x3;
    public static final int PRESENCE_BUSY = 0x4;
    public static final int PRESENCE_APPEAR_OFFLINE = 0x9;

    public static final int CHAT_ONE_ON_ONE = 0x0;
    public static final int CHAT_ADHOC = 0x1;
    public static final int CHAT_PERMANENT = 0x2;
    /**
     * BROADCAST and RECEIVER reuse the value 1 and SENDER is 0, overlapping the CHAT_ constants
     * that also use 0 and 1.
     */
    public static final int BROADCAST = 0x1;
    public static final int RECEIVER = 0x1;
    public static final int SENDER = 0;

    public static final int NETWORKSTATE_GOOD = 0x0;
    public static final int NETWORKSTATE_OK = 0x1;
    public static final int NETWORKSTATE_POOR = 0x2;
    public static final int NETWORKSTATE_BAD = 0x3;

    /* Chat Data */
    public static final int MESSAGE_STATUS_SENDING = 0x0;
    public static final int MESSAGE_STATUS_SENT = 0x1;
    public static final int MESSAGE_STATUS_READ = 0x2;

    /* Voice Related */
    public static final int TALKSTATE_PASSIVE = 0;
    public static final int TALKSTATE_TALKING = 1;

    /* RzMember Rank */
    public static final int RANK_GUEST = 0;
    public static final int RANK_MEMBER = 1;
    public static final int RANK_ADMIN = 2;
    public static final int RANK_LEADER = 3;
    public static final int RANK_CREATOR = 4;

    public static final int ERROR_NOT_AUTHORIZED = 1000;
    public static final int ERROR_NOT_FOUND = 1001;
    public static final int ERROR_SUBSCRIPTION_REQ = 1002;
    public static final int ERROR_SERVICE_UNAVAILABLE = 1003;
    public static final int ERROR_NO_NICKNAME = 1004;
    
	/* Group Types */
    public static final int GROUP_TYPE_ADHOC = 0;
    public static final int GROUP_TYPE_PUBLIC = 1;
    public static final int GROUP_TYPE_PRIVATE = 2;
    public static final int GROUP_TYPE_PRE_CREATED = 3;

    /* Notification Type */
    public static final int NOTIFICATION_TYPE_CHANNEL_INVITATION = 5;
    public static final int NOTIFICATION_TYPE_GROUP_OWNERSHIP_TRANSFER = 6;
    public static final int NOTIFICATION_TYPE_ADMIN_INVITATION = 7;
    public static final int NOTIFICATION_TYPE_ADHOC_GROUP_INVITATION = 8;

    /**
     * Private, so the class serves only as a holder for its static constants.
     */
    private RzCommsType() {}
}
