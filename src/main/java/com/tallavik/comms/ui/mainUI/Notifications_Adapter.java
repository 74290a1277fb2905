/*
 * Handles notifications whose type code is 1, 2, 4 or 5, read as a message, an incoming call, a
 * friend request and a channel invite, and shows them as rows of a list view. The constructor
 * loads the stored list from a notifications.bin file under the cache path and sorts it into the
 * runtime list that getCount, getItem and getView read. Each incoming event or deletion edits the
 * stored list under the object lock, marks it changed, calls save, rebuilds a separate pending
 * list and posts message 100 through the messenger given to attachContext.
 * UIChange2LatestNotification later swaps the pending list in and notifies observers. Row images
 * carry their position as a tag, and onClick turns a tap into an accept, reject or delete, or
 * forwards it as message 1000 or 2000.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.tallavik.comms.R;
import com.tallavik.comms.proto.MicroType.ChatParticipant;
import com.tallavik.comms.proto.MicroType.Notification;
import com.tallavik.comms.proto.MicroType.Notification_AddFriend;
import com.tallavik.comms.proto.MicroType.Notification_IncomingCall;
import com.tallavik.comms.proto.MicroType.Notification_InviteChannel;
import com.tallavik.comms.proto.MicroType.Notification_Message;
import com.tallavik.comms.proto.MicroType.Notifications;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.services.RzOverlayService;
import com.tallavik.rzcomms.RzCommsAPI.AcceptChannel;
import com.tallavik.rzcomms.RzCommsAPI.RejectChannel;
import com.tallavik.rzcomms.RzCommsCallback.OnAddFriend;
import com.tallavik.rzcomms.RzCommsCallback.OnCancelNotification;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the adapter and as the click listener of every tick and cancel image it binds, so
 * one onClick serves all rows.
 */
public class Notifications_Adapter extends BaseAdapter implements OnClickListener {

    private String                              	TAG           		    = getClass().getSimpleName();
    private Context	     	    	         		mContext;
    private Messenger               				mUIMessenger;
    private LayoutInflater		           			mInflater;
    private String									mCachePath;
    /**
     * Dirty flag: set by every edit and cleared by load and save2file; save2file writes only while
     * it is true.
     */
    private boolean									mbNotificationListChanged;
    /**
     * The stored protobuf list in insertion order; it is the copy written to disk and the one
     * every add and delete method searches.
     */
    private Notifications 							mNotificationList;
    private int										mNotificationLayout;
    /**
     * Sorted view of mNotificationList that getCount, getItem and getView read; it is replaced
     * only by UIChange2LatestNotification, so edits stay out of the list view until that swap.
     */
    private ArrayList<Notification>					ml_Runtime_Notifications;
    /**
     * Pending sorted list built after each edit; null when nothing waits to be swapped in.
     */
    private ArrayList<Notification>					ml_Latest_Notifications;
    /**
     * Own record of observers registered through this adapter, kept without duplicates so
     * unregisterAll can detach them from the base class.
     */
    ArrayList<DataSetObserver>                    	mDataSetObservables 	= new ArrayList<DataSetObserver>();

    /**
     * Loads before sorting because buildRunTime reads mNotificationList; a missing file leaves an
     * empty list, so the runtime list may start empty. No context is held yet, so getView cannot
     * run until attachContext.
     */
    public Notifications_Adapter(String _cachePath, int _NotificationsLayout) {
        mbNotificationListChanged = false;
        mCachePath				  = _cachePath;
        mNotificationLayout       = _NotificationsLayout;
        ml_Runtime_Notifications = new ArrayList<Notification>();
        load();
        this.buildRunTime(ml_Runtime_Notifications);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The base class still holds the real registration; the list below only mirrors it, and
        // the contains check keeps a repeated registration of one observer as a single entry.
        super.registerDataSetObserver(observer);
        synchronized (mDataSetObservables) {
            if (!mDataSetObservables.contains(observer)) {
                mDataSetObservables.add(observer);
            }
        }
        Log.e(TAG, "registerDataSetObserver counter = " + mDataSetObservables.size() + " observer = " + observer.hashCode());
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // The base class throws for a null observer or one it does not hold; both are caught, so
        // unregistering twice only prints a stack trace.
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

    public void unregisterAll() {
        Log.e(TAG, "unregisterAll");
        synchronized (mDataSetObservables) {
            // Detaches each mirrored observer from the base class, then empties the mirror; unlike
            // unregisterDataSetObserver, no exception is caught here.
            for (int i = 0; i < mDataSetObservables.size(); i++) {
                DataSetObserver thisobserver = mDataSetObservables.get(i);
                super.unregisterDataSetObserver(thisobserver);
                Log.e(TAG, "unregisterAll counter = " + mDataSetObservables.size() + " observer = " + thisobserver.hashCode());
            }
            mDataSetObservables.clear();
        }
    }

    /**
     * Must run before getView, before the accept and reject calls in onClick, and before any UI
     * message can be sent: getView uses mInflater and mContext, and notifyDataSetChanged2UIThread
     * does nothing while the messenger is null.
     */
    public synchronized void attachContext(Context context, Messenger message) {
        Log.e(TAG, "attachContext");
        mContext = context;
        mUIMessenger = message;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Afterwards edits still update and save the stored list but post no message, and getView must
     * not run until attachContext is called again.
     */
    public synchronized void detachContext() {
        mContext 			= null;
        mUIMessenger 		= null;
        mInflater			= null;
        Log.e(TAG, "detachContext");
    }

    /**
     * Posts message 100 when the pending list should be swapped in and 101 otherwise; every caller
     * in this class passes true. With no messenger attached the change is only recorded in
     * ml_Latest_Notifications, and a RemoteException from send is printed and dropped.
     */
    private void notifyDataSetChanged2UIThread(boolean change2LatestNotification) {
        if (mUIMessenger != null) {
            Message sendMsg;
            if (change2LatestNotification) {
                sendMsg = Message.obtain(null, 100, 0, 0);
            } else {
                sendMsg = Message.obtain(null, 101, 0, 0);
            }
            try {
                mUIMessenger.send(sendMsg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * Returns 1 and writes nothing when ScreenReceiver.ScreenState is 1; otherwise it hands saving
	 * to RzCacheService.saveCaches2File with the current context and returns 0. The dirty flag is
	 * left set either way, so a later save2file still writes.
	 */
	public synchronized int save(){
        if (ScreenReceiver.ScreenState == 1) {
            return 1;
        }
		RzCacheService.saveCaches2File(mContext, 180000L);
        return 0;
	}
	
	public synchronized int save2file(){
		
		Log.e(TAG, "save2file begin");
		
	    try {
    		// Nothing is written unless an edit set the dirty flag since the last load or
    		// save2file.
    		if (mbNotificationListChanged) {
		        // The buffer is sized from getSerializedSize, so writeTo fills exactly msgLen
		        // bytes; a list serializing to 120 bytes writes 120 bytes.
		        int msgLen = mNotificationList.getSerializedSize();
		        byte[] buffer = new byte[msgLen];
		        CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(buffer, 0, msgLen);

		        mNotificationList.writeTo(output);
		            
		        String notificationsFile = mCachePath + "/notifications.bin";
				FileOutputStream  fs = new FileOutputStream(notificationsFile);
				try {
					fs.write(buffer, 0, msgLen);
					fs.flush();
					// Flush and then sync the file descriptor so the bytes reach storage before
					// close; the finally block closes the stream even if write throws.
					fs.getFD().sync();
				} finally {
					fs.close();
				}
    		}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	    // Cleared even when opening or writing the file threw, since both exceptions are caught
	    // above; the next save2file writes again only after another edit.
	    mbNotificationListChanged = false;
		Log.e(TAG, "save2file end");
        return 0;
	}

    /**
     * Empties the stored list and sets the pending copy to an empty list. It then writes at once
     * through save2file, bypassing save(), and sends message 100 so the UI thread shows it.
     */
    public synchronized void clear() {
        if (ml_Latest_Notifications != null) {
            ml_Latest_Notifications = null;
        }
        ml_Latest_Notifications = new ArrayList<Notification>();
        mNotificationList.clear();
        mbNotificationListChanged = true;
        save2file();
        notifyDataSetChanged2UIThread(true);
    }

    /**
     * Replaces mNotificationList from the file; a missing file or an IOException yields an empty
     * list instead of an error. It does not rebuild the runtime or pending lists, so callers other
     * than the constructor must call buildRunTime themselves.
     */
    public synchronized int load(){

    	try {
    		String notificationsFile = mCachePath + "/notifications.bin";
		    FileInputStream fis = new FileInputStream(notificationsFile);
		    try {
		        // Closing sits in an inner finally so the stream closes whether parsing succeeds
		        // or throws; a close failure is only printed.
		        mNotificationList = Notifications.parseFrom(CodedInputStreamMicro.newInstance(fis));
		    } finally {
		        try {
		            fis.close();
		        } catch (IOException e) {
		            e.printStackTrace();
		        }
		    }
	        } catch (FileNotFoundException e) {
	            mNotificationList = new Notifications();
				e.printStackTrace();
			} catch (IOException e) {
	            mNotificationList = new Notifications();
				e.printStackTrace();
			}
    	
    	// The in-memory list now matches the file or is empty, so nothing is pending to write.
    	mbNotificationListChanged = false;
    	
        return 0;
    }
    
    /**
     * Swaps the pending list in and fires notifyDataSetChanged on the base class so attached list
     * views redraw; with no pending list it does nothing, so a second call after one edit changes
     * nothing.
     */
    public synchronized void UIChange2LatestNotification() {
        if (ml_Latest_Notifications != null) {
            ml_Runtime_Notifications = ml_Latest_Notifications;
            ml_Latest_Notifications = null;
            this.notifyDataSetChanged();
        }
    }

    // Builds the list ordered by notification time, oldest first
    public synchronized void buildRunTime(ArrayList<Notification> resultList) {
    	// A null target is ignored; otherwise it is cleared and refilled from mNotificationList by
    	// insertion sort, each entry placed before the first one whose time is equal or later.
    	if (resultList != null) {
    		resultList.clear();
    		for (int i = 0; i < mNotificationList.getNotificationCount(); i++) {
    			Notification thisNotification = mNotificationList.getNotification(i);
                // Time is the last message's time for type 1, the receive time at the last index
                // of the type list for type 2 (so those two lists must stay the same length), and
                // the single receive time for types 4 and 5; any other type keeps -1 and so sorts
                // before all of them.
                long thisNotifyTime = -1;
    			switch (thisNotification.getType()) {
    			case 1:
                    Notification_Message thisMsg = thisNotification.getMessage();
                    thisNotifyTime = thisMsg.getLastMessage().getMsgTime();
    				break;
    			case 2:
                    Notification_IncomingCall thisMissedCall = thisNotification.getIncomingCall();
                    int counter = thisMissedCall.getTypeCount();
                    thisNotifyTime = thisMissedCall.getReceiveTime(counter - 1);
    				break;
    			case 4:
                    Notification_AddFriend thisAddFriend = thisNotification.getAddFriend();
                    thisNotifyTime = thisAddFriend.getReceiveTime();
    				break;
    			case 5:
                    Notification_InviteChannel thisInviteChannel = thisNotification.getInviteChannel();
                    thisNotifyTime = thisInviteChannel.getReceiveTime();
    				break;
    			default:
    				break;
    			}
    			
    			boolean putIntoList = false;
    			for (int j = 0; j < resultList.size(); j++) {
    				Notification existNotification = resultList.get(j);
                    long existNotifyTime = -1;
    				switch (existNotification.getType()) {
        			case 1:
                        Notification_Message thisMsg = existNotification.getMessage();
                        existNotifyTime = thisMsg.getLastMessage().getMsgTime();
        				break;
        			case 2:
                        Notification_IncomingCall thisMissedCall = existNotification.getIncomingCall();
                        int counter = thisMissedCall.getTypeCount();
                        existNotifyTime = thisMissedCall.getReceiveTime(counter - 1);
        				break;
        			case 4:
                        Notification_AddFriend thisAddFriend = existNotification.getAddFriend();
                        existNotifyTime = thisAddFriend.getReceiveTime();
        				break;
        			case 5:
                        Notification_InviteChannel thisInviteChannel = existNotification.getInviteChannel();
                        existNotifyTime = thisInviteChannel.getReceiveTime();
        				break;
        			default:
        				break;
        			}
    				// Using <= puts a new entry ahead of existing ones with the same time. Trace:
    				// stored times 30, 10, 20 give [30], then [10, 30], then [10, 20, 30]; two
    				// entries both at 10, stored as A then B, come out as B, A.
    				if (thisNotifyTime <= existNotifyTime) {
    					resultList.add(j, thisNotification);
    					putIntoList = true;
    					break;
    				}
    			}
    			// The first entry, and any entry later than all placed so far, goes to the end.
    			if (!putIntoList) {
    				resultList.add(thisNotification);
    			}
    		}
    	}
    }
    
    public synchronized void OnAddFriend(OnAddFriend req) {
   		Log.e(TAG, "OnAddFriend");
   		int added = 0;
   		int duplicated = 0;
    	String 	inSenderId 		= req.getSenderId();
    	// The local clock, not a time from the request, stamps the entry, so a repeated request
    	// moves it to the end of the sorted list.
    	long 	inRcvTime		= System.currentTimeMillis();
  		for (int i = 0; i < mNotificationList.getNotificationCount(); i++) {
    		Notification thisNotification = mNotificationList.getNotification(i);
    		if (thisNotification.getType() == 4) {
    			Notification_AddFriend thisAddFriend = thisNotification.getAddFriend();
    			String thisSenderId = thisAddFriend.getSenderId();
    			// Senders match without regard to case; the loop stops at the first match.
    			if (inSenderId.equalsIgnoreCase(thisSenderId)) {
    				// For a repeated request only the receive time changes; name, country, state
    				// and avatar from the new request are not copied.
    				thisAddFriend.setReceiveTime(inRcvTime);
    				duplicated++;
    				break;
    			}
    		}
    	}
    	
    	if (duplicated == 0) {
    	   	Notification_AddFriend newAddFriend = new Notification_AddFriend();
        	newAddFriend.setSenderId	(inSenderId);
        	newAddFriend.setSenderName	(req.getSenderName());
        	newAddFriend.setCountry		(req.getCountry());
        	newAddFriend.setState		(req.getState());
        	newAddFriend.setAvatar		(req.getAvatar());
        	newAddFriend.setReceiveTime	(inRcvTime);
        	
        	Notification newNotify = new Notification();
        	newNotify.setType(4);
        	newNotify.setAddFriend(newAddFriend);
        	
           	mNotificationList.addNotification(newNotify);
    		added++;
    	}
    	
    	// Exactly one of added and duplicated is 1 after the branches above, so every call saves,
    	// rebuilds the pending list and posts message 100.
    	if ((added + duplicated) > 0) {
           	mbNotificationListChanged = true; 
           	save();
           	ml_Latest_Notifications = new ArrayList<Notification>();
           	buildRunTime(ml_Latest_Notifications);
            notifyDataSetChanged2UIThread(true);
    	}
	}

    public synchronized void OnInviteChannel(Notification_InviteChannel req) {
   		Log.e(TAG, "OnInviteChannel");
   		int added = 0;
   		int duplicated = 0;
   		
    	String 	groupId		= req.getGroupId();
    	String 	channelId	= req.getChannelId();
    	String 	senderId	= req.getSenderId();
    	String 	senderName	= req.getSenderName();
    	String 	senderAvatar = req.getSenderAvatar();
  		// The first stored invite to the same group and channel, compared without case, absorbs
  		// the new sender; a sender already present, as main or extra sender, changes nothing.
  		for (int i = 0; i < mNotificationList.getNotificationCount(); i++) {
    		Notification thisNotification = mNotificationList.getNotification(i);
    		if (thisNotification.getType() == 5) {
    			Notification_InviteChannel thisInviteChannel = thisNotification.getInviteChannel();
    			String thisId = thisInviteChannel.getGroupId();
    			if (groupId.equalsIgnoreCase(thisId)) {
    				thisId = thisInviteChannel.getChannelId();
    				if (channelId.equalsIgnoreCase(thisId)) {
    					thisId = thisInviteChannel.getSenderId();
        				// Already the main sender: counted as a duplicate and the search stops; no
        				// save follows because added stays 0.
        				if (senderId.equalsIgnoreCase(thisId)) {
        					duplicated++;
        					break;
        				}
        				// The break inside this loop leaves only this loop, so duplicated is
        				// tested below before anything is appended.
        				for (int j = 0; j < thisInviteChannel.getExtraSenderIdCount(); j++)
        				{
        					thisId = thisInviteChannel.getExtraSenderId(j);
                           	if (senderId.equalsIgnoreCase(thisId)) {
            					duplicated++;
            					break;
                           	}
        				}
        				if (duplicated == 0)
        				{
        					// The extra id, name and avatar lists grow together so index i names
        					// one sender in all three, as getView reads them.
        					thisInviteChannel.addExtraSenderId(senderId);
        					thisInviteChannel.addExtraSenderName(senderName);
        					thisInviteChannel.addExtraSenderAvatar(senderAvatar);
        					// Incrementing duplicated stops a second notification being created
        					// below, while added triggers the save.
        					duplicated++;
        					added++;
        				}
        				// Only the first invite matching group and channel is examined, whatever
        				// the sender outcome.
        				break;
    				}
    			}
    		}
    	}
    	
    	if (duplicated == 0) {
        	Notification newNotify = new Notification();
        	newNotify.setType(5);
        	// The request object itself becomes the stored invite.
        	newNotify.setInviteChannel(req);
        	
           	mNotificationList.addNotification(newNotify);
    		added++;
    	}
    	
    	// Unlike OnAddFriend, a pure duplicate saves nothing and posts no message.
    	if (added > 0) {
           	mbNotificationListChanged = true;
           	save();
           	ml_Latest_Notifications = new ArrayList<Notification>();
           	buildRunTime(ml_Latest_Notifications);
            notifyDataSetChanged2UIThread(true);
    	}
    }
    
    public synchronized void OnMissedCall(Notification_IncomingCall req) {
    	// Only index 0 of the request's type, group id and receive-time lists is read to describe
    	// the new call.
    	String 	inSenderId 	= req.getSenderId();
    	String 	inSenderName= req.getSenderName();
    	int 	inChatType 	= req.getType(0);
    	String 	inGroupId	= req.getGroupId(0);
    	long  	inReceiveTime	= req.getReceiveTime(0);
   		Log.e(TAG, "OnMissedCall senderId " + inSenderId);
   		Log.e(TAG, "OnMissedCall senderName " + inSenderName);
   		Log.e(TAG, "OnMissedCall chatType " + inChatType);
   		Log.e(TAG, "OnMissedCall groupId " + inGroupId);
   		int added = 0;
  		for (int i = 0; i < mNotificationList.getNotificationCount(); i++) {
    		Notification thisNotification = mNotificationList.getNotification(i);
    		if (thisNotification.getType() == 2) {
    			Notification_IncomingCall thisMissedCall = thisNotification.getIncomingCall();
    			String thisSenderId = thisMissedCall.getSenderId();
    			// Same sender found, case ignored: the call is merged into that notification
    			// according to its chat type.
    			if (inSenderId.equalsIgnoreCase(thisSenderId)) {
    				// Chat type 0: a stored type 0 entry with the same group id means this call is
    				// already recorded, and the method returns at once without saving or posting
    				// anything.
    				if (inChatType == 0) {
    					for (int j = 0; j < thisMissedCall.getTypeCount(); j++) {
    						int thisChatType = thisMissedCall.getType(j);
    						if (thisChatType == 0 &&
    							inGroupId.equalsIgnoreCase(thisMissedCall.getGroupId(j))) {
    							Log.e(TAG, "OnMissedCall duplicated one2one call, ignored");
    							return;
    						}
    					}
        				// The four lists grow together so buildRunTime's last-index read and the
        				// index-based removal in deleteNotificationMissedCall stay aligned; the
        				// channel id is stored empty.
        				thisMissedCall.addType(0);
        				thisMissedCall.addGroupId(inGroupId);
        				thisMissedCall.addChannelId("");
        				thisMissedCall.addReceiveTime(inReceiveTime);
        				added++;
    					break;
    				}
    				else if (inChatType == 1) {
	    				// Chat type 1 calls are appended without any duplicate check.
	    				thisMissedCall.addType(1);
	    				thisMissedCall.addGroupId(inGroupId);
	    				thisMissedCall.addChannelId("");
	    				thisMissedCall.addReceiveTime(inReceiveTime);
	    				added++;
	    			}
    				// Any other chat type leaves added at 0, so the code below stores the request
    				// as a new, separate notification for the same sender.
    				break;
    			}
    		}
    	}
    	
    	// No entry for this sender: the request is stored as it is, keeping all of its list
    	// entries.
    	if (added == 0) {
        	Notification newNotify = new Notification();
        	newNotify.setType(2);
        	newNotify.setIncomingCall(req);
        	
           	mNotificationList.addNotification(newNotify);
    		added++;
    	}
    	
    	if (added > 0) {
           	mbNotificationListChanged = true;
           	save();
           	ml_Latest_Notifications = new ArrayList<Notification>();
           	buildRunTime(ml_Latest_Notifications);
            notifyDataSetChanged2UIThread(true);
    	}
	}
    
    /**
     * Removes the first stored message notification whose chat type equals inChatType: type 0
     * compares the user id, type 1 the group id, and any other type both group and channel ids,
     * all without case.
     */
    public synchronized void deleteNotificationMessage(int inChatType, String inUserId, String inGroupId, String inChannelId) {
    	Log.e(TAG, "deleteNotificationMessage");
    	int deleted = 0;
  		for (int i = 0; i < mNotificationList.getNotificationCount(); i++) {
    		Notification thisNotification = mNotificationList.getNotification(i);
    		if (thisNotification.getType() == 1) {
    			Notification_Message thisMsg = thisNotification.getMessage();
    			int thisChatType = thisMsg.getType();
    			String thisUserId = thisMsg.getUserId();
    			String thisGroupId = thisMsg.getGroupId();
    			String thisChannelId = thisMsg.getChannelId();
    			
    			if (inChatType == thisChatType) {
    				if (inChatType == 0) {
    					if (inUserId.equalsIgnoreCase(thisUserId)) {
    		    			// The removal goes by index through getNotificationList and the loop
    		    			// breaks at once, so it never continues over shifted indices.
    		    			List<Notification> thisList =  mNotificationList.getNotificationList();
    		    			thisList.remove(i);
    						deleted++;
    						break;
    					}
    				}
    				else if (inChatType == 1) {
	    				if (inGroupId.equalsIgnoreCase(thisGroupId)) {
			    			List<Notification> thisList =  mNotificationList.getNotificationList();
			    			thisList.remove(i);
							deleted++;
							break;
	    				}
	    			}
    				else {
	    				if (inGroupId.equalsIgnoreCase(thisGroupId) &&
	    					inChannelId.equalsIgnoreCase(thisChannelId)) {
			    			List<Notification> thisList =  mNotificationList.getNotificationList();
			    			thisList.remove(i);
							deleted++;
							break;
	    				}
	    			}
    			}
    		}
    	}
    	
    	// Nothing is saved or posted when no entry matched.
    	if (deleted > 0) {
            mbNotificationListChanged = true;
            save();
           	ml_Latest_Notifications = new ArrayList<Notification>();
           	buildRunTime(ml_Latest_Notifications);
            notifyDataSetChanged2UIThread(true);
        }
	}
    
    /**
     * Removes the first friend request from this sender, compared without case, then runs the same
     * save, rebuild and post sequence as the other deletes, only on a match.
     */
    public synchronized void deleteNotificationAddFriend(String inSenderId) {
    	Log.e(TAG, "deleteNotificationAddFriend " + inSenderId);
    	int deleted = 0;
  		for (int i = 0; i < mNotificationList.getNotificationCount(); i++) {
    		Notification thisNotification = mNotificationList.getNotification(i);
    		if (thisNotification.getType() == 4) {
    			if (inSenderId.equalsIgnoreCase(thisNotification.getAddFriend().getSenderId())) {
 	    			List<Notification> thisList =  mNotificationList.getNotificationList();
	    			thisList.remove(i);
					deleted++;
					break;
    			}
    		}
    	}
    	
    	if (deleted > 0) {
            mbNotificationListChanged = true;
            save();
           	ml_Latest_Notifications = new ArrayList<Notification>();
           	buildRunTime(ml_Latest_Notifications);
            notifyDataSetChanged2UIThread(true);
        }
	}
    
    /**
     * Removes the first invite matching group, channel and main sender; an invite where this
     * sender appears only among the extra senders does not match.
     */
    public synchronized void deleteNotificationInviteChannel(String groupId, String channelId, String senderId) {
    	Log.e(TAG, "deleteNotificationInviteChannel groupId " + groupId);
    	Log.e(TAG, "deleteNotificationInviteChannel channelId " + channelId);
    	Log.e(TAG, "deleteNotificationInviteChannel senderId " + senderId);
    	int deleted = 0;
  		for (int i = 0; i < mNotificationList.getNotificationCount(); i++) {
    		Notification thisNotification = mNotificationList.getNotification(i);
    		if (thisNotification.getType() == 5) {
    			Notification_InviteChannel inviteChannel = thisNotification.getInviteChannel();
    			if (groupId.equalsIgnoreCase(inviteChannel.getGroupId()) &&
    				channelId.equalsIgnoreCase(inviteChannel.getChannelId()) &&
    				senderId.equalsIgnoreCase(inviteChannel.getSenderId())) {
		    		List<Notification> thisList =  mNotificationList.getNotificationList();
					thisList.remove(i);
					deleted++;
					break;
	    		}
    		}
    	}
    	
    	if (deleted > 0) {
            mbNotificationListChanged = true;
            save();
           	ml_Latest_Notifications = new ArrayList<Notification>();
           	buildRunTime(ml_Latest_Notifications);
            notifyDataSetChanged2UIThread(true);
        }
	}
    
    /**
     * Unlike the three-argument form there is no break, so scanning continues after a removal.
     */
    public synchronized void deleteNotificationInviteChannel(String groupId, String channelId) {
    	Log.e(TAG, "deleteNotificationInviteChannel groupId " + groupId);
    	Log.e(TAG, "deleteNotificationInviteChannel channelId " + channelId);
    	int deleted = 0;
  		for (int i = 0; i < mNotificationList.getNotificationCount(); i++) {
    		Notification thisNotification = mNotificationList.getNotification(i);
    		if (thisNotification.getType() == 5) {
    			Notification_InviteChannel inviteChannel = thisNotification.getInviteChannel();
    			if (groupId.equalsIgnoreCase(inviteChannel.getGroupId()) &&
    				channelId.equalsIgnoreCase(inviteChannel.getChannelId())) {
		    		List<Notification> thisList =  mNotificationList.getNotificationList();
					thisList.remove(i);
					deleted++;
	    		}
    		}
    	}
    	
    	if (deleted > 0) {
            mbNotificationListChanged = true;
            save();
           	ml_Latest_Notifications = new ArrayList<Notification>();
           	buildRunTime(ml_Latest_Notifications);
            notifyDataSetChanged2UIThread(true);
        }
	}
    
    /**
     * Removes the first missed-call notification from this sender together with every call it
     * holds; the cancel tap in onClick uses this form.
     */
    public synchronized void deleteNotificationMissedCall(String senderId) {
    	Log.e(TAG, "deleteNotificationMissedCall senderId " + senderId);
    	int deleted = 0;
  		for (int i = 0; i < mNotificationList.getNotificationCount(); i++) {
    		Notification thisNotification = mNotificationList.getNotification(i);
    		if (thisNotification.getType() == 2) {
    			Notification_IncomingCall missedCall = thisNotification.getIncomingCall();
    			if (senderId.equalsIgnoreCase(missedCall.getSenderId())) {
	        		List<Notification> thisList =  mNotificationList.getNotificationList();
	    			thisList.remove(i);
    				deleted++;
    				break;
    			}
    		}
    	}
    	
    	if (deleted > 0) {
            mbNotificationListChanged = true;
            save();
           	ml_Latest_Notifications = new ArrayList<Notification>();
           	buildRunTime(ml_Latest_Notifications);
            notifyDataSetChanged2UIThread(true);
        }
	}
    
    /**
     * Removes one call, matched on group and channel id, from the sender's missed-call
     * notification, and drops the notification when no call is left.
     */
    public synchronized void deleteNotificationMissedCall(String senderId, String groupId, String channelId) {
    	Log.e(TAG, "deleteNotificationMissedCall senderId " + senderId);
    	Log.e(TAG, "deleteNotificationMissedCall groupId " + groupId);
    	Log.e(TAG, "deleteNotificationMissedCall channelId " + channelId);
    	int deleted = 0;
  		for (int i = 0; i < mNotificationList.getNotificationCount(); i++) {
    		Notification thisNotification = mNotificationList.getNotification(i);
    		if (thisNotification.getType() == 2) {
    			Notification_IncomingCall missedCall = thisNotification.getIncomingCall();
    			if (senderId.equalsIgnoreCase(missedCall.getSenderId())) {
	    			for (int j = 0; j < missedCall.getGroupIdCount(); j++) {
	    				String thisGroupId = missedCall.getGroupId(j);
	    				String thisChannelId = missedCall.getChannelId(j);
	    				if (groupId.equalsIgnoreCase(thisGroupId) &&
	    					channelId.equalsIgnoreCase(thisChannelId))
	    				{
		    				// The same index is removed from all four parallel lists to keep them
		    				// aligned. Trace: group ids [g1, g2] with g1 removed leave [g2], with
		    				// its own type, channel and time.
		    				missedCall.getTypeList().remove(j);
		    				missedCall.getGroupIdList().remove(j);
		    				missedCall.getChannelIdList().remove(j);
    						missedCall.getReceiveTimeList().remove(j);
		    				deleted++;
		    				break;
	    				}
	    			}
	    			// With the last call gone the notification itself is removed; deleted may
	    			// reach 2 here, but only its being above 0 matters.
	    			if (missedCall.getGroupIdCount() == 0) {
		        		List<Notification> thisList =  mNotificationList.getNotificationList();
		    			thisList.remove(i);
	    				deleted++;
	    			}
	    			// Only the first notification from this sender is checked, whether a call
	    			// matched or not.
	    			break;
    			}
    		}
    	}
    	
    	if (deleted > 0) {
            mbNotificationListChanged = true;
            save();
           	ml_Latest_Notifications = new ArrayList<Notification>();
           	buildRunTime(ml_Latest_Notifications);
            notifyDataSetChanged2UIThread(true);
        }
	}
    
	public synchronized void OnCancelNotification(OnCancelNotification cancelReq) {
		// A null request is ignored, and type 1 is accepted but changes nothing.
		if (cancelReq != null) {
			int type = cancelReq.getType();
			switch (type) {
			case 1:
				break;
			case 2:
				// For a call cancel, RzOverlayService.incomingCallRespond runs before the stored
				// call entry is removed.
				RzOverlayService.incomingCallRespond();
				String senderId = cancelReq.getSenderId();
				String groupId = cancelReq.getGroupId();
				String channelId = cancelReq.getChannelId();
				deleteNotificationMissedCall(senderId, groupId, channelId);
				break;
			case 4:
				senderId = cancelReq.getSenderId();
				deleteNotificationAddFriend(senderId);
				break;
			case 5:
				groupId = cancelReq.getGroupId();
				channelId = cancelReq.getChannelId();
				senderId = cancelReq.getSenderId();
				// A null or empty sender id selects the group-and-channel form of the delete; any
				// other value also requires the main sender to match.
				if (TextUtils.isEmpty(senderId)) {
					deleteNotificationInviteChannel(groupId, channelId);
				} else {
					deleteNotificationInviteChannel(groupId, channelId, senderId);
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public synchronized int getCount() {
        // Counts the runtime list, not the stored one, so edits appear only after
        // UIChange2LatestNotification.
        return ml_Runtime_Notifications.size();
	}

    @Override
    public synchronized Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position >= 0 && position < ml_Runtime_Notifications.size())
            return ml_Runtime_Notifications.get(position);
        return null;
    }

    @Override
    public synchronized long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across a swap of lists.
        return position;
    }

    /**
     * Builds one row: reuses convertView when given, otherwise inflates the constructor's layout
     * id with mInflater, which attachContext must have set. Each type branch fills the message
     * text and sender line and binds the tick and cancel images with the row position as tag.
     */
    @Override
    public synchronized View getView(int position, View convertView, ViewGroup parent) {
        View notificationView = convertView;
        if (notificationView == null) {
            notificationView = mInflater.inflate(mNotificationLayout, parent, false);
        }

        if (notificationView != null) {
            Notification thisNotification = (Notification) getItem(position);
            int inType = thisNotification.getType();
            if (inType == 1) {
                Notification_Message thisMsg = thisNotification.getMessage();
                int 	inChatType 		= thisMsg.getType();
                String  inUserId 		= thisMsg.getUserId();
                String 	inGroupId 		= thisMsg.getGroupId();
                String 	inChannelId 	= thisMsg.getChannelId();
                int 	inunreadMsgs 	= thisMsg.getUnreadMsgs();

                // One-element arrays act as out-parameters for getFriend; they stay null when no
                // friends adapter exists or the chat type is not 0.
                String[] inRazerId = new String[1];
                String[] inNickName = new String[1];
                String[] inDisplayName = new String[1];
                String[] inAvatar = new String[1];
                int[] inblocked = new int[1];
                if (RzCacheService.mFriends_Adapter != null && inChatType == 0) {
                    RzCacheService.mFriends_Adapter.getFriend(inUserId, inRazerId, inNickName, inDisplayName, inAvatar, inblocked);
                }

                // Three-slot out-parameter; for chat type 2 the row below shows slot 2, then " in
                // ", then slot 0.
                String[]                                    groupName                           = new String[3];
                if (RzCacheService.mGroups_Adapter != null && inChatType == 2) {
                    RzCacheService.mGroups_Adapter.getGroupNameGroupAvatarChannelName(inGroupId, inChannelId, groupName);
                }

                Resources res = mContext.getResources();
                String unreadMsg;
                // Exactly one unread message uses the singular string; any other count, 0
                // included, is formatted into the plural one, so 3 fills that string with 3.
                if (inunreadMsgs == 1) {
                    unreadMsg = res.getString(R.string.notification_one_message_received);
                } else {
                    unreadMsg = String.format(res.getString(R.string.notification_more_messages_received), inunreadMsgs);
                }

                TextView unreadMsg_tv = (TextView) notificationView.findViewById(R.id.notification_message_tv);
                unreadMsg_tv.setText(unreadMsg);

                TextView from_tv = (TextView) notificationView.findViewById(R.id.notification_from_tv);
                if (inChatType == 0) {
                    from_tv.setText(inNickName[0]);
                } else if (inChatType == 1) {
                    String pax = "";
                    // Nicknames joined with ", " and no trailing separator: A, B and C become "A,
                    // B, C".
                    for (int i = 0; i < thisMsg.getParticipantsCount(); i++) {
                        ChatParticipant thisPax = thisMsg.getParticipants(i);
                        pax += thisPax.getNickName();
                        if (i < thisMsg.getParticipantsCount() - 1)
                            pax += ", ";
                    }
                    from_tv.setText(pax);
                } else if (inChatType == 2) {
                    from_tv.setText(groupName[2] + " in " + groupName[0]);
                }

                ImageView tick_iv = (ImageView) notificationView.findViewById(R.id.notification_tick);
                tick_iv.setOnClickListener(this);
                // The tag carries the row position, which onClick reads back to find the item in
                // the runtime list.
                tick_iv.setTag(position);

                ImageView cancel_iv = (ImageView) notificationView.findViewById(R.id.notification_cancel);
                cancel_iv.setOnClickListener(this);
                cancel_iv.setTag(position);
            } else if (inType == 4) {
                TextView friendRequest_tv = (TextView) notificationView.findViewById(R.id.notification_message_tv);
                friendRequest_tv.setText(R.string.notification_friend_request);

                TextView from_tv = (TextView) notificationView.findViewById(R.id.notification_from_tv);
                from_tv.setText(thisNotification.getAddFriend().getSenderName());

                ImageView tick_iv = (ImageView) notificationView.findViewById(R.id.notification_tick);
                tick_iv.setOnClickListener(this);
                tick_iv.setTag(position);

                ImageView cancel_iv = (ImageView) notificationView.findViewById(R.id.notification_cancel);
                cancel_iv.setOnClickListener(this);
                cancel_iv.setTag(position);
            }else if (inType == 5) {
                Notification_InviteChannel thisInviteChannel = thisNotification.getInviteChannel();

                TextView channelRequest_tv = (TextView) notificationView.findViewById(R.id.notification_message_tv);
                LinearLayout slide_container = (LinearLayout) notificationView.findViewById(R.id.notification_slide_container);
                String inviteChannel = notificationView.getResources().getString(R.string.notification_invite_channel_request);
                channelRequest_tv.setText(inviteChannel);

                if (slide_container != null)
                {
                    // A reused row may still hold inviter views from another invite, so the
                    // container is emptied before refilling.
                    slide_container.removeAllViews();
                    String[] razerId = new String[1];
                    String[] nickName = new String[1];
                    String[] displayName = new String[1];
                    String[] avatar = new String[1];
                    int[] blocked = new int[1];
                    // Looked up only for its avatar, used as a fallback below; the name shown
                    // comes from the invite itself.
                    RzCacheService.mFriends_Adapter.getFriend(thisInviteChannel.getSenderId(), razerId, nickName, displayName, avatar, blocked);
                    View inviterView = mInflater.inflate(R.layout.notification_slide_inviter, slide_container, false);
                    ImageView avatarIV = (ImageView) inviterView.findViewById(R.id.notification_inviter_avatar_iv);
                    Bitmap avatarBM = null;
                    // Avatar order: the one stored with the invite, else the friend's cached
                    // avatar; when neither yields a bitmap, the image view is left as inflated.
                    if (!TextUtils.isEmpty(thisInviteChannel.getSenderAvatar()))
                    {
                        avatarBM = RzCacheService.getBitmap(thisInviteChannel.getSenderAvatar());
                    }
                    if (avatarBM == null && !TextUtils.isEmpty(avatar[0]))
                    {
                        avatarBM = RzCacheService.getBitmap(avatar[0]);
                    }
                    if (avatarBM != null)
                    {
                        avatarIV.setImageBitmap(avatarBM);
                    }
                    TextView nameTV = (TextView) inviterView.findViewById(R.id.notification_inviter_nickname_tv);
                    nameTV.setText(thisInviteChannel.getSenderName());
                    slide_container.addView(inviterView);

                    // One more inviter view per extra sender, reading the id, name and avatar
                    // lists at the same index.
                    for (int i = 0; i < thisInviteChannel.getExtraSenderIdCount(); i++)
                    {
                        String[] razerId1 = new String[1];
                        String[] nickName1 = new String[1];
                        String[] displayName1 = new String[1];
                        String[] avatar1 = new String[1];
                        int[] blocked1 = new int[1];
                        RzCacheService.mFriends_Adapter.getFriend(thisInviteChannel.getExtraSenderId(i), razerId1, nickName1, displayName1, avatar1, blocked1);
                        View inviterView1 = mInflater.inflate(R.layout.notification_slide_inviter, slide_container, false);
                        ImageView avatarIV1 = (ImageView) inviterView1.findViewById(R.id.notification_inviter_avatar_iv);
                        Bitmap avatarBM1 = null;
                        if (!TextUtils.isEmpty(thisInviteChannel.getExtraSenderAvatar(i)))
                        {
                            avatarBM1 = RzCacheService.getBitmap(thisInviteChannel.getExtraSenderAvatar(i));
                        }
                        if (avatarBM1 == null && !TextUtils.isEmpty(avatar1[0]))
                        {
                            avatarBM1 = RzCacheService.getBitmap(avatar1[0]);
                        }
                        if (avatarBM1 != null)
                        {
                            avatarIV1.setImageBitmap(avatarBM1);
                        }
                        TextView nameTV1 = (TextView) inviterView1.findViewById(R.id.notification_inviter_nickname_tv);
                        nameTV1.setText(thisInviteChannel.getExtraSenderName(i));
                        slide_container.addView(inviterView1);
                    }

                    // Measuring with zero specs (unspecified) gives the container's natural
                    // height; a bottom margin of minus that height together with GONE leaves it
                    // collapsed with its height held in the margin.
                    slide_container.measure(0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) slide_container.getLayoutParams();
                    params.bottomMargin = -slide_container.getMeasuredHeight();
                    slide_container.setVisibility(View.GONE);
                }
                TextView from_tv = (TextView) notificationView.findViewById(R.id.notification_from_tv);
                from_tv.setText(thisInviteChannel.getGroupName());

                ImageView tick_iv = (ImageView) notificationView.findViewById(R.id.notification_tick);
                tick_iv.setOnClickListener(this);
                tick_iv.setTag(position);

                ImageView cancel_iv = (ImageView) notificationView.findViewById(R.id.notification_cancel);
                cancel_iv.setOnClickListener(this);
                cancel_iv.setTag(position);
            }else if (inType == 2) {
                Notification_IncomingCall thisMissedCall = thisNotification.getIncomingCall();
                String senderName = thisMissedCall.getSenderName();
                // The number of stored calls goes into the text, so two merged calls fill the
                // string with 2.
                int counter = thisMissedCall.getTypeCount();
                String missedCallMsg = String.format(mContext.getResources().getString(R.string.notification_missed_voice_chat), counter);

                TextView missedCall_tv = (TextView) notificationView.findViewById(R.id.notification_message_tv);
                missedCall_tv.setText(missedCallMsg);

                TextView from_tv = (TextView) notificationView.findViewById(R.id.notification_from_tv);
                from_tv.setText(senderName);

                ImageView tick_iv = (ImageView) notificationView.findViewById(R.id.notification_tick);
                tick_iv.setOnClickListener(this);
                tick_iv.setTag(position);

                ImageView cancel_iv = (ImageView) notificationView.findViewById(R.id.notification_cancel);
                cancel_iv.setOnClickListener(this);
                cancel_iv.setTag(position);
            }
        }
        return notificationView;
    }
    
    /**
     * Serves both images of every row; any view that is not the tick is treated as cancel. It is
     * not synchronized itself, but the delete methods it calls are.
     */
    @Override
    public void onClick(View v) {
    	if (v.getId() == R.id.notification_tick) {
    		Integer position = (Integer) v.getTag();
            Log.e(TAG, "tick is clicked at postion " + position);
	    	// The position indexes the runtime list, the same list getView drew the row from.
	    	Notification thisNotification = (Notification) getItem(position);
	    	if (thisNotification.getType() == 4) {
		    	String senderId = thisNotification.getAddFriend().getSenderId();
		    	// The notification is removed before acceptFriend is sent.
		    	deleteNotificationAddFriend(senderId);
		    	RzCacheService.acceptFriend(mContext, senderId);
	    	}
	    	else if (thisNotification.getType() == 5) {
		    	String groupId = thisNotification.getInviteChannel().getGroupId();
		    	String channelId = thisNotification.getInviteChannel().getChannelId();
		    	String senderId = thisNotification.getInviteChannel().getSenderId();
    	     	 
		    	// AcceptChannel carries only the stored invite's group, channel and main sender.
		    	AcceptChannel acceptChannel = new AcceptChannel();  
	    	     acceptChannel.setGroupId(groupId);
	    	     acceptChannel.setChannelId(channelId);
	    	     acceptChannel.setSenderId(senderId);
	    	     
	    	    deleteNotificationInviteChannel(groupId, channelId, senderId);
	    	    RzCacheService.acceptChannel(mContext, acceptChannel);
	    	}
            else if (mUIMessenger != null) {
            	Message sendMsg = Message.obtain(null, 1000, position, 0);
                try {
                	mUIMessenger.send(sendMsg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
    	}
    	else {
    		Integer position = (Integer) v.getTag();
            Log.e(TAG, "cancel is clicked at postion " + position);
	    	Notification thisNotification = (Notification) getItem(position);
	    	if (thisNotification.getType() == 4) {
		    	String senderId = thisNotification.getAddFriend().getSenderId();
		    	deleteNotificationAddFriend(senderId);
		    	RzCacheService.rejectFriend(mContext, senderId);
	    	}
	    	else if (thisNotification.getType() == 5) {
	    		String groupId = thisNotification.getInviteChannel().getGroupId();
	    		String channelId = thisNotification.getInviteChannel().getChannelId();
	    		String senderId = thisNotification.getInviteChannel().getSenderId();
     	       	
     	       	RejectChannel rejectChannel = new RejectChannel();  
     	       	rejectChannel.setGroupId(groupId);
     	       	rejectChannel.setChannelId(channelId);
     	       	rejectChannel.setSenderId(senderId);
     	       	
     	       	deleteNotificationInviteChannel(groupId, channelId, senderId);
     	       	RzCacheService.rejectChannel(mContext, rejectChannel);
	    	}
	    	else if (thisNotification.getType() == 2) {
		    	String senderId = thisNotification.getIncomingCall().getSenderId();
		    	// Cancel on a missed call drops the whole notification for that sender through the
		    	// one-argument delete.
		    	deleteNotificationMissedCall(senderId);
	    	}
    		else if (mUIMessenger != null) {
	    		Message sendMsg = Message.obtain(null, 2000, position, 0);
	            try {
	                mUIMessenger.send(sendMsg);
	            } catch (RemoteException e) {
	                e.printStackTrace();
	            }
	        }
    	}
    }
}
