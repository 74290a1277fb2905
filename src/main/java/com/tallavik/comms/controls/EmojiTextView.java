/*
 * A TextView that replaces characters that have a known emoji image with scaled image spans. It
 * also sizes itself so that a trailing gap of lastLineExtraSpace pixels fits after the last line.
 * Three styled attributes, read at construction, set that gap and a minimum width and height.
 * setText first scans for any character that has an image, and only then builds a SpannableString,
 * reusing bitmaps cached in EmojiHelper and storing newly loaded ones there. onMeasure runs the
 * base measure and then widens or heightens the result, and setLastLineExtraSpace requests a new
 * layout so that step runs again.
 */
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
  /**
   * Width in pixels kept free after the last line's text; 0 reserves nothing.
   */
  private float lastLineExtraSpace = 0.0F;
  /**
   * The default of -1 sets no floor on height, since each height compared with it in onMeasure is
   * a line bottom plus padding.
   */
  private int minHeight = -1;
  private int minWidth = 0;
  
  public EmojiTextView(Context context)
  {
    super(context);
    applyAttributes(null, 0);
  }
  
  public EmojiTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    applyAttributes(attrs, 0);
  }
  
  public EmojiTextView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    applyAttributes(attrs, defStyle);
  }
  
  /**
   * Reads indexes 0, 1 and 2 of Styleables.EmojiTextView as extra space, minimum height and
   * minimum width, keeping 0, -1 and 0 when a value is absent; both minimums are truncated to
   * whole pixels.
   */
  private void applyAttributes(AttributeSet attrs, int defStyle)
  {
    TypedArray attributes = getContext().obtainStyledAttributes(attrs, Styleables.EmojiTextView, defStyle, 0);
    this.lastLineExtraSpace = attributes.getDimension(0, 0.0F);
    this.minHeight = ((int)attributes.getDimension(1, -1.0F));
    this.minWidth = ((int)attributes.getDimension(2, 0.0F));
    attributes.recycle();
  }
  
  public float getLastLineExtraSpace()
  {
    return this.lastLineExtraSpace;
  }
  
  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    getPaddingLeft();
    getPaddingTop();
    getPaddingRight();
    getPaddingBottom();
    getWidth();
    getHeight();
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Modes compared below: 0 is UNSPECIFIED, 1073741824 is EXACTLY and -2147483648 is AT_MOST.
    int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
    View.MeasureSpec.getMode(heightMeasureSpec);
    int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
    // The base measure must run first so that getLayout and getLineCount reflect the current text;
    // when the text has no lines, its result stands unchanged.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    Layout layout = getLayout();
    int lineCount = getLineCount();
    int lineHeight = getLineHeight();
    int paddingBottom = getPaddingBottom();
    int measuredWidth = getMeasuredWidth();
    int measuredHeight = getMeasuredHeight();
    int minHeight = this.minHeight;
    int minWidth = this.minWidth;
    Log.e("emojiTV", "minHeight=" + minHeight + " minWidth=" + minWidth + " measuredHeight=" + measuredHeight + " measuredWidth=" + measuredWidth + " inHeightSize=" + heightSize + " inWidthSize=" + widthSize);
    // For a single line, the width is the line width plus the extra space but never less than
    // minWidth, and the height is the line bottom plus bottom padding but never less than
    // minHeight.
    if (lineCount == 1)
    {
      float lineWidth = layout.getLineMax(0);
      int lineBottom = layout.getLineBottom(0);
      // Unconstrained width: for example, a 100 px line with 30 px of extra space gives a width of
      // 130, or minWidth if that is larger.
      if (widthMode == 0) {
        setMeasuredDimension(Math.max((int)(this.lastLineExtraSpace + lineWidth), minWidth), Math.max(lineBottom + paddingBottom, minHeight));
      }
      else if ((widthMode == 1073741824) || (widthMode == -2147483648))
      {
        // if the extra space does not fit beside the line, add room for another line
        if (this.lastLineExtraSpace + lineWidth > widthSize) {
          // Example: a 100 px line, 30 px of extra space and a 120 px limit give 130 > 120, so the
          // view takes the full 120 and adds one lineHeight so the gap sits on a new line.
          setMeasuredDimension(widthSize, Math.max(lineBottom + lineHeight + paddingBottom, minHeight));
        } else {
          // EXACTLY keeps the given width; AT_MOST shrinks to the line plus the extra space, which
          // was just shown to fit.
          setMeasuredDimension(widthMode == 1073741824 ? widthSize : Math.max((int)(this.lastLineExtraSpace + lineWidth), minWidth), Math.max(lineBottom + paddingBottom, minHeight));
        }
      }
    }
    else if (lineCount > 1)
    {
      float lastLineWidth = layout.getLineMax(lineCount - 1);
      int lastLineBottom = layout.getLineBottom(lineCount - 1);
      // Only the last line matters. Example: a measured width of 300, a last line of 250 and 80 px
      // of extra space give 330 > 300, so the gap cannot share that line.
      if (lastLineWidth + this.lastLineExtraSpace > measuredWidth) {
        // If minWidth is wide enough, for example 340 in the case above, widening to minWidth
        // keeps the gap on the same line instead of adding a line.
        if (lastLineWidth + this.lastLineExtraSpace <= minWidth) {
          setMeasuredDimension(minWidth, Math.max(lastLineBottom + paddingBottom, minHeight));
        } else {
          setMeasuredDimension(Math.max(measuredWidth, minWidth), Math.max(lastLineBottom + lineHeight + paddingBottom, minHeight));
        }
      } else {
        setMeasuredDimension(measuredWidth, Math.max(lastLineBottom + paddingBottom, minHeight));
      }
    }
  }
  
  /**
   * Returns early when the value is unchanged; a new value changes the measured size, so
   * requestLayout is called as well as invalidate.
   */
  public void setLastLineExtraSpace(float extraSpace)
  {
    if (this.lastLineExtraSpace != extraSpace)
    {
      this.lastLineExtraSpace = extraSpace;
      requestLayout();
      invalidate();
    }
  }
  
  @Override
  public void setText(CharSequence text, TextView.BufferType type)
  {
    // The first pass avoids building spans for text with no mapped emoji; null or empty text ends
    // the scan at once.
    int scanPos = 0;
    int emojiFound;
    // look for at least one character that maps to an emoji image
    while (true)
    {
      if ((text == null) || (scanPos >= text.length()))
      {
        emojiFound = 0;
        break;
      }
      char first = text.charAt(scanPos);
      if (EmojiHelper.isBasicEmoji(first))
      {
        // A basic emoji character with no alias is skipped, and the scan goes on.
        if (EmojiHelper.lookupAlias(Integer.valueOf(first)) != null)
        {
          emojiFound = 1;
          break;
        }
      }
      else if ((EmojiHelper.isEmojiStart(first)) && (scanPos + 1 < text.length()))
      {
        char second = text.charAt(scanPos + 1);
        // A surrogate pair is keyed as one int, with the high char in the upper 16 bits and the
        // low char in the lower 16.
        if ((EmojiHelper.isSurrogateEmoji(first, second)) && (EmojiHelper.lookupAlias(Integer.valueOf(first << 16 | second)) != null))
        {
          emojiFound = 1;
          break;
        }
      }
      scanPos++;
    }
    if (emojiFound == 0)
    {
      // Text with no mapped emoji keeps the caller's buffer type.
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
          // Bitmaps are shared through EmojiHelper by drawable id; only a BitmapDrawable is
          // cached, so drawables of other kinds are loaded from resources each time.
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
          // Images are drawn at 80% of intrinsic size using integer division; for example, 64 px
          // becomes 8*64/10 = 51.
          drawable.setBounds(0, 0, 8 * drawable.getIntrinsicWidth() / 10, 8 * drawable.getIntrinsicHeight() / 10);
          // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and alignment 0 is ALIGN_BOTTOM, so text typed at
          // either edge is not pulled into the image span.
          spannable.setSpan(new ImageSpan(drawable, 0), pos, pos + 1, 33);
        }
      }
      else if ((EmojiHelper.isEmojiStart(ch)) && (pos + 1 < text.length()))
      {
        char nextCh = text.charAt(pos + 1);
        // A flag needs four chars, two regional-indicator surrogate pairs, and is looked up by
        // their two low chars, nextCh and fourthCh.
        if ((pos + 3 < text.length()) && (EmojiHelper.isRegionalIndicatorPair(ch, nextCh)))
        {
          char thirdCh = text.charAt(pos + 2);
          char fourthCh = text.charAt(pos + 3);
          if (EmojiHelper.isRegionalIndicatorPair(thirdCh, fourthCh))
          {
            Integer flagDrawableId = EmojiHelper.lookupAliasPair(nextCh, fourthCh);
            if (flagDrawableId != null)
            {
              // Flag images bypass the bitmap cache and are loaded from resources each time.
              Drawable flagDrawable = getResources().getDrawable(flagDrawableId.intValue());
              flagDrawable.setBounds(0, 0, 8 * flagDrawable.getIntrinsicWidth() / 10, 8 * flagDrawable.getIntrinsicHeight() / 10);
              spannable.setSpan(new ImageSpan(flagDrawable, 0), pos, pos + 4, 33);
              // Together with the loop's pos++ this steps past all four chars. If no flag matches,
              // the pair is still tried as a single surrogate emoji.
              pos += 3;
              continue;
            }
          }
        }
        if (EmojiHelper.isSurrogateEmoji(ch, nextCh))
        {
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
            pairDrawable.setBounds(0, 0, 8 * pairDrawable.getIntrinsicWidth() / 10, 8 * pairDrawable.getIntrinsicHeight() / 10);
            spannable.setSpan(new ImageSpan(pairDrawable, 0), pos, pos + 2, 33);
            // Steps over the low surrogate so it is not tested as the start of a new emoji.
            pos++;
          }
        }
      }
    }
    // Once at least one image is placed, the text is stored as SPANNABLE, whatever buffer type the
    // caller asked for.
    super.setText(spannable, TextView.BufferType.SPANNABLE);
  }
}
