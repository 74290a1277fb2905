/*
 * Bridges outside events to the sync state machine: each public On* or UILogin call posts a
 * message to a handler on the main looper, and the handler turns the message code into the
 * matching ArchiveSyncFSM transition, so transitions run one at a time on the main thread whatever
 * thread raised the event. The act* methods are the actions the machine calls back; they share the
 * pending-request counter and the last-sync time, and schedule later events as delayed messages.
 * Construct the flow, then call start() so StateIdle's entry runs.
 */
package com.tallavik.comms.flow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tallavik.comms.receivers.NetworkTypeHelper;
import com.tallavik.comms.services.RzCacheService;

public class ArchiveSyncFlow
{
	// CONSTANT
	public static final String TAG = ArchiveSyncFlow.class.getSimpleName();
	
	/**
	 * TRANS_NEWREQUEST_TIMER is kept apart from TRANS_ONTIMER so that actClearTimer's removal and
	 * actCheckInterval's hasMessages test each see only their own timer, though both drive
	 * transOnTimer.
	 */
	private static final int TRANS_LOGIN = 1;
	private static final int TRANS_ONNETWORKREADY = 2;
	private static final int TRANS_ONCANCELNOTIFICATIONMESSAGE = 3;
	private static final int TRANS_ONCACHESERVICESTARTED = 4;
	private static final int TRANS_ONTIMER =5;
	private static final int TRANS_DONE = 6;	
	private static final int TRANS_TOKENINVALID = 7;
	private static final int TRANS_TOKENREFRESHED = 8;	
	private static final int TRANS_PENDINGREQUEST = 9;
	private static final int TRANS_NEWREQUEST_TIMER =10;
	
	// DELAY
	public int DELAY_CACHE_STARTED = 60000;
	/**
	 * Read by StateIdle's Login and CacheServiceStarted transitions as the timer delay in
	 * milliseconds.
	 */
	public int DELAY_LOGIN = 10000;
	
	// Var
	private Context mContext;
	private ArchiveSyncFSM _fsm;
	private ArchiveSyncHandler mHandler;
	private long mLastRequestTime;
	private long mLastSyncTime;
	private int mPendingRequestCounter;
	
	// API
    public ArchiveSyncFlow(Context context){
    	mContext = context;
    	_fsm = new ArchiveSyncFSM(this);
    	// With the debug flag on, the act* methods print transitions and counter changes to the
    	// machine's debug stream.
    	_fsm.setDebugFlag(true);
    	
    	mHandler = new ArchiveSyncHandler(Looper.getMainLooper());    	
    }
    
    public void start(){
    	_fsm.enterStartState();
    }
    
    public void UILogin() {
    	Message m =Message.obtain(mHandler, TRANS_LOGIN);
    	m.sendToTarget();
    }
    
    public void OnNetworkReady(){
    	Message m =Message.obtain(mHandler, TRANS_ONNETWORKREADY);
    	m.sendToTarget();
    }
    
    public void OnCancalNotificationMessage(){
    	Message m =Message.obtain(mHandler, TRANS_ONCANCELNOTIFICATIONMESSAGE);
    	m.sendToTarget();
    }
    
    public void OnCacheServiceStarted(){
    	Message m =Message.obtain(mHandler, TRANS_ONCACHESERVICESTARTED);
    	m.sendToTarget();
    }
    
    public void OnSynTaskDone(){
    	// The sync time is stored before Done is posted, so StatePendingRequest's entry measures
    	// its 60000 ms spacing from this moment.
    	mLastSyncTime = System.currentTimeMillis();
    	Message m =Message.obtain(mHandler, TRANS_DONE);
    	m.sendToTarget();
    }
    
    public void OnTokenInvalid(){
    	Message m =Message.obtain(mHandler, TRANS_TOKENINVALID);
    	m.sendToTarget();
    }
    
    public void OnTokenRefreshed(){
    	Message m =Message.obtain(mHandler, TRANS_TOKENREFRESHED);
    	m.sendToTarget();
    }
    
    // API LOGIC
    // Archive
    
    public void actInit(){
    	mPendingRequestCounter = 0;
    	mLastRequestTime = 0;
    	mLastSyncTime = 0;
    }
    
    public void actCheckInterval(){
    	if (!mHandler.hasMessages(TRANS_NEWREQUEST_TIMER)){
    		// With no sync recorded (mLastSyncTime 0 after actInit) the elapsed time is the whole
    		// clock value and the timer is posted at once; otherwise the delay is the rest of two
    		// minutes, e.g. last sync at 100000 and now 130000 gives 90000 ms.
    		if( (System.currentTimeMillis() - mLastSyncTime) >= 120000L ){
	    		Message m = Message.obtain(mHandler, TRANS_NEWREQUEST_TIMER);
	    		mHandler.sendMessage(m);
	    	} else{
	    		Message m = Message.obtain(mHandler, TRANS_NEWREQUEST_TIMER);
	    		mHandler.sendMessageDelayed(m, mLastSyncTime + 120000L - System.currentTimeMillis());
	    	}
    	}	
    }
    
    public void actCheckNetwork(){
    	// Readiness is posted only for types other than 4; otherwise nothing is posted and the
    	// machine waits in StateWaitNetwork for OnNetworkReady.
    	if (NetworkTypeHelper.getNetworkType(mContext) != 4)
		{
    		Message m = Message.obtain(mHandler, TRANS_ONNETWORKREADY);
        	m.sendToTarget();
		}
    }
    
    public void actClearPendingRequest(){
    	boolean debug = _fsm.getDebugFlag();
		if (debug)
			_fsm.getDebugStream().println(
				"                : SyncMap.actClearPendingRequest()" +

                " old=" +
                mPendingRequestCounter
			);
		
		mPendingRequestCounter = 0;
    }
    
    public void actGetCollections(){
    	RzCacheService.startWorkerService(mContext);    		
		RzCacheService.stopWorkerService(mContext);
    }
    
    public void actIncPendingRequest(){
    	mPendingRequestCounter++;
    	mLastRequestTime = System.currentTimeMillis();
    	
    	boolean debug = _fsm.getDebugFlag();
		if (debug)
			_fsm.getDebugStream().println(
				"                : SyncMap.actIncPendingRequest()" +

                " new=" +
                mPendingRequestCounter
			);
    }
    
    public void actPrintTransition(){
    	boolean debug = _fsm.getDebugFlag();
		if (debug)
			_fsm.getDebugStream().println(
			"TRANSITION      : SyncMap -> " +

            _fsm.getTransition()
			);
    }
    
    public void actSetTimer(int delayMs){
    	Message m = Message.obtain(mHandler, TRANS_ONTIMER);
    	mHandler.sendMessageDelayed(m, delayMs);
    }
    
    public void actClearTimer(){
    	// Only TRANS_ONTIMER messages are removed, so a queued TRANS_NEWREQUEST_TIMER survives.
    	if (mHandler.hasMessages(TRANS_ONTIMER)){
    		mHandler.removeMessages(TRANS_ONTIMER);
    	
    		boolean debug = _fsm.getDebugFlag();
    		if (debug)
    			_fsm.getDebugStream().println("actClearTimer   : SyncMap clear pending timer " );
    	}    	
    }
    
    public void actStartRefreshToken(){
    	RzFlowContainer.startFlowRefreshToken(1);
    }
    
    public void actTrigerPendingRequest(){
    	// With requests pending, the delay is the rest of the minute since the last sync: two
    	// pending, last sync at 100000 ms and now 130000 ms gives 30000 ms.
    	if (mPendingRequestCounter == 0){
    		Message m = Message.obtain(mHandler, TRANS_PENDINGREQUEST);
        	m.sendToTarget();
    	} else {
    		Message m = Message.obtain(mHandler, TRANS_PENDINGREQUEST);
    		if( (System.currentTimeMillis() - mLastSyncTime) >= 60000L ){
	    		mHandler.sendMessage(m);
	    	} else{
	    		mHandler.sendMessageDelayed(m, mLastSyncTime + 60000L - System.currentTimeMillis());
	    	}
    	}	
    }
    
    public int pendingRequest(){
    	return mPendingRequestCounter;
    }
    
    // HANDLE MSG
    private class ArchiveSyncHandler extends Handler {
    	public ArchiveSyncHandler(Looper pLooper){
    		super(pLooper);
    	}
        @Override
        public void handleMessage(Message msg)
        {
        	super.handleMessage(msg);      	

			// Message codes not listed here fall to the default branch and are dropped.
			switch (msg.what)
			{
			case TRANS_LOGIN:
				_fsm.transLogin();
				break;
			case TRANS_ONNETWORKREADY:
				_fsm.transOnNetworkReady();
				break;
			case TRANS_ONCANCELNOTIFICATIONMESSAGE:
				_fsm.transOnCancelNotificationMessage();
				break;
			case TRANS_ONCACHESERVICESTARTED:
				_fsm.transOnCacheServiceStarted();
				break;
			case TRANS_ONTIMER:
				_fsm.transOnTimer();
				break;
			case TRANS_DONE:
				_fsm.transDone();
				break;
			case TRANS_TOKENINVALID:
				_fsm.transTokenInvalid();
				break;
			case TRANS_TOKENREFRESHED:
				_fsm.transTokenRefreshed();
				break;
			case TRANS_PENDINGREQUEST:
				_fsm.transPendingRequest();
				break;
			// The request-interval timer reuses transOnTimer, which StateWaitNewRequest turns into
			// a move to StateWaitNetwork.
			case TRANS_NEWREQUEST_TIMER:
				_fsm.transOnTimer();
				break;
			default:
				break;
			}           
        }
    }
}
