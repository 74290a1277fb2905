/*
 * Shows an image whose drawable state carries one of four custom voice states, so a state-list
 * drawable can pick an image per state. Flags come from XML through readAttributes and later from
 * the setters. Each setter clears all flags before setting its own and calls refreshDrawableState,
 * which makes the framework call onCreateDrawableState to merge the chosen state in. When several
 * flags are true, idle wins, then out-starting, then talking, then stopping.
 */
package com.tallavik.comms.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tallavik.comms.R;
import com.tallavik.comms.Styleables;

public class VoiceImageView extends ImageView {
    private static final int[] STATE_VOICE_IDLE = {R.attr.state_voice_idle};
    private static final int[] STATE_VOICE_OUT_STARTING = {R.attr.state_voice_out_starting};
    private static final int[] STATE_VOICE_TALKING = {R.attr.state_voice_talking};
    private static final int[] STATE_VOICE_STOPPING = {R.attr.state_voice_stopping};

    /**
     * These flags are public; writing them directly bypasses resetStates and does not refresh the
     * drawable state.
     */
    public boolean idle;
    public boolean outStarting;
    public boolean talking;
    public boolean stopping;

    public VoiceImageView(Context context) {
        super(context);
        idle = outStarting = talking = stopping = false;
        readAttributes(null, 0);
    }

    public VoiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        idle = outStarting = talking = stopping = false;
        readAttributes(attrs, 0);
    }

    public VoiceImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        idle = outStarting = talking = stopping = false;
        readAttributes(attrs, defStyle);
    }

    private void resetStates() {
        idle = outStarting = talking = stopping = false;
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        // Indexes 0..3 of the styleable are read into the four flags in that order, and the
        // TypedArray must be recycled after use.
        TypedArray arrat = getContext().obtainStyledAttributes(attrs, Styleables.VoiceImageView, defStyle, 0);

        idle = arrat.getBoolean(0, false);
        outStarting = arrat.getBoolean(1, false);
        talking = arrat.getBoolean(2, false);
        stopping = arrat.getBoolean(3, false);

        arrat.recycle();
        refreshDrawableState();
    }

    /**
     * Returns the attribute id of the highest-priority true flag, or -1 when no flag is set.
     */
    public int getCurrentVoiceState() {
        if (idle)
            return R.attr.state_voice_idle;
        return outStarting ? R.attr.state_voice_out_starting :
                talking ? R.attr.state_voice_talking :
                        stopping ? R.attr.state_voice_stopping : -1;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace)
    {
        int[] drawableExtension ;
        // One extra slot is reserved for the single voice state merged below.
        final int[] myDrawableState = super.onCreateDrawableState(extraSpace+1);

        if (idle)
            drawableExtension = STATE_VOICE_IDLE;
        else if (outStarting)
            drawableExtension = STATE_VOICE_OUT_STARTING;
        else if (talking)
            drawableExtension = STATE_VOICE_TALKING;
        else if (stopping)
            drawableExtension = STATE_VOICE_STOPPING;
        else
            return super.onCreateDrawableState(extraSpace);

        mergeDrawableStates(myDrawableState, drawableExtension);
        return myDrawableState;
    }

    /**
     * Calling with false while the flag is true clears every flag and leaves no voice state.
     * Calling with true replaces whichever state was set before.
     */
    public void setStateVoiceIdle(boolean value) {
        if (idle != value) {
            resetStates();
            idle = value;
            refreshDrawableState();
        }
    }

    public void setStateVoiceOutStarting(boolean value) {
        if (outStarting != value) {
            resetStates();
            outStarting = value;
            refreshDrawableState();
        }
    }

    public void setStateVoiceStopping(boolean value) {
        if (stopping != value) {
            resetStates();
            stopping = value;
            refreshDrawableState();
        }
    }

    public void setStateVoiceTalking(boolean value) {
        if (talking != value) {
            resetStates();
            talking = value;
            refreshDrawableState();
        }
    }
}
