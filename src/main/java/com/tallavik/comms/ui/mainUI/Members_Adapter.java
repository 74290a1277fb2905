/*
 * Keeps the stored list of members for every group and channel, and builds from it (or from the
 * friend and chat-participant caches) a sorted list with presence for whichever chat is current.
 * That list is served to an Android list view. Callbacks such as OnMember, OnMemberLeft or
 * OnUserPresence edit mMembersList under the adapter's lock, set the dirty flag and call save(),
 * then rebuild or re-sort ml_latest_dataset and advance its version number. The UI learns of these
 * changes through Message codes sent on mUIMessenger. The list the view reads, ml_view_members, is
 * replaced only by switchLatestDataSet or switchLatestSearchedDataSet. A search token puts the
 * adapter into a searching mode whose filtered copy has its own version range. Nothing can be
 * inflated or posted until attachContext has supplied an inflater and messenger.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Context;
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

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.tallavik.comms.R;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsAPI;
import com.tallavik.rzcomms.RzCommsCallback;
import com.tallavik.rzcomms.RzCommsType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.Assert;

public class Members_Adapter extends BaseAdapter {
	private String TAG = getClass().getSimpleName();
	private Context mContext;
	private LayoutInflater mInflater;
	private Messenger mUIMessenger;
	private int mMemberLayout;
	/**
	 * Mirror of the observers handed to BaseAdapter, kept so unregisterAll can detach each of them
	 * without the caller holding references; it is guarded by its own lock, not the adapter's.
	 */
	ArrayList<DataSetObserver> mDataSetObservables = new ArrayList<DataSetObserver>();

	/**
	 * Directory that holds members.bin; load and save2file append "/members.bin" to it.
	 */
	private String mCachePath;
	/**
	 * Dirty flag for mMembersList: set by every edit that should reach disk, read and cleared by
	 * save2file, and cleared by load.
	 */
	private boolean mbMembersListChanged = false;
	/**
	 * Stored member lists: one MemberList per group id and channel id pair, matched
	 * case-insensitively everywhere, each holding Member records that may carry a pending action.
	 */
	private MicroType.Members mMembersList;
	
	private static final int VIEWMODE_NORMAL = 0;
	private static final int VIEWMODE_SEARCHING = 1;
	private int mViewMode;							// 0 normal, 1 searching
	
	/**
	 * Kind of chat being shown: -1 after construction or clear, 0 a single user matched by
	 * mUserId, 1 a group matched by mGroupId, 2 a channel matched by mGroupId plus mChannelId.
	 */
	private int mChatType = -1;
	private String mUserId;
	/**
	 * For chat type 0 this holds the voice group id rather than the id passed in, and the
	 * voice-flow and mic callbacks rewrite it.
	 */
	private String mGroupId;
	private String mChannelId;
	
	
	
	/**
	 * Search text currently applied, null when not searching; performMemberFiltering re-runs it
	 * after each dataset change while searching.
	 */
	private String mfilter_token;
	/**
	 * Latest built list for the current chat, kept in RunTimeAddSort order; null until a build and
	 * after resetDataSet or clear.
	 */
	private ArrayList<CRunTimeMember> ml_latest_dataset;
	/**
	 * Normal-mode versions live in 0 to 0x2FFFFFFFFFFFFFFF and searched versions start at
	 * 0x4000000000000000, so a version from one mode never equals one from the other.
	 */
	private long mlatest_dataset_version = 0;
	private ArrayList<CRunTimeMember> ml_latest_searched_dataset;
	private long mlatest_searched_dataset_version = 0x4000000000000000L;
	
	/**
	 * Version of whichever dataset was last copied into ml_view_members; a switch copies only when
	 * this differs from the latest version of the current mode.
	 */
	private long m_view_version = 0;
	/**
	 * List exposed through getCount, getItem and getView. It holds the same CRunTimeMember objects
	 * as the dataset it was copied from, so in-place presence edits show up here too.
	 */
	private ArrayList<CRunTimeMember> ml_view_members;

	/**
	 * Registers with BaseAdapter before touching the mirror, so if that call throws the mirror
	 * stays unchanged; the contains check keeps duplicates out of the mirror.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
		
		synchronized (mDataSetObservables) {
			if(!mDataSetObservables.contains(observer)) {
				mDataSetObservables.add(observer);
			}
		}
		Log.e(TAG, "registerDataSetObserver counter = " + mDataSetObservables.size() + " observer = " + observer.hashCode());
	}

	/**
	 * BaseAdapter throws IllegalStateException for an observer it does not hold and
	 * IllegalArgumentException for null; both are caught here, and because the mirror removal
	 * comes after the super call, a failed unregister leaves the mirror as it was.
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		try {
			super.unregisterDataSetObserver(observer);
			synchronized (mDataSetObservables) {
				if(mDataSetObservables.contains(observer)) {
					mDataSetObservables.remove(observer);
				}
			}
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		} catch(IllegalStateException e) {
			e.printStackTrace();
		}

		Log.e(TAG, "unregisterDataSetObserver counter = " + mDataSetObservables.size() + " observer = " + observer.hashCode());
	}

	/**
	 * Detaches every mirrored observer from BaseAdapter and then empties the mirror, so later
	 * registrations start from none.
	 */
	public void unregisterAll() {
		Log.e(TAG, "unregisterAll");

		synchronized (mDataSetObservables) {
			for(int i=0; i<mDataSetObservables.size(); i++) {
				DataSetObserver thisobserver = mDataSetObservables.get(i);
				
				super.unregisterDataSetObserver(thisobserver);
				Log.e(TAG, "unregisterAll counter = " + mDataSetObservables.size() + " observer = " + thisobserver.hashCode());
			}
			mDataSetObservables.clear();
		}
	}

	/**
	 * Example: from 5 it returns 6; from 0x2FFFFFFFFFFFFFFF the sum reaches the 0x3000000000000000
	 * limit and wraps to 0. It only computes the value; callers store it into
	 * mlatest_dataset_version.
	 */
	public long getNextDatasetVersion() {
		// 0x0000000000000000    ~    0x3000000000000000
		return mlatest_dataset_version + 1 >= 0x3000000000000000L? 0 : mlatest_dataset_version + 1;
	}

	/**
	 * Same pattern for search versions: 0x4000000000000000 yields 0x4000000000000001, and once the
	 * sum reaches 0x4FFFFFFFFFFFFFFF it wraps back to 0x4000000000000000, so the top value of the
	 * range is never handed out.
	 */
	public long getNextSearchedDatasetVersion() {
		// 0x4000000000000000    ~    0x4FFFFFFFFFFFFFFF
		return mlatest_searched_dataset_version + 1 >= 0x4FFFFFFFFFFFFFFFL? 0x4000000000000000L : mlatest_searched_dataset_version + 1;
	}

	/**
	 * Loads the stored member lists straight away, so mMembersList is set before any callback
	 * arrives; context, inflater and messenger stay null until attachContext.
	 */
	public Members_Adapter(String cachePath, int memberlayout) {
		mCachePath = cachePath;
		mMemberLayout = memberlayout;
		mViewMode = VIEWMODE_NORMAL;
		ml_view_members = new ArrayList<CRunTimeMember>();

		load();
	}

	/**
	 * Replaces any earlier context and messenger without checks; getView uses the inflater taken
	 * from the new context.
	 */
	synchronized public void attachContext(Context context, Messenger messenger) {
		Log.e(TAG, "attachContext");
		mContext = context;
		mUIMessenger = messenger;
		mInflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

	/**
	 * Clears only when both arguments are the ones currently attached, so a late detach from a
	 * screen that was already replaced by another attach leaves the newer owner in place.
	 */
	synchronized public void detachContext(Context context, Messenger messenger) {
		if(context == mContext && messenger == mUIMessenger) {
			mContext = null;
			mUIMessenger = null;
			mInflater = null;
			Log.e(TAG, "detachContext my context");
		} else {
			Log.e(TAG, "detachContext my context occupied by others");
		}
	}

	/**
	 * Posts the given code with arg1 of 0 to the attached messenger; with nothing attached the
	 * update is dropped, and a RemoteException is only printed.
	 */
	private void notifyDataSetChanged2UIThread(int what) {
		if(mUIMessenger != null) {
			
			Message sendMsg = Message.obtain(null, what, 0, 0);

			try {
				mUIMessenger.send(sendMsg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same as the one-argument form but carries arg in arg1, which the call-state and mic
	 * callbacks use to pass newState.
	 */
	private void notifyDataSetChanged2UIThread(int what, int arg) {
		if(mUIMessenger != null) {
			
			Message sendMsg = Message.obtain(null, what, arg, 0);

			try {
				mUIMessenger.send(sendMsg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Refills viewList in place with the same member objects as dataSet, in the same order; both
	 * lists must be non-null, since dataSet's size is read.
	 */
	private void switchDataSet(ArrayList<CRunTimeMember> dataSet, ArrayList<CRunTimeMember> viewList) {
		Assert.assertNotNull(viewList);

		viewList.clear();
		for(int i=0; i<dataSet.size(); i++) {
			CRunTimeMember cloneMember = dataSet.get(i);
			
			viewList.add(cloneMember);
		}
	}
	
	/**
	 * Copies the normal dataset into the view and notifies observers only in normal mode and only
	 * when the view does not already show this version; a repeat call with no new version does
	 * nothing.
	 */
	synchronized public void switchLatestDataSet() {
		if(mViewMode == VIEWMODE_NORMAL && m_view_version != mlatest_dataset_version) {
			switchDataSet(ml_latest_dataset, ml_view_members);

			m_view_version = mlatest_dataset_version;
			
			notifyDataSetChanged();
		}
	}

	/**
	 * Searching counterpart of switchLatestDataSet, keyed to the searched version range.
	 */
	synchronized public void switchLatestSearchedDataSet() {
		if(mViewMode == VIEWMODE_SEARCHING && m_view_version != mlatest_searched_dataset_version) {
			switchDataSet(ml_latest_searched_dataset, ml_view_members);

			m_view_version = mlatest_searched_dataset_version;

			notifyDataSetChanged();
		}
	}
	
	/**
	 * Shows whatever is newest for the current mode; UIBuildLatestDataSet uses it when asked for
	 * the chat already loaded.
	 */
	synchronized public void attachLatestDataSet() {
		if(mViewMode == VIEWMODE_NORMAL) {
			switchLatestDataSet();
		} else if(mViewMode == VIEWMODE_SEARCHING){
			switchLatestSearchedDataSet();
		}
	}
	
	synchronized public String getFilterToken() {
		return mfilter_token;
	}
	
	/**
	 * A non-empty token enters searching mode and rebuilds the searched list from
	 * ml_latest_dataset, keeping members whose nickname contains the token ignoring case. For
	 * example, token "ab" keeps "Abby" and "Crab". It then advances the searched version and posts
	 * 801; ml_latest_dataset must be non-null here. An empty or null token leaves search mode: it
	 * bumps the searched version, empties the searched list and posts 800, and does nothing if not
	 * searching.
	 */
	synchronized public void performMemberFiltering(String token) {
		if(!TextUtils.isEmpty(token)) {
			if(mViewMode == VIEWMODE_NORMAL) {
				mViewMode = VIEWMODE_SEARCHING;
				Log.e(TAG, "performMemberFiltering switch to VIEWMODE_SEARCHING");
			}
			if(ml_latest_searched_dataset == null) {
				ml_latest_searched_dataset = new ArrayList<CRunTimeMember>();
			} else {
				ml_latest_searched_dataset.clear();
			}
			
			// Filtering walks the dataset in order, so the searched list inherits its sort and
			// needs no sort of its own.
			for(int i=0; i<ml_latest_dataset.size(); i++) {
				CRunTimeMember thisMember = ml_latest_dataset.get(i);
				
				if(thisMember.mMember.getNickName().toLowerCase().contains(token.toLowerCase())) {
					ml_latest_searched_dataset.add(thisMember);
				}
			}
			
			Log.e(TAG, "performMemberFiltering toekn=" + token);
			mfilter_token = token;
			mlatest_searched_dataset_version = getNextSearchedDatasetVersion();

			notifyDataSetChanged2UIThread(801);
		} else {			// token string is empty, leave the searching mode
			if(mViewMode == VIEWMODE_SEARCHING) {

				mfilter_token = null;
				mlatest_searched_dataset_version = getNextSearchedDatasetVersion();
				if(ml_latest_searched_dataset != null) {
					ml_latest_searched_dataset.clear();
				}
				
				mViewMode = VIEWMODE_NORMAL;
				
				notifyDataSetChanged2UIThread(800);

				Log.e(TAG, "performMemberFiltering switch to VIEWMODE_NORMAL");
			}
		}
		
	}
	
	/**
	 * Returns 1 without writing when ScreenReceiver.ScreenState is 1. Otherwise it hands the write
	 * to RzCacheService.saveCaches2File with the current context and 180000L and returns 0. The
	 * dirty flag is left set for save2file to consume.
	 */
	synchronized public int save() {
		int iReturn = 1;
		
		if(ScreenReceiver.ScreenState != 1) {
			RzCacheService.saveCaches2File(mContext, 180000L);

			iReturn = 0;
		}
		
		return iReturn;
	}
	
	/**
	 * Writes members.bin only when the dirty flag is set. It serializes mMembersList into a buffer
	 * of exactly its serialized size, writes it, flushes and syncs the file descriptor so the
	 * bytes reach storage, and closes the stream in finally. I/O errors are printed, and the
	 * result is always 0.
	 */
	synchronized public int save2file() {
		Log.e(TAG, "save2file begin");
		Log.e(TAG, "mbMembersListChanged " + mbMembersListChanged);
		
		try {
			if(mbMembersListChanged) {
				int msgLen = mMembersList.getSerializedSize();
				byte[] buffer = new byte[msgLen];
				CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(buffer, 0, msgLen);

				mMembersList.writeTo(output);
				String membersFile = mCachePath + "/members.bin";
				FileOutputStream fs = new FileOutputStream(membersFile);
				try {
					fs.write(buffer, 0, msgLen);
					fs.flush();
					fs.getFD().sync();
				} finally {
					fs.close();
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		

		// The flag is cleared whether or not the write above succeeded, so nothing is written
		// again until another edit sets it.
		mbMembersListChanged = false;
		Log.e(TAG, "save2file end");

		return 0;
	}
	
	/**
	 * Resets view, search and chat state to those of a fresh adapter and empties the stored lists.
	 * It sets the dirty flag before save2file so members.bin is rewritten as an empty set of
	 * lists.
	 */
	synchronized public void clear() {
		
		m_view_version = 0;
		ml_view_members.clear();

		if(ml_latest_searched_dataset != null) {
			ml_latest_searched_dataset.clear();
			ml_latest_searched_dataset = null;
		}

		mfilter_token = null;
		mViewMode = VIEWMODE_NORMAL;
		mlatest_searched_dataset_version = 0x4000000000000000L;

		if(ml_latest_dataset != null) {
			ml_latest_dataset.clear();
			ml_latest_dataset = null;
		}
		mlatest_dataset_version = 0;

		mChatType = -1;
		mUserId = null;
		mGroupId = null;
		mChannelId = null;
		
		mMembersList.clear();
        mbMembersListChanged = true;
        save2file();
	}
	
	/**
	 * Replaces mMembersList from members.bin; a missing or unreadable file yields an empty set of
	 * lists instead of an error. The dirty flag is cleared because memory now matches disk.
	 */
	synchronized public int load() {
		try {
			String membersFile = mCachePath + "/members.bin";
			FileInputStream fis = new FileInputStream(membersFile);
			try {
				mMembersList = MicroType.Members.parseFrom(CodedInputStreamMicro.newInstance(fis));
			} finally {
				fis.close();
			}
			
		} catch (FileNotFoundException e) {
			mMembersList = new MicroType.Members();
			e.printStackTrace();
		} catch (IOException e) {
			mMembersList = new MicroType.Members();
			e.printStackTrace();
		}
		mbMembersListChanged = false;
		return 0;
	}

	/**
	 * Merges two presence maps into resultPresence, which the caller owns and which is cleared
	 * first. Status comes from the friend map, else the group map. Game comes from the group map,
	 * falling back to the friend map when empty. Audio state comes only from the group map.
	 * Example: friend status 1, game "X"; group status 3, empty game, audio 2; result is status 1,
	 * game "X", audio 2. A null resultPresence makes this a no-op.
	 */
	synchronized public void findUserPresence(HashMap<String, UserPresence> friendPresences, 
			HashMap<String, UserPresence> groupPresences, 
			String userId, UserPresence resultPresence) {
		if(resultPresence != null) {
			UserPresence presenceFromFriends = null;
			if(friendPresences != null) {
				presenceFromFriends = friendPresences.get(userId);
			}
			UserPresence presenceFromGroup = null;
			if(groupPresences != null) {
				presenceFromGroup = groupPresences.get(userId);
			}
			
			resultPresence.clear();
			
			if(presenceFromFriends != null) {
				resultPresence.mPresenceStatus = presenceFromFriends.mPresenceStatus;
			} else if(presenceFromGroup != null) {
				resultPresence.mPresenceStatus = presenceFromGroup.mPresenceStatus;
			}

			if(presenceFromGroup != null) {
				resultPresence.mGame = presenceFromGroup.mGame;
			}

			if(TextUtils.isEmpty(resultPresence.mGame) && presenceFromFriends != null) {
				resultPresence.mGame = presenceFromFriends.mGame;
			}
			if(presenceFromGroup != null) {
				resultPresence.mAudioState = presenceFromGroup.mAudioState;
			}
		}
	}

	// sort key: voice bit 0x100, offline/blocked bit 0x010, rank in the low bits
	private int presenceMap(boolean voiceEnabled, int presence, boolean blocked, boolean isAdmin, boolean isMyFriend)
	{
		// Lower values sort first. Voice on clears 0x100. Presence 1 to 4 clears 0x010, while any
		// other value, including -1, sets it, and blocked sets the same bit, so an online blocked
		// member ranks with offline ones. Example: voice off, presence 1, not blocked, friend
		// gives 0x101; voice on, presence 0, admin gives 0x010, which sorts ahead.
		int value = (0x000
			| ((voiceEnabled? 0x000 : 0x100))
			| ((presence == 1 
				|| presence == 2
				|| presence == 3
				|| presence == 4)? 0x000 : 0x010)
			| ((blocked? 0x010 : 0x000))
			| ((isAdmin ? 0x000 : isMyFriend? 0x001 : 0x002))
			);
		
		return value;
	}
	
	/**
	 * Inserts newChild into an already sorted runList. It goes before the first entry whose key is
	 * larger, or whose key is equal and whose nickname compares greater or equal ignoring case;
	 * otherwise it goes at the end. Lists built only through this method stay ordered by key and
	 * then name. Example: entries 0x001 "bo" and 0x002 "al"; a new 0x001 "cy" passes "bo" and
	 * lands before "al".
	 */
	synchronized public void RunTimeAddSort(ArrayList<CRunTimeMember> runList, CRunTimeMember newChild) {
		
		boolean bAdded = false;

		boolean newVoiceEnabled = false;
		// A member without presence counts as voice off and presence -1, which presenceMap treats
		// as offline.
		if(newChild.mPresence != null) {
			newVoiceEnabled = newChild.mPresence.mAudioState == 2?
					true : false;
		}

		int newPresence = -1;
		if(newChild.mPresence != null) {
			newPresence = newChild.mPresence.mPresenceStatus;
		}
		
		boolean newblocked = newChild.mMember.getBlocked() != 0? true : false;
		// Ranks 2 and 4 both count as admin for ordering, the same ranks getView labels Admin and
		// Owner.
		boolean newIsAdmin = (newChild.mMember.getRank() == 2 ||
				newChild.mMember.getRank() == 4)
				? true : false;
		boolean newIsMyFriend = newChild.isMyFriend;
		String newName = newChild.mMember.getNickName();
		
		int newPresenceMap = presenceMap(newVoiceEnabled, newPresence, newblocked, newIsAdmin, newIsMyFriend);
		Log.e(TAG, "RunTimeAddSort new child name " + newName + " map " + String.format("0x%03x", newPresenceMap));

		for(int i=0; i<runList.size(); i++) {
			CRunTimeMember thisChild = runList.get(i);

			boolean thisVoiceEnabled = false;
			if(thisChild.mPresence != null) {
				thisVoiceEnabled = thisChild.mPresence.mAudioState == 2?
						true : false;
			}

			int thisPresence = -1;
			if(thisChild.mPresence != null) {
				thisPresence = thisChild.mPresence.mPresenceStatus;
			}

			boolean thisblocked = thisChild.mMember.getBlocked() != 0? true : false;
			boolean thisIsAdmin = (thisChild.mMember.getRank() == 2 ||
					thisChild.mMember.getRank() == 4) 
					? true : false;
			boolean thisIsMyFriend = thisChild.isMyFriend;
			String thisName = thisChild.mMember.getNickName();

			int thisPresenceMap = presenceMap(thisVoiceEnabled, thisPresence, thisblocked, thisIsAdmin, thisIsMyFriend);
			
			if(newPresenceMap < thisPresenceMap) {
				runList.add(i, newChild);
				bAdded = true;
				break;
			} else if(newPresenceMap == thisPresenceMap) {
				int compare = newName.compareToIgnoreCase(thisName);
				if(compare <= 0) {
					runList.add(i, newChild);
					bAdded = true;
					break;
				}
			}
		}
		
		if(!bAdded) {
			runList.add(newChild);
		}
	}

	/**
	 * Drops both datasets, leaves search mode and returns every version to its initial value, so
	 * the next build for a new chat starts clean; the stored lists and chat ids are not touched.
	 */
	private void resetDataSet() {
		{
			mlatest_dataset_version = 0;
			if(ml_latest_dataset != null) {
				ml_latest_dataset.clear();
				ml_latest_dataset = null;
			}
			mViewMode = VIEWMODE_NORMAL;
			mfilter_token = null;
			mlatest_searched_dataset_version = 0x4000000000000000L;
			if(ml_latest_searched_dataset != null) {
				ml_latest_searched_dataset.clear();
				ml_latest_searched_dataset = null;
			}
			m_view_version = 0;
			ml_view_members.clear();
		}
	}
	
	/**
	 * Shows a chat. If the requested chat is already current, it only reattaches the newest
	 * dataset. Otherwise it records the new ids, resets, builds ml_latest_dataset afresh for the
	 * chat type, advances the version and switches the view, which notifies observers directly.
	 * Unknown types do nothing.
	 */
	synchronized public void UIBuildLatestDataSet(int chatType, String userId, String groupId, String channelId) {
		Log.e(TAG, "UIBuildLatestDataSet() begin");

		switch(chatType) {
		case 0: {
			if(mChatType == 0 && userId.equalsIgnoreCase(mUserId)) {
				Log.e(TAG, "UIbuildLatestDataSet() it is current chat, attachLatestDataSet just return");

				attachLatestDataSet();
				return;
			}
			mChatType = 0;
			mUserId = userId;
			mGroupId = groupId;
			mChannelId = channelId;

			resetDataSet();
			// For a single-user chat the group id passed in is replaced by the voice group id from
			// RzFlowContainer, or "" when there is none; only a non-empty value is used to look up
			// group presence.
			String voiceGroupId = RzFlowContainer.GetVoiceGroupId(mUserId);
			if(voiceGroupId == null) {
				mGroupId = "";
			} else {
				mGroupId = voiceGroupId;
			}

			ml_latest_dataset = new ArrayList<CRunTimeMember>();
			
			// One-element arrays serve as out-parameters for getFriend.
			String[] friend_razerId = new String[1];
			String[] friend_nickName = new String[1];
			String[] friend_displayName = new String[1];
			String[] friend_avatar = new String[1];
			int[] friend_blocked = new int[1];
			boolean ret = RzCacheService.mFriends_Adapter.getFriend(userId, 
					friend_razerId, friend_nickName, friend_displayName, friend_avatar, friend_blocked);
			
			if(ret) {
				// A friend gets rank 1 and its cached profile. The guest branch below gets rank 0,
				// empty profile fields and no presence lookup, so its presence stays as
				// constructed.
				MicroType.Member newMember = new MicroType.Member();
				newMember.setUserId(userId);
				newMember.setRazerId(friend_razerId[0]);
				newMember.setNickName(friend_nickName[0]);
				newMember.setDisplayName(friend_displayName[0]);
				newMember.setRank(1);
				newMember.setAvatar(friend_avatar[0]);
				newMember.setTextMuted(0);
				newMember.setVoiceMuted(0);
				newMember.setBlockAddBuddy(0);
				newMember.setBlocked(friend_blocked[0]);

				CRunTimeMember newRunMember = new CRunTimeMember();
				newRunMember.mMember = newMember;
				newRunMember.isMyFriend = true;

				HashMap<String, UserPresence> friendPresences = null;
				HashMap<String, UserPresence> groupPresences = null;
				if(RzCacheService.mPresence_Adapter != null) {
					friendPresences = RzCacheService.mPresence_Adapter.getFriendPresences();
					if(!TextUtils.isEmpty(mGroupId)) {
						groupPresences = RzCacheService.mPresence_Adapter.getAdhocGroupPresences(mGroupId);
					} 
				}
				findUserPresence(friendPresences, groupPresences, userId, newRunMember.mPresence);

				ml_latest_dataset.add(newRunMember);
			} else {
				String guestName = RzCacheService.mChats_Adapter.getNonFriendNickName(userId);
				
				MicroType.Member newMember = new MicroType.Member();
				newMember.setUserId(userId);
				newMember.setRazerId("");		// this is not a friend
				newMember.setNickName(guestName);
				newMember.setDisplayName("");	// this is not a friend
				newMember.setRank(0);
				newMember.setAvatar("");		// this is not a friend
				newMember.setTextMuted(0);
				newMember.setVoiceMuted(0);
				newMember.setBlockAddBuddy(0);
				newMember.setBlocked(friend_blocked[0]);

				CRunTimeMember newRunMember = new CRunTimeMember();
				newRunMember.mMember = newMember;
				newRunMember.isMyFriend = false;		// is not a friend
				
				ml_latest_dataset.add(newRunMember);
			}
			
			// The bump must precede the switch because switchLatestDataSet copies only when
			// versions differ; after resetDataSet the version goes from 0 to 1, so the new list is
			// always shown.
			mlatest_dataset_version = getNextDatasetVersion();
			switchLatestDataSet();		// here include the notifyDataSetChanged
		}
		break;
		// Group chat members come from the chat participant cache rather than mMembersList. Each
		// participant other than the local user is built from the friend cache when possible, else
		// from the participant's own nickname, all with rank 1.
		case 1: {
			if(mChatType == 1 && groupId.equalsIgnoreCase(mGroupId)) {
				Log.e(TAG, "UIbuildLatestDataSet() it is current chat, attachLatestDataSet just return");

				attachLatestDataSet();
				return;
			}
			mChatType = 1;
			mUserId = userId;
			mGroupId = groupId;
			mChannelId = channelId;
			
			resetDataSet();

			ml_latest_dataset = new ArrayList<CRunTimeMember>();

			// When the chats adapter or its participant list is missing, the new dataset stays
			// empty with no version bump or switch, and the view keeps the list emptied by
			// resetDataSet.
			if(RzCacheService.mChats_Adapter != null) {
				List<MicroType.ChatParticipant> paxList = RzCacheService.mChats_Adapter.getParticipants(mGroupId);
				
				if(paxList != null) {
					// Self is skipped by comparing ids ignoring case; an unknown local id becomes
					// "" so the comparison never sees null.
					String myself = "";
					if(RzCacheService.mSettingInfo != null) {
						myself = RzCacheService.mSettingInfo.getUserId();
					}
					if(myself == null) {
						myself = "";
					}

					HashMap<String, UserPresence> friendPresences = null;
					HashMap<String, UserPresence> groupPresences = null;
					if(RzCacheService.mPresence_Adapter != null) {
						friendPresences = RzCacheService.mPresence_Adapter.getFriendPresences();

						if(!TextUtils.isEmpty(mGroupId)) {
							groupPresences = RzCacheService.mPresence_Adapter.getAdhocGroupPresences(mGroupId);
						} 
					}

					for(int i=0; i<paxList.size(); i++) {
						MicroType.ChatParticipant thisPax = paxList.get(i);

						if(thisPax.getUserId().equalsIgnoreCase(myself)) {
							continue;
						}

						String[] friend_razerId = new String[1];
						String[] friend_nickName = new String[1];
						String[] friend_displayName = new String[1];
						String[] friend_avatar = new String[1];
						int[] friend_blocked = new int[1];
						
						if(RzCacheService.mFriends_Adapter.getFriend(thisPax.getUserId(), 
								friend_razerId, friend_nickName, friend_displayName, friend_avatar, friend_blocked)) {
							MicroType.Member newMember = new MicroType.Member();
							newMember.setUserId(thisPax.getUserId());
							newMember.setRazerId(friend_razerId[0]);
							newMember.setNickName(friend_nickName[0]);
							newMember.setDisplayName(friend_displayName[0]);
							newMember.setRank(1);
							newMember.setAvatar(friend_avatar[0]);
							newMember.setTextMuted(0);
							newMember.setVoiceMuted(0);
							newMember.setBlockAddBuddy(0);
							newMember.setBlocked(friend_blocked[0]);
							
							CRunTimeMember newRunMember = new CRunTimeMember();
							newRunMember.mMember = newMember;
							findUserPresence(friendPresences, groupPresences, thisPax.getUserId(), newRunMember.mPresence);
							newRunMember.isMyFriend = true;
							
							RunTimeAddSort(ml_latest_dataset, newRunMember);
						} else {
							MicroType.Member newMember = new MicroType.Member();
							newMember.setUserId(thisPax.getUserId());
							newMember.setRazerId("");				// this is not a friend
							newMember.setNickName(thisPax.getNickName());
							newMember.setDisplayName("");			// this is not a friend
							newMember.setRank(1);
							newMember.setAvatar("");				// this is not a friend
							newMember.setTextMuted(0);
							newMember.setVoiceMuted(0);
							newMember.setBlockAddBuddy(0);
							newMember.setBlocked(0);
							
							CRunTimeMember newRunMember = new CRunTimeMember();
							newRunMember.mMember = newMember;
							findUserPresence(friendPresences, groupPresences, thisPax.getUserId(), newRunMember.mPresence);
							newRunMember.isMyFriend = false;
							
							RunTimeAddSort(ml_latest_dataset, newRunMember);
						}
					}

					mlatest_dataset_version = getNextDatasetVersion();
					switchLatestDataSet();		// here include the notifyDataSetChanged
				}
			}
		}
		break;
		// Channel reuse requires non-empty stored group and channel ids as well as a match, so a
		// channel chat stored with empty ids is always rebuilt.
		case 2: {
			if(mChatType == 2 && !TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(mChannelId)) {
				if(mGroupId.equalsIgnoreCase(groupId) && mChannelId.equalsIgnoreCase(channelId)) {
					Log.e(TAG, "UIbuildLatestDataSet() it is current chat, attachLatestDataSet just return");

					attachLatestDataSet();
					return;
				}
			}
			mChatType = 2;
			mUserId = userId;
			mGroupId = groupId;
			mChannelId = channelId;
			
			resetDataSet();

			ml_latest_dataset = new ArrayList<CRunTimeMember>();

			String myself = "";
			if(RzCacheService.mSettingInfo != null) {
				myself = RzCacheService.mSettingInfo.getUserId();
			}
			if(myself == null) {
				myself = "";
			}

			HashMap<String, UserPresence> friendPresences = null;
			HashMap<String, UserPresence> groupPresences = null;
			if(RzCacheService.mPresence_Adapter != null) {
				friendPresences = RzCacheService.mPresence_Adapter.getFriendPresences();

				if(!TextUtils.isEmpty(mGroupId)) {
					// Channel chats read presence per group and channel, unlike the ad-hoc group
					// presences used for types 0 and 1.
					groupPresences = RzCacheService.mPresence_Adapter.getGroupPresences(mGroupId, mChannelId);
				} 
			}

			boolean needCompleteBuild = false;
			// Only the first stored list whose ids match is used.
			for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
				MicroType.MemberList thisList = mMembersList.getOneMemberList(i);
				
				if(thisList.getGroupId().equalsIgnoreCase(groupId) && 
						thisList.getChannelId().equalsIgnoreCase(channelId)) {
							// build only the first members now, the rest is built later
							int buildCount = thisList.getMemberCount();
							// Example: a channel with 30 stored entries builds from entries 0 to
							// 10 now and sets needCompleteBuild. Entries skipped below, for
							// pending action 3 or 4 or for being the local user, still count
							// toward the 11.
							if(buildCount > 11) {
								buildCount = 11;
								needCompleteBuild = true;
							}
							for(int j=0; j<buildCount; j++) {
								MicroType.Member thisMember = thisList.getMember(j);

								// Pending actions 3 and 4 mark members queued by removeMember and
								// removeChannelMember, so they are hidden before the server
								// request is sent.
								if(thisMember.getPendingAction() == 3 ||
										thisMember.getPendingAction() == 4) {
									continue;
								}
								
								if(thisMember.getUserId().equalsIgnoreCase(myself)) {
									continue;
								}
								
								CRunTimeMember newMember = new CRunTimeMember();
								newMember.mMember = thisMember;
								findUserPresence(friendPresences, groupPresences, thisMember.getUserId(), newMember.mPresence);
								// Channel entries wrap the Member objects returned by the stored
								// list rather than building new ones as the other chat types do.
								newMember.isMyFriend = RzCacheService.mFriends_Adapter.isMyFriend(thisMember.getUserId(), null);
								RunTimeAddSort(ml_latest_dataset, newMember);
							}
							break;
				}
			}
			
			mlatest_dataset_version = getNextDatasetVersion();
			switchLatestDataSet();		// here include the notifyDataSetChanged
			// The full build is requested only after the partial list has been switched into the
			// view.
			if(needCompleteBuild) {
				RzCacheService.buildMembersAdapter(mContext, chatType, userId, groupId, channelId);
			}
		}
		break;
		default:
		break;
		}
		
		Log.e(TAG, "UIBuildLatestDataSet() end");
	}

	/**
	 * Linear, case-insensitive search by user id; buildLatestDataSet uses it so members already
	 * added by a partial build are not added twice.
	 */
	private boolean insideDataSet(ArrayList<CRunTimeMember> dataset, String userId) {
		boolean found = false;
		
		for(int i=0; i<dataset.size(); i++) {
			CRunTimeMember thisMember = dataset.get(i);
			
			if(userId.equalsIgnoreCase(thisMember.mMember.getUserId())) {
				found = true;
				break;
			}
		}
		
		return found;
	}

	/**
	 * Incremental build for the current channel: it does nothing unless chatType and the ids match
	 * the current chat, and only type 2 has a branch. It adds every stored member not already in
	 * ml_latest_dataset, skipping pending removals and the local user. Then it advances the
	 * version and posts 800, or re-filters when searching; it never switches the view itself.
	 */
	synchronized public void buildLatestDataSet(int chatType, String userId, String groupId, String channelId) {
		Log.e(TAG, "buildLatestDataSet() begin");
		
		if(mChatType == chatType) {
		
			switch(chatType) {
			case 2: {
				// mGroupId and mChannelId must be non-null here because they are dereferenced.
				if(!mGroupId.equalsIgnoreCase(groupId) || !mChannelId.equalsIgnoreCase(channelId)) {
					return;
				}

				String myself = "";
				if(RzCacheService.mSettingInfo != null) {
					myself = RzCacheService.mSettingInfo.getUserId();
				}
				if(myself == null) {
					myself = "";
				}

				HashMap<String, UserPresence> friendPresences = null;
				HashMap<String, UserPresence> groupPresences = null;
				if(RzCacheService.mPresence_Adapter != null) {
					friendPresences = RzCacheService.mPresence_Adapter.getFriendPresences();

					if(!TextUtils.isEmpty(mGroupId)) {
						groupPresences = RzCacheService.mPresence_Adapter.getGroupPresences(mGroupId, mChannelId);
					} 
				}

				for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
					MicroType.MemberList thisList = mMembersList.getOneMemberList(i);
					
					if(thisList.getGroupId().equalsIgnoreCase(groupId) && 
							thisList.getChannelId().equalsIgnoreCase(channelId)) {
								int buildCount = thisList.getMemberCount();
								
								for(int j=0; j<buildCount; j++) {
									MicroType.Member thisMember = thisList.getMember(j);

									if(thisMember.getPendingAction() == 3 ||
											thisMember.getPendingAction() == 4) {
										continue;
									}
									
									if(insideDataSet(ml_latest_dataset, thisMember.getUserId())) {
										continue;
									}

									if(thisMember.getUserId().equalsIgnoreCase(myself)) {
										continue;
									}
									
									CRunTimeMember newMember = new CRunTimeMember();
									newMember.mMember = thisMember;
									findUserPresence(friendPresences, groupPresences, thisMember.getUserId(), newMember.mPresence);
									newMember.isMyFriend = RzCacheService.mFriends_Adapter.isMyFriend(thisMember.getUserId(), null);
									RunTimeAddSort(ml_latest_dataset, newMember);
								}
							// Only the first matching list is scanned.
							break;
					}
				}

				mlatest_dataset_version = getNextDatasetVersion();
				if(mViewMode == VIEWMODE_NORMAL) {
					notifyDataSetChanged2UIThread(800);
				} else if(mViewMode == VIEWMODE_SEARCHING) {
					performMemberFiltering(mfilter_token);
				}
			}
			break;
			default:
			break;
			}
			
			Log.e(TAG, "buildLatestDataSet() end");
		}
	}

	/**
	 * Re-sorts by inserting every entry into a fresh list, which picks up changed presence or rank
	 * at a cost quadratic in the list size. ml_view_members keeps its own copy until the next
	 * switch.
	 */
	synchronized private void sortLatestDataSet() {
		ArrayList<CRunTimeMember> tempList = ml_latest_dataset;
		ml_latest_dataset = new ArrayList<CRunTimeMember>();
		
		for(int i=0; i<tempList.size(); i++) {
			CRunTimeMember newChild = tempList.get(i);
			
			RunTimeAddSort(ml_latest_dataset, newChild);
		}
	}
	
	/**
	 * Merges one incoming list into the stored lists, creating the group/channel entry if absent.
	 * Each incoming member either overwrites the stored member with the same id, also resetting
	 * its pending action to 0, or is appended. Every created list, updated member and added member
	 * counts as a change, so any non-empty input returns at least 1.
	 */
	private int addMemberList(RzCommsType.MemberList memberList) {
		int changes = 0;
		
		String groupId = memberList.getGroupId();
		String channelId = memberList.getChannelId();

		MicroType.MemberList existList = null;
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);
			
			if(thisList.getGroupId().equalsIgnoreCase(groupId) && thisList.getChannelId().equalsIgnoreCase(channelId)) {
				existList = thisList;
				break;
			}
		}
		
		if(existList == null) {
			existList = new MicroType.MemberList();
			
			existList.setGroupId(groupId);
			existList.setChannelId(channelId);
			mMembersList.addOneMemberList(existList);
			changes++;
		}

		for(int j=0; j<memberList.getMemberCount(); j++) {
			RzCommsType.Member thisMember = memberList.getMember(j);

			boolean bexist = false;
			
			for(int k=0; k<existList.getMemberCount(); k++) {
				MicroType.Member existMember = existList.getMember(k);

				if(existMember.getUserId().equalsIgnoreCase(thisMember.getUserId())) {
					bexist = true;
					
					existMember.setUserId(thisMember.getUserId());
					existMember.setRazerId(thisMember.getRazerId());
					existMember.setNickName(thisMember.getNickName());
					existMember.setDisplayName(thisMember.getDisplayName());
					existMember.setRank(thisMember.getRank());
					existMember.setAvatar(thisMember.getAvatar());
					existMember.setTextMuted(thisMember.getTextMuted());
					existMember.setVoiceMuted(thisMember.getVoiceMuted());
					existMember.setBlockAddBuddy(thisMember.getBlockAddBuddy());
					existMember.setBlocked(thisMember.getBlocked());
					existMember.setPendingAction(0);
					
					changes++;
					
					break;
				}
			}

			if(!bexist) {
				MicroType.Member newMember = new MicroType.Member();

				newMember.setUserId(thisMember.getUserId());
				newMember.setRazerId(thisMember.getRazerId());
				newMember.setNickName(thisMember.getNickName());
				newMember.setDisplayName(thisMember.getDisplayName());
				newMember.setRank(thisMember.getRank());
				newMember.setAvatar(thisMember.getAvatar());
				newMember.setTextMuted(thisMember.getTextMuted());
				newMember.setVoiceMuted(thisMember.getVoiceMuted());
				newMember.setBlockAddBuddy(thisMember.getBlockAddBuddy());
				newMember.setBlocked(thisMember.getBlocked());
				
				existList.addMember(newMember);
				changes++;
			}
		}
		return changes;
	}
	
	/**
	 * Same merge as addMemberList, except that a stored member keeps its pending action. added[0]
	 * is incremented for each created list and each appended member, so callers can tell additions
	 * from updates.
	 */
	private int updateMemberList(RzCommsType.MemberList memberList, int[] added) {
		int changes = 0;

		String groupId = memberList.getGroupId();
		String channelId = memberList.getChannelId();

		MicroType.MemberList existList = null;
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);
			
			if(thisList.getGroupId().equalsIgnoreCase(groupId) && thisList.getChannelId().equalsIgnoreCase(channelId)) {
				existList = thisList;
				break;
			}
		}
		
		if(existList == null) {
			existList = new MicroType.MemberList();
			
			existList.setGroupId(groupId);
			existList.setChannelId(channelId);
			mMembersList.addOneMemberList(existList);
			if(added != null && added.length > 0) {
				added[0]++;
			}
			changes++;
		}

		for(int j=0; j<memberList.getMemberCount(); j++) {
			RzCommsType.Member thisMember = memberList.getMember(j);

			boolean bexist = false;
			
			for(int k=0; k<existList.getMemberCount(); k++) {
				MicroType.Member existMember = existList.getMember(k);

				if(existMember.getUserId().equalsIgnoreCase(thisMember.getUserId())) {
					bexist = true;
					
					existMember.setUserId(thisMember.getUserId());
					existMember.setRazerId(thisMember.getRazerId());
					existMember.setNickName(thisMember.getNickName());
					existMember.setDisplayName(thisMember.getDisplayName());
					existMember.setRank(thisMember.getRank());
					existMember.setAvatar(thisMember.getAvatar());
					existMember.setTextMuted(thisMember.getTextMuted());
					existMember.setVoiceMuted(thisMember.getVoiceMuted());
					existMember.setBlockAddBuddy(thisMember.getBlockAddBuddy());
					existMember.setBlocked(thisMember.getBlocked());
					
					changes++;
					break;
				}
			}
			
			if(!bexist) {
				MicroType.Member newMember = new MicroType.Member();

				newMember.setUserId(thisMember.getUserId());
				newMember.setRazerId(thisMember.getRazerId());
				newMember.setNickName(thisMember.getNickName());
				newMember.setDisplayName(thisMember.getDisplayName());
				newMember.setRank(thisMember.getRank());
				newMember.setAvatar(thisMember.getAvatar());
				newMember.setTextMuted(thisMember.getTextMuted());
				newMember.setVoiceMuted(thisMember.getVoiceMuted());
				newMember.setBlockAddBuddy(thisMember.getBlockAddBuddy());
				newMember.setBlocked(thisMember.getBlocked());

				existList.addMember(newMember);
				if(added != null && added.length > 0) {
					added[0]++;
				}
				changes++;
			}
		}
		return changes;
	}

	/**
	 * Merges every list in the message and, if anything changed, sets the dirty flag and runs
	 * save(). When a list belongs to the current chat (by group for type 1, by group and channel
	 * for type 2), the dataset is re-sorted and buildLatestDataSet adds new channel members. For
	 * type 1 that call reaches its default branch, so only the re-sort takes effect.
	 */
	synchronized public int OnMember(RzCommsCallback.OnMember msgMembers) {
		Log.e(TAG, "OnMember");
		
		int changes = 0;
		int currentChatChanges = 0;
		for(int i=0; i<msgMembers.getMemberListCount(); i++) {
			RzCommsType.MemberList thisMemberList = msgMembers.getMemberList(i);

			changes += addMemberList(thisMemberList);

			String thisGroupId = thisMemberList.getGroupId();
			String thisChannelId = thisMemberList.getChannelId();
			if(mChatType == 1) {
				if(mGroupId.equalsIgnoreCase(thisGroupId)) {
					currentChatChanges++;
				}
			} else if(mChatType == 2) {
				if(mGroupId.equalsIgnoreCase(thisGroupId) && mChannelId.equalsIgnoreCase(thisChannelId)) {
					currentChatChanges++;
				}
			}
		}
		
		if(changes != 0) {
			mbMembersListChanged = true;
			save();
		}
		if(currentChatChanges > 0) {
			sortLatestDataSet();
			buildLatestDataSet(mChatType, mUserId, mGroupId, mChannelId);
			Log.e(TAG, "OnMember update current chat");
		} else {
			Log.e(TAG, "OnMember not affect current chat");
		}

		return 0;
	}

	/**
	 * Looks only at the first list matching the group and channel; returns false when there is
	 * none or the user is not in it.
	 */
	synchronized public boolean insideChannel(String groupId, String channelId, String userId) {
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);
			
			if(thisList.getGroupId().equalsIgnoreCase(groupId) && thisList.getChannelId().equalsIgnoreCase(channelId)) {
				
				for(int j=0; j<thisList.getMemberCount(); j++) {
					MicroType.Member thisMember = thisList.getMember(j);

					if(thisMember.getUserId().equalsIgnoreCase(userId)) {
						return true;
					}
				}
				
				return false;
			}
		}
		
		return false;
	}

	/**
	 * Like OnMember but uses updateMemberList, so pending actions survive. If new members reached
	 * the current chat, it re-sorts and runs the incremental build. If only existing members
	 * changed, it re-sorts, advances the version and posts 800 or re-filters.
	 */
	synchronized public int OnMemberChanged(RzCommsCallback.OnMemberChanged msgMembers) {
		Log.e(TAG, "OnMemberChanged");
		
		int changes = 0;
		int currentChatChanges = 0;
		int currentChatAdded = 0;
		int[] added = new int[1];
		for(int i=0; i<msgMembers.getMemberListCount(); i++) {
			RzCommsType.MemberList thisMemberList = msgMembers.getMemberList(i);

			// Reset per list so added[0] reports additions for this list only.
			added[0] = 0;
			
			changes += updateMemberList(thisMemberList, added);

			String thisGroupId = thisMemberList.getGroupId();
			String thisChannelId = thisMemberList.getChannelId();
			if(mChatType == 1) {
				if(mGroupId.equalsIgnoreCase(thisGroupId)) {
					currentChatChanges++;
					if(added[0] > 0) {
						currentChatAdded++;
					}
				}
			} else if(mChatType == 2) {
				if(mGroupId.equalsIgnoreCase(thisGroupId) && mChannelId.equalsIgnoreCase(thisChannelId)) {
					currentChatChanges++;
					if(added[0] > 0) {
						currentChatAdded++;
					}
				}
			}
		}
		
		if(changes != 0) {
			mbMembersListChanged = true;
			save();
		}
		if(currentChatAdded > 0) {
			sortLatestDataSet();
			buildLatestDataSet(mChatType, mUserId, mGroupId, mChannelId);
			Log.e(TAG, "OnMemberChanged added to current chat");
		} else if(currentChatChanges > 0) {
			sortLatestDataSet();
			
			mlatest_dataset_version = getNextDatasetVersion();
			if(mViewMode == VIEWMODE_NORMAL) {
				notifyDataSetChanged2UIThread(800);
			} else if(mViewMode == VIEWMODE_SEARCHING) {
				performMemberFiltering(mfilter_token);
			}
			Log.e(TAG, "OnMemberChanged sort current chat");
		} else {
			Log.e(TAG, "OnMemberChanged not affect current chat");
		}

		return 0;
	}
	
	/**
	 * Handles a user leaving a whole group, so every stored list of that group is examined. When
	 * the leaver is the local user, those lists are collected and removed after the loop, avoiding
	 * index shifts while iterating. In that case 807 is posted if the current chat is in that
	 * group. Otherwise the user is removed from each list of the group, and from ml_latest_dataset
	 * when the current chat shows them, followed by a version bump and refresh.
	 */
	synchronized public void OnMemberLeft(RzCommsCallback.OnMemberLeft memberLeft) {
		Log.e(TAG, "OnMemberLeft");
		
		String groupId = memberLeft.getGroupId();
		String userId = memberLeft.getUserId();
		// RzCacheService.mSettingInfo must be non-null when this runs.
		String myself = RzCacheService.mSettingInfo.getUserId();
		
		int removed = 0;
		List<MicroType.MemberList> memberList2rm = new ArrayList<MicroType.MemberList>();
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);

			if(thisList.getGroupId().equalsIgnoreCase(groupId)) {
				
				if(userId.equalsIgnoreCase(myself)) {
					memberList2rm.add(thisList);
					removed++;
				} else {
					
					for(int j=0; j<thisList.getMemberCount(); j++) {
						MicroType.Member thisMember = thisList.getMember(j);
						
						if(thisMember.getUserId().equalsIgnoreCase(userId)) {
							List<MicroType.Member> memberList = thisList.getMemberList();
							// The break after remove(j) matters because removal shifts later
							// entries; at most one entry per list is removed.
							memberList.remove(j);
							removed++;
							break;
						}
					}
				}
			}
		}
		
		if(removed > 0) {
			for(int i=0; i<memberList2rm.size(); i++) {
				MicroType.MemberList list2rm = memberList2rm.get(i);
				
				List<MicroType.MemberList> tmpList = mMembersList.getOneMemberListList();
				tmpList.remove(list2rm);
			}
			
			mbMembersListChanged = true;
			save();
		}

		if(removed > 0 && userId.equalsIgnoreCase(myself)) {
			int currentChatremoved = 0;
			if(mChatType == 1) {
				if(mGroupId.equalsIgnoreCase(groupId)) {
					currentChatremoved++;
				}
			} else if(mChatType == 2) {
				if(mGroupId.equalsIgnoreCase(groupId)) {
					currentChatremoved++;
				}
			}
			if(currentChatremoved > 0) {
				notifyDataSetChanged2UIThread(807);
			}
		} else if(removed > 0) {
			int currentChatremoved = 0;
			// For a group chat a match on group id is enough; the removal loop below simply finds
			// nothing if the user was not listed.
			if(mChatType == 1) {
				if(mGroupId.equalsIgnoreCase(groupId)) {
					currentChatremoved++;
				}
			} else if(mChatType == 2) {
				if(mGroupId.equalsIgnoreCase(groupId)) {
					for(int i=0; i<ml_latest_dataset.size(); i++) {
						CRunTimeMember thisMember = ml_latest_dataset.get(i);
						
						if(thisMember.mMember.getUserId().equalsIgnoreCase(userId)) {
							currentChatremoved++;
							break;
						}
					}
				}
			}
			if(currentChatremoved > 0) {
				for(int i=0; i<ml_latest_dataset.size(); i++) {
					CRunTimeMember thisMember = ml_latest_dataset.get(i);
					
					if(thisMember.mMember.getUserId().equalsIgnoreCase(userId)) {
						ml_latest_dataset.remove(i);
						break;
					}
				}
				
				mlatest_dataset_version = getNextDatasetVersion();
				if(mViewMode == VIEWMODE_NORMAL) {
					notifyDataSetChanged2UIThread(800);
				} else if(mViewMode == VIEWMODE_SEARCHING) {
					performMemberFiltering(mfilter_token);
				}
				Log.e(TAG, "OnMemberLeft removed from current chat");
			}
		}
	}
	
	/**
	 * Same flow for one channel. It removes the user from the single matching list and saves. Then
	 * it either posts 808, when the local user left the current chat, or drops the user from
	 * ml_latest_dataset and refreshes.
	 */
	synchronized public void OnChannelMemberLeft(RzCommsCallback.OnChannelMemberLeft memberLeft) {
		Log.e(TAG, "OnChannelMemberLeft");
		
		String groupId = memberLeft.getGroupId();
		String channelId = memberLeft.getChannelId();
		String userId = memberLeft.getUserId();
		
		int removed = 0;
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);

			if(thisList.getGroupId().equalsIgnoreCase(groupId) && thisList.getChannelId().equalsIgnoreCase(channelId)) {
				
				for(int j=0; j<thisList.getMemberCount(); j++) {
					MicroType.Member thisMember = thisList.getMember(j);
					
					if(thisMember.getUserId().equalsIgnoreCase(userId)) {
						List<MicroType.Member> memberList = thisList.getMemberList();
						memberList.remove(j);
						removed++;
						break;
					}
				}

				break;
			}
		}
		
		if(removed > 0) {
			mbMembersListChanged = true;
			save();
		}

		if(removed > 0) {
			int currentChatremoved = 0;
			if(mChatType == 1) {
				if(mGroupId.equalsIgnoreCase(groupId)) {
					currentChatremoved++;
				}
			} else if(mChatType == 2) {
				if(mGroupId.equalsIgnoreCase(groupId) && mChannelId.equalsIgnoreCase(channelId)) {
					currentChatremoved++;
				}
			}
			String myself = RzCacheService.mSettingInfo.getUserId();
			if(currentChatremoved > 0 && userId.equalsIgnoreCase(myself)) {
				notifyDataSetChanged2UIThread(808);
			} else if(currentChatremoved > 0) {
				for(int i=0; i<ml_latest_dataset.size(); i++) {
					CRunTimeMember thisMember = ml_latest_dataset.get(i);
					
					if(thisMember.mMember.getUserId().equalsIgnoreCase(userId)) {
						ml_latest_dataset.remove(i);
						break;
					}
				}
				
				mlatest_dataset_version = getNextDatasetVersion();
				if(mViewMode == VIEWMODE_NORMAL) {
					notifyDataSetChanged2UIThread(800);
				} else if(mViewMode == VIEWMODE_SEARCHING) {
					performMemberFiltering(mfilter_token);
				}
				Log.e(TAG, "OnChannelMemberLeft removed from current chat");
			}
		}
	}

	/**
	 * Queues removal of a member from a group. The first list of the group containing the member
	 * gets pending action 3, so processPendingAction will send the request, and the member is
	 * deleted outright from every later list of that group. Example: channels A, B and C all list
	 * the member; A's entry is marked, B's and C's are removed, and actionMarked becomes 3. The
	 * member also leaves ml_latest_dataset.
	 */
	synchronized public void removeMember(String groupId, String memberId) {
		int actionMarked = 0;
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);
			
			if(thisList.getGroupId().equalsIgnoreCase(groupId)) {
				
				for(int j=0; j<thisList.getMemberCount(); j++) {
					MicroType.Member thisMember = thisList.getMember(j);

					if(thisMember.getUserId().equalsIgnoreCase(memberId)) {
						if(actionMarked == 0) {
							thisMember.setPendingAction(3);
							actionMarked++;
						} else {
							List<MicroType.Member> memberList = thisList.getMemberList();
							memberList.remove(j);
							actionMarked++;
						}
						
						break;
					}
				}
				
			}
		}
		
		if(actionMarked > 0) {
			mbMembersListChanged = true;
			save();
		}

		if(actionMarked > 0) {
			// ml_latest_dataset must be non-null whenever a mark was made.
			for(int i=0; i<ml_latest_dataset.size(); i++) {
				CRunTimeMember thisMember = ml_latest_dataset.get(i);
				
				if(thisMember.mMember.getUserId().equalsIgnoreCase(memberId)) {
					ml_latest_dataset.remove(i);
					break;
				}
			}
			
			mlatest_dataset_version = getNextDatasetVersion();
			if(mViewMode == VIEWMODE_NORMAL) {
				notifyDataSetChanged2UIThread(800);
			} else if(mViewMode == VIEWMODE_SEARCHING) {
				performMemberFiltering(mfilter_token);
			}
			Log.e(TAG, "removeMember removed from ml_latest_dataset");
		}
	}
	
	/**
	 * Marks the member of one channel with pending action 4, keeping the entry so the request can
	 * be sent later, and drops them from the shown dataset.
	 */
	synchronized public void removeChannelMember(String groupId, String channelId, String memberId) {
		int actionMarked = 0;
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);
			
			if(thisList.getGroupId().equalsIgnoreCase(groupId) && thisList.getChannelId().equalsIgnoreCase(channelId)) {
				
				for(int j=0; j<thisList.getMemberCount(); j++) {
					MicroType.Member thisMember = thisList.getMember(j);

					if(thisMember.getUserId().equalsIgnoreCase(memberId)) {
						thisMember.setPendingAction(4);
						actionMarked++;
						break;
					}
				}

				break;
			}
		}
		
		if(actionMarked > 0) {
			mbMembersListChanged = true;
			save();
		}

		if(actionMarked > 0) {
			for(int i=0; i<ml_latest_dataset.size(); i++) {
				CRunTimeMember thisMember = ml_latest_dataset.get(i);
				
				if(thisMember.mMember.getUserId().equalsIgnoreCase(memberId)) {
					ml_latest_dataset.remove(i);
					break;
				}
			}
			
			mlatest_dataset_version = getNextDatasetVersion();
			if(mViewMode == VIEWMODE_NORMAL) {
				notifyDataSetChanged2UIThread(800);
			} else if(mViewMode == VIEWMODE_SEARCHING) {
				performMemberFiltering(mfilter_token);
			}
			Log.e(TAG, "removeChannelMember removed from ml_latest_dataset");
		}
	}

	/**
	 * Deletes the kicked member from every list of the group and saves; ml_latest_dataset is not
	 * touched here.
	 */
	synchronized public void OnMemberRemoved(RzCommsCallback.OnMemberKicked memberKicked) {
		Log.e(TAG, "OnMemberRemoved");
		
		String groupId = memberKicked.getGroupId();
		String memberId = memberKicked.getUserId();
		
		int removed = 0;
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);

			if(thisList.getGroupId().equalsIgnoreCase(groupId)) {
				
				for(int j=0; j<thisList.getMemberCount(); j++) {
					MicroType.Member thisMember = thisList.getMember(j);

					if(thisMember.getUserId().equalsIgnoreCase(memberId)) {
						List<MicroType.Member> memberList = thisList.getMemberList();
						memberList.remove(j);
						removed++;
						break;
					}
				}
				
			}
		}
		
		if(removed > 0) {
			mbMembersListChanged = true;
			save();
			Log.e(TAG,"OnMemberRemoved removed " + memberId);
		}
	}

	/**
	 * Channel form: deletes from the single matching list only, again without changing the shown
	 * dataset.
	 */
	synchronized public void OnChannelMemberRemoved(RzCommsCallback.OnChannelMemberKicked memberKicked) {
		
		String groupId = memberKicked.getGroupId();
		String channelId = memberKicked.getChannelId();
		String memberId = memberKicked.getUserId();
		
		int removed = 0;
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);

			if(thisList.getGroupId().equalsIgnoreCase(groupId) && thisList.getChannelId().equalsIgnoreCase(channelId)) {
				
				for(int j=0; j<thisList.getMemberCount(); j++) {
					MicroType.Member thisMember = thisList.getMember(j);

					if(thisMember.getUserId().equalsIgnoreCase(memberId)) {
						List<MicroType.Member> memberList = thisList.getMemberList();
						memberList.remove(j);
						removed++;
						break;
					}
				}

				break;
			}
		}
		
		if(removed > 0) {
			mbMembersListChanged = true;
			save();
			Log.e(TAG,"OnChannelMemberRemoved removed " + memberId);
		}
	}

	/**
	 * Sends one request for each stored member with pending action 1 (channel invite), 3 (group
	 * removal) or 4 (channel removal), and returns how many were sent. Action 2 is non-zero but
	 * has no case, so it is skipped and not counted. The flags themselves are left in place here.
	 */
	synchronized public int processPendingAction() {
		int actionCounter = 0;
		
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);
			
			for(int j=0; j<thisList.getMemberCount(); j++) {
				MicroType.Member thisMember = thisList.getMember(j);

				if(thisMember.getPendingAction() != 0) {
					String groupId = thisList.getGroupId();
					String channelId = thisList.getChannelId();
					String memberId = thisMember.getUserId();
					
					switch(thisMember.getPendingAction()) {
					case 1: {
						RzCommsAPI.InviteChannel inviteChannel = new RzCommsAPI.InviteChannel();
						inviteChannel.setGroupId(groupId);
						inviteChannel.setChannelId(channelId);
						inviteChannel.addUserId(memberId);

						RzCacheService.inviteChannel(mContext, inviteChannel);
						
						actionCounter++;
					}
					break;
					case 3: {
						RzCacheService.removeMemberFromGroup(mContext, groupId, memberId);
						
						actionCounter++;
					}
					break;
					case 4: {
						RzCacheService.removeMemberFromChannel(mContext, groupId, channelId, memberId);

						actionCounter++;
					}
					break;
					}
				}
			}
		}
		return actionCounter;
	}
	
	/**
	 * Fills the four one-element output arrays from the matching member of the first list for the
	 * group and channel; the arrays are untouched when false is returned.
	 */
	synchronized public boolean getMember(String groupId, String channelId, String userId, String razerId[],
			String nickName[], String displayName[], String avatar[]) {
		boolean found = false;
		
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);

			if(thisList.getGroupId().equalsIgnoreCase(groupId) && thisList.getChannelId().equalsIgnoreCase(channelId)) {
				
				for(int j=0; j<thisList.getMemberCount(); j++) {
					MicroType.Member thisMember = thisList.getMember(j);

					if(thisMember.getUserId().equalsIgnoreCase(userId)) {
						razerId[0] = thisMember.getRazerId();
						nickName[0] = thisMember.getNickName();
						displayName[0] = thisMember.getDisplayName();
						avatar[0] = thisMember.getAvatar();
						
						found = true;
						break;
					}
				}
				
				break;
			}
		}
		
		return found;
	}

	/**
	 * Appends the user ids of the first matching list; true means the list exists, even if it had
	 * no members.
	 */
	synchronized public boolean getMembers(String groupId, String channelId, 
			ArrayList<String> members) {
		boolean found = false;
		
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);

			if(thisList.getGroupId().equalsIgnoreCase(groupId) && thisList.getChannelId().equalsIgnoreCase(channelId)) {
				
				for(int j=0; j<thisList.getMemberCount(); j++) {
					MicroType.Member thisMember = thisList.getMember(j);

					members.add(thisMember.getUserId());
				}
				
				found = true;
				break;
			}
		}
		
		return found;
	}

	/**
	 * Appends the Member objects returned by getMember from the first matching list; true means
	 * the list exists, even if empty.
	 */
	synchronized public boolean getLobbyMembers(String groupId, String channelId, 
			ArrayList<MicroType.Member> members) {
		boolean found = false;
		
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);

			if(thisList.getGroupId().equalsIgnoreCase(groupId) && thisList.getChannelId().equalsIgnoreCase(channelId)) {
				
				for(int j=0; j<thisList.getMemberCount(); j++) {
					MicroType.Member thisMember = thisList.getMember(j);

					members.add(thisMember);
				}
				
				found = true;
				break;
			}
		}
		
		return found;
	}

	/**
	 * Re-reads presence for every entry of ml_latest_dataset and re-sorts, since presence feeds
	 * the sort key. It then advances the version and posts 800 or re-filters. For type 0 the voice
	 * group id is re-resolved first, so a voice group started or ended since the build is picked
	 * up.
	 */
	synchronized public void refreshUserPresence() {
		Log.e(TAG, "refreshUserPresence");
		
		if(ml_latest_dataset != null) {
			HashMap<String, UserPresence> friendPresences = null;
			HashMap<String, UserPresence> groupPresences = null;
			if(RzCacheService.mPresence_Adapter != null) {
				friendPresences = RzCacheService.mPresence_Adapter.getFriendPresences();

				if(mChatType == 0) {
					String voiceGroupId = RzFlowContainer.GetVoiceGroupId(mUserId);
					if(voiceGroupId == null) {
						mGroupId = "";
					} else if(!voiceGroupId.equalsIgnoreCase(mGroupId)) {
						mGroupId = voiceGroupId;
					}
					if(!TextUtils.isEmpty(mGroupId)) {
						groupPresences = RzCacheService.mPresence_Adapter.getAdhocGroupPresences(mGroupId);
					} 
				} else if(mChatType == 1) {
					if(!TextUtils.isEmpty(mGroupId)) {
						groupPresences = RzCacheService.mPresence_Adapter.getAdhocGroupPresences(mGroupId);
					} 
				} else if(mChatType == 2) {
					// Channel presence is fetched without the empty-id check used for the other
					// chat types.
					groupPresences = RzCacheService.mPresence_Adapter.getGroupPresences(mGroupId, mChannelId);
				}
			}

			for(int i=0; i<ml_latest_dataset.size(); i++) {
				CRunTimeMember thisChild = ml_latest_dataset.get(i);
				
				findUserPresence(friendPresences, groupPresences, thisChild.mMember.getUserId(), thisChild.mPresence);
			}
			sortLatestDataSet();
			
			mlatest_dataset_version = getNextDatasetVersion();
			if(mViewMode == VIEWMODE_NORMAL) {
				notifyDataSetChanged2UIThread(800);
			} else if(mViewMode == VIEWMODE_SEARCHING) {
				performMemberFiltering(mfilter_token);
			}
		}
	}
	
	/**
	 * Clears every member's presence, so each counts as offline with voice off. It then re-sorts
	 * and refreshes the same way refreshUserPresence does.
	 */
	synchronized public void clearUserPresence() {
		Log.e(TAG, "clearUserPresence()");
		if(ml_latest_dataset != null) {
			
			for(int i=0; i<ml_latest_dataset.size(); i++) {
				CRunTimeMember thisChild = ml_latest_dataset.get(i);

				thisChild.mPresence.clear();
			}
			sortLatestDataSet();
			
			mlatest_dataset_version = getNextDatasetVersion();
			if(mViewMode == VIEWMODE_NORMAL) {
				notifyDataSetChanged2UIThread(800);
			} else if(mViewMode == VIEWMODE_SEARCHING) {
				performMemberFiltering(mfilter_token);
			}
		}
	}
	
	/**
	 * Applies nothing itself. If any user in the message is in the current dataset, it asks
	 * RzCacheService.refreshMembersPresence with 2000L; a single match is enough, and other users
	 * are ignored.
	 */
	synchronized public void OnUserPresence(RzCommsCallback.OnUserPresence PresenceList) {

		int currentChatMemberChanges = 0;
		for(int i=0; i<PresenceList.getUserPresenceCount(); i++) {
			RzCommsType.UserPresence thisPresence = PresenceList.getUserPresence(i);
			String thisUserId = thisPresence.getUserId();
			
			if(ml_latest_dataset != null) {
				
				for(int j=0; j<ml_latest_dataset.size(); j++) {
					CRunTimeMember thisRunTime = ml_latest_dataset.get(j);
					
					if(thisUserId.equalsIgnoreCase(thisRunTime.mMember.getUserId())) {
						currentChatMemberChanges++;
						break;
					}
				}
			}
		}

		if(currentChatMemberChanges > 0) {
			RzCacheService.refreshMembersPresence(mContext, 2000L);	
		}
	}

	/**
	 * Adds invited members to the stored list for their group and channel, creating it when absent
	 * and copying each new member's pending action from the input. Members already stored are left
	 * as they are. On any change it saves and, when the invite targets the current channel, runs
	 * the incremental build.
	 */
	synchronized public void inviteChannel(MicroType.MemberList invitedMembers) {
		Log.e(TAG, "inviteChannel");
			
		int changes = 0;
		
		String groupId = invitedMembers.getGroupId();
		String channelId = invitedMembers.getChannelId();

		MicroType.MemberList existList = null;
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);
			
			if(thisList.getGroupId().equalsIgnoreCase(groupId) && thisList.getChannelId().equalsIgnoreCase(channelId)) {
				existList = thisList;
				break;
			}
		}
		
		if(existList == null) {
			existList = new MicroType.MemberList();
			
			existList.setGroupId(groupId);
			existList.setChannelId(channelId);
			mMembersList.addOneMemberList(existList);
			changes++;
		}

		for(int j=0; j<invitedMembers.getMemberCount(); j++) {
			MicroType.Member thisMember = invitedMembers.getMember(j);

			boolean bexist = false;
			
			for(int k=0; k<existList.getMemberCount(); k++) {
				MicroType.Member existMember = existList.getMember(k);

				if(existMember.getUserId().equalsIgnoreCase(thisMember.getUserId())) {
					bexist = true;
					
					break;
				}
			}

			if(!bexist) {
				MicroType.Member newMember = new MicroType.Member();

				newMember.setUserId(thisMember.getUserId());
				newMember.setRazerId(thisMember.getRazerId());
				newMember.setNickName(thisMember.getNickName());
				newMember.setDisplayName(thisMember.getDisplayName());
				newMember.setRank(thisMember.getRank());
				newMember.setAvatar(thisMember.getAvatar());
				newMember.setTextMuted(thisMember.getTextMuted());
				newMember.setVoiceMuted(thisMember.getVoiceMuted());
				newMember.setBlockAddBuddy(thisMember.getBlockAddBuddy());
				newMember.setBlocked(thisMember.getBlocked());
				newMember.setPendingAction(thisMember.getPendingAction());
				
				existList.addMember(newMember);
				changes++;
			}
		}
		
		if(changes > 0) {
        	mbMembersListChanged = true;
        	save();

    		// equalsIgnoreCase returns false for a null argument, so with no current chat ids the
    		// rebuild is skipped.
    		if(groupId.equalsIgnoreCase(mGroupId) && channelId.equalsIgnoreCase(mChannelId)) {
    			buildLatestDataSet(mChatType, mUserId, mGroupId, mChannelId);
    			Log.e(TAG, "inviteChannel added to current chat");
    		}
		}
	}
	
	/**
	 * Sets pending action 2 on the invited member in the first matching list and saves; a user who
	 * is not found changes nothing.
	 */
	synchronized public void OnInviteChannelResult(RzCommsCallback.OnInviteChannelResult msgRcv) {
		String groupId = msgRcv.getGroupId();
		String channelId = msgRcv.getChannelId();
		String userId = msgRcv.getUserId();
		
		int changes = 0;
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);

			if(thisList.getGroupId().equalsIgnoreCase(groupId) && thisList.getChannelId().equalsIgnoreCase(channelId)) {
				
				for(int j=0; j<thisList.getMemberCount(); j++) {
					MicroType.Member thisMember = thisList.getMember(j);

					if(thisMember.getUserId().equalsIgnoreCase(userId)) {
						thisMember.setPendingAction(2);
						Log.e(TAG, "OnInviteChannelResult MEMBERACTION_INVITE_CHANNEL_DELIVERED");
						
						changes++;
						break;
					}
				}

				break;
			}
		}
		
		if(changes > 0) {
			mbMembersListChanged = true;
			save();
		}
	}
	
	/**
	 * Scans every list of the group, because one user may appear in several channel lists. Rank 2
	 * sets both flags and returns at once, while rank 1 only sets isMember. The caller must
	 * initialise both arrays, since isMember[0] is read, and flags are never set back to false.
	 * Other ranks, such as 4, set nothing.
	 */
	synchronized public void getRankInfo(String groupId, String userId, boolean[] isAdmin, boolean[] isMember) {
		
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);
			
			if(thisList.getGroupId().equalsIgnoreCase(groupId)) {
				
				for(int j=0; j<thisList.getMemberCount(); j++) {
					MicroType.Member thisMember = thisList.getMember(j);

					if(thisMember.getUserId().equalsIgnoreCase(userId)) {			// Duplicated userId may exist here, 
																					//    mised roles with one has right, one dosen't ?
						if(thisMember.getRank() == 2) {
							isAdmin[0] = true;
							isMember[0] = true;
							return;
						} else if(thisMember.getRank() == 1 && !isMember[0]) {
							isMember[0] = true;
						}
					}
				}
				
			}
		}
	}
	
	/**
	 * Returns the rank from the first matching list, or -1 when userId is null, the list is
	 * missing, or the user is absent.
	 */
	synchronized public int getChannelRankInfo(String groupId, String channelId, String userId) {
		int rank = -1;
		
		if(userId == null) {
			return rank;
		}
		
		for(int i=0; i<mMembersList.getOneMemberListCount(); i++) {
			MicroType.MemberList thisList = mMembersList.getOneMemberList(i);
			
			if(groupId.equalsIgnoreCase(thisList.getGroupId()) && channelId.equalsIgnoreCase(thisList.getChannelId())) {
				
				for(int j=0; j<thisList.getMemberCount(); j++) {
					MicroType.Member thisMember = thisList.getMember(j);

					if(userId.equalsIgnoreCase(thisMember.getUserId())) {			// Duplicated userId may exist here, 
																					//    mised roles with one has right, one dosen't ?
						rank = thisMember.getRank();
						break;
					}
				}
				break;
			}
		}
		
		return rank;
	}
	
	/**
	 * Only the first list in the message is consulted, and only for its group id. When that is the
	 * current group chat, ml_latest_dataset is rebuilt from the chat participant cache the same
	 * way UIBuildLatestDataSet does for type 1. The version is then advanced and 800 is posted
	 * even while searching. Returns -1 for an empty message or missing participant data, else 0.
	 */
	synchronized public int OnAdhocMember(RzCommsCallback.OnMember msgMembers) {
		Log.e(TAG, "OnAdhocMember");

		if(msgMembers.getMemberListCount() == 0) {
			return -1;
		}
		RzCommsType.MemberList thisMemberList = msgMembers.getMemberList(0);
		String thisGroupId = thisMemberList.getGroupId();
		
		if(mChatType == 1 && thisGroupId.equalsIgnoreCase(mGroupId)) {
			
			if(RzCacheService.mChats_Adapter == null) {
				return -1;
			}
			List<MicroType.ChatParticipant> paxList = RzCacheService.mChats_Adapter.getParticipants(mGroupId);
			
			if(paxList == null) {
				return -1;
			}
			ml_latest_dataset = new ArrayList<CRunTimeMember>();

			String myself = "";
			if(RzCacheService.mSettingInfo != null) {
				myself = RzCacheService.mSettingInfo.getUserId();
			}
			if(myself == null) {
				myself = "";
			}

			HashMap<String, UserPresence> friendPresences = null;
			HashMap<String, UserPresence> groupPresences = null;
			if(RzCacheService.mPresence_Adapter != null) {
				friendPresences = RzCacheService.mPresence_Adapter.getFriendPresences();

				if(!TextUtils.isEmpty(mGroupId)) {
					groupPresences = RzCacheService.mPresence_Adapter.getAdhocGroupPresences(mGroupId);
				} 
			}

			for(int i=0; i<paxList.size(); i++) {
				MicroType.ChatParticipant thisPax = paxList.get(i);

				if(thisPax.getUserId().equalsIgnoreCase(myself)) {
					continue;
				}

				String[] friend_razerId = new String[1];
				String[] friend_nickName = new String[1];
				String[] friend_displayName = new String[1];
				String[] friend_avatar = new String[1];
				int[] friend_blocked = new int[1];
				boolean ret = RzCacheService.mFriends_Adapter.getFriend(thisPax.getUserId(), 
						friend_razerId, friend_nickName, friend_displayName, friend_avatar, friend_blocked);
				
				if(ret) {
					MicroType.Member newMember = new MicroType.Member();
					newMember.setUserId(thisPax.getUserId());
					newMember.setRazerId(friend_razerId[0]);
					newMember.setNickName(friend_nickName[0]);
					newMember.setDisplayName(friend_displayName[0]);
					newMember.setRank(1);
					newMember.setAvatar(friend_avatar[0]);
					newMember.setTextMuted(0);
					newMember.setVoiceMuted(0);
					newMember.setBlockAddBuddy(0);
					newMember.setBlocked(friend_blocked[0]);
					
					CRunTimeMember newRunMember = new CRunTimeMember();
					newRunMember.mMember = newMember;
					findUserPresence(friendPresences, groupPresences, thisPax.getUserId(), newRunMember.mPresence);
					newRunMember.isMyFriend = true;
					
					RunTimeAddSort(ml_latest_dataset, newRunMember);
				} else {
					MicroType.Member newMember = new MicroType.Member();
					newMember.setUserId(thisPax.getUserId());
					newMember.setRazerId("");				// this is not a friend
					newMember.setNickName(thisPax.getNickName());
					newMember.setDisplayName("");			// this is not a friend
					newMember.setRank(1);
					newMember.setAvatar("");				// this is not a friend
					newMember.setTextMuted(0);
					newMember.setVoiceMuted(0);
					newMember.setBlockAddBuddy(0);
					newMember.setBlocked(0);
					
					CRunTimeMember newRunMember = new CRunTimeMember();
					newRunMember.mMember = newMember;
					findUserPresence(friendPresences, groupPresences, thisPax.getUserId(), newRunMember.mPresence);
					newRunMember.isMyFriend = false;
					
					RunTimeAddSort(ml_latest_dataset, newRunMember);
				}
			}

			mlatest_dataset_version = getNextDatasetVersion();
			notifyDataSetChanged2UIThread(800);
			
		}

		return 0;
	}
	
	/**
	 * Forwards newState in arg1 of message 805 when the event concerns the current chat, matched
	 * the same way the chat was selected.
	 */
	synchronized public int OnCallStateChanged(int type, String userId, String groupId, String channelId,
			int newState) {
		if(type == mChatType) {
			boolean isActiveChat = false;
			
			if(type == 0) {
				if(userId.equalsIgnoreCase(mUserId)) {
					isActiveChat = true;
				}
			} else if(type == 1) {
				if(groupId.equalsIgnoreCase(mGroupId)) {
					isActiveChat = true;
				}
			} else if(type == 2) {
				if(groupId.equalsIgnoreCase(mGroupId) && channelId.equalsIgnoreCase(mChannelId)) {
					isActiveChat = true;
				}
			}

			if(isActiveChat) {
				notifyDataSetChanged2UIThread(805, newState);
			}
		}
		
		return 0;
	}
	
	/**
	 * Like OnCallStateChanged but with code 806. For a single-user chat, a new non-empty group id
	 * also becomes the voice group id, followed by a presence refresh request.
	 */
	synchronized public int OnLocalMicChanged(int type, String userId, String groupId, String channelId,
			int newState) {
		if(type == mChatType) {
			boolean isActiveChat = false;
			
			if(type == 0) {
				if(userId.equalsIgnoreCase(mUserId)) {
					isActiveChat = true;
					
					if(!TextUtils.isEmpty(groupId) && !groupId.equalsIgnoreCase(mGroupId)) {
						mGroupId = groupId;
						Log.e(TAG, "OnLocalMicChanged voice group Id set as " + mGroupId);
			    		
			    		RzCacheService.refreshMembersPresence(mContext, 2000L);
					}
				}
			} else if(type == 1) {
				if(groupId.equalsIgnoreCase(mGroupId)) {
					isActiveChat = true;
				}
			} else if(type == 2) {
				if(groupId.equalsIgnoreCase(mGroupId) && channelId.equalsIgnoreCase(mChannelId)) {
					isActiveChat = true;
				}
			}

			if(isActiveChat) {
				notifyDataSetChanged2UIThread(806, newState);
			}
		}
		
		return 0;
	}
	
	/**
	 * For the current single-user chat, records the newly created voice group id so later presence
	 * lookups use it.
	 */
	synchronized public void OnVoiceFlowAdhocGroupCreated(int type, String userId, String groupId, String channelId) {
		
		if(type == 0) {
			if(type == mChatType && userId.equalsIgnoreCase(mUserId)) {
				mGroupId = groupId;				// voice group id of the 1o1 chat
				Log.e(TAG, "OnVoiceFlowAdhocGroupCreated voice group Id set as " + mGroupId);
	    	}
		}
	}
	
	/**
	 * For the current single-user chat, drops the voice group's presences, clears the group id and
	 * sets each member's audio state to -1. It then advances the version and refreshes without
	 * re-sorting.
	 */
	synchronized public void OnVoiceFlowVoiceStopped(int type, String userId, String groupId, String channelId) {
		
		if(type == 0) {
			if(type == mChatType && userId.equalsIgnoreCase(mUserId)) {
				
				if(RzCacheService.mPresence_Adapter != null) {
					RzCacheService.mPresence_Adapter.removeAdhocGroupPresences(mGroupId);
				}
				
				mGroupId = "";
				Log.e(TAG, "OnVoiceFlowVoiceStopped voice group Id cleared");
				if(ml_latest_dataset != null) {
					
					for(int i=0; i<ml_latest_dataset.size(); i++) {
						CRunTimeMember thisChild = ml_latest_dataset.get(i);
						
						thisChild.mPresence.mAudioState = -1;
					}
					
					mlatest_dataset_version = getNextDatasetVersion();
					if(mViewMode == VIEWMODE_NORMAL) {
						notifyDataSetChanged2UIThread(800);
					} else if(mViewMode == VIEWMODE_SEARCHING) {
						performMemberFiltering(mfilter_token);
					}
				}
	    	}
		}
	}

	

	/**
	 * Counts the view list, not the latest dataset, so the list view changes only after a switch.
	 */
	@Override
	synchronized public int getCount() {
		return ml_view_members.size();
	}

	@Override
	synchronized public Object getItem(int position) {
		if(position >= 0 && position < ml_view_members.size()) {
			return ml_view_members.get(position);
		} else {
			return null;
		}
	}

	/**
	 * Positions serve as ids.
	 */
	@Override
	synchronized public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when given, so every branch below sets each widget's image, colour, text
	 * and visibility explicitly, leaving nothing stale from a recycled row. A new row needs the
	 * inflater set by attachContext.
	 */
	@Override
	synchronized public View getView(int position, View convertView, ViewGroup parent) {
		View memberView = convertView;
	      
		if (memberView == null) {
			memberView = mInflater.inflate(mMemberLayout, parent, false);
		}
		
		if(memberView != null) {
			CRunTimeMember thisMember = ml_view_members.get(position);
			
			ImageView avatar_iv = (ImageView)memberView.findViewById(R.id.chatting_member_avatar_iv);
			// Only friends show their cached avatar, with a default image when the bitmap is not
			// cached; others get the add-friend image.
			if(thisMember.isMyFriend) {
				Bitmap avatar = RzCacheService.getBitmap(thisMember.mMember.getAvatar());
				if(avatar != null) {
					avatar_iv.setImageBitmap(avatar);
				} else {
					avatar_iv.setImageResource(R.drawable.ic_action_defsingle);
				}
			} else {
				avatar_iv.setImageResource(R.drawable.ic_action_addfriend_default);
			}
			
			ImageView online_iv = (ImageView)memberView.findViewById(R.id.chatting_member_online_state_iv);
			int presence = -1;
			if(thisMember.mPresence != null) {
				presence = thisMember.mPresence.mPresenceStatus;
			}
			int onlineColor = -1;
			// Status 1 is online, 2 and 3 away, 4 busy; -1, 0, 9 or anything else is offline.
			// onlineColor stays -1 only on the default path, where the offline colour is applied
			// anyway.
			switch(presence) {
			case -1:
			case 0:
			case 9:
				onlineColor = memberView.getResources().getColor(R.color.ONLINESTATUS_OFFLINE);
				online_iv.setBackgroundColor(onlineColor);
				break;
			case 1:
				onlineColor = memberView.getResources().getColor(R.color.ONLINESTATUS_ONLINE);
				online_iv.setBackgroundColor(onlineColor);
				break;
			case 2:
			case 3:
				onlineColor = memberView.getResources().getColor(R.color.ONLINESTATUS_AWAY);
				online_iv.setBackgroundColor(onlineColor);
				break;
			case 4:
				onlineColor = memberView.getResources().getColor(R.color.ONLINESTATUS_BUSY);
				online_iv.setBackgroundColor(onlineColor);
				break;
			default:
				online_iv.setBackgroundColor(memberView.getResources().getColor(R.color.ONLINESTATUS_OFFLINE));
				break;
			}
			
			TextView nickName_tv = (TextView)memberView.findViewById(R.id.chatting_member_nickname_tv);
			nickName_tv.setText(thisMember.mMember.getNickName());
			
			String Rank = "";
			if(thisMember.mMember.getRank() == 2) {
				Rank = memberView.getResources().getString(R.string.members_Admin);
			} else if(thisMember.mMember.getRank() == 4) {
				Rank = memberView.getResources().getString(R.string.members_Owner);
			}
			
			String Game = "";
			if(thisMember.mPresence != null) {
				Game = thisMember.mPresence.mGame;
			}
			
			// Pending actions 1 and 2 show the invite-pending text in place of rank or game.
			if(thisMember.mMember.getPendingAction() == 2 ||
					thisMember.mMember.getPendingAction() == 1) {
				LinearLayout game_layout = (LinearLayout)memberView.findViewById(R.id.chatting_member_game_layout);
				String invitePending = memberView.getResources().getString(R.string.invite_pending);
				TextView game_tv = (TextView)memberView.findViewById(R.id.chatting_member_game);
				if(onlineColor != -1) {
					game_tv.setTextColor(onlineColor);
				} else {
					game_tv.setTextColor(memberView.getResources().getColor(R.color.ONLINESTATUS_OFFLINE));
				}
				game_tv.setText(invitePending);
				game_layout.setVisibility(View.VISIBLE);
			} else if(!TextUtils.isEmpty(Rank + Game)) {
				// Example: rank 4 with game "G" shows the Owner label, then ": ", the playing
				// string and "G"; rank 2 with no game shows just the Admin label.
				String game2show = "";
				if(!TextUtils.isEmpty(Rank) && !TextUtils.isEmpty(Game)) {
					game2show = Rank + ": " + memberView.getResources().getString(R.string.playing) + " " + Game;
				} else if(!TextUtils.isEmpty(Rank) && TextUtils.isEmpty(Game)) {
					game2show = Rank;
				} else if(TextUtils.isEmpty(Rank) && !TextUtils.isEmpty(Game)) {
					game2show = memberView.getResources().getString(R.string.playing) + " " + Game;
				}
				
				TextView game_tv = (TextView)memberView.findViewById(R.id.chatting_member_game);
				if(onlineColor != -1) {
					game_tv.setTextColor(onlineColor);
				} else {
					game_tv.setTextColor(memberView.getResources().getColor(R.color.ONLINESTATUS_OFFLINE));
				}
				game_tv.setText(game2show);

				LinearLayout game_layout = (LinearLayout)memberView.findViewById(R.id.chatting_member_game_layout);
				game_layout.setVisibility(View.VISIBLE);
			} else {
				LinearLayout game_layout = (LinearLayout)memberView.findViewById(R.id.chatting_member_game_layout);
				game_layout.setVisibility(View.GONE);
			}
			
			// Audio state 2 shows the voice icon, the same value that clears the voice bit in the
			// sort key.
			ImageView audio_state_iv = (ImageView)memberView.findViewById(R.id.chatting_member_audio_state);
			if(thisMember.mPresence != null) {
				if(thisMember.mPresence.mAudioState == 2) {
					audio_state_iv.setVisibility(View.VISIBLE);
				} else {
					audio_state_iv.setVisibility(View.GONE);
				}
			} else {
				audio_state_iv.setVisibility(View.GONE);
			}
			
			// Muted and blocked icons follow the stored flags, any non-zero value counting as set.
			ImageView textmuted_iv = (ImageView)memberView.findViewById(R.id.chatting_member_textmuted);
			if(thisMember.mMember.getTextMuted() == 0) {
				textmuted_iv.setVisibility(View.GONE);
			} else {
				textmuted_iv.setVisibility(View.VISIBLE);
			}
			
			ImageView voicemuted_iv = (ImageView)memberView.findViewById(R.id.chatting_member_voicemuted);
			if(thisMember.mMember.getVoiceMuted() == 0) {
				voicemuted_iv.setVisibility(View.GONE);
			} else {
				voicemuted_iv.setVisibility(View.VISIBLE);
			}
			
			ImageView blocked_iv = (ImageView)memberView.findViewById(R.id.chatting_member_blocked);
			if(thisMember.mMember.getBlocked() == 0) {
				blocked_iv.setVisibility(View.GONE);
			} else {
				blocked_iv.setVisibility(View.VISIBLE);
			}
		}
		
	    return memberView;
	}
	
	/**
	 * Pairs a stored Member with merged presence and a friend flag. mPresence is created with the
	 * object, so findUserPresence and clearUserPresence can write into it without null checks.
	 */
	public class CRunTimeMember {
		public MicroType.Member mMember = null;
		public UserPresence mPresence = new UserPresence();
		public boolean isMyFriend = false;

		CRunTimeMember() {}
	}
}
