/*
 * Image view that draws its drawable rotated and animates turns along the shorter arc. setDegree
 * stores a target and a time window. onDraw interpolates from the start angle at a fixed speed and
 * invalidates itself each frame until the window ends. setDegreeInstant uses an empty window, so
 * the next draw jumps straight to the target.
 */
package com.melvovik.cartoon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class RotateImageView extends ImageView {

	/**
	 * All angles pass through the same % 360 normalization; drawing rotates by their negative, so
	 * a larger degree turns the image counterclockwise on screen.
	 */
	private int currentDegree = 0, startDegree = 0, targetDegree = 0;
	private boolean clockwise = false;
	/**
	 * Degrees per second: a quarter turn takes 90 * 1000 / 540 = 166 ms.
	 */
	private final static int VELOCITY = 540;
	private long startTime = 0, endTime = 0;

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDegree(int degree) {
		if (degree >= 0) {
			degree %= 360;
		} else {
			// Negative input wraps upward, e.g. -90 becomes -90 + 360 = 270.
			degree = degree % 360 + 360;
		}
		if (degree != targetDegree) {
			targetDegree = degree;
			startDegree = currentDegree;
			startTime = AnimationUtils.currentAnimationTimeMillis();
			// Picks the shorter direction. From 0 to 270 the delta is 270, which is above 180, so
			// it becomes -90; clockwise is then false and the turn lasts 166 ms.
			int delta = targetDegree - currentDegree;
			if (delta < 0) {
				delta += 360;
			}
			if (delta > 180) {
				delta -= 360;
			}
			clockwise = delta >= 0;
			endTime = startTime + Math.abs(delta) * 1000 / VELOCITY;
			invalidate();
		}
	}

	public void setDegreeInstant(int degree) {
		if (degree >= 0) {
			degree %= 360;
		} else {
			degree = degree % 360 + 360;
		}
		if (degree != targetDegree) {
			targetDegree = degree;
			startDegree = currentDegree;
			startTime = AnimationUtils.currentAnimationTimeMillis();
			int delta = targetDegree - currentDegree;
			if (delta < 0) {
				delta += 360;
			}
			if (delta > 180) {
				delta -= 360;
			}
			clockwise = delta >= 0;
			// An end time equal to the start time means onDraw's time check fails at once and it
			// sets the target directly.
			endTime = startTime;// no animation
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final Drawable drawable = getDrawable();
		if (drawable != null) {
			Rect bounds = drawable.getBounds();
			int w = bounds.right - bounds.left;
			int h = bounds.bottom - bounds.top;
			if (w == 0 || h == 0) {
				// nothing to draw
			} else {
				// Interpolates only while the view is moving; once time reaches endTime it snaps
				// exactly to the target, which absorbs rounding in the integer steps.
				if (currentDegree != targetDegree) {
					long time = AnimationUtils.currentAnimationTimeMillis();
					if (time < endTime) {
						int deltaTime = (int) (time - startTime);
						int degree = startDegree
								+ (clockwise ? VELOCITY * deltaTime
										: -VELOCITY * deltaTime) / 1000;
						if (degree >= 0) {
							degree %= 360;
						} else {
							degree = degree % 360 + 360;
						}
						currentDegree = degree;
						// Calling invalidate from onDraw keeps frames coming until the animation
						// ends.
						invalidate();
					} else {
						currentDegree = targetDegree;
					}
				}

				final int paddingLeft = getPaddingLeft();
				final int paddingTop = getPaddingTop();
				final int paddingRight = getPaddingRight();
				final int paddingBottom = getPaddingBottom();
				int availableWidth = getWidth() - paddingLeft - paddingRight;
				int availableHeight = getHeight() - paddingTop - paddingBottom;

				int saveCount = canvas.getSaveCount();

				// center of rotation
				canvas.translate(paddingLeft + availableWidth / 2, paddingTop
						+ availableHeight / 2);
				// rotation
				canvas.rotate(-currentDegree);
				// paint at center
				canvas.translate(-w / 2, -h / 2);
				drawable.draw(canvas);
				canvas.restoreToCount(saveCount);
			}
		}
	}

}
