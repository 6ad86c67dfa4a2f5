package com.torvavel.tamil.news;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Helper class to compute max texture size on the current device.
 */
public class MaxTextureSizeLinearLayout extends LinearLayout {

	public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Drawing must stay enabled so onDraw runs once to read the canvas limits.
		setWillNotDraw(false);
	}

	public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Only a hardware-accelerated canvas reports the GPU limit. Otherwise MaxTextureSize keeps
		// its previous values.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && canvas.isHardwareAccelerated()) {
			MaxTextureSize.width = canvas.getMaximumBitmapWidth();
			MaxTextureSize.height = canvas.getMaximumBitmapHeight();
		}

		// Only the first draw is needed; set setWillNotDraw(true) here to cut off further calls.
		setWillNotDraw(true);
	}
}
