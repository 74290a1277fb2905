/*
 * Replaces emoji characters in edited text with image spans after every change, scanning the whole
 * buffer from the start each time. Single-char emoji, four-char regional indicator flag pairs and
 * two-char surrogate emoji are looked up through EmojiHelper, and each match gets its drawable
 * drawn at 64 percent of its intrinsic size. The characters themselves are left as they are; only
 * spans are added.
 */
package com.tallavik.comms.ui.settings;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ImageSpan;

import com.tallavik.comms.controls.EmojiHelper;

public final class EmojiTextWatcher
    implements TextWatcher
{
    final ProfileActivity activity;
    /**
     * Re-entry guard: if afterTextChanged is called again while a scan runs, the nested call does
     * nothing.
     */
    boolean converting;

    public EmojiTextWatcher(ProfileActivity profileActivity)
    {
        this.activity = profileActivity;
        converting = false;
        converting = false;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        if(!converting)
        {
            converting = true;
            int i = 0;
            do
            {
                if(i >= editable.length())
                    break;
                char c = editable.charAt(i);
                if(EmojiHelper.isBasicEmoji(c))
                {
                    Integer resId = EmojiHelper.lookupAlias(Integer.valueOf(c));
                    if(resId != null)
                    {
                        Drawable drawable = activity.getResources().getDrawable(resId.intValue());
                        // Scaling by 0x40/100 keeps 64 percent with integer division, so a
                        // 72-pixel-wide drawable becomes 4608/100 = 46 pixels.
                        drawable.setBounds(0, 0, (drawable.getIntrinsicWidth() * 0x40) / 100, (drawable.getIntrinsicHeight() * 0x40) / 100);
                        editable.setSpan(new ImageSpan(drawable, 0), i, i + 1, 33);
                    }
                } else
                if(EmojiHelper.isEmojiStart(c) && i + 1 < editable.length())
                {
                    char c1 = editable.charAt(i + 1);
                    if(i + 3 < editable.length())
                    {
                        char c2 = editable.charAt(i + 2);
                        char c3 = editable.charAt(i + 3);
                        // A flag needs four chars, two for each regional indicator, and the pair
                        // is keyed by the second char of each half, c1 and c3.
                        if(EmojiHelper.isRegionalIndicatorPair(c, c1) && EmojiHelper.isRegionalIndicatorPair(c2, c3))
                        {
                            Integer flagResId = EmojiHelper.lookupAliasPair(c1, c3);
                            if(flagResId != null)
                            {
                                Drawable flagDrawable = activity.getResources().getDrawable(flagResId.intValue());
                                flagDrawable.setBounds(0, 0, (flagDrawable.getIntrinsicWidth() * 0x40) / 100, (flagDrawable.getIntrinsicHeight() * 0x40) / 100);
                                editable.setSpan(new ImageSpan(flagDrawable, 0), i, i + 4, 33);
                                // skip past all four chars of the pair
                                i += 4;
                                // continue skips the i++ at the loop end, which would otherwise
                                // step one char too far.
                                continue;
                            }
                        }
                    }
                    // Reached when the flag test fails, when no flag image exists, or when fewer
                    // than four chars remain; the first two chars are then tried as a surrogate
                    // pair.
                    if(EmojiHelper.isSurrogateEmoji(c, c1))
                    {
                        // The two chars are packed into one int key with the high char in the
                        // upper 16 bits, so 0xD83D and 0xDE00 give 0xD83DDE00.
                        Integer pairResId = EmojiHelper.lookupAlias(Integer.valueOf(c << 16 | c1));
                        if(pairResId != null)
                        {
                            Drawable pairDrawable = activity.getResources().getDrawable(pairResId.intValue());
                            pairDrawable.setBounds(0, 0, (pairDrawable.getIntrinsicWidth() * 0x40) / 100, (pairDrawable.getIntrinsicHeight() * 0x40) / 100);
                            editable.setSpan(new ImageSpan(pairDrawable, 0), i, i + 2, 33);
                            i++;
                        }
                    }
                }
                i++;
            } while(true);
            converting = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
