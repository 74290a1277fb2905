/*
 * Collects a channel name and password and sends either a create-channel or an update-channel
 * request through RzCacheService. mode picks the path: 0 creates a channel with an empty channel
 * id, and any other value edits one, prefilling the fields and reusing the stored channelId. The
 * constructor writes every setting into the arguments Bundle, onCreate reads them back, and
 * onCreateView builds the form from them. onClick handles the password show/hide toggle, Cancel
 * and OK, and both Cancel and OK call dismiss().
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsAPI;
import com.tallavik.rzcomms.RzCommsType;
import com.tallavik.rzcomms.RzCommsAPI$CreateChannel;
import com.tallavik.rzcomms.RzCommsAPI$UpdateChannel;
import com.tallavik.rzcomms.RzCommsType$CreateChannelInfo;

public final class CreateEditChannelDialog extends android.support.v4.app.DialogFragment implements
		OnClickListener {
	private String logTag = this.getClass().getSimpleName();

	/**
	 * 0 selects create; every other value is treated as edit, both for the dialog title and for
	 * the request sent on OK.
	 */
	private int mode;
	private String groupId;
	private String channelId;
	private String channelName;
	private String password;
	private String creatorId;
	/**
	 * Non-zero marks a lobby channel: the password row is hidden when editing, and the value is
	 * sent back unchanged in either request.
	 */
	private int isLobby;
	private int hasPassword;

	private EditText nameEditText;
	private EditText passwordEditText;

	/**
	 * Default Constructor
	 */
	public CreateEditChannelDialog() {
		// Used when the fragment is recreated; the arguments Bundle then refills the fields in
		// onCreate, before onCreateView reads them.
		Log.e(logTag, "Create_Edit_Channel empty constructor");
	}

	/**
	 * Values go into the fields and into a Bundle, whose keys must match those read in onCreate(Bundle).
	 * The OK handler recomputes hasPassword from the field, so the stored flag is never sent.
	 */
	public CreateEditChannelDialog(int mode, String groupId, String channelId, String channelName,
			String password, String creatorId, int isLobby, int hasPassword) {
		this.mode = mode;
		this.groupId = groupId;
		this.channelId = channelId;
		this.channelName = channelName;
		this.password = password;
		this.creatorId = creatorId;
		this.isLobby = isLobby;
		this.hasPassword = hasPassword;

		Bundle bundle = new Bundle();
		bundle.putInt("MODE", mode);
		bundle.putString("GROUPID", groupId);
		bundle.putString("CHANNELID", channelId);
		bundle.putString("CHANNELNAME", channelName);
		bundle.putString("PASSWORD", password);
		bundle.putString("CREATORID", creatorId);
		bundle.putInt("ISLOBBY", isLobby);
		bundle.putInt("HASPASSWORD", hasPassword);
		setArguments(bundle);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.create_edit_channel, container);

		Dialog dialog = getDialog();
		if (mode == 0) {
			dialog.setTitle(R.string.create_edit_channel_create_channel_title);
		} else {
			dialog.setTitle(R.string.create_edit_channel_edit_channel_title);
		}

		// Centers the window's title and colors its divider green, looking both up by framework
		// ids resolved at run time.
		View dialogTitleView = dialog.getWindow().getDecorView();
		TextView dialogTitle = (TextView) dialogTitleView.findViewById(dialogTitleView.getContext()
				.getResources()
				.getIdentifier(
						"android:id/title", null, null));
		dialogTitle.setGravity(Gravity.CENTER);
		View dialogTitleDivider = dialogTitleView.findViewById(dialogTitleView.getContext()
				.getResources()
				.getIdentifier(
						"android:id/titleDivider", null, null));
		dialogTitleDivider.setBackgroundColor(Color.GREEN);

		nameEditText = (EditText) view.findViewById(R.id.create_edit_channel_name_et);
		nameEditText.setBackgroundResource(R.drawable.edit_text_holo_dark);

		passwordEditText = (EditText) view
				.findViewById(R.id.create_edit_channel_password_et);
		passwordEditText.setBackgroundResource(R.drawable.edit_text_holo_dark);

		TextView viewPasswordTv = (TextView) view
				.findViewById(R.id.create_edit_channel_show_password_tv);
		viewPasswordTv.setOnClickListener(this);
		// The tag tracks the toggle state. 0 means the password is masked and the label offers to
		// show it; 1 means it is shown as plain text.
		viewPasswordTv.setTag(0);

		if (mode != 0) {
			nameEditText.setText(channelName);
			passwordEditText.setText(password);

			// INVISIBLE keeps the space of the password label and field, while GONE removes the
			// toggle from the layout. The prefilled password text is still read and sent on OK.
			if (isLobby != 0) {
				((TextView) view.findViewById(R.id.create_edit_channel_password_tv))
						.setVisibility(View.INVISIBLE);
				((EditText) view
						.findViewById(R.id.create_edit_channel_password_et))
						.setVisibility(View.INVISIBLE);
				viewPasswordTv.setVisibility(View.GONE);
			}
		}

		((TextView) view.findViewById(R.id.dialog_cancel)).setOnClickListener(this);
		((TextView) view.findViewById(R.id.dialog_ok)).setOnClickListener(this);

		// Back presses and touches outside no longer close the dialog; only the Cancel and OK
		// handlers here call dismiss().
		setCancelable(false);

		return view;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		Log.e(logTag, "onCreate");
		super.onCreate(savedInstanceState);

		// bundle parameter
		if (getArguments() != null) {
			mode = getArguments().getInt("MODE");
			groupId = getArguments().getString("GROUPID");
			channelId = getArguments().getString("CHANNELID");
			channelName = getArguments().getString("CHANNELNAME");
			password = getArguments().getString("PASSWORD");
			creatorId = getArguments().getString("CREATORID");
			isLobby = getArguments().getInt("ISLOBBY");
			hasPassword = getArguments().getInt("HASPASSWORD");
		}
	}

	@Override
    public final void onDestroyView() {
		Log.e(logTag, "onDestroyView");

        super.onDestroyView();
    }

	public final void onClick(View v) {
		if (v.getId() == R.id.create_edit_channel_show_password_tv) {
			if (((Integer) v.getTag()) == 0) {
				// Removing the transformation method shows the raw characters; restoring the
				// PasswordTransformationMethod instance masks them again.
				passwordEditText.setTransformationMethod(null);
				((TextView) v).setText(R.string.create_edit_channel_hide_password);
				v.setTag(1);
			} else {
				passwordEditText
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				((TextView) v).setText(R.string.create_edit_channel_show_password);
				v.setTag(0);
			}
		} else if (v.getId() == R.id.dialog_cancel) {
			// dismiss the dialog
			dismiss();
		} else if (v.getId() == R.id.dialog_ok) {
			if (mode == 0) {
				RzCommsAPI$CreateChannel createChannel = new RzCommsAPI$CreateChannel();
				createChannel.setGroupId(groupId);
				RzCommsType$CreateChannelInfo createChannelInfo = new RzCommsType$CreateChannelInfo();
				createChannel.setCreateChannelInfo(createChannelInfo);
				// A new channel is sent with an empty id, unlike the edit path, which sends the
				// stored channelId.
				createChannelInfo.setChannelId("");
				createChannelInfo.setChannelName(nameEditText.getText().toString());
				createChannelInfo.setPassword(passwordEditText.getText().toString());
				createChannelInfo.setCreatorId(creatorId);
				createChannelInfo.setIsLobby(isLobby);
				// hasPassword follows the current field text, not the stored flag: an empty field
				// gives 0, and e.g. "abc" gives 1.
				if (TextUtils.isEmpty(passwordEditText.getText().toString())) {
					createChannelInfo.setHasPassword(0);
				} else {
					createChannelInfo.setHasPassword(1);
				}

				RzCacheService.sendCreateChannel(createChannel);
			} else {
				// Carries the same fields as the create request, but wrapped in UpdateChannel and
				// keyed by the existing channelId.
				RzCommsAPI$UpdateChannel updateChannel = new RzCommsAPI$UpdateChannel();
				updateChannel.setGroupId(groupId);
				RzCommsType$CreateChannelInfo createChannelInfo = new RzCommsType$CreateChannelInfo();
				updateChannel.setCreateChannelInfo(createChannelInfo);
				createChannelInfo.setChannelId(channelId);
				createChannelInfo.setChannelName(nameEditText.getText().toString());
				createChannelInfo.setPassword(passwordEditText.getText().toString());
				createChannelInfo.setCreatorId(creatorId);
				createChannelInfo.setIsLobby(isLobby);
				if (TextUtils.isEmpty(passwordEditText.getText().toString())) {
					createChannelInfo.setHasPassword(0);
				} else {
					createChannelInfo.setHasPassword(1);
				}

				RzCacheService.sendUpdateChannel(updateChannel);
			}

			// dismiss the dialog
			dismiss();
		}
	}
}
