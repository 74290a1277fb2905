/*
 * Constants shared by the remote-app code: notification ids, message field names, preference keys,
 * request codes, source codes and call states, held as plain ints and strings.
 */
package com.tallavik.rzremoteapp;

public final class RemoteAppType {
    /**
     * These are the ids for the enable and disable notifications. The value 8 also equals
     * TYPE_REMOTEAPP and REQ_RECV_CALL, so the group a value belongs to must come from where it is
     * used.
     */
    public static final int NOTIFICATION_ID_ENABLE = 8;
    public static final int NOTIFICATION_ID_DISABLE = 9;

    /**
     * Field names in a pushed message payload; GCM_MSGTYPE holds the same string as KEY_TYPE.
     */
    public static final String GCM_MSGTYPE = "type";
    public static final String GCM_DATA = "data";
    public static final String GCM_RECEIVER_ID = "receiverId";

    /**
     * Preference keys; PREF_RAZERID holds the same string as KEY_RAZERID.
     */
    public static final String PREF_TOKEN = "token";
    public static final String PREF_USERID = "userid";
    public static final String PREF_RAZERID = "razerid";
    public static final String PREF_ENABLE = "enable";
    public static final String PREF_STATE = "state";
    public static final String PREF_RINGER_MODE = "ringermode";
    public static final String PREF_ENABLE_CALL = "enable-call";
    public static final String PREF_ENABLE_SMS = "enable-sms";
    public static final String PREF_LOCAL_REQID = "local-reqid";
    public static final String PREF_REMOTE_REQID = "remote-reqid";
    public static final String PREF_LASTCALL = "lastcall";

    /**
     * Keys for the fields of a request message.
     */
    public static final String KEY_REQID = "reqid";
    public static final String KEY_REQ = "req";
    public static final String KEY_TYPE = "type";
    public static final String KEY_PREF = "pref";
    public static final String KEY_SRC = "src";
    public static final String KEY_MSG = "msg";
    public static final String KEY_CALL_STATE = "callstate";
    public static final String KEY_CONTACT_NAME = "ct-name";
    public static final String KEY_CONTACT_PHONE = "ct-phone";
    public static final String KEY_CONTACT_AVATAR = "ct-avatar";
    public static final String KEY_RAZERID = "razerid";

    public static final int CALLSTATE_IDLE = 1;
    public static final int CALLSTATE_OFFHOOK = 2;

    public static final int ON_MY_MESSAGE_RECEIVED = 600;

    public static final int TYPE_REMOTEAPP = 8;

    /**
     * Request codes run from 1 to 13 with no gaps, so a new code needs a value not yet used in
     * this run.
     */
    public static final int REQ_ENABLE_REMOTEAPP = 1;
    public static final int REQ_DISABLE_REMOTEAPP = 2;
    public static final int REQ_CANCEL_REMOTEAPP = 3;
    public static final int REQ_ACCEPT_REMOTEAPP = 4;
    public static final int REQ_REJECT_REMOTEAPP = 5;
    public static final int REQ_RECV_SMS = 6;
    public static final int REQ_SEND_SMS = 7;
    public static final int REQ_RECV_CALL = 8;
    public static final int REQ_CANCEL_CALL = 9;
    public static final int REQ_ACCEPT_CALL = 10;
    public static final int REQ_REJECT_CALL = 11;
    public static final int REQ_CALL_STATE_CHANGED = 12;
    public static final int REQ_IGNORE_CALL = 13;

    /**
     * Codes telling whether a request came from the mobile side or the PC side.
     */
    public static final int SRC_MOBILE = 1;
    public static final int SRC_PC = 2;

    /**
     * Project, path and file names grouped under one prefix, along with an int service code.
     */
    public static final String SYNAPSE_PROJECT_NAME = "Heidi";
    public static final int SYNAPSE_SERVICE_CODE = 0xC0;
    public static final String SYNAPSE_MOBILE_PATH = "Comms";
    public static final String SYNAPSE_MOBILE_XML = "comms-mobile.xml";
}
