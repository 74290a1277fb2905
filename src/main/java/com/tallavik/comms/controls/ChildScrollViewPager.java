/*
 * A ViewPager whose canScroll answers true for any child ViewPager other than itself, so a
 * horizontal drag over an inner pager moves that pager instead of turning this one's page.
 */
package com.tallavik.comms.controls;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ChildScrollViewPager extends ViewPager
{
  public ChildScrollViewPager(Context context)
  {
    super(context);
  }
  
  public ChildScrollViewPager(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  // a nested ViewPager always gets to scroll first
  @Override
  protected final boolean canScroll(View view, boolean checkV, int dx, int x, int y)
  {
    if ((this != view) && ((view instanceof ViewPager))) {
      return true;
    }
    return super.canScroll(view, checkV, dx, x, y);
  }
}
