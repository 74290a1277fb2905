/*
 * Drives a chat screen's message list: it keeps up to ten recently opened conversations in memory
 * and shows the messages of one active conversation. Messages flow through two lists.
 * `ml_latest_dataset` is rebuilt or appended to by the build and event methods, and each rebuild
 * raises a version number. `switchLatestDataSet` copies that list into `ml_view_messages`, the
 * list the ListView reads, only when the versions differ. Events for conversations that are not
 * active update the cached copy, are forwarded to `RzCacheService.mChats_Adapter`, and may post a
 * notification. UI refresh requests go out as Message codes through the Messenger given to
 * `attachContext`, which must be called before `getView` can inflate rows.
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

import com.tallavik.comms.R;
import com.tallavik.comms.proto.MicroType.ArchiveChatMessage;
import com.tallavik.comms.proto.MicroType.ChatParticipant;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.notifications.NewOneChatNotification;
import com.tallavik.rzcomms.RzCommsCallback.OnGroupMessageSent;
import com.tallavik.rzcomms.RzCommsCallback.OnMember;
import com.tallavik.rzcomms.RzCommsCallback.OnMessageSent;
import com.tallavik.rzcomms.RzCommsCallback.OnSendGroupMessageStatus;
import com.tallavik.rzcomms.RzCommsCallback.OnSendMessageStatus;
import com.tallavik.rzcomms.RzCommsType.ChatMessage;
import com.tallavik.rzcomms.RzCommsType.MemberList;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import junit.framework.Assert;

/**
 * Nearly every public method is synchronized on the adapter, so the event callbacks and the list's
 * getters never interleave. The observer mirror list is guarded separately, by locking on the list
 * itself.
 */
public class ChattingMessage_Adapter extends BaseAdapter {
    public final String TAG = getClass().getSimpleName();
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Layout resource ids for incoming (left) and outgoing (right) rows. INFO rows reuse the right
	 * layout and hide parts of it in `getView`.
	 */
	private int mTextLeftLayout;
	private int mTextRightLayout;

    //UI Messenger
    private Messenger mUIMessenger;
    /**
     * Mirrors every observer registered through this adapter, so `unregisterAll` can detach them
     * without access to BaseAdapter's internal observable. Access is guarded by synchronizing on
     * this list.
     */
    ArrayList<DataSetObserver> mDataSetObservables = new ArrayList<>();

    //private versions of dataset
    private long mlatest_dataset_version = 0; //base 0
    /**
     * Version of the rows currently in `ml_view_messages`. When it equals
     * `mlatest_dataset_version`, the view already shows the latest dataset and
     * `switchLatestDataSet` does nothing. `resetDataSet` sets both versions to 0.
     */
    private long m_view_version = 0; //base 0
    /**
     * Rows built off-screen for the active chat. These are the same `iChatMessage` objects held in
     * that chat's `ml_cache_messages`. The list is null before the first build and right after
     * `resetDataSet`, so builders recreate it before adding.
     */
    private ArrayList<iChatMessage> ml_latest_dataset;
    /**
     * The only list read by `getCount`, `getItem` and `getView`. It is created once in the
     * constructor and never set to null. Its contents are replaced in `switchDataSet`, or appended
     * to directly by `sendMessage`.
     */
    private ArrayList<iChatMessage> ml_view_messages;

    //caching conversations in memory for UI
    private ArrayList<iChat> ml_cache_chats;
    /**
     * Conversation whose rows are in both datasets. Events that match it by type and ids update
     * the lists at once; events for other conversations go to the cache or the chats adapter.
     */
    private iChat mActiveChat;
    /**
     * Cap used by `putChatToCache`. Once ten chats are cached, each further insertion evicts one
     * chat first.
     */
    private static int MAX_CACHE_CHATS = 10;
    /**
     * Key stored by `setActivityLife` with life 1. Later `setActivityLife` and `setCurrentPage`
     * calls must pass the same key (compared case-sensitively) or they are ignored.
     */
    private String mChattingKey;
    /**
     * Starts at -1. A value of 3 changes incoming-message handling: status becomes 4, the message
     * is marked as read, and no notification is shown.
     */
    private int mChattingLife;
    /**
     * Accepted range is -1 to 2, where -1 means no page selected. Out-of-range values are ignored
     * by `setCurrentPage`.
     */
    private int mCurrentPage;

	/**
	 * Only the two row layouts are stored here. Context, inflater and UI messenger arrive later
	 * through `attachContext`, and `ml_latest_dataset` stays null until the first build.
	 */
	public ChattingMessage_Adapter(
			int layoutIdTextLeftToUse,
			int layoutIdTextRightToUse
			) {

		this.mTextLeftLayout = layoutIdTextLeftToUse;
		this.mTextRightLayout = layoutIdTextRightToUse;
        mChattingLife = -1;
        mCurrentPage = -1;//none selected

        //conversation cache
        ml_cache_chats = new ArrayList<>();
        ml_view_messages = new ArrayList<>();

	}

    /**
     * Registers with BaseAdapter first. Android's DataSetObservable throws IllegalStateException
     * for an observer that is already registered, so a repeat call stops before the mirror list.
     * The contains check keeps the mirror free of duplicates regardless.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        synchronized (mDataSetObservables) {
            if (!mDataSetObservables.contains(observer)) {
                mDataSetObservables.add(observer);
            }
        }
        // The size is read outside the lock, so the logged count is informational only.
        Log.e(TAG, "registerDataSetObserver counter = " + mDataSetObservables.size() + " observer = " + observer.hashCode());
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // DataSetObservable throws IllegalArgumentException for a null observer and
        // IllegalStateException for one that is not registered. Both are caught here, so a second
        // unregister of the same observer is tolerated. When either is thrown, the mirror-list
        // removal below is skipped.
        try {
            super.unregisterDataSetObserver(observer);
            synchronized (mDataSetObservables) {
                if (mDataSetObservables.contains(observer)) {
                    mDataSetObservables.remove(observer);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        Log.e(TAG, "unregisterDataSetObserver counter = " + mDataSetObservables.size() + " observer = " + observer.hashCode());
    }

    /**
     * Detaches every mirrored observer from BaseAdapter, then empties the mirror. Observers
     * unregistered earlier through `unregisterDataSetObserver` are already gone from the mirror,
     * so they are not removed twice.
     */
    public void unregisterAll(){
        Log.e(TAG, "unregisterAll");
        DataSetObserver thisobserver;
        synchronized (mDataSetObservables) {
            for(int i=0; i<mDataSetObservables.size(); i++){
                thisobserver = mDataSetObservables.get(i);
                // Calls the superclass directly. The overridden `unregisterDataSetObserver` would
                // also remove the observer from `mDataSetObservables` while this loop is indexing
                // it, which would shift entries and skip every second one.
                super.unregisterDataSetObserver(thisobserver);
                Log.e(TAG, "unregisterAll counter = " + mDataSetObservables.size() + " observer = " + thisobserver.hashCode());
            }
            mDataSetObservables.clear();
        }
    }

    /**
     * Returns the current version plus one without storing it; callers assign the result to
     * `mlatest_dataset_version` after changing the latest list. When the increment would reach the
     * limit, it returns 0 instead of overflowing. Example: current 5 gives 6. After `resetDataSet`
     * the current value is 0, so the next call gives 1.
     */
    public long getNextDatasetVersion(){
        //base 0
        if (mlatest_dataset_version + 1 >= 3458764513820540928L)
            return 0;//reset to zero
        else
            return mlatest_dataset_version + 1;
    }

    /**
     * Empties both datasets and zeroes both versions. `ml_latest_dataset` becomes null, so every
     * caller must recreate it before adding rows. The next version handed out is 1, which differs
     * from the view version 0, so the following `switchLatestDataSet` always copies, even when the
     * new list is empty.
     */
    private void resetDataSet(){
        //base 0 - next time to getNextDatasetVersion will be 1 so easy to check
        mlatest_dataset_version = 0;
        if(ml_latest_dataset != null){
            ml_latest_dataset.clear();
            ml_latest_dataset = null;
        }
        m_view_version = 0;// reset, no matter what
        ml_view_messages.clear();
    }

    /**
     * Replaces any earlier context and messenger; the last screen to attach wins. The inflater is
     * derived from this context and used by `getView` for new rows.
     */
    public synchronized void attachContext(Context context, Messenger callback) {
        Log.e(TAG, "attachContext");
        mContext = context;
        mUIMessenger = callback;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Life 1 always records the key and life, even when the key changes. Any other life is applied
     * only when the key matches the stored key. Example: after ("A", 1), the call ("B", 3) is
     * ignored and ("A", 3) sets life to 3.
     */
    public synchronized void setActivityLife(String key, int life){
        if (life == 1)
        {
            Log.e(TAG, "setActivityLife set key=" + key);
            mChattingKey = key;//set for long chat key
            mChattingLife = life;
        }
        else {
            if (mChattingKey.equals(key))
            {
                mChattingLife = life;
                Log.e(TAG, "setActivityLife key=" + key + " life=" + life);
            }
            else
            {
                Log.e(TAG, "different key=" + key + ", ignore setActivityLife life=" + life);
            }
        }
    }

    /**
     * Accepts pages only when the key matches the one stored by `setActivityLife`. Pages outside
     * -1 to 2 are dropped silently, although the call is still logged.
     */
    public synchronized void setCurrentPage(String key, int page){
        if (mChattingKey.equals(key))
        {
            if (page >= -1 && page <= 2)
                mCurrentPage = page;
            Log.e(TAG, "setCurrentPage key=" + key + " page=" + page);
        }
        else
        {
            Log.e(TAG, "different key=" + key + ", ignore setCurrentPage page=" + page);
        }
    }

    /**
     * Clears context, messenger and inflater only when both arguments are the ones currently
     * attached. A late detach from an earlier screen therefore cannot wipe out the context of a
     * screen that attached after it.
     */
    public synchronized void detachContext(Context context, Messenger callback) {
        if (context != mContext || callback != mUIMessenger){
            Log.e(TAG,"detachContext my context occupied by others");
        }
        else
        {
            mContext = null;
            mUIMessenger = null;
            mInflater = null;
            Log.e(TAG,"detachContext my context");
        }
    }

    /**
     * Posts a Message whose `what` is the action code and whose args are 0. Nothing is sent while
     * no messenger is attached. A RemoteException is printed and otherwise ignored. Code 800
     * follows changes to `ml_latest_dataset`; code 802 follows edits that `ml_view_messages`
     * already shows.
     */
    private void notifyDataSetChanged2UIThread(int action) {
        if (mUIMessenger != null) {
            Message msg = null;
            msg = Message.obtain(null, action, 0, 0);
            try {
                mUIMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * Replaces the target's contents with references to the source's rows, in the same order; the
	 * source list is left unchanged. The target must not be null, because the assertion throws
	 * otherwise. Since rows are shared rather than copied, later status or name edits show in both
	 * lists.
	 */
	private void switchDataSet(ArrayList<iChatMessage> sourceList, ArrayList<iChatMessage> ml_new_view_messages)
    {
        Assert.assertNotNull(ml_new_view_messages);
        ml_new_view_messages.clear();// remove old
        for(int i=0; i<sourceList.size(); i++){
            iChatMessage pprivate = sourceList.get(i);
            ml_new_view_messages.add(pprivate);//add in to new
	    }
    }

    /**
     * Copies the latest dataset into the view list only when the versions differ. It then calls
     * BaseAdapter's `notifyDataSetChanged`, which informs every registered observer on the calling
     * thread. After the copy the versions match, so calling this again without a new version does
     * nothing.
     */
    public synchronized void switchLatestDataSet(){
        if (m_view_version != mlatest_dataset_version){
            //drag latest_dataset into view_messages, clear old
            switchDataSet(ml_latest_dataset, ml_view_messages);
            m_view_version = mlatest_dataset_version;// copy to view version
            // update UI display
            notifyDataSetChanged();
        }
    }

    /**
     * Linear search that returns the first cached chat matching the type's identity rule. Type 0
     * matches by user id, type 1 by group id, and type 2 by group and channel id, all compared
     * ignoring case. Unknown types and misses return null. The ids compared for the given type
     * must be non-null.
     */
    private synchronized iChat getChatFromCache(int ChatType, String userId, String GroupId, String ChannelId){
        for (int i=0; i<ml_cache_chats.size(); i++){
            iChat thisChat = ml_cache_chats.get(i);
            if (ChatType == thisChat.mChatType){
                if(ChatType == 0){
                    if(userId.equalsIgnoreCase(thisChat.mUserId)){
                        Log.e(TAG, "get one to one chat from cache");
                        return thisChat;
                    }
                }
                else if(ChatType == 1){
                    if(GroupId.equalsIgnoreCase(thisChat.mGroupId)){
                        Log.e(TAG, "get adhoc chat from cache");
                        return thisChat;
                    }
                }
                else if(ChatType == 2){
                    if(GroupId.equalsIgnoreCase(thisChat.mGroupId) && ChannelId.equalsIgnoreCase(thisChat.mChannelId)){
                        Log.e(TAG, "get group chat from cache");
                        return thisChat;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the chat evicted to make room, or null when nothing was evicted. iChat does not
     * override equals, so `contains` checks identity: a second iChat object for the same
     * conversation is not seen as a duplicate and is added alongside the first.
     */
    private synchronized iChat putChatToCache(iChat inChat){
        //keep cache at certain size
        if(ml_cache_chats.contains(inChat)){
            Log.e(TAG, "putChatMessageToCache already in cache for type "+inChat.mChatType);
            Log.e(TAG, "putChatMessageToCache already in cache for userId "+inChat.mUserId);
            Log.e(TAG, "putChatMessageToCache already in cache for groupId "+inChat.mGroupId);
            Log.e(TAG, "putChatMessageToCache already in cache for channelId "+inChat.mChannelId);
            return null;
        }
        else if(ml_cache_chats.size() >= MAX_CACHE_CHATS){
            //get latest message from all, find the oldest
            iChatMessage thisMsg;
            iChat oldestChat = null;
            long oldestMsgTime  = System.currentTimeMillis();
            for (int i = 0; i< ml_cache_chats.size(); i++){
                iChat thisChat = ml_cache_chats.get(i);
                int msgCount = thisChat.ml_cache_messages.size();
                // Only chats holding more than one message take part. A chat with zero or one
                // message can be evicted only by the fallback below.
                if(msgCount > 1){
                    thisMsg = thisChat.ml_cache_messages.get(msgCount - 1);
                    if (thisMsg.mChatMsg.getMsgTime() < oldestMsgTime){
                        oldestMsgTime = thisMsg.mChatMsg.getMsgTime();
                        oldestChat = thisChat;
                    }
                }
            }

            if(oldestChat == null){
                //remove first if all chats are new
                oldestChat = ml_cache_chats.remove(0);
                Log.e(TAG, "putChatMessageToCache removed 1st from cache for type "+oldestChat.mChatType);
                Log.e(TAG, "putChatMessageToCache removed 1st from cache for userId "+oldestChat.mUserId);
                Log.e(TAG, "putChatMessageToCache removed 1st from cache for groupId "+oldestChat.mGroupId);
                Log.e(TAG, "putChatMessageToCache removed 1st from cache for channelId "+oldestChat.mChannelId);
            }
            else{
                //remove oldest
                Log.e(TAG, "putChatMessageToCache removed from cache for type "+oldestChat.mChatType);
                Log.e(TAG, "putChatMessageToCache removed from cache for userId "+oldestChat.mUserId);
                Log.e(TAG, "putChatMessageToCache removed from cache for groupId "+oldestChat.mGroupId);
                Log.e(TAG, "putChatMessageToCache removed from cache for channelId "+oldestChat.mChannelId);
                ml_cache_chats.remove(oldestChat);
            }

            //add new chat
            ml_cache_chats.add(inChat);
            Log.e(TAG, "putChatMessageToCache added to cache for type "+inChat.mChatType);
            Log.e(TAG, "putChatMessageToCache added to cache for userId "+inChat.mUserId);
            Log.e(TAG, "putChatMessageToCache added to cache for groupId "+inChat.mGroupId);
            Log.e(TAG, "putChatMessageToCache added to cache for channelId "+inChat.mChannelId);
            return oldestChat;
        }
        else {
            //add new chat
            ml_cache_chats.add(inChat);
            Log.e(TAG, "putChatMessageToCache added to cache for type "+inChat.mChatType);
            Log.e(TAG, "putChatMessageToCache added to cache for userId "+inChat.mUserId);
            Log.e(TAG, "putChatMessageToCache added to cache for groupId "+inChat.mGroupId);
            Log.e(TAG, "putChatMessageToCache added to cache for channelId "+inChat.mChannelId);
            return null;
        }
    }

    /**
     * Makes the given conversation active and fills the datasets by one of three paths. If it is
     * already active, participants are refreshed and the lists are switched only if a newer
     * version exists. If it is cached, the latest list is rebuilt from the cached rows. Otherwise
     * a new iChat is created, cached and filled from the archive. When it is neither active nor
     * cached and `mChats_Adapter` is null, nothing changes and the previous active chat stays.
     */
    public synchronized void UIBuildLatestDataSet(int chatType, String userId, String groupId, String channelId){
        //find if available, else pull from service and build now
        Log.e(TAG, "UIBuildLatestDataSet() begin");
        iChat foundChat;
        // Uses the same matching rules as `getChatFromCache`, so the ids compared for `chatType`
        // must be non-null. A change of chat type alone is enough to leave the active chat.
        if ((mActiveChat != null) && (chatType == mActiveChat.mChatType) &&
                (((chatType == 0) && (userId.equalsIgnoreCase(mActiveChat.mUserId))) ||
                ((chatType == 1) && (groupId.equalsIgnoreCase(mActiveChat.mGroupId))) ||
                ((chatType == 2) && (groupId.equalsIgnoreCase(mActiveChat.mGroupId)) && (channelId.equalsIgnoreCase(mActiveChat.mChannelId))))
                ){
            //active chat?so no need to change, right
             mActiveChat.refreshParticipants();
            // just change to latest list and build a new dataset only when version diff
            switchLatestDataSet();
            Log.e(TAG, "mActiveChat is already for this chat, change to latest list");
            Log.e(TAG, "UIBuildLatestDataSet() end");
            return;
        }
        else {
            //get from cache, if not found get from service for this chat and fill to latest list
            foundChat = getChatFromCache(chatType, userId, groupId, channelId);
            if (foundChat != null){
                //found in cache, re-create latest list and update again
                foundChat.refreshParticipants();
                // Reset before filling, so the view empties and versions restart. The version
                // assigned below is therefore 1, which always differs from the view's 0 and forces
                // the copy.
                resetDataSet();
                if(ml_latest_dataset == null){
                    ml_latest_dataset = new ArrayList<>();
                }
                //copy reference from ml_cache_messages of found chat
                for (int i=0; i<foundChat.ml_cache_messages.size(); i++){
                    // The cached rows are shared, not copied. The cache and latest list hold the
                    // same objects, and later edits to one show in the other.
                    ml_latest_dataset.add(foundChat.ml_cache_messages.get(i));
                }
                mActiveChat = foundChat;
                // The version is raised only after the list is complete, so the switch never
                // copies a half-filled list.
                mlatest_dataset_version = getNextDatasetVersion();
                switchLatestDataSet();
                Log.e(TAG, "UIBuildLatestDataSet() end");
                return;
            }
            else{
                if (RzCacheService.mChats_Adapter != null) {
                    //New one to build
                    mActiveChat = new iChat(chatType, userId, groupId, channelId);
                    // Inserting may evict another cached chat. The evicted chat returned here is
                    // not used further.
                    putChatToCache(mActiveChat);
                    resetDataSet();
                    if(ml_latest_dataset == null){
                        ml_latest_dataset = new ArrayList<>();
                    }
                    ArrayList<ArchiveChatMessage> msgList = new ArrayList<>();
                    // `msgList` is an out-parameter filled by the chats adapter. The archive order
                    // is kept for the rows built below.
                    RzCacheService.mChats_Adapter.getArchiveMessages(chatType, userId, groupId, channelId, msgList);
                    //add to chat cache
                    ArchiveChatMessage thisMsg;
                    iChatMessage newMsg;
                    String SenderName;
                    iChatParticipant thisPax;
                    Bitmap senderAvatar;
                    for (int i=0; i<msgList.size(); i++){
                        thisMsg = msgList.get(i);
                        SenderName = "";
                        senderAvatar = null;
                        String bareJID_SenderId = thisMsg.getSenderId();
                        // An empty sender id marks the user's own message. Such rows get no name
                        // or avatar and become RIGHT_TEXT rows in `iChatMessage`. Senders missing
                        // from `mParticipants` get "" and null, and `getView` then falls back to
                        // the archive's sender name.
                        if(!TextUtils.isEmpty(bareJID_SenderId))
                        {
                            // In a one-to-one chat every non-empty sender is treated as the single
                            // peer, so the chat's user name and avatar are used without any
                            // lookup.
                            if(chatType == 0){
                                SenderName = mActiveChat.mUserName;
                                senderAvatar = mActiveChat.mUserAvatar;
                            }
                            else{
                                thisPax = mActiveChat.mParticipants.get(bareJID_SenderId);
                                if (thisPax != null){
                                    SenderName = thisPax.mName;
                                    senderAvatar = thisPax.mAvatar;
                                }
                            }
                        }

                        newMsg = new iChatMessage(thisMsg, SenderName, senderAvatar);
                        // Each row goes into both the chat's cache and the latest list, so they
                        // stay identical for the active chat.
                        mActiveChat.ml_cache_messages.add(newMsg);
                        ml_latest_dataset.add(newMsg);
                    }
                    mlatest_dataset_version = getNextDatasetVersion();
                    switchLatestDataSet();
                    Log.e(TAG, "UIBuildLatestDataSet() end");
                    return;
                }
            }
        }
    }

    /**
     * For the active chat, the cache and latest list are rebuilt from the archive, the version is
     * raised, and code 800 is posted; the view list keeps its old rows until the next switch. For
     * any other conversation, its cached copy is dropped so the next `UIBuildLatestDataSet`
     * reloads it from the archive.
     */
    public synchronized void onArchiveInvalidated(int ChatType, String userId, String groupId, String channelId){
        //find dataset to be updated and update UI version of dataset, delete cache only when not shown
        if (mActiveChat != null){
            boolean isActiveChat = false;
            if(mActiveChat.mChatType == ChatType){
                if(ChatType == 0){
                    if(userId.equalsIgnoreCase(mActiveChat.mUserId)){
                        isActiveChat = true;
                    }
                }
                else if(ChatType == 1){
                    if(groupId.equalsIgnoreCase(mActiveChat.mGroupId)){
                        isActiveChat = true;
                    }
                }
                else if(ChatType == 2){
                    if(groupId.equalsIgnoreCase(mActiveChat.mGroupId) && channelId.equalsIgnoreCase(mActiveChat.mChannelId)){
                        isActiveChat = true;
                    }
                }
            }
            if (isActiveChat){
                //switch to active chat, and only active chat dataset switch
                //clear old list
                mActiveChat.ml_archive_messages.clear();
                mActiveChat.ml_file_messages.clear();
                mActiveChat.ml_cache_messages.clear();
                ml_latest_dataset.clear();
                //rebuild cache
                ArrayList<ArchiveChatMessage> msgList = new ArrayList<>();
                RzCacheService.mChats_Adapter.getArchiveMessages(ChatType, userId, groupId, channelId, msgList);

                //add to chat cache
                ArchiveChatMessage thisMsg;
                iChatMessage newMsg;
                String SenderNname;
                Bitmap senderAvatar;
                iChatParticipant thisPax;
                // Same conversion as in `UIBuildLatestDataSet`: own messages get no name,
                // one-to-one uses the peer's name, and other types look up `mParticipants` by
                // sender id.
                for (int i=0; i<msgList.size(); i++){
                    thisMsg = msgList.get(i);
                    SenderNname = "";
                    senderAvatar = null;
                    String bareJID_SenderId = thisMsg.getSenderId();
                    if(!TextUtils.isEmpty(bareJID_SenderId)){
                        if(ChatType == 0){
                            SenderNname = mActiveChat.mUserName;
                            senderAvatar = mActiveChat.mUserAvatar;
                        }
                        else{
                            thisPax = mActiveChat.mParticipants.get(bareJID_SenderId);
                            if (thisPax != null){
                                SenderNname = thisPax.mName;
                                senderAvatar = thisPax.mAvatar;
                            }
                        }
                    }
                    newMsg = new iChatMessage(thisMsg, SenderNname, senderAvatar);
                    mActiveChat.ml_cache_messages.add(newMsg);
                    ml_latest_dataset.add(newMsg);
                }
                // The version rises even when the archive returned nothing. A later switch will
                // then empty the view.
                mlatest_dataset_version = getNextDatasetVersion();
                //update UI anyway after update
                notifyDataSetChanged2UIThread(800);
                return;
            }
        }

        //not shown, drop from cache
        iChat thisChat;
        // Removes only the first matching cached chat. The loop breaks right after `remove`, so
        // the index shift caused by removal never matters.
        for (int i=0; i < ml_cache_chats.size(); i++){
            thisChat = ml_cache_chats.get(i);
            if (thisChat.mChatType == ChatType){
                if(ChatType == 0){
                    if(userId.equalsIgnoreCase(thisChat.mUserId)){
                        ml_cache_chats.remove(i);
                        Log.e(TAG, "onArchiveInvalidated removed for userId "+userId);
                        break;
                    }
                }
                else if(ChatType == 1){
                    if(groupId.equalsIgnoreCase(thisChat.mGroupId)){
                        ml_cache_chats.remove(i);
                        Log.e(TAG, "onArchiveInvalidated removed for groupId "+groupId);
                        break;
                    }
                }
                else if(ChatType == 2){
                    if(groupId.equalsIgnoreCase(thisChat.mGroupId) && channelId.equalsIgnoreCase(thisChat.mChannelId)){
                        ml_cache_chats.remove(i);
                        Log.e(TAG, "onArchiveInvalidated removed for groupId "+groupId);
                        Log.e(TAG, "onArchiveInvalidated removed for channelId "+channelId);
                        break;
                    }
                }
            }
        }
    }

    //enqueue at the end, reject duplicate MsgId among messages of the last 2 days
    //return -1: Error happened
    //return 0: duplicate msgId
    //return 1: true successful enqueue
    private synchronized int enqueueChatMessage(iChat inChat, iChatMessage inMsg){

        // A null chat or message returns -1 and nothing is added.
        if(inChat == null || inMsg == null) return -1;

        iChatMessage thisMsg;
        // An empty cache takes the message without any duplicate check.
        if(inChat.ml_cache_messages.size() == 0){
            inChat.ml_cache_messages.add(inMsg);
            return 1;
        }

        String inMsgId = inMsg.mChatMsg.getMsgId();
        long inMsgTime = inMsg.mChatMsg.getMsgTime();
        String thisMsgId;
        long thisMsgTime;

        // Messages are always appended, so cache order is arrival order, not message-time order.
        int msgCount = inChat.ml_cache_messages.size();
        //check from latest to oldest 2 days
        for (int i = msgCount - 1; i >= 0; i--){
            thisMsg = inChat.ml_cache_messages.get(i);

            //dont compare with different type message
            if((TextUtils.isEmpty(inMsg.mChatMsg.getSenderId()) && !TextUtils.isEmpty(thisMsg.mChatMsg.getSenderId())) ||
                    (!TextUtils.isEmpty(inMsg.mChatMsg.getSenderId()) && TextUtils.isEmpty(thisMsg.mChatMsg.getSenderId())) )
                continue;
            // Reached only when both messages are on the same side: both own (empty sender) or
            // both from others. Messages from the other side were skipped above without ending the
            // scan, even if they are older than two days.
            thisMsgId = thisMsg.mChatMsg.getMsgId();
            thisMsgTime = thisMsg.mChatMsg.getMsgTime();

            // Ids are compared ignoring case. The incoming id must be non-null.
            if (inMsgId.equalsIgnoreCase(thisMsgId)) {
                //already exists, just ignore
                Log.e(TAG, "enqueueChatMessage duplicate message Id, just ignore"+inMsgId);
                return 0;
            }
            else if((inMsgTime - thisMsgTime) > TWODAYinMs ){
                // no need for check anymore, too old msg, just skip
                Log.e(TAG, "enqueueChatMessage skip messages 2 days ago ["+thisMsg.mChatMsg.getMessage()+"]");
                // Once a too-old message is met, the incoming message is treated as new and
                // appended below.
                break;
            }
        }

        //do a enqueue at the end, no need insert sort
        inChat.ml_cache_messages.add(inMsg);
        Log.e(TAG, "enqueueChatMessage enqueued at the end");

        return 1;
    }

    //change message status and return if modified
    //return -1: Error happened or cannot find original message
    //return 0: message found and updated
    private synchronized int changeChatMessageStatus(iChat inChat, ChatMessage inMsg){

        // A null chat, a null message or an empty cache returns -1.
        if(inChat == null || inMsg == null || inChat.ml_cache_messages.size() == 0) return -1;

        iChatMessage thisMsg;
        String inMsgId = inMsg.getMsgId();
        int inStatus = inMsg.getStatus();
        int msgCount = inChat.ml_cache_messages.size();
        String thisMsgId;

        //check from latest to oldest
        for (int i = msgCount - 1; i >= 0; i--){
            thisMsg = inChat.ml_cache_messages.get(i);
            thisMsgId = thisMsg.mChatMsg.getMsgId();
            // The newest message with a matching id is updated in place and 0 is returned. Because
            // the row object is shared with the latest and view lists, the new status shows
            // without a version change, which is why callers post 802.
            if (inMsgId.equalsIgnoreCase(thisMsgId)) {
                //already exists, update status
                Log.e(TAG, "changeChatMessageStatus message Id "+inMsgId);
                Log.e(TAG, "changeChatMessageStatus new status "+inStatus);
                thisMsg.mChatMsg.setStatus(inStatus);
                return 0;
            }
        }

        return -1;
    }

    /**
     * Handles a message received from another user. It drops matching link messages, then builds
     * an archive record with local receipt time and status 3. If the message is for the active
     * chat, it is enqueued, added to the latest list and forwarded, with read marking or a
     * notification depending on `mChattingLife`. Otherwise it is enqueued into the cached chat if
     * one exists, and the chats adapter decides whether a notification follows.
     */
    public synchronized void incomingChatMessage(int ChatType, String userId, String groupId, String channelId, ChatMessage msg, Context context, String avatar, String nickName){
        //skip stream and community view links
        if(msg.getMessage().matches("^.+ razercomms:stream/view/.*")||
                msg.getMessage().matches("^.+ razercomms:community/view/.*")){
            // `matches` requires the whole text to fit the pattern, and "." does not cross line
            // breaks. So only single-line texts with some leading text, a space, and a stream-view
            // or community-view link are dropped here; nothing is stored or forwarded for them.
            return;
        }

        // The preference is read once and used for every notification branch below.
        boolean ShowNotification = RzCacheService.mSettingInfo.getPreferenceGCMNotification();

        ArchiveChatMessage newMsg = new ArchiveChatMessage();
        newMsg.setSenderId(msg.getSenderId());
        newMsg.setSenderName(msg.getSenderName());
        newMsg.setMsgId(msg.getMsgId());
        newMsg.setMessage(msg.getMessage());
        // The time stored is this device's receipt time, not any time sent with the message.
        // Status 3 is checked again in `getView`'s incoming branch.
        newMsg.setMsgTime(System.currentTimeMillis());
        newMsg.setStatus(3);

        //check if is active chat
        boolean isActiveChat = false;
        // Uses the same identity rules as `getChatFromCache`: type 0 matches by user, type 1 by
        // group, type 2 by group and channel.
        if(mActiveChat != null){
            int inChatType = mActiveChat.mChatType;
            String inuserId = mActiveChat.mUserId;
            String ingroupId = mActiveChat.mGroupId;
            String inchannelId = mActiveChat.mChannelId;

            if(inChatType == ChatType)
            {
                if((ChatType == 0) && (inuserId.equalsIgnoreCase(userId)) ){
                    isActiveChat = true;
                }
                else if((ChatType == 1) && (ingroupId.equalsIgnoreCase(groupId))){
                    isActiveChat = true;
                }
                else if((ChatType == 2) && (ingroupId.equalsIgnoreCase(groupId)) && (inchannelId.equalsIgnoreCase(channelId))){
                    isActiveChat = true;
                }
            }
        }
        Log.e(TAG, "incomingChatMessage isActiveChat " + isActiveChat);

        if(isActiveChat){
            //convert from archive to iChatMessage and store in latest list
            String SenderName = "";
            Bitmap senderAvatar = null;
            iChatParticipant thisPax;
            // Name and avatar come from the chat's peer for one-to-one chats, or from the
            // participant map by sender id otherwise. An unknown sender keeps "" and null.
            if(ChatType == 0){
                SenderName = mActiveChat.mUserName;
                senderAvatar = mActiveChat.mUserAvatar;
            }
            else{
                thisPax = mActiveChat.mParticipants.get(newMsg.getSenderId());
                if (thisPax != null){
                    SenderName = thisPax.mName;
                    senderAvatar = thisPax.mAvatar;
                }
            }
            iChatMessage newiChatMessage = new iChatMessage(newMsg, SenderName, senderAvatar);
            // A duplicate (0) or an error (-1) ends handling silently: no row, no forwarding, no
            // read mark and no notification.
            int result = enqueueChatMessage(mActiveChat, newiChatMessage);
            if(result == 1)
            {
                // The status changes after the row is built. The row holds the same archive
                // object, so it shows 4 as well, and the chats adapter receives status 4.
                if(mChattingLife == 3){
                    newMsg.setStatus(4);
                }

                // The new row is appended to the latest list and the version raised. The view list
                // catches up when the UI reacts to code 800 by switching.
                ml_latest_dataset.add(newiChatMessage);
                mlatest_dataset_version = getNextDatasetVersion();

                //update ui
                notifyDataSetChanged2UIThread(800);

                // Forwarded so the chats adapter's own records include the message. Its return
                // value is not used in this branch.
                if (RzCacheService.mChats_Adapter != null) {
                    //call adapter now
                    RzCacheService.mChats_Adapter.incomingChatMessage(ChatType, userId, groupId, channelId, newMsg);
                }

                //read status for markAsRead
                if(mChattingLife == 3){
                    // The original callback message id is used. This is the same id copied into
                    // the archive record above.
                    RzCacheService.markAsRead4ChatEngine(context, ChatType, userId, groupId, channelId, msg.getMsgId());
                }

                // Notifications show only when the setting allows and `mChattingLife` is not 3.
                if(ShowNotification && mChattingLife != 3){
                    //one to one
                    if(ChatType == 0){
                        //just show notification
                        String notify_name = nickName;
                        if(TextUtils.isEmpty(notify_name)){
                            notify_name = msg.getSenderName();
                        }
                        Bitmap avatar_bt = RzCacheService.getBitmap(avatar);
                        String summaryText = "";
                        Intent intent2go = new Intent(context, ChattingUI.class);
                        intent2go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent2go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent2go.putExtra("CHATMODE", 0);
                        intent2go.putExtra("USERID", userId);
                        intent2go.putExtra("NICKNAME", notify_name);
                        intent2go.putExtra("AVATAR", avatar);
                        NewOneChatNotification.notify(ChatType, userId, groupId, channelId, context, avatar_bt,
                                msg.getMessage(), notify_name, msg.getMessage(), summaryText, intent2go);
                    }
                    //adhoc
                    else if(ChatType == 1){
                        //just show notification
                        String summaryText = "";
                        // Adhoc: the title joins every participant nickname with ", ". Example:
                        // "Ann", "Bo", "Cy" give "Ann, Bo, Cy". This intent adds no task flags,
                        // and the notification uses the sender's avatar found in the participant
                        // map.
                        String ParticipantNames = "";
                        if (RzCacheService.mChats_Adapter != null) {
                            List<ChatParticipant> thisparticipants = RzCacheService.mChats_Adapter.getParticipants(mActiveChat.mGroupId);
                            ChatParticipant thisParticipant;
                            if (thisparticipants != null){
                                for(int i=0; i< thisparticipants.size(); i++){
                                    thisParticipant = thisparticipants.get(i);
                                    ParticipantNames += thisParticipant.getNickName();
                                    if (i<thisparticipants.size()-1)
                                        ParticipantNames += ", ";
                                }
                            }
                        }
                        Intent intent2go = new Intent(context, ChattingUI.class);
                        intent2go.putExtra("CHATMODE", 1);
                        intent2go.putExtra("GROUPID", mActiveChat.mGroupId);
                        intent2go.putExtra("GROUPNAME", ParticipantNames);
                        NewOneChatNotification.notify(ChatType, userId, groupId, channelId, context, senderAvatar,
                                msg.getMessage(), ParticipantNames, msg.getMessage(), summaryText, intent2go);
                    }
                    //group
                    else if(ChatType == 2){
                        // `ArrNames` is an out-parameter: index 0 is used as group name, 1 as
                        // group avatar string, and 2 as channel name. Without both names no
                        // notification is shown. The text is prefixed with the sender, for example
                        // "Bo: hi".
                        String[] ArrNames = new String[3];
                        RzCacheService.mGroups_Adapter.getGroupNameGroupAvatarChannelName(groupId, channelId, ArrNames);
                        if(!TextUtils.isEmpty(ArrNames[0]) && !TextUtils.isEmpty(ArrNames[2])){
                            Bitmap avatar_bt = RzCacheService.getBitmap(ArrNames[1]);
                            String summaryText = "";
                            Intent intent2go = new Intent(context, ChattingUI.class);
                            intent2go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent2go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent2go.putExtra("CHATMODE", 2);
                            intent2go.putExtra("GROUPNAME", ArrNames[0]);
                            intent2go.putExtra("GROUPID", groupId);
                            intent2go.putExtra("CHANNELNAME", ArrNames[2]);
                            intent2go.putExtra("CHANNELID", channelId);
                            intent2go.putExtra("GROUPAVATAR", ArrNames[1]);
                            NewOneChatNotification.notify(ChatType, userId, groupId, channelId, context, avatar_bt,
                                    msg.getMessage(), ArrNames[0], msg.getSenderName() + ": " + msg.getMessage(), summaryText, intent2go);
                        }
                    }
                }
            }
        }
        else
        {
            //get from cache
            iChat foundChat = getChatFromCache(ChatType, userId, groupId, channelId);
            // Not active: if the conversation is cached, the cached copy takes the message first.
            // Cached chats are not in either dataset, so no UI update is posted.
            if (foundChat != null){
                //put cache up first, and double check by adapter
                String SenderName = "";
                Bitmap senderAvatar = null;
                iChatParticipant thisPax;
                if(ChatType == 0){
                    SenderName = foundChat.mUserName;
                    senderAvatar = foundChat.mUserAvatar;
                }
                else{
                    thisPax = foundChat.mParticipants.get(newMsg.getSenderId());
                    if (thisPax != null){
                        SenderName = thisPax.mName;
                        senderAvatar = thisPax.mAvatar;
                    }
                }
                iChatMessage newiChatMessage = new iChatMessage(newMsg, SenderName, senderAvatar);
                int result = enqueueChatMessage(foundChat, newiChatMessage);
                // 0 (duplicate) and -1 (error) both stop here, so the chats adapter is not called
                // and no notification repeats for an already cached message.
                if(result <= 0){
                    return;
                }
            }

            //call adapter for double check
            if (RzCacheService.mChats_Adapter != null) {
                    // Only a result of 1 from the chats adapter leads to a notification.
                    // `mChattingLife` is not checked on this path.
                    int result = RzCacheService.mChats_Adapter.incomingChatMessage(ChatType, userId, groupId, channelId, newMsg);
                    if(result == 1 && ShowNotification){
                        //one to one
                        if(ChatType == 0){
                            //just show notification
                            String notify_name = nickName;
                            if(TextUtils.isEmpty(notify_name)){
                                notify_name = msg.getSenderName();
                            }
                            // Same one-to-one notification as on the active path. The supplied
                            // nickname is preferred over the message's sender name.
                            Bitmap avatar_bt = RzCacheService.getBitmap(avatar);
                            String summaryText = "";
                            Intent intent2go = new Intent(context, ChattingUI.class);
                            intent2go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent2go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent2go.putExtra("CHATMODE", 0);
                            intent2go.putExtra("USERID", userId);
                            intent2go.putExtra("NICKNAME", notify_name);
                            intent2go.putExtra("AVATAR", avatar);
                            NewOneChatNotification.notify(ChatType, userId, groupId, channelId, context, avatar_bt,
                                    msg.getMessage(), notify_name, msg.getMessage(), summaryText, intent2go);
                        }
                        //adhoc
                        else if(ChatType == 1){
                            //just show notification
                            Bitmap avatar_bt = RzCacheService.getBitmap(avatar);
                            String summaryText = "";
                            // Adhoc names come from the chats adapter for `groupId`. Unlike the
                            // active path, the notification is skipped when no names were found,
                            // and the supplied avatar string is used.
                            String ParticipantNames = "";
                            if (RzCacheService.mChats_Adapter != null) {
                                List<ChatParticipant> thisparticipants = RzCacheService.mChats_Adapter.getParticipants(groupId);
                                ChatParticipant thisPax;
                                if (thisparticipants != null){
                                    for(int i=0; i< thisparticipants.size(); i++){
                                        thisPax = thisparticipants.get(i);
                                        ParticipantNames += thisPax.getNickName();
                                        if (i<thisparticipants.size()-1)
                                            ParticipantNames += ", ";
                                    }
                                }
                            }
                            if(!ParticipantNames.isEmpty()){
                                Intent intent2go = new Intent(context, ChattingUI.class);
                                intent2go.putExtra("CHATMODE", 1);
                                intent2go.putExtra("GROUPID", groupId);
                                intent2go.putExtra("GROUPNAME", ParticipantNames);
                                NewOneChatNotification.notify(ChatType, userId, groupId, channelId, context, avatar_bt,
                                        msg.getMessage(), ParticipantNames, msg.getMessage(), summaryText, intent2go);
                            }
                        }
                        //group
                        else if(ChatType == 2){
                            // Same group notification as on the active path, built only when both
                            // group and channel names are found.
                            String[] ArrNames = new String[3];
                            RzCacheService.mGroups_Adapter.getGroupNameGroupAvatarChannelName(groupId, channelId, ArrNames);
                            if(!TextUtils.isEmpty(ArrNames[0]) && !TextUtils.isEmpty(ArrNames[2])){
                                Bitmap avatar_bt = RzCacheService.getBitmap(ArrNames[1]);
                                String summaryText = "";
                                Intent intent2go = new Intent(context, ChattingUI.class);
                                intent2go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent2go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent2go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent2go.putExtra("CHATMODE", 2);
                                intent2go.putExtra("GROUPNAME", ArrNames[0]);
                                intent2go.putExtra("GROUPID", groupId);
                                intent2go.putExtra("CHANNELNAME", ArrNames[2]);
                                intent2go.putExtra("CHANNELID", channelId);
                                intent2go.putExtra("GROUPAVATAR", ArrNames[1]);
                                NewOneChatNotification.notify(ChatType, userId, groupId, channelId, context, avatar_bt,
                                        msg.getMessage(), ArrNames[0], msg.getSenderName() + ": " + msg.getMessage(), summaryText, intent2go);
                            }
                        }
                    }
                }
            }
    }

    /**
     * Sends a text in the active chat. The message gets an empty sender id, which makes it an own
     * RIGHT_TEXT row, plus status 0 and a fresh id. It is appended to the cache, latest and view
     * lists together and 802 is posted. It is then sent by chat type and forwarded to the chats
     * adapter. Without an active chat nothing happens.
     */
    public synchronized void sendMessage(String message){
        if(mActiveChat == null){
            Log.e(TAG, "sendMessage() failed mActiveChat == null");
            return;
        }

        ArchiveChatMessage newMsg = new ArchiveChatMessage();
        String myName = "";
        // The sender name is the user's nickname, or "" when no settings object exists.
        if (RzCacheService.mSettingInfo!= null){
            myName = RzCacheService.mSettingInfo.getNickName();
        }
        newMsg.setSenderName(myName);
        newMsg.setMessage(message);
        // `generateMessageId` returns null if SHA-1 is unavailable. That id is then used for both
        // sending and storing.
        newMsg.setMsgId(generateMessageId());
        newMsg.setMsgTime(System.currentTimeMillis());
        newMsg.setStatus(0);

        //store first and update list
        iChatMessage newiChatMsg = new iChatMessage(newMsg, "", null);
        // All three lists get the same row. If the versions were equal before, both datasets stay
        // equal without a new version, so a later switch does not drop this row.
        mActiveChat.ml_cache_messages.add(newiChatMsg);
        ml_latest_dataset.add(newiChatMsg);
        ml_view_messages.add(newiChatMsg);
        // 802 fits because `ml_view_messages` already contains the new row.
        notifyDataSetChanged2UIThread(802);

        //get active chat full data
        int inChatType = mActiveChat.mChatType;
        String inuserId = mActiveChat.mUserId;
        String ingroupId = mActiveChat.mGroupId;
        String inchannelId = mActiveChat.mChannelId;

        // Type 0 sends to the user, type 1 to the group with an empty channel, and type 2 to the
        // group's channel. Any other type is not sent but is still forwarded below.
        if(inChatType == 0){
            RzCacheService.SendMessage(mContext, inuserId, message, "", newMsg.getMsgId());
        }
        else if(inChatType == 1){
            RzCacheService.SendGroupMessage(mContext, ingroupId, "", message, newMsg.getMsgId());
        }
        else if(inChatType == 2){
            RzCacheService.SendGroupMessage(mContext,ingroupId, inchannelId, message, newMsg.getMsgId());
        }

        if (RzCacheService.mChats_Adapter != null) {
            //call adapter now
            RzCacheService.mChats_Adapter.sendMessage(inChatType, inuserId, ingroupId, inchannelId, newMsg);
        }
    }

    /**
     * Hashes the text of a random UUID, encoded with the platform default charset, with SHA-1. The
     * 20-byte digest is printed as lowercase hex zero-padded to 40 characters through the format
     * "%040x". If SHA-1 is unavailable, the stack trace is printed and null is returned.
     */
    private String generateMessageId(){
        //generate MessageId from UUID
        String uuid_str = UUID.randomUUID().toString();

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        // The digest instance is new, so reset has nothing to clear. Update then digest hashes the
        // UUID bytes once.
        md.reset();
        byte[] buffer = uuid_str.getBytes();
        md.update(buffer);
        byte[] digest = md.digest();

        // The signum of 1 makes the digest a positive number. The padding keeps leading zero
        // bytes: a digest starting with 0x00 would otherwise print only 38 digits.
        String msgID = String.format("%0" + (digest.length * 2) + "x", new BigInteger(1, digest));

        return  msgID;
    }

    /**
     * Handles the server acknowledgement for a one-to-one message. An own message with status 1
     * and the acknowledged id is built. For the active chat it is enqueued; if the same id already
     * sits on the own side within two days, enqueue returns 0 and nothing else happens. Otherwise
     * the cached copy gets it first and the chats adapter is informed.
     */
    public synchronized void OnMessageSent(OnMessageSent msgSent){
        String receiverId = msgSent.getReceiverId();

        ArchiveChatMessage newMsg = new ArchiveChatMessage();
        newMsg.setSenderId("");
        newMsg.setSenderName("");
        newMsg.setMsgId(msgSent.getMsgId());
        newMsg.setMessage(msgSent.getMessage());
        // The time is when the acknowledgement arrived, not when the message was composed.
        newMsg.setMsgTime(System.currentTimeMillis());
        newMsg.setStatus(1);

        //check if active Chat
        boolean isActiveChat = false;
        if(mActiveChat != null){
            int inChatType = mActiveChat.mChatType;
            String inuserId = mActiveChat.mUserId;
            String ingroupId = mActiveChat.mGroupId;
            String inchannelId = mActiveChat.mChannelId;

            // Only an active one-to-one chat with this receiver counts. Adhoc and group
            // acknowledgements are handled by `OnGroupMessageSent`.
            if(inChatType == 0){
                if(inuserId.equalsIgnoreCase(receiverId)){
                    isActiveChat = true;
                }
            }
        }
        Log.e(TAG, "OnMessageSent isActiveChat " + isActiveChat);

        if(isActiveChat){
            iChatMessage newiChatMessage = new iChatMessage(newMsg, "", null);
            // A new row means a latest-list append, a version raise, code 800 and forwarding. A
            // duplicate or an error stops all of these.
            int result = enqueueChatMessage(mActiveChat, newiChatMessage);
            if(result == 1)
            {
                ml_latest_dataset.add(newiChatMessage);
                mlatest_dataset_version = getNextDatasetVersion();

                //update ui
                notifyDataSetChanged2UIThread(800);

                //call adapter now
                if (RzCacheService.mChats_Adapter != null) {
                    //for cache chat
                    RzCacheService.mChats_Adapter.OnMessageSent(0, receiverId, "", "", newMsg);
                }
            }
        }
        else{
            //get from cache, if not found get from service in adapter
            iChat foundChat = getChatFromCache(0, receiverId, "", "");
            if (foundChat != null){
                //put cache up first, and double check by adapter
                iChatMessage newiChatMessage = new iChatMessage(newMsg, "", null);
                int result = enqueueChatMessage(foundChat, newiChatMessage);
                if(result <= 0){
                    return;
                }
            }

            //call adapter now
            if (RzCacheService.mChats_Adapter != null) {
                //for cache chat
                RzCacheService.mChats_Adapter.OnMessageSent(0, receiverId, "", "", newMsg);
            }
        }
    }

    /**
     * Group counterpart of `OnMessageSent`. The own message carries the user's nickname as sender
     * name. An active adhoc chat matches by group id alone, and an active group chat by group and
     * channel.
     */
    public synchronized void OnGroupMessageSent(OnGroupMessageSent msgSent){
        String groupId = msgSent.getGroupId();
        String channelId = msgSent.getChannelId();
        String myName = "";
        if (RzCacheService.mSettingInfo!= null){
            myName = RzCacheService.mSettingInfo.getNickName();
        }

        ArchiveChatMessage newMsg = new ArchiveChatMessage();
        newMsg.setSenderId("");
        newMsg.setSenderName(myName);
        newMsg.setMsgId(msgSent.getMsgId());
        newMsg.setMessage(msgSent.getMessage());
        newMsg.setMsgTime(System.currentTimeMillis());
        newMsg.setStatus(1);

        //check if active Chat
        boolean isActiveChat = false;
        if(mActiveChat != null){
            int inChatType = mActiveChat.mChatType;
            String inuserId = mActiveChat.mUserId;
            String ingroupId = mActiveChat.mGroupId;
            String inchannelId = mActiveChat.mChannelId;

            if(inChatType == 1){
                if(ingroupId.equalsIgnoreCase(groupId)){
                    isActiveChat = true;
                }
            }
            else if(inChatType == 2){
                if(ingroupId.equalsIgnoreCase(groupId) && inchannelId.equalsIgnoreCase(channelId)){
                    isActiveChat = true;
                }
            }
        }
        Log.e(TAG, "OnMessageSent isActiveChat " + isActiveChat);

        if(isActiveChat){
            iChatMessage newiChatMessage = new iChatMessage(newMsg, "", null);
            int result = enqueueChatMessage(mActiveChat, newiChatMessage);
            if(result == 1)
            {
                ml_latest_dataset.add(newiChatMessage);
                mlatest_dataset_version = getNextDatasetVersion();

                //update ui
                notifyDataSetChanged2UIThread(800);

                //call adapter now
                if (RzCacheService.mChats_Adapter != null) {
                    //for cache chat
                    RzCacheService.mChats_Adapter.OnMessageSent(mActiveChat.mChatType, mActiveChat.mUserId, mActiveChat.mGroupId, mActiveChat.mChannelId, newMsg);
                }
            }
        }
        else{
            //get from cache, if not found get from service in adapter
            int ChatType = 1;
            if(!TextUtils.isEmpty(channelId)){
                ChatType = 2;
            }
            iChat foundChat = getChatFromCache(ChatType, "", groupId, channelId);
            if (foundChat != null){
                //put cache up first, and double check by adapter
                iChatMessage newiChatMessage = new iChatMessage(newMsg, "", null);
                int result = enqueueChatMessage(foundChat, newiChatMessage);
                if(result <= 0){
                    return;
                }
            }

            //call adapter now
            if (RzCacheService.mChats_Adapter != null) {
                //for cache chat
                RzCacheService.mChats_Adapter.OnMessageSent(ChatType, "", groupId, channelId, newMsg);
            }
        }

    }

    /**
     * Applies a delivery status for a one-to-one message. For the active chat, the row is updated
     * in place and 802 is posted only when the id was found; a miss is neither shown nor
     * forwarded. For any other chat, the id and new status go to the chats adapter as type 0.
     */
    public synchronized void OnSendMessageStatus(OnSendMessageStatus msgSent){
        String receiverId = msgSent.getReceiverId();
        boolean isActiveChat = false;

        if(mActiveChat != null){
            int inChatType = mActiveChat.mChatType;
            String inuserId = mActiveChat.mUserId;
            if(inChatType == 0){
                if(inuserId.equalsIgnoreCase(receiverId)){
                    isActiveChat = true;
                }
            }
        }
        Log.e(TAG, "OnSendMessageStatus isActiveChat " + isActiveChat);

        if(isActiveChat){
            //iterate dataset for status
            int result = changeChatMessageStatus(mActiveChat, msgSent.getMsg());
            if(result == 0)
            {
                notifyDataSetChanged2UIThread(802);
            }
        }
        else{
            //call adapter now
            if (RzCacheService.mChats_Adapter != null) {
                String msgId = msgSent.getMsg().getMsgId();
                int newStatus = msgSent.getMsg().getStatus();
                RzCacheService.mChats_Adapter.OnSendMessageStatus(
                        0, receiverId, "", "", msgId, newStatus);
            }
        }
    }

    /**
     * Group counterpart of `OnSendMessageStatus`. When not active, the forwarded type is 1 for an
     * empty channel and 2 otherwise.
     */
    public synchronized void OnSendGroupMessageStatus(OnSendGroupMessageStatus msgSent){
        String groupId = msgSent.getGroupId();
        String channelId = msgSent.getChannelId();
        boolean isActiveChat = false;

        if(mActiveChat != null){
            int inChatType = mActiveChat.mChatType;
            String inuserId = mActiveChat.mUserId;
            String ingroupId = mActiveChat.mGroupId;
            String inchannelId = mActiveChat.mChannelId;

            if(inChatType == 1){
                // The callback's group id is the receiver of `equalsIgnoreCase` here, so it must
                // be non-null.
                if(groupId.equalsIgnoreCase(ingroupId)){
                    isActiveChat = true;
                }
            }
            else if(inChatType == 2){
                if(ingroupId.equalsIgnoreCase(groupId) && inchannelId.equalsIgnoreCase(channelId)){
                    isActiveChat = true;
                }
            }
        }
        Log.e(TAG, "OnSendGroupMessageStatus isActiveChat " + isActiveChat);

        if(isActiveChat){
            //iterate dataset for status
            int result = changeChatMessageStatus(mActiveChat, msgSent.getMsg());
            if(result == 0)
            {
                notifyDataSetChanged2UIThread(802);
            }
        }
        else{
            //call adapter now
            if (RzCacheService.mChats_Adapter != null) {
                String msgId = msgSent.getMsg().getMsgId();
                int newStatus = msgSent.getMsg().getStatus();
                if(TextUtils.isEmpty(channelId)){
                    RzCacheService.mChats_Adapter.OnSendMessageStatus(
                            1, "", groupId, "", msgId, newStatus);
                }
                else{
                    RzCacheService.mChats_Adapter.OnSendMessageStatus(
                            2, "", groupId, channelId, msgId, newStatus);
                }
            }
        }
    }

    /**
     * Returns -1 when the event carries no member list and -2 when no chat is active; otherwise 0,
     * whether or not anything was refreshed. Only the first member list is examined. Participants
     * are reloaded only when the active chat is adhoc with the same group, and 802 is posted
     * because names change in place.
     */
    public synchronized int OnAdhocMember(OnMember msgMembers){
        Log.e(TAG, "OnAdhocMember");
        if(msgMembers.getMemberListCount() == 0){
            //no member
            return -1;
        }
        if(mActiveChat == null){
            //no active chat
            return -2;
        }

        MemberList thisMemberList = msgMembers.getMemberList(0);
        String thisGroupId = thisMemberList.getGroupId();
        if(mActiveChat.mChatType == 1){//adhoc
            if(mActiveChat.mGroupId.equalsIgnoreCase(thisGroupId)){
                //refresh all participants
                mActiveChat.refreshParticipants();
                notifyDataSetChanged2UIThread(802);
                return 0;
            }
        }
        return 0;
    }


    @Override
    public synchronized int getCount() {
        // Counts the view list, so rows built into the latest list appear only after a switch.
        return this.ml_view_messages.size();//refer to view version not latest
    }

    @Override
    public synchronized Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if((position < 0) || (position >= ml_view_messages.size())) return null;
        return ml_view_messages.get(position);//refer to view version not latest
    }

    @Override
    public synchronized long getItemId(int position) {
        // The position is used as the id, so ids change whenever the view list is replaced.
        return position;
    }

    @Override
    public synchronized int getItemViewType(int position) {
        // No bounds check: the position must be valid for the view list.
        iChatMessage thismessage = ml_view_messages.get(position);//refer to view version not latest
        return thismessage.getType().ordinal();
    }

    @Override
    public synchronized int getViewTypeCount() {
        // TOTALTYPES has ordinal 3 (INFO 0, LEFT_TEXT 1, RIGHT_TEXT 2), so ListView keeps three
        // recycle pools. Every `getItemViewType` result must stay below 3.
        return iMessage.TYPE.TOTALTYPES.ordinal(); // LEFT , RIGHT, and INFO
    }

    /**
     * ListView hands back only a convertView of the same view type, so a reused view already has
     * the right layout. Only new views are inflated, which needs the inflater from
     * `attachContext`. Every field shown is set or hidden in each branch so recycled rows lose old
     * content.
     */
    @Override
    public synchronized View getView(int position, View convertView, ViewGroup parent) {

        View msgView = convertView;
        if (msgView == null) {

            //get from position of view version
            int msgType = getItemViewType(position);

            if (msgType == iMessage.TYPE.LEFT_TEXT.ordinal()) {
                msgView = mInflater.inflate(mTextLeftLayout, parent, false);
            } else if (msgType == iMessage.TYPE.RIGHT_TEXT.ordinal()) {
                msgView = mInflater.inflate(mTextRightLayout, parent, false);
            } else if (msgType == iMessage.TYPE.INFO.ordinal()){ // can also be info
                msgView = mInflater.inflate(mTextRightLayout, parent, false);
            }
        }
        if (msgView != null) {

            iChatMessage prevMsg = null;

            // The previous row decides whether a date divider is needed.
            if (position-1>=0 && position-1<ml_view_messages.size())
                prevMsg = ml_view_messages.get(position-1);

            int msgType = getItemViewType(position);

            if (msgType == iMessage.TYPE.LEFT_TEXT.ordinal()) {
                iChatMessage msg_from = ml_view_messages.get(position);//originates from another
                boolean showDate;

                //set image
                ImageView avatar_iv = (ImageView) msgView.findViewById(R.id.chatting_avatar_from_iv);
                // Rows without an avatar, such as unknown senders, show the default single-user
                // icon.
                if(msg_from.mAvatar == null){
                    Log.e(TAG, "avatar is null @ position=" + position);
                    avatar_iv.setImageResource(R.drawable.ic_action_defsingle);
                }
                else{
                    Bitmap avatar = msg_from.mAvatar;
                    if(avatar != null){
                        avatar_iv.setImageBitmap(avatar);
                    }
                    else {
                        avatar_iv.setImageResource(R.drawable.ic_action_defsingle);
                    }
                }

                //set date divider
                if(prevMsg == null){
                    //show date
                    showDate = true;
                }
                else if(false == prevMsg.isSameDay(msg_from.mDay, msg_from.mMonth, msg_from.mYear)){
                    //show date
                    showDate = true;
                }
                else{
                    //not show date
                    showDate = false;
                }
                // A divider shows for the first row and whenever the previous row falls on a
                // different calendar day. Example: day 4 prints "04", then the English month name
                // and the year. Hidden dividers are also cleared so a recycled row shows no stale
                // date.
                TextView date_tv = (TextView)msgView.findViewById(R.id.chatting_message_date_divider);
                if(showDate){
                    date_tv.setText(String.format("%02d %s %d", msg_from.mDay, msg_from.mMonthDisplay, msg_from.mYear));
                    date_tv.setVisibility(View.VISIBLE);
                }
                else{
                    date_tv.setText("");
                    date_tv.setVisibility(View.GONE);
                }

                String SenderName;
                TextView name_tv = (TextView) msgView.findViewById(R.id.chatting_message_name_in_group_tv);
                // An empty display name falls back to the sender name stored with the archive
                // message.
                if(TextUtils.isEmpty(msg_from.mName)){
                    SenderName = msg_from.mChatMsg.getSenderName();
                    name_tv.setText(SenderName);
                }
                else{
                    SenderName = msg_from.mName;
                    name_tv.setText(SenderName);
                }

                TextView msg_tv =  (TextView) msgView.findViewById(R.id.chatting_message_text_content);
                msg_tv.setText(msg_from.mChatMsg.getMessage());

                boolean showLine = true;
                if(msg_from.mChatMsg.getStatus() == 3 ||
                        msg_from.mChatMsg.getStatus() == 4){
                    showLine = false;
                }

                // Shows 24-hour time in the device's default time zone. Example: 9:05 in the
                // evening prints "21:05".
                TextView time_tv = (TextView)msgView.findViewById(R.id.chatting_message_date);
                Calendar cal=Calendar.getInstance();
                cal.setTimeInMillis(msg_from.mChatMsg.getMsgTime());
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int mins = cal.get(Calendar.MINUTE);
                time_tv.setText(String.format("%02d:%02d", hour, mins));

            } else if (msgType == iMessage.TYPE.RIGHT_TEXT.ordinal()) {
                //my messages
                iChatMessage msg_right = ml_view_messages.get(position);//received stating message, no sender's name
                boolean showDate;

                //set image
                ImageView avatar_iv = (ImageView) msgView.findViewById(R.id.chatting_avatar_iv);
                // Own rows always use the user's avatar from the service, not a per-message
                // avatar.
                if(RzCacheService.mUserAvatar!= null){
                    avatar_iv.setImageBitmap(RzCacheService.mUserAvatar);
                }
                else {
                    avatar_iv.setImageResource(R.drawable.ic_action_defsingle);
                }

                //set date divider
                if(prevMsg == null){
                    //show date
                    showDate = true;
                }
                else if(false == prevMsg.isSameDay(msg_right.mDay, msg_right.mMonth, msg_right.mYear)){
                    //show date
                    showDate = true;
                }
                else{
                    //not show date
                    showDate = false;
                }
                TextView date_tv = (TextView)msgView.findViewById(R.id.chatting_message_date_divider);
                if(showDate){
                    date_tv.setText(String.format("%02d %s %d", msg_right.mDay, msg_right.mMonthDisplay, msg_right.mYear));
                    date_tv.setVisibility(View.VISIBLE);
                }
                else{
                    date_tv.setText("");
                    date_tv.setVisibility(View.GONE);
                }

                TextView msg_tv =  (TextView) msgView.findViewById(R.id.chatting_message_text_content);
                msg_tv.setText(msg_right.mChatMsg.getMessage());

                TextView time_tv = (TextView)msgView.findViewById(R.id.chatting_message_date);
                Calendar cal=Calendar.getInstance();
                cal.setTimeInMillis(msg_right.mChatMsg.getMsgTime());
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int mins = cal.get(Calendar.MINUTE);
                time_tv.setText(String.format("%02d:%02d", hour, mins));

                //update outgoing status
                ImageView outState_iv = (ImageView)msgView.findViewById(R.id.chatting_message_outgoing_status);
                int outState = msg_right.mChatMsg.getStatus();
                // Status 0 shows waiting, 1 the server-receipt icon and 2 the client-receipt icon.
                // Any other status leaves the image unchanged, so a recycled view may keep the
                // icon of the row it showed before.
                switch(outState){
                    case 0:
                        outState_iv.setImageResource(R.drawable.msg_status_gray_waiting);
                        break;
                    case 1:
                        outState_iv.setImageResource(R.drawable.msg_status_server_receive);
                        break;
                    case 2:
                        outState_iv.setImageResource(R.drawable.msg_status_client_received);
                        break;
                    default:
                        break;
                }

            } else if (msgType == iMessage.TYPE.INFO.ordinal()) {

                String mth;
                int day;
                int year;
                Calendar cal;

                // The date is computed here rather than taken from the row's fields, and the day
                // is not zero-padded. Example: day 4 prints "4", then the English month name and
                // the year.
                iChatMessage thismessage = ml_view_messages.get(position);//received stating message, no sender's name

                //duplicate properties for date
                TextView date_tv = (TextView)msgView.findViewById(R.id.chatting_message_date_divider);
                cal=Calendar.getInstance();
                cal.setTimeInMillis(thismessage.mChatMsg.getMsgTime());
                day = cal.get(Calendar.DAY_OF_MONTH);
                year = cal.get(Calendar.YEAR);
                mth = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
                date_tv.setText(Integer.toString(day) + " " + mth + " " + Integer.toString(year));
                date_tv.setVisibility(View.VISIBLE);

                LinearLayout txtLay = (LinearLayout)msgView.findViewById(R.id.chatting_message_text_layout);
                txtLay.setVisibility((View.GONE));

                ImageView avatar = (ImageView)msgView.findViewById(R.id.chatting_avatar_iv);
                avatar.setVisibility(View.GONE);

                LinearLayout TimeLay = (LinearLayout)msgView.findViewById(R.id.chatting_message_date_wrapper);
                TimeLay.setVisibility(View.GONE);

            }
        }
        return msgView;
    }

    /**
     * Two days in milliseconds: 1000 × 60 × 60 × 24 × 2 = 172,800,000. This fits in int arithmetic
     * before widening to long.
     */
    static final long TWODAYinMs = (1000 * 60 * 60 * 24 * 2);

    /**
     * One conversation: its identity (type plus user, group or channel ids), peer or participant
     * display data, and the message rows shown for it. Instances live in the cache and one may be
     * `mActiveChat`.
     */
    public class iChat{
        public int mChatType; //0: One to one, 1: adhoc, 2: group
        public String mUserId;
        public String mGroupId;
        public String mChannelId;
        public ArrayList<iChatMessage> ml_archive_messages;
        public ArrayList<iChatMessage> ml_file_messages;
        /**
         * Rows in arrival order, shared by reference with `ml_latest_dataset` while this chat is
         * active.
         */
        public ArrayList<iChatMessage> ml_cache_messages; //messages for UI adapter
        public Bitmap mUserAvatar;
        public String mUserName;
        /**
         * Stays null for one-to-one chats. For adhoc chats it is created only when the chats
         * adapter returns a participant list; for group chats, only when the members adapter
         * exists.
         */
        public HashMap<String, iChatParticipant> mParticipants;//keyed by sender id

        /**
         * Fills display data by type. Type 0 asks the friends adapter through one-element
         * out-arrays, preferring the display name over the nickname, and decodes the avatar string
         * if present. Types 1 and 2 build the participant map as described below. Unknown types
         * get empty lists only.
         */
        public iChat(int ChatType, String userId, String groupId, String channelId){
            mChatType = ChatType;
            mUserId = userId;
            mGroupId = groupId;
            mChannelId = channelId;
            ml_archive_messages = new ArrayList<>();
            ml_file_messages = new ArrayList<>();
            ml_cache_messages = new ArrayList<>();
            String senderName;
            String thisSenderName;
            Bitmap senderAvatar;
            ArrayList<String> thisMembers;
            String thisMember;
            List<ChatParticipant> thisparticipants;

            switch (ChatType) {
                case 0:
                    // Get the details from adapter
                    //pull from contacts
                    String bareJID_FriendId = null;
                    String[] str_RazerId = new String[1];
                    String[] str_NickName = new String[1];
                    String[] str_DisplayName = new String[1];
                    String[] str_AvatarString = new String[1];
                    int[] isBlocked = new int[1];


                    RzCacheService.mFriends_Adapter.getFriend(mUserId, str_RazerId, str_NickName, str_DisplayName, str_AvatarString, isBlocked);
                    if(!TextUtils.isEmpty(str_DisplayName[0])){
                        mUserName = str_DisplayName[0];
                    }
                    else if(!TextUtils.isEmpty(str_NickName[0])){
                        mUserName = str_NickName[0];
                    }

                    if(!TextUtils.isEmpty(str_AvatarString[0])){
                        mUserAvatar = RzCacheService.getBitmap(str_AvatarString[0]);
                    }
                    break;
                case 1:
                    if (RzCacheService.mChats_Adapter != null) {
                        thisparticipants = RzCacheService.mChats_Adapter.getParticipants(mGroupId);
                        if(thisparticipants != null){
                            if(mParticipants == null){
                                mParticipants = new HashMap<>();
                            }
                            // Adhoc name priority: friend display name, then friend nickname, then
                            // the participant's own nickname. Entries with neither a name nor an
                            // avatar are not stored, so their messages fall back to the archive
                            // sender name.
                            for (int i=0; i<thisparticipants.size(); i++) {
                                ChatParticipant thisPax = thisparticipants.get(i);
                                String senderId = thisPax.getUserId();
                                senderName = thisPax.getNickName();
                                senderAvatar = null;

                                // Fresh out-arrays for each participant ensure one friend's
                                // results never carry over to the next.
                                bareJID_FriendId = senderId;
                                thisSenderName = null;
                                str_RazerId = new String[1];
                                str_NickName = new String[1];
                                str_DisplayName = new String[1];
                                str_AvatarString = new String[1];
                                isBlocked = new int[1];

                                RzCacheService.mFriends_Adapter.getFriend(bareJID_FriendId, str_RazerId, str_NickName, str_DisplayName, str_AvatarString, isBlocked);
                                if(!TextUtils.isEmpty(str_DisplayName[0])){
                                    thisSenderName = str_DisplayName[0];
                                }
                                else if(!TextUtils.isEmpty(str_NickName[0])){
                                    thisSenderName = str_NickName[0];
                                }

                                if(!TextUtils.isEmpty(str_AvatarString[0])){
                                    senderAvatar = RzCacheService.getBitmap(str_AvatarString[0]);
                                }

                                if(!TextUtils.isEmpty(thisSenderName)){
                                    senderName = thisSenderName;
                                }

                                if(!TextUtils.isEmpty(senderName) || senderAvatar != null){//save valid name only
                                    mParticipants.put(senderId, new iChatParticipant(senderName, senderAvatar));
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    if (RzCacheService.mMembers_Adapter != null) {
                        if(mParticipants == null){
                            mParticipants = new HashMap<>();
                        }
                        thisMembers = new ArrayList<>();
                        // Group members come as ids from the members adapter. Each id's details
                        // are fetched per group and channel, with the display name preferred over
                        // the nickname and "" when neither exists.
                        RzCacheService.mMembers_Adapter.getMembers(groupId, channelId, thisMembers);
                        for (int i=0; i<thisMembers.size(); i++) {
                            thisMember = thisMembers.get(i);
                            String senderId = thisMember;
                            senderName = "";
                            senderAvatar = null;

                            thisSenderName = null;
                            str_RazerId = new String[1];
                            str_NickName = new String[1];
                            str_DisplayName = new String[1];
                            str_AvatarString = new String[1];

                            RzCacheService.mMembers_Adapter.getMember(groupId, channelId, senderId, str_RazerId, str_NickName, str_DisplayName, str_AvatarString);
                            if(!TextUtils.isEmpty(str_DisplayName[0])){
                                thisSenderName = str_DisplayName[0];
                            }
                            else if(!TextUtils.isEmpty(str_NickName[0])){
                                thisSenderName = str_NickName[0];
                            }

                            if(!TextUtils.isEmpty(str_AvatarString[0])){
                                senderAvatar = RzCacheService.getBitmap(str_AvatarString[0]);
                            }

                            if(!TextUtils.isEmpty(thisSenderName)){
                                senderName = thisSenderName;
                            }

                            if(!TextUtils.isEmpty(senderName) || senderAvatar != null){//save valid name only
                                mParticipants.put(senderId, new iChatParticipant(senderName, senderAvatar));
                            }
                        }
                    }
                    break;
                default:
                    // nothing
                    break;
            }
        }

        /**
         * Re-queries names and avatars and counts the changes in `diff`. When nothing changed, it
         * returns without touching message rows. Otherwise it rewrites the name and avatar on
         * every cached row from another sender. Avatars are compared by reference, so a different
         * Bitmap object counts as a change.
         */
        public void refreshParticipants() {

            String senderName;
            String thisSenderName;
            Bitmap senderAvatar;
            ArrayList<String> thismembers;
            List<ChatParticipant> thisparticipants;
            iChatParticipant oldValue;

            iChatMessage cachemesssage;
            String thisSenderBareJID;
            int diff;


            switch (mChatType) {
                case 0:
                    // Get the details from adapter
                    //pull from contacts
                    String thisUserName = "";
                    Bitmap thisUserAvatar = null;

                    String bareJID_FriendId = null;
                    String[] str_RazerId = new String[1];
                    String[] str_NickName = new String[1];
                    String[] str_DisplayName = new String[1];
                    String[] str_AvatarString = new String[1];
                    int[] isBlocked = new int[1];

                    RzCacheService.mFriends_Adapter.getFriend(mUserId, str_RazerId, str_NickName, str_DisplayName, str_AvatarString, isBlocked);

                    if(!TextUtils.isEmpty(str_DisplayName[0])){
                        thisUserName = str_DisplayName[0];
                    }
                    else if(!TextUtils.isEmpty(str_NickName[0])){
                        thisUserName = str_NickName[0];
                    }

                    if(!TextUtils.isEmpty(str_AvatarString[0])){
                        thisUserAvatar = RzCacheService.getBitmap(str_AvatarString[0]);
                    }

                    // A fetched name or avatar replaces the stored one only when it is non-empty
                    // and differs; an empty lookup never clears existing data.
                    diff = 0;
                    if(!TextUtils.isEmpty(thisUserName)){
                        if(TextUtils.isEmpty(mUserName)){
                            mUserName = thisUserName;
                            diff++;
                        }
                        else if(!thisUserName.equalsIgnoreCase(mUserName)){
                            mUserName = thisUserName;
                            diff++;
                        }
                    }
                    if(thisUserAvatar != null){
                        if(mUserAvatar == null){
                            mUserAvatar = thisUserAvatar;
                            diff++;
                        }
                        else if( !(mUserAvatar == thisUserAvatar) ){
                            mUserAvatar = thisUserAvatar;
                            diff++;
                        }
                    }
                    // One-to-one: every row with a non-empty sender receives the peer's current
                    // name and avatar. Own rows are left alone.
                    if(diff > 0){
                        //refresh cache message
                        for(int i = 0; i<ml_cache_messages.size(); i++){
                            cachemesssage = ml_cache_messages.get(i);
                            thisSenderBareJID = cachemesssage.mChatMsg.getSenderId();
                            if (!TextUtils.isEmpty(thisSenderBareJID)){
                                cachemesssage.mName = mUserName;
                                cachemesssage.mAvatar = mUserAvatar;
                            }
                        }
                    }

                    return;
                case 1:
                    if (RzCacheService.mChats_Adapter != null) {
                        thisparticipants = RzCacheService.mChats_Adapter.getParticipants(mGroupId);
                        if(thisparticipants != null){
                            if(mParticipants == null){
                                mParticipants = new HashMap<>();
                            }
                            ChatParticipant thisPax;
                            String senderId;
                            diff = 0;
                            for (int i=0; i<thisparticipants.size(); i++) {
                                thisPax = thisparticipants.get(i);
                                senderId = thisPax.getUserId();
                                senderName = thisPax.getNickName();
                                senderAvatar = null;

                                bareJID_FriendId = senderId;
                                thisSenderName = null;
                                str_RazerId = new String[1];
                                str_NickName = new String[1];
                                str_DisplayName = new String[1];
                                str_AvatarString = new String[1];
                                isBlocked = new int[1];

                                RzCacheService.mFriends_Adapter.getFriend(bareJID_FriendId, str_RazerId, str_NickName, str_DisplayName, str_AvatarString, isBlocked);
                                if(!TextUtils.isEmpty(str_DisplayName[0])){
                                    thisSenderName = str_DisplayName[0];
                                }
                                else if(!TextUtils.isEmpty(str_NickName[0])){
                                    thisSenderName = str_NickName[0];
                                }

                                if(!TextUtils.isEmpty(str_AvatarString[0])){
                                    senderAvatar = RzCacheService.getBitmap(str_AvatarString[0]);
                                }

                                if(!TextUtils.isEmpty(thisSenderName)){
                                    senderName = thisSenderName;
                                }

                                Log.e(TAG, "refreshParticipants senderId "+senderId);
                                Log.e(TAG, "refreshParticipants senderName "+senderName);

                                // The same rule as in the constructor decides which entries are
                                // saved. Participants missing from the new list keep their old
                                // entries.
                                if(!TextUtils.isEmpty(senderName) || senderAvatar != null){//save valid name only

                                    oldValue = mParticipants.get(senderId);
                                    if (oldValue == null){
                                        //new one
                                        mParticipants.put(senderId, new iChatParticipant(senderName, senderAvatar));
                                        diff++;
                                    }
                                    else {
                                        //compare
                                        if(!TextUtils.isEmpty(senderName)){
                                            if(TextUtils.isEmpty(oldValue.mName)){
                                                oldValue.mName = senderName;
                                                diff++;
                                            }
                                            else if(!senderName.equalsIgnoreCase(oldValue.mName)){
                                                oldValue.mName = senderName;
                                                diff++;
                                            }
                                        }
                                        if(senderAvatar != null){
                                            if(oldValue.mAvatar == null){
                                                oldValue.mAvatar = senderAvatar;
                                                diff++;
                                            }
                                            else if( !(senderAvatar == oldValue.mAvatar) ){
                                                oldValue.mAvatar = senderAvatar;
                                                diff++;
                                            }
                                        }
                                    }

                                    Log.e(TAG, "refreshParticipants diff "+diff);

                                }
                            }
                            // for old existing ones, just ignore for now
                            if(diff == 0){
                                //no change
                                return;
                            }
                        }
                    }
                    // Reaching here means participants changed, or no adapter or list was
                    // available, so the row update loop below runs.
                    break;
                case 2:
                    if (RzCacheService.mMembers_Adapter != null) {
                        if(mParticipants == null){
                            mParticipants = new HashMap<>();
                        }
                        thismembers = new ArrayList<>();
                        RzCacheService.mMembers_Adapter.getMembers(mGroupId, mChannelId, thismembers);
                        String senderId;
                        diff = 0;
                        for (int i=0; i<thismembers.size(); i++) {
                            senderId = thismembers.get(i);
                            senderName = "";
                            senderAvatar = null;

                            thisSenderName = null;
                            str_RazerId = new String[1];
                            str_NickName = new String[1];
                            str_DisplayName = new String[1];
                            str_AvatarString = new String[1];

                            RzCacheService.mMembers_Adapter.getMember(mGroupId, mChannelId, senderId, str_RazerId, str_NickName, str_DisplayName, str_AvatarString);
                            if(!TextUtils.isEmpty(str_DisplayName[0])){
                                thisSenderName = str_DisplayName[0];
                            }
                            else if(!TextUtils.isEmpty(str_NickName[0])){
                                thisSenderName = str_NickName[0];
                            }

                            if(!TextUtils.isEmpty(str_AvatarString[0])){
                                senderAvatar = RzCacheService.getBitmap(str_AvatarString[0]);
                            }

                            if(!TextUtils.isEmpty(thisSenderName)){
                                senderName = thisSenderName;
                            }

                            // An existing entry is updated in place. Any message row that copied
                            // it earlier keeps its old values until the loop below rewrites them.
                            if(!TextUtils.isEmpty(senderName) || senderAvatar != null){//save valid name only
                                oldValue = mParticipants.get(senderId);
                                if (oldValue == null) {
                                    //new one
                                    mParticipants.put(senderId, new iChatParticipant(senderName, senderAvatar));
                                    diff++;
                                }
                                else {
                                    //compare
                                    if(!TextUtils.isEmpty(senderName)){
                                        if(TextUtils.isEmpty(oldValue.mName)){
                                            oldValue.mName = senderName;
                                            diff++;
                                        }
                                        else if(!senderName.equalsIgnoreCase(oldValue.mName)){
                                            oldValue.mName = senderName;
                                            diff++;
                                        }
                                    }
                                    if(senderAvatar != null){
                                        if(oldValue.mAvatar == null){
                                            oldValue.mAvatar = senderAvatar;
                                            diff++;
                                        }
                                        else if( !(senderAvatar == oldValue.mAvatar) ){
                                            oldValue.mAvatar = senderAvatar;
                                            diff++;
                                        }
                                    }
                                }
                            }
                        }
                        // for old existing ones, just ignore for now
                        if(diff == 0){
                            //no change
                            return;
                        }
                    }
                    break;
                default:
                    // nothing
                    break;
            }

            //now update persisting messages
            for(int i = 0; i<ml_cache_messages.size(); i++){
                // Rows whose sender id has a participant entry take that entry's current name and
                // avatar. Rows with unknown senders keep what they had.
                cachemesssage = ml_cache_messages.get(i);
                thisSenderBareJID = cachemesssage.mChatMsg.getSenderId();
                if (!TextUtils.isEmpty(thisSenderBareJID))
                {//not my message
                    //find participant
                    oldValue = mParticipants.get(thisSenderBareJID);
                    if(oldValue != null){
                        thisSenderName = oldValue.mName;
                        cachemesssage.mName = thisSenderName;
                        cachemesssage.mAvatar = oldValue.mAvatar;
                    }
                }
            }
        }
    }

    /**
     * One display row wrapping an archive message. The side is fixed at construction: an empty
     * sender id gives RIGHT_TEXT, anything else LEFT_TEXT. Date and time fields are computed once
     * from the message time in the default time zone, so changing the status later leaves them
     * unchanged.
     */
    public class iChatMessage implements iMessage{
        public ArchiveChatMessage mChatMsg;//store reference here is much more simple structure
        public TYPE meType;
        public String mName;
        public Bitmap mAvatar;
        public int mDay;
        public int mMonth;      /** 0-11 **/
        public int mYear;
        public String mMonthDisplay;
        public int mHour;
        public int mMins;

        iChatMessage(ArchiveChatMessage data, String name, Bitmap avatar) {
            mChatMsg = data;

            // Decide if this is an outgoing or incoming type
            if(TextUtils.isEmpty(mChatMsg.getSenderId())){
                meType = TYPE.RIGHT_TEXT;
            }
            else {
                meType = TYPE.LEFT_TEXT;
            }

            mName = name;
            mAvatar = avatar;

            Calendar cal=Calendar.getInstance();
            cal.setTimeInMillis(mChatMsg.getMsgTime());
            mDay = cal.get(Calendar.DAY_OF_MONTH);
            mMonth = cal.get(Calendar.MONTH);
            mYear = cal.get(Calendar.YEAR);
            // The month name is always in US English, whatever the device locale.
            mMonthDisplay = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
            mHour = cal.get(Calendar.HOUR_OF_DAY);
            mMins = cal.get(Calendar.MINUTE);
        }

        @Override
        public TYPE getType() {
            return this.meType;
        }

        /**
         * True only when day, zero-based month and year all match. `getView` uses it to decide
         * whether to show a date divider.
         */
        public boolean isSameDay(int day, int month, int year){
            if((this.mDay == day)&&(this.mMonth == month)&&(this.mYear == year)){
                return true;
            }
            else{
                return false;
            }
        }
    }

    public interface iMessage {

        /**
         * The order matters: `getItemViewType` returns these ordinals, and TOTALTYPES' ordinal is
         * the view type count.
         */
        enum TYPE {
            INFO, LEFT_TEXT, RIGHT_TEXT, TOTALTYPES
        }

        TYPE getType();
    }

    /**
     * Display data for one sender, keyed by sender id in `iChat.mParticipants`.
     * `refreshParticipants` mutates name and avatar in place rather than replacing the entry.
     */
    public class iChatParticipant{
        public String mName;
        public Bitmap mAvatar;

        public iChatParticipant(String name, Bitmap avatar){
            mName = name;
            mAvatar = avatar;
        }
    }

}
