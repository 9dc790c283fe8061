package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.NoirEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class NoirFilter extends FilterItem {
	public NoirFilter(Context context) {
		title = "noir";
		filter = createFilter(context);
		iconRes = R.drawable.noir;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// No start values are set, so the contrast and brightness bars open at NoirEffect's own,
		// read through getParameter(key).
		filter = new NoirEffect(context);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
