/*
 * Robolectric tests of the contact screen, built from the shipped strings. Each test creates a
 * fresh activity and reads views by id through small helpers. It then clicks rows or menu items
 * and checks the next started Intent or the latest toast. The expected values come straight from
 * the string resources, so any change to those strings must be matched here.
 */
package com.torvavel.tamil.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Intents.Insert;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The contact screen with the shipped strings: two phones, email, website, address and description.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

	private Contact_1608228992_f6fe2ed730 activity;

	@Before
	public void setUp() {
		// setup() drives the activity through create, start and resume, so views and the options
		// menu exist before each test.
		activity = Robolectric.buildActivity(Contact_1608228992_f6fe2ed730.class).setup().get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	/**
	 * Clicks the view and returns the Intent that click started, or null when nothing started.
	 * getNextStartedActivity takes the intent off the queue, so each intent is seen only once.
	 */
	private Intent tap(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsTheSetRowsAndDialsATappedPhone() {
		assertEquals("Tamil News Desk", text(R.id.title));
		assertEquals("+1 555 0100", text(R.id.phone1));
		assertEquals("Work", text(R.id.phone1Label));
		assertEquals("+1 555 0101", text(R.id.phone2));
		assertEquals("Mobile", text(R.id.phone2Label));
		assertEquals("desk@example.com", text(R.id.email));
		assertEquals("http://www.example.com/", text(R.id.website));
		assertEquals("1 Example Street, Chennai", text(R.id.addressText));
		assertEquals("News in Tamil, every day.", text(R.id.description));
		for (int id : new int[]{R.id.title, R.id.phone1Layout, R.id.phone2Layout, R.id.emailLayout, R.id.websiteLayout,
				R.id.addressLayout, R.id.description}) {
			assertEquals(View.VISIBLE, visibility(id));
		}
		// Only two phone numbers are set, so the third and fourth phone rows are expected to be
		// GONE.
		assertEquals(View.GONE, visibility(R.id.phone3Layout));
		assertEquals(View.GONE, visibility(R.id.phone4Layout));

		Intent dial = tap(R.id.phone1Layout);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The number goes into the tel URI just as it is displayed, spaces included.
		assertEquals("tel:+1 555 0100", dial.getDataString());
	}

	@Test
	public void separatorsAndIconsFollowTheRows() {
		for (int id : new int[]{R.id.phoneSeparator, R.id.emailSeparator, R.id.websiteSeparator, R.id.descriptionSeparator}) {
			assertEquals(View.VISIBLE, visibility(id));
		}
		// phone1 is set, so phone2's icon stays as laid out
		assertEquals(View.VISIBLE, visibility(R.id.phone1Icon));
		// phone2's icon is expected INVISIBLE rather than GONE, so it still takes up its space in
		// the row.
		assertEquals(View.INVISIBLE, visibility(R.id.phone2Icon));
	}

	@Test
	public void addContactFillsTheContactEditor() {
		shadowOf(activity).clickMenuItem(R.id.add_contact);
		Intent insert = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, insert.getData());
		assertEquals("Tamil News Desk", insert.getStringExtra(Insert.NAME));
		assertEquals("Tamil News Desk", insert.getStringExtra(Insert.COMPANY));
		assertEquals("+1 555 0100", insert.getStringExtra(Insert.PHONE));
		// Labels map to the ContactsContract type constants, Work to TYPE_WORK and Mobile to
		// TYPE_MOBILE. The 0 is only the default getIntExtra returns when the extra is absent.
		assertEquals(Phone.TYPE_WORK, insert.getIntExtra(Insert.PHONE_TYPE, 0));
		assertEquals("+1 555 0101", insert.getStringExtra(Insert.SECONDARY_PHONE));
		assertEquals(Phone.TYPE_MOBILE, insert.getIntExtra(Insert.SECONDARY_PHONE_TYPE, 0));
		// With no third phone set, no tertiary extra is added at all.
		assertFalse(insert.hasExtra(Insert.TERTIARY_PHONE));
		assertEquals("desk@example.com", insert.getStringExtra(Insert.EMAIL));
		assertEquals("1 Example Street, Chennai", insert.getStringExtra(Insert.POSTAL));
	}

	@Test
	public void addressOpensTheMapAndWebsiteWithoutBrowserToasts() {
		Intent map = tap(R.id.addressLayout);
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		// The label is URI-encoded, so the space in the name becomes %20, while the coordinates
		// stay as they are. This is the same geo:coords?q=coords(label) shape that
		// IntentUtils.openMap builds.
		assertEquals("geo:13.0827,80.2707?q=13.0827,80.2707(Tamil%20News%20Desk)", map.getDataString());

		// With checkActivities(true), startActivity throws when no activity resolves the intent.
		// The website tap therefore takes the no-browser path and shows the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.findViewById(R.id.websiteLayout).performClick();
		assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());
	}
}
