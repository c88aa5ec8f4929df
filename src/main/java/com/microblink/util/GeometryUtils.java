package com.microblink.util;

import android.content.Context;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class GeometryUtils {
	/**
	 * Clamps each edge into the normalized range 0 to 1 in place; left and right, or top and
	 * bottom, are not reordered.
	 */
	public final static void clampRect(RectF rect) {
		if (rect.left < 0) {
			rect.left = 0;
		}
		if (rect.left > 1) {
			rect.left = 1;
		}
		if (rect.top < 0) {
			rect.top = 0;
		}
		if (rect.top > 1) {
			rect.top = 1;
		}
		if (rect.right < 0) {
			rect.right = 0;
		}
		if (rect.right > 1) {
			rect.right = 1;
		}
		if (rect.bottom < 0) {
			rect.bottom = 0;
		}
		if (rect.bottom > 1) {
			rect.bottom = 1;
		}
	}

	/**
	 * Rotates a normalized point in place; only rotation codes 0, 1, 8 and 9 change it, any other
	 * code leaves it as is.
	 */
	public final static void rotateNormalized(float[] pt, int rotation) {
		switch(rotation) {
			case 0:
				break;
			case 1:
				// Example: (0.2, 0.3) becomes (0.3, 0.8).
				float tmp = pt[0];
				pt[0] = pt[1];
				pt[1] = 1.0f - tmp;
				break;
			// Mirrors both axes, so this case is its own inverse.
			case 8:
				pt[0] = 1.0f - pt[0];
				pt[1] = 1.0f - pt[1];
				break;
			case 9:
				float tmpy = pt[0];
				pt[0] = 1.0f - pt[1];
				pt[1] = tmpy;
				break;
		}
	}

	/**
	 * Unrotates (inverse of {@link #rotateNormalized(float[] pt, int rotation)}) the point that is relative to
	 * coordinate system denoted by given <code>rotation</code>.
	 */
	public final static void unrotateNormalized(final float[] pt, int rotation) {
		switch(rotation) {
			case 0:
				break;
			// Undoes case 1 of rotateNormalized: (0.3, 0.8) goes back to (0.2, 0.3).
			case 1:
				float tmp = pt[0];
				pt[0] = 1.0f - pt[1];
				pt[1] = tmp;
				break;
			case 8:
				pt[0] = 1.0f - pt[0];
				pt[1] = 1.0f - pt[1];
				break;
			case 9:
				float tmpy = pt[0];
				pt[0] = pt[1];
				pt[1] = 1.0f - tmpy;
				break;
		}
	}

	/**
	 * A zero width or height gives infinity or NaN, with no exception.
	 */
	public final static void normalizePoint(float[] pt, float width, float height) {
		pt[0] /= width;
		pt[1] /= height;
	}

	public final static void denormalizePoint(float[] pt, float width, float height) {
		pt[0] *= width;
		pt[1] *= height;
	}

	/**
	 * Returns true if the default display is narrower than it is tall.
	 *
	 * @param context
	 *            Context used to obtain the window manager.
	 * @return True if current screen orientation is portrait-like.
	 */
	@SuppressWarnings("deprecation")
	public static boolean isPortrait(final Context context) {
		WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// A square display counts as not portrait.
		return dm.widthPixels < dm.heightPixels;
	}
}
