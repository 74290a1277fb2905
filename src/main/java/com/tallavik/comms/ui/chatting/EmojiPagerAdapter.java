/*
 * Pages an emoji picker: page 0 shows the recent emojis, and pages 1 to 5 each show one category
 * grid built from the matching entry of the pages list. Each instantiateItem call inflates a fresh
 * grid page, attaches the adapter for that position, adds the page to the ViewPager and returns
 * it; destroyItem removes that same view. The recent adapter is a single static instance shared by
 * every pager, so whichever pager last built page 0 sets its inflater and listener. The category
 * adapters are kept per pager instance.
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

public final class EmojiPagerAdapter
    extends PagerAdapter
{
    /**
     * Static and built at class initialisation, so the recent list is read from disk once and kept
     * across pickers. Each screen that shows page 0 rebinds it to its own inflater and listener.
     */
    public static RecentEmojiAdapter recentAdapter = new RecentEmojiAdapter();

    /**
     * Category adapters belong to this instance and are built on first use with its pages list.
     * Later calls only update inflater and listener.
     */
    private EmojiGridAdapter category1Grid = null;
    private EmojiGridAdapter category2Grid = null;
    private EmojiGridAdapter category3Grid = null;
    private EmojiGridAdapter category4Grid = null;
    private EmojiGridAdapter category5Grid = null;

    private LayoutInflater inflater = null;
    private View.OnClickListener clickListener = null;
    /**
     * Indexed by page position. Entry 0 is never read because page 0 uses the recent adapter.
     * Entries 1 to 5 must be ArrayList instances, since they are cast when a category adapter is
     * built.
     */
    private List pages = null;

    public EmojiPagerAdapter(LayoutInflater inflater,
            View.OnClickListener clickListener, List pages)
    {
        this.inflater = inflater;
        this.clickListener = clickListener;
        this.pages = pages;
    }

    @Override
    public final Object instantiateItem(View collection, int position)
    {
        // Inflated with no parent; the pager view adds it further down.
        View rootViewEmojiGrid = this.inflater.inflate(R.layout.emoji_grid, null);
        GridView rootEmojiGridView = (GridView) rootViewEmojiGrid.findViewById(R.id.emoji_panel_grid);

        // Positions above 5 get a grid with no adapter, so if pages holds more than six entries
        // the extra pages are empty.
        if (position == 0) // Recent Emoji
        {
            if (recentAdapter != null)
            {
                recentAdapter.setInflater(this.inflater);
                recentAdapter.setClickListener(this.clickListener);
                rootEmojiGridView.setAdapter(recentAdapter);
            }
        }
        else if (position == 1)
        {
            if (category1Grid == null)
            {
                // The page's list is captured here, so replacing an entry in pages afterwards does
                // not reach this adapter.
                category1Grid = new EmojiGridAdapter(1, this.inflater, this.clickListener, (ArrayList) this.pages.get(position));
            }
            else
            {
                category1Grid.setInflater(this.inflater);
                category1Grid.setClickListener(this.clickListener);
            }
            rootEmojiGridView.setAdapter(category1Grid);
        }
        else if (position == 2)
        {
            if (category2Grid == null)
            {
                category2Grid = new EmojiGridAdapter(2, this.inflater, this.clickListener, (ArrayList) this.pages.get(position));
            }
            else
            {
                category2Grid.setInflater(this.inflater);
                category2Grid.setClickListener(this.clickListener);
            }
            rootEmojiGridView.setAdapter(category2Grid);
        }
        else if (position == 3)
        {
            if (category3Grid == null)
            {
                category3Grid = new EmojiGridAdapter(3, this.inflater, this.clickListener, (ArrayList) this.pages.get(position));
            }
            else
            {
                category3Grid.setInflater(this.inflater);
                category3Grid.setClickListener(this.clickListener);
            }
            rootEmojiGridView.setAdapter(category3Grid);
        }
        else if (position == 4)
        {
            if (category4Grid == null)
            {
                category4Grid = new EmojiGridAdapter(4, this.inflater, this.clickListener, (ArrayList) this.pages.get(position));
            }
            else
            {
                category4Grid.setInflater(this.inflater);
                category4Grid.setClickListener(this.clickListener);
            }
            rootEmojiGridView.setAdapter(category4Grid);
        }
        else if (position == 5)
        {
            if (category5Grid == null)
            {
                category5Grid = new EmojiGridAdapter(5, this.inflater, this.clickListener, (ArrayList) this.pages.get(position));
            }
            else
            {
                category5Grid.setInflater(this.inflater);
                category5Grid.setClickListener(this.clickListener);
            }
            rootEmojiGridView.setAdapter(category5Grid);
        }

        // The inflated page is both added to the pager and returned, and that returned view is
        // what the identity check in isViewFromObject compares against.
        ViewPager vp = (ViewPager)collection;
        vp.addView(rootViewEmojiGrid);
        return rootViewEmojiGrid;
    }

    /**
     * Removes the exact view returned by instantiateItem; the category adapters stay cached for
     * the next visit.
     */
    @Override
    public final void destroyItem(View collection, int position, Object page)
    {
        ((ViewPager)collection).removeView((View)page);
    }

    @Override
    public final int getCount()
    {
        // The page count comes from pages, including entry 0, which stands for the recent page.
        return this.pages.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object page)
    {
        return view == page;
    }
}
