package com.tallavik.comms.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(CommsTestRunner.class)
public class ControlsViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The views read these through the attr ids written in Styleables: they must be the app's. */
    @Test
    public void customViewsReadTheirLayoutAttributes() {
        AttributeSet emojiAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lastline_extra_space, "12px").build();
        assertEquals(12f, new EmojiTextView(context, emojiAttrs).getLastLineExtraSpace(), 0f);

        AttributeSet labelAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.scale_numerator, "1")
                .addAttribute(R.attr.scale_Denominator, "2").build();
        TextEmojiLabel label = new TextEmojiLabel(context, labelAttrs);
        label.setText("x\uD83D\uDE00");
        ImageSpan[] spans = ((Spanned) label.getText()).getSpans(0, 3, ImageSpan.class);
        assertEquals(1, spans.length);
        int full = context.getResources().getDrawable(R.drawable.em_1f600).getIntrinsicWidth();
        assertEquals(full / 2, spans[0].getDrawable().getBounds().width());

        AttributeSet voiceAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.state_voice_talking, "true").build();
        VoiceImageView voice = new VoiceImageView(context, voiceAttrs);
        assertEquals(R.attr.state_voice_talking, voice.getCurrentVoiceState());
        voice.setStateVoiceIdle(true);
        assertEquals(R.attr.state_voice_idle, voice.getCurrentVoiceState());
    }

    /** A new extra space on a laid-out text: the next layout pass gives it room. */
    @Test
    public void emojiTextMeasuresAgainForANewExtraSpace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmojiTextView text = new EmojiTextView(activity);
        text.setText("hi");
        activity.setContentView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();
        int width = text.getWidth();

        text.setLastLineExtraSpace(40f);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(width + 40, text.getWidth());
    }

    /** A text cleared with null, as TextView takes it. */
    @Test
    public void emojiTextClearedWithNull() {
        EmojiTextView text = new EmojiTextView(context);
        text.setText("hi");
        text.setText(null);
        assertEquals("", text.getText().toString());
    }

    /** A short line under an exact width, as from match_parent, keeps that width. */
    @Test
    public void emojiTextKeepsAnExactWidth() {
        EmojiTextView text = new EmojiTextView(context);
        text.setText("hi");
        text.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, text.getMeasuredWidth());
    }

    /** A label whose layout gives it an emoji text: the base constructor sets that text. */
    @Test
    public void emojiLabelWithAnEmojiTextInItsLayout() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "x\uD83D\uDE00")
                .addAttribute(R.attr.scale_Denominator, "2").build();
        TextEmojiLabel label = new TextEmojiLabel(context, attrs);
        ImageSpan[] spans = ((Spanned) label.getText()).getSpans(0, 3, ImageSpan.class);
        assertEquals(1, spans.length);
        int full = context.getResources().getDrawable(R.drawable.em_1f600).getIntrinsicWidth();
        assertEquals(full / 2, spans[0].getDrawable().getBounds().width());
    }

    @Test
    public void tabsSelectAndReportToTheirListener() {
        final List<Tab> selected = new ArrayList<Tab>();
        TabSelectionListener listener = new TabSelectionListener() {
            public void onTabSelected(Tab tab) {
                selected.add(tab);
            }
        };
        TabPageIndicator indicator = new TabPageIndicator(context);
        indicator.setThemeId(R.style.AppTheme);
        Tab first = indicator.newTab().setIcon(R.drawable.e001).setTag("first").setTabSelectionListener(listener);
        indicator.addTab(first);
        Tab second = indicator.newTab().setIcon(R.drawable.e002).setTag("second").setTabSelectionListener(listener);
        indicator.addTab(second);

        assertEquals(2, indicator.getTabCount());
        assertEquals(1, second.getPosition());
        indicator.tabLayout.getChildAt(1).performClick();

        assertEquals(2, selected.size());
        assertSame(first, selected.get(0));
        assertSame(second, selected.get(1));
        assertSame(second, indicator.getSelectedTab());
        assertTrue(indicator.tabLayout.getChildAt(1).isSelected());
        assertFalse(indicator.tabLayout.getChildAt(0).isSelected());
    }

    /** Group 0's header is always shown (as the friends list marks it): a click leaves it open. */
    @Test
    public void alwaysShownGroupDoesNotCollapseOnClick() {
        final View[] headers = new View[2];
        for (int g = 0; g < 2; g++) {
            rzExpListView_GroupView header = new rzExpListView_GroupView(context);
            header.setStateAlwaysShow(g == 0);
            GravityViewGroup holder = new GravityViewGroup(context);
            holder.addView(header);
            headers[g] = holder;
        }
        rzExpListView list = new rzExpListView(context);
        list.setAdapter(new BaseExpandableListAdapter() {
            public int getGroupCount() { return 2; }
            public int getChildrenCount(int group) { return 1; }
            public Object getGroup(int group) { return group; }
            public Object getChild(int group, int child) { return child; }
            public long getGroupId(int group) { return group; }
            public long getChildId(int group, int child) { return child; }
            public boolean hasStableIds() { return false; }
            public View getGroupView(int group, boolean expanded, View convert, ViewGroup parent) { return headers[group]; }
            public View getChildView(int group, int child, boolean last, View convert, ViewGroup parent) { return new View(context); }
            public boolean isChildSelectable(int group, int child) { return true; }
        });
        list.expandGroup(0);
        list.expandGroup(1);

        list.performItemClick(headers[0], 0, 0);
        list.performItemClick(headers[1], 2, 1);

        assertTrue(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(1));
    }
}
