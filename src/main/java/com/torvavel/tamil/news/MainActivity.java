/*
 * Launcher screen whose entry buttons all share one click handler. A click first goes to the
 * interstitial, and the chosen screen or store link opens only inside the Runnable handed to it.
 */
package com.torvavel.tamil.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: one entry for each screen and store link, each opened through the interstitial.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	/**
	 * The entries' onClick.
	 */
	public void open(final View entry) {
		// The switch sits inside the Runnable, so nothing opens until the interstitial runs it. An
		// entry id not listed in the switch does nothing.
		AdManager.interstitial.show(new Runnable() {
			@Override
			public void run() {
				switch (entry.getId()) {
				case R.id.html94632:
					startActivity(new Intent(MainActivity.this, Html94632.class));
					break;
				case R.id.html103706:
					startActivity(new Intent(MainActivity.this, Html103706.class));
					break;
				case R.id.contact:
					startActivity(new Intent(MainActivity.this, Contact_1608228992_f6fe2ed730.class));
					break;
				case R.id.market253286:
					new Market253286().runIntent(MainActivity.this);
					break;
				case R.id.market253287:
					new Market253287().runIntent(MainActivity.this);
					break;
				}
			}
		});
	}
}
