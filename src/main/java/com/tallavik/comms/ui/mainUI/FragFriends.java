/*
 * Shows the user's friends as a searchable list of expandable groups, backed by a Friends_Adapter
 * that is kept statically in RzCacheService rather than owned by the fragment. onCreateView styles
 * the search box and gives the cached adapter this view's context and a Messenger. It then sets
 * the adapter on the list and expands every group, both at once and after each reported data
 * change; onDestroyView undoes that hookup. Typed queries go to RzCacheService.filterFriends, and
 * messages sent to the Messenger make the shared adapter switch or refresh its data. Tapping a
 * friend opens a chat screen; long-pressing opens a dialog whose actions depend on the friend's
 * group, subscription and blocked values.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.rzExpListView;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.chatting.ChattingUI;

import java.util.ArrayList;

/**
 * The fragment is its own listener for query text, child taps, the add-friend row click and long
 * presses on the list. The host activity must implement OnFriendsInteractionListener, which
 * onAttach enforces.
 */
public class FragFriends extends Fragment
    implements SearchView.OnQueryTextListener,
               ExpandableListView.OnChildClickListener,
               View.OnClickListener,
               AdapterView.OnItemLongClickListener
{
    /**
     * Built from the runtime class, so a subclass would log under its own simple name.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Bundle keys for the two constructor arguments; the value under ARG_PARAM1 is parsed as an
     * int in onCreateView.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String myTag                    = null;
    private SearchView searchView           = null;
    /**
     * The SearchView's internal text field, found by its framework id name. It is used to restore
     * a saved filter token and to splice in voice input.
     */
    private AutoCompleteTextView searchViewTV = null;
    private rzExpListView explv              = null;
    /**
     * Set only when RzCacheService already holds an adapter at onCreateView. onChildClick does
     * nothing while it is null.
     */
    private Friends_Adapter rzAdapter        = null;

    /**
     * The Handler is bound to the looper of the thread that constructs the fragment. The Messenger
     * is given to the adapter in attachContext, and messages sent through it are handled by
     * UIHandler.handleMessage.
     */
    final Messenger mMessenger = new Messenger(new UIHandler());

    /**
     * Set in onAttach and cleared in onDetach; every use is guarded by a null check.
     */
    private OnFriendsInteractionListener mListener;

    /**
     * Storing the values in the arguments Bundle lets them survive when the framework re-creates
     * the fragment; onCreate reads them back.
     */
    public static FragFriends newInstance(String param1, String param2)
    {
        FragFriends fragment = new FragFriends();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-instantiates fragments through this no-argument constructor, so it must
     * stay public and empty.
     */
    public FragFriends() {
    }

    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null. mParam1 must still hold a decimal integer by
        // the time onCreateView reports the tag to an attached listener.
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        LinearLayout addFriendLayout;

        View friendsView = inflater.inflate(R.layout.friends, container, false);

        String myTag = getTag();
        // Reports this fragment's tag and its numeric position to the host. For example, param1
        // "2" gives onsetFragmentTag(2, tag).
        if(mListener != null) {
            mListener.onsetFragmentTag(Integer.parseInt(mParam1), myTag);
        }

        searchView  = (SearchView) friendsView.findViewById(R.id.friends_search_view);
        searchView.setOnQueryTextListener(this);

        // The SearchView's inner views have no public id constants, so their ids are resolved by
        // name at runtime.
        int searchViewTVid = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        searchViewTV = (AutoCompleteTextView) searchView.findViewById(searchViewTVid);

        int searchPlateId = searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        // The query plate and the submit area get app drawables in place of the default
        // backgrounds.
        searchView.findViewById(searchPlateId).setBackgroundResource(R.drawable.textfield_searchview_holo_dark);

        int searchSubmitId = searchView.getContext().getResources().getIdentifier("android:id/submit_area", null, null);
        searchView.findViewById(searchSubmitId).setBackgroundResource(R.drawable.textfield_searchview_right_holo_dark);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // Links the SearchView to the searchable configuration declared for the host activity's
        // component.
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getActivity().getComponentName());
        searchView.setSearchableInfo(searchableInfo);

        explv = (rzExpListView) friendsView.findViewById(R.id.friends_lv);
        explv.setOnChildClickListener(this);

        explv.setOnItemLongClickListener(this);

        // The adapter lives in RzCacheService and outlives this view, so it is reused rather than
        // built here. When it is absent, the list stays without an adapter.
        if(null != RzCacheService.mFriends_Adapter) {
            rzAdapter = (Friends_Adapter)RzCacheService.mFriends_Adapter;

            String filterToken = rzAdapter.getFilterToken();
            // Puts the earlier filter text back so the box matches the already-filtered list. The
            // query listener was registered above, so this text change also reaches
            // onQueryTextChange and filterFriends.
            if(!TextUtils.isEmpty(filterToken)) {
                searchViewTV.setText(filterToken);
            }

            // Data and context are attached before setAdapter, so the list's first layout reads
            // from them.
            rzAdapter.attachLatestDataSet();
            rzAdapter.attachContext(friendsView.getContext(), mMessenger);
            explv.setAdapter(rzAdapter);

            // Expands every group so friends show without tapping headers; for example, three
            // groups give expandGroup(0), (1) and (2).
            for (int i = 0; i < rzAdapter.getGroupCount(); i++) {
                explv.expandGroup(i);
            }

            // Re-expands after each adapter change so the groups present after the change are open
            // too. The null check covers a callback that arrives once the fields are cleared. The
            // cached adapter's unregisterAll is called in onDestroyView.
            rzAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    Log.e(TAG, "onChanged");
                    if(null == explv || null == rzAdapter) return;
                    for (int i = 0; i < rzAdapter.getGroupCount(); i++) {
                        explv.expandGroup(i);
                    }
                }
            });
        }

        addFriendLayout = (LinearLayout) friendsView.findViewById(R.id.add_friend_layout);
        // A click on the add-friend row is handled in onClick.
        addFriendLayout.setOnClickListener(this);

        return friendsView;
    }

    /**
     * A menu is built only for a child row of the friends list whose group display name equals
     * ALLFRIENDS or Favorites, ignoring case. Group headers and other groups get no items.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        Log.e(TAG, "onCreateContextMenu " + v.toString());
        // Only the friends list gets a context menu
        if(v.getId() == R.id.friends_lv)
        {
            ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;

            // For a group row, the packed child index is -1; the type check below limits the
            // lookups to child rows.
            int group            = ExpandableListView.getPackedPositionGroup(info.packedPosition);
            int child            = ExpandableListView.getPackedPositionChild(info.packedPosition);

            if( ExpandableListView.getPackedPositionType(info.packedPosition) == ExpandableListView.PACKED_POSITION_TYPE_CHILD )
            {
                Friends_Adapter.GroupData thisGroupData = (Friends_Adapter.GroupData) rzAdapter.getGroup(group);
                Friends_Adapter.CFriendGroup thisGroup = (Friends_Adapter.CFriendGroup) thisGroupData.m_group;

                if( thisGroup.getDisplayName().equalsIgnoreCase("ALLFRIENDS") )
                {
                    Friends_Adapter.CFriend thisFriend = (Friends_Adapter.CFriend) rzAdapter.getChild(group, child);
                    String friendNickName = thisFriend.mFriend.getDescription().getNickName();

                    // The menu header is the long-pressed friend's nickname, and the menu resource
                    // is chosen by the group's name.
                    menu.setHeaderTitle(friendNickName);

                    MenuInflater inflater = getActivity().getMenuInflater();
                    inflater.inflate(R.menu.friends_long_press_menu_allfriends, menu);
                }
                else if( thisGroup.getDisplayName().equalsIgnoreCase("Favorites") )
                {
                    Friends_Adapter.CFriend thisFriend = (Friends_Adapter.CFriend) rzAdapter.getChild(group, child);
                    String friendNickName = thisFriend.mFriend.getDescription().getNickName();

                    menu.setHeaderTitle(friendNickName);

                    MenuInflater inflater = getActivity().getMenuInflater();
                    inflater.inflate(R.menu.friends_long_press_menu_favorites, menu);
                }
            }
        }
    }

    /**
     * Acts only on child positions and on four item ids; any other id returns the result of super.
     * The positions come from the menu info, so the adapter must still hold the same layout it had
     * when the menu opened.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        Log.e(TAG, "onContextItemSelected " + item.toString());
        boolean ret = false;

        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) item.getMenuInfo();

        int group            = ExpandableListView.getPackedPositionGroup(info.packedPosition);
        int child            = ExpandableListView.getPackedPositionChild(info.packedPosition);
        int packedPosType    = ExpandableListView.getPackedPositionType(info.packedPosition);

        if( packedPosType == ExpandableListView.PACKED_POSITION_TYPE_CHILD )
        {
            switch (item.getItemId()) {
                case R.id.friends_long_press_item_chat_with_friend:
                    // Reuses the tap path. onChildClick never reads its parent, view or id
                    // arguments, so nulls and 0 are accepted here.
                    onChildClick(null, null, group, child, 0);
                    ret = true;
                    break;
                case R.id.friends_long_press_item_add_to_favorites:
                    // Favorites are changed by group and child position, not by user id.
                    rzAdapter.addToFavorites(group, child);
                    ret = true;
                    break;
                case R.id.friends_long_press_item_remove_from_favorites:
                    rzAdapter.removefromFavorites(group, child);
                    ret = true;
                    break;
                case R.id.friends_long_press_item_remove_from_friends:
                    Log.e(TAG, "onContextItemSelected remove " + child);
                    // The friend is looked up by position only to get the user id that
                    // deleteFriend needs.
                    Friends_Adapter.CFriend thisFriend = (Friends_Adapter.CFriend) rzAdapter.getChild(group, child);
                    rzAdapter.deleteFriend(thisFriend.mFriend.getDescription().getUserId());
                    ret = true;
                    break;
            }
        }
        // Returns true when one of the cases ran; otherwise the superclass decides.
        return ret || super.onContextItemSelected(item);
    }

    /**
     * Builds two parallel lists, where index i of menuItemsIds pairs with index i of menuItemsTxt,
     * and passes them to FriendsMenu_Dialog. It returns true for every position, including headers
     * and unmatched groups, so the long press is always consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        ArrayList<Integer> menuItemsIds = new ArrayList<Integer>();
        ArrayList<String> menuItemsTxt = new ArrayList<String>();

        long pos = 0;
        int     group=0,
        child=0,
        type=0;

        ExpandableListView expLV = (ExpandableListView)parent;

        // Converts the flat list position to a packed one. 0xFFFFFFFFL is ExpandableListView's
        // PACKED_POSITION_VALUE_NULL, returned for a row that is neither a group nor a child.
        pos = expLV.getExpandableListPosition(position);

        if( pos != 0xFFFFFFFFL ) {
            group = expLV.getPackedPositionGroup(pos);
            child = expLV.getPackedPositionChild(pos);
            type = expLV.getPackedPositionType(pos);
            Log.e(TAG, "onItemLongClick type " + type);
            Log.e(TAG, "onItemLongClick group " + group);
            Log.e(TAG, "onItemLongClick child " + child);

            if(type == ExpandableListView.PACKED_POSITION_TYPE_CHILD)
            {
                Friends_Adapter.GroupData thisGroupData = (Friends_Adapter.GroupData) rzAdapter.getGroup(group);
                Friends_Adapter.CFriendGroup thisGroup = (Friends_Adapter.CFriendGroup) thisGroupData.m_group;

                if( thisGroup.getDisplayName().equalsIgnoreCase("ALLFRIENDS") )
                {
                    Friends_Adapter.CFriend thisFriend = (Friends_Adapter.CFriend) rzAdapter.getChild(group, child);
                    String friendId         =  thisFriend.mFriend.getDescription().getUserId();
                    String fStrNickName     =  thisFriend.mFriend.getDescription().getNickName();
                    String fStrAvatarUrl    =  thisFriend.mFriend.getDescription().getAvatar();
                    int fSubscription       =  thisFriend.mFriend.getDescription().getSubscription();
                    int fblocked            =  thisFriend.mFriend.getDescription().getBlocked();

                    // Chat and block are offered only for subscription 3 with blocked 0, and
                    // unblock only for subscription 3 with a nonzero blocked value. Tracing
                    // subscription 3 and blocked 0 gives chat, add to favorites, remove and block.
                    // Subscription 3 and blocked 1 gives remove and unblock, and subscription 2
                    // with blocked 0 gives add to favorites and remove.
                    if((fSubscription == 3) && (fblocked == 0))
                    {
                        menuItemsIds.add(R.id.friends_long_press_item_chat_with_friend);
                        menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_chat_with_friend));
                    }

                    if(fblocked == 0) {
                        menuItemsIds.add(R.id.friends_long_press_item_add_to_favorites);
                        menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_add_to_favorites));
                    }

                    menuItemsIds.add( R.id.friends_long_press_item_remove_from_friends);
                    menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_remove_from_friends));

                    if( (fSubscription == 3) && (fblocked == 0)){
                        menuItemsIds.add( R.id.friends_long_press_item_block_friend);
                        menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_block_friend));
                    } else if( (fSubscription == 3) && (fblocked != 0)) {
                        menuItemsIds.add( R.id.friends_long_press_item_unblock_friend);
                        menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_unblock_friend));
                    }


                    // The dialog is shown through the activity's support FragmentManager under the
                    // tag "fragment_friends_menu".
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FriendsMenu_Dialog friendMenu = new FriendsMenu_Dialog(friendId, fStrNickName, fStrAvatarUrl, menuItemsIds, menuItemsTxt);

                    friendMenu.show(fragmentManager, "fragment_friends_menu");

                }
                else if( thisGroup.getDisplayName().equalsIgnoreCase("Favorites") )
                {
                    Friends_Adapter.CFriend thisFriend = (Friends_Adapter.CFriend) rzAdapter.getChild(group, child);
                    String friendId     =  thisFriend.mFriend.getDescription().getUserId();
                    String fStrNickName     =  thisFriend.mFriend.getDescription().getNickName();
                    String fStrAvatarUrl    =  thisFriend.mFriend.getDescription().getAvatar();
                    int fSubscription       =  thisFriend.mFriend.getDescription().getSubscription();
                    int fblocked            =  thisFriend.mFriend.getDescription().getBlocked();


                    if((fSubscription == 3) && (fblocked == 0))
                    {
                        menuItemsIds.add(R.id.friends_long_press_item_chat_with_friend);
                        menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_chat_with_friend));
                    }

                    // In this group, remove-from-favorites and remove-from-friends are always
                    // listed; chat and block or unblock follow the same subscription and blocked
                    // rules as above. For example, subscription 1 and blocked 1 gives just those
                    // two entries.
                    menuItemsIds.add( R.id.friends_long_press_item_remove_from_favorites );
                    menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_remove_from_favorites));

                    menuItemsIds.add( R.id.friends_long_press_item_remove_from_friends);
                    menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_remove_from_friends));

                    if( (fSubscription == 3) && (fblocked == 0)){
                        menuItemsIds.add( R.id.friends_long_press_item_block_friend);
                        menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_block_friend));
                    } else if( (fSubscription == 3) && (fblocked != 0)) {
                        menuItemsIds.add( R.id.friends_long_press_item_unblock_friend);
                        menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_unblock_friend));
                    }

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FriendsMenu_Dialog friendMenu = new FriendsMenu_Dialog(friendId, fStrNickName, fStrAvatarUrl, menuItemsIds, menuItemsTxt);

                    friendMenu.show(fragmentManager, "fragment_friends_menu");
                }
                else if( thisGroup.getDisplayName().equalsIgnoreCase("SEARCHFRIENDS") )
                {
                    Friends_Adapter.CFriend thisFriend = (Friends_Adapter.CFriend) rzAdapter.getChild(group, child);
                    String friendId     =  thisFriend.mFriend.getDescription().getUserId();
                    String fStrNickName     =  thisFriend.mFriend.getDescription().getNickName();
                    String fStrAvatarUrl    =  thisFriend.mFriend.getDescription().getAvatar();
                    int fSubscription       =  thisFriend.mFriend.getDescription().getSubscription();
                    int fblocked            =  thisFriend.mFriend.getDescription().getBlocked();


                    if((fSubscription == 3) && (fblocked == 0))
                    {
                        menuItemsIds.add(R.id.friends_long_press_item_chat_with_friend);
                        menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_chat_with_friend));
                    }

                    // Here the favorites entry depends on whether the user id is already among
                    // favorites, not on the group or the blocked value. For example, a blocked
                    // friend who is not a favorite still gets add to favorites.
                    boolean insideFavorites = rzAdapter.insideFavorites(friendId);
                    if(insideFavorites) {
                        menuItemsIds.add( R.id.friends_long_press_item_remove_from_favorites );
                        menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_remove_from_favorites));
                    } else {
                        menuItemsIds.add( R.id.friends_long_press_item_add_to_favorites );
                        menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_add_to_favorites));
                    }

                    menuItemsIds.add( R.id.friends_long_press_item_remove_from_friends);
                    menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_remove_from_friends));

                    if( (fSubscription == 3) && (fblocked == 0)){
                        menuItemsIds.add( R.id.friends_long_press_item_block_friend);
                        menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_block_friend));
                    } else if( (fSubscription == 3) && (fblocked != 0)) {
                        menuItemsIds.add( R.id.friends_long_press_item_unblock_friend);
                        menuItemsTxt.add( expLV.getResources().getString(R.string.friends_menu_unblock_friend));
                    }

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FriendsMenu_Dialog friendMenu = new FriendsMenu_Dialog(friendId, fStrNickName, fStrAvatarUrl, menuItemsIds, menuItemsTxt);

                    friendMenu.show(fragmentManager, "fragment_friends_menu");
                }
            }
        }

        return true;
    }

    /**
     * The list drops its adapter and the cached adapter is unhooked, because the adapter stays in
     * RzCacheService after this view is gone. The next onCreateView attaches a fresh context,
     * Messenger and observer.
     */
    @Override
    public void onDestroyView()
    {
        Log.e(TAG, "onDestroyView");
        super.onDestroyView();
        explv.setAdapter((ExpandableListAdapter)null);

        if(null != RzCacheService.mFriends_Adapter) {
            RzCacheService.mFriends_Adapter.unregisterAll();
            RzCacheService.mFriends_Adapter.detachContext();
        }
    }

    /**
     * Forwards the URI to the host only while it is attached.
     */
    public void onButtonPressed(Uri uri)
    {
        if (mListener != null)
        {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try
        {
            // The cast fails when the activity lacks the interface; the ClassCastException is
            // rethrown with the activity's string in its message.
            mListener = (OnFriendsInteractionListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Clearing the listener makes later calls skip the host through their null checks.
        mListener = null;
    }


    /**
     * The host gets URIs from onButtonPressed, plus each fragment's position, parsed from param1,
     * and its tag from onCreateView.
     */
    public interface OnFriendsInteractionListener
    {
        public void onFragmentInteraction(Uri uri);
        public void onsetFragmentTag(int fragmentPos, String fragmentTag);
    }

    /**
     * Each change passes the box's full current text, including an empty string when it is
     * cleared, to RzCacheService.filterFriends. Returning false leaves the SearchView's default
     * handling in place.
     */
    @Override
    public boolean onQueryTextChange(String newText)
    {
        Log.e(TAG, "onQueryTextChange =" + newText);

        RzCacheService.filterFriends(getActivity(), newText);

        return false;
    }
    /**
     * Returning false lets the SearchView carry out its own default submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Replaces the current selection with the voice text, or inserts it at the cursor when the
     * selection is empty. min and max handle a selection made backwards; for example, start 7 and
     * end 3 replace the range 3 to 7. Nothing happens before onCreateView has found the text
     * field.
     */
    public void onVoiceSearch(String voice)
    {
        if(null != searchViewTV) {
            int start = searchViewTV.getSelectionStart();
            int end = searchViewTV.getSelectionEnd();

            searchViewTV.getText().replace(Math.min(start, end), Math.max(start, end), voice, 0, voice.length());
        }
    }


    /**
     * Opens ChattingUI only when the tapped friend has subscription 3 and blocked 0. It passes
     * CHATMODE 0 and the friend's user id, nickname and avatar as extras. It returns false in
     * every case, so the click is always reported as unhandled.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        Log.e(TAG, "onChildClick group=" + groupPosition + " child=" + childPosition);
        Intent intent;

        if(rzAdapter != null) {
            Friends_Adapter.CFriend thisChild = (Friends_Adapter.CFriend) rzAdapter.getChild(groupPosition, childPosition);

            if(thisChild != null) {
                Log.e(TAG, "userId="    +thisChild.mFriend.getDescription().getUserId()+
                        " nickName="      +thisChild.mFriend.getDescription().getNickName() +
                        " Avatar="        +thisChild.mFriend.getDescription().getAvatar());

                int fSubscription       =  thisChild.mFriend.getDescription().getSubscription();
                int fblocked            =  thisChild.mFriend.getDescription().getBlocked();

                if((fSubscription == 3) && (fblocked == 0))
                {
                    intent = new Intent(getActivity(), ChattingUI.class );
                    intent.putExtra("CHATMODE", 0);

                    intent.putExtra("USERID", thisChild.mFriend.getDescription().getUserId() );
                    intent.putExtra("NICKNAME", thisChild.mFriend.getDescription().getNickName() );
                    intent.putExtra("AVATAR", thisChild.mFriend.getDescription().getAvatar() );

                    getActivity().startActivity(intent);
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.add_friend_layout)
        {
            Intent intent = new Intent(getActivity(), Find_Friends.class);
            getActivity().startActivity(intent);
        }
    }


    /**
     * As an inner class, the handler holds a reference to this fragment. Each known what code
     * calls one method on the shared adapter in RzCacheService, not on rzAdapter, and unknown
     * codes are ignored.
     */
    final class UIHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            Log.d(TAG, "IncomingHandler msg.what = " + msg.what);

            switch(msg.what)
            {
                // The log names the three codes: 800 makes the adapter switch to its latest data
                // set, 801 to its latest searched data set, and 802 only notifies observers.
                // Through the observer added in onCreateView, each notification re-expands the
                // groups.
                case 800:
                    Log.e(TAG, "UIHANDLER_SWITCH_DATASET");
                    RzCacheService.mFriends_Adapter.switchLatestDataSet();
                    break;
                case 801:
                    Log.e(TAG, "UIHANDLER_SWITCH_SEARCHED_DATASET");
                    RzCacheService.mFriends_Adapter.switchLatestSearchedDataSet();
                    break;
                case 802:
                    Log.e(TAG, "UIHANDLER_UPDATE_DATASET");
                    RzCacheService.mFriends_Adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }
}
