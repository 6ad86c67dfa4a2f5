// Stand-in for the ad network's settings, which are not rebuilt here: the banner's position only.
package com.torvavel.tamil.news;

public class AdSettings {

	public static class Banner {
		public static int position;
	}
}
