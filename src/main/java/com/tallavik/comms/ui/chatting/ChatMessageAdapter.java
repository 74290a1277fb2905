/*
 * Keeps the message list for the chat on screen and feeds it to a ListView, while also handling
 * service callbacks for incoming messages, sent confirmations and delivery status changes. Each
 * chat is a ChatThread; up to cacheLimit of them stay in cachedChats, and one of them is
 * activeChat. Callbacks add items to the matching ChatThread.items and, for the active chat, to
 * allItems, then bump dataVersion; syncVisibleItems copies allItems into visibleItems, which
 * getCount, getItem and getView read, but only when shownVersion lags behind. Messages are also
 * archived and reloaded through RzCacheService.chatListAdapter, and notifications go out through
 * NewMessageNotifier. Most public methods are synchronized on the adapter, so callbacks and UI
 * calls run one at a time.
 */
package com.tallavik.comms.ui.chatting;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.a.a.b_2;
import com.tallavik.comms.R;
import com.tallavik.comms.proto.ItemDetail;
import com.tallavik.comms.proto.StringPair;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.notification.NewMessageNotifier;
import com.tallavik.rzcomms.RzCommsCallback$OnGroupMessageSent;
import com.tallavik.rzcomms.RzCommsCallback$OnMember;
import com.tallavik.rzcomms.RzCommsCallback$OnMessageSent;
import com.tallavik.rzcomms.RzCommsCallback$OnSendGroupMessageStatus;
import com.tallavik.rzcomms.RzCommsCallback$OnSendMessageStatus;
import com.tallavik.rzcomms.RzCommsType;
import com.tallavik.rzcomms.RzCommsType$ChatMessage;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import junit.framework.Assert;

public final class ChatMessageAdapter extends BaseAdapter
{
	/**
	 * Chat kind codes. As findCachedChat shows, one-to-one chats are matched by chatId, adhoc
	 * chats by chatKey, and group chats by chatKey plus chatExtra.
	 */
	private static final int CHAT_ONE_TO_ONE = 0;
	private static final int CHAT_ADHOC = 1;
	private static final int CHAT_GROUP = 2;

	private Context context;
	private Messenger messenger;
	private LayoutInflater layoutInflater;
	public final String tag = getClass().getSimpleName();
	/**
	 * Raw list kept alongside the base class's own observers. Register and unregister guard it
	 * with its own lock, not the adapter's.
	 */
	ArrayList dataSetObservers = new ArrayList();
	/**
	 * Row layouts that getView inflates: the left one for LEFT_TEXT rows, the right one for
	 * RIGHT_TEXT and INFO rows.
	 */
	private int leftRowLayout = R.layout.chatting_message_text_row_left;
	private int rightRowLayout = R.layout.chatting_message_text_row_right;

	// chat currently shown by the UI
	private ChatThread activeChat;
	/**
	 * Bumped by nextDataVersion whenever allItems changes. syncVisibleItems compares it with
	 * shownVersion to decide whether to copy. allItems is null until a chat is built and again
	 * after clearVisibleItems.
	 */
	private long dataVersion = 0;
	private ArrayList<ChatMessageItem> allItems;

	// chats opened recently, the oldest one is evicted beyond cacheLimit
	private static int cacheLimit = 10;
	/**
	 * Eviction is by the oldest last message rather than by insertion order; see putChatToCache.
	 */
	private ArrayList<ChatThread> cachedChats = new ArrayList<ChatThread>();

	// chat messages we see in the UI
	// this list is copied from allItems by syncVisibleItems
	private long shownVersion = 0;
	/**
	 * getCount, getItem and getView read only this list. Changes to allItems therefore show up
	 * only after a sync, except in sendMessage2, which appends here directly.
	 */
	private ArrayList<ChatMessageItem> visibleItems = new ArrayList<ChatMessageItem>();

	// information of the current active activity
	private String activeKey;
	/**
	 * activityLife and currentPage start at -1 and change only through setActivityLife and
	 * setCurrentPage, for the key set by a value-1 call. When activityLife is 3, incoming
	 * active-chat messages get priority 4 and a read mark is sent, and no notification is posted
	 * for them.
	 */
	private int activityLife = -1;
	private int currentPage = -1;

	/**
	 * Appends item to chat.items after a backward scan for duplicates. Returns -1 for a null
	 * argument, 0 when a matching label is found, and 1 when the item is appended. The item always
	 * goes at the end and is never placed in createdAt order.
	 */
	private synchronized int enqueueMessage(ChatThread chat, ChatMessageItem item)
	{
		if ((chat == null) || (item == null)) return -1;
		if (chat.items.size() == 0)
		{
			chat.items.add(item);
			return 1;
		}

		int i;
		ChatMessageItem victim;
		String labelInsert = item.message.label;
		long createInsert = item.message.createdAt;
		String labelVictim;
		long createVictim;

		for (i = chat.items.size() - 1; i >= 0; --i)
		{
			victim = chat.items.get(i);
			// Only entries of the same kind are compared: both keys empty or both non-empty. An
			// entry where exactly one side has a key is skipped without ending the scan.
			if (!(TextUtils.isEmpty(item.message.key) && !TextUtils.isEmpty(victim.message.key)))
			{
				if (!(!TextUtils.isEmpty(item.message.key) && TextUtils.isEmpty(victim.message.key)))
				{
					labelVictim = victim.message.label;
					createVictim = victim.message.createdAt;
					// Labels are message ids, compared without regard to case. A repeated id
					// returns 0, and callers then skip archiving and notifying.
					if (labelInsert.equalsIgnoreCase(labelVictim))
					{
						Log.e(tag, "enqueueChatMessage duplicate message Id, just ignore" + labelInsert);
						return 0;
					}
					else if (createInsert - createVictim > 172800000)
					{
						// The scan stops at the first same-kind entry created more than 172800000
						// ms (48 hours) before the new item. For example, a new item at T and an
						// entry at T minus 3 days give 259200000 > 172800000. Entries before that
						// point are never checked for duplicates.
						Log.e(tag, "enqueueChatMessage skip messages 2 days ago [" + victim.message.path + "]");
						break;
					}
				}
			}
		}

		chat.items.add(item);
		Log.e(tag, "enqueueChatMessage enqueued at the end");
		return 1;
	}

	/**
	 * Finds the newest item whose label matches the message id, ignoring case, and writes the new
	 * status into its priority field. Returns 0 on a hit, and -1 for null input, an empty chat or
	 * no match. getView later picks the outgoing status icon from that priority.
	 */
	private synchronized int changeMessageStatus(ChatThread chat, RzCommsType$ChatMessage chatMessage)
	{
		if ((chat == null) || (chatMessage == null)) return -1;
		if (chat.items.size() == 0) return -1;

		int i;
		String messageId = chatMessage.getMsgId();
		int newStatus = chatMessage.getStatus();
		ChatMessageItem item;

		for (i = chat.items.size() - 1; i >= 0; --i)
		{
			item = chat.items.get(i);
			if (messageId.equalsIgnoreCase(item.message.label))
			{
				Log.e(tag, "changeChatMessageStatus message Id " + messageId);
				Log.e(tag, "changeChatMessageStatus new status " + newStatus);
				item.message.setPriority(newStatus);
				return 0;
			}
		}

		return -1;
	}

	/**
	 * Adds chat to cachedChats and returns the chat evicted to make room. Returns null when
	 * nothing was evicted, or when chat was already present, in which case the list is left
	 * unchanged.
	 */
	private synchronized ChatThread putChatToCache(ChatThread chat)
	{
		if (cachedChats.contains(chat))
		{
			Log.e(tag, "putChatMessageToCache already in cache for type " + chat.chatType);
			Log.e(tag, "putChatMessageToCache already in cache for userId " + chat.chatId);
			Log.e(tag, "putChatMessageToCache already in cache for groupId " + chat.chatKey);
			Log.e(tag, "putChatMessageToCache already in cache for channelId " + chat.chatExtra);
			return null;
		}

		int i;
		ChatThread victim = null;
		ChatMessageItem lastMessage;
		// At or above cacheLimit (10), one chat leaves before the new one goes in, so the size
		// stays at the limit.
		if (cachedChats.size() >= cacheLimit)
		{
			ChatThread tmpchat;
			// Starting from the current time, the loop keeps the chat whose last item has the
			// smallest createdAt. Chats with zero or one item are never picked here. For example,
			// last items at now-5min and now-2h pick the second chat.
			long timeLatest = System.currentTimeMillis();
			for (i = 0; i < cachedChats.size(); ++i)
			{
				tmpchat = cachedChats.get(i);
				if (tmpchat.items.size() > 1)
				{
					lastMessage = tmpchat.items.get(tmpchat.items.size() - 1);
					if (lastMessage.message.createdAt < timeLatest)
					{
						timeLatest = lastMessage.message.createdAt;
						victim = tmpchat;
					}
				}
			}

			// When no chat qualified, the entry at index 0 is evicted instead; it is the one added
			// earliest among those still cached.
			if (victim == null)
			{
				victim = cachedChats.remove(0);
				Log.e(tag, "putChatMessageToCache removed 1st from cache for type " + victim.chatType);
				Log.e(tag, "putChatMessageToCache removed 1st from cache for userId " + victim.chatId);
				Log.e(tag, "putChatMessageToCache removed 1st from cache for groupId " + victim.chatKey);
				Log.e(tag, "putChatMessageToCache removed 1st from cache for channelId " + victim.chatExtra);
			}
			else
			{
				Log.e(tag, "putChatMessageToCache removed from cache for type " + victim.chatType);
				Log.e(tag, "putChatMessageToCache removed from cache for userId " + victim.chatId);
				Log.e(tag, "putChatMessageToCache removed from cache for groupId " + victim.chatKey);
				Log.e(tag, "putChatMessageToCache removed from cache for channelId " + victim.chatExtra);
				cachedChats.remove(victim);
			}

			cachedChats.add(chat);
			Log.e(tag, "putChatMessageToCache added to cache for type " + chat.chatType);
			Log.e(tag, "putChatMessageToCache added to cache for userId " + chat.chatId);
			Log.e(tag, "putChatMessageToCache added to cache for groupId " + chat.chatKey);
			Log.e(tag, "putChatMessageToCache added to cache for channelId " + chat.chatExtra);
			return victim;
		}

		cachedChats.add(chat);
		Log.e(tag, "putChatMessageToCache added to cache for type " + chat.chatType);
		Log.e(tag, "putChatMessageToCache added to cache for userId " + chat.chatId);
		Log.e(tag, "putChatMessageToCache added to cache for groupId " + chat.chatKey);
		Log.e(tag, "putChatMessageToCache added to cache for channelId " + chat.chatExtra);
		return null;
	}

	/**
	 * Sends a bare Message carrying only requestCode to the service. It does nothing while no
	 * messenger is attached, and it prints and swallows a RemoteException.
	 */
	private void sendToService(int requestCode)
	{
		if (messenger == null) return;
		Message message = Message.obtain(null, requestCode, 0, 0);
		try
		{
			messenger.send(message);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns the next version without storing it; callers assign the result to dataVersion. The
	 * value wraps to 0 at the fixed bound.
	 */
	private long nextDataVersion()
	{
		return (dataVersion + 1 >= 3458764513820540928L) ? 0 : dataVersion + 1;
	}

	/**
	 * Linear search, first by chatType and then by the ids that kind uses. Ids the kind does not
	 * use are ignored, which is why callers pass "" for them. Returns the first match or null.
	 */
	private synchronized ChatThread findCachedChat(int type, String userId, String groupId, String channelId)
	{
		ChatThread chat;
		for (int i = 0; i < cachedChats.size(); ++i)
		{
			chat = cachedChats.get(i);
			if (type == chat.chatType)
			{
				if (type == CHAT_ONE_TO_ONE)
				{
					if (userId.equalsIgnoreCase(chat.chatId))
					{
						Log.e(tag, "get one to one chat from cache");
						return chat;
					}
				}
				else if (type == CHAT_ADHOC)
				{
					if (groupId.equalsIgnoreCase(chat.chatKey))
					{
						Log.e(tag, "get adhoc chat from cache");
						return chat;
					}
				}
				else if (type == CHAT_GROUP)
				{
					if ((groupId.equalsIgnoreCase(chat.chatKey)) && channelId.equalsIgnoreCase(chat.chatExtra))
					{
						Log.e(tag, "get group chat from cache");
						return chat;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Resets both versions to 0 and drops allItems. Callers must then create a new allItems and
	 * bump dataVersion with nextDataVersion; otherwise syncVisibleItems sees equal versions and
	 * leaves the view empty.
	 */
	private void clearVisibleItems()
	{
		dataVersion = 0;
		if (allItems != null)
		{
			// This empties only the adapter's own list. allItems is always a separate ArrayList,
			// so the ChatThread keeps its items.
			allItems.clear();
			allItems = null;
		}

		shownVersion = 0;
		visibleItems.clear();
	}

	/**
	 * Builds a 40-character lowercase hex id from the SHA-1 of a random UUID's text. Returns null
	 * when SHA-1 is unavailable.
	 */
	private static String generateMessageId()
	{
		String hashKey = UUID.randomUUID().toString();
		MessageDigest mDigest = null;
		try
		{
			mDigest = MessageDigest.getInstance("SHA-1");
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			return null;
		}

		mDigest.reset();
		byte[] digest = mDigest.digest(hashKey.getBytes());
		// Signum 1 keeps the value positive. toString(16) drops leading zeros, so a digest whose
		// first byte is 0x0a gives 39 digits, and the loop below prepends one 0.
		BigInteger bigInt = new BigInteger(1, digest);
		String hashText = bigInt.toString(16);

		// zero-pad to two hex digits per byte
		while (hashText.length() < digest.length * 2)
			hashText = "0" + hashText;

		return hashText;
	}

	/**
	 * Returns -1 for an empty member list, -2 when no chat is active, and 0 otherwise. Only the
	 * first member's group id is used, and only an active adhoc chat with that key is refreshed
	 * and followed by request 802.
	 */
	public final synchronized int onAdhocMember(RzCommsCallback$OnMember member)
	{
		Log.e(tag, "OnAdhocMember");
		if (member.getMemberListCount() == 0) return -1;
		if (activeChat == null) return -2;
		String groupId = member.getMemberList(0).getGroupId();
		if ((activeChat.chatType == CHAT_ADHOC) && activeChat.chatKey.equalsIgnoreCase(groupId))
		{
			activeChat.refresh();
			sendToService(802);
		}

		return 0;
	}

	/**
	 * Copies allItems into visibleItems element by element and notifies observers, but only when
	 * dataVersion differs from shownVersion. Repeated calls without a change do nothing. Because
	 * visibleItems is a separate copy, list changes made by callbacks reach getView only at the
	 * next sync.
	 */
	public final synchronized void syncVisibleItems()
	{
		if (shownVersion != dataVersion)
		{
			ArrayList<ChatMessageItem> input = allItems;
			ArrayList<ChatMessageItem> output = visibleItems;
			Assert.assertNotNull(output);
			output.clear();
			for (int i = 0; i < input.size(); ++i)
				output.add(input.get(i));
			shownVersion = dataVersion;
			notifyDataSetChanged();
		}
	}

	/**
	 * Makes the chat with these ids active and refreshes the visible list. It tries three sources
	 * in order: the already active chat, cachedChats, then a new ChatThread loaded from the
	 * archive. When none applies because there is no archive adapter, activeChat and the lists
	 * stay as they were.
	 */
	public final synchronized void buildLatestDataSet(int type, String userId, String groupId, String channelId)
	{
		Log.e(tag, "UIBuildLatestDataSet() begin");

		// If the same chat is already active, it is refreshed and synced. The sync copies only if
		// a callback bumped dataVersion since the last sync.
		if (activeChat != null)
		{
			if (type == activeChat.chatType)
			{
				switch (type)
				{
					case CHAT_ONE_TO_ONE:
						if (userId.equalsIgnoreCase(activeChat.chatId))
						{
							activeChat.refresh();
							syncVisibleItems();
							Log.e(tag, "mActiveChat is already for this chat, change to latest list");
							Log.e(tag, "UIBuildLatestDataSet() end");
							return;
						}
						break;
					case CHAT_ADHOC:
						if (groupId.equalsIgnoreCase(activeChat.chatKey))
						{
							activeChat.refresh();
							syncVisibleItems();
							Log.e(tag, "mActiveChat is already for this chat, change to latest list");
							Log.e(tag, "UIBuildLatestDataSet() end");
							return;
						}
						break;
					case CHAT_GROUP:
						if (groupId.equalsIgnoreCase(activeChat.chatKey) && channelId.equalsIgnoreCase(activeChat.chatExtra))
						{
							activeChat.refresh();
							syncVisibleItems();
							Log.e(tag, "mActiveChat is already for this chat, change to latest list");
							Log.e(tag, "UIBuildLatestDataSet() end");
							return;
						}
						break;
				}
			}
		}

		// A cached chat's items become the new allItems. The version bump after clearVisibleItems
		// is what makes the sync copy them.
		ChatThread chat = findCachedChat(type, userId, groupId, channelId);
		if (chat != null)
		{
			int i;
			chat.refresh();
			clearVisibleItems();
			if (allItems == null) allItems = new ArrayList<ChatMessageItem>();
			for (i = 0; i < chat.items.size(); ++i)
				allItems.add(chat.items.get(i));
			activeChat = chat;
			dataVersion = nextDataVersion();
			syncVisibleItems();
			Log.e(tag, "UIBuildLatestDataSet() end");
			return;
		}

		if (RzCacheService.chatListAdapter != null)
		{
			// The new chat is cached before its messages load, so a full cache evicts another chat
			// here even if loading returns nothing.
			activeChat = new ChatThread(this, type, userId, groupId, channelId);
			putChatToCache(activeChat);

			clearVisibleItems();
			if (allItems == null) allItems = new ArrayList<ChatMessageItem>();
			ArrayList<ItemDetail> dbList = new ArrayList<ItemDetail>();
			RzCacheService.chatListAdapter.loadMessages(type, userId, groupId, channelId, dbList);
			ItemDetail itemDetail;
			int i;
			String senderId;
			String title;
			Bitmap avatar;
			Participant participant;
			ChatMessageItem item;

			// Items with an empty sender key get no title or avatar. Others take the chat's own
			// title and avatar in one-to-one chats, or the sender's participant entry, if any, in
			// group and adhoc chats.
			for (i = 0; i < dbList.size(); ++i)
			{
				itemDetail = dbList.get(i);
				senderId = itemDetail.key;
				title = "";
				avatar = null;
				if (!TextUtils.isEmpty(senderId))
				{
					if (type == CHAT_ONE_TO_ONE)
					{
						title = activeChat.title;
						avatar = activeChat.avatar;
					}
					else
					{
						participant = (activeChat.participants == null) ? null : activeChat.participants.get(senderId);
						if (participant != null)
						{
							title = participant.name;
							avatar = participant.avatar;
						}
					}
				}

				item = new ChatMessageItem(this, itemDetail, title, avatar);
				activeChat.items.add(item);
				allItems.add(item);
			}

			// One bump covers the whole load, and the sync then copies every loaded item.
			dataVersion = nextDataVersion();
			syncVisibleItems();
			Log.e(tag, "UIBuildLatestDataSet() end");
		}
	}

	/**
	 * Handles one received message: it records the message in the active chat or in a cached one,
	 * archives it, and may post a notification. The ItemDetail gets priority 3 and the local
	 * receive time, not a sender time.
	 */
	public final synchronized void incomingChatMessage(int chatType, String senderId, String groupId, String channelId, RzCommsType$ChatMessage chatMessage, Context context, String senderAvatar, String senderDisplayName)
	{
		// Messages whose text matches either of the two link patterns are dropped before anything
		// else happens.
		if ((chatMessage.getMessage().matches("^.+ razercomms:stream/view/.*")) || (chatMessage.getMessage().matches("^.+ razercomms:community/view/.*"))) return;

		boolean notificationsEnabled = RzCacheService.cacheManager.isNotificationsEnabled();

		int i;
		ChatThread chat;
		boolean isActiveChat;
		ItemDetail itemDetail = new ItemDetail();
		ChatMessageItem item;
		String displayName;
		Bitmap b;
		Participant participant;

		itemDetail.setKey(chatMessage.getSenderId());
		itemDetail.setValue(chatMessage.getSenderName());
		itemDetail.setLabel(chatMessage.getMsgId());
		itemDetail.setPath(chatMessage.getMessage());
		itemDetail.setCreatedAt(System.currentTimeMillis());
		itemDetail.setPriority(3);

		// The chat is active when the types match and the ids match. For one-to-one, chatId is
		// checked against senderId. For adhoc, chatKey is checked against groupId. For group
		// chats, chatKey and chatExtra are checked against groupId and channelId.
		isActiveChat = false;
		if (activeChat != null)
		{
			int type = activeChat.chatType;
			String lGroupId = activeChat.chatId;
			String lChannelId = activeChat.chatKey;
			String lSenderId = activeChat.chatExtra;
			if (type == chatType)
			{
				if (chatType == CHAT_ONE_TO_ONE)
				{
					if (lGroupId.equalsIgnoreCase(senderId))
					{
						isActiveChat = true;
					}
				}
				else if (chatType == CHAT_ADHOC)
				{
					if (lChannelId.equalsIgnoreCase(groupId))
					{
						isActiveChat = true;
					}
				}
				else if (chatType == CHAT_GROUP)
				{
					if (lChannelId.equalsIgnoreCase(groupId) && lSenderId.equalsIgnoreCase(channelId))
					{
						isActiveChat = true;
					}
				}
			}
		}

		Log.e(tag, "incomingChatMessage isActiveChat " + isActiveChat);

		if (isActiveChat)
		{
			displayName = "";
			b = null;
			if (chatType == CHAT_ONE_TO_ONE)
			{
				displayName = activeChat.title;
				b = activeChat.avatar;
			}
			else
			{
				participant = (activeChat.participants == null) ? null : activeChat.participants.get(itemDetail.key);
				if (participant != null)
				{
					displayName = participant.name;
					b = participant.avatar;
				}
			}
			item = new ChatMessageItem(this, itemDetail, displayName, b);
			// Everything below runs only when enqueueMessage appended the item. A duplicate label
			// ends the call with no archive, read mark or notification.
			if (enqueueMessage(activeChat, item) == 1)
			{
				// Priority 4 is set before archiveIncomingMessage is called, so the archive stores
				// 4 for messages received while activityLife is 3.
				if (activityLife == 3)
					itemDetail.setPriority(4);

				// allItems changes and dataVersion is bumped, but the visible list is not synced
				// here; it changes on the next syncVisibleItems call.
				allItems.add(item);
				dataVersion = nextDataVersion();
				sendToService(800);

				// archive
				if (RzCacheService.chatListAdapter != null)
					RzCacheService.chatListAdapter.archiveIncomingMessage(chatType, senderId, groupId, channelId, itemDetail);

				// send msg sync message
				if (activityLife == 3)
				{
					RzCacheService.sendMarkMessageAsRead(chatType, senderId, groupId, channelId, chatMessage.getMsgId());
				}

				// Notifications for the active chat are shown only while enabled and not in
				// activity state 3.
				if (notificationsEnabled && (activityLife != 3))
				{
					if (chatType == CHAT_ONE_TO_ONE)
					{
						if (TextUtils.isEmpty(senderDisplayName)) senderDisplayName = chatMessage.getSenderName();

						Bitmap bmp = RzCacheService.loadBitmap(senderAvatar);
						// notify user for one to one chat
						Intent notifyIntent = new Intent(context, ChattingUI.class);

						notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

						notifyIntent.putExtra("CHATMODE", CHAT_ONE_TO_ONE);
						notifyIntent.putExtra("USERID", senderId);
						notifyIntent.putExtra("NICKNAME", senderDisplayName);
						notifyIntent.putExtra("AVATAR", senderAvatar);
						NewMessageNotifier.showNotification(chatType, senderId, groupId, channelId, context, bmp,
								chatMessage.getMessage(), senderDisplayName, chatMessage.getMessage(), notifyIntent);
					}
					else if (chatType == CHAT_ADHOC)
					{
						// notify user for Adhoc chat
						String groupName = "";

						if (RzCacheService.chatListAdapter != null)
						{
							// The notification title joins the member values with ", "; for
							// example, members A, B and C give "A, B, C". The title stays empty
							// when there is no adapter or no member list. This intent carries no
							// flags, unlike the one-to-one and group intents.
							List<StringPair> result = RzCacheService.chatListAdapter.getGroupMembers(activeChat.chatKey);
							if (result != null)
							{
								for (i = 0; i < result.size(); i++)
								{
									StringPair pair = result.get(i);
									groupName += pair.value;
									if (i < result.size() -1)
										groupName += ", ";
								}
							}
						}

						Intent notifyIntent = new Intent(context, ChattingUI.class);
						notifyIntent.putExtra("CHATMODE", CHAT_ADHOC);
						notifyIntent.putExtra("GROUPID", activeChat.chatKey);
						notifyIntent.putExtra("GROUPNAME", groupName);
						NewMessageNotifier.showNotification(chatType, senderId, groupId, channelId, context, b,
								chatMessage.getMessage(), groupName, chatMessage.getMessage(), notifyIntent);
					}
					else if (chatType == CHAT_GROUP)
					{
						// notify user for group/channel chat
						String [] result = new String[3]; // 0 = group, 1 = gavatar , 2 = channel
						// fillJoinInfo fills the three slots. A notification is posted only when
						// both the group name and the channel name came back non-empty, and its
						// text is prefixed with the sender name.
						RzCacheService.groupListAdapter.fillJoinInfo(groupId, channelId, result);
						if ((!TextUtils.isEmpty(result[0])) && (!TextUtils.isEmpty(result[2])))
						{
							Bitmap bmp = RzCacheService.loadBitmap(result[1]);
							Intent notifyIntent = new Intent(context, ChattingUI.class);

							notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
							notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							notifyIntent.putExtra("CHATMODE", CHAT_GROUP);
							notifyIntent.putExtra("GROUPNAME",result[0]);
							notifyIntent.putExtra("GROUPID", groupId);
							notifyIntent.putExtra("CHANNELNAME",result[2]);
							notifyIntent.putExtra("CHANNELID", channelId);
							notifyIntent.putExtra("GROUPAVATAR", result[1]);
							NewMessageNotifier.showNotification(chatType, senderId, groupId, channelId, context, bmp,
									chatMessage.getMessage(), result[0], chatMessage.getSenderName()+": "+chatMessage.getMessage(), notifyIntent);
						}
					}
				}
			}
			return;
		}

		// When the chat is not active but is cached, the item is appended there too, and a
		// duplicate or failed enqueue stops before archiving. An uncached chat goes straight to
		// the archive.
		chat = findCachedChat(chatType, senderId, groupId, channelId);
		if (chat != null)
		{
			displayName = "";
			b = null;
			if (chatType == CHAT_ONE_TO_ONE)
			{
				displayName = chat.title;
				b = chat.avatar;
			}
			else
			{
				participant = (chat.participants == null) ? null : chat.participants.get(itemDetail.key);
				if (participant != null)
				{
					displayName = participant.name;
					b = participant.avatar;
				}
			}
			item = new ChatMessageItem(this, itemDetail, displayName, b);
			if (enqueueMessage(chat, item) <= 0) return;
		}

		if (RzCacheService.chatListAdapter != null)
		{
			// Only a message the archive accepts (returns 1) leads to a notification, and only with
			// notifications enabled. Without an archive adapter, a message for a non-active chat is
			// dropped after the cache step.
			if (RzCacheService.chatListAdapter.archiveIncomingMessage(chatType, senderId, groupId, channelId, itemDetail) != 1) return;
			if (!notificationsEnabled) return;

			if (chatType == CHAT_ONE_TO_ONE)
			{
				if (TextUtils.isEmpty(senderDisplayName)) senderDisplayName = chatMessage.getSenderName();

				Bitmap bmp = RzCacheService.loadBitmap(senderAvatar);
				// notify user for one to one chat
				Intent notifyIntent = new Intent(context, ChattingUI.class);

				notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				notifyIntent.putExtra("CHATMODE", CHAT_ONE_TO_ONE);
				notifyIntent.putExtra("USERID", senderId);
				notifyIntent.putExtra("NICKNAME",senderDisplayName);
				notifyIntent.putExtra("AVATAR", senderAvatar);
				NewMessageNotifier.showNotification(chatType, senderId, groupId, channelId, context, bmp,
						chatMessage.getMessage(), senderDisplayName, chatMessage.getMessage(), notifyIntent);
			}
			else if (chatType == CHAT_ADHOC)
			{
				// notify user for Adhoc chat
				Bitmap bmp = RzCacheService.loadBitmap(senderAvatar);
				displayName = "";

				if (RzCacheService.chatListAdapter != null)
				{
					List<StringPair> result = RzCacheService.chatListAdapter.getGroupMembers(groupId);
					if (result != null)
					{
						for (i = 0; i < result.size(); i++)
						{
							StringPair pair = result.get(i);
							displayName += pair.value;
							if (i < result.size() -1)
								displayName += ", ";
						}
					}
				}

				// Unlike the active-chat path, the adhoc notification here is skipped when no
				// member names were found.
				if (!displayName.isEmpty())
				{
					Intent notifyIntent = new Intent(context, ChattingUI.class);
					notifyIntent.putExtra("CHATMODE", CHAT_ADHOC);
					notifyIntent.putExtra("GROUPID", groupId);
					notifyIntent.putExtra("GROUPNAME",displayName);
					NewMessageNotifier.showNotification(chatType, senderId, groupId, channelId, context, bmp,
							chatMessage.getMessage(), displayName, chatMessage.getMessage(), notifyIntent);
				}
			}
			else if (chatType == CHAT_GROUP)
			{
				// notify user for group/channel chat
				String [] result = new String[3]; // 0 = group, 1 = gavatar , 2 = channel
				RzCacheService.groupListAdapter.fillJoinInfo(groupId, channelId, result);
				if ((!TextUtils.isEmpty(result[0])) && (!TextUtils.isEmpty(result[2])))
				{
					Bitmap bmp = RzCacheService.loadBitmap(result[1]);
					Intent notifyIntent = new Intent(context, ChattingUI.class);

					notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					notifyIntent.putExtra("CHATMODE", CHAT_GROUP);
					notifyIntent.putExtra("GROUPNAME",result[0]);
					notifyIntent.putExtra("GROUPID", groupId);
					notifyIntent.putExtra("CHANNELNAME",result[2]);
					notifyIntent.putExtra("CHANNELID", channelId);
					notifyIntent.putExtra("GROUPAVATAR", result[1]);
					NewMessageNotifier.showNotification(chatType, senderId, groupId, channelId, context, bmp,
							chatMessage.getMessage(), result[0], chatMessage.getSenderName()+": "+chatMessage.getMessage(), notifyIntent);
				}
			}
		}
	}

	/**
	 * Records the server's confirmation of an outgoing adhoc or group message as a new item with
	 * priority 1 and the user's nickname; an empty channel id means adhoc. The key is "", so
	 * enqueueMessage compares the item only with other entries whose key is empty.
	 */
	public final synchronized void onGroupMessageSent(RzCommsCallback$OnGroupMessageSent groupMessageSent)
	{
		String chatKey = groupMessageSent.getGroupId();
		String chatExtra = groupMessageSent.getChannelId();
		int type = TextUtils.isEmpty(chatExtra) ? CHAT_ADHOC : CHAT_GROUP;

		String myDisplayName = "";
		if (RzCacheService.cacheManager != null)
			myDisplayName = RzCacheService.cacheManager.getNickname();
		ItemDetail itemDetail = new ItemDetail();
		itemDetail.setKey("");
		itemDetail.setValue(myDisplayName);
		itemDetail.setLabel(groupMessageSent.getMsgId());
		itemDetail.setPath(groupMessageSent.getMessage());
		itemDetail.setCreatedAt(System.currentTimeMillis());
		itemDetail.setPriority(1);

		boolean isActiveChat = false;
		// The active check follows the active chat's kind. For adhoc, only chatKey must equal the
		// group id. For group, chatKey and chatExtra must equal the group and channel ids. A
		// one-to-one active chat never matches.
		if (activeChat != null)
		{
			int curType = activeChat.chatType;
			String groupId = activeChat.chatId;
			String channelId = activeChat.chatKey;
			String msgId = activeChat.chatExtra;
			if (curType == CHAT_ADHOC)
			{
				if (channelId.equalsIgnoreCase(chatKey)) isActiveChat = true;
			}
			else if (curType == CHAT_GROUP)
			{
				if (channelId.equalsIgnoreCase(chatKey) && msgId.equalsIgnoreCase(chatExtra))
				{
					isActiveChat = true;
				}
			}
		}
		Log.e(tag, "OnMessageSent isActiveChat " + isActiveChat);

		if (isActiveChat)
		{
			ChatMessageItem item = new ChatMessageItem(this, itemDetail, "", null);
			if (enqueueMessage(activeChat, item) == 1)
			{
				allItems.add(item);
				dataVersion = nextDataVersion();
				sendToService(800);
				// Archived with the active chat's ids, whereas the inactive path archives with the
				// callback's ids.
				if (RzCacheService.chatListAdapter != null) RzCacheService.chatListAdapter.archiveSentMessage(activeChat.chatType, activeChat.chatId, activeChat.chatKey, activeChat.chatExtra, itemDetail);
			}
		}
		else
		{
			ChatThread chat = findCachedChat(type, "", chatKey, chatExtra);
			if (chat != null)
			{
				ChatMessageItem item = new ChatMessageItem(this, itemDetail, "", null);
				// A duplicate in the cached chat returns before archiving. An uncached chat is
				// archived unconditionally.
				if (enqueueMessage(chat, item) <= 0) return;
			}

			if (RzCacheService.chatListAdapter != null) RzCacheService.chatListAdapter.archiveSentMessage(type, "", chatKey, chatExtra, itemDetail);
		}
	}

	/**
	 * One-to-one counterpart of onGroupMessageSent. The receiver id picks the chat, and the item
	 * has an empty key and value and priority 1.
	 */
	public final synchronized void onMessageSent(RzCommsCallback$OnMessageSent messageSent)
	{
		String chatId = messageSent.getReceiverId();

		ItemDetail itemDetail = new ItemDetail();
		itemDetail.setKey("");
		itemDetail.setValue("");
		itemDetail.setLabel(messageSent.getMsgId());
		itemDetail.setPath(messageSent.getMessage());
		itemDetail.setCreatedAt(System.currentTimeMillis());
		itemDetail.setPriority(1);

		boolean isActiveChat = false;
		if (activeChat != null)
		{
			int type = activeChat.chatType;
			String userId = activeChat.chatId;
			if (type == CHAT_ONE_TO_ONE)
			{
				if (userId.equalsIgnoreCase(chatId)) isActiveChat = true;
			}
		}
		Log.e(tag, "OnMessageSent isActiveChat " + isActiveChat);

		if (isActiveChat)
		{
			ChatMessageItem item = new ChatMessageItem(this, itemDetail, "", null);
			if (enqueueMessage(activeChat, item) == 1)
			{
				allItems.add(item);
				dataVersion = nextDataVersion();
				sendToService(800);
				if (RzCacheService.chatListAdapter != null) RzCacheService.chatListAdapter.archiveSentMessage(CHAT_ONE_TO_ONE, chatId, "", "", itemDetail);
			}
		}
		else
		{
			ChatThread chat = findCachedChat(CHAT_ONE_TO_ONE, chatId, "", "");
			if (chat != null)
			{
				ChatMessageItem item = new ChatMessageItem(this, itemDetail, "", null);
				if (enqueueMessage(chat, item) <= 0) return;
			}

			if (RzCacheService.chatListAdapter != null) RzCacheService.chatListAdapter.archiveSentMessage(CHAT_ONE_TO_ONE, chatId, "", "", itemDetail);
		}
	}

	/**
	 * Applies a delivery status to an adhoc or group message. First removeMessage drops the
	 * message from messageManager by id; then the status goes to the active chat's item or,
	 * failing that, to the archive.
	 */
	public final synchronized void onSendGroupMessageStatus(RzCommsCallback$OnSendGroupMessageStatus groupMessageStatus)
	{
		String chatKey = groupMessageStatus.getGroupId();
		String chatExtra = groupMessageStatus.getChannelId();

		String messageId = groupMessageStatus.getMsg().getMsgId();
		if (TextUtils.isEmpty(chatExtra))
		{
			RzCacheService.messageManager.removeMessage(CHAT_ADHOC, "", chatKey, "", messageId);
		}
		else
		{
			RzCacheService.messageManager.removeMessage(CHAT_GROUP, "", chatKey, chatExtra, messageId);
		}

		boolean isActiveChat = false;
		if (activeChat != null)
		{
			int curType = activeChat.chatType;
			String curKey = activeChat.chatKey;
			String curExtra = activeChat.chatExtra;
			if (curType == CHAT_ADHOC)
			{
				if (chatKey.equalsIgnoreCase(curKey)) isActiveChat = true;
			}
			else if (curType == CHAT_GROUP)
			{
				// A group active chat also matches when the callback has no channel id and its
				// group id equals the active chat's chatExtra.
				if ((curKey.equalsIgnoreCase(chatKey) && curExtra.equalsIgnoreCase(chatExtra)) || (curExtra.equalsIgnoreCase(chatKey) && TextUtils.isEmpty(chatExtra)))
				{
					isActiveChat = true;
				}
			}
		}
		Log.e(tag, "OnSendGroupMessageStatus isActiveChat " + isActiveChat);

		if (isActiveChat)
		{
			// Request 802 is sent only when an item with that id was found. A miss in the active
			// chat is not passed on to the archive.
			if (changeMessageStatus(activeChat, groupMessageStatus.getMsg()) == 0)
			{
				sendToService(802);
			}
		}
		else
		{
			if (RzCacheService.chatListAdapter != null)
			{
				messageId = groupMessageStatus.getMsg().getMsgId();
				int status = groupMessageStatus.getMsg().getStatus();
				if (TextUtils.isEmpty(chatExtra))
				{
					RzCacheService.chatListAdapter.updateMessageStatus(CHAT_ADHOC, "", chatKey, "", messageId, status);
				}
				else
				{
					RzCacheService.chatListAdapter.updateMessageStatus(CHAT_GROUP, "", chatKey, chatExtra, messageId, status);
				}
			}
		}
	}

	/**
	 * One-to-one counterpart of onSendGroupMessageStatus: it removes the message from
	 * messageManager, then updates the active chat's item or the archive.
	 */
	public final synchronized void onSendMessageStatus(RzCommsCallback$OnSendMessageStatus messageStatus)
	{
		String chatId = messageStatus.getReceiverId();

		String messageId = messageStatus.getMsg().getMsgId();
		RzCacheService.messageManager.removeMessage(CHAT_ONE_TO_ONE, chatId, "", "", messageId);

		boolean isActiveChat = false;
		if (activeChat != null)
		{
			int type = activeChat.chatType;
			String userId = activeChat.chatId;
			if (type == CHAT_ONE_TO_ONE)
			{
				if (userId.equalsIgnoreCase(chatId)) isActiveChat = true;
			}
		}
		Log.e(tag, "OnSendMessageStatus isActiveChat " + isActiveChat);

		if (isActiveChat)
		{
			if (changeMessageStatus(activeChat, messageStatus.getMsg()) == 0)
			{
				sendToService(802);
			}
		}
		else
		{
			if (RzCacheService.chatListAdapter != null)
			{
				messageId = messageStatus.getMsg().getMsgId();
				int status = messageStatus.getMsg().getStatus();
				RzCacheService.chatListAdapter.updateMessageStatus(CHAT_ONE_TO_ONE, chatId, "", "", messageId, status);
			}
		}
	}

	/**
	 * Sends text in the active chat. It creates a priority-0 item with a fresh id, shows it at
	 * once, hands it to the service, archives it and registers it with messageManager. Does
	 * nothing when no chat is active.
	 */
	public final synchronized void sendMessage2(String messageString)
	{
		if (activeChat == null)
		{
			Log.e(tag, "sendMessage() failed mActiveChat == null");
			return;
		}

		String myDisplayName = "";
		if (RzCacheService.cacheManager != null)
			myDisplayName = RzCacheService.cacheManager.getNickname();
		ItemDetail itemDetail = new ItemDetail();
		itemDetail.setValue(myDisplayName);
		itemDetail.setPath(messageString);
		itemDetail.setLabel(generateMessageId());
		itemDetail.setCreatedAt(System.currentTimeMillis());
		itemDetail.setPriority(0);
		ChatMessageItem item = new ChatMessageItem(this, itemDetail, "", null);
		// The item goes into activeChat.items, allItems and visibleItems directly and observers
		// are notified, with no dataVersion bump. The message therefore appears at once and the
		// lists stay equal; there is no duplicate check on this path.
		activeChat.items.add(item);
		allItems.add(item);
		visibleItems.add(item);
		notifyDataSetChanged();
		sendToService(802);

		String chatId = activeChat.chatId;
		String chatKey = activeChat.chatKey;
		String chatExtra = activeChat.chatExtra;
		int type = activeChat.chatType;

		if (type == CHAT_ONE_TO_ONE)
		{
			// The generated label is passed as the message id. The status callbacks later call
			// removeMessage with the id they report, and changeMessageStatus matches that id
			// against the label.
			RzCacheService.sendChatMessage(chatId, messageString, "", itemDetail.label);
		}
		else if (type == CHAT_ADHOC)
		{
			RzCacheService.sendGroupMessage(chatKey, "", messageString, itemDetail.label);
		}
		else if (type == CHAT_GROUP)
		{
			RzCacheService.sendGroupMessage(chatKey, chatExtra, messageString, itemDetail.label);
		}

		if (RzCacheService.chatListAdapter != null)
		{
			RzCacheService.chatListAdapter.archiveOutgoingMessage(type, chatId, chatKey, chatExtra, itemDetail);
		}

		// The item is serialised into a buffer of getSerializedSize bytes and parsed back into a
		// new ItemDetail before addMessage. An IOException from either step skips addMessage.
		try
		{
			int byteSize = itemDetail.getSerializedSize();
			final byte[] bytes = new byte[byteSize];
			final b_2 output = b_2.a(bytes, 0, byteSize);
			itemDetail.writeTo(output);
			ItemDetail item2 = new ItemDetail();
			item2.mergeFrom(bytes);
			RzCacheService.messageManager.addMessage(type, chatId, chatKey, chatExtra, itemDetail);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Value 1 claims ownership by storing targetKey along with the value. Any other value is
	 * accepted only from that same key; calls with a different key are logged and ignored.
	 */
	public final synchronized void setActivityLife(String targetKey, int value)
	{
		if (value == 1)
		{
			Log.e(tag, "setActivityLife set key=" + targetKey);
			activeKey = targetKey;
			activityLife = value;
		}
		else
		{
			if (activeKey.equals(targetKey))
			{
				activityLife = value;
				Log.e(tag, "setActivityLife key=" + targetKey + " life=" + value);
			}
			else
			{
				Log.e(tag, "different key=" + targetKey + ", ignore setActivityLife life=" + value);
			}
		}
	}

	/**
	 * Reloads an invalidated chat. If it is the active chat, its in-memory lists and allItems are
	 * emptied and rebuilt from the archive. Otherwise the first matching cached chat is dropped,
	 * so the next buildLatestDataSet for it loads it from the archive again.
	 */
	public final synchronized void onArchiveInvalidated(int chatType, String userId, String groupId, String channelId)
	{
		int i;
		boolean isOK = false;
		ChatThread chat;
		if (activeChat != null)
		{
			if (activeChat.chatType == chatType)
			{
				if (chatType == CHAT_ONE_TO_ONE)
				{
					if (userId.equalsIgnoreCase(activeChat.chatId))
					{
						isOK = true;
					}
				}
				else if (chatType == CHAT_ADHOC)
				{
					if (groupId.equalsIgnoreCase(activeChat.chatKey))
					{
						isOK = true;
					}
				}
				else if (chatType == CHAT_GROUP)
				{
					if (groupId.equalsIgnoreCase(activeChat.chatKey) && channelId.equalsIgnoreCase(activeChat.chatExtra))
					{
						isOK = true;
					}
				}
			}

			if (isOK)
			{
				// clear all messages for this chat
				activeChat.messageList.clear();
				activeChat.pendingItems.clear();
				activeChat.items.clear();
				// allItems is emptied in place and refilled. visibleItems keeps the old rows until
				// the next syncVisibleItems, which the version bump below makes copy.
				allItems.clear();
				ArrayList<ItemDetail> dbList = new ArrayList<ItemDetail>();
				RzCacheService.chatListAdapter.loadMessages(chatType, userId, groupId, channelId, dbList);
				String senderId;
				String title;
				Bitmap avatar;
				Participant participant;
				ChatMessageItem item;
				ItemDetail itemDetail;

				for (i = 0; i < dbList.size(); ++i)
				{
					itemDetail = dbList.get(i);
					senderId = itemDetail.key;
					title = "";
					avatar = null;
					if (!TextUtils.isEmpty(senderId))
					{
						if (chatType == CHAT_ONE_TO_ONE)
						{
							title = activeChat.title;
							avatar = activeChat.avatar;
						}
						else
						{
							participant = (activeChat.participants == null) ? null : activeChat.participants.get(senderId);
							if (participant != null)
							{
								title = participant.name;
								avatar = participant.avatar;
							}
						}
					}

					item = new ChatMessageItem(this, itemDetail, title, avatar);
					activeChat.items.add(item);
					allItems.add(item);
				}
				dataVersion = nextDataVersion();
				sendToService(800);
				return;
			}
		}

		// isOK is reset for each chat of the matching type, and the loop breaks right after a
		// removal. Only one entry is removed, and the shifted indexes are never read.
		for (i = 0; i < cachedChats.size(); ++i)
		{
			chat = cachedChats.get(i);
			if (chat.chatType == chatType)
			{
				isOK = false;
				if (chatType == CHAT_ONE_TO_ONE)
				{
					if (userId.equalsIgnoreCase(chat.chatId))
					{
						isOK = true;
						cachedChats.remove(i);
						Log.e(tag, "onArchiveInvalidated removed for userId " + userId);
					}
				}
				else if (chatType == CHAT_ADHOC)
				{
					if (groupId.equalsIgnoreCase(chat.chatKey))
					{
						isOK = true;
						cachedChats.remove(i);
						Log.e(tag, "onArchiveInvalidated removed for groupId " + groupId);
					}

				}
				else if (chatType == CHAT_GROUP)
				{
					if (groupId.equalsIgnoreCase(chat.chatKey) && channelId.equalsIgnoreCase(chat.chatExtra))
					{
						isOK = true;
						cachedChats.remove(i);
						Log.e(tag, "onArchiveInvalidated removed for groupId " + groupId);
						Log.e(tag, "onArchiveInvalidated removed for channelId " + channelId);
					}
				}
			}
			if (isOK) break;
		}
	}

	/**
	 * Stores the context and messenger that getView's inflater and sendToService use. A later
	 * attach replaces an earlier one.
	 */
	public final synchronized void attachContext(Context context, Messenger mService)
	{
		Log.e(tag, "attachContext");
		this.context = context;
		this.messenger = mService;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Detaches only when both arguments are the same instances that were attached. A caller whose
	 * pair was replaced by a later attach therefore cannot clear the new one.
	 */
	public final synchronized void detachContext(Context context, Messenger messenger)
	{
		if ((context != this.context) || (messenger != this.messenger))
		{
			Log.e(tag, "detachContext my context occupied by others");
			return;
		}

		this.context = null;
		this.messenger = null;
		layoutInflater = null;
		Log.e(tag, "detachContext my context");
	}

	/**
	 * Stores a page from -1 to 2 for the key that owns the activity state. Other values are logged
	 * but not stored.
	 */
	public final synchronized  void setCurrentPage(String targetKey, int value)
	{
		if (activeKey.equals(targetKey))
		{
			if ((value >= -1) && (value <= 2))
				currentPage = value;
			Log.e(tag, "setCurrentPage key=" + targetKey + " page=" + value);
		}
		else
		{
			Log.e(tag, "different key=" + targetKey + ", ignore setCurrentPage page=" + value);
		}
	}

	@Override
	public final synchronized int getCount()
	{
		return visibleItems.size();
	}

	/**
	 * Returns null for a position outside 0..count-1 instead of throwing.
	 */
	@Override
	public final synchronized Object getItem(int position)
	{
		Object ref = null;
		if ((position >= 0) && (position < visibleItems.size()))
			ref = visibleItems.get(position);
		return ref;
	}

	/**
	 * The position doubles as the id, so an item's id shifts when items are inserted above it.
	 */
	@Override
	public final synchronized long getItemId(int position)
	{
		return position;
	}

	/**
	 * Uses the item's alignment ordinal. Together with getViewTypeCount, this lets the ListView
	 * hand getView only recycled views inflated for the same type.
	 */
	@Override
	public final synchronized int getItemViewType(int position)
	{
		ChatMessageItem item = visibleItems.get(position);
		return item.alignment.ordinal();
	}

	/**
	 * Inflates a row only when no recycled view is given, then fills it according to the item's
	 * type. For a type outside the three handled here, it returns convertView unchanged, which may
	 * be null.
	 */
	@Override
	public final synchronized View getView(int position, View convertView, ViewGroup parent)
	{
		int viewType;
		View rootView = convertView;
		if (convertView == null)
		{
			viewType = getItemViewType(position);
			if (viewType == MessageType.LEFT_TEXT.ordinal())
			{
				rootView = layoutInflater.inflate(leftRowLayout, parent, false);
			}
			else if (viewType == MessageType.RIGHT_TEXT.ordinal())
			{
				rootView = layoutInflater.inflate(rightRowLayout, parent, false);
			}
			else if (viewType == MessageType.INFO.ordinal())
			{
				rootView = layoutInflater.inflate(rightRowLayout, parent, false);
			}
		}

		// holder is the previous row's item and is used only to decide whether this row starts a
		// new day.
		ChatMessageItem holder = null;;
		if ((rootView != null))
		{
			if ((position - 1 >= 0) && (position - 1 < visibleItems.size()))
				holder = visibleItems.get(position - 1);
			viewType = getItemViewType(position);
			if (viewType == MessageType.LEFT_TEXT.ordinal())
			{
				ChatMessageItem item = visibleItems.get(position);
				ImageView avatarImg = (ImageView) rootView.findViewById(R.id.chatting_avatar_from_iv);

				if (item.senderAvatar == null)
				{
					Log.e(tag, "avatar is null @ position=" + position);
					avatarImg.setImageResource(R.drawable.ic_action_defsingle);
				}
				else
				{
					Bitmap b = item.senderAvatar;
					if (b != null)
						avatarImg.setImageBitmap(b);
					else
						avatarImg.setImageResource(R.drawable.ic_action_defsingle);
				}


				// The date divider appears on the first row and whenever the previous item's day,
				// month or year differs. Day 5, for example, is written as "05", followed by the
				// month name and the year.
				boolean showDateTitle = ((holder == null) || (!holder.matchesDate(item.day, item.month, item.year)));
				TextView divider = (TextView) rootView.findViewById(R.id.chatting_message_date_divider);
				if (showDateTitle)
				{
					divider.setText(String.format("%02d %s %d", item.day, item.monthName, item.year));
					divider.setVisibility(View.VISIBLE);
				}
				else
				{
					divider.setText("");
					divider.setVisibility(View.GONE);
				}

				TextView textName = (TextView) rootView.findViewById(R.id.chatting_message_name_in_group_tv);
				// Falls back to the sender name stored in the message when the item has no display
				// name.
				if (TextUtils.isEmpty(item.senderName))
					textName.setText(item.message.value);
				else
					textName.setText(item.senderName);

				TextView textMessage = (TextView) rootView.findViewById(R.id.chatting_message_text_content);
				textMessage.setText(item.message.path);

				if ((item.message.priority != 3) && (item.message.priority != 4))
				{
				}

				TextView textTime = (TextView) rootView.findViewById(R.id.chatting_message_date);
				// The time is shown as HH:mm in the device time zone; hour 9 and minute 7 give
				// "09:07".
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(item.message.createdAt);
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				int minute = calendar.get(Calendar.MINUTE);
				textTime.setText(String.format("%02d:%02d", hour, minute));
			}
			else if (viewType == MessageType.RIGHT_TEXT.ordinal())
			{
				ChatMessageItem item = visibleItems.get(position);
				ImageView avatarImg = (ImageView) rootView.findViewById(R.id.chatting_avatar_iv);

				// Right rows show RzCacheService.defaultBitmap, or the default icon when that is
				// null, rather than the item's avatar.
				if (RzCacheService.defaultBitmap != null)
					avatarImg.setImageBitmap(RzCacheService.defaultBitmap);
				else
					avatarImg.setImageResource(R.drawable.ic_action_defsingle);

				boolean showDateTitle = ((holder == null) || (!holder.matchesDate(item.day, item.month, item.year)));

				TextView divider = (TextView) rootView.findViewById(R.id.chatting_message_date_divider);
				if (showDateTitle)
				{
					divider.setText(String.format("%02d %s %d", item.day, item.monthName, item.year));
					divider.setVisibility(View.VISIBLE);
				}
				else
				{
					divider.setText("");
					divider.setVisibility(View.GONE);
				}

				TextView textMessage = (TextView) rootView.findViewById(R.id.chatting_message_text_content);
				textMessage.setText(item.message.path);

				TextView textTime = (TextView) rootView.findViewById(R.id.chatting_message_date);
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(item.message.createdAt);
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				int minute = calendar.get(Calendar.MINUTE);
				textTime.setText(String.format("%02d:%02d", hour, minute));

				ImageView metaImg = (ImageView) rootView.findViewById(R.id.chatting_message_outgoing_status);
				// Priorities 0, 1 and 2 each select their own status drawable. Priorities 3 and 4,
				// which incoming messages carry, select none.
				switch (item.message.priority)
				{
					case 0:
						metaImg.setImageResource(R.drawable.msg_status_gray_waiting);
						break;

					case 1:
						metaImg.setImageResource(R.drawable.msg_status_server_receive);
						break;

					case 2:
						metaImg.setImageResource(R.drawable.msg_status_client_received);
						break;
				}
			}
			else if	(viewType == MessageType.INFO.ordinal())
			{
				// INFO rows reuse the right-hand layout but show only the date divider, with the
				// day unpadded and the month name in US English. The text, avatar and time wrapper
				// are hidden.
				ChatMessageItem item = visibleItems.get(position);
				TextView divider = (TextView)rootView.findViewById(R.id.chatting_message_date_divider);

				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(item.message.createdAt);
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				int year = calendar.get(Calendar.YEAR);
				String title = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
				divider.setText(Integer.toString(day) + " " + title + " " + Integer.toString(year));
				divider.setVisibility(View.VISIBLE);

				((LinearLayout)rootView.findViewById(R.id.chatting_message_text_layout)).setVisibility(View.GONE);

				((ImageView)rootView.findViewById(R.id.chatting_avatar_iv)).setVisibility(View.GONE);
				((LinearLayout)rootView.findViewById(R.id.chatting_message_date_wrapper)).setVisibility(View.GONE);
			}
		}

		return rootView;
	}

	/**
	 * Returns the ordinal of TOTALTYPES, which equals the number of enum constants declared before
	 * it.
	 */
	@Override
	public final synchronized  int getViewTypeCount()
	{
		return MessageType.TOTALTYPES.ordinal();
	}

	/**
	 * Registers with the base class and also records the observer, once only, in dataSetObservers.
	 * The logged count comes from that list.
	 */
	@Override
	public final void registerDataSetObserver(DataSetObserver observer)
	{
		super.registerDataSetObserver(observer);
		synchronized (dataSetObservers)
		{
			if (!dataSetObservers.contains(observer))
			{
				dataSetObservers.add(observer);
			}
		}
		Log.e(tag, "registerDataSetObserver counter = " + dataSetObservers.size() + " observer = " + observer.hashCode());
	}

	/**
	 * The base class throws IllegalStateException for an observer that was never registered, and
	 * that exception is caught. Because super runs first, the local list is then left untouched.
	 */
	@Override
	public final void unregisterDataSetObserver(DataSetObserver observer)
	{
		try {
			super.unregisterDataSetObserver(observer);
			synchronized (dataSetObservers)
			{
				if (dataSetObservers.contains(observer))
				{
					dataSetObservers.remove(observer);
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		Log.e(tag, "unregisterDataSetObserver counter = " + dataSetObservers.size() + " observer = " + observer.hashCode());
	}

}
