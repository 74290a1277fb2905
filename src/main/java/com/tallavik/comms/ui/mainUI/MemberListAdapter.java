/*
 * Keeps every known member list of groups and channels in a DeviceListResponse saved as
 * members.bin, and shows the members of the current chat as a sorted, optionally filtered list for
 * an Android list view. Callbacks such as onMemberList, kicks, leaves and invite results edit the
 * stored lists, set dirty and schedule a save. When an edit touches the current chat, several of
 * them also change dataSet, bump dataVersion and send a message code through the attached
 * Messenger. uiBuildDataSet picks the current chat and rebuilds dataSet from friend info, group
 * membership or the stored channel list. notifyIfChanged and updateFilteredView copy dataSet or
 * filteredSet into visibleItems, the only list that getCount, getItem and getView read; most
 * public methods are synchronized on the adapter, so callbacks and UI reads do not interleave.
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

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.tallavik.comms.R;
import com.tallavik.comms.proto.DeviceEntry;
import com.tallavik.comms.proto.DeviceList;
import com.tallavik.comms.proto.DeviceListResponse;
import com.tallavik.comms.proto.StringPair;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.rzcomms.RzCommsAPI;
import com.tallavik.rzcomms.RzCommsType;
import com.tallavik.rzcomms.RzCommsAPI$InviteChannel;
import com.tallavik.rzcomms.RzCommsCallback$OnChannelMemberKicked;
import com.tallavik.rzcomms.RzCommsCallback$OnChannelMemberLeft;
import com.tallavik.rzcomms.RzCommsCallback$OnInviteChannelResult;
import com.tallavik.rzcomms.RzCommsCallback$OnMember;
import com.tallavik.rzcomms.RzCommsCallback$OnMemberChanged;
import com.tallavik.rzcomms.RzCommsCallback$OnMemberKicked;
import com.tallavik.rzcomms.RzCommsCallback$OnMemberLeft;
import com.tallavik.rzcomms.RzCommsCallback$OnUserPresence;
import com.tallavik.rzcomms.RzCommsType$Member;
import com.tallavik.rzcomms.RzCommsType$MemberList;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import junit.framework.Assert;

/**
 * One instance is built from the app data directory and loads members.bin at once. A UI binds with
 * attachContext before getView has to inflate rows, and unbinds with detachContext, passing the
 * same context and messenger.
 */
public final class MemberListAdapter extends BaseAdapter
{
	/**
	 * Per-entry priorities kept in DeviceEntry.priority. performPendingActions sends an invite for
	 * 1, a group removal for 3 and a channel removal for 4. Value 2 marks an invite as delivered,
	 * and getView shows both 1 and 2 as a pending invite. Entries at 3 or 4 are skipped whenever
	 * dataSet is built from the store.
	 */
	private static final int kPriAddGroupMember = 1;
	private static final int kPriRemoveGroupMember2 = 3;
	private static final int kPriRemoveGroupMember3 = 4;
	private static final int kPriNormal = 0;
	private static final int kPriInviteDelivered = 2;
	
    /**
     * viewMode decides which list feeds visibleItems: dataSet in normal mode, filteredSet in
     * search mode. Search mode is entered by a non-empty filterMembers token and left by an empty
     * one.
     */
    private static final int kViewModeNormal = 0;
    private static final int kViewModeSearch = 1;
    
	private String tag = getClass().getSimpleName();

    private int viewMode;
    private int itemLayoutId;
    private Context context;

    /**
     * The snapshot the list view reads. It changes only through copyInto in notifyIfChanged and
     * updateFilteredView, or through the clears in resetState and clearAll, so edits to dataSet
     * reach the view only after one of those copies.
     */
    private ArrayList visibleItems; // ArrayList<ChatUiState>
    private String dataDir;

    /**
     * store holds every known member list as a DeviceList, matched ignoring case by name (the
     * group id) and token (the channel id). Its contents are what members.bin holds.
     */
    private DeviceListResponse store;
    /**
     * Null until attachContext and again after a matching detachContext. While it is null,
     * sendMessage and sendMessageWithArg do nothing.
     */
    private Messenger messenger;

    /**
     * Mirrors the observers registered with BaseAdapter. It is only used for the counts written to
     * the log on registration and unregistration.
     */
    ArrayList /* <DataSetObserver> */ observers = new ArrayList();

    /**
     * Set by every store edit. Cleared by loadMembers and by a successful saveToFile; saveToFile
     * writes nothing while it is false.
     */
    private boolean dirty = false;
    /**
     * -1 means no current chat. uiBuildDataSet sets 0 for a chat keyed by chatId, 1 for a group
     * keyed by groupId, and 2 for a channel keyed by groupId and channelId. The callbacks compare
     * against it to decide whether the current chat is affected.
     */
    private int chatType = -1;
    private String chatId;
    private String groupId;
    private String channelId;

    /**
     * Members of the current chat, kept in insertSorted order. Null before the first
     * uiBuildDataSet and after clearAll; resetState nulls it, then its caller assigns a fresh
     * list.
     */
    private ArrayList /* <ChatUiState> */dataSet;

    /**
     * dataVersion stays in [0, 3·2^60) and filterVersion in [2^62, 2^62 + 2^60 − 1). shownVersion
     * records whichever of the two was last copied into visibleItems, so it can never equal the
     * version of the other mode, and switching modes always forces the next copy.
     */
    private long dataVersion = 0L;
    private long filterVersion = 4611686018427387904L;
    private long shownVersion = 0L;

    /**
     * The last non-empty token given to filterMembers. Callers pass it back to filterMembers after
     * data changes in search mode.
     */
    private String filterText;
    
    /**
     * Entries of dataSet whose nickname contains filterText. It holds the same ChatUiState objects
     * as dataSet, not copies.
     */
    private ArrayList /* <ChatUiState> */filteredSet;

    private LayoutInflater inflater;

    /**
     * Reads members.bin inside the constructor, so construction waits on file I/O. visibleItems
     * starts empty, and dataSet stays null until uiBuildDataSet runs.
     */
    public MemberListAdapter(String appDataDir)
    {
        dataDir = appDataDir;

        // Every row uses this one layout; getView finds its child views by id.
        itemLayoutId = R.layout.chatting_member_child_item;
        viewMode = kViewModeNormal;

        visibleItems = new ArrayList /* <ChatUiState> */();

        loadMembers();
    }

    /**
     * Builds an ascending sort key from three parts that use separate bits, so OR acts as
     * addition. The first part is 0 for in voice and 256 otherwise. The second is 0 for presence
     * status 1 to 4, and 16 for any other status or when blocked. The third is 0 for kind 2 or 4,
     * 1 for other members marked expanded, and 2 for the rest. Example: a member in voice with
     * status 1, not blocked, expanded and not admin gives 0x001. An admin out of voice with status
     * 0 gives 256|16|0 = 0x110 and sorts after.
     */
    private static int computeSortKey(boolean audioMode, int presenceStatus, boolean blocked, boolean admin,
            boolean expand)
    {
        int k1 = (audioMode ? 0 : 256);
        int k2;

        switch (presenceStatus)
        {
        case 1:
        case 2:
        case 3:
        case 4:
            k2 = 0;
            break;
        default:
            k2 = 16;
        }

        // Blocked overrides presence, so a blocked member who is online sorts with the offline
        // ones.
        int k3 = (blocked ? 16 : k2);
        int k4 = (admin ? 0 : (expand ? 1 : 2));
        return k1 | k3 | k4;
    }

    /**
     * Sends a bare message code to the attached UI. A RemoteException is only printed, so callers
     * never learn that delivery failed.
     */
    private void sendMessage(int nWhat)
    {
    	if (messenger != null) {
	        Message msg = Message.obtain(null, nWhat, 0, 0);
            try {
				messenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
    	}
    }

    /**
     * Same as sendMessage, but nArg travels in arg1; it is used to forward a status value.
     */
    private void sendMessageWithArg(int nWhat, int nArg)
    {
    	if (messenger != null) {
	        Message msg = Message.obtain(null, nWhat, nArg, 0);
            try {
				messenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
    	}
    }
  
    /**
     * Linear insertion that keeps list ordered by computeSortKey, then by nickname (account.email)
     * ignoring case. The new entry goes before the first entry with a larger key, or with an equal
     * key and a name that is not smaller, so a tied name goes ahead of the existing one. The list
     * must already be sorted for the result to be sorted. Building n entries this way costs O(n²)
     * comparisons.
     */
    private synchronized void insertSorted(ArrayList /* <ChatUiState> */list, ChatUiState itemState)
    {
    	// A missing presence counts as not in voice with status -1, which computeSortKey groups
    	// with the offline members.
    	boolean audioMode = (itemState.presence != null ? (itemState.presence.audioState == 2)
                : false);
        int presenceStatus = (itemState.presence != null ? itemState.presence.status : -1);
        // rank holds the blocked flag and kind holds the role, as onMemberList writes them. Kinds
        // 2 and 4 are the roles that getView labels Admin and Owner.
        boolean blocked = (itemState.account.rank != 0);
        boolean admin = (itemState.account.kind == 2
                || itemState.account.kind == 4);
        
        boolean expand = itemState.expanded;
        
        String name = itemState.account.email;
        int kdInsertee = computeSortKey(audioMode, presenceStatus, blocked, admin, expand);
        
        Log.e(tag, "RunTimeAddSort new child name " + name + " map " + String.format("0x%03x", kdInsertee));
        
    	boolean inserted = false;
    	for(int i = 0; i < list.size(); ++i)
    	{
            ChatUiState stateNow = (ChatUiState) list.get(i);

            boolean audioModeNow = (stateNow.presence != null ? (stateNow.presence.audioState == 2) : false);
            int presenceStatusNow = (stateNow.presence != null ? stateNow.presence.status : -1);
            boolean blockedNow = (stateNow.account.rank != 0);
            boolean adminNow = (stateNow.account.kind == 2
                    || stateNow.account.kind == 4);

            boolean expandNow = stateNow.expanded;

            String nameNow = stateNow.account.email;
            int kdNow = computeSortKey(audioModeNow, presenceStatusNow, blockedNow, adminNow, expandNow);

            // Example: inserting key 0x011 into keys [0x001, 0x012] stops at index 1, because
            // 0x011 < 0x012.
            if (kdInsertee < kdNow)
            {
                list.add(i, itemState);
                inserted = true;
                break;
            }
            else if (kdInsertee == kdNow)
            {
                // same sort key, ordered by name
                if (name.compareToIgnoreCase(nameNow) <= 0)
                {
                    list.add(i, itemState);
                    inserted = true;
                    break;
                }
            }
        }
        
        // Nothing larger was found, or the list is empty, so the entry goes last.
        if(!inserted)
            list.add(itemState);
    }

    /**
     * Shallow copy: target ends up holding the same ChatUiState references as src, in the same
     * order. The Assert rejects a null target, and a null src would throw on size().
     */
    private static void copyInto(ArrayList /* <ChatUiState> */src, ArrayList /* <ChatUiState> */target)
    {
        Assert.assertNotNull(target);
        target.clear();

        for (int i = 0; i < src.size(); ++i)
        {
            ChatUiState stateNow = (ChatUiState) src.get(i);
            target.add(stateNow);
        }
    }

    /**
     * After reset(), takes status from the global map first and otherwise from the chat map. game
     * comes from the chat map, falling back to the global one when empty. audioState comes only
     * from the chat map. A null entry is left alone. mapLocal may be null, in which case only
     * global values apply.
     */
    private synchronized void fillPresence(HashMap /* <String, PresenceInfo> */mapGlobal,
            HashMap /* <String, PresenceInfo> */mapLocal, String id, PresenceInfo entry)
    {
        if (entry != null)
        {
            PresenceInfo glbInfo = (PresenceInfo) mapGlobal.get(id);
            PresenceInfo chtInfo = null;

            if (mapLocal != null)
                chtInfo = (PresenceInfo) mapLocal.get(id);

            entry.reset();

            // When both maps hold the user, the global status wins.
            if (glbInfo != null)
                entry.status = glbInfo.status;
            else if (chtInfo != null)
                entry.status = chtInfo.status;
            else
                ; // left it to presence default

            if (chtInfo != null)
                entry.game = chtInfo.game;
            // The chat map's game wins; the global value fills in only when that is empty or null.
            if (TextUtils.isEmpty(entry.game) && glbInfo != null)
                entry.game = glbInfo.game;

            // Without a chat map entry, audioState keeps its reset() value; that value drives both
            // the in-voice icon and the sort tier.
            if (chtInfo != null)
                entry.audioState = chtInfo.audioState;
        }
    }

    // wraps around before reaching the filter version range
    private long nextDataVersion()
    {
        // Example: from 3458764513820540927 the next value would reach 3·2^60, so it becomes 0
        // instead. Any smaller value just gains 1.
        long toReturn = dataVersion + 1L;

        if (toReturn >= 3458764513820540928L)
            toReturn = 0L;
        else
            toReturn = dataVersion + 1L;

        return toReturn;
    }

    /**
     * Counts within [2^62, 2^62 + 2^60 − 1). When the increment would reach 0x4FFFFFFFFFFFFFFF it
     * restarts at 2^62, the same value that resetState and clearAll assign.
     */
    private long nextFilterVersion()
    {
        long toReturn = filterVersion + 1L;

        if (toReturn >= 5764607523034234879L)
            toReturn = 4611686018427387904L;
        else
            toReturn = filterVersion + 1L;

        return toReturn;
    }

    /**
     * Re-publishes the list that belongs to the current mode. Each path copies only when its
     * version differs from shownVersion, so repeated calls are cheap.
     */
    private synchronized void refreshView()
    {
        if (viewMode == kViewModeNormal)
        {
            notifyIfChanged();
        }
        else if (viewMode == kViewModeSearch)
        {
            updateFilteredView();
        }
    }

    /**
     * Asks RzCacheService to save after 180000 ms (three minutes) unless
     * ScreenReceiver.screenState is 1. Returns 0 when a save was scheduled and 1 when not. dirty
     * stays set either way, so a later saveToFile still writes the changes.
     */
    private synchronized int scheduleSave()
    {
        boolean toSchedule = (ScreenReceiver.screenState != 1);

        if (toSchedule)
            RzCacheService.scheduleCacheSave(180000L);

        return toSchedule ? 0 : 1;
    }

    /**
     * Replaces store with the parsed contents of members.bin under dataDir. A missing or
     * unreadable file (any IOException) gives an empty DeviceListResponse. dirty is cleared in
     * every case, so an empty store is not written back until something changes it. Returns 0.
     */
    private synchronized int loadMembers()
    {
        FileInputStream fin = null;
        try
        {
            String full = dataDir + "/members.bin";
            fin = new FileInputStream(full);
            a_2 in = a_2.a(fin);
            store = DeviceListResponse.parseFrom(in);
        }
        catch (FileNotFoundException e)
        {
            store = new DeviceListResponse();
            e.printStackTrace();
        }
        catch (IOException e)
        {
            store = new DeviceListResponse();
            e.printStackTrace();
        }
        finally
        {
            // The stream is closed on every path; a failing close is only printed.
            if (fin != null)
            {
                try
                {
                    fin.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        dirty = false;

        return 0;
    }

    /**
     * Drops everything tied to the previous chat before uiBuildDataSet builds a new one: dataSet,
     * filter text and filteredSet, both versions and visibleItems. It also returns to normal mode.
     * The old lists are cleared in place as well as dropped. store, chatType and the chat ids are
     * not touched, and no observer is notified.
     */
    private void resetState()
    {
        dataVersion = 0L;
        if (dataSet != null)
        {
            dataSet.clear();
            dataSet = null;
        }

        viewMode = kViewModeNormal;
        filterText = null;
        filterVersion = 4611686018427387904L;
        if (filteredSet != null)
        {
            filteredSet.clear();
            filteredSet = null;
        }

        shownVersion = 0L;
        visibleItems.clear();
    }

    /**
     * Re-sorts dataSet after sort inputs may have changed (presence, role, blocked flag, friend
     * flag) by inserting every entry into a fresh list. dataSet must not be null. No version is
     * bumped here, so the new order reaches visibleItems only after a caller bumps dataVersion and
     * republishes.
     */
    private synchronized void rebuildDataSet()
    {
        ArrayList /* <ChatUiState> */tmp = dataSet;
        dataSet = new ArrayList /* <ChatUiState> */();

        for (int i = 0; i < tmp.size(); ++i)
        {
            ChatUiState entryNow = (ChatUiState) tmp.get(i);
            insertSorted(dataSet, entryNow);
        }
    }

    /**
     * Forwards status to the UI as message 805 only when the event names the current chat. Type 0
     * matches by chat id, type 1 by group id, and type 2 by group and channel ids, all ignoring
     * case. Always returns 0.
     */
    public synchronized int onChatStatusChanged(int kind, String argChatId, String argGroupId, String argChannelId, int status)
    {
        boolean mine = false;

        if (kind == chatType)
        {
            switch (kind)
            {
            case 1:
                mine = argGroupId.equalsIgnoreCase(groupId);
                break;
            case 0:
                mine = argChatId.equalsIgnoreCase(chatId);
                break;
            case 2:
                mine = (argGroupId.equalsIgnoreCase(groupId) && argChannelId.equalsIgnoreCase(channelId));
                break;
            }
        }

        if (mine)
            sendMessageWithArg(805, status);

        return 0;
    }

    /**
     * Merges a full member report into store. Each reported list is found by group and channel id,
     * or created, and each member is matched by user id and overwritten, or appended. Updated
     * entries get priority kPriNormal, which cancels any invite or removal that
     * performPendingActions would otherwise send. For a list of the current group or channel,
     * dataSet is re-sorted and buildDataSet adds any missing stored members.
     */
    public synchronized int onMemberList(RzCommsCallback$OnMember updates)
    {
        Log.e(tag, "OnMember");

        int entitiesChanged = 0;
        int linksChanged = 0;

        for (int i = 0; i < updates.getMemberListCount(); ++i)
        {
            RzCommsType$MemberList mListNow = updates.getMemberList(i);
            DeviceList listNow = null;
            String name = mListNow.getGroupId();
            String token = mListNow.getChannelId();

            // Linear search by group and channel id, ignoring case; the first match wins.
            for (int n = 0; n < store.getListCount(); ++n)
            {
                DeviceList l = store.getList(n);
                if (l.name.equalsIgnoreCase(name) && l.token.equalsIgnoreCase(token))
                {
                    listNow = l;
                    break;
                }
            }

            if (listNow == null)
            {
                listNow = new DeviceList();

                listNow.setName(name);
                listNow.setToken(token);

                store.addList(listNow);
                entitiesChanged++;
            }

            for (int m = 0; m < mListNow.getMemberCount(); ++m)
            {
                RzCommsType$Member m1 = mListNow.getMember(m);
                boolean found = false;

                for (int j = 0; j < listNow.getItemCount(); ++j)
                {
                    DeviceEntry n = listNow.getItem(j);
                    if (n.name.equalsIgnoreCase(m1.getUserId()))
                    {
                        // Field mapping used throughout: name is the user id, email the nickname
                        // shown in rows, phone the display name, kind the role, remark the avatar,
                        // width and height the text-mute and voice-mute flags, depth the
                        // block-add-buddy flag, and rank the blocked flag.
                        n.setName(m1.getUserId());
                        n.setAddress(m1.getRazerId());
                        n.setEmail(m1.getNickName());
                        n.setPhone(m1.getDisplayName());
                        n.setKind(m1.getRank());
                        n.setRemark(m1.getAvatar());
                        n.setWidth(m1.getTextMuted());
                        n.setHeight(m1.getVoiceMuted());
                        n.setDepth(m1.getBlockAddBuddy());
                        n.setRank(m1.getBlocked());
                        n.setPriority(kPriNormal);

                        // Counted even when the values did not change, so any reported member
                        // marks the store dirty.
                        entitiesChanged++;
                        found = true;
                        break;
                    }
                }

                if (!found)
                {
                    // An unknown user is appended at the end of the stored list; store order is
                    // never sorted.
                    DeviceEntry n = new DeviceEntry();

                    n.setName(m1.getUserId());
                    n.setAddress(m1.getRazerId());
                    n.setEmail(m1.getNickName());
                    n.setPhone(m1.getDisplayName());
                    n.setKind(m1.getRank());
                    n.setRemark(m1.getAvatar());
                    n.setWidth(m1.getTextMuted());
                    n.setHeight(m1.getVoiceMuted());
                    n.setDepth(m1.getBlockAddBuddy());
                    n.setRank(m1.getBlocked());

                    listNow.addItem(n);
                    entitiesChanged++;
                }
            }

            String name3 = mListNow.getGroupId();
            String token3 = mListNow.getChannelId();

            // sort it only if it belongs to current chat
            if (chatType == 1)
            {
                // Only type 1 and type 2 chats count here; a type 0 chat is never refreshed from
                // this method.
                if (groupId.equalsIgnoreCase(name3))
                    linksChanged++;
            }
            else if (chatType == 2)
            {
                if (groupId.equalsIgnoreCase(name3) && channelId.equalsIgnoreCase(token3))
                    linksChanged++;
            }
        }

        if (entitiesChanged != 0)
        {
            dirty = true;
            scheduleSave();
        }

        if (linksChanged > 0)
        {
            // dataSet is non-null while a type 1 or 2 chat is current, because uiBuildDataSet
            // assigns it before collecting members. buildDataSet then adds new stored members, but
            // only for a channel (type 2); for a group the rows are only re-sorted.
            rebuildDataSet();
            int kind = chatType;
            buildDataSet(kind, groupId, channelId);
            Log.e(tag, "OnMember update current chat");
        }
        else
        {
            Log.e(tag, "OnMember not affect current chat");
        }

        return 0;
    }

    /**
     * Merges partial member updates into store like onMemberList, but each entry keeps the
     * priority it had. For each list, ctrl[0] counts additions (a new list or new members) and
     * numChanged counts every touched entry. For the current group or channel, additions lead to a
     * re-sort plus buildDataSet. Changes without additions lead to a re-sort, a dataVersion bump
     * and a refresh in the active view mode.
     */
    public synchronized int onMemberChanged(RzCommsCallback$OnMemberChanged updates)
    {
        Log.e(tag, "OnMemberChanged");

        int entitiesChanged = 0;
        int dataSetUpdate = 0;
        // current chat lists that got new members or were newly created
        int dataSetApply = 0;
        int[] ctrl = new int[1];

        for (int i = 0; i < updates.getMemberListCount(); ++i)
        {
            RzCommsType$MemberList mListNow = updates.getMemberList(i);
            ctrl[0] = 0;
            int numChanged = 0;
            DeviceList listNow = null;

            String name = mListNow.getGroupId();
            String token = mListNow.getChannelId();

            for (int n = 0; n < store.getListCount(); ++n)
            {
                DeviceList l = store.getList(n);
                if (l.name.equalsIgnoreCase(name) && l.token.equalsIgnoreCase(token))
                {
                    listNow = l;
                    break;
                }
            }

            if (listNow == null)
            {
                listNow = new DeviceList();

                listNow.setName(name);
                listNow.setToken(token);

                store.addList(listNow);
                if (ctrl.length > 0)
                    ctrl[0] += 1;
                numChanged++;
            }

            for (int m = 0; m < mListNow.getMemberCount(); ++m)
            {
                RzCommsType$Member m1 = mListNow.getMember(m);
                boolean found = false;

                for (int j = 0; j < listNow.getItemCount(); ++j)
                {
                    DeviceEntry n = listNow.getItem(j);
                    if (n.name.equalsIgnoreCase(m1.getUserId()))
                    {
                        found = true;

                        n.setName(m1.getUserId());
                        n.setAddress(m1.getRazerId());
                        n.setEmail(m1.getNickName());
                        n.setPhone(m1.getDisplayName());
                        n.setKind(m1.getRank());
                        n.setRemark(m1.getAvatar());
                        n.setWidth(m1.getTextMuted());
                        n.setHeight(m1.getVoiceMuted());
                        n.setDepth(m1.getBlockAddBuddy());
                        n.setRank(m1.getBlocked());
                        numChanged++;
                        break;
                    }
                }

                if (!found)
                {
                    DeviceEntry n = new DeviceEntry();

                    n.setName(m1.getUserId());
                    n.setAddress(m1.getRazerId());
                    n.setEmail(m1.getNickName());
                    n.setPhone(m1.getDisplayName());
                    n.setKind(m1.getRank());
                    n.setRemark(m1.getAvatar());
                    n.setWidth(m1.getTextMuted());
                    n.setHeight(m1.getVoiceMuted());
                    n.setDepth(m1.getBlockAddBuddy());
                    n.setRank(m1.getBlocked());

                    listNow.addItem(n);
                    if (ctrl.length > 0)
                        ctrl[0] += 1;
                    numChanged++;
                }
            }

            // Example: an update adds one user to the current channel and edits another.
            // numChanged is 2 and ctrl[0] is 1, so dataSetApply becomes 1 and case 1 runs below.
            entitiesChanged += numChanged;

            String name3 = mListNow.getGroupId();
            String token3 = mListNow.getChannelId();

            // sort it only if it belongs to current chat
            if (chatType == 1)
            {
                if (groupId.equalsIgnoreCase(name3))
                {
                    dataSetUpdate++;
                    if (ctrl[0] > 0)
                        dataSetApply++;
                }
            }
            else if (chatType == 2)
            {
                if (groupId.equalsIgnoreCase(name3) && channelId.equalsIgnoreCase(token3))
                {
                    dataSetUpdate++;
                    if (ctrl[0] > 0)
                        dataSetApply++;
                }
            }
        }

        if (entitiesChanged != 0)
        {
            dirty = true;
            scheduleSave();
        }

        int dataSetLogic;
        // Case 1 wins over case 2: when any list of the current chat gained members, buildDataSet
        // does the version bump and the notification itself.
        if (dataSetApply > 0)
        {
            dataSetLogic = 1;
            rebuildDataSet();
        }
        else if (dataSetUpdate > 0)
        {
            dataSetLogic = 2;
            rebuildDataSet();
        }
        else
        {
            dataSetLogic = 3;
        }

        // Refresh view after checking over which viewmode is available
        switch (dataSetLogic)
        {
        case 1:
        {
            int kind = chatType;
            buildDataSet(kind, groupId, channelId);
            Log.e(tag, "OnMemberChanged added to current chat");
        }
            break;

        case 2:
            // In normal mode the UI gets message 800. In search mode the filter is rerun with the
            // stored text, so filteredSet follows the new order.
            dataVersion = nextDataVersion();
            if (viewMode == kViewModeNormal)
            {
                sendMessage(800);
            }
            else if (viewMode == kViewModeSearch)
            {
                filterMembers(filterText);
            }
            Log.e(tag, "OnMemberChanged sort current chat");
            break;

        case 3:
        default:
            Log.e(tag, "OnMemberChanged not affect current chat");
            break;
        }

        return 0;
    }

    /**
     * Publishes dataSet to the list view in normal mode when dataVersion has moved since the last
     * copy; otherwise it does nothing. copyInto reads dataSet, so dataSet must be non-null
     * whenever the versions differ.
     */
    public synchronized void notifyIfChanged()
    {
        boolean change = (viewMode == kViewModeNormal && shownVersion != dataVersion);

        if (change)
        {
            copyInto(dataSet, visibleItems);
            shownVersion = dataVersion;
            notifyDataSetChanged();
        }
    }

    /**
     * Acts only for the current type 0 chat. It drops that chat's voice group from the session
     * manager and clears groupId to "". It then sets every row's audioState to -1, so no row shows
     * the in-voice icon. The rows are republished with a new dataVersion but are not re-sorted
     * here.
     */
    public synchronized void onVoiceStopped(int itemType, String id)
    {
        boolean affect = false;

        if (chatType == 0 && itemType == chatType)
        {
            if (id.equalsIgnoreCase(chatId))
                affect = true;
        }

        if (affect)
        {
            if (RzCacheService.chatSessionManager != null)
                RzCacheService.chatSessionManager.removeGroup(groupId);
            groupId = "";
            Log.e(tag, "OnVoiceFlowVoiceStopped voice group Id cleared");

            if (dataSet != null)
            {
                for (int i = 0; i < dataSet.size(); ++i)
                {
                    ChatUiState entryNow = (ChatUiState) dataSet.get(i);
                    entryNow.presence.audioState = -1;
                }

                dataVersion = nextDataVersion();

                if (viewMode == MemberListAdapter.kViewModeNormal)
                {
                    sendMessage(800);
                }
                else if (viewMode == MemberListAdapter.kViewModeSearch)
                {
                    filterMembers(this.filterText);
                }
            }
        }
    }

    /**
     * Adds stored channel members that are not yet in dataSet and leaves existing rows as they
     * are. It acts only when kind equals chatType, kind is 2 and id1/id2 name the current group
     * and channel; for any other kind it only logs. Entries pending removal (priorities 3 and 4)
     * and the current user are skipped. New rows hold the stored DeviceEntry objects themselves,
     * so later setter calls on those entries show up at the next redraw.
     */
    public synchronized void buildDataSet(int kind, String id1, String id2)
    {
        Log.e(tag, "buildLatestDataSet() begin");

        if (chatType != kind)
            return;

        switch (kind)
        {
        case 2:
            if (groupId.equalsIgnoreCase(id1) && channelId.equalsIgnoreCase(id2))
            {
                // myId falls back to "" when no cache manager or user id is available, which keeps
                // the comparison below non-null.
                String myId = "";
                if (RzCacheService.cacheManager != null)
                    myId = RzCacheService.cacheManager.getUserId();
                if (myId == null)
                    myId = "";

                HashMap /* <String, PresenceInfo> */ mapGlobal = null;
                HashMap /* <String, PresenceInfo> */ mapLocal = null;

                if (RzCacheService.chatSessionManager != null)
                {
                    // mapLocal is the channel's presence map, looked up only when a group id is
                    // set; fillPresence accepts it being null.
                    mapGlobal = RzCacheService.chatSessionManager.getUserPresences();
                    if (!TextUtils.isEmpty(groupId))
                        mapLocal = RzCacheService.chatSessionManager.getChannelPresences(groupId, channelId);
                }

                DeviceList entry = null;
                for (int i = 0; i < store.getListCount(); ++i)
                {
                    DeviceList l = store.getList(i);
                    if (l.name.equalsIgnoreCase(id1) && l.token.equalsIgnoreCase(id2))
                    {
                        entry = l;
                        break;
                    }
                }

                if (entry != null)
                {
                    int n = entry.getItemCount();
                    for (int i = 0; i < n; ++i)
                    {
                        DeviceEntry e = entry.getItem(i);
                        if (e.priority == kPriRemoveGroupMember2 || e.priority == kPriRemoveGroupMember3)
                            continue;

                        // Duplicate check by user id against the rows already present, O(rows) for
                        // each stored entry.
                        ArrayList cnow = dataSet;
                        String eName = e.name;
                        boolean exist = false;
                        for (int j = 0; j < cnow.size(); ++j)
                        {
                            ChatUiState n1 = (ChatUiState) cnow.get(j);
                            if (eName.equalsIgnoreCase(n1.account.name))
                            {
                                exist = true;
                                break;
                            }
                        }

                        if (!exist && !e.name.equalsIgnoreCase(myId))
                        {
                            ChatUiState entryNow = new ChatUiState(this);

                            entryNow.account = e;
                            fillPresence(mapGlobal, mapLocal, e.name, entryNow.presence);

                            // expanded records friendship. In getView it picks the real avatar,
                            // and in computeSortKey it gives tier 1 instead of 2.
                            entryNow.expanded = RzCacheService.friendListAdapter.isFriend(e.name, (int[]) null);

                            insertSorted(dataSet, entryNow);
                        }
                    }
                }
            }
            else
            {
                return;
            }

            // Reached only for the matching channel; any other channel returned above.
            dataVersion = nextDataVersion();
            if (viewMode == MemberListAdapter.kViewModeNormal)
            {
                sendMessage(800);
            }
            else if (viewMode == MemberListAdapter.kViewModeSearch)
            {
                filterMembers(this.filterText);
            }
            break;

        default:
            break;
        }

        Log.e(tag, "buildLatestDataSet() end");
    }

    /**
     * Makes the given chat current and builds dataSet for it from scratch. If the chat is already
     * current, it only republishes the existing lists through refreshView. id1 is the chat id, id2
     * the group id and id3 the channel id; which of them identify the chat depends on kind. A
     * rebuild calls resetState first and, once members are collected, sets a new dataVersion and
     * calls notifyIfChanged directly instead of messaging the UI.
     */
    public synchronized void uiBuildDataSet(int kind, String id1, String id2, String id3)
    {
        Log.e(tag, "UIBuildLatestDataSet() begin");

        switch (kind)
        {
        case 0:
            if (chatType == kind && id1.equalsIgnoreCase(this.chatId))
            {
                Log.e(tag, "UIbuildLatestDataSet() it is current chat, attachLatestDataSet just return");

                // Just rebind the whole data set
                refreshView();

                return;
            }

            // Type 0 chat: the list holds only the peer id1. The group id passed in is replaced
            // below by the voice group recorded for the chat, or "" when there is none.
            chatType = kind;

            this.chatId = id1;
            this.groupId = id2;
            this.channelId = id3;

            resetState();

            // Get latest group Id, otherwise just leave it as empty
            String gp = RzFlowContainer.GetVoiceGroupId(this.chatId);
            if (gp == null)
            {
                this.groupId = "";
            }
            else
            {
                this.groupId = gp;
            }

            dataSet = new ArrayList /* <ChatUiState> */();

            // Single-element arrays act as out parameters for getFriendInfo.
            String[] addressx = new String[1];
            String[] emailx = new String[1];
            String[] phonex = new String[1];
            String[] picturex = new String[1];
            int[] blockedx = new int[1];

            if (RzCacheService.friendListAdapter.getFriendInfo(id1, addressx, emailx, phonex, picturex, blockedx))
            {
                DeviceEntry entry = new DeviceEntry();

                entry.setName(id1);
                entry.setAddress(addressx[0]);
                entry.setEmail(emailx[0]);
                entry.setPhone(phonex[0]);
                entry.setKind(1 /* member */);
                entry.setRemark(picturex[0]);

                entry.setWidth(0 /* does not muted by anyone else */);
                entry.setHeight(0 /* does not muted by anyone else */);
                entry.setDepth(0);
                entry.setRank(blockedx[0]);

                ChatUiState entryNow = new ChatUiState(this);

                entryNow.account = entry;
                // A friend's row is expanded, which means a real avatar and the friend sort tier.
                entryNow.expanded = true;

                HashMap /* <String, PresenceInfo> */ mapGlobal = null;
                HashMap /* <String, PresenceInfo> */ mapLocal = null;

                if (RzCacheService.chatSessionManager != null)
                {
                    mapGlobal = RzCacheService.chatSessionManager.getUserPresences();
                    if (!TextUtils.isEmpty(this.groupId))
                        mapLocal = RzCacheService.chatSessionManager.getGroupPresences(this.groupId);
                }

                // Presence comes from the global map and, when a voice group is set, from that
                // group's map.
                fillPresence(mapGlobal, mapLocal, id1, entryNow.presence);

                dataSet.add(entryNow);
            }
            else
            {
                // target user is not added as friends
                String email = RzCacheService.chatListAdapter.getNickName(id1);

                DeviceEntry entry = new DeviceEntry();

                entry.setName(id1);
                entry.setAddress("");
                entry.setEmail(email);
                entry.setPhone("");
                entry.setKind(0);
                entry.setRemark("");

                entry.setWidth(0 /* does not muted by anyone else */);
                entry.setHeight(0 /* does not muted by anyone else */);
                entry.setDepth(0);
                // blockedx[0] is read even though getFriendInfo returned false; it stays 0 unless
                // that call wrote to it.
                entry.setRank(blockedx[0]);

                ChatUiState entryNow = new ChatUiState(this);

                entryNow.account = entry;
                entryNow.expanded = false;

                dataSet.add(entryNow);
            }

            // resetState left shownVersion at 0 and this makes dataVersion 1 in normal mode, so
            // notifyIfChanged always copies here.
            dataVersion = nextDataVersion();

            notifyIfChanged();

            break;

        // Type 1 chat, identified by group id id2. Members come from chatListAdapter as StringPair
        // entries (key is the user id, value the nickname), minus the current user. Without an
        // adapter or a member list, dataSet stays empty and no version is bumped, so nothing is
        // published.
        case 1:
            if (chatType == kind && id2.equalsIgnoreCase(this.groupId))
            {
                Log.e(tag, "UIbuildLatestDataSet() it is current chat, attachLatestDataSet just return");

                // Just rebind the whole data set
                refreshView();

                return;
            }

            chatType = kind;

            this.chatId = id1;
            this.groupId = id2;
            this.channelId = id3;

            resetState();

            dataSet = new ArrayList /* <ChatUiState> */();

            if(RzCacheService.chatListAdapter != null)
            {
	    		List /* <StringPair> */list = RzCacheService.chatListAdapter.getGroupMembers(this.groupId);
	    		
	    		if(list != null)
	    		{
		            String myId = "";
		            
		            if (RzCacheService.cacheManager != null)
		                myId = RzCacheService.cacheManager.getUserId();
		            if (myId == null)
		                myId = "";
		    
		            HashMap /* <String, PresenceInfo> */ mapGlobal = null;
		            HashMap /* <String, PresenceInfo> */ mapLocal = null;
		    
		            if (RzCacheService.chatSessionManager != null)
		            {
		                mapGlobal = RzCacheService.chatSessionManager.getUserPresences();
		                if (!TextUtils.isEmpty(this.groupId))
		                    mapLocal = RzCacheService.chatSessionManager.getGroupPresences(this.groupId);
		            }
		    
		            for (int i = 0; i < list.size(); ++i)
		            {
		                StringPair entryNow = (StringPair) list.get(i);
		    
		                // it should never be current user
		                if (entryNow.key.equalsIgnoreCase(myId))
		                    continue;
		    
		                // checked if it is a known entity
		                String[] address = new String[1];
		                String[] email = new String[1];
		                String[] phone = new String[1];
		                String[] picture = new String[1];
		                int[] blocked = new int[1];
		    
		                // Friends get their stored details and expanded = true. Others keep only
		                // the nickname from the pair, with rank 0 and expanded = false. Both get
		                // role 1 and a presence fill.
		                if (RzCacheService.friendListAdapter.getFriendInfo(entryNow.key, address, email, phone, picture, blocked))
		                {
		                    // compose entire entry
		                    DeviceEntry entry = new DeviceEntry();
		                    entry.setName(entryNow.key);
		    
		                    entry.setAddress(address[0]);
		                    entry.setEmail(email[0]);
		                    entry.setPhone(phone[0]);
		                    entry.setKind(1);
		                    entry.setRemark(picture[0]);
		    
		                    entry.setWidth(0 /* does not muted by anyone else */);
		                    entry.setHeight(0 /* does not muted by anyone else */);
		                    entry.setDepth(0);
		                    entry.setRank(blocked[0]);
		    
		                    ChatUiState entryx = new ChatUiState(this);
		                    entryx.account = entry;
		    
		                    fillPresence(mapGlobal, mapLocal, entryNow.key, entryx.presence);
		    
		                    entryx.expanded = true;
		
		                    insertSorted(dataSet, entryx);
		                }
		                else
		                {
		                    DeviceEntry entry = new DeviceEntry();
		                    entry.setName(entryNow.key);
		    
		                    entry.setAddress("");
		                    entry.setEmail(entryNow.value);
		                    entry.setPhone("");
		                    entry.setKind(1);
		                    entry.setRemark("");
		    
		                    entry.setWidth(0 /* does not muted by anyone else */);
		                    entry.setHeight(0 /* does not muted by anyone else */);
		                    entry.setDepth(0);
		                    entry.setRank(0 /* does not blocked by any */);
		    
		                    ChatUiState entryx = new ChatUiState(this);
		                    entryx.account = entry;
		    
		                    fillPresence(mapGlobal, mapLocal, entryNow.key, entryx.presence);
		    
		                    entryx.expanded = false;
		
		                    insertSorted(dataSet, entryx);
		                }
		            }
		
		            dataVersion = nextDataVersion();
		
		            notifyIfChanged();
	    		}
            }

            break;

        // Type 2 chat, identified by group id2 and channel id3; only a non-empty pair can count as
        // already current. Rows come from the stored DeviceList for that pair, so an unknown
        // channel gives an empty list that buildDataSet can fill later.
        case 2:
            if (chatType == kind && !TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(channelId)
                    && this.groupId.equalsIgnoreCase(id2) && this.channelId.equalsIgnoreCase(id3))
            {
                Log.e(tag, "UIbuildLatestDataSet() it is current chat, attachLatestDataSet just return");

                // Just rebind the whole data set
                refreshView();

                return;
            }
            chatType = kind;

            this.chatId = id1;
            this.groupId = id2;
            this.channelId = id3;

            resetState();

            dataSet = new ArrayList /* <ChatUiState> */();

            String myId = "";
            if (RzCacheService.cacheManager != null)
                myId = RzCacheService.cacheManager.getUserId();
            if (myId == null)
                myId = "";

            HashMap /* <String, PresenceInfo> */ mapGlobal = null;
            HashMap /* <String, PresenceInfo> */ mapLocal = null;

            if (RzCacheService.chatSessionManager != null)
            {
                mapGlobal = RzCacheService.chatSessionManager.getUserPresences();
                if (!TextUtils.isEmpty(groupId))
                    mapLocal = RzCacheService.chatSessionManager.getChannelPresences(groupId, channelId);
            }

            DeviceList entry = null;
            for (int i = 0; i < store.getListCount(); ++i)
            {
                DeviceList l = store.getList(i);
                if (l.name.equalsIgnoreCase(id2) && l.token.equalsIgnoreCase(id3))
                {
                    entry = l;
                    break;
                }
            }

            boolean toTruncate = false;

            if (entry != null)
            {
                int n = entry.getItemCount();

                // At most the first 11 stored entries are shown right away. When more exist,
                // scheduleBuildMembersAdapter is asked for a complete refresh later. Entries skipped
                // for their priority or as the current user still count toward the 11.
                if (n > 11)
                {
                    n = 11;
                    toTruncate = true;
                }

                // Example: with a stored list of 15 entries, entries 0–10 are examined now. If one
                // of those is the current user, only 10 rows appear at first.
                for (int i = 0; i < n; ++i)
                {
                    DeviceEntry e = entry.getItem(i);
                    if (e.priority == kPriRemoveGroupMember2 || e.priority == kPriRemoveGroupMember3)
                        continue;

                    if (!e.name.equalsIgnoreCase(myId))
                    {
                        // compose entire entry
                        ChatUiState entryNow = new ChatUiState(this);

                        entryNow.account = e;
                        fillPresence(mapGlobal, mapLocal, e.name, entryNow.presence);

                        entryNow.expanded = RzCacheService.friendListAdapter.isFriend(e.name, (int[]) null);

                        insertSorted(dataSet, entryNow);
                    }
                }
            }

            dataVersion = nextDataVersion();
            notifyIfChanged();

            // The refresh is requested after notifyIfChanged, so the truncated list is already
            // published by then.
            if (toTruncate)
            {
                // Schedule for a complete refresh
                RzCacheService.scheduleBuildMembersAdapter(kind, id1, id2, id3);
            }

            break;

        default:
            break;
        }

        Log.e(tag, "UIBuildLatestDataSet() end");
    }

    /**
     * Binds a UI: rows are inflated through this context, and messages go to uiMessenger. Any
     * earlier pair is replaced without a check. getView inflates new rows through inflater, which
     * only this method sets.
     */
    public synchronized void attachContext(Context contextUI, Messenger uiMessenger)
    {
        Log.e(tag, "attachContext");

        context = contextUI;
        messenger = uiMessenger;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Records invited users in store. The target list is found or created by the given list's name
     * and token. Each user not already there is copied in with all fields, including the priority
     * the caller set; kPriAddGroupMember makes performPendingActions send the invite. Users
     * already stored are left unchanged. When anything was added and the list is the current
     * channel, buildDataSet adds the new rows.
     */
    public synchronized void inviteChannel(DeviceList list)
    {
        Log.e(tag, "inviteChannel");

        int insertions = 0;
        
        String name = list.name;
        String token = list.token;

        DeviceList listNow = null;
        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);
            if (l.name.equalsIgnoreCase(name) && l.token.equalsIgnoreCase(token))
            {
                listNow = l;
                break;
            }
        }

        if (listNow == null)
        {
            listNow = new DeviceList();

            listNow.setName(name);
            listNow.setToken(token);

            store.addList(listNow);
            insertions++;
        }

        for (int i = 0; i < list.getItemCount(); ++i)
        {
            DeviceEntry n1 = list.getItem(i);

            boolean found = false;
            for (int j = 0; j < listNow.getItemCount(); ++j)
            {
                DeviceEntry n = listNow.getItem(j);
                if (n.name.equalsIgnoreCase(n1.name))
                {
                    found = true;
                    break;
                }
            }

            if (!found)
            {
                DeviceEntry n = new DeviceEntry();

                n.setName(n1.name);
                n.setAddress(n1.address);
                n.setEmail(n1.email);
                n.setPhone(n1.phone);
                n.setKind(n1.kind);
                n.setRemark(n1.remark);
                n.setWidth(n1.width);
                n.setHeight(n1.height);
                n.setDepth(n1.depth);
                n.setRank(n1.rank);
                n.setPriority(n1.priority);

                listNow.addItem(n);
                insertions++;
            }
        }

        if (insertions > 0)
        {
            dirty = true;

            // save and notify if necessary
            scheduleSave();

            if (name.equalsIgnoreCase(groupId) && token.equalsIgnoreCase(channelId))
            {
                int kind = chatType;
                buildDataSet(kind, groupId, channelId);
                Log.e(tag, "inviteChannel added to current chat");
            }
        }
    }

    /**
     * Deletes the kicked user from the stored list of that group and channel and schedules a save.
     * Only store changes here; rows already in dataSet stay as they are.
     */
    public synchronized void onChannelMemberKicked(RzCommsCallback$OnChannelMemberKicked que)
    {
        boolean found = false;

        String name = que.getGroupId();
        String token = que.getChannelId();
        String id = que.getUserId();

        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);
            if (l.name.equalsIgnoreCase(name) && l.token.equalsIgnoreCase(token))
            {
                for (int j = 0; j < l.getItemCount(); ++j)
                {
                    DeviceEntry item = l.getItem(j);
                    if (item.name.equalsIgnoreCase(id))
                    {
                        // The loop breaks right after the removal by index, so the shift of later
                        // elements does not matter; only the first match is removed.
                        l.entries.remove(j);
                        found = true;
                        break;
                    }
                }

                break;
            }
        }

        if (found)
        {
            dirty = true;

            scheduleSave();
            
            Log.e(tag, "OnChannelMemberRemoved removed " + id);
        }
    }

    /**
     * Deletes the user from the stored list of that group and channel. If that list belongs to the
     * current chat, the UI gets message 808 when the user is the current user; otherwise the row
     * is removed from dataSet and the view refreshed. For a type 1 chat, the group id alone
     * decides whether the chat is current.
     */
    public synchronized void onChannelMemberLeft(RzCommsCallback$OnChannelMemberLeft que)
    {
        Log.e(tag, "OnChannelMemberLeft");

        int deletions = 0;
        String name = que.getGroupId();
        String token = que.getChannelId();
        String id = que.getUserId();

        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);
            if (l.name.equalsIgnoreCase(name) && l.token.equalsIgnoreCase(token))
            {
                for (int j = 0; j < l.getItemCount(); ++j)
                {
                    DeviceEntry item = l.getItem(j);
                    if (item.name.equalsIgnoreCase(id))
                    {
                        l.entries.remove(j);
                        deletions++;
                        break;
                    }
                }

                break;
            }
        }

        if (deletions > 0)
        {
            dirty = true;

            scheduleSave();
        }

        if (deletions > 0)
        {
            boolean currentChat = false;

            if (chatType == 1)
            {
                currentChat = groupId.equalsIgnoreCase(name);
            }
            else if (chatType == 2)
            {
                currentChat = (groupId.equalsIgnoreCase(name) && channelId.equalsIgnoreCase(token));
            }

            String currentUser = RzCacheService.cacheManager.getUserId();
            if (currentChat && id.equalsIgnoreCase(currentUser))
            {
                sendMessage(808); // current user left the current chat
            }
            else if (currentChat) // it is not current user
            {
                // Only the first row with that user id is removed.
                for (int j = 0; j < dataSet.size(); ++j)
                {
                    ChatUiState entry = (ChatUiState) dataSet.get(j);
                    if (entry.account.name.equalsIgnoreCase(id))
                    {
                        dataSet.remove(j);
                        break;
                    }
                }

                dataVersion = nextDataVersion();

                if (viewMode == kViewModeNormal)
                {
                    sendMessage(800);
                }
                else if (viewMode == kViewModeSearch)
                {
                    filterMembers(filterText);
                }

                Log.e(tag, "OnChannelMemberLeft removed from current chat");
            }
        }
    }

    /**
     * Marks a stored invitee as delivered (priority 2). performPendingActions has no case for 2,
     * so the invite is not sent again, while getView still shows the pending-invite text. The view
     * is not refreshed here.
     */
    public synchronized void onInviteResult(RzCommsCallback$OnInviteChannelResult que)
    {
        boolean found = false;
        String name = que.getGroupId();
        String token = que.getChannelId();
        String id = que.getUserId();

        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);
            if (l.name.equalsIgnoreCase(name) && l.token.equalsIgnoreCase(token))
            {
                for (int j = 0; j < l.getItemCount(); ++j)
                {
                    DeviceEntry item = l.getItem(j);
                    if (item.name.equalsIgnoreCase(id))
                    {
                        item.setPriority(kPriInviteDelivered);

                        Log.e(tag, "OnInviteChannelResult MEMBERACTION_INVITE_CHANNEL_DELIVERED");
                        found = true;
                        break;
                    }
                }

                break;
            }
        }

        if (found)
        {
            dirty = true;

            scheduleSave();
        }
    }

    /**
     * Removes the user from every stored list of the group, whatever its channel, because only the
     * group id is compared. Only store changes; dataSet and the view are left alone. Example: a
     * group whose channels A and B both list the user loses two entries, and removals becomes 2.
     */
    public synchronized void onMemberKicked(RzCommsCallback$OnMemberKicked que)
    {
        Log.e(tag, "OnMemberRemoved");

        int removals = 0;
        String name = que.getGroupId();
        String id = que.getUserId();

        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);
            if (l.name.equalsIgnoreCase(name))
            {
                for (int j = 0; j < l.getItemCount(); ++j)
                {
                    DeviceEntry item = l.getItem(j);
                    if (item.name.equalsIgnoreCase(id))
                    {
                        l.entries.remove(j);
                        removals++;

                        break;
                    }
                }
            }
        }

        if (removals > 0)
        {
            dirty = true;

            scheduleSave();

            Log.e(tag, "OnMemberRemoved removed " + id);
        }
    }

    /**
     * Handles a user leaving a group. If it is the current user, every stored list of that group
     * is dropped; otherwise the user's entry is removed from each of them. When the current user
     * leaves the current group, or the group of the current channel, the UI gets message 807. For
     * another user, a type 1 chat drops the row when the group matches, and a type 2 chat drops it
     * when the user appears in dataSet.
     */
    public synchronized void onMemberLeft(RzCommsCallback$OnMemberLeft que)
    {
        Log.e(tag, "OnMemberLeft");

        int removals = 0;
        String name = que.getGroupId();
        String id = que.getUserId();

        String current = RzCacheService.cacheManager.getUserId();

        List /* <DeviceList> */deletions = new ArrayList /* <DeviceList> */();

        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);
            if (l.name.equalsIgnoreCase(name))
            {
                // special treatment for kick off current group
                if (!id.equalsIgnoreCase(current))
                {
                    for (int j = 0; j < l.getItemCount(); ++j)
                    {
                        DeviceEntry item = l.getItem(j);
                        if (item.name.equalsIgnoreCase(id))
                        {
                            l.entries.remove(j);
                            removals++;
                            break;
                        }
                    }
                }
                else
                {
                    // Whole lists are only collected here and removed after the loop, so the
                    // index-based walk over store is not disturbed.
                    deletions.add(l);
                    removals++;
                }
            }
        }

        if (removals > 0)
        {
            for (int i = 0; i < deletions.size(); ++i)
            {
                DeviceList l = (DeviceList) deletions.get(i);
                store.deviceLists.remove(l);
            }

            dirty = true;

            scheduleSave();
        }

        if (removals > 0 && id.equalsIgnoreCase(current))
        {
            boolean currentChat = false;

            if (chatType == 1)
            {
                currentChat = groupId.equalsIgnoreCase(name);
            }
            else if (chatType == 2)
            {
                currentChat = groupId.equalsIgnoreCase(name);
            }

            if (currentChat)
            {
                sendMessage(807); // current user left the current chat
            }
        }
        else if (removals > 0) // it is not current user
        {
            boolean currentChat = false;

            if (chatType == 1)
            {
                currentChat = groupId.equalsIgnoreCase(name);
            }
            else if (chatType == 2)
            {
                // In a channel chat, the group id alone is not enough; the row must actually be in
                // dataSet.
                currentChat = false;

                if (groupId.equalsIgnoreCase(name))
                {
                    for (int i = 0; i < dataSet.size(); ++i)
                    {
                        ChatUiState entry = (ChatUiState) dataSet.get(i);
                        if (entry.account.name.equalsIgnoreCase(id))
                        {
                            currentChat = true;
                            break;
                        }
                    }
                }
                else
                {
                    currentChat = false;
                }
            }

            if (currentChat)
            {
                for (int j = 0; j < dataSet.size(); ++j)
                {
                    ChatUiState entry = (ChatUiState) dataSet.get(j);
                    if (entry.account.name.equalsIgnoreCase(id))
                    {
                        dataSet.remove(j);
                        break;
                    }
                }

                dataVersion = nextDataVersion();

                if (viewMode == kViewModeNormal)
                {
                    sendMessage(800);
                }
                else if (viewMode == kViewModeSearch)
                {
                    filterMembers(filterText);
                }

                Log.e(tag, "OnMemberLeft removed from current chat");
            }
        }
    }

    /**
     * Does not apply the reported presence. It only checks whether any reported user has a row in
     * dataSet and, if so, asks RzCacheService.refreshMembersPresence2 to refresh. hits gains at
     * most one per reported presence.
     */
    public synchronized void onUserPresence(RzCommsCallback$OnUserPresence que)
    {
        int hits = 0;
        for (int i = 0; i < que.getUserPresenceCount(); i++)
        {
            String userId = que.getUserPresence(i).getUserId();

            if (dataSet != null)
            {
                for (int j = 0; j < dataSet.size(); j++)
                {
                    ChatUiState uiState = (ChatUiState) dataSet.get(j);
                    if (userId.equalsIgnoreCase(uiState.account.name))
                    {
                        hits++;
                        break;
                    }
                }
            }
        }

        if (hits > 0)
        {
            RzCacheService.refreshMembersPresence2();
        }
    }

    /**
     * A non-empty token enters search mode and rebuilds filteredSet from dataSet. It keeps entries
     * whose nickname contains the token ignoring case, bumps filterVersion and sends 801. An empty
     * or null token leaves search mode and sends 800; in normal mode it does nothing. Example:
     * token "an" keeps "Fan" and "PLANET". Update paths rerun it with filterText, so search
     * results follow dataSet.
     */
    public synchronized void filterMembers(String token)
    {
        if (!TextUtils.isEmpty(token))
        {
            if (viewMode == kViewModeNormal)
            {
                viewMode = kViewModeSearch;
                Log.e(tag, "performMemberFiltering switch to VIEWMODE_SEARCHING");
            }

            if (filteredSet == null)
            {
                filteredSet = new ArrayList /* <ChatUiState> */();
            }
            else
            {
                filteredSet.clear();
            }

            // dataSet must be non-null here.
            for (int i = 0; i < dataSet.size(); ++i)
            {
                ChatUiState entry = (ChatUiState) dataSet.get(i);
                if (entry.account.email.toLowerCase().contains(token.toLowerCase()))
                {
                    filteredSet.add(entry);
                }
            }

            Log.e(tag, "performMemberFiltering toekn=" + token);

            this.filterText = token;
            // A new filterVersion makes the next updateFilteredView copy filteredSet into
            // visibleItems.
            filterVersion = nextFilterVersion();

            sendMessage(801);
        }
        else
        {
            if (viewMode == kViewModeSearch)
            {
                this.filterText = null;
                filterVersion = nextFilterVersion();

                if (filteredSet != null)
                    filteredSet.clear();

                // shownVersion still holds a filter version, which never equals dataVersion, so
                // the next notifyIfChanged republishes dataSet.
                viewMode = kViewModeNormal;
                sendMessage(800);

                Log.e(tag, "performMemberFiltering switch to VIEWMODE_NORMAL");
            }
        }
    }

    /**
     * Queues removing the user from a group. The first matching stored entry across the group's
     * lists gets priority 3, so performPendingActions sends the group removal; matches in further
     * lists of the same group are deleted outright. The row then leaves dataSet and the view is
     * refreshed. Example: the user is in channels A and B. A's entry is marked 3, B's entry is
     * removed, and removals becomes 2.
     */
    public synchronized void removeMember(String listName, String user)
    {
        int removals = 0;
        String id = user;
        String name = listName;

        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);
            if (l.name.equalsIgnoreCase(name))
            {
                for (int j = 0; j < l.getItemCount(); ++j)
                {
                    DeviceEntry item = l.getItem(j);
                    if (item.name.equalsIgnoreCase(id))
                    {
                        if (removals == 0)
                        {
                            item.setPriority(kPriRemoveGroupMember2);

                            removals++;
                        }
                        else
                        {
                            l.entries.remove(j);
                            removals++;
                        }

                        break;
                    }
                }
            }
        }

        if (removals > 0)
        {
            dirty = true;

            scheduleSave();
        }

        if (removals > 0)
        {
            for (int j = 0; j < dataSet.size(); ++j)
            {
                ChatUiState entry = (ChatUiState) dataSet.get(j);
                if (entry.account.name.equalsIgnoreCase(id))
                {
                    dataSet.remove(j);
                    break;
                }
            }

            dataVersion = nextDataVersion();

            if (viewMode == kViewModeNormal)
            {
                sendMessage(800);
            }
            else if (viewMode == kViewModeSearch)
            {
                filterMembers(filterText);
            }

            Log.e(tag, "removeMember removed from ml_latest_dataset");
        }
    }

    /**
     * Scans every stored list named id1. Kind 2 sets both flags and returns at once, and kind 1
     * sets member; other kinds, including 4, set nothing. Flags are only ever set to true, so
     * callers must pass arrays that start false.
     */
    public synchronized void findRoleFlags(String id1, String userId, boolean[] admin, boolean[] member)
    {
        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);
            if (l.name.equalsIgnoreCase(id1))
            {
                for (int j = 0; j < l.getItemCount(); ++j)
                {
                    DeviceEntry item = l.getItem(j);
                    if (item.name.equalsIgnoreCase(userId))
                    {
                        if (item.kind == 2)
                        {
                            admin[0] = true;
                            member[0] = true;
                            return;
                        }
                        else if (item.kind == 1)
                        {
                            if(member[0] == false)
                                member[0] = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * True when user id3 is in the first stored list matching group id1 and channel id2. Entries
     * pending removal still count.
     */
    public synchronized boolean hasMember(String id1, String id2, String id3)
    {
        boolean found = false;

        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);
            if (l.name.equalsIgnoreCase(id1) && l.token.equalsIgnoreCase(id2))
            {
                for (int j = 0; j < l.getItemCount(); ++j)
                {
                    DeviceEntry item = l.getItem(j);
                    if (item.name.equalsIgnoreCase(id3))
                    {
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
     * On a match in the list for group id1 and channel id2, copies the address, email (nickname),
     * phone (display name) and remark (avatar) of user id3 into the out arrays. With no match, the
     * arrays are left untouched and the result is false.
     */
    public synchronized boolean findMember(String id1, String id2, String id3, String[] item1, String[] item2, String[] item3, String[] item4)
    {
        boolean found = false;

        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);
            if (l.name.equalsIgnoreCase(id1) && l.token.equalsIgnoreCase(id2))
            {
                for (int j = 0; j < l.getItemCount(); ++j)
                {
                    DeviceEntry item = l.getItem(j);
                    if (item.name.equalsIgnoreCase(id3))
                    {
                        item1[0] = item.address;
                        item2[0] = item.email;
                        item3[0] = item.phone;
                        item4[0] = item.remark;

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
     * Appends the user id of every entry in the matching list, including entries pending an invite
     * or removal, without clearing members first. Returns true whenever the list exists, even when
     * it has no entries.
     */
    public synchronized boolean collectMemberIds(String id1, String id2, ArrayList members)
    {
        boolean found = false;

        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);
            if (l.name.equalsIgnoreCase(id1) && l.token.equalsIgnoreCase(id2))
            {
                for (int j = 0; j < l.getItemCount(); ++j)
                {
                    DeviceEntry item = l.getItem(j);
                    members.add(item.name);
                }

                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * Forwards status as message 806 when the event concerns the current chat; kind must equal
     * chatType. For a type 0 chat, a non-empty group id that differs from the stored one is
     * adopted as the voice group, and presence is refreshed. Type 1 matches by group and type 2 by
     * group and channel; any other kind counts as not mine.
     */
    public synchronized int onLocalMicChanged(int kind, String argChatId, String argGroupId, String argChannelId, int status)
    {
        boolean mine = true;

        if (kind == chatType)
        {
            if (kind == 0)
            {
                if (argChatId.equalsIgnoreCase(chatId))
                {
                    if (!TextUtils.isEmpty(argGroupId) && !argGroupId.equalsIgnoreCase(groupId))
                    {
                        groupId = argGroupId;
                        Log.e(tag, "OnLocalMicChanged voice group Id set as " + groupId);
                        RzCacheService.refreshMembersPresence2();
                    }
                }
                else
                {
                    mine = false;
                }
            }
            else if (kind == 1 ? !argGroupId.equalsIgnoreCase(groupId)
                    : kind != 2 || !argGroupId.equalsIgnoreCase(groupId) || !argChannelId.equalsIgnoreCase(channelId))
            {
                mine = false;
            }

            if (mine)
                sendMessageWithArg(806, status);
        }

        return 0;
    }

    // Rebuilds the data set of the current group chat from its participants.
    public synchronized int onAdhocMember(RzCommsCallback$OnMember updates)
    {
        Log.e(tag, "OnAdhocMember");

        // Only the first reported list is read, and only its group id; the members themselves come
        // from chatListAdapter. Returns -1 when the report is empty or no adapter or member list
        // exists. Otherwise it returns 0, also when the group is not current.
        if (updates.getMemberListCount() == 0)
            return -1;

        RzCommsType$MemberList mListNow = updates.getMemberList(0);

        String name = mListNow.getGroupId();

        // sort it only if it belongs to current chat
        boolean affected = (chatType == 1 && name.equalsIgnoreCase(groupId));

        if (affected)
        {
            if(RzCacheService.chatListAdapter == null)
                return -1;
            
            List /* <StringPair> */list = RzCacheService.chatListAdapter.getGroupMembers(groupId);

            if(list == null)
                return -1;
            
            // dataSet is replaced rather than cleared, so filteredSet and visibleItems keep the
            // old row objects until the next filter or copy.
            dataSet = new ArrayList /* <ChatUiState> */();

            // build latest from scratch
            String myId = "";
            if (RzCacheService.cacheManager != null)
                myId = RzCacheService.cacheManager.getUserId();
            if (myId == null)
                myId = "";

            HashMap /* <String, PresenceInfo> */ mapGlobal = null;
            HashMap /* <String, PresenceInfo> */ mapLocal = null;

            if (RzCacheService.chatSessionManager != null)
            {
                mapGlobal = RzCacheService.chatSessionManager.getUserPresences();
                if (!TextUtils.isEmpty(groupId))
                    mapLocal = RzCacheService.chatSessionManager.getGroupPresences(groupId);
            }

            for (int i = 0; i < list.size(); ++i)
            {
                StringPair entryNow = (StringPair) list.get(i);

                // it should never be current user
                if (entryNow.key.equalsIgnoreCase(myId))
                    continue;

                // checked if it is a known entity
                String[] address = new String[1];
                String[] email = new String[1];
                String[] phone = new String[1];
                String[] picture = new String[1];
                int[] blocked = new int[1];

                if (RzCacheService.friendListAdapter.getFriendInfo(entryNow.key, address, email, phone, picture, blocked))
                {
                    // compose entire entry
                    DeviceEntry entry = new DeviceEntry();
                    entry.setName(entryNow.key);

                    entry.setAddress(address[0]);
                    entry.setEmail(email[0]);
                    entry.setPhone(phone[0]);
                    entry.setKind(1);
                    entry.setRemark(picture[0]);

                    entry.setWidth(0 /* does not muted by anyone else */);
                    entry.setHeight(0 /* does not muted by anyone else */);
                    entry.setDepth(0);
                    entry.setRank(blocked[0]);

                    ChatUiState entryx = new ChatUiState(this);
                    entryx.account = entry;

                    fillPresence(mapGlobal, mapLocal, entryNow.key, entryx.presence);

                    entryx.expanded = true;

                    insertSorted(dataSet, entryx);
                }
                else
                {
                    DeviceEntry entry = new DeviceEntry();
                    entry.setName(entryNow.key);

                    entry.setAddress("");
                    entry.setEmail(entryNow.value);
                    entry.setPhone("");
                    entry.setKind(1);
                    entry.setRemark("");

                    entry.setWidth(0 /* does not muted by anyone else */);
                    entry.setHeight(0 /* does not muted by anyone else */);
                    entry.setDepth(0);
                    entry.setRank(0 /* does not blocked by any */);

                    ChatUiState entryx = new ChatUiState(this);
                    entryx.account = entry;

                    fillPresence(mapGlobal, mapLocal, entryNow.key, entryx.presence);

                    entryx.expanded = false;

                    insertSorted(dataSet, entryx);
                }
            }

            dataVersion = nextDataVersion();
            if (viewMode == kViewModeNormal)
            {
                sendMessage(800);
            }
            else if (viewMode == kViewModeSearch)
            {
                filterMembers(filterText);
            }
        }

        return 0;
    }

    /**
     * Search-mode counterpart of notifyIfChanged: it copies filteredSet into visibleItems when
     * filterVersion has moved since the last copy.
     */
    public synchronized void updateFilteredView()
    {
        boolean change = (viewMode == kViewModeSearch && shownVersion != filterVersion);

        if (change)
        {
            copyInto(filteredSet, visibleItems);
            shownVersion = filterVersion;
            notifyDataSetChanged();
        }
    }

    /**
     * Stores a newly created voice group as groupId of the current type 0 chat, if id names that
     * chat. Nothing is republished here.
     */
    public synchronized void onAdhocGroupCreated(int itemType, String id, String newGroupId)
    {
        boolean affect = false;

        if (chatType == 0 && itemType == chatType)
        {
            if (id.equalsIgnoreCase(chatId))
                affect = true;
        }

        if (affect)
        {
            groupId = newGroupId;
            Log.e(tag, "OnVoiceFlowAdhocGroupCreated voice group Id set as " + groupId);
        }
    }

    /**
     * Unbinds only when both the context and the messenger are the ones attached now. A UI that a
     * later attachContext replaced therefore cannot clear the newer binding.
     */
    public synchronized void detachContext(Context contextUI, Messenger uiMessenger)
    {
        if (contextUI == context && uiMessenger == messenger)
        {
            context = null;
            messenger = null;
            inflater = null;

            Log.e(tag, "detachContext my context");
        }
        else
        {
            Log.e(tag, "detachContext my context occupied by others");
        }
    }

    /**
     * Queues removing the user from one channel. The entry in that group and channel gets priority
     * 4, so performPendingActions sends a channel removal, and the entry stays in store meanwhile.
     * The row leaves dataSet and the view is refreshed.
     */
    public synchronized void removeChannelMember(String listName, String listToken, String user)
    {
        int removals = 0;
        String name = listName;
        String token = listToken;
        String id = user;

        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);
            if (l.name.equalsIgnoreCase(name) && l.token.equalsIgnoreCase(token))
            {
                for (int j = 0; j < l.getItemCount(); ++j)
                {
                    DeviceEntry item = l.getItem(j);
                    if (item.name.equalsIgnoreCase(id))
                    {
                        item.setPriority(kPriRemoveGroupMember3);
                        removals++;

                        break;
                    }
                }

                break;
            }
        }

        if (removals > 0)
        {
            dirty = true;

            scheduleSave();
        }

        if (removals > 0)
        {
            for (int j = 0; j < dataSet.size(); ++j)
            {
                ChatUiState entry = (ChatUiState) dataSet.get(j);
                if (entry.account.name.equalsIgnoreCase(id))
                {
                    dataSet.remove(j);
                    break;
                }
            }

            dataVersion = nextDataVersion();

            if (viewMode == kViewModeNormal)
            {
                sendMessage(800);
            }
            else if (viewMode == kViewModeSearch)
            {
                filterMembers(filterText);
            }

            Log.e(tag, "removeChannelMember removed from ml_latest_dataset");
        }
    }

    /**
     * Writes store to members.bin only when dirty. The store is first serialized into a buffer of
     * exactly getSerializedSize bytes; the file is then overwritten, flushed, synced to storage
     * and closed. dirty is cleared only after all of that succeeds, so an IOException leaves it
     * set and the next call tries again. Always returns 0.
     */
    public synchronized int saveToFile()
    {
        Log.e(tag, "save2file begin");

        Log.e(tag, "mbMembersListChanged " + dirty);

        try
        {
            if (dirty)
            {
                int bufferSize = store.getSerializedSize();
                byte[] bytes = new byte[bufferSize];

                b_2 octOut = b_2.a(bytes, 0, bufferSize);
                // Serializing before the file is opened means a failure here leaves the old file
                // as it was.
                store.writeTo(octOut);

                String fullPath = dataDir + "/members.bin";

                FileOutputStream octFile = new FileOutputStream(fullPath);

                try
                {
                    octFile.write(bytes, 0, bufferSize);
                    octFile.flush();
                    // sync() makes the bytes reach storage before the method returns.
                    octFile.getFD().sync();
                }
                finally
                {
                    octFile.close();
                }

                dirty = false;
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

        Log.e(tag, "save2file end");

        return 0;
    }

    /**
     * Returns the kind (role) of userId in the list for group id1 and channel id2. It returns -1
     * if userId is null, the list is missing or the user is not in it.
     */
    public synchronized int getMemberRole(String id1, String id2, String userId)
    {
        int role = -1;
        if (userId != null)
        {
            for (int i = 0; i < store.getListCount(); ++i)
            {
                DeviceList items = store.getList(i);

                if (id1.equalsIgnoreCase(items.name) && id2.equalsIgnoreCase(items.token))
                {
                    for (int j = 0; j < items.getItemCount(); ++j)
                    {
                        DeviceEntry entryNow = items.getItem(j);
                        if (userId.equalsIgnoreCase(entryNow.name))
                        {
                            role = entryNow.kind;
                            break;
                        }
                    }

                    break;
                }
            }
        }

        return role;
    }

    /**
     * Forgets the current chat and every stored list, then writes the empty store to members.bin
     * at once; dirty is forced so that saveToFile writes. visibleItems is emptied, but no observer
     * is notified.
     */
    public synchronized void clearAll()
    {
        shownVersion = 0L;
        visibleItems.clear();

        if (filteredSet != null)
        {
            filteredSet.clear();
            filteredSet = null;
        }
        filterText = null;
        viewMode = MemberListAdapter.kViewModeNormal;

        filterVersion = 4611686018427387904L;

        if (dataSet != null)
        {
            dataSet.clear();
            dataSet = null;
        }

        dataVersion = 0L;
        chatType = -1;
        chatId = null;
        groupId = null;
        channelId = null;

        // deviceLists becomes the immutable Collections.emptyList(). cachedSize is reset to -1
        // alongside it, before saveToFile asks for the serialized size.
        store.deviceLists = Collections.<DeviceList>emptyList();
        store.cachedSize = -1;

        dirty = true;

        // store an empty list to disk!
        saveToFile();
    }

    /**
     * Walks every stored entry and sends, by priority, an invite (1), a group removal (3) or a
     * channel removal (4) through RzCacheService; 0 and 2 send nothing. Returns the number of
     * requests sent. Priorities are not changed here, so each call sends the same requests again
     * until a callback overwrites or removes the entry.
     */
    public synchronized int performPendingActions()
    {
        int returns = 0;

        for (int i = 0; i < store.getListCount(); ++i)
        {
            DeviceList l = store.getList(i);

            for (int j = 0; j < l.getItemCount(); ++j)
            {
                DeviceEntry item = l.getItem(j);
                if (item.priority == kPriNormal)
                {
                    continue;
                }

                // snapshot
                String groupId = l.name;
                // These locals shadow the fields groupId and channelId; the current chat plays no
                // part here.
                String channelId = l.token;
                String userId = item.name;

                switch (item.priority)
                {
                case kPriAddGroupMember:
                {
                    RzCommsAPI$InviteChannel invite = new RzCommsAPI$InviteChannel();

                    invite.setGroupId(groupId);
                    invite.setChannelId(channelId);

                    invite.addUserId(userId);

                    RzCacheService.sendInviteChannel(invite);
                    returns++;
                }
                    break;

                case kPriRemoveGroupMember2:
                {
                    RzCacheService.sendRemoveGroupMember(groupId, userId);
                    returns++;
                }
                    break;

                case kPriRemoveGroupMember3:
                {
                    RzCacheService.sendRemoveChannelMember(groupId, channelId, userId);
                    returns++;
                }
                    break;

                default:
                    break;
                }
            }
        }

        return returns;
    }

    /**
     * Reloads presence for every row from the session manager. It uses the global map plus, for
     * type 0, the voice group's map after groupId is refreshed from RzFlowContainer; for type 1,
     * the group's map; for type 2, the channel's map. Presence feeds the sort key, so rows are
     * re-sorted before the version bump and the refresh.
     */
    public synchronized void refreshUserPresence()
    {
        Log.e(tag, "refreshUserPresence");

        if (dataSet != null)
        {
            HashMap /* <String, PresenceInfo> */ mapGlobal = null;
            HashMap /* <String, PresenceInfo> */ mapLocal = null;

            if (RzCacheService.chatSessionManager != null)
            {
                mapGlobal = RzCacheService.chatSessionManager.getUserPresences();

                if (chatType == 0)
                {
                    String gp = RzFlowContainer.GetVoiceGroupId(this.chatId);
                    if (gp == null)
                    {
                        groupId = "";
                    }
                    else if (!gp.equalsIgnoreCase(groupId))
                    {
                        groupId = gp;
                    }

                    if (!TextUtils.isEmpty(groupId))
                        mapLocal = RzCacheService.chatSessionManager.getGroupPresences(groupId);
                }
                else if (chatType == 1)
                {
                    if (!TextUtils.isEmpty(groupId))
                        mapLocal = RzCacheService.chatSessionManager.getGroupPresences(groupId);
                }
                else if (chatType == 2)
                {
                    mapLocal = RzCacheService.chatSessionManager.getChannelPresences(groupId, channelId);
                }
            }

            for (int i = 0; i < dataSet.size(); ++i)
            {
                ChatUiState entryNow = (ChatUiState) dataSet.get(i);
                fillPresence(mapGlobal, mapLocal, entryNow.account.name, entryNow.presence);
            }

            // in case of sorting
            rebuildDataSet();
            dataVersion = nextDataVersion();

            if (viewMode == kViewModeNormal)
            {
                sendMessage(800);
            }
            else if (viewMode == kViewModeSearch)
            {
                filterMembers(filterText);
            }
        }
    }

    /**
     * Resets every row's presence, re-sorts because presence feeds the sort key, and republishes
     * in the active view mode.
     */
    public synchronized void clearUserPresence3()
    {
        Log.e(tag, "clearUserPresence()");

        if (dataSet != null)
        {
            for (int i = 0; i < dataSet.size(); ++i)
            {
                ChatUiState entryNow = (ChatUiState) dataSet.get(i);
                entryNow.presence.reset();
            }

            // in case of sorting
            rebuildDataSet();
            dataVersion = nextDataVersion();

            if (viewMode == kViewModeNormal)
            {
                sendMessage(800);
            }
            else if (viewMode == kViewModeSearch)
            {
                filterMembers(filterText);
            }
        }
    }

    /**
     * Reports visibleItems, not dataSet, so the list view only sees published snapshots.
     */
    @Override
    public synchronized int getCount()
    {
        return visibleItems.size();
    }

    @Override
    public synchronized Object getItem(int position)
    {
        // Out-of-range positions return null instead of throwing.
        if(position >= 0 && position < visibleItems.size())
        {
            return visibleItems.get(position);
        }
        else
        {
            return null;
        }
    }

    @Override
    public synchronized long getItemId(int position)
    {
        // Row ids are positions, so a row's id changes whenever rows move.
        return position;
    }

    /**
     * Binds one ChatUiState row: avatar, presence colour, role/game or pending-invite text, the
     * in-voice icon, and the muted and blocked icons. A recycled convertView is reused; otherwise
     * a row is inflated, which requires attachContext to have run.
     */
    @Override
    public synchronized View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        if (view == null)
        {
            view = inflater.inflate(itemLayoutId, parent, false);
        }

        if (view != null)
        {
            ChatUiState entryNow = (ChatUiState) visibleItems.get(position);

            final ImageView picture = (ImageView) view.findViewById(R.id.chatting_member_avatar_iv);
            // Friends (expanded) show their avatar, loaded from remark, with a default picture
            // when loading gives null. Other members show the add-friend picture.
            if (entryNow.expanded)
            {
                Bitmap bitmap = RzCacheService.loadBitmap(entryNow.account.remark);
                if (bitmap != null)
                    picture.setImageBitmap(bitmap);
                else
                    picture.setImageResource(R.drawable.ic_action_defsingle);
            }
            else
            {
                picture.setImageResource(R.drawable.ic_action_addfriend_default);
            }

            final ImageView mood = (ImageView) view.findViewById(R.id.chatting_member_online_state_iv);
            // moodColor stays -1 for an unknown status, so the status text is drawn in the
            // offline colour. Statuses -1, 0 and 9 are drawn as offline.
            int moodColor = -1;
            int presence = (entryNow.presence == null ? -1 : entryNow.presence.status);
            switch (presence)
            {
            case -1:
            case 0:
            case 9:
            {
                moodColor = view.getResources().getColor(R.color.ONLINESTATUS_OFFLINE);
                mood.setBackgroundColor(moodColor);
                break;
            }
            case 1:
            {
                moodColor = view.getResources().getColor(R.color.ONLINESTATUS_ONLINE);
                mood.setBackgroundColor(moodColor);
                break;
            }
            // Statuses 2 and 3 share the away colour.
            case 2:
            case 3:
            {
                moodColor = view.getResources().getColor(R.color.ONLINESTATUS_AWAY);
                mood.setBackgroundColor(moodColor);
                break;
            }
            case 4:
            {
                moodColor = view.getResources().getColor(R.color.ONLINESTATUS_BUSY);
                mood.setBackgroundColor(moodColor);
                break;
            }
            default:
            {
                mood.setBackgroundColor(view.getResources().getColor(R.color.ONLINESTATUS_OFFLINE));
                moodColor = -1;
            }
            }

            final TextView nick_name = (TextView) view.findViewById(R.id.chatting_member_nickname_tv);
            nick_name.setText(entryNow.account.email);

            String designation = "";
            if (entryNow.account.kind == 2)
            {
                String admin = view.getResources().getString(R.string.members_Admin);
                designation = admin;
            }
            else if (entryNow.account.kind == 4)
            {
                String owner = view.getResources().getString(R.string.members_Owner);
                designation = owner;
            }

            final TextView role_presence = (TextView) view.findViewById(R.id.chatting_member_game);

            String thegame = (entryNow.presence != null ? entryNow.presence.game : "");
            // Priorities 1 and 2 (invite queued or delivered) replace the role and game text with
            // the pending-invite string, coloured like the presence dot.
            if (entryNow.account.priority == kPriAddGroupMember
                    || entryNow.account.priority == kPriInviteDelivered)
            {
                LinearLayout layout = (LinearLayout) view.findViewById(R.id.chatting_member_game_layout);
                String state = view.getResources().getString(R.string.invite_pending);

                final TextView tvstate = (TextView) view.findViewById(R.id.chatting_member_game);

                if (moodColor != -1)
                    tvstate.setTextColor(moodColor);
                else
                    tvstate.setTextColor(view.getResources().getColor(R.color.ONLINESTATUS_OFFLINE));
                tvstate.setText(state);

                layout.setVisibility(View.VISIBLE);
            }
            else
            {
                // With neither a role nor a game, the whole text line is hidden.
                if (TextUtils.isEmpty(designation + thegame))
                {
                	LinearLayout layout = (LinearLayout) view.findViewById(R.id.chatting_member_game_layout);
                	layout.setVisibility(View.GONE);
                }
                else
                {
                    String role_presence_name = "";
                    // Example: an admin who is playing shows the designation, ": ", the playing
                    // string, a space and the game name. With only a game, the designation and
                    // colon are dropped.
                    if (!TextUtils.isEmpty(designation) && !TextUtils.isEmpty(thegame))
                    {
                        role_presence_name += designation;
                        role_presence_name += ": ";
                        role_presence_name += view.getResources().getString(R.string.playing);
                        role_presence_name += " ";
                        role_presence_name += thegame;
                    }
                    else if (!TextUtils.isEmpty(designation) && TextUtils.isEmpty(thegame))
                    {
                        role_presence_name = designation;
                    }
                    else if (TextUtils.isEmpty(designation) && !TextUtils.isEmpty(thegame))
                    {
                        role_presence_name += view.getResources().getString(R.string.playing);
                        role_presence_name += " ";
                        role_presence_name += thegame;
                    }

                    if (moodColor != -1)
                        role_presence.setTextColor(moodColor);
                    else
                        role_presence.setTextColor(view.getResources().getColor(R.color.ONLINESTATUS_OFFLINE));
                    role_presence.setText(role_presence_name);

                    LinearLayout layout = (LinearLayout) view.findViewById(R.id.chatting_member_game_layout);
                    layout.setVisibility(View.VISIBLE);
                }
            }

            // audio state
            ImageView audioState = (ImageView) view.findViewById(R.id.chatting_member_audio_state);
            int audio = (entryNow.presence != null ? entryNow.presence.audioState : -1);
            // Only audioState 2 shows the icon, matching the in-voice test in insertSorted.
            boolean inmode = (audio == 2);
            if (inmode)
                audioState.setVisibility(View.VISIBLE);
            else
                audioState.setVisibility(View.GONE);

            // now handle the muted, blocked etc
            ImageView textmuted = (ImageView) view.findViewById(R.id.chatting_member_textmuted);
            // width, height and rank hold the text-mute, voice-mute and blocked flags; any
            // non-zero value shows the matching icon.
            if (entryNow.account.width == 0)
            {
                textmuted.setVisibility(View.GONE);
            }
            else
            {
                textmuted.setVisibility(View.VISIBLE);
            }

            ImageView voicemuted = (ImageView) view.findViewById(R.id.chatting_member_voicemuted);
            if (entryNow.account.height == 0)
            {
                voicemuted.setVisibility(View.GONE);
            }
            else
            {
                voicemuted.setVisibility(View.VISIBLE);
            }

            ImageView blocked = (ImageView) view.findViewById(R.id.chatting_member_blocked);
            if (entryNow.account.rank == 0)
            {
               blocked.setVisibility(View.GONE);
            }
            else
            {
                blocked.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    /**
     * Registers with BaseAdapter and also keeps a duplicate-free local list. That list is locked
     * on itself because this method is not synchronized on the adapter; it only feeds the logged
     * count.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer)
    {
        super.registerDataSetObserver(observer);

        synchronized (observers)
        {
            if (!observers.contains(observer))
                observers.add(observer);
        }

        Log.e(tag, "registerDataSetObserver counter = " + observers.size() + " observer = " + observer.hashCode());
    }

    /**
     * The base call throws IllegalArgumentException for a null observer and IllegalStateException
     * for one that is not registered. Both are caught and printed, and the local list is then left
     * unchanged.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer)
    {
        try
        {
            super.unregisterDataSetObserver(observer);

            synchronized (observers)
            {
                if (observers.contains(observer))
                    observers.remove(observer);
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

        Log.e(tag, "unregisterDataSetObserver counter = " + observers.size() + " observer = " + observer.hashCode());
    }
}
