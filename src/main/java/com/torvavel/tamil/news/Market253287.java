/*
 * Opens the store page named by the Market253287_sublink string resource, choosing the store by
 * which IntentUtils build check passes. An Amazon build uses an amzn link with a web fallback, a
 * custom store build uses one URL for both targets, and otherwise Google Play gets a market link
 * plus a web URL.
 */
package com.torvavel.tamil.news;

import android.content.Context;
import android.widget.Toast;

public class Market253287 {

	public void runIntent(Context context) {
		String marketId = context.getApplicationContext().getResources().getString(R.string.Market253287_sublink);

		if (IntentUtils.isAmazonBuild()) {
			// Amazon
			marketId = IntentUtils.toAmazonId(marketId);
			// An empty converted id opens nothing and shows a toast instead.
			if (marketId.length() > 0) {
				IntentUtils.openMarket(context, "amzn://apps/" + marketId, "http://www.amazon.com/gp/mas/dl/" + marketId);
			} else {
				Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
			}
		} else if (IntentUtils.isCustomStoreBuild()) {
			marketId = IntentUtils.getCustomStoreUrl(context, marketId);
			// A null or empty custom store URL opens nothing and shows no message.
			if (marketId != null && !marketId.equals("")) {
				IntentUtils.openMarket(context, marketId, marketId);					
			}
		} else {
			// Google Play
			String baseUrl;
			// For example "details?id=x" gets the apps base over http, "dev?" ids get it over
			// https, and other ids are appended to the store root.
			if (marketId.startsWith("details?") || marketId.startsWith("developer?")) {
				baseUrl = "http://play.google.com/store/apps/";
			} else if (marketId.startsWith("dev?")) {
				baseUrl = "https://play.google.com/store/apps/";
			} else {
				baseUrl = "http://play.google.com/store/";
			}

			String marketUrl = "market://" + marketId;
			String webUrl = baseUrl + marketId;
			IntentUtils.openMarket(context, marketUrl, webUrl);
		}
	}

}
