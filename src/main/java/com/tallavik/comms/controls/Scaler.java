package com.tallavik.comms.controls;

/**
 * Maps a value to a scaled value.
 */
public interface Scaler {
	public float scale(float value);
}
