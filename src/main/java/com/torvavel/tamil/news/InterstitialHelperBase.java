/*
 * Holds an action that must run around an interstitial ad: show stores it and either runs it at
 * once or leaves it waiting until a subclass reports dismissal or failure through onDismissed or
 * onFailed. Each of these paths tells AdManager the interstitial is done. Subclasses supply the
 * state, readiness and loading checks that decide which path is taken.
 */
package com.torvavel.tamil.news;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {

	private Runnable pendingAction;

	/**
	 * On a Paused event it keeps the audio item only while captureNextPaused is set, then clears
	 * the flag so just one pause is captured; other events are skipped.
	 */
	public static class AudioServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && "".equals(intent.getAction())) {
				String broadcastEvent = intent.getStringExtra("");
				switch (AudioService.Event.valueOf(broadcastEvent)) {
				case Paused:
					if (captureNextPaused) {
						currentAudio = intent.getParcelableExtra("");
						captureNextPaused = false;
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Clearing the action after running it means a second call in the same flow does nothing, so
	 * the action runs at most once.
	 */
	private void runPendingAction() {
		if (this.pendingAction != null) {
			this.pendingAction.run();
			this.pendingAction = null;
		}
	}

	protected abstract boolean canShow(Activity activity);

	boolean enabled = true;

	static AudioItem currentAudio;
	static AudioServiceReceiver audioReceiver;
	static boolean captureNextPaused;
	static Context appContext;
	static android.support.v4.content.LocalBroadcastManager localBroadcastManager;

	public String getPlaceholderKey() {
		return "developer_forgot_about_this_one";
	}

	public final boolean show(Runnable action) {
		this.pendingAction = action;

		// In IDLE the action runs and is cleared here, so if the next block also matches it only
		// repeats the AdManager notification.
		if (this.getState() == InterstitialState.IDLE) {
			// Nothing to show: continue right away
			this.runPendingAction();
			AdManager.onInterstitialDone();
		}

		boolean ready = this.isReady();
		if (!ready || this.getState() == InterstitialState.LOADING) {
			// Not ready to show: continue right away
			this.runPendingAction();
			AdManager.onInterstitialDone();
		}

		// True means the ad can be shown and the action now waits for onDismissed or onFailed.
		return ready;
	}

	protected abstract boolean isLoaded();

	protected abstract int getState();

	protected abstract boolean isClosed();

	protected abstract boolean isReady();

	protected abstract void load();

	protected final void onDismissed() {
		if (this.getState() == InterstitialState.OPENED || this.getState() == InterstitialState.CLOSED) {
			// Resume action as soon as the interstitial is closed
			this.runPendingAction();
		}
		AdManager.onInterstitialDone();
	}

	/**
	 * Unlike onDismissed, the action runs only in CLOSED, not OPENED; AdManager is notified in
	 * every state.
	 */
	protected final void onFailed() {
		if (this.getState() == InterstitialState.CLOSED) {
			// Resume the pending action
			this.runPendingAction();
		}
		AdManager.onInterstitialDone();
	}
}
