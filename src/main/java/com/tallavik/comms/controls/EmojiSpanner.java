/*
 * Turns emoji characters in text into inline image spans, and checks whether text holds a
 * supported emoji. buildEmojiText walks the chars once and matches a single char, a surrogate pair
 * or a four-char regional indicator flag. It maps each match to a drawable resource through
 * EmojiHelper's alias tables. Single and pair bitmaps go through EmojiHelper's bitmap cache, while
 * flag drawables are loaded from resources every time. containsEmoji runs the same single and pair
 * matching but stops at the first hit. Every image is drawn at 64% of its intrinsic size.
 */
package com.tallavik.comms.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

public final class EmojiSpanner
{

    public static SpannableString buildEmojiText(Context context, CharSequence text)
    {
        // The span copy has the same length as text, so the chars read from text below line up
        // with the indices used for spans.
        SpannableString spannable = new SpannableString(text);
        int i = 0;
        while (i < spannable.length())
        {
            char c = text.charAt(i);
            Integer resId;
            Drawable drawable;
            Bitmap bitmap;
            // Single-char emoji; a char with no alias resource stays plain text.
            if (EmojiHelper.isBasicEmoji(c))
            {
                resId = EmojiHelper.lookupAlias(Integer.valueOf(c));
                if (resId != null)
                {
                    // Looks in the cache first; on a miss the drawable is loaded, and its bitmap
                    // is stored only when it is a BitmapDrawable, so the next occurrence builds a
                    // BitmapDrawable from the cache.
                    bitmap = EmojiHelper.getBitmap(resId);
                    if (bitmap == null)
                    {
                        drawable = context.getResources().getDrawable(resId.intValue());
                        if (drawable instanceof BitmapDrawable)
                            EmojiHelper.putBitmap(resId, ((BitmapDrawable)drawable).getBitmap());
                    } else
                    {
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                    }
                    // Scales to 64% with integer division, e.g. a 72x72 drawable gets bounds 46x46
                    // (72*64=4608, /100=46).
                    drawable.setBounds(0, 0, (64 * drawable.getIntrinsicWidth()) / 100, (64 * drawable.getIntrinsicHeight()) / 100);
                    // 33 is SPAN_EXCLUSIVE_EXCLUSIVE and 0 is ImageSpan.ALIGN_BOTTOM; the span
                    // covers char i only.
                    spannable.setSpan(new ImageSpan(drawable, 0), i, i + 1, 33);
                }
            } else
            if (EmojiHelper.isEmojiStart(c) && i + 1 < text.length())
            {
                char c1 = text.charAt(i + 1);
                // A flag needs four chars, so with fewer left only the two-char surrogate check
                // further down can run.
                if (i + 3 < text.length())
                {
                    char c2 = text.charAt(i + 2);
                    char c3 = text.charAt(i + 3);
                    // Two regional indicator pairs form a flag spanning four chars
                    if (EmojiHelper.isRegionalIndicatorPair(c, c1) && EmojiHelper.isRegionalIndicatorPair(c2, c3))
                    {
                        // The flag key is built from the second char of each pair only, c1 and c3.
                        Integer flagResId = EmojiHelper.lookupAliasPair(c1, c3);
                        if (flagResId != null)
                        {
                            Drawable flagDrawable = context.getResources().getDrawable(flagResId.intValue());
                            flagDrawable.setBounds(0, 0, (64 * flagDrawable.getIntrinsicWidth()) / 100, (64 * flagDrawable.getIntrinsicHeight()) / 100);
                            spannable.setSpan(new ImageSpan(flagDrawable, 0), i, i + 4, 33);
                            // Together with the loop's own i++ this steps past all four chars of
                            // the flag.
                            i += 3;
                        } else
                        if (EmojiHelper.isSurrogateEmoji(c, c1))
                        {
                            // Packs the first char into the upper 16 bits and the second into the
                            // lower, e.g. c=0xD800 and c1=0xDC01 give 0xD800DC01, the key form the
                            // pair lookup uses.
                            Integer pairResId = EmojiHelper.lookupAlias(Integer.valueOf((c << 16) | c1));
                            if (pairResId != null)
                            {
                                Bitmap pairBitmap = EmojiHelper.getBitmap(pairResId);
                                Drawable pairDrawable;
                                if (pairBitmap == null)
                                {
                                    pairDrawable = context.getResources().getDrawable(pairResId.intValue());
                                    if (pairDrawable instanceof BitmapDrawable)
                                        EmojiHelper.putBitmap(pairResId, ((BitmapDrawable)pairDrawable).getBitmap());
                                } else
                                {
                                    pairDrawable = new BitmapDrawable(context.getResources(), pairBitmap);
                                }
                                pairDrawable.setBounds(0, 0, (64 * pairDrawable.getIntrinsicWidth()) / 100, (64 * pairDrawable.getIntrinsicHeight()) / 100);
                                spannable.setSpan(new ImageSpan(pairDrawable, 0), i, i + 2, 33);
                                // Skips the pair's second char; the loop's i++ then moves past it.
                                i++;
                            }
                        }
                    } else
                    if (EmojiHelper.isSurrogateEmoji(c, c1))
                    {
                        Integer pairResId = EmojiHelper.lookupAlias(Integer.valueOf((c << 16) | c1));
                        if (pairResId != null)
                        {
                            Bitmap pairBitmap = EmojiHelper.getBitmap(pairResId);
                            Drawable pairDrawable;
                            if (pairBitmap == null)
                            {
                                pairDrawable = context.getResources().getDrawable(pairResId.intValue());
                                if (pairDrawable instanceof BitmapDrawable)
                                    EmojiHelper.putBitmap(pairResId, ((BitmapDrawable)pairDrawable).getBitmap());
                            } else
                            {
                                pairDrawable = new BitmapDrawable(context.getResources(), pairBitmap);
                            }
                            pairDrawable.setBounds(0, 0, (64 * pairDrawable.getIntrinsicWidth()) / 100, (64 * pairDrawable.getIntrinsicHeight()) / 100);
                            spannable.setSpan(new ImageSpan(pairDrawable, 0), i, i + 2, 33);
                            i++;
                        }
                    }
                } else
                if (EmojiHelper.isSurrogateEmoji(c, c1))
                {
                    Integer pairResId = EmojiHelper.lookupAlias(Integer.valueOf((c << 16) | c1));
                    if (pairResId != null)
                    {
                        Bitmap pairBitmap = EmojiHelper.getBitmap(pairResId);
                        Drawable pairDrawable;
                        if (pairBitmap == null)
                        {
                            pairDrawable = context.getResources().getDrawable(pairResId.intValue());
                            if (pairDrawable instanceof BitmapDrawable)
                                EmojiHelper.putBitmap(pairResId, ((BitmapDrawable)pairDrawable).getBitmap());
                        } else
                        {
                            pairDrawable = new BitmapDrawable(context.getResources(), pairBitmap);
                        }
                        pairDrawable.setBounds(0, 0, (64 * pairDrawable.getIntrinsicWidth()) / 100, (64 * pairDrawable.getIntrinsicHeight()) / 100);
                        spannable.setSpan(new ImageSpan(pairDrawable, 0), i, i + 2, 33);
                        i++;
                    }
                }
            }
            // An unmatched char or a single emoji advances one position.
            i++;
        }
        return spannable;
    }

    public static boolean containsEmoji(CharSequence text)
    {
        boolean found = false;
        // Null text gives false; otherwise it returns true at the first single char or surrogate
        // pair whose alias lookup succeeds, and lookupAliasPair is not used here.
        if (text != null)
            for (int i = 0; i < text.length(); i++)
            {
                char c = text.charAt(i);
                if (EmojiHelper.isBasicEmoji(c))
                {
                    if (EmojiHelper.lookupAlias(Integer.valueOf(c)) != null)
                        return true;
                } else
                if (EmojiHelper.isEmojiStart(c) && i + 1 < text.length())
                {
                    char c1 = text.charAt(i + 1);
                    // Packed the same way as in buildEmojiText so the keys match.
                    if (EmojiHelper.isSurrogateEmoji(c, c1) && EmojiHelper.lookupAlias(Integer.valueOf((c << 16) | c1)) != null)
                        return true;
                }
            }

        return found;
    }
}
