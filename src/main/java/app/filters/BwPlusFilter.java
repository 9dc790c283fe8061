/*
 * Builds the b&w plus preset: a BwPlusEffect with contrast started at 6, contrast and brightness
 * bars, and a color bar whose picks become the effect's tint. Each color change is split into red,
 * green and blue bytes. When the host is an ImageviewActivity, a preview re-render is requested.
 */
package app.filters;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.melvovik.cartoon.ImageviewActivity;
import com.melvovik.cartoon.R;
import com.melvovik.cartoon.utils.ColorSeekBar;
import effects.BwPlusEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class BwPlusFilter extends FilterItem {
	public BwPlusFilter() {
		title = "b&w plus";
		// No context is at hand here, so createFilter gets null; BwPlusEffect's constructor takes
		// none.
		filter = createFilter(null);
		iconRes = R.drawable.bw;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new BwPlusEffect();
		// Opens the contrast bar at 6 of its 0–10 range.
		filter.setParameter(KEY_CONTRAST, 6);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);

		// Added after the two seek bars, so it sits below them.
		ColorSeekBar colorSeekBar = new ColorSeekBar(context);
		parent.addView(colorSeekBar);
		colorSeekBar.setMaxValue(100);
		colorSeekBar.setColors(R.array.material_colors);
		colorSeekBar.setColorBarValue(Color.WHITE);
		colorSeekBar.setBarHeight(10.0f);
		colorSeekBar.setThumbHeight(30.0f);
		colorSeekBar.setBarMargin(10.0f);
		colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener(){
			@Override
			public void onColorChange(int bar, int alpha, int color) {
				// The masks drop the alpha byte. For example, 0xFF3366CC gives red 0x33 (51),
				// green 0x66 (102) and blue 0xCC (204).
				int red = (color & 0x00FF0000) >> 16;
				int green = (color & 0x0000FF00) >> 8;
				int blue = (color & 0x000000FF);
				((BwPlusEffect) filter).setTintColor(red,green,blue);
				// Any other host still gets the new tint on the effect, but no re-render request
				// from here.
				if(context instanceof ImageviewActivity) {
					((ImageviewActivity)context).requestPreviewRender();
				}
			}
		});
	}
}
