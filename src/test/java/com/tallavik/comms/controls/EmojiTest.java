package com.tallavik.comms.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(CommsTestRunner.class)
public class EmojiTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The placeholder images differ in colour: the middle pixel tells which one a span shows. */
    private int colourOf(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private void assertSpan(SpannableString text, int start, int end, int drawableId) {
        ImageSpan[] spans = text.getSpans(start, start + 1, ImageSpan.class);
        assertEquals("one span at " + start, 1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(end, text.getSpanEnd(spans[0]));
        Drawable shown = spans[0].getDrawable();
        Drawable expected = context.getResources().getDrawable(drawableId);
        assertEquals(colourOf(expected), colourOf(shown));
        assertEquals(64 * expected.getIntrinsicWidth() / 100, shown.getBounds().width());
    }

    @Test
    public void emojiCharactersBecomeImageSpansAtTheirPlaces() {
        // private-use U+E001, symbol U+2600, U+1F600 (surrogate pair), keycap "1"+U+20E3, flag US
        String text = "a\uE001b\u2600c\uD83D\uDE00d1\u20E3e\uD83C\uDDFA\uD83C\uDDF8f";
        SpannableString built = EmojiSpanner.buildEmojiText(context, text);

        assertEquals(text, built.toString());
        assertEquals(5, built.getSpans(0, built.length(), ImageSpan.class).length);
        assertSpan(built, 1, 2, R.drawable.e001);
        assertSpan(built, 3, 4, R.drawable.e04a);
        assertSpan(built, 5, 7, R.drawable.em_1f600);
        assertSpan(built, 8, 10, R.drawable.e21c);
        assertSpan(built, 11, 15, R.drawable.em_1f1fa_1f1f8);
        assertTrue(EmojiSpanner.containsEmoji(text));
    }

    @Test
    public void textWithoutEmojiStaysAsItIs() {
        // digits, '#' and a lone high surrogate start no emoji without their second char
        String text = "Hello #1, 2 \uD83D";
        SpannableString built = EmojiSpanner.buildEmojiText(context, text);

        assertEquals(text, built.toString());
        assertEquals(0, built.getSpans(0, built.length(), Object.class).length);
        assertFalse(EmojiSpanner.containsEmoji(text));
        assertFalse(EmojiSpanner.containsEmoji(null));
    }

    @Test
    public void everyPickerListResolvesToADrawable() {
        for (ArrayList<Integer> list : Arrays.asList(EmojiHelper.getMiscList(), EmojiHelper.getNatureList(),
                EmojiHelper.getAnimalsList(), EmojiHelper.getFoodList(), EmojiHelper.getTravelList())) {
            assertFalse(list.isEmpty());
            for (Integer code : list) {
                Integer drawableId = EmojiHelper.lookupAlias(code);
                assertNotNull("no image for " + Integer.toHexString(code), drawableId);
                assertTrue(context.getResources().getDrawable(drawableId) instanceof BitmapDrawable);
            }
        }
    }
}
