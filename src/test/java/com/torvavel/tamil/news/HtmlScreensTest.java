/*
 * Parameterized Robolectric tests that run every test body against each of the two HTML screens.
 * Each run also gets the other screen, used as the target of in-app links, and the name of the
 * screen's geolocation flag, which is set by reflection. Each test starts the screen with a null
 * intent and then calls its WebViewClient, WebChromeClient, download listener, menu and key
 * handling directly. It checks what the WebView loaded, which Intent started, and which dialog,
 * toast or log line appeared.
 */
package com.torvavel.tamil.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Both HTML archive screens, one test body over each.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HtmlScreensTest {

	/**
	 * name = "{0}" labels each run with its screen class, so a failure shows which screen broke.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		// Each row holds the screen, the other screen and the flag's field name. The field name
		// differs between the two screens.
		return Arrays.asList(new Object[][]{
				{Html94632.class, Html103706.class, "geolocationAllowed"},
				{Html103706.class, Html94632.class, "geolocationEnabled"}});
	}

	private final Class<? extends AndromoActivity> screen;
	private final Class<?> other;
	private final String geolocationField;
	private final String index;

	private ActivityController<? extends AndromoActivity> controller;
	private AndromoActivity activity;
	private WebView webView;
	private WebViewClient client;

	public HtmlScreensTest(Class<? extends AndromoActivity> screen, Class<?> other, String geolocationField) {
		this.screen = screen;
		this.other = other;
		this.geolocationField = geolocationField;
		this.index = "file:///android_asset/" + screen.getSimpleName() + "/index.html";
	}

	private void start(Intent intent) {
		// A null intent carries no NAVIGATION_PAGE extra, so the screen loads its index.
		controller = Robolectric.buildActivity(screen, intent).setup();
		activity = controller.get();
		webView = activity.findViewById(R.id.webView1);
		client = shadowOf(webView).getWebViewClient();
	}

	@Before
	public void setUp() {
		// Clears earlier log lines, so the AdManager counts in a test cover only this screen's own
		// start.
		ShadowLog.clear();
		start(null);
	}

	private String lastLoaded() {
		return shadowOf(webView).getLastLoadedUrl();
	}

	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void loadsItsIndexOrTheNavigationPageAndAsksForAds() {
		assertEquals(index, lastLoaded());
		// One AdManager line is expected right after setup. A second is expected once the looper
		// passes AndromoActivity's one-second delayed ad load, and two seconds clears that delay.
		assertEquals(1, ShadowLog.getLogsForTag("AdManager").size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(2, ShadowLog.getLogsForTag("AdManager").size());

		start(new Intent().putExtra("com.torvavel.tamil.news.NAVIGATION_PAGE", "/page2.html"));
		// The page path replaces index.html in the asset URL, so /page2.html yields
		// .../Html94632/page2.html.
		assertEquals(index.replace("index", "page2"), lastLoaded());
	}

	@Test
	public void handsAppLinksToTheirAppsAndLeavesWebLinksToTheWebView() {
		String[][] links = {
				{"tel://555 0100", Intent.ACTION_DIAL, "tel:555%200100"},
				{"mailto:desk@example.com?subject=Hi you", Intent.ACTION_VIEW, "mailto:desk@example.com?subject=Hi%20you"},
				{"geo:0,0?q=Chennai café", Intent.ACTION_VIEW, "geo:0,0?q=Chennai%20caf%C3%A9"},
				{"market://details?id=a.b", Intent.ACTION_VIEW, "market://details?id=a.b"},
				{"vnd.youtube:abc{1}", Intent.ACTION_VIEW, "vnd.youtube:abc%7B1%7D"}};
		for (String[] link : links) {
			assertTrue(link[0], client.shouldOverrideUrlLoading(webView, link[0]));
			Intent started = nextStarted();
			assertEquals(link[0], link[1], started.getAction());
			assertEquals(link[0], link[2], started.getDataString());
		}

		// The last hand-off, reached again through about:blank, is opened again
		assertTrue(client.shouldOverrideUrlLoading(webView, "about:blank"));
		assertEquals("vnd.youtube:abc%7B1%7D", nextStarted().getDataString());

		assertTrue(client.shouldOverrideUrlLoading(webView, "smsto:5550100?body=hi%20there"));
		Intent sms = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The body= parameter is split off the number and decoded into the sms_body extra, so
		// hi%20there arrives as hi there and the data keeps only smsto:5550100.
		assertEquals("smsto:5550100", sms.getDataString());
		assertEquals("hi there", sms.getStringExtra("sms_body"));

		assertTrue(client.shouldOverrideUrlLoading(webView, "andromo://" + other.getSimpleName() + "/page2.html"));
		Intent started = nextStarted();
		assertEquals(other.getName(), started.getComponent().getClassName());
		assertEquals("/page2.html", started.getStringExtra("com.torvavel.tamil.news.NAVIGATION_PAGE"));
		assertTrue(client.shouldOverrideUrlLoading(webView, "andromo://Nowhere"));
		// An andromo host with no matching activity is still consumed, returning true, but it
		// shows a failure toast instead of starting anything.
		assertEquals("Failed to open andromo://Nowhere", ShadowToast.getTextOfLatestToast());

		// Plain http links return false, so the WebView loads them itself.
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://example.com/news"));
		assertTrue(client.shouldOverrideUrlLoading(webView, ""));
		// The empty URL is consumed yet starts nothing, and the http link before it started
		// nothing either, so no intent is queued.
		assertNull(nextStarted());

		// A web link, reached again through about:blank, is loaded again
		client.shouldOverrideUrlLoading(webView, "http://example.com/news");
		assertTrue(client.shouldOverrideUrlLoading(webView, "about:blank"));
		// The web link is reloaded through the WebView itself, so the last loaded URL is the link,
		// not an intent.
		assertEquals("http://example.com/news", lastLoaded());
	}

	@Test
	public void aFailedPageBecomesBlankWithARetryDialogWhileResumed() {
		String page2 = index.replace("index", "page2");
		client.onPageStarted(webView, page2, null);
		// An error whose URL differs from the page being loaded, here style.css, is ignored: no
		// dialog appears.
		client.onReceivedError(webView, -2, "offline", index.replace("index.html", "style.css"));
		assertNull(ShadowDialog.getLatestDialog());

		client.onReceivedError(webView, -2, "offline", page2);
		// An error for the page itself swaps it for about:blank and shows the retry dialog.
		assertEquals("about:blank", lastLoaded());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The retry click's work only runs once the main looper is idled, and only then is page2
		// loaded again.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(page2, lastLoaded());

		// Refresh reloads the last real page, not the blank one
		client.onPageStarted(webView, "about:blank", null);
		// Both the client and the WebView now see about:blank, so whatever refresh loads must come
		// from the page remembered earlier.
		webView.loadUrl("about:blank");
		shadowOf(activity).clickMenuItem(R.id.refresh);
		assertEquals(page2, lastLoaded());

		ShadowDialog.reset();
		// After pause, an error still blanks the page, but no dialog is shown because the screen
		// is no longer resumed.
		controller.pause();
		client.onReceivedError(webView, -2, "offline", page2);
		assertEquals("about:blank", lastLoaded());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void refreshItemShowsLoadingAndBackStepsThroughHistory() throws Exception {
		// refreshItem is read by reflection without setAccessible, so it must stay a field
		// declared on the screen class, under that name, and not private.
		MenuItem refresh = (MenuItem) screen.getDeclaredField("refreshItem").get(activity);
		client.onPageStarted(webView, index, null);
		// While a page loads, the refresh item carries an action view; onPageFinished clears it.
		assertNotNull(refresh.getActionView());
		client.onPageFinished(webView, index);
		assertNull(refresh.getActionView());

		shadowOf(webView).setCanGoBack(true);
		// With history available, back is consumed and calls goBack exactly once.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(webView).getGoBackInvocations());

		// After the renderer is gone, back leaves the screen as usual
		assertTrue(client.onRenderProcessGone(webView, null));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void downloadsQuotaAndGeolocation() throws Exception {
		// The download URL and its MIME type go into a view intent, and the intent's type is
		// application/pdf.
		shadowOf(webView).getDownloadListener().onDownloadStart("http://example.com/a.pdf", "", "", "application/pdf", 10);
		Intent download = nextStarted();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("application/pdf", download.getType());

		WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
		long[] quota = new long[1];
		// For an estimated 5,000,000 bytes, the screen grants a quota of 10,000,000.
		chrome.onExceededDatabaseQuota("", "db", 0, 5_000_000, 0, q -> quota[0] = q);
		assertEquals(10_000_000, quota[0]);

		// Geolocation is off as shipped: every prompt is denied
		List<Boolean> answers = new ArrayList<>();
		GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);
		chrome.onGeolocationPermissionsShowPrompt("http://example.com", callback);
		assertEquals(Arrays.asList(false), answers);

		// Allowed, the prompt waits for the Android permissions: all must be granted
		java.lang.reflect.Field allowed = screen.getDeclaredField(geolocationField);
		// setAccessible lets the test write the flag whatever its access.
		allowed.setAccessible(true);
		allowed.set(activity, true);
		int[][] results = {{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED},
				{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}, {}};
		// Each prompt waits for the next result sent with request code 1, which answers that
		// prompt.
		for (int[] result : results) {
			chrome.onGeolocationPermissionsShowPrompt("http://example.com", callback);
			activity.onRequestPermissionsResult(1, new String[0], result);
		}
		// The first false is the prompt denied above. After that, all permissions granted gives
		// true, one denied gives false, and an empty result, as Android sends when a request is
		// cancelled, also gives false.
		assertEquals(Arrays.asList(false, true, false, false), answers);
	}

	@Test
	public void upGoesToTheLauncher() {
		// Up resolves to MainActivity with CLEAR_TOP, and the screen itself finishes.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		Intent up = nextStarted();
		assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
		assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(activity.isFinishing());
	}
}
