/*
 * A form screen for creating a group, with a group name, a home channel name, an admin-only-invite
 * box and a password field with a show/hide toggle. On Create it checks the fields, builds a
 * RzCommsAPI$CreateGroup request with ten admin rights set to 1, sends it through RzCacheService
 * and navigates up. Cancel and the action-bar home button navigate up without sending anything.
 */
package com.tallavik.comms.ui.mainUI;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.ControlsFragment;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsAPI$CreateGroup;
import com.tallavik.rzcomms.RzCommsType$AdminRights;
import com.tallavik.rzcomms.RzCommsType$CreateGroupInfo;

public class Create_Group extends ControlsFragment implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	public static final String TAG = Create_Group.class.getSimpleName();

	private TextView cancelButton = null;
	private TextView createButton = null;
	private EditText groupNameField = null;
	/**
	 * One shared label shows both group-name errors and is hidden again once the name passes.
	 */
	TextView groupNameError = null;
	private CheckBox onlyAdminInviteCheckBox = null;
	private LinearLayout passwordLayout = null;
	private EditText passwordField = null;
	private EditText channelNameField = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_group);
		
		// The home icon acts as an up button while the app icon itself is hidden;
		// onOptionsItemSelected handles the tap.
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setDisplayShowHomeEnabled(false);
		
		groupNameField = (EditText)  findViewById(R.id.create_groups_group_name_et);
		groupNameError = (TextView)  findViewById(R.id.create_groups_group_name_err);
		groupNameField.addTextChangedListener(new EmojiSpanWatcher(this));
		
		onlyAdminInviteCheckBox = (CheckBox) findViewById(R.id.create_groups_only_admin_invite_cb);
		onlyAdminInviteCheckBox.setOnCheckedChangeListener(this);
		
		passwordField = (EditText)  findViewById(R.id.create_groups_password_et);
		passwordLayout = (LinearLayout) findViewById(R.id.create_groups_password_layout);
		// The password row starts hidden.
		passwordLayout.setVisibility(View.GONE);
		
		TextView showPassword = (TextView) findViewById(R.id.create_groups_show_password);
		showPassword.setOnClickListener(this);
		// The tag holds the toggle state: 0 while the password is masked, 1 while it is shown.
		showPassword.setTag(Integer.valueOf(0));
		
		channelNameField = (EditText)  findViewById(R.id.create_groups_channel_name_et);
		
		cancelButton = (TextView)  findViewById(R.id.create_group_canel);
		cancelButton.setOnClickListener(this);
		
		createButton = (TextView)  findViewById(R.id.create_group_create);
		createButton.setOnClickListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				NavUtils.navigateUpFromSameTask(this);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything leaves the options menu empty.
		return true;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int buttonId = buttonView.getId();
	}
	
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.create_groups_show_password) {
			int tag = ((Integer) view.getTag()).intValue();
			
			// Tag 0 becomes 1: a null transformation shows plain text and the label switches to
			// hide; the else branch masks the text again and resets the tag to 0.
			if (tag == 0) {
				passwordField.setTransformationMethod(null);
				((TextView) view).setText(R.string.create_groups_hide_password);
				view.setTag(Integer.valueOf(1));
			} else {
				passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				((TextView) view).setText(R.string.create_groups_show_password);
				view.setTag(Integer.valueOf(0));
			}
		} else if (view.getId() == R.id.create_group_canel) {
			NavUtils.navigateUpFromSameTask(this);
		} else if (view.getId() == R.id.create_group_create) {
			// Checks run in order: empty group name, then a name groupListAdapter already has, then
			// the channel name. An empty channel name sends nothing and leaves the form open.
			if (TextUtils.isEmpty(groupNameField.getText().toString())) {
				groupNameError.setText(R.string.create_groups_enter_group_name);
				groupNameError.setVisibility(TextView.VISIBLE);
        	} else if(RzCacheService.groupListAdapter.hasGroup(groupNameField.getText().toString())) {
        			Log.e(TAG, "group Name " +  groupNameField.getText().toString() + " already in use");
        			groupNameError.setText(R.string.create_groups_group_name_exist);
        			groupNameError.setVisibility(TextView.VISIBLE);
        			// group name is in use
			} else {
				// Clears any shown error once the name is valid, even if the channel name then
				// stops the send.
				groupNameError.setVisibility(TextView.GONE);
				
				if (TextUtils.isEmpty(channelNameField.getText().toString()) ) {
					
        		} else {
        			RzCommsAPI$CreateGroup groupInfo = new RzCommsAPI$CreateGroup();
        			groupInfo.setGroupInfo(new RzCommsType$CreateGroupInfo());
        			RzCommsType$CreateGroupInfo  group = groupInfo.getGroupInfo();
        			
        			group.setGroupName(groupNameField.getText().toString());
        			group.setType(2);
        			
        			// A checked box sends 0 and an unchecked box sends 1.
        			if (onlyAdminInviteCheckBox.isChecked()) {
        				group.setAdminInvite(0);
        			} else {
        				group.setAdminInvite(1);
        			}
        			
        			// The creator's admin rights are each switched on, one call per right.
        			RzCommsType$AdminRights adminAccess = new RzCommsType$AdminRights();
        			adminAccess.setEditGroup(1);
        			adminAccess.setCreateChannel(1);
        			adminAccess.setEditChannel(1);
        			adminAccess.setMuteMember(1);
        			adminAccess.setMuteChannel(1);
        			adminAccess.setBanMember(1);
        			adminAccess.setKickMember(1);
        			adminAccess.setAssignAdmin(1);
        			adminAccess.setSendBroadcast(1);
        			adminAccess.setClearHistory(1);
        			
        			group.setAdminRights(adminAccess);
        			
        			// The request is sent and the screen then navigates up at once, without
        			// waiting for any reply.
        			groupInfo.setHomeChannelName(channelNameField.getText().toString());
					RzCacheService.sendCreateGroup(groupInfo);
					NavUtils.navigateUpFromSameTask(this);
        		}
			}
		}
	}
}
