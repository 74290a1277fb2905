/*
 * Keeps the most recently used emoji ids, newest first and at most 35, and shows them as the
 * recent page of the emoji picker. The list is read from a cache file when the adapter is built.
 * save writes it back as a serialized IntList, but only after addRecent has marked it dirty. The
 * inflater and click listener come from whichever picker page bound the adapter last and are
 * cleared by release, so getView must not inflate new cells between release and the next
 * setInflater. The methods that touch the list are synchronized so that additions and reads on
 * different threads see a consistent list.
 */
package com.tallavik.comms.ui.chatting;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.EmojiHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class RecentEmojiAdapter
    extends BaseAdapter
{
    private String tag = getClass().getSimpleName();
    private LayoutInflater inflater = null;
    private View.OnClickListener clickListener = null;
    /**
     * Holds Integer emoji ids, with index 0 being the most recent.
     */
    private ArrayList recentEmojis = new ArrayList();
    /**
     * Set by addRecent and cleared by load and save. save writes the file only while this is true.
     */
    private boolean dirty = false;

    public RecentEmojiAdapter()
    {
        super();
        load();
    }

    /**
     * A missing or unreadable file is logged and leaves the list as it was, which is empty when
     * called from the constructor. Items are appended rather than replacing existing ones.
     */
    private synchronized int load()
    {
        try
        {
            FileInputStream in = new FileInputStream(com.tallavik.comms.services.RzCacheService.cacheDir + "/recentemojis.bin");
            com.tallavik.comms.proto.IntList intList;
            try
            {
                // The file stream is closed in the finally block whether parsing succeeds or
                // throws.
                intList = com.tallavik.comms.proto.IntList.parseFrom(com.google.a.a.a_2.a(in));
            }
            finally
            {
                in.close();
            }
            // Each stored id is appended in file order, so the file's first item stays the most
            // recent.
            int sz = intList.items.size();
            for (int i = 0; i < sz; i++)
            {
                int rating = (Integer) intList.items.get(i);
                this.recentEmojis.add(rating);
            }
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        this.dirty = false;
        return 0;
    }

    /**
     * Serialises the list into a buffer sized exactly to the message and writes it out. It then
     * flushes and syncs the file descriptor so the bytes reach storage before the stream closes.
     * dirty is cleared afterwards even if the write failed, so the list is written again only
     * after the next addRecent.
     */
    public final synchronized int save()
    {
        Log.e(this.tag, "save2file begin");
        try
        {
            if (this.dirty)
            {
                com.tallavik.comms.proto.IntList lst = new com.tallavik.comms.proto.IntList();
                int i;
                for (i = 0; i < this.recentEmojis.size(); i++)
                {
                    lst.addItem(((Integer) this.recentEmojis.get(i)).intValue());
                }
                int sz = lst.getSerializedSize();
                byte[] buffer = new byte[sz];
                com.google.a.a.b_2 os = com.google.a.a.b_2.a(buffer, 0, buffer.length);
                lst.writeTo(os);
                FileOutputStream out = new FileOutputStream(com.tallavik.comms.services.RzCacheService.cacheDir + "/recentemojis.bin");
                try
                {
                    out.write(buffer, 0, buffer.length);
                    out.flush();
                    out.getFD().sync();
                }
                finally
                {
                    out.close();
                }
            }
        }
        catch (FileNotFoundException e1)
        {
            e1.printStackTrace();
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }
        this.dirty = false;
        Log.e(this.tag, "save2file end");
        return 0;
    }
    
    /**
     * Fills EmojiHelper's bitmap cache for every recent id that has an alias target and a
     * bitmap-backed drawable. Later getView calls can then wrap cached bitmaps instead of loading
     * resources.
     */
    public final synchronized void preloadImages(Context ctx)
    {
        for (int i = 0; i < recentEmojis.size(); i++)
        {
            Integer targetResource = EmojiHelper.lookupAlias((Integer)recentEmojis.get(i));
            if (targetResource != null)
            {
                Bitmap emojiBm = EmojiHelper.getBitmap(targetResource);
                if (emojiBm == null)
                {
                    Resources res = ctx.getResources();
                    Drawable emoji = res.getDrawable(targetResource);
                    if (emoji instanceof BitmapDrawable)
                    {
                        emojiBm = ((BitmapDrawable)emoji).getBitmap();
                        EmojiHelper.putBitmap(targetResource, emojiBm);
                    }
                }
            }
        }
    }

    public final void setInflater(LayoutInflater inflater)
    {
        this.inflater = inflater;
    }

    public final void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    /**
     * Drops the inflater and listener when they are still the given screen's, so a destroyed
     * screen is not kept alive; the next picker page sets its own again.
     */
    public final void release(View.OnClickListener owner)
    {
        if (this.clickListener == owner)
        {
            this.clickListener = null;
            this.inflater = null;
        }
    }

    public final synchronized void addRecent(Integer item, boolean notify)
    {
        // Example: with [5, 7, 9], adding 7 removes the existing 7 and gives [7, 5, 9]. Because
        // the argument is an Integer, remove works by value, not by index.
        recentEmojis.remove(item);
        recentEmojis.add(0, item);
        // Trimming drops everything from index 35 on, so a 36th id pushes out the oldest one.
        while (recentEmojis.size() > 35)
        {
            recentEmojis.remove(35);
        }
        dirty = true;
        // With notify set to false, the grid reflects the change only after some later
        // notifyDataSetChanged call.
        if (notify)
        {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final synchronized int getCount()
    {
        return recentEmojis.size();
    }

    @Override
    public final synchronized Object getItem(int position)
    {
        if (position >= 0 && position < recentEmojis.size())
        {
            return this.recentEmojis.get(position);
        }
        else
        {
            return null;
        }
    }

    @Override
    public final synchronized long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public final synchronized View getView(int position, View convertView,
            ViewGroup parent)
    {
        if (convertView == null)
        {
            // This needs the inflater passed to setInflater; it is null after release.
            convertView = inflater.inflate(R.layout.emoji_grid_item, null);
            ImageView iv = (ImageView) convertView.findViewById(R.id.emoji_grid_item);
            RecentEmojiHolder holder = new RecentEmojiHolder(this);
            holder.image = iv;
            convertView.setTag(holder);
        }
        if (convertView == null)
        {
            return null;
        }
        RecentEmojiHolder viewHolder = (RecentEmojiHolder)convertView.getTag();
        viewHolder.image.setOnClickListener(this.clickListener);
        // The tag is the id's string form, so the shared click listener receives a String here but
        // an Integer from the category grids.
        viewHolder.image.setTag(recentEmojis.get(position).toString());
        Integer targetResource = EmojiHelper.lookupAlias((Integer)recentEmojis.get(position));
        if (targetResource != null)
        {
            Bitmap emojiBm = EmojiHelper.getBitmap(targetResource);
            Drawable emoji = null;
            // Follows the same cache-or-resource path as EmojiGridAdapter: a miss uses the
            // resource drawable and caches its bitmap, and a hit wraps the cached bitmap in a new
            // drawable.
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
