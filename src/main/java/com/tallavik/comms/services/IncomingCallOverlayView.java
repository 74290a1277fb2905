/*
 * Shows the incoming-call overlay, pinned to the top right, with the caller's name and accept and
 * decline buttons. Each outcome (accept, decline, no answer, or cancellation of the invite for the
 * same group) ends with RzOverlayService.incomingCallRespond(). Accept joins the voice conference
 * through RzFlowContainer. Decline and no answer send a voice reply through RzCacheService with
 * codes 1 and 2. No answer and a cancelled invite also record a missed call.
 */
package com.tallavik.comms.services;

import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.proto.DeviceStatus;

public class IncomingCallOverlayView extends OverlayView {
	private TextView mCaller_tv;
	public ImageView mCancel_iv;
	public ImageView mAccept_iv;

	private String mSenderId;
	private String mSenderName;
	private String mGroupId;
	private int mOne2One;

	private String TAG = getClass().getSimpleName();

	/**
	 * channelId is kept as the group id, and channelType is kept as the one-to-one flag, where 1
	 * means a one-to-one call. The fields are assigned before load(), so the views filled during
	 * loading can read them.
	 */
	public IncomingCallOverlayView(RzOverlayService service, String senderId,
			String senderName, String channelId, int channelType) {
		super(service, R.layout.incoming_call, 1);
		mSenderId = senderId;
		mSenderName = senderName;
		mGroupId = channelId;
		mOne2One = channelType;
		load();
	}

	@Override
	public int getGravity() {
		return Gravity.RIGHT | Gravity.TOP;
	}

	@Override
	public boolean onTouchEvent_LongPress() {
		return true;
	}

	@Override
	protected void onTouchEvent_Press(MotionEvent event) {
	}

	@Override
	protected void onTouchEvent_Move(MotionEvent event) {
	}

	@Override
	protected void onTouchEvent_Up(MotionEvent event) {
	}

	@Override
	protected void onInflateView() {
		mCaller_tv = (TextView) findViewById(R.id.incoming_call_caller);

		mCancel_iv = (ImageView) findViewById(R.id.incoming_call_cancel);
		mCancel_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e(TAG, "Decline clicked");
				RzCacheService.sendReplyVoice(mGroupId, mSenderId, 1);
				RzOverlayService.incomingCallRespond();
			}
		});

		mAccept_iv = (ImageView) findViewById(R.id.incoming_call_accept);
		mAccept_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e(TAG, "Accept clicked");
				RzFlowContainer.IncomingVoiceConference(mGroupId, mSenderId,
						mOne2One);
				RzOverlayService.incomingCallRespond();
			}
		});
	}

	/**
	 * Sends reply code 2, closes the overlay, and then builds a missed-call record: type 0, marked
	 * as a group call unless mOne2One is 1, with an empty channel id and the current time. The
	 * record is only delivered if a notification adapter exists.
	 */
	public void onNoResponse() {
		RzCacheService.sendReplyVoice(mGroupId, mSenderId, 2);
		RzOverlayService.incomingCallRespond();

		DeviceStatus incomingCall = new DeviceStatus();
		incomingCall.setSenderId(mSenderId);
		incomingCall.setSenderName(mSenderName);
		incomingCall.setType(0);
		if (mOne2One != 1)
			incomingCall.markGroupCall();

		incomingCall.setGroupId(mGroupId);
		incomingCall.setChannelId("");
		incomingCall.setTime(System.currentTimeMillis());
		if (RzCacheService.notificationAdapter != null) {
			RzCacheService.notificationAdapter.onMissedCall(incomingCall);
		}

	}

	/**
	 * Cancels for other groups are ignored. A match closes the overlay and records the same missed
	 * call as onNoResponse, but it sends no voice reply.
	 */
	public void OnInviteVoiceCancel(String groupId, String channelId) {
		if (isSameGroup(groupId)) {
			RzOverlayService.incomingCallRespond();

			DeviceStatus incomingCall = new DeviceStatus();
			incomingCall.setSenderId(mSenderId);
			incomingCall.setSenderName(mSenderName);
			incomingCall.setType(0);
			if (mOne2One != 1)
				incomingCall.markGroupCall();

			incomingCall.setGroupId(mGroupId);
			incomingCall.setChannelId("");
			incomingCall.setTime(System.currentTimeMillis());
			if (RzCacheService.notificationAdapter != null) {
				RzCacheService.notificationAdapter.onMissedCall(incomingCall);
			}

		}
	}

	/**
	 * The comparison ignores case, and a null id gives false.
	 */
	public boolean isSameGroup(String id) {
		return mGroupId.equalsIgnoreCase(id);
	}

	@Override
	protected void refreshViews() {
		mCaller_tv.setText(mSenderName);
	}

}
