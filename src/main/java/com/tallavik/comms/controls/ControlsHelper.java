package com.tallavik.comms.controls;

/**
 * EmojiHelper's bitmap cache, counted in bitmaps: it holds the largest picker tab (309 emoji), so
 * paging through one tab keeps its images.
 */
final class ControlsHelper extends android.support.v4.util.LruCache
{

    ControlsHelper()
    {
        super(309);
    }
}
