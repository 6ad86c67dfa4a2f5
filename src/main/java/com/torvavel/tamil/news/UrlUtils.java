package com.torvavel.tamil.news;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Reads links clicked in the HTML screens.
 */
public class UrlUtils {

	/**
	 * How much of a URL a toast shows.
	 */
	private static final int MAX_DISPLAY_LENGTH = 100;

	/**
	 * An in-app link, andromo://ActivityName[/page].
	 */
	public static boolean isAndromoLink(Uri uri) {
		return "andromo".equals(uri.getScheme());
	}

	/**
	 * tel://123 becomes tel:123, the form a dialer takes.
	 */
	public static Uri getTelUri(Uri uri) {
		String number = uri.getEncodedSchemeSpecificPart();
		if (number.startsWith("//")) {
			number = number.substring(2);
		}
		return Uri.parse("tel:" + number);
	}

	/**
	 * True when java.net.URL cannot parse the link.
	 */
	public static boolean isMalformed(Uri uri) {
		try {
			new URL(uri.toString());
			return false;
		} catch (MalformedURLException e) {
			return true;
		}
	}

	/**
	 * The URL decoded for a person to read.
	 */
	public static String getDisplayUrl(Uri uri) {
		return Uri.decode(uri.toString());
	}

	/**
	 * The text cut to what a toast shows, with an ellipsis where it was cut.
	 */
	public static String toDisplayText(String text) {
		if (text.length() <= MAX_DISPLAY_LENGTH) {
			return text;
		}
		return text.substring(0, MAX_DISPLAY_LENGTH - 1) + "\u2026";
	}
}
