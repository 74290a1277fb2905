/*
 * Shows one emoji category as a grid of image cells, each backed by one element of the list the
 * adapter was built with. The pager creates it once per category and may later swap in a new
 * inflater and click listener, which the next getView call uses. Each cell's image carries its
 * element as a tag so the shared click listener can tell which emoji was tapped. Bitmaps loaded
 * from resources are put into EmojiHelper's cache and reused from there on later binds.
 */
package com.tallavik.comms.ui.chatting;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.EmojiHelper;

import java.util.ArrayList;

public final class EmojiGridAdapter
    extends BaseAdapter
{
    private int category = -1;
    private LayoutInflater inflater = null;
    private View.OnClickListener clickListener = null;
    /**
     * Elements are cast to Integer when bound. getCount and getView read this list directly, so
     * changes to it appear on the next refresh.
     */
    private ArrayList emojis = null;

    public EmojiGridAdapter(int category, LayoutInflater inflater,
            View.OnClickListener clickListener, ArrayList emojis)
    {
        super();
        this.category = category;
        this.inflater = inflater;
        this.clickListener = clickListener;
        this.emojis = emojis;
    }

    public final void setInflater(LayoutInflater inflater)
    {
        this.inflater = inflater;
    }

    public final void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public final int getCount()
    {
        return emojis.size();
    }

    @Override
    public final Object getItem(int position)
    {
        if (position >= 0 && position < emojis.size())
        {
            return this.emojis.get(position);
        }
        else
        {
            return null;
        }
    }

    @Override
    public final long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.emoji_grid_item, null);
            ImageView iv = (ImageView) convertView.findViewById(R.id.emoji_grid_item);
            // The holder keeps the ImageView so recycled cells skip the findViewById lookup.
            EmojiGridHolder holder = new EmojiGridHolder(this);
            holder.image = iv;
            convertView.setTag(holder);
        }
        if (convertView == null)
        {
            return null;
        }
        EmojiGridHolder viewHolder = (EmojiGridHolder)convertView.getTag();
        viewHolder.image.setOnClickListener(this.clickListener);
        // The tag is the list element itself, an Integer here. The recent grid tags with the
        // string form instead.
        viewHolder.image.setTag(emojis.get(position));
        // When an element has no alias target, the cell's image is left as it was.
        Integer targetResource = EmojiHelper.lookupAlias((Integer)emojis.get(position));
        if (targetResource != null)
        {
            Bitmap emojiBm = EmojiHelper.getBitmap(targetResource);
            Drawable emoji = null;
            // On a cache miss the resource drawable is used directly and, if it is bitmap-backed,
            // its bitmap is cached. On a hit the cached bitmap is wrapped in a new drawable.
            if (emojiBm == null)
            {
                Resources res = this.inflater.getContext().getResources();
                emoji = res.getDrawable(targetResource);
                if (emoji instanceof BitmapDrawable)
                {
                    emojiBm = ((BitmapDrawable)emoji).getBitmap();
                    EmojiHelper.putBitmap(targetResource, emojiBm);
                }
            }
            else
            {
                Resources resEmoji = this.inflater.getContext().getResources();
                emoji = new BitmapDrawable(resEmoji, emojiBm);
            }
            viewHolder.image.setImageDrawable(emoji);
        }
        return convertView;
    }
}
