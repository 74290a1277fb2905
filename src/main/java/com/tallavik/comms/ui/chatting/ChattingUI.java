/*
 * Hosts one chat session with a single user, a group, or a channel within a group, in a two-page
 * ViewPager where page 0 shows the member list and page 1 the messages. onCreate builds a
 * ChatSession from the launch extras, sets the action bar title and clears a matching new-message
 * notification. It also sets the headset button from the voice state held by RzFlowContainer and
 * picks the starting page. Fragments read the session through the getters, and the lifecycle
 * methods report this screen's state to RzCacheService under pageKey. In wide mode the pager stays
 * on page 1 and the page-switch buttons and menu items are hidden.
 */
package com.tallavik.comms.ui.chatting;

import android.app.ActionBar;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.ControlsFragment;
import com.tallavik.comms.controls.EmojiSpanner;
import com.tallavik.comms.controls.VoiceImageView;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.ui.notification.NewMessageNotifier;

import java.util.List;

public class ChattingUI extends ControlsFragment implements ViewPager.OnPageChangeListener, View.OnClickListener,
    ChattingCallbacks, ChattingListener
{
	final int defaultCount = 32;
	/**
	 * Tags reported by the child fragments through setMemberTag and setMessageTag; onBackPressed
	 * looks up the message fragment by messageTag.
	 */
	public String memberTag;
	public String messageTag;

	private ChatPagerAdapter pagerAdapter = null;
	private String logTag = this.getClass().getSimpleName();
	private VoiceImageView voiceButton = null;

	private ViewPager viewPager = null;

	/**
	 * Key under which chatHistoryCache stores this screen's lifecycle state and visible page; for
	 * example, hash code 1234 at time 5000 gives "1234:5000".
	 */
	public String pageKey;
	/**
	 * Stays null when the activity is started without extras; the getters then return -1 or null.
	 */
	private ChatSession chatSession;

	/**
	 * Shows only the button that leads to the other page: on page 0 the chats button, on page 1
	 * the member list button. Wide mode 1 forces page 1 and hides both buttons. The method does
	 * nothing until onCreate has created the pager and its adapter.
	 */
	final void updateTabIcons()
	{
		if ((viewPager == null) || (pagerAdapter == null))
		{
			return;
		}

		ImageView memberListButton = (ImageView) findViewById(R.id.chatting_tool_member_list);
		ImageView chatsButton = (ImageView) findViewById(R.id.chatting_tool_chats);

		if (pagerAdapter.wideMode == 0)
		{
			if (viewPager.getCurrentItem() == 0)
			{
				memberListButton.setVisibility(View.INVISIBLE);
				chatsButton.setVisibility(View.VISIBLE);
			}
			else
			{
				memberListButton.setVisibility(View.VISIBLE);
				chatsButton.setVisibility(View.INVISIBLE);
			}
		}
		else if (pagerAdapter.wideMode == 1)
		{
			viewPager.setCurrentItem(1);

			memberListButton.setVisibility(View.INVISIBLE);
			chatsButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public final void onPageSelected(int position)
	{
		Log.e(logTag, "onPageSelected =" + position);

		// Only pages 0 and 1 exist, so any other position is ignored.
		if ((position < 0) || (position > 1))
		{
			return;
		}

		// Rebuilds the options menu so its page icons and the page recorded in chatHistoryCache
		// follow the new page.
		invalidateOptionsMenu();

		updateTabIcons();
	}

	@Override
	public final void onCallStateChanged(int newState)
	{
		Log.e(logTag, "onSetCallStateChanged hashcode=" + hashCode()
		    + " newState=" + newState);

		// States 0 and 6 set the button to idle, 4 to talking and 5 to stopping; state 1 and any
		// other value leave the button as it is.
		if (newState == 0)
		{
			voiceButton.setStateVoiceIdle(true);
		}
		else if (newState == 1)
		{
		}
		else if (newState == 5)
		{
			voiceButton.setStateVoiceStopping(true);
		}
		else if (newState == 4)
		{
			voiceButton.setStateVoiceTalking(true);
		}
		else if (newState == 6)
		{
			voiceButton.setStateVoiceIdle(true);
		}
	}

	@Override
	public final void setMessageTag(String str)
	{
		messageTag = str;

		Log.e(logTag, "onSetMessageTag =" + str);
	}

	@Override
	public final void setMemberTag(String str)
	{
		memberTag = str;

		Log.e(logTag, "onSetMemberTag =" + str);
	}

	@Override
	public final int getChatMode()
	{
		// -1 tells callers that no session has been built yet.
		return ((chatSession) != null) ? chatSession.chatMode : -1;
	}

	@Override
	public final String getChatUserId()
	{
		return ((chatSession) != null) ? chatSession.userId : null;
	}

	@Override
	public final String getNickname()
	{
		return ((chatSession) != null) ? chatSession.nickname : null;
	}

	@Override
	public final String getAvatar()
	{
		return ((chatSession) != null) ? chatSession.avatar : null;
	}

	@Override
	public final String getGroupId()
	{
		return ((chatSession) != null) ? chatSession.groupId : null;
	}

	@Override
	public final String getGroupName()
	{
		return ((chatSession) != null) ? chatSession.groupName : null;
	}

	@Override
	public final String getChannelId()
	{
		return ((chatSession) != null) ? chatSession.channelId : null;
	}

	@Override
	public final String getChannelName()
	{
		return ((chatSession) != null) ? chatSession.channelName : null;
	}

	@Override
	public final String getGroupAvatar()
	{
		return ((chatSession) != null) ? chatSession.groupAvatar : null;
	}

	@Override
	public void onBackPressed()
	{
		// When the message fragment is showing, back first tries to close its emoji picker. The
		// activity handles back itself only if closeEmojiPicker returns false or no fragment
		// carries messageTag.
		if (pagerAdapter == null)
		{
			super.onBackPressed();
		}
		else if (pagerAdapter.wideMode == 0)
		{
			if (viewPager != null
			    && viewPager.getCurrentItem() == 1)
			{
				Fragment fragment = getSupportFragmentManager().findFragmentByTag(messageTag);
				if (fragment == null)
				{
					super.onBackPressed();
				}
				else if (fragment instanceof ChattingFragment)
				{
					if (((ChattingFragment) fragment).closeEmojiPicker() == false)
					{
						super.onBackPressed();
					}
				}
			}
			else
			{
				// In narrow mode on page 0, back is handled by the activity straight away.
				super.onBackPressed();
			}
		}
		else if (pagerAdapter.wideMode == 1)
		{
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(messageTag);
			if (fragment == null)
			{
				super.onBackPressed();
			}
			else if (fragment instanceof ChattingFragment)
			{
				if (((ChattingFragment) fragment).closeEmojiPicker() == false)
				{
					super.onBackPressed();
				}
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		Log.e(logTag, "onClick" + v.toString());

		if (v.getId() == R.id.chatting_tool_headset)
		{
			// The button's current state attribute decides whether a tap starts or stops a
			// conference; -1 is treated the same as idle.
			switch (voiceButton.getCurrentVoiceState())
			{
			case -1:
			case R.attr.state_voice_idle:
			case R.attr.state_voice_stopping:
			{
				// Mode 0 passes empty group and channel ids, mode 1 passes the group's members
				// from chatListAdapter as the invite list, and mode 2 passes the group and channel
				// ids.
				if (chatSession.chatMode == 0)
				{
					RzFlowContainer.StartVoiceConference(chatSession.chatMode, chatSession.userId,
					    "", "");
				}
				else if (chatSession.chatMode == 1)
				{
					List outgoingInviteList = RzCacheService.chatListAdapter
					    .getGroupMembers(chatSession.groupId);
					RzFlowContainer.StartVoiceConference(chatSession.chatMode, chatSession.userId,
					    chatSession.groupId, chatSession.channelId,
					    outgoingInviteList);
				}
				else if (chatSession.chatMode == 2)
				{
					RzFlowContainer.StartVoiceConference(chatSession.chatMode, chatSession.userId,
					    chatSession.groupId, chatSession.channelId);
				}

				// The button shows starting at once; later state changes reach it through
				// onCallStateChanged.
				voiceButton.setStateVoiceOutStarting(true);
			}
				break;
			// Stopping a call that is still starting sets the button straight back to idle, while
			// stopping one that is already talking shows stopping until a later state arrives.
			case R.attr.state_voice_out_starting:
			{
				int chatMode = chatSession.chatMode;

				RzFlowContainer.StopVoiceConference(chatSession.chatMode, chatSession.userId, chatSession.groupId,
				    chatSession.channelId);

				voiceButton.setStateVoiceIdle(true);
			}
				break;
			case R.attr.state_voice_talking:
			{
				int chatMode = chatSession.chatMode;

				RzFlowContainer.StopVoiceConference(chatSession.chatMode, chatSession.userId, chatSession.groupId,
				    chatSession.channelId);

				voiceButton.setStateVoiceStopping(true);
			}
				break;
			}
		}
		else if (v.getId() == R.id.chatting_tool_member_list)
		{
			if (viewPager != null)
			{
				viewPager.setCurrentItem(0);
			}
		}
		else if (v.getId() == R.id.chatting_tool_chats)
		{
			if (viewPager != null)
			{
				viewPager.setCurrentItem(1);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.chatting);

		// Example: hash code 1234 at time 5000 gives the key "1234:5000".
		pageKey = String.format("%d:%d", hashCode(), System.currentTimeMillis());

		// Lifecycle codes stored under pageKey: 1 here, 3 in onResume, 2 in onPause and 4 in
		// onDestroy.
		RzCacheService.chatHistoryCache.setActivityLife(pageKey, 1);

		ActionBar actionbar = getActionBar();

		Bundle intentExtrasBundle = getIntent().getExtras();

		if (intentExtrasBundle != null)
		{
			// CHATMODE selects the session kind: 0 a single user, 1 a group, 2 a channel in a
			// group, and each kind reads only its own extras. A missing CHATMODE reads as 0.
			int chatMode = intentExtrasBundle.getInt("CHATMODE");
			if (chatMode == 0)
			{
				chatSession = new ChatSession();
				chatSession.chatMode = 0;
				chatSession.userId = intentExtrasBundle.getString("USERID");
				chatSession.nickname = intentExtrasBundle.getString("NICKNAME");
				chatSession.avatar = intentExtrasBundle.getString("AVATAR");

				// For emoji!
				if (EmojiSpanner.containsEmoji(chatSession.nickname))
				{
					actionbar.setTitle(EmojiSpanner.buildEmojiText(this,
					    chatSession.nickname));
				}
				else
				{
					actionbar.setTitle(chatSession.nickname);
				}

				// Clears the new-message notification only if it was posted for this same chat;
				// the id slots that do not apply get empty strings.
				NewMessageNotifier.cancelIfMatch(0,
				    chatSession.userId, "", "", getBaseContext());
			}
			else if (chatMode == 1)
			{
				chatSession = new ChatSession();
				chatSession.chatMode = 1;
				chatSession.groupId = intentExtrasBundle.getString("GROUPID");
				chatSession.groupName = intentExtrasBundle.getString("GROUPNAME");

				// For emoji!
				if (EmojiSpanner.containsEmoji(chatSession.groupName))
				{
					actionbar.setTitle(EmojiSpanner.buildEmojiText(this,
					    chatSession.groupName));
				}
				else
				{
					actionbar.setTitle(chatSession.groupName);
				}

				NewMessageNotifier.cancelIfMatch(1, "",
				    chatSession.groupId, "", getBaseContext());
				
				getBaseContext();
				// Only group chats report entering to RzCacheService; the other modes send nothing
				// here.
				RzCacheService.sendEnterGroup(chatSession.groupId);
			}
			else if (chatMode == 2)
			{
				chatSession = new ChatSession();
				chatSession.chatMode = 2;
				chatSession.groupName = intentExtrasBundle.getString("GROUPNAME");
				chatSession.groupId = intentExtrasBundle.getString("GROUPID");
				chatSession.channelName = intentExtrasBundle.getString("CHANNELNAME");
				chatSession.channelId = intentExtrasBundle.getString("CHANNELID");
				chatSession.groupAvatar = intentExtrasBundle.getString("GROUPAVATAR");

				// For emoji!
				if (EmojiSpanner.containsEmoji(chatSession.groupName))
				{
					actionbar.setTitle(EmojiSpanner
					    .buildEmojiText(this, chatSession.groupName));
				}
				else
				{
					actionbar.setTitle(chatSession.groupName);
				}

				NewMessageNotifier.cancelIfMatch(2, "",
				    chatSession.groupId, chatSession.channelId, getBaseContext());
			}
		}

		actionbar
		    .setBackgroundDrawable(getResources().getDrawable(
		        R.drawable.actionbar_background_1b1b1b));

		actionbar.setHomeButtonEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);

		((ImageView) findViewById(R.id.chatting_tool_member_list))
		    .setOnClickListener(this);

		((ImageView) findViewById(R.id.chatting_tool_chats))
		    .setOnClickListener(this);

		voiceButton = (VoiceImageView) findViewById(R.id.chatting_tool_headset);
		voiceButton.setOnClickListener(this);

		int chatMode = chatSession.chatMode;

		// Sets the headset button from the voice state that RzFlowContainer holds for this
		// session, so a call started earlier shows correctly when the screen is reopened. -1 and 0
		// mean idle, 1 and 2 starting, 4 talking and 5 stopping; any other value leaves the
		// button's default state.
		int state = RzFlowContainer.GetVoiceState(
		    chatSession.chatMode, chatSession.userId, chatSession.groupId,
		    chatSession.channelId);

		switch (state)
		{
		case -1:
		case 0:
			voiceButton.setStateVoiceIdle(true);
			break;
		case 1:
		case 2:
			voiceButton.setStateVoiceOutStarting(true);
			break;
		case 4:
			voiceButton.setStateVoiceTalking(true);
			break;
		case 5:
			voiceButton.setStateVoiceStopping(true);
			break;
		}

		viewPager = (ViewPager) findViewById(R.id.chatting_pager);
		viewPager.setOnPageChangeListener(this);

		pagerAdapter = new ChatPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);

		if (intentExtrasBundle != null)
		{
			// Screens wider than 1200 pixels always open on page 1. Narrower ones use the PAGE
			// extra, which defaults to 1, so a 1080-pixel screen launched without PAGE also opens
			// on the messages.
			if (getResources().getDisplayMetrics().widthPixels > 1200)
			{
				viewPager.setCurrentItem(1);
			}
			else
			{
				int savedPage = intentExtrasBundle.getInt("PAGE", 1);
				viewPager.setCurrentItem(savedPage);
			}
		}

		// Runs after the starting page is chosen so the buttons match it.
		updateTabIcons();

		Log.e(logTag, "onCreate " + hashCode());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.chatting_ui, menu);

		MenuItem menuItem = menu
		    .findItem(R.id.chatting_menu_action_notification);

		MenuItemClickListener listener = new MenuItemClickListener(
		    this, menu, menuItem);
		menuItem.getActionView().setOnClickListener(listener);

		// The notification item shows RzCacheService.pendingCount and is hidden while that count
		// is 0.
		if (RzCacheService.pendingCount == 0)
		{
			menuItem.setVisible(false);
		}
		else
		{
			menuItem.setVisible(true);

			View pendingCountView = menuItem.getActionView();
			if (pendingCountView instanceof LinearLayout)
			{
				((TextView) pendingCountView
				    .findViewById(R.id.chatting_notify_tv))
				    .setText(Integer
				        .toString(RzCacheService.pendingCount));
			}
		}

		// Besides the icons, this records the visible page in chatHistoryCache: 0 or 1 in narrow
		// mode and 2 in wide mode, while onDestroy records -1.
		if (viewPager != null)
		{
			int currentPage;

			if ((pagerAdapter != null) && (pagerAdapter.wideMode == 0))
			{
				currentPage = viewPager.getCurrentItem();
				// The icon with the _on suffix marks the page currently shown.
				if (currentPage == 0)
				{
					MenuItem memberListItem = menu
					    .findItem(R.id.chatting_menu_action_member_list);
					if (memberListItem != null)
					{
						memberListItem.setIcon(R.drawable.ic_action_chatlist_on);
					}

					MenuItem chatsItem = menu
					    .findItem(R.id.chatting_menu_action_chats);
					if (chatsItem != null)
					{
						chatsItem.setIcon(R.drawable.ic_action_chat);
					}

					RzCacheService.chatHistoryCache.setCurrentPage(
					    pageKey, 0);
				}
				else if (currentPage == 1)
				{
					MenuItem memberListItem = menu
					    .findItem(R.id.chatting_menu_action_member_list);
					if (memberListItem != null)
					{
						memberListItem.setIcon(R.drawable.ic_action_chatlist);
					}

					MenuItem chatsItem = menu
					    .findItem(R.id.chatting_menu_action_chats);
					if (chatsItem != null)
					{
						chatsItem.setIcon(R.drawable.ic_action_chat_on);
					}

					RzCacheService.chatHistoryCache.setCurrentPage(
					    pageKey, 1);
				}
			}
			else if ((pagerAdapter != null) && (pagerAdapter.wideMode == 1))
			{
				MenuItem memberListItem = menu
				    .findItem(R.id.chatting_menu_action_member_list);
				if (memberListItem != null)
				{
					memberListItem.setVisible(false);
				}

				MenuItem chatsItem = menu
				    .findItem(R.id.chatting_menu_action_chats);
				if (chatsItem != null)
				{
					chatsItem.setVisible(false);
				}

				RzCacheService.chatHistoryCache.setCurrentPage(
				    pageKey, 2);
			}
		}

		return true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// activeState follows the same codes as setActivityLife: 3 on resume, 2 on pause and 4 on
		// destroy.
		RzCacheService.activeState = 4;
		RzCacheService.chatHistoryCache.setActivityLife(pageKey, 4);
		RzCacheService.chatHistoryCache.setCurrentPage(pageKey, -1);

		Log.e(logTag, "onDestroy " + hashCode());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.chatting_menu_action_member_list)
		{
			if (viewPager != null)
			{
				viewPager.setCurrentItem(0);
			}
		}
		else if (item.getItemId() == R.id.chatting_menu_action_chats)
		{
			if (viewPager != null)
			{
				viewPager.setCurrentItem(1);
			}
		}
		else if (item.getItemId() == android.R.id.home
		    || item.getItemId() == R.id.chatting_menu_action_notification)
		{
			Intent upIntent;

			// Up and the notification item both go to the parent activity, and the notification
			// item also adds TAB 3 to the intent.
			upIntent = NavUtils.getParentActivityIntent(this);
			if (item.getItemId() == R.id.chatting_menu_action_notification)
			{
				upIntent.putExtra("TAB", 3);
			}

			// If the parent is not in this task, a new back stack is built for it. Otherwise
			// CLEAR_TOP returns to the existing parent instance. Both paths finish this screen.
			if (NavUtils.shouldUpRecreateTask(this, upIntent))
			{
				TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();

				finish();
			}
			else
			{
				upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(upIntent);

				finish();
			}
		}
		else
		{
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

	@Override
	protected void onPause()
	{
		// releaseResources runs on every pause, before the superclass pause and before the state
		// is set to 2.
		RzCacheService.releaseResources();

		super.onPause();

		RzCacheService.activeState = 2;
		RzCacheService.chatHistoryCache.setActivityLife(pageKey, 2);

		Log.e(logTag, "onPause " + hashCode());
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		RzCacheService.activeState = 3;
		RzCacheService.chatHistoryCache.setActivityLife(pageKey, 3);

		Log.e(logTag, "onResume " + hashCode());
		
		// While this screen is in front, the volume keys adjust the voice-call stream.
		setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
	}
}
