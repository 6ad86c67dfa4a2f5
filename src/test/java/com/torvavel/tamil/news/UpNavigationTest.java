package com.torvavel.tamil.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpNavigationTest {

	/**
	 * A screen whose first parent is not in this build.
	 */
	public static class Orphan extends Contact_1608228992_f6fe2ed730 {
		@Override
		public String[] getParentClassNamesArray() {
			return new String[]{"com.torvavel.tamil.news.Gone", MainActivity.class.getName()};
		}
	}

	@Test
	public void aParentThatDoesNotExistIsSkipped() {
		Activity activity = Robolectric.buildActivity(Orphan.class).setup().get();
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
