/*
 * Holds a search reply made of a flagged int searchId, a flagged int count and a list of
 * GroupSearch entries. mergeFrom reads tags until a zero tag, setting the two ints and appending
 * one new GroupSearch per field-2 tag. writeTo and getSerializedSize walk the same order:
 * searchId, each list entry in list order, then count, skipping unflagged ints. isInitialized also
 * asks every entry, so one incomplete GroupSearch makes the whole reply incomplete.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CommsCallback$OnSearchGroupResult extends e
{

    public CommsCallback$OnSearchGroupResult()
    {
        searchId_ = 0;
        // The shared empty list stands in until the first addSearch swaps in an ArrayList.
        search_ = Collections.emptyList();
        count_ = 0;
        cachedSize = -1;
    }

    public static CommsCallback$OnSearchGroupResult parseFrom(a_2 codedinputstream)
        throws IOException
    {
        return (new CommsCallback$OnSearchGroupResult()).mergeFrom(codedinputstream);
    }

    public static CommsCallback$OnSearchGroupResult parseFrom(byte abyte0[])
        throws IOException
    {
        return (CommsCallback$OnSearchGroupResult)(new CommsCallback$OnSearchGroupResult()).mergeFrom(abyte0);
    }

    /**
     * Collections.emptyList() cannot be added to, so an empty list is replaced with a new
     * ArrayList before appending; a null entry is refused with NullPointerException.
     */
    public final CommsCallback$OnSearchGroupResult addSearch(CommsCallback$GroupSearch groupsearch)
    {
        if(groupsearch == null)
            throw new NullPointerException();
        if(search_.isEmpty())
            search_ = new ArrayList();
        search_.add(groupsearch);
        return this;
    }

    public final CommsCallback$OnSearchGroupResult clear()
    {
        clearSearchId();
        clearSearch();
        clearCount();
        cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnSearchGroupResult clearCount()
    {
        hasCount = false;
        count_ = 0;
        return this;
    }

    /**
     * Has no flag to lower: an empty list alone means no entries, and nothing for field 2 is
     * written or sized.
     */
    public final CommsCallback$OnSearchGroupResult clearSearch()
    {
        search_ = Collections.emptyList();
        return this;
    }

    public final CommsCallback$OnSearchGroupResult clearSearchId()
    {
        hasSearchId = false;
        searchId_ = 0;
        return this;
    }

    public final int getCachedSize()
    {
        // setSearch, addSearch and the other setters leave cachedSize alone, so a size cached
        // earlier stays until getSerializedSize runs again.
        if(cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    public final int getCount()
    {
        return count_;
    }

    public final CommsCallback$GroupSearch getSearch(int i)
    {
        // Throws from List.get when i is outside 0 to getSearchCount() - 1.
        return (CommsCallback$GroupSearch)search_.get(i);
    }

    public final int getSearchCount()
    {
        return search_.size();
    }

    public final int getSearchId()
    {
        return searchId_;
    }

    public final List getSearchList()
    {
        // Returns the held list itself, not a copy; before the first addSearch it is the empty
        // list from Collections.emptyList(), which rejects additions.
        return search_;
    }

    /**
     * Adds one term per list entry, so for three entries and both flags set the sum has five
     * terms; with no flags and an empty list it is 0.
     */
    public final int getSerializedSize()
    {
        int i = 0;
        if(hasSearchId())
            i = 0 + b_2.d(1, getSearchId());
        Iterator iterator = getSearchList().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            CommsCallback$GroupSearch groupsearch = (CommsCallback$GroupSearch)iterator.next();
            i += b_2.b(2, groupsearch);
        } while(true);
        if(hasCount())
            i += b_2.d(3, getCount());
        cachedSize = i;
        return i;
    }

    public final boolean hasCount()
    {
        return hasCount;
    }

    public final boolean hasSearchId()
    {
        return hasSearchId;
    }

    public final boolean isInitialized()
    {
        // With both flags set and an empty list this returns true; with one entry whose own
        // isInitialized is false it returns false.
        if(!hasSearchId)
            return false;
        if(!hasCount)
            return false;
        Iterator iterator = getSearchList().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            if(!((CommsCallback$GroupSearch)iterator.next()).isInitialized())
                return false;
        } while(true);
        return true;
    }

    public final CommsCallback$OnSearchGroupResult mergeFrom(a_2 codedinputstream)
        throws IOException
    {
        // Each case value divided by eight gives the matching field number constant: 8 gives 1, 18
        // gives 2 and 24 gives 3.
        do
        {
            int i = codedinputstream.a();
            switch(i)
            {
            case 0: // '\0'
                return this;

            default:
                // A false return from parseUnknownField ends parsing early with what was read so
                // far.
                if(!parseUnknownField(codedinputstream, i))
                    return this;
                break;

            case 8: // '\b'
                setSearchId(codedinputstream.e());
                break;

            case 18: // '\022'
                // A fresh GroupSearch is passed to the stream's a call and then appended, so
                // repeated field-2 tags accumulate in arrival order instead of replacing each
                // other.
                CommsCallback$GroupSearch groupsearch = new CommsCallback$GroupSearch();
                codedinputstream.a(groupsearch);
                addSearch(groupsearch);
                break;

            case 24: // '\030'
                setCount(codedinputstream.e());
                break;
            }
        } while(true);
    }

    public final CommsCallback$OnSearchGroupResult setCount(int value)
    {
        hasCount = true;
        count_ = value;
        return this;
    }

    /**
     * Only replaces an entry that already exists, through List.set; to grow the list use
     * addSearch.
     */
    public final CommsCallback$OnSearchGroupResult setSearch(int i, CommsCallback$GroupSearch groupsearch)
    {
        if(groupsearch == null)
        {
            throw new NullPointerException();
        } else
        {
            search_.set(i, groupsearch);
            return this;
        }
    }

    public final CommsCallback$OnSearchGroupResult setSearchId(int value)
    {
        hasSearchId = true;
        searchId_ = value;
        return this;
    }

    public final void writeTo(b_2 codedoutputstream)
        throws IOException
    {
        if(hasSearchId())
            codedoutputstream.b(1, getSearchId());
        CommsCallback$GroupSearch groupsearch;
        // The loop body only fetches the next entry; the update clause then writes it, so every
        // entry is written once, in list order.
        for(Iterator iterator = getSearchList().iterator(); iterator.hasNext(); codedoutputstream.a(2, groupsearch))
            groupsearch = (CommsCallback$GroupSearch)iterator.next();

        if(hasCount())
            codedoutputstream.b(3, getCount());
    }

    public static final int SEARCHID_FIELD_NUMBER = 1;
    public static final int SEARCH_FIELD_NUMBER = 2;
    public static final int COUNT_FIELD_NUMBER = 3;
    private int searchId_;
    private boolean hasSearchId;
    /**
     * Starts as an immutable empty list and becomes a mutable ArrayList on the first addSearch.
     */
    private List search_;
    private int count_;
    private boolean hasCount;
    private int cachedSize;
}
