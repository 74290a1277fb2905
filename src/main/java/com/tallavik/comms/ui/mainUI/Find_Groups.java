/*
 * Group search as the user types: queries of two or more characters are sent through
 * RzCacheService together with the states of three checkboxes. Results reach a FindGroupsAdapter
 * that is registered with RzCacheService from onCreate until onDestroy. The static
 * showJoinGroupDialog helper opens a JoinGroupDialog for a chosen group on this screen's support
 * fragment manager.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.ControlsFragment;
import com.tallavik.comms.services.RzCacheService;

public class Find_Groups extends ControlsFragment
implements SearchView.OnQueryTextListener {
	
	String tag = this.getClass().getSimpleName();
	private SearchView searchView = null;
	private AutoCompleteTextView searchText = null;
	LinearLayout searchProgressLayout = null;
	private ListView resultsList = null;
	public  FindGroupsAdapter adapter = null;
	
	final Messenger messenger = new Messenger(new FindGroupsHandler(this));

	/**
	 * Takes the screen as an argument because it is static; the dialog is added under the tag
	 * fragment_join_group.
	 */
	static void showJoinGroupDialog(Find_Groups groups, String groupId, String groupName) {
		android.support.v4.app.FragmentManager manager = groups.getSupportFragmentManager();
		new JoinGroupDialog(groupId, groupName).show(manager, "fragment_join_group");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
       setContentView(R.layout.find_groups);

       getActionBar().setHomeButtonEnabled(true);
       getActionBar().setDisplayHomeAsUpEnabled(true);
       getActionBar().setDisplayShowHomeEnabled(false);      
       
       searchView = (SearchView) findViewById(R.id.find_groups_search_view);
       searchView.setOnQueryTextListener(this);
  
       // The SearchView's inner views are found through ids resolved by name, as they have no
       // public constants; the plate and submit area then get the app's dark text-field
       // backgrounds.
       int searchSrcTextId = searchView.getContext().getResources()
    		   .getIdentifier("android:id/search_src_text", null, null);
       
       searchText = (AutoCompleteTextView) searchView.findViewById(searchSrcTextId);
       
       int searchPlateId = searchView.getContext().getResources()
    		   .getIdentifier("android:id/search_plate", null, null);
       
	   View searchPlateView = searchView.findViewById(searchPlateId);
	   searchPlateView.setBackgroundResource(R.drawable.textfield_searchview_holo_dark);
	       
	   int submitAreaId = searchView.getContext().getResources()
		   .getIdentifier("android:id/submit_area", null, null);
	   View submitAreaView = searchView.findViewById(submitAreaId);
	   submitAreaView.setBackgroundResource(R.drawable.textfield_searchview_right_holo_dark);
	   
	   SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	   SearchableInfo searchableInfo = searchManager.getSearchableInfo(this.getComponentName());
	   searchView.setSearchableInfo(searchableInfo);
	    
	   searchProgressLayout = (LinearLayout) findViewById(R.id.find_groups_search_in_progress_layout);
	   // The progress row stays hidden until a search is sent.
	   searchProgressLayout.setVisibility(LinearLayout.GONE);
       

       resultsList = (ListView) findViewById(R.id.find_groups_lv);
       adapter = new FindGroupsAdapter(this, messenger);
       resultsList.setAdapter(adapter);
       // Paired with unRegisterFindGroupsAdapter on the same instance in onDestroy, with the hash
       // code logged at both places.
       RzCacheService.registerFindGroupsAdapter(adapter);
       Log.e(tag, "registerFindGroupsAdapter " + adapter.hashCode());
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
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
	protected void onDestroy() {
		RzCacheService.unRegisterFindGroupsAdapter(adapter);
		Log.e(tag, "unRegisterFindGroupsAdapter " + adapter.hashCode());
		super.onDestroy();
	}
	@Override
	public boolean onQueryTextChange(String query) {
	    Log.e(tag, "onQueryTextChange =" + query);
        if (query.length() >= 2) {
    	    // The checkboxes are read on every text change, so ticking one takes effect only at
    	    // the next keystroke and does not re-run the current query.
    	    CheckBox searchFriendCB = (CheckBox) this.findViewById(R.id.find_groups_search_friend);
    	    CheckBox searchGroupCB = (CheckBox) this.findViewById(R.id.find_groups_search_group);
    	    CheckBox searchCategoryCB = (CheckBox) this.findViewById(R.id.find_groups_search_category);

      	RzCacheService.sendSearch(query, searchFriendCB.isChecked(),
      			searchGroupCB.isChecked(), searchCategoryCB.isChecked());

    		// The progress row shows only if no results are listed when the request goes out;
    		// nothing in this method hides it once results arrive.
    		if (adapter.getCount() == 0) {
    			searchProgressLayout.setVisibility(LinearLayout.VISIBLE);
    		} else {
    			searchProgressLayout.setVisibility(LinearLayout.GONE);
    		}
        } else {
        	// A single character leaves the current results in place; an empty query clears them
        	// through clearGroups.
        	if (TextUtils.isEmpty(query)) {
        		if(null != adapter) {
        			adapter.clearGroups();
        		}
        	}
        }
        
        // Returning false here and on submit leaves the SearchView's own handling in place.
        return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}
}
