package com.tallavik.comms.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tallavik.comms.Styleables;

public class EmojiTextView extends TextView
{
  private float lastLineExtraSpace = 0.0F;
  /**
   * -1 and 0 act as no minimum, because every Math.max in onMeasure against them picks the
   * measured size.
   */
  private int minHeight = -1;
  private int minWidth = 0;
  
  public EmojiTextView(Context paramContext)
  {
    super(paramContext);
    applyAttributes(null, 0);
  }
  
  public EmojiTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    applyAttributes(paramAttributeSet, 0);
  }
  
  public EmojiTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    applyAttributes(paramAttributeSet, paramInt);
  }
  
  private void applyAttributes(AttributeSet paramAttributeSet, int paramInt)
  {
    TypedArray localTypedArray = getContext().obtainStyledAttributes(paramAttributeSet, Styleables.EmojiTextView, paramInt, 0);
    // Indexes 0 to 2 are positions in Styleables.EmojiTextView, and the values are dimensions
    // converted to pixels.
    this.lastLineExtraSpace = localTypedArray.getDimension(0, 0.0F);
    this.minHeight = ((int)localTypedArray.getDimension(1, -1.0F));
    this.minWidth = ((int)localTypedArray.getDimension(2, 0.0F));
    localTypedArray.recycle();
  }
  
  public float getLastLineExtraSpace()
  {
    return this.lastLineExtraSpace;
  }
  
  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    getPaddingLeft();
    getPaddingTop();
    getPaddingRight();
    getPaddingBottom();
    getWidth();
    getHeight();
  }
  
  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    // Only the width mode is used. 0 is UNSPECIFIED, 1073741824 is EXACTLY and -2147483648 is
    // AT_MOST.
    int i = View.MeasureSpec.getMode(paramInt1);
    View.MeasureSpec.getMode(paramInt2);
    int k = View.MeasureSpec.getSize(paramInt1);
    int m = View.MeasureSpec.getSize(paramInt2);
    super.onMeasure(paramInt1, paramInt2);
    Layout localLayout = getLayout();
    int n = getLineCount();
    int i1 = getLineHeight();
    int i2 = getPaddingBottom();
    int i3 = getMeasuredWidth();
    int i4 = getMeasuredHeight();
    int i5 = this.minHeight;
    int i6 = this.minWidth;
    Log.e("emojiTV", "minHeight=" + i5 + " minWidth=" + i6 + " measuredHeight=" + i4 + " measuredWidth=" + i3 + " inHeightSize=" + m + " inWidthSize=" + k);
    // With no lines, as for empty text, the size from super.onMeasure stays as it is.
    if (n == 1)
    {
      float f2 = localLayout.getLineMax(0);
      int i11 = localLayout.getLineBottom(0);
      if (i == 0) {
        // The width leaves lastLineExtraSpace beside the line, so a 120 px line with 40 px extra
        // measures 160 px wide.
        setMeasuredDimension(Math.max((int)(this.lastLineExtraSpace + f2), i6), Math.max(i11 + i2, i5));
      }
      else if ((i == 1073741824) || (i == -2147483648))
      {
        // if the extra space does not fit beside the line, add room for another line
        if (this.lastLineExtraSpace + f2 > k) {
          // For example, 120 + 40 = 160 is more than the 150 available, so the width stays 150 and
          // the height gains one line height.
          setMeasuredDimension(k, Math.max(i11 + i1 + i2, i5));
        } else {
          setMeasuredDimension(Math.max((int)(this.lastLineExtraSpace + f2), i6), Math.max(i11 + i2, i5));
        }
      }
    }
    else if (n > 1)
    {
      float f3 = localLayout.getLineMax(n - 1);
      int i7 = localLayout.getLineBottom(n - 1);
      // The extra space must fit beside the last line within the measured width. If it fits within
      // minWidth instead, widening to minWidth avoids adding a line.
      if (f3 + this.lastLineExtraSpace > i3) {
        if (f3 + this.lastLineExtraSpace <= i6) {
          setMeasuredDimension(i6, Math.max(i7 + i2, i5));
        } else {
          setMeasuredDimension(Math.max(i3, i6), Math.max(i7 + i1 + i2, i5));
        }
      } else {
        setMeasuredDimension(i3, Math.max(i7 + i2, i5));
      }
    }
  }
  
  public void setLastLineExtraSpace(float paramFloat)
  {
    if (this.lastLineExtraSpace != paramFloat)
    {
      this.lastLineExtraSpace = paramFloat;
      invalidate();
    }
  }
  
  @Override
  public void setText(CharSequence paramCharSequence, TextView.BufferType paramBufferType)
  {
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
        // The high char goes in the top 16 bits, so 0xD83C and 0xDF00 give the key 0xD83CDF00.
        if ((EmojiHelper.isSurrogateEmoji(c1, c2)) && (EmojiHelper.lookupAlias(Integer.valueOf(c1 << 16 | c2)) != null))
        {
          j = 1;
          break;
        }
      }
      i++;
    }
    // With no mapped emoji the text goes through untouched and keeps the caller's buffer type.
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
          // On a cache miss the resource is loaded, and only BitmapDrawable results are cached. A
          // hit wraps the bitmap in a new drawable, so each span gets its own bounds.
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
          // Images are drawn at 80 % with integer division, so 40 px intrinsic gives 32 px.
          localDrawable.setBounds(0, 0, 8 * localDrawable.getIntrinsicWidth() / 10, 8 * localDrawable.getIntrinsicHeight() / 10);
          // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and 0 is ALIGN_BOTTOM, and the span replaces
          // exactly one char.
          localSpannableString.setSpan(new ImageSpan(localDrawable, 0), k, k + 1, 33);
        }
      }
      else if ((EmojiHelper.isEmojiStart(c3)) && (k + 1 < paramCharSequence.length()))
      {
        char c4 = paramCharSequence.charAt(k + 1);
        // A flag needs four chars, two regional-indicator surrogate pairs, and is looked up by its
        // two low surrogates.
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
              localDrawable2.setBounds(0, 0, 8 * localDrawable2.getIntrinsicWidth() / 10, 8 * localDrawable2.getIntrinsicHeight() / 10);
              localSpannableString.setSpan(new ImageSpan(localDrawable2, 0), k, k + 4, 33);
              // Together with the loop's k++ this steps past all four chars. If no flag matches,
              // the pair is still tried as a single surrogate emoji.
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
            localDrawable1.setBounds(0, 0, 8 * localDrawable1.getIntrinsicWidth() / 10, 8 * localDrawable1.getIntrinsicHeight() / 10);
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
