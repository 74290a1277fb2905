package com.tallavik.comms.proto;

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
}
