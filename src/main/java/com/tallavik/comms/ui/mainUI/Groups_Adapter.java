/*
 * Keeps a list of chat groups and their lobby channels, saved as protobuf-micro messages in
 * groups.bin and groupsui.bin, and serves it to an expandable list view. Comms callbacks such as
 * onGroup, OnGroupChanged, onChannel and the delete handlers edit the saved messages and the
 * name-sorted ml_latest_dataset. Each edit bumps a version number, sets dirty flags, calls save
 * and posts a numbered message through the attached Messenger. Whoever receives that message calls
 * attachLatestDataSet, which copies the current dataset into ml_view_groups only when its version
 * differs from the one last copied; the list view reads only that copy. A search token switches to
 * a second filtered dataset whose versions come from a separate number range. attachContext must
 * run before rows are inflated, and RzCacheService settings and the members adapter must exist
 * before rows are built.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.tallavik.comms.controls.rzExpListView;
import com.tallavik.comms.controls.rzExpListView_GroupView;
import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsCallback;
import com.tallavik.rzcomms.RzCommsType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

/**
 * Serves rows from ml_view_groups to the list widget and also takes remove and drop events from
 * rzExpListView. Almost every method synchronizes on the adapter, so edits made by the comms
 * callbacks and reads made while binding rows are serialized on one monitor. Drag and remove
 * events change only the view copy, never the sorted dataset or the saved messages.
 */
public class Groups_Adapter extends BaseExpandableListAdapter implements rzExpListView.RemoveListener, rzExpListView.DropListener
{			
	private String									TAG															= getClass().getSimpleName();

	private Context									mContext;
	/**
	 * Mirror of every observer registered through registerDataSetObserver, with no duplicates, so
	 * unregisterAll can detach them all later. It is guarded by synchronizing on the list itself
	 * rather than on the adapter.
	 */
	ArrayList<DataSetObserver>						mDataSetObservables											= new ArrayList<DataSetObserver>();
	private LayoutInflater							mInflater;
	/**
	 * Dirty flag for mGroupList; save2file writes groups.bin only while it is set.
	 * CGuild.setDisplayName and the group and channel callbacks raise it.
	 */
	private boolean									mbGroupListChanged											= false;
	/**
	 * Dirty flag for mGroupUIList, raised by CGuild.setState, onGroup, onChannel and group
	 * deletion; save2file writes groupsui.bin only while it is set and clears both flags at the
	 * end.
	 */
	private boolean									mbGroupUIListChanged										= false;
	
	/**
	 * 0 shows the full dataset and 1 shows search results. performGroupFiltering switches between
	 * them, and each switchLatest method acts only in its own mode.
	 */
	private int										mViewMode;
	private long									mlatest_dataset_version										= 0;
	/**
	 * Searched versions start at the bottom of their own range, so they can never equal a normal
	 * dataset version.
	 */
	private long									mlatest_searched_dataset_version							= (long) 0x4000000000000000L;
	/**
	 * Version last copied into ml_view_groups. Because the normal and searched ranges do not
	 * overlap, a change of mode always makes the other dataset's version differ from this value
	 * and forces a fresh copy.
	 */
	private long 									m_view_version												= 0;
	
	/**
	 * When false, callbacks still change data and save, but they send no UI messages, and drag or
	 * remove events skip notifyDataSetChanged.
	 */
	private boolean									mNotifyOnChange												= true;
	/**
	 * Directory that holds groups.bin and groupsui.bin; load and save2file append the file names
	 * to it.
	 */
	private String									mCachePath;

	/**
	 * Layout used when a group row is first inflated while expanded; a recycled row keeps
	 * whichever layout it was inflated with.
	 */
	private int										mExpandedGroupLayout;
	private int										mCollapsedGroupLayout;
	/**
	 * Stored from the constructor alongside the other layout ids.
	 */
	private int										m1GroupLayout;
	/**
	 * Child layouts; getChildView picks the last-child one only when it inflates a new row.
	 */
	private int										mchildLayout;
	private int										mlastChildLayout;
	
	/**
	 * The only list the list widget reads. It is rebuilt by switchDataSet, and drag or remove
	 * events change it directly.
	 */
	private ArrayList<GroupData>					ml_view_groups;
	/**
	 * Working list sorted by group name and edited in place by the callbacks; each edit bumps
	 * mlatest_dataset_version.
	 */
	private ArrayList<GroupData>					ml_latest_dataset;
	/**
	 * Subset of ml_latest_dataset whose names contain the filter token. It is created on the first
	 * search, and its rows are shared with ml_latest_dataset.
	 */
	private ArrayList<GroupData>					ml_latest_searched_dataset;
	
	/**
	 * Saved groups with their channels. CGuild rows point into these messages, so changes made
	 * through a row change what gets saved.
	 */
	private MicroType.Groups						mGroupList;
	/**
	 * Saved per-group UI state keyed by group id; buildLatestDataSet walks this list and keeps
	 * only the groups that mGroupList also holds.
	 */
	private MicroType.GroupsUI						mGroupUIList;
	
	/**
	 * Current search text; it is null whenever the adapter is in normal mode.
	 */
	private String									mfilter_token;
	/**
	 * Set by attachContext and cleared by detachContext; while it is null every UI message is
	 * dropped.
	 */
	private Messenger								mUIMessenger;
	//
	// iChild
	//
	public interface iChild
	{
		public enum CHILDSTATE
		{
			NORMAL,
			BLOCKED,
			LAST_CHILD,
		}
		public abstract CHILDSTATE getState();
		public abstract void setState(CHILDSTATE state);
	}
	
	//
	// iGroup
	//
	public interface iGroup
	{
		/**
		 * CGuild stores each constant's ordinal in GroupUI.state, so reordering these constants
		 * changes the meaning of state already saved in groupsui.bin.
		 */
		public enum GROUPSTATE
		{
			ALWAYS_SHOW,
			EXPANDED,
			EXPANDED_EMPTY,
			COLLAPSED,
			COLLAPSED_EMPTY,
		}

		/**
		 * getGroupType returns NORMAL's ordinal (1) and getGroupTypeCount returns TOTALGROUPS's
		 * ordinal (2), so TOTALGROUPS must stay after every real type for the returned type to
		 * fall inside the count.
		 */
		public enum GROUPTYPE
		{
			ONLYONE_GROUP,
			NORMAL,
			TOTALGROUPS,
		}
		
		public abstract GROUPSTATE getState();
		public abstract void setState(GROUPSTATE state);
		
		public abstract String getDisplayName();
		public abstract void setDisplayName( String newName );
	}
	
	/**
	 * A group row that wraps the saved GroupInfo and GroupUI messages themselves rather than
	 * copies. Edits through it change mGroupList and mGroupUIList in place and raise the adapter's
	 * dirty flags. It also caches the current user's role flags and the id of the group's lobby
	 * channel, which may be null.
	 */
	public class CGuild implements iGroup
	{
		public boolean		isOwner = false;
		public boolean		isAdmin = false;
		public boolean		isMember = false;
		
		public MicroType.GroupInfo 	mGuild;
		public MicroType.GroupUI 	mGuildUI;
		public String 				mLobbyChannelId;

		public CGuild(MicroType.GroupInfo groupInfo, MicroType.GroupUI groupUI, String lobbyChannelId) {
			mGuild = groupInfo;
			mGuildUI = groupUI;
			mLobbyChannelId = lobbyChannelId;
		}

		@Override
		public GROUPSTATE getState() {
			// Maps stored values 0 to 4 onto the matching GROUPSTATE ordinals, and reads any other
			// value as EXPANDED; for example, a stored 7 gives EXPANDED.
			return mGuildUI.getState() == 0 ? GROUPSTATE.ALWAYS_SHOW : mGuildUI
					.getState() == 1 ? GROUPSTATE.EXPANDED : mGuildUI
					.getState() == 2 ? GROUPSTATE.EXPANDED_EMPTY : mGuildUI
					.getState() == 3 ? GROUPSTATE.COLLAPSED : mGuildUI
					.getState() == 4 ? GROUPSTATE.COLLAPSED_EMPTY
					: GROUPSTATE.EXPANDED;
		}

		@Override
		public void setState(GROUPSTATE state) {
			// Writes only on a real change, so an unchanged state does not force groupsui.bin to
			// be rewritten; setting COLLAPSED (ordinal 3) on a stored 3 does nothing.
			if (state.ordinal() != mGuildUI.getState()) {
				mbGroupUIListChanged = true;
				mGuildUI.setState(state.ordinal());
			}
		}

		@Override
		public String getDisplayName() {
			return mGuild.getGroupName();
		}

		@Override
		public void setDisplayName(String newName) {
			// The comparison ignores case, so renaming "Alpha" to "ALPHA" changes neither the name
			// nor the dirty flag.
			if (newName.equalsIgnoreCase(mGuild.getGroupName()) == false) {
				mbGroupListChanged = true;
				mGuild.setGroupName(newName);
			}
		}
	};
	
	/**
	 * Child row for a channel. Its state is always NORMAL and setState ignores its argument.
	 */
	public class CChannel implements iChild
	{
		public boolean			isOwner = false;
		public boolean			isAdmin = false;
		public boolean			isMember = false;
		
		public MicroType.ChannelInfo 	mChannelInfo;
		
		public CChannel( MicroType.ChannelInfo channelInfo )
		{
			mChannelInfo = channelInfo;
		}
		
		@Override
		public CHILDSTATE getState()
		{
			return CHILDSTATE.NORMAL;
		}

		@Override
		public void setState(CHILDSTATE state)
		{
			return;
		}
	}
	
	/**
	 * Child row for a member; getChildView reads the nickname, user id and avatar from mMember.
	 * Its state is fixed at NORMAL, like CChannel's.
	 */
	public class CMember implements iChild
	{
		public boolean		isOwner = false;
		public boolean		isAdmin = false;
		public boolean		isMember = false;
		
		public MicroType.Member	mMember;
		
		public CMember( MicroType.Member member )
		{
			mMember = member;
		}

		@Override
		public CHILDSTATE getState()
		{
			return CHILDSTATE.NORMAL;
		}

		@Override
		public void setState(CHILDSTATE state)
		{
			return;
		}
	}
	
	/**
	 * One list row: a group plus its children. switchDataSet gives the view copy its own child
	 * list but shares m_group.
	 */
	public class GroupData 
	{
		public iGroup				m_group;
		public ArrayList<iChild>	m_childs;
	}

	/********* start view holder *************/
	public class ViewHolder 
	{
		/**
		 * Ids of the row's group and lobby channel, written on every bind so code holding the
		 * row's tag can read them; group rows set mChannelId to null.
		 */
		public String	mGroupId;
		public String	mChannelId;
		public int		mViewType;
	}

	/**
	 * Tag for the inner view of a group row; view type 0 marks it as a group holder.
	 */
	public class ViewHolder_Guild extends ViewHolder 
	{
		public TextView		mGuildName;
		public LinearLayout	mGameLayout;
		public TextView 	mGame_tv;
		public ImageView	mAvatar_iv;

		public ViewHolder_Guild() {
			mViewType = 0;
		}
	}
	
	/**
	 * Tag for the inner view of a child row, with view type 1; its views come from the
	 * group_channel ids of the child layout.
	 */
	public class ViewHolder_Member extends ViewHolder 
	{
		public TextView		mNickName;
		public LinearLayout	mGame_layout;
		public TextView 	mGame_tv;
		public ImageView	mAvatar_iv;

		public ViewHolder_Member() {
			mViewType = 1;
		}
	}
	/********* end view holder *************/

	public Groups_Adapter(String cachedir, int resIdExpGroup, int resIdCollGroup, int resIdOnly1Group, int resIdchild, int resIdLastchild)
	{
		mCachePath = cachedir;
		mExpandedGroupLayout = resIdExpGroup;
		mCollapsedGroupLayout = resIdCollGroup;
		m1GroupLayout = resIdOnly1Group;
		mchildLayout = resIdchild;
		mlastChildLayout = resIdLastchild;

		// Starts in normal mode. load, buildLatestDataSet and switchLatestDataSet must run in this
		// order: building needs the parsed messages, and the switch copies only because building
		// moved the version from 0 to 1 while m_view_version was still 0. If any saved group is
		// found, building reads RzCacheService.mSettingInfo and mMembers_Adapter, so both must
		// already exist.
		mViewMode = 0;
		ml_view_groups = new ArrayList<GroupData>();
		load();
		buildLatestDataSet();
		switchLatestDataSet();
	}
	
	@Override
	public void registerDataSetObserver(DataSetObserver observer)
	{
		// The base class keeps its own registry. The local list mirrors it without duplicates so
		// unregisterAll can repeat the removals later.
		super.registerDataSetObserver(observer);
		
		synchronized (mDataSetObservables)
		{
			if (mDataSetObservables.contains(observer) == false)
			{		
				mDataSetObservables.add(observer);
			}
		}
		
		Log.e(TAG, "registerDataSetObserver counter = "+mDataSetObservables.size());
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
		// The base observable throws IllegalStateException for an observer that was never
		// registered and IllegalArgumentException for null. Catching both keeps a second
		// unregister from crashing, and in that case the mirror list is left as it was.
		try
		{
			super.unregisterDataSetObserver(observer);

			synchronized (mDataSetObservables)
			{
				if (mDataSetObservables.contains(observer) == true)
				{		
					mDataSetObservables.remove(observer);
				}
			}
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		
		Log.e(TAG, "unregisterDataSetObserver counter = "+mDataSetObservables.size());
	}
	
	public void unregisterAll()
	{
		Log.e(TAG, "unregisterAll");
		synchronized(mDataSetObservables)
		{
			// Calls super directly rather than this class's unregisterDataSetObserver, so the
			// mirror list is not changed while it is being walked; the list is cleared once after
			// the loop.
			for (int i = 0; i < mDataSetObservables.size(); ++i)
			{
				DataSetObserver thisobserver = mDataSetObservables.get(i);
				super.unregisterDataSetObserver(thisobserver);
			}
			mDataSetObservables.clear();
		}
	}

	// normal dataset versions wrap inside [0, 0x3000000000000000), searched ones inside [0x4000000000000000, 0x4FFFFFFFFFFFFFFF)
	public long getNextDatasetVersion()
	{
		// Returns the next value without storing it; callers assign it to mlatest_dataset_version.
		// For example, 0x2FFFFFFFFFFFFFFF plus one reaches the bound, so the next version is 0.
		return (mlatest_dataset_version + 1 >= (long) 0x3000000000000000L) ? 0 : mlatest_dataset_version + 1;
	}

	public long getNextSearchedDatasetVersion()
	{
		// Wraps back to 0x4000000000000000 once the increment would reach 0x4FFFFFFFFFFFFFFF, so
		// that top value is never produced and searched versions stay apart from normal ones.
		return (mlatest_searched_dataset_version + 1 >= (long) 0x4FFFFFFFFFFFFFFFL) ? (long) 0x4000000000000000L
				: mlatest_searched_dataset_version + 1;
	}

	public synchronized void setNotifyOnChange(boolean notifyOnChange)
	{
		mNotifyOnChange = notifyOnChange;
	}
	
	/**
	 * Must run before any getGroupView or getChildView call, because inflation uses mInflater and
	 * each row wrapper is built with mContext. Setting mUIMessenger also turns UI messages back
	 * on.
	 */
	public synchronized void attachContext(Context context, Messenger messenger) 
	{
		Log.e(TAG, "attachContext");
		mContext = context;
		mUIMessenger = messenger;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * After this call, notifications are dropped without error, but data changes keep bumping
	 * versions, so the view catches up at the next attach and switch.
	 */
	public synchronized void detachContext() 
	{
		mContext = null;
		mUIMessenger = null;
		mInflater = null;
		Log.e(TAG, "detachContext");
	}

	/**
	 * Does not touch the view list. It only posts a message with the given what code, and the
	 * receiver is expected to call attachLatestDataSet. On a RemoteException the message is lost
	 * and the error is printed.
	 */
	private void notifyDataSetChanged2UIThread( int what ) 
	{
		if (mUIMessenger != null) 
		{
			Message sendMsg = Message.obtain(null, what, 0, 0);
			try 
			{
				mUIMessenger.send(sendMsg);
			} 
			catch (RemoteException e) 
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Posts what code 804 with ALERTTYPE 1034 and the group name in the message bundle; nothing is
	 * sent while detached.
	 */
	private void joinGroupWrongPassword(String groupName) {
		if (mUIMessenger != null) {
			Message sendMsg = Message.obtain(null,
					804, 0, 0);
			Bundle data = sendMsg.getData();
			data.putInt("ALERTTYPE",
					1034);
			data.putString("GROUPNAME", groupName);
			try {
				mUIMessenger.send(sendMsg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same message as joinGroupWrongPassword, but with ALERTTYPE 1054 and with both the group and
	 * the channel name in the bundle.
	 */
	private void joinChannelWrongPassword(String groupName, String channelName) {
		if (mUIMessenger != null) {
			Message sendMsg = Message.obtain(null,
					804, 0, 0);
			Bundle data = sendMsg.getData();
			data.putInt("ALERTTYPE",
					1054);
			data.putString("GROUPNAME", groupName);
			data.putString("CHANNELNAME", channelName);
			try {
				mUIMessenger.send(sendMsg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * Scans linearly and compares group ids without regard to case. It returns the live message,
	 * so changes to the result change mGroupList; a missing list or no match gives null.
	 */
	public synchronized MicroType.Group findGroup(String groupId) 
	{
		MicroType.Group thisGroup = null;
		if ( mGroupList != null )
		{
			for (int i = 0; i < mGroupList.getOneGroupCount(); ++i) 
			{
				thisGroup = mGroupList.getOneGroup(i);
				if (thisGroup.getGroup().getGroupId().equalsIgnoreCase(groupId) == true) 
				{
					return thisGroup;
				}
			}
		}
		return null;
	}
	
	/**
	 * Searches only the channels of the given group, comparing ids without regard to case; a null
	 * group or no match gives null.
	 */
	public synchronized MicroType.ChannelInfo findChannelInfo(MicroType.Group thisGroup, String channelId)
	{
		if (thisGroup != null) 
		{
			MicroType.ChannelInfo thisChannel;
			for (int j = 0; j < thisGroup.getChannelCount(); ++j) 
			{
				thisChannel = thisGroup.getChannel(j);
				if (thisChannel.getChannelId().equalsIgnoreCase(channelId) == true) 
				{
					return thisChannel;
				}
			}
		}

		return null;
	}

	/**
	 * Fills the caller's three-slot array: [0] group name, [1] avatar, [2] channel name. A wrong
	 * array length or a missing list returns without writing anything. A known group with an
	 * unknown channel fills [0] and [1] and leaves [2] as it was.
	 */
	public synchronized void getGroupNameGroupAvatarChannelName(String groupId, String channelId, String[] Names) 
	{
		if ( mGroupList == null || Names.length != 3 )
			return;
		
		MicroType.Group thisGroup;
		MicroType.Group GroupFound = null;
		for (int i = 0; i < mGroupList.getOneGroupCount(); ++i) 
		{
			thisGroup = mGroupList.getOneGroup(i);
			if (thisGroup.getGroup().getGroupId().equalsIgnoreCase(groupId) == true) 
			{
				GroupFound = thisGroup;
				break;
			}
		}
		if (GroupFound != null) 
		{
			MicroType.ChannelInfo thisChannel;
			Names[0] = GroupFound.getGroup().getGroupName();
			Names[1] = GroupFound.getGroup().getAvatar();
			for (int j = 0; j < GroupFound.getChannelCount(); ++j) 
			{
				thisChannel = GroupFound.getChannel(j);
				if (thisChannel.getChannelId().equalsIgnoreCase(channelId) == true) 
				{
					Names[2] = thisChannel.getChannelName();
					return;
				}
			}
		}
		return;
	}
	
	/**
	 * Checks every group's name without regard to case, so "Team" counts as in use when "TEAM"
	 * exists.
	 */
	public synchronized boolean isGroupNameInUse(String groupName)
	{
		MicroType.Group thisGroup;
		if (mGroupList != null) 
		{
			for (int i = 0; i < mGroupList.getOneGroupCount(); ++i) 
			{
				thisGroup = mGroupList.getOneGroup(i);
				if (thisGroup.getGroup().getGroupName().equalsIgnoreCase(groupName) == true) 
				{
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Checks only the first group whose id matches. Returns false when no group has that id or
	 * when that group has no channel with the name, compared without regard to case.
	 */
	public synchronized boolean isChannelNameInUse(String groupId, String channelName)
	{
		if (mGroupList != null) 
		{
			MicroType.Group thisGroup;
			for (int i = 0; i < mGroupList.getOneGroupCount(); ++i) 
			{
				thisGroup = mGroupList.getOneGroup(i);
				if (thisGroup.getGroup().getGroupId().equalsIgnoreCase(groupId) == true) 
				{
					MicroType.ChannelInfo thisChannel;
					for (int j = 0; j < thisGroup.getChannelCount(); ++j) 
					{
						thisChannel = thisGroup.getChannel(j);
						if (thisChannel.getChannelName().equalsIgnoreCase(channelName) == true) 
						{
							return true;
						}
					}
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Inserts into a list that must already be sorted by group name, ignoring case. The new row
	 * goes before the first row whose name is equal or greater, so among equal names the newest
	 * comes first. For example, inserting "beta" into [Alpha, Gamma] compares greater than Alpha
	 * and less than Gamma, so it lands at index 1. Every row must hold a CGuild, or the cast
	 * throws.
	 */
	public synchronized void GroupRunTimeAddSort( ArrayList<GroupData> groupList, GroupData newGroup )
	{
		CGuild thisGuild;
		GroupData thisGroup;
		
		CGuild newGuild = (CGuild) (newGroup.m_group);
		String newName = newGuild.mGuild.getGroupName();
		String thisName;
		int compare;
		boolean added = false;
		
		for (int i = 0; i < groupList.size(); ++i) 
		{
			thisGroup = groupList.get(i);
			thisGuild = (CGuild) (thisGroup.m_group);
			thisName = thisGuild.mGuild.getGroupName();
			compare = newName.compareToIgnoreCase(thisName);
			if ( compare <= 0  )
			{
				groupList.add(i, newGroup);
				added = true;
				break;
			}
		}
		
		if ( added == false )
		{
			groupList.add(newGroup);
		}
	}	

	/**
	 * Lobby channels (isLobby not 0) always go to index 0. Other channels are placed by name,
	 * ignoring case, among the non-lobby entries only; lobby entries are passed over. A new
	 * channel whose name is greater than every other name is appended. A lobby found after index 0
	 * is only logged.
	 */
	public synchronized void ChannelRunTimeAddSort( ArrayList<iChild> channelList, iChild newChild )
	{
		CChannel thisChannel;
		CChannel newChannel = (CChannel) (newChild);
		String newName = newChannel.mChannelInfo.getChannelName();
		String thisName;
		int thisIsLobby;
		int newIsLobby = newChannel.mChannelInfo.getIsLobby();
		int compare;
		boolean added = false;
		
		if ( newIsLobby == 0 ) 
		{
			for (int i = 0; i < channelList.size(); ++i) 
			{
				thisChannel = (CChannel) (channelList.get(i));
				thisName = thisChannel.mChannelInfo.getChannelName();
				thisIsLobby = thisChannel.mChannelInfo.getIsLobby();
				
				if ( thisIsLobby == 0 )
				{
					compare = newName.compareToIgnoreCase(thisName);
					if (compare <= 0) 
					{
						channelList.add(i, newChild);
						added = true;
						break;
					}
				}
				else
				{
					if ( i != 0 )
						Log.e(TAG, "ChannelRunTimeAddSort lobby is not the first, please check");
				}
				
			}

			if (added == false) 
			{
				channelList.add(newChild);
			}
		}
		else
		{
			channelList.add(0, newChild);
		}
	}	
	
	/**
	 * Same insertion rule as for groups, keyed on nickname and ignoring case; for example, "bob"
	 * goes before "Carl" and after "Alice". Every entry must be a CMember.
	 */
	public synchronized void MemberRunTimeAddSort( ArrayList<iChild> memberList, iChild newChild )
	{
		CMember thisMember;
		CMember newMember = (CMember) (newChild);
		String newName = newMember.mMember.getNickName();
		String thisName;
		int compare;
		boolean added = false;
		
		for (int i = 0; i < memberList.size(); ++i) 
		{
			thisMember = (CMember) (memberList.get(i));
			thisName = thisMember.mMember.getNickName();
			compare = newName.compareToIgnoreCase(thisName);
			if (compare <= 0) 
			{
				memberList.add(i, newChild);
				added = true;
				break;
			}
		}

		if (added == false) 
		{
			memberList.add(newChild);
		}
	}	

	/**
	 * Rebuilds ml_latest_dataset from scratch. Only groups present in both mGroupUIList and
	 * mGroupList appear, their order comes from the name sort, and each row starts with no
	 * children. Returns early, without bumping the version, when either message is null.
	 */
	public synchronized void buildLatestDataSet() 
	{
		if (mGroupList == null || mGroupUIList == null)
			return;

		MicroType.GroupUI thisGroupUI;
		MicroType.Group thisGroup = null;
		int channelRemovedTimes = 0;
		
		ml_latest_dataset = new ArrayList<GroupData>();
		GroupData newGroupData;
		CGuild newGuild;
		
		int groupUICount = mGroupUIList.getOneGroupUICount();
		for (int i = 0; i < groupUICount; ++i) 
		{
			thisGroupUI = mGroupUIList.getOneGroupUI(i);
			thisGroup = findGroup(thisGroupUI.getGroupId());
			if (thisGroup != null) 
			{
				MicroType.ChannelInfo thisLobbyChannel;
				MicroType.ChannelInfo tmpChannel;
				String thisLobbyChannelId = null;
				
				// Takes the first channel marked as a lobby; thisLobbyChannelId stays null when
				// the group has none.
				if (thisGroup.getChannelCount() > 0) 
				{
					thisLobbyChannel = null;
					for (int c = 0; c < thisGroup.getChannelCount(); ++c)
					{
						tmpChannel = thisGroup.getChannel(c);
						if (tmpChannel.getIsLobby() != 0) 
						{
							thisLobbyChannel = tmpChannel;
							thisLobbyChannelId = tmpChannel
									.getChannelId();

							break;
						}
					}

					// keep only the lobby channel
					if (thisLobbyChannel != null && thisGroup.getChannelCount() > 1) 
					{
						// Clears the group's own saved channel list in place, so the stored data
						// loses every non-lobby channel; a group with lobby L and channels A and B
						// ends with only L. The counter then makes this method mark the groups
						// dirty and call save.
						List<MicroType.ChannelInfo> tmpList = thisGroup
								.getChannelList();
						tmpList.clear();
						tmpList.add(thisLobbyChannel);
						channelRemovedTimes++;
						Log.e(TAG,"buildLatestDataSet() removed none lobby channel with "
								+ channelRemovedTimes + " times");
					}
				}

				newGroupData = new GroupData();

				// Role flags come from the user id in RzCacheService settings and from the members
				// adapter; getRankInfo fills the one-element arrays, which stay false if it leaves
				// them alone.
				String myself = RzCacheService.mSettingInfo.getUserId();
				boolean iamOwner = thisGroup.getGroup().getCreator().equalsIgnoreCase(myself);
				boolean[] iamAdmin = new boolean[1];
				boolean[] iamMember = new boolean[1];
				iamAdmin[0] = false;
				iamMember[0] = false;
				
				RzCacheService.mMembers_Adapter.getRankInfo(thisGroup.getGroup().getGroupId(), myself, iamAdmin, iamMember);
				
				newGuild = new CGuild(thisGroup.getGroup(), thisGroupUI, thisLobbyChannelId);
				newGuild.isOwner = iamOwner;
				newGuild.isAdmin = iamAdmin[0];
				newGuild.isMember = iamMember[0];
				
				newGroupData.m_group = newGuild;
				newGroupData.m_childs = new ArrayList<iChild>();

				GroupRunTimeAddSort( ml_latest_dataset, newGroupData );
			} 
		}
		
		// The version is bumped even when no row was added, so the next switchLatestDataSet always
		// copies after a rebuild.
		mlatest_dataset_version = getNextDatasetVersion();

		// Only pruning channels marks data dirty here; rebuilding rows alone rewrites no files.
		if (channelRemovedTimes > 0) 
		{
			mbGroupListChanged = true;
			save();
		}
	}
	
	/**
	 * Does not write to disk itself. Unless ScreenReceiver.ScreenState is 1, it calls
	 * RzCacheService.saveCaches2File with mContext and 180*1000L and returns 0. When the state is
	 * 1 it returns 1 and the dirty flags stay set for a later write.
	 */
	public synchronized int save() 
	{
		if ( ScreenReceiver.ScreenState != 1 )
		{
			RzCacheService.saveCaches2File(mContext, 180*1000L);
			return 0;
		}
		else
		{
			return 1;
		}
	}
	
	/**
	 * Serializes each dirty message into a buffer of exactly its serialized size and overwrites
	 * its file, then syncs the descriptor so the bytes reach storage before the method returns.
	 * I/O errors are only printed, and both dirty flags are cleared at the end whether or not the
	 * writes succeeded.
	 */
	public synchronized int save2file()
	{
		Log.e(TAG, "save2file begin");
		Log.e(TAG, "mbGroupListChanged "+mbGroupListChanged+" mbGroupUIListChanged "+mbGroupUIListChanged);
		
		// groups.bin
		try 
		{
			if (mbGroupListChanged == true)	
			{
				int msgLen = mGroupList.getSerializedSize();
				byte[] buffer = new byte[msgLen];
				CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(buffer, 0, msgLen);
				mGroupList.writeTo(output);
				
				String groupsFile = mCachePath+"/groups.bin";
				FileOutputStream fs = new FileOutputStream(groupsFile);
				try
				{
					fs.write(buffer, 0, buffer.length);
					fs.flush();
					fs.getFD().sync();
				}
				finally
				{
					fs.close();
				}
				
				Log.e(TAG, "save2file() groups count = "+mGroupList.getOneGroupCount());
			}

		}
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// groupsui.bin
		try 
		{
			if (mbGroupUIListChanged == true)	
			{
				int msgLen = mGroupUIList.getSerializedSize();
				byte buffer[] = new byte[msgLen];
				CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(buffer, 0, msgLen);            
				mGroupUIList.writeTo(output);

				String groupsuiFile = mCachePath+"/groupsui.bin";
				FileOutputStream fs = new FileOutputStream(groupsuiFile);
				fs.write(buffer, 0, msgLen);
				fs.flush();
				fs.getFD().sync();
				fs.close();
				
				Log.e(TAG, "save2file() groupsui count = "+mGroupUIList.getOneGroupUICount());
			}

		}
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		mbGroupListChanged = false;
		mbGroupUIListChanged = false;
		Log.e(TAG, "save2file end");
		return 0;
	}

	/**
	 * Empties every list and both saved messages, and resets the mode, the filter and all three
	 * versions to their starting values. It writes both now-empty files at once through save2file
	 * rather than save. Because m_view_version and mlatest_dataset_version are both reset to 0,
	 * the next switchLatestDataSet does nothing until a change bumps the version, and the view
	 * list is cleared directly here. ml_latest_dataset and both messages must be non-null.
	 */
	public synchronized void clear() 
	{
		Log.e(TAG, "clear()");
		ml_view_groups.clear();
		if (ml_latest_searched_dataset != null) 
		{
			ml_latest_searched_dataset.clear();
		}
		ml_latest_dataset.clear();
		mGroupUIList.clear();
		mGroupList.clear();
		mfilter_token = null;
		mViewMode = 0;
		mlatest_dataset_version = 0;
		mlatest_searched_dataset_version = (long) 0x4000000000000000L;
		m_view_version = 0;
		mbGroupUIListChanged = true;
		mbGroupListChanged = true;
		save2file();
	}
	
	/**
	 * A missing or unreadable file gives an empty message, so mGroupList and mGroupUIList are
	 * never null after load. The dirty flags are cleared because memory now matches disk, or there
	 * is nothing worth writing.
	 */
	public synchronized int load()
	{
		// groups.bin
		try{
			String groupsFile = mCachePath+"/groups.bin";
			FileInputStream groupsIn = new FileInputStream(groupsFile);
			try
			{
				mGroupList = MicroType.Groups.parseFrom(CodedInputStreamMicro.newInstance(groupsIn));
			}
			finally
			{
				groupsIn.close();
			}
			Log.e(TAG, "load() groups count = "+mGroupList.getOneGroupCount());
		}
		catch (FileNotFoundException e) 
		{
			mGroupList = new MicroType.Groups();
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			mGroupList = new MicroType.Groups();
			e.printStackTrace();
		}
		
		// groupsui.bin
		try
		{
			String groupsuiFile = mCachePath+"/groupsui.bin";
            FileInputStream groupsuiIn = new FileInputStream(groupsuiFile);
            try
            {
                mGroupUIList = MicroType.GroupsUI.parseFrom(CodedInputStreamMicro.newInstance(groupsuiIn));
            }
            finally
            {
                groupsuiIn.close();
            }
            Log.e(TAG, "load() groupsui count = "+mGroupUIList.getOneGroupUICount());
		}
		catch (FileNotFoundException e) 
		{
			mGroupUIList = new MicroType.GroupsUI();
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			mGroupUIList = new MicroType.GroupsUI();
			e.printStackTrace();
		}
		
		mbGroupListChanged = false;
		mbGroupUIListChanged = false;
		return 0;
	}
	
	/**
	 * Makes a shallow copy. Each GroupData and each child list is new, but the iGroup and child
	 * objects are shared, so a renamed CGuild shows in both lists, while reordering children in
	 * the view leaves the dataset alone.
	 */
	private void switchDataSet(ArrayList<GroupData> dataSet, ArrayList<GroupData> viewList) 
	{
		Assert.assertNotNull(viewList);
		viewList.clear();
		GroupData thisSet;
		GroupData cloneGroupData;
		for ( int i=0; i<dataSet.size(); ++i )
		{
			thisSet = dataSet.get(i);
			cloneGroupData = new GroupData();
			cloneGroupData.m_group = thisSet.m_group;
			cloneGroupData.m_childs = new ArrayList<iChild>();
			for ( int j=0; j<thisSet.m_childs.size(); ++j )
			{
				cloneGroupData.m_childs.add(thisSet.m_childs.get(j));
			}
			viewList.add(cloneGroupData);
		}
	}
	
	/**
	 * Copies only in normal mode and only when the version has moved. For example, after onGroup
	 * bumps the version from 5 to 6 with the view at 5, the copy runs and the view becomes 6, and
	 * a second call does nothing. The base notifyDataSetChanged then informs the registered
	 * observers directly.
	 */
	public synchronized void switchLatestDataSet() 
	{
		if ( mViewMode == 0 && m_view_version != mlatest_dataset_version )
		{
			switchDataSet(ml_latest_dataset, ml_view_groups);
			m_view_version = mlatest_dataset_version;
			notifyDataSetChanged();
		}
	}
	
	/**
	 * The search-mode counterpart. The searched list exists here, because mode 1 is entered only
	 * by performGroupFiltering, which creates it.
	 */
	public synchronized void switchLatestSearchedDataSet() 
	{
		if ( mViewMode == 1 && m_view_version != mlatest_searched_dataset_version )
		{
			switchDataSet(ml_latest_searched_dataset, ml_view_groups);
			m_view_version = mlatest_searched_dataset_version;
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Entry point for whoever handles the posted messages: picks the copy that matches the current
	 * mode.
	 */
	public synchronized void attachLatestDataSet()
	{		
		if ( mViewMode == 0 )
		{
			switchLatestDataSet();
		}
		else if ( mViewMode == 1 )
		{
			switchLatestSearchedDataSet();
		}
	}

	/**
	 * Builds a GroupInfo for the new group with one channel, zero members, the current time and
	 * every admin right set to 1. The creator is the current user when the settings hold user
	 * info. It then goes through onGroup, so it is added like a group sent by the server; an id
	 * that already exists adds nothing.
	 */
	public synchronized int OnCreateGroupResult(RzCommsCallback.OnCreateGroupResult createGroupResult) 
	{
		RzCommsType.GroupInfo inGroup = new RzCommsType.GroupInfo();
		inGroup.setGroupName(createGroupResult.getGroupName());
		inGroup.setGroupId(createGroupResult.getGroupId());
		inGroup.setNumChannels(1);
		inGroup.setNumMembers(0);
		inGroup.setCreatedTime(System.currentTimeMillis());
		RzCommsType.AdminRights newAdminRight = new RzCommsType.AdminRights();
		newAdminRight.setEditGroup(1);
		newAdminRight.setCreateChannel(1);
		newAdminRight.setEditChannel(1);
		newAdminRight.setMuteMember(1);
		newAdminRight.setMuteChannel(1);
		newAdminRight.setBanMember(1);
		newAdminRight.setKickMember(1);
		newAdminRight.setAssignAdmin(1);
		newAdminRight.setSendBroadcast(1);
		newAdminRight.setClearHistory(1);
		inGroup.setAdminRights(newAdminRight);
		if ( RzCacheService.mSettingInfo != null )
		{
			if ( RzCacheService.mSettingInfo.mSettings.getUserInfo() != null )
				inGroup.setCreator(RzCacheService.mSettingInfo.mSettings.getUserInfo().getUserId());
		}

		RzCommsCallback.OnGroup newOnGroup = new RzCommsCallback.OnGroup();
		newOnGroup.addGroupInfo(inGroup);
		onGroup( newOnGroup );
		
		return 0;
	}

	public synchronized void OnFullSignIn()
	{
		Log.e(TAG, "OnFullSignIn");
	}
	
	public synchronized void OnXMPPServiceRestored()
	{
		Log.e(TAG, "OnXMPPServiceRestored");
	}
	
	/**
	 * Adds only groups whose id is unknown; known ids are skipped here and updated by
	 * OnGroupChanged. Each new group is copied field by field into a new GroupInfo, gets a GroupUI
	 * with state 1, which CGuild reads as EXPANDED, and a sorted row with no lobby id and no
	 * children.
	 */
	public synchronized int onGroup(RzCommsCallback.OnGroup groupinfo) 
	{
		Log.e(TAG, "onGroup");
		RzCommsType.GroupInfo inGroup;

		int i;
		MicroType.Group existGroup;
		for (i = 0; i < groupinfo.getGroupInfoCount(); ++i) {
			inGroup = groupinfo.getGroupInfo(i);
			existGroup = findGroup(inGroup.getGroupId());
			if (existGroup == null) {
				MicroType.GroupInfo newGroupInfo = new MicroType.GroupInfo();
				newGroupInfo.setGroupName(inGroup.getGroupName());
				newGroupInfo.setGroupType(inGroup.getGroupType());
				newGroupInfo.setGroupId(inGroup.getGroupId());
				newGroupInfo.setCreator(inGroup.getCreator());
				newGroupInfo.setCreatorNickname(inGroup.getCreatorNickname());
				newGroupInfo.setOnlineUsers(inGroup.getOnlineUsers());
				newGroupInfo.setTotalUsers(inGroup.getTotalUsers());
				newGroupInfo.setVoiceUsers(inGroup.getVoiceUsers());
				newGroupInfo.setGame(inGroup.getGame());
				newGroupInfo.setCategory(inGroup.getCategory());
				newGroupInfo.setPassword(inGroup.getPassword());
				newGroupInfo.setAdminInvite(inGroup.getAdminInvite());
				// Rights are copied only when the incoming group carries them; otherwise the saved
				// GroupInfo has none.
				if (inGroup.getAdminRights() != null) {
					MicroType.AdminRights newRights = new MicroType.AdminRights();
					newRights.setEditGroup(inGroup.getAdminRights()
							.getEditGroup());
					newRights.setCreateChannel(inGroup.getAdminRights()
							.getCreateChannel());
					newRights.setEditChannel(inGroup.getAdminRights()
							.getEditChannel());
					newRights.setMuteMember(inGroup.getAdminRights()
							.getMuteMember());
					newRights.setMuteChannel(inGroup.getAdminRights()
							.getMuteChannel());
					newRights.setBanMember(inGroup.getAdminRights()
							.getBanMember());
					newRights.setKickMember(inGroup.getAdminRights()
							.getKickMember());
					newRights.setAssignAdmin(inGroup.getAdminRights()
							.getAssignAdmin());
					newRights.setSendBroadcast(inGroup.getAdminRights()
							.getSendBroadcast());
					newRights.setClearHistory(inGroup.getAdminRights()
							.getClearHistory());
					newGroupInfo.setAdminRights(newRights);
				}
					newGroupInfo.setDisplayId(inGroup.getDisplayId());
					newGroupInfo.setCreatedTime(inGroup.getCreatedTime());
					newGroupInfo.setNumAdmins(inGroup.getNumAdmins());
					newGroupInfo.setNumChannels(inGroup.getNumChannels());
					newGroupInfo.setNumMembers(inGroup.getNumMembers());
					newGroupInfo.setLastActivity(inGroup.getLastActivity());
					newGroupInfo.setAvatar(inGroup.getAvatar());
					newGroupInfo.setOriginatingGroup(inGroup.getOriginatingGroup());
					newGroupInfo
							.setOriginatingChannel(inGroup.getOriginatingChannel());

					MicroType.Group oneGroup = new MicroType.Group();
					oneGroup.setGroup(newGroupInfo);

					mGroupList.addOneGroup(oneGroup);

					MicroType.GroupUI newGroupUI = new MicroType.GroupUI();
					newGroupUI.setGroupId(inGroup.getGroupId());
					newGroupUI.setState(1);
					mGroupUIList.addOneGroupUI(newGroupUI);

					GroupData newGroupData = new GroupData();

					// Needs RzCacheService.mSettingInfo and mMembers_Adapter to be set, since both
					// are used without a null check.
					String myself = RzCacheService.mSettingInfo.getUserId();
					boolean iamOwner = newGroupInfo.getCreator().equalsIgnoreCase(
							myself);
					boolean[] iamAdmin = new boolean[1];
					boolean[] iamMember = new boolean[1];
					iamAdmin[0] = false;
					iamMember[0] = false;

					RzCacheService.mMembers_Adapter.getRankInfo(
							newGroupInfo.getGroupId(), myself, iamAdmin, iamMember);

					CGuild newGuild = new CGuild(newGroupInfo, newGroupUI, null);
					newGuild.isOwner = iamOwner;
					newGuild.isAdmin = iamAdmin[0];
					newGuild.isMember = iamMember[0];

					newGroupData.m_group = newGuild;
					newGroupData.m_childs = new ArrayList<iChild>();

					GroupRunTimeAddSort(ml_latest_dataset, newGroupData);
					// The version is bumped once per new group, so the next switch recopies even
					// when a batch adds several.
					mlatest_dataset_version = getNextDatasetVersion();

					mbGroupListChanged = true;
					mbGroupUIListChanged = true;
			}
		}
		
		// The dirty flags may still be set from earlier changes that were not yet written, so a
		// batch with no new groups can still notify. In search mode the filter is run again, and
		// that run posts its own message 801.
		if (mNotifyOnChange && (mbGroupListChanged == true || mbGroupUIListChanged == true) )
		{
			if ( mViewMode == 0 )
			{
				notifyDataSetChanged2UIThread(800);
			}
			else if ( mViewMode == 1 )
			{
				performGroupFiltering( mfilter_token );
			}
		}
		
		// save runs even when nothing changed; it does nothing beyond the RzCacheService call.
		save();
		return 0;
	}
	
	/**
	 * Updates known groups in place and hands unknown ids to onGroup. Only a change of name or
	 * creator touches the sorted dataset: a creator change recomputes isOwner, and a name change
	 * removes the row and inserts it again to keep name order. Other fields change the saved
	 * GroupInfo that rows share, so the view sees them without a recopy.
	 */
	public synchronized int OnGroupChanged(RzCommsCallback.OnGroupChanged groupinfo) 
	{
		Log.e(TAG, "OnGroupChanged");
		RzCommsType.GroupInfo inGroup;
		MicroType.Group existGroup;
		MicroType.GroupInfo thisGroupInfo;
		GroupData thisSet;
		CGuild thisGuild;
		GroupData temp;
		CGuild tempGuild;
		int groupNameChanges = 0;

		String myself;
		boolean thisGroupNameChanged;
		boolean thisCreatorChanged;
		MicroType.AdminRights existRights;
		
		for (int i = 0; i < groupinfo.getGroupInfoCount(); ++i) 
		{
			inGroup = groupinfo.getGroupInfo(i);
			existGroup = findGroup(inGroup.getGroupId());
			if (existGroup == null) 
			{
				RzCommsCallback.OnGroup newOnGroup = new RzCommsCallback.OnGroup();
				newOnGroup.addGroupInfo(inGroup);
				onGroup( newOnGroup );
			}
			else
			{
				thisGroupNameChanged = false;
				thisCreatorChanged = false;
				
				thisGroupInfo = existGroup.getGroup();
				
				// The comparison ignores case, so a rename that only changes case, such as "alpha"
				// to "Alpha", is not stored and causes no reordering.
				if ( thisGroupInfo.getGroupName().equalsIgnoreCase(inGroup.getGroupName()) == false )
				{
					thisGroupInfo.setGroupName(inGroup.getGroupName());
					thisGroupNameChanged = true;
					groupNameChanges++;
				}
				
				thisGroupInfo.setGroupType(inGroup.getGroupType());
				thisGroupInfo.setGroupId(inGroup.getGroupId());
				
				if ( thisGroupInfo.getCreator().equalsIgnoreCase(inGroup.getCreator()) == false )
				{
					thisGroupInfo.setCreator(inGroup.getCreator());
					thisCreatorChanged = true;
				}

				thisGroupInfo.setCreatorNickname(inGroup.getCreatorNickname());
				thisGroupInfo.setOnlineUsers(inGroup.getOnlineUsers());
				thisGroupInfo.setTotalUsers(inGroup.getTotalUsers());
				thisGroupInfo.setVoiceUsers(inGroup.getVoiceUsers());
				thisGroupInfo.setGame(inGroup.getGame());
				thisGroupInfo.setCategory(inGroup.getCategory());
				thisGroupInfo.setPassword(inGroup.getPassword());
				thisGroupInfo.setAdminInvite(inGroup.getAdminInvite());
			
				// Incoming rights overwrite the stored ones field by field, and a rights object is
				// created first when the group had none.
				if (inGroup.getAdminRights() != null)
				{
				existRights = thisGroupInfo.getAdminRights();
				if (existRights == null)
				{
					existRights = new MicroType.AdminRights();
					thisGroupInfo.setAdminRights(existRights);
				}
				existRights.setEditGroup(inGroup.getAdminRights().getEditGroup());
				existRights.setCreateChannel(inGroup.getAdminRights().getCreateChannel());
				existRights.setEditChannel(inGroup.getAdminRights().getEditChannel());
				existRights.setMuteMember(inGroup.getAdminRights().getMuteMember());
				existRights.setMuteChannel(inGroup.getAdminRights().getMuteChannel());
				existRights.setBanMember(inGroup.getAdminRights().getBanMember());
				existRights.setKickMember(inGroup.getAdminRights().getKickMember());
				existRights.setAssignAdmin(inGroup.getAdminRights().getAssignAdmin());
				existRights.setSendBroadcast(inGroup.getAdminRights().getSendBroadcast());
				existRights.setClearHistory(inGroup.getAdminRights().getClearHistory());
				}
				
				thisGroupInfo.setDisplayId(inGroup.getDisplayId());
				thisGroupInfo.setCreatedTime(inGroup.getCreatedTime());
				thisGroupInfo.setNumAdmins(inGroup.getNumAdmins());
				thisGroupInfo.setNumChannels(inGroup.getNumChannels());
				thisGroupInfo.setNumMembers(inGroup.getNumMembers());
				thisGroupInfo.setLastActivity(inGroup.getLastActivity());
				thisGroupInfo.setAvatar(inGroup.getAvatar());
				thisGroupInfo.setOriginatingGroup(inGroup.getOriginatingGroup());
				thisGroupInfo.setOriginatingChannel(inGroup.getOriginatingChannel());
				
				if ( thisGroupNameChanged == true || thisCreatorChanged == true )
				{
					thisSet = null;
					for (int j = 0; j < ml_latest_dataset.size(); ++j)
					{
						temp = ml_latest_dataset.get(j);
						tempGuild = (CGuild) (temp.m_group);
						if ( tempGuild.mGuild.getGroupId().equalsIgnoreCase(thisGroupInfo.getGroupId()) == true )
						{
							thisSet = temp;
							break;
						}
					}

					if (thisSet != null)
					{
						thisGuild = (CGuild) (thisSet.m_group);
						if ( thisCreatorChanged == true )
						{
							myself = RzCacheService.mSettingInfo.getUserId();
							thisGuild.isOwner = thisGroupInfo.getCreator().equalsIgnoreCase(myself);
						}
						
						if ( thisGroupNameChanged == true )
						{
							// Removing and inserting again keeps ml_latest_dataset sorted; the
							// version bump makes the next switch copy the new order into the view.
							ml_latest_dataset.remove(thisSet);
							GroupRunTimeAddSort( ml_latest_dataset, thisSet );
							mlatest_dataset_version = getNextDatasetVersion();
						}
					}
				}
				
				// Any known group in the batch marks the list dirty, even when no field actually
				// changed.
				mbGroupListChanged = true;
			}
			
		}
		
		// A name change can reorder rows, so it gets the full refresh (message 800, or filtering
		// again in search mode); all other changes post message 802.
		if ( groupNameChanges > 0 )
		{
			if (mNotifyOnChange && (mbGroupListChanged == true || mbGroupUIListChanged == true) )
			{
				if ( mViewMode == 0 )
				{
					notifyDataSetChanged2UIThread(800);
				}
				else if ( mViewMode == 1 )
				{
					performGroupFiltering( mfilter_token );
				}
			}
		}
		else if (mNotifyOnChange && (mbGroupListChanged == true || mbGroupUIListChanged == true) )
		{
			notifyDataSetChanged2UIThread(802);
		}
		
		save();
		return 0;
	}

	
	/**
	 * Acts only when the result is 1000. It looks up the group's name, which stays empty when the
	 * id is unknown, and posts the alert built by joinGroupWrongPassword.
	 */
	public synchronized void OnJoinGroupResult(RzCommsCallback.OnJoinGroupResult joinGroup) 
	{
		Log.e(TAG, "OnJoinGroupResult groupId " + joinGroup.getGroupId());
		Log.e(TAG, "OnJoinGroupResult result " + joinGroup.getResult());
		
		if (mGroupList == null || joinGroup.getResult() != 1000)
			return;
		
		MicroType.Group thisGroup;
		String groupId = joinGroup.getGroupId();
		String groupName = "";
		
		for (int i = 0; i < mGroupList.getOneGroupCount(); ++i)
		{
			thisGroup = mGroupList.getOneGroup(i);
			if (thisGroup.getGroup().getGroupId()
					.equalsIgnoreCase(groupId) == true)
			{
				groupName = thisGroup.getGroup().getGroupName();
				break;
			}
		}

		joinGroupWrongPassword(groupName);
	}
	
	public synchronized void OnMemberLeft(String groupId, String userId)
	{
		Log.e(TAG, "OnMemberLeft groupId "+groupId);
		Log.e(TAG, "OnMemberLeft userId "+userId);
	}
	
	/**
	 * Treats a deletion reported from elsewhere like a successful local delete, by passing result
	 * 0 to OnDeleteGroupResult.
	 */
	public synchronized void OnGroupDeleted(String groupId, String byWho, String reason)
	{
		Log.e(TAG, "OnGroupDeleted groupId "+groupId);
		Log.e(TAG, "OnGroupDeleted byWho "+byWho);
		Log.e(TAG, "OnGroupDeleted reason "+reason);
		
		RzCommsCallback.OnDeleteGroupResult deleteInfo = new RzCommsCallback.OnDeleteGroupResult();
		deleteInfo.setGroupId(groupId);
		deleteInfo.setResult(0);
		OnDeleteGroupResult(deleteInfo);
	}
	
	/**
	 * Ignores any result other than 0. Removes the group from the sorted dataset, the UI list and
	 * the group list, in each case at the first id match, ignoring case. ml_view_groups keeps its
	 * own copy of the row, still pointing at the same CGuild, until the next switch.
	 */
	public synchronized void OnDeleteGroupResult(RzCommsCallback.OnDeleteGroupResult deleteGroupResult) 
	{
		if (deleteGroupResult.getResult() != 0)
			return;
		
		String inGroupId = deleteGroupResult.getGroupId();
		MicroType.Group thisGroup;
		GroupData thisGroupData;
		CGuild thisGuild;
		MicroType.GroupUI thisGroupUI;
		MicroType.GroupInfo thisGroupInfo;

		for ( int i=0; i<ml_latest_dataset.size(); ++i )
		{
			thisGroupData = ml_latest_dataset.get(i);
			thisGuild = (CGuild) (thisGroupData.m_group);
			if ( inGroupId.equalsIgnoreCase(thisGuild.mGuild.getGroupId()) == true )
			{
				// Clears the removed row's fields, so later code that still holds this GroupData
				// finds no group and no children.
				thisGroupData.m_group = null;
				thisGroupData.m_childs.clear();
				thisGroupData.m_childs = null;
				
				// The loop breaks right after removing, so the shifted indexes are never read.
				ml_latest_dataset.remove(i);
				mlatest_dataset_version = getNextDatasetVersion();
				break;
			}
		}
		
		for ( int i=0; i<mGroupUIList.getOneGroupUICount(); ++i )
		{
			thisGroupUI = mGroupUIList.getOneGroupUI(i);
			if ( inGroupId.equalsIgnoreCase(thisGroupUI.getGroupId()) == true )
			{
				List<MicroType.GroupUI> thisList = mGroupUIList.getOneGroupUIList();
				thisList.remove(i);
				mbGroupUIListChanged = true;
				break;
			}
		}
		
		for ( int i=0; i<mGroupList.getOneGroupCount(); ++i )
		{
			thisGroup = mGroupList.getOneGroup(i);
			thisGroupInfo = thisGroup.getGroup();
			if ( inGroupId.equalsIgnoreCase(thisGroupInfo.getGroupId()) == true )
			{
				List<MicroType.Group> thisList = mGroupList.getOneGroupList();
				thisList.remove(i);
				mbGroupListChanged = true;
				break;
			}
		}
		
		// The deleted row disappears from the view only when the receiver switches datasets; in
		// search mode the filter is run again over the shortened dataset.
		if (mNotifyOnChange && (mbGroupListChanged == true || mbGroupUIListChanged == true) )
		{
			if ( mViewMode == 0 )
			{
				notifyDataSetChanged2UIThread(800);
			}
			else if ( mViewMode == 1 )
			{
				performGroupFiltering( mfilter_token );
			}
		}
		
		save();
	}
	
	public synchronized String getFilterToken()
	{
		return mfilter_token;
	}
	
	/**
	 * A non-empty token enters search mode and rebuilds the searched list from the rows whose
	 * names contain the token, ignoring case; "ea" matches "Team" and "Beach". It stores the
	 * token, bumps the searched version and posts message 801, and the view changes when
	 * switchLatestSearchedDataSet runs. An empty or null token leaves search mode and posts 800,
	 * or does nothing if the adapter is already in normal mode.
	 */
	public synchronized void performGroupFiltering(String token) 
	{
		if ( TextUtils.isEmpty( token )==false )
		{
			if (mViewMode == 0) 
			{
				mViewMode = 1;
				Log.e(TAG, "performGroupFiltering switch to VIEWMODE_SEARCHING");
			}

			if (ml_latest_searched_dataset == null) 
			{
				ml_latest_searched_dataset = new ArrayList<GroupData>();
			} 
			else 
			{
				ml_latest_searched_dataset.clear();
			}

			GroupData thisSet;
			CGuild thisGuild;
			for (int i = 0; i < ml_latest_dataset.size(); ++i) 
			{
				thisSet = ml_latest_dataset.get(i);
				thisGuild = (CGuild) (thisSet.m_group);
				if (thisGuild.mGuild.getGroupName().toLowerCase().contains(token.toLowerCase())) 
				{
					// Rows are shared with ml_latest_dataset, not copied, so later edits to a
					// CGuild show in both lists.
					ml_latest_searched_dataset.add(thisSet);
				}
			}

			Log.e(TAG, "performGroupFiltering toekn=" + token);

			mfilter_token = token;
			mlatest_searched_dataset_version = getNextSearchedDatasetVersion();
			notifyDataSetChanged2UIThread(801);
		} 
		else 
		{
			if (mViewMode == 1) 
			{
				mfilter_token = null;
				// When the mode returns to 0, switchLatestDataSet compares against m_view_version,
				// which still holds a searched-range value, so the full list is always copied
				// again.
				mlatest_searched_dataset_version = getNextSearchedDatasetVersion();
				if ( ml_latest_searched_dataset != null )
				{
					ml_latest_searched_dataset.clear();
				}
				mViewMode = 0;
				notifyDataSetChanged2UIThread(800);
				Log.e(TAG, "performGroupFiltering switch to VIEWMODE_NORMAL");
			}
		}
	}

	/**
	 * Handles only lobby channels (isLobby not 0) and ignores the rest. A lobby not yet in the
	 * group is copied into the saved group, its id becomes the row's mLobbyChannelId and the role
	 * flags are recomputed; a known one is passed to onChannelChanged. Unknown group ids are
	 * logged and skipped, and rows gain no children here.
	 */
	public synchronized int onChannel(RzCommsCallback.OnChannel ChannelListArray)
	{
		Log.e(TAG, "onChannel");
		RzCommsType.ChannelList thisChannelList;
		RzCommsType.ChannelInfo newChannelInfo;
		String thisGroupId;
		MicroType.Group existGroup;
		
		// Read once before the loop; RzCacheService.mSettingInfo must be set even when the batch
		// holds no lobby channels.
		String myself = RzCacheService.mSettingInfo.getUserId();
		
		for (int i = 0; i < ChannelListArray.getChannelListCount(); ++i)
		{

			thisChannelList = ChannelListArray.getChannelList(i);
			thisGroupId = thisChannelList.getGroupId();
			
			existGroup = findGroup(thisGroupId);
			if (existGroup == null)
			{
				Log.e(TAG, "onChannel none exist GroupId ="+thisGroupId);
			}
			else
			{
				for (int j = 0; j < thisChannelList.getChannelCount(); ++j) 
				{
					newChannelInfo = thisChannelList.getChannel(j);
					if ( newChannelInfo.getIsLobby() != 0 )
					{
						if ( findChannelInfo(existGroup, newChannelInfo.getChannelId()) == null )
						{
							MicroType.ChannelInfo addChannelInfo = new MicroType.ChannelInfo();
							addChannelInfo.setChannelId(newChannelInfo.getChannelId());
							addChannelInfo.setChannelName(newChannelInfo.getChannelName());
							addChannelInfo.setPassword(newChannelInfo.getPassword());
							addChannelInfo.setCreatorId(newChannelInfo.getCreatorId());
							addChannelInfo.setIsLobby(newChannelInfo.getIsLobby());
							addChannelInfo.setHasPassword(newChannelInfo.getHasPassword());
							addChannelInfo.setTextMuted(newChannelInfo.getTextMuted());
							addChannelInfo.setVoiceMuted(newChannelInfo.getVoiceMuted());
							addChannelInfo.setOnlineUsers(newChannelInfo.getOnlineUsers());
							addChannelInfo.setTotalUsers(newChannelInfo.getTotalUsers());
							addChannelInfo.setVoiceUsers(newChannelInfo.getVoiceUsers());

							existGroup.addChannel(addChannelInfo);

							Log.e(TAG, "onChannel added channel " + newChannelInfo.getChannelId());
							
							GroupData thisGroupData;
							CGuild thisGuild;
							boolean iamOwner;
							boolean[] iamAdmin = new boolean[1];
							boolean[] iamMember = new boolean[1];

							for ( int k=0; k<ml_latest_dataset.size(); ++k )
							{
								thisGroupData = ml_latest_dataset.get(k);
								thisGuild = (CGuild) (thisGroupData.m_group);
								if ( thisGroupId.equalsIgnoreCase(thisGuild.mGuild.getGroupId()) == true )
								{
									// A group that receives a second new lobby id moves its row to
									// point at the latest one, while the saved group keeps both
									// channels.
									thisGuild.mLobbyChannelId = addChannelInfo.getChannelId();
									iamOwner = thisGuild.mGuild.getCreator().equalsIgnoreCase(myself);
									iamAdmin[0] = false;
									iamMember[0] = false;
									RzCacheService.mMembers_Adapter.getRankInfo(thisGuild.mGuild.getGroupId(), myself, iamAdmin, iamMember);
									thisGuild.isOwner = iamOwner;
									thisGuild.isAdmin = iamAdmin[0];
									thisGuild.isMember = iamMember[0];
									
									mlatest_dataset_version = getNextDatasetVersion();
									break;
								}
							}
							
							mbGroupListChanged = true;
							mbGroupUIListChanged = true;
						}			
						else
						{
							// Passes on this group's whole channel list, so every lobby in it is
							// updated again, not only the channel that was found.
							RzCommsCallback.OnChannelChanged existChannel = new RzCommsCallback.OnChannelChanged();
							existChannel.addChannelList(thisChannelList);
							onChannelChanged(existChannel);
							Log.e(TAG, "onChannel exist for channel " + newChannelInfo.getChannelId() );
						}
					}
				}
			}
		}
		
		if ( mNotifyOnChange && (mbGroupListChanged == true || mbGroupUIListChanged == true) )
		{
			if ( mViewMode == 0 )
			{
				notifyDataSetChanged2UIThread(800);
			}
			else if ( mViewMode == 1 )
			{
				performGroupFiltering( mfilter_token );
			}
		}
		
		save();
		return 0;
	}

	/**
	 * Overwrites the fields of known lobby channels and skips unknown channels and non-lobby
	 * entries. A name change that is more than a change of case counts toward channelNameChanges,
	 * which picks the full refresh (800, or filtering again) over message 802.
	 */
	public synchronized int onChannelChanged(RzCommsCallback.OnChannelChanged ChannelListArray) 
	{
		Log.e(TAG, "onChannelChanged");
		RzCommsType.ChannelList thisChannelList;
		RzCommsType.ChannelInfo newChannelInfo;
		String thisGroupId;
		int channelNameChanges = 0;
		MicroType.Group existGroup;
		MicroType.ChannelInfo existChannel;

		for (int i = 0; i < ChannelListArray.getChannelListCount(); ++i) 
		{
			thisChannelList = ChannelListArray.getChannelList(i);
			thisGroupId = thisChannelList.getGroupId();
			
			existGroup = findGroup(thisGroupId);
			if (existGroup == null) 
			{
				Log.e(TAG, "onChannelChanged none exist GroupId =" + thisGroupId);
			}
			else
			{
				for (int j = 0; j < thisChannelList.getChannelCount(); ++j)
				{
					newChannelInfo = thisChannelList.getChannel(j);
					if ( newChannelInfo.getIsLobby() != 0 )
					{
						existChannel = findChannelInfo(existGroup, newChannelInfo.getChannelId());
						if ( existChannel != null )
						{				
							Log.e(TAG, "onChannelChanged exist for channel " + newChannelInfo.getChannelId());					
							existChannel.setChannelId(newChannelInfo.getChannelId());
							
							if ( existChannel.getChannelName().equalsIgnoreCase(newChannelInfo.getChannelName()) == false )
							{
								existChannel.setChannelName(newChannelInfo.getChannelName());
								channelNameChanges++;
							}
							
							existChannel.setPassword(newChannelInfo.getPassword());
							existChannel.setCreatorId(newChannelInfo.getCreatorId());
							existChannel.setIsLobby(newChannelInfo.getIsLobby());
							existChannel.setHasPassword(newChannelInfo.getHasPassword());
							existChannel.setTextMuted(newChannelInfo.getTextMuted());
							existChannel.setVoiceMuted(newChannelInfo.getVoiceMuted());
							existChannel.setOnlineUsers(newChannelInfo.getOnlineUsers());
							existChannel.setTotalUsers(newChannelInfo.getTotalUsers());
							existChannel.setVoiceUsers(newChannelInfo.getVoiceUsers());

							mbGroupListChanged = true;
						}
					}
				}
			}
		}
		
		// Only the group-list flag is checked, and it may still be set from earlier changes that
		// were not yet written.
		if (mNotifyOnChange && (mbGroupListChanged == true) )
		{
			if ( channelNameChanges > 0 )
			{
				if ( mViewMode == 0 )
				{
					notifyDataSetChanged2UIThread(800);
				}
				else if ( mViewMode == 1 )
				{
					performGroupFiltering( mfilter_token );
				}
			}
			else
			{
				notifyDataSetChanged2UIThread(802);
			}
		}
		
		save();
		return 0;
	}
	
	/**
	 * On result 0, wraps the single created channel in a one-entry channel list for its group and
	 * hands it to onChannel, so the channel is stored only if it is a lobby.
	 */
	public synchronized void OnCreateChannelResult(RzCommsCallback.OnCreateChannelResult createChannel) 
	{
		if ( createChannel.getResult() == 0 )
		{			
	        RzCommsCallback.OnChannel newChannelList = new RzCommsCallback.OnChannel();
	        RzCommsType.ChannelList newChannel = new RzCommsType.ChannelList();
	        newChannelList.addChannelList(newChannel);
	        
	        String groupId = createChannel.getGroupId();
	        newChannel.setGroupId(groupId);
	        newChannel.addChannel(createChannel.getChannelInfo());
	        
	        onChannel(newChannelList);
		}
	}
	
	/**
	 * On result 1000, looks up the group and channel names and posts the alert only when both are
	 * found and non-empty.
	 */
	public synchronized void OnJoinChannelResult(RzCommsCallback.OnJoinChannelResult joinChannel)
	{ 
		if ( joinChannel.getResult() == 1000 )
		{
			String[] names = new String[3];
			getGroupNameGroupAvatarChannelName(joinChannel.getGroupId(), joinChannel.getChannelId(), names);
			if (TextUtils.isEmpty(names[0]) == false && TextUtils.isEmpty(names[2]) == false)
			{
				joinChannelWrongPassword(names[0], names[2]);
			}
		}
	}
	
	/**
	 * Same wrapping as OnCreateChannelResult, but with no result check, so every channel passed in
	 * goes to onChannel.
	 */
	public synchronized void OnChannelCreated(RzCommsCallback.OnChannelCreated createChannel) 
	{
		Log.e(TAG, "OnChannelCreated");
		
        RzCommsCallback.OnChannel newChannelList = new RzCommsCallback.OnChannel();
        RzCommsType.ChannelList newChannel = new RzCommsType.ChannelList();
        newChannelList.addChannelList(newChannel);
        
        String groupId = createChannel.getGroupId();
        newChannel.setGroupId(groupId);
        newChannel.addChannel(createChannel.getChannelInfo());
        
        onChannel(newChannelList);
	}
	
	/**
	 * Removes the channel from the saved group and from the matching row's child list, comparing
	 * ids without regard to case and searching only the first group with the given id in each
	 * list. When the channel was found only in the saved list, removed is 1 and the dirty flag
	 * drives the refresh; when nothing matched, there is no refresh and no save.
	 */
	public synchronized void OnChannelDeleted(String groupId, String channelId, String senderId) 
	{
		Log.e(TAG, "OnChannelDeleted");
		MicroType.Group thisGroup;
		MicroType.ChannelInfo thisInfo;
		List<MicroType.ChannelInfo> thisList;
		GroupData thisGroupData;
		CGuild thisGuild;
		CChannel tempChannel;
		int removed = 0;
	
		for ( int i=0; i<mGroupList.getOneGroupCount(); ++i )
		{
			thisGroup = mGroupList.getOneGroup(i);
			if ( groupId.equalsIgnoreCase(thisGroup.getGroup().getGroupId()) == true )
			{
				for ( int j=0; j<thisGroup.getChannelCount(); ++j )
				{
					thisInfo = thisGroup.getChannel(j);
					if ( channelId.equalsIgnoreCase(thisInfo.getChannelId()) == true )
					{
						thisList = thisGroup.getChannelList();
						thisList.remove(j);
						mbGroupListChanged = true;
						removed++;
						break;
					}
				}
				break;
			}
		}
		
		for ( int j=0; j<ml_latest_dataset.size(); ++j )
		{
			thisGroupData = ml_latest_dataset.get(j);
			thisGuild = (CGuild) (thisGroupData.m_group);
			if ( groupId.equalsIgnoreCase(thisGuild.mGuild.getGroupId()) == true )
			{
				for ( int k=0; k<thisGroupData.m_childs.size(); ++k )
				{
					// Children of a group row are cast to CChannel here, so this search needs
					// channel children.
					tempChannel = (CChannel) (thisGroupData.m_childs.get(k));
					if ( tempChannel.mChannelInfo.getChannelId().equalsIgnoreCase(channelId) == true )
					{
						thisGroupData.m_childs.remove(k);
						Log.e(TAG, "OnChannelDeleted ml_latest_dataset delete channel "+channelId);
						mlatest_dataset_version = getNextDatasetVersion();
						removed++;
						break;
					}
				}
				break;
			}
		}
		
		if ( removed > 0 )
		{
			if (mNotifyOnChange && (mbGroupListChanged == true) )
			{
				if ( mViewMode == 0 )
				{
					notifyDataSetChanged2UIThread(800);
				}
				else if ( mViewMode == 1 )
				{
					performGroupFiltering( mfilter_token );
				}
			}
			
			save();
		}
	}
	
	/**
	 * For each change, finds its group's row and, when the change names that row's lobby channel,
	 * recomputes the owner, admin and member flags; rows without a lobby id are skipped. Posts 802
	 * once if any row was updated, and saves nothing, since only the cached flags change.
	 */
	public synchronized void onMyChannelChanged(MicroType.MyChannelChangeList changeList) 
	{
		Log.e(TAG, "onMyChannelChanged");
		MicroType.MyChannelChange myChange;
		String myGroupId;
		String myChannelId;
	
		String myself = RzCacheService.mSettingInfo.getUserId();
		int updated = 0;
		
		for ( int i=0; i<changeList.getOneChannelChangeCount(); ++i )
		{
			myChange = changeList.getOneChannelChange(i);
			myGroupId = myChange.getGroupId();
			myChannelId = myChange.getChannelId();
			
			GroupData thisGroupData;
			CGuild thisGuild;
			boolean iamOwner;
			boolean[] iamAdmin = new boolean[1];
			boolean[] iamMember = new boolean[1];

			for ( int k=0; k<ml_latest_dataset.size(); ++k )
			{
				thisGroupData = ml_latest_dataset.get(k);
				thisGuild = (CGuild) (thisGroupData.m_group);
				if ( myGroupId.equalsIgnoreCase(thisGuild.mGuild.getGroupId()) == true )
				{
					if ( TextUtils.isEmpty(thisGuild.mLobbyChannelId) == false )
					{
						if ( myChannelId.equalsIgnoreCase(thisGuild.mLobbyChannelId) == true )
						{
							iamOwner = thisGuild.mGuild.getCreator().equalsIgnoreCase(myself);
							iamAdmin[0] = false;
							iamMember[0] = false;
							RzCacheService.mMembers_Adapter.getRankInfo(thisGuild.mGuild.getGroupId(), myself, iamAdmin, iamMember);
							thisGuild.isOwner = iamOwner;
							thisGuild.isAdmin = iamAdmin[0];
							thisGuild.isMember = iamMember[0];
							updated++;
						}
					}
					break;
				}
			}
		}
		
		if ( updated > 0 )
		{
			notifyDataSetChanged2UIThread(802);
		}
	}
	
	/**
	 * Appends, without clearing the caller's list, one ArchiveChat per channel of every group,
	 * with type 2, an empty user id and the group and channel ids; a group with no channels adds
	 * nothing.
	 */
	public synchronized void getGroupsList(ArrayList<MicroType.ArchiveChat> groupsList)
	{
		if ( mGroupList != null )
		{
			MicroType.Group thisGroup;
			String thisGroupId;
			MicroType.ChannelInfo thisChannelInfo;
			String thisChannelId;
			MicroType.ArchiveChat newChat;
			for ( int i=0; i<mGroupList.getOneGroupCount(); ++i )
			{
				thisGroup = mGroupList.getOneGroup(i);
				thisGroupId = thisGroup.getGroup().getGroupId();
				for ( int j=0; j<thisGroup.getChannelCount(); ++j )
				{
					thisChannelInfo = thisGroup.getChannel(j);
					thisChannelId = thisChannelInfo.getChannelId();
					
					newChat = new MicroType.ArchiveChat();
					newChat.setType(2);
					newChat.setUserId("");
					newChat.setGroupId(thisGroupId);
					newChat.setChannelId(thisChannelId);
					
					groupsList.add(newChat);
				}
			}
		}
	}

	/**
	 * Counts come from the view copy only, so they change only after a switch or a drag or remove
	 * event.
	 */
	@Override
	public synchronized int  getGroupCount() {
		return ml_view_groups.size();
	}

	@Override
	public synchronized int getChildrenCount(int groupPosition) {
		return ml_view_groups.get(groupPosition).m_childs.size();
	}


	@Override
	public synchronized Object getGroup(int groupPosition) {
		return ml_view_groups.get(groupPosition);
	}

	@Override
	public synchronized Object getChild(int groupPosition, int childPosition) {
		return ml_view_groups.get(groupPosition).m_childs.get(childPosition);
	}

	/**
	 * Ids are list positions, so after a drop or a remove the same group reports a different id.
	 */
	@Override
	public synchronized long getGroupId(int groupPosition) {
		return (long) groupPosition;
	}

	@Override
	public synchronized long getChildId(int groupPosition, int childPosition) {
		return (long) childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Reuses convertView only when it is an rzExpListView.ViewGroupItem. A new row wraps a layout
	 * inflated from the expanded or collapsed resource, chosen by isExpanded at inflation time,
	 * with a ViewHolder_Guild as the inner view's tag. Each bind rewrites the name, the role and
	 * game line, the avatar and the expansion state, so recycled rows carry nothing over.
	 * mInflater must be set by attachContext.
	 */
	@Override
	public synchronized View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) 
	{
        rzExpListView.ViewGroupItem v = null;
        
        if (convertView == null) 
        {
        	View child = null;
        	if ( isExpanded == true )
        	{
        		child = mInflater.inflate( mExpandedGroupLayout, parent, false);
        	}
			else
			{
				child = mInflater.inflate( mCollapsedGroupLayout, parent, false);
			}
        	
    		if ( child != null )
    		{	    			
    			ViewHolder_Guild groupHolder = new ViewHolder_Guild();
    			groupHolder.mGuildName = (TextView) child.findViewById(R.id.group_groupName);
    			groupHolder.mGameLayout = (LinearLayout) child.findViewById(R.id.group_game_layout);
    			groupHolder.mGame_tv = (TextView) child.findViewById(R.id.group_game);
    			groupHolder.mAvatar_iv = (ImageView) child.findViewById(R.id.group_avatar_iv);
    			child.setTag(groupHolder);
    			
    			v = new rzExpListView.ViewGroupItem(mContext);
    		    v.addView(child);
    		}
        } 
        else if (convertView instanceof rzExpListView.ViewGroupItem )
		{
        	v = (rzExpListView.ViewGroupItem) convertView;
        }
        
        CGuild thisGuild = (CGuild) (ml_view_groups.get(groupPosition).m_group);
        
        // The holder always hangs on the wrapper's first child, the inflated layout.
        ViewHolder_Guild groupHolder = (ViewHolder_Guild) v.getChildAt(0).getTag();
        
        groupHolder.mGroupId = thisGuild.mGuild.getGroupId();
        groupHolder.mChannelId = null;
        
		if (mViewMode == 0) 
		{
    		groupHolder.mGuildName.setText(thisGuild.mGuild.getGroupName());
    	} 
    	else if (mViewMode == 1) 
    	{
    		if (TextUtils.isEmpty(mfilter_token) == false) 
    		{
    			// highlight the matched part of the group name
    			Spannable WordtoSpan = new SpannableString(thisGuild.mGuild.getGroupName());
    			// indexOf on the lowercased strings gives where the match starts. For token "ea"
    			// in "Team", start is 1 and stop is 3, which highlights "ea"; when there is no
    			// match the result is -1 and the plain name is shown.
    			int startIndex = thisGuild.mGuild.getGroupName().toLowerCase().indexOf(mfilter_token.toLowerCase());
    			int stopIndex = startIndex + mfilter_token.length();
    			if ( startIndex >= 0 )
    			{
    				WordtoSpan.setSpan(new BackgroundColorSpan(Color.argb(80, 255, 0, 0)), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    				groupHolder.mGuildName.setText(WordtoSpan);
    			}
    			else
    			{
    				groupHolder.mGuildName.setText(thisGuild.mGuild.getGroupName());
    			}
    		} 
    		else 
    		{
    			groupHolder.mGuildName.setText(thisGuild.mGuild.getGroupName());
    		}
    	}
        
        // Owner wins over admin. An owner of a group whose game is "Chess" sees the owner label, a
        // colon and "Chess"; a plain member of a group with no game gets the whole line hidden.
        String game2show = thisGuild.mGuild.getGame();
        if ( thisGuild.isOwner == true )
        {
        	if ( TextUtils.isEmpty(game2show) )
	        {
	        	game2show = v.getResources().getString(R.string.members_Owner); 
	        }
        	else
        	{
        		game2show = v.getResources().getString(R.string.members_Owner)+": "+game2show;
        	}
        }
        else if ( thisGuild.isAdmin == true )
        {
        	if ( TextUtils.isEmpty(game2show) )
	        {
        		game2show = v.getResources().getString(R.string.members_Admin); 
	        }
        	else
        	{
        		game2show = v.getResources().getString(R.string.members_Admin)+": "+game2show;
        	}
        }
        
        if (TextUtils.isEmpty(game2show)) 
        {
        	groupHolder.mGameLayout.setVisibility(View.GONE);
        } 
        else 
        {
        	groupHolder.mGame_tv.setText(game2show);
        	groupHolder.mGameLayout.setVisibility(View.VISIBLE);
        }
        
        // Falls back to the default group icon when there is no avatar name or when RzCacheService
        // has no bitmap for it.
        if ( TextUtils.isEmpty(thisGuild.mGuild.getAvatar())==false )
        {
        	Bitmap avatar = RzCacheService.getBitmap(thisGuild.mGuild.getAvatar());
        	if ( avatar != null )
        	{
        		groupHolder.mAvatar_iv.setImageBitmap(avatar);
        	}
        	else
        	{
        		groupHolder.mAvatar_iv.setImageResource(R.drawable.ic_action_grp_avatar);
        	}
        }
        else
        {
        	groupHolder.mAvatar_iv.setImageResource(R.drawable.ic_action_grp_avatar);
        }
        
        // The inflated layout's root must be an rzExpListView_GroupView. Rows built by this
        // adapter start with no children, so the empty variants apply unless children were dropped
        // in.
        rzExpListView_GroupView thisGroup = ( rzExpListView_GroupView ) ( v.getChildAt(0) );
        if ( isExpanded == true )
        {
        	if ( ml_view_groups.get(groupPosition).m_childs.size()>0 )
        		thisGroup.setStateExpanded(true);
        	else
        		thisGroup.setStateExpandedEmpty(true);
        }
        else
        {
        	if ( ml_view_groups.get(groupPosition).m_childs.size()>0 )
        		thisGroup.setStateCollapsed(true);
        	else
        		thisGroup.setStateCollapsedEmpty(true);
        }
        
        return v;
	}

	/**
	 * Mirrors getGroupView for child rows, and the last-child layout is chosen by isLastChild only
	 * when a row is inflated. Children are cast to CMember, so a child list must hold CMember
	 * objects for this to bind. mChannelId is set to the group's lobby id.
	 */
	@Override
	public synchronized View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) 
	{
        View child;
        rzExpListView.ViewGroupItem v = null;
        if (convertView == null) 
        {
        	child = null;
			if (isLastChild == true) 
			{
				child = mInflater.inflate( mlastChildLayout, parent, false);
			}
			else
			{
				child = mInflater.inflate( mchildLayout, parent, false);
			}
    		if ( child != null )
    		{	    			
    			ViewHolder_Member memberHolder = new ViewHolder_Member();
    			memberHolder.mNickName = (TextView) child.findViewById(R.id.group_channel_name);
    			memberHolder.mGame_layout = (LinearLayout) child.findViewById(R.id.group_channel_game_layout);
    			memberHolder.mGame_tv = (TextView) child.findViewById(R.id.group_channel_game);
    			memberHolder.mAvatar_iv = (ImageView) child.findViewById(R.id.group_channel_icon);
    			child.setTag(memberHolder);
    			
    			v = new rzExpListView.ViewGroupItem(mContext);
    		    v.addView(child);
    		}
        } 
        else if (convertView instanceof rzExpListView.ViewGroupItem )
		{
        	v = (rzExpListView.ViewGroupItem) convertView;
        }
        
        CGuild thisGuild = (CGuild) (ml_view_groups.get(groupPosition).m_group);
        CMember thisMember = (CMember) (ml_view_groups.get(groupPosition).m_childs.get(childPosition));
        
        ViewHolder_Member memberHolder = (ViewHolder_Member) v.getChildAt(0).getTag();
        
        memberHolder.mGroupId = thisGuild.mGuild.getGroupId();
        memberHolder.mChannelId = thisGuild.mLobbyChannelId;
        
        memberHolder.mNickName.setText(thisMember.mMember.getNickName());
        
        // Owner wins over admin; with neither flag, the role line is hidden.
        if ( thisMember.isOwner == true )
        {
        	String owner = v.getResources().getString(R.string.members_Owner);	        
        	memberHolder.mGame_tv.setText(owner);
        	memberHolder.mGame_layout.setVisibility(View.VISIBLE);
        }
        else if ( thisMember.isAdmin == true )
	    {
        	String admin = v.getResources().getString(R.string.members_Admin);
	        memberHolder.mGame_tv.setText(admin);
	        memberHolder.mGame_layout.setVisibility(View.VISIBLE);
	    }
        else
        {
        	memberHolder.mGame_layout.setVisibility(View.GONE);
        }

        // The current user's row uses RzCacheService.mUserAvatar, or the default icon while that
        // is null; other members use their cached avatar bitmap or the default.
        String myself = RzCacheService.mSettingInfo.getUserId();
        if ( thisMember.mMember.getUserId().equalsIgnoreCase(myself) == true )
        {
        	if ( RzCacheService.mUserAvatar == null )
        	{
        		memberHolder.mAvatar_iv.setImageResource(R.drawable.ic_action_defsingle);
        	}
        	else
        	{
        		memberHolder.mAvatar_iv.setImageBitmap(RzCacheService.mUserAvatar);
        	}
        }
        else if ( TextUtils.isEmpty(thisMember.mMember.getAvatar())==false )
        {
        	Bitmap avatar = RzCacheService.getBitmap(thisMember.mMember.getAvatar());
        	if ( avatar != null )
        	{
        		memberHolder.mAvatar_iv.setImageBitmap(avatar);
        	}
        	else
        	{
        		memberHolder.mAvatar_iv.setImageResource(R.drawable.ic_action_defsingle);
        	}
        }
        else
        {
        	memberHolder.mAvatar_iv.setImageResource(R.drawable.ic_action_defsingle);
        }
        
        return v;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	@Override
	public synchronized  boolean areAllItemsEnabled() {
		return super.areAllItemsEnabled();
	}
	
	@Override
	public synchronized  boolean isEmpty() 
	{
		// Empty means the view copy has no groups, whatever the latest dataset holds.
		return getGroupCount() == 0;
	}
	
	@Override
	public  synchronized void 	 onGroupCollapsed(int groupPosition)
	{
	}

	@Override
	public  synchronized void    onGroupExpanded(int groupPosition)
	{
	}
	
	@Override
	public int getChildType(int groupPosition, int childPosition)
	{
    	return 0;
    }

	@Override
    public int getChildTypeCount()
	{
    	return 1;
    }
	
	@Override
	public synchronized int  getGroupType(int groupPosition)
	{
    	// Every row uses the NORMAL type, index 1, which lies within the count of 2 returned
    	// below.
    	return iGroup.GROUPTYPE.NORMAL.ordinal();
    }

	@Override
    public synchronized int  getGroupTypeCount()
	{
    	return iGroup.GROUPTYPE.TOTALGROUPS.ordinal();
    }

	/**
	 * Reorders only the view copy, leaving ml_latest_dataset as it was, so the next switch after a
	 * version bump brings back name order. For example, moving from 0 to 2 in [A,B,C,D] gives
	 * [B,C,A,D].
	 */
	@Override
	public synchronized void onGroupDrop(int from, int to)
	{
		if ( from != to )
		{
			GroupData thisGroup = ml_view_groups.remove(from);
			ml_view_groups.add( to, thisGroup);
			if ( mNotifyOnChange )
			{
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * A childTo of -1 means the child was dropped on a group header. groupTo is decremented so the
	 * child goes to the end of the group above, and a drop on the first header (groupTo 0) is
	 * ignored. Within one group the child is moved; across groups it is copied, not moved, and
	 * skipped if the same object is already there. Only the view copy changes.
	 */
	@Override
	public synchronized void onChildDrop(int groupFrom, int childFrom, int groupTo, int childTo)
	{
		if ( childTo == -1 )
		{
			if ( groupTo < 1 )
				return;
			else
				groupTo--;
		}
		
		if ( groupFrom == groupTo )
		{
			if ( childFrom == childTo )
				return;
			
			GroupData thisGroup = ml_view_groups.get(groupFrom);
			if ( thisGroup == null )
				return;
			
			iChild thisChild = thisGroup.m_childs.remove(childFrom);
			if ( childTo == -1 )
			{
				thisGroup.m_childs.add( thisChild );
			}	
			else
			{
				// childTo counts positions after the removal; moving child 0 to 2 in [a,b,c] gives
				// [b,c,a].
				thisGroup.m_childs.add( childTo, thisChild );
			}
		}
		else
		{
			GroupData GroupFrom = ml_view_groups.get(groupFrom);
			GroupData GroupTo = ml_view_groups.get(groupTo);
			if ( GroupFrom == null || GroupTo == null )
				return;
				
			iChild thisChildFrom = GroupFrom.m_childs.get(childFrom);
			if ( thisChildFrom == null )
				return;
			
			iChild thisChild;
			for ( int i=0; i<GroupTo.m_childs.size(); ++i )
			{
				thisChild = GroupTo.m_childs.get(i);
				if ( thisChildFrom == thisChild )
					return;
			}
			
			if ( childTo == -1 )
			{
				GroupTo.m_childs.add( thisChildFrom );
			}
			else
			{
				GroupTo.m_childs.add( childTo, thisChildFrom );
			}
		}
		
		if ( mNotifyOnChange )
		{
			notifyDataSetChanged();
		}
	}

	/**
	 * Removes a row from the view copy only; out-of-range positions are ignored, and the next
	 * switch after a version bump brings the row back.
	 */
	@Override
	public synchronized void onGroupRemove(int grouppos)
	{
		if ( grouppos >= 0 && grouppos < ml_view_groups.size() )
		{
			ml_view_groups.remove(grouppos);
			if ( mNotifyOnChange )
			{
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Removes a child from the view copy only, after checking both positions; out-of-range
	 * positions leave everything unchanged.
	 */
	@Override
	public synchronized void onChildRemove(int grouppos, int childpos)
	{
		if ( grouppos >= 0 && grouppos < ml_view_groups.size() )
		{
			GroupData thisGroup = ml_view_groups.get(grouppos);
			if ( childpos >= 0 && childpos < thisGroup.m_childs.size() )
			{
				thisGroup.m_childs.remove(childpos);
				if ( mNotifyOnChange )
				{
					notifyDataSetChanged();
				}
			}
		}
	}
}
