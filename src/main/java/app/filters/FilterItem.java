/*
 * Base for every filter preset. A subclass's constructor sets the title, the icon resource and the
 * effect object, and the menu later asks for that effect and for its controls. The bar helpers
 * inflate a settingsbar row and open its SeekBar at the effect's current value for one parameter
 * key. On each change they write the new progress back under that key and ask an ImageviewActivity
 * or VideoActivity host to re-render the preview. Contrast, brightness and levels bars run 0–10,
 * and saturation runs 0–20.
 */
package app.filters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.melvovik.cartoon.ImageviewActivity;
import com.melvovik.cartoon.R;
import com.melvovik.cartoon.VideoActivity;
import project.android.imageprocessing.filter.BasicFilter;

public abstract class FilterItem {
	protected String title;
	/**
	 * The effect the bars edit. Each bar keeps the object passed to it when it was made, so
	 * replacing this field later does not retarget bars that already exist.
	 */
	protected BasicFilter filter;	
	protected int iconRes;

	/**
	 * Parameter keys used with both setParameter and getParameter on the effects; a bar reads and
	 * writes under the same key.
	 */
	public static String KEY_SATURATION = "SATURATION";
	public static String KEY_CONTRAST = "CONTRAST";
	public static String KEY_BRIGHTNESS = "BRIGHTNESS";
	public static String KEY_GAMMA = "GAMMA";
	public static String KEY_LEVELS = "LEVELS";

	/**
	 * Size codes passed to effect constructors as plain ints.
	 */
	public static int SIZE_SMALL = 1;
	public static int SIZE_MEDIUM = 2;
	public static int SIZE_LARGE = 3;

	public String getTitle() {
		return title;
	}

	public BasicFilter getFilter() {
		return filter;
	}

	public int getIconRes() {
		return iconRes;
	}

	/**
	 * Subclasses override this to build their effect, store it in filter and return it; the base
	 * returns null.
	 */
	public BasicFilter createFilter(Context context) { return null; };

	/**
	 * Left empty for presets with no adjustable parameters; MoreFilter, NoneFilter and
	 * SubtleFilter keep this default.
	 */
	public void addControls(Context context, LinearLayout parent) { };

	protected void addContrastBar(Context context, LinearLayout parent, final BasicFilter filter) {
		final View seekBar = createSeekBar(context, filter, 10, R.drawable.contrast, KEY_CONTRAST);
		parent.addView(seekBar);
	}

	protected void addBrightnessBar(Context context, LinearLayout parent, final BasicFilter filter) {
		final View seekBar = createSeekBar(context, filter, 10, R.drawable.brightness, KEY_BRIGHTNESS);
		parent.addView(seekBar);
	}

	protected void addLevelsBar(Context context, LinearLayout parent, final BasicFilter filter) {
		final View seekBar = createSeekBar(context, filter, 10, R.drawable.levels, KEY_LEVELS);
		parent.addView(seekBar);
	}

	protected void addSaturationBar(Context context, LinearLayout parent, final BasicFilter filter) {
		// Saturation is the only bar given 20 steps, twice as many as the others.
		final View seekBar = createSeekBar(context, filter, 20, R.drawable.saturation, KEY_SATURATION);
		parent.addView(seekBar);
	}	

	protected View createSeekBar(final Context context, final BasicFilter filter, int maxProgress, int iconRes, final String key) {
		final LayoutInflater inflater = (LayoutInflater) context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The row is inflated without a parent; the add...Bar caller attaches it with addView.
		final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.settingsbar, null, false);
		final SeekBar seekBar = (SeekBar) layout.findViewById(R.id.seekbar);
		final ImageView icon = (ImageView) layout.findViewById(R.id.icon);

		icon.setImageResource(iconRes);

		// The value is read before the listener is attached, so setting the starting position does
		// not write it back into the effect. Whatever number type getParameter returns is cast to
		// int.
		int progress = (int) filter.getParameter(key);
		seekBar.setProgress(progress);

		seekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

		// This is set after setProgress, while the max is still at its default of 100. A stored 6
		// stays 6 on a 20-step bar, while a stored value above maxProgress is clamped down to it.
		seekBar.setMax(maxProgress);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {			

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Every move, from the user or from code, writes the progress straight through as
				// the parameter value.
				filter.setParameter(key, progress);
				// Both host checks run; a context that is neither type still gets the change on
				// the effect, but no preview refresh.
				if(context instanceof ImageviewActivity) {
					((ImageviewActivity)context).requestPreviewRender();
				}
				if(context instanceof VideoActivity) {
					((VideoActivity)context).requestPreviewRender();
				}
			}
		});
		return layout;
	}
}
