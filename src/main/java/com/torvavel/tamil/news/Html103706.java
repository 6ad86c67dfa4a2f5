/*
 * Shows one WebView screen that loads a page from the app's assets or resources, with JavaScript,
 * DOM storage, database storage, cookies and zoom turned on, and keeps its back/forward history
 * across recreation through saveState and restoreState. PageWebViewClient decides for each
 * navigation whether the WebView loads it or an outside app handles it, and tracks currentUrl and
 * lastUrl for refresh, retry and about:blank replays. Its page start and finish callbacks set the
 * loading flag and swap the refresh menu item's spinner. LocationChromeClient answers web
 * geolocation prompts and parks the callback in pendingGeoCallback/pendingGeoOrigin while runtime
 * permission is requested with code 1, which onRequestPermissionsResult completes.
 */
package com.torvavel.tamil.news;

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

public class Html103706 extends AndromoActivity {

    // region Properties
    int themeColor = -1;

    WebView webView;

    MenuItem refreshItem = null;

    /**
     * Last URL that started loading other than about:blank; refresh and the error dialog's retry
     * reload it, and reportLoadError only reacts to failures of this URL.
     */
    private String currentUrl;
    private int savedState = -1;
    /**
     * When true, ordinary links open in an outside app, and sms/smsto links go through that same
     * path instead of the dedicated sms branch.
     */
    private boolean externalLinks = false;
    /**
     * True between onResume and onPause; the no-connection dialog is shown only while this is set.
     */
    private boolean resumed;
    /**
     * Set in onPageStarted and cleared in onPageFinished, so a menu created mid-load can still
     * start with the spinner.
     */
    private boolean loading = false;

    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    /**
     * Geolocation callback and origin held while a permission request or rationale dialog is
     * outstanding; onRequestPermissionsResult clears both after answering.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    /**
     * Both location permissions are requested together with request code 1, the code
     * onRequestPermissionsResult matches.
     */
    private static final String[] locationPermissions = {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private static AndromoActivity.ThemeChecker themeChecker = new AndromoActivity.ThemeChecker();
    // endregion

    // region Helpers
    private void invokeWebViewMethod(final String methodName) {
        // Careful with this one, it may not even exist on earlier versions of Android
        if (webView != null) {
            // Looks up a public no-argument WebView method by name and calls it; a missing method
            // or a failed call is swallowed so the lifecycle callback still completes.
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (final NoSuchMethodException e) {
            } catch (final IllegalAccessException e) {
            } catch (final InvocationTargetException e) {
            }
        }
    }

    /**
     * Replaces the refresh item with the progress layout; does nothing before onCreateOptionsMenu
     * has found the item.
     */
    protected final void setRefreshLoading() {
        if (refreshItem != null)
            android.support.v4.view.MenuItemCompat.setActionView(refreshItem, R.layout.refresh_progress);
    }
    // endregion

    // region AndromoActivity overrides
    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Html103706_activity_title);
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
    protected boolean isParentReachable() {
        // Parent navigation is offered only when the current theme is the "material" one.
        return themeChecker.isTheme(this, "material");
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
    // endregion

    // region Event handlers
    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A value of -1 means the theme color has not been resolved yet.
        if (themeColor == -1)
            themeColor = ThemeHelper.getThemeColor(this);

        setToolbarTitle(R.string.Html103706_activity_title);

        // Creates the cookie sync singleton that onPause, onResume and onPageFinished later fetch
        // with getInstance.
        CookieSyncManager.createInstance(this);
        webView = findViewById(R.id.webView1);

        webView.setWebChromeClient(new LocationChromeClient());

        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);

        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Storage path is built from the package name, e.g. package "a.b" gives
        // "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content mode and third-party cookies are set only from Lollipop on, where these
        // calls exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The zoomEnabled flag drives pinch zoom, overview mode and wide viewport together, while
        // the on-screen zoom buttons stay hidden either way.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads are handed to any app that views the URL with its MIME type; if none exists,
        // IntentUtils.openUrl gets the bare URL instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (final ActivityNotFoundException e) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // Search for extra navigation page
        String navPage = "";
        final Intent i = getIntent();
        if (i != null)
            navPage = i.getStringExtra("com.torvavel.tamil.news.NAVIGATION_PAGE");

        if (navPage != null && !navPage.equals("")) {
            navPage = "file:///android_asset/Html103706" + navPage;
            webView.loadUrl(navPage);
        } else {
            // Restores the history saved in onSaveInstanceState after recreation; on a first start
            // the URL from the string resource is loaded instead.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Html103706_webview_content));
            }
        }

        findViewById(R.id.contentAdLayout);
        AdManager.loadAds(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView and stops cookie syncing; clearing resumed keeps reportLoadError from
        // showing dialogs while in the background.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Stores the WebView's back/forward list in the bundle that onCreate passes to
            // restoreState. The webView can be null here after the render process died.
            webView.saveState(outState);
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back first walks the WebView's own history; only with no history left, or no WebView,
        // does the key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView != null) && (webView.canGoBack())) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // The item is kept so page callbacks can swap its action view; if a page is already
        // loading, the spinner is shown at once.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading)
            setRefreshLoading();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // Reloads currentUrl rather than calling reload, because after a load error
                    // the WebView shows about:blank while currentUrl still holds the failed page.
                    if (currentUrl != null)
                        webView.loadUrl(currentUrl);
                    else
                        webView.reload();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        findViewById(R.id.contentAdLayout);
        AdManager.loadAds(true);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Handles only request code 1, and only while a geolocation prompt is waiting; other
        // results go to the base activity.
        if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
            // We've requested geolocation permission previously
            boolean allow = false;
            // Allows only if results are non-empty and every one is granted; e.g. fine granted but
            // coarse denied gives false, and an empty result array denies.
            if (grantResults.length > 0) {
                allow = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allow = false;
                        break;
                    }
                }
            }
            // Passing false for retain means the WebView asks again on the origin's next request;
            // the pending fields are then cleared.
            pendingGeoCallback.invoke(pendingGeoOrigin, allow, false);
            pendingGeoCallback = null;
            pendingGeoOrigin = null;
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    // endregion

    // region Helper classes
    final class LocationChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // Both permissions already granted: the origin is allowed straight away without
                // storing anything.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Html103706.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        android.support.v4.content.ContextCompat.checkSelfPermission(Html103706.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // We've already got location permission, we can pass it back to the WebView
                    callback.invoke(origin, true, false);
                } else {
                    // We need to get location permission before we pass it back to the WebView
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;

                    // If the system says a rationale should be shown for either permission, an
                    // explanation dialog comes first and OK triggers the request. Otherwise
                    // permission is requested directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Html103706.this, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(Html103706.this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // Let user know what we're asking for
                        final String message = getString(R.string.location_permission_request);
                        final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Request the permission
                                        ActivityCompat.requestPermissions(Html103706.this, locationPermissions, 1);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // Negative button clicked
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                }
                            }
                        };
                        // Catch-all cancel listener
                        final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(final DialogInterface dialog) {
                                // Dialog cancelled
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };
                        new android.support.v7.app.AlertDialog.Builder(Html103706.this)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, listener)
                                .setNegativeButton(android.R.string.cancel, listener)
                                .setOnCancelListener(cancelListener)
                                .create()
                                .show();
                    } else {
                        // Request the permission
                        ActivityCompat.requestPermissions(Html103706.this, locationPermissions, 1);
                    }
                }
            } else {
                // Don't allow geolocation requests from the WebView
                callback.invoke(origin, false, false);
            }
        }

        /**
         * Grants double the estimated size, e.g. an estimate of 5 MB yields a 10 MB quota.
         */
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grant twice the estimated size
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

    }

    final class PageWebViewClient extends WebViewClient {
        /**
         * Last URL seen by the override logic, including ones handed to outside apps; an
         * about:blank navigation replays it.
         */
        String lastUrl = "";

        /**
         * Acts only when the failure is for currentUrl, so failed sub-resources are ignored. The
         * page is replaced by about:blank, and the dialog appears only while resumed and not
         * finishing; Retry reloads currentUrl.
         */
        private void reportLoadError(final WebView view, final String failingUrl) {
            if (Html103706.this.currentUrl != null && Html103706.this.currentUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");
                if (resumed && !isFinishing()) {
                    final android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(Html103706.this);
                    alertBuilder.setTitle("No Internet connection");
                    alertBuilder.setMessage("Please check your connection and try again.");
                    alertBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            if (Html103706.this.currentUrl != null)
                                view.loadUrl(Html103706.this.currentUrl);
                        }
                    });
                    alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    });
                    alertBuilder.create().show();
                }
            }

        }

        /**
         * Records the URL, lets IntentUtils build the intent for the scheme and starts it; any
         * failure shows a toast and returns false.
         */
        private boolean launchIntentForUrl(final Uri uri, final String scheme) {
            lastUrl = uri.toString();
            try {
                final Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (final Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Same as above but with a plain action intent; a message id of 0 suppresses the failure
         * toast.
         */
        private boolean launchIntent(final String action, final Uri uri, final int defaultErrorMessage) {
            lastUrl = uri.toString();
            try {
                final Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (final Exception e) {
                if (defaultErrorMessage != 0)
                    Toast.makeText(getApplicationContext(), defaultErrorMessage, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        /**
         * Returns true when the WebView must not load the URI itself and false to let it load. The
         * checks run in order: app links, tel, sms/smsto (only without externalLinks), mailto,
         * geo, market, vnd.youtube, then every other URL when externalLinks is set, then the
         * webkit asset URL, about:blank, and finally in-app loading.
         */
        private boolean handleUrlOverride(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            final String url = uri.toString();

            if (UrlUtils.isAndromoLink(uri)) {
                if (!IntentUtils.openAndromoLink(Html103706.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UrlUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // Phone links are normalised and encoded, then open the dialer rather than placing
                // a call.
                uri = UrlUtils.getTelUri(uri);
                uri = UriUtils.encode(uri, 5432);
                launchIntent(Intent.ACTION_DIAL, uri, R.string.dialer_not_available);
                return true;
            } else if (!externalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                uri = UriUtils.encode(uri, 5432);
                launchIntentForUrl(uri, scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                uri = UriUtils.encode(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                uri = UriUtils.encode(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                uri = UriUtils.encode(uri, 5432);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                uri = UriUtils.encode(uri, 5383);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_url);
                return true;
            } else if (externalLinks) {
                Uri newUri = null;
                String newUrl = null;

                try {
                    if (UrlUtils.isMalformed(uri)) {
                        lastUrl = url;
                        return false;
                    }

                    newUri = UriUtils.encodeFully(uri);
                    newUrl = newUri.toString();

                    try {
                        IntentUtils.openUrl(view.getContext(), newUrl);
                    } catch (final ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    lastUrl = newUrl;
                    return true;
                } catch (final Exception e) {
                }

                // Reached only when encoding or opening threw; if encoding succeeded the encoded
                // URL is reported and recorded, otherwise the original.
                if (UrlUtils.isMalformed(uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UrlUtils.toDisplayText(UrlUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
                } else {
                    if (newUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UrlUtils.getDisplayUrl(newUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = newUrl;
                        return true;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UrlUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                    }
                }

                lastUrl = url;
                return true;
            } else if ("file:///android_asset/webkit/".equals(url))
                return false;
            else if ("about:blank".equalsIgnoreCase(url)) {
                boolean hasValidScheme = false;

                // Prefer the app to the browser in this case
                Uri lastUri = Uri.parse(lastUrl);
                if (lastUri != null) {
                    String lastScheme = lastUri.getScheme();
                    hasValidScheme = "andromo".equals(lastScheme) ||
                            "tel".equals(lastScheme) || "mailto".equals(lastScheme) ||
                            "geo".equals(lastScheme) || "market".equals(lastScheme) ||
                            "vnd.youtube".equals(lastScheme) ||
                            "sms".equals(lastScheme) || "smsto".equals(lastScheme);
                }

                if (hasValidScheme)
                    handleUrlOverride(view, lastUri);
                else
                    view.loadUrl(lastUrl);
                return true;
            } else {
                // Any other URL loads inside the WebView and becomes lastUrl.
                lastUrl = url;
                return false;
            }
        }

        @Override
        public void onLoadResource(final WebView view, final String url) {
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {

            // Stops the spinner and flushes cookies to storage once a page finishes.
            loading = false;
            if (refreshItem != null)
                android.support.v4.view.MenuItemCompat.setActionView(refreshItem, null);

            CookieSyncManager.getInstance().sync();
            // After the error page is shown, the whole history is cleared, so Back cannot return
            // to the blank page or the failed load.
            if (url.equals("about:blank"))
                view.clearHistory();
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {

            // about:blank is not recorded, so refresh and retry keep targeting the last real page.
            if (!url.equals("about:blank"))
                currentUrl = url;

            loading = true;
            setRefreshLoading();
        }

        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            // Both error overloads feed reportLoadError, whose currentUrl check filters out
            // sub-resource errors that the request-based overload also reports.
            reportLoadError(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            reportLoadError(view, request.getUrl().toString());
        }

        @Override
        public boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
            if (webView != null) {
                // Destroys the dead WebView and nulls the field; the null checks in onKeyDown,
                // onOptionsItemSelected, onSaveInstanceState and invokeWebViewMethod rely on this.
                webView.destroy();
                webView = null;
            }
            return true; // The app continues executing
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            // The request-based overload passes the request's URI straight through.
            return handleUrlOverride(view, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // A null or empty URL is recorded as lastUrl and its load is blocked.
            if (url != null && !url.equals(""))
                return handleUrlOverride(view, Uri.parse(url));
            lastUrl = url;
            return true;
        }
    }
    // endregion
}
