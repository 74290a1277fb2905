/*
 * Defines integer request codes as public static final fields, plus a small set of subscription
 * state values. The codes form three blocks, 8000 to 8076, 9000 to 9011 and 7000 to 7001, each
 * rising by one with no value used twice, so a receiver switching on a code can tell every request
 * apart. Because the API_ fields are final primitives with constant initializers, they are
 * compile-time constants that Java inlines into any class referencing them. Changing a number here
 * only reaches those classes once they are recompiled.
 */
package com.tallavik.rzcomms;

public class RzCommsEnum
{
	/**
	 * The 8000 block runs without gaps from API_INITIALIZE at 8000 to API_SET_PRESENCE_OFFLINE at
	 * 8076, so the next free value in it is 8077.
	 */
	public static final int API_INITIALIZE = 8000;
	public static final int API_TERM = 8001;
	public static final int API_SIGNIN = 8002;
	public static final int API_SIGNOUT = 8003;
	public static final int API_SET_OPS = 8004;
	public static final int API_SET_DOMAIN = 8005;
	public static final int API_SET_LANGUAGE = 8006;
	public static final int API_UPDATE_PRESENCE = 8007;
	public static final int API_GET_USER_PROFILE = 8008;
	public static final int API_UPDATE_USER_PROFILE = 8009;
	public static final int API_GET_USER_SETTINGS = 8010;
	public static final int API_UPDATE_USER_SETTINGS = 8011;
	public static final int API_ADD_FRIEND = 8012;
	public static final int API_DELETE_FRIEND = 8013;
	public static final int API_ACCEPT_FRIEND = 8014;
	public static final int API_REJECT_FRIEND = 8015;
	public static final int API_UPDATE_FRIEND = 8016;
	public static final int API_ADD_FRIEND_TO_LIST = 8017;
	public static final int API_DELETE_FRIEND_FROM_LIST = 8018;
	public static final int API_CREATE_GROUP = 8019;
	public static final int API_UPDATE_GROUP = 8020;
	public static final int API_JOIN_GROUP = 8021;
	public static final int API_ENTER_GROUP = 8022;
	public static final int API_EXIT_GROUP = 8023;
	public static final int API_LEAVE_GROUP = 8024;
	public static final int API_DELETE_GROUP = 8025;
	public static final int API_INVITE_GROUP = 8026;
	public static final int API_ACCEPT_GROUP = 8027;
	public static final int API_REJECT_GROUP = 8028;
	public static final int API_UPDATE_GROUP_AVATAR = 8029;
	public static final int API_CREATE_ADHOC_GROUP = 8030;
	public static final int API_CREATE_CHANNEL = 8031;
	public static final int API_UPDATE_CHANNEL = 8032;
	public static final int API_LEAVE_CHANNEL = 8033;
	public static final int API_DELETE_CHANNEL = 8034;
	public static final int API_JOIN_CHANNEL = 8035;
	public static final int API_INVITE_CHANNEL = 8036;
	public static final int API_ACCEPT_CHANNEL = 8037;
	public static final int API_REJECT_CHANNEL = 8038;
	public static final int API_KICK_MEMBER_FROM_CHANNEL = 8039;
	public static final int API_KICK_MEMBER_FROM_GROUP = 8040;
	public static final int API_PROMOTE_MEMBER = 8041;
	public static final int API_ACCEPT_PROMOTION = 8042;
	public static final int API_REJECT_PROMOTION = 8043;
	public static final int API_TRANSFER_OWNERSHIP = 8044;
	public static final int API_CANCEL_TRANSFER_OWNERSHIP = 8045;
	public static final int API_ACCEPT_TRANSFER_OWNERSHIP = 8046;
	public static final int API_REJECT_TRANSFER_OWNERSHIP = 8047;
	public static final int API_BAN_MEMBER_FROM_GROUP = 8048;
	public static final int API_UNBAN_MEMBER_FROM_GROUP = 8049;
	public static final int API_GET_BAN_MEMBER_LIST = 8050;
	public static final int API_SEND_MESSAGE = 8051;
	public static final int API_SEND_GROUP_MESSAGE = 8052;
	public static final int API_SEND_BROADCAST_MESSAGE = 8053;
	public static final int API_SET_CHAT_STATE = 8054;
	public static final int API_SET_GROUP_CHAT_STATE = 8055;
	public static final int API_MARK_MESSAGE_AS_READ = 8056;
	public static final int API_MARK_GROUP_MESSAGE_AS_READ = 8057;
	public static final int API_TEXT_MUTE_CHANNEL = 8058;
	public static final int API_TEXT_UNMUTE_CHANNEL = 8059;
	public static final int API_TEXT_MUTE_MEMBER = 8060;
	public static final int API_TEXT_UNMUTE_MEMBER = 8061;
	public static final int API_SEARCH_USER = 8062;
	public static final int API_CANCEL_SEARCH_USER = 8063;
	public static final int API_SEARCH_GROUP = 8064;
	public static final int API_CANCEL_EARCH_GROUP = 8065;
	public static final int API_BLOCK_USER = 8066;
	public static final int API_UNBLOCK_USER = 8067;
	public static final int API_BLOCK_GROUP = 8068;
	public static final int API_UNBLOCK_GROUP = 8069;
	public static final int API_GET_USER_BLOCK_LIST = 8070;
	public static final int API_GET_GROUP_BLOCK_LIST = 8071;
	
	/**
	 * These five continue the 8000 block at 8072 to 8076, after the block list queries.
	 */
	public static final int API_GET_GROUP_INFO = 8072;
	public static final int API_GET_GROUP_ADMINS = 8073;
	public static final int API_GET_GROUP_CHANNELS = 8074;
	public static final int API_GET_GROUP_MEMBERS = 8075;
	public static final int API_SET_PRESENCE_OFFLINE = 8076;
	/**
	 * A separate block starts here at 9000 and ends at 9011 with API_GET_NETWORK_STATUS; the jump
	 * from 8076 leaves 8077 to 8999 unused by any code.
	 */
	public static final int API_MUTE_VOICE = 9000;
	
	public static final int API_UNMUTE_VOICE = 9001;
	public static final int API_DEAFEN_VOICE = 9002;
	public static final int API_UNDEAFEN_VOICE = 9003;
	public static final int API_MUTE_CHANNEL = 9004;
	public static final int API_UNMUTE_CHANNEL = 9005;
	public static final int API_LOCAL_MUTE_MEMBER = 9006;
	public static final int API_LOCAL_UNMUTE_MEMBER = 9007;
	public static final int API_ADMIN_MUTE_MEMBER = 9008;
	public static final int API_ADMIN_UNMUTE_MEMBER = 9009;
	public static final int API_GET_AUDIO_STATUS = 9010;
	public static final int API_GET_NETWORK_STATUS = 9011;
	
	/**
	 * The lowest block, 7000 and 7001, is declared last, so numeric order across blocks does not
	 * follow declaration order.
	 */
	public static final int API_REGISTER_MESSENGER = 7000;
	public static final int API_UNREGISTER_MESSENGER = 7001;

	// buddy subscription states
	public static int BUDDY_SUBSCRIPTION_NONE = 0;
	/**
	 * Unlike the API_ codes, these five subscription fields from NONE at 0 to REMOVE at 4 are not
	 * final. They are not compile-time constants, cannot serve as switch case labels, and any code
	 * can reassign them at run time, changing the value every reader sees.
	 */
	public static int BUDDY_SUBSCRIPTION_TO = 1;
	public static int BUDDY_SUBSCRIPTION_FROM = 2;
	public static int BUDDY_SUBSCRIPTION_BOTH = 3;
	public static int BUDDY_SUBSCRIPTION_REMOVE = 4;
}
