package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.WatercolorEffect;
import project.android.imageprocessing.a.a_2;

public class WatercolorFilter extends FilterItem {
	public WatercolorFilter(Context context) {
		title = "watercolor";
		filter = createFilter(context);
		iconRes = R.drawable.aqua;
	}

	@Override
	public a_2 createFilter(Context context) {
		// No start values are set, so both bars open at whatever WatercolorEffect reports through
		// a(key).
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
