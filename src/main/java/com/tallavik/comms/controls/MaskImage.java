/*
 * An ImageView that can clip what it draws to the alpha of a nine-patch mask. init reads a mask
 * drawable and an optional starting image from the MaskImage styled attributes. Without a mask
 * onDraw draws normally; with one it renders into an offscreen bitmap, stamps the stretched mask
 * over it with DST_IN and copies the result to the screen.
 */
package com.tallavik.comms.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tallavik.comms.R;

public class MaskImage extends ImageView {
    NinePatchDrawable npd = null;

    public MaskImage(Context context) {
        super(context);
        init(null, 0);
    }

    public MaskImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MaskImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.MaskImage, defStyle, 0);
        // Index 0 is the mask and index 1 the image; the cast fails unless the mask resource is a
        // nine-patch.
        int maskId = typedArray.getResourceId(0, 0);
        if (maskId != 0){
            npd = (NinePatchDrawable) getResources().getDrawable(maskId);
        }

        int imageId = typedArray.getResourceId(1, 0);
        if (imageId != 0){
            Bitmap orgImage = BitmapFactory.decodeResource(this.getResources(), imageId);
            this.setImageBitmap(orgImage);
        }
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (npd == null) {
            super.onDraw(canvas);
        } else {
            // A new bitmap for every draw; createBitmap throws IllegalArgumentException if either
            // size is zero.
            Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(result);
            super.onDraw(mCanvas);

            // Stretching the mask to the full view keeps its edges on the view's edges at any
            // size.
            final Rect npdBounds = new Rect(0, 0, getWidth(), getHeight());
            npd.setBounds(npdBounds);
            // DST_IN keeps the image pixels scaled by the mask's alpha, so transparent mask areas
            // vanish; the mode is cleared after drawing to restore the drawable's normal painting.
            npd.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            npd.draw(mCanvas);
            npd.getPaint().setXfermode(null);

            canvas.drawBitmap(result, 0, 0, new Paint());
        }
    }
}
