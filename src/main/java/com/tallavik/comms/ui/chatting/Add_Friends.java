/*
 * Lets the user tick friends from a list cached in RzCacheService and invite them to a group
 * channel. onCreate reads the group and channel ids from the launch extras and takes the shared
 * categories list. onItemClick marks each tapped entry by setting its sectionIndex to 1 or 0. The
 * add button walks the list and builds an invite for every entry marked 1, plus a matching
 * DeviceList for the member list adapter, and sends both only when at least one user was picked.
 * The add, cancel, back and up exits all clear the cached categories before the activity closes.
 */
package com.tallavik.comms.ui.chatting;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.ControlsActivity;
import com.tallavik.comms.proto.DeviceEntry;
import com.tallavik.comms.proto.DeviceList;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.mainUI.FriendEntryData;
import com.tallavik.rzcomms.RzCommsAPI;
import com.tallavik.rzcomms.RzCommsAPI$InviteChannel;

import java.util.ArrayList;

public class Add_Friends extends ControlsActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	private String logTag = this.getClass().getSimpleName();

	/**
	 * Shared list taken from RzCacheService.getCategories; its FriendEntryData entries are changed
	 * in place, with sectionIndex acting as the selected flag that onClick reads.
	 */
	ArrayList friendsList;
	private ListView listView;
	private AddFriendsAdapter adapter;
	private String groupId;
	private String channelId;

	@Override
	public void onBackPressed()
	{
		// The add, cancel, up and back exits all clear the cached categories, so this screen never
		// leaves them set behind it.
		RzCacheService.setCategories(null);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.add_friends_add_tv)
		{
			RzCommsAPI$InviteChannel inviteChannel = new RzCommsAPI$InviteChannel();
			inviteChannel.setGroupId(groupId);
			inviteChannel.setChannelId(channelId);

			DeviceList deviceList = new DeviceList();

			// The DeviceList carries the group id in its name slot and the channel id in its token
			// slot.
			deviceList.setName(groupId);
			deviceList.setToken(channelId);

			for (int pos = 0; pos < friendsList.size(); pos++)
			{
				FriendEntryData entry = (FriendEntryData) friendsList.get(pos);
				// sectionIndex 1 means the row was ticked in onItemClick; entries with any other
				// value are skipped.
				if (entry.sectionIndex == 1)
				{
					inviteChannel.addUserId(entry.friend.userProfile.userId);

					DeviceEntry deviceEntry = new DeviceEntry();
					// Profile fields travel in the generic DeviceEntry slots: user id as name,
					// nickname as email, display name as phone and avatar as remark, with the size
					// and rank fields zeroed.
					deviceEntry.setName(entry.friend.userProfile.userId);
					deviceEntry.setAddress(entry.friend.userProfile.razerId);
					deviceEntry.setEmail(entry.friend.userProfile.nickName);
					deviceEntry.setPhone(entry.friend.userProfile.displayName);
					deviceEntry.setKind(1);
					deviceEntry.setRemark(entry.friend.userProfile.avatar);
					deviceEntry.setWidth(0);
					deviceEntry.setHeight(0);
					deviceEntry.setDepth(0);
					deviceEntry.setRank(0);
					deviceEntry.setPriority(1);

					deviceList.addItem(deviceEntry);

					Log.e(logTag, "onClick Add userId " + entry.friend.userProfile.userId);
				}
			}

			// With no friend ticked nothing is sent to the service or the member list adapter, yet
			// the screen still closes below.
			if (inviteChannel.getUserIdCount() > 0)
			{
				RzCacheService.sendInviteChannel(inviteChannel);

				RzCacheService.memberListAdapter.inviteChannel(deviceList);
			}

			RzCacheService.setCategories(null);

			finish();
		}
		else if (v.getId() == R.id.add_friends_cancel_tv)
		{
			RzCacheService.setCategories(null);

			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.add_friends);

		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setDisplayShowHomeEnabled(false);

		Bundle intentExtrasBundle = getIntent().getExtras();

		if (intentExtrasBundle != null)
		{
			groupId = intentExtrasBundle.getString("GROUPID");
			channelId = intentExtrasBundle.getString("CHANNELID");

			// A null list means nothing was cached for this screen, so it closes at once without
			// wiring the list or the buttons.
			friendsList = RzCacheService.getCategories();
			if (friendsList == null)
			{
				finish();

				return;
			}

			Log.e(logTag, "mFriendsList size " + friendsList.size());

			listView = (ListView) findViewById(R.id.add_friends_lv);
			adapter = new AddFriendsAdapter(this, this);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);

			((TextView) findViewById(R.id.add_friends_add_tv)).setOnClickListener(this);
			((TextView) findViewById(R.id.add_friends_cancel_tv)).setOnClickListener(this);

			Log.e(logTag, "onCreate " + hashCode());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true without inflating anything, so this screen adds no items of its own to the
		// options menu.
		return true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		Log.e(logTag, "onDestroy " + hashCode());
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Log.e(logTag, "onItemClick at " + position);

		CheckBox cb = (CheckBox) view.findViewById(R.id.add_friends_cb);
		// Flips the row's checkbox and writes the new state into the entry; for example, tapping
		// an unticked row ticks it and sets its sectionIndex to 1, and tapping it again sets 0.
		if (cb.isChecked() == true)
		{
			cb.setChecked(false);

			FriendEntryData entry = (FriendEntryData) adapter.getItem(position);
			if (entry != null)
			{
				entry.sectionIndex = 0;
			}
		}
		else
		{
			cb.setChecked(true);

			FriendEntryData entry = (FriendEntryData) adapter.getItem(position);
			if (entry != null)
			{
				entry.sectionIndex = 1;
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// The up arrow leaves the screen the same way cancel does, clearing the cached list
			// first.
			case android.R.id.home:
				RzCacheService.setCategories(null);

				finish();

				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		Log.e(logTag, "onPause " + hashCode());
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		Log.e(logTag, "onResume " + hashCode());
	}
}
