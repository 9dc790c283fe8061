/*
 * Each frame is copied into px, and every channel passes through one saturation, contrast and
 * brightness formula read from the filter parameters. The subclass step then rewrites px before it
 * is packed into a new bitmap. The helpers work on px and on the width and height set in process,
 * so they only hold valid data inside step. A step may replace px with a new array of frame size.
 */
package effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.filters.FilterItem;
import project.android.imageprocessing.filter.BasicFilter;

/**
 * Shared base of the effects: adjusts saturation, contrast and brightness of every pixel, then
 * runs the effect's own step on the result. Holds the helpers the steps share.
 */
public class BaseEffect extends BasicFilter {
	protected static final int BLACK = 0xFF000000, WHITE = 0xFFFFFFFF;

	/** The frame being processed, packed opaque ARGB, row by row. */
	protected int[] px;
	protected int width, height;

	private final Context context;
	private final int textureRes;
	/** Grey of the texture as 0-1, decoded on first use. */
	private float[] texture;
	private int textureWidth;

	/**
	 * The context and texture are only needed by effects that call texture; others pass null
	 * and 0.
	 */
	protected BaseEffect(Context context, int textureRes) {
		this.context = context;
		this.textureRes = textureRes;
		// With these defaults s and k are 1 and b is 0, so adjust returns each channel unchanged:
		// (g + v - g - 128) + 128 = v.
		setParameter(FilterItem.KEY_SATURATION, 10);
		setParameter(FilterItem.KEY_CONTRAST, 5);
		setParameter(FilterItem.KEY_BRIGHTNESS, 5);
		setParameter(FilterItem.KEY_LEVELS, 5);
	}

	@Override
	protected Bitmap process(Bitmap input) {
		width = input.getWidth();
		height = input.getHeight();
		// A new array for each frame, so frames whose sizes differ need no resizing.
		px = new int[width * height];
		input.getPixels(px, 0, width, 0, 0, width, height);
		float s = getParameter(FilterItem.KEY_SATURATION) / 10, k = getParameter(FilterItem.KEY_CONTRAST) / 5;
		// Brightness 5 adds nothing, and each step away shifts every channel by 25.5: 0 darkens by
		// 127.5 and 10 lightens by 127.5.
		float b = (getParameter(FilterItem.KEY_BRIGHTNESS) - 5) * 25.5f;
		for (int i = 0; i < px.length; i++) {
			// The grey comes from the unadjusted pixel and is shared by all three channels.
			int c = px[i], g = grey(c);
			px[i] = rgb(adjust(c >> 16 & 255, g, s, k, b), adjust(c >> 8 & 255, g, s, k, b),
					adjust(c & 255, g, s, k, b));
		}
		step();
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		output.setPixels(px, 0, width, 0, 0, width, height);
		return output;
	}

	/** Saturation mixes grey g to channel v, contrast scales around mid-grey, brightness adds. */
	private static float adjust(int v, int g, float s, float k, float b) {
		return (g + (v - g) * s - 128) * k + 128 + b;
	}

	/** The effect's own step on px; the base has none. */
	protected void step() {
	}

	/** Grey (luminance) of a colour, 0-255. */
	protected static int grey(int c) {
		// The weights sum to 1000, so white gives exactly 255; integer division rounds down.
		return ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000;
	}

	/** Rounds and clamps to 0-255. */
	protected static int clamp(float v) {
		return Math.max(0, Math.min(255, Math.round(v)));
	}

	/** Packs clamped channels into an opaque colour. */
	protected static int rgb(float r, float g, float b) {
		return BLACK | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
	}

	/** Each channel of c times v. */
	protected static int scale(int c, float v) {
		return rgb((c >> 16 & 255) * v, (c >> 8 & 255) * v, (c & 255) * v);
	}

	/** A channel posterized to LEVELS + 2 steps, that is LEVELS + 1 intervals from 0 to 255. */
	protected int level(int v) {
		float n = getParameter(FilterItem.KEY_LEVELS) + 1;
		// The default LEVELS 5 gives n = 6: v = 100 maps to round(2.35) = 2, then 2 * 255 / 6 =
		// 85.
		return clamp(Math.round(v * n / 255) * 255 / n);
	}

	/** Each channel of c posterized. */
	protected int posterize(int c) {
		return rgb(level(c >> 16 & 255), level(c >> 8 & 255), level(c & 255));
	}

	/** Index of pixel (x, y), clamped to the frame. */
	private int at(int x, int y) {
		// Clamping repeats the border pixels, so edges and blur can read outside the frame without
		// extra checks.
		return Math.max(0, Math.min(height - 1, y)) * width + Math.max(0, Math.min(width - 1, x));
	}

	/** Sobel magnitude of the grey of px, sampled d pixels apart, as 0-1 per pixel. */
	protected float[] edges(int d) {
		int[] g = new int[px.length];
		for (int i = 0; i < g.length; i++) {
			g[i] = grey(px[i]);
		}
		float[] e = new float[g.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int tl = g[at(x - d, y - d)], t = g[at(x, y - d)], tr = g[at(x + d, y - d)];
				int l = g[at(x - d, y)], r = g[at(x + d, y)];
				int bl = g[at(x - d, y + d)], b = g[at(x, y + d)], br = g[at(x + d, y + d)];
				// gx responds to change from left to right and gy to change from top to bottom; a
				// flat area gives 0 for both.
				int gx = tr + 2 * r + br - tl - 2 * l - bl, gy = bl + 2 * b + br - tl - 2 * t - tr;
				// 4 * 255, the largest one-direction response, maps to 1.
				e[y * width + x] = Math.min(1, (float) Math.sqrt(gx * gx + gy * gy) / 1020);
			}
		}
		return e;
	}

	/** Box blur of a frame-sized colour array over a (2r+1) square. */
	protected int[] blur(int[] src, int r) {
		int[] out = new int[src.length];
		int n = (2 * r + 1) * (2 * r + 1);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int sr = 0, sg = 0, sb = 0;
				for (int j = -r; j <= r; j++) {
					for (int i = -r; i <= r; i++) {
						int c = src[at(x + i, y + j)];
						sr += c >> 16 & 255;
						sg += c >> 8 & 255;
						sb += c & 255;
					}
				}
				// n is always the full window count, because samples outside the frame are
				// repeated border pixels rather than skipped ones.
				out[y * width + x] = rgb((float) sr / n, (float) sg / n, (float) sb / n);
			}
		}
		return out;
	}

	/** Grey of the texture as 0-1 at pixel i, the texture tiled at scale size. */
	protected float texture(int i, int size) {
		// The texture bitmap is decoded once for each effect instance; later frames reuse the grey
		// array.
		if (texture == null) {
			Bitmap b = BitmapFactory.decodeResource(context.getResources(), textureRes);
			textureWidth = b.getWidth();
			int[] p = new int[textureWidth * b.getHeight()];
			b.getPixels(p, 0, textureWidth, 0, 0, textureWidth, b.getHeight());
			texture = new float[p.length];
			for (int j = 0; j < p.length; j++) {
				texture[j] = grey(p[j]) / 255f;
			}
		}
		// With width 100 and size 2, i = 250 is column 50 and row 2, which reads texture column 25
		// and row 1, wrapping at the texture's own size.
		int x = i % width / size % textureWidth, y = i / width / size % (texture.length / textureWidth);
		return texture[y * textureWidth + x];
	}
}
