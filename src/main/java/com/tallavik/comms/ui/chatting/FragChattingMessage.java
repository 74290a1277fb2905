/*
 * Shows one chat's message list with an entry box and a popup emoji picker, all driven by the
 * adapter held in the static field RzCacheService.mChattingMessage_Adapter. onAttach stores the
 * host activity as an OnMessageInteractionListener, and onCreateView asks it for the chat type and
 * ids, has the shared adapter build its latest data set, binds it to the list and scrolls to the
 * last row on every data change. A Messenger backed by UIHandler is handed to the adapter, and
 * messages sent to it refresh or switch the data set or report a call state to the host. The emoji
 * popup takes its height from the measured soft keyboard, and picked emoji go into the text as
 * characters that are then drawn as image spans. onDestroyView detaches the adapter and passes the
 * same chat ids to RzCacheService.localRead4Chats.
 */
package com.tallavik.comms.ui.chatting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.EmojiDictionary;
import com.tallavik.comms.services.RzCacheService;

import java.util.ArrayList;
import java.util.List;

public class FragChattingMessage extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private String TAG = this.getClass().getSimpleName();

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set from the host activity in onAttach and cleared in onDetach; onCreateView and
     * onDestroyView read the chat identity from it.
     */
    private OnMessageInteractionListener mListener;

    private ListView msgLv = null;
    /**
     * Same object as RzCacheService.mChattingMessage_Adapter, which outlives this fragment; other
     * methods reach it through the static field directly.
     */
    private ChattingMessage_Adapter msgAdapter = null;
    private View msgView = null;
    private RelativeLayout parentLayout = null;

    private ImageButton btnEmojiPicker = null;
    private EditText messageContent = null;
    private ImageButton btnSend = null;

    /**
     * Placeholder inside this layout, sized to the keyboard height; it is made visible when the
     * popup opens with no keyboard showing, and onDismiss hides it again.
     */
    private RelativeLayout emoticonsPanel = null;
    private View PopUpEmojiView = null;
    private ViewPager Emojipager = null;
    private PopupWindow PopUpEmojiWindow = null;
    /**
     * Starting popup height in pixels, replaced by the real keyboard height once a layout pass
     * measures a gap above 100.
     */
    private int keyboardHeight = 230;
    /**
     * Written only by the global layout listener in checkKeyboardHeight; read when the picker
     * button is clicked.
     */
    private boolean isKeyBoardVisible = false;

    /**
     * Tab buttons in index order Recent 0, Smile 1, Flower 2, Bell 3, Car 4, Symbols 5, plus a
     * delete button; each tab has a marker view that is shown only for the selected tab.
     */
    ImageView emojiRecent = null, emojiSmile = null, emojiFlower = null,
            emojiBell = null, emojiCar = null, emojiSymbols = null, emojiDel = null;
    View emojiRecentMark = null, emojiSmileMark = null, emojiFlowerMark = null,
            emojiBellMark = null, emojiCarMark = null, emojiSymbolsMark = null;
    /**
     * Index of the shown emoji page, so the picker opens on page 1. It is changed only in
     * onPageSelected, which also runs when a tab click calls setCurrentItem.
     */
    int emojiCurrentTab = 1;

    /**
     * Runs on every notifyDataSetChanged of the shared adapter and moves the list to its last row,
     * so new messages stay in view.
     */
    DataSetObserver msgLVObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            Log.e("chatting", "onChanged");
            if(msgLv != null) {
                msgLv.setSelection(msgAdapter.getCount() - 1);
            }
        }
    };

    /**
     * Handed to the adapter in attachContext and detachContext; its handler runs on the looper of
     * the thread that constructs the fragment.
     */
    final Messenger mMessenger = new Messenger(new UIHandler());

    @SuppressLint("HandlerLeak")
    class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "IncomingHandler msg.what = " + msg.what);
            // Acts on three codes. 48879 only logs arg1, and any code not listed is ignored.
            switch (msg.what) {
                case 48879:
                    Log.e(TAG, "new notification counter = "+msg.arg1);
                    break;
                case 802:
                    Log.e(TAG, "UIHANDLER_UPDATE_DATASET");
                    // Refreshing the shared adapter also fires msgLVObserver, which scrolls to the
                    // newest row.
                    RzCacheService.mChattingMessage_Adapter.notifyDataSetChanged();
                    break;
                case 800:
                    Log.e(TAG, "UIHANDLER_SWITCH_DATASET");
                    // Has the shared adapter swap to its latest data set.
                    RzCacheService.mChattingMessage_Adapter.switchLatestDataSet();
                    break;
                case 513:
                    if(mListener != null) {
                        // Passes the fixed state 4 to the host, and only while the fragment is
                        // attached.
                        mListener.onSetCallStateChanged(4);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragChattingMessage.
     */
    public static FragChattingMessage newInstance(String param1, String param2) {
        // Puts the two strings into the arguments Bundle so that onCreate can read them back.
        FragChattingMessage fragment = new FragChattingMessage();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FragChattingMessage() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the no-argument constructor instead
        // of newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        msgView = inflater.inflate(R.layout.chatting_message, container, false);
        // Serves as both the anchor for showing the popup and the view whose visible frame is
        // measured for keyboard height.
        parentLayout = (RelativeLayout) msgView.findViewById(R.id.chatting_message_layout);
        String myTag = getTag();
        // Reports this fragment's tag to the host.
        if(mListener != null) {
            mListener.onSetMessageTag(myTag);
        }

        // These host calls run without a null check, so onAttach must have set mListener before
        // the view is created, as the fragment lifecycle provides.
        int chatType = mListener.onGetChatType();
        String chatId = mListener.onGetUserId();
        String groupId = mListener.onGetGroupId();
        String channelId = mListener.onGetChannelId();

        // The data set for this chat is built before the adapter is bound, so the first refresh
        // shows this chat's messages.
        RzCacheService.mChattingMessage_Adapter.UIBuildLatestDataSet(chatType, chatId, groupId, channelId);
        msgLv = (ListView) msgView.findViewById(R.id.chatting_message_lv);
        msgAdapter = RzCacheService.mChattingMessage_Adapter;
        // Gives the adapter this view's context and the messenger; onDestroyView passes the same
        // pair to detachContext.
        msgAdapter.attachContext(msgView.getContext(), mMessenger);
        msgLv.setAdapter(msgAdapter);
        // The observer is registered before the refresh, so this first notify already scrolls the
        // list to its end.
        msgAdapter.registerDataSetObserver(msgLVObserver);
        msgAdapter.notifyDataSetChanged();

        btnSend = (ImageButton) msgView.findViewById(R.id.chatting_message_send);
        // Send starts disabled; the watcher below turns it on only while the entry holds text.
        btnSend.setEnabled(false);
        btnSend.setOnClickListener(this);

        messageContent = (EditText) msgView.findViewById(R.id.chatting_message_entry);
        messageContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("afterTextChanged", s.toString());
                // The isEnabled checks skip redundant setEnabled calls on each keystroke.
                if (TextUtils.isEmpty(s)) {
                    if (btnSend.isEnabled()) {
                        btnSend.setEnabled(false);
                    }
                } else {
                    if (!btnSend.isEnabled()) {
                        btnSend.setEnabled(true);
                    }
                }
            }
        });

        emoticonsPanel = (RelativeLayout)msgView.findViewById(R.id.chatting_emoji_picker_holder);
        // Inflated with no parent because a PopupWindow hosts this view, not this fragment's
        // layout.
        PopUpEmojiView = inflater.inflate(R.layout.emoji_picker_horizontal, null);
        emojiRecent = (ImageView)PopUpEmojiView.findViewById(R.id.emoji_recent_btn);
        emojiSmile = (ImageView)PopUpEmojiView.findViewById(R.id.emoji_smile_btn);
        emojiFlower = (ImageView)PopUpEmojiView.findViewById(R.id.emoji_flower_btn);
        emojiBell = (ImageView)PopUpEmojiView.findViewById(R.id.emoji_bell_btn);
        emojiCar = (ImageView)PopUpEmojiView.findViewById(R.id.emoji_car_btn);
        emojiSymbols = (ImageView)PopUpEmojiView.findViewById(R.id.emoji_symbols_btn);
        emojiDel = (ImageView)PopUpEmojiView.findViewById(R.id.delete_symbol);

        emojiRecentMark = (View) PopUpEmojiView.findViewById(R.id.emoji_recent_marker);
        emojiSmileMark = (View) PopUpEmojiView.findViewById(R.id.emoji_smile_marker);
        emojiFlowerMark = (View) PopUpEmojiView.findViewById(R.id.emoji_flower_marker);
        emojiBellMark = (View) PopUpEmojiView.findViewById(R.id.emoji_bell_marker);
        emojiCarMark = (View) PopUpEmojiView.findViewById(R.id.emoji_car_marker);
        emojiSymbolsMark = (View) PopUpEmojiView.findViewById(R.id.emoji_symbols_marker);

        emojiRecent.setOnClickListener(this);
        emojiSmile.setOnClickListener(this);
        emojiFlower.setOnClickListener(this);
        emojiBell.setOnClickListener(this);
        emojiCar.setOnClickListener(this);
        emojiSymbols.setOnClickListener(this);
        emojiDel.setOnClickListener(this);
        // Highlights the starting tab before the pager exists.
        emojiSetCurTab(emojiCurrentTab);

        // List position must equal the tab index, because the pager page index is used as the tab
        // index in onPageSelected and onClick.
        List<ArrayList<Integer>> emojiCatList = new ArrayList<ArrayList<Integer>>();

        ArrayList<Integer> currentList = new ArrayList<Integer>();
        // The first page holds a single fixed key.
        currentList.add(0xd83ddec5);
        emojiCatList.add(currentList);
        emojiCatList.add(EmojiDictionary.getSimeList());
        emojiCatList.add(EmojiDictionary.getFlowerList());
        emojiCatList.add(EmojiDictionary.getBellList());
        emojiCatList.add(EmojiDictionary.getCarList());
        emojiCatList.add(EmojiDictionary.getSymbolList());
        // The fragment serves as the click listener for grid items and as the page-change
        // listener.
        enablePopUpEmojiView(inflater, this, emojiCatList, this);
        // Applies the default 230 to the placeholder panel now; it must run after emoticonsPanel
        // is looked up, since changeKeyboardHeight sets its layout params.
        changeKeyboardHeight(keyboardHeight);
        // Attaches one global layout listener each time the view is created.
        checkKeyboardHeight(parentLayout);

        btnEmojiPicker = (ImageButton) msgView.findViewById(R.id.chatting_emoji_picker_btn);
        btnEmojiPicker.setOnClickListener(this);
        return msgView;
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG, "onDestroyView");
        // The popup is anchored to this fragment's layout, so it is dismissed before the view goes
        // away.
        if (PopUpEmojiWindow != null && PopUpEmojiWindow.isShowing()) {
            PopUpEmojiWindow.dismiss();
        }
        super.onDestroyView();
        // The static adapter outlives this view, so the list binding, the observer and the
        // messenger are removed here; a left observer would keep scrolling a list that is gone.
        msgLv.setAdapter(null);
        RzCacheService.mChattingMessage_Adapter.unregisterDataSetObserver(msgLVObserver);
        RzCacheService.mChattingMessage_Adapter.detachContext(msgView.getContext(), mMessenger);

        // Reads the same chat identity as onCreateView; onDestroyView runs before onDetach, so
        // mListener is still set.
        int chatType = mListener.onGetChatType();
        String userId = mListener.onGetUserId();
        String groupId = mListener.onGetGroupId();
        String channelId = mListener.onGetChannelId();
        RzCacheService.localRead4Chats(getActivity(), chatType, userId, groupId, channelId);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
    }

    /**
     * Walks the text once, and for each single char in the one-char range, or each first char plus
     * next char in the two-char range, with a known resource, attaches an ImageSpan over those
     * chars. The characters stay in the text; the spans only change how they are drawn.
     */
    private void emotifySpannable(Spannable spannable) {
        Log.e("emotify", spannable.toString());
        int textlength = spannable.length();
        for (int i = 0; i < textlength; i++) {
            char thisChar = spannable.charAt(i);
            if (EmojiDictionary.isOneCharRange(thisChar)) {
                Integer resid = EmojiDictionary.getResourceId((int) thisChar);
                if (resid != null) {
                    Drawable thisEmoji = this.getResources().getDrawable(resid);
                    // Draws the emoji at 80% of its intrinsic size using integer division, so a 64
                    // px drawable becomes 64*8/10 = 51 px.
                    thisEmoji.setBounds(0, 0, (thisEmoji.getIntrinsicWidth() * 8 / 10), (thisEmoji.getIntrinsicHeight() * 8 / 10));
                    ImageSpan imageSpan = new ImageSpan(thisEmoji, ImageSpan.ALIGN_BOTTOM);
                    spannable.setSpan(imageSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (EmojiDictionary.isFirstChar(thisChar)) {
                    // A first char at the very end of the text has no partner, so it is left
                    // without a span.
                    if (i + 1 < textlength) {
                        char nextChar = spannable.charAt(i + 1);
                        if (EmojiDictionary.isTwoCharRange(thisChar, nextChar)) {
                            // Packs the pair into one key, first char in the high half: chars
                            // 0x1234 and 0x5678 give 0x12345678, matching how grid item tags are
                            // split in onClick.
                            int key = ((int) thisChar) << 16 | ((int) nextChar);
                            Integer resid = EmojiDictionary.getResourceId(key);
                            if (resid != null) {
                                Drawable thisEmoji = this.getResources().getDrawable(resid);
                                thisEmoji.setBounds(0, 0, (thisEmoji.getIntrinsicWidth() * 8 / 10), (thisEmoji.getIntrinsicHeight() * 8 / 10));
                                ImageSpan imageSpan = new ImageSpan(thisEmoji, ImageSpan.ALIGN_BOTTOM);
                                spannable.setSpan(imageSpan, i, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Skips the second char of a spanned pair; if no resource was
                                // found, the next char is tested again as a pair start.
                                i++;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks exactly one of the six tab buttons as selected and shows only its marker; a value
     * outside 0..5 changes nothing.
     */
    private void emojiSetCurTab(int CurTab) {
        if (CurTab == 0) {
            emojiRecent.setSelected(true);
            emojiSmile.setSelected(false);
            emojiFlower.setSelected(false);
            emojiBell.setSelected(false);
            emojiCar.setSelected(false);
            emojiSymbols.setSelected(false);

            emojiRecentMark.setVisibility(View.VISIBLE);
            emojiSmileMark.setVisibility(View.GONE);
            emojiFlowerMark.setVisibility(View.GONE);
            emojiBellMark.setVisibility(View.GONE);
            emojiCarMark.setVisibility(View.GONE);
            emojiSymbolsMark.setVisibility(View.GONE);
        } else if (CurTab == 1) {
            emojiRecent.setSelected(false);
            emojiSmile.setSelected(true);
            emojiFlower.setSelected(false);
            emojiBell.setSelected(false);
            emojiCar.setSelected(false);
            emojiSymbols.setSelected(false);

            emojiRecentMark.setVisibility(View.GONE);
            emojiSmileMark.setVisibility(View.VISIBLE);
            emojiFlowerMark.setVisibility(View.GONE);
            emojiBellMark.setVisibility(View.GONE);
            emojiCarMark.setVisibility(View.GONE);
            emojiSymbolsMark.setVisibility(View.GONE);
        } else if (CurTab == 2) {
            emojiRecent.setSelected(false);
            emojiSmile.setSelected(false);
            emojiFlower.setSelected(true);
            emojiBell.setSelected(false);
            emojiCar.setSelected(false);
            emojiSymbols.setSelected(false);

            emojiRecentMark.setVisibility(View.GONE);
            emojiSmileMark.setVisibility(View.GONE);
            emojiFlowerMark.setVisibility(View.VISIBLE);
            emojiBellMark.setVisibility(View.GONE);
            emojiCarMark.setVisibility(View.GONE);
            emojiSymbolsMark.setVisibility(View.GONE);
        } else if (CurTab == 3) {
            emojiRecent.setSelected(false);
            emojiSmile.setSelected(false);
            emojiFlower.setSelected(false);
            emojiBell.setSelected(true);
            emojiCar.setSelected(false);
            emojiSymbols.setSelected(false);

            emojiRecentMark.setVisibility(View.GONE);
            emojiSmileMark.setVisibility(View.GONE);
            emojiFlowerMark.setVisibility(View.GONE);
            emojiBellMark.setVisibility(View.VISIBLE);
            emojiCarMark.setVisibility(View.GONE);
            emojiSymbolsMark.setVisibility(View.GONE);
        } else if (CurTab == 4) {
            emojiRecent.setSelected(false);
            emojiSmile.setSelected(false);
            emojiFlower.setSelected(false);
            emojiBell.setSelected(false);
            emojiCar.setSelected(true);
            emojiSymbols.setSelected(false);

            emojiRecentMark.setVisibility(View.GONE);
            emojiSmileMark.setVisibility(View.GONE);
            emojiFlowerMark.setVisibility(View.GONE);
            emojiBellMark.setVisibility(View.GONE);
            emojiCarMark.setVisibility(View.VISIBLE);
            emojiSymbolsMark.setVisibility(View.GONE);
        } else if (CurTab == 5) {
            emojiRecent.setSelected(false);
            emojiSmile.setSelected(false);
            emojiFlower.setSelected(false);
            emojiBell.setSelected(false);
            emojiCar.setSelected(false);
            emojiSymbols.setSelected(true);

            emojiRecentMark.setVisibility(View.GONE);
            emojiSmileMark.setVisibility(View.GONE);
            emojiFlowerMark.setVisibility(View.GONE);
            emojiBellMark.setVisibility(View.GONE);
            emojiCarMark.setVisibility(View.GONE);
            emojiSymbolsMark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /**
     * Swipes and setCurrentItem both land here, keeping emojiCurrentTab and the tab highlight in
     * step with the shown page.
     */
    @Override
    public void onPageSelected(int position) {
        emojiCurrentTab = position;
        emojiSetCurTab(position);
    }

    public void onButtonPressed(Uri uri) {
        // Forwards the uri only while a host is attached.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time with a ClassCastException naming the activity if the host doesn't
        // implement the interface, instead of failing later in onCreateView.
        try {
            mListener = (OnMessageInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops referencing the activity; UIHandler and onButtonPressed
        // check for null before using it.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        int btnId = v.getId();
        // The picker button toggles the popup: it opens if hidden and is dismissed if shown.
        if (btnId == R.id.chatting_emoji_picker_btn) {
            if (!PopUpEmojiWindow.isShowing()) {
                // Uses the latest measured keyboard height each time the popup opens.
                PopUpEmojiWindow.setHeight(keyboardHeight);
                // With the keyboard up the placeholder stays hidden; otherwise it takes keyboard
                // height in the layout while the popup is open.
                if (isKeyBoardVisible) {
                    emoticonsPanel.setVisibility(View.GONE);
                } else {
                    emoticonsPanel.setVisibility(View.VISIBLE);
                }
                PopUpEmojiWindow.showAtLocation(parentLayout, Gravity.BOTTOM, 0, 0);
            } else {
                PopUpEmojiWindow.dismiss();
            }
        } else if (btnId == R.id.chatting_message_send) {
            // Sends the raw characters, since spans don't alter the text; clearing the entry then
            // fires afterTextChanged, which disables send again.
            RzCacheService.mChattingMessage_Adapter.sendMessage(messageContent.getText().toString());
            messageContent.setText("");
        } else if (btnId == R.id.emoji_recent_btn) {
            // Acts only on a real tab change; the highlight updates at once and setCurrentItem
            // then brings onPageSelected, which updates emojiCurrentTab.
            if (emojiCurrentTab != 0) {
                emojiSetCurTab(0);
                if (Emojipager != null) {
                    Emojipager.setCurrentItem(0);
                }
            }
        } else if (btnId == R.id.emoji_smile_btn) {
            if (emojiCurrentTab != 1) {
                emojiSetCurTab(1);
                if (Emojipager != null) {
                    Emojipager.setCurrentItem(1);
                }
            }
        } else if (btnId == R.id.emoji_flower_btn) {
            if (emojiCurrentTab != 2) {
                emojiSetCurTab(2);
                if (Emojipager != null) {
                    Emojipager.setCurrentItem(2);
                }
            }
        } else if (btnId == R.id.emoji_bell_btn) {
            if (emojiCurrentTab != 3) {
                emojiSetCurTab(3);
                if (Emojipager != null) {
                    Emojipager.setCurrentItem(3);
                }
            }
        } else if (btnId == R.id.emoji_car_btn) {
            if (emojiCurrentTab != 4) {
                emojiSetCurTab(4);
                if (Emojipager != null) {
                    Emojipager.setCurrentItem(4);
                }
            }
        } else if (btnId == R.id.emoji_symbols_btn) {
            if (emojiCurrentTab != 5) {
                emojiSetCurTab(5);
                if (Emojipager != null) {
                    Emojipager.setCurrentItem(5);
                }
            }
        } else if (btnId == R.id.delete_symbol) {
            // Builds a key-down DEL event flagged as from the soft keyboard and sends it to the
            // entry, so it deletes as a keyboard backspace would.
            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            messageContent.dispatchKeyEvent(event);
        } else if (btnId == R.id.emoji_grid_item) {
            // Grid items carry their packed emoji key as an Integer tag, unboxed by the cast.
            Object getObj = v.getTag();
            if (getObj != null) {
                int keyValue = (int) getObj;
                // Splits the key into halves: 0x0000ABCD has high half 0 and gives one char
                // 0xABCD, while 0x12345678 gives the two chars 0x1234 and 0x5678.
                int hi16 = (keyValue >> 16) & 0xFFFF;
                int low16 = keyValue & 0xFFFF;
                String emojiChar = null;
                if (hi16 == 0) {
                    char[] oneChar = new char[1];
                    oneChar[0] = (char) low16;
                    emojiChar = new String(oneChar);
                    Log.e("emoji oneChar", emojiChar + " hext=" + Integer.toHexString(keyValue));
                } else {
                    char[] twoChar = new char[2];
                    twoChar[0] = (char) hi16;
                    twoChar[1] = (char) low16;
                    emojiChar = new String(twoChar);
                    Log.e("emoji twoChar", emojiChar + " hext=" + Integer.toHexString(keyValue));
                }
                if (emojiChar != null) {
                    // Selection ends may come in either order, so min and max give the range; a
                    // collapsed selection inserts at the cursor, and a real one is replaced.
                    int start = messageContent.getSelectionStart();
                    int end = messageContent.getSelectionEnd();
                    messageContent.getText().replace(Math.min(start, end), Math.max(start, end), emojiChar, 0, emojiChar.length());
                    // Rescans the whole text, so the inserted emoji gets its image span.
                    emotifySpannable(messageContent.getText());
                }
            }
        } else {
            // Ids with no branch above are only logged.
            Log.e("emoji click", Integer.toHexString(btnId));
        }
    }

    /**
     * Gap from the last layout pass, kept between passes to detect the keyboard closing.
     */
    int previousHeightDiffrence = 0;

    /**
     * On each global layout pass, measures how far the visible window frame ends above the root
     * view's bottom and treats that gap as the soft keyboard.
     */
    private void checkKeyboardHeight(View parentLayout) {
        parentLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        parentLayout.getWindowVisibleDisplayFrame(r);

                        int screenHeight = parentLayout.getRootView().getHeight();
                        // For example, a root height of 1920 and a visible frame bottom of 1200
                        // give a gap of 720.
                        int heightDifference = screenHeight - (r.bottom);

                        // A drop of more than 50 px since the last pass, such as 720 down to 0,
                        // counts as the keyboard closing, and the popup is dismissed with it.
                        if ((previousHeightDiffrence - heightDifference) > 50) {
                            if (PopUpEmojiWindow != null) {
                                if (PopUpEmojiWindow.isShowing()) {
                                    PopUpEmojiWindow.dismiss();
                                }
                            }
                        }

                        previousHeightDiffrence = heightDifference;
                        // Gaps of 100 px or less count as no keyboard and leave keyboardHeight
                        // unchanged.
                        if (heightDifference > 100) {
                            isKeyBoardVisible = true;
                            changeKeyboardHeight(heightDifference);
                        } else {
                            isKeyBoardVisible = false;
                        }
                    }
                });
    }

    /**
     * Ignores heights of 100 or less, keeping the last good value; otherwise it stores the height
     * and resizes the placeholder to full width at that height.
     */
    private void changeKeyboardHeight(int height) {
        if (height > 100) {
            keyboardHeight = height;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
            emoticonsPanel.setLayoutParams(params);
        }
    }

    /**
     * Sets up the pager over the emoji category lists and wraps the picker view in a PopupWindow;
     * onCreateView calls it once, after the tab views are found.
     */
    private void enablePopUpEmojiView(LayoutInflater inflater, View.OnClickListener l, List<ArrayList<Integer>> emojiCatlist, ViewPager.OnPageChangeListener pagerListner) {
        Emojipager = (ViewPager) PopUpEmojiView.findViewById(R.id.emoji_pager);
        // Keeps up to three pages on each side of the current one in memory.
        Emojipager.setOffscreenPageLimit(3);
        ChattingEmojiPager_Adapter thisPagerAdapter = new ChattingEmojiPager_Adapter(inflater, l, emojiCatlist);
        Emojipager.setAdapter(thisPagerAdapter);
        Emojipager.setOnPageChangeListener(pagerListner);
        // Opens on the tab set in emojiCurrentTab, which starts at 1.
        Emojipager.setCurrentItem(emojiCurrentTab);
        // Created non-focusable, so focus stays with the entry field while the popup is open.
        PopUpEmojiWindow = new PopupWindow(PopUpEmojiView, ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight, false);
        PopUpEmojiWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismiss path, whether the toggle button, the keyboard closing or view
                // destruction, hides the placeholder.
                emoticonsPanel.setVisibility(View.GONE);
            }
        });
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnMessageInteractionListener {
        void onFragmentInteraction(Uri uri);
        void onSetMessageTag(String tag);
        /**
         * These four getters supply the chat identity read in onCreateView and onDestroyView.
         */
        int onGetChatType();
        String onGetUserId();
        String onGetGroupId();
        String onGetChannelId();
        /**
         * Here it is called only from UIHandler, with the state 4.
         */
        void onSetCallStateChanged(int state);
    }
}
