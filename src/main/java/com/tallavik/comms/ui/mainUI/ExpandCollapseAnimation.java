package com.tallavik.comms.ui.mainUI;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Slides a view in or out over 500 ms by animating its bottom margin. The target's layout params
 * must be LinearLayout.LayoutParams.
 */
public final class ExpandCollapseAnimation extends Animation {
	private View target;
	private LinearLayout.LayoutParams layoutParams;
	private boolean wasVisible = false;
	private boolean finished = false;
	private int startMargin;
	private int endMargin;

	public ExpandCollapseAnimation(View target) {
		// Initialize the animation
		setDuration(500);

		// Save the view
		this.target = target;

		// Calculate the start and end margins
		layoutParams = (LinearLayout.LayoutParams) target.getLayoutParams();
		wasVisible = (target.getVisibility() == View.VISIBLE);
		startMargin = layoutParams.bottomMargin;
		// A margin of 0 means the view is expanded, so it collapses to minus its height: a 120px
		// view goes from 0 to -120. Any other margin expands back to 0. The height must already be
		// measured.
		endMargin = (startMargin == 0) ? -target.getHeight() : 0;

		// Make the view visible while the animation runs
		target.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		// Call super
		super.applyTransformation(interpolatedTime, transformation);

		// Adjust the bottom margin
		if (interpolatedTime < 1.0f) {
			layoutParams.bottomMargin = startMargin
					+ (int) ((endMargin - startMargin) * interpolatedTime);
			target.requestLayout();
		} else if (!finished) {
			// Apply the end value and finish
			layoutParams.bottomMargin = endMargin;
			target.requestLayout();

			// Only a view that was visible at construction is hidden at the end. The finished flag
			// makes the end step run once.
			if (wasVisible) {
				target.setVisibility(View.GONE);
			}

			finished = true;
		}
	}
}
