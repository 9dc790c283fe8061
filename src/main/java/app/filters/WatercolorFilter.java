package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.WatercolorEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class WatercolorFilter extends FilterItem {
	public WatercolorFilter(Context context) {
		title = "watercolor";
		filter = createFilter(context);
		iconRes = R.drawable.aqua;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// No start values are set, so both bars open at whatever WatercolorEffect reports through
		// getParameter(key).
		filter = new WatercolorEffect(context);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		// Only contrast and saturation are adjustable.
		addContrastBar(context, parent, filter);
		addSaturationBar(context, parent, filter);
	}
}
