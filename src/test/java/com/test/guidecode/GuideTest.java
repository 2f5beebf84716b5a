/*
 * Robolectric tests of the guide screens. Clicking each menu button must start the matching part
 * activity. Each part must show a text view that scrolls and carries exactly one link span, inside
 * a LinearLayout whose last child is the banner AdView.
 */
package com.test.guidecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.URLSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.bralerex.guide.pokemon.koiking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	Class<?>[] parts = {ActivityDes1.class, ActivityDes2.class, ActivityDes3.class, ActivityDes4.class, ActivityDes5.class};

	@Test
	public void eachMenuButtonOpensItsPart() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
		for (int i = 0; i < buttons.length; i++) {
			// getNextStartedActivity takes the queued intent off the list, so each pass checks
			// only the activity started by its own click.
			menu.findViewById(buttons[i]).performClick();
			assertEquals(parts[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void eachPartShowsScrollableLinkedTextAndBanner() {
		int[] texts = {R.id.textdes1, R.id.textdes2, R.id.textdes3, R.id.textdes4, R.id.textdes5};
		for (int i = 0; i < parts.length; i++) {
			// asSubclass is needed because parts holds Class<?>; an entry that is not an Activity
			// would throw ClassCastException.
			Activity part = Robolectric.setupActivity(parts[i].asSubclass(Activity.class));
			TextView text = part.findViewById(texts[i]);
			assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
			// The cast requires the text to be set as a Spanned; a plain String would throw here
			// instead of failing the assertion.
			assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);
			LinearLayout layout = (LinearLayout) text.getParent();
			assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
		}
	}
}
