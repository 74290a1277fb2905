package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Constant holder for the comms protocol: groups of int codes, each group being its own value
 * space. Values repeat across groups (0, 1 and 2 appear in many), so a code only has meaning next
 * to the group it was read as. Every field is a compile-time constant, so Java copies the value
 * into each class that uses it; after changing a value, rebuild every class that refers to it.
 */
public final class MicroType {
	/**
	 * Private constructor: the class holds only static constants and is never instantiated.
	 */
	private MicroType() {}
	public static final int ALWAYS_SHOW = 0;	// for always show, no matter if user has ever sent a message to me
	public static final int BROADCAST = 1;

	/**
	 * Chat types are not the same numbers as the group types below: ad hoc is 1 here but
	 * GROUP_TYPE_ADHOC is 0. Map between them explicitly rather than passing one as the other. -1
	 * marks a chat type that could not be resolved.
	 */
	public static final int CHATTYPE_ONE2ONE = 0;
	public static final int CHATTYPE_ADHOC = 1;
	public static final int CHATTYPE_GROUP = 2;
	public static final int CHATTYPE_UNKNOWN = -1;

	/**
	 * Lifecycle codes start at 1; 0 is unused, and -1 marks an unknown stage.
	 */
	public static final int LIFE_UNKNOWN = -1;
	public static final int LIFE_ONCREATE = 1;
	public static final int LIFE_ONPAUSE = 2;
	public static final int LIFE_ONRESUME = 3;
	public static final int LIFE_ONDESTROY = 4;

	// user presence
	public static final int PRESENCE_OFFLINE = 0;
	public static final int PRESENCE_ONLINE = 1;
	public static final int PRESENCE_AWAY = 2;
	public static final int PRESENCE_EXTENDED_AWAY = 3;
	public static final int PRESENCE_BUSY = 4;
	/**
	 * Appear-offline is 9, not 5, so presence codes are not contiguous. Range checks such as
	 * "value <= PRESENCE_BUSY" leave it out.
	 */
	public static final int PRESENCE_APPEAR_OFFLINE = 9;

	// notification types
	public static final int NOTIFICATION_TYPE_MESSAGE = 1;
	public static final int NOTIFICATION_TYPE_INCOMING_CALL = 2;
	public static final int NOTIFICATION_TYPE_FILE_TRANSFER_REQUEST = 3;
	public static final int NOTIFICATION_TYPE_ADD_FRIEND = 4;
	public static final int NOTIFICATION_TYPE_CHANNEL_INVITATION = 5;
	public static final int NOTIFICATION_TYPE_GROUP_OWNERSHIP_TRANSFER = 6;
	public static final int NOTIFICATION_TYPE_ADMIN_INVITATION = 7;
	public static final int NOTIFICATION_TYPE_ADHOC_GROUP_INVITATION = 8;

	// expand/collapse states
	public static final int EXPANDED = 1;
	public static final int EXPANDED_EMPTY = 2;
	public static final int COLLAPSED = 3;
	public static final int COLLAPSED_EMPTY = 4;
	
	// notify the UI to update the dataset list
	public static final int UIHANDLER_SWITCH_DATASET = 800;
	public static final int UIHANDLER_SWITCH_SEARCHED_DATASET = 801;
	public static final int UIHANDLER_UPDATE_DATASET = 802;
	public static final int UIHANDLER_UPDATE_INDIVIDUAL_VIEW = 803;
	public static final int UIHANDLER_ALERT_MESSAGE = 804;
	public static final int UIHANDLER_CALL_STATE_CHANGE = 805;
	public static final int UIHANDLER_LOCAL_MICROPHONE_STATE = 806;
	public static final int UIHANDLER_KICKOFF_MYSELF_FROM_GROUP = 807;
	public static final int UIHANDLER_KICKOFF_MYSELF_FROM_CHANNEL = 808;
	
	// message status
	public static final int MESSAGE_STATUS_UNKNOWN = -1;
	/**
	 * The SENDING, SENT and READ codes (0 to 2) have OUT_ aliases with the same values, so an
	 * outgoing status matches either name. Incoming statuses use 3 to 5, and -1 means unknown.
	 */
	public static final int MESSAGE_STATUS_SENDING = 0;
	public static final int MESSAGE_STATUS_SENT = 1;
	public static final int MESSAGE_STATUS_READ = 2;
	public static final int MESSAGE_STATUS_IN_UNREAD = 3;
	public static final int MESSAGE_STATUS_IN_LOCALREAD = 4;
	public static final int MESSAGE_STATUS_IN_MARKASREAD = 5;
	public static final int MESSAGE_STATUS_OUT_SENDING = 0;
	public static final int MESSAGE_STATUS_OUT_SENT = 1;
	public static final int MESSAGE_STATUS_OUT_READ = 2;
	
	// group type
	public static final int GROUP_TYPE_ADHOC = 0;
	public static final int GROUP_TYPE_PUBLIC = 1;
	public static final int GROUP_TYPE_PRIVATE = 2;
	public static final int GROUP_TYPE_PRE_CREATED = 3;
	
	public static final int VIEWMODE_NORMAL = 0;
	public static final int VIEWMODE_SEARCHING = 1;

	// microphone states
	public static final int MICROPHONE_STATE_UNKNOWN = -1;
	public static final int MICROPHONE_STATE_UNMUTED = 0;
	public static final int MICROPHONE_STATE_MUTED = 1;
	/**
	 * NORMAL is the same value as UNMUTED (0). A switch on microphone state cannot have a case for
	 * both.
	 */
	public static final int MICROPHONE_STATE_NORMAL = 0;

	// apis definition
	public static final int APIINITIALIZE = 1000;	// initialize the SDK with token
	public static final int APISIGNIN = 1001;	// login to network with user name & password
	public static final int APISETOPS = 1002;	// set up ops address
	public static final int APISETDOMAIN = 1003;	// set up domain address
	public static final int APISETLANGUAGE = 1004;	// the API to set default language
	public static final int APISIGNOUT = 1005;	// sign out from network
	public static final int APIXMPPSERVICERESTORED = 1006;	// when xmpp service got restored, to re-initialize the connection
	public static final int APIUPDATEPRESENCE = 1010;	// to update the presence (online, offline, or busy, etc.)
	public static final int APIUpdateUserProfile = 1011;	// update current user's information profile
	public static final int APIUPDATEUSERSETTINGS = 1012;	// update current user's settings
	public static final int APIGETUSERPROFILE = 1013;	// get user's information profile

	public static final int APIADDFRIEND = 1020;	// send out add friend request
	public static final int APIDELETEFRIEND = 1021;	// send out delete friend request
	public static final int APIACCEPTFRIEND = 1022;	// send out accept friend request
	public static final int APIREJECTFRIEND = 1023;	// send out reject friend request
	public static final int APIUPDATEFRIEND = 1024;	// send out update friend request
	public static final int APIADDFRIENDTOLIST = 1025;	// send out add to friend list request
	public static final int APIDELETEFRIENDFROMLIST = 1026;	// send out remove from friend list request

	public static final int APICREATEGROUP = 1030;	// create a leisure group, or non-privileged group
	public static final int APIUPDATEGROUP = 1031;	// update a leisure group's profile, like group name, etc.
	public static final int APILEAVEGROUP = 1032;	// leave a leisure group
	public static final int APIDELETEGROUP = 1033;	// delete a leisure group
	public static final int APIJOINGROUP = 1034;	// join a group
	public static final int APIINVITEGROUP = 1035;	// invite others to join group
	public static final int APIACCEPTGROUP = 1036;	// accept group invitation
	public static final int APIREJECTGROUP = 1037;	// reject group invitation
	public static final int APIUPDATEGROUPAVATAR = 1038;	// update a group avatar photo/image

	public static final int APICREATEADHOCGROUP = 1040;	// create adhoc group
	
	public static final int APICREATECHANNEL = 1050;	// create channel conference
	public static final int APIUPDATECHANNEL = 1051;	// update the channel conference options
	public static final int APILEAVECHANNEL = 1052;		// leave the channel conference
	public static final int APIDELETECHANNEL = 1053;	// delete the channel conference (destroy it)
	public static final int APIJOINCHANNEL = 1054;		// join a new (third-party) conference channel
	public static final int APIINVITECHANNEL = 1055;	// invite a friend to join the channel conference
	public static final int APIACCEPTCHANNEL = 1056;	// accept channel conference invitation
	public static final int APIREJECTCHANNEL = 1057;	// reject channel conference invitation

	public static final int APIKICKMEMBERFROMGROUP = 1070;	// kick the certain member from the group
	public static final int APIKICKMEMBERFROMCHANNEL = 1071;	// kick a certain member from the channel conference
	public static final int APIBANMEMBERFROMGROUP = 1072;	// ban the certain member from the group
	public static final int APIUNBANMEMBERFROMGROUP = 1073;	// unban the certain member from the group
	public static final int APIGETBANMEMBERLIST = 1074;	// get ban member list
	public static final int APIPROMOTEMEMBER = 1075;	// promote others to be group admin
	public static final int APIACCEPTPROMOTION = 1076;	// accept group admin promotion
	public static final int APIREJECTPROMOTION = 1077;	// reject group admin promotion
	public static final int APITRANSFEROWNERSHIP = 1078;		// transfer group ownership to a certain member
	public static final int APICANCELTRANSFEROWNERSHIP = 1079;	// cancel transferring group ownership
	public static final int APIACCEPTTRANSFEROWNERSHIP = 1080;	// accept transferring group ownership
	public static final int APIREJECTTRANSFEROWNERSHIP = 1081;	// reject transferring group ownership

	/**
	 * 1105 belongs to the 1100 messaging block, between the mark-as-read codes (1103, 1104) and
	 * the chat-state codes (1106, 1107), even though it is declared with the group APIs.
	 */
	public static final int APIENTERGROUP = 1105;	// register the group to be open for any management changes, like members come and go etc.

	/**
	 * GCM codes sit in the 900 range with the service-binding codes further down, not with the
	 * 1000-range network APIs.
	 */
	public static final int APIGCMREGISTRATION = 910;	// register for GCM push notifications
	public static final int APIGCMUNREGISTRATION = 911;	// unregister from GCM push notifications

	public static final int APISENDMESSAGE = 1100;	// send a simple message to a friend
	public static final int APISENDGROUPMESSAGE = 1101;	// send a simple message to a group
	public static final int APISENDBROADCASTMESSAGE = 1102;	// send broadcast message to friends online
	public static final int APISETCHATSTATE = 1106;	// set up a chat state to a friend
	public static final int APISETGROUPCHATSTATE = 1107;	// set up a chat state to a group (chatting, typing, inactive, paused)
	
	// when user read the message, to inform and update to the network
	public static final int APIMARKMESSAGEASREAD = 1103;
	public static final int APIMARKGROUPMESSAGEASREAD = 1104;
	
	// engine local operations
	public static final int APILOCALREAD4CHATS = 1153;
	public static final int APIMARKASREAD4CHATMESSAGE = 1154;
	public static final int APIMARKASREAD4CHATENGINE = 1155;
	public static final int APIMARKASREAD4CHATARCHIVE = 1156;
	public static final int APICANCELNOTIFICATIONMESSAGE = 1157;
	
	// manage cache
	public static final int APISAVECACHES2FILE = 1158;
	
	/**
	 * The text-mute codes continue the 1100 block after the chat-state codes (1106, 1107).
	 */
	public static final int APITEXTMUTECHANNEL = 1108;
	public static final int APITEXTUNMUTECHANNEL = 1109;
	public static final int APITEXTMUTEMEMBER = 1110;
	public static final int APITEXTUNMUTEMEMBER = 1111;
	
	// search friend or public group
	public static final int APISEARCHUSER = 1120;
	public static final int APICANCELSEARCHUSER = 1121;
	public static final int APISEARCHGROUP = 1122;
	public static final int APICANCELSEARCHGROUP = 1123;
	
	// group community service APIs
	public static final int APIGETGROUPINFO = 1130;
	public static final int APIGETGROUPADMINS = 1131;
	public static final int APIGETGROUPCHAMMELS = 1132;
	public static final int APIGETGROUPMEMBERS = 1133;
	
	// block & unblock user operations
	public static final int APIBLOCKUSER = 1140;
	public static final int APIUNBLOCKUSER = 1141;
	public static final int APIBLOCKGROUP = 1142;
	public static final int APIUNBLOCKGROUP = 1143;

	// the APIs to handle voice call activities
	public static final int APISTARTVOICECONFERENCE = 1170;
	public static final int APISTOPVOICECONFERENCE = 1171;
	public static final int APIINVITEVOICE = 1172;
	public static final int APICANCELVOICE = 1173;
	public static final int APIREPLYVOICE = 1174;
	
	public static final int APIMUTEVOICE = 1187;
	public static final int APIUNMUTEVOICE = 1188;
	public static final int APIDEAFENVOICE = 1189;
	public static final int APIUNDEAFENVOICE = 1190;
	public static final int APIMUTECHANNEL = 1191;
	public static final int APIUNMUTECGANNEL = 1192;
	
	public static final int APILOCALMUTEMEMBER = 1193;
	public static final int APILOCALUNMUTEMEMBER = 1194;
	public static final int APIADMINMUTEMEMBER = 1195;
	public static final int APIADMINUNMUTEMEMBER = 1196;
	
	public static final int APIGETAUDIOSTATUS = 1197;
	public static final int APIGETNETWORKSTATUS = 1198;
	
	// voice/video conference flow
	public static final int APIVOICEFLOWCREATED = 1180;
	public static final int APIVOICEFLOWADHOCGROUPCREATED = 1181;
	public static final int APIVOICEFLOWVOICESTARTED = 1182;
	public static final int APIVOICEFLOWVOICESTOPPED = 1183;
	public static final int APIVOICEFLOWEMPTY = 1184;
	
	// constants for token update states
	public static final int TOKENREFRESHFOR_SIGNIN = 0;
	public static final int TOKENREFRESHFOR_GCM_REGISTRATION = 1;
	
	// APIs for archive service
	public static final int APIARCHIVE_GETPERMANENTGROUP_MODIFIED = 4000;
	public static final int APIARCHIVE_GETPERMANENTGROUP_RETRIEVE = 4001;
	public static final int APIARCHIVE_PERMANENTGROUP_READ = 4002;
	public static final int APIARCHIVE_GETCOLLECTIONS = 4003;
	public static final int APIARCHIVE_GETMESSAGES = 4004;
	public static final int APIARCHIVE_READ = 4005;
	
	// constants for voice status while comms call microphone on/off
	public static final int VS_IDLE = 0;
	public static final int VS_WAITING_LOGIN = 1;
	public static final int VS_STARTING = 2;
	public static final int VS_ACCEPTING = 3;
	public static final int VS_TALKING = 4;
	public static final int VS_STOPPING = 5;
	public static final int VS_STOPPED = 6;
	
	// API to manage the socket connection
	public static final int APIBINDCOMMSSERVICE = 900;
	public static final int APIUNBINDCOMMSSERVICE = 901;
	public static final int APISTOPCACHESERVICE = 902;
	
	// user APIs to maintain data adapter
	public static final int APIBUILDMEMBERSADAPTER = 3000;
	public static final int APIBUILDMESSAGEADAPTER = 3001;
	public static final int APIBUILDCHATSADAPTER = 3002;
	public static final int APIREFRESHFRIENDSPRESENCE = 3100;
	public static final int APIREFRESHMEMBERSPRESENCE = 3101;
	
	public static final int APIFILTERCHATS = 2000;
	public static final int APIFILTERFRIENDS = 2001;
	public static final int APIFILTERGROUPS = 2002;
	public static final int APIFILTERMEMBERS = 2003;
	
	// friend action
	public static final int FRIENDACTION_NONE = 0;
	public static final int FRIENDACTION_ADD_FRIEND = 1;
	public static final int FRIENDACTION_DELETE_FRIEND = 2;
	public static final int FRIENDACTION_BLOCK_FRIEND = 3;
	public static final int FRIENDACTION_UNBLOCK_FRIEND = 4;
	
	/**
	 * Per-action states go NOT_SENT, SENT, then SENT_AGAIN. Add-friend instead ends with RESULT
	 * (3), so the numbering is not a fixed three steps per action; look up each state by name, not
	 * by offset.
	 */
	public static final int FRIENDACTIONSTATE_NONE = 0;
	public static final int FRIENDACTIONSTATE_ADD_FRIEND_NOT_SENT = 1;
	public static final int FRIENDACTIONSTATE_ADD_FRIEND_SENT = 2;
	public static final int FRIENDACTIONSTATE_ADD_FRIEND_RESULT = 3;
	public static final int FRIENDACTIONSTATE_DELETE_FRIEND_NOT_SENT = 4;
	public static final int FRIENDACTIONSTATE_DELETE_FRIEND_SENT = 5;
	public static final int FRIENDACTIONSTATE_DELETE_FRIEND_SENT_AGAIN = 6;
	public static final int FRIENDACTIONSTATE_BLOCK_FRIEND_NOT_SENT = 7;
	public static final int FRIENDACTIONSTATE_BLOCK_FRIEND_SENT = 8;
	public static final int FRIENDACTIONSTATE_BLOCK_FRIEND_SENT_AGAIN = 9;
	public static final int FRIENDACTIONSTATE_UNBLOCK_FRIEND_NOT_SENT = 10;
	public static final int FRIENDACTIONSTATE_UNBLOCK_FRIEND_SENT = 11;
	public static final int FRIENDACTIONSTATE_UNBLOCK_FRIEND_SENT_AGAIN = 12;
	
	// friend to friend-group action
	public static final int FRIENDINGROUPSACTION_NONE = 0;
	public static final int FRIENDINGROUPSACTION_ADD_TO_GROUP = 1;
	public static final int FRIENDINGROUPSACTION_FROM_FROM_GROUP = 2;
	
	/**
	 * Numbering follows the same NOT_SENT, SENT, SENT_AGAIN pattern: 1 to 3 for adding and 4 to 6
	 * for the second action.
	 */
	public static final int FRIENDINGROUPSACTIONSTATE_NONE = 0;
	public static final int FRIENDINGROUPSACTIONSTATE_ADD_TO_GROUP_NOT_SENT = 1;
	public static final int FRIENDINGROUPSACTIONSTATE_ADD_TO_GROUP_SENT = 2;
	public static final int FRIENDINGROUPSACTIONSTATE_ADD_TO_GROUP_SENT_AGAIN = 3;
	public static final int FRIENDINGROUPSACTIONSTATE_FROM_FROM_GROUP_NOT_SENT = 4;
	public static final int FRIENDINGROUPSACTIONSTATE_FROM_FROM_GROUP_SENT = 5;
	public static final int FRIENDINGROUPSACTIONSTATE_FROM_FROM_GROUP_SENT_AGAIN = 6;
	
	// the friend-group list operation, add-group, delete-group
	public static final int FRIENDGROUPACTION_NONE = 0;
	public static final int FRIENDGROUPACTION_ADD_GROUP = 1;
	public static final int FRIENDGROUPACTION_DELETE_GROUP = 2;
	
	public static final int FRIENDGROUPACTIONSTATE_NONE = 0;
	public static final int FRIENDGROUPACTIONSTATE_ADD_GROUP_NOT_SENT = 1;
	public static final int FRIENDGROUPACTIONSTATE_ADD_GROUP_SENT = 2;
	public static final int FRIENDGROUPACTIONSTATE_ADD_GROUP_SENT_AGAIN = 3;
	public static final int FRIENDGROUPACTIONSTATE_DELETE_GROUP_NOT_SENT = 4;
	public static final int FRIENDGROUPACTIONSTATE_DELETE_GROUP_SENT = 5;
	public static final int FRIENDGROUPACTIONSTATE_DELETE_GROUP_SENT_AGAIN = 6;
	
	// group member action
	public static final int MEMBERACTION_NONE = 0;
	/**
	 * INVITE_CHANNEL_DELIVERED (2) is the step after INVITE_CHANNEL (1) for the same invitation.
	 */
	public static final int MEMBERACTION_INVITE_CHANNEL = 1;
	public static final int MEMBERACTION_INVITE_CHANNEL_DELIVERED = 2;
	public static final int MEMBERACTION_REMOVE_FROM_GROUP = 3;
	public static final int MEMBERACTION_REMOVE_FROM_CHANNEL = 4;
	
	// the subscription state of friend-list, if there is any subscription pending etc.
	public static final int FRIEND_SUBSCRIPTION_NONE = 0;
	public static final int FRIEND_SUBSCRIPTION_TO = 1;

	public static final int FRIEND_SUBSCRIPTION_FROM = 2;
	public static final int FRIEND_SUBSCRIPTION_BOTH = 3;
	public static final int FRIEND_SUBSCRIPTION_REMOVE = 4;

	// member ranks
	public static final int RANK_GUEST = 0;
	public static final int RANK_MEMBER = 1;
	public static final int RANK_ADMIN = 2;
	public static final int RANK_LEADER = 3;
	public static final int RANK_CREATOR = 4;


    /**
     * A message of ten uint32 fields numbered 1 to 10. Each has a value and a has flag, kept in
     * step by its setter and clear method.
     */
    public static final class AdminRights extends MessageMicro {
        private int editGroup_ = 0;
        private boolean hasEditGroup;

        public int getEditGroup() {
            return editGroup_;
        }

        public boolean hasEditGroup() {
            return hasEditGroup;
        }

        /**
         * Like every setter here, this marks the field present even for 0, so the value is then
         * written out.
         */
        public AdminRights setEditGroup(int value) {
            hasEditGroup = true;
            editGroup_ = value;
            return this;
        }

        /**
         * Like the other clear methods, this drops the field from output and makes its getter
         * return 0.
         */
        public AdminRights clearEditGroup() {
            hasEditGroup = false;
            editGroup_ = 0;
            return this;
        }

        public static final int EDITGROUP_FIELD_NUMBER = 1;

        private int createChannel_ = 0;
        private boolean hasCreateChannel;

        public int getCreateChannel() {
            return createChannel_;
        }

        public boolean hasCreateChannel() {
            return hasCreateChannel;
        }

        public AdminRights setCreateChannel(int value) {
            hasCreateChannel = true;
            createChannel_ = value;
            return this;
        }

        public AdminRights clearCreateChannel() {
            hasCreateChannel = false;
            createChannel_ = 0;
            return this;
        }

        public static final int CREATECHANNEL_FIELD_NUMBER = 2;

        private int editChannel_ = 0;
        private boolean hasEditChannel;

        public int getEditChannel() {
            return editChannel_;
        }

        public boolean hasEditChannel() {
            return hasEditChannel;
        }

        public AdminRights setEditChannel(int value) {
            hasEditChannel = true;
            editChannel_ = value;
            return this;
        }

        public AdminRights clearEditChannel() {
            hasEditChannel = false;
            editChannel_ = 0;
            return this;
        }

        public static final int EDITCHANNEL_FIELD_NUMBER = 3;

        private int muteMember_ = 0;
        private boolean hasMuteMember;

        public int getMuteMember() {
            return muteMember_;
        }

        public boolean hasMuteMember() {
            return hasMuteMember;
        }

        public AdminRights setMuteMember(int value) {
            hasMuteMember = true;
            muteMember_ = value;
            return this;
        }

        public AdminRights clearMuteMember() {
            hasMuteMember = false;
            muteMember_ = 0;
            return this;
        }

        public static final int MUTEMEMBER_FIELD_NUMBER = 4;

        private int muteChannel_ = 0;
        private boolean hasMuteChannel;

        public int getMuteChannel() {
            return muteChannel_;
        }

        public boolean hasMuteChannel() {
            return hasMuteChannel;
        }

        public AdminRights setMuteChannel(int value) {
            hasMuteChannel = true;
            muteChannel_ = value;
            return this;
        }

        public AdminRights clearMuteChannel() {
            hasMuteChannel = false;
            muteChannel_ = 0;
            return this;
        }

        public static final int MUTECHANNEL_FIELD_NUMBER = 5;

        private int banMember_ = 0;
        private boolean hasBanMember;

        public int getBanMember() {
            return banMember_;
        }

        public boolean hasBanMember() {
            return hasBanMember;
        }

        public AdminRights setBanMember(int value) {
            hasBanMember = true;
            banMember_ = value;
            return this;
        }

        public AdminRights clearBanMember() {
            hasBanMember = false;
            banMember_ = 0;
            return this;
        }

        public static final int BANMEMBER_FIELD_NUMBER = 6;

        private int kickMember_ = 0;
        private boolean hasKickMember;

        public int getKickMember() {
            return kickMember_;
        }

        public boolean hasKickMember() {
            return hasKickMember;
        }

        public AdminRights setKickMember(int value) {
            hasKickMember = true;
            kickMember_ = value;
            return this;
        }

        public AdminRights clearKickMember() {
            hasKickMember = false;
            kickMember_ = 0;
            return this;
        }

        public static final int KICKMEMBER_FIELD_NUMBER = 7;

        private int assignAdmin_ = 0;
        private boolean hasAssignAdmin;

        public int getAssignAdmin() {
            return assignAdmin_;
        }

        public boolean hasAssignAdmin() {
            return hasAssignAdmin;
        }

        public AdminRights setAssignAdmin(int value) {
            hasAssignAdmin = true;
            assignAdmin_ = value;
            return this;
        }

        public AdminRights clearAssignAdmin() {
            hasAssignAdmin = false;
            assignAdmin_ = 0;
            return this;
        }

        public static final int ASSIGNADMIN_FIELD_NUMBER = 8;

        private int sendBroadcast_ = 0;
        private boolean hasSendBroadcast;

        public int getSendBroadcast() {
            return sendBroadcast_;
        }

        public boolean hasSendBroadcast() {
            return hasSendBroadcast;
        }

        public AdminRights setSendBroadcast(int value) {
            hasSendBroadcast = true;
            sendBroadcast_ = value;
            return this;
        }

        public AdminRights clearSendBroadcast() {
            hasSendBroadcast = false;
            sendBroadcast_ = 0;
            return this;
        }

        public static final int SENDBROADCAST_FIELD_NUMBER = 9;

        private int clearHistory_ = 0;
        private boolean hasClearHistory;

        public int getClearHistory() {
            return clearHistory_;
        }

        public boolean hasClearHistory() {
            return hasClearHistory;
        }

        public AdminRights setClearHistory(int value) {
            hasClearHistory = true;
            clearHistory_ = value;
            return this;
        }

        public AdminRights clearClearHistory() {
            hasClearHistory = false;
            clearHistory_ = 0;
            return this;
        }

        public static final int CLEARHISTORY_FIELD_NUMBER = 10;

        public final AdminRights clear() {
            clearEditGroup();
            clearCreateChannel();
            clearEditChannel();
            clearMuteMember();
            clearMuteChannel();
            clearBanMember();
            clearKickMember();
            clearAssignAdmin();
            clearSendBroadcast();
            clearClearHistory();
            // Resets the stored size so the next getCachedSize computes it again.
            cachedSize = -1;
            return this;
        }

        /**
         * All ten fields count as required. This is true only once every one has been set, even to
         * 0; writeTo and getSerializedSize do not check it.
         */
        public final boolean isInitialized() {
            return hasEditGroup
                    && hasCreateChannel
                    && hasEditChannel
                    && hasMuteMember
                    && hasMuteChannel
                    && hasBanMember
                    && hasKickMember
                    && hasAssignAdmin
                    && hasSendBroadcast
                    && hasClearHistory;
        }

        /**
         * Only fields whose has flag is set are written, so a cleared field is left out rather
         * than sent as 0. Values go out as unsigned 32-bit varints, so a negative int takes five
         * bytes.
         */
        @Override
        public void writeTo(final CodedOutputStreamMicro output) throws IOException {
            if (hasEditGroup()) {
                output.writeUInt32(1, getEditGroup());
            }
            if (hasCreateChannel()) {
                output.writeUInt32(2, getCreateChannel());
            }
            if (hasEditChannel()) {
                output.writeUInt32(3, getEditChannel());
            }
            if (hasMuteMember()) {
                output.writeUInt32(4, getMuteMember());
            }
            if (hasMuteChannel()) {
                output.writeUInt32(5, getMuteChannel());
            }
            if (hasBanMember()) {
                output.writeUInt32(6, getBanMember());
            }
            if (hasKickMember()) {
                output.writeUInt32(7, getKickMember());
            }
            if (hasAssignAdmin()) {
                output.writeUInt32(8, getAssignAdmin());
            }
            if (hasSendBroadcast()) {
                output.writeUInt32(9, getSendBroadcast());
            }
            if (hasClearHistory()) {
                output.writeUInt32(10, getClearHistory());
            }
        }

        /**
         * -1 marks the size as not yet computed.
         */
        private int cachedSize = -1;

        /**
         * Returns the size stored by the last getSerializedSize call. Only a negative value forces
         * a recompute; setters leave the stored value as it is.
         */
        @Override
        public int getCachedSize() {
            if (cachedSize < 0) getSerializedSize();
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // Must stay in step with writeTo, field for field. Worked example: editGroup = 1 costs
            // one tag byte plus one value byte, 2 in all; editGroup = 300 costs 1 + 2 = 3.
            int size = 0;
            if (hasEditGroup()) {
                size += CodedOutputStreamMicro.computeUInt32Size(1, getEditGroup());
            }
            if (hasCreateChannel()) {
                size += CodedOutputStreamMicro.computeUInt32Size(2, getCreateChannel());
            }
            if (hasEditChannel()) {
                size += CodedOutputStreamMicro.computeUInt32Size(3, getEditChannel());
            }
            if (hasMuteMember()) {
                size += CodedOutputStreamMicro.computeUInt32Size(4, getMuteMember());
            }
            if (hasMuteChannel()) {
                size += CodedOutputStreamMicro.computeUInt32Size(5, getMuteChannel());
            }
            if (hasBanMember()) {
                size += CodedOutputStreamMicro.computeUInt32Size(6, getBanMember());
            }
            if (hasKickMember()) {
                size += CodedOutputStreamMicro.computeUInt32Size(7, getKickMember());
            }
            if (hasAssignAdmin()) {
                size += CodedOutputStreamMicro.computeUInt32Size(8, getAssignAdmin());
            }
            if (hasSendBroadcast()) {
                size += CodedOutputStreamMicro.computeUInt32Size(9, getSendBroadcast());
            }
            if (hasClearHistory()) {
                size += CodedOutputStreamMicro.computeUInt32Size(10, getClearHistory());
            }
            cachedSize = size;
            return size;
        }

        @Override
        public AdminRights mergeFrom(final CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is the field number shifted left by three, or'd with wire type 0
                // (varint). For example, field 10 gives 10 << 3 = 80. If a field number changes,
                // its case label, its writeTo and size calls and its FIELD_NUMBER constant must
                // all change together.
                switch(tag) {
                    // readTag returns 0 at the end of the input, which ends the merge.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are skipped. A false result stops parsing and keeps
                        // what has been read so far.
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A field seen twice keeps the last value. Fields absent from the input keep
                    // whatever this object already held, so merging into a used instance does not
                    // reset it.
                    case 8: {
                        setEditGroup(input.readUInt32());
                        break;
                    }
                    case 16: {
                        setCreateChannel(input.readUInt32());
                        break;
                    }
                    case 24: {
                        setEditChannel(input.readUInt32());
                        break;
                    }
                    case 32: {
                        setMuteMember(input.readUInt32());
                        break;
                    }
                    case 40: {
                        setMuteChannel(input.readUInt32());
                        break;
                    }
                    case 48: {
                        setBanMember(input.readUInt32());
                        break;
                    }
                    case 56: {
                        setKickMember(input.readUInt32());
                        break;
                    }
                    case 64: {
                        setAssignAdmin(input.readUInt32());
                        break;
                    }
                    case 72: {
                        setSendBroadcast(input.readUInt32());
                        break;
                    }
                    case 80: {
                        setClearHistory(input.readUInt32());
                        break;
                    }
                }
            }
        }

        public static AdminRights parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
            // The cast is needed because the inherited byte-array mergeFrom is declared to return
            // MessageMicro. Malformed bytes surface as InvalidProtocolBufferMicroException.
            return (AdminRights) new AdminRights().mergeFrom(data);
        }

        public static AdminRights parseFrom(final CodedInputStreamMicro input) throws IOException {
            // Reads until readTag returns 0 or an unknown field cannot be skipped, so the caller
            // must bound the stream to this one message.
            return new AdminRights().mergeFrom(input);
        }
    }

  /**
   * Message with eleven required scalar fields, two optional flags, three repeated fields and an
   * optional nested ArchiveChatMessage. Each has* flag records whether its field was set,
   * independently of the value it holds.
   */
  public static final class ArchiveChat extends MessageMicro {
    public static final int TYPE_FIELD_NUMBER = 1;
    private boolean hasType;
    /**
     * -1 is what getType returns while no type has been set, and again after clearType.
     */
    private int type_ = -1;
    public boolean hasType() { return hasType; }
    public int getType() { return type_; }
    public ArchiveChat setType(int value) {
      // Setting a value equal to the default still marks the field present, so it is written out.
      hasType = true;
      type_ = value;
      return this;
    }
    public ArchiveChat clearType() {
      hasType = false;
      type_ = -1;
      return this;
    }
    
    public static final int USERID_FIELD_NUMBER = 2;
    private boolean hasUserId;
    private String userId_ = "";
    public boolean hasUserId() { return hasUserId; }
    public String getUserId() { return userId_; }
    public ArchiveChat setUserId(String value) {
      hasUserId = true;
      userId_ = value;
      return this;
    }
    public ArchiveChat clearUserId() {
      hasUserId = false;
      userId_ = "";
      return this;
    }
    
    public static final int USERNAME_FIELD_NUMBER = 3;
    private boolean hasUserName;
    private String userName_ = "";
    public boolean hasUserName() { return hasUserName; }
    public String getUserName() { return userName_; }
    public ArchiveChat setUserName(String value) {
      hasUserName = true;
      userName_ = value;
      return this;
    }
    public ArchiveChat clearUserName() {
      hasUserName = false;
      userName_ = "";
      return this;
    }
    
    public static final int GROUPID_FIELD_NUMBER = 4;
    private boolean hasGroupId;
    private String groupId_ = "";
    public boolean hasGroupId() { return hasGroupId; }
    public String getGroupId() { return groupId_; }
    public ArchiveChat setGroupId(String value) {
      hasGroupId = true;
      groupId_ = value;
      return this;
    }
    public ArchiveChat clearGroupId() {
      hasGroupId = false;
      groupId_ = "";
      return this;
    }
    
    public static final int GROUPNAME_FIELD_NUMBER = 5;
    private boolean hasGroupName;
    private String groupName_ = "";
    public boolean hasGroupName() { return hasGroupName; }
    public String getGroupName() { return groupName_; }
    public ArchiveChat setGroupName(String value) {
      hasGroupName = true;
      groupName_ = value;
      return this;
    }
    public ArchiveChat clearGroupName() {
      hasGroupName = false;
      groupName_ = "";
      return this;
    }
    
    public static final int CHANNELID_FIELD_NUMBER = 6;
    private boolean hasChannelId;
    private String channelId_ = "";
    public boolean hasChannelId() { return hasChannelId; }
    public String getChannelId() { return channelId_; }
    public ArchiveChat setChannelId(String value) {
      hasChannelId = true;
      channelId_ = value;
      return this;
    }
    public ArchiveChat clearChannelId() {
      hasChannelId = false;
      channelId_ = "";
      return this;
    }
    
    public static final int CHANNELNAME_FIELD_NUMBER = 7;
    private boolean hasChannelName;
    private String channelName_ = "";
    public boolean hasChannelName() { return hasChannelName; }
    public String getChannelName() { return channelName_; }
    public ArchiveChat setChannelName(String value) {
      hasChannelName = true;
      channelName_ = value;
      return this;
    }
    public ArchiveChat clearChannelName() {
      hasChannelName = false;
      channelName_ = "";
      return this;
    }
    
    public static final int ADHOCOWNER_FIELD_NUMBER = 8;
    private boolean hasAdhocOwner;
    private String adhocOwner_ = "";
    public boolean hasAdhocOwner() { return hasAdhocOwner; }
    public String getAdhocOwner() { return adhocOwner_; }
    public ArchiveChat setAdhocOwner(String value) {
      hasAdhocOwner = true;
      adhocOwner_ = value;
      return this;
    }
    public ArchiveChat clearAdhocOwner() {
      hasAdhocOwner = false;
      adhocOwner_ = "";
      return this;
    }
    
    public static final int LASTREADVERSION_FIELD_NUMBER = 9;
    private boolean hasLastReadVersion;
    private long lastReadVersion_ = 0L;
    public boolean hasLastReadVersion() { return hasLastReadVersion; }
    public long getLastReadVersion() { return lastReadVersion_; }
    public ArchiveChat setLastReadVersion(long value) {
      hasLastReadVersion = true;
      lastReadVersion_ = value;
      return this;
    }
    public ArchiveChat clearLastReadVersion() {
      hasLastReadVersion = false;
      lastReadVersion_ = 0L;
      return this;
    }
    
    public static final int VERSION_FIELD_NUMBER = 10;
    private boolean hasVersion;
    private long version_ = 0L;
    public boolean hasVersion() { return hasVersion; }
    public long getVersion() { return version_; }
    public ArchiveChat setVersion(long value) {
      hasVersion = true;
      version_ = value;
      return this;
    }
    public ArchiveChat clearVersion() {
      hasVersion = false;
      version_ = 0L;
      return this;
    }
    
    public static final int MESSAGES_FIELD_NUMBER = 11;
    /**
     * Starts as the shared immutable empty list, and addMessages swaps in an ArrayList on the
     * first add. setMessages therefore needs an index below getMessagesCount().
     */
    private List<ArchiveChatMessage> messages_ =
      Collections.emptyList();
    /**
     * Returns the backing list itself, not a copy, so changes made through it change this message.
     * While empty it is the immutable empty list and cannot be added to.
     */
    public List<ArchiveChatMessage> getMessagesList() {
      return messages_;
    }
    public int getMessagesCount() { return messages_.size(); }
    public ArchiveChatMessage getMessages(int index) {
      return messages_.get(index);
    }
    public ArchiveChat setMessages(int index, ArchiveChatMessage value) {
      if (value == null) {
        throw new NullPointerException();
      }
      messages_.set(index, value);
      return this;
    }
    public ArchiveChat addMessages(ArchiveChatMessage value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The isEmpty test also replaces a list that a caller emptied through getMessagesList with a
      // new ArrayList. Nothing is lost, because that list held no elements.
      if (messages_.isEmpty()) {
        messages_ = new ArrayList<ArchiveChatMessage>();
      }
      messages_.add(value);
      return this;
    }
    public ArchiveChat clearMessages() {
      messages_ = Collections.emptyList();
      return this;
    }
    
    public static final int PARTICIPANTS_FIELD_NUMBER = 12;
    private List<ChatParticipant> participants_ =
      Collections.emptyList();
    public List<ChatParticipant> getParticipantsList() {
      return participants_;
    }
    public int getParticipantsCount() { return participants_.size(); }
    public ChatParticipant getParticipants(int index) {
      return participants_.get(index);
    }
    public ArchiveChat setParticipants(int index, ChatParticipant value) {
      if (value == null) {
        throw new NullPointerException();
      }
      participants_.set(index, value);
      return this;
    }
    public ArchiveChat addParticipants(ChatParticipant value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (participants_.isEmpty()) {
        participants_ = new ArrayList<ChatParticipant>();
      }
      participants_.add(value);
      return this;
    }
    public ArchiveChat clearParticipants() {
      participants_ = Collections.emptyList();
      return this;
    }
    
    public static final int UNREADMSGIDLIST_FIELD_NUMBER = 13;
    private List<String> unreadMsgIdList_ =
      Collections.emptyList();
    public List<String> getUnreadMsgIdListList() {
      return unreadMsgIdList_;
    }
    public int getUnreadMsgIdListCount() { return unreadMsgIdList_.size(); }
    public String getUnreadMsgIdList(int index) {
      return unreadMsgIdList_.get(index);
    }
    public ArchiveChat setUnreadMsgIdList(int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      unreadMsgIdList_.set(index, value);
      return this;
    }
    public ArchiveChat addUnreadMsgIdList(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (unreadMsgIdList_.isEmpty()) {
        unreadMsgIdList_ = new ArrayList<String>();
      }
      unreadMsgIdList_.add(value);
      return this;
    }
    public ArchiveChat clearUnreadMsgIdList() {
      unreadMsgIdList_ = Collections.emptyList();
      return this;
    }
    
    public static final int UNREADMSGS_FIELD_NUMBER = 14;
    private boolean hasUnreadMsgs;
    private int unreadMsgs_ = 0;
    public boolean hasUnreadMsgs() { return hasUnreadMsgs; }
    public int getUnreadMsgs() { return unreadMsgs_; }
    public ArchiveChat setUnreadMsgs(int value) {
      hasUnreadMsgs = true;
      unreadMsgs_ = value;
      return this;
    }
    public ArchiveChat clearUnreadMsgs() {
      hasUnreadMsgs = false;
      unreadMsgs_ = 0;
      return this;
    }
    
    public static final int MARKASHIDE_FIELD_NUMBER = 15;
    private boolean hasMarkAsHide;
    private boolean markAsHide_ = false;
    public boolean hasMarkAsHide() { return hasMarkAsHide; }
    public boolean getMarkAsHide() { return markAsHide_; }
    public ArchiveChat setMarkAsHide(boolean value) {
      hasMarkAsHide = true;
      markAsHide_ = value;
      return this;
    }
    public ArchiveChat clearMarkAsHide() {
      hasMarkAsHide = false;
      markAsHide_ = false;
      return this;
    }
    
    public static final int CLEARHISTORYMESSAGE_FIELD_NUMBER = 16;
    private boolean hasClearHistoryMessage;
    private ArchiveChatMessage clearHistoryMessage_ = null;
    public boolean hasClearHistoryMessage() { return hasClearHistoryMessage; }
    public ArchiveChatMessage getClearHistoryMessage() { return clearHistoryMessage_; }
    public ArchiveChat setClearHistoryMessage(ArchiveChatMessage value) {
      // Both this setter and mergeFrom go through the null check, so hasClearHistoryMessage being
      // true always means the value is non-null.
      if (value == null) {
        throw new NullPointerException();
      }
      hasClearHistoryMessage = true;
      clearHistoryMessage_ = value;
      return this;
    }
    public ArchiveChat clearClearHistoryMessage() {
      hasClearHistoryMessage = false;
      clearHistoryMessage_ = null;
      return this;
    }
    
    public static final int CLEARHISTORYDONE_FIELD_NUMBER = 17;
    private boolean hasClearHistoryDone;
    private boolean clearHistoryDone_ = false;
    public boolean hasClearHistoryDone() { return hasClearHistoryDone; }
    public boolean getClearHistoryDone() { return clearHistoryDone_; }
    public ArchiveChat setClearHistoryDone(boolean value) {
      hasClearHistoryDone = true;
      clearHistoryDone_ = value;
      return this;
    }
    public ArchiveChat clearClearHistoryDone() {
      hasClearHistoryDone = false;
      clearHistoryDone_ = false;
      return this;
    }
    
    public final ArchiveChat clear() {
      clearType();
      clearUserId();
      clearUserName();
      clearGroupId();
      clearGroupName();
      clearChannelId();
      clearChannelName();
      clearAdhocOwner();
      clearLastReadVersion();
      clearVersion();
      clearMessages();
      clearParticipants();
      clearUnreadMsgIdList();
      clearUnreadMsgs();
      clearMarkAsHide();
      clearClearHistoryMessage();
      clearClearHistoryDone();
      // Resetting the cached size here keeps getCachedSize from reporting the size of the fields
      // that were just cleared.
      cachedSize = -1;
      return this;
    }
    
    /**
     * Eleven scalar fields are required. markAsHide, clearHistoryDone, the repeated fields and the
     * clear-history message are optional, but any nested message that is present must itself be
     * initialized.
     */
    public final boolean isInitialized() {
      if (!hasType) return false;
      if (!hasUserId) return false;
      if (!hasUserName) return false;
      if (!hasGroupId) return false;
      if (!hasGroupName) return false;
      if (!hasChannelId) return false;
      if (!hasChannelName) return false;
      if (!hasAdhocOwner) return false;
      if (!hasLastReadVersion) return false;
      if (!hasVersion) return false;
      if (!hasUnreadMsgs) return false;
      for (ArchiveChatMessage element : getMessagesList()) {
        if (!element.isInitialized()) return false;
      }
      for (ChatParticipant element : getParticipantsList()) {
        if (!element.isInitialized()) return false;
      }
      if (hasClearHistoryMessage()) {
        if (!getClearHistoryMessage().isInitialized()) return false;
      }
      return true;
    }
    
    /**
     * Fields are written in field-number order and only when set. Repeated fields write one tagged
     * entry per element, with no packing.
     */
    public void writeTo(CodedOutputStreamMicro output)
        throws IOException {
      if (hasType()) {
        // An int32 is written as a sign-extended varint, so a negative type such as -1 takes 10
        // bytes plus 1 tag byte.
        output.writeInt32(1, getType());
      }
      if (hasUserId()) {
        output.writeString(2, getUserId());
      }
      if (hasUserName()) {
        output.writeString(3, getUserName());
      }
      if (hasGroupId()) {
        output.writeString(4, getGroupId());
      }
      if (hasGroupName()) {
        output.writeString(5, getGroupName());
      }
      if (hasChannelId()) {
        output.writeString(6, getChannelId());
      }
      if (hasChannelName()) {
        output.writeString(7, getChannelName());
      }
      if (hasAdhocOwner()) {
        output.writeString(8, getAdhocOwner());
      }
      if (hasLastReadVersion()) {
        output.writeInt64(9, getLastReadVersion());
      }
      if (hasVersion()) {
        output.writeInt64(10, getVersion());
      }
      for (ArchiveChatMessage element : getMessagesList()) {
        output.writeMessage(11, element);
      }
      for (ChatParticipant element : getParticipantsList()) {
        output.writeMessage(12, element);
      }
      for (String element : getUnreadMsgIdListList()) {
        output.writeString(13, element);
      }
      if (hasUnreadMsgs()) {
        output.writeInt32(14, getUnreadMsgs());
      }
      if (hasMarkAsHide()) {
        output.writeBool(15, getMarkAsHide());
      }
      if (hasClearHistoryMessage()) {
        output.writeMessage(16, getClearHistoryMessage());
      }
      if (hasClearHistoryDone()) {
        output.writeBool(17, getClearHistoryDone());
      }
    }
    
    /**
     * Only clear() resets this to -1, because setters leave it alone. After a change,
     * getCachedSize returns the old size until getSerializedSize runs again.
     */
    private int cachedSize = -1;
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }
    
    /**
     * Must account for exactly the fields writeTo emits, under the same conditions, because this
     * result becomes the length prefix when the message is nested in another.
     */
    public int getSerializedSize() {
      int size = 0;
      if (hasType()) {
        size += CodedOutputStreamMicro.computeInt32Size(1, getType());
      }
      if (hasUserId()) {
        size += CodedOutputStreamMicro.computeStringSize(2, getUserId());
      }
      if (hasUserName()) {
        size += CodedOutputStreamMicro.computeStringSize(3, getUserName());
      }
      if (hasGroupId()) {
        size += CodedOutputStreamMicro.computeStringSize(4, getGroupId());
      }
      if (hasGroupName()) {
        size += CodedOutputStreamMicro.computeStringSize(5, getGroupName());
      }
      if (hasChannelId()) {
        size += CodedOutputStreamMicro.computeStringSize(6, getChannelId());
      }
      if (hasChannelName()) {
        size += CodedOutputStreamMicro.computeStringSize(7, getChannelName());
      }
      if (hasAdhocOwner()) {
        size += CodedOutputStreamMicro.computeStringSize(8, getAdhocOwner());
      }
      if (hasLastReadVersion()) {
        size += CodedOutputStreamMicro.computeInt64Size(9, getLastReadVersion());
      }
      if (hasVersion()) {
        size += CodedOutputStreamMicro.computeInt64Size(10, getVersion());
      }
      for (ArchiveChatMessage element : getMessagesList()) {
        size += CodedOutputStreamMicro.computeMessageSize(11, element);
      }
      for (ChatParticipant element : getParticipantsList()) {
        size += CodedOutputStreamMicro.computeMessageSize(12, element);
      }
      {
        int dataSize = 0;
        for (String element : getUnreadMsgIdListList()) {
          // Counts the length prefix plus the UTF-8 bytes, without the tag. For "abc" that is 1 +
          // 3 = 4 bytes, or 5 once the tag below is added.
          dataSize += CodedOutputStreamMicro
            .computeStringSizeNoTag(element);
        }
        size += dataSize;
        // Each field-13 tag is (13 << 3) | 2 = 106, which fits in one varint byte, so one byte per
        // element is added here. Renumbering this field to 16 or above would make each tag two
        // bytes, and this line would undercount.
        size += 1 * getUnreadMsgIdListList().size();
      }
      if (hasUnreadMsgs()) {
        size += CodedOutputStreamMicro.computeInt32Size(14, getUnreadMsgs());
      }
      if (hasMarkAsHide()) {
        size += CodedOutputStreamMicro.computeBoolSize(15, getMarkAsHide());
      }
      if (hasClearHistoryMessage()) {
        // Field 16 needs a two-byte tag (16 << 3 | 2 = 130, above 127), and computeMessageSize
        // accounts for it.
        size += CodedOutputStreamMicro.computeMessageSize(16, getClearHistoryMessage());
      }
      if (hasClearHistoryDone()) {
        size += CodedOutputStreamMicro.computeBoolSize(17, getClearHistoryDone());
      }
      cachedSize = size;
      return size;
    }
    
    /**
     * Merges into the current state. Scalar and string fields are overwritten, repeated fields are
     * appended to, and the clear-history message is replaced by a freshly parsed one rather than
     * merged into. Call clear() first when parsing into a reused instance.
     */
    public ArchiveChat mergeFrom(
        CodedInputStreamMicro input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tags are (field number << 3) | wire type. 8 is field 1 as a varint, 18 is field 2
        // length-delimited, 130 is field 16 length-delimited (16 << 3 | 2) and 136 is field 17 as
        // a varint. A known field arriving with another wire type gives a different tag and falls
        // to default.
        switch (tag) {
          // readTag returns 0 at the end of input, which ends this message.
          case 0:
            return this;
          default: {
            // Any other tag is handed to parseUnknownField. A false result stops parsing and
            // returns what was read so far.
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            setType(input.readInt32());
            break;
          }
          case 18: {
            setUserId(input.readString());
            break;
          }
          case 26: {
            setUserName(input.readString());
            break;
          }
          case 34: {
            setGroupId(input.readString());
            break;
          }
          case 42: {
            setGroupName(input.readString());
            break;
          }
          case 50: {
            setChannelId(input.readString());
            break;
          }
          case 58: {
            setChannelName(input.readString());
            break;
          }
          case 66: {
            setAdhocOwner(input.readString());
            break;
          }
          case 72: {
            setLastReadVersion(input.readInt64());
            break;
          }
          case 80: {
            setVersion(input.readInt64());
            break;
          }
          case 90: {
            ArchiveChatMessage value = new ArchiveChatMessage();
            input.readMessage(value);
            addMessages(value);
            break;
          }
          case 98: {
            ChatParticipant value = new ChatParticipant();
            input.readMessage(value);
            addParticipants(value);
            break;
          }
          case 106: {
            // Each occurrence of tag 106 appends one ID, and duplicates are kept.
            addUnreadMsgIdList(input.readString());
            break;
          }
          case 112: {
            setUnreadMsgs(input.readInt32());
            break;
          }
          case 120: {
            setMarkAsHide(input.readBool());
            break;
          }
          case 130: {
            ArchiveChatMessage value = new ArchiveChatMessage();
            input.readMessage(value);
            setClearHistoryMessage(value);
            break;
          }
          case 136: {
            setClearHistoryDone(input.readBool());
            break;
          }
        }
      }
    }
    
    
    public static ArchiveChat parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      // The inherited mergeFrom(byte[]) is declared to return the base message type, hence the
      // cast.
      return (ArchiveChat) new ArchiveChat().mergeFrom(data);
    }
    
    public static ArchiveChat parseFrom(
        CodedInputStreamMicro input) throws IOException {
      return new ArchiveChat().mergeFrom(input);
    }
    
  }
  
  /**
   * Wraps a repeated list of ArchiveChat under field 1 (tag 10). An empty list writes nothing, has
   * size 0 and counts as initialized.
   */
  public static final class ArchiveChatList extends MessageMicro {
    public static final int CHATLIST_FIELD_NUMBER = 1;
    private List<ArchiveChat> chatList_ =
      Collections.emptyList();
    public List<ArchiveChat> getChatListList() {
      return chatList_;
    }
    public int getChatListCount() { return chatList_.size(); }
    public ArchiveChat getChatList(int index) {
      return chatList_.get(index);
    }
    public ArchiveChatList setChatList(int index, ArchiveChat value) {
      if (value == null) {
        throw new NullPointerException();
      }
      chatList_.set(index, value);
      return this;
    }
    public ArchiveChatList addChatList(ArchiveChat value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (chatList_.isEmpty()) {
        chatList_ = new ArrayList<ArchiveChat>();
      }
      chatList_.add(value);
      return this;
    }
    public ArchiveChatList clearChatList() {
      chatList_ = Collections.emptyList();
      return this;
    }
    
    public final ArchiveChatList clear() {
      clearChatList();
      cachedSize = -1;
      return this;
    }
    
    /**
     * A single chat missing any of its required fields makes the whole list uninitialized.
     */
    public final boolean isInitialized() {
      for (ArchiveChat element : getChatListList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }
    
    public void writeTo(CodedOutputStreamMicro output)
        throws IOException {
      for (ArchiveChat element : getChatListList()) {
        output.writeMessage(1, element);
      }
    }
    
    private int cachedSize = -1;
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }
    
    public int getSerializedSize() {
      int size = 0;
      for (ArchiveChat element : getChatListList()) {
        size += CodedOutputStreamMicro.computeMessageSize(1, element);
      }
      cachedSize = size;
      return size;
    }
    
    public ArchiveChatList mergeFrom(
        CodedInputStreamMicro input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each tag 10 carries one length-delimited ArchiveChat, appended in input order.
          case 10: {
            ArchiveChat value = new ArchiveChat();
            input.readMessage(value);
            addChatList(value);
            break;
          }
        }
      }
    }
    
    
    public static ArchiveChatList parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveChatList) new ArchiveChatList().mergeFrom(data);
    }
    
    public static ArchiveChatList parseFrom(
        CodedInputStreamMicro input) throws IOException {
      return new ArchiveChatList().mergeFrom(input);
    }
    
  }
  


/**
 * Message holding ArchiveCollection entries as repeated field 1.
 */
public static final class ArchiveCollectionList extends
MessageMicro {
        // repeated .ArchiveCollection collections = 1;
	private List<ArchiveCollection> collections_ = Collections.emptyList();
	public static final int COLLECTIONS_FIELD_NUMBER = 1;

	/**
	 * Returns the backing list itself, not a copy.
	 */
	public List<ArchiveCollection> getCollectionsList() {
		return collections_;
	}

	public int getCollectionsCount() {
		return collections_.size();
	}

	public ArchiveCollection getCollections(int index) {
		return collections_.get(index);
	}

	/**
	 * Replaces an existing element, so index must be below getCollectionsCount. Null is rejected.
	 */
	public ArchiveCollectionList setCollections(int index,ArchiveCollection value) {
		if (value == null) {
			throw new NullPointerException();
		}
		collections_.set(index, value);
		return this;
	}

	public ArchiveCollectionList addCollections(ArchiveCollection value) {
		if (value == null) {
			throw new NullPointerException();
		}
		// The field starts as the shared immutable Collections.emptyList(), which rejects add. The
		// first add therefore swaps in a private ArrayList, and clearCollections puts the
		// immutable list back.
		if (collections_.isEmpty()) {
			collections_ = new ArrayList<ArchiveCollection>();
		}
		collections_.add(value);
		return this;
	}

	public ArchiveCollectionList clearCollections() {
		collections_ = Collections.emptyList();
		return this;
	}

	/**
	 * -1 means no size has been computed yet. Setters do not reset it, so after a change call
	 * getSerializedSize rather than getCachedSize.
	 */
	private int cachedSize = -1;

	public final ArchiveCollectionList clear() {
		clearCollections();
		cachedSize = -1;
		return this;
	}

	/**
	 * An empty list counts as initialized. Otherwise every element must have all its required
	 * fields.
	 */
	public final boolean isInitialized() {
		for (ArchiveCollection i : getCollectionsList()) {
			if (!i.isInitialized()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output)
			throws IOException {
		for (ArchiveCollection i : getCollectionsList()) {
			output.writeMessage(1, i);
		}
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			// getSerializedSize sets cachedSize
			getSerializedSize();
		}
		return cachedSize;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		for (ArchiveCollection i : getCollectionsList()) {
			// Each element costs one tag byte, a varint length and its own serialized size. An
			// element of 20 bytes adds 1 + 1 + 20 = 22.
			size += CodedOutputStreamMicro.computeMessageSize(1, i);
		}
		cachedSize = size;
		return size;
	}

	/**
	 * Merges into the current state without clearing it first. parseFrom always starts from a
	 * fresh instance.
	 */
	@Override
	public ArchiveCollectionList mergeFrom(CodedInputStreamMicro input)
			throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			// readTag returns 0 once the input is exhausted, which ends the message.
			case 0:
				return this;
			default: {
				// Unrecognized tags go to the inherited parseUnknownField. A false return stops
				// parsing and keeps whatever was read so far.
				if (!parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
			// Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2. Each occurrence
			// appends one element, so repeated entries pile up in stream order.
			case 10: {
				ArchiveCollection i = new ArchiveCollection();
				input.readMessage(i);
				addCollections(i);
				break;
			}
			}
		}
	}

	public static ArchiveCollectionList parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		// The cast is needed because the inherited byte-array mergeFrom returns MessageMicro.
		// Required fields are not checked here, so call isInitialized on the result.
		return (ArchiveCollectionList) new ArchiveCollectionList().mergeFrom(data);
	}

	public static ArchiveCollectionList parseFrom(CodedInputStreamMicro input)
			throws IOException {
		return new ArchiveCollectionList().mergeFrom(input);
	}

}




   /**
    * Message with seven required fields. Each field has a has-flag that tracks presence separately
    * from its value.
    */
   public static final class ArchiveCollection extends
   MessageMicro {
        // required int32 type = 1;
  	private boolean hasType;
  	/**
  	 * getType returns -1 while hasType is false, and clearType restores it. The default is never
  	 * written unless set.
  	 */
  	private int type_ = -1;
  	public static final int TYPE_FIELD_NUMBER = 1;

  	public boolean hasType() {
  		return hasType;
  	}

  	public int getType() {
		return type_;
	}

	public ArchiveCollection setType(int value) {
		hasType = true;
		type_ = value;
		return this;
	}

	public ArchiveCollection clearType() {
		hasType = false;
		type_ = -1;
		return this;
	}

	// required string userId = 2;
	private boolean hasUserId;
	private String userId_ = "";
	public static final int USERID_FIELD_NUMBER = 2;

	public boolean hasUserId() {
		return hasUserId;
	}

	public String getUserId() {
		return userId_;
	}

	public ArchiveCollection setUserId(String value) {
		hasUserId = true;
		userId_ = value;
		return this;
	}

	public ArchiveCollection clearUserId() {
		hasUserId = false;
		userId_ = "";
		return this;
	}

	// required string groupId = 3;
	private boolean hasGroupId;
	private String groupId_ = "";
	public static final int GROUPID_FIELD_NUMBER = 3;

	public boolean hasGroupId() {
		return hasGroupId;
	}

	public String getGroupId() {
		return groupId_;
	}

	public ArchiveCollection setGroupId(String value) {
		hasGroupId = true;
		groupId_ = value;
		return this;
	}

	public ArchiveCollection clearGroupId() {
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	// required string owner = 4;
	private boolean hasOwner;
	private String owner_ = "";
	public static final int OWNER_FIELD_NUMBER = 4;

	public boolean hasOwner() {
		return hasOwner;
	}

	public String getOwner() {
		return owner_;
	}

	public ArchiveCollection setOwner(String value) {
		hasOwner = true;
		owner_ = value;
		return this;
	}

	public ArchiveCollection clearOwner() {
		hasOwner = false;
		owner_ = "";
		return this;
	}

	// required int64 version = 5;
	private boolean hasVersion;
	private long version_ = 0L;
	public static final int VERSION_FIELD_NUMBER = 5;

	public boolean hasVersion() {
		return hasVersion;
	}

	public long getVersion() {
		return version_;
	}

	public ArchiveCollection setVersion(long value) {
		hasVersion = true;
		version_ = value;
		return this;
	}

	public ArchiveCollection clearVersion() {
		hasVersion = false;
		version_ = 0L;
		return this;
	}

	// required int64 modified = 6;
	private boolean hasModified;
	private long modified_ = 0L;
	public static final int MODIFIED_FIELD_NUMBER = 6;

	public boolean hasModified() {
		return hasModified;
	}

	public long getModified() {
		return modified_;
	}

	public ArchiveCollection setModified(long value) {
		hasModified = true;
		modified_ = value;
		return this;
	}

	public ArchiveCollection clearModified() {
		hasModified = false;
		modified_ = 0L;
		return this;
	}

	// required bool is_member = 7;
	private boolean hasIsMember;
	private boolean isMember_ = false;
	public static final int IS_MEMBER_FIELD_NUMBER = 7;

	public boolean hasIsMember() {
		return hasIsMember;
	}

	public boolean getIsMember() {
		return isMember_;
	}

	public ArchiveCollection setIsMember(boolean value) {
		hasIsMember = true;
		isMember_ = value;
		return this;
	}

	public ArchiveCollection clearIsMember() {
		hasIsMember = false;
		isMember_ = false;
		return this;
	}

	private int cachedSize = -1;

	/**
	 * Unsets every has-flag, restores each field's default and invalidates the cached size.
	 */
	public final ArchiveCollection clear() {
		clearType();
		clearUserId();
		clearGroupId();
		clearOwner();
		clearVersion();
		clearModified();
		clearIsMember();
		cachedSize = -1;
		return this;
	}

	/**
	 * All seven fields are required. A field counts as present only through its setter or parsing,
	 * even when its value equals the default.
	 */
	public final boolean isInitialized() {
		if (!hasType) {
			return false;
		}
		if (!hasUserId) {
			return false;
		}
		if (!hasGroupId) {
			return false;
		}
		if (!hasOwner) {
			return false;
		}
		if (!hasVersion) {
			return false;
		}
		if (!hasModified) {
			return false;
		}
		if (!hasIsMember) {
			return false;
		}
		return true;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output)
			throws IOException {
		// Only fields whose has-flag is set are written, in field-number order. getSerializedSize
		// must apply exactly the same tests or the size will not match the bytes.
		if (hasType()) {
			output.writeInt32(1, getType());
		}
		if (hasUserId()) {
			output.writeString(2, getUserId());
		}
		if (hasGroupId()) {
			output.writeString(3, getGroupId());
		}
		if (hasOwner()) {
			output.writeString(4, getOwner());
		}
		if (hasVersion()) {
			output.writeInt64(5, getVersion());
		}
		if (hasModified()) {
			output.writeInt64(6, getModified());
		}
		if (hasIsMember()) {
			output.writeBool(7, getIsMember());
		}
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			// getSerializedSize sets cachedSize
			getSerializedSize();
		}
		return cachedSize;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasType()) {
			// Negative int32 values are sign-extended to ten varint bytes, so a type of -1 costs 1
			// + 10 = 11 bytes, while 5 costs 2.
			size += CodedOutputStreamMicro.computeInt32Size(1,
					getType());
		}
		if (hasUserId()) {
			// A string costs a tag byte, a varint length, then its UTF-8 bytes. "abc" at field 2
			// costs 1 + 1 + 3 = 5.
			size += CodedOutputStreamMicro.computeStringSize(2,
					getUserId());
		}
		if (hasGroupId()) {
			size += CodedOutputStreamMicro.computeStringSize(3,
					getGroupId());
		}
		if (hasOwner()) {
			size += CodedOutputStreamMicro.computeStringSize(4,
					getOwner());
		}
		if (hasVersion()) {
			size += CodedOutputStreamMicro.computeInt64Size(5,
					getVersion());
		}
		if (hasModified()) {
			size += CodedOutputStreamMicro.computeInt64Size(6,
					getModified());
		}
		if (hasIsMember()) {
			// A bool always costs 2 bytes: one tag byte and one value byte.
			size += CodedOutputStreamMicro.computeBoolSize(7,
					getIsMember());
		}
		cachedSize = size;
		return size;
	}

	@Override
	public ArchiveCollection mergeFrom(CodedInputStreamMicro input)
			throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			default: {
				if (!parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
			// A tag is (field number << 3) | wire type. 8 is field 1 as a varint, 18, 26 and 34
			// are fields 2 to 4 length-delimited, and 40, 48 and 56 are fields 5 to 7 as varints.
			// A field seen twice keeps the last value.
			case 8: {
				setType(input.readInt32());
				break;
			}
			case 18: {
				setUserId(input.readString());
				break;
			}
			case 26: {
				setGroupId(input.readString());
				break;
			}
			case 34: {
				setOwner(input.readString());
				break;
			}
			case 40: {
				setVersion(input.readInt64());
				break;
			}
			case 48: {
				setModified(input.readInt64());
				break;
			}
			case 56: {
				setIsMember(input.readBool());
				break;
			}
			}
		}
	}

	public static ArchiveCollection parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return (ArchiveCollection) new ArchiveCollection().mergeFrom(data);
	}

	public static ArchiveCollection parseFrom(CodedInputStreamMicro input)
			throws IOException {
		return new ArchiveCollection().mergeFrom(input);
	}
}

    /**
     * Message with eight required fields. Each field has a has-flag that tracks presence
     * separately from its value.
     */
    public static final class ArchiveChatMessage extends
    MessageMicro {
        // required int32 type = 1;
     	private boolean hasType;
     	private int type_ = 0;
     	public static final int TYPE_FIELD_NUMBER = 1;

     	public boolean hasType() {
     		return hasType;
     	}

     	public int getType() {
    		return type_;
    	}

    	public ArchiveChatMessage setType(int value) {
    		hasType = true;
    		type_ = value;
    		return this;
    	}

    	public ArchiveChatMessage clearType() {
    		hasType = false;
    		type_ = 0;
    		return this;
    	}

    	// required string senderId = 2;
    	private boolean hasSenderId;
    	private String senderId_ = "";
    	public static final int SENDERID_FIELD_NUMBER = 2;

    	public String getSenderId() {
			return senderId_;
		}

		public boolean hasSenderId() {
			return hasSenderId;
		}

		public ArchiveChatMessage setSenderId(String value) {
			hasSenderId = true;
			senderId_ = value;
			return this;
		}

		public ArchiveChatMessage clearSenderId() {
			hasSenderId = false;
			senderId_ = "";
			return this;
		}

		// required string senderName = 3;
		private boolean hasSenderName;
		private String senderName_ = "";
		public static final int SENDERNAME_FIELD_NUMBER = 3;

		public String getSenderName() {
			return senderName_;
		}

		public boolean hasSenderName() {
			return hasSenderName;
		}

		public ArchiveChatMessage setSenderName(String value) {
			hasSenderName = true;
			senderName_ = value;
			return this;
		}

		public ArchiveChatMessage clearSenderName() {
			hasSenderName = false;
			senderName_ = "";
			return this;
		}

		// required string msgId = 4;
		private boolean hasMsgId;
		private String msgId_ = "";
		public static final int MSGID_FIELD_NUMBER = 4;

		public String getMsgId() {
			return msgId_;
		}

		public boolean hasMsgId() {
			return hasMsgId;
		}

		public ArchiveChatMessage setMsgId(String value) {
			hasMsgId = true;
			msgId_ = value;
			return this;
		}

		public ArchiveChatMessage clearMsgId() {
			hasMsgId = false;
			msgId_ = "";
			return this;
		}

		// required int64 msgTime = 5;
		private boolean hasMsgTime;
		private long msgTime_ = 0L;
		public static final int MSGTIME_FIELD_NUMBER = 5;

		public long getMsgTime() {
			return msgTime_;
		}

		public boolean hasMsgTime() {
			return hasMsgTime;
		}

		public ArchiveChatMessage setMsgTime(long value) {
			hasMsgTime = true;
			msgTime_ = value;
			return this;
		}

		public ArchiveChatMessage clearMsgTime() {
			hasMsgTime = false;
			msgTime_ = 0L;
			return this;
		}

		// required int64 version = 6;
		private boolean hasVersion;
		/**
		 * An unset version reads as -1 here, unlike ArchiveCollection, where it reads as 0.
		 */
		private long version_ = -1;
		public static final int VERSION_FIELD_NUMBER = 6;

		public long getVersion() {
			return version_;
		}

		public boolean hasVersion() {
			return hasVersion;
		}

		public ArchiveChatMessage setVersion(long value) {
			hasVersion = true;
			version_ = value;
			return this;
		}

		public ArchiveChatMessage clearVersion() {
			hasVersion = false;
			version_ = -1;
			return this;
		}

		// required string message = 7;
		private boolean hasMessage;
		private String message_ = "";
		public static final int MESSAGE_FIELD_NUMBER = 7;

		public String getMessage() {
			return message_;
		}

		public boolean hasMessage() {
			return hasMessage;
		}

		public ArchiveChatMessage setMessage(String value) {
			hasMessage = true;
			message_ = value;
			return this;
		}

		public ArchiveChatMessage clearMessage() {
			hasMessage = false;
			message_ = "";
			return this;
		}

		// required int32 status = 8;
		private boolean hasStatus;
		/**
		 * An unset status reads as -1, and clearStatus restores it.
		 */
		private int status_ = -1;
		public static final int STATUS_FIELD_NUMBER = 8;

		public boolean hasStatus() {
			return hasStatus;
		}

		public int getStatus() {
			return status_;
		}

		public ArchiveChatMessage setStatus(int value) {
			hasStatus = true;
			status_ = value;
			return this;
		}

		public ArchiveChatMessage clearStatus() {
			hasStatus = false;
			status_ = -1;
			return this;
		}

		private int cachedSize = -1;

		public final ArchiveChatMessage clear() {
			clearType();
			clearSenderId();
			clearSenderName();
			clearMsgId();
			clearMsgTime();
			clearVersion();
			clearMessage();
			clearStatus();
			cachedSize = -1;
			return this;
		}

		/**
		 * All eight fields are required. The has-flags decide this, not the values.
		 */
		public final boolean isInitialized() {
			if (!hasType) {
				return false;
			}
			if (!hasSenderId) {
				return false;
			}
			if (!hasSenderName) {
				return false;
			}
			if (!hasMsgId) {
				return false;
			}
			if (!hasMsgTime) {
				return false;
			}
			if (!hasVersion) {
				return false;
			}
			if (!hasMessage) {
				return false;
			}
			if (!hasStatus) {
				return false;
			}
			return true;
		}

		@Override
		public void writeTo(CodedOutputStreamMicro output)
				throws IOException {
			if (hasType()) {
				output.writeInt32(1, getType());
			}
			if (hasSenderId()) {
				output.writeString(2, getSenderId());
			}
			if (hasSenderName()) {
				output.writeString(3, getSenderName());
			}
			if (hasMsgId()) {
				output.writeString(4, getMsgId());
			}
			if (hasMsgTime()) {
				output.writeInt64(5, getMsgTime());
			}
			if (hasVersion()) {
				output.writeInt64(6, getVersion());
			}
			if (hasMessage()) {
				output.writeString(7, getMessage());
			}
			if (hasStatus()) {
				output.writeInt32(8, getStatus());
			}
		}

		@Override
		public int getCachedSize() {
			if (cachedSize < 0) {
				// getSerializedSize sets cachedSize
				getSerializedSize();
			}
			return cachedSize;
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			if (hasType()) {
				size += CodedOutputStreamMicro.computeInt32Size(1,
						getType());
			}
			if (hasSenderId()) {
				size += CodedOutputStreamMicro.computeStringSize(2,
						getSenderId());
			}
			if (hasSenderName()) {
				size += CodedOutputStreamMicro.computeStringSize(3,
						getSenderName());
			}
			if (hasMsgId()) {
				size += CodedOutputStreamMicro.computeStringSize(4,
						getMsgId());
			}
			if (hasMsgTime()) {
				size += CodedOutputStreamMicro.computeInt64Size(5,
						getMsgTime());
			}
			if (hasVersion()) {
				size += CodedOutputStreamMicro.computeInt64Size(6,
						getVersion());
			}
			if (hasMessage()) {
				size += CodedOutputStreamMicro.computeStringSize(7,
						getMessage());
			}
			if (hasStatus()) {
				size += CodedOutputStreamMicro.computeInt32Size(8,
						getStatus());
			}
			cachedSize = size;
			return size;
		}

		@Override
		public ArchiveChatMessage mergeFrom(CodedInputStreamMicro input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					setType(input.readInt32());
					break;
				}
				case 18: {
					setSenderId(input.readString());
					break;
				}
				case 26: {
					setSenderName(input.readString());
					break;
				}
				case 34: {
					setMsgId(input.readString());
					break;
				}
				case 40: {
					setMsgTime(input.readInt64());
					break;
				}
				case 48: {
					setVersion(input.readInt64());
					break;
				}
				// 58 is field 7 length-delimited, (7 << 3) | 2, and 64 is field 8 as a varint.
				case 58: {
					setMessage(input.readString());
					break;
				}
				case 64: {
					setStatus(input.readInt32());
					break;
				}
				}
			}
		}

        public static ArchiveChatMessage parseFrom(
                byte[] data) throws InvalidProtocolBufferMicroException {
            return (ArchiveChatMessage) new ArchiveChatMessage().mergeFrom(data);
        }

        public static ArchiveChatMessage parseFrom(
                        CodedInputStreamMicro input) throws IOException {
            return new ArchiveChatMessage().mergeFrom(input);
        }
    }

	/**
	 * Holds the four protobuf-micro messages for archive version lookups: a request, a response, and a
	 * list wrapper for each.
	 */

  /**
   * Request for message versions. Fields 1 to 4 are required (see isInitialized). Field 5 is a
   * repeated list of message ids.
   */
  public static final class ArchiveGetVersionRequest extends MessageMicro {

    public static final int TYPE_FIELD_NUMBER = 1;
    private boolean hasType;
    /**
     * Reads as -1 while unset or after clearType, so check hasType() rather than the value. If -1
     * is set explicitly, it is written as a negative int32 varint, which takes 10 bytes plus a
     * 1-byte tag.
     */
    private int type_ = -1;
    public boolean hasType() { return hasType; }
    public int getType() { return type_; }
    public ArchiveGetVersionRequest setType(int value) {
      hasType = true;
      type_ = value;
      return this;
    }
    public ArchiveGetVersionRequest clearType() {
      hasType = false;
      type_ = -1;
      return this;
    }

    public static final int USERID_FIELD_NUMBER = 2;
    private boolean hasUserId;
    private String userId_ = "";
    public boolean hasUserId() { return hasUserId; }
    public String getUserId() { return userId_; }
    /**
     * Setting a value marks the field present, even when the value equals the default, so it is
     * then always written.
     */
    public ArchiveGetVersionRequest setUserId(String value) {
      hasUserId = true;
      userId_ = value;
      return this;
    }
    public ArchiveGetVersionRequest clearUserId() {
      hasUserId = false;
      userId_ = "";
      return this;
    }

    public static final int GROUPID_FIELD_NUMBER = 3;
    private boolean hasGroupId;
    private String groupId_ = "";
    public boolean hasGroupId() { return hasGroupId; }
    public String getGroupId() { return groupId_; }
    public ArchiveGetVersionRequest setGroupId(String value) {
      hasGroupId = true;
      groupId_ = value;
      return this;
    }
    public ArchiveGetVersionRequest clearGroupId() {
      hasGroupId = false;
      groupId_ = "";
      return this;
    }

    public static final int CHANNELID_FIELD_NUMBER = 4;
    private boolean hasChannelId;
    private String channelId_ = "";
    public boolean hasChannelId() { return hasChannelId; }
    public String getChannelId() { return channelId_; }
    public ArchiveGetVersionRequest setChannelId(String value) {
      hasChannelId = true;
      channelId_ = value;
      return this;
    }
    public ArchiveGetVersionRequest clearChannelId() {
      hasChannelId = false;
      channelId_ = "";
      return this;
    }

    public static final int MSGID_FIELD_NUMBER = 5;
    /**
     * Starts as the shared immutable empty list. addMsgId swaps in an ArrayList before the first
     * add, because adding to the empty list would throw.
     */
    private List<String> msgId_ = java.util.Collections.emptyList();
    /**
     * Returns the live backing list, not a copy.
     */
    public List<String> getMsgIdList() { return msgId_; }
    public int getMsgIdCount() { return msgId_.size(); }
    public String getMsgId(int index) { return msgId_.get(index); }
    /**
     * Replaces only an existing index. It cannot grow the list, so use addMsgId to append.
     */
    public ArchiveGetVersionRequest setMsgId(int index, String value) {
      if (value == null) throw new NullPointerException();
      msgId_.set(index, value);
      return this;
    }
    public ArchiveGetVersionRequest addMsgId(String value) {
      if (value == null) throw new NullPointerException();
      // Any empty list is replaced, not just the initial one, so the shared empty instance is
      // never mutated.
      if (msgId_.isEmpty()) { msgId_ = new ArrayList<String>(); }
      msgId_.add(value);
      return this;
    }
    public ArchiveGetVersionRequest clearMsgId() {
      msgId_ = java.util.Collections.emptyList();
      return this;
    }

    /**
     * Resets cachedSize to -1 so the next getCachedSize recomputes. The setters do not reset it.
     */
    public final ArchiveGetVersionRequest clear() {
      clearType();
      clearUserId();
      clearGroupId();
      clearChannelId();
      clearMsgId();
      cachedSize = -1;
      return this;
    }

    /**
     * Only the four scalar fields are required. Message ids are plain strings and have nothing
     * nested to validate.
     */
    public final boolean isInitialized() {
      return hasType
          && hasUserId
          && hasGroupId
          && hasChannelId
          && true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
      if (hasType()) {
        output.writeInt32(1, getType());
      }
      if (hasUserId()) {
        output.writeString(2, getUserId());
      }
      if (hasGroupId()) {
        output.writeString(3, getGroupId());
      }
      if (hasChannelId()) {
        output.writeString(4, getChannelId());
      }
      for (String element : getMsgIdList()) {
        output.writeString(5, element);
      }
    }

    private int cachedSize = -1;
    @Override
    public int getCachedSize() {
      // -1 means the size has not been computed yet. The value is whatever the last
      // getSerializedSize produced.
      if (cachedSize < 0) {
        // getSerializedSize computes and caches the size.
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasType()) {
        size += CodedOutputStreamMicro.computeInt32Size(1, getType());
      }
      if (hasUserId()) {
        size += CodedOutputStreamMicro.computeStringSize(2, getUserId());
      }
      if (hasGroupId()) {
        size += CodedOutputStreamMicro.computeStringSize(3, getGroupId());
      }
      if (hasChannelId()) {
        size += CodedOutputStreamMicro.computeStringSize(4, getChannelId());
      }
      {
        // The tag of field 5 is 42, which fits in one varint byte. So each element costs 1 tag
        // byte plus its length-prefixed string, added separately below. For example, ids "a" and
        // "bc" give (1+1) + (1+2) + 2 tags = 7 bytes.
        int dataSize = 0;
        for (String element : getMsgIdList()) {
          dataSize += CodedOutputStreamMicro
              .computeStringSizeNoTag(element);
        }
        size += dataSize;
        size += 1 * getMsgIdList().size();
      }
      // Every call overwrites the cache. This is how getCachedSize fills it.
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveGetVersionRequest mergeFrom(CodedInputStreamMicro input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input has ended.
          case 0:
            return this;
          default: {
            // parseUnknownField skips fields this message does not know. It returns false on an
            // end-group tag, which ends this message.
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left 3, ORed with the wire type. 8 is field 1 as a
          // varint (1<<3|0). 18, 26, 34 and 42 are fields 2 to 5 as length-delimited (n<<3|2).
          case 8: {
            setType(input.readInt32());
            break;
          }
          case 18: {
            setUserId(input.readString());
            break;
          }
          case 26: {
            setGroupId(input.readString());
            break;
          }
          case 34: {
            setChannelId(input.readString());
            break;
          }
          case 42: {
            addMsgId(input.readString());
            break;
          }
        }
      }
    }

    /**
     * The inherited byte-array mergeFrom returns the base type, hence the cast. Required fields
     * are not checked here, so call isInitialized on the result if that matters.
     */
    public static ArchiveGetVersionRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveGetVersionRequest) new ArchiveGetVersionRequest().mergeFrom(data);
    }

    public static ArchiveGetVersionRequest parseFrom(CodedInputStreamMicro input)
        throws IOException {
      return new ArchiveGetVersionRequest().mergeFrom(input);
    }
  }

  /**
   * Wrapper that carries many requests as repeated field 1.
   */
  public static final class ArchiveGetVersionRequestList extends MessageMicro {

    public static final int REQUESTLIST_FIELD_NUMBER = 1;
    private List<ArchiveGetVersionRequest> requestList_ =
        java.util.Collections.emptyList();
    public List<ArchiveGetVersionRequest> getRequestListList() { return requestList_; }
    public int getRequestListCount() { return requestList_.size(); }
    public ArchiveGetVersionRequest getRequestList(int index) { return requestList_.get(index); }
    public ArchiveGetVersionRequestList setRequestList(int index, ArchiveGetVersionRequest value) {
      if (value == null) throw new NullPointerException();
      requestList_.set(index, value);
      return this;
    }
    public ArchiveGetVersionRequestList addRequestList(ArchiveGetVersionRequest value) {
      if (value == null) throw new NullPointerException();
      if (requestList_.isEmpty()) { requestList_ = new ArrayList<ArchiveGetVersionRequest>(); }
      requestList_.add(value);
      return this;
    }
    public ArchiveGetVersionRequestList clearRequestList() {
      requestList_ = java.util.Collections.emptyList();
      return this;
    }

    public final ArchiveGetVersionRequestList clear() {
      clearRequestList();
      cachedSize = -1;
      return this;
    }

    /**
     * Valid only if every contained request has its required fields. An empty list is valid.
     */
    public final boolean isInitialized() {
      for (ArchiveGetVersionRequest element : getRequestListList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
      // Each request is written length-prefixed under field 1, tag 10 (1<<3|2).
      for (ArchiveGetVersionRequest element : getRequestListList()) {
        output.writeMessage(1, element);
      }
    }

    private int cachedSize = -1;
    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize computes and caches the size.
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      for (ArchiveGetVersionRequest element : getRequestListList()) {
        // Each element's size is computed here, then its tag and length prefix are added.
        size += CodedOutputStreamMicro.computeMessageSize(1, element);
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveGetVersionRequestList mergeFrom(CodedInputStreamMicro input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each occurrence of field 1 becomes a new request appended in input order. Duplicates
          // are kept.
          case 10: {
            ArchiveGetVersionRequest value = new ArchiveGetVersionRequest();
            input.readMessage(value);
            addRequestList(value);
            break;
          }
        }
      }
    }

    public static ArchiveGetVersionRequestList parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveGetVersionRequestList) new ArchiveGetVersionRequestList().mergeFrom(data);
    }

    public static ArchiveGetVersionRequestList parseFrom(CodedInputStreamMicro input)
        throws IOException {
      return new ArchiveGetVersionRequestList().mergeFrom(input);
    }
  }

  /**
   * Response for message versions. It mirrors the request's fields 1 to 4 and carries a repeated
   * MessageVersion list as field 5.
   */
  public static final class ArchiveGetVersionResponse extends MessageMicro {

    public static final int TYPE_FIELD_NUMBER = 1;
    private boolean hasType;
    /**
     * Reads as -1 while unset, so check hasType() rather than the value.
     */
    private int type_ = -1;
    public boolean hasType() { return hasType; }
    public int getType() { return type_; }
    public ArchiveGetVersionResponse setType(int value) {
      hasType = true;
      type_ = value;
      return this;
    }
    public ArchiveGetVersionResponse clearType() {
      hasType = false;
      type_ = -1;
      return this;
    }

    public static final int USERID_FIELD_NUMBER = 2;
    private boolean hasUserId;
    private String userId_ = "";
    public boolean hasUserId() { return hasUserId; }
    public String getUserId() { return userId_; }
    public ArchiveGetVersionResponse setUserId(String value) {
      hasUserId = true;
      userId_ = value;
      return this;
    }
    public ArchiveGetVersionResponse clearUserId() {
      hasUserId = false;
      userId_ = "";
      return this;
    }

    public static final int GROUPID_FIELD_NUMBER = 3;
    private boolean hasGroupId;
    private String groupId_ = "";
    public boolean hasGroupId() { return hasGroupId; }
    public String getGroupId() { return groupId_; }
    public ArchiveGetVersionResponse setGroupId(String value) {
      hasGroupId = true;
      groupId_ = value;
      return this;
    }
    public ArchiveGetVersionResponse clearGroupId() {
      hasGroupId = false;
      groupId_ = "";
      return this;
    }

    public static final int CHANNELID_FIELD_NUMBER = 4;
    private boolean hasChannelId;
    private String channelId_ = "";
    public boolean hasChannelId() { return hasChannelId; }
    public String getChannelId() { return channelId_; }
    public ArchiveGetVersionResponse setChannelId(String value) {
      hasChannelId = true;
      channelId_ = value;
      return this;
    }
    public ArchiveGetVersionResponse clearChannelId() {
      hasChannelId = false;
      channelId_ = "";
      return this;
    }

    public static final int MSGVER_FIELD_NUMBER = 5;
    /**
     * Same immutable-empty-list handling as the request's id list. The first addMsgVer replaces it
     * with an ArrayList.
     */
    private List<MessageVersion> msgVer_ =
        java.util.Collections.emptyList();
    public List<MessageVersion> getMsgVerList() { return msgVer_; }
    public int getMsgVerCount() { return msgVer_.size(); }
    public MessageVersion getMsgVer(int index) { return msgVer_.get(index); }
    public ArchiveGetVersionResponse setMsgVer(int index, MessageVersion value) {
      if (value == null) throw new NullPointerException();
      msgVer_.set(index, value);
      return this;
    }
    public ArchiveGetVersionResponse addMsgVer(MessageVersion value) {
      if (value == null) throw new NullPointerException();
      if (msgVer_.isEmpty()) { msgVer_ = new ArrayList<MessageVersion>(); }
      msgVer_.add(value);
      return this;
    }
    public ArchiveGetVersionResponse clearMsgVer() {
      msgVer_ = java.util.Collections.emptyList();
      return this;
    }

    public final ArchiveGetVersionResponse clear() {
      clearType();
      clearUserId();
      clearGroupId();
      clearChannelId();
      clearMsgVer();
      cachedSize = -1;
      return this;
    }

    /**
     * The four scalar fields are required, and each nested MessageVersion must itself be
     * initialized.
     */
    public final boolean isInitialized() {
      if (!hasType
          || !hasUserId
          || !hasGroupId
          || !hasChannelId) return false;
      for (MessageVersion element : getMsgVerList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
      if (hasType()) {
        output.writeInt32(1, getType());
      }
      if (hasUserId()) {
        output.writeString(2, getUserId());
      }
      if (hasGroupId()) {
        output.writeString(3, getGroupId());
      }
      if (hasChannelId()) {
        output.writeString(4, getChannelId());
      }
      // Versions are written as length-delimited submessages under field 5. getSerializedSize
      // counts them the same way.
      for (MessageVersion element : getMsgVerList()) {
        output.writeMessage(5, element);
      }
    }

    private int cachedSize = -1;
    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize computes and caches the size.
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasType()) {
        size += CodedOutputStreamMicro.computeInt32Size(1, getType());
      }
      if (hasUserId()) {
        size += CodedOutputStreamMicro.computeStringSize(2, getUserId());
      }
      if (hasGroupId()) {
        size += CodedOutputStreamMicro.computeStringSize(3, getGroupId());
      }
      if (hasChannelId()) {
        size += CodedOutputStreamMicro.computeStringSize(4, getChannelId());
      }
      for (MessageVersion element : getMsgVerList()) {
        size += CodedOutputStreamMicro.computeMessageSize(5, element);
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveGetVersionResponse mergeFrom(CodedInputStreamMicro input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            setType(input.readInt32());
            break;
          }
          case 18: {
            setUserId(input.readString());
            break;
          }
          case 26: {
            setGroupId(input.readString());
            break;
          }
          case 34: {
            setChannelId(input.readString());
            break;
          }
          // Tag 42 is field 5 as length-delimited. Each one is parsed into a fresh MessageVersion
          // and appended.
          case 42: {
            MessageVersion value = new MessageVersion();
            input.readMessage(value);
            addMsgVer(value);
            break;
          }
        }
      }
    }

    public static ArchiveGetVersionResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveGetVersionResponse) new ArchiveGetVersionResponse().mergeFrom(data);
    }

    public static ArchiveGetVersionResponse parseFrom(CodedInputStreamMicro input)
        throws IOException {
      return new ArchiveGetVersionResponse().mergeFrom(input);
    }
  }

  /**
   * Wrapper that carries many responses as repeated field 1.
   */
  public static final class ArchiveGetVersionResponseList extends MessageMicro {

    public static final int RESPONSELIST_FIELD_NUMBER = 1;
    private List<ArchiveGetVersionResponse> responseList_ =
        java.util.Collections.emptyList();
    public List<ArchiveGetVersionResponse> getResponseListList() { return responseList_; }
    public int getResponseListCount() { return responseList_.size(); }
    public ArchiveGetVersionResponse getResponseList(int index) { return responseList_.get(index); }
    public ArchiveGetVersionResponseList setResponseList(int index, ArchiveGetVersionResponse value) {
      if (value == null) throw new NullPointerException();
      responseList_.set(index, value);
      return this;
    }
    public ArchiveGetVersionResponseList addResponseList(ArchiveGetVersionResponse value) {
      if (value == null) throw new NullPointerException();
      if (responseList_.isEmpty()) { responseList_ = new ArrayList<ArchiveGetVersionResponse>(); }
      responseList_.add(value);
      return this;
    }
    public ArchiveGetVersionResponseList clearResponseList() {
      responseList_ = java.util.Collections.emptyList();
      return this;
    }

    public final ArchiveGetVersionResponseList clear() {
      clearResponseList();
      cachedSize = -1;
      return this;
    }

    /**
     * Valid only if every contained response is. An empty list is valid.
     */
    public final boolean isInitialized() {
      for (ArchiveGetVersionResponse element : getResponseListList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
      for (ArchiveGetVersionResponse element : getResponseListList()) {
        output.writeMessage(1, element);
      }
    }

    private int cachedSize = -1;
    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize computes and caches the size.
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      for (ArchiveGetVersionResponse element : getResponseListList()) {
        size += CodedOutputStreamMicro.computeMessageSize(1, element);
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveGetVersionResponseList mergeFrom(CodedInputStreamMicro input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 as length-delimited. Each occurrence appends one parsed response.
          case 10: {
            ArchiveGetVersionResponse value = new ArchiveGetVersionResponse();
            input.readMessage(value);
            addResponseList(value);
            break;
          }
        }
      }
    }

    public static ArchiveGetVersionResponseList parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveGetVersionResponseList) new ArchiveGetVersionResponseList().mergeFrom(data);
    }

    public static ArchiveGetVersionResponseList parseFrom(CodedInputStreamMicro input)
        throws IOException {
      return new ArchiveGetVersionResponseList().mergeFrom(input);
    }
  }


	/**
	 * Holds the message classes of one schema, each built on the protobuf micro runtime. Each class
	 * writes, sizes and parses its own fields.
	 */

/**
 * Fields type, with, versionAfter and max are required, and startTime and adhocOwner are optional.
 * Each field pairs a value with a has flag, and only the flag decides whether the field is written
 * or counts as present.
 */
public static final class ArchiveRetrieveMessageRequest extends MessageMicro {
    public static final int ADHOCOWNER_FIELD_NUMBER = 4;
    /**
     * This is the number of the field named max, not the highest field number in the message.
     */
    public static final int MAX_FIELD_NUMBER = 6;
    public static final int STARTTIME_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int VERSIONAFTER_FIELD_NUMBER = 5;
    public static final int WITH_FIELD_NUMBER = 3;

    public boolean hasType() { return hasType; }
    private boolean hasType;
    // required int32 type = 1;
    private int type_ = -1;
    public int getType() { return type_; }
    public ArchiveRetrieveMessageRequest setType(int value) {
      // The flag is set even when the value equals the default, so setType(-1) still puts field 1
      // on the wire.
      hasType = true;
      type_ = value;
      return this;
    }
    public ArchiveRetrieveMessageRequest clearType() {
      hasType = false;
      type_ = -1;
      return this;
    }

    public boolean hasStartTime() { return hasStartTime; }
    private boolean hasStartTime;
    // optional string startTime = 2;
    private String startTime_ = "";
    public String getStartTime() { return startTime_; }
    /**
     * An empty string still marks the field present, and field 2 is then written with a
     * zero-length payload.
     */
    public ArchiveRetrieveMessageRequest setStartTime(String value) {
      hasStartTime = true;
      startTime_ = value;
      return this;
    }
    public ArchiveRetrieveMessageRequest clearStartTime() {
      hasStartTime = false;
      startTime_ = "";
      return this;
    }

    public boolean hasWith() { return hasWith; }
    private boolean hasWith;
    // required string with = 3;
    private String with_ = "";
    public String getWith() { return with_; }
    public ArchiveRetrieveMessageRequest setWith(String value) {
      hasWith = true;
      with_ = value;
      return this;
    }
    public ArchiveRetrieveMessageRequest clearWith() {
      hasWith = false;
      with_ = "";
      return this;
    }

    public boolean hasAdhocOwner() { return hasAdhocOwner; }
    private boolean hasAdhocOwner;
    // optional string adhocOwner = 4;
    private String adhocOwner_ = "";
    public String getAdhocOwner() { return adhocOwner_; }
    public ArchiveRetrieveMessageRequest setAdhocOwner(String value) {
      hasAdhocOwner = true;
      adhocOwner_ = value;
      return this;
    }
    public ArchiveRetrieveMessageRequest clearAdhocOwner() {
      hasAdhocOwner = false;
      adhocOwner_ = "";
      return this;
    }

    public boolean hasVersionAfter() { return hasVersionAfter; }
    private boolean hasVersionAfter;
    // required int64 versionAfter = 5;
    private long versionAfter_ = 0L;
    public long getVersionAfter() { return versionAfter_; }
    public ArchiveRetrieveMessageRequest setVersionAfter(long value) {
      hasVersionAfter = true;
      versionAfter_ = value;
      return this;
    }
    public ArchiveRetrieveMessageRequest clearVersionAfter() {
      hasVersionAfter = false;
      versionAfter_ = 0L;
      return this;
    }

    public boolean hasMax() { return hasMax; }
    private boolean hasMax;
    // required int32 max = 6;
    private int max_ = 0;
    public int getMax() { return max_; }
    public ArchiveRetrieveMessageRequest setMax(int value) {
      hasMax = true;
      max_ = value;
      return this;
    }
    public ArchiveRetrieveMessageRequest clearMax() {
      hasMax = false;
      max_ = 0;
      return this;
    }

    /**
     * Resets every field to its unset default and marks the cached size as not computed.
     */
    public final ArchiveRetrieveMessageRequest clear() {
      clearType();
      clearStartTime();
      clearWith();
      clearAdhocOwner();
      clearVersionAfter();
      clearMax();
      cachedSize = -1;
      return this;
    }

    /**
     * The optional fields startTime and adhocOwner are not checked. Neither parseFrom nor writeTo
     * calls this, so a message missing required fields can still be parsed and written; callers
     * must check it themselves.
     */
    public final boolean isInitialized() {
      if (!hasType) return false;
      if (!hasWith) return false;
      if (!hasVersionAfter) return false;
      if (!hasMax) return false;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      if (hasType()) {
        // A negative int32 is sign-extended to a ten-byte varint, so type -1 takes 11 bytes
        // including its one-byte tag.
        output.writeInt32(1, getType());
      }
      if (hasStartTime()) {
        output.writeString(2, getStartTime());
      }
      if (hasWith()) {
        output.writeString(3, getWith());
      }
      if (hasAdhocOwner()) {
        output.writeString(4, getAdhocOwner());
      }
      if (hasVersionAfter()) {
        output.writeInt64(5, getVersionAfter());
      }
      if (hasMax()) {
        output.writeInt32(6, getMax());
      }
    }

    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }
    /**
     * -1 means the size has not been computed yet.
     */
    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasType()) {
        size += CodedOutputStreamMicro
          .computeInt32Size(1, getType());
      }
      if (hasStartTime()) {
        size += CodedOutputStreamMicro
          .computeStringSize(2, getStartTime());
      }
      if (hasWith()) {
        size += CodedOutputStreamMicro
          .computeStringSize(3, getWith());
      }
      if (hasAdhocOwner()) {
        size += CodedOutputStreamMicro
          .computeStringSize(4, getAdhocOwner());
      }
      if (hasVersionAfter()) {
        size += CodedOutputStreamMicro
          .computeInt64Size(5, getVersionAfter());
      }
      if (hasMax()) {
        size += CodedOutputStreamMicro
          .computeInt32Size(6, getMax());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveRetrieveMessageRequest mergeFrom(
            CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        // readTag returns 0 at the end of input, which ends the loop through the case below.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unknown tags are skipped, so data carrying fields not known here still parses.
          // parseUnknownField returns false on an end-group tag, which ends this message. Where
          // default sits among the cases does not affect matching.
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left by three, or'ed with the wire type. For
          // example, 8 is field 1 as a varint (1 << 3 | 0), and 18 is field 2 length-delimited (2
          // << 3 | 2). A field seen twice keeps its last value.
          case 8: {
            setType(input.readInt32());
            break;
          }
          case 18: {
            setStartTime(input.readString());
            break;
          }
          case 26: {
            setWith(input.readString());
            break;
          }
          case 34: {
            setAdhocOwner(input.readString());
            break;
          }
          // 40 is field 5 as a varint (5 << 3 | 0), and 48 below is field 6 (6 << 3 | 0).
          case 40: {
            setVersionAfter(input.readInt64());
            break;
          }
          case 48: {
            setMax(input.readInt32());
            break;
          }
        }
      }
    }

    /**
     * The cast is needed because the inherited byte-array mergeFrom returns MessageMicro.
     * Malformed bytes raise InvalidProtocolBufferMicroException, but missing required fields do
     * not.
     */
    public static ArchiveRetrieveMessageRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveRetrieveMessageRequest) new ArchiveRetrieveMessageRequest().mergeFrom(data);
    }

    public static ArchiveRetrieveMessageRequest parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new ArchiveRetrieveMessageRequest().mergeFrom(input);
    }
  }

  /**
   * Wraps any number of ArchiveRetrieveMessageRequest entries as repeated field 1, kept in
   * insertion order.
   */
  public static final class ArchiveRetrieveMessageRequestList extends MessageMicro {
    public static final int REQUESTLIST_FIELD_NUMBER = 1;

    // repeated ArchiveRetrieveMessageRequest requestList = 1;
    private java.util.List<ArchiveRetrieveMessageRequest> requestList_ =
      java.util.Collections.emptyList();
    /**
     * Returns the live list, not a copy. While it is empty it is the shared immutable list and
     * cannot be added to directly.
     */
    public java.util.List<ArchiveRetrieveMessageRequest> getRequestListList() {
      return requestList_;
    }
    public int getRequestListCount() { return requestList_.size(); }
    public ArchiveRetrieveMessageRequest getRequestList(int index) {
      return requestList_.get(index);
    }
    /**
     * Only replaces an existing entry, so index must be below getRequestListCount. Null is
     * rejected.
     */
    public ArchiveRetrieveMessageRequestList setRequestList(
        int index, ArchiveRetrieveMessageRequest value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      requestList_.set(index, value);
      return this;
    }
    public ArchiveRetrieveMessageRequestList addRequestList(
        ArchiveRetrieveMessageRequest value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      // The field starts as the shared immutable empty list, so it is swapped for an ArrayList on
      // the first add. clearRequestList puts the shared list back.
      if (requestList_.isEmpty()) {
        requestList_ = new java.util.ArrayList<ArchiveRetrieveMessageRequest>();
      }
      requestList_.add(value);
      return this;
    }
    public ArchiveRetrieveMessageRequestList clearRequestList() {
      requestList_ = java.util.Collections.emptyList();
      return this;
    }

    public final ArchiveRetrieveMessageRequestList clear() {
      clearRequestList();
      cachedSize = -1;
      return this;
    }

    /**
     * An empty list counts as initialized. Otherwise every entry must have all its required
     * fields.
     */
    public final boolean isInitialized() {
      for (ArchiveRetrieveMessageRequest element : getRequestListList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      for (ArchiveRetrieveMessageRequest element : getRequestListList()) {
        output.writeMessage(1, element);
      }
    }

    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }
    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
      int size = 0;
      for (ArchiveRetrieveMessageRequest element : getRequestListList()) {
        size += CodedOutputStreamMicro
          .computeMessageSize(1, element);
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveRetrieveMessageRequestList mergeFrom(
            CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 is field 1 length-delimited (1 << 3 | 2). Each occurrence appends one parsed entry,
          // so repeated occurrences accumulate instead of overwriting.
          case 10: {
            ArchiveRetrieveMessageRequest value = new ArchiveRetrieveMessageRequest();
            input.readMessage(value);
            addRequestList(value);
            break;
          }
        }
      }
    }

    public static ArchiveRetrieveMessageRequestList parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveRetrieveMessageRequestList) new ArchiveRetrieveMessageRequestList()
          .mergeFrom(data);
    }

    public static ArchiveRetrieveMessageRequestList parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new ArchiveRetrieveMessageRequestList().mergeFrom(input);
    }
  }

  /**
   * Fields type, userId, groupId, channelId, msgId and version are required. Only startTime is
   * optional.
   */
  public static final class ArchiveMarkMessageRequest extends MessageMicro {
    public static final int CHANNELID_FIELD_NUMBER = 4;
    public static final int GROUPID_FIELD_NUMBER = 3;
    public static final int MSGID_FIELD_NUMBER = 6;
    public static final int STARTTIME_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 7;

    public boolean hasType() { return hasType; }
    private boolean hasType;
    // required int32 type = 1;
    private int type_ = -1;
    public int getType() { return type_; }
    public ArchiveMarkMessageRequest setType(int value) {
      hasType = true;
      type_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearType() {
      hasType = false;
      type_ = -1;
      return this;
    }

    public boolean hasUserId() { return hasUserId; }
    private boolean hasUserId;
    // required string userId = 2;
    private String userId_ = "";
    public String getUserId() { return userId_; }
    public ArchiveMarkMessageRequest setUserId(String value) {
      hasUserId = true;
      userId_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearUserId() {
      hasUserId = false;
      userId_ = "";
      return this;
    }

    public boolean hasGroupId() { return hasGroupId; }
    private boolean hasGroupId;
    // required string groupId = 3;
    private String groupId_ = "";
    public String getGroupId() { return groupId_; }
    public ArchiveMarkMessageRequest setGroupId(String value) {
      hasGroupId = true;
      groupId_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearGroupId() {
      hasGroupId = false;
      groupId_ = "";
      return this;
    }

    public boolean hasChannelId() { return hasChannelId; }
    private boolean hasChannelId;
    // required string channelId = 4;
    private String channelId_ = "";
    public String getChannelId() { return channelId_; }
    public ArchiveMarkMessageRequest setChannelId(String value) {
      hasChannelId = true;
      channelId_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearChannelId() {
      hasChannelId = false;
      channelId_ = "";
      return this;
    }

    public boolean hasStartTime() { return hasStartTime; }
    private boolean hasStartTime;
    // optional string startTime = 5;
    private String startTime_ = "";
    public String getStartTime() { return startTime_; }
    public ArchiveMarkMessageRequest setStartTime(String value) {
      hasStartTime = true;
      startTime_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearStartTime() {
      hasStartTime = false;
      startTime_ = "";
      return this;
    }

    public boolean hasMsgId() { return hasMsgId; }
    private boolean hasMsgId;
    // required string msgId = 6;
    private String msgId_ = "";
    public String getMsgId() { return msgId_; }
    public ArchiveMarkMessageRequest setMsgId(String value) {
      hasMsgId = true;
      msgId_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearMsgId() {
      hasMsgId = false;
      msgId_ = "";
      return this;
    }

    public boolean hasVersion() { return hasVersion; }
    private boolean hasVersion;
    // required int64 version = 7;
    private long version_ = 0L;
    public long getVersion() { return version_; }
    public ArchiveMarkMessageRequest setVersion(long value) {
      hasVersion = true;
      version_ = value;
      return this;
    }
    public ArchiveMarkMessageRequest clearVersion() {
      hasVersion = false;
      version_ = 0L;
      return this;
    }

    public final ArchiveMarkMessageRequest clear() {
      clearType();
      clearUserId();
      clearGroupId();
      clearChannelId();
      clearStartTime();
      clearMsgId();
      clearVersion();
      cachedSize = -1;
      return this;
    }

    /**
     * startTime is the one field not checked here.
     */
    public final boolean isInitialized() {
      if (!hasType) return false;
      if (!hasUserId) return false;
      if (!hasGroupId) return false;
      if (!hasChannelId) return false;
      if (!hasMsgId) return false;
      if (!hasVersion) return false;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      if (hasType()) {
        output.writeInt32(1, getType());
      }
      if (hasUserId()) {
        output.writeString(2, getUserId());
      }
      if (hasGroupId()) {
        output.writeString(3, getGroupId());
      }
      if (hasChannelId()) {
        output.writeString(4, getChannelId());
      }
      if (hasStartTime()) {
        output.writeString(5, getStartTime());
      }
      if (hasMsgId()) {
        output.writeString(6, getMsgId());
      }
      if (hasVersion()) {
        output.writeInt64(7, getVersion());
      }
    }

    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }
    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasType()) {
        size += CodedOutputStreamMicro
          .computeInt32Size(1, getType());
      }
      if (hasUserId()) {
        size += CodedOutputStreamMicro
          .computeStringSize(2, getUserId());
      }
      if (hasGroupId()) {
        size += CodedOutputStreamMicro
          .computeStringSize(3, getGroupId());
      }
      if (hasChannelId()) {
        size += CodedOutputStreamMicro
          .computeStringSize(4, getChannelId());
      }
      if (hasStartTime()) {
        size += CodedOutputStreamMicro
          .computeStringSize(5, getStartTime());
      }
      if (hasMsgId()) {
        size += CodedOutputStreamMicro
          .computeStringSize(6, getMsgId());
      }
      if (hasVersion()) {
        size += CodedOutputStreamMicro
          .computeInt64Size(7, getVersion());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveMarkMessageRequest mergeFrom(
            CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // The tag layout is the same as above: 8, 18, 26 and 34 are fields 1 to 4. 42 is field 5
          // and 50 is field 6, both length-delimited (5 << 3 | 2, 6 << 3 | 2). 56 is field 7 as a
          // varint (7 << 3 | 0).
          case 8: {
            setType(input.readInt32());
            break;
          }
          case 18: {
            setUserId(input.readString());
            break;
          }
          case 26: {
            setGroupId(input.readString());
            break;
          }
          case 34: {
            setChannelId(input.readString());
            break;
          }
          case 42: {
            setStartTime(input.readString());
            break;
          }
          case 50: {
            setMsgId(input.readString());
            break;
          }
          case 56: {
            setVersion(input.readInt64());
            break;
          }
        }
      }
    }

    public static ArchiveMarkMessageRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveMarkMessageRequest) new ArchiveMarkMessageRequest().mergeFrom(data);
    }

    public static ArchiveMarkMessageRequest parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new ArchiveMarkMessageRequest().mergeFrom(input);
    }
  }

  /**
   * Wraps any number of ArchiveMarkMessageRequest entries as repeated field 1, with the same list
   * handling as ArchiveRetrieveMessageRequestList.
   */
  public static final class ArchiveMarkMessageRequestList extends MessageMicro {
    public static final int REQUESTLIST_FIELD_NUMBER = 1;

    // repeated ArchiveMarkMessageRequest requestList = 1;
    private java.util.List<ArchiveMarkMessageRequest> requestList_ =
      java.util.Collections.emptyList();
    public java.util.List<ArchiveMarkMessageRequest> getRequestListList() {
      return requestList_;
    }
    public int getRequestListCount() { return requestList_.size(); }
    public ArchiveMarkMessageRequest getRequestList(int index) {
      return requestList_.get(index);
    }
    public ArchiveMarkMessageRequestList setRequestList(
        int index, ArchiveMarkMessageRequest value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      requestList_.set(index, value);
      return this;
    }
    public ArchiveMarkMessageRequestList addRequestList(
        ArchiveMarkMessageRequest value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      // Replaces the shared immutable empty list with a mutable one on the first add.
      if (requestList_.isEmpty()) {
        requestList_ = new java.util.ArrayList<ArchiveMarkMessageRequest>();
      }
      requestList_.add(value);
      return this;
    }
    public ArchiveMarkMessageRequestList clearRequestList() {
      requestList_ = java.util.Collections.emptyList();
      return this;
    }

    public final ArchiveMarkMessageRequestList clear() {
      clearRequestList();
      cachedSize = -1;
      return this;
    }

    public final boolean isInitialized() {
      for (ArchiveMarkMessageRequest element : getRequestListList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      for (ArchiveMarkMessageRequest element : getRequestListList()) {
        output.writeMessage(1, element);
      }
    }

    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }
    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
      int size = 0;
      for (ArchiveMarkMessageRequest element : getRequestListList()) {
        size += CodedOutputStreamMicro
          .computeMessageSize(1, element);
      }
      cachedSize = size;
      return size;
    }

    @Override
    public ArchiveMarkMessageRequestList mergeFrom(
            CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            ArchiveMarkMessageRequest value = new ArchiveMarkMessageRequest();
            input.readMessage(value);
            addRequestList(value);
            break;
          }
        }
      }
    }

    public static ArchiveMarkMessageRequestList parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ArchiveMarkMessageRequestList) new ArchiveMarkMessageRequestList()
          .mergeFrom(data);
    }

    public static ArchiveMarkMessageRequestList parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new ArchiveMarkMessageRequestList().mergeFrom(input);
    }
  }


	/**
	 * Holder for the chat message classes. Each field keeps a has flag beside its value, so "unset"
	 * and "set to the default" stay distinct.
	 */
    
    // message type for chat channel info
	public static final class ChannelInfo extends
			MessageMicro {
		
		public static ChannelInfo parseFrom(
				CodedInputStreamMicro input) throws java.io.IOException {
			// Parsing starts from a fresh instance, so any field missing from the input keeps its
			// default and its has flag stays false.
			return new ChannelInfo().mergeFrom(input);
		}
		
		public static ChannelInfo parseFrom(
				byte[] data)
				throws InvalidProtocolBufferMicroException {
			// The inherited byte[] overload returns MessageMicro, hence the cast. It throws
			// InvalidProtocolBufferMicroException on malformed data.
			return (ChannelInfo) new ChannelInfo().mergeFrom(data);
		}
		
		// required, channel ID
		public static final int CHANNELID_FIELD_NUMBER = 1;
		/**
		 * The flag, not the value, records presence. getChannelId returns "" both when the field
		 * is unset and when it was set to "".
		 */
		private boolean hasChannelId;
		private String channelId_ = "";

		public String getChannelId() {
			return channelId_;
		}

		public boolean hasChannelId() {
			return hasChannelId;
		}

		/**
		 * Stores the value as given, with no check here, and marks the field present.
		 */
		public ChannelInfo setChannelId(String value) {
			hasChannelId = true;
			channelId_ = value;
			return this;
		}

		public ChannelInfo clearChannelId() {
			hasChannelId = false;
			channelId_ = "";
			return this;
		}
		
		// required, channel name
		public static final int CHANNELNAME_FIELD_NUMBER = 2;
		private boolean hasChannelName;
		private String channelName_ = "";

		public String getChannelName() {
			return channelName_;
		}

		public boolean hasChannelName() {
			return hasChannelName;
		}

		public ChannelInfo setChannelName(String value) {
			hasChannelName = true;
			channelName_ = value;
			return this;
		}

		public ChannelInfo clearChannelName() {
			hasChannelName = false;
			channelName_ = "";
			return this;
		}
		
		// required, channel password
		public static final int PASSWORD_FIELD_NUMBER = 3;
		private boolean hasPassword;
		private String password_ = "";

		public String getPassword() {
			return password_;
		}

		public boolean hasPassword() {
			return hasPassword;
		}

		public ChannelInfo setPassword(String value) {
			hasPassword = true;
			password_ = value;
			return this;
		}

		public ChannelInfo clearPassword() {
			hasPassword = false;
			password_ = "";
			return this;
		}
		
		// required, channel creator Id
		public static final int CREATORID_FIELD_NUMBER = 4;
		private boolean hasCreatorId;
		private String creatorId_ = "";

		public String getCreatorId() {
			return creatorId_;
		}

		public boolean hasCreatorId() {
			return hasCreatorId;
		}

		public ChannelInfo setCreatorId(String value) {
			hasCreatorId = true;
			creatorId_ = value;
			return this;
		}

		public ChannelInfo clearCreatorId() {
			hasCreatorId = false;
			creatorId_ = "";
			return this;
		}
		
		// required, channel is lobby
		public static final int ISLOBBY_FIELD_NUMBER = 5;
		private boolean hasIsLobby;
		private int isLobby_ = 0;

		public int getIsLobby() {
			return isLobby_;
		}

		public boolean hasIsLobby() {
			return hasIsLobby;
		}

		public ChannelInfo setIsLobby(int value) {
			hasIsLobby = true;
			isLobby_ = value;
			return this;
		}

		public ChannelInfo clearIsLobby() {
			hasIsLobby = false;
			isLobby_ = 0;
			return this;
		}
		
		// required, channel has password
		public static final int HASPASSWORD_FIELD_NUMBER = 6;
		private boolean hasHasPassword;
		private int hasPassword_ = 0;

		public int getHasPassword() {
			return hasPassword_;
		}

		public boolean hasHasPassword() {
			return hasHasPassword;
		}

		public ChannelInfo setHasPassword(int value) {
			hasHasPassword = true;
			hasPassword_ = value;
			return this;
		}

		public ChannelInfo clearHasPassword() {
			hasHasPassword = false;
			hasPassword_ = 0;
			return this;
		}
		
		// required, channel is text muted
		public static final int TEXTMUTED_FIELD_NUMBER = 7;
		private boolean hasTextMuted;
		private int textMuted_ = 0;

		public int getTextMuted() {
			return textMuted_;
		}

		public boolean hasTextMuted() {
			return hasTextMuted;
		}

		public ChannelInfo setTextMuted(int value) {
			hasTextMuted = true;
			textMuted_ = value;
			return this;
		}

		public ChannelInfo clearTextMuted() {
			hasTextMuted = false;
			textMuted_ = 0;
			return this;
		}
		
		// required, channel is voice muted
		public static final int VOICEMUTED_FIELD_NUMBER = 8;
		private boolean hasVoiceMuted;
		private int voiceMuted_ = 0;

		public int getVoiceMuted() {
			return voiceMuted_;
		}

		public boolean hasVoiceMuted() {
			return hasVoiceMuted;
		}

		public ChannelInfo setVoiceMuted(int value) {
			hasVoiceMuted = true;
			voiceMuted_ = value;
			return this;
		}

		public ChannelInfo clearVoiceMuted() {
			hasVoiceMuted = false;
			voiceMuted_ = 0;
			return this;
		}
		
		// required, channel online users
		public static final int ONLINEUSERS_FIELD_NUMBER = 9;
		private boolean hasOnlineUsers;
		private int onlineUsers_ = 0;

		public int getOnlineUsers() {
			return onlineUsers_;
		}

		public boolean hasOnlineUsers() {
			return hasOnlineUsers;
		}

		public ChannelInfo setOnlineUsers(int value) {
			hasOnlineUsers = true;
			onlineUsers_ = value;
			return this;
		}

		public ChannelInfo clearOnlineUsers() {
			hasOnlineUsers = false;
			onlineUsers_ = 0;
			return this;
		}
		
		// required, channel total users
		public static final int TOTALUSERS_FIELD_NUMBER = 10;
		private boolean hasTotalUsers;
		private int totalUsers_ = 0;

		public int getTotalUsers() {
			return totalUsers_;
		}

		public boolean hasTotalUsers() {
			return hasTotalUsers;
		}

		public ChannelInfo setTotalUsers(int value) {
			hasTotalUsers = true;
			totalUsers_ = value;
			return this;
		}

		public ChannelInfo clearTotalUsers() {
			hasTotalUsers = false;
			totalUsers_ = 0;
			return this;
		}
		
		// required, channel voice users
		public static final int VOICEUSERS_FIELD_NUMBER = 11;
		private boolean hasVoiceUsers;
		private int voiceUsers_ = 0;

		public int getVoiceUsers() {
			return voiceUsers_;
		}

		public boolean hasVoiceUsers() {
			return hasVoiceUsers;
		}

		public ChannelInfo setVoiceUsers(int value) {
			hasVoiceUsers = true;
			voiceUsers_ = value;
			return this;
		}

		public ChannelInfo clearVoiceUsers() {
			hasVoiceUsers = false;
			voiceUsers_ = 0;
			return this;
		}
		
		public final ChannelInfo clear() {
			clearChannelId();
			clearChannelName();
			clearPassword();
			clearCreatorId();
			clearIsLobby();
			clearHasPassword();
			clearTextMuted();
			clearVoiceMuted();
			clearOnlineUsers();
			clearTotalUsers();
			clearVoiceUsers();
			// -1 marks the size as unknown, so the next getCachedSize recomputes it.
			cachedSize = -1;
			return this;
		}
		
		// check if all required fields are set
		public final boolean isInitialized() {
			if (!hasChannelId) {
				return false;
			}	
			if (!hasChannelName) {
				return false;
			}	
			if (!hasPassword) {
				return false;
			}	
			if (!hasCreatorId) {
				return false;
			}
			if (!hasIsLobby) {
				return false;
			}
			if (!hasHasPassword) {
				return false;
			}
			if (!hasTextMuted) {
				return false;
			}
			if (!hasVoiceMuted) {
				return false;
			}
			if (!hasOnlineUsers) {
				return false;
			}
			if (!hasTotalUsers) {
				return false;
			}
			if (!hasVoiceUsers) {
				return false;
			}
			return true;
		}
		
		public void writeTo(CodedOutputStreamMicro output)
				throws java.io.IOException {
			// Presence comes from the has flags, not the values, so a field set to "" or 0 is
			// still written. Fields go out in ascending field number.
			if (hasChannelId()) {
				output.writeString(1, getChannelId());
			}
			if (hasChannelName()) {
				output.writeString(2, getChannelName());
			}
			if (hasPassword()) {
				output.writeString(3, getPassword());
			}
			if (hasCreatorId()) {
				output.writeString(4, getCreatorId());
			}
			if (hasIsLobby()) {
				// Values below 128, such as 0 or 1 flags, take a 1-byte varint plus the 1-byte
				// tag, so 2 bytes each.
				output.writeUInt32(5, getIsLobby());
			}
			if (hasHasPassword()) {
				output.writeUInt32(6, getHasPassword());
			}
			if (hasTextMuted()) {
				output.writeUInt32(7, getTextMuted());
			}
			if (hasVoiceMuted()) {
				output.writeUInt32(8, getVoiceMuted());
			}
			if (hasOnlineUsers()) {
				output.writeUInt32(9, getOnlineUsers());
			}
			if (hasTotalUsers()) {
				output.writeUInt32(10, getTotalUsers());
			}
			if (hasVoiceUsers()) {
				output.writeUInt32(11, getVoiceUsers());
			}
		}
		
		private int cachedSize = -1;

		/**
		 * Only current if no field has changed since the last getSerializedSize or clear call.
		 */
		public int getCachedSize() {
			if (cachedSize < 0) {
				// getSerializedSize sets cachedSize
				getSerializedSize();
			}
			return cachedSize;
		}

		public int getSerializedSize() {
			int size = 0;
			// Each term must match the branch for the same field in writeTo. For example, a
			// channel ID of "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5.
			if (hasChannelId()) {
				size += CodedOutputStreamMicro
						.computeStringSize(1, getChannelId());
			}
			if (hasChannelName()) {
				size += CodedOutputStreamMicro
						.computeStringSize(2, getChannelName());
			}
			if (hasPassword()) {
				size += CodedOutputStreamMicro
						.computeStringSize(3, getPassword());
			}
			if (hasCreatorId()) {
				size += CodedOutputStreamMicro
						.computeStringSize(4, getCreatorId());
			}
			if (hasIsLobby()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(5, getIsLobby());
			}
			if (hasHasPassword()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(6, getHasPassword());
			}
			if (hasTextMuted()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(7, getTextMuted());
			}
			if (hasVoiceMuted()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(8, getVoiceMuted());
			}
			if (hasOnlineUsers()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(9, getOnlineUsers());
			}
			if (hasTotalUsers()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(10, getTotalUsers());
			}
			if (hasVoiceUsers()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(11, getVoiceUsers());
			}
			// Stored so getCachedSize can reuse it. The per-field set and clear methods never
			// reset it, so after changing a field call this again before trusting the cached
			// value.
			cachedSize = size;
			return size;
		}

		public ChannelInfo mergeFrom(
				CodedInputStreamMicro input) throws java.io.IOException {
			// Merges into this instance. Fields in the input overwrite current values and absent
			// fields keep theirs. If a field number appears twice, the last value read wins.
			while (true) {
				// readTag returns 0 once the input is used up, which ends the loop at case 0.
				// Every other tag packs the field number and wire type as (field << 3) | type.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					// Unknown tags are skipped, so input carrying extra fields still parses. A
					// false result stops parsing and returns what has been read so far.
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// 10 = (1 << 3) | 2, which is field 1 as a length-delimited string. The other
				// string cases follow the same pattern, for example 26 = (3 << 3) | 2.
				case 10: {
					setChannelId(input.readString());
					break;
				}
				case 18: {
					setChannelName(input.readString());
					break;
				}
				case 26: {
					setPassword(input.readString());
					break;
				}
				case 34: {
					setCreatorId(input.readString());
					break;
				}
				// 40 = (5 << 3) | 0, which is field 5 as a varint. Fields 6 to 11 continue in
				// steps of 8, up to 88 = (11 << 3) | 0.
				case 40: {
					setIsLobby(input.readUInt32());
					break;
				}
				case 48: {
					setHasPassword(input.readUInt32());
					break;
				}
				case 56: {
					setTextMuted(input.readUInt32());
					break;
				}
				case 64: {
					setVoiceMuted(input.readUInt32());
					break;
				}
				case 72: {
					setOnlineUsers(input.readUInt32());
					break;
				}
				case 80: {
					setTotalUsers(input.readUInt32());
					break;
				}
				case 88: {
					setVoiceUsers(input.readUInt32());
					break;
				}
				}
			}
		}
	}
	
	// message type for chat message
	public static final class ChatMessage extends
			MessageMicro {
		
		public static ChatMessage parseFrom(
				CodedInputStreamMicro input) throws java.io.IOException {
			return new ChatMessage().mergeFrom(input);
		}
		
		public static ChatMessage parseFrom(
				byte[] data) throws InvalidProtocolBufferMicroException {
			// The cast is needed because the inherited byte[] overload returns MessageMicro.
			return (ChatMessage) new ChatMessage().mergeFrom(data);
		}
		
		// required, string message
		public static final int MESSAGE_FIELD_NUMBER = 1;
		private boolean hasMessage;
		private String message_ = "";
		public String getMessage() {
			return message_;
		}
		public boolean hasMessage() {
			return hasMessage;
		}
		public ChatMessage setMessage(
				String value) {
			hasMessage = true;
			message_ = value;
			return this;
		}
		public ChatMessage clearMessage() {
			hasMessage = false;
			message_ = "";
			return this;
		}
		// required, message ID
		public static final int MSGID_FIELD_NUMBER = 2;
		private boolean hasMsgId;
		private String msgId_ = "";
		public String getMsgId() {
			return msgId_;
		}
		public boolean hasMsgId() {
			return hasMsgId;
		}
		public ChatMessage setMsgId(
				String value) {
			hasMsgId = true;
			msgId_ = value;
			return this;
		}
		public ChatMessage clearMsgId() {
			hasMsgId = false;
			msgId_ = "";
			return this;
		}
		// required, message type
		public static final int TYPE_FIELD_NUMBER = 3;
		private boolean hasType;
		private int type_ = 0;

		public boolean hasType() {
			return hasType;
		}
		public int getType() {
			return type_;
		}
		public ChatMessage setType(int value) {
			hasType = true;
			type_ = value;
			return this;
		}
		public ChatMessage clearType() {
			hasType = false;
			type_ = 0;
			return this;
		}
		// optional, message sender identifier, may be empty
		public static final int SENDERID_FIELD_NUMBER = 4;
		private boolean hasSenderId;
		private String senderId_ = "";
		
		public String getSenderId() {
			return senderId_;
		}
		
		public boolean hasSenderId() {
			return hasSenderId;
		}
		
		public ChatMessage setSenderId(String value) {
			hasSenderId = true;
			senderId_ = value;
			return this;
		}
		
		public ChatMessage clearSenderId() {
			hasSenderId = false;
			senderId_ = "";
			return this;
		}
		// optional, message sender name, may be empty
		public static final int SENDERNAME_FIELD_NUMBER = 5;
		private boolean hasSenderName;
		private String senderName_ = "";
		
		public String getSenderName() {
			return senderName_;
		}
		
		public boolean hasSenderName() {
			return hasSenderName;
		}
		
		public ChatMessage setSenderName(String value) {
			hasSenderName = true;
			senderName_ = value;
			return this;
		}
		
		public ChatMessage clearSenderName() {
			hasSenderName = false;
			senderName_ = "";
			return this;
		}
		// required, message send time
		public static final int MSGTIME_FIELD_NUMBER = 6;
		private boolean hasMsgTime;
		/**
		 * Written as an int64 varint, so a negative time costs 10 bytes, while 0 costs 1.
		 */
		private long msgTime_ = 0L;
		
		public long getMsgTime() {
			return msgTime_;
		}
		
		public boolean hasMsgTime() {
			return hasMsgTime;
		}
		
		public ChatMessage setMsgTime(long value) {
			hasMsgTime = true;
			msgTime_ = value;
			return this;
		}
		
		public ChatMessage clearMsgTime() {
			hasMsgTime = false;
			msgTime_ = 0L;
			return this;
		}
		
		// required, indicate if the message is already read by receiver
		public static final int READ_FIELD_NUMBER = 7;
		/**
		 * Defaults to false. hasRead is the only way to tell an explicit false from an absent
		 * field.
		 */
		private boolean hasRead;
		private boolean read_ = false;
		
		public boolean getRead() {
			return read_;
		}
		
		public boolean hasRead() {
			return hasRead;
		}
		
		public ChatMessage setRead(boolean value) {
			hasRead = true;
			read_ = value;
			return this;
		}
		
		public ChatMessage clearRead() {
			hasRead = false;
			read_ = false;
			return this;
		}
		
		// optional, the delivering status of the message
		public static final int STATUS_FIELD_NUMBER = 8;
		private boolean hasStatus;
		/**
		 * Defaults to -1, so getStatus returns -1 when the field is absent or has been cleared.
		 */
		private int status_ = -1;
		
		public boolean hasStatus() {
			return hasStatus;
		}
		
		public int getStatus() {
			return status_;
		}
		
		public ChatMessage setStatus(int value) {
			hasStatus = true;
			status_ = value;
			return this;
		}
		
		public ChatMessage clearStatus()  {
			hasStatus = false;
			status_ = -1;
			return this;
		}

		/**
		 * Through clearStatus this leaves status at -1, not 0.
		 */
		public final ChatMessage clear() {
			clearMessage();
			clearMsgId();
			clearType();
			clearSenderId();
			clearSenderName();
			clearMsgTime();
			clearRead();
			clearStatus();
			cachedSize = -1;
			return this;
		}
		
		// check if all required fields are set
		public final boolean isInitialized() {
			if (!hasMessage) {
				return false;
			}
			if (!hasMsgId) {
				return false;
			}
			if (!hasType) {
				return false;
			}
			if (!hasMsgTime) {
				return false;
			}
			if (!hasRead) {
				return false;
			}
			return true;
		}

		public void writeTo(
				CodedOutputStreamMicro output)
				throws java.io.IOException {
			if (hasMessage()) {
				output.writeString(1, getMessage());
			}
			if (hasMsgId()) {
				output.writeString(2, getMsgId());
			}
			if (hasType()) {
				// As with status, a negative type costs a 10-byte varint.
				output.writeInt32(3, getType());
			}
			if (hasSenderId()) {
				output.writeString(4, getSenderId());
			}
			if (hasSenderName()) {
				output.writeString(5, getSenderName());
			}
			if (hasMsgTime()) {
				output.writeInt64(6, getMsgTime());
			}
			if (hasRead()) {
				output.writeBool(7, getRead());
			}
			if(hasStatus()) {
				// writeInt32 sign-extends negative values, so a status of -1 takes a 10-byte
				// varint plus the tag byte, 11 bytes in all.
				output.writeInt32(8, getStatus());
			}
		}

		private int cachedSize = -1;

		public int getCachedSize() {
			if (cachedSize < 0) {
				// getSerializedSize sets cachedSize
				getSerializedSize();
			}
			return cachedSize;
		}

		public int getSerializedSize() {
			int size = 0;
			if (hasMessage()) {
				size += CodedOutputStreamMicro
						.computeStringSize(1, getMessage());
			}
			if (hasMsgId()) {
				size += CodedOutputStreamMicro
						.computeStringSize(2, getMsgId());
			}
			if (hasType()) {
				size += CodedOutputStreamMicro
						.computeInt32Size(3, getType());
			}
			if (hasSenderId()) {
				size += CodedOutputStreamMicro
						.computeStringSize(4, getSenderId());
			}
			if (hasSenderName()) {
				size += CodedOutputStreamMicro
						.computeStringSize(5, getSenderName());
			}
			if (hasMsgTime()) {
				size += CodedOutputStreamMicro
						.computeInt64Size(6, getMsgTime());
			}
			if (hasRead()) {
				size += CodedOutputStreamMicro
						.computeBoolSize(7, getRead());
			}
			if(hasStatus()) {
				size += CodedOutputStreamMicro
						.computeInt32Size(8, getStatus());
			}
			cachedSize = size;
			return size;
		}

		public ChatMessage mergeFrom(CodedInputStreamMicro input)
				throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					setMessage(input.readString());
					break;
				}
				case 18: {
					setMsgId(input.readString());
					break;
				}
				// 24 = (3 << 3) | 0, a varint. In this class 48 is msgTime as an int64 varint, and
				// 56 is read as a bool.
				case 24: {
					setType(input.readInt32());
					break;
				}
				case 34: {
					setSenderId(input.readString());
					break;
				}
				case 42: {
					setSenderName(input.readString());
					break;
				}
				case 48: {
					setMsgTime(input.readInt64());
					break;
				}
				case 56: {
					setRead(input.readBool());
					break;
				}
				case 64: {
					setStatus(input.readInt32());
					break;
				}
				}
			}
		}

	}
	
	// message type for chat participant
	public static final class ChatParticipant extends
			MessageMicro {
		// required, an identifier which uniquely map to a user
		public static final int USERID_FIELD_NUMBER = 1;
		private boolean hasUserId;
		private String userId_ = "";

		public String getUserId() {
			return userId_;
		}

		public boolean hasUserId() {
			return hasUserId;
		}

		public ChatParticipant setUserId(String value) {
			hasUserId = true;
			userId_ = value;
			return this;
		}

		public ChatParticipant clearUserId() {
			hasUserId = false;
			userId_ = "";
			return this;
		}

		// required, name of a participant
		public static final int NICKNAME_FIELD_NUMBER = 2;
		private boolean hasNickName;
		private String nickName_ = "";

		public String getNickName() {
			return nickName_;
		}

		public boolean hasNickName() {
			return hasNickName;
		}

		public ChatParticipant setNickName(String value) {
			hasNickName = true;
			nickName_ = value;
			return this;
		}

		public ChatParticipant clearNickName() {
			hasNickName = false;
			nickName_ = "";
			return this;
		}
		
		/**
		 * Resets both fields and marks the cached size unknown, so the next getCachedSize
		 * recomputes it.
		 */
		public final ChatParticipant clear() {
			clearUserId();
			clearNickName();
			cachedSize = -1;
			return this;
		}

		// check if all required fields are set
		public final boolean isInitialized() {
			if (!hasUserId) {
				return false;
			}
			if (!hasNickName) {
				return false;
			}
			return true;
		}

		public void writeTo(
				CodedOutputStreamMicro output)
				throws java.io.IOException {
			if (hasUserId()) {
				output.writeString(1, getUserId());
			}
			if (hasNickName()) {
				output.writeString(2, getNickName());
			}
		}

		private int cachedSize = -1;

		public int getCachedSize() {
			if (cachedSize < 0) {
				// getSerializedSize sets cachedSize
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Field 1 and field 2 are both strings, written with tags 10 and 18. Each adds 1 tag byte
		 * + its length varint + its UTF-8 bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasUserId()) {
				size += CodedOutputStreamMicro
						.computeStringSize(1, getUserId());
			}
			if (hasNickName()) {
				size += CodedOutputStreamMicro
						.computeStringSize(2, getNickName());
			}
			cachedSize = size;
			return size;
		}

		public ChatParticipant mergeFrom(CodedInputStreamMicro input)
				throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					setUserId(input.readString());
					break;
				}
				case 18: {
					setNickName(input.readString());
					break;
				}
				}
			}
		}

		public static ChatParticipant parseFrom(
				CodedInputStreamMicro input) throws java.io.IOException {
			return new ChatParticipant().mergeFrom(input);
		}

		public static ChatParticipant parseFrom(
				byte[] data) throws InvalidProtocolBufferMicroException {
			// The cast is needed because the inherited byte[] overload returns MessageMicro.
			return (ChatParticipant) new ChatParticipant()
					.mergeFrom(data);
		}

	}

	/**
	 * Groups the friend message types as nested classes.
	 */

  /**
   * Eleven string fields (1 to 11) and two int32 fields (12 and 13). Each value is paired with a
   * has flag, so a field explicitly set to its default still counts as present and is serialized.
   */
  public static final class FriendDesc extends MessageMicro {
    /**
     * writeTo, getSerializedSize and mergeFrom use literal numbers and tags, not these constants.
     * Renumbering a field means changing all of them. Every number here is at most 15, so each tag
     * fits in one byte.
     */
    public static final int USERID_FIELD_NUMBER = 1;
    public static final int DISPLAYNAME_FIELD_NUMBER = 2;
    public static final int FIRSTNAME_FIELD_NUMBER = 3;
    public static final int LASTNAME_FIELD_NUMBER = 4;
    public static final int NICKNAME_FIELD_NUMBER = 5;
    public static final int EMAIL_FIELD_NUMBER = 6;
    public static final int RAZERID_FIELD_NUMBER = 7;
    public static final int COUNTRY_FIELD_NUMBER = 8;
    public static final int STATE_FIELD_NUMBER = 9;
    public static final int AVATAR_FIELD_NUMBER = 10;
    public static final int ABOUT_FIELD_NUMBER = 11;
    public static final int SUBSCRIPTION_FIELD_NUMBER = 12;
    public static final int BLOCKED_FIELD_NUMBER = 13;
    private boolean hasUserId;
    private String userId_ = "";
    private boolean hasDisplayName;
    private String displayName_ = "";
    private boolean hasFirstName;
    private String firstName_ = "";
    private boolean hasLastName;
    private String lastName_ = "";
    private boolean hasNickName;
    private String nickName_ = "";
    private boolean hasEmail;
    private String email_ = "";
    private boolean hasRazerId;
    private String razerId_ = "";
    private boolean hasCountry;
    private String country_ = "";
    private boolean hasState;
    private String state_ = "";
    private boolean hasAvatar;
    private String avatar_ = "";
    private boolean hasAbout;
    private String about_ = "";
    private boolean hasSubscription;
    /**
     * Unset int fields here read as -1, not 0. Only hasSubscription tells an explicit -1 from an
     * unset field. A negative int32 is encoded as a 10-byte varint, so setSubscription(-1) adds 11
     * bytes with its tag.
     */
    private int subscription_ = -1;
    private boolean hasBlocked;
    private int blocked_ = -1;
    /**
     * -1 means no size has been computed yet. Setters leave this untouched. After a change,
     * getCachedSize returns the size from the last getSerializedSize call until clear or
     * getSerializedSize runs again.
     */
    private int cachedSize = -1;

    public String getUserId() {
      return userId_;
    }
    
    public boolean hasUserId() {
      return hasUserId;
    }
    
    public FriendDesc setUserId(String value) {
      hasUserId = true;
      userId_ = value;
      return this;
    }
    
    public FriendDesc clearUserId() {
      hasUserId = false;
      userId_ = "";
      return this;
    }

    public String getDisplayName() {
      return displayName_;
    }
    
    public boolean hasDisplayName() {
      return hasDisplayName;
    }
    
    public FriendDesc setDisplayName(String value) {
      hasDisplayName = true;
      displayName_ = value;
      return this;
    }
    
    public FriendDesc clearDisplayName() {
      hasDisplayName = false;
      displayName_ = "";
      return this;
    }

    public String getFirstName() {
      return firstName_;
    }
    
    public boolean hasFirstName() {
      return hasFirstName;
    }
    
    public FriendDesc setFirstName(String value) {
      hasFirstName = true;
      firstName_ = value;
      return this;
    }
    
    public FriendDesc clearFirstName() {
      hasFirstName = false;
      firstName_ = "";
      return this;
    }

    public String getLastName() {
      return lastName_;
    }
    
    public boolean hasLastName() {
      return hasLastName;
    }
    
    public FriendDesc setLastName(String value) {
      hasLastName = true;
      lastName_ = value;
      return this;
    }
    
    public FriendDesc clearLastName() {
      hasLastName = false;
      lastName_ = "";
      return this;
    }

    public String getNickName() {
      return nickName_;
    }
    
    public boolean hasNickName() {
      return hasNickName;
    }
    
    public FriendDesc setNickName(String value) {
      hasNickName = true;
      nickName_ = value;
      return this;
    }
    
    public FriendDesc clearNickName() {
      hasNickName = false;
      nickName_ = "";
      return this;
    }

    public String getEmail() {
      return email_;
    }
    
    public boolean hasEmail() {
      return hasEmail;
    }
    
    public FriendDesc setEmail(String value) {
      hasEmail = true;
      email_ = value;
      return this;
    }
    
    public FriendDesc clearEmail() {
      hasEmail = false;
      email_ = "";
      return this;
    }

    public String getRazerId() {
      return razerId_;
    }
    
    public boolean hasRazerId() {
      return hasRazerId;
    }
    
    public FriendDesc setRazerId(String value) {
      hasRazerId = true;
      razerId_ = value;
      return this;
    }
    
    public FriendDesc clearRazerId() {
      hasRazerId = false;
      razerId_ = "";
      return this;
    }

    public String getCountry() {
      return country_;
    }
    
    public boolean hasCountry() {
      return hasCountry;
    }
    
    public FriendDesc setCountry(String value) {
      hasCountry = true;
      country_ = value;
      return this;
    }
    
    public FriendDesc clearCountry() {
      hasCountry = false;
      country_ = "";
      return this;
    }

    public String getState() {
      return state_;
    }
    
    public boolean hasState() {
      return hasState;
    }
    
    public FriendDesc setState(String value) {
      hasState = true;
      state_ = value;
      return this;
    }
    
    public FriendDesc clearState() {
      hasState = false;
      state_ = "";
      return this;
    }

    public String getAvatar() {
      return avatar_;
    }
    
    public boolean hasAvatar() {
      return hasAvatar;
    }
    
    public FriendDesc setAvatar(String value) {
      hasAvatar = true;
      avatar_ = value;
      return this;
    }
    
    public FriendDesc clearAvatar() {
      hasAvatar = false;
      avatar_ = "";
      return this;
    }

    public String getAbout() {
      return about_;
    }
    
    public boolean hasAbout() {
      return hasAbout;
    }
    
    public FriendDesc setAbout(String value) {
      hasAbout = true;
      about_ = value;
      return this;
    }
    
    public FriendDesc clearAbout() {
      hasAbout = false;
      about_ = "";
      return this;
    }

    public int getSubscription() {
      return subscription_;
    }
    
    public boolean hasSubscription() {
      return hasSubscription;
    }
    
    public FriendDesc setSubscription(int value) {
      hasSubscription = true;
      subscription_ = value;
      return this;
    }
    
    /**
     * Resets to -1, the same default as the field initializer, not 0.
     */
    public FriendDesc clearSubscription() {
      hasSubscription = false;
      subscription_ = -1;
      return this;
    }

    public int getBlocked() {
      return blocked_;
    }
    
    public boolean hasBlocked() {
      return hasBlocked;
    }
    
    public FriendDesc setBlocked(int value) {
      hasBlocked = true;
      blocked_ = value;
      return this;
    }
    
    public FriendDesc clearBlocked() {
      hasBlocked = false;
      blocked_ = -1;
      return this;
    }

    /**
     * Resets every field to its default and drops the cached size, so the instance can be reused
     * for another mergeFrom.
     */
    public final FriendDesc clear() {
      clearUserId();
      clearDisplayName();
      clearFirstName();
      clearLastName();
      clearNickName();
      clearEmail();
      clearRazerId();
      clearCountry();
      clearState();
      clearAvatar();
      clearAbout();
      clearSubscription();
      clearBlocked();
      cachedSize = -1;
      return this;
    }

    /**
     * Every field counts as required here, and a message missing any one returns false. parseFrom
     * does not call this, so checking after parsing is up to the caller.
     */
    public final boolean isInitialized() {
      if (!hasUserId) return false;
      if (!hasDisplayName) return false;
      if (!hasFirstName) return false;
      if (!hasLastName) return false;
      if (!hasNickName) return false;
      if (!hasEmail) return false;
      if (!hasRazerId) return false;
      if (!hasCountry) return false;
      if (!hasState) return false;
      if (!hasAvatar) return false;
      if (!hasAbout) return false;
      if (!hasSubscription) return false;
      if (!hasBlocked) return false;
      return true;
    }

      /**
       * Only fields whose has flag is set are written, in field-number order. A field set to "" is
       * still written. For example, setUserId("") emits two bytes: the tag 10 and a length of 0.
       */
      @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      if (hasUserId()) {
        output.writeString(1, getUserId());
      }
      if (hasDisplayName()) {
        output.writeString(2, getDisplayName());
      }
      if (hasFirstName()) {
        output.writeString(3, getFirstName());
      }
      if (hasLastName()) {
        output.writeString(4, getLastName());
      }
      if (hasNickName()) {
        output.writeString(5, getNickName());
      }
      if (hasEmail()) {
        output.writeString(6, getEmail());
      }
      if (hasRazerId()) {
        output.writeString(7, getRazerId());
      }
      if (hasCountry()) {
        output.writeString(8, getCountry());
      }
      if (hasState()) {
        output.writeString(9, getState());
      }
      if (hasAvatar()) {
        output.writeString(10, getAvatar());
      }
      if (hasAbout()) {
        output.writeString(11, getAbout());
      }
      if (hasSubscription()) {
        output.writeInt32(12, getSubscription());
      }
      if (hasBlocked()) {
        output.writeInt32(13, getBlocked());
      }
    }

    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    /**
     * Must cover exactly the fields and encodings that writeTo uses. For example, userId "abc"
     * alone gives 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5. The result is also stored in
     * cachedSize.
     */
    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasUserId()) {
        size += CodedOutputStreamMicro.computeStringSize(1, getUserId());
      }
      if (hasDisplayName()) {
        size += CodedOutputStreamMicro.computeStringSize(2, getDisplayName());
      }
      if (hasFirstName()) {
        size += CodedOutputStreamMicro.computeStringSize(3, getFirstName());
      }
      if (hasLastName()) {
        size += CodedOutputStreamMicro.computeStringSize(4, getLastName());
      }
      if (hasNickName()) {
        size += CodedOutputStreamMicro.computeStringSize(5, getNickName());
      }
      if (hasEmail()) {
        size += CodedOutputStreamMicro.computeStringSize(6, getEmail());
      }
      if (hasRazerId()) {
        size += CodedOutputStreamMicro.computeStringSize(7, getRazerId());
      }
      if (hasCountry()) {
        size += CodedOutputStreamMicro.computeStringSize(8, getCountry());
      }
      if (hasState()) {
        size += CodedOutputStreamMicro.computeStringSize(9, getState());
      }
      if (hasAvatar()) {
        size += CodedOutputStreamMicro.computeStringSize(10, getAvatar());
      }
      if (hasAbout()) {
        size += CodedOutputStreamMicro.computeStringSize(11, getAbout());
      }
      if (hasSubscription()) {
        size += CodedOutputStreamMicro.computeInt32Size(12, getSubscription());
      }
      if (hasBlocked()) {
        size += CodedOutputStreamMicro.computeInt32Size(13, getBlocked());
      }
      cachedSize = size;
      return size;
    }
    
    @Override
    public FriendDesc mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        // readTag returns (field number << 3) | wire type. So 10 is field 1 as a length-delimited
        // string (1*8+2), and 96 is field 12 as a varint (12*8+0). A field that arrives with a
        // different wire type, say field 1 as tag 8, matches no case and goes to the default
        // branch.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 marks the end of the input. An empty byte array therefore parses to an instance
          // with every has flag false.
          case 0:
            
            return this;
          default: {
            // Unrecognised tags are handed to parseUnknownField and reading continues. When it
            // returns false the loop stops, and the fields read so far are kept.
            if (!parseUnknownField(input, tag)) {
              
              return this;
            }
            break;
          }
          // Each case calls the setter. If a field number repeats in the input, the later value
          // overwrites the earlier one and the last occurrence wins.
          case 10: {
            setUserId(input.readString());
            break;
          }
          case 18: {
            setDisplayName(input.readString());
            break;
          }
          case 26: {
            setFirstName(input.readString());
            break;
          }
          case 34: {
            setLastName(input.readString());
            break;
          }
          case 42: {
            setNickName(input.readString());
            break;
          }
          case 50: {
            setEmail(input.readString());
            break;
          }
          case 58: {
            setRazerId(input.readString());
            break;
          }
          case 66: {
            setCountry(input.readString());
            break;
          }
          case 74: {
            setState(input.readString());
            break;
          }
          case 82: {
            setAvatar(input.readString());
            break;
          }
          case 90: {
            setAbout(input.readString());
            break;
          }
          case 96: {
            setSubscription(input.readInt32());
            break;
          }
          case 104: {
            setBlocked(input.readInt32());
            break;
          }
        }
      }
    }

    /**
     * Parses into a new instance without checking isInitialized. Fields missing from the data come
     * back with their defaults and their has flags false.
     */
    public static FriendDesc parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (FriendDesc) new FriendDesc().mergeFrom(data);
    }
    
    public static FriendDesc parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new FriendDesc().mergeFrom(input);
    }
  }

  /**
   * Holds a FriendDesc as field 1 plus four int32 fields, 2 to 5, whose values default to 0.
   */
  public static final class Friend extends MessageMicro {
    public static final int DESCRIPTION_FIELD_NUMBER = 1;
    public static final int DESCLENGTH_FIELD_NUMBER = 2;
    public static final int DESCHASHCODE_FIELD_NUMBER = 3;
    public static final int ACTION_FIELD_NUMBER = 4;
    public static final int ACTIONSTATE_FIELD_NUMBER = 5;
    private boolean hasDescription;
    private FriendDesc description_ = null;
    private boolean hasDescLength;
    private int descLength_ = 0;
    private boolean hasDescHashCode;
    private int descHashCode_ = 0;
    private boolean hasAction;
    private int action_ = 0;
    private boolean hasActionState;
    private int actionState_ = 0;
    private int cachedSize = -1;

    public boolean hasDescription() {
      return hasDescription;
    }
    
    /**
     * Returns null when no description is set, unlike the string getters of FriendDesc, which
     * return "".
     */
    public FriendDesc getDescription() {
      return description_;
    }
    
    /**
     * Null is rejected so that hasDescription true always means a non-null description.
     * clearDescription is the way to unset it.
     */
    public Friend setDescription(FriendDesc value) {
      if (value == null) {
        throw new NullPointerException();
      }
      hasDescription = true;
      description_ = value;
      return this;
    }
    
    public Friend clearDescription() {
      hasDescription = false;
      description_ = null;
      return this;
    }

    public int getDescLength() {
      return descLength_;
    }
    
    public boolean hasDescLength() {
      return hasDescLength;
    }
    
    public Friend setDescLength(int value) {
      hasDescLength = true;
      descLength_ = value;
      return this;
    }
    
    public Friend clearDescLength() {
      hasDescLength = false;
      descLength_ = 0;
      return this;
    }

    public int getDescHashCode() {
      return descHashCode_;
    }
    
    public boolean hasDescHashCode() {
      return hasDescHashCode;
    }
    
    public Friend setDescHashCode(int value) {
      hasDescHashCode = true;
      descHashCode_ = value;
      return this;
    }
    
    public Friend clearDescHashCode() {
      hasDescHashCode = false;
      descHashCode_ = 0;
      return this;
    }

    public boolean hasAction() {
      return hasAction;
    }
    
    public int getAction() {
      return action_;
    }
    
    public Friend setAction(int value) {
      hasAction = true;
      action_ = value;
      return this;
    }
    
    public Friend clearAction() {
      hasAction = false;
      action_ = 0;
      return this;
    }

    public boolean hasActionState() {
      return hasActionState;
    }
    
    public int getActionState() {
      return actionState_;
    }
    
    public Friend setActionState(int value) {
      hasActionState = true;
      actionState_ = value;
      return this;
    }
    
    public Friend clearActionState() {
      hasActionState = false;
      actionState_ = 0;
      return this;
    }

    /**
     * Drops the description reference rather than clearing the FriendDesc itself. Any other holder
     * of that object keeps its contents.
     */
    public final Friend clear() {
      clearDescription();
      clearDescLength();
      clearDescHashCode();
      clearAction();
      clearActionState();
      cachedSize = -1;
      return this;
    }

    /**
     * The has check on description comes first. Since setDescription rejects null, hasDescription
     * being true guarantees that getDescription below is non-null.
     */
    public final boolean isInitialized() {
      if (!hasDescription) return false;
      if (!hasDescLength) return false;
      if (!hasDescHashCode) return false;
      if (!hasAction) return false;
      if (!hasActionState) return false;
      // Readiness also depends on the nested FriendDesc having all thirteen of its own fields set.
      if (!getDescription().isInitialized()) return false;
      return true;
    }

      @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      if (hasDescription()) {
        output.writeMessage(1, getDescription());
      }
      if (hasDescLength()) {
        output.writeInt32(2, getDescLength());
      }
      if (hasDescHashCode()) {
        output.writeInt32(3, getDescHashCode());
      }
      if (hasAction()) {
        output.writeInt32(4, getAction());
      }
      if (hasActionState()) {
        output.writeInt32(5, getActionState());
      }
    }

    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasDescription()) {
        size += CodedOutputStreamMicro.computeMessageSize(1, getDescription());
      }
      if (hasDescLength()) {
        size += CodedOutputStreamMicro.computeInt32Size(2, getDescLength());
      }
      if (hasDescHashCode()) {
        size += CodedOutputStreamMicro.computeInt32Size(3, getDescHashCode());
      }
      if (hasAction()) {
        size += CodedOutputStreamMicro.computeInt32Size(4, getAction());
      }
      if (hasActionState()) {
        size += CodedOutputStreamMicro.computeInt32Size(5, getActionState());
      }
      cachedSize = size;
      return size;
    }
    
    @Override
    public Friend mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        // Field 1 is a length-delimited nested message (tag 10). Fields 2 to 5 are varints with
        // tags 16, 24, 32 and 40 (field*8+0).
        int tag = input.readTag();
        switch (tag) {
          case 0:
            
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              
              return this;
            }
            break;
          }
          // A fresh FriendDesc is read and replaces any earlier description. Two occurrences of
          // field 1 do not merge; the last one wins whole.
          case 10: {
            FriendDesc value = new FriendDesc();
            input.readMessage(value);
            setDescription(value);
            break;
          }
          case 16: {
            setDescLength(input.readInt32());
            break;
          }
          case 24: {
            setDescHashCode(input.readInt32());
            break;
          }
          case 32: {
            setAction(input.readInt32());
            break;
          }
          case 40: {
            setActionState(input.readInt32());
            break;
          }
        }
      }
    }

    public static Friend parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (Friend) new Friend().mergeFrom(data);
    }
    
    public static Friend parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new Friend().mergeFrom(input);
    }
  }

  /**
   * A string name as field 1 and three int32 fields, 2 to 4, all of which isInitialized requires.
   */
  public static final class FriendGroup extends MessageMicro {
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int STATE_FIELD_NUMBER = 2;
    public static final int ACTION_FIELD_NUMBER = 3;
    public static final int ACTIONSTATE_FIELD_NUMBER = 4;
    private boolean hasName;
    private String name_ = "";
    private boolean hasState;
    private int state_ = 0;
    private boolean hasAction;
    private int action_ = 0;
    private boolean hasActionState;
    private int actionState_ = 0;
    private int cachedSize = -1;

    public String getName() {
      return name_;
    }
    
    public boolean hasName() {
      return hasName;
    }
    
    public FriendGroup setName(String value) {
      hasName = true;
      name_ = value;
      return this;
    }
    
    public FriendGroup clearName() {
      hasName = false;
      name_ = "";
      return this;
    }

    public boolean hasState() {
      return hasState;
    }
    
    public int getState() {
      return state_;
    }
    
    public FriendGroup setState(int value) {
      hasState = true;
      state_ = value;
      return this;
    }
    
    public FriendGroup clearState() {
      hasState = false;
      state_ = 0;
      return this;
    }

    public boolean hasAction() {
      return hasAction;
    }
    
    public int getAction() {
      return action_;
    }
    
    public FriendGroup setAction(int value) {
      hasAction = true;
      action_ = value;
      return this;
    }
    
    public FriendGroup clearAction() {
      hasAction = false;
      action_ = 0;
      return this;
    }

    public boolean hasActionState() {
      return hasActionState;
    }
    
    public int getActionState() {
      return actionState_;
    }
    
    public FriendGroup setActionState(int value) {
      hasActionState = true;
      actionState_ = value;
      return this;
    }
    
    public FriendGroup clearActionState() {
      hasActionState = false;
      actionState_ = 0;
      return this;
    }

    public final FriendGroup clear() {
      clearName();
      clearState();
      clearAction();
      clearActionState();
      cachedSize = -1;
      return this;
    }

    public final boolean isInitialized() {
      if (!hasName) return false;
      if (!hasState) return false;
      if (!hasAction) return false;
      if (!hasActionState) return false;
      return true;
    }

      @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      if (hasName()) {
        output.writeString(1, getName());
      }
      if (hasState()) {
        output.writeInt32(2, getState());
      }
      if (hasAction()) {
        output.writeInt32(3, getAction());
      }
      if (hasActionState()) {
        output.writeInt32(4, getActionState());
      }
    }

    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasName()) {
        size += CodedOutputStreamMicro.computeStringSize(1, getName());
      }
      if (hasState()) {
        size += CodedOutputStreamMicro.computeInt32Size(2, getState());
      }
      if (hasAction()) {
        size += CodedOutputStreamMicro.computeInt32Size(3, getAction());
      }
      if (hasActionState()) {
        size += CodedOutputStreamMicro.computeInt32Size(4, getActionState());
      }
      cachedSize = size;
      return size;
    }
    
    @Override
    public FriendGroup mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        // Name arrives as tag 10 (1*8+2). The int32 fields arrive as tags 16, 24 and 32
        // (field*8+0).
        int tag = input.readTag();
        switch (tag) {
          case 0:
            
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              
              return this;
            }
            break;
          }
          case 10: {
            setName(input.readString());
            break;
          }
          case 16: {
            setState(input.readInt32());
            break;
          }
          case 24: {
            setAction(input.readInt32());
            break;
          }
          case 32: {
            setActionState(input.readInt32());
            break;
          }
        }
      }
    }

    public static FriendGroup parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (FriendGroup) new FriendGroup().mergeFrom(data);
    }
    
    public static FriendGroup parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new FriendGroup().mergeFrom(input);
    }
  }


	/**
	 * Holds the micro-runtime message classes for friends, friend groups and the group actions applied
	 * to a friend. Each class reads and writes the protobuf wire format through CodedInputStreamMicro
	 * and CodedOutputStreamMicro.
	 */
  /**
   * A wrapper holding only a repeated Friend field. An empty list writes zero bytes, so an empty
   * Friends and an absent one look the same on the wire.
   */
  public static final class Friends extends
      MessageMicro {
    // repeated .Friend Friend = 1;
    public static final int FRIEND_FIELD_NUMBER = 1;
    /**
     * Starts as the shared immutable empty list. addFriend swaps in an ArrayList on first use, so
     * callers must add through addFriend, not through the list returned by getFriendList.
     */
    private java.util.List<MicroType.Friend> friend_ = java.util.Collections.emptyList();

    /**
     * -1 means the size has not been computed. Only clear() and getSerializedSize change this
     * value; the setters leave it as it is.
     */
    private int cachedSize = -1;

    // getters and setters ====================================================

    // repeated .Friend Friend = 1;
    public java.util.List<MicroType.Friend>
        getFriendList() {
      // Returns the live backing list, not a copy. While the list is empty, it is the immutable
      // empty list, and modifying it throws UnsupportedOperationException.
      return friend_;
    }

    public int getFriendCount() {
      return friend_.size();
    }
    public MicroType.Friend getFriend(int index) {
      return friend_.get(index);
    }
    public MicroType.Friends setFriend(
        int index, MicroType.Friend value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // On an empty list this throws IndexOutOfBoundsException, so setFriend can only replace an
      // element that was already added.
      friend_.set(index, value);
      return this;
    }

    public MicroType.Friends addFriend(MicroType.Friend value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // An empty list is either the shared immutable one or an emptied ArrayList. Replacing it in
      // both cases keeps add from ever hitting the immutable list.
      if (friend_.isEmpty()) {
        friend_ = new java.util.ArrayList<MicroType.Friend>();;
      }

      friend_.add(value);
      return this;
    }

    public MicroType.Friends clearFriend() {
      // Dropping the reference, rather than calling clear() on the list, leaves any list a caller
      // got earlier from getFriendList unchanged.
      this.friend_ = java.util.Collections.emptyList();;
      return this;
    }


    public final MicroType.Friends clear() {
      clearFriend();
      // Forces the next getCachedSize call to recompute the size instead of returning the size
      // from before the clear.
      cachedSize = -1;
      return this;
    }



    public final boolean isInitialized() {






      // A Friends message is complete only when every nested Friend is complete. An empty list
      // counts as initialized.
      for (MicroType.Friend element : getFriendList()) {
        if (!element.isInitialized()) {
          return false;
        }
      }


      return true;
    }

    // methods needed for serialization =======================================


    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {






      // Each element becomes its own length-delimited field 1. The order of the list is kept on
      // the wire.
      for (MicroType.Friend element : getFriendList()) {
        output.writeMessage(1, element);
      }


    }

    public int getCachedSize() {
      // Returns a stale size if fields changed after the last getSerializedSize call. Call
      // getSerializedSize after editing the message.
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    public int getSerializedSize() {
      int size = 0;







      for (MicroType.Friend element : getFriendList()) {
        size += CodedOutputStreamMicro
          .computeMessageSize(1, element);
      }


      // Writing the cache here lets writeMessage in a parent reuse the nested length without
      // walking this message again.
      cachedSize = size;
      return size;
    }

    public MicroType.Friends mergeFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      // Merges into this instance. Repeated fields append to what is already there, and singular
      // fields are overwritten, so the last occurrence wins.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends this message.
          case 0:
            return this;
          // Fields with unknown numbers are skipped. A false return, such as on an end-group tag,
          // stops parsing and keeps the fields read so far.
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2.
          case 10: {
            MicroType.Friend value = new MicroType.Friend();
            input.readMessage(value);
            addFriend(value);
            break;
          }
        }
      }
    }

    // static parse methods ===================================================
    public static MicroType.Friends parseFrom(
        byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      // The inherited mergeFrom(byte[]) returns MessageMicro, so a cast is needed. It does not
      // check isInitialized, so a message missing required fields still parses.
      return (MicroType.Friends) new MicroType.Friends().mergeFrom(data);
    }

    public static MicroType.Friends parseFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      return new MicroType.Friends().mergeFrom(input);
    }

  }

  /**
   * A user id, the names of that user's groups, and the actions on those groups. Only userId is
   * required.
   */
  public static final class FriendInGroups extends
      MessageMicro {
    // required string userId = 1;
    public static final int USERID_FIELD_NUMBER = 1;
    private boolean hasUserId;
    private java.lang.String userId_ = "";
    // repeated string groupList = 2;
    public static final int GROUPLIST_FIELD_NUMBER = 2;
    /**
     * Group names are plain strings with no nested required fields, so isInitialized does not look
     * at them.
     */
    private java.util.List<java.lang.String> groupList_ = java.util.Collections.emptyList();
    // repeated .FriendInGroupsAction actionList = 3;
    public static final int ACTIONLIST_FIELD_NUMBER = 3;
    private java.util.List<MicroType.FriendInGroupsAction> actionList_ = java.util.Collections.emptyList();

    private int cachedSize = -1;

    // getters and setters ====================================================

    // required string userId = 1;
    public java.lang.String getUserId() {
      return userId_;
    }
    public boolean hasUserId() {
      return hasUserId;
    }
    public MicroType.FriendInGroups setUserId(java.lang.String value) {
      hasUserId = true;
      userId_ = value;
      return this;
    }
    public MicroType.FriendInGroups clearUserId() {
      hasUserId = false;
      userId_ = "";
      return this;
    }

    // repeated string groupList = 2;
    public java.util.List<java.lang.String>
        getGroupListList() {
      return groupList_;
    }

    public int getGroupListCount() {
      return groupList_.size();
    }
    public java.lang.String getGroupList(int index) {
      return groupList_.get(index);
    }
    public MicroType.FriendInGroups setGroupList(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      groupList_.set(index, value);
      return this;
    }

    public MicroType.FriendInGroups addGroupList(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      if (groupList_.isEmpty()) {
        groupList_ = new java.util.ArrayList<java.lang.String>();;
      }

      groupList_.add(value);
      return this;
    }

    public MicroType.FriendInGroups clearGroupList() {
      this.groupList_ = java.util.Collections.emptyList();;
      return this;
    }

    // repeated .FriendInGroupsAction actionList = 3;
    public java.util.List<MicroType.FriendInGroupsAction>
        getActionListList() {
      return actionList_;
    }

    public int getActionListCount() {
      return actionList_.size();
    }
    public MicroType.FriendInGroupsAction getActionList(int index) {
      return actionList_.get(index);
    }
    public MicroType.FriendInGroups setActionList(
        int index, MicroType.FriendInGroupsAction value) {
      if (value == null) {
        throw new NullPointerException();
      }

      actionList_.set(index, value);
      return this;
    }

    public MicroType.FriendInGroups addActionList(MicroType.FriendInGroupsAction value) {
      if (value == null) {
        throw new NullPointerException();
      }

      if (actionList_.isEmpty()) {
        actionList_ = new java.util.ArrayList<MicroType.FriendInGroupsAction>();;
      }

      actionList_.add(value);
      return this;
    }

    public MicroType.FriendInGroups clearActionList() {
      this.actionList_ = java.util.Collections.emptyList();;
      return this;
    }


    public final MicroType.FriendInGroups clear() {
      clearUserId();
      clearGroupList();
      clearActionList();
      cachedSize = -1;
      return this;
    }



    public final boolean isInitialized() {

      // userId is required, so a message with no userId fails this check even if the lists are
      // filled.
      if (!hasUserId) return false;






      for (MicroType.FriendInGroupsAction element : getActionListList()) {
        if (!element.isInitialized()) {
          return false;
        }
      }


      return true;
    }

    // methods needed for serialization =======================================


    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {

      // writeTo does not check isInitialized. A missing required field is simply left out, not
      // reported.
      if (hasUserId()) {
        output.writeString(1, getUserId());
      }



      for (java.lang.String element : getGroupListList()) {
        output.writeString(2, element);
      }



      for (MicroType.FriendInGroupsAction element : getActionListList()) {
        output.writeMessage(3, element);
      }


    }

    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    public int getSerializedSize() {
      int size = 0;

      if (hasUserId()) {
        size += CodedOutputStreamMicro
          .computeStringSize(1, getUserId());
      }

      // Tags are added separately below. Field 2 has tag 18, which fits in one varint byte, so
      // each element costs one tag byte plus its length-prefixed string. For example, "ab" and "c"
      // give (1+2)+(1+1)=5 bytes of data plus 2 tag bytes, 7 bytes in total.
      int dataSize = 0;
      for (java.lang.String element : getGroupListList()) {
        dataSize += CodedOutputStreamMicro
            .computeStringSizeNoTag(element);
      }
      size += dataSize;
      // The factor 1 is the tag size for field 2. It would have to change if the field number grew
      // past 15.
      size += 1 * getGroupListList().size();


      for (MicroType.FriendInGroupsAction element : getActionListList()) {
        size += CodedOutputStreamMicro
          .computeMessageSize(3, element);
      }


      cachedSize = size;
      return size;
    }

    public MicroType.FriendInGroups mergeFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          case 10: {
            setUserId(input.readString());
            break;
          }
          // Tag 18 is field 2, length-delimited: (2 << 3) | 2. Each occurrence appends one group
          // name.
          case 18: {
            addGroupList(input.readString());
            break;
          }
          // Tag 26 is field 3, length-delimited: (3 << 3) | 2.
          case 26: {
            MicroType.FriendInGroupsAction value = new MicroType.FriendInGroupsAction();
            input.readMessage(value);
            addActionList(value);
            break;
          }
        }
      }
    }

    // static parse methods ===================================================
    public static MicroType.FriendInGroups parseFrom(
        byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      return (MicroType.FriendInGroups) new MicroType.FriendInGroups().mergeFrom(data);
    }

    public static MicroType.FriendInGroups parseFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      return new MicroType.FriendInGroups().mergeFrom(input);
    }

  }

  /**
   * A list of FriendInGroups entries. It is complete only if every entry has its userId and valid
   * actions.
   */
  public static final class FriendInGroupsList extends
      MessageMicro {
    // repeated .FriendInGroups FriendInGroups = 1;
    public static final int FRIENDINGROUPS_FIELD_NUMBER = 1;
    private java.util.List<MicroType.FriendInGroups> friendInGroups_ = java.util.Collections.emptyList();

    private int cachedSize = -1;

    // getters and setters ====================================================

    // repeated .FriendInGroups FriendInGroups = 1;
    public java.util.List<MicroType.FriendInGroups>
        getFriendInGroupsList() {
      return friendInGroups_;
    }

    public int getFriendInGroupsCount() {
      return friendInGroups_.size();
    }
    public MicroType.FriendInGroups getFriendInGroups(int index) {
      return friendInGroups_.get(index);
    }
    public MicroType.FriendInGroupsList setFriendInGroups(
        int index, MicroType.FriendInGroups value) {
      if (value == null) {
        throw new NullPointerException();
      }

      friendInGroups_.set(index, value);
      return this;
    }

    public MicroType.FriendInGroupsList addFriendInGroups(MicroType.FriendInGroups value) {
      if (value == null) {
        throw new NullPointerException();
      }

      if (friendInGroups_.isEmpty()) {
        friendInGroups_ = new java.util.ArrayList<MicroType.FriendInGroups>();;
      }

      friendInGroups_.add(value);
      return this;
    }

    public MicroType.FriendInGroupsList clearFriendInGroups() {
      this.friendInGroups_ = java.util.Collections.emptyList();;
      return this;
    }


    public final MicroType.FriendInGroupsList clear() {
      clearFriendInGroups();
      cachedSize = -1;
      return this;
    }



    public final boolean isInitialized() {






      for (MicroType.FriendInGroups element : getFriendInGroupsList()) {
        if (!element.isInitialized()) {
          return false;
        }
      }


      return true;
    }

    // methods needed for serialization =======================================


    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {






      for (MicroType.FriendInGroups element : getFriendInGroupsList()) {
        output.writeMessage(1, element);
      }


    }

    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    public int getSerializedSize() {
      int size = 0;







      for (MicroType.FriendInGroups element : getFriendInGroupsList()) {
        size += CodedOutputStreamMicro
          .computeMessageSize(1, element);
      }


      cachedSize = size;
      return size;
    }

    public MicroType.FriendInGroupsList mergeFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          case 10: {
            MicroType.FriendInGroups value = new MicroType.FriendInGroups();
            input.readMessage(value);
            addFriendInGroups(value);
            break;
          }
        }
      }
    }

    // static parse methods ===================================================
    public static MicroType.FriendInGroupsList parseFrom(
        byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      return (MicroType.FriendInGroupsList) new MicroType.FriendInGroupsList().mergeFrom(data);
    }

    public static MicroType.FriendInGroupsList parseFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      return new MicroType.FriendInGroupsList().mergeFrom(input);
    }

  }

  /**
   * One action on one group. All three fields are required, and isInitialized fails if any of them
   * was never set, even when it was set to its default value.
   */
  public static final class FriendInGroupsAction extends
      MessageMicro {
    // required int32 action = 1;
    public static final int ACTION_FIELD_NUMBER = 1;
    private boolean hasAction;
    /**
     * hasAction, not the value, records presence. Setting 0 marks the field as present and writes
     * it, while an unset field is skipped.
     */
    private int action_ = 0;
    // required int32 actionState = 2;
    public static final int ACTIONSTATE_FIELD_NUMBER = 2;
    private boolean hasActionState;
    private int actionState_ = 0;
    // required string group = 3;
    public static final int GROUP_FIELD_NUMBER = 3;
    private boolean hasGroup;
    private java.lang.String group_ = "";

    private int cachedSize = -1;

    // getters and setters ====================================================

    // required int32 action = 1;
    public boolean hasAction() {
      return hasAction;
    }
    public int getAction() {
      return action_;
    }
    public MicroType.FriendInGroupsAction setAction(int value) {
      hasAction = true;
      action_ = value;
      return this;
    }
    public MicroType.FriendInGroupsAction clearAction() {
      hasAction = false;
      action_ = 0;
      return this;
    }

    // required int32 actionState = 2;
    public boolean hasActionState() {
      return hasActionState;
    }
    public int getActionState() {
      return actionState_;
    }
    public MicroType.FriendInGroupsAction setActionState(int value) {
      hasActionState = true;
      actionState_ = value;
      return this;
    }
    public MicroType.FriendInGroupsAction clearActionState() {
      hasActionState = false;
      actionState_ = 0;
      return this;
    }

    // required string group = 3;
    public java.lang.String getGroup() {
      return group_;
    }
    public boolean hasGroup() {
      return hasGroup;
    }
    public MicroType.FriendInGroupsAction setGroup(java.lang.String value) {
      hasGroup = true;
      group_ = value;
      return this;
    }
    public MicroType.FriendInGroupsAction clearGroup() {
      hasGroup = false;
      group_ = "";
      return this;
    }

    public final MicroType.FriendInGroupsAction clear() {
      clearAction();
      clearActionState();
      clearGroup();
      cachedSize = -1;
      return this;
    }



    public final boolean isInitialized() {
      if (!hasAction) return false;

      if (!hasActionState) return false;

      if (!hasGroup) return false;





      return true;
    }

    // methods needed for serialization =======================================


    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {

      if (hasAction()) {
        output.writeInt32(1, getAction());
      }

      if (hasActionState()) {
        output.writeInt32(2, getActionState());
      }

      if (hasGroup()) {
        output.writeString(3, getGroup());
      }


    }

    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    public int getSerializedSize() {
      int size = 0;

      // int32 is a plain varint, so a negative value takes 10 bytes. For example, action -1 costs
      // 1 tag byte plus 10 bytes, 11 in total.
      if (hasAction()) {
        size += CodedOutputStreamMicro
          .computeInt32Size(1, getAction());
      }

      if (hasActionState()) {
        size += CodedOutputStreamMicro
          .computeInt32Size(2, getActionState());
      }

      if (hasGroup()) {
        size += CodedOutputStreamMicro
          .computeStringSize(3, getGroup());
      }


      cachedSize = size;
      return size;
    }

    public MicroType.FriendInGroupsAction mergeFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          // Tag 8 is field 1 with wire type 0, varint: (1 << 3) | 0. Tag 16 below is field 2 in
          // the same way.
          case 8: {
            setAction(input.readInt32());
            break;
          }
          case 16: {
            setActionState(input.readInt32());
            break;
          }
          // A repeated group field in the input overwrites the earlier one, so only the last value
          // is kept.
          case 26: {
            setGroup(input.readString());
            break;
          }
        }
      }
    }

    // static parse methods ===================================================
    public static MicroType.FriendInGroupsAction parseFrom(
        byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      return (MicroType.FriendInGroupsAction) new MicroType.FriendInGroupsAction().mergeFrom(data);
    }

    public static MicroType.FriendInGroupsAction parseFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      return new MicroType.FriendInGroupsAction().mergeFrom(input);
    }

  }

  /**
   * A list of FriendGroup messages, written as repeated field 1. Its completeness depends on each
   * FriendGroup's own isInitialized.
   */
  public static final class FriendGroupList extends
      MessageMicro {
    // repeated .FriendGroup FriendGroup = 1;
    public static final int FRIENDGROUP_FIELD_NUMBER = 1;
    /**
     * The field name is lowercase after "friend", so the accessors are getFriendgroupList and
     * addFriendgroup, not FriendGroup.
     */
    private java.util.List<MicroType.FriendGroup> friendgroup_ = java.util.Collections.emptyList();

    private int cachedSize = -1;

    // getters and setters ====================================================

    // repeated .FriendGroup FriendGroup = 1;
    public java.util.List<MicroType.FriendGroup>
        getFriendgroupList() {
      return friendgroup_;
    }

    public int getFriendgroupCount() {
      return friendgroup_.size();
    }
    public MicroType.FriendGroup getFriendgroup(int index) {
      return friendgroup_.get(index);
    }
    public MicroType.FriendGroupList setFriendgroup(
        int index, MicroType.FriendGroup value) {
      if (value == null) {
        throw new NullPointerException();
      }

      friendgroup_.set(index, value);
      return this;
    }

    public MicroType.FriendGroupList addFriendgroup(MicroType.FriendGroup value) {
      if (value == null) {
        throw new NullPointerException();
      }

      if (friendgroup_.isEmpty()) {
        friendgroup_ = new java.util.ArrayList<MicroType.FriendGroup>();;
      }

      friendgroup_.add(value);
      return this;
    }

    public MicroType.FriendGroupList clearFriendgroup() {
      this.friendgroup_ = java.util.Collections.emptyList();;
      return this;
    }


    public final MicroType.FriendGroupList clear() {
      clearFriendgroup();
      cachedSize = -1;
      return this;
    }



    public final boolean isInitialized() {






      for (MicroType.FriendGroup element : getFriendgroupList()) {
        if (!element.isInitialized()) {
          return false;
        }
      }


      return true;
    }

    // methods needed for serialization =======================================


    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {






      for (MicroType.FriendGroup element : getFriendgroupList()) {
        output.writeMessage(1, element);
      }


    }

    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    public int getSerializedSize() {
      int size = 0;







      for (MicroType.FriendGroup element : getFriendgroupList()) {
        size += CodedOutputStreamMicro
          .computeMessageSize(1, element);
      }


      cachedSize = size;
      return size;
    }

    public MicroType.FriendGroupList mergeFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          case 10: {
            MicroType.FriendGroup value = new MicroType.FriendGroup();
            input.readMessage(value);
            addFriendgroup(value);
            break;
          }
        }
      }
    }

    // static parse methods ===================================================
    public static MicroType.FriendGroupList parseFrom(
        byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      return (MicroType.FriendGroupList) new MicroType.FriendGroupList().mergeFrom(data);
    }

    public static MicroType.FriendGroupList parseFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      return new MicroType.FriendGroupList().mergeFrom(input);
    }

  }



  /**
   * Five scalar fields, each with a has-flag kept separately from its value.
   */
  public static final class GCMRegistrationInfo extends MessageMicro {
    public static final int REGISTRATION_ID_FIELD_NUMBER = 1;
    private boolean hasRegistrationId;
    private java.lang.String registrationId_ = "";

    public java.lang.String getRegistrationId() {
      return registrationId_;
    }

    public boolean hasRegistrationId() {
      return hasRegistrationId;
    }

    public GCMRegistrationInfo setRegistrationId(java.lang.String value) {
      hasRegistrationId = true;
      registrationId_ = value;
      return this;
    }

    public GCMRegistrationInfo clearRegistrationId() {
      hasRegistrationId = false;
      registrationId_ = "";
      return this;
    }

    public static final int APPVERSION_FIELD_NUMBER = 2;
    private boolean hasAppVersion;
    private int appVersion_ = 0;

    public int getAppVersion() {
      return appVersion_;
    }

    public boolean hasAppVersion() {
      return hasAppVersion;
    }

    public GCMRegistrationInfo setAppVersion(int value) {
      hasAppVersion = true;
      appVersion_ = value;
      return this;
    }

    public GCMRegistrationInfo clearAppVersion() {
      hasAppVersion = false;
      appVersion_ = 0;
      return this;
    }

    public static final int ONSERVEREXPIRATIONTIMEMS_FIELD_NUMBER = 3;
    private boolean hasOnServerExpirationTimeMs;
    private long onServerExpirationTimeMs_ = 0L;

    public long getOnServerExpirationTimeMs() {
      return onServerExpirationTimeMs_;
    }

    public boolean hasOnServerExpirationTimeMs() {
      return hasOnServerExpirationTimeMs;
    }

    public GCMRegistrationInfo setOnServerExpirationTimeMs(long value) {
      hasOnServerExpirationTimeMs = true;
      onServerExpirationTimeMs_ = value;
      return this;
    }

    public GCMRegistrationInfo clearOnServerExpirationTimeMs() {
      hasOnServerExpirationTimeMs = false;
      onServerExpirationTimeMs_ = 0L;
      return this;
    }

    public static final int REG2COMMS_FIELD_NUMBER = 4;
    private boolean hasReg2Comms;
    private boolean reg2Comms_ = false;

    public boolean getReg2Comms() {
      return reg2Comms_;
    }

    public boolean hasReg2Comms() {
      return hasReg2Comms;
    }

    public GCMRegistrationInfo setReg2Comms(boolean value) {
      hasReg2Comms = true;
      reg2Comms_ = value;
      return this;
    }

    public GCMRegistrationInfo clearReg2Comms() {
      hasReg2Comms = false;
      reg2Comms_ = false;
      return this;
    }

    public static final int RESULT_FIELD_NUMBER = 5;
    private boolean hasResult;
    private int result_ = 0;

    public int getResult() {
      return result_;
    }

    public boolean hasResult() {
      return hasResult;
    }

    public GCMRegistrationInfo setResult(int value) {
      hasResult = true;
      result_ = value;
      return this;
    }

    public GCMRegistrationInfo clearResult() {
      hasResult = false;
      result_ = 0;
      return this;
    }

    public final GCMRegistrationInfo clear() {
      clearRegistrationId();
      clearAppVersion();
      clearOnServerExpirationTimeMs();
      clearReg2Comms();
      clearResult();
      cachedSize = -1;
      return this;
    }

    /**
     * Every field must be present, even at its default value: after setResult(0) this counts as
     * set, but an untouched result does not.
     */
    public final boolean isInitialized() {
      return hasRegistrationId
          && hasAppVersion
          && hasOnServerExpirationTimeMs
          && hasReg2Comms
          && hasResult;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      // Only fields marked present are written, in ascending field order. A field explicitly set
      // to its default is still written.
      if (hasRegistrationId()) {
        output.writeString(1, getRegistrationId());
      }
      if (hasAppVersion()) {
        output.writeInt32(2, getAppVersion());
      }
      if (hasOnServerExpirationTimeMs()) {
        output.writeInt64(3, getOnServerExpirationTimeMs());
      }
      if (hasReg2Comms()) {
        output.writeBool(4, getReg2Comms());
      }
      if (hasResult()) {
        output.writeInt32(5, getResult());
      }
    }

    /**
     * -1 means not yet computed. Setters do not reset it, so after a change getSerializedSize must
     * run again before getCachedSize matches the contents.
     */
    private int cachedSize = -1;
    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasRegistrationId()) {
        size += CodedOutputStreamMicro.computeStringSize(1, getRegistrationId());
      }
      // For example, appVersion 300 costs one tag byte plus a two-byte varint, 3 bytes in all. A
      // negative int32 takes a ten-byte varint plus the tag.
      if (hasAppVersion()) {
        size += CodedOutputStreamMicro.computeInt32Size(2, getAppVersion());
      }
      if (hasOnServerExpirationTimeMs()) {
        size += CodedOutputStreamMicro.computeInt64Size(3, getOnServerExpirationTimeMs());
      }
      if (hasReg2Comms()) {
        size += CodedOutputStreamMicro.computeBoolSize(4, getReg2Comms());
      }
      if (hasResult()) {
        size += CodedOutputStreamMicro.computeInt32Size(5, getResult());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public GCMRegistrationInfo mergeFrom(
        CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, so parsing stops there or when parseUnknownField
          // reports an end-group tag.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped, including a known field number sent with an unexpected
            // wire type. A false result means an end-group tag, which ends this message.
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each tag is (field number << 3) | wire type: 10 is field 1 length-delimited, and 16,
          // 24, 32 and 40 are fields 2 to 5 as varints.
          case 10: {
            // A field that occurs more than once is overwritten, so the last occurrence in the
            // input wins.
            setRegistrationId(input.readString());
            break;
          }
          case 16: {
            setAppVersion(input.readInt32());
            break;
          }
          case 24: {
            setOnServerExpirationTimeMs(input.readInt64());
            break;
          }
          case 32: {
            setReg2Comms(input.readBool());
            break;
          }
          case 40: {
            setResult(input.readInt32());
            break;
          }
        }
      }
    }


    public static GCMRegistrationInfo parseFrom(byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      // mergeFrom(byte[]) is inherited from MessageMicro and returns the base type, hence the
      // cast.
      return (GCMRegistrationInfo) new GCMRegistrationInfo().mergeFrom(data);
    }

    public static GCMRegistrationInfo parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new GCMRegistrationInfo().mergeFrom(input);
    }
  }

  /**
   * One GroupInfo and any number of ChannelInfo entries.
   */
  public static final class Group extends MessageMicro {
    public static final int GROUP_FIELD_NUMBER = 1;
    private boolean hasGroup;
    private com.tallavik.comms.proto.MicroType.GroupInfo group_ = null;

    public boolean hasGroup() {
      return hasGroup;
    }

    public com.tallavik.comms.proto.MicroType.GroupInfo getGroup() {
      return group_;
    }

    public Group setGroup(com.tallavik.comms.proto.MicroType.GroupInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      hasGroup = true;
      group_ = value;
      return this;
    }

    public Group clearGroup() {
      hasGroup = false;
      group_ = null;
      return this;
    }

    public static final int CHANNEL_FIELD_NUMBER = 2;
    private List<com.tallavik.comms.proto.MicroType.ChannelInfo> channel_ = java.util.Collections.emptyList();

    /**
     * Returns the live list, not a copy. Until a channel is added it is the immutable empty list,
     * and changing it throws.
     */
    public List<com.tallavik.comms.proto.MicroType.ChannelInfo> getChannelList() {
      return channel_;
    }

    public int getChannelCount() {
      return channel_.size();
    }

    public com.tallavik.comms.proto.MicroType.ChannelInfo getChannel(int index) {
      return channel_.get(index);
    }

    public Group setChannel(int index, com.tallavik.comms.proto.MicroType.ChannelInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The index must refer to an existing channel; a Group with no channels has no valid index.
      channel_.set(index, value);
      return this;
    }

    public Group addChannel(com.tallavik.comms.proto.MicroType.ChannelInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // channel_ is either the shared immutable empty list or this message's own ArrayList. The
      // first add swaps in the ArrayList because the empty list cannot grow.
      if (channel_.isEmpty()) {
        channel_ = new java.util.ArrayList<com.tallavik.comms.proto.MicroType.ChannelInfo>();
      }
      channel_.add(value);
      return this;
    }

    public Group clearChannel() {
      channel_ = java.util.Collections.emptyList();
      return this;
    }

    public final Group clear() {
      clearGroup();
      clearChannel();
      cachedSize = -1;
      return this;
    }

    /**
     * An empty channel list passes, but the group and every channel present must themselves be
     * complete.
     */
    public final boolean isInitialized() {
      if (!hasGroup) return false;
      if (!getGroup().isInitialized()) return false;
      for (com.tallavik.comms.proto.MicroType.ChannelInfo element : getChannelList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      if (hasGroup()) {
        output.writeMessage(1, getGroup());
      }
      for (com.tallavik.comms.proto.MicroType.ChannelInfo element : getChannelList()) {
        output.writeMessage(2, element);
      }
    }

    private int cachedSize = -1;
    @Override
    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasGroup()) {
        // Counts the tag, the length prefix and the nested message's own bytes.
        size += CodedOutputStreamMicro.computeMessageSize(1, getGroup());
      }
      for (com.tallavik.comms.proto.MicroType.ChannelInfo element : getChannelList()) {
        size += CodedOutputStreamMicro.computeMessageSize(2, element);
      }
      cachedSize = size;
      return size;
    }

    @Override
    public Group mergeFrom(
        CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            com.tallavik.comms.proto.MicroType.GroupInfo value = new com.tallavik.comms.proto.MicroType.GroupInfo();
            input.readMessage(value);
            // A second group field replaces the earlier GroupInfo rather than combining with it.
            setGroup(value);
            break;
          }
          case 18: {
            com.tallavik.comms.proto.MicroType.ChannelInfo value = new com.tallavik.comms.proto.MicroType.ChannelInfo();
            input.readMessage(value);
            // Channels are appended, so merging into a Group that already has channels keeps them
            // and adds the new ones.
            addChannel(value);
            break;
          }
        }
      }
    }


    public static Group parseFrom(byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      return (Group) new Group().mergeFrom(data);
    }

    public static Group parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new Group().mergeFrom(input);
    }
  }



    public static final class GroupInfo extends MessageMicro {
        /**
         * The byte-array merge is inherited and declared on the base type, hence the cast. Neither
         * parseFrom overload calls isInitialized, so a message missing required fields still
         * parses.
         */
        public static GroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (GroupInfo) new GroupInfo().mergeFrom(data);
        }

        public static GroupInfo parseFrom(CodedInputStreamMicro input) throws IOException {
            return new GroupInfo().mergeFrom(input);
        }

        /**
         * Field numbers are part of the wire format. Each must match the tag cases in mergeFrom
         * and the numbers passed in writeTo and getSerializedSize.
         */
        public static final int GROUPNAME_FIELD_NUMBER = 1;
        private boolean hasGroupName;
        private String groupName_ = "";
        public String getGroupName() { return groupName_; }
        /**
         * Distinguishes an unset field from one explicitly set to "", since the getter returns ""
         * in both cases. Every field below uses the same pairing.
         */
        public boolean hasGroupName() { return hasGroupName; }
        public GroupInfo setGroupName(String value) {
            hasGroupName = true;
            groupName_ = value;
            return this;
        }

        public GroupInfo clearGroupName() {
            hasGroupName = false;
            groupName_ = "";
            return this;
        }

        public static final int GROUPTYPE_FIELD_NUMBER = 2;
        private boolean hasGroupType;
        private int groupType_ = 0;
        public boolean hasGroupType() { return hasGroupType; }
        public int getGroupType() { return groupType_; }
        public GroupInfo setGroupType(int value) {
            hasGroupType = true;
            groupType_ = value;
            return this;
        }

        public GroupInfo clearGroupType() {
            hasGroupType = false;
            groupType_ = 0;
            return this;
        }

        public static final int GROUPID_FIELD_NUMBER = 3;
        private boolean hasGroupId;
        private String groupId_ = "";
        public String getGroupId() { return groupId_; }
        public boolean hasGroupId() { return hasGroupId; }
        public GroupInfo setGroupId(String value) {
            hasGroupId = true;
            groupId_ = value;
            return this;
        }

        public GroupInfo clearGroupId() {
            hasGroupId = false;
            groupId_ = "";
            return this;
        }

        public static final int CREATOR_FIELD_NUMBER = 4;
        private boolean hasCreator;
        private String creator_ = "";
        public String getCreator() { return creator_; }
        public boolean hasCreator() { return hasCreator; }
        public GroupInfo setCreator(String value) {
            hasCreator = true;
            creator_ = value;
            return this;
        }

        public GroupInfo clearCreator() {
            hasCreator = false;
            creator_ = "";
            return this;
        }

        public static final int CREATORNICKNAME_FIELD_NUMBER = 5;
        private boolean hasCreatorNickname;
        private String creatorNickname_ = "";
        public String getCreatorNickname() { return creatorNickname_; }
        public boolean hasCreatorNickname() { return hasCreatorNickname; }
        public GroupInfo setCreatorNickname(String value) {
            hasCreatorNickname = true;
            creatorNickname_ = value;
            return this;
        }

        public GroupInfo clearCreatorNickname() {
            hasCreatorNickname = false;
            creatorNickname_ = "";
            return this;
        }

        public static final int ONLINEUSERS_FIELD_NUMBER = 6;
        private boolean hasOnlineUsers;
        private int onlineUsers_ = 0;
        public int getOnlineUsers() { return onlineUsers_; }
        public boolean hasOnlineUsers() { return hasOnlineUsers; }
        public GroupInfo setOnlineUsers(int value) {
            hasOnlineUsers = true;
            onlineUsers_ = value;
            return this;
        }

        public GroupInfo clearOnlineUsers() {
            hasOnlineUsers = false;
            onlineUsers_ = 0;
            return this;
        }

        public static final int TOTALUSERS_FIELD_NUMBER = 7;
        private boolean hasTotalUsers;
        private int totalUsers_ = 0;
        public int getTotalUsers() { return totalUsers_; }
        public boolean hasTotalUsers() { return hasTotalUsers; }
        public GroupInfo setTotalUsers(int value) {
            hasTotalUsers = true;
            totalUsers_ = value;
            return this;
        }

        public GroupInfo clearTotalUsers() {
            hasTotalUsers = false;
            totalUsers_ = 0;
            return this;
        }

        public static final int VOICEUSERS_FIELD_NUMBER = 8;
        private boolean hasVoiceUsers;
        private int voiceUsers_ = 0;
        public int getVoiceUsers() { return voiceUsers_; }
        public boolean hasVoiceUsers() { return hasVoiceUsers; }
        public GroupInfo setVoiceUsers(int value) {
            hasVoiceUsers = true;
            voiceUsers_ = value;
            return this;
        }

        public GroupInfo clearVoiceUsers() {
            hasVoiceUsers = false;
            voiceUsers_ = 0;
            return this;
        }

        public static final int GAME_FIELD_NUMBER = 9;
        private boolean hasGame;
        private String game_ = "";
        public String getGame() { return game_; }
        public boolean hasGame() { return hasGame; }
        public GroupInfo setGame(String value) {
            hasGame = true;
            game_ = value;
            return this;
        }

        public GroupInfo clearGame() {
            hasGame = false;
            game_ = "";
            return this;
        }

        public static final int CATEGORY_FIELD_NUMBER = 10;
        private boolean hasCategory;
        private String category_ = "";
        public String getCategory() { return category_; }
        public boolean hasCategory() { return hasCategory; }
        public GroupInfo setCategory(String value) {
            hasCategory = true;
            category_ = value;
            return this;
        }

        public GroupInfo clearCategory() {
            hasCategory = false;
            category_ = "";
            return this;
        }

        public static final int PASSWORD_FIELD_NUMBER = 11;
        private boolean hasPassword;
        private String password_ = "";
        public String getPassword() { return password_; }
        public boolean hasPassword() { return hasPassword; }
        public GroupInfo setPassword(String value) {
            hasPassword = true;
            password_ = value;
            return this;
        }

        public GroupInfo clearPassword() {
            hasPassword = false;
            password_ = "";
            return this;
        }

        public static final int ADMININVITE_FIELD_NUMBER = 12;
        private boolean hasAdminInvite;
        private int adminInvite_ = 0;
        public int getAdminInvite() { return adminInvite_; }
        public boolean hasAdminInvite() { return hasAdminInvite; }
        public GroupInfo setAdminInvite(int value) {
            hasAdminInvite = true;
            adminInvite_ = value;
            return this;
        }

        public GroupInfo clearAdminInvite() {
            hasAdminInvite = false;
            adminInvite_ = 0;
            return this;
        }

        public static final int ADMINRIGHTS_FIELD_NUMBER = 13;
        private boolean hasAdminRights;
        private AdminRights adminRights_ = null;
        public boolean hasAdminRights() { return hasAdminRights; }
        /**
         * Returns null when the field is unset, unlike the other getters, which fall back to "" or
         * 0.
         */
        public AdminRights getAdminRights() { return adminRights_; }
        /**
         * Unlike the string setters, this one rejects null. As a result, hasAdminRights being true
         * always goes with a non-null value.
         */
        public GroupInfo setAdminRights(AdminRights value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasAdminRights = true;
            adminRights_ = value;
            return this;
        }

        public GroupInfo clearAdminRights() {
            hasAdminRights = false;
            adminRights_ = null;
            return this;
        }

        public static final int DISPLAYID_FIELD_NUMBER = 14;
        private boolean hasDisplayId;
        private String displayId_ = "";
        public String getDisplayId() { return displayId_; }
        public boolean hasDisplayId() { return hasDisplayId; }
        public GroupInfo setDisplayId(String value) {
            hasDisplayId = true;
            displayId_ = value;
            return this;
        }

        public GroupInfo clearDisplayId() {
            hasDisplayId = false;
            displayId_ = "";
            return this;
        }

        public static final int CREATEDTIME_FIELD_NUMBER = 15;
        private boolean hasCreatedTime;
        private long createdTime_ = 0L;
        public long getCreatedTime() { return createdTime_; }
        public boolean hasCreatedTime() { return hasCreatedTime; }
        public GroupInfo setCreatedTime(long value) {
            hasCreatedTime = true;
            createdTime_ = value;
            return this;
        }

        public GroupInfo clearCreatedTime() {
            hasCreatedTime = false;
            createdTime_ = 0L;
            return this;
        }

        public static final int NUMADMINS_FIELD_NUMBER = 16;
        private boolean hasNumAdmins;
        private int numAdmins_ = 0;
        public int getNumAdmins() { return numAdmins_; }
        public boolean hasNumAdmins() { return hasNumAdmins; }
        public GroupInfo setNumAdmins(int value) {
            hasNumAdmins = true;
            numAdmins_ = value;
            return this;
        }

        public GroupInfo clearNumAdmins() {
            hasNumAdmins = false;
            numAdmins_ = 0;
            return this;
        }

        public static final int NUMCHANNELS_FIELD_NUMBER = 17;
        private boolean hasNumChannels;
        private int numChannels_ = 0;
        public int getNumChannels() { return numChannels_; }
        public boolean hasNumChannels() { return hasNumChannels; }
        public GroupInfo setNumChannels(int value) {
            hasNumChannels = true;
            numChannels_ = value;
            return this;
        }

        public GroupInfo clearNumChannels() {
            hasNumChannels = false;
            numChannels_ = 0;
            return this;
        }

        public static final int NUMMEMBERS_FIELD_NUMBER = 18;
        private boolean hasNumMembers;
        private int numMembers_ = 0;
        public int getNumMembers() { return numMembers_; }
        public boolean hasNumMembers() { return hasNumMembers; }
        public GroupInfo setNumMembers(int value) {
            hasNumMembers = true;
            numMembers_ = value;
            return this;
        }

        public GroupInfo clearNumMembers() {
            hasNumMembers = false;
            numMembers_ = 0;
            return this;
        }

        public static final int LASTACTIVITY_FIELD_NUMBER = 19;
        private boolean hasLastActivity;
        private long lastActivity_ = 0L;
        public long getLastActivity() { return lastActivity_; }
        public boolean hasLastActivity() { return hasLastActivity; }
        public GroupInfo setLastActivity(long value) {
            hasLastActivity = true;
            lastActivity_ = value;
            return this;
        }

        public GroupInfo clearLastActivity() {
            hasLastActivity = false;
            lastActivity_ = 0L;
            return this;
        }

        public static final int AVATAR_FIELD_NUMBER = 20;
        private boolean hasAvatar;
        private String avatar_ = "";
        public String getAvatar() { return avatar_; }
        public boolean hasAvatar() { return hasAvatar; }
        public GroupInfo setAvatar(String value) {
            hasAvatar = true;
            avatar_ = value;
            return this;
        }

        public GroupInfo clearAvatar() {
            hasAvatar = false;
            avatar_ = "";
            return this;
        }

        public static final int ORIGINATINGGROUP_FIELD_NUMBER = 21;
        private boolean hasOriginatingGroup;
        private String originatingGroup_ = "";
        public String getOriginatingGroup() { return originatingGroup_; }
        public boolean hasOriginatingGroup() { return hasOriginatingGroup; }
        public GroupInfo setOriginatingGroup(String value) {
            hasOriginatingGroup = true;
            originatingGroup_ = value;
            return this;
        }

        public GroupInfo clearOriginatingGroup() {
            hasOriginatingGroup = false;
            originatingGroup_ = "";
            return this;
        }

        public static final int ORIGINATINGCHANNEL_FIELD_NUMBER = 22;
        private boolean hasOriginatingChannel;
        private String originatingChannel_ = "";
        public String getOriginatingChannel() { return originatingChannel_; }
        public boolean hasOriginatingChannel() { return hasOriginatingChannel; }
        public GroupInfo setOriginatingChannel(String value) {
            hasOriginatingChannel = true;
            originatingChannel_ = value;
            return this;
        }

        public GroupInfo clearOriginatingChannel() {
            hasOriginatingChannel = false;
            originatingChannel_ = "";
            return this;
        }

        /**
         * Resets every field and its has-flag, and drops the cached size so that the next
         * getCachedSize recomputes it.
         */
        public final GroupInfo clear() {
            clearGroupName();
            clearGroupType();
            clearGroupId();
            clearCreator();
            clearCreatorNickname();
            clearOnlineUsers();
            clearTotalUsers();
            clearVoiceUsers();
            clearGame();
            clearCategory();
            clearPassword();
            clearAdminInvite();
            clearAdminRights();
            clearDisplayId();
            clearCreatedTime();
            clearNumAdmins();
            clearNumChannels();
            clearNumMembers();
            clearLastActivity();
            clearAvatar();
            clearOriginatingGroup();
            clearOriginatingChannel();
            // Without this reset, getCachedSize would keep returning the size of the old contents.
            cachedSize = -1;
            return this;
        }

        /**
         * Every field except adminRights must have been set, even if only to an empty string or
         * zero. adminRights may be absent, but if present it must itself be initialized.
         */
        public final boolean isInitialized() {
            if (!hasGroupName) return false;
            if (!hasGroupType) return false;
            if (!hasGroupId) return false;
            if (!hasCreator) return false;
            if (!hasCreatorNickname) return false;
            if (!hasOnlineUsers) return false;
            if (!hasTotalUsers) return false;
            if (!hasVoiceUsers) return false;
            if (!hasGame) return false;
            if (!hasCategory) return false;
            if (!hasPassword) return false;
            if (!hasAdminInvite) return false;
            if (!hasDisplayId) return false;
            if (!hasCreatedTime) return false;
            if (!hasNumAdmins) return false;
            if (!hasNumChannels) return false;
            if (!hasNumMembers) return false;
            if (!hasLastActivity) return false;
            if (!hasAvatar) return false;
            if (!hasOriginatingGroup) return false;
            if (!hasOriginatingChannel) return false;
            if (hasAdminRights()) {
                if (!getAdminRights().isInitialized()) return false;
            }
            return true;
        }

        /**
         * -1 means the size has not been computed yet; getCachedSize treats any negative value as
         * stale.
         */
        private int cachedSize = -1;

        /**
         * Writes fields in ascending field-number order and skips any whose has-flag is false. A
         * field that was set to "" or 0 is still written.
         */
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasGroupName()) { output.writeString(1, getGroupName()); }
            if (hasGroupType()) { output.writeInt32(2, getGroupType()); }
            if (hasGroupId()) { output.writeString(3, getGroupId()); }
            if (hasCreator()) { output.writeString(4, getCreator()); }
            if (hasCreatorNickname()) { output.writeString(5, getCreatorNickname()); }
            if (hasOnlineUsers()) { output.writeUInt32(6, getOnlineUsers()); }
            if (hasTotalUsers()) { output.writeUInt32(7, getTotalUsers()); }
            if (hasVoiceUsers()) { output.writeUInt32(8, getVoiceUsers()); }
            if (hasGame()) { output.writeString(9, getGame()); }
            if (hasCategory()) { output.writeString(10, getCategory()); }
            if (hasPassword()) { output.writeString(11, getPassword()); }
            if (hasAdminInvite()) { output.writeUInt32(12, getAdminInvite()); }
            if (hasAdminRights()) { output.writeMessage(13, getAdminRights()); }
            if (hasDisplayId()) { output.writeString(14, getDisplayId()); }
            if (hasCreatedTime()) { output.writeUInt64(15, getCreatedTime()); }
            if (hasNumAdmins()) { output.writeUInt32(16, getNumAdmins()); }
            if (hasNumChannels()) { output.writeUInt32(17, getNumChannels()); }
            if (hasNumMembers()) { output.writeUInt32(18, getNumMembers()); }
            if (hasLastActivity()) { output.writeUInt64(19, getLastActivity()); }
            if (hasAvatar()) { output.writeString(20, getAvatar()); }
            if (hasOriginatingGroup()) { output.writeString(21, getOriginatingGroup()); }
            if (hasOriginatingChannel()) { output.writeString(22, getOriginatingChannel()); }
        }

        /**
         * Returns the size from the last getSerializedSize call. Only clear() resets it; the
         * setters do not, so after changing fields call getSerializedSize to refresh it.
         */
        public int getCachedSize() {
            if (cachedSize < 0) getSerializedSize();
            return cachedSize;
        }

        /**
         * This must add up exactly the fields writeTo emits, using the same field numbers and
         * encoders, because a length-prefixed write of this message relies on the total. Example:
         * a group name "abc" costs 1 tag byte + 1 length byte + 3 = 5 bytes, and numAdmins 5 costs
         * 2 tag bytes + 1 = 3 bytes.
         */
        public int getSerializedSize() {
            int size = 0;
            if (hasGroupName()) { size += CodedOutputStreamMicro.computeStringSize(1, getGroupName()); }
            // int32 writes a negative group type sign-extended, which takes 10 bytes on the wire.
            if (hasGroupType()) { size += CodedOutputStreamMicro.computeInt32Size(2, getGroupType()); }
            if (hasGroupId()) { size += CodedOutputStreamMicro.computeStringSize(3, getGroupId()); }
            if (hasCreator()) { size += CodedOutputStreamMicro.computeStringSize(4, getCreator()); }
            if (hasCreatorNickname()) { size += CodedOutputStreamMicro.computeStringSize(5, getCreatorNickname()); }
            if (hasOnlineUsers()) { size += CodedOutputStreamMicro.computeUInt32Size(6, getOnlineUsers()); }
            if (hasTotalUsers()) { size += CodedOutputStreamMicro.computeUInt32Size(7, getTotalUsers()); }
            if (hasVoiceUsers()) { size += CodedOutputStreamMicro.computeUInt32Size(8, getVoiceUsers()); }
            if (hasGame()) { size += CodedOutputStreamMicro.computeStringSize(9, getGame()); }
            if (hasCategory()) { size += CodedOutputStreamMicro.computeStringSize(10, getCategory()); }
            if (hasPassword()) { size += CodedOutputStreamMicro.computeStringSize(11, getPassword()); }
            if (hasAdminInvite()) { size += CodedOutputStreamMicro.computeUInt32Size(12, getAdminInvite()); }
            if (hasAdminRights()) { size += CodedOutputStreamMicro.computeMessageSize(13, getAdminRights()); }
            if (hasDisplayId()) { size += CodedOutputStreamMicro.computeStringSize(14, getDisplayId()); }
            // A negative long is written as a large unsigned value and takes 10 bytes.
            if (hasCreatedTime()) { size += CodedOutputStreamMicro.computeUInt64Size(15, getCreatedTime()); }
            if (hasNumAdmins()) { size += CodedOutputStreamMicro.computeUInt32Size(16, getNumAdmins()); }
            if (hasNumChannels()) { size += CodedOutputStreamMicro.computeUInt32Size(17, getNumChannels()); }
            if (hasNumMembers()) { size += CodedOutputStreamMicro.computeUInt32Size(18, getNumMembers()); }
            if (hasLastActivity()) { size += CodedOutputStreamMicro.computeUInt64Size(19, getLastActivity()); }
            if (hasAvatar()) { size += CodedOutputStreamMicro.computeStringSize(20, getAvatar()); }
            if (hasOriginatingGroup()) { size += CodedOutputStreamMicro.computeStringSize(21, getOriginatingGroup()); }
            if (hasOriginatingChannel()) { size += CodedOutputStreamMicro.computeStringSize(22, getOriginatingChannel()); }
            cachedSize = size;
            return size;
        }

        /**
         * Fields missing from the input keep whatever value this instance already had, so reuse an
         * instance only after clear(). A scalar field that appears twice keeps its last value. No
         * required-field check runs here.
         */
        public GroupInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is the field number shifted left three bits, ORed with the wire type.
                // So 10 is field 1 with type 2 (length-delimited), 16 is field 2 with type 0
                // (varint), and 106 is field 13 as a nested message. A case label must change
                // together with its field number and with the encoding used in writeTo.
                switch (tag) {
                    // readTag yields 0 at the end of input, which ends the merge normally.
                    case 0:
                        return this;
                    case 10: {
                        setGroupName(input.readString());
                        break;
                    }
                    case 16: {
                        setGroupType(input.readInt32());
                        break;
                    }
                    case 26: {
                        setGroupId(input.readString());
                        break;
                    }
                    case 34: {
                        setCreator(input.readString());
                        break;
                    }
                    case 42: {
                        setCreatorNickname(input.readString());
                        break;
                    }
                    case 48: {
                        setOnlineUsers(input.readUInt32());
                        break;
                    }
                    case 56: {
                        setTotalUsers(input.readUInt32());
                        break;
                    }
                    case 64: {
                        setVoiceUsers(input.readUInt32());
                        break;
                    }
                    case 74: {
                        setGame(input.readString());
                        break;
                    }
                    case 82: {
                        setCategory(input.readString());
                        break;
                    }
                    case 90: {
                        setPassword(input.readString());
                        break;
                    }
                    case 96: {
                        setAdminInvite(input.readUInt32());
                        break;
                    }
                    // A new AdminRights is read and replaces any earlier one. If field 13 appears
                    // twice in the input, only the last occurrence is kept; the two are not
                    // combined.
                    case 106: {
                        AdminRights value = new AdminRights();
                        input.readMessage(value);
                        setAdminRights(value);
                        break;
                    }
                    case 114: {
                        setDisplayId(input.readString());
                        break;
                    }
                    case 120: {
                        setCreatedTime(input.readUInt64());
                        break;
                    }
                    // From field 16 on, the tag value is 128 or more, so the tag takes two varint
                    // bytes on the wire: 128 encodes as 0x80 0x01.
                    case 128: {
                        setNumAdmins(input.readUInt32());
                        break;
                    }
                    case 136: {
                        setNumChannels(input.readUInt32());
                        break;
                    }
                    case 144: {
                        setNumMembers(input.readUInt32());
                        break;
                    }
                    case 152: {
                        setLastActivity(input.readUInt64());
                        break;
                    }
                    case 162: {
                        setAvatar(input.readString());
                        break;
                    }
                    case 170: {
                        setOriginatingGroup(input.readString());
                        break;
                    }
                    case 178: {
                        setOriginatingChannel(input.readString());
                        break;
                    }
                    // Tags not listed above are passed to parseUnknownField. When it returns
                    // false, the merge stops and returns what was read so far.
                    default: {
                        if (!parseUnknownField(input, tag)) return this;
                        break;
                    }
                }
            }
        }

    }


	/**
	 * Holds the message classes for this wire format. In each class, the field-number constants, the
	 * numbers passed in writeTo and getSerializedSize, and the tags in mergeFrom are written out
	 * separately and must stay in step.
	 */

	  /**
	   * Eleven optional-style fields, each with a presence flag; isInitialized still demands all
	   * of them.
	   */
	  public static final class Member
	      extends MessageMicro {
		public static final int USERID_FIELD_NUMBER = 1;
		public boolean hasUserId() { return hasUserId; }
	    /**
	     * The flag, not the value, decides whether a field goes on the wire. setUserId("") still
	     * emits field 1, and clearUserId drops it.
	     */
	    private boolean hasUserId;
	    private java.lang.String userId_ = "";
	    public java.lang.String getUserId() { return userId_; }
	    public Member setUserId(java.lang.String value) {
	      hasUserId = true;
	      userId_ = value;
	      return this;
	    }
	    public Member clearUserId() {
	      hasUserId = false;
	      userId_ = "";
	      return this;
	    }

	    public static final int RAZERID_FIELD_NUMBER = 2;
	    public boolean hasRazerId() { return hasRazerId; }
	    private boolean hasRazerId;
	    private java.lang.String razerId_ = "";
	    public java.lang.String getRazerId() { return razerId_; }
	    public Member setRazerId(java.lang.String value) {
	      hasRazerId = true;
	      razerId_ = value;
	      return this;
	    }
	    public Member clearRazerId() {
	      hasRazerId = false;
	      razerId_ = "";
	      return this;
	    }

	    public static final int NICKNAME_FIELD_NUMBER = 3;
	    public boolean hasNickName() { return hasNickName; }
	    private boolean hasNickName;
	    private java.lang.String nickName_ = "";
	    public java.lang.String getNickName() { return nickName_; }
	    public Member setNickName(java.lang.String value) {
	      hasNickName = true;
	      nickName_ = value;
	      return this;
	    }
	    public Member clearNickName() {
	      hasNickName = false;
	      nickName_ = "";
	      return this;
	    }

	    public static final int DISPLAYNAME_FIELD_NUMBER = 4;
	    public boolean hasDisplayName() { return hasDisplayName; }
	    private boolean hasDisplayName;
	    private java.lang.String displayName_ = "";
	    public java.lang.String getDisplayName() { return displayName_; }
	    public Member setDisplayName(java.lang.String value) {
	      hasDisplayName = true;
	      displayName_ = value;
	      return this;
	    }
	    public Member clearDisplayName() {
	      hasDisplayName = false;
	      displayName_ = "";
	      return this;
	    }

	    public static final int RANK_FIELD_NUMBER = 5;
	    public boolean hasRank() { return hasRank; }
	    private boolean hasRank;
	    private int rank_ = 0;
	    public int getRank() { return rank_; }
	    public Member setRank(int value) {
	      hasRank = true;
	      rank_ = value;
	      return this;
	    }
	    public Member clearRank() {
	      hasRank = false;
	      rank_ = 0;
	      return this;
	    }

	    public static final int AVATAR_FIELD_NUMBER = 6;
	    public boolean hasAvatar() { return hasAvatar; }
	    private boolean hasAvatar;
	    private java.lang.String avatar_ = "";
	    public java.lang.String getAvatar() { return avatar_; }
	    public Member setAvatar(java.lang.String value) {
	      hasAvatar = true;
	      avatar_ = value;
	      return this;
	    }
	    public Member clearAvatar() {
	      hasAvatar = false;
	      avatar_ = "";
	      return this;
	    }

	    public static final int TEXTMUTED_FIELD_NUMBER = 7;
	    public boolean hasTextMuted() { return hasTextMuted; }
	    private boolean hasTextMuted;
	    private int textMuted_ = 0;

	    
	    public int getTextMuted() { return textMuted_; }
	    public Member setTextMuted(int value) {
	      hasTextMuted = true;
	      textMuted_ = value;
	      return this;
	    }
	    public Member clearTextMuted() {
	      hasTextMuted = false;
	      textMuted_ = 0;
	      return this;
	    }

	    public static final int VOICEMUTED_FIELD_NUMBER = 8;
	    public boolean hasVoiceMuted() { return hasVoiceMuted; }
	    private boolean hasVoiceMuted;
	    private int voiceMuted_ = 0;

	    public int getVoiceMuted() { return voiceMuted_; }
	    public Member setVoiceMuted(int value) {
	      hasVoiceMuted = true;
	      voiceMuted_ = value;
	      return this;
	    }
	    public Member clearVoiceMuted() {
	      hasVoiceMuted = false;
	      voiceMuted_ = 0;
	      return this;
	    }

	    public static final int BLOCKADDBUDDY_FIELD_NUMBER = 9;
	    public boolean hasBlockAddBuddy() { return hasBlockAddBuddy; }
	    private boolean hasBlockAddBuddy;
	    private int blockAddBuddy_ = 0;
	    public int getBlockAddBuddy() { return blockAddBuddy_; }
	    public Member setBlockAddBuddy(int value) {
	      hasBlockAddBuddy = true;
	      blockAddBuddy_ = value;
	      return this;
	    }
	    public Member clearBlockAddBuddy() {
	      hasBlockAddBuddy = false;
	      blockAddBuddy_ = 0;
	      return this;
	    }

	    public static final int BLOCKED_FIELD_NUMBER = 10;
	    public boolean hasBlocked() { return hasBlocked; }
	    private boolean hasBlocked;
	    private int blocked_ = 0;
	    public int getBlocked() { return blocked_; }
	    public Member setBlocked(int value) {
	      hasBlocked = true;
	      blocked_ = value;
	      return this;
	    }
	    public Member clearBlocked() {
	      hasBlocked = false;
	      blocked_ = 0;
	      return this;
	    }

	    public static final int PENDINGACTION_FIELD_NUMBER = 11;
	    public boolean hasPendingAction() { return hasPendingAction; }
	    private boolean hasPendingAction;
	    private int pendingAction_ = 0;
	    public int getPendingAction() { return pendingAction_; }
	    public Member setPendingAction(int value) {
	      hasPendingAction = true;
	      pendingAction_ = value;
	      return this;
	    }
	    public Member clearPendingAction() {
	      hasPendingAction = false;
	      pendingAction_ = 0;
	      return this;
	    }

	    /**
	     * Resets every field to its default and flag to false, so writeTo emits nothing and the
	     * size becomes 0.
	     */
	    public final Member clear() {
	      clearUserId();
	      clearRazerId();
	      clearNickName();
	      clearDisplayName();
	      clearRank();
	      clearAvatar();
	      clearTextMuted();
	      clearVoiceMuted();
	      clearBlockAddBuddy();
	      clearBlocked();
	      clearPendingAction();
	      // -1 marks the size as unknown so the next getCachedSize recomputes it.
	      cachedSize = -1;
	      return this;
	    }

	    /**
	     * True only when every one of the eleven flags is set, even if the values equal their
	     * defaults.
	     */
	    public final boolean isInitialized() {
	      return (hasUserId && hasRazerId && hasNickName && hasDisplayName && hasRank && hasAvatar && hasTextMuted &&
	    		  hasVoiceMuted && hasBlockAddBuddy && hasBlocked && hasPendingAction);
	    }

	    /**
	     * Fields go out in ascending number order. Each one must use the same encoding as its
	     * getSerializedSize line, or the cached size will not match the bytes written.
	     */
	    @Override
	    public void writeTo(CodedOutputStreamMicro output)
	                        throws java.io.IOException {
	      if (hasUserId()) { output.writeString(1, getUserId()); }
	      if (hasRazerId()) { output.writeString(2, getRazerId()); }
	      if (hasNickName()) { output.writeString(3, getNickName()); }
	      if (hasDisplayName()) { output.writeString(4, getDisplayName()); }
	      // int32 sign-extends negatives. A rank of -1 takes a 1-byte tag plus a 10-byte varint,
	      // 11 bytes in all.
	      if (hasRank()) { output.writeInt32(5, getRank()); }
	      if (hasAvatar()) { output.writeString(6, getAvatar()); }
	      // uint32 writes the 32 bits as unsigned, so -1 costs 1 tag byte plus 5 bytes, not 10.
	      if (hasTextMuted()) { output.writeUInt32(7, getTextMuted()); }
	      if (hasVoiceMuted()) { output.writeUInt32(8, getVoiceMuted()); }
	      if (hasBlockAddBuddy()) { output.writeUInt32(9, getBlockAddBuddy()); }
	      if (hasBlocked()) { output.writeUInt32(10, getBlocked()); }
	      if (hasPendingAction()) { output.writeInt32(11, getPendingAction()); }
	     }

	    /**
	     * Setters never reset this, so after a change getCachedSize can return the old size until
	     * getSerializedSize or clear runs.
	     */
	    private int cachedSize = -1;
	    @Override
	    public int getCachedSize() {
	      if (cachedSize < 0) {
	        getSerializedSize();
	      }
	      return cachedSize;
	    }

	    /**
	     * Each string costs tag + length varint + UTF-8 bytes. A userId of "abc" adds 1 + 1 + 3 =
	     * 5.
	     */
	    @Override
	    public int getSerializedSize() {
	      int size = 0;
	      if (hasUserId()) { size += CodedOutputStreamMicro.computeStringSize(1, getUserId()); }
	      if (hasRazerId()) { size += CodedOutputStreamMicro.computeStringSize(2, getRazerId()); }
	      if (hasNickName()) { size += CodedOutputStreamMicro.computeStringSize(3, getNickName()); }
	      if (hasDisplayName()) { size += CodedOutputStreamMicro.computeStringSize(4, getDisplayName()); }
	      if (hasRank()) { size += CodedOutputStreamMicro.computeInt32Size(5, getRank()); }
	      if (hasAvatar()) { size += CodedOutputStreamMicro.computeStringSize(6, getAvatar()); }
	      if (hasTextMuted()) { size += CodedOutputStreamMicro.computeUInt32Size(7, getTextMuted()); }
	      if (hasVoiceMuted()) { size += CodedOutputStreamMicro.computeUInt32Size(8, getVoiceMuted()); }
	      if (hasBlockAddBuddy()) { size += CodedOutputStreamMicro.computeUInt32Size(9, getBlockAddBuddy()); }
	      if (hasBlocked()) { size += CodedOutputStreamMicro.computeUInt32Size(10, getBlocked()); }
	      if (hasPendingAction()) { size += CodedOutputStreamMicro.computeInt32Size(11, getPendingAction()); }
	      cachedSize = size;
	      return size;
	    }

	    /**
	     * Merges into this instance: a field that appears again overwrites the earlier value. A
	     * tag is (field number << 3) | wire type.
	     */
	    @Override
	    public Member mergeFrom(
	        CodedInputStreamMicro input) throws java.io.IOException {
	      while (true) {
	        int tag = input.readTag();
	        switch (tag) {
	          // readTag yields 0 at the end of input, which ends the message.
	          case 0:
	            return this;
	          // Covers unknown fields and known fields with an unexpected wire type; for example,
	          // tag 8 (field 1 as a varint) is skipped. A false result stops parsing and returns
	          // what was read so far.
	          default: {
	            if (!parseUnknownField(input, tag)) {
	              return this;
	            }
	            break;
	          }
	          // 10 = (1 << 3) | 2, field 1 length-delimited.
	          case 10:
	            setUserId(input.readString());
	            break;
	          case 18:
	            setRazerId(input.readString());
	            break;
	          case 26:
	            setNickName(input.readString());
	            break;
	          case 34:
	            setDisplayName(input.readString());
	            break;
	          // 40 = (5 << 3) | 0, field 5 as a varint.
	          case 40:
	            setRank(input.readInt32());
	            break;
	          case 50:
	            setAvatar(input.readString());
	            break;
	          case 56:
	            setTextMuted(input.readUInt32());
	            break;
	          case 64:
	            setVoiceMuted(input.readUInt32());
	            break;
	          case 72:
	            setBlockAddBuddy(input.readUInt32());
	            break;
	          case 80:
	            setBlocked(input.readUInt32());
	            break;
	          // 88 = (11 << 3) | 0, field 11 as a varint.
	          case 88:
	            setPendingAction(input.readInt32());
	            break;
	        }
	      }
	    }

	    /**
	     * Always parses into a fresh instance. The cast narrows the result of the inherited
	     * byte-array mergeFrom.
	     */
	    public static Member parseFrom(
	        final byte[] data)
	        throws InvalidProtocolBufferMicroException {
	      return ((Member)new Member().mergeFrom(data));
	    }

	    public static Member parseFrom(CodedInputStreamMicro input)
	        throws java.io.IOException {
	      return new Member().mergeFrom(input);
	    }

	  }

	  /**
	   * A single repeated field of embedded messages. An empty list is valid and encodes to zero
	   * bytes.
	   */
	  public static final class Groups
	      extends MessageMicro {
		public static final int ONEGROUP_FIELD_NUMBER = 1;
	    /**
	     * Starts as the shared immutable empty list, and only addOneGroup swaps in a mutable one.
	     */
	    private java.util.List<Group> oneGroup_ =
	      java.util.Collections.emptyList();
	    /**
	     * Returns the live list, not a copy. Changes made through it alter this message, and while
	     * it is empty, adding through it throws.
	     */
	    public java.util.List<Group> getOneGroupList() {
	      return oneGroup_;
	    }
	    public int getOneGroupCount() { return oneGroup_.size(); }
	    public Group getOneGroup(int index) {
	      return oneGroup_.get(index);
	    }
	    /**
	     * Only replaces an existing entry and never grows the list. On an empty list it throws.
	     */
	    public Groups setOneGroup(int index, Group value) {
	      if (value == null) {
	  throw new NullPointerException();
	}
	      oneGroup_.set(index, value);
	      return this;
	    }
	    public Groups addOneGroup(Group value) {
	      if (value == null) {
	  throw new NullPointerException();
	}
	      // Replaces the immutable empty list before the first add; an empty ArrayList is simply
	      // replaced again.
	      if (oneGroup_.isEmpty()) {
	        oneGroup_ = new java.util.ArrayList<Group>();
	      }
	      oneGroup_.add(value);
	      return this;
	    }
	    /**
	     * Reassigns instead of emptying in place, so a list obtained earlier from getOneGroupList
	     * keeps its entries.
	     */
	    public Groups clearOneGroup() {
	      oneGroup_ = java.util.Collections.emptyList();
	      return this;
	    }

	    public final Groups clear() {
	      clearOneGroup();
	      cachedSize = -1;
	      return this;
	    }

	    /**
	     * True when the list is empty; otherwise every element must report itself initialized.
	     */
	    public final boolean isInitialized() {
	      for (Group element : getOneGroupList()) {
	        if (!element.isInitialized()) return false;
	      }
	      return true;
	    }

	    @Override
	    public void writeTo(CodedOutputStreamMicro output)
	                        throws java.io.IOException {
	      // Each element is written as its own field 1 record, in list order, so order survives a
	      // round trip.
	      for (Group element : getOneGroupList()) {
	        output.writeMessage(1, element);
	      }

	    }

	    private int cachedSize = -1;
	    @Override
	    public int getCachedSize() {
	      if (cachedSize < 0) {
	        getSerializedSize();
	      }
	      return cachedSize;
	    }

	    @Override
	    public int getSerializedSize() {
	      int size = 0;
	      // Each element costs tag + length varint + its own size. An element of 5 bytes adds 1 +
	      // 1 + 5 = 7.
	      for (Group element : getOneGroupList()) {
	        size += CodedOutputStreamMicro
	          .computeMessageSize(1, element);
	      }

	      cachedSize = size;
	      return size;
	    }

	    @Override
	    public Groups mergeFrom(
	        CodedInputStreamMicro input) throws java.io.IOException {
	      while (true) {
	        int tag = input.readTag();
	        switch (tag) {
	          case 0:
	            return this;
	          default: {
	            if (!parseUnknownField(input, tag)) {
	              return this;
	            }
	            break;
	          }
	          // Appends to the existing list, so merging the same bytes twice yields each group
	          // twice.
	          case 10: {
	            Group v = new Group();
	            input.readMessage(v);
	            addOneGroup(v);
	            break;
	          }
	        }
	      }
	    }

	    public static Groups parseFrom(
	        final byte[] data)
	        throws InvalidProtocolBufferMicroException {
	      return ((Groups)new Groups().mergeFrom(data));
	    }

	    public static Groups parseFrom(CodedInputStreamMicro input)
	        throws java.io.IOException {
	      return new Groups().mergeFrom(input);
	    }

	  }

	  /**
	   * Four fields, all required by isInitialized, with the same presence-flag rules as Member.
	   */
	  public static final class LoginInfo
	      extends MessageMicro {
		public static final int USERID_FIELD_NUMBER = 1;
		public boolean hasUserId() { return hasUserId; }
	    private boolean hasUserId;
	    private java.lang.String userId_ = "";
	    public java.lang.String getUserId() { return userId_; }
	    public LoginInfo setUserId(java.lang.String value) {
	      hasUserId = true;
	      userId_ = value;
	      return this;
	    }
	    public LoginInfo clearUserId() {
	      hasUserId = false;
	      userId_ = "";
	      return this;
	    }

	    public static final int RAZERID_FIELD_NUMBER = 2;
	    public boolean hasRazerId() { return hasRazerId; }
	    private boolean hasRazerId;
	    private java.lang.String razerId_ = "";
	    public java.lang.String getRazerId() { return razerId_; }
	    public LoginInfo setRazerId(java.lang.String value) {
	      hasRazerId = true;
	      razerId_ = value;
	      return this;
	    }
	    public LoginInfo clearRazerId() {
	      hasRazerId = false;
	      razerId_ = "";
	      return this;
	    }

	    public static final int TOKEN_FIELD_NUMBER = 3;
	    public boolean hasToken() { return hasToken; }
	    private boolean hasToken;
	    private java.lang.String token_ = "";
	    public java.lang.String getToken() { return token_; }
	    public LoginInfo setToken(java.lang.String value) {
	      hasToken = true;
	      token_ = value;
	      return this;
	    }
	    public LoginInfo clearToken() {
	      hasToken = false;
	      token_ = "";
	      return this;
	    }

	    public static final int TOKENTIMEMS_FIELD_NUMBER = 4;
	    public boolean hasTokenTimeMs() { return hasTokenTimeMs; }
	    private boolean hasTokenTimeMs;
	    private long tokenTimeMs_ = 0L;
	    public long getTokenTimeMs() { return tokenTimeMs_; }
	    public LoginInfo setTokenTimeMs(long value) {
	      hasTokenTimeMs = true;
	      tokenTimeMs_ = value;
	      return this;
	    }
	    public LoginInfo clearTokenTimeMs() {
	      hasTokenTimeMs = false;
	      tokenTimeMs_ = 0L;
	      return this;
	    }

	    public final LoginInfo clear() {
	      clearUserId();
	      clearRazerId();
	      clearToken();
	      clearTokenTimeMs();
	      cachedSize = -1;
	      return this;
	    }

	    public final boolean isInitialized() {
	      return (hasUserId && hasRazerId && hasToken && hasTokenTimeMs);
	    }

	    @Override
	    public void writeTo(CodedOutputStreamMicro output)
	                        throws java.io.IOException {
	      if (hasUserId()) { output.writeString(1, getUserId()); }
	      if (hasRazerId()) { output.writeString(2, getRazerId()); }
	      if (hasToken()) { output.writeString(3, getToken()); }
	      // int64 uses a varint of up to 10 bytes; negative times take the full 10.
	      if (hasTokenTimeMs()) { output.writeInt64(4, getTokenTimeMs()); }
	     }

	    private int cachedSize = -1;
	    @Override
	    public int getCachedSize() {
	      if (cachedSize < 0) {
	        getSerializedSize();
	      }
	      return cachedSize;
	    }

	    @Override
	    public int getSerializedSize() {
	      int size = 0;
	      if (hasUserId()) { size += CodedOutputStreamMicro.computeStringSize(1, getUserId()); }
	      if (hasRazerId()) { size += CodedOutputStreamMicro.computeStringSize(2, getRazerId()); }
	      if (hasToken()) { size += CodedOutputStreamMicro.computeStringSize(3, getToken()); }
	      if (hasTokenTimeMs()) { size += CodedOutputStreamMicro.computeInt64Size(4, getTokenTimeMs()); }
	      cachedSize = size;
	      return size;
	    }

	    @Override
	    public LoginInfo mergeFrom(
	        CodedInputStreamMicro input) throws java.io.IOException {
	      while (true) {
	        int tag = input.readTag();
	        switch (tag) {
	          case 0:
	            return this;
	          default: {
	            if (!parseUnknownField(input, tag)) {
	              return this;
	            }
	            break;
	          }
	          case 10:
	            setUserId(input.readString());
	            break;
	          case 18:
	            setRazerId(input.readString());
	            break;
	          case 26:
	            setToken(input.readString());
	            break;
	          // 32 = (4 << 3) | 0, field 4 as a varint.
	          case 32:
	            setTokenTimeMs(input.readInt64());
	            break;
	        }
	      }
	    }

	    public static LoginInfo parseFrom(
	        final byte[] data)
	        throws InvalidProtocolBufferMicroException {
	      return ((LoginInfo)new LoginInfo().mergeFrom(data));
	    }

	    public static LoginInfo parseFrom(CodedInputStreamMicro input)
	        throws java.io.IOException {
	      return new LoginInfo().mergeFrom(input);
	    }

	  }

	  /**
	   * Two fields, both required by isInitialized.
	   */
	  public static final class GroupUI
	      extends MessageMicro {
		public static final int STATE_FIELD_NUMBER = 1;
		public boolean hasState() { return hasState; }
	    private boolean hasState;
	    private int state_ = 0;
	    public int getState() { return state_; }
	    public GroupUI setState(int value) {
	      hasState = true;
	      state_ = value;
	      return this;
	    }
	    public GroupUI clearState() {
	      hasState = false;
	      state_ = 0;
	      return this;
	    }

	    public static final int GROUPID_FIELD_NUMBER = 2;
	    public boolean hasGroupId() { return hasGroupId; }
	    private boolean hasGroupId;
	    private java.lang.String groupId_ = "";
	    public java.lang.String getGroupId() { return groupId_; }
	    public GroupUI setGroupId(java.lang.String value) {
	      hasGroupId = true;
	      groupId_ = value;
	      return this;
	    }
	    public GroupUI clearGroupId() {
	      hasGroupId = false;
	      groupId_ = "";
	      return this;
	    }

	    public final GroupUI clear() {
	      clearState();
	      clearGroupId();
	      cachedSize = -1;
	      return this;
	    }

	    public final boolean isInitialized() {
	      return (hasState && hasGroupId);
	    }

	    @Override
	    public void writeTo(CodedOutputStreamMicro output)
	                        throws java.io.IOException {
	      if (hasState()) { output.writeInt32(1, getState()); }
	      if (hasGroupId()) { output.writeString(2, getGroupId()); }
	     }

	    private int cachedSize = -1;
	    @Override
	    public int getCachedSize() {
	      if (cachedSize < 0) {
	        getSerializedSize();
	      }
	      return cachedSize;
	    }

	    @Override
	    public int getSerializedSize() {
	      int size = 0;
	      if (hasState()) { size += CodedOutputStreamMicro.computeInt32Size(1, getState()); }
	      if (hasGroupId()) { size += CodedOutputStreamMicro.computeStringSize(2, getGroupId()); }
	      cachedSize = size;
	      return size;
	    }

	    @Override
	    public GroupUI mergeFrom(
	        CodedInputStreamMicro input) throws java.io.IOException {
	      while (true) {
	        int tag = input.readTag();
	        switch (tag) {
	          case 0:
	            return this;
	          default: {
	            if (!parseUnknownField(input, tag)) {
	              return this;
	            }
	            break;
	          }
	          // 8 = (1 << 3) | 0, state as a varint; 18 below is field 2 length-delimited.
	          case 8:
	            setState(input.readInt32());
	            break;
	          case 18:
	            setGroupId(input.readString());
	            break;
	        }
	      }
	    }

	    public static GroupUI parseFrom(
	        final byte[] data)
	        throws InvalidProtocolBufferMicroException {
	      return ((GroupUI)new GroupUI().mergeFrom(data));
	    }

	    public static GroupUI parseFrom(CodedInputStreamMicro input)
	        throws java.io.IOException {
	      return new GroupUI().mergeFrom(input);
	    }

	  }

	  /**
	   * Repeated field 1 of GroupUI, following the same list rules as Groups.
	   */
	  public static final class GroupsUI
	      extends MessageMicro {
		public static final int ONEGROUPUI_FIELD_NUMBER = 1;
	    private java.util.List<GroupUI> oneGroupUI_ =
	      java.util.Collections.emptyList();
	    public java.util.List<GroupUI> getOneGroupUIList() {
	      return oneGroupUI_;
	    }
	    public int getOneGroupUICount() { return oneGroupUI_.size(); }
	    public GroupUI getOneGroupUI(int index) {
	      return oneGroupUI_.get(index);
	    }
	    public GroupsUI setOneGroupUI(int index, GroupUI value) {
	      if (value == null) {
	  throw new NullPointerException();
	}
	      oneGroupUI_.set(index, value);
	      return this;
	    }
	    public GroupsUI addOneGroupUI(GroupUI value) {
	      if (value == null) {
	  throw new NullPointerException();
	}
	      // Swaps out the immutable empty list before the first add.
	      if (oneGroupUI_.isEmpty()) {
	        oneGroupUI_ = new java.util.ArrayList<GroupUI>();
	      }
	      oneGroupUI_.add(value);
	      return this;
	    }
	    public GroupsUI clearOneGroupUI() {
	      oneGroupUI_ = java.util.Collections.emptyList();
	      return this;
	    }

	    public final GroupsUI clear() {
	      clearOneGroupUI();
	      cachedSize = -1;
	      return this;
	    }

	    public final boolean isInitialized() {
	      for (GroupUI element : getOneGroupUIList()) {
	        if (!element.isInitialized()) return false;
	      }
	      return true;
	    }

	    @Override
	    public void writeTo(CodedOutputStreamMicro output)
	                        throws java.io.IOException {
	      for (GroupUI element : getOneGroupUIList()) {
	        output.writeMessage(1, element);
	      }

	    }

	    private int cachedSize = -1;
	    @Override
	    public int getCachedSize() {
	      if (cachedSize < 0) {
	        getSerializedSize();
	      }
	      return cachedSize;
	    }

	    @Override
	    public int getSerializedSize() {
	      int size = 0;
	      for (GroupUI element : getOneGroupUIList()) {
	        size += CodedOutputStreamMicro
	          .computeMessageSize(1, element);
	      }

	      cachedSize = size;
	      return size;
	    }

	    @Override
	    public GroupsUI mergeFrom(
	        CodedInputStreamMicro input) throws java.io.IOException {
	      while (true) {
	        int tag = input.readTag();
	        switch (tag) {
	          case 0:
	            return this;
	          default: {
	            if (!parseUnknownField(input, tag)) {
	              return this;
	            }
	            break;
	          }
	          // Each occurrence of tag 10 appends one parsed GroupUI; earlier entries are kept.
	          case 10: {
	            GroupUI v = new GroupUI();
	            input.readMessage(v);
	            addOneGroupUI(v);
	            break;
	          }
	        }
	      }
	    }

	    public static GroupsUI parseFrom(
	        final byte[] data)
	        throws InvalidProtocolBufferMicroException {
	      return ((GroupsUI)new GroupsUI().mergeFrom(data));
	    }

	    public static GroupsUI parseFrom(CodedInputStreamMicro input)
	        throws java.io.IOException {
	      return new GroupsUI().mergeFrom(input);
	    }

	  }

	/**
	 * Wire messages for group membership, message versions, channel changes and notifications, built
	 * on the protobuf micro runtime. Field numbers written in writeTo must match the *_FIELD_NUMBER
	 * constants and the tags handled in mergeFrom.
	 */

    /**
     * Members of one channel within one group. groupId and channelId are required, and member is
     * repeated.
     */
    public static final class MemberList extends
            MessageMicro {
        public static final int CHANNELID_FIELD_NUMBER = 2;
        public static final int GROUPID_FIELD_NUMBER = 1;
        public static final int MEMBER_FIELD_NUMBER = 3;
        private String channelId_;
        private int cachedSize;
        private boolean hasChannelId;
        private boolean hasGroupId;
        /**
         * Holds the shared immutable Collections.emptyList() until the first addMember, so an
         * empty message allocates no list.
         */
        private List<Member> member_;
        private String groupId_;

        public MemberList() {
            this.groupId_ = "";
            this.channelId_ = "";
            this.member_ = Collections.emptyList();
            // -1 means the size has not been computed yet. Setters never reset it; only
            // getSerializedSize and clear() change it.
            this.cachedSize = -1;
        }

        public String getGroupId() {
            return this.groupId_;
        }

        public boolean hasGroupId() {
            return this.hasGroupId;
        }

        public MemberList setGroupId(String value) {
            this.hasGroupId = true;
            this.groupId_ = value;
            return this;
        }

        public MemberList clearGroupId() {
            this.hasGroupId = false;
            this.groupId_ = "";
            return this;
        }

        public String getChannelId() {
            return this.channelId_;
        }

        public boolean hasChannelId() {
            return this.hasChannelId;
        }

        public MemberList setChannelId(String value) {
            this.hasChannelId = true;
            this.channelId_ = value;
            return this;
        }

        public MemberList clearChannelId() {
            this.hasChannelId = false;
            this.channelId_ = "";
            return this;
        }

        /**
         * Returns the live list, not a copy. While it is the shared empty list, adding to it
         * directly throws UnsupportedOperationException, so add through addMember.
         */
        public List<Member> getMemberList() {
            return this.member_;
        }

        public int getMemberCount() {
            return this.member_.size();
        }

        public Member getMember(int index) {
            return this.member_.get(index);
        }

        /**
         * index must already exist. On an empty list every index is out of range, so this throws.
         */
        public MemberList setMember(int index, Member value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.member_.set(index, value);
            return this;
        }

        public MemberList addMember(Member value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Swaps the immutable empty sentinel for a mutable list. Any empty list is replaced,
            // so a reference taken earlier through getMemberList stops tracking this message.
            if (this.member_.isEmpty()) {
                this.member_ = new ArrayList<>();
            }
            this.member_.add(value);
            return this;
        }

        public MemberList clearMember() {
            this.member_ = Collections.emptyList();
            return this;
        }

        public final MemberList clear() {
            clearGroupId();
            clearChannelId();
            clearMember();
            this.cachedSize = -1;
            return this;
        }

        /**
         * True only when both required ids are set and every nested Member is initialized as well.
         * Parsing does not call this, so check it after parseFrom.
         */
        public final boolean isInitialized() {
            if (!this.hasGroupId || !this.hasChannelId) {
                return false;
            }
            for (Member element : getMemberList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Writes fields in ascending field-number order and skips unset ones. It does not check
         * isInitialized, so a message missing required ids is still written without them.
         */
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasGroupId()) {
                output.writeString(1, getGroupId());
            }
            if (hasChannelId()) {
                output.writeString(2, getChannelId());
            }
            for (Member element : getMemberList()) {
                output.writeMessage(3, element);
            }
        }

        /**
         * Computes the size only if it was never computed. After a setter, a value computed
         * earlier is stale until getSerializedSize runs again.
         */
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        /**
         * Sum of tag, length prefix and payload for each present field. For example, groupId "abc"
         * costs 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5. The result is stored as
         * cachedSize.
         */
        public int getSerializedSize() {
            int size = 0;
            if (hasGroupId()) {
                size = 0 + CodedOutputStreamMicro.computeStringSize(1, getGroupId());
            }
            if (hasChannelId()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getChannelId());
            }
            for (Member element : getMemberList()) {
                size += CodedOutputStreamMicro.computeMessageSize(3, element);
            }
            this.cachedSize = size;
            return size;
        }

        /**
         * Each tag is (field number << 3) | wire type. Repeated scalar fields keep the last value
         * read, and each member occurrence appends one element.
         */
        public MemberList mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of the input.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited).
                    case 10:
                        setGroupId(input.readString());
                        break;
                    case 18:
                        setChannelId(input.readString());
                        break;
                    // Tag 26 is field 3, length-delimited. Each occurrence is parsed into a fresh
                    // Member and appended, so duplicates are kept.
                    case 26:
                        Member value = new Member();
                        input.readMessage(value);
                        addMember(value);
                        break;
                    // Unknown fields are skipped and not kept, so writeTo will not emit them
                    // again. A false result stops parsing and returns what has been read so far.
                    default:
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * The inherited byte-array mergeFrom returns the base message type, hence the cast.
         * Malformed bytes throw InvalidProtocolBufferMicroException. Required fields are not
         * checked here.
         */
        public static MemberList parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (MemberList) new MemberList().mergeFrom(data);
        }

        public static MemberList parseFrom(CodedInputStreamMicro input) throws IOException {
            return new MemberList().mergeFrom(input);
        }
    }

    /**
     * Wrapper holding any number of MemberList entries under field 1. It is initialized only when
     * every entry is.
     */
    public static final class Members extends
            MessageMicro {
        public static final int ONEMEMBERLIST_FIELD_NUMBER = 1;
        private int cachedSize;
        private List<MemberList> oneMemberList_;

        public Members() {
            this.oneMemberList_ = Collections.emptyList();
            this.cachedSize = -1;
        }

        public List<MemberList> getOneMemberListList() {
            return this.oneMemberList_;
        }

        public int getOneMemberListCount() {
            return this.oneMemberList_.size();
        }

        public MemberList getOneMemberList(int index) {
            return this.oneMemberList_.get(index);
        }

        public Members setOneMemberList(int index, MemberList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.oneMemberList_.set(index, value);
            return this;
        }

        public Members addOneMemberList(MemberList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (this.oneMemberList_.isEmpty()) {
                this.oneMemberList_ = new ArrayList<>();
            }
            this.oneMemberList_.add(value);
            return this;
        }

        public Members clearOneMemberList() {
            this.oneMemberList_ = Collections.emptyList();
            return this;
        }

        public final Members clear() {
            clearOneMemberList();
            this.cachedSize = -1;
            return this;
        }

        public final boolean isInitialized() {
            for (MemberList element : getOneMemberListList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            for (MemberList element : getOneMemberListList()) {
                output.writeMessage(1, element);
            }
        }

        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            // Each entry costs its tag, its length prefix and its own serialized size. That nested
            // size is also cached in the entry.
            for (MemberList element : getOneMemberListList()) {
                size += CodedOutputStreamMicro.computeMessageSize(1, element);
            }
            this.cachedSize = size;
            return size;
        }

        public Members mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        MemberList value = new MemberList();
                        input.readMessage(value);
                        addOneMemberList(value);
                        break;
                    default:
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Members parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Members) new Members().mergeFrom(data);
        }

        public static Members parseFrom(CodedInputStreamMicro input) throws IOException {
            return new Members().mergeFrom(input);
        }
    }

    /**
     * A message id paired with a 64-bit version. Both fields are required.
     */
    public static final class MessageVersion extends
            MessageMicro {
        public static final int MSGID_FIELD_NUMBER = 1;
        public static final int VERSION_FIELD_NUMBER = 2;
        private boolean hasMsgId;
        private boolean hasVersion;
        private String msgId_;
        private int cachedSize;
        /**
         * Reads as 0 while unset; hasVersion tells an explicit 0 apart from an absent value.
         */
        private long version_;

        public MessageVersion() {
            this.msgId_ = "";
            this.version_ = 0;
            this.cachedSize = -1;
        }

        public String getMsgId() {
            return this.msgId_;
        }

        public boolean hasMsgId() {
            return this.hasMsgId;
        }

        public MessageVersion setMsgId(String value) {
            this.hasMsgId = true;
            this.msgId_ = value;
            return this;
        }

        public MessageVersion clearMsgId() {
            this.hasMsgId = false;
            this.msgId_ = "";
            return this;
        }

        public long getVersion() {
            return this.version_;
        }

        public boolean hasVersion() {
            return this.hasVersion;
        }

        public MessageVersion setVersion(long value) {
            this.hasVersion = true;
            this.version_ = value;
            return this;
        }

        public MessageVersion clearVersion() {
            this.hasVersion = false;
            this.version_ = 0;
            return this;
        }

        public final MessageVersion clear() {
            clearMsgId();
            clearVersion();
            this.cachedSize = -1;
            return this;
        }

        public final boolean isInitialized() {
            return this.hasMsgId && this.hasVersion;
        }

        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasMsgId()) {
                output.writeString(1, getMsgId());
            }
            if (hasVersion()) {
                // Encoded as a varint, so values 0 to 127 take one byte after the tag. Negative
                // values always take ten bytes.
                output.writeInt64(2, getVersion());
            }
        }

        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            if (hasMsgId()) {
                size = 0 + CodedOutputStreamMicro.computeStringSize(1, getMsgId());
            }
            if (hasVersion()) {
                // For example, version 300 costs 1 tag byte + 2 varint bytes = 3.
                size += CodedOutputStreamMicro.computeInt64Size(2, getVersion());
            }
            this.cachedSize = size;
            return size;
        }

        public MessageVersion mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        setMsgId(input.readString());
                        break;
                    // Tag 16 is field 2 with wire type 0 (varint).
                    case 16:
                        setVersion(input.readInt64());
                        break;
                    default:
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MessageVersion parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (MessageVersion) new MessageVersion().mergeFrom(data);
        }

        public static MessageVersion parseFrom(CodedInputStreamMicro input) throws IOException {
            return new MessageVersion().mergeFrom(input);
        }
    }

    /**
     * A change of channel within a group. groupId and channelId are both required.
     */
    public static final class MyChannelChange extends
            MessageMicro {
        public static final int CHANNELID_FIELD_NUMBER = 2;
        public static final int GROUPID_FIELD_NUMBER = 1;
        private String channelId_;
        private int cachedSize;
        private boolean hasChannelId;
        private boolean hasGroupId;
        private String groupId_;

        public MyChannelChange() {
            this.groupId_ = "";
            this.channelId_ = "";
            this.cachedSize = -1;
        }

        public String getGroupId() {
            return this.groupId_;
        }

        public boolean hasGroupId() {
            return this.hasGroupId;
        }

        public MyChannelChange setGroupId(String value) {
            this.hasGroupId = true;
            this.groupId_ = value;
            return this;
        }

        public MyChannelChange clearGroupId() {
            this.hasGroupId = false;
            this.groupId_ = "";
            return this;
        }

        public String getChannelId() {
            return this.channelId_;
        }

        public boolean hasChannelId() {
            return this.hasChannelId;
        }

        public MyChannelChange setChannelId(String value) {
            this.hasChannelId = true;
            this.channelId_ = value;
            return this;
        }

        public MyChannelChange clearChannelId() {
            this.hasChannelId = false;
            this.channelId_ = "";
            return this;
        }

        public final MyChannelChange clear() {
            clearGroupId();
            clearChannelId();
            this.cachedSize = -1;
            return this;
        }

        public final boolean isInitialized() {
            return this.hasGroupId && this.hasChannelId;
        }

        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasGroupId()) {
                output.writeString(1, getGroupId());
            }
            if (hasChannelId()) {
                output.writeString(2, getChannelId());
            }
        }

        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            if (hasGroupId()) {
                size = 0 + CodedOutputStreamMicro.computeStringSize(1, getGroupId());
            }
            if (hasChannelId()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getChannelId());
            }
            this.cachedSize = size;
            return size;
        }

        public MyChannelChange mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        setGroupId(input.readString());
                        break;
                    case 18:
                        setChannelId(input.readString());
                        break;
                    default:
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MyChannelChange parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (MyChannelChange) new MyChannelChange().mergeFrom(data);
        }

        public static MyChannelChange parseFrom(CodedInputStreamMicro input) throws IOException {
            return new MyChannelChange().mergeFrom(input);
        }
    }

    /**
     * List of MyChannelChange entries under field 1. It is initialized only when every entry is.
     */
    public static final class MyChannelChangeList extends
            MessageMicro {
        public static final int ONECHANNELCHANGE_FIELD_NUMBER = 1;
        private int cachedSize;
        private List<MyChannelChange> oneChannelChange_;

        public MyChannelChangeList() {
            this.oneChannelChange_ = Collections.emptyList();
            this.cachedSize = -1;
        }

        public List<MyChannelChange> getOneChannelChangeList() {
            return this.oneChannelChange_;
        }

        public int getOneChannelChangeCount() {
            return this.oneChannelChange_.size();
        }

        public MyChannelChange getOneChannelChange(int index) {
            return this.oneChannelChange_.get(index);
        }

        public MyChannelChangeList setOneChannelChange(int index, MyChannelChange value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.oneChannelChange_.set(index, value);
            return this;
        }

        public MyChannelChangeList addOneChannelChange(MyChannelChange value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (this.oneChannelChange_.isEmpty()) {
                this.oneChannelChange_ = new ArrayList<>();
            }
            this.oneChannelChange_.add(value);
            return this;
        }

        public MyChannelChangeList clearOneChannelChange() {
            this.oneChannelChange_ = Collections.emptyList();
            return this;
        }

        public final MyChannelChangeList clear() {
            clearOneChannelChange();
            this.cachedSize = -1;
            return this;
        }

        public final boolean isInitialized() {
            for (MyChannelChange element : getOneChannelChangeList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            for (MyChannelChange element : getOneChannelChangeList()) {
                output.writeMessage(1, element);
            }
        }

        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            for (MyChannelChange element : getOneChannelChangeList()) {
                size += CodedOutputStreamMicro.computeMessageSize(1, element);
            }
            this.cachedSize = size;
            return size;
        }

        public MyChannelChangeList mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        MyChannelChange value = new MyChannelChange();
                        input.readMessage(value);
                        addOneChannelChange(value);
                        break;
                    default:
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MyChannelChangeList parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (MyChannelChangeList) new MyChannelChangeList().mergeFrom(data);
        }

        public static MyChannelChangeList parseFrom(CodedInputStreamMicro input) throws IOException {
            return new MyChannelChangeList().mergeFrom(input);
        }
    }

    /**
     * A typed notification with four optional sub-messages. Nothing here limits how many of them
     * are set at once.
     */
    public static final class Notification extends
            MessageMicro {
        public static final int ADDFRIEND_FIELD_NUMBER = 3;
        public static final int INCOMINGCALL_FIELD_NUMBER = 5;
        public static final int INVITECHANNEL_FIELD_NUMBER = 4;
        public static final int MESSAGE_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        private boolean hasAddFriend;
        private boolean hasIncomingCall;
        private boolean hasInviteChannel;
        private boolean hasMessage;
        private boolean hasType;
        /**
         * Defaults to 1 when unset, and clearType restores 1. getType therefore returns 1 for an
         * absent type, so use hasType to tell the two apart.
         */
        private int type_;
        private Notification_Message message_;
        private Notification_AddFriend addFriend_;
        private Notification_InviteChannel inviteChannel_;
        private Notification_IncomingCall incomingCall_;
        private int cachedSize;

        public Notification() {
            this.type_ = 1;
            this.message_ = null;
            this.addFriend_ = null;
            this.inviteChannel_ = null;
            this.incomingCall_ = null;
            this.cachedSize = -1;
        }

        public boolean hasType() {
            return this.hasType;
        }

        public int getType() {
            return this.type_;
        }

        public Notification setType(int value) {
            this.hasType = true;
            this.type_ = value;
            return this;
        }

        public Notification clearType() {
            this.hasType = false;
            this.type_ = 1;
            return this;
        }

        public boolean hasMessage() {
            return this.hasMessage;
        }

        /**
         * Returns null while unset. The same holds for the other three sub-message getters.
         */
        public Notification_Message getMessage() {
            return this.message_;
        }

        /**
         * Null is rejected here rather than being treated as clearing. Use clearMessage for that.
         */
        public Notification setMessage(Notification_Message value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.hasMessage = true;
            this.message_ = value;
            return this;
        }

        public Notification clearMessage() {
            this.hasMessage = false;
            this.message_ = null;
            return this;
        }

        public boolean hasAddFriend() {
            return this.hasAddFriend;
        }

        public Notification_AddFriend getAddFriend() {
            return this.addFriend_;
        }

        public Notification setAddFriend(Notification_AddFriend value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.hasAddFriend = true;
            this.addFriend_ = value;
            return this;
        }

        public Notification clearAddFriend() {
            this.hasAddFriend = false;
            this.addFriend_ = null;
            return this;
        }

        public boolean hasInviteChannel() {
            return this.hasInviteChannel;
        }

        public Notification_InviteChannel getInviteChannel() {
            return this.inviteChannel_;
        }

        public Notification setInviteChannel(Notification_InviteChannel value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.hasInviteChannel = true;
            this.inviteChannel_ = value;
            return this;
        }

        public Notification clearInviteChannel() {
            this.hasInviteChannel = false;
            this.inviteChannel_ = null;
            return this;
        }

        public boolean hasIncomingCall() {
            return this.hasIncomingCall;
        }

        public Notification_IncomingCall getIncomingCall() {
            return this.incomingCall_;
        }

        public Notification setIncomingCall(Notification_IncomingCall value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.hasIncomingCall = true;
            this.incomingCall_ = value;
            return this;
        }

        public Notification clearIncomingCall() {
            this.hasIncomingCall = false;
            this.incomingCall_ = null;
            return this;
        }

        public final Notification clear() {
            clearType();
            clearMessage();
            clearAddFriend();
            clearInviteChannel();
            clearIncomingCall();
            this.cachedSize = -1;
            return this;
        }

        /**
         * type is required. A sub-message is validated only when present, and an absent one does
         * not make the notification incomplete.
         */
        public final boolean isInitialized() {
            if (!this.hasType) {
                return false;
            }
            if (hasMessage() && !getMessage().isInitialized()) {
                return false;
            }
            if (hasAddFriend() && !getAddFriend().isInitialized()) {
                return false;
            }
            if (hasInviteChannel() && !getInviteChannel().isInitialized()) {
                return false;
            }
            if (hasIncomingCall() && !getIncomingCall().isInitialized()) {
                return false;
            }
            return true;
        }

        /**
         * Sub-messages are written length-prefixed, using the size cached in each one. So their
         * sizes must be current, which computeMessageSize in getSerializedSize ensures when it
         * runs first.
         */
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasType()) {
                output.writeInt32(1, getType());
            }
            if (hasMessage()) {
                output.writeMessage(2, getMessage());
            }
            if (hasAddFriend()) {
                output.writeMessage(3, getAddFriend());
            }
            if (hasInviteChannel()) {
                output.writeMessage(4, getInviteChannel());
            }
            if (hasIncomingCall()) {
                output.writeMessage(5, getIncomingCall());
            }
        }

        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            if (hasType()) {
                // For example, type 1 costs 1 tag byte + 1 varint byte = 2. A negative int32 is
                // sign-extended to ten bytes, giving 11.
                size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getType());
            }
            if (hasMessage()) {
                size += CodedOutputStreamMicro.computeMessageSize(2, getMessage());
            }
            if (hasAddFriend()) {
                size += CodedOutputStreamMicro.computeMessageSize(3, getAddFriend());
            }
            if (hasInviteChannel()) {
                size += CodedOutputStreamMicro.computeMessageSize(4, getInviteChannel());
            }
            if (hasIncomingCall()) {
                size += CodedOutputStreamMicro.computeMessageSize(5, getIncomingCall());
            }
            this.cachedSize = size;
            return size;
        }

        public Notification mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint. The value is not range-checked against any set
                    // of known types.
                    case 8:
                        setType(input.readInt32());
                        break;
                    // Tags 18, 26, 34 and 42 are fields 2 to 5, all length-delimited. A repeated
                    // occurrence of the same field replaces the earlier sub-message instead of
                    // merging into it.
                    case 18:
                        Notification_Message value = new Notification_Message();
                        input.readMessage(value);
                        setMessage(value);
                        break;
                    case 26:
                        Notification_AddFriend value2 = new Notification_AddFriend();
                        input.readMessage(value2);
                        setAddFriend(value2);
                        break;
                    case 34:
                        Notification_InviteChannel value3 = new Notification_InviteChannel();
                        input.readMessage(value3);
                        setInviteChannel(value3);
                        break;
                    case 42:
                        Notification_IncomingCall value4 = new Notification_IncomingCall();
                        input.readMessage(value4);
                        setIncomingCall(value4);
                        break;
                    default:
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Notification parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Notification) new Notification().mergeFrom(data);
        }

        public static Notification parseFrom(CodedInputStreamMicro input) throws IOException {
            return new Notification().mergeFrom(input);
        }
    }


  /**
   * A message with six singular fields, all of which isInitialized requires.
   */
  public static final class Notification_AddFriend
      extends MessageMicro
  {
    /**
     * These numbers are the ones encoded in the tags below. Changing one makes data already
     * encoded unreadable as this field.
     */
    public static final int SENDERID_FIELD_NUMBER = 1;
    public static final int SENDERNAME_FIELD_NUMBER = 2;
    public static final int COUNTRY_FIELD_NUMBER = 3;
    public static final int STATE_FIELD_NUMBER = 4;
    public static final int AVATAR_FIELD_NUMBER = 5;
    public static final int RECEIVETIME_FIELD_NUMBER = 6;

    private boolean hasSenderId;
    private String senderId_ = "";
    public String getSenderId() { return senderId_; }
    public boolean hasSenderId() { return hasSenderId; }
    /**
     * Marks the field present even for "", so writeTo will emit it.
     */
    public Notification_AddFriend setSenderId(String value) {
      hasSenderId = true;
      senderId_ = value;
      return this;
    }
    /**
     * Drops the field from output and restores the default "".
     */
    public Notification_AddFriend clearSenderId() {
      hasSenderId = false;
      senderId_ = "";
      return this;
    }

    private boolean hasSenderName;
    private String senderName_ = "";
    public String getSenderName() { return senderName_; }
    public boolean hasSenderName() { return hasSenderName; }
    public Notification_AddFriend setSenderName(String value) {
      hasSenderName = true;
      senderName_ = value;
      return this;
    }
    public Notification_AddFriend clearSenderName() {
      hasSenderName = false;
      senderName_ = "";
      return this;
    }

    private boolean hasCountry;
    private String country_ = "";
    public String getCountry() { return country_; }
    public boolean hasCountry() { return hasCountry; }
    public Notification_AddFriend setCountry(String value) {
      hasCountry = true;
      country_ = value;
      return this;
    }
    public Notification_AddFriend clearCountry() {
      hasCountry = false;
      country_ = "";
      return this;
    }

    private boolean hasState;
    private String state_ = "";
    public String getState() { return state_; }
    public boolean hasState() { return hasState; }
    public Notification_AddFriend setState(String value) {
      hasState = true;
      state_ = value;
      return this;
    }
    public Notification_AddFriend clearState() {
      hasState = false;
      state_ = "";
      return this;
    }

    private boolean hasAvatar;
    private String avatar_ = "";
    public String getAvatar() { return avatar_; }
    public boolean hasAvatar() { return hasAvatar; }
    public Notification_AddFriend setAvatar(String value) {
      hasAvatar = true;
      avatar_ = value;
      return this;
    }
    public Notification_AddFriend clearAvatar() {
      hasAvatar = false;
      avatar_ = "";
      return this;
    }

    private boolean hasReceiveTime;
    private long receiveTime_ = 0L;
    public long getReceiveTime() { return receiveTime_; }
    public boolean hasReceiveTime() { return hasReceiveTime; }
    public Notification_AddFriend setReceiveTime(long value) {
      hasReceiveTime = true;
      receiveTime_ = value;
      return this;
    }
    public Notification_AddFriend clearReceiveTime() {
      hasReceiveTime = false;
      receiveTime_ = 0L;
      return this;
    }

    public final Notification_AddFriend clear() {
      clearSenderId();
      clearSenderName();
      clearCountry();
      clearState();
      clearAvatar();
      clearReceiveTime();
      // Forces the next getCachedSize to recompute.
      cachedSize = -1;
      return this;
    }

    /**
     * Presence comes from the has-flags, not the values. A field set to "" or 0 counts as present,
     * and writeTo does not check this method.
     */
    public final boolean isInitialized() {
      return hasSenderId && hasSenderName && hasCountry && hasState && hasAvatar && hasReceiveTime;
    }

    public void writeTo(CodedOutputStreamMicro output) throws IOException {
      if (hasSenderId()) {
        output.writeString(1, getSenderId());
      }
      if (hasSenderName()) {
        output.writeString(2, getSenderName());
      }
      if (hasCountry()) {
        output.writeString(3, getCountry());
      }
      if (hasState()) {
        output.writeString(4, getState());
      }
      if (hasAvatar()) {
        output.writeString(5, getAvatar());
      }
      if (hasReceiveTime()) {
        output.writeInt64(6, getReceiveTime());
      }
    }

    /**
     * -1 means not yet computed. Only getSerializedSize and clear touch it and setters leave it
     * alone, so after a change call getSerializedSize before trusting getCachedSize.
     */
    private int cachedSize = -1;
    public int getCachedSize() {
      if (cachedSize < 0) {
        getSerializedSize();
      }
      return cachedSize;
    }

    /**
     * This must count the same fields under the same conditions as writeTo, or the cached length
     * will not match the bytes written.
     */
    public int getSerializedSize() {
      int size = 0;
      if (hasSenderId()) {
        size += CodedOutputStreamMicro.computeStringSize(1, getSenderId());
      }
      if (hasSenderName()) {
        size += CodedOutputStreamMicro.computeStringSize(2, getSenderName());
      }
      if (hasCountry()) {
        size += CodedOutputStreamMicro.computeStringSize(3, getCountry());
      }
      if (hasState()) {
        size += CodedOutputStreamMicro.computeStringSize(4, getState());
      }
      if (hasAvatar()) {
        size += CodedOutputStreamMicro.computeStringSize(5, getAvatar());
      }
      if (hasReceiveTime()) {
        // The result includes the one-byte tag, so a set value of 0 still costs 2 bytes.
        size += CodedOutputStreamMicro.computeInt64Size(6, getReceiveTime());
      }
      cachedSize = size;
      return size;
    }

    /**
     * Merges into the current values, so a singular field seen twice keeps the last value read.
     * Presence of required fields is not checked here.
     */
    public Notification_AddFriend mergeFrom(
        CodedInputStreamMicro input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, which ends the merge normally.
          case 0:
            return this;
          // Unknown fields are skipped. A false return, as for an end-group tag, stops the merge
          // and keeps the fields already read.
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each tag is (field number << 3) | wire type. Here 10 = (1 << 3) | 2, a
          // length-delimited string for field 1.
          case 10: {
            setSenderId(input.readString());
            break;
          }
          case 18: {
            setSenderName(input.readString());
            break;
          }
          case 26: {
            setCountry(input.readString());
            break;
          }
          case 34: {
            setState(input.readString());
            break;
          }
          case 42: {
            setAvatar(input.readString());
            break;
          }
          // 48 = (6 << 3) | 0, a varint int64 for field 6.
          case 48: {
            setReceiveTime(input.readInt64());
            break;
          }
        }
      }
    }

    public static Notification_AddFriend parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      // MessageMicro.mergeFrom(byte[]) returns MessageMicro, hence the cast. Malformed bytes
      // surface as InvalidProtocolBufferMicroException.
      return (Notification_AddFriend) new Notification_AddFriend().mergeFrom(data);
    }

    /**
     * Reads until end of input or an end-group tag, so the stream should hold just this one
     * message.
     */
    public static Notification_AddFriend parseFrom(CodedInputStreamMicro input)
        throws IOException {
      return new Notification_AddFriend().mergeFrom(input);
    }

  }

  /**
   * A message with three required singular strings and four repeated fields.
   */
  public static final class Notification_IncomingCall
      extends MessageMicro
  {
    public static final int SENDERID_FIELD_NUMBER = 1;
    public static final int SENDERNAME_FIELD_NUMBER = 2;
    public static final int SENDERAVATAR_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 4;
    public static final int GROUPID_FIELD_NUMBER = 5;
    public static final int CHANNELID_FIELD_NUMBER = 6;
    public static final int RECEIVETIME_FIELD_NUMBER = 7;

    private boolean hasSenderId;
    private String senderId_ = "";
    public String getSenderId() { return senderId_; }
    public boolean hasSenderId() { return hasSenderId; }
    public Notification_IncomingCall setSenderId(String value) {
      hasSenderId = true;
      senderId_ = value;
      return this;
    }
    public Notification_IncomingCall clearSenderId() {
      hasSenderId = false;
      senderId_ = "";
      return this;
    }

    private boolean hasSenderName;
    private String senderName_ = "";
    public String getSenderName() { return senderName_; }
    public boolean hasSenderName() { return hasSenderName; }
    public Notification_IncomingCall setSenderName(String value) {
      hasSenderName = true;
      senderName_ = value;
      return this;
    }
    public Notification_IncomingCall clearSenderName() {
      hasSenderName = false;
      senderName_ = "";
      return this;
    }

    private boolean hasSenderAvatar;
    private String senderAvatar_ = "";
    public String getSenderAvatar() { return senderAvatar_; }
    public boolean hasSenderAvatar() { return hasSenderAvatar; }
    public Notification_IncomingCall setSenderAvatar(String value) {
      hasSenderAvatar = true;
      senderAvatar_ = value;
      return this;
    }
    public Notification_IncomingCall clearSenderAvatar() {
      hasSenderAvatar = false;
      senderAvatar_ = "";
      return this;
    }

    // Repeated fields start out as a shared empty list and get their own
    // list on the first add.
    private java.util.List<Integer> type_ = java.util.Collections.emptyList();
    /**
     * Returns the live list, not a copy. clearType swaps in another list, so a list obtained
     * earlier keeps its old elements.
     */
    public java.util.List<Integer> getTypeList() { return type_; }
    public int getTypeCount() { return type_.size(); }
    public int getType(int index) { return type_.get(index); }
    /**
     * The index must already exist from addType. Until the first add this is the shared empty
     * list, which cannot be changed.
     */
    public Notification_IncomingCall setType(int index, int value) {
      type_.set(index, value);
      return this;
    }
    public Notification_IncomingCall addType(int value) {
      // An emptied list is also replaced, so the shared empty list is never written to.
      if (type_.isEmpty()) {
        type_ = new java.util.ArrayList<Integer>();
      }
      type_.add(value);
      return this;
    }
    public Notification_IncomingCall clearType() {
      type_ = java.util.Collections.emptyList();
      return this;
    }

    private java.util.List<String> groupId_ = java.util.Collections.emptyList();
    public java.util.List<String> getGroupIdList() { return groupId_; }
    public int getGroupIdCount() { return groupId_.size(); }
    public String getGroupId(int index) { return groupId_.get(index); }
    public Notification_IncomingCall setGroupId(int index, String value) {
      // Null is refused before the list is touched, so a failed call leaves the list unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      groupId_.set(index, value);
      return this;
    }
    public Notification_IncomingCall addGroupId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (groupId_.isEmpty()) {
        groupId_ = new java.util.ArrayList<String>();
      }
      groupId_.add(value);
      return this;
    }
    public Notification_IncomingCall clearGroupId() {
      groupId_ = java.util.Collections.emptyList();
      return this;
    }

    private java.util.List<String> channelId_ = java.util.Collections.emptyList();
    public java.util.List<String> getChannelIdList() { return channelId_; }
    public int getChannelIdCount() { return channelId_.size(); }
    public String getChannelId(int index) { return channelId_.get(index); }
    public Notification_IncomingCall setChannelId(int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      channelId_.set(index, value);
      return this;
    }
    public Notification_IncomingCall addChannelId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (channelId_.isEmpty()) {
        channelId_ = new java.util.ArrayList<String>();
      }
      channelId_.add(value);
      return this;
    }
    public Notification_IncomingCall clearChannelId() {
      channelId_ = java.util.Collections.emptyList();
      return this;
    }

    private java.util.List<Long> receiveTime_ = java.util.Collections.emptyList();
    public java.util.List<Long> getReceiveTimeList() { return receiveTime_; }
    public int getReceiveTimeCount() { return receiveTime_.size(); }
    public long getReceiveTime(int index) { return receiveTime_.get(index); }
    public Notification_IncomingCall setReceiveTime(int index, long value) {
      receiveTime_.set(index, value);
      return this;
    }
    public Notification_IncomingCall addReceiveTime(long value) {
      if (receiveTime_.isEmpty()) {
        receiveTime_ = new java.util.ArrayList<Long>();
      }
      receiveTime_.add(value);
      return this;
    }
    public Notification_IncomingCall clearReceiveTime() {
      receiveTime_ = java.util.Collections.emptyList();
      return this;
    }

    public final Notification_IncomingCall clear() {
      clearSenderId();
      clearSenderName();
      clearSenderAvatar();
      clearType();
      clearGroupId();
      clearChannelId();
      clearReceiveTime();
      cachedSize = -1;
      return this;
    }

    /**
     * Only the three singular strings are required. The repeated lists may be empty.
     */
    public final boolean isInitialized() {
      return hasSenderId && hasSenderName && hasSenderAvatar;
    }

    /**
     * Fields are written in field-number order, with one tag per repeated element. Unset singular
     * fields and empty lists write nothing.
     */
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
      if (hasSenderId()) {
        output.writeString(1, getSenderId());
      }
      if (hasSenderName()) {
        output.writeString(2, getSenderName());
      }
      if (hasSenderAvatar()) {
        output.writeString(3, getSenderAvatar());
      }
      for (int element : getTypeList()) {
        output.writeInt32(4, element);
      }
      for (String element : getGroupIdList()) {
        output.writeString(5, element);
      }
      for (String element : getChannelIdList()) {
        output.writeString(6, element);
      }
      for (long element : getReceiveTimeList()) {
        output.writeInt64(7, element);
      }
    }

    private int cachedSize = -1;
    public int getCachedSize() {
      if (cachedSize < 0) {
        getSerializedSize();
      }
      return cachedSize;
    }

    public int getSerializedSize() {
      int size = 0;
      if (hasSenderId()) {
        size += CodedOutputStreamMicro.computeStringSize(1, getSenderId());
      }
      if (hasSenderName()) {
        size += CodedOutputStreamMicro.computeStringSize(2, getSenderName());
      }
      if (hasSenderAvatar()) {
        size += CodedOutputStreamMicro.computeStringSize(3, getSenderAvatar());
      }
      {
        int dataSize = 0;
        for (int element : getTypeList()) {
          // A negative int32 is sign-extended to 64 bits and takes 10 bytes, not 5.
          dataSize += CodedOutputStreamMicro.computeInt32SizeNoTag(element);
        }
        size += dataSize;
        // Each element carries its own tag, and field numbers below 16 fit tag and wire type in
        // one byte. Example: types [1, 300] cost 1 + 2 data bytes plus 2 tag bytes, 5 in all.
        size += 1 * getTypeList().size();
      }
      {
        int dataSize = 0;
        for (String element : getGroupIdList()) {
          dataSize += CodedOutputStreamMicro.computeStringSizeNoTag(element);
        }
        size += dataSize;
        // Each string costs its length varint plus its UTF-8 bytes, plus one tag byte. So "ab"
        // adds 1 + 2 + 1 = 4.
        size += 1 * getGroupIdList().size();
      }
      {
        int dataSize = 0;
        for (String element : getChannelIdList()) {
          dataSize += CodedOutputStreamMicro.computeStringSizeNoTag(element);
        }
        size += dataSize;
        size += 1 * getChannelIdList().size();
      }
      {
        int dataSize = 0;
        for (long element : getReceiveTimeList()) {
          dataSize += CodedOutputStreamMicro.computeInt64SizeNoTag(element);
        }
        size += dataSize;
        size += 1 * getReceiveTimeList().size();
      }
      cachedSize = size;
      return size;
    }

    /**
     * Repeated fields append to the lists already held, so merging the same bytes twice duplicates
     * their elements.
     */
    public Notification_IncomingCall mergeFrom(
        CodedInputStreamMicro input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            setSenderId(input.readString());
            break;
          }
          case 18: {
            setSenderName(input.readString());
            break;
          }
          case 26: {
            setSenderAvatar(input.readString());
            break;
          }
          // 32 = (4 << 3) | 0, one unpacked int32. A packed field 4 arrives as tag 34, is not
          // matched here and goes to the default branch.
          case 32: {
            addType(input.readInt32());
            break;
          }
          case 42: {
            addGroupId(input.readString());
            break;
          }
          case 50: {
            addChannelId(input.readString());
            break;
          }
          case 56: {
            addReceiveTime(input.readInt64());
            break;
          }
        }
      }
    }

    public static Notification_IncomingCall parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (Notification_IncomingCall) new Notification_IncomingCall().mergeFrom(data);
    }

    public static Notification_IncomingCall parseFrom(CodedInputStreamMicro input)
        throws IOException {
      return new Notification_IncomingCall().mergeFrom(input);
    }

  }


    /**
     * This message has eleven fields. isInitialized requires every singular field, and fields 8 to
     * 10 repeat.
     */
    public static final class Notification_InviteChannel extends MessageMicro {
        /**
         * The encode and decode methods use literal field numbers rather than these constants, so
         * the constants must be kept in step with them by hand.
         */
        public static final int GROUPID_FIELD_NUMBER = 1;
        public static final int GROUPNAME_FIELD_NUMBER = 2;
        public static final int CHANNELID_FIELD_NUMBER = 3;
        public static final int CHANNELNAME_FIELD_NUMBER = 4;
        public static final int SENDERID_FIELD_NUMBER = 5;
        public static final int SENDERNAME_FIELD_NUMBER = 6;
        public static final int SENDERAVATAR_FIELD_NUMBER = 7;
        public static final int EXTRASENDERID_FIELD_NUMBER = 8;
        public static final int EXTRASENDERNAME_FIELD_NUMBER = 9;
        public static final int EXTRASENDERAVATAR_FIELD_NUMBER = 10;
        public static final int RECEIVETIME_FIELD_NUMBER = 11;
        private boolean hasGroupId;
        private String groupId_ = "";
        private boolean hasGroupName;
        private String groupName_ = "";
        private boolean hasChannelId;
        private String channelId_ = "";
        private boolean hasChannelName;
        private String channelName_ = "";
        private boolean hasSenderId;
        private String senderId_ = "";
        private boolean hasSenderName;
        private String senderName_ = "";
        private boolean hasSenderAvatar;
        private String senderAvatar_ = "";
        /**
         * The list starts as the shared immutable empty list. The add methods swap in an ArrayList
         * on first use, and the clear methods swap the empty list back. Because of this, an
         * indexed set on an empty list fails, since no index is valid.
         */
        private List<String> extraSenderId_ = Collections.emptyList();
        private List<String> extraSenderName_ = Collections.emptyList();
        private List<String> extraSenderAvatar_ = Collections.emptyList();
        private boolean hasReceiveTime;
        private long receiveTime_ = 0;
        /**
         * -1 marks the size as not yet computed. Setters leave it unchanged, so only
         * getSerializedSize and clear refresh it.
         */
        private int cachedSize = -1;

        public String getGroupId() {
            return groupId_;
        }

        public boolean hasGroupId() {
            return hasGroupId;
        }

        public Notification_InviteChannel setGroupId(String value) {
            hasGroupId = true;
            groupId_ = value;
            return this;
        }

        public Notification_InviteChannel clearGroupId() {
            hasGroupId = false;
            groupId_ = "";
            return this;
        }

        public String getGroupName() {
            return groupName_;
        }

        public boolean hasGroupName() {
            return hasGroupName;
        }

        public Notification_InviteChannel setGroupName(String value) {
            hasGroupName = true;
            groupName_ = value;
            return this;
        }

        public Notification_InviteChannel clearGroupName() {
            hasGroupName = false;
            groupName_ = "";
            return this;
        }

        public String getChannelId() {
            return channelId_;
        }

        public boolean hasChannelId() {
            return hasChannelId;
        }

        public Notification_InviteChannel setChannelId(String value) {
            hasChannelId = true;
            channelId_ = value;
            return this;
        }

        public Notification_InviteChannel clearChannelId() {
            hasChannelId = false;
            channelId_ = "";
            return this;
        }

        public String getChannelName() {
            return channelName_;
        }

        public boolean hasChannelName() {
            return hasChannelName;
        }

        public Notification_InviteChannel setChannelName(String value) {
            hasChannelName = true;
            channelName_ = value;
            return this;
        }

        public Notification_InviteChannel clearChannelName() {
            hasChannelName = false;
            channelName_ = "";
            return this;
        }

        public String getSenderId() {
            return senderId_;
        }

        public boolean hasSenderId() {
            return hasSenderId;
        }

        public Notification_InviteChannel setSenderId(String value) {
            hasSenderId = true;
            senderId_ = value;
            return this;
        }

        public Notification_InviteChannel clearSenderId() {
            hasSenderId = false;
            senderId_ = "";
            return this;
        }

        public String getSenderName() {
            return senderName_;
        }

        public boolean hasSenderName() {
            return hasSenderName;
        }

        public Notification_InviteChannel setSenderName(String value) {
            hasSenderName = true;
            senderName_ = value;
            return this;
        }

        public Notification_InviteChannel clearSenderName() {
            hasSenderName = false;
            senderName_ = "";
            return this;
        }

        public String getSenderAvatar() {
            return senderAvatar_;
        }

        public boolean hasSenderAvatar() {
            return hasSenderAvatar;
        }

        public Notification_InviteChannel setSenderAvatar(String value) {
            hasSenderAvatar = true;
            senderAvatar_ = value;
            return this;
        }

        public Notification_InviteChannel clearSenderAvatar() {
            hasSenderAvatar = false;
            senderAvatar_ = "";
            return this;
        }

        /**
         * This returns the live list, not a copy. While it is empty it is the immutable shared
         * list, so callers must use the add methods to grow it.
         */
        public List<String> getExtraSenderIdList() {
            return extraSenderId_;
        }

        public int getExtraSenderIdCount() {
            return extraSenderId_.size();
        }

        public String getExtraSenderId(int index) {
            return extraSenderId_.get(index);
        }

        public Notification_InviteChannel setExtraSenderId(int index, String value) {
            // Null elements are refused here and in every add method, so the write loops never
            // meet a null string.
            if (value == null) {
                throw new NullPointerException();
            }
            extraSenderId_.set(index, value);
            return this;
        }

        public Notification_InviteChannel addExtraSenderId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Replacing the list when it is empty covers the shared immutable list. An ArrayList
            // that was emptied is also replaced, which loses nothing.
            if (extraSenderId_.isEmpty()) {
                extraSenderId_ = new ArrayList<String>();
            }
            extraSenderId_.add(value);
            return this;
        }

        public Notification_InviteChannel clearExtraSenderId() {
            extraSenderId_ = Collections.emptyList();
            return this;
        }

        public List<String> getExtraSenderNameList() {
            return extraSenderName_;
        }

        public int getExtraSenderNameCount() {
            return extraSenderName_.size();
        }

        public String getExtraSenderName(int index) {
            return extraSenderName_.get(index);
        }

        public Notification_InviteChannel setExtraSenderName(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            extraSenderName_.set(index, value);
            return this;
        }

        public Notification_InviteChannel addExtraSenderName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (extraSenderName_.isEmpty()) {
                extraSenderName_ = new ArrayList<String>();
            }
            extraSenderName_.add(value);
            return this;
        }

        public Notification_InviteChannel clearExtraSenderName() {
            extraSenderName_ = Collections.emptyList();
            return this;
        }

        public List<String> getExtraSenderAvatarList() {
            return extraSenderAvatar_;
        }

        public int getExtraSenderAvatarCount() {
            return extraSenderAvatar_.size();
        }

        public String getExtraSenderAvatar(int index) {
            return extraSenderAvatar_.get(index);
        }

        public Notification_InviteChannel setExtraSenderAvatar(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            extraSenderAvatar_.set(index, value);
            return this;
        }

        public Notification_InviteChannel addExtraSenderAvatar(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (extraSenderAvatar_.isEmpty()) {
                extraSenderAvatar_ = new ArrayList<String>();
            }
            extraSenderAvatar_.add(value);
            return this;
        }

        public Notification_InviteChannel clearExtraSenderAvatar() {
            extraSenderAvatar_ = Collections.emptyList();
            return this;
        }

        public long getReceiveTime() {
            return receiveTime_;
        }

        public boolean hasReceiveTime() {
            return hasReceiveTime;
        }

        public Notification_InviteChannel setReceiveTime(long value) {
            hasReceiveTime = true;
            receiveTime_ = value;
            return this;
        }

        public Notification_InviteChannel clearReceiveTime() {
            hasReceiveTime = false;
            receiveTime_ = 0;
            return this;
        }

        /**
         * This resets every field to its default and discards the cached size, leaving the object
         * as if newly constructed.
         */
        public final Notification_InviteChannel clear() {
            clearGroupId();
            clearGroupName();
            clearChannelId();
            clearChannelName();
            clearSenderId();
            clearSenderName();
            clearSenderAvatar();
            clearExtraSenderId();
            clearExtraSenderName();
            clearExtraSenderAvatar();
            clearReceiveTime();
            cachedSize = -1;
            return this;
        }

        /**
         * All seven singular strings and receiveTime must be present; the three repeated lists may
         * be empty.
         */
        public final boolean isInitialized() {
            return hasGroupId
                    && hasGroupName
                    && hasChannelId
                    && hasChannelName
                    && hasSenderId
                    && hasSenderName
                    && hasSenderAvatar
                    && hasReceiveTime;
        }

        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            // Fields are written in ascending field number order. Absent singular fields emit
            // nothing, and empty lists emit nothing.
            if (hasGroupId()) {
                output.writeString(1, getGroupId());
            }
            if (hasGroupName()) {
                output.writeString(2, getGroupName());
            }
            if (hasChannelId()) {
                output.writeString(3, getChannelId());
            }
            if (hasChannelName()) {
                output.writeString(4, getChannelName());
            }
            if (hasSenderId()) {
                output.writeString(5, getSenderId());
            }
            if (hasSenderName()) {
                output.writeString(6, getSenderName());
            }
            if (hasSenderAvatar()) {
                output.writeString(7, getSenderAvatar());
            }
            for (String element : getExtraSenderIdList()) {
                output.writeString(8, element);
            }
            for (String element : getExtraSenderNameList()) {
                output.writeString(9, element);
            }
            for (String element : getExtraSenderAvatarList()) {
                output.writeString(10, element);
            }
            if (hasReceiveTime()) {
                output.writeInt64(11, getReceiveTime());
              }
        }

        /**
         * The size is computed only when none is cached. A value cached before a later setter call
         * is returned unchanged.
         */
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * The conditions here must mirror writeTo field for field, so that the count equals the
         * bytes actually written. A condition changed in one method must change in the other.
         */
        public int getSerializedSize() {
            int size = 0;
            if (hasGroupId()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getGroupId());
            }
            if (hasGroupName()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getGroupName());
            }
            if (hasChannelId()) {
                size += CodedOutputStreamMicro.computeStringSize(3, getChannelId());
            }
            if (hasChannelName()) {
                size += CodedOutputStreamMicro.computeStringSize(4, getChannelName());
            }
            if (hasSenderId()) {
                size += CodedOutputStreamMicro.computeStringSize(5, getSenderId());
            }
            if (hasSenderName()) {
                size += CodedOutputStreamMicro.computeStringSize(6, getSenderName());
            }
            if (hasSenderAvatar()) {
                size += CodedOutputStreamMicro.computeStringSize(7, getSenderAvatar());
            }
            {
                int dataSize = 0;
                for (String element : getExtraSenderIdList()) {
                    dataSize += CodedOutputStreamMicro
                            .computeStringSizeNoTag(element);
                }
                size += dataSize;
                // Each repeated element adds one key byte because field 8 encodes its key as 66,
                // which fits in a single varint byte. Field numbers from 16 upward need two key
                // bytes, and this constant would then undercount. For example, the list ["ab"]
                // costs 3 bytes from computeStringSizeNoTag (1 length byte plus 2 characters),
                // plus 1 key byte, for 4 in total.
                size += 1 * getExtraSenderIdList().size();
            }
            {
                int dataSize = 0;
                for (String element : getExtraSenderNameList()) {
                    dataSize += CodedOutputStreamMicro
                            .computeStringSizeNoTag(element);
                }
                size += dataSize;
                // The same one-byte key rule applies here, since field 9 encodes its key as 74.
                size += 1 * getExtraSenderNameList().size();
            }
            {
                int dataSize = 0;
                for (String element : getExtraSenderAvatarList()) {
                    dataSize += CodedOutputStreamMicro
                            .computeStringSizeNoTag(element);
                }
                size += dataSize;
                // The same one-byte key rule applies here, since field 10 encodes its key as 82.
                size += 1 * getExtraSenderAvatarList().size();
            }
            if (hasReceiveTime()) {
                // An int64 uses a plain varint. A receiveTime of 300 takes 2 bytes plus 1 key
                // byte, for 3 in total; any negative value takes 10 bytes plus the key.
                size += CodedOutputStreamMicro.computeInt64Size(11, getReceiveTime());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Parsing merges into the current state without clearing it first. Call clear() before
         * reusing an object to parse a fresh message.
         */
        public Notification_InviteChannel mergeFrom(CodedInputStreamMicro input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 once the input is exhausted, so this is the normal exit.
                    case 0:
                        return this;
                    default: {
                        // Unknown keys are skipped, so input carrying extra fields still parses. A
                        // false result ends parsing and keeps the fields read so far. The default
                        // label sits before the known cases, but Java matches by value, so its
                        // position changes nothing.
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Each case label is the wire key: the field number shifted left by 3, ORed
                    // with the wire type. Field 1 as a length-delimited string gives (1 << 3) | 2
                    // = 10. Renumbering a field means changing this label, the literal in writeTo
                    // and the literal in getSerializedSize together.
                    case 10: {
                        setGroupId(input.readString());
                        break;
                    }
                    case 18: {
                        setGroupName(input.readString());
                        break;
                    }
                    case 26: {
                        setChannelId(input.readString());
                        break;
                    }
                    case 34: {
                        setChannelName(input.readString());
                        break;
                    }
                    case 42: {
                        setSenderId(input.readString());
                        break;
                    }
                    case 50: {
                        setSenderName(input.readString());
                        break;
                    }
                    case 58: {
                        setSenderAvatar(input.readString());
                        break;
                    }
                    case 66: {
                        // Repeated keys append, so wire order becomes list order. The singular
                        // cases overwrite, so the last occurrence of a field wins.
                        addExtraSenderId(input.readString());
                        break;
                    }
                    case 74: {
                        addExtraSenderName(input.readString());
                        break;
                    }
                    case 82: {
                        addExtraSenderAvatar(input.readString());
                        break;
                    }
                    // Field 11 is a varint (wire type 0), so its key is 11 << 3 = 88.
                    case 88: {
                        setReceiveTime(input.readInt64());
                        break;
                    }
                }
            }
        }

        public static Notification_InviteChannel parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            // The cast is needed because the byte-array mergeFrom is inherited from MessageMicro
            // and returns the base type.
            return (Notification_InviteChannel) new Notification_InviteChannel()
                    .mergeFrom(data);
        }

        /**
         * Reading continues until the stream is exhausted or parseUnknownField returns false.
         */
        public static Notification_InviteChannel parseFrom(
                CodedInputStreamMicro input) throws IOException {
            return new Notification_InviteChannel()
                    .mergeFrom(input);
        }
    }

    /**
     * This message holds a repeated nested participant field and an optional nested lastMessage.
     * Only type and unreadMsgs are required.
     */
    public static final class Notification_Message extends MessageMicro {
        /**
         * The encode and decode methods use literal field numbers rather than these constants, so
         * the constants must be kept in step with them by hand.
         */
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int USERID_FIELD_NUMBER = 2;
        public static final int GROUPID_FIELD_NUMBER = 3;
        public static final int CHANNELID_FIELD_NUMBER = 4;
        public static final int PARTICIPANTS_FIELD_NUMBER = 5;
        public static final int UNREADMSGS_FIELD_NUMBER = 6;
        public static final int LASTMESSAGE_FIELD_NUMBER = 7;
        private boolean hasType;
        /**
         * getType returns -1 when the field is absent. Use hasType to tell an unset field from an
         * explicit -1.
         */
        private int type_ = -1;
        private boolean hasUserId;
        private String userId_ = "";
        private boolean hasGroupId;
        private String groupId_ = "";
        private boolean hasChannelId;
        private String channelId_ = "";
        private List<ChatParticipant> participants_ = Collections.emptyList();
        private boolean hasUnreadMsgs;
        private int unreadMsgs_ = 0;
        private boolean hasLastMessage;
        private ChatMessage lastMessage_ = null;
        private int cachedSize = -1;

        public boolean hasType() {
            return hasType;
        }

        public int getType() {
            return type_;
        }

        public Notification_Message setType(int value) {
            hasType = true;
            type_ = value;
            return this;
        }

        public Notification_Message clearType() {
            hasType = false;
            type_ = -1;
            return this;
        }

        public String getUserId() {
            return userId_;
        }

        public boolean hasUserId() {
            return hasUserId;
        }

        public Notification_Message setUserId(String value) {
            hasUserId = true;
            userId_ = value;
            return this;
        }

        public Notification_Message clearUserId() {
            hasUserId = false;
            userId_ = "";
            return this;
        }

        public String getGroupId() {
            return groupId_;
        }

        public boolean hasGroupId() {
            return hasGroupId;
        }

        public Notification_Message setGroupId(String value) {
            hasGroupId = true;
            groupId_ = value;
            return this;
        }

        public Notification_Message clearGroupId() {
            hasGroupId = false;
            groupId_ = "";
            return this;
        }

        public String getChannelId() {
            return channelId_;
        }

        public boolean hasChannelId() {
            return hasChannelId;
        }

        public Notification_Message setChannelId(String value) {
            hasChannelId = true;
            channelId_ = value;
            return this;
        }

        public Notification_Message clearChannelId() {
            hasChannelId = false;
            channelId_ = "";
            return this;
        }

        public List<ChatParticipant> getParticipantsList() {
            return participants_;
        }

        public int getParticipantsCount() {
            return participants_.size();
        }

        public ChatParticipant getParticipants(int index) {
            return participants_.get(index);
        }

        public Notification_Message setParticipants(int index, ChatParticipant value) {
            if (value == null) {
                throw new NullPointerException();
            }
            participants_.set(index, value);
            return this;
        }

        public Notification_Message addParticipants(ChatParticipant value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (participants_.isEmpty()) {
                participants_ = new ArrayList<ChatParticipant>();
            }
            participants_.add(value);
            return this;
        }

        public Notification_Message clearParticipants() {
            participants_ = Collections.emptyList();
            return this;
        }

        public int getUnreadMsgs() {
            return unreadMsgs_;
        }

        public boolean hasUnreadMsgs() {
            return hasUnreadMsgs;
        }

        public Notification_Message setUnreadMsgs(int value) {
            hasUnreadMsgs = true;
            unreadMsgs_ = value;
            return this;
        }

        public Notification_Message clearUnreadMsgs() {
            hasUnreadMsgs = false;
            unreadMsgs_ = 0;
            return this;
        }

        public boolean hasLastMessage() {
            return hasLastMessage;
        }

        public ChatMessage getLastMessage() {
            return lastMessage_;
        }

        public Notification_Message setLastMessage(ChatMessage value) {
            // Null is refused here; use clearLastMessage to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            hasLastMessage = true;
            lastMessage_ = value;
            return this;
        }

        public Notification_Message clearLastMessage() {
            hasLastMessage = false;
            lastMessage_ = null;
            return this;
        }

        /**
         * This resets every field to its default and discards the cached size, leaving the object
         * as if newly constructed.
         */
        public final Notification_Message clear() {
            clearType();
            clearUserId();
            clearGroupId();
            clearChannelId();
            clearParticipants();
            clearUnreadMsgs();
            clearLastMessage();
            cachedSize = -1;
            return this;
        }

        /**
         * Only type and unreadMsgs are required; userId, groupId and channelId are optional. Every
         * participant, and lastMessage when present, must itself be initialized.
         */
        public final boolean isInitialized() {
            if (!hasType) {
                return false;
            }
            if (!hasUnreadMsgs) {
                return false;
            }
            for (ChatParticipant element : getParticipantsList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            if (hasLastMessage()) {
                if (!getLastMessage().isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasType()) {
                output.writeInt32(1, getType());
            }
            if (hasUserId()) {
                output.writeString(2, getUserId());
            }
            if (hasGroupId()) {
                output.writeString(3, getGroupId());
            }
            if (hasChannelId()) {
                output.writeString(4, getChannelId());
            }
            for (ChatParticipant element : getParticipantsList()) {
                output.writeMessage(5, element);
            }
            if (hasUnreadMsgs()) {
                output.writeInt32(6, getUnreadMsgs());
            }
            if (hasLastMessage()) {
                output.writeMessage(7, getLastMessage());
            }
        }

        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            if (hasType()) {
                // A negative int32 such as -1 is sign-extended to a 10-byte varint, so setType(-1)
                // costs 11 bytes including its key.
                size += CodedOutputStreamMicro.computeInt32Size(1, getType());
            }
            if (hasUserId()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getUserId());
            }
            if (hasGroupId()) {
                size += CodedOutputStreamMicro.computeStringSize(3, getGroupId());
            }
            if (hasChannelId()) {
                size += CodedOutputStreamMicro.computeStringSize(4, getChannelId());
            }
            for (ChatParticipant element : getParticipantsList()) {
                size += CodedOutputStreamMicro.computeMessageSize(5, element);
            }
            if (hasUnreadMsgs()) {
                size += CodedOutputStreamMicro.computeInt32Size(6, getUnreadMsgs());
            }
            if (hasLastMessage()) {
                size += CodedOutputStreamMicro.computeMessageSize(7, getLastMessage());
            }
            cachedSize = size;
            return size;
        }

        public Notification_Message mergeFrom(CodedInputStreamMicro input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Field 1 is a varint int32, so its key is 1 << 3 = 8. Field 6 below gives 48
                    // the same way.
                    case 8: {
                        setType(input.readInt32());
                        break;
                    }
                    case 18: {
                        setUserId(input.readString());
                        break;
                    }
                    case 26: {
                        setGroupId(input.readString());
                        break;
                    }
                    case 34: {
                        setChannelId(input.readString());
                        break;
                    }
                    case 42: {
                        // Each occurrence gets a fresh ChatParticipant. readMessage reads the
                        // length prefix and limits parsing of the nested message to that many
                        // bytes.
                        ChatParticipant value = new ChatParticipant();
                        input.readMessage(value);
                        addParticipants(value);
                        break;
                    }
                    case 48: {
                        setUnreadMsgs(input.readInt32());
                        break;
                    }
                    case 58: {
                        ChatMessage value = new ChatMessage();
                        input.readMessage(value);
                        // Each occurrence parses into a fresh ChatMessage and replaces the
                        // previous lastMessage rather than merging into it.
                        setLastMessage(value);
                        break;
                    }
                }
            }
        }

        public static Notification_Message parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            // The cast is needed because the byte-array mergeFrom is inherited from MessageMicro
            // and returns the base type.
            return (Notification_Message) new Notification_Message()
                    .mergeFrom(data);
        }

        public static Notification_Message parseFrom(
                CodedInputStreamMicro input) throws IOException {
            return new Notification_Message()
                    .mergeFrom(input);
        }
    }


	/**
	 * Holds the message classes of this protocol, each encoded with the micro protobuf runtime. Every
	 * field keeps a has-flag beside its value, so a field explicitly set to its default ("" or 0) is
	 * still written and still counts as present.
	 */

    /**
     * One archive change entry. All seven scalar fields are required by isInitialized, and a
     * repeated field on the wire overwrites the earlier value.
     */
    public static final class PermanentGroupArchiveChanged extends MessageMicro {
        /**
         * Declared first but field number 7, so writeTo and getSerializedSize handle it last,
         * keeping output in ascending field-number order.
         */
        public static final int VERSION_FIELD_NUMBER = 7;
        private boolean hasVersion;
        private long version_ = 0L;

        public static final int GROUPID_FIELD_NUMBER = 1;
        private boolean hasGroupId;
        private String groupId_ = "";

        public String getGroupId() {
            return groupId_;
        }

        public boolean hasGroupId() {
            return hasGroupId;
        }

        public PermanentGroupArchiveChanged setGroupId(String value) {
            hasGroupId = true;
            groupId_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearGroupId() {
            hasGroupId = false;
            groupId_ = "";
            return this;
        }

        public static final int GROUPNAME_FIELD_NUMBER = 2;
        private boolean hasGroupName;
        private String groupName_ = "";

        public String getGroupName() {
            return groupName_;
        }

        public boolean hasGroupName() {
            return hasGroupName;
        }

        public PermanentGroupArchiveChanged setGroupName(String value) {
            hasGroupName = true;
            groupName_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearGroupName() {
            hasGroupName = false;
            groupName_ = "";
            return this;
        }

        public static final int CHANNELID_FIELD_NUMBER = 3;
        private String channelId_ = "";
        private boolean hasChannelId;

        public String getChannelId() {
            return channelId_;
        }

        public boolean hasChannelId() {
            return hasChannelId;
        }

        public PermanentGroupArchiveChanged setChannelId(String value) {
            hasChannelId = true;
            channelId_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearChannelId() {
            hasChannelId = false;
            channelId_ = "";
            return this;
        }

        public static final int CHANNELNAME_FIELD_NUMBER = 4;
        private boolean hasChannelName;
        private String channelName_ = "";

        public String getChannelName() {
            return channelName_;
        }

        public boolean hasChannelName() {
            return hasChannelName;
        }

        public PermanentGroupArchiveChanged setChannelName(String value) {
            hasChannelName = true;
            channelName_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearChannelName() {
            hasChannelName = false;
            channelName_ = "";
            return this;
        }

        public static final int START_FIELD_NUMBER = 5;
        private boolean hasStart;
        private String start_ = "";

        public String getStart() {
            return start_;
        }

        public boolean hasStart() {
            return hasStart;
        }

        public PermanentGroupArchiveChanged setStart(String value) {
            hasStart = true;
            start_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearStart() {
            hasStart = false;
            start_ = "";
            return this;
        }

        public static final int LASTREADVERSION_FIELD_NUMBER = 6;
        private boolean hasLastReadVersion;
        private long lastReadVersion_ = 0L;

        public long getLastReadVersion() {
            return lastReadVersion_;
        }

        public boolean hasLastReadVersion() {
            return hasLastReadVersion;
        }

        public PermanentGroupArchiveChanged setLastReadVersion(long value) {
            hasLastReadVersion = true;
            lastReadVersion_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearLastReadVersion() {
            hasLastReadVersion = false;
            lastReadVersion_ = 0L;
            return this;
        }

        public long getVersion() {
            return version_;
        }

        public boolean hasVersion() {
            return hasVersion;
        }

        public PermanentGroupArchiveChanged setVersion(long value) {
            hasVersion = true;
            version_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearVersion() {
            hasVersion = false;
            version_ = 0L;
            return this;
        }

        /**
         * Resets every value and flag and drops the cached size, so the next getCachedSize
         * recomputes it from the now-empty message.
         */
        public final PermanentGroupArchiveChanged clear() {
            clearGroupId();
            clearGroupName();
            clearChannelId();
            clearChannelName();
            clearStart();
            clearLastReadVersion();
            clearVersion();
            cachedSize = -1;
            return this;
        }

        /**
         * Checks presence flags only. A field set to "" or 0L passes, and a field that was never
         * set fails even though its getter returns the same default.
         */
        public final boolean isInitialized() {
            return hasGroupId && hasGroupName && hasChannelId && hasChannelName && hasStart
                    && hasLastReadVersion && hasVersion;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            // Writes only fields whose flag is set, in ascending field number. The set of fields
            // written here must match what getSerializedSize counts, or a length prefix computed
            // from that size will not fit the bytes.
            if (hasGroupId()) {
                output.writeString(1, getGroupId());
            }
            if (hasGroupName()) {
                output.writeString(2, getGroupName());
            }
            if (hasChannelId()) {
                output.writeString(3, getChannelId());
            }
            if (hasChannelName()) {
                output.writeString(4, getChannelName());
            }
            if (hasStart()) {
                output.writeString(5, getStart());
            }
            if (hasLastReadVersion()) {
                output.writeInt64(6, getLastReadVersion());
            }
            if (hasVersion()) {
                output.writeInt64(7, getVersion());
            }
        }

        /**
         * -1 means "not computed yet". Only getSerializedSize and clear change it; the setters
         * leave it unchanged.
         */
        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                // Compute the size
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // Each present field adds tag bytes plus payload. For example, version 300 as field 7
            // takes 1 tag byte plus 2 varint bytes, so 3 bytes, and groupId "abc" takes 1 tag + 1
            // length + 3 UTF-8 bytes, so 5 bytes. A negative int64 always takes 10 payload bytes.
            int size = 0;
            if (hasGroupId()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getGroupId());
            }
            if (hasGroupName()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getGroupName());
            }
            if (hasChannelId()) {
                size += CodedOutputStreamMicro.computeStringSize(3, getChannelId());
            }
            if (hasChannelName()) {
                size += CodedOutputStreamMicro.computeStringSize(4, getChannelName());
            }
            if (hasStart()) {
                size += CodedOutputStreamMicro.computeStringSize(5, getStart());
            }
            if (hasLastReadVersion()) {
                size += CodedOutputStreamMicro.computeInt64Size(6, getLastReadVersion());
            }
            if (hasVersion()) {
                size += CodedOutputStreamMicro.computeInt64Size(7, getVersion());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Reads until the end of the input without clearing first. Merging into a populated
         * instance keeps fields the input does not mention, and later values for a field replace
         * earlier ones.
         */
        @Override
        public PermanentGroupArchiveChanged mergeFrom(CodedInputStreamMicro input)
                throws IOException {
            while (true) {
                // A tag is (fieldNumber << 3) | wireType. For example, 10 = (1 << 3) | 2
                // (length-delimited string) and 48 = (6 << 3) | 0 (varint). A known field sent
                // with another wire type matches no case and falls to default.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is exhausted, which ends a well-formed
                    // message.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are passed to parseUnknownField. When it returns
                        // false, parsing stops and the fields read so far are kept.
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        setGroupId(input.readString());
                        break;
                    }
                    case 18: {
                        setGroupName(input.readString());
                        break;
                    }
                    case 26: {
                        setChannelId(input.readString());
                        break;
                    }
                    case 34: {
                        setChannelName(input.readString());
                        break;
                    }
                    case 42: {
                        setStart(input.readString());
                        break;
                    }
                    // 48 and 56 are fields 6 and 7 with varint wire type, read as signed 64-bit
                    // values.
                    case 48: {
                        setLastReadVersion(input.readInt64());
                        break;
                    }
                    case 56: {
                        setVersion(input.readInt64());
                        break;
                    }
                }
            }
        }

        /**
         * The byte-array mergeFrom is inherited and typed as the base class, hence the cast back.
         */
        public static PermanentGroupArchiveChanged parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            return (PermanentGroupArchiveChanged) new PermanentGroupArchiveChanged().mergeFrom(data);
        }

        public static PermanentGroupArchiveChanged parseFrom(CodedInputStreamMicro input)
                throws IOException {
            return new PermanentGroupArchiveChanged().mergeFrom(input);
        }
    }

    /**
     * Batch of archive modifications. type, requestId and currentTime are required, and every
     * element of both repeated lists must itself be initialized.
     */
    public static final class PermanentGroupArchiveModified extends MessageMicro {
        public static final int TYPE_FIELD_NUMBER = 1;
        private boolean hasType;
        private String type_ = "";

        public String getType() {
            return type_;
        }

        public boolean hasType() {
            return hasType;
        }

        public PermanentGroupArchiveModified setType(String value) {
            hasType = true;
            type_ = value;
            return this;
        }

        public PermanentGroupArchiveModified clearType() {
            hasType = false;
            type_ = "";
            return this;
        }

        public static final int REQUESTID_FIELD_NUMBER = 2;
        private boolean hasRequestId;
        private int requestId_ = 0;

        public int getRequestId() {
            return requestId_;
        }

        public boolean hasRequestId() {
            return hasRequestId;
        }

        public PermanentGroupArchiveModified setRequestId(int value) {
            hasRequestId = true;
            requestId_ = value;
            return this;
        }

        public PermanentGroupArchiveModified clearRequestId() {
            hasRequestId = false;
            requestId_ = 0;
            return this;
        }

        public static final int CURRENTTIME_FIELD_NUMBER = 3;
        private boolean hasCurrentTime;
        private String currentTime_ = "";

        public String getCurrentTime() {
            return currentTime_;
        }


        public boolean hasCurrentTime() {
            return hasCurrentTime;
        }

        public PermanentGroupArchiveModified setCurrentTime(String value) {
            hasCurrentTime = true;
            currentTime_ = value;
            return this;
        }

        public PermanentGroupArchiveModified clearCurrentTime() {
            hasCurrentTime = false;
            currentTime_ = "";
            return this;
        }

        public PermanentGroupArchiveModified clearChangedList() {
            // Goes back to the shared immutable empty list. The next add allocates a fresh
            // ArrayList.
            changedList_ = Collections.emptyList();
            return this;
        }

        // Group archive(s) which were changed
        public static final int CHANGEDLIST_FIELD_NUMBER = 4;
        /**
         * Starts as the shared immutable empty list. Only an add replaces it with a mutable
         * ArrayList, so calling setChangedList before any add throws.
         */
        private List <PermanentGroupArchiveChanged> changedList_ =
                Collections.emptyList();

        /**
         * Returns the internal list itself, not a copy. While it is still the shared empty list,
         * modifying it throws UnsupportedOperationException.
         */
        public List<PermanentGroupArchiveChanged> getChangedListList() {
            return changedList_;
        }

        public int getChangedListCount() {
            return changedList_.size();
        }

        public PermanentGroupArchiveChanged getChangedList(int index) {
            return changedList_.get(index);
        }

        public PermanentGroupArchiveModified setChangedList(
                int index, PermanentGroupArchiveChanged value) {
            // Nulls are rejected before the list is touched, so writeTo, getSerializedSize and
            // isInitialized never meet a null element.
            if (value == null) {
                throw new NullPointerException();
            }
            changedList_.set(index, value);
            return this;
        }

        public PermanentGroupArchiveModified addChangedList(PermanentGroupArchiveChanged value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Swaps the immutable empty list for a mutable one. An ArrayList that is merely empty
            // is also replaced, which loses nothing.
            if (changedList_.isEmpty()) {
                changedList_ = new ArrayList<PermanentGroupArchiveChanged>();
            }
            changedList_.add(value);
            return this;
        }

        // Group archive(s) which were removed
        public static final int REMOVEDLIST_FIELD_NUMBER = 5;
        private List<PermanentGroupArchiveRemoved> removedList_ =
                Collections.emptyList();

        public List<PermanentGroupArchiveRemoved> getRemovedListList() {
            return removedList_;
        }

        public int getRemovedListCount() {
            return removedList_.size();
        }

        public PermanentGroupArchiveRemoved getRemovedList(int index) {
            return removedList_.get(index);
        }

        public PermanentGroupArchiveModified setRemovedList(
                int index, PermanentGroupArchiveRemoved value) {
            if (value == null) {
                throw new NullPointerException();
            }
            removedList_.set(index, value);
            return this;
        }

        public PermanentGroupArchiveModified addRemovedList(PermanentGroupArchiveRemoved value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (removedList_.isEmpty()) {
                removedList_ = new ArrayList<PermanentGroupArchiveRemoved>();
            }
            removedList_.add(value);
            return this;
        }

        public PermanentGroupArchiveModified clearRemovedList() {
            removedList_ = Collections.emptyList();
            return this;
        }


        public final PermanentGroupArchiveModified clear() {
            clearType();
            clearRequestId();
            clearCurrentTime();
            clearChangedList();
            clearRemovedList();
            cachedSize = -1;
            return this;
        }

        public final boolean isInitialized() {
            // The list fields are optional: empty lists pass, and each element is validated only
            // when present.
            if (!hasType || !hasRequestId || !hasCurrentTime) {
                return false;
            }
            for (PermanentGroupArchiveChanged element : getChangedListList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            for (PermanentGroupArchiveRemoved element : getRemovedListList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasType()) {
                output.writeString(1, getType());
            }
            if (hasRequestId()) {
                // int32 is written as a varint and sign-extended, so a negative requestId costs 10
                // payload bytes. computeInt32Size counts it the same way.
                output.writeInt32(2, getRequestId());
            }
            if (hasCurrentTime()) {
                output.writeString(3, getCurrentTime());
            }
            // Each element becomes its own field-4 entry with a length prefix. An empty list
            // writes nothing, so a reader cannot tell an empty list from an absent one.
            for (PermanentGroupArchiveChanged element : getChangedListList()) {
                output.writeMessage(4, element);
            }
            for (PermanentGroupArchiveRemoved element : getRemovedListList()) {
                output.writeMessage(5, element);
            }
        }

        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                // Compute the size
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // Repeated message fields add tag, length prefix and body once per element, matching
            // the loops in writeTo.
            int size = 0;
            if (hasType()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getType());
            }
            if (hasRequestId()) {
                size += CodedOutputStreamMicro.computeInt32Size(2, getRequestId());
            }
            if (hasCurrentTime()) {
                size += CodedOutputStreamMicro.computeStringSize(3, getCurrentTime());
            }
            for (PermanentGroupArchiveChanged element : getChangedListList()) {
                size += CodedOutputStreamMicro.computeMessageSize(4, element);
            }
            for (PermanentGroupArchiveRemoved element : getRemovedListList()) {
                size += CodedOutputStreamMicro.computeMessageSize(5, element);
            }
            cachedSize = size;
            return size;
        }

        @Override
        public PermanentGroupArchiveModified mergeFrom(CodedInputStreamMicro input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        setType(input.readString());
                        break;
                    }
                    // 16 = (2 << 3) | 0, so requestId travels as a varint.
                    case 16: {
                        setRequestId(input.readInt32());
                        break;
                    }
                    case 26: {
                        setCurrentTime(input.readString());
                        break;
                    }
                    // 34 = (4 << 3) | 2. Each occurrence appends one new element, so order on the
                    // wire is kept and duplicates are not merged.
                    case 34: {
                        // A fresh instance per entry keeps elements independent. readMessage reads
                        // the nested message from the length-delimited bytes of this field.
                        PermanentGroupArchiveChanged value = new PermanentGroupArchiveChanged();
                        input.readMessage(value);
                        addChangedList(value);
                        break;
                    }
                    case 42: {
                        PermanentGroupArchiveRemoved value = new PermanentGroupArchiveRemoved();
                        input.readMessage(value);
                        addRemovedList(value);
                        break;
                    }
                }
            }
        }

        public static PermanentGroupArchiveModified parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            return (PermanentGroupArchiveModified) new PermanentGroupArchiveModified().mergeFrom(data);
        }

        public static PermanentGroupArchiveModified parseFrom(CodedInputStreamMicro input)
                throws IOException {
            return new PermanentGroupArchiveModified().mergeFrom(input);
        }
    }

    // Contains a list of notification objects.
    public static final class Notifications extends MessageMicro {

        /**
         * Repeated field 1. It follows the same empty-list and lazy ArrayList rules as the lists
         * in PermanentGroupArchiveModified.
         */
        public static final int NOTIFICATION_FIELD_NUMBER = 1;
        private List<Notification> notification_ =
                Collections.emptyList();
        public List<Notification> getNotificationList() {
            return notification_;
        }
        public int getNotificationCount() {
            return notification_.size();
        }
        public Notification getNotification(int index) {
            return notification_.get(index);
        }
        public Notifications setNotification(
                int index, Notification value) {
            if (value == null) {
                throw new NullPointerException();
            }
            notification_.set(index, value);
            return this;
        }
        public Notifications addNotification(Notification value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (notification_.isEmpty()) {
                notification_ = new ArrayList<Notification>();
            }
            notification_.add(value);
            return this;
        }

        public Notifications clearNotification() {
            notification_ = Collections.emptyList();
            return this;
        }
        public final Notifications clear() {
            clearNotification();
            cachedSize = -1;
            return this;
        }

        /**
         * This message has no fields of its own to require, so an empty list is initialized. Only
         * the elements are checked.
         */
        public final boolean isInitialized() {
            for (Notification element : getNotificationList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            for (Notification element : getNotificationList()) {
                output.writeMessage(1, element);
            }
        }

        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                // Compute the size
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            for (Notification element : getNotificationList()) {
                size += CodedOutputStreamMicro.computeMessageSize(1, element);
            }
            cachedSize = size;
            return size;
        }

        @Override
        public Notifications mergeFrom(CodedInputStreamMicro input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 = (1 << 3) | 2. Every occurrence appends one parsed element in wire
                    // order.
                    case 10: {
                        Notification value = new Notification();
                        input.readMessage(value);
                        addNotification(value);
                        break;
                    }
                }
            }
        }


        public static Notifications parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            return (Notifications) new Notifications().mergeFrom(data);
        }

        public static Notifications parseFrom(CodedInputStreamMicro input)
                throws IOException {
            return new Notifications().mergeFrom(input);
        }
    }

    /**
     * One removed archive entry. with, start and version are all required by isInitialized.
     */
    public static final class PermanentGroupArchiveRemoved extends MessageMicro {

        public static final int WITH_FIELD_NUMBER = 1;
        private boolean hasWith;
        private String with_ = "";
        public String getWith() {
            return with_;
        }
        public boolean hasWith() {
            return hasWith;
        }
        public PermanentGroupArchiveRemoved setWith(String value) {
            hasWith = true;
            with_ = value;
            return this;
        }
        public PermanentGroupArchiveRemoved clearWith() {
            hasWith = false;
            with_ = "";
            return this;
        }

        public static final int START_FIELD_NUMBER = 2;
        private boolean hasStart;
        private String start_ = "";
        public String getStart() {
            return start_;
        }
        public boolean hasStart() {
            return hasStart;
        }
        public PermanentGroupArchiveRemoved setStart(String value) {
            hasStart = true;
            start_ = value;
            return this;
        }
        public PermanentGroupArchiveRemoved clearStart() {
            hasStart = false;
            start_ = "";
            return this;
        }

        public static final int VERSION_FIELD_NUMBER = 3;
        private boolean hasVersion;
        private long version_ = 0L;
        public long getVersion() {
            return version_;
        }
        public boolean hasVersion() {
            return hasVersion;
        }
        public PermanentGroupArchiveRemoved setVersion(long value) {
            hasVersion = true;
            version_ = value;
            return this;
        }
        public PermanentGroupArchiveRemoved clearVersion() {
            hasVersion = false;
            version_ = 0L;
            return this;
        }

        public final PermanentGroupArchiveRemoved clear() {
            clearWith();
            clearStart();
            clearVersion();
            cachedSize = -1;
            return this;
        }

        public final boolean isInitialized() {
            // Presence flags only: values set to "" or 0L still count as present.
            if (!hasWith || !hasStart || !hasVersion) {
                return false;
            }
            return true;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasWith()) {
                output.writeString(1, getWith());
            }
            if (hasStart()) {
                output.writeString(2, getStart());
            }
            // version is written as a signed int64 varint, so a negative value takes 10 payload
            // bytes.
            if (hasVersion()) {
                output.writeInt64(3, getVersion());
            }
        }

        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                // Compute the size
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasWith()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getWith());
            }
            if (hasStart()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getStart());
            }
            if (hasVersion()) {
                size += CodedOutputStreamMicro.computeInt64Size(3, getVersion());
            }
            cachedSize = size;
            return size;
        }

        @Override
        public PermanentGroupArchiveRemoved mergeFrom(CodedInputStreamMicro input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        setWith(input.readString());
                        break;
                    }
                    // 18 = (2 << 3) | 2, the start string.
                    case 18: {
                        setStart(input.readString());
                        break;
                    }
                    // 24 = (3 << 3) | 0, version as a varint.
                    case 24: {
                        setVersion(input.readInt64());
                        break;
                    }
                }
            }
        }

        public static PermanentGroupArchiveRemoved parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            return (PermanentGroupArchiveRemoved) new PermanentGroupArchiveRemoved().mergeFrom(data);
        }

        public static PermanentGroupArchiveRemoved parseFrom(CodedInputStreamMicro input)
                throws IOException {
            return new PermanentGroupArchiveRemoved().mergeFrom(input);
        }
    }




	/**
	 * Single-field message that holds the GCM notification flag.
	 */
	public static final class Preference extends MessageMicro {

		public boolean getGCMNotification() {
			return gCMNotification_;
		}

		public boolean hasGCMNotification() {
			return hasGCMNotification;
		}

		public Preference setGCMNotification(boolean value) {
			hasGCMNotification = true;
			gCMNotification_ = value;
			return this;
		}

		/**
		 * The unset value is true, matching the field default, so getGCMNotification returns true
		 * for a cleared message. Only hasGCMNotification tells unset from an explicit true.
		 */
		public Preference clearGCMNotification() {
			hasGCMNotification = false;
			gCMNotification_ = true;
			return this;
		}

		public final Preference clear() {
			clearGCMNotification();
			cachedSize = -1;
			return this;
		}

		/**
		 * The field is required. The default of true does not count as set.
		 */
		public final boolean isInitialized() {
			return hasGCMNotification;
		}

		public void writeTo(CodedOutputStreamMicro output) throws IOException {
			if (hasGCMNotification()) {
				output.writeBool(1, getGCMNotification());
			}
		}

		/**
		 * Setters do not reset cachedSize, so a size cached before a later change is stale. Call
		 * getSerializedSize after mutating to refresh it.
		 */
		public int getCachedSize() {
			if (cachedSize < 0) {
				getSerializedSize();
			}
			return cachedSize;
		}

		public int getSerializedSize() {
			int size = 0;
			if (hasGCMNotification()) {
				// A bool with a one-byte tag always costs 2 bytes, so this message serializes to
				// either 0 or 2 bytes.
				size += CodedOutputStreamMicro.computeBoolSize(1,
						getGCMNotification());
			}
			cachedSize = size;
			return size;
		}

		public Preference mergeFrom(CodedInputStreamMicro input)
				throws IOException {
			// Each tag is (field number << 3) | wire type, so 8 is field 1 as a varint (1 << 3 |
			// 0). Any other wire type for field 1 falls through to default.
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				case 8: {
					setGCMNotification(input.readBool());
					break;
				}
				default: {
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				}
			}
		}

		public static final int GCMNOTIFICATION_FIELD_NUMBER = 1;
		private boolean hasGCMNotification;
		private boolean gCMNotification_ = true;
		/**
		 * -1 means the size has not been computed yet. clear() restores it.
		 */
		private int cachedSize = -1;
		
		/**
		 * The cast is needed because the inherited mergeFrom(byte[]) returns MessageMicro.
		 * Required fields are not checked here, so call isInitialized on the result.
		 */
		public static Preference parseFrom(byte[] data)
				throws InvalidProtocolBufferMicroException {
			return (Preference) new Preference().mergeFrom(data);
		}

		public static Preference parseFrom(CodedInputStreamMicro input)
				throws IOException {
			return new Preference().mergeFrom(input);
		}
	}

	/**
	 * Wrapper message that carries login, user and GCM info, an optional Preference, and a logout
	 * flag.
	 */
	public static final class Settings extends MessageMicro {

		public boolean hasLoginInfo() {
			return hasLoginInfo;
		}

		public LoginInfo getLoginInfo() {
			return loginInfo_;
		}

		public Settings setLoginInfo(LoginInfo value) {
			// Rejecting null keeps the rule that hasLoginInfo implies a non-null loginInfo_, which
			// writeTo and isInitialized depend on.
			if (value == null) {
				throw new NullPointerException();
			}
			hasLoginInfo = true;
			loginInfo_ = value;
			return this;
		}

		public Settings clearLoginInfo() {
			hasLoginInfo = false;
			loginInfo_ = null;
			return this;
		}

		public boolean hasUserInfo() {
			return hasUserInfo;
		}

		public UserInfo getUserInfo() {
			return userInfo_;
		}

		public Settings setUserInfo(UserInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			hasUserInfo = true;
			userInfo_ = value;
			return this;
		}

		public Settings clearUserInfo() {
			hasUserInfo = false;
			userInfo_ = null;
			return this;
		}

		public boolean hasGcmInfo() {
			return hasGcmInfo;
		}

		public GCMRegistrationInfo getGcmInfo() {
			return gcmInfo_;
		}

		public Settings setGcmInfo(GCMRegistrationInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			hasGcmInfo = true;
			gcmInfo_ = value;
			return this;
		}

		public Settings clearGcmInfo() {
			hasGcmInfo = false;
			gcmInfo_ = null;
			return this;
		}

		public boolean hasPreference() {
			return hasPreference;
		}

		public Preference getPreference() {
			return preference_;
		}

		public Settings setPreference(Preference value) {
			if (value == null) {
				throw new NullPointerException();
			}
			hasPreference = true;
			preference_ = value;
			return this;
		}

		public Settings clearPreference() {
			hasPreference = false;
			preference_ = null;
			return this;
		}

		public boolean getLogout() {
			return logout_;
		}

		public boolean hasLogout() {
			return hasLogout;
		}

		public Settings setLogout(boolean value) {
			hasLogout = true;
			logout_ = value;
			return this;
		}

		public Settings clearLogout() {
			hasLogout = false;
			logout_ = false;
			return this;
		}

		public final Settings clear() {
			clearLoginInfo();
			clearUserInfo();
			clearGcmInfo();
			clearPreference();
			clearLogout();
			cachedSize = -1;
			return this;
		}

		/**
		 * Login, user and GCM info are required. Only this method enforces that, since parseFrom
		 * and writeTo accept messages without them.
		 */
		public final boolean isInitialized() {
			if (!hasLoginInfo) {
				return false;
			}
			if (!hasUserInfo) {
				return false;
			}
			if (!hasGcmInfo) {
				return false;
			}
			// The has checks above must come first. Unset sub-message getters return null, so
			// calling isInitialized on them would throw.
			if (!getLoginInfo().isInitialized()) {
				return false;
			}
			if (!getUserInfo().isInitialized()) {
				return false;
			}
			if (!getGcmInfo().isInitialized()) {
				return false;
			}
			// Preference is optional, but if it is present it must itself be initialized. Logout
			// is never checked.
			if (hasPreference()) {
				if (!getPreference().isInitialized()) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Fields are written in ascending field-number order, and only when their has flag is set.
		 */
		public void writeTo(CodedOutputStreamMicro output) throws IOException {
			if (hasLoginInfo()) {
				output.writeMessage(1, getLoginInfo());
			}
			if (hasUserInfo()) {
				output.writeMessage(2, getUserInfo());
			}
			if (hasGcmInfo()) {
				output.writeMessage(3, getGcmInfo());
			}
			if (hasPreference()) {
				output.writeMessage(4, getPreference());
			}
			if (hasLogout()) {
				output.writeBool(5, getLogout());
			}
		}

		public int getCachedSize() {
			if (cachedSize < 0) {
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * The conditions here must match writeTo exactly. This size becomes the length prefix when
		 * the message is nested, and a mismatch corrupts the stream.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasLoginInfo()) {
				size += CodedOutputStreamMicro.computeMessageSize(1,
						getLoginInfo());
			}
			if (hasUserInfo()) {
				size += CodedOutputStreamMicro.computeMessageSize(2,
						getUserInfo());
			}
			if (hasGcmInfo()) {
				size += CodedOutputStreamMicro.computeMessageSize(3,
						getGcmInfo());
			}
			if (hasPreference()) {
				size += CodedOutputStreamMicro.computeMessageSize(4,
						getPreference());
			}
			if (hasLogout()) {
				size += CodedOutputStreamMicro
						.computeBoolSize(5, getLogout());
			}
			cachedSize = size;
			return size;
		}

		public Settings mergeFrom(CodedInputStreamMicro input)
				throws IOException {
			// Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2 (length-delimited), for
			// example 2 << 3 | 2 = 18. Tag 40 is field 5 as a varint (5 << 3 | 0).
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				// readTag yields 0 at end of input, which ends the loop normally.
				case 0:
					return this;
				case 10: {
					// Each occurrence builds a fresh sub-message and replaces any earlier one, so
					// a repeated field 1 keeps only its last value and is not merged into the
					// previous one.
					LoginInfo value = new LoginInfo();
					input.readMessage(value);
					setLoginInfo(value);
					break;
				}
				case 18: {
					UserInfo value = new UserInfo();
					input.readMessage(value);
					setUserInfo(value);
					break;
				}
				case 26: {
					GCMRegistrationInfo value = new GCMRegistrationInfo();
					input.readMessage(value);
					setGcmInfo(value);
					break;
				}
				case 34: {
					Preference value = new Preference();
					input.readMessage(value);
					setPreference(value);
					break;
				}
				case 40: {
					setLogout(input.readBool());
					break;
				}
				default: {
					// Tags not listed above go to parseUnknownField. When it returns false,
					// parsing stops and the fields read so far are kept.
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				}
			}
		}

		private boolean hasLoginInfo;
		private LoginInfo loginInfo_ = null;
		private boolean hasUserInfo;
		private UserInfo userInfo_ = null;
		private boolean hasGcmInfo;
		private GCMRegistrationInfo gcmInfo_ = null;
		private boolean hasPreference;
		private Preference preference_ = null;
		private boolean hasLogout;
		private boolean logout_ = false;
		public static final int LOGININFO_FIELD_NUMBER = 1;
		public static final int USERINFO_FIELD_NUMBER = 2;
		public static final int GCMINFO_FIELD_NUMBER = 3;
		public static final int PREFERENCE_FIELD_NUMBER = 4;
		public static final int LOGOUT_FIELD_NUMBER = 5;
		private int cachedSize = -1;
		
		public static Settings parseFrom(byte[] data)
				throws InvalidProtocolBufferMicroException {
			return (Settings) new Settings().mergeFrom(data);
		}

		public static Settings parseFrom(CodedInputStreamMicro input)
				throws IOException {
			return new Settings().mergeFrom(input);
		}
	}

	/**
	 * User profile message made of nine string fields and an int32 signin result.
	 */
	public static final class UserInfo extends MessageMicro {

		/**
		 * Every getter returns its field default when the field is unset. Use the matching has
		 * method to tell unset from an explicit default.
		 */
		public String getUserId() {
			return userId_;
		}

		public boolean hasUserId() {
			return hasUserId;
		}

		public UserInfo setUserId(String value) {
			hasUserId = true;
			userId_ = value;
			return this;
		}

		public UserInfo clearUserId() {
			hasUserId = false;
			userId_ = "";
			return this;
		}

		public String getFirstName() {
			return firstName_;
		}

		public boolean hasFirstName() {
			return hasFirstName;
		}

		public UserInfo setFirstName(String value) {
			hasFirstName = true;
			firstName_ = value;
			return this;
		}

		public UserInfo clearFirstName() {
			hasFirstName = false;
			firstName_ = "";
			return this;
		}

		public String getLastName() {
			return lastName_;
		}

		public boolean hasLastName() {
			return hasLastName;
		}

		public UserInfo setLastName(String value) {
			hasLastName = true;
			lastName_ = value;
			return this;
		}

		public UserInfo clearLastName() {
			hasLastName = false;
			lastName_ = "";
			return this;
		}

		public String getNickName() {
			return nickName_;
		}

		public boolean hasNickName() {
			return hasNickName;
		}

		public UserInfo setNickName(String value) {
			hasNickName = true;
			nickName_ = value;
			return this;
		}

		public UserInfo clearNickName() {
			hasNickName = false;
			nickName_ = "";
			return this;
		}

		public String getCountry() {
			return country_;
		}

		public boolean hasCountry() {
			return hasCountry;
		}

		public UserInfo setCountry(String value) {
			hasCountry = true;
			country_ = value;
			return this;
		}

		public UserInfo clearCountry() {
			hasCountry = false;
			country_ = "";
			return this;
		}

		public String getState() {
			return state_;
		}

		public boolean hasState() {
			return hasState;
		}

		public UserInfo setState(String value) {
			hasState = true;
			state_ = value;
			return this;
		}

		public UserInfo clearState() {
			hasState = false;
			state_ = "";
			return this;
		}

		public String getAvatar() {
			return avatar_;
		}

		public boolean hasAvatar() {
			return hasAvatar;
		}

		public UserInfo setAvatar(String value) {
			hasAvatar = true;
			avatar_ = value;
			return this;
		}

		public UserInfo clearAvatar() {
			hasAvatar = false;
			avatar_ = "";
			return this;
		}

		public String getAbout() {
			return about_;
		}

		public boolean hasAbout() {
			return hasAbout;
		}

		public UserInfo setAbout(String value) {
			hasAbout = true;
			about_ = value;
			return this;
		}

		public UserInfo clearAbout() {
			hasAbout = false;
			about_ = "";
			return this;
		}

		public String getRazerDisplayId() {
			return razerDisplayId_;
		}

		public boolean hasRazerDisplayId() {
			return hasRazerDisplayId;
		}

		public UserInfo setRazerDisplayId(String value) {
			hasRazerDisplayId = true;
			razerDisplayId_ = value;
			return this;
		}

		public UserInfo clearRazerDisplayId() {
			hasRazerDisplayId = false;
			razerDisplayId_ = "";
			return this;
		}

		public int getSigninResult() {
			return signinResult_;
		}

		public boolean hasSigninResult() {
			return hasSigninResult;
		}

		public UserInfo setSigninResult(int value) {
			hasSigninResult = true;
			signinResult_ = value;
			return this;
		}

		public UserInfo clearSigninResult() {
			hasSigninResult = false;
			signinResult_ = 0;
			return this;
		}

		public final UserInfo clear() {
			clearUserId();
			clearFirstName();
			clearLastName();
			clearNickName();
			clearCountry();
			clearState();
			clearAvatar();
			clearAbout();
			clearRazerDisplayId();
			clearSigninResult();
			cachedSize = -1;
			return this;
		}

		/**
		 * All ten fields are required, so any single unset field makes the whole message
		 * uninitialized.
		 */
		public final boolean isInitialized() {
			return hasUserId && hasFirstName && hasLastName && hasNickName
					&& hasCountry && hasState && hasAvatar && hasAbout
					&& hasRazerDisplayId && hasSigninResult;
		}

		public void writeTo(CodedOutputStreamMicro output) throws IOException {
			if (hasUserId()) {
				output.writeString(1, getUserId());
			}
			if (hasFirstName()) {
				output.writeString(2, getFirstName());
			}
			if (hasLastName()) {
				output.writeString(3, getLastName());
			}
			if (hasNickName()) {
				output.writeString(4, getNickName());
			}
			if (hasCountry()) {
				output.writeString(5, getCountry());
			}
			if (hasState()) {
				output.writeString(6, getState());
			}
			if (hasAvatar()) {
				output.writeString(7, getAvatar());
			}
			if (hasAbout()) {
				output.writeString(8, getAbout());
			}
			if (hasRazerDisplayId()) {
				output.writeString(9, getRazerDisplayId());
			}
			if (hasSigninResult()) {
				output.writeInt32(10, getSigninResult());
			}
		}

		public int getCachedSize() {
			if (cachedSize < 0) {
				getSerializedSize();
			}
			return cachedSize;
		}

		public int getSerializedSize() {
			int size = 0;
			if (hasUserId()) {
				size += CodedOutputStreamMicro.computeStringSize(1,
						getUserId());
			}
			if (hasFirstName()) {
				size += CodedOutputStreamMicro.computeStringSize(2,
						getFirstName());
			}
			if (hasLastName()) {
				size += CodedOutputStreamMicro.computeStringSize(3,
						getLastName());
			}
			if (hasNickName()) {
				size += CodedOutputStreamMicro.computeStringSize(4,
						getNickName());
			}
			if (hasCountry()) {
				size += CodedOutputStreamMicro.computeStringSize(5,
						getCountry());
			}
			if (hasState()) {
				size += CodedOutputStreamMicro.computeStringSize(6,
						getState());
			}
			if (hasAvatar()) {
				size += CodedOutputStreamMicro.computeStringSize(7,
						getAvatar());
			}
			if (hasAbout()) {
				size += CodedOutputStreamMicro.computeStringSize(8,
						getAbout());
			}
			if (hasRazerDisplayId()) {
				size += CodedOutputStreamMicro.computeStringSize(9,
						getRazerDisplayId());
			}
			// int32 values are encoded as varints, so a negative value takes 10 bytes plus the
			// 1-byte tag, for example -1 costs 11 bytes.
			if (hasSigninResult()) {
				size += CodedOutputStreamMicro.computeInt32Size(10,
						getSigninResult());
			}
			cachedSize = size;
			return size;
		}

		public UserInfo mergeFrom(CodedInputStreamMicro input)
				throws IOException {
			// Tags 10 to 74 in steps of 8 are fields 1 to 9 as length-delimited strings. Tag 80 is
			// field 10 as a varint (10 << 3 | 0).
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				case 10: {
					setUserId(input.readString());
					break;
				}
				case 18: {
					setFirstName(input.readString());
					break;
				}
				case 26: {
					setLastName(input.readString());
					break;
				}
				case 34: {
					setNickName(input.readString());
					break;
				}
				case 42: {
					setCountry(input.readString());
					break;
				}
				case 50: {
					setState(input.readString());
					break;
				}
				case 58: {
					setAvatar(input.readString());
					break;
				}
				case 66: {
					setAbout(input.readString());
					break;
				}
				case 74: {
					setRazerDisplayId(input.readString());
					break;
				}
				case 80: {
					setSigninResult(input.readInt32());
					break;
				}
				default: {
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				}
			}
		}

		public static final int USERID_FIELD_NUMBER = 1;
		private boolean hasUserId;
		private String userId_ = "";
		public static final int FIRSTNAME_FIELD_NUMBER = 2;
		private boolean hasFirstName;
		private String firstName_ = "";
		public static final int LASTNAME_FIELD_NUMBER = 3;
		private boolean hasLastName;
		private String lastName_ = "";
		public static final int NICKNAME_FIELD_NUMBER = 4;
		private boolean hasNickName;
		private String nickName_ = "";
		public static final int COUNTRY_FIELD_NUMBER = 5;
		private boolean hasCountry;
		private String country_ = "";
		public static final int STATE_FIELD_NUMBER = 6;
		private boolean hasState;
		private String state_ = "";
		public static final int AVATAR_FIELD_NUMBER = 7;
		private boolean hasAvatar;
		private String avatar_ = "";
		public static final int ABOUT_FIELD_NUMBER = 8;
		private boolean hasAbout;
		private String about_ = "";
		public static final int RAZERDISPLAYID_FIELD_NUMBER = 9;
		private boolean hasRazerDisplayId;
		private String razerDisplayId_ = "";
		public static final int SIGNINRESULT_FIELD_NUMBER = 10;
		private boolean hasSigninResult;
		private int signinResult_ = 0;
		private int cachedSize = -1;
		
		public static UserInfo parseFrom(byte[] data)
				throws InvalidProtocolBufferMicroException {
			return (UserInfo) new UserInfo().mergeFrom(data);
		}

		public static UserInfo parseFrom(CodedInputStreamMicro input)
				throws IOException {
			return new UserInfo().mergeFrom(input);
		}
	}
}
