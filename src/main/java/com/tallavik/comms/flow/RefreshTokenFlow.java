/*
 * Owns one refresh-token run: it holds the token target, the retry counter and a handler on the
 * main looper, and it carries out the actions the state machine asks for. Every event (start,
 * OnNetworkReady, refreshTokenResult and the retry timer) is posted as a message and handed to the
 * state machine from handleMessage. Transitions therefore run one at a time on the main thread
 * rather than inside the caller.
 */
package com.tallavik.comms.flow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tallavik.comms.receivers.NetworkTypeHelper;
import com.tallavik.comms.services.RzWorkerService;

public class RefreshTokenFlow {
    /**
     * Failure reasons passed to refreshTokenResult; on either one the state machine logs out at
     * once instead of retrying.
     */
    public final static int FAILED_NEED_ACTIVITY = 1;
    public final static int FAILED_PASSWORD_MISMATCH = 2;


    /**
     * Handler message codes, one for each state-machine transition.
     */
    private final static int TRANS_START = 1;
    private final static int TRANS_ONNETWORKREADY = 2;
    private final static int TRANS_SUCESS = 3;
    private final static int TRANS_FAILURE = 4;
    private final static int TRANS_ONTIMER = 5;
    private RefreshTokenFSM _fsm;
    private Context mContext;
    private int mTokenFor;
    private int mRetryCounter;
    public final static String TAG = RefreshTokenFlow.class.getSimpleName();
    private RefreshTokenHandler mHandler;

    public RefreshTokenFlow(Context context) {
        this.mTokenFor = -1;
        this.mRetryCounter = 0;
        this.mContext = context;

        _fsm = new RefreshTokenFSM(this);
        _fsm.setDebugFlag(true);

        mRetryCounter = 0;
        mHandler = new RefreshTokenHandler(Looper.getMainLooper());
    }

    private class RefreshTokenHandler extends Handler {
        public RefreshTokenHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes not listed here are ignored; TRANS_FAILURE carries its reason in arg1.
            switch (msg.what) {
                case TRANS_START:
                    _fsm.transStart();
                    break;
                case TRANS_ONTIMER:
                    _fsm.transOnTimer();
                    break;
                case TRANS_FAILURE:
                    int reason = msg.arg1;
                    _fsm.transFailure(reason);
                    break;
                case TRANS_SUCESS:
                    _fsm.transSucess();
                    break;
                case TRANS_ONNETWORKREADY:
                    _fsm.transOnNetworkReady();
                    break;
            }
        }
    }

    /**
     * The start state is entered before mTokenFor is set. The request only runs once the posted
     * TRANS_START is handled, and by then mTokenFor holds the new value.
     */
    public void start(int tokenFor) {
        _fsm.enterStartState();
        mTokenFor = tokenFor;

        actTrigerStart();
    }

    public int getTokenFor() {
        return mTokenFor;
    }

    public boolean isNetworkReady() {
        // Any network type other than 4 counts as ready.
        return (NetworkTypeHelper.getNetworkType(mContext) != 4);
    }

    public void actRefreshToken() {
        RzWorkerService.startRefreshToken(mContext, mTokenFor);
    }

    public void actIncrementCount() {
        mRetryCounter++;
    }

    public boolean continueTrying() {
        // Inclusive bound: since the counter goes up once per request, up to 11 requests are sent
        // before a retryable failure leads to logout.
        return mRetryCounter <= 10;
    }

    public void actStartTimer() {
        // Delay grows with each retry, capped at five minutes (milliseconds)
        int delay = mRetryCounter * 5000;
        if (delay > 300000) {
            delay = 300000;
        }

        Message msg = Message.obtain(mHandler, TRANS_ONTIMER);
        mHandler.sendMessageDelayed(msg, delay);
    }

    public void actTrigerStart() {
        Message msg = Message.obtain(mHandler, TRANS_START);
        msg.sendToTarget();
    }
    public void actNotify(boolean success) {
    }

    public void actlogout() {
        RzFlowContainer.logOut();
    }

    public void actDelete() {
        RzFlowContainer.deleteFlowRefreshToken();
    }

    public void OnNetworkReady() {
        Message msg = Message.obtain(mHandler, TRANS_ONNETWORKREADY);
        msg.sendToTarget();
    }

    /**
     * Result callback for the refresh request. Success and failure both go through the handler, so
     * the state machine sees them on the main thread.
     */
    public void refreshTokenResult(boolean success, int reason) {
        if (success) {
            Message msg = Message.obtain(mHandler, TRANS_SUCESS);
            msg.sendToTarget();
        } else {
            Message msg = Message.obtain(mHandler, TRANS_FAILURE);
            msg.arg1 = reason;
            msg.sendToTarget();
        }

    }
}
