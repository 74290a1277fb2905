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
   * Emoji images are scaled by numerator/denominator, 1/1 by default. The denominator must not be
   * 0, or the integer division throws once an image is placed.
   */
  private int emojiScaleDenominator = 1;
  private int emojiScaleNumerator = 1;
  
  public TextEmojiLabel(Context paramContext)
  {
    super(paramContext);
    applyAttributes(null, 0);
  }
  
  public TextEmojiLabel(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    applyAttributes(paramAttributeSet, 0);
  }
  
  public TextEmojiLabel(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    applyAttributes(paramAttributeSet, paramInt);
  }
  
  private void applyAttributes(AttributeSet paramAttributeSet, int paramInt)
  {
    TypedArray localTypedArray = getContext().obtainStyledAttributes(paramAttributeSet, Styleables.TextEmojiLabel, paramInt, 0);
    // Indexes 0 and 1 are positions in Styleables.TextEmojiLabel.
    this.emojiScaleNumerator = localTypedArray.getInt(0, 1);
    this.emojiScaleDenominator = localTypedArray.getInt(1, 1);
    localTypedArray.recycle();
    // Text set while the base constructor ran is set again now that the scale is known.
    setText(getText());
  }
  
  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
  }
  
  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);
  }
  
  @Override
  public void setText(CharSequence paramCharSequence, TextView.BufferType paramBufferType)
  {
    // Null text is ignored, so the previous text stays shown.
    if (paramCharSequence == null) {
      return;
    }
    // The base constructor sets text before the fields are initialised; pass it through as is.
    if (this.emojiScaleDenominator == 0)
    {
      super.setText(paramCharSequence, paramBufferType);
      return;
    }
    int i = 0;
    int j;
    // look for at least one character that maps to an emoji image
    while (true)
    {
      if (i >= paramCharSequence.length())
      {
        j = 0;
        break;
      }
      char c1 = paramCharSequence.charAt(i);
      if (EmojiHelper.isBasicEmoji(c1))
      {
        if (EmojiHelper.lookupAlias(Integer.valueOf(c1)) != null)
        {
          j = 1;
          break;
        }
      }
      else if ((EmojiHelper.isEmojiStart(c1)) && (i + 1 < paramCharSequence.length()))
      {
        char c2 = paramCharSequence.charAt(i + 1);
        // The key packs the high char into the top 16 bits and the low char into the bottom 16.
        if ((EmojiHelper.isSurrogateEmoji(c1, c2)) && (EmojiHelper.lookupAlias(Integer.valueOf(c1 << 16 | c2)) != null))
        {
          j = 1;
          break;
        }
      }
      i++;
    }
    // Without a mapped emoji the text passes through with the caller's buffer type.
    if (j == 0)
    {
      super.setText(paramCharSequence, paramBufferType);
      return;
    }
    SpannableString localSpannableString = new SpannableString(paramCharSequence);
    for (int k = 0; k < localSpannableString.length(); k++)
    {
      char c3 = paramCharSequence.charAt(k);
      if (EmojiHelper.isBasicEmoji(c3))
      {
        Integer localInteger = EmojiHelper.lookupAlias(Integer.valueOf(c3));
        if (localInteger != null)
        {
          Bitmap localBitmap = EmojiHelper.getBitmap(localInteger);
          Drawable localDrawable;
          // Only BitmapDrawable results go into the shared cache. A hit gets a fresh
          // BitmapDrawable, so bounds set here don't touch other spans.
          if (localBitmap == null)
          {
            localDrawable = getResources().getDrawable(localInteger.intValue());
            if ((localDrawable instanceof BitmapDrawable)) {
              EmojiHelper.putBitmap(localInteger, ((BitmapDrawable)localDrawable).getBitmap());
            }
          }
          else
          {
            localDrawable = new BitmapDrawable(getResources(), localBitmap);
          }
          // Multiplying before dividing keeps precision, so 4/5 of 41 px is 164 / 5 = 32 px.
          localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth() * this.emojiScaleNumerator / this.emojiScaleDenominator, localDrawable.getIntrinsicHeight() * this.emojiScaleNumerator / this.emojiScaleDenominator);
          // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and each image replaces exactly the chars it
          // spans.
          localSpannableString.setSpan(new ImageSpan(localDrawable, 0), k, k + 1, 33);
        }
      }
      else if ((EmojiHelper.isEmojiStart(c3)) && (k + 1 < paramCharSequence.length()))
      {
        char c4 = paramCharSequence.charAt(k + 1);
        // A flag is two regional-indicator pairs, four chars in all, keyed by the low surrogates
        // c4 and c6.
        if ((k + 3 < paramCharSequence.length()) && (EmojiHelper.isRegionalIndicatorPair(c3, c4)))
        {
          char c5 = paramCharSequence.charAt(k + 2);
          char c6 = paramCharSequence.charAt(k + 3);
          if (EmojiHelper.isRegionalIndicatorPair(c5, c6))
          {
            Integer localInteger2 = EmojiHelper.lookupAliasPair(c4, c6);
            if (localInteger2 != null)
            {
              Drawable localDrawable2 = getResources().getDrawable(localInteger2.intValue());
              localDrawable2.setBounds(0, 0, localDrawable2.getIntrinsicWidth() * this.emojiScaleNumerator / this.emojiScaleDenominator, localDrawable2.getIntrinsicHeight() * this.emojiScaleNumerator / this.emojiScaleDenominator);
              localSpannableString.setSpan(new ImageSpan(localDrawable2, 0), k, k + 4, 33);
              // Together with the loop's k++ this lands after the flag. An unmatched flag falls
              // through to the single surrogate check.
              k += 3;
              continue;
            }
          }
        }
        if (EmojiHelper.isSurrogateEmoji(c3, c4))
        {
          Integer localInteger1 = EmojiHelper.lookupAlias(Integer.valueOf(c3 << 16 | c4));
          if (localInteger1 != null)
          {
            Bitmap localBitmap2 = EmojiHelper.getBitmap(localInteger1);
            Drawable localDrawable1;
            if (localBitmap2 == null)
            {
              localDrawable1 = getResources().getDrawable(localInteger1.intValue());
              if ((localDrawable1 instanceof BitmapDrawable)) {
                EmojiHelper.putBitmap(localInteger1, ((BitmapDrawable)localDrawable1).getBitmap());
              }
            }
            else
            {
              localDrawable1 = new BitmapDrawable(getResources(), localBitmap2);
            }
            localDrawable1.setBounds(0, 0, localDrawable1.getIntrinsicWidth() * this.emojiScaleNumerator / this.emojiScaleDenominator, localDrawable1.getIntrinsicHeight() * this.emojiScaleNumerator / this.emojiScaleDenominator);
            localSpannableString.setSpan(new ImageSpan(localDrawable1, 0), k, k + 2, 33);
            // Skips the low surrogate the span already covers.
            k++;
          }
        }
      }
    }
    super.setText(localSpannableString, TextView.BufferType.SPANNABLE);
  }
}
