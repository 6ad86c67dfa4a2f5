package com.torvavel.tamil.news;

/**
 * The device's maximum texture size, as MaxTextureSizeLinearLayout reads it on its first draw.
 */
public class MaxTextureSize {
	public static int width;
	public static int height;
}
