/*
 * Builds the chat screen: a message list backed by the shared chat history cache, a text entry
 * with a send button, and a paged emoji picker that sits where the soft keyboard would.
 * onCreateView asks the attached activity's callbacks for the chat mode and ids, has the cache
 * build its data set, sets the cache as the list adapter together with a messenger, and registers
 * an observer that scrolls to the last row; onDestroyView undoes each of these steps and then asks
 * the cache service to mark the chat read locally. Keyboard-layout callbacks post small runnables
 * that show or resize the picker holder, and the open callbacks also store measured keyboard
 * heights in the cache service's static fields and in the "settings" preferences. The static
 * currentTab keeps the selected emoji page across fragment instances, and selectEmojiTab keeps tab
 * buttons and markers in step with the pager.
 */
package com.tallavik.comms.ui.chatting;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;

/**
 * The keyboard layout gets this fragment as its listener in onCreateView, so the keyboard open,
 * close and height-change methods below are called by that layout; every click on the screen goes
 * through the single onClick.
 */
public final class ChattingFragment extends Fragment implements View.OnClickListener, com.tallavik.comms.controls.OnPageChangeListener {
	String tag = this.getClass().getSimpleName();
	/**
	 * Set in onAttach and cleared in onDetach; onCreateView and onDestroyView read the chat mode
	 * and ids from it, so both run only while it is attached.
	 */
	ChattingCallbacks fragmentListener;

	/**
	 * Read by ScrollToBottomObserver; chatAdapter is the static cache object itself, so it
	 * outlives this fragment and is shared with any other instance.
	 */
	ListView messageList=null;
	ChatMessageAdapter chatAdapter=null;

	private View rootView = null;
	private com.tallavik.comms.controls.KeyboardRelativeLayout keyboardLayout = null;
	private android.widget.ImageButton emojiPickerButton = null;
	private android.widget.ImageButton keyboardButton = null;
	/**
	 * Package-private so EmojiTextWatcher can toggle sendButton and put image spans on the entry's
	 * text.
	 */
	EditText messageEntry = null;
	android.widget.ImageButton sendButton = null;
	/**
	 * Its visibility is what marks the picker as open: onSaveInstanceState saves it and
	 * closeEmojiPicker and onClick test it.
	 */
	private android.widget.RelativeLayout emojiPickerHolder = null;
	/**
	 * Inflated without a parent and only added to the holder on the first picker-button click or
	 * on restore, so the holder may have no child.
	 */
	private View emojiPickerView = null;
	private android.support.v4.view.ViewPager emojiPager = null;
	ImageView recentButton = null;
	ImageView smileButton = null;
	ImageView flowerButton = null;
	ImageView bellButton = null;
	ImageView carButton = null;
	ImageView symbolsButton = null;
	ImageView deleteButton = null;

	View recentMarker = null;
	View smileMarker = null;
	View flowerMarker = null;
	View bellMarker = null;
	View carMarker = null;
	View symbolsMarker = null;
	/**
	 * Static, so the last emoji page survives recreation of the fragment; it starts at 1, the
	 * smile tab, and only onEmojiPageSelected changes it.
	 */
	public static int currentTab = 1;

	/**
	 * Created with this fragment at construction and registered on the shared cache in
	 * onCreateView. The same instance must be unregistered in onDestroyView().
	 */
	DataSetObserver chatObserver = new ScrollToBottomObserver(this);
	
	/**
	 * The two strings go into the arguments bundle and onCreate reads them back under the same
	 * keys.
	 */
	public static ChattingFragment newInstance(String param1, String param2) {
		ChattingFragment fragment = new ChattingFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	// attachToRoot is false because the fragment manager adds the returned view to the
    	// container itself.
    	rootView = inflater.inflate(R.layout.chatting_message, container, false);
    	keyboardLayout = (com.tallavik.comms.controls.KeyboardRelativeLayout) rootView.findViewById(R.id.chatting_message_layout);
    	keyboardLayout.setKeyboardListener(this);
    	{
	    	// The fragment's tag is handed to the activity before the chat ids are read from it.
	    	String msgTag = getTag();
	    	if (fragmentListener != null)
	    	{
	    		fragmentListener.setMessageTag(msgTag);
	    	}
	    	int chatMode = fragmentListener.getChatMode();
	    	String guestId = fragmentListener.getChatUserId();
	    	String groupId = fragmentListener.getGroupId();
	    	String channelId = fragmentListener.getChannelId();
	    	// The cache builds the data set for this conversation before it becomes the list's
	    	// adapter and is notified below.
	    	RzCacheService.chatHistoryCache.buildLatestDataSet(chatMode, guestId, groupId, channelId);
	    	messageList = (ListView) rootView.findViewById(R.id.chatting_message_lv);
	    	chatAdapter = RzCacheService.chatHistoryCache;
	    	// The same messenger must be passed to detachContext in onDestroyView, which is why it
	    	// is a final field and not created here.
	    	chatAdapter.attachContext(rootView.getContext(), messenger);
	    	messageList.setAdapter(chatAdapter);
	    	// Registering before notifyDataSetChanged makes the observer run once right away, so
	    	// the list opens scrolled to its last row.
	    	chatAdapter.registerDataSetObserver(chatObserver);
	    	chatAdapter.notifyDataSetChanged();
    	}
    	
    	sendButton = (android.widget.ImageButton) rootView.findViewById(R.id.chatting_message_send);
    	// Stays disabled until EmojiTextWatcher sees non-empty text.
    	sendButton.setEnabled(false);
    	sendButton.setOnClickListener(this);
    	
    	messageEntry = (EditText) rootView.findViewById(R.id.chatting_message_entry);
    	messageEntry.setOnClickListener(this);
    	messageEntry.addTextChangedListener(new EmojiTextWatcher(this));
    	
    	emojiPickerHolder = (android.widget.RelativeLayout)rootView.findViewById(R.id.chatting_emoji_picker_holder);
    	
    	{
	        // A null parent means this view has no layout params from the holder until addView is
	        // called.
	        emojiPickerView = inflater.inflate(R.layout.emoji_picker_horizontal, null);
	        recentButton = (ImageView)emojiPickerView.findViewById(R.id.emoji_recent_btn);
	        smileButton = (ImageView)emojiPickerView.findViewById(R.id.emoji_smile_btn);
	        flowerButton = (ImageView)emojiPickerView.findViewById(R.id.emoji_flower_btn);
	        bellButton = (ImageView)emojiPickerView.findViewById(R.id.emoji_bell_btn);
	        carButton = (ImageView)emojiPickerView.findViewById(R.id.emoji_car_btn);
	        symbolsButton = (ImageView)emojiPickerView.findViewById(R.id.emoji_symbols_btn);
	        deleteButton = (ImageView)emojiPickerView.findViewById(R.id.delete_symbol);
	        
	        recentMarker = emojiPickerView.findViewById(R.id.emoji_recent_marker);
	        smileMarker = emojiPickerView.findViewById(R.id.emoji_smile_marker);
	        flowerMarker = emojiPickerView.findViewById(R.id.emoji_flower_marker);
	        bellMarker = emojiPickerView.findViewById(R.id.emoji_bell_marker);
	        carMarker = emojiPickerView.findViewById(R.id.emoji_car_marker);
	        symbolsMarker = emojiPickerView.findViewById(R.id.emoji_symbols_marker);
	
	        recentButton.setOnClickListener(this);
	        smileButton.setOnClickListener(this);
	        flowerButton.setOnClickListener(this);
	        bellButton.setOnClickListener(this);
	        carButton.setOnClickListener(this);
	        symbolsButton.setOnClickListener(this);
	        deleteButton.setOnClickListener(this);
	        
	        // Highlights the stored tab before the pager exists; setCurrentItem below then opens
	        // the matching page.
	        selectEmojiTab(currentTab);

	        // Page index equals tab index: 0 is the recents list, seeded with one packed value,
	        // and 1 to 5 are the five EmojiHelper lists, matching pages 0 to 5 in selectEmojiTab.
	        java.util.List<java.util.List<Integer>> emojiList = new java.util.ArrayList<java.util.List<Integer>>();
	        java.util.ArrayList<Integer> recents = new java.util.ArrayList<Integer>();
	        // one emoji coded as high surrogate << 16 | low surrogate
	        recents.add(Integer.valueOf(-667033915));
	        emojiList.add(recents);
	        emojiList.add(com.tallavik.comms.controls.EmojiHelper.getMiscList());
	        emojiList.add(com.tallavik.comms.controls.EmojiHelper.getNatureList());
	        emojiList.add(com.tallavik.comms.controls.EmojiHelper.getAnimalsList());
	        emojiList.add(com.tallavik.comms.controls.EmojiHelper.getFoodList());
	        emojiList.add(com.tallavik.comms.controls.EmojiHelper.getTravelList());
	        emojiPager = (android.support.v4.view.ViewPager) emojiPickerView.findViewById(R.id.emoji_pager);
	        // Keeps up to two pages on each side of the current one alive, so switching between
	        // nearby tabs does not rebuild their grids.
	        emojiPager.setOffscreenPageLimit(2);
	        EmojiPagerAdapter emojiPagerAdapter = new EmojiPagerAdapter(inflater, this, emojiList);
	        emojiPager.setAdapter(emojiPagerAdapter);
	        // Swiping the pager and clicking a tab both end in onEmojiPageSelected, the only place
	        // currentTab is updated.
	        emojiPager.setOnPageChangeListener(new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
	        	@Override
	        	public void onPageSelected(int page) {
	        		onEmojiPageSelected(page);
	        	}
	        });
	        emojiPager.setCurrentItem(currentTab);
    	}
        
        emojiPickerButton = (android.widget.ImageButton)rootView.findViewById(R.id.chatting_emoji_picker_btn);
        emojiPickerButton.setOnClickListener(this);
        
        keyboardButton = (android.widget.ImageButton)rootView.findViewById(R.id.chatting_emoji_keyboard_btn);
        keyboardButton.setOnClickListener(this);
        
        // Restores an open picker after recreation: the view is attached if missing and the height
        // is taken from the cache's portrait or landscape value by orientation.
        if (savedInstanceState != null)
        {
        	if (savedInstanceState.getInt("EMOJI_PICKER_VISIBILITY", View.GONE) == View.VISIBLE && emojiPickerHolder != null)
        	{
        		if (emojiPickerHolder.getChildCount() == 0)
        		{
        			emojiPickerHolder.addView(emojiPickerView);
        		}
        		int h = RzCacheService.portraitHeight;
        		if (getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE)
        		{
        			h = RzCacheService.landscapeHeight;
        		}
        		// showEmojiPicker shows the emoji button and hides the keyboard button, so the
        		// next two lines reverse that to leave the keyboard button showing while the
        		// picker is open.
        		showEmojiPicker(h);
        		emojiPickerButton.setVisibility(View.GONE);
        		keyboardButton.setVisibility(View.VISIBLE);
        	}
        }
        
        return rootView;
    }
    
    /**
     * Wraps an IncomingHandler bound to this fragment; created once per instance so attach and
     * detach see the same object.
     */
    final Messenger messenger = new Messenger(new IncomingHandler(this));
	
	/**
	 * Highlights exactly one of the six tab buttons and shows only its marker, e.g. page 2 selects
	 * the flower button and marker; any page outside 0 to 5 leaves every button and marker
	 * unchanged.
	 */
	private void selectEmojiTab(int page)
	{
		if (page == 0)
		{
       	 	recentButton.setSelected(true);
    	 	smileButton.setSelected(false);
    	 	flowerButton.setSelected(false);
    	 	bellButton.setSelected(false);
    	 	carButton.setSelected(false);
    	 	symbolsButton.setSelected(false);
    	 	
    	 	recentMarker.setVisibility(View.VISIBLE);
    	 	smileMarker.setVisibility(View.GONE);
    	 	flowerMarker.setVisibility(View.GONE);
    	 	bellMarker.setVisibility(View.GONE);
    	 	carMarker.setVisibility(View.GONE);
    	 	symbolsMarker.setVisibility(View.GONE);
		}
		else if (page == 1)
		{
			recentButton.setSelected(false);
       	 	smileButton.setSelected(true);
    	 	flowerButton.setSelected(false);
    	 	bellButton.setSelected(false);
    	 	carButton.setSelected(false);
    	 	symbolsButton.setSelected(false);
        	 	
    	 	recentMarker.setVisibility(View.GONE);
    	 	smileMarker.setVisibility(View.VISIBLE);
    	 	flowerMarker.setVisibility(View.GONE);
    	 	bellMarker.setVisibility(View.GONE);
    	 	carMarker.setVisibility(View.GONE);
    	 	symbolsMarker.setVisibility(View.GONE);
		}
		else if (page == 2)
		{
			recentButton.setSelected(false);
       	 	smileButton.setSelected(false);
    	 	flowerButton.setSelected(true);
    	 	bellButton.setSelected(false);
    	 	carButton.setSelected(false);
    	 	symbolsButton.setSelected(false);
        	 	
    	 	recentMarker.setVisibility(View.GONE);
    	 	smileMarker.setVisibility(View.GONE);
    	 	flowerMarker.setVisibility(View.VISIBLE);
    	 	bellMarker.setVisibility(View.GONE);
    	 	carMarker.setVisibility(View.GONE);
    	 	symbolsMarker.setVisibility(View.GONE);
		}
		else if (page == 3)
		{
			recentButton.setSelected(false);
       	 	smileButton.setSelected(false);
    	 	flowerButton.setSelected(false);
    	 	bellButton.setSelected(true);
    	 	carButton.setSelected(false);
    	 	symbolsButton.setSelected(false);
        	 	
    	 	recentMarker.setVisibility(View.GONE);
    	 	smileMarker.setVisibility(View.GONE);
    	 	flowerMarker.setVisibility(View.GONE);
    	 	bellMarker.setVisibility(View.VISIBLE);
    	 	carMarker.setVisibility(View.GONE);
    	 	symbolsMarker.setVisibility(View.GONE);
		}
		else if (page == 4)
		{
			recentButton.setSelected(false);
       	 	smileButton.setSelected(false);
    	 	flowerButton.setSelected(false);
    	 	bellButton.setSelected(false);
    	 	carButton.setSelected(true);
    	 	symbolsButton.setSelected(false);
        	 	
    	 	recentMarker.setVisibility(View.GONE);
    	 	smileMarker.setVisibility(View.GONE);
    	 	flowerMarker.setVisibility(View.GONE);
    	 	bellMarker.setVisibility(View.GONE);
    	 	carMarker.setVisibility(View.VISIBLE);
    	 	symbolsMarker.setVisibility(View.GONE);
		}		
		else if (page == 5)
		{
			recentButton.setSelected(false);
       	 	smileButton.setSelected(false);
    	 	flowerButton.setSelected(false);
    	 	bellButton.setSelected(false);
    	 	carButton.setSelected(false);
    	 	symbolsButton.setSelected(true);
        	 	
    	 	recentMarker.setVisibility(View.GONE);
    	 	smileMarker.setVisibility(View.GONE);
    	 	flowerMarker.setVisibility(View.GONE);
    	 	bellMarker.setVisibility(View.GONE);
    	 	carMarker.setVisibility(View.GONE);
    	 	symbolsMarker.setVisibility(View.VISIBLE);
		}
	}

    private String mParam1;
    private String mParam2;


    /**
     * Fails fast with a ClassCastException when the activity does not implement ChattingCallbacks,
     * since the view code calls it without further checks.
     */
    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        try {
        	fragmentListener = (ChattingCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
	}

	/**
	 * Copies the two factory arguments into fields when newInstance set them; a fragment made
	 * without arguments keeps both null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
	}

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	
	/**
	 * onDestroyView runs before onDetach in the fragment lifecycle, so it can still read the
	 * listener before it is cleared here.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		fragmentListener = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		// Stores the raw visibility constant; onCreateView reopens the picker only when it equals
		// View.VISIBLE. The holder must exist here, which it does once onCreateView has run.
		outState.putInt("EMOJI_PICKER_VISIBILITY", emojiPickerHolder.getVisibility());
	}

	/**
	 * Always resets the buttons to the emoji button showing, and returns true only when it
	 * actually hid a visible holder; a hidden or missing holder gives false.
	 */
	public boolean closeEmojiPicker()
	{
		boolean closed = false;
		keyboardButton.setVisibility(View.GONE);
		emojiPickerButton.setVisibility(View.VISIBLE);
		if (emojiPickerHolder != null && emojiPickerHolder.getVisibility() == View.VISIBLE)
		{
			emojiPickerHolder.setVisibility(View.GONE);
			closed = true;
		}
		return closed;
	}


	/**
	 * Posts the show step to the view's message queue, then persists a new height: with a stored
	 * 600 and a keyboard of 720, the static field and DEFAULT_PORTRAIT_HEIGHT both become 720, and
	 * a later open at 720 writes nothing.
	 */
	@Override
	public void onPortraitKeyboardOpen(int height) {
		keyboardLayout.post(new ShowPickerRunnable(this, height));
		if (height != RzCacheService.portraitHeight)
		{
			RzCacheService.portraitHeight = height;
			android.content.SharedPreferences prefs = keyboardLayout.getContext().
					getSharedPreferences("settings", 0);
			android.content.SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("DEFAULT_PORTRAIT_HEIGHT", height);
			// commit writes the preference synchronously and the value is read back only by code
			// outside this class.
			editor.commit();
		}
	}

	@Override
	public void onPortraitKeyboardHeightChange(int height) {
		 // Reopens the picker at the new keyboard height.
		 keyboardLayout.post(new ShowPickerHeightRunnable(this, height));
	}

	@Override
	public void onPortraitKeyboardClose(int height) {
		 // resizeEmojiPicker acts only while the emoji button is showing, so it hides the holder
		 // and stores the height without closing a picker the user opened.
		 keyboardLayout.post(new ResizePickerRunnable(this, height));
	}

	@Override
	public void onLandscapeKeyboardOpen(int height) {
		// Same as onPortraitKeyboardOpen, but the height is kept as the landscape default.
		keyboardLayout.post(new ShowPickerLandscapeRunnable(this, height));
		if (height != RzCacheService.landscapeHeight)
		{
			RzCacheService.landscapeHeight = height;
			android.content.SharedPreferences prefs = keyboardLayout.getContext().
					getSharedPreferences("settings", 0);
			android.content.SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("DEFAULT_LANDSCAPE_HEIGHT", height);
			editor.commit();
		}
	}

	@Override
	public void onLandscapeKeyboardClose(int height) {
		 // Same as onPortraitKeyboardClose, with the landscape height.
		 keyboardLayout.post(new ResizePickerLandscapeRunnable(this, height));
	}


	/**
	 * Sets the holder's height in place on its existing layout params, then shows the emoji button
	 * and hides the keyboard button.
	 */
	public void showEmojiPicker(int portraitHeight)
	{
		if (emojiPickerHolder != null)
		{
			emojiPickerHolder.setVisibility(View.VISIBLE);
			android.view.ViewGroup.LayoutParams params = emojiPickerHolder.getLayoutParams();
			params.height = portraitHeight;
			emojiPickerHolder.setLayoutParams(params);
		}
		keyboardButton.setVisibility(View.GONE);
		emojiPickerButton.setVisibility(View.VISIBLE);
	}

	/**
	 * The emoji button being visible means the picker is not the active panel; only then is the
	 * holder hidden and given the new height for its next showing.
	 */
	public void resizeEmojiPicker(int height)
	{
		if (emojiPickerButton.getVisibility() == View.VISIBLE)
		{
			if (emojiPickerHolder != null)
			{
				emojiPickerHolder.setVisibility(View.GONE);
				android.view.ViewGroup.LayoutParams params = emojiPickerHolder.getLayoutParams();
				params.height = height;
				emojiPickerHolder.setLayoutParams(params);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Emoji button: with the picker already open it only hides the soft keyboard; otherwise it
		// sizes and shows the holder. Either way the pressed button is hidden and the keyboard
		// button shown.
		if (id == R.id.chatting_emoji_picker_btn)
		{
			if (emojiPickerHolder != null)
			{
				if (emojiPickerHolder.getChildCount() == 0)
				{
					emojiPickerHolder.addView(emojiPickerView);
				}
				if (emojiPickerHolder.getVisibility() == View.VISIBLE)
				{
					// hide the soft keyboard
					InputMethodManager immhide =
							(InputMethodManager) messageEntry.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					// With no focused view there is no window token, so the keyboard is left as it
					// is.
					if ((immhide != null) && (getActivity().getCurrentFocus() != null))
					{
						 immhide.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}
				else
				{
					// show it
					int h = RzCacheService.portraitHeight;
					// A root wider than tall uses the landscape height.
					int rootHeight = keyboardLayout.getRootView().getHeight();
					int rootWidth = keyboardLayout.getRootView().getWidth();
					// A root of 1920 wide by 1080 high uses landscapeHeight; 1080 by 1920 keeps
					// portraitHeight.
					if (rootWidth > rootHeight)
					{
						h = RzCacheService.landscapeHeight;
					}
					Log.e(tag, "emoji clicked height =" + h);
					// Replaces the holder's params with fresh ones of full width and height h
					// rather than editing the old ones.
					android.widget.LinearLayout.LayoutParams params =
							new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, h);
					emojiPickerHolder.setLayoutParams(params);
					emojiPickerHolder.setVisibility(View.VISIBLE);
					// request focus for messageEntry
					messageEntry.requestFocus();
				}
				v.setVisibility(View.GONE);
				keyboardButton.setVisibility(View.VISIBLE);
			}
		}
		else if (id == R.id.chatting_emoji_keyboard_btn)
		{
			// The soft keyboard is asked for only if the entry actually took focus; the buttons
			// swap back in both cases.
			if (messageEntry.requestFocus())
			{
				InputMethodManager immhide =
						(InputMethodManager) messageEntry.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				immhide.showSoftInput(messageEntry, 0);
			}
			v.setVisibility(View.GONE);
			emojiPickerButton.setVisibility(View.VISIBLE);
		}
		else if (id == R.id.chatting_message_entry)
		{
			// clicks on the entry field need no handling
		}
		else if (id == R.id.chatting_message_send)
		{
			// The whole entry text is sent through the cache; clearing the field then fires
			// EmojiTextWatcher, which disables the send button again.
			String text = messageEntry.getText().toString();
			RzCacheService.chatHistoryCache.sendMessage2(text);
			messageEntry.setText("");
		}
		else if (id == R.id.emoji_recent_btn)
		{
			// Clicking the tab that is already current does nothing. onPageSelected-style syncing
			// of currentTab happens in onEmojiPageSelected when the pager reports the page.
			if (currentTab != 0)
			{
				// Highlights at once; currentTab itself changes only when the pager reports the
				// page, and not at all if emojiPager is null.
				selectEmojiTab(0);
				if (emojiPager != null)
				{
					emojiPager.setCurrentItem(0);
				}
			}
		}
		else if (id == R.id.emoji_smile_btn)
		{
			if (currentTab != 1)
			{
				selectEmojiTab(1);
				if (emojiPager != null)
				{
					emojiPager.setCurrentItem(1);
				}
			}
		}
		else if (id == R.id.emoji_flower_btn)
		{
			if (currentTab != 2)
			{
				selectEmojiTab(2);
				if (emojiPager != null)
				{
					emojiPager.setCurrentItem(2);
				}
			}
		}
		else if (id == R.id.emoji_bell_btn)
		{
			if (currentTab != 3)
			{
				selectEmojiTab(3);
				if (emojiPager != null)
				{
					emojiPager.setCurrentItem(3);
				}
			}
		}
		else if (id == R.id.emoji_car_btn)
		{
			if (currentTab != 4)
			{
				selectEmojiTab(4);
				if (emojiPager != null)
				{
					emojiPager.setCurrentItem(4);
				}
			}
		}
		else if (id == R.id.emoji_symbols_btn)
		{
			if (currentTab != 5)
			{
				selectEmojiTab(5);
				if (emojiPager != null)
				{
					emojiPager.setCurrentItem(5);
				}
			}
		}
		else if (id == R.id.delete_symbol)
		{
			// A single down event for the delete key flagged as from the soft keyboard makes the
			// entry delete as the keyboard's backspace would.
			messageEntry.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
					KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
		}
		else if (id == R.id.emoji_grid_item)
		{
			// A grid item's tag packs up to two UTF-16 units in one int, either as an Integer or
			// as its decimal string; any other tag, including none, ends the click.
			CharSequence emojiText = null;
			Object tag = v.getTag();
			int hexCode = 0;
            int d_low = 0;
            int d_hight = 0;
			if ((tag != null) && (tag instanceof Integer))
			{
				hexCode = ((Integer) tag).intValue();
                // The shift keeps the sign, so the mask is needed: a high unit of 0x8000 or more
                // makes the packed int negative, and without the mask d_hight would be negative.
                d_hight = (hexCode >> 16) & 0xffff;
                d_low = hexCode & 0xffff;
			}
			else if ((tag != null) && (tag instanceof String))
			{
				// A string tag must be a decimal int; anything else makes parseInt throw
				// NumberFormatException.
				hexCode = Integer.parseInt(((String)tag));
                d_hight = (hexCode >> 16) & 0xffff;
                d_low = hexCode & 0xffff;
			}
			else {
				return;
			}
            // Three shapes: a zero high half gives one char; halves that both pass the
            // regional-indicator test get the fixed lead unit before each, giving four chars;
            // anything else gives the high then low unit.
            if( d_hight ==0) {
                char code1[] = {(char)d_low};
                emojiText = new String(code1);
                Log.e("emoji oneChar", emojiText + " hext=" + Integer.toHexString(hexCode));
            }
            else if( com.tallavik.comms.controls.EmojiHelper.isRegionalIndicatorPair('\ud83c', (char)d_hight)
                    && com.tallavik.comms.controls.EmojiHelper.isRegionalIndicatorPair('\ud83c', (char)d_low) ) {
                char code1[] = {'\ud83c', (char)d_hight, '\ud83c', (char)d_low};
                emojiText = new String(code1);
                Log.e("emoji fourChar", emojiText + " hext=" + Integer.toHexString(hexCode));
            }
            else{
                char code1[] = {(char) d_hight, (char) d_low};
                emojiText = new String(code1);
                Log.e("emoji twoChar", emojiText + " hext=" + Integer.toHexString(hexCode));
            }
			// Start and end can be reversed when the selection was made backwards, so min and max
			// give the range; with no selection both equal the cursor and the emoji is inserted
			// there.
			int start = messageEntry.getSelectionStart();
			int end = messageEntry.getSelectionEnd();
			Editable text = messageEntry.getText();
			text.replace(Math.min(start, end), Math.max(start, end),
	                emojiText, 0, emojiText.length());
			// The recents list gets the same packed value, flagged true for an Integer tag and
			// false for a String tag.
			if ((tag != null) && (tag instanceof Integer))
			{
				EmojiPagerAdapter.recentAdapter.addRecent((Integer)tag, true);
			}
			else if ((tag != null) && (tag instanceof String))
			{
				EmojiPagerAdapter.recentAdapter.addRecent(Integer.valueOf((String)tag), false);
			}
		}
		else
		{
			// Unhandled ids are only logged, in hex.
			Log.e("emoji click", Integer.toHexString(id));
		}
	}

	/**
	 * Updates the static tab first so later clicks on the same tab are ignored by the currentTab
	 * checks in onClick.
	 */
	void onEmojiPageSelected(int page) {
		currentTab = page;
		selectEmojiTab(page);
	}

	/**
	 * The cache is static and outlives this view, so every registration made in onCreateView is
	 * undone here: the list's adapter, the same observer instance, the recents adapter's hold on
	 * this fragment and the context with the same messenger.
	 */
	@Override
	public void onDestroyView() {
		Log.e(tag, "onDestroyView");
		super.onDestroyView();
		// remove adapter
		messageList.setAdapter(null);

		RzCacheService.chatHistoryCache.unregisterDataSetObserver(chatObserver);
		EmojiPagerAdapter.recentAdapter.release(this);
    	RzCacheService.chatHistoryCache.detachContext(rootView.getContext(), messenger);
    	int chatMode = fragmentListener.getChatMode();
    	String guestId = fragmentListener.getChatUserId();
    	String groupId = fragmentListener.getGroupId();
    	String channelId = fragmentListener.getChannelId();
    	android.support.v4.app.FragmentActivity activity = getActivity();
    	// Uses the same mode and ids that onCreateView passed to buildLatestDataSet.
    	RzCacheService.sendMarkChatReadLocally(chatMode, guestId, groupId, channelId);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.e(tag, "onResume");
	}

	@Override
	public void onLandscapeKeyboardHeightChange(int height) {
		// Defers the landscape height change to the view's message queue, like the portrait
		// handlers.
		keyboardLayout.post(new DeferredCallRunnable(this, height));
	}

}
