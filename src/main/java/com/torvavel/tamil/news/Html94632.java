package com.torvavel.tamil.news;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Activity showing bundled HTML archive pages in a WebView. Non-web links go to other apps, and a
 * failed load of the current page becomes a blank page plus a retry dialog.
 */
public class Html94632 extends AndromoActivity {

	/**
	 * Both location permissions are requested together. The result counts as granted only if every
	 * returned entry is granted.
	 */
	private static String[] locationPermissions =
			new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
	private final static int REQUEST_GEOLOCATION_PERMISSION = 1;

	private static AndromoActivity.ThemeChecker themeChecker = new AndromoActivity.ThemeChecker();

	WebView webView;
	MenuItem refreshItem;
	
	/**
	 * -1 means not yet resolved. onCreate fills it from ThemeHelper only in that case, so a value
	 * set earlier is kept.
	 */
	int themeColor = -1;
	
	/**
	 * URL of the last page started, never about:blank. Refresh and retry reload it. PageViewClient
	 * keeps a separate lastUrl of its own for link hand-off.
	 */
	private String lastUrl;
	private int savedColor = -1;
	/**
	 * True only between onResume and onPause. The connection error dialog is shown only while it
	 * is true.
	 */
	private boolean resumed;
	private boolean openExternally = false;
	private boolean loading = false;
	private boolean geolocationAllowed = false;
	private boolean zoomEnabled = true;
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;

	/**
	 * Calls a public no-argument WebView method by name. Does nothing when webView is null. A
	 * missing method or a failing call is swallowed, so lifecycle forwarding never throws.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
				// Method not available on this WebView; ignore
			} catch (IllegalAccessException e) {
				// Ignored
			} catch (InvocationTargetException e) {
				// Ignored
			}
		}
	}

	protected final void refreshMenuItem() {
		if (this.refreshItem != null) {
			android.support.v4.view.MenuItemCompat.setActionView(this.refreshItem, R.layout.refresh_progress);
		}
	}
	
	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Html94632_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "HTML Archive";
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	
	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected boolean isParentReachable() {
		return themeChecker.isTheme(this, "material");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (this.themeColor == -1) this.themeColor = ThemeHelper.getThemeColor(this);

		setToolbarTitle(R.string.Html94632_activity_title);

		// The instance must exist before onPause, onResume and onPageFinished call
		// CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);

		this.webView = findViewById(R.id.webView1);
		this.webView.setWebChromeClient(new ChromeClient());
		// With geolocationAllowed false, the setting stays off and ChromeClient also denies every
		// page prompt.
		if (this.geolocationAllowed) this.webView.getSettings().setGeolocationEnabled(true);
		this.webView.setWebViewClient(new PageViewClient());

		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.webView.getSettings().setLightTouchEnabled(true);
		this.webView.getSettings().setDatabaseEnabled(true);
		this.webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		this.webView.getSettings().setDomStorageEnabled(true);

		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptFileSchemeCookies(true);
		// Mixed content mode and third-party cookie control exist only from API 21.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
		}
		
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		// zoomEnabled drives pinch zoom, overview mode and wide viewport together. The on-screen
		// zoom buttons stay hidden either way.
		this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
		this.webView.getSettings().setDisplayZoomControls(false);
		this.webView.getSettings().setSupportZoom(this.zoomEnabled);
		this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
		this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);

		// Downloads go to any app that can view the URL with its mime type. If none exists, the
		// URL is opened through IntentUtils instead.
		this.webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse(url), mimetype);
				try {
					startActivity(i);
					return;
				} catch (ActivityNotFoundException ex) {
					// Fall back to opening the URL below
				}
				IntentUtils.openUrl(Html94632.this.webView.getContext(), url);
			}

		});

		String navigationPage = "";
		final Intent intent = getIntent();
		if (intent != null) {
			navigationPage = intent.getStringExtra("com.torvavel.tamil.news.NAVIGATION_PAGE");
		}
		if (navigationPage != null && !navigationPage.equals("")) {
			navigationPage = "file:///android_asset/Html94632" + navigationPage;
			this.webView.loadUrl(navigationPage);
		} else if (savedInstanceState != null) {
			this.webView.restoreState(savedInstanceState);
		} else {
			this.webView.loadUrl(this.getString(R.string.Html94632_webview_content));
		}
		
		findViewById(R.id.contentAdLayout);
		AdManager.loadAds(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		this.refreshItem = menu.findItem(R.id.refresh);
		if (loading) {
			// The menu item can be created after the page was already loading,
			// so update the item's state if necessary.
			refreshMenuItem();
		}
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		findViewById(R.id.contentAdLayout);
		AdManager.loadAds(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView history first and leaves the activity only when there is
		// none.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& this.webView != null && this.webView.canGoBack()) {
			this.webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case R.id.refresh:
			if (this.webView != null) {
				// Reloads the last real page rather than the current one, so after a failure
				// (WebView on about:blank) refresh returns to the failed page.
				if (this.lastUrl != null) {
					this.webView.loadUrl(this.lastUrl);
				} else {
					this.webView.reload();
				}
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		this.invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
		this.resumed = false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		case REQUEST_GEOLOCATION_PERMISSION: {
			// Answers only a prompt parked by ChromeClient; any other result goes to the
			// superclass. Clearing both fields afterwards means a callback is answered once.
			if (this.pendingGeoCallback != null && this.pendingGeoOrigin != null) {
				// If request is cancelled, the result arrays are empty.
				boolean granted = grantResults.length > 0;
				// Permission is granted only if all of the requested permissions have been granted
				for (int grantResult : grantResults) {
					if (grantResult != PackageManager.PERMISSION_GRANTED) {
						granted = false;
						break;
					}
				}
				// Third argument false: WebView does not retain the decision, so the page will
				// prompt again next time.
				this.pendingGeoCallback.invoke(this.pendingGeoOrigin, granted, false);
				this.pendingGeoCallback = null;
			    this.pendingGeoOrigin = null;
				return;
			}
		}
		}
		
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		this.resumed = true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved WebView history is restored in onCreate only when no NAVIGATION_PAGE extra is
		// given.
		if (this.webView != null) this.webView.saveState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/**
	 * Grows web database quotas and decides page geolocation prompts.
	 */
	final class ChromeClient extends WebChromeClient {
		
		/**
		 * Example: an estimated 5,000,000 bytes yields a 10,000,000-byte quota.
		 */
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Set the new quota to be 2 times what was requested; prevents further onExceededDatabaseQuota callbacks because interim quotas are never hit
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (!Html94632.this.geolocationAllowed) {
				// Geolocation has not been explicitly allowed in the settings
				callback.invoke(origin, false, false);
			} else {
				// Geolocation was explicitly allowed in settings; request Android permissions (if necessary)
				if (android.support.v4.content.ContextCompat.checkSelfPermission(Html94632.this, Manifest.permission.ACCESS_FINE_LOCATION)
						== PackageManager.PERMISSION_GRANTED
						&& android.support.v4.content.ContextCompat.checkSelfPermission(Html94632.this, Manifest.permission.ACCESS_COARSE_LOCATION)
						== PackageManager.PERMISSION_GRANTED) {
                    // Target SDK < 23, or Android permission has already been granted
					callback.invoke(origin, true, false);
				} else {
					// Parked until the user answers; onRequestPermissionsResult or the dialog
					// listeners invoke it later.
					Html94632.this.pendingGeoCallback = callback;
					Html94632.this.pendingGeoOrigin = origin;
	                if (ActivityCompat.shouldShowRequestPermissionRationale(Html94632.this, Manifest.permission.ACCESS_FINE_LOCATION)
	                		|| ActivityCompat.shouldShowRequestPermissionRationale(Html94632.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
	                    // Display the reason we're asking for the Android permission
						final String description = Html94632.this.getString(R.string.location_permission_request);
						final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
								case DialogInterface.BUTTON_POSITIVE:
									ActivityCompat.requestPermissions(Html94632.this,
											locationPermissions, REQUEST_GEOLOCATION_PERMISSION);
									break;
								case DialogInterface.BUTTON_NEGATIVE:
									// Denies the page right away; falling through adds nothing
									// more.
									Html94632.this.pendingGeoCallback.invoke(Html94632.this.pendingGeoOrigin, false, false);
									// Fall through
								case DialogInterface.BUTTON_NEUTRAL:
								default:
									// Do nothing
								}
							}
						};
						// Dismissing the dialog without a button also denies the page's request.
						final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								Html94632.this.pendingGeoCallback.invoke(Html94632.this.pendingGeoOrigin, false, false);
							}
						};
						new android.support.v7.app.AlertDialog.Builder(Html94632.this).setMessage(description)
								.setPositiveButton(android.R.string.ok, listener)
								.setNegativeButton(android.R.string.cancel, listener)
								.setOnCancelListener(cancelListener)
								.create()
								.show();
	                } else {
	                    // No explanation needed, we can request the permission.
						ActivityCompat.requestPermissions(Html94632.this,
								locationPermissions, REQUEST_GEOLOCATION_PERMISSION);
	                }
				}
			}
		}

	}

	/**
	 * Tracks loading state, routes clicked links to other apps or the WebView, and handles failure
	 * of the current page.
	 */
	final class PageViewClient extends WebViewClient {

		/**
		 * Last link handled here, including links handed to other apps. Used to recover when
		 * navigation lands on about:blank.
		 */
		String lastUrl = "";

		@Override
		public void onLoadResource(WebView view, String url) {
			// onLoadResource is not called for every resource, and can't be used for tracking analytics stuff
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Keeps the flag current so onCreateOptionsMenu can catch up if the menu is built
			// mid-load.
			Html94632.this.loading = false;
			if (Html94632.this.refreshItem != null) {
				android.support.v4.view.MenuItemCompat.setActionView(Html94632.this.refreshItem, null);
			}
			// Flushes cookies to storage after every finished page.
			CookieSyncManager.getInstance().sync();

			// Keep the blank page that replaces a failed or handed-off load out of the history
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			final String blankUrl = "about:blank";
			// Skipping about:blank keeps refresh and retry pointed at the real page.
			if (!url.equals(blankUrl)) {
				Html94632.this.lastUrl = url;
			}
			Html94632.this.loading = true;
			refreshMenuItem();
		}

		private void handleLoadError(final WebView view, String failingUrl) {
			// This function will be called for every resource that fails to load, and we can't tell
			// which is a main HTML request; however, detect the case when loading of the active page
			// (lastUrl) fails and display a message box offering to retry
			if (Html94632.this.lastUrl != null && Html94632.this.lastUrl.equals(failingUrl)) {
				// Replaces the error page; onPageFinished then clears history so Back does not
				// return to it.
				view.loadUrl("about:blank");

				// Avoids showing a dialog over an activity that is not in front or is closing.
				if (Html94632.this.resumed && !Html94632.this.isFinishing()) {
					android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Html94632.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again."); 
					builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							// Reload the missing page
							if (Html94632.this.lastUrl != null) view.loadUrl(Html94632.this.lastUrl);
						}
					});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							// Canceled.
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			}

		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			handleLoadError(view, failingUrl);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// Both error callbacks funnel into handleLoadError with the failing URL.
			handleLoadError(view, request.getUrl().toString());
		}

		@TargetApi(Build.VERSION_CODES.O)
		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// Release the WebView after its renderer process has gone
			if (webView != null) {
				webView.destroy();
				webView = null;
			}

	        // True indicates app wants to protect itself from a renderer crash
	        return true;
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}
		
		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Both overrides route through handleUrl; this variant is the one used from API 24.
			return this.handleUrl(view, request.getUrl());
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Empty URLs are consumed without loading anything
			if (url == null || url.equals("")) {
				this.lastUrl = url;
				return true;
			}

			return this.handleUrl(view, Uri.parse(url));
		}
		
		/**
		 * Returns true when the URL was consumed here (handed to an app or shown as a toast) and
		 * false to let the WebView load it. The order matters: Andromo links, then app schemes,
		 * then openExternally, then in-WebView loading.
		 */
		private boolean handleUrl(WebView view, Uri url) {
			
			String scheme = url.getScheme();
			String urlString = url.toString();

			if (UrlUtils.isAndromoLink(url)) {
				boolean success = IntentUtils.openAndromoLink(Html94632.this, url);
				if (!success) {
					Toast.makeText(
							Html94632.this.getApplicationContext(),
							Html94632.this.getString(R.string.failed_to_open_url, UrlUtils.getDisplayUrl(url)),
							Toast.LENGTH_SHORT).show();
				}
				
				// Remember the URL so that it can be reopened when returning via about:blank
				this.lastUrl = url.toString();
				
				// For Andromo links, always return true so that the WebView doesn't attempt to load the URL of
				// the clicked link (which will always fail)
				return true;
			}
			
			// tel always goes to the dialer. sms and smsto go to the messaging app only when
			// openExternally is off; otherwise the openExternally branch takes them.
			if ("tel".equals(scheme)) {
				// Open in the Phone app
				startIntent(Intent.ACTION_DIAL, UriUtils.encode(UrlUtils.getTelUri(url), 5432), R.string.dialer_not_available);
				return true;
			} else if (!Html94632.this.openExternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				// Open in the Messaging app
				this.openUrlWithApp(UriUtils.encode(url, 5432), scheme);
				return true;
			} else if ("mailto".equals(scheme)) {
				// Open in an email app
				startIntent(Intent.ACTION_VIEW, UriUtils.encode(url, 5418), R.string.no_email_clients_configured);
				return true;
			} else if ("geo".equals(scheme)) {
				// Open in the Maps or Navigation (or other map) app
				startIntent(Intent.ACTION_VIEW, UriUtils.encode(url, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			} else if ("market".equals(scheme)) {
				// Open in the Play Store app
				startIntent(Intent.ACTION_VIEW, UriUtils.encode(url, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			} else if ("vnd.youtube".equals(scheme)) {
				// Open in the YouTube app
				startIntent(Intent.ACTION_VIEW, UriUtils.encode(url, 5383), R.string.no_app_found_to_open_url);
				return true;
			} else if (Html94632.this.openExternally) {
				// Declared outside the try so the catch can tell whether encoding got that far.
				Uri fullyCodedUrl = null;
				String fullyCodedString = null;
				try {
					if (UrlUtils.isMalformed(url)) {
						// Return false so that a WebView error occurs
						this.lastUrl = urlString;
						return false;
					}

					fullyCodedUrl = UriUtils.encodeFully(url);
					fullyCodedString = fullyCodedUrl.toString();
					try {
						IntentUtils.openUrl(view.getContext(), fullyCodedString);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(
								Html94632.this.getApplicationContext(),
								R.string.no_app_found_to_open_url,
								Toast.LENGTH_SHORT).show();
					}
					
					// Remember the URL so that it can be reopened when returning via about:blank
					this.lastUrl = fullyCodedString;
					
					return true;
				} catch (Exception ex) {
					String failedUrl;
					if (UrlUtils.isMalformed(url)) {
						// Not really a valid URL, so no reason to display reencoded URL
						failedUrl = UrlUtils.toDisplayText(UrlUtils.getDisplayUrl(url));
					} else if (fullyCodedUrl != null) {
						Toast.makeText(
								Html94632.this.getApplicationContext(),
								Html94632.this.getString(R.string.failed_to_open_url, UrlUtils.getDisplayUrl(fullyCodedUrl)),
								Toast.LENGTH_SHORT).show();
						this.lastUrl = fullyCodedString;
						return true;
					} else {
						failedUrl = UrlUtils.getDisplayUrl(url);
					}
					
					Toast.makeText(
							Html94632.this.getApplicationContext(),
							Html94632.this.getString(R.string.failed_to_open_url, failedUrl),
							Toast.LENGTH_SHORT).show();
					this.lastUrl = urlString;
					return true;
				}
			} else {
				// The webkit asset folder is always left to the WebView.
				if ("file:///android_asset/webkit/".equals(urlString)) {
					// Let the WebView handle this URL itself
					return false;
				}

				if ("about:blank".equalsIgnoreCase(urlString)) {
					// A blank page is loaded after a link was handed off to another app; try to
					// remember what link was last clicked, and open it properly
					Uri previousUri = Uri.parse(this.lastUrl);
					// The scheme list mirrors the schemes handed off above, so only links that
					// left the WebView are reopened.
					boolean reopen = false;
					if (previousUri != null) {
						String previousScheme = previousUri.getScheme();
						reopen = "andromo".equals(previousScheme)
								|| "tel".equals(previousScheme)
								|| "mailto".equals(previousScheme)
								|| "geo".equals(previousScheme)
								|| "market".equals(previousScheme)
								|| "vnd.youtube".equals(previousScheme)
								|| "sms".equals(previousScheme)
								|| "smsto".equals(previousScheme);
					}
					// previousUri is not about:blank, so the recursive call cannot come back into
					// this branch.
					if (reopen) {
						// Attempt to reopen URL if the previous URL is a non-HTTP scheme that we can handle
						this.handleUrl(view, previousUri);
					} else {
						// Otherwise, just load the previous URL again
						view.loadUrl(this.lastUrl);
					}

					// Return true to indicate that we handled things already
					return true;
				}

				// Ordinary links are recorded here, and the final false lets the WebView load
				// them.
				this.lastUrl = urlString;
			}
			
			return false;
		}
		
		/**
		 * Records the URI before launching so about:blank can reopen it. On any launch failure,
		 * shows the message unless the id is 0 and returns false.
		 */
		private boolean startIntent(String action, Uri content, int errorMessageId) {
			this.lastUrl = content.toString();
			try {
				Intent intent = new Intent(action, content);
				Html94632.this.startActivity(intent);
				return true;
			} catch (Exception ex) {
				if (errorMessageId != 0) {
					Toast.makeText(
							Html94632.this.getApplicationContext(),
							errorMessageId,
							Toast.LENGTH_SHORT).show();
				}
			}
			
			return false;
		}
		
		/**
		 * Like startIntent, but the intent comes from IntentUtils and failure always shows the
		 * generic message.
		 */
		private boolean openUrlWithApp(Uri uri, String scheme) {
			// Open the URI with an app chosen for its scheme
			this.lastUrl = uri.toString();
			try {
				Intent intent = IntentUtils.createIntent(uri, scheme);
				Html94632.this.startActivity(intent);
				return true;
			} catch (Exception e) {
				Toast.makeText(
						Html94632.this.getApplicationContext(),
						R.string.no_app_found_to_open_url,
						Toast.LENGTH_SHORT).show();
			}
			return false;
		}
	}
}
