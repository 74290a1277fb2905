package com.tallavik.comms.services;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A view in its own window above other apps, hosted by RzOverlayService. load inflates the layout,
 * lets the subclass find and fill its views, and shows the window where getGravity places it;
 * unload takes it away. Touches on the window reach the onTouchEvent_* hooks.
 */
public abstract class OverlayView extends FrameLayout {
    private final int layoutId;

    public OverlayView(RzOverlayService service, int layoutId, int id) {
        super(service);
        this.layoutId = layoutId;
        setId(id);
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onTouchEvent_LongPress();
            }
        });
    }

    public abstract int getGravity();

    public abstract boolean onTouchEvent_LongPress();

    protected abstract void onTouchEvent_Press(MotionEvent event);

    protected abstract void onTouchEvent_Move(MotionEvent event);

    protected abstract void onTouchEvent_Up(MotionEvent event);

    /** Finds the views of the inflated layout. */
    protected abstract void onInflateView();

    /** Shows the current values in the views. */
    protected abstract void refreshViews();

    protected void load() {
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        onInflateView();
        refreshViews();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = getGravity();
        windowManager().addView(this, params);
    }

    protected void unload() {
        windowManager().removeView(this);
    }

    private WindowManager windowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchEvent_Press(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchEvent_Move(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchEvent_Up(event);
                break;
        }
        return super.onTouchEvent(event);
    }
}
