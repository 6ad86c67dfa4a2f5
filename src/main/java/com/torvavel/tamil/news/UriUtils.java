package com.torvavel.tamil.news;

import android.net.Uri;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Escapes links before they are handed to other apps.
 */
public class UriUtils {

	/**
	 * Characters kept as they are besides the unreserved ones: the reserved delimiters and the %
	 * of escapes already there.
	 */
	private static final String KEEP = ":/?#[]@!$&'()*+,;=%";

	/**
	 * Percent-encodes, in the scheme-specific part and the fragment, only what no URI may hold as
	 * it is: spaces, non-ASCII and " < > \ ^ ` { | }. The flags are passed on as the callers give
	 * them; nothing here reads them.
	 */
	public static Uri encode(Uri uri, int flags) {
		String fragment = uri.getEncodedFragment();
		return Uri.parse(uri.getScheme() + ":" + Uri.encode(uri.getEncodedSchemeSpecificPart(), KEEP)
				+ (fragment == null ? "" : "#" + Uri.encode(fragment, KEEP)));
	}

	/**
	 * The URL rebuilt from its parts by java.net.URI, which escapes every illegal character.
	 */
	public static Uri encodeFully(Uri uri) throws URISyntaxException {
		URI full = new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), uri.getPath(),
				uri.getQuery(), uri.getFragment());
		return Uri.parse(full.toASCIIString());
	}
}
