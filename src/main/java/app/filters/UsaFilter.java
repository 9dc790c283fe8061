/*
 * Builds the usa preset: a UsaEffect and three color bars, which set its primary, secondary and
 * tertiary colors in that on-screen order. Each listener splits the picked color into red, green
 * and blue bytes and hands them to the matching setter. When the host is an ImageviewActivity, it
 * also requests a preview re-render. The bars share colors, height, thumb and margin; the second
 * runs to 50, and the other two run to 100. No parameter seek bars are added.
 */
package app.filters;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.melvovik.cartoon.ImageviewActivity;
import com.melvovik.cartoon.R;
import com.melvovik.cartoon.utils.ColorSeekBar;
import effects.UsaEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class UsaFilter extends FilterItem {
	public UsaFilter(Context context) {
		title = "usa";
		filter = createFilter(context);
		iconRes = R.drawable.american;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new UsaEffect();
		return filter;
	}

	@Override
	public void addControls(final Context context, LinearLayout parent) {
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
				// For example, 0xFF208040 gives red 0x20 (32), green 0x80 (128) and blue 0x40
				// (64); the alpha byte and the bar and alpha arguments play no part.
				int red = (color & 0x00FF0000) >> 16;
				int green = (color & 0x0000FF00) >> 8;
				int blue = (color & 0x000000FF);
				((UsaEffect) filter).setPrimaryColor(red,green,blue);
				// Only ImageviewActivity hosts are asked to re-render; in any other host the color
				// is stored on the effect without a refresh request.
				if(context instanceof ImageviewActivity) {
					((ImageviewActivity)context).requestPreviewRender();
				}
			}
		});


		ColorSeekBar colorSeekBar2 = new ColorSeekBar(context);
		parent.addView(colorSeekBar2);
		// Half the maximum of the other two bars; the listener logic is otherwise identical.
		colorSeekBar2.setMaxValue(50);
		colorSeekBar2.setColors(R.array.material_colors);
		colorSeekBar2.setColorBarValue(Color.WHITE);
		colorSeekBar2.setBarHeight(10.0f);
		colorSeekBar2.setThumbHeight(30.0f);
		colorSeekBar2.setBarMargin(10.0f);
		colorSeekBar2.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener(){
			@Override
			public void onColorChange(int bar, int alpha, int color) {
				int red = (color & 0x00FF0000) >> 16;
				int green = (color & 0x0000FF00) >> 8;
				int blue = (color & 0x000000FF);
				((UsaEffect) filter).setSecondaryColor(red,green,blue);
				if(context instanceof ImageviewActivity) {
					((ImageviewActivity)context).requestPreviewRender();
				}
			}
		});

		ColorSeekBar colorSeekBar3 = new ColorSeekBar(context);
		parent.addView(colorSeekBar3);
		colorSeekBar3.setMaxValue(100);
		colorSeekBar3.setColors(R.array.material_colors);
		colorSeekBar3.setColorBarValue(Color.WHITE);
		colorSeekBar3.setBarHeight(10.0f);
		colorSeekBar3.setThumbHeight(30.0f);
		colorSeekBar3.setBarMargin(10.0f);
		colorSeekBar3.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener(){
			@Override
			public void onColorChange(int bar, int alpha, int color) {
				int red = (color & 0x00FF0000) >> 16;
				int green = (color & 0x0000FF00) >> 8;
				int blue = (color & 0x000000FF);
				((UsaEffect) filter).setTertiaryColor(red,green,blue);
				if(context instanceof ImageviewActivity) {
					((ImageviewActivity)context).requestPreviewRender();
				}

			}
		});
	}
}
