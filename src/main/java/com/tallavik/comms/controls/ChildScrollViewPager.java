package com.tallavik.comms.controls;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ChildScrollViewPager extends ViewPager
{
  public ChildScrollViewPager(Context paramContext)
  {
    super(paramContext);
  }
  
  public ChildScrollViewPager(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  // a nested ViewPager always gets to scroll first
  @Override
  protected final boolean canScroll(View paramView, boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3)
  {
    // ViewPager first passes itself here. Excluding it keeps this pager able to start its own drag
    // when no child pager scrolls.
    if ((this != paramView) && ((paramView instanceof ViewPager))) {
      return true;
    }
    return super.canScroll(paramView, paramBoolean, paramInt1, paramInt2, paramInt3);
  }
}
