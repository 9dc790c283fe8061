package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.ComicsEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class ComicsFilter extends FilterItem {
	public ComicsFilter(Context context) {
		title = "comics";
		filter = createFilter(context);
		iconRes = R.drawable.comics;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// No start values are set, so the contrast and brightness bars open at whatever
		// ComicsEffect reports through getParameter(key).
		filter = new ComicsEffect(context);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
