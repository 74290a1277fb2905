/*
 * Builds and refreshes one tab in a tab strip from its Tab: either a custom view supplied by the
 * tab, or an icon and a title created lazily and then reused on later binds. Views are hidden and
 * cleared rather than removed, so rebinding the same tab item after its data changes is cheap. A
 * tab with no title but a content description becomes long-clickable and shows that description as
 * a toast centred over the tab. Measurement is capped by the owning indicator's maxTabWidth.
 */
package com.tallavik.comms.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tallavik.comms.R;

/**
* A tab item's layout. The View represents a single tab item in the tab strip.
*/
final class TabItemView extends LinearLayout implements View.OnLongClickListener {
    /**
     * Owning indicator; only its maxTabWidth is read here, during measurement.
     */
    final TabPageIndicator indicator;

    private Tab tab;
    private TextView titleView;
    private ImageView iconView;

    /**
     * Remembers the custom view currently attached, so it can be removed when a later bind finds
     * the tab has none.
     */
    private View customView;

    public TabItemView(TabPageIndicator indicator, Context context, Tab item) {
        super(context, null, 0);

        this.indicator = indicator;
        tab = item;

        bindTab();
    }

    /**
     * Safe to call repeatedly; each call reconciles the child views with the tab's current custom
     * view, icon, title and content description.
     */
    public final void bindTab() {
        Tab item = tab;

        final View custom = item.getCustomView();
        if (custom != null) {
            final ViewParent customParent = custom.getParent();
            // An Android view can have only one parent, so a custom view still attached elsewhere
            // is detached before being added here; if it is already our child nothing is re-added.
            if (customParent != this) {
                if (customParent != null) {
                    ((ViewGroup) customParent).removeView(custom);
                }
                addView(custom);
            }
            customView = custom;
            // The built-in icon and title are kept but hidden, so switching back to a plain tab
            // can reuse them; the long-click setup from any earlier bind is left unchanged on this
            // path.
            if (titleView != null) {
                titleView.setVisibility(GONE);
            }
            if (iconView != null) {
                iconView.setVisibility(GONE);
                iconView.setImageDrawable(null);
            }
        } else {
            // We do not have a custom view. Remove one if it already exists
            if (customView != null) {
                removeView(customView);
                customView = null;
            }

            final Drawable icon = item.getIcon();
            final CharSequence title = item.getTitle();

            // Update the image view
            if (icon != null) {
                if (iconView == null) {
                    ImageView iconView = new ImageView(getContext());

                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    iconView.setLayoutParams(lp);
                    // Inserted at index 0 so the icon always sits before the title, even if the
                    // title view was created first.
                    addView(iconView, 0);
                    this.iconView = iconView;
                }
                iconView.setImageDrawable(icon);
                iconView.setVisibility(VISIBLE);
            } else if (this.iconView != null) {
                iconView.setVisibility(GONE);
                iconView.setImageDrawable(null);
            }

            // Update the text
            final boolean hasText = !TextUtils.isEmpty(title);
            if (hasText) {
                if (titleView == null) {
                    TextView titleView = new TextView(getContext(), null, R.attr.vpiTabTextStyle);
                    titleView.setEllipsize(TextUtils.TruncateAt.END);

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    titleView.setLayoutParams(lp);
                    addView(titleView);
                    this.titleView = titleView;
                }
                titleView.setText(title);
                titleView.setVisibility(VISIBLE);
            } else if (this.titleView != null) {
                titleView.setVisibility(GONE);
                titleView.setText(null);
            }

            if (this.iconView != null) {
                this.iconView.setContentDescription(item.getContentDescription());
            }

            // Long-click is enabled only when there is no visible text but there is a description,
            // since then the description is the only way to learn what the tab is.
            if (!hasText && !TextUtils.isEmpty(item.getContentDescription())) {
                setOnLongClickListener(this);
            } else {
                // Otherwise the tab is not long-clickable
                setOnLongClickListener(null);
                // Clearing the listener alone leaves the view long-clickable, so that flag is
                // reset explicitly.
                setLongClickable(false);
            }
        }
    }

    public final Tab getTab() {
        return tab;
    }

    /**
     * Always returns true, so the long press is consumed and no context menu follows.
     */
    @Override
    public final boolean onLongClick(View v) {
        final int[] screenPos = new int[2];

        TabItemView tabView = this;

        tabView.getLocationOnScreen(screenPos);

        // Show a toast with the content description
        Context context = tabView.getContext();
        int width = tabView.getWidth();
        int height = tabView.getHeight();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        Toast toast = Toast.makeText(context, tab.getContentDescription(), Toast.LENGTH_SHORT);

        // With CENTER_HORIZONTAL the x offset is measured from the screen centre, so tab centre
        // minus screen centre lines the toast up with the tab; for example a tab at x 300 and 200
        // wide on a 1080 px screen gives 300 + 100 - 540 = -140, placing the toast centre at 400,
        // the tab's centre. The y offset of one tab height puts the toast just below a tab at the
        // top.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, screenPos[0] + width / 2 - screenWidth / 2, height);
        toast.show();

        return true;
    }

    @Override
    public final void onMeasure(final int origWidthMeasureSpec, final int origHeightMeasureSpec) {
        // Re-measure if we went beyond our maximum size.
        super.onMeasure(origWidthMeasureSpec, origHeightMeasureSpec);

        // A maxTabWidth of zero or less disables the cap; otherwise a tab measured at 420 with a
        // cap of 300 is measured again at exactly 300, and the height spec is reused unchanged.
        if (indicator.maxTabWidth > 0 && getMeasuredWidth() > indicator.maxTabWidth) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(indicator.maxTabWidth, MeasureSpec.EXACTLY), origHeightMeasureSpec);
        }
    }
}
