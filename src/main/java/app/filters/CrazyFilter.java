package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.CrazyEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class CrazyFilter extends FilterItem {
	public CrazyFilter(Context context) {
		title = "crazy";
		filter = createFilter(context);
		iconRes = R.drawable.crazy;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new CrazyEffect(context);
		// These start values are set before any bar exists. createSeekBar reads them through
		// getParameter(key): saturation on a 0–20 bar, brightness on 0–10.
		filter.setParameter(KEY_SATURATION, 6);
		filter.setParameter(KEY_BRIGHTNESS, 5);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addLevelsBar(context, parent, filter);
		addContrastBar(context, parent, filter);
		addSaturationBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
