/*
 * Searches for users as the user types: each query of two or more characters is sent through
 * RzCacheService. Results reach the list through a FindFriendsAdapter that is registered with
 * RzCacheService for the life of the screen. The adapter is also given a Messenger wrapping a
 * FindFriendsHandler bound to this screen.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.ControlsActivity;
import com.tallavik.comms.services.RzCacheService;

public class Find_Friends extends ControlsActivity
implements SearchView.OnQueryTextListener {
	
	String tag = this.getClass().getSimpleName();
	private SearchView searchView = null;
	private AutoCompleteTextView searchText = null;
	LinearLayout searchProgressLayout = null;
	private ListView resultsList = null;
	FindFriendsAdapter adapter = null;
	
	final Messenger messenger = new Messenger(new FindFriendsHandler(this));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
       setContentView(R.layout.find_friends);

       getActionBar().setHomeButtonEnabled(true);
       getActionBar().setDisplayHomeAsUpEnabled(true);
       getActionBar().setDisplayShowHomeEnabled(false);      
       
       searchView = (SearchView) findViewById(R.id.find_friends_search_view);
       searchView.setOnQueryTextListener(this);
  
       // The platform SearchView's inner views have no public id constants, so their ids are
       // looked up by name at run time to restyle the text field and submit area backgrounds.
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
	   
	   // Links the view to the searchable configuration declared for this activity in the
	   // manifest.
	   SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	   SearchableInfo searchableInfo = searchManager.getSearchableInfo(this.getComponentName());
	   searchView.setSearchableInfo(searchableInfo);
	    
	   searchProgressLayout = (LinearLayout) findViewById(R.id.find_friends_search_in_progress_layout);
	   searchProgressLayout.setVisibility(LinearLayout.GONE);
       

       resultsList = (ListView) findViewById(R.id.find_friends_lv);
       adapter = new FindFriendsAdapter(this, messenger);
       resultsList.setAdapter(adapter);
       // Registered here and unregistered with the same instance in onDestroy; the hash code
       // logged at both places lets the pair be matched in the log.
       RzCacheService.registerFindFriendsAdapter(adapter);
       Log.e(tag, "registerFindFriendsAdapter " + adapter.hashCode());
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
		RzCacheService.unRegisterFindFriendsAdapter(adapter);
		Log.e(tag, "unRegisterFindFriendsAdapter " + adapter.hashCode());
		super.onDestroy();
	}
	@Override
	public boolean onQueryTextChange(String query) {
	    Log.e(tag, "onQueryTextChange =" + query);
        // Each change of two or more characters sends a new search; typing "ann" sends "an" and
        // then "ann". The progress row shows only if the list is still empty when the request goes
        // out.
        if (query.length() >= 2) {
           	RzCacheService.sendSearchUser(query);
              if (adapter.getCount() == 0) {
               	searchProgressLayout.setVisibility(LinearLayout.VISIBLE);
              } else {
               	searchProgressLayout.setVisibility(LinearLayout.GONE);
              }
        } else {
        	// A single character sends nothing and keeps the current list; only an emptied query
        	// clears it.
        	if (TextUtils.isEmpty(query)) {
        		if(null != adapter) {
        			adapter.clear();
        		}
        	}
        }
        
        // Returning false leaves the SearchView's own handling in place.
        return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}
}
