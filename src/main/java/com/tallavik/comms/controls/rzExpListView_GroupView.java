/*
 * Group row layout that exposes one of five custom drawable states, so a state-list background can
 * style a group as always shown, expanded, expanded-empty, collapsed or collapsed-empty. The flags
 * start from XML attributes, and each setter clears all flags before setting its own, so after any
 * effective setter call at most one flag is true. When several flags are true, as XML allows,
 * onCreateDrawableState picks one by fixed priority: always shown, then expanded, expanded-empty,
 * collapsed, collapsed-empty.
 */
package com.tallavik.comms.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tallavik.comms.R;

public class rzExpListView_GroupView extends RelativeLayout {
	private static final int[] STATE_ALWAYS_SHOW = { R.attr.state_always_show };
	private static final int[] STATE_EXPANDED = { R.attr.state_expanded };
	private static final int[] STATE_EXPANDED_EMPTY = { R.attr.state_expanded_empty };
	private static final int[] STATE_COLLAPSED = { R.attr.state_collapsed };
	private static final int[] STATE_COLLAPSED_EMPTY = { R.attr.state_collapsed_empty };

	public boolean alwaysShow = false;
	public boolean expanded = false;
	public boolean expandedEmpty = false;
	public boolean collapsed = false;
	public boolean collapsedEmpty = false;

	public rzExpListView_GroupView(Context context) {
		super(context);

		readAttributes(null, 0);
	}

	public rzExpListView_GroupView(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(attrs, 0);
	}

	public rzExpListView_GroupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(attrs, defStyle);
	}

	/**
	 * Used by every setter so the flags behave as a single exclusive state rather than independent
	 * switches.
	 */
	private void resetStates() {
		alwaysShow = false;
		expanded = false;
		expandedEmpty = false;
		collapsed = false;
		collapsedEmpty = false;
	}

	private void readAttributes(AttributeSet attrs, int defStyle) {
		// Load attributes
		final TypedArray a = getContext().obtainStyledAttributes(
			attrs, R.styleable.rzExpListView_GroupView, defStyle, 0);

		// Indices 0 to 4 follow the attribute order of the rzExpListView_GroupView styleable, and
		// every attribute defaults to false when absent.
		alwaysShow = a.getBoolean(0, false);
		expanded = a.getBoolean(1, false);
		expandedEmpty = a.getBoolean(2, false);
		collapsed = a.getBoolean(3, false);
		collapsedEmpty = a.getBoolean(4, false);

		// The TypedArray must be recycled after reading; refreshDrawableState then rebuilds the
		// drawable state from the loaded flags.
		a.recycle();

		refreshDrawableState();
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved because exactly one custom state is merged in below.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

		if (alwaysShow) {
			mergeDrawableStates(drawableState, STATE_ALWAYS_SHOW);
		} else if (expanded) {
			mergeDrawableStates(drawableState, STATE_EXPANDED);
		} else if (expandedEmpty) {
			mergeDrawableStates(drawableState, STATE_EXPANDED_EMPTY);
		} else if (collapsed) {
			mergeDrawableStates(drawableState, STATE_COLLAPSED);
		} else if (collapsedEmpty) {
			mergeDrawableStates(drawableState, STATE_COLLAPSED_EMPTY);
		} else {
			// With no flag set, the plain state without the reserved slot is returned, so no
			// custom state is present.
			return super.onCreateDrawableState(extraSpace);
		}
		return drawableState;
	}

	/**
	 * Nothing happens when the value already matches, so setting false on a flag that is already
	 * false leaves any other flag set; setting a true flag to false clears every flag.
	 */
	public void setStateAlwaysShow(boolean value) {
		if (alwaysShow != value) {
			resetStates();

			alwaysShow = value;
			refreshDrawableState();
		}
	}
	public void setStateCollapsed(boolean value) {
		if (collapsed != value) {
			resetStates();

			collapsed = value;
			refreshDrawableState();
		}
	}
	public void setStateCollapsedEmpty(boolean value) {
		if (collapsedEmpty != value) {
			resetStates();

			collapsedEmpty = value;
			refreshDrawableState();
		}
	}
	public void setStateExpanded(boolean value) {
		if (expanded != value) {
			resetStates();

			expanded = value;
			refreshDrawableState();
		}
	}
	public void setStateExpandedEmpty(boolean value) {
		if (expandedEmpty != value) {
			resetStates();

			expandedEmpty = value;
			refreshDrawableState();
		}
	}
}
