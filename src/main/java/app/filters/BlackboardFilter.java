/*
 * Builds the blackboard preset: a BlackboardEffect made from the board drawable at the medium
 * size, with brightness started at 7, plus contrast and brightness bars that edit it.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.BlackboardEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class BlackboardFilter extends FilterItem {
	public BlackboardFilter(Context context) {
		title = "blackboard";
		filter = createFilter(context);
		iconRes = R.drawable.chalk_icon;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new BlackboardEffect(context, R.drawable.board, SIZE_MEDIUM);
		// This is set before any bar exists, so the brightness bar opens at 7 of its 0–10 range.
		filter.setParameter(KEY_BRIGHTNESS, 7);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}

}
