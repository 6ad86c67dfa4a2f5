package com.torvavel.tamil.news;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;

/**
 * Base of the app's screens: lays out the subclass's content, sets up the action bar and its up
 * button, logs screen views and gives the subclass a delayed moment to load its ads.
 */
public abstract class AndromoActivity extends AppCompatActivity {

	private static final long AD_LOAD_DELAY_MS = 1000;

	/**
	 * Tells whether the app's theme setting (R.string.app_theme) is the named theme.
	 */
	public static class ThemeChecker {
		public boolean isTheme(Context context, String name) {
			return name.equals(context.getString(R.string.app_theme));
		}
	}

	protected abstract String getActivityTitleForAnalytics();

	protected abstract String getActivityTypeForAnalytics();

	protected abstract boolean getHandleCustomWindowColor();

	public abstract String[] getParentClassNamesArray();

	protected abstract boolean isDetailActivity();

	protected abstract boolean isParentReachable();

	protected abstract boolean isToolbarEnabled();

	protected abstract void setContentView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView();

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			if (!isToolbarEnabled()) {
				actionBar.hide();
			} else if (isParentReachable()) {
				actionBar.setDisplayHomeAsUpEnabled(true);
			}
		}
		if (getHandleCustomWindowColor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(ThemeHelper.getThemeColor(this));
		}
		TypedValue primaryDark = new TypedValue();
		getTheme().resolveAttribute(R.attr.colorPrimaryDark, primaryDark, true);
		onToolbarSwatchReady(ThemeHelper.getThemeColor(this), primaryDark.data);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onDelayedAdLoad();
			}
		}, AD_LOAD_DELAY_MS);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics is a service not rebuilt here: the screen view goes to the log.
		Log.i("Analytics", "Screen view: " + getActivityTypeForAnalytics() + " / " + getActivityTitleForAnalytics());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (!isDetailActivity()) {
				// Go up to the first parent class that exists in this build
				for (String className : getParentClassNamesArray()) {
					try {
						Intent intent = new Intent(this, Class.forName(className));
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						break;
					} catch (ClassNotFoundException e) {
						// Not in this build; try the next one
					}
				}
			}
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	protected void setToolbarTitle(int titleId) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(titleId);
		}
	}

	/**
	 * Runs once, a short while after onCreate.
	 */
	protected void onDelayedAdLoad() {
	}

	protected void onToolbarSwatchReady(int vibrantColor, int vibrantColorDark) {
	}
}
