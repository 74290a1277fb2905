/*
 * A TextView that swaps characters that have a known emoji image for ImageSpans, sized by a
 * numerator-over-denominator ratio read from styled attributes. Each constructor calls the base
 * constructor, then applyAttributes reads the ratio and sets the current text again so it is
 * converted with that ratio. setText first scans for any mapped emoji, then walks the text for
 * single chars, four-char flags and surrogate pairs, reusing bitmaps cached in EmojiHelper and
 * storing new ones there. Text with no mapped emoji is passed on unchanged.
 */
package com.tallavik.comms.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tallavik.comms.Styleables;

public class TextEmojiLabel extends TextView
{
  /**
   * Emoji images are scaled by emojiScaleNumerator / emojiScaleDenominator; both default to 1,
   * which keeps the intrinsic size.
   */
  private int emojiScaleDenominator = 1;
  private int emojiScaleNumerator = 1;
  
  public TextEmojiLabel(Context context)
  {
    super(context);
    applyAttributes(null, 0);
  }
  
  public TextEmojiLabel(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    applyAttributes(attrs, 0);
  }
  
  public TextEmojiLabel(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    applyAttributes(attrs, defStyle);
  }
  
  private void applyAttributes(AttributeSet attrs, int defStyle)
  {
    TypedArray attributes = getContext().obtainStyledAttributes(attrs, Styleables.TextEmojiLabel, defStyle, 0);
    // Index 0 is the numerator and index 1 the denominator, each 1 if absent; a denominator of 0
    // from attributes makes setText skip emoji conversion entirely.
    this.emojiScaleNumerator = attributes.getInt(0, 1);
    this.emojiScaleDenominator = attributes.getInt(1, 1);
    attributes.recycle();
    // Text set while the base constructor ran is set again now that the scale is known.
    setText(getText());
  }
  
  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
  
  @Override
  public void setText(CharSequence text, TextView.BufferType type)
  {
    // Null text is ignored, so the previous text stays shown.
    if (text == null) {
      return;
    }
    // The base constructor sets text before the fields are initialised; pass it through as is.
    if (this.emojiScaleDenominator == 0)
    {
      super.setText(text, type);
      return;
    }
    int scanPos = 0;
    int emojiFound;
    // look for at least one character that maps to an emoji image
    while (true)
    {
      if (scanPos >= text.length())
      {
        emojiFound = 0;
        break;
      }
      char first = text.charAt(scanPos);
      if (EmojiHelper.isBasicEmoji(first))
      {
        if (EmojiHelper.lookupAlias(Integer.valueOf(first)) != null)
        {
          emojiFound = 1;
          break;
        }
      }
      else if ((EmojiHelper.isEmojiStart(first)) && (scanPos + 1 < text.length()))
      {
        char second = text.charAt(scanPos + 1);
        if ((EmojiHelper.isSurrogateEmoji(first, second)) && (EmojiHelper.lookupAlias(Integer.valueOf(first << 16 | second)) != null))
        {
          emojiFound = 1;
          break;
        }
      }
      scanPos++;
    }
    // Without a mapped emoji, the text and the caller's buffer type are passed on as given.
    if (emojiFound == 0)
    {
      super.setText(text, type);
      return;
    }
    SpannableString spannable = new SpannableString(text);
    for (int pos = 0; pos < spannable.length(); pos++)
    {
      char ch = text.charAt(pos);
      if (EmojiHelper.isBasicEmoji(ch))
      {
        Integer drawableId = EmojiHelper.lookupAlias(Integer.valueOf(ch));
        if (drawableId != null)
        {
          // Only a BitmapDrawable is cached by drawable id; later uses wrap the cached bitmap in a
          // new BitmapDrawable.
          Bitmap cachedBitmap = EmojiHelper.getBitmap(drawableId);
          Drawable drawable;
          if (cachedBitmap == null)
          {
            drawable = getResources().getDrawable(drawableId.intValue());
            if ((drawable instanceof BitmapDrawable)) {
              EmojiHelper.putBitmap(drawableId, ((BitmapDrawable)drawable).getBitmap());
            }
          }
          else
          {
            drawable = new BitmapDrawable(getResources(), cachedBitmap);
          }
          // Multiplying before dividing keeps precision: a 64 px image at 3/4 becomes 64*3/4 = 48,
          // whereas 64*(3/4) in integers would be 0.
          drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * this.emojiScaleNumerator / this.emojiScaleDenominator, drawable.getIntrinsicHeight() * this.emojiScaleNumerator / this.emojiScaleDenominator);
          // 33 is SPAN_EXCLUSIVE_EXCLUSIVE and 0 is ALIGN_BOTTOM; the span covers exactly the one
          // char.
          spannable.setSpan(new ImageSpan(drawable, 0), pos, pos + 1, 33);
        }
      }
      else if ((EmojiHelper.isEmojiStart(ch)) && (pos + 1 < text.length()))
      {
        char nextCh = text.charAt(pos + 1);
        // A flag is two regional-indicator pairs, four chars in all, keyed by the low surrogates
        // nextCh and fourthCh.
        if ((pos + 3 < text.length()) && (EmojiHelper.isRegionalIndicatorPair(ch, nextCh)))
        {
          char thirdCh = text.charAt(pos + 2);
          char fourthCh = text.charAt(pos + 3);
          if (EmojiHelper.isRegionalIndicatorPair(thirdCh, fourthCh))
          {
            Integer flagDrawableId = EmojiHelper.lookupAliasPair(nextCh, fourthCh);
            if (flagDrawableId != null)
            {
              // Flag images are loaded from resources each time and are never cached.
              Drawable flagDrawable = getResources().getDrawable(flagDrawableId.intValue());
              flagDrawable.setBounds(0, 0, flagDrawable.getIntrinsicWidth() * this.emojiScaleNumerator / this.emojiScaleDenominator, flagDrawable.getIntrinsicHeight() * this.emojiScaleNumerator / this.emojiScaleDenominator);
              spannable.setSpan(new ImageSpan(flagDrawable, 0), pos, pos + 4, 33);
              // Together with the loop's pos++ this lands after the flag. An unmatched flag falls
              // through to the single surrogate check.
              pos += 3;
              continue;
            }
          }
        }
        if (EmojiHelper.isSurrogateEmoji(ch, nextCh))
        {
          // The pair is keyed as one int, with the high char in the upper 16 bits and the low char
          // in the lower 16.
          Integer pairDrawableId = EmojiHelper.lookupAlias(Integer.valueOf(ch << 16 | nextCh));
          if (pairDrawableId != null)
          {
            Bitmap cachedPairBitmap = EmojiHelper.getBitmap(pairDrawableId);
            Drawable pairDrawable;
            if (cachedPairBitmap == null)
            {
              pairDrawable = getResources().getDrawable(pairDrawableId.intValue());
              if ((pairDrawable instanceof BitmapDrawable)) {
                EmojiHelper.putBitmap(pairDrawableId, ((BitmapDrawable)pairDrawable).getBitmap());
              }
            }
            else
            {
              pairDrawable = new BitmapDrawable(getResources(), cachedPairBitmap);
            }
            pairDrawable.setBounds(0, 0, pairDrawable.getIntrinsicWidth() * this.emojiScaleNumerator / this.emojiScaleDenominator, pairDrawable.getIntrinsicHeight() * this.emojiScaleNumerator / this.emojiScaleDenominator);
            spannable.setSpan(new ImageSpan(pairDrawable, 0), pos, pos + 2, 33);
            // Together with the loop increment, this skips the low surrogate.
            pos++;
          }
        }
      }
    }
    // Once any image is placed, the text is stored as SPANNABLE regardless of the requested type.
    super.setText(spannable, TextView.BufferType.SPANNABLE);
  }
}
