/*
 * A plain ImageView subclass that can be inflated from layout XML through its attribute-set
 * constructor.
 */
package com.melvovik.cartoon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The view that shows the filtered picture.
 */
public class ImageViewTarget extends ImageView {

	public ImageViewTarget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
