/*
 * Clicks each launcher button in turn and checks its label and what it starts: screens by class
 * name, store links by their market URI.
 */
package com.torvavel.tamil.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachEntryOpensItsScreenOrStoreLink() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Object[][] entries = {
				{R.id.html94632, "News Archive", Html94632.class.getName()},
				{R.id.html103706, "More News", Html103706.class.getName()},
				{R.id.contact, "Contact Us", Contact_1608228992_f6fe2ed730.class.getName()},
				{R.id.market253286, "Rate this app", "market://details?id=com.torvavel.tamil.news"},
				{R.id.market253287, "More apps", "market://developer?id=Torvavel"}};
		for (Object[] entry : entries) {
			Button button = activity.findViewById((Integer) entry[0]);
			assertEquals(entry[1], button.getText().toString());
			button.performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			// Screen entries start an explicit component, while store entries start an intent with
			// no component, so their data string is compared instead. An intent is only found if
			// the interstitial ran the action during the click.
			assertEquals(entry[2], started.getComponent() != null ? started.getComponent().getClassName() : started.getDataString());
		}
	}
}
