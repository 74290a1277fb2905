/*
 * Holds a search reply with a flagged int searchId, a flagged int count and a list of
 * GroupSummarySearch entries. mergeFrom fills it from an a_2 stream until a zero tag, appending
 * one new entry per field-2 tag, so list order follows arrival order. writeTo and
 * getSerializedSize follow the same sequence of searchId, entries, count, skipping ints whose flag
 * is down. isInitialized requires both flags and also every entry's isInitialized to return true.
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

public final class CommsCallback$OnSearchGroupSummaryResult extends e
{

    public CommsCallback$OnSearchGroupSummaryResult()
    {
        searchId_ = 0;
        // Collections.emptyList() is shared and cannot be added to; addSearch replaces it before
        // the first append.
        search_ = Collections.emptyList();
        count_ = 0;
        cachedSize = -1;
    }

    public static CommsCallback$OnSearchGroupSummaryResult parseFrom(a_2 codedinputstream)
        throws IOException
    {
        return (new CommsCallback$OnSearchGroupSummaryResult()).mergeFrom(codedinputstream);
    }

    public static CommsCallback$OnSearchGroupSummaryResult parseFrom(byte abyte0[])
        throws IOException
    {
        return (CommsCallback$OnSearchGroupSummaryResult)(new CommsCallback$OnSearchGroupSummaryResult()).mergeFrom(abyte0);
    }

    /**
     * An empty list is swapped for a new ArrayList before the add, because the initial emptyList
     * rejects additions; null entries are refused with NullPointerException.
     */
    public final CommsCallback$OnSearchGroupSummaryResult addSearch(CommsCallback$GroupSummarySearch groupsummarysearch)
    {
        if(groupsummarysearch == null)
            throw new NullPointerException();
        if(search_.isEmpty())
            search_ = new ArrayList();
        search_.add(groupsummarysearch);
        return this;
    }

    /**
     * Clears searchId, the list and count, then sets cachedSize to -1 so the next getCachedSize
     * recomputes instead of returning the old size.
     */
    public final CommsCallback$OnSearchGroupSummaryResult clear()
    {
        clearSearchId();
        clearSearch();
        clearCount();
        cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnSearchGroupSummaryResult clearCount()
    {
        hasCount = false;
        count_ = 0;
        return this;
    }

    /**
     * Lists carry no presence flag, so reverting to the empty list is all that clearing needs.
     */
    public final CommsCallback$OnSearchGroupSummaryResult clearSearch()
    {
        search_ = Collections.emptyList();
        return this;
    }

    public final CommsCallback$OnSearchGroupSummaryResult clearSearchId()
    {
        hasSearchId = false;
        searchId_ = 0;
        return this;
    }

    /**
     * No setter resets cachedSize, so after a change a size cached earlier stays until
     * getSerializedSize is called again.
     */
    public final int getCachedSize()
    {
        if(cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    public final int getCount()
    {
        return count_;
    }

    /**
     * i must lie in 0 to getSearchCount() - 1, otherwise List.get throws.
     */
    public final CommsCallback$GroupSummarySearch getSearch(int i)
    {
        return (CommsCallback$GroupSummarySearch)search_.get(i);
    }

    public final int getSearchCount()
    {
        return search_.size();
    }

    public final int getSearchId()
    {
        return searchId_;
    }

    /**
     * Callers receive the held list itself; until addSearch runs it is the immutable empty list.
     */
    public final List getSearchList()
    {
        return search_;
    }

    /**
     * Terms come in the same order writeTo writes: searchId if flagged, one term per entry, count
     * if flagged. For two entries and only count flagged, the sum has three terms.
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
            CommsCallback$GroupSummarySearch groupsummarysearch = (CommsCallback$GroupSummarySearch)iterator.next();
            i += b_2.b(2, groupsummarysearch);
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

    /**
     * Checks the two flags first, then each entry in turn, returning false at the first entry that
     * reports itself incomplete.
     */
    public final boolean isInitialized()
    {
        if(!hasSearchId)
            return false;
        if(!hasCount)
            return false;
        Iterator iterator = getSearchList().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            if(!((CommsCallback$GroupSummarySearch)iterator.next()).isInitialized())
                return false;
        } while(true);
        return true;
    }

    public final CommsCallback$OnSearchGroupSummaryResult mergeFrom(a_2 codedinputstream)
        throws IOException
    {
        // Each case value divided by eight gives the matching field number constant: 8 for 1, 18
        // for 2 and 24 for 3. A repeated tag 8 or 24 overwrites its int.
        do
        {
            int i = codedinputstream.a();
            switch(i)
            {
            case 0: // '\0'
                return this;

            default:
                // Parsing stops early, keeping the fields read so far, when parseUnknownField
                // returns false.
                if(!parseUnknownField(codedinputstream, i))
                    return this;
                break;

            case 8: // '\b'
                setSearchId(codedinputstream.e());
                break;

            case 18: // '\022'
                // A new GroupSummarySearch per tag is given to the stream's a call and then
                // appended through addSearch, so repeated tags add entries rather than overwrite.
                CommsCallback$GroupSummarySearch groupsummarysearch = new CommsCallback$GroupSummarySearch();
                codedinputstream.a(groupsummarysearch);
                addSearch(groupsummarysearch);
                break;

            case 24: // '\030'
                setCount(codedinputstream.e());
                break;
            }
        } while(true);
    }

    public final CommsCallback$OnSearchGroupSummaryResult setCount(int value)
    {
        hasCount = true;
        count_ = value;
        return this;
    }

    /**
     * Works only on an index already in the list, through List.set; new entries must come through
     * addSearch.
     */
    public final CommsCallback$OnSearchGroupSummaryResult setSearch(int i, CommsCallback$GroupSummarySearch groupsummarysearch)
    {
        if(groupsummarysearch == null)
        {
            throw new NullPointerException();
        } else
        {
            search_.set(i, groupsummarysearch);
            return this;
        }
    }

    public final CommsCallback$OnSearchGroupSummaryResult setSearchId(int value)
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
        CommsCallback$GroupSummarySearch groupsummarysearch;
        // Each element is fetched in the loop body and written in the update clause, giving one
        // write per entry in list order.
        for(Iterator iterator = getSearchList().iterator(); iterator.hasNext(); codedoutputstream.a(2, groupsummarysearch))
            groupsummarysearch = (CommsCallback$GroupSummarySearch)iterator.next();

        if(hasCount())
            codedoutputstream.b(3, getCount());
    }

    public static final int SEARCHID_FIELD_NUMBER = 1;
    public static final int SEARCH_FIELD_NUMBER = 2;
    public static final int COUNT_FIELD_NUMBER = 3;
    private int searchId_;
    private boolean hasSearchId;
    /**
     * Immutable empty list at first, then a mutable ArrayList from the first addSearch on.
     */
    private List search_;
    private int count_;
    private boolean hasCount;
    private int cachedSize;
}
