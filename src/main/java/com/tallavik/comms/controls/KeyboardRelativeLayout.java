package com.tallavik.comms.controls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Keeps its full height while the soft keyboard is up and reports keyboard height changes to
 * keyboardListener, choosing callbacks by orientation.
 */
public class KeyboardRelativeLayout
  extends RelativeLayout
{
  private static final String TAG = KeyboardRelativeLayout.class.getSimpleName();
  private OnPageChangeListener keyboardListener = null;
  /**
   * The full height is set once on the first onSizeChanged, and while it is 0 measuring is passed
   * through.
   */
  private int maxParentHeight = 0;
  /**
   * Holds distinct consecutive heights from onMeasure, and onLayout reduces it back to the latest
   * one.
   */
  private ArrayList<Integer> heightList = new ArrayList();
  private int screenWidth = 0;
  private int screenHeight = 0;
  private int softHeight = 0;
  
  public KeyboardRelativeLayout(Context paramContext)
  {
    super(paramContext);
  }
  
  public KeyboardRelativeLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public KeyboardRelativeLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  @Override
  protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    Log.e(TAG, "onLayout changed = " + paramBoolean + " l = " + paramInt1 + " t = " + paramInt2 + " r = " + paramInt3 + " b = " + paramInt4);
    Log.e(TAG, "heightList = " + this.heightList.toString());
    super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
    // Acts only on layouts whose bottom equals maxParentHeight.
    if (this.maxParentHeight == paramInt4) {
      if (this.heightList.size() >= 2)
      {
        int i = ((Integer)this.heightList.get(0)).intValue();
        int j = ((Integer)this.heightList.get(-1 + this.heightList.size())).intValue();
        // Keyboard height is the full height minus the latest height, e.g. 1700 − 1000 = 700.
        int k = this.maxParentHeight - j;
        Log.e(TAG, "softHeight = " + k);
        // starting from full height means the keyboard opened, ending at it means it closed
        if (i == this.maxParentHeight)
        {
          this.softHeight = k;
          // Resetting to the latest height makes the next change compare from here.
          this.heightList.clear();
          this.heightList.add(Integer.valueOf(j));
          if (this.keyboardListener != null)
          {
            // Portrait (height ≥ width) gets the onPage callbacks and landscape gets the onScroll
            // ones.
            if (this.screenHeight >= this.screenWidth)
            {
              this.keyboardListener.onPageSelected(k);
              Log.e(TAG, "OnPortraitKeyboardOpen mMaxParentHeight = " + this.maxParentHeight + " softheight = " + k);
            }
            else
            {
              this.keyboardListener.onScrollStarted(k);
              Log.e(TAG, "OnLandscapeKeyboardOpen mMaxParentHeight = " + this.maxParentHeight + " softheight = " + k);
            }
          }
        }
        else if (j == this.maxParentHeight)
        {
          // For example, the list [1000, 1700] gives 1700 − 1700 = 0 for a closed keyboard.
          this.softHeight = k;
          this.heightList.clear();
          this.heightList.add(Integer.valueOf(j));
          if (this.keyboardListener != null)
          {
            if (this.screenHeight >= this.screenWidth)
            {
              this.keyboardListener.onPageUnselected(k);
              Log.e(TAG, "OnPortraitKeyboardClose mMaxParentHeight = " + this.maxParentHeight + " softheight = " + k);
            }
            else
            {
              this.keyboardListener.onScrollEnded(k);
              Log.e(TAG, "OnLandscapeKeyboardClose mMaxParentHeight = " + this.maxParentHeight + " softheight = " + k);
            }
          }
        }
        else
        {
          // Neither end is at full height, e.g. [1000, 900], so it is a resize and is reported as
          // 800.
          this.softHeight = k;
          this.heightList.clear();
          this.heightList.add(Integer.valueOf(j));
          if (this.keyboardListener != null)
          {
            if (this.screenHeight >= this.screenWidth)
            {
              this.keyboardListener.onPageReselected(k);
              Log.e(TAG, "OnPortraitKeyboardHeightChange mMaxParentHeight = " + this.maxParentHeight + " softheight = " + k);
            }
            else
            {
              this.keyboardListener.onScrollChanged(k);
              Log.e(TAG, "OnLandscapeKeyboardHeightChange mMaxParentHeight = " + this.maxParentHeight + " softheight = " + k);
            }
          }
        }
      }
      else if (!this.heightList.isEmpty())
      {
        // With one entry a change is reported only when the gap exceeds 100 px and differs from
        // the last reported height, so repeated layouts don't repeat the callback.
        int n = this.maxParentHeight - ((Integer)this.heightList.get(0)).intValue();
        if ((n > 100) && (n != this.softHeight))
        {
          this.softHeight = n;
          if (this.keyboardListener != null)
          {
            if (this.screenHeight >= this.screenWidth)
            {
              this.keyboardListener.onPageReselected(n);
              Log.e(TAG, "OnPortraitKeyboardHeightChange mMaxParentHeight = " + this.maxParentHeight + " softheight = " + n);
            }
            else
            {
              this.keyboardListener.onScrollChanged(n);
              Log.e(TAG, "OnLandscapeKeyboardHeightChange mMaxParentHeight = " + this.maxParentHeight + " softheight = " + n);
            }
          }
        }
      }
    }
  }
  
  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    int i = 0;
    int j = View.MeasureSpec.getMode(paramInt2);
    int k = View.MeasureSpec.getSize(paramInt2);
    // Only EXACTLY and AT_MOST give a height, and UNSPECIFIED records 0.
    switch (j)
    {
    case -2147483648: 
    case 1073741824: 
      i = k;
      break;
    default: 
      break;
    }
    // Consecutive duplicates are not appended, so repeated measures at one height leave one entry.
    if (this.heightList.isEmpty()) {
      this.heightList.add(Integer.valueOf(i));
    } else if (((Integer)this.heightList.get(-1 + this.heightList.size())).intValue() != i) {
      this.heightList.add(Integer.valueOf(i));
    }
    Log.e(TAG, "onMeasure measureHeight = " + i + " heightList =" + this.heightList.toString());
    if (this.maxParentHeight != 0)
    {
      // keep the layout at its full height while the keyboard is shown
      int m = View.MeasureSpec.getMode(paramInt2);
      super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(this.maxParentHeight, m));
    }
    else
    {
      super.onMeasure(paramInt1, paramInt2);
    }
  }
  
  @Override
  protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    Log.e(TAG, "onSizeChanged w = " + paramInt1 + " h = " + paramInt2 + " oldw = " + paramInt3 + " oldh = " + paramInt4);
    if (this.maxParentHeight == 0)
    {
      Rect localRect = new Rect();
      getWindowVisibleDisplayFrame(localRect);
      int i = getRootView().getLeft();
      int j = getRootView().getTop();
      this.screenWidth = getRootView().getWidth();
      this.screenHeight = getRootView().getHeight();
      Log.e(TAG, "onSizeChanged screen left = " + i + " screen top = " + j + " screenWidth = " + this.screenWidth + " screenHeight = " + this.screenHeight + " r = " + localRect.toString());
      // The full height adds back the part hidden below the visible frame, e.g. 1920 − (1800 −
      // 1700) = 1820.
      this.maxParentHeight = (this.screenHeight - (localRect.bottom - paramInt2));
      Log.e(TAG, "onSizeChanged mMaxParentHeight = " + this.maxParentHeight);
    }
  }
  
  public void setKeyboardListener(OnPageChangeListener paramOnPageChangeListener)
  {
    this.keyboardListener = paramOnPageChangeListener;
  }
}
