package com.torvavel.tamil.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The link rules the HTML screens hand links off by.
 */
@RunWith(RobolectricTestRunner.class)
public class UriAndUrlUtilsTest {

	@Test
	public void encodeEscapesOnlyWhatNoUriMayHold() {
		Uri link = Uri.parse("geo:0,0?q=a b&x=%41;[y]@z/é\"<>\\^`{|}#top é");
		assertEquals("geo:0,0?q=a%20b&x=%41;[y]@z/%C3%A9%22%3C%3E%5C%5E%60%7B%7C%7D#top%20%C3%A9",
				UriUtils.encode(link, 5418).toString());
	}

	@Test
	public void encodeFullyRebuildsTheUrl() throws Exception {
		assertEquals("http://example.com/a%20b?q=%C3%A9#x%20y",
				UriUtils.encodeFully(Uri.parse("http://example.com/a b?q=é#x y")).toString());
	}

	@Test
	public void urlRules() {
		assertFalse(UrlUtils.isMalformed(Uri.parse("http://example.com/")));
		assertTrue(UrlUtils.isMalformed(Uri.parse("nothing-at-all")));
		assertEquals("tel:123", UrlUtils.getTelUri(Uri.parse("tel://123")).toString());
		assertEquals("tel:123", UrlUtils.getTelUri(Uri.parse("tel:123")).toString());
		assertEquals("http://example.com/a b", UrlUtils.getDisplayUrl(Uri.parse("http://example.com/a%20b")));

		String shortText = "x".repeat(100);
		assertEquals(shortText, UrlUtils.toDisplayText(shortText));
		String cut = UrlUtils.toDisplayText("y".repeat(150));
		assertEquals(100, cut.length());
		assertTrue(cut.endsWith("\u2026"));
	}
}
