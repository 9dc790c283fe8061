/*
 * Maps a position 0..maxValue onto the palette by linear blending, draws the same palette as a
 * gradient bar with the thumb at that position, and turns touches back into positions. colorAt is
 * the one source of the chosen colour for touches, palette changes and the reverse lookup in
 * setColorBarValue, so all three agree.
 */
package com.melvovik.cartoon.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal colour picker: a bar blending a palette from an array resource of colours, with a round
 * thumb filled with the chosen colour.
 */
public class ColorSeekBar extends View {

	/**
	 * Called on touch with the new position, alpha 255 and the colour at that position.
	 */
	public interface OnColorChangeListener {
		void onColorChange(int bar, int alpha, int color);
	}

	private int[] colors = { Color.BLACK, Color.WHITE };
	/**
	 * setMaxValue keeps maxValue at least 1, which keeps the divisions by it in colorAt, onDraw
	 * and onTouchEvent away from zero.
	 */
	private int maxValue = 100, position = 0, color = Color.BLACK;
	private float barHeight = 10, thumbHeight = 30, barMargin = 10;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnColorChangeListener listener;

	public ColorSeekBar(Context context) {
		super(context);
	}

	/**
	 * The bar has positions 0..max; the current position is clamped into the new range.
	 */
	public void setMaxValue(int max) {
		maxValue = Math.max(1, max);
		position = Math.min(position, maxValue);
		invalidate();
	}

	/**
	 * Reads the palette with getIntArray, so the resource must be an array of colour
	 * literals such as #FFFF0000.
	 */
	public void setColors(int arrayResId) {
		colors = getResources().getIntArray(arrayResId);
		// The position stays where it is, and its colour is recomputed from the new palette.
		color = colorAt(position);
		invalidate();
	}

	/**
	 * Sets the colour without notifying the listener. The thumb moves to the first position with
	 * exactly that colour, or stays put if there is none.
	 */
	public void setColorBarValue(int color) {
		this.color = color;
		// Scans all max + 1 positions for an exact match, so a colour that falls between blended
		// steps leaves the thumb in place while the thumb's fill still shows the new colour.
		for (int p = 0; p <= maxValue; p++) {
			if (colorAt(p) == color) {
				position = p;
				break;
			}
		}
		invalidate();
	}

	public void setBarHeight(float px) {
		barHeight = px;
		// onMeasure derives the height from these sizes, so a layout pass is requested, not just a
		// redraw.
		requestLayout();
	}

	public void setThumbHeight(float px) {
		thumbHeight = px;
		requestLayout();
	}

	public void setBarMargin(float px) {
		barMargin = px;
		requestLayout();
	}

	public void setOnColorChangeListener(OnColorChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Blends each ARGB channel between the two palette entries around p. With 5 colours and max
	 * 100, position 30 gives t = 1.2: 80% of colours[1] and 20% of colours[2].
	 */
	private int colorAt(int p) {
		float t = (float) p / maxValue * (colors.length - 1);
		// With a single colour t is always 0 and both ends are colours[0]; at position max t
		// equals n - 1, and ceil picks the same last entry.
		int a = colors[(int) t], b = colors[(int) Math.ceil(t)];
		float f = t - (int) t;
		int result = 0;
		// The four shifts cover blue, green, red and alpha; >>> with the mask keeps the top byte
		// unsigned.
		for (int shift = 0; shift < 32; shift += 8) {
			int ca = a >>> shift & 0xFF, cb = b >>> shift & 0xFF;
			result |= Math.round(ca + (cb - ca) * f) << shift;
		}
		return result;
	}

	/**
	 * Takes the full width offered (300 px if unspecified) and thumbHeight + 2 * barMargin in
	 * height.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 300
				: MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width,
				resolveSize((int) (thumbHeight + 2 * barMargin), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The bar and the thumb's track span the width less barMargin on each side, the same span
		// onTouchEvent maps from.
		float left = barMargin, right = getWidth() - barMargin, cy = getHeight() / 2f;
		// Evenly spaced gradient stops put colour i at i / (n - 1), the same spacing as colorAt.
		paint.setShader(colors.length > 1 ? new LinearGradient(left, 0, right, 0, colors, null,
				Shader.TileMode.CLAMP) : null);
		paint.setColor(colors[0]);
		canvas.drawRect(left, cy - barHeight / 2, right, cy + barHeight / 2, paint);
		paint.setShader(null);
		paint.setColor(color);
		canvas.drawCircle(left + (right - left) * position / maxValue, cy, thumbHeight / 2, paint);
	}

	/**
	 * A touch or drag at x selects round((x - barMargin) / barWidth * max), clamped to 0..max,
	 * and reports its colour.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			float span = getWidth() - 2 * barMargin;
			// With width 220 and the default margin the span is 200, so x = 110 gives round(100 /
			// 200 * 100) = 50. A bar no wider than its margins always gives 0.
			int p = span > 0 ? Math.round((event.getX() - barMargin) / span * maxValue) : 0;
			position = Math.max(0, Math.min(maxValue, p));
			color = colorAt(position);
			invalidate();
			if (listener != null) {
				listener.onColorChange(position, 255, color);
			}
		}
		// Consuming every event, DOWN included, keeps the following MOVE events coming to this
		// view.
		return true;
	}
}
