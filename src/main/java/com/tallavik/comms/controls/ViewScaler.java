/*
 * Multiplies each value by the list's scaleFactor, read on every call so later changes apply
 * immediately.
 */
package com.tallavik.comms.controls;

final class ViewScaler implements Scaler {
	final rzExpListView view;

	ViewScaler(rzExpListView rzView) {
		view = rzView;
	}

	@Override
	public final float scale(float value) {
		return view.scaleFactor * value;
	}
}
