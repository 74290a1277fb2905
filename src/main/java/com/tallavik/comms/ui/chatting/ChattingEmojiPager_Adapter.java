/*
 * Pages emoji categories in a ViewPager. Each page is an inflated grid with its own
 * ChattingEmojiGrid_Adapter over one category's key list, and every page shares the same click
 * listener.
 */
package com.tallavik.comms.ui.chatting;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.tallavik.comms.R;

import java.util.ArrayList;
import java.util.List;

public class ChattingEmojiPager_Adapter extends PagerAdapter 
{
	private LayoutInflater 			minflater = null;
	private View.OnClickListener 		mClikcListner = null;
	private List<ArrayList<Integer>> mEmojiCatList = null;

	public ChattingEmojiPager_Adapter(LayoutInflater inflater, View.OnClickListener l, List<ArrayList<Integer>> emojiCatlist)
	{
		minflater = inflater;
		mClikcListner = l;
		mEmojiCatList = emojiCatlist;
	}
	
	@Override
	public int getCount() {
		// One page per category list.
		return mEmojiCatList.size(); 
		
	}
	
	@Override
	public Object instantiateItem(View container, int position)
	{
		View layout = minflater.inflate(R.layout.emoji_grid, null);
		GridView thisGrid = (GridView) layout.findViewById( R.id.emoji_panel_grid );
		ChattingEmojiGrid_Adapter thisGridAdapter = new ChattingEmojiGrid_Adapter( minflater, mClikcListner, mEmojiCatList.get(position) );
		thisGrid.setAdapter(thisGridAdapter);
		((ViewPager) container).addView(layout);
        return layout;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) 
	{
        ((ViewPager) container).removeView((View)object);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
        return view == object;
	}

}
