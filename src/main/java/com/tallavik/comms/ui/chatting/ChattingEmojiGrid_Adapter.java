/*
 * Supplies one cell per emoji key for a GridView. Each cell shows the drawable that
 * EmojiDictionary maps to its key. The key is stored as the view's tag, so the shared click
 * listener can tell which emoji was tapped.
 */
package com.tallavik.comms.ui.chatting;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.EmojiDictionary;

import java.util.ArrayList;

public class ChattingEmojiGrid_Adapter extends BaseAdapter 
{
	private LayoutInflater 		minflater = null;
	private View.OnClickListener 	mClikcListner = null;
	private ArrayList<Integer> 	mkeyList = null;
	
	public ChattingEmojiGrid_Adapter(LayoutInflater inflater, View.OnClickListener l, ArrayList<Integer> keylist)
	{
		minflater = inflater;
		mClikcListner = l;
		mkeyList = keylist;
	}

	@Override
	public int getCount() {
		return mkeyList.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null instead of throwing.
		return (position >= 0 && position < mkeyList.size()) ? mkeyList.get(position) : null ; 
	}

	@Override
	public long getItemId(int position) {
		return (long)position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused and only inflated when none is passed.
		View v = convertView;
		if( v == null )
		{
			v = minflater.inflate(R.layout.emoji_grid_item, null);
		}
		
		if( v == null )
			return null; 
		
		ImageView thisEmoji = (ImageView) v.findViewById( R.id.emoji_grid_item );
		thisEmoji.setOnClickListener(mClikcListner);
		// The key is placed in the tag for the click listener to read.
		thisEmoji.setTag( mkeyList.get(position) );
		
		Integer resid = EmojiDictionary.getResourceId(mkeyList.get(position));
		// Keys with no resource leave the image untouched, so a recycled cell keeps showing its
		// earlier emoji.
		if( resid != null )
		{
			Drawable thisEmojiDrawable = minflater.getContext().getResources().getDrawable( resid.intValue() );
			thisEmoji.setImageDrawable( thisEmojiDrawable );
		}
		
		return v ;
	}
}
