/*
 * Unit tests of InterstitialHelperBase.show and its dismiss and fail callbacks, using a subclass
 * whose state and readiness are plain fields the test sets. A shared counter records how often the
 * action passed to show runs. Each test checks whether it ran at once, after a callback, or only
 * once.
 */
package com.torvavel.tamil.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperBaseTest {

	/**
	 * An interstitial whose state and readiness the test sets.
	 */
	static class Interstitial extends InterstitialHelperBase {
		/**
		 * Not final, so a test can move the ad to another state between show and its callbacks.
		 */
		int state;
		boolean ready;

		Interstitial(int state, boolean ready) {
			this.state = state;
			this.ready = ready;
		}

		@Override
		protected boolean canShow(Activity activity) {
			return ready;
		}

		@Override
		protected boolean isLoaded() {
			return ready;
		}

		@Override
		protected int getState() {
			return state;
		}

		@Override
		protected boolean isClosed() {
			return state == InterstitialState.CLOSED;
		}

		@Override
		protected boolean isReady() {
			return ready;
		}

		@Override
		protected void load() {
		}
	}

	private int runs;
	private final Runnable action = () -> runs++;

	@Test
	public void withNoAdTheActionRunsOnceAtOnce() {
		Interstitial noAd = new Interstitial(InterstitialState.IDLE, false);
		// show returns false when no ad is ready, yet it still runs the action and logs under
		// AdManager.
		assertFalse(noAd.show(action));
		assertEquals(1, runs);
		assertTrue(ShadowLog.getLogsForTag("AdManager").size() > 0);
	}

	@Test
	public void whileLoadingTheActionRunsAtOnce() {
		assertTrue(new Interstitial(InterstitialState.LOADING, true).show(action));
		assertEquals(1, runs);
	}

	@Test
	public void aReadyAdHoldsTheActionUntilItIsDismissed() {
		Interstitial ad = new Interstitial(InterstitialState.OPENED, true);
		assertTrue(ad.show(action));
		assertEquals(0, runs);
		ad.onFailed();
		// A failure reported while OPENED leaves the action held. Only onDismissed runs it, and a
		// second dismissal does not run it again.
		assertEquals(0, runs);
		ad.onDismissed();
		assertEquals(1, runs);
		ad.onDismissed();
		assertEquals(1, runs);
	}

	@Test
	public void dismissedOrFailedOnlyInTheirStates() {
		// A dismissal arriving in LOADING is ignored; back in CLOSED, a failure runs the held
		// action.
		Interstitial ad = new Interstitial(InterstitialState.CLOSED, true);
		ad.show(action);
		ad.state = InterstitialState.LOADING;
		ad.onDismissed();
		assertEquals(0, runs);
		ad.state = InterstitialState.CLOSED;
		ad.onFailed();
		assertEquals(1, runs);
	}
}
