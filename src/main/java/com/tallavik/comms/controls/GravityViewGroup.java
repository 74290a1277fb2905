/*
 * Hosts a single child view, sizing itself to the given width and laying the child full-width
 * against either its top or its bottom edge. onMeasure picks the height from the measure spec, its
 * own layout params or the child's measured height. onLayout then places only the child at index
 * 0; any further children are neither measured nor laid out. The remaining overrides only log and
 * delegate.
 */
package com.tallavik.comms.controls;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class GravityViewGroup extends ViewGroup {
    public final String logTag = GravityViewGroup.class.getSimpleName();
    private int gravity = Gravity.TOP;

    public GravityViewGroup(Context context) {
        super(context);
        // These default params suit use as a list row: WRAP_CONTENT is negative, so onMeasure's
        // params.height > 0 test fails and the child's measured height is used.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        Log.d(logTag, "onCreateDrawableState " + extraSpace);
        int[] myState =  super.onCreateDrawableState(extraSpace);
        Log.d(logTag, "onCreateDrawableState myState " + myState);
        return myState;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d(logTag, "onLayout");
        View child = getChildAt(0);
        if (child != null) {
            // Any gravity other than Gravity.TOP bottom-aligns the child; for example, with a
            // measured height of 200 and a child height of 80, the child spans 120..200.
            if (gravity == Gravity.TOP)
                child.layout(0, 0, getMeasuredWidth(), child.getMeasuredHeight());
            else
                child.layout(0, getMeasuredHeight() - child.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
            
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        Log.d(logTag, "onMeasure Enter height " + height + " Width " + width + " heightMode " + heightMode);

        View child = getChildAt(0);
        if (child == null) {
            setMeasuredDimension(width, 0);
            return;
        }

        if (child.isLayoutRequested()) {
            // The child gets an unbounded height so it reports its natural height; when no layout
            // is requested, its previous measurement is reused.
            int tempSpec =  MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measureChild(child, widthMeasureSpec, tempSpec);
        }

        // With EXACTLY or AT_MOST, the spec size is kept as is, even when the child is shorter.
        if (heightMode == MeasureSpec.UNSPECIFIED) {

            ViewGroup.LayoutParams params = getLayoutParams();

            if (params.height > 0) {
                height = params.height;
            }
            else {
                height = child.getMeasuredHeight();
            }
        }

        Log.d(logTag, "onMeasure End height " + height + " Width " + width + " heightMode " + heightMode);

        setMeasuredDimension(width, height);
    }

    @Override
    public void setEnabled(boolean enabled) {
        Log.d(logTag, "setEnabled " + enabled);
        super.setEnabled(enabled);
    }

    /**
     * Does not request layout, so the new value applies only on the next layout pass.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void setPressed(boolean pressed) {
        Log.d(logTag, "setPressed " + pressed);
        super.setPressed(pressed);
    }

    @Override
    public void setSelected(boolean selected) {
        Log.d(logTag, "setSelected " + selected);
        super.setSelected(selected);
    }
}
