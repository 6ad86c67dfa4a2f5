/*
 * Tests store-link intents under Robolectric: setUp starts MainActivity, each case runs a market
 * class's runIntent, and opened() reads the data string of the activity it started. withSublink
 * wraps the activity so every string resource lookup returns a chosen sublink, and onlyABrowser
 * makes only one web URL resolvable. IntentUtils.store is static and shared, so tearDown resets it
 * to "google" after every test.
 */
package com.torvavel.tamil.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The store links: the market app first, the store's web page when no app takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		IntentUtils.store = "google";
	}

	private String opened() {
		// getNextStartedActivity consumes the recorded intent, so each call sees only starts since
		// the previous check and gives null when there were none.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	/**
	 * A context whose application resources give the sublink for any string.
	 */
	private Context withSublink(final String sublink) {
		final Resources shipped = activity.getResources();
		// Reuses the shipped assets, metrics and configuration so that only getString differs.
		final Resources resources = new Resources(shipped.getAssets(), shipped.getDisplayMetrics(), shipped.getConfiguration()) {
			@Override
			public String getString(int id) {
				return sublink;
			}
		};
		return new ContextWrapper(activity) {
			@Override
			public Context getApplicationContext() {
				// Returning the wrapper keeps code that switches to the application context on the
				// overridden resources.
				return this;
			}

			@Override
			public Resources getResources() {
				return resources;
			}
		};
	}

	/**
	 * Only web pages have an app: the market app is missing.
	 */
	private void onlyABrowser(String webUrl) {
		// With activity checking on, an intent that no registered activity resolves is not
		// recorded as started.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)), browser);
	}

	@Test
	public void withoutAMarketAppTheWebPageForTheSublinkKindOpens() {
		String[][] sublinks = {
				{"details?id=a.b", "http://play.google.com/store/apps/details?id=a.b"},
				{"dev?id=42", "https://play.google.com/store/apps/dev?id=42"},
				{"search?q=news", "http://play.google.com/store/search?q=news"}};
		for (String[] sublink : sublinks) {
			// Each row registers the browser for its own URL only; the dev row expects https, the
			// others http.
			onlyABrowser(sublink[1]);
			new Market253287().runIntent(withSublink(sublink[0]));
			assertEquals(sublink[1], opened());
		}
		// Nothing resolves this link's intent here, so no activity starts and a toast is shown
		// instead.
		new Market253286().runIntent(activity);
		assertNull(opened());
		assertEquals("No app found to open this store link", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void amazonAndCustomStoreBuilds() {
		IntentUtils.store = "amazon";
		new Market253286().runIntent(activity);
		assertEquals("amzn://apps/android?p=com.torvavel.tamil.news", opened());
		// Under the amazon store this link starts nothing and gives a different toast from the
		// no-app case.
		new Market253287().runIntent(activity);
		assertNull(opened());
		assertEquals("Unable to open this store link", ShadowToast.getTextOfLatestToast());

		// The shipped custom store URL is empty: nothing opens
		IntentUtils.store = "custom";
		new Market253286().runIntent(activity);
		assertNull(opened());
	}
}
