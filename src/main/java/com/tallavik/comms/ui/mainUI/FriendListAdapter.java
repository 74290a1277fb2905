/*
 * Keeps a friend list for an expandable list view. Three protobuf lists are loaded from files
 * under dataPath: friends, group tags, and each friend's group names. buildLatestDataSet turns
 * them into sorted group sections in groupItems, and those are copied into visibleGroups, which
 * the adapter methods read. Callbacks such as onFriend, onFriendInGroups and onDeleteFriend, and
 * calls such as addFriend and deleteFriend, edit the backing lists and sections in place, set
 * per-list dirty flags, bump a data version and post a message code to the attached Messenger.
 * Between onFullSignIn and onFriendCompleted, server records are buffered and then merged,
 * dropping local entries the server no longer lists unless an add is pending. refreshView copies a
 * source into visibleGroups only when its version moved; searching keeps a separate single-section
 * list with its own version range, and saveToFile writes only dirty lists.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.tallavik.comms.R;
import com.tallavik.comms.app.commsApp;
import com.tallavik.comms.controls.EmojiMarker;
import com.tallavik.comms.controls.GravityViewGroup;
import com.tallavik.comms.controls.SizeListener;
import com.tallavik.comms.controls.rzExpListView_GroupView;
import com.tallavik.comms.proto.Contact;
import com.tallavik.comms.proto.ContactList;
import com.tallavik.comms.proto.Envelope;
import com.tallavik.comms.proto.PageList;
import com.tallavik.comms.proto.Profile;
import com.tallavik.comms.proto.SyncResponse;
import com.tallavik.comms.proto.Tag;
import com.tallavik.comms.proto.TagList;
import com.tallavik.comms.receivers.NetworkTypeHelper;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsCallback$OnAvatarChange;
import com.tallavik.rzcomms.RzCommsCallback$OnFriendInGroups;
import com.tallavik.rzcomms.RzCommsCallback$OnUserPresence;
import com.tallavik.rzcomms.RzCommsType$Friend;
import com.tallavik.rzcomms.RzCommsType$FriendInGroups;
import com.tallavik.rzcomms.RzCommsType$UserPresence;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import junit.framework.Assert;

/**
 * Most public methods are synchronized on the adapter, so callbacks and view calls that touch
 * groupItems and the backing lists run one at a time; the observer methods lock dataSetObservers
 * instead.
 */
public final class FriendListAdapter extends
		BaseExpandableListAdapter implements EmojiMarker, SizeListener {
	/**
	 * Log tag taken from the runtime class name; every log call here uses Log.e.
	 */
	private String tag = getClass().getSimpleName();
	public LayoutInflater inflater;

	private Context context;
	/**
	 * Sections the adapter methods read. copyGroups fills it from groupItems or filteredGroups,
	 * giving it new section objects and lists that share the entry objects; onGroupMoved and
	 * onChildMoved edit it directly.
	 */
	public ArrayList visibleGroups;
	/**
	 * Created on the first non-empty search; holds one SEARCHFRIENDS section whose entries are the
	 * same objects as in groupItems.
	 */
	private ArrayList filteredGroups; // for
											// filtering/searching
	private ArrayList groupItems; // stable
										// data
										// set
	private PageList friendList; // backing
														// store
	private TagList friendGroupList; // backing
																					// store
	private ContactList friendInGroupsList; // backing
																// store
	private Messenger messenger;
	/**
	 * Mirror of the observers registered with the base class, kept so unregisterAll can detach
	 * each one; guarded by its own lock, not the adapter's.
	 */
	ArrayList dataSetObservers = new ArrayList();
	/**
	 * Dirty flags, one per backing list. Any edit sets them; loadFromFiles clears each after
	 * reading and saveToFile only after a successful write, so a failed write is retried on the
	 * next save.
	 */
	private boolean friendsChanged = false;
	private boolean friendGroupsChanged = false;
	private boolean friendInGroupsChanged = false;
	/**
	 * Non-null only between onFullSignIn and onFriendCompleted. While set, onFriend and
	 * onFriendInGroups store server records here by user id instead of applying them.
	 */
	HashMap pendingFriends = null;
	HashMap pendingFriendInGroups = null;

	/**
	 * dataVersion counts builds of groupItems within 0 up to DATA_VERSION_END, and filterVersion
	 * counts search builds within the disjoint FILTER_VERSION range. renderedVersion holds
	 * whichever one visibleGroups was last copied from, so switching modes always leaves the other
	 * refresh method a mismatch to act on.
	 */
	private long dataVersion = 0;
	private long filterVersion = FILTER_VERSION_START;
	private long renderedVersion = 0;
	
	/**
	 * Starts true; gates the notifications in onAvatarChange, onGroupMoved and onChildMoved.
	 */
	private boolean notifyOnChange = true;

	/**
	 * Current search text, null outside search mode; update paths pass it back to
	 * performFriendFiltering so the search results are rebuilt after a data change.
	 */
	private String filterText;
	private int viewMode;
	private String dataPath;

	private int expandedGroupLayout;
	private int collapsedGroupLayout;
	private int singleGroupLayout;
	private int childLayout;
	private int lastChildLayout;

	private static final int VIEWMODE_NORMAL = 0;
	private static final int VIEWMODE_SEARCHING = 1;

	/**
	 * Stored group names, always compared ignoring case; getGroupView shows the first two through
	 * localized strings.
	 */
	private static final String FAVORITE_GROUP = "Favorites";
	private static final String ALL_FRIENDS_GROUP = "ALLFRIENDS";
	private static final String SEARCH_FRIENDS_GROUP = "SEARCHFRIENDS";

	/**
	 * FILTER_VERSION_START lies above DATA_VERSION_END, so no data version can ever equal a filter
	 * version.
	 */
	private static final long FILTER_VERSION_START = 0x4000000000000000L;
	private static final long FILTER_VERSION_END = 0x4FFFFFFFFFFFFFFFL;
	private static final long DATA_VERSION_END = 0x3000000000000000L;

	/**
	 * Delay in milliseconds handed to the cache service when scheduling a save: 3 * 60 * 1000 =
	 * 180000.
	 */
	private static final int COMMS_REFRESH_TIMEOUT = 3 * 60 * 1000; // 3
																			// minutes

	public FriendListAdapter(String dataPath) {
		// init the private variables
		this.dataPath = dataPath;
		// Both group layouts and both child layouts name the same resources, so the isExpanded and
		// isLastChild branches in the view methods inflate identical layouts.
		this.expandedGroupLayout = R.layout.friend_group_item;
		this.collapsedGroupLayout = R.layout.friend_group_item;
		this.singleGroupLayout = R.layout.friend_one_group_item;
		this.childLayout = R.layout.friend_child_item;
		this.lastChildLayout = R.layout.friend_child_item;
		this.viewMode = VIEWMODE_NORMAL;

		this.visibleGroups = new ArrayList();

		// load from files and do full initial build
		loadFromFiles();
		// Order matters here. loadFromFiles leaves all three backing lists non-null, which
		// buildLatestDataSet needs before it builds anything. The build moves dataVersion from 0
		// to 1, so refreshNormalView sees it differ from renderedVersion and fills visibleGroups.
		buildLatestDataSet();
		refreshNormalView();
	}

	/**
	 * Resends the pending request of one entry and advances its status. A pending add (action 1)
	 * sends the add request and moves status 1 or 3 to 2, leaving 2 as is. A pending delete
	 * (action 2) resends the delete and moves status 4 to 5 and 5 to 6. The request goes out even
	 * when the status does not change. Other actions send nothing. Returns 1 when the status
	 * changed, else 0.
	 */
	private int processFriendAction(Envelope current) {
		// process a friend's pending action again
		int result = 0;

		String userId = current.userProfile.userId;
		String nickName = current.userProfile.nickName;
		// The request is sent on every call, but the status and friendsChanged change only on an
		// actual step. Repeated calls at status 2 or 6 keep resending without marking the list
		// dirty.
		switch (current.action) {
		case 1:
			RzCacheService.sendAddFriend(userId, nickName);
			switch (current.status) {
			case 1:
				current.setStatus(2);
				friendsChanged = true;
				result += 1;
				break;
			case 2:
				break;
			case 3:
				current.setStatus(2);
				friendsChanged = true;
				result += 1;
				break;
			}
			break;
		case 2:
			RzCacheService.sendDeleteFriend(userId);
			switch (current.status) {
			case 4:
				current.setStatus(5);
				friendsChanged = true;
				result += 1;
				break;
			case 5:
				current.setStatus(6);
				friendsChanged = true;
				result += 1;
				break;
			}
			break;
		default:
		}
		return result;
	}

	/**
	 * New empty maps switch onFriend and onFriendInGroups into buffering mode. onFriendCompleted
	 * must follow to merge and clear them; until then, incoming records are only stored.
	 */
	public final synchronized void onFullSignIn() {
		Log.e(tag, "OnFullSignIn");
		// we are about to completely rebuild the friend list from service
		pendingFriends = new HashMap();
		pendingFriendInGroups = new HashMap();
	}

	/**
	 * Re-serializes the stored profile and compares its byte length and computeHashCode value with
	 * the dataSize and flag recorded from the server bytes. The outcome is only logged; nothing is
	 * changed.
	 */
	private void verifyHashCode(Envelope current) {
		Profile profile = current.userProfile;
		int serialize_size = profile.getSerializedSize();
		byte[] bytes = new byte[serialize_size];
		CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(bytes, 0, serialize_size);
		try {
			profile.writeTo(output);
			int hashCode = computeHashCode(bytes);
			if (hashCode != current.flag || bytes.length != current.dataSize) {
				Log.e(tag, "verifyHashCode hashCode fail in length "
						+ current.dataSize + " my " + serialize_size);
				Log.e(tag, "verifyHashCode hashCode fail in code "
						+ current.flag + " my " + hashCode);
			} else {
				Log.e(tag, "verifyHashCode hashCode okay");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts from the length and folds in each signed byte as result * 31 + byte, with int
	 * overflow wrapping. For example, bytes {1, 2} give 2, then 2*31+1 = 63, then 63*31+2 = 1955.
	 * A result of 0, as for an empty array, becomes 1.
	 */
	private static int computeHashCode(byte[] bytes) {
		int length = bytes.length;
		int result = length;
		for (int i = 0; i < length; i++) {
			result = result * 31 + bytes[i];
		}
		return result != 0 ? result : 1;
	}
	
	/**
	 * Overwrites thirteen profile fields in place from the server friend, one setter per value.
	 * Section entries hold this same Envelope, so the new values show in every section without a
	 * rebuild.
	 */
	private static void copyFriendFields(Profile clue, RzCommsType$Friend m) {
		clue.setName(m.getUserId());
		clue.setTitle(m.getDisplayName());
		clue.setAuthor(m.getFirstName());
		clue.setEmail(m.getLastName());
		clue.setAddress(m.getNickName());
		clue.setCity(m.getEmail());
		clue.setCountry(m.getRazerId());
		clue.setZipCode(m.getCountry());
		clue.setRegion(m.getState());
		clue.setToken(m.getAvatar());
		clue.setSecret(m.getAbout());
		clue.setMajor(m.getSubscription());
		clue.setMinor(m.getBlocked());
	}
	
	public final synchronized void onFriendCompleted() {
		Log.e(tag, "OnFriendCompleted");
		// No full sign-in is in progress, so nothing was buffered and there is nothing to merge.
		if (pendingFriends == null) {
			return;
		}

		int newFriendCount = 0;
		int oldFriendCount = 0;
		int modifiedCount = 0;
		// With no local friends there is nothing to reconcile. Each buffered friend becomes a
		// confirmed entry (action 0, status 0) whose profile is parsed from the same bytes that
		// give its size and hash; a record that fails to parse is skipped.
		if (friendList.getCount() == 0) {
			for (Map.Entry entry : (Set<Map.Entry>) pendingFriends.entrySet()) {
				FriendData m = (FriendData) entry.getValue();
				Envelope current = new Envelope();
				try {
					current.setUserProfile(Profile.parseFrom(m.avatarBytes));
					current.setDataSize(m.avatarBytes.length);
					current.setFlag(m.flag);
					current.setAction(0);
					current.setStatus(0);

					friendList.addEntry(current);

					newFriendCount++;
				} catch (com.google.a.a.d e) {
					e.printStackTrace();
				}
			}
			if (newFriendCount > 0) {
				friendsChanged = true;
			}
		}
		else {
			// i advances only when the entry stays, because after a removal the next entry slides
			// into position i. Each matched id is taken out of pendingFriends, so the loop after
			// this one sees only friends new to the local list.
			for (int i = 0; i < friendList.getCount();) {
				Envelope current = friendList.getEntry(i);
				String userId = current.userProfile.userId;
				Log.e(tag, "OnFriendCompleted for old user " + userId);
				FriendData m = (FriendData) pendingFriends.get(userId);
				if (m != null) {
					// we updated this item
					int update = updateFriend(current, m.friend,
							m.avatarBytes, m.flag);
					modifiedCount += update;
					i++;
					pendingFriends.remove(userId);
				} else {
					// not found on server side: delete from local app storage,
					// unless an add request is still pending
					switch (current.action) {
					// Actions 0, 2, 3 and 4 all end in removal, including a pending block or
					// unblock; the removal counts toward oldFriendCount and forces a full rebuild.
					case 0:
					case 2:
					case 3:
					case 4:
						// need to delete
						friendList.entries.remove(i);
						friendsChanged = true;
						oldFriendCount++;
						continue;
					case 1:
						// resend the pending request
						RzCacheService.sendAddFriend(userId,
								current.userProfile.nickName);
						// Same step as processFriendAction: status 1 or 3 moves to 2, 2 stays, and
						// each pass resends the add.
						switch (current.status) {
						case 1:
							current.setStatus(2);
							friendsChanged = true;
							modifiedCount++;
							break;
						case 2:
							break;
						case 3:
							current.setStatus(2);
							friendsChanged = true;
							modifiedCount++;
							break;
						}
						i++;
						continue;
					default:
						continue;
					}
				}
				
			}
			// Whatever remains in pendingFriends has no local entry, so each becomes a new
			// confirmed entry.
			for (Map.Entry entry : (Set<Map.Entry>) pendingFriends.entrySet()) {
				FriendData m = (FriendData) entry.getValue();
				Envelope current = new Envelope();
				try {
					current.setUserProfile(Profile.parseFrom(m.avatarBytes));
					current.setDataSize(m.avatarBytes.length);
					current.setFlag(m.flag);
					current.setAction(0);
					current.setStatus(0);

					friendList.addEntry(current);
					friendsChanged = true;
					newFriendCount++;
				} catch (com.google.a.a.d e) {
					e.printStackTrace();
				}
			}
		}

		// The buffer holds only non-empty group lists (see onFriendInGroups), so contacts are
		// created only for friends in at least one group. newFriendCount counts these too, which
		// forces a full rebuild below.
		if (friendInGroupsList.getContactCount() == 0) {
			// server must be rebuilding
			for (Map.Entry entry : (Set<Map.Entry>) pendingFriendInGroups.entrySet()) {
				RzCommsCallback$OnFriendInGroups m = (RzCommsCallback$OnFriendInGroups) entry.getValue();
				Contact contact = new Contact();
				contact.setName(m.getFriendInGroups().getUserId());
				for (int i = 0; i < m.getFriendInGroups().getGroupListCount(); i++) {
					contact.addAlias(m.getFriendInGroups().getGroupList(i));
				}
				friendInGroupsList.addContact(contact);
				friendInGroupsChanged = true;
				newFriendCount++;
			}
		} else {
			// A contact with no buffered record is removed, so that friend counts as ungrouped and
			// lands in ALLFRIENDS on the next build.
			for (int i = 0; i < friendInGroupsList.getContactCount();) {
				Contact current = friendInGroupsList.getContact(i);
				String userId = current.name;
				RzCommsCallback$OnFriendInGroups m = (RzCommsCallback$OnFriendInGroups) pendingFriendInGroups
						.get(userId);
				if (m != null) {
					// still there, update it with data
					RzCommsType$FriendInGroups list = m.getFriendInGroups();
					int update = 0;

					// in place update
					String oldList = current.aliases.toString();
					String newList = list.getGroupListList().toString();
					// Compares the lists as text ignoring case, so order matters: [A, B] and [B,
					// A] differ. onFriendInGroups sorts each list before buffering or storing it,
					// which keeps both sides in the same order.
					if (oldList.equalsIgnoreCase(newList)) {
						update = 0;
						Log.e(tag, "updateFriendInGroups no change in group list");
					} else {
						List aliases = current.aliases;
						// Clears and refills the existing alias list, so the Contact object held
						// by friendInGroupsList stays the same.
						aliases.clear();
						aliases.addAll(list.getGroupListList());
						update = 1;
						friendInGroupsChanged = true;
						Log.e(tag, "updateFriendInGroups copy over from inFriendInGroups");
					}
					modifiedCount += update;

					i++;

					pendingFriendInGroups.remove(userId);
				} else {
					// not found on server side, delete from local app storage
					friendInGroupsList.contacts.remove(i);
					friendInGroupsChanged = true;
					oldFriendCount++;
				}
			}
			for (Map.Entry entry : (Set<Map.Entry>) pendingFriendInGroups.entrySet()) {
				RzCommsCallback$OnFriendInGroups m = (RzCommsCallback$OnFriendInGroups) entry.getValue();
				Contact contact = new Contact();
				contact.setName(m.getFriendInGroups().getUserId());
				for (int i = 0; i < m.getFriendInGroups().getGroupListCount(); i++) {
					contact.addAlias(m.getFriendInGroups().getGroupList(i));
				}
				friendInGroupsList.addContact(contact);
				friendInGroupsChanged = true;
				newFriendCount++;
			}
		}

		// build latest dataset if there are any changes
		if (newFriendCount + oldFriendCount + modifiedCount > 0) {
			// Added or removed friends or contacts change which sections exist, so they force a
			// full rebuild and message 800, or a fresh search in search mode. In-place
			// modifications alone post message 802 without rebuilding groupItems.
			if (newFriendCount + oldFriendCount > 0) {
				buildLatestDataSet();
				if (viewMode == VIEWMODE_NORMAL) {
					sendMessage(800);
				} else if (viewMode == VIEWMODE_SEARCHING) {
					performFriendFiltering(filterText);
				}
			} else {
				sendMessage(802);
			}
		}

		// Both buffers are cleared together, which ends buffering mode; later callbacks apply
		// directly.
		pendingFriends = null;
		pendingFriendInGroups = null;

		// flush to flash
		scheduleCacheSync();
	}

	/**
	 * Applies one server record to an existing local entry according to its pending action and
	 * returns 1 when the entry changed. Action 0 compares size and hash. Action 1 confirms a
	 * pending add. Actions 2, 3 and 4 resend a pending delete, block or unblock and step its
	 * status until the server's record shows the action done.
	 */
	private int updateFriend(Envelope current,
			RzCommsType$Friend m, byte[] avatarBytes, int flag) {
		int result = 0;

		String userId = current.userProfile.userId;
		switch (current.action) {
		case 0: {
			// either first time or earlier friend request successful
			int serverSize = avatarBytes.length;
			int clientSize = current.dataSize;
			int serverHash = flag;
			int clientHash = current.flag;
			// For example, a stored dataSize 120 and flag 555 against server bytes of length 120
			// hashing to 556 differ, so the profile is refreshed. Equal size and hash leave the
			// entry alone and return 0.
			if (clientSize != serverSize || clientHash != serverHash) {
				copyFriendFields(current.userProfile, m);
				current.setDataSize(avatarBytes.length);
				current.setFlag(flag);
				friendsChanged = true;
				result = 1;
				verifyHashCode(current);
				Log.e(tag, "updateFriend update for user " + userId);
			}
			else {
				Log.e(tag, "updateFriend no change for user " + userId);
			}
		}
			break;
		// Any server record for a friend with a pending add confirms it, whatever its contents;
		// action and status return to 0.
		case 1:
			// now we see the server has actually added the friend
			copyFriendFields(current.userProfile, m);
			current.setDataSize(avatarBytes.length);
			current.setFlag(flag);
			current.setAction(0);
			current.setStatus(0);

			friendsChanged = true;
			result = 1;
			verifyHashCode(current);
			break;
		// The server still lists a friend marked for deletion, so the delete is resent. Status
		// steps 4 to 5 to 6 and then stays, and once it stays the call returns 0.
		case 2:
			RzCacheService.sendDeleteFriend(userId);
			switch (current.status) {
			case 4:
				current.setStatus(5);
				friendsChanged = true;
				result = 1;
				break;
			case 5:
				current.setStatus(6);
				friendsChanged = true;
				result = 1;
				break;
			}
			break;
		case 3: {
			int blocked = current.userProfile.blocked;
			int serverBlocked = m.getBlocked();
			// A pending block expects the local blocked value to be non-zero already; a zero here
			// is only logged.
			if (blocked == 0) {
				Log.e(tag, "updateFriend block friend bug : blocked == 0 for blocked friend");
			} else if (serverBlocked == 0) {
				// need to block via protobuf
				RzCacheService.sendBlockUser(userId);
				// Status 7 moves to 8 and 8 to 9; any other status resends without change.
				switch (current.status) {
				case 7:
					current.setStatus(8);
					friendsChanged = true;
					result = 1;
					break;
				case 8:
					current.setStatus(9);
					friendsChanged = true;
					result = 1;
					break;
				}
			} else {
				// The server already reports the block, so its record is adopted and the pending
				// action cleared.
				copyFriendFields(current.userProfile, m);
				current.setDataSize(avatarBytes.length);
				current.setFlag(flag);
				current.setAction(0);
				current.setStatus(0);

				friendsChanged = true;
				result = 1;
				verifyHashCode(current);
			}
		}
			break;
		// Mirror of case 3 for a pending unblock. The local value must already be 0, and the
		// unblock is resent while the server still reports a block, stepping status 10 to 11 to
		// 12. The server record is adopted once its blocked value is 0.
		case 4: {
			int blocked = current.userProfile.blocked;
			int serverBlocked = m.getBlocked();
			if (blocked != 0) {
				Log.e(tag, "updateFriend unblock friend bug : blocked != 0 for unblocked friend");
			} else if (serverBlocked != 0) {
				// need to unblock via protobuf
				RzCacheService.sendUnblockUser(userId);
				switch (current.status) {
				case 10:
					current.setStatus(11);
					friendsChanged = true;
					result = 1;
					break;
				case 11:
					current.setStatus(12);
					friendsChanged = true;
					result = 1;
					break;
				}
			} else {
				copyFriendFields(current.userProfile, m);
				current.setDataSize(avatarBytes.length);
				current.setFlag(flag);
				current.setAction(0);
				current.setStatus(0);

				friendsChanged = true;
				result = 1;
				verifyHashCode(current);
			}
		}
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * Removes the user's entry from every group named in fromGroups. It then inserts the last
	 * removed entry object, or else the user's entry from any group, into every existing group
	 * named in toGroups and creates a section for each remaining name. toGroups is modified by
	 * this call. Every group the entry lands in
	 * shares the same entry object. Returns the moves plus the number of empty groups dropped.
	 */
	private int moveFriendBetweenGroups(String userId, List fromGroups,
			List toGroups) {
		FriendEntryData m = null;

		int changes = 0;
		// Only the first matching entry in each from-group is removed; m keeps the last one found,
		// and that object is reinserted below.
		for (int i = 0; i < groupItems.size(); i++) {
			FriendGroupSection current = (FriendGroupSection) groupItems.get(i);
			if (!fromGroups.contains(current.group.getName()))
				continue;
			for (int j = 0; j < current.friends.size(); j++) {
				FriendEntryData entry = ((FriendEntryData) current.friends
						.get(j));
				if (entry.friend.userProfile.userId.equalsIgnoreCase(userId)) {
					current.friends.remove(entry);
					m = entry;
					changes++;
					break;
				}
			}
		}

		// The user was in none of the from-groups, for example when only new groups were added, so
		// the entry object is borrowed from whichever section holds it. With no entry anywhere,
		// only empty sections are pruned.
		if (m == null) {
			m = findEntry(userId);
			if (m == null)
				return removeEmptyGroups() + changes;
		}

		// if we can find group, insert there
		for (int i = 0; i < groupItems.size(); i++) {
			FriendGroupSection current = (FriendGroupSection) groupItems.get(i);
			String group = current.group.getName();
			// Removing the name marks it handled, so the next loop creates sections only for names
			// that have none yet.
			if (toGroups.contains(group)) {
				insertSorted(current.friends, m);
				toGroups.remove(group);
				changes++;
			}
		}

		// if we need to create group
		for (int i = 0; i < toGroups.size(); i++) {
			String group = (String) toGroups.get(i);
			// New sections start as ALWAYS_SHOW. Favorites goes to index 0, and any other name is
			// appended after the existing sections.
			FriendGroupSection current = new FriendGroupSection(this);
			ExpandableGroupData groupData = new ExpandableGroupData(this);
			groupData.name = group;
			groupData.expandState = ExpandState.ALWAYS_SHOW;
			current.group = groupData;
			current.friends = new ArrayList();
			insertSorted(current.friends, m);

			if (group.equalsIgnoreCase(FAVORITE_GROUP)) {
				// for favorite group, put at the top
				groupItems.add(0, current);
			} else {
				groupItems.add(current);
			}

			changes++;
		}

		// Sections emptied by the removals are dropped, and their count is added to the result.
		return removeEmptyGroups() + changes;
	}

	/**
	 * Returns the first entry whose user id matches ignoring case, scanning sections in order; the
	 * same object may sit in several sections.
	 */
	private FriendEntryData findEntry(String userId) {
		for (int i = 0; i < groupItems.size(); i++) {
			FriendGroupSection current = (FriendGroupSection) groupItems.get(i);
			for (int j = 0; j < current.friends.size(); j++) {
				FriendEntryData entry = (FriendEntryData) current.friends.get(j);
				if (entry.friend.userProfile.userId.equalsIgnoreCase(userId))
					return entry;
			}
		}
		return null;
	}

	/**
	 * Posts a bare message with only its what code set. With no Messenger attached, before
	 * attachContext or after detachContext, the notice is dropped; a RemoteException is only
	 * logged.
	 */
	private void sendMessage(int what) {
		if (this.messenger != null) {
			Message message = Message.obtain(null, what, 0, 0);
			try {
				this.messenger.send(message);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * For example, dataVersion 5 gives 6. A value reaching DATA_VERSION_END wraps to 0, which
	 * stays below the filter range.
	 */
	private long nextVersion() {
		long result = dataVersion + 1;
		if (result >= DATA_VERSION_END)
			result = 0;
		return result;
	}

	/**
	 * Wraps back to FILTER_VERSION_START before reaching FILTER_VERSION_END, so filter versions
	 * never leave their own range.
	 */
	private long nextFilterVersion() {
		long result = filterVersion + 1;
		if (result >= FILTER_VERSION_END)
			result = FILTER_VERSION_START;
		return result;
	}

	/**
	 * Rebuilds targetList with new section objects and new friend lists that share each group data
	 * object and entry object with the source. List edits on the copy, such as drag moves, leave
	 * the source alone, while field changes on an entry, such as presence, show through both.
	 * targetList must be non-null.
	 */
	private void copyGroups(ArrayList sourceList, ArrayList targetList) {
		Assert.assertNotNull(targetList);
		targetList.clear();
		for (int i = 0; i < sourceList.size(); i++) {
			FriendGroupSection current = (FriendGroupSection) sourceList.get(i);
			FriendGroupSection groupItemToAdd = new FriendGroupSection(this);
			groupItemToAdd.group = current.group;
			groupItemToAdd.friends = new ArrayList();
			for (int j = 0; j < current.friends.size(); j++) {
				groupItemToAdd.friends.add((FriendEntry) current.friends
						.get(j));
			}
			targetList.add(groupItemToAdd);
		}
	}

	/**
	 * Empties all in-memory and backing lists and restores the default tags. It returns to normal
	 * mode with versions reset, then marks all three lists dirty so saveToFile overwrites each
	 * file with the emptied data. groupItems is left empty and not rebuilt.
	 */
	public final synchronized void reset() {
		visibleGroups.clear();
		if (filteredGroups != null) {
			filteredGroups.clear();
		}
		groupItems.clear();
		this.friendList.entries = Collections.emptyList();
		this.friendList.cachedSize = -1;
		this.friendGroupList.tags = Collections.emptyList();
		this.friendGroupList.cachedSize = -1;
		this.friendInGroupsList.contacts = Collections.emptyList();
		this.friendInGroupsList.cachedSize = -1;
		
		ensureDefaultGroups();
		
		this.filterText = null;
		this.viewMode = VIEWMODE_NORMAL;
		// renderedVersion and dataVersion both return to 0, so refreshNormalView sees no
		// difference until the next version bump.
		this.dataVersion = 0;
		this.filterVersion = FILTER_VERSION_START;
		this.renderedVersion = 0;
		this.friendsChanged = true;
		this.friendGroupsChanged = true;
		this.friendInGroupsChanged = true;

		// flush to flash
		saveToFile();
	}

	private synchronized void buildLatestDataSet() {
		// Stops without building when any backing list is missing; loadFromFiles always sets all
		// three.
		if (this.friendList == null || this.friendGroupList == null
				|| this.friendInGroupsList == null)
			return;

		// build FriendGroupData intermediate data structure
		ArrayList localGroups = new ArrayList();

		// localGroups starts with one FriendGroupData per tag in tag order, so index k matches tag
		// index k while groups are inserted at matching positions below.
		for (int i = 0; i < this.friendGroupList.getTagCount(); i++) {
			Tag g = this.friendGroupList.getTag(i);
			localGroups.add(new FriendGroupData(this, g));
		}

		// first enumerate through friendingroups, and find out group
		HashSet idsWithGroup = new HashSet();
		// Every user id listed in friendInGroupsList counts as grouped, even if none of its groups
		// end up with a section, and is kept out of ALLFRIENDS.
		for (int i = 0; i < this.friendInGroupsList.getContactCount(); i++) {
			Contact current = this.friendInGroupsList.getContact(i);
			String userId = current.name;

			idsWithGroup.add(userId);
			// now go through each group, find matching group data, add to
			// per-group structure
			for (int j = 0; j < current.aliases.size(); j++) {
				String groupName = (String) current.aliases.get(j);
				boolean gotMatch = false;
				for (int k = 0; k < localGroups.size(); k++) {
					FriendGroupData group = (FriendGroupData) localGroups
							.get(k);
					// Group names match tag labels ignoring case; the first matching tag takes the
					// user.
					if (groupName
							.equalsIgnoreCase(group.groupData.label)) {
						// got a match, add current user id onto this group
						group.entries.add(userId);
						gotMatch = true;
						break;
					}
				}
				// A group name with no tag creates one, placed after Favorites in case-insensitive
				// order and no later than ALLFRIENDS. For example, with tags [Favorites, Alpha,
				// Zeta, ALLFRIENDS] and new name Gamma, Favorites is skipped, Alpha sorts before
				// Gamma and Zeta after it, so Gamma goes in at index 2 both in the tag list and in
				// localGroups.
				if (!gotMatch) {
					// couldn't find matching group, add a group, and add user
					// to it
					Tag newFriendGroup = new Tag();
					newFriendGroup.setLabel(groupName);

					// put it in group list with sorted order (by string)
					int insertIndex;
					for (insertIndex = 0; insertIndex < this.friendGroupList.getTagCount(); insertIndex++) {
						Tag scanGroup = friendGroupList.getTag(insertIndex);

						// seek for "favorites" skip it
						if (scanGroup.label.equalsIgnoreCase(FAVORITE_GROUP))
							continue;

						if (scanGroup.label
								.equalsIgnoreCase(ALL_FRIENDS_GROUP)) {
							friendGroupList.tags.add(insertIndex,
									newFriendGroup);
							break;
						}

						if (groupName
								.compareToIgnoreCase(scanGroup.label) <= 0) {
							friendGroupList.tags.add(insertIndex,
									newFriendGroup);
							break;
						}
					}
					// The tag list itself changed, so it is marked dirty and a save is scheduled.
					friendGroupsChanged = true;
					scheduleCacheSync();

					FriendGroupData groupToAdd = new FriendGroupData(this, newFriendGroup);
					groupToAdd.entries.add(userId);
					localGroups.add(insertIndex, groupToAdd);
				}
			}
		}

		// then copy over all the default group names (people who aren't in
		// group)
		// and distribute them into "ALLFRIENDS"

		// first find the allfriends
		FriendGroupData allFriendGroup = null;
		// Searches from the end because ensureDefaultGroups appends ALLFRIENDS last. Without such
		// a tag, ungrouped friends appear in no section.
		for (int i = localGroups.size() - 1; i >= 0; i--) {
			FriendGroupData scanGroup = (FriendGroupData) localGroups.get(i);

			if (scanGroup.groupData.label
					.equalsIgnoreCase(ALL_FRIENDS_GROUP)) {
				allFriendGroup = scanGroup;
				break;
			}
		}
		if (allFriendGroup != null) {
			for (int i = 0; i < this.friendList.getCount(); i++) {
				String userId = this.friendList.getEntry(i).userProfile.userId;
				if (!idsWithGroup.contains(userId)) {
					allFriendGroup.entries.add(userId);
				}
			}
		}

		// verify that all the groups have valid friends
		for (int i = 0; i < localGroups.size(); i++) {
			FriendGroupData current = (FriendGroupData) localGroups.get(i);
			for (int j = 0; j < current.entries.size();) {
				String userId = (String) current.entries.get(j);

				// Drops ids with no friend entry, and ids whose entry has a pending delete (action
				// 2), so a friend being removed disappears from every section at once.
				Envelope e = findFriend(userId);
				if (e == null) {
					current.entries.remove(j);
					Log.e(tag, "buildLatestDataSet removed " + userId);
					continue;
				} else if (e.action == 2) {
					current.entries.remove(j);
					Log.e(tag, "buildLatestDataSet removed " + userId);
					continue;
				}
				j++;
			}
		}

		// strip out empty groups
		for (int i = 0; i < localGroups.size();) {
			FriendGroupData current = (FriendGroupData) localGroups.get(i);
			// Empty sections are dropped here, Favorites and ALLFRIENDS included. Their tags stay
			// in friendGroupList, so a later build restores them once they have members.
			if (current.entries.size() == 0) {
				localGroups.remove(i);
				continue;
			}
			i++;
		}

		// now we have our group structure, go through friends, then presence
		HashMap presenceMap = null;
		// Presence comes from the chat session manager when one exists; without it every entry
		// keeps its default presence fields.
		if (RzCacheService.chatSessionManager != null) {
			presenceMap = RzCacheService.chatSessionManager.getUserPresences();
		}

		// A new list is assigned instead of clearing the old one, so visibleGroups keeps showing
		// the previous copy until refreshNormalView copies this build.
		groupItems = new ArrayList();
		for (int i = 0, size = localGroups.size(); i < size; i++) {
			FriendGroupData scanGroup = (FriendGroupData) localGroups.get(i);
			FriendGroupSection item = new FriendGroupSection(this);
			ExpandableGroupData groupData = new ExpandableGroupData(this);
			groupData.name = scanGroup.groupData.label;
			// The tag's count field chooses the initial expand state: 0 gives ALWAYS_SHOW, 1
			// EXPANDED, 2 EXPANDED_EMPTY, 3 COLLAPSED, 4 COLLAPSED_EMPTY, and any other value
			// ALWAYS_SHOW.
			ExpandState s = ExpandState.ALWAYS_SHOW;
			if (scanGroup.groupData.count == 0)
				s = ExpandState.ALWAYS_SHOW;
			else if (scanGroup.groupData.count == 1)
				s = ExpandState.EXPANDED;
			else if (scanGroup.groupData.count == 2)
				s = ExpandState.EXPANDED_EMPTY;
			else if (scanGroup.groupData.count == 3)
				s = ExpandState.COLLAPSED;
			else if (scanGroup.groupData.count == 4)
				s = ExpandState.COLLAPSED_EMPTY;
			groupData.expandState = s;
			item.group = groupData;
			item.friends = new ArrayList();

			for (int j = 0, childSize = scanGroup.entries.size(); j < childSize; j++) {
				String userId = (String) scanGroup.entries.get(j);

				// Finds the friend by exact id. The entry wraps the Envelope from friendList
				// itself, so later in-place profile updates reach every section holding that
				// friend.
				Envelope friendToAdd = null;
				for (int k = 0; k < this.friendList.getCount(); k++) {
					if (userId
							.equals(this.friendList.getEntry(k).userProfile.userId)) {
						friendToAdd = this.friendList.getEntry(k);
						break;
					}
				}
				if (friendToAdd == null)
					continue;
				FriendEntryData childEntry = new FriendEntryData(this);
				childEntry.friend = friendToAdd;
				// Presence fields are copied into the entry as mapped here: status to sortIndex,
				// game to avatar, audioState to sectionIndex and mobile to rowIndex.
				if (presenceMap != null) {
					PresenceInfo pi = (PresenceInfo) presenceMap.get(userId);
					if (pi != null) {
						childEntry.sortIndex = pi.status;
						childEntry.avatar = pi.game;
						childEntry.sectionIndex = pi.audioState;
						childEntry.rowIndex = pi.mobile;
					}
				}
				// Insertion keeps each section ordered by presence priority, then by nickname.
				insertSorted(item.friends, childEntry);
			}
			groupItems.add(item);
		}

		// Each build takes the next data version, which is what makes refreshNormalView copy it.
		dataVersion = nextVersion();
	}

	/**
	 * Ensures a Favorites tag at the front and an ALLFRIENDS tag at the end of friendGroupList,
	 * matched ignoring case; existing tags keep their places. When either is added, saveToFile
	 * runs at once and writes every list whose flag is set.
	 */
	private void ensureDefaultGroups() {

		boolean found = false;
		for (int i = 0; i < this.friendGroupList.getTagCount(); i++) {
			Tag group = this.friendGroupList.getTag(i);
			String groupName = group.label;
			if (groupName.equalsIgnoreCase(FAVORITE_GROUP)) {
				found = true;
				break;
			}
		}
		if (!found) {
			Tag favorites = new Tag();
			favorites.setLabel(FAVORITE_GROUP);

			if (this.friendGroupList.getTagCount() == 0)
				this.friendGroupList.addTag(favorites);
			else
				this.friendGroupList.tags.add(0, favorites);
			friendGroupsChanged = true;
		}

		found = false;
		for (int i = 0; i < this.friendGroupList.getTagCount(); i++) {
			Tag group = this.friendGroupList.getTag(i);
			if (group.label.equalsIgnoreCase(ALL_FRIENDS_GROUP)) {
				found = true;
				break;
			}
		}
		if (!found) {
			Tag allfriends = new Tag();
			allfriends.setLabel(ALL_FRIENDS_GROUP);
			this.friendGroupList.addTag(allfriends);
			friendGroupsChanged = true;
		}

		if (friendGroupsChanged) {
			saveToFile();
		}
	}

	/**
	 * Reads friends.bin, friendsgroup.bin and friendingroups.bin from dataPath. A missing or
	 * unreadable file yields an empty list instead of an error, so all three lists end up
	 * non-null. Each dirty flag is cleared right after its list loads, so only tags added by
	 * ensureDefaultGroups get written back. Always returns 0.
	 */
	private synchronized int loadFromFiles() {
		// read friendlist and friendgrouplist from file
		FileInputStream fis = null;
		try {
			String filePath = this.dataPath + "/friends.bin";
			fis = new FileInputStream(filePath);
			this.friendList = PageList.parseFrom(CodedInputStreamMicro
					.newInstance(fis));
		} catch (final FileNotFoundException e) {
			this.friendList = new PageList();
			e.printStackTrace();
		} catch (final IOException e) {
			this.friendList = new PageList();
			e.printStackTrace();
		} finally {
			closeStream(fis);
		}
		this.friendsChanged = false;
		try {
			String filePath = this.dataPath + "/friendsgroup.bin";
			fis = new FileInputStream(filePath);
			this.friendGroupList = TagList.parseFrom(CodedInputStreamMicro
					.newInstance(fis));
		} catch (final FileNotFoundException e) {
			this.friendGroupList = new TagList();
			e.printStackTrace();
		} catch (final IOException e) {
			this.friendGroupList = new TagList();
			e.printStackTrace();
		} finally {
			closeStream(fis);
		}
		this.friendGroupsChanged = false;
		try {
			String filePath = this.dataPath + "/friendingroups.bin";
			fis = new FileInputStream(filePath);
			this.friendInGroupsList = ContactList.parseFrom(CodedInputStreamMicro
					.newInstance(fis));
		} catch (final FileNotFoundException e) {
			this.friendInGroupsList = new ContactList();
			e.printStackTrace();
		} catch (final IOException e) {
			this.friendInGroupsList = new ContactList();
			e.printStackTrace();
		} finally {
			closeStream(fis);
		}
		this.friendInGroupsChanged = false;
		
		ensureDefaultGroups();
		return 0;
	}

	/**
	 * Tolerates null and swallows IOException after logging, so the finally blocks can call it
	 * whether or not the stream opened.
	 */
	private static void closeStream(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final synchronized boolean isEmpty() {
		// In search mode the search section is always present, so this stays false even when
		// nothing matches.
		if (getGroupCount() == 0) {
			return true;
		}

		return false;
	}

	// groups
	@Override
	public final synchronized boolean isChildSelectable(int groupPosition,
			int childPosition) {
		return true;
	}

	@Override
	public final synchronized void onGroupCollapsed(int groupPosition) {
	}

	@Override
	public final synchronized void onGroupExpanded(int groupPosition) {
	}

	// for group
	@Override
	public final synchronized Object getGroup(int groupPosition) {
		if (groupPosition < 0|| groupPosition >= visibleGroups.size())
			return null;
		return visibleGroups.get(groupPosition);
	}

	@Override
	public final synchronized long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final int getGroupTypeCount() {
		// The framework expects each value from getGroupType to be below this count, so
		// TOTALGROUPS has to come after ONLYONE_GROUP and NORMAL in GroupKind.
		return GroupKind.TOTALGROUPS.ordinal();
	}

	@Override
	public final synchronized int getGroupType(int groupPosition) {
		// A lone section gets its own view type, matching getGroupView, which inflates the
		// title-less single-group layout when only one section exists.
		return getGroupCount() == 1 ? GroupKind.ONLYONE_GROUP.ordinal()
				: GroupKind.NORMAL.ordinal();
	}

	@Override
	public final synchronized int getGroupCount() {
		return visibleGroups.size();
	}

	/**
	 * Inserts before the first entry that has a higher priority number, or the same priority and a
	 * nickname not before the new one, ignoring case; otherwise it appends. For example, in [Ann
	 * online, Bob offline], Carl online goes after Ann and before Bob. Equal names insert ahead of
	 * the existing one.
	 */
	private synchronized void insertSorted(ArrayList groupToInsert,
			FriendEntry newEntry) {
		FriendEntryData friendEntry = (FriendEntryData) newEntry;
		String newName = friendEntry.friend.userProfile.nickName;
		int newPresence = getPresencePriority(friendEntry.sortIndex, friendEntry.friend.userProfile.blocked);
		boolean inserted = false;
		for (int i = 0; i < groupToInsert.size(); i++) {
			FriendEntryData entry = (FriendEntryData) groupToInsert.get(i);
			String oldName = entry.friend.userProfile.nickName;

			int oldPresence = getPresencePriority(entry.sortIndex, entry.friend.userProfile.blocked);
			if (newPresence < oldPresence) {
				groupToInsert.add(i, newEntry);
				inserted = true;
				break;
			} else if (newPresence == oldPresence) {
				if (newName.compareToIgnoreCase(oldName) <= 0) {
					groupToInsert.add(i, newEntry);
					inserted = true;
					break;
				}
			}
		}
		if (!inserted) {
			groupToInsert.add(newEntry);
		}
	}
	
	// blocked friends sort last, offline friends after online ones
	private static int getPresencePriority(int presence, int blocked) {
		int result;
		if (blocked != 0) {
			return 2;
		}
		// Presence -1, 0 and 9 count as offline (1) and any other value as online (0); blocked
		// friends get 2 before presence is looked at.
		switch(presence) {
		case -1:
		case 0:
		case 9:
			result = 1; break;
		default: 
			result = 0; break;
		}
		return result;
	}
	
	
	/**
	 * Asks the cache service to schedule a save COMMS_REFRESH_TIMEOUT later, unless
	 * ScreenReceiver.screenState is 1. In that case nothing is scheduled and 1 is returned; no
	 * caller here uses the result.
	 */
	private synchronized int scheduleCacheSync() {
		if (ScreenReceiver.screenState != 1) {
			RzCacheService.scheduleCacheSave(COMMS_REFRESH_TIMEOUT);
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Applies a removal the server reports. The friend leaves friendList, friendInGroupsList and
	 * each section at once, and no pending action is kept.
	 */
	public final synchronized void onDeleteFriend(String userId) {
		Log.e(tag, "OnDeleteFriend " + userId);

		// remove from group
		boolean changed = false;

		// delete from friend list if exists
		for (int i = 0; i < this.friendList.getCount(); i++) {
			Envelope entry = this.friendList.getEntry(i);
			if (userId.equals(entry.userProfile.userId)) {

				this.friendList.entries.remove(i);
				friendsChanged = true;
				break;
			}
		}
		// delete from friend-in-groups list if exists
		for (int i = 0; i < this.friendInGroupsList.getContactCount(); i++) {
			Contact entry = this.friendInGroupsList.getContact(i);
			if (userId.equals(entry.name)) {
				this.friendInGroupsList.contacts.remove(i);
				friendInGroupsChanged = true;
				break;
			}
		}
		// The flags may already be set by earlier unsaved edits, so a save can be scheduled even
		// when this user was not found.
		if (friendsChanged || friendInGroupsChanged) {
			scheduleCacheSync();
		}


		// Only the first matching entry in each section is removed; a friend in several sections
		// is removed from each of them.
		for (int i = 0; i < groupItems.size(); i++) {
			FriendGroupSection current = (FriendGroupSection) groupItems.get(i);
			for (int j = 0; j < current.friends.size(); j++) {
				String currId = ((FriendEntryData) current.friends
						.get(j)).friend.userProfile.userId;
				if (userId.equals(currId)) {
					current.friends.remove(j);
					changed = true;
					break;
				}
			}
		}

		// The version bump and notice happen only when a section actually lost an entry.
		if (changed) {
			removeEmptyGroups();
			dataVersion = nextVersion();
			if (viewMode == VIEWMODE_NORMAL) {
				sendMessage(800);
			} else if (viewMode == VIEWMODE_SEARCHING) {
				performFriendFiltering(filterText);
			}
		}
	}

	// called by main thread to delete friend, so port this over to service and
	// update local friend list
	public final synchronized void deleteFriend(String userId) {
		Log.e(tag, "deleteFriend " + userId);

		// remove from group
		boolean changed = false;
		// Sections lose the friend right away, before the server confirms, so the list reflects
		// the request immediately.
		for (int i = 0; i < groupItems.size(); i++) {
			FriendGroupSection current = (FriendGroupSection) groupItems.get(i);
			for (int j = 0; j < current.friends.size(); j++) {
				String currId = ((FriendEntryData) current.friends
						.get(j)).friend.userProfile.userId;
				if (userId.equals(currId)) {
					current.friends.remove(j);
					changed = true;
					break;
				}
			}
		}

		// delete from friend-in-groups list if exists
		for (int i = 0; i < this.friendInGroupsList.getContactCount(); i++) {
			Contact entry = this.friendInGroupsList.getContact(i);
			if (userId.equals(entry.name)) {
				this.friendInGroupsList.contacts.remove(i);
				friendInGroupsChanged = true;
				break;
			}
		}

		// delete from friend list if exists
		for (int i = 0; i < this.friendList.getCount();) {
			Envelope entry = this.friendList.getEntry(i);
			if (userId.equals(entry.userProfile.userId)) {
				// An add still at status 1 was never sent, so the two requests cancel out and the
				// entry is dropped locally.
				if (entry.action == 1 && entry.status == 1) {
					// we merely add this friend and haven't even called
					// service, just remove immediately and do nothing else
					this.friendList.entries.remove(i);
					Log.e(tag, "deleteFriend undo addFriend request " + userId);
				} else {
					// Otherwise the entry stays in friendList with action 2, which hides it from
					// sections on rebuilds and makes onFriendInGroups ignore it. Status 5 means
					// the delete was sent here; status 4 means it waits for processFriendAction or
					// updateFriend to send it.
					entry.setAction(2);
					if (RzCacheService.loggingOut
							&& NetworkTypeHelper.getNetworkType(commsApp.getAppContext()) != 4) {
						RzCacheService.sendDeleteFriend(userId);
						entry.setStatus(5);
						Log.e(tag, "deleteFriend request sent " + userId);
					}
					else {
						entry.setStatus(4);
						Log.e(tag, "deleteFriend request not sent " + userId);
					}
				}
				friendsChanged = true;
				break;
			} else {
				i++;
			}
		}
		if (friendInGroupsChanged || friendsChanged) {
			scheduleCacheSync();
		}

		if (changed) {
			removeEmptyGroups();
			dataVersion = nextVersion();
			if (viewMode == VIEWMODE_NORMAL) {
				sendMessage(800);
			} else if (viewMode == VIEWMODE_SEARCHING) {
				performFriendFiltering(filterText);
			}
		}
	}

	/**
	 * Creates a local entry at once with action 1, a pending add. Its status is 2 when the request
	 * goes out here and 1 when it waits for a later resend. dataSize and flag start at 0 and are
	 * replaced when updateFriend confirms the add.
	 */
	public final synchronized void addFriend(String userId, String nickName) {
		Log.e(tag, "addFriend userId " + userId);
		Log.e(tag, "addFriend nickName " + nickName);
		Envelope newProfile = new Envelope();

		Profile currProfile = new Profile();
		currProfile.setName(userId);
		currProfile.setAddress(nickName);
		// The profile starts not blocked, through the same setter collectAvailableFriends uses to
		// copy the blocked value.
		currProfile.setMinor(0);
		newProfile.setUserProfile(currProfile);
		newProfile.setDataSize(0);
		newProfile.setFlag(0);
		newProfile.setAction(1);
		
		if (RzCacheService.loggingOut
				&& NetworkTypeHelper.getNetworkType(commsApp.getAppContext()) != 4) {
			// immediate send
			RzCacheService.sendAddFriend(userId, nickName);
			newProfile.setStatus(2);
			Log.e(tag, "addFriend request sent " + userId);
		}
		else {
			newProfile.setStatus(1);
			Log.e(tag, "addFriend request not sent " + userId);
		}
		this.friendList.addEntry(newProfile);
		friendsChanged = true;

		FriendEntryData groupEntry = new FriendEntryData(this);
		groupEntry.friend = newProfile;

		// The new friend goes into the ALLFRIENDS section. If that section was dropped as empty,
		// the sections are rebuilt, which brings it back with the new friend.
		FriendGroupSection allFriends = null;
		for (int i = groupItems.size() - 1; i >= 0; i--) {
			FriendGroupSection current = (FriendGroupSection) groupItems.get(i);
			if (current.group.getName().equalsIgnoreCase(ALL_FRIENDS_GROUP)) {
				allFriends = current;
				break;
			}
		}
		if (allFriends != null) {
			insertSorted(allFriends.friends, groupEntry);
		} else {
			buildLatestDataSet();
		}
		// resortGroups reorders every section, not just ALLFRIENDS.
		resortGroups(groupItems);
		dataVersion = nextVersion();
		if (viewMode == VIEWMODE_NORMAL) {
			sendMessage(800);
		} else if (viewMode == VIEWMODE_SEARCHING) {
			performFriendFiltering(filterText);
		}

		scheduleCacheSync();
	}

	/**
	 * Appends one SyncResponse per friend in friendList order, carrying the user id through
	 * setTitle with status 0 and empty album and url. Entries with pending adds or deletes are
	 * included.
	 */
	public final synchronized void fillChatEntries(ArrayList list) {
		for (int i = 0; i < this.friendList.getCount(); i++) {
			Envelope current = this.friendList.getEntry(i);
			SyncResponse chatEntry = new SyncResponse();
			chatEntry.setStatus(0);
			chatEntry.setTitle(current.userProfile.userId);
			chatEntry.setAlbum("");
			chatEntry.setUrl("");
			list.add(chatEntry);
		}
	}

	// copies of unblocked, fully subscribed friends that are not excluded,
	// sorted into the given list
	public final synchronized void collectAvailableFriends(ArrayList result, ArrayList excludedIds) {
		for (int i = 0; i < groupItems.size(); i++) {
			ArrayList friends = ((FriendGroupSection) groupItems.get(i)).friends;
			for (int j = 0; j < friends.size(); j++) {
				FriendEntryData m = (FriendEntryData) friends.get(j);
				Profile profile = m.friend.userProfile;
				// Only friends with blocked 0 and subscription 3 qualify. Each copy gets a new
				// Envelope and Profile, so the caller can change it without touching adapter data;
				// sectionIndex is set to 0 on the copy.
				if (profile.blocked == 0 && profile.subscription == 3
						&& !excludedIds.contains(profile.userId)) {
					FriendEntryData copy = new FriendEntryData(this);
					copy.status = m.status;
					copy.sortIndex = m.sortIndex;
					copy.name = m.name;
					copy.avatar = m.avatar;
					copy.sectionIndex = 0;
					copy.rowIndex = m.rowIndex;
					copy.friend = new Envelope();
					copy.friend.setUserProfile(new Profile());
					copy.friend.userProfile.setName(profile.userId);
					copy.friend.userProfile.setTitle(profile.displayName);
					copy.friend.userProfile.setAuthor(profile.firstName);
					copy.friend.userProfile.setEmail(profile.lastName);
					copy.friend.userProfile.setAddress(profile.nickName);
					copy.friend.userProfile.setCity(profile.email);
					copy.friend.userProfile.setCountry(profile.razerId);
					copy.friend.userProfile.setZipCode(profile.country);
					copy.friend.userProfile.setRegion(profile.state);
					copy.friend.userProfile.setToken(profile.avatar);
					copy.friend.userProfile.setSecret(profile.about);
					copy.friend.userProfile.setMinor(profile.blocked);
					copy.friend.userProfile.setMajor(profile.subscription);
					insertSorted(result, copy);
				}
			}
		}
	}

	/**
	 * Matches ids ignoring case, and when blocked has room, writes the entry's blocked value into
	 * it. Pending adds and deletes count as friends because they are still in friendList.
	 */
	public final synchronized boolean isFriend(String userId, int[] blocked) {
		for (int i = 0; i < this.friendList.getCount(); i++) {
			Envelope current = this.friendList.getEntry(i);
			if (current.userProfile.userId.equalsIgnoreCase(userId)) {
				if (blocked != null && blocked.length > 0) {
					blocked[0] = current.userProfile.blocked;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Each out array must be non-null with at least one slot; they are filled only on a match,
	 * which returns true.
	 */
	public final synchronized boolean getFriendInfo(String userId, String[] razerId,
			String[] nickName, String[] displayName, String[] avatar, int[] blocked) {
		for (int i = 0; i < this.friendList.getCount(); i++) {
			Envelope current = this.friendList.getEntry(i);
			if (current.userProfile.userId.equalsIgnoreCase(userId)) {
				razerId[0] = current.userProfile.razerId;
				nickName[0] = current.userProfile.nickName;
				displayName[0] = current.userProfile.displayName;
				avatar[0] = current.userProfile.avatar;
				blocked[0] = current.userProfile.blocked;
				return true;
			}
		}
		return false;
	}

	// conversation
	public final synchronized String addToFavorites(String userId) {
		// Only sends the request; nothing local changes here. The Favorites section is built only
		// from group lists applied in onFriendInGroups or onFriendCompleted. Returns the id it was
		// given.
		RzCacheService.sendAddToList(userId, FAVORITE_GROUP);
		return userId;
	}

	public final synchronized String removeFromFavorites(String userId) {
		RzCacheService.sendRemoveFromList(userId, FAVORITE_GROUP);
		return userId;
	}

	/**
	 * Positions index visibleGroups, so they must match what the list view currently shows.
	 */
	public final synchronized String addChildToFavorites(int groupPosition,
			int childPosition) {
		FriendEntryData m = (FriendEntryData) getChild(groupPosition, childPosition);
		return addToFavorites(m.friend.userProfile.userId);
	}

	// conversation
	public final synchronized String removeChildFromFavorites(int groupPosition,
			int childPosition) {
		FriendEntryData m = (FriendEntryData) getChild(groupPosition, childPosition);
		return removeFromFavorites(m.friend.userProfile.userId);
	}

	/**
	 * Checks the built sections, not the group lists, so a favorite that is in no section reads as
	 * false.
	 */
	public final synchronized boolean isFavorite(String userId) {
		for (int i = 0; i < groupItems.size(); i++) {
			FriendGroupSection current = (FriendGroupSection) groupItems.get(i);
			if (current.group.getName().equalsIgnoreCase(FAVORITE_GROUP)) {
				for (int j = 0; j < current.friends.size(); j++) {
					if (((FriendEntryData) current.friends.get(j)).friend.userProfile.userId
							.equalsIgnoreCase(userId)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Applies one server friend record: directly when no full sign-in is running, otherwise by
	 * buffering it for onFriendCompleted. Always returns 0.
	 */
	public final synchronized int onFriend(RzCommsType$Friend m, byte[] avatarBytes) {
		Log.e(tag, "OnFriend");
		
		// The hash of the raw server bytes is what entries store in flag, next to dataSize as the
		// byte count, for the change check in updateFriend.
		int hashCode = computeHashCode(avatarBytes);
		
		if (pendingFriends == null) {
			// perform in place update of the entire profile
			String userId = m.getUserId();
			boolean gotMatch = false;
			int changes = 0;
			int newFriendCount = 0;
			// Every entry is visited. The matching one is updated, and each other entry with a
			// pending add or delete gets its request resent through processFriendAction, so any
			// friend record doubles as a retry pass.
			for (int i = 0; i < this.friendList.getCount(); i++) {
				Envelope current = this.friendList.getEntry(i);
				if (current.userProfile.userId.equalsIgnoreCase(userId)) {
					changes += updateFriend(current, m, avatarBytes, hashCode);
					gotMatch = true;
				}
				else {
					changes += processFriendAction(current);
				}
			}
			// we might not have this guy
			if (!gotMatch) {
				// add to friend list
				Envelope current = new Envelope();
				// An unknown id becomes a confirmed entry parsed from the same bytes. It is placed
				// sorted into ALLFRIENDS with its current presence, or the sections are rebuilt
				// when ALLFRIENDS is absent.
				try {
					current.setUserProfile(Profile.parseFrom(avatarBytes));
					current.setDataSize(avatarBytes.length);
					current.setFlag(hashCode);
					current.setAction(0);
					current.setStatus(0);
					
					friendList.addEntry(current);
					friendsChanged = true;
					
					newFriendCount++;
				} catch (com.google.a.a.d e) {
					e.printStackTrace();
				}

				HashMap presenceMap = null;
				if (RzCacheService.chatSessionManager != null) {
					presenceMap = RzCacheService.chatSessionManager.getUserPresences();
				}

				// also copy over to all friends group if it exists
				FriendEntryData groupEntry = new FriendEntryData(this);
				groupEntry.friend = current;

				if (presenceMap != null) {
					PresenceInfo pi = (PresenceInfo) presenceMap.get(userId);
					if (pi != null) {
						groupEntry.sortIndex = pi.status;
						groupEntry.avatar = pi.game;
						groupEntry.sectionIndex = pi.audioState;
						groupEntry.rowIndex = pi.mobile;
					}
				}

				FriendGroupSection allFriends = null;
				for (int i = groupItems.size() - 1; i >= 0; i--) {
					FriendGroupSection cur = (FriendGroupSection) groupItems
							.get(i);
					if (cur.group.getName().equalsIgnoreCase(
							ALL_FRIENDS_GROUP)) {
						allFriends = cur;
						break;
					}
				}
				if (allFriends != null) {
					insertSorted(allFriends.friends, groupEntry);
				} else {
					buildLatestDataSet();
				}
			}

			// Sections are resorted only on a change, since an updated nickname or block state can
			// change the sort order.
			if (changes + newFriendCount > 0) {
				resortGroups(groupItems);
				dataVersion = nextVersion();
				if (viewMode == VIEWMODE_NORMAL) {
					sendMessage(800);
				} else if (viewMode == VIEWMODE_SEARCHING) {
					performFriendFiltering(filterText);
				}
				scheduleCacheSync();
			}
		} else {
			// full sign-in in progress, just keep it until completed
			FriendData fd = new FriendData(this);
			fd.friend = m;
			fd.avatarBytes = avatarBytes;
			fd.flag = hashCode;
			pendingFriends.put(m.getUserId(), fd);
		}

		return 0;
	}

	/**
	 * Applies a friend's group list by moving the existing entry object between sections instead
	 * of rebuilding them, or buffers the list during a full sign-in.
	 */
	public final synchronized int onFriendInGroups(RzCommsCallback$OnFriendInGroups m) {
		int result = 0;
		Log.e(tag, "OnFriendInGroups user " + m.getFriendInGroups().getUserId());
		Log.e(tag, "OnFriendInGroups group " + m.getFriendInGroups().getGroupListList().toString());
		// Sorting the incoming list in place makes the toString comparisons with stored aliases
		// independent of the order the server sends.
		Collections.sort(m.getFriendInGroups().getGroupListList());
		if (pendingFriendInGroups != null) {
			// full sign-in in progress, just keep it until completed
			if (m.getFriendInGroups().getGroupListCount() > 0) {
				// Empty lists are not buffered. onFriendCompleted deletes contacts with no
				// buffered record, so such a friend ends up ungrouped.
				pendingFriendInGroups.put(m.getFriendInGroups().getUserId(), m);
			}
			return result;
		}

		String userId = m.getFriendInGroups().getUserId();
		Envelope friend = findFriend(userId);
		// -1 reports an unknown friend; every other path returns 0, whether or not anything
		// changed.
		if (friend == null) {
			return -1;
		}
		// A friend with a pending delete keeps no groups.
		if (friend.action == 2) {
			Log.e(tag, "OnFriendInGroups in deleteFriend Action, ignored");
			return result;
		}
		Contact contact = findFriendInGroups(userId);
		RzCommsType$FriendInGroups friendInGroups = m.getFriendInGroups();
		List fromGroups = new ArrayList();
		List toGroups = new ArrayList();
		int changes;
		// First group list for this friend: the contact is created, and the entry moves out of
		// ALLFRIENDS into each listed group.
		if (contact == null) {
			if (m.getFriendInGroups().getGroupListCount() == 0) {
				return result;
			}
			Contact newContact = new Contact();
			newContact.setName(userId);
			for (int i = 0; i < friendInGroups.getGroupListCount(); i++) {
				newContact.addAlias(friendInGroups.getGroupList(i));
			}
			this.friendInGroupsList.addContact(newContact);
			friendInGroupsChanged = true;
			fromGroups.add(ALL_FRIENDS_GROUP);
			toGroups.addAll(friendInGroups.getGroupListList());
			changes = moveFriendBetweenGroups(userId, fromGroups, toGroups);
		} else if (friendInGroups.getGroupListCount() == 0) {
			// no groups left, move back to all friends
			fromGroups.addAll(contact.aliases);
			// Dropping the contact keeps later full builds consistent, since only friends without
			// a contact are put in ALLFRIENDS.
			toGroups.add(ALL_FRIENDS_GROUP);
			this.friendInGroupsList.contacts.remove(contact);
			friendInGroupsChanged = true;
			changes = moveFriendBetweenGroups(userId, fromGroups, toGroups);
		} else {
			if (contact.aliases.toString().equalsIgnoreCase(
					friendInGroups.getGroupListList().toString())) {
				return result;
			}
			// Only the differences move. For example, stored [A, B] and incoming [B, C] give
			// fromGroups [A] and toGroups [C], so the entry leaves A, joins C and stays in B.
			fromGroups.addAll(contact.aliases);
			fromGroups.removeAll(friendInGroups.getGroupListList());
			toGroups.addAll(friendInGroups.getGroupListList());
			toGroups.removeAll(contact.aliases);
			List aliases = contact.aliases;
			aliases.clear();
			aliases.addAll(friendInGroups.getGroupListList());
			friendInGroupsChanged = true;
			changes = moveFriendBetweenGroups(userId, fromGroups, toGroups);
		}
		if (changes > 0) {
			dataVersion = nextVersion();
			if (viewMode == VIEWMODE_NORMAL) {
				sendMessage(800);
			} else if (viewMode == VIEWMODE_SEARCHING) {
				performFriendFiltering(filterText);
			}
		}
		// A save is scheduled even when nothing changed.
		scheduleCacheSync();
		return result;
	}

	/**
	 * Keeps a private list beside the base registration, skipping duplicates, so unregisterAll can
	 * reach every observer.
	 */
	@Override
	public final void registerDataSetObserver(
			DataSetObserver observer) {
		super.registerDataSetObserver(observer);
		synchronized (dataSetObservers) {
			if (!dataSetObservers.contains(observer)) {
				dataSetObservers.add(observer);
			}
		}
		Log.e(tag, "registerDataSetObserver counter = "
				+ dataSetObservers.size());
	}

	@Override
	public final void unregisterDataSetObserver(
			DataSetObserver observer) {
		// The base class throws when the observer is null or not registered; the exception is
		// logged and the private list is left as it was.
		try {
			super.unregisterDataSetObserver(observer);
			synchronized (dataSetObservers) {
				if (dataSetObservers.contains(observer)) {
					dataSetObservers.remove(observer);
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException ex) {
			ex.printStackTrace();
		}
		Log.e(tag,
				"unregisterDataSetObserver counter = "
						+ dataSetObservers.size());
	}

	/**
	 * Detaches every observer recorded by registerDataSetObserver from the base class, then
	 * forgets them all.
	 */
	public final void unregisterAll() {
		Log.e(tag, "unregisterAll");
		synchronized (dataSetObservers) {
			for (int i = 0; i < dataSetObservers.size(); i++) {
				super.unregisterDataSetObserver((DataSetObserver) dataSetObservers
						.get(i));
			}
			dataSetObservers.clear();
		}
	}

	// for searching

	public final synchronized void refreshView() {
		// Copies the source that matches the current mode into visibleGroups, and notifies, only
		// when its version moved since the last copy.
		if (viewMode == VIEWMODE_NORMAL) {
			refreshNormalView();
		} else if (viewMode == VIEWMODE_SEARCHING) {
			refreshSearchView();
		}
	}

	public final synchronized void performFriendFiltering(String newFilterText) {
		// Non-empty text enters or stays in search mode and rebuilds the results from groupItems.
		// Empty or null text leaves search mode, and does nothing when not searching.
		if (!TextUtils.isEmpty(newFilterText)) {
			if (viewMode == VIEWMODE_NORMAL) {
				viewMode = VIEWMODE_SEARCHING;
				Log.e(tag, "performFriendFiltering switch to VIEWMODE_SEARCHING");
			}

			// allocate dataspace if not done yet
			if (this.filteredGroups == null) {
				this.filteredGroups = new ArrayList();
			} else {
				this.filteredGroups.clear();
			}

			// add search group to hold the matched selection from the filtered
			// listview
			FriendGroupSection searchGroupItem = new FriendGroupSection(this);
			ExpandableGroupData searchGroup = new ExpandableGroupData(this);
			searchGroup.name = SEARCH_FRIENDS_GROUP;
			searchGroup.expandState = ExpandState.ALWAYS_SHOW;
			searchGroupItem.group = searchGroup;
			searchGroupItem.friends = new ArrayList();
			this.filteredGroups.add(searchGroupItem);

			// for filtering of all other items
			for (int i = 0; i < groupItems.size(); i++) {
				FriendGroupSection current = (FriendGroupSection) groupItems
						.get(i);
				for (int j = 0; j < current.friends.size(); j++) {
					FriendEntryData m = (FriendEntryData) current.friends
							.get(j);
					String nickName = m.friend.userProfile.nickName;
					// Case-insensitive substring match on the nickname. For example, filter "an"
					// matches Anna and Stefan but not Bob.
					if (nickName.toLowerCase().contains(newFilterText.toLowerCase())) {
						searchGroupItem.friends.add(m);
					}
				}
			}

			// Results are ordered like any section: presence priority first, then nickname.
			resortGroups(this.filteredGroups);
			
			Log.e(tag, "performFriendFiltering toekn=" + newFilterText);
			this.filterText = newFilterText;
			// The new filter version makes refreshSearchView copy the results. Message 801 is
			// posted for search updates, and 800 when search mode ends.
			filterVersion = nextFilterVersion();
			sendMessage(801);
		} else {
			if (viewMode == VIEWMODE_SEARCHING) {
				this.filterText = null;
				// renderedVersion still holds a filter value, which no data version can equal, so
				// the next refreshNormalView copies groupItems.
				filterVersion = nextFilterVersion();
				if (filteredGroups != null) {
					filteredGroups.clear();
				}
				
				viewMode = VIEWMODE_NORMAL;
				sendMessage(800);
				Log.e(tag, "performFriendFiltering switch to VIEWMODE_NORMAL");
			}
		}
	}

	public final synchronized String getFilterText() {
		return filterText;
	}

	/**
	 * Writes each dirty backing list to its own file in dataPath. Each list is serialized into an
	 * exact-size buffer, written, flushed and synced to storage, and only then is its flag
	 * cleared. An exception leaves the flag set so the list is written again next time, and each
	 * file has its own try so one failure does not stop the others. Always returns 0.
	 */
	public final synchronized int saveToFile() {
		Log.e(tag, "save2file begin");
		Log.e(tag, "mbfriendListChanged " + friendsChanged
				+ " mbfriendGroupListChanged " + friendGroupsChanged
				+ " mbfriendInGroupsListChanged " + friendInGroupsChanged);

		FileOutputStream fos = null;
		try {
			if (friendsChanged) {
				int serialize_size = this.friendList.getSerializedSize();
				byte[] bytes = new byte[serialize_size];
				CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(bytes, 0,
						serialize_size);
				this.friendList.writeTo(output);
				String filePath = this.dataPath + "/friends.bin";
				fos = new FileOutputStream(filePath);
				fos.write(bytes, 0, serialize_size);
				fos.flush();
				fos.getFD().sync();
				fos.close();
				friendsChanged = false;

			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeStream(fos);
		}
		// write group data
		try {
			if (friendGroupsChanged) {
				int serialize_size = this.friendGroupList.getSerializedSize();
				byte[] bytes = new byte[serialize_size];
				CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(bytes, 0,
						serialize_size);
				this.friendGroupList.writeTo(output);
				String filePath = this.dataPath + "/friendsgroup.bin";
				fos = new FileOutputStream(filePath);
				fos.write(bytes, 0, serialize_size);
				fos.flush();
				fos.getFD().sync();
				fos.close();
				friendGroupsChanged = false;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeStream(fos);
		}
		// write friendingroupslist
		try {
			if (friendInGroupsChanged) {
				int serialize_size = this.friendInGroupsList
						.getSerializedSize();
				byte[] bytes = new byte[serialize_size];
				CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(bytes, 0,
						serialize_size);
				this.friendInGroupsList.writeTo(output);
				String filePath = this.dataPath + "/friendingroups.bin";
				fos = new FileOutputStream(filePath);
				fos.write(bytes, 0, serialize_size);
				fos.flush();
				fos.getFD().sync();
				fos.close();
				friendInGroupsChanged = false;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeStream(fos);
		}
		Log.e(tag, "save2file end");
		return 0;
	}

	/**
	 * Rebuilds each section's list by re-inserting its entries one by one through insertSorted,
	 * replacing the list object; cost grows with the square of the section size.
	 */
	private synchronized void resortGroups(ArrayList groupToCheck) {
		for (int i = 0; i < groupToCheck.size(); i++) {
			FriendGroupSection current = (FriendGroupSection) groupToCheck
					.get(i);
			ArrayList oldFriends = current.friends;
			current.friends = new ArrayList();
			for (int j = 0; j < oldFriends.size(); j++) {
				FriendEntry entry = (FriendEntry) oldFriends.get(j);
				insertSorted(current.friends, entry);
			}
		}
	}
	
	/**
	 * Removes sections with no friends and returns how many were removed.
	 */
	private int removeEmptyGroups() {
		int result = 0;
		for (int i = 0; i < groupItems.size();) {
			FriendGroupSection current = (FriendGroupSection) groupItems.get(i);
			if (current.friends.size() == 0) {
				groupItems.remove(i);
				result++;
				continue;
			}
			i++;
		}
		return result;
	}

	/**
	 * Matches ignoring case and returns the first entry, or null.
	 */
	private Envelope findFriend(String userId) {
		Envelope result = null;
		for (int i = 0; i < this.friendList.getCount(); i++) {
			Envelope current = this.friendList.getEntry(i);
			if (current.userProfile.userId
					.equalsIgnoreCase(userId)) {
				result = current;
				Log.e(tag, "findFriends found the user " + userId);
				break;
			}
		}
		return result;
	}
	
	private Contact findFriendInGroups(String userId) {
		Contact result = null;

		for (int i = 0; i < this.friendInGroupsList.getContactCount(); i++) {
			Contact current = this.friendInGroupsList
					.getContact(i);
			if (userId.equalsIgnoreCase(current.name)) {
				result = current;
				break;
			}
		}
		return result;
	}

	/**
	 * Looks only at updates with an empty group id. Each is compared with the game, presence,
	 * audio state and mobile fields of the matching entry in every section. Entries are not
	 * modified here; when any field differs, the cache service is asked to refresh friend
	 * presence.
	 */
	public final synchronized void onUserPresence(RzCommsCallback$OnUserPresence m) {
		int changes = 0;
		for (int i = 0; i < m.getUserPresenceCount(); i++) {
			RzCommsType$UserPresence entry = m.getUserPresence(i);
			String userId = entry.getUserId();
			String groupId = entry.getGroupId();
			if (TextUtils.isEmpty(groupId)) {

				for (int j = 0; j < this.groupItems.size(); j++) {
					FriendGroupSection section = (FriendGroupSection) this.groupItems
							.get(j);
					int indexFound = -1;
					for (int k = 0; k < section.friends.size(); k++) {
						FriendEntryData current = (FriendEntryData) section.friends
								.get(k);
						if (userId
								.equalsIgnoreCase(current.friend.userProfile.userId)) {
							indexFound = k;
							break;
						}
					}
					if (indexFound != -1) {
						FriendEntryData item = (FriendEntryData) section.friends
								.get(indexFound);
						if (!item.avatar.equalsIgnoreCase(entry.getGame())
								|| item.sortIndex != entry.getPresenceStatus()
								|| item.sectionIndex != entry
										.getAudioState()
								|| item.rowIndex != entry.getMobile()) {

							Log.e(tag,
									"OnUserPresence userId "
											+ userId);
							Log.e(tag,
									"OnUserPresence nickName "
											+ item.friend.userProfile.nickName);
							Log.e(tag, "OnUserPresence presence "
									+ item.sortIndex);
							Log.e(tag, "OnUserPresence game " + item.avatar);
							Log.e(tag, "OnUserPresence audio state "
									+ item.sectionIndex);
							Log.e(tag, "OnUserPresence mobile " + item.rowIndex);
							changes++;
						}

					}
				}

			}
		}
		if (changes > 0) {
			RzCacheService.refreshFriendsPresence2();
		}
	}
	
	/**
	 * Sets the first matching friend's value through the same setter copyFriendFields feeds from
	 * getAvatar. Message 802 is posted when friend or group data is dirty, which may include
	 * earlier unsaved changes. Always returns 0.
	 */
	public final synchronized int onAvatarChange(RzCommsCallback$OnAvatarChange m) {
		Log.e(tag, "OnAvatarChange");
		for (int i = 0; i < this.friendList.getCount(); i++) {
			Envelope entry = this.friendList.getEntry(i);
			if (entry.userProfile.userId.equalsIgnoreCase(m.getUserId())) {
				entry.userProfile.setToken(m.getAvatar());
				friendsChanged = true;
				break;
			}
		}
		
		if (notifyOnChange) {
			if (friendsChanged || friendGroupsChanged) {
				sendMessage(802);
			}
		}
		scheduleCacheSync();
		return 0;
	}

	/**
	 * Resends the requests of every entry with a non-zero action. processFriendAction acts only on
	 * adds and deletes, so pending blocks and unblocks wait for updateFriend.
	 */
	public final synchronized void onXMPPServiceRestored() {
		Log.e(tag, "OnXMPPServiceRestored");
		// resend all pending actions
		for (int i = 0; i < this.friendList.getCount(); i++) {
			Envelope current = this.friendList.getEntry(i);
			if (current.action != 0) {
				processFriendAction(current);
			}
		}
		scheduleCacheSync();
	}

	/**
	 * Pulls current presence from the chat session manager into each entry that has a record;
	 * entries without one keep their old values. Whenever a map is available, sections are
	 * resorted and the version bumped, even if nothing changed.
	 */
	public final synchronized void refreshUserPresence() {
		HashMap mbfriendPresence = null;
		if (RzCacheService.chatSessionManager != null) {
			mbfriendPresence = RzCacheService.chatSessionManager.getUserPresences();
		}
		if (mbfriendPresence != null) {
			for (int i = 0; i < groupItems.size(); i++) {
				FriendGroupSection current = (FriendGroupSection) groupItems
						.get(i);
				for (int j = 0; j < current.friends.size(); j++) {
					FriendEntryData m = (FriendEntryData) current.friends
							.get(j);
					PresenceInfo pi = (PresenceInfo) mbfriendPresence
							.get(m.friend.userProfile.userId);
					if (pi != null) {
						m.avatar = pi.game;
						m.sortIndex = pi.status;
						m.sectionIndex = pi.audioState;
						m.rowIndex = pi.mobile;

						Log.e(tag, "refreshUserPresence userId " + m.friend.userProfile.userId);
						Log.e(tag, "refreshUserPresence nickName "
								+ m.friend.userProfile.nickName);
						Log.e(tag, "refreshUserPresence presence "
								+ m.sortIndex);
						Log.e(tag, "refreshUserPresence game " + m.avatar);
						Log.e(tag, "refreshUserPresence audio state "
										+ m.sectionIndex);
						Log.e(tag, "refreshUserPresence mobile " + m.rowIndex);
					}
				}
			}
			resortGroups(groupItems);
			dataVersion = nextVersion();
			if (viewMode == VIEWMODE_NORMAL) {
				sendMessage(800);
			} else if (viewMode == VIEWMODE_SEARCHING) {
				performFriendFiltering(filterText);
			}
		}
	}

	/**
	 * Marks every entry's presence as unknown: an empty game and -1 fields, which
	 * getPresencePriority treats as offline. Sections then fall back to name order with blocked
	 * friends last; nothing happens when there are no entries.
	 */
	public final synchronized void clearUserPresence2() {
		Log.e(tag, "clearUserPresence()");
		boolean changed = false;
		for (int i = 0; i < groupItems.size(); i++) {
			FriendGroupSection current = (FriendGroupSection) groupItems
					.get(i);
			for (int j = 0; j < current.friends.size(); j++) {
				FriendEntryData m = (FriendEntryData) current.friends.get(j);
				m.avatar = "";
				m.sortIndex = -1;
				m.sectionIndex = -1;
				m.rowIndex = -1;

				Log.e(tag, "clearUserPresence userId " + m.friend.userProfile.userId);
				Log.e(tag, "clearUserPresence nickName "
						+ m.friend.userProfile.nickName);
				Log.e(tag, "clearUserPresence presence " + m.sortIndex);
				Log.e(tag, "clearUserPresence game " + m.avatar);
				Log.e(tag, "clearUserPresence audio state " + m.sectionIndex);
				Log.e(tag, "clearUserPresence mobile " + m.rowIndex);

				changed = true;
			}
		}
		if (changed) {
			resortGroups(groupItems);
			dataVersion = nextVersion();
			if (viewMode == VIEWMODE_NORMAL) {
				sendMessage(800);
			} else if (viewMode == VIEWMODE_SEARCHING) {
				performFriendFiltering(filterText);
			}
		}
	}

	/**
	 * Acts only in normal mode and only when dataVersion moved since the last copy;
	 * notifyDataSetChanged then lets observers reread visibleGroups.
	 */
	public final synchronized void refreshNormalView() {
		if (viewMode != VIEWMODE_NORMAL)
			return;
		if (renderedVersion == dataVersion)
			return;
		copyGroups(groupItems, this.visibleGroups);
		renderedVersion = dataVersion;
		this.notifyDataSetChanged();
	}

	/**
	 * Search counterpart of refreshNormalView, keyed on filterVersion and copying filteredGroups.
	 */
	public final synchronized void refreshSearchView() {
		if (viewMode != VIEWMODE_SEARCHING)
			return;
		if (renderedVersion == filterVersion)
			return;
		copyGroups(filteredGroups, this.visibleGroups);
		renderedVersion = filterVersion;
		this.notifyDataSetChanged();
	}

	/**
	 * Reorders visibleGroups only; groupItems keeps its order, so the move lasts until the next
	 * copy replaces the list.
	 */
	@Override
	public final synchronized void onGroupMoved(int oldIndex, int newIndex) {
		if (oldIndex == newIndex)
			return;
		FriendGroupSection old = (FriendGroupSection) this.visibleGroups
				.remove(oldIndex);
		this.visibleGroups.add(newIndex, old);
		if (notifyOnChange) {
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Edits the copied lists in visibleGroups only. A newChild of -1 means append; in that case
	 * newGroup is first lowered by one, and the call is ignored when it is 0 or less. Within one
	 * group the entry moves; across groups it is added to the target without being removed from
	 * the source, unless that object is already there.
	 */
	@Override
	public final synchronized void onChildMoved(int oldGroup, int oldChild,
			int newGroup, int newChild) {
		if (newChild == -1) {
			if (newGroup <= 0)
				return;
			newGroup--;
		}

		if (oldGroup == newGroup) {
			if (oldChild == newChild)
				return;
			FriendGroupSection group = (FriendGroupSection) this.visibleGroups
					.get(oldGroup);
			if (group == null)
				return;
			FriendEntry item = (FriendEntry) group.friends.remove(oldChild);
			if (newChild == -1) {
				group.friends.add(item);
			} else {
				group.friends.add(newChild, item);
			}
		} else {
			FriendGroupSection oldGroup1 = (FriendGroupSection) this.visibleGroups
					.get(oldGroup);
			FriendGroupSection newGroup1 = (FriendGroupSection) this.visibleGroups
					.get(newGroup);
			if (oldGroup1 == null || newGroup1 == null)
				return;
			FriendEntry entry = (FriendEntry) oldGroup1.friends.get(oldChild);
			if (entry != null) {
				for (int i = 0; i < newGroup1.friends.size(); i++) {
					if (entry == newGroup1.friends.get(i)) {
						return;
					}
				}
				if (newChild == -1) {
					newGroup1.friends.add(entry);
				} else {
					newGroup1.friends.add(newChild, entry);
				}
			}
		}
		if (notifyOnChange) {
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Must run before any view is requested, since the view methods inflate through this inflater
	 * and wrap rows in a GravityViewGroup built on this context. Messages go to this Messenger
	 * from then on.
	 */
	public final synchronized void attachContext(Context context, Messenger messenger) {
		Log.e(tag, "attachContext");
		this.context = context;
		this.messenger = messenger;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * From here until the next attachContext, messages are dropped.
	 */
	public final synchronized void detachContext() {
		this.context = null;
		this.messenger = null;
		this.inflater = null;
		Log.e(tag, "detachContext");
	}

	// main UI thread
	@Override
	public final synchronized long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final int getChildTypeCount() {
		return 1;
	}

	@Override
	public final synchronized int getChildType(int groupPosition, int childPosition) {
		return 0;
	}

	/**
	 * Returns null for any out-of-range position instead of throwing; getChildView relies on that
	 * to detect stale positions.
	 */
	@Override
	public final synchronized Object getChild(int groupPosition, int childPosition) {
		if (groupPosition < 0 || groupPosition >= visibleGroups.size())
			return null;
		FriendGroupSection section = (FriendGroupSection) visibleGroups
				.get(groupPosition);
		if (childPosition < 0 || childPosition >= section.friends.size())
			return null;
		return ((FriendGroupSection) visibleGroups.get(groupPosition)).friends
				.get(childPosition);
	}

	@Override
	public final synchronized View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		Log.e(tag, "getChildView group position=" + groupPosition
				+ " child position=" + childPosition);
		GravityViewGroup v = null;
		// A new row is the inflated layout wrapped in a GravityViewGroup, with its views cached in
		// a FriendViewHolder set as the inner view's tag; a recycled GravityViewGroup reuses that
		// holder.
		if (convertView == null) {
			View innerView = null;
			if (isLastChild) {
				innerView = inflater.inflate(lastChildLayout, parent, false);
			} else {
				innerView = inflater.inflate(childLayout, parent, false);
			}
			if (innerView != null) {
				FriendViewHolder holder = new FriendViewHolder(this);
				holder.nameView = (TextView) innerView
						.findViewById(R.id.friend_nickname_tv);
				holder.avatarView = (ImageView) innerView
						.findViewById(R.id.friend_online_state_iv);
				holder.container = (LinearLayout) innerView
						.findViewById(R.id.friend_game_layout);
				holder.statusView = (TextView) innerView
						.findViewById(R.id.friend_game);
				holder.onlineIcon = (ImageView) innerView
						.findViewById(R.id.friend_avatar_iv);
				holder.blockIcon = (ImageView) innerView
						.findViewById(R.id.friend_blocked);
				holder.arrowIcon = (ImageView) innerView
						.findViewById(R.id.friend_mobile);
				innerView.setTag(holder);

				v = new GravityViewGroup(context);
				v.addView(innerView);
			}
		} else if (convertView instanceof GravityViewGroup) {
			v = (GravityViewGroup) convertView;
		}
		FriendViewHolder holder = (FriendViewHolder) ((v
				.getChildAt(0)).getTag());
		FriendEntry entry = (FriendEntry) getChild(groupPosition,
				childPosition);
		if (entry == null) {
			// here might be out of synch views
			// schedule a full data set change again, and give the list its row unfilled
			notifyDataSetChanged();
			return v;
		}

		FriendEntryData m = (FriendEntryData) entry;
		if (viewMode == VIEWMODE_NORMAL) {
			holder.nameView.setText(m.friend.userProfile.nickName);
		} else if (viewMode == VIEWMODE_SEARCHING) {
			// do highlighting
			if (!TextUtils.isEmpty(filterText)) {
				Spannable plainText = new SpannableString(
						m.friend.userProfile.nickName);
				// Highlights the first case-insensitive match of the filter in the nickname. For
				// example, nickname Alexander and filter xan give start 2 and end 5, so "xan" gets
				// a translucent red background.
				int foreignColor = m
						.friend.userProfile.nickName
						.toLowerCase()
						.indexOf(filterText.toLowerCase());
				int endIndex = foreignColor + filterText.length();
				if (foreignColor >= 0) {
					BackgroundColorSpan purpleSpan = new BackgroundColorSpan(
							Color.argb(80, 255, 0, 0));
					plainText.setSpan(purpleSpan, foreignColor, endIndex,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.nameView.setText(plainText);
				}
				else {
					holder.nameView.setText(m.friend.userProfile.nickName);
				}
			}
			else {
				holder.nameView.setText(m.friend.userProfile.nickName);
			}
		}
		// color stays -1 in the default branch, so the game text keeps its current color; -1, 0
		// and 9 share the offline color, as in getPresencePriority.
		int color = -1;
		switch (m.sortIndex) {
		case -1: // unknown is considered offline
		case 0:
		case 9:
			color = v.getResources().getColor(
					R.color.ONLINESTATUS_OFFLINE);
			holder.avatarView.setBackgroundColor(color);
			break;
		case 1:
			color = v.getResources().getColor(
					R.color.ONLINESTATUS_ONLINE);
			holder.avatarView.setBackgroundColor(color);
			break;
		case 2:
		case 3:
			color = v.getResources().getColor(R.color.ONLINESTATUS_AWAY);
			holder.avatarView.setBackgroundColor(color);
			break;
		case 4:
			color = v.getResources()
					.getColor(R.color.ONLINESTATUS_BUSY);
			holder.avatarView.setBackgroundColor(color);
			break;
		default:
			holder.avatarView.setBackgroundColor(v.getResources().getColor(
					R.color.ONLINESTATUS_OFFLINE));
			break;
		}
		// With no game set, friends whose subscription is not 3 show an invite-pending line and
		// others hide the line. With a game, the line shows the localized playing text and the
		// game in the presence color.
		if (TextUtils.isEmpty(m.avatar)) {
			if (m.friend.userProfile.subscription != 3) {
				holder.statusView.setText(R.string.invite_pending);
				holder.container.setVisibility(View.VISIBLE);
			}
			else {
				holder.container.setVisibility(View.GONE);
			}
		}
		else {
			if (color != -1) {
				holder.statusView.setTextColor(color);
			}
			holder.statusView.setText(v.getResources().getString(R.string.playing) + " " + m.avatar);
			holder.container.setVisibility(View.VISIBLE);
		}

		// Blocked values 0 and -1 both count as not blocked. Blocked friends show the block icon
		// and never the arrowIcon, which otherwise shows when rowIndex is 1.
		if (m.friend.userProfile.blocked == 0
				|| m.friend.userProfile.blocked == -1) {
			holder.blockIcon.setVisibility(View.GONE);
			if (m.rowIndex == 1)
				holder.arrowIcon.setVisibility(View.VISIBLE);
			else
				holder.arrowIcon.setVisibility(View.GONE);
		}
		else {
			holder.blockIcon.setVisibility(View.VISIBLE);
			holder.arrowIcon.setVisibility(View.GONE);
		}

		// Loads the bitmap through the cache service by the profile's avatar value, and falls back
		// to the default drawable when the value is empty or no bitmap comes back.
		if (!TextUtils.isEmpty(m.friend.userProfile.avatar)) {
			Bitmap b = RzCacheService.loadBitmap(m.friend.userProfile.avatar);
			if (b != null) {
				holder.onlineIcon.setImageBitmap(b);
			} else {
				holder.onlineIcon.setImageResource(R.drawable.ic_action_defsingle);
			}
		} else {
			holder.onlineIcon.setImageResource(R.drawable.ic_action_defsingle);
		}
		return v;
	}

	@Override
	public final synchronized int getChildrenCount(int groupPosition) {
		int result = ((FriendGroupSection) visibleGroups
				.get(groupPosition)).friends.size();
		return result;
	}

	@Override
	public final synchronized boolean areAllItemsEnabled() {
		return super.areAllItemsEnabled();
	}

	@Override
	public final synchronized View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GravityViewGroup v = null;
		Log.e(tag, "getGroupView " + groupPosition);
		if (convertView == null) {
			View innerView = null;
			// With a single section, the title-less layout is used and its holder has no title
			// view, so the title and state code below is skipped.
			if (getGroupCount() == 1) {
				innerView = inflater.inflate(singleGroupLayout, parent,
						false);
				if (innerView != null) {
					SeparatorViewHolder holder = new SeparatorViewHolder(this);
					holder.titleView = null;
					innerView.setTag(holder);
					v = new GravityViewGroup(context);
					v.addView(innerView);
				}
			} else if (getGroupCount() > 1) {
				if (isExpanded) {
					innerView = inflater.inflate(expandedGroupLayout, parent, false);
				} else {
					innerView = inflater.inflate(collapsedGroupLayout, parent, false);
				}

				if (innerView != null) {
					SeparatorViewHolder holder = new SeparatorViewHolder(this);
					holder.titleView = (TextView) innerView
							.findViewById(R.id.friend_groupName);
					innerView.setTag(holder);
					v = new GravityViewGroup(context);
					v.addView(innerView);
				}
			}
		} else if (convertView instanceof GravityViewGroup) {
			v = (GravityViewGroup) convertView;
		}
		SeparatorViewHolder holder = (SeparatorViewHolder) (v
				.getChildAt(0).getTag());
		if (getGroupCount() != 1) {
			FriendGroupSection section = (FriendGroupSection) visibleGroups
					.get(groupPosition);
			// ALLFRIENDS and Favorites are stored names shown through localized strings; any other
			// group shows its own name.
			String friendGroupName = section.group.getName();
			if (friendGroupName
					.equalsIgnoreCase(ALL_FRIENDS_GROUP)) {
				holder.titleView.setText(R.string.friends_all_friends);
			} else if (friendGroupName
					.equalsIgnoreCase(FAVORITE_GROUP)) {
				holder.titleView.setText(R.string.friends_favorites);
			} else {
				holder.titleView.setText(friendGroupName);
			}

			// This cast requires the root of the inflated group layout to be an
			// rzExpListView_GroupView.
			rzExpListView_GroupView ht = (rzExpListView_GroupView) v
					.getChildAt(0);
			// ALWAYS_SHOW takes precedence over the expanded flag. Otherwise the expanded or
			// collapsed state is shown, using the empty variant when the section has no friends.
			if (((FriendGroupSection) visibleGroups.get(groupPosition)).group
					.getExpandState() == ExpandState.ALWAYS_SHOW) {
				ht.setStateAlwaysShow(true);
			} else if (isExpanded) {
				if (((FriendGroupSection) visibleGroups
						.get(groupPosition)).friends.size() > 0) {
					ht.setStateExpanded(true);
				} else {
					ht.setStateExpandedEmpty(true);
				}
			} else {
				if (((FriendGroupSection) visibleGroups
						.get(groupPosition)).friends.size() > 0) {
					ht.setStateCollapsed(true);
				} else {
					ht.setStateCollapsedEmpty(true);
				}
			}
		}
		return v;
	}
}
