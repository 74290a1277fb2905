package com.tallavik.comms.controls;

public interface SizeListener {

	void onSizeChanged(int width, int height);

	void onBoundsChanged(int left, int top, int right, int bottom);
}
