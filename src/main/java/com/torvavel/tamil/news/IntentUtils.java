package com.torvavel.tamil.news;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Hands numbers, addresses, links and store pages to other apps.
 */
public class IntentUtils {

	/**
	 * The store this build is for: "google", "amazon" or "custom".
	 */
	static String store = "google";

	public static boolean isAmazonBuild() {
		return "amazon".equals(store);
	}

	public static boolean isCustomStoreBuild() {
		return "custom".equals(store);
	}

	/**
	 * Starts the intent; when no app takes it, shows the message instead.
	 */
	private static void startOrToast(Context context, Intent intent, int errorMessageId) {
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, errorMessageId, Toast.LENGTH_SHORT).show();
		}
	}

	public static void dialNumber(Context context, String number) {
		startOrToast(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)), R.string.dialer_not_available);
	}

	public static void sendEmail(Context context, String to, String subject, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		startOrToast(context, intent, R.string.no_email_clients_configured);
	}

	/**
	 * Throws ActivityNotFoundException when no app can view the URL.
	 */
	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void openMap(Context context, String coordinates, String label) {
		Uri uri = Uri.parse("geo:" + coordinates + "?q=" + coordinates + "(" + Uri.encode(label) + ")");
		startOrToast(context, new Intent(Intent.ACTION_VIEW, uri), R.string.no_app_found_to_open_map_location);
	}

	public static void searchAddress(Context context, String address, String label) {
		Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
		startOrToast(context, new Intent(Intent.ACTION_VIEW, uri), R.string.no_app_found_to_open_map_location);
	}

	/**
	 * sms and smsto links become a message to the number, their body= value the message text;
	 * any other scheme is viewed.
	 */
	public static Intent createIntent(Uri uri, String scheme) {
		if (!"sms".equals(scheme) && !"smsto".equals(scheme)) {
			return new Intent(Intent.ACTION_VIEW, uri);
		}
		String[] parts = uri.getEncodedSchemeSpecificPart().split("\\?", 2);
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(scheme + ":" + parts[0]));
		if (parts.length > 1) {
			for (String parameter : parts[1].split("&")) {
				if (parameter.startsWith("body=")) {
					intent.putExtra("sms_body", Uri.decode(parameter.substring("body=".length())));
				}
			}
		}
		return intent;
	}

	/**
	 * Opens an in-app link, andromo://ActivityName[/page], with the page as the screen's
	 * NAVIGATION_PAGE. False when this app has no such activity.
	 */
	public static boolean openAndromoLink(Activity activity, Uri uri) {
		ComponentName component = new ComponentName(activity, activity.getPackageName() + "." + uri.getHost());
		try {
			activity.getPackageManager().getActivityInfo(component, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		Intent intent = new Intent().setComponent(component);
		if (!TextUtils.isEmpty(uri.getPath())) {
			intent.putExtra("com.torvavel.tamil.news.NAVIGATION_PAGE", uri.getPath());
		}
		activity.startActivity(intent);
		return true;
	}

	/**
	 * "details?id=PKG" becomes Amazon's "android?p=PKG"; any other sublink has no Amazon id, "".
	 */
	public static String toAmazonId(String marketId) {
		String details = "details?id=";
		return marketId.startsWith(details) ? "android?p=" + marketId.substring(details.length()) : "";
	}

	/**
	 * The custom store's URL for the id, or "" when this build names no custom store URL.
	 */
	public static String getCustomStoreUrl(Context context, String id) {
		String url = context.getString(R.string.custom_store_url);
		return url.equals("") ? "" : String.format(url, id);
	}

	/**
	 * Opens the store app at marketUrl; without one, the store's web page.
	 */
	public static void openMarket(Context context, String marketUrl, String webUrl) {
		try {
			openUrl(context, marketUrl);
		} catch (ActivityNotFoundException e) {
			try {
				openUrl(context, webUrl);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(context, R.string.no_app_found_to_open_market_link, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
