package com.torvavel.tamil.news;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: launches MainActivity and prints what its screen shows. Run by the README's
 * start command (mvn -q test -Dtest=ShowMainScreen); the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMainScreen {

	@Test
	public void show() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println(activity.getSupportActionBar().getTitle());
		ViewGroup entries = (ViewGroup) activity.findViewById(R.id.html94632).getParent();
		for (int i = 0; i < entries.getChildCount(); i++) {
			System.out.println("  [" + ((TextView) entries.getChildAt(i)).getText() + "]");
		}
	}
}
