/*
 * Resolves the current theme's colorPrimary attribute to a packed color int, which AndromoActivity
 * uses for the status bar and toolbar swatch.
 */
package com.torvavel.tamil.news;

import android.content.Context;
import android.util.TypedValue;

public class ThemeHelper {

	/**
	 * The colorPrimary of the context's theme.
	 */
	public static int getThemeColor(Context context) {
		TypedValue value = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
		return value.data;
	}
}
