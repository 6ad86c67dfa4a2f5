/*
 * Robolectric tests of two small view pieces, each built on a MainActivity so it has a themed
 * context.
 */
package com.torvavel.tamil.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.support.v7.preference.PreferenceViewHolder;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The preference and layout pieces beside the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutPiecesTest {

	@Test
	public void checkboxPreferenceTitleWraps() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		LinearLayout row = new LinearLayout(activity);
		TextView title = new TextView(activity);
		title.setId(android.R.id.title);
		title.setSingleLine(true);
		row.addView(title);
		// createInstanceForTests wraps the row so binding finds the title by android.R.id.title.
		// Binding is expected to turn single-line off so long titles wrap.
		new CustomCheckboxPreference(activity).onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
		assertFalse(title.isSingleLine());
	}

	@Test
	public void maxTextureSizeIsTakenOnTheFirstHardwareDraw() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The launcher's root view is expected to be a MaxTextureSizeLinearLayout, the first child
		// of the content frame.
		MaxTextureSizeLinearLayout layout = (MaxTextureSizeLinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The canvas reports hardware acceleration and fixed limits of 4096 by 2048. The layout
		// copies them into the static MaxTextureSize fields and then stops drawing.
		layout.onDraw(new Canvas() {
			@Override
			public boolean isHardwareAccelerated() {
				return true;
			}

			@Override
			public int getMaximumBitmapWidth() {
				return 4096;
			}

			@Override
			public int getMaximumBitmapHeight() {
				return 2048;
			}
		});
		assertEquals(4096, MaxTextureSize.width);
		assertEquals(2048, MaxTextureSize.height);
		assertTrue(layout.willNotDraw());
	}
}
