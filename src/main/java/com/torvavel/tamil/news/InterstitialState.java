package com.torvavel.tamil.news;

/**
 * States of an interstitial ad, as InterstitialHelperBase.getState() reports them.
 */
public class InterstitialState {
	public static final int IDLE = 0;
	public static final int LOADING = 1;
	public static final int OPENED = 2;
	public static final int CLOSED = 3;
}
