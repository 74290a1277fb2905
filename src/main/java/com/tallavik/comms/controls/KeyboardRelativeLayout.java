/*
 * A RelativeLayout that infers the soft keyboard opening, closing and resizing from changes in the
 * height it is offered, and reports each event with a keyboard height to a listener, with separate
 * calls for portrait and landscape. onSizeChanged fixes maxParentHeight, the full height, on the
 * first size change. After that, onMeasure records each new offered height in heightList but
 * measures the view at maxParentHeight. onLayout, on layouts whose bottom equals maxParentHeight,
 * compares the oldest and newest recorded heights, chooses the event and trims heightList down to
 * its newest entry. With no listener set, the state is still tracked.
 */
package com.tallavik.comms.controls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class KeyboardRelativeLayout
  extends RelativeLayout
{
  private static final String TAG = KeyboardRelativeLayout.class.getSimpleName();
  /**
   * Null until setKeyboardListener is called; while it is null, events only update softHeight and
   * heightList.
   */
  private OnPageChangeListener keyboardListener = null;
  /**
   * Full height in pixels, set once in onSizeChanged; 0 means not yet known, and onMeasure then
   * passes the incoming spec through unchanged.
   */
  private int maxParentHeight = 0;
  /**
   * Offered heights in arrival order with consecutive duplicates dropped; after each two-entry
   * event only the newest remains.
   */
  private ArrayList<Integer> heightList = new ArrayList();
  private int screenWidth = 0;
  private int screenHeight = 0;
  /**
   * Last reported keyboard height, used to suppress repeats while only one height is recorded.
   */
  private int softHeight = 0;
  
  public KeyboardRelativeLayout(Context context)
  {
    super(context);
  }
  
  public KeyboardRelativeLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public KeyboardRelativeLayout(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    Log.e(TAG, "onLayout changed = " + changed + " l = " + left + " t = " + top + " r = " + right + " b = " + bottom);
    Log.e(TAG, "heightList = " + this.heightList.toString());
    super.onLayout(changed, left, top, right, bottom);
    // Events are evaluated only on layouts whose bottom equals the full height; other layouts
    // leave heightList and softHeight as they are.
    if (this.maxParentHeight == bottom) {
      if (this.heightList.size() >= 2)
      {
        int firstHeight = this.heightList.get(0).intValue();
        // Example: maxParentHeight 1800 and heightList [1800, 1000] give keyboardHeight 800 and an
        // open event, after which heightList becomes [1000].
        int latestHeight = this.heightList.get(-1 + this.heightList.size()).intValue();
        int keyboardHeight = this.maxParentHeight - latestHeight;
        Log.e(TAG, "softHeight = " + keyboardHeight);
        // starting from full height means the keyboard opened, ending at it means it closed
        if (firstHeight == this.maxParentHeight)
        {
          this.softHeight = keyboardHeight;
          this.heightList.clear();
          this.heightList.add(Integer.valueOf(latestHeight));
          if (this.keyboardListener != null)
          {
            // Portrait when the root view is at least as tall as it is wide, so a square counts as
            // portrait.
            if (this.screenHeight >= this.screenWidth)
            {
              this.keyboardListener.onPortraitKeyboardOpen(keyboardHeight);
              Log.e(TAG, "OnPortraitKeyboardOpen mMaxParentHeight = " + this.maxParentHeight + " softheight = " + keyboardHeight);
            }
            else
            {
              this.keyboardListener.onLandscapeKeyboardOpen(keyboardHeight);
              Log.e(TAG, "OnLandscapeKeyboardOpen mMaxParentHeight = " + this.maxParentHeight + " softheight = " + keyboardHeight);
            }
          }
        }
        else if (latestHeight == this.maxParentHeight)
        {
          // Example: [1000, 1800] is a close, and keyboardHeight is then 1800 - 1800 = 0; that 0
          // is what the close callbacks receive.
          this.softHeight = keyboardHeight;
          this.heightList.clear();
          this.heightList.add(Integer.valueOf(latestHeight));
          if (this.keyboardListener != null)
          {
            if (this.screenHeight >= this.screenWidth)
            {
              this.keyboardListener.onPortraitKeyboardClose(keyboardHeight);
              Log.e(TAG, "OnPortraitKeyboardClose mMaxParentHeight = " + this.maxParentHeight + " softheight = " + keyboardHeight);
            }
            else
            {
              this.keyboardListener.onLandscapeKeyboardClose(keyboardHeight);
              Log.e(TAG, "OnLandscapeKeyboardClose mMaxParentHeight = " + this.maxParentHeight + " softheight = " + keyboardHeight);
            }
          }
        }
        else
        {
          // Neither end is at full height, for example [1000, 1100]: the keyboard resized to 1800
          // - 1100 = 700.
          this.softHeight = keyboardHeight;
          this.heightList.clear();
          this.heightList.add(Integer.valueOf(latestHeight));
          if (this.keyboardListener != null)
          {
            if (this.screenHeight >= this.screenWidth)
            {
              this.keyboardListener.onPortraitKeyboardHeightChange(keyboardHeight);
              Log.e(TAG, "OnPortraitKeyboardHeightChange mMaxParentHeight = " + this.maxParentHeight + " softheight = " + keyboardHeight);
            }
            else
            {
              this.keyboardListener.onLandscapeKeyboardHeightChange(keyboardHeight);
              Log.e(TAG, "OnLandscapeKeyboardHeightChange mMaxParentHeight = " + this.maxParentHeight + " softheight = " + keyboardHeight);
            }
          }
        }
      }
      else if (!this.heightList.isEmpty())
      {
        // With one recorded height, for example [1000] under 1800, the gap of 800 is reported only
        // if it exceeds 100 px and differs from softHeight, so repeated layouts do not report it
        // again; heightList is left as it is.
        int keyboardHeight = this.maxParentHeight - this.heightList.get(0).intValue();
        if ((keyboardHeight > 100) && (keyboardHeight != this.softHeight))
        {
          this.softHeight = keyboardHeight;
          if (this.keyboardListener != null)
          {
            if (this.screenHeight >= this.screenWidth)
            {
              this.keyboardListener.onPortraitKeyboardHeightChange(keyboardHeight);
              Log.e(TAG, "OnPortraitKeyboardHeightChange mMaxParentHeight = " + this.maxParentHeight + " softheight = " + keyboardHeight);
            }
            else
            {
              this.keyboardListener.onLandscapeKeyboardHeightChange(keyboardHeight);
              Log.e(TAG, "OnLandscapeKeyboardHeightChange mMaxParentHeight = " + this.maxParentHeight + " softheight = " + keyboardHeight);
            }
          }
        }
      }
    }
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int height = 0;
    int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
    // AT_MOST and EXACTLY carry a usable size; UNSPECIFIED records a height of 0.
    switch (heightMode)
    {
    case -2147483648: 
    case 1073741824: 
      height = heightSize;
      break;
    default: 
      break;
    }
    // A height is appended only when it differs from the last recorded one, so repeated measure
    // passes add nothing.
    if (this.heightList.isEmpty()) {
      this.heightList.add(Integer.valueOf(height));
    } else if (this.heightList.get(-1 + this.heightList.size()).intValue() != height) {
      this.heightList.add(Integer.valueOf(height));
    }
    Log.e(TAG, "onMeasure measureHeight = " + height + " heightList =" + this.heightList.toString());
    if (this.maxParentHeight != 0)
    {
      // keep the layout at its full height while the keyboard is shown
      int mode = View.MeasureSpec.getMode(heightMeasureSpec);
      // The incoming mode is kept and only the size is replaced.
      super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.maxParentHeight, mode));
    }
    else
    {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
  
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    Log.e(TAG, "onSizeChanged w = " + w + " h = " + h + " oldw = " + oldw + " oldh = " + oldh);
    // Runs only while maxParentHeight is unset, so later size changes, keyboard ones included,
    // never move the baseline.
    if (this.maxParentHeight == 0)
    {
      Rect visibleFrame = new Rect();
      getWindowVisibleDisplayFrame(visibleFrame);
      int rootLeft = getRootView().getLeft();
      int rootTop = getRootView().getTop();
      this.screenWidth = getRootView().getWidth();
      this.screenHeight = getRootView().getHeight();
      Log.e(TAG, "onSizeChanged screen left = " + rootLeft + " screen top = " + rootTop + " screenWidth = " + this.screenWidth + " screenHeight = " + this.screenHeight + " r = " + visibleFrame.toString());
      // The full height is the root height minus the gap between the visible frame's bottom and
      // this view's height; for example, root 1920, frame bottom 1920 and h 1800 give 1920 - 120 =
      // 1800.
      this.maxParentHeight = (this.screenHeight - (visibleFrame.bottom - h));
      Log.e(TAG, "onSizeChanged mMaxParentHeight = " + this.maxParentHeight);
    }
  }
  
  public void setKeyboardListener(OnPageChangeListener listener)
  {
    this.keyboardListener = listener;
  }
}
