package com.torvavel.tamil.news;

public class AudioService {

	/**
	 * Events the audio service broadcasts.
	 */
	public enum Event {
		Paused
	}
}
