/*
 * Builds a chain of video source, selected filter and image-view endpoint, run by the pipeline
 * attached to the preview view. Changing the filter rewires only the middle link. The settings
 * button and the back key swap the strip and the settings panel. The source is started and stopped
 * with resume and pause, and stays null when loading fails, which the lifecycle methods check.
 */
package com.melvovik.cartoon;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.filters.FilterItem;
import app.filters.FilterMenu;
import app.filters.NoneFilter;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.input.VideoSource;
import project.android.imageprocessing.output.ImageViewEndpoint;

/**
 * Plays the video whose "uri" the intent carries through the filter chosen in the strip.
 */
public class VideoActivity extends Activity implements FilterHost {
	private FastImageProcessingView previewView;
	private FastImageProcessingPipeline pipeline;
	private VideoSource videoSource;
	private ImageViewEndpoint filterTarget;
	private BasicFilter activeFilter;
	/**
	 * Starts as the none item, which the settings button ignores; it later holds the last item
	 * chosen in the strip.
	 */
	FilterItem filterSelector = new NoneFilter();
	LinearLayout settingsLayout;
	LinearLayout effectsMenuLayout;
	boolean settingsOpen = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_layout);
		settingsLayout = (LinearLayout) findViewById(R.id.viewsettings);
		effectsMenuLayout = (LinearLayout) findViewById(R.id.effects_menu);
		new FilterMenu(this, true).addAllItems(effectsMenuLayout);
		previewView = (FastImageProcessingView) findViewById(R.id.preview);
		pipeline = new FastImageProcessingPipeline();
		previewView.setPipeline(pipeline);
		try {
			// Any exception from opening the source leaves videoSource null, and the next check
			// treats that like a video with no frame size.
			videoSource = new VideoSource(this, Uri.parse(getIntent().getStringExtra("uri")));
		} catch (Exception e) {
			// reported below
		}
		// A width of 0 means no frame could be read; the activity finishes before any filter or
		// endpoint is built.
		if (videoSource == null || videoSource.getWidth() == 0) {
			videoSource = null;
			Toast.makeText(this, "Problem loading video", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		filterTarget = new ImageViewEndpoint((ImageView) findViewById(R.id.image));
		activeFilter = filterSelector.createFilter(this);
		activeFilter.addTarget(filterTarget);
		videoSource.addTarget(activeFilter);
		pipeline.addRootRenderer(videoSource);
		pipeline.startRendering();
	}

	@Override
	public void onFilterChanged(FilterItem selected) {
		filterSelector = selected;
		// Rendering is paused while links are removed and added, and resumes only after the new
		// filter is attached at both ends.
		pipeline.pauseRendering();
		videoSource.removeTarget(activeFilter);
		activeFilter.removeTarget(filterTarget);
		// The old filter is handed to the pipeline for disposal instead of just being dropped.
		pipeline.addFilterToDestroy(activeFilter);
		activeFilter = selected.createFilter(this);
		activeFilter.addTarget(filterTarget);
		videoSource.addTarget(activeFilter);
		pipeline.startRendering();
	}

	/** The settings button: shows the chosen filter's bars in place of the strip, and back. */
	public void buttonClicked(View v) {
		if (!filterSelector.getTitle().equals("none")) {
			if (settingsOpen) {
				onBackPressed();
			} else {
				// The bars are rebuilt each time the panel opens, so they always bind to the
				// filter the latest selection created.
				settingsLayout.removeAllViews();
				filterSelector.addControls(this, settingsLayout);
				effectsMenuLayout.setVisibility(View.GONE);
				settingsLayout.setVisibility(View.VISIBLE);
				settingsOpen = true;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes the settings panel and leaves the screen only when the strip is
		// already showing.
		if (settingsOpen) {
			settingsLayout.setVisibility(View.GONE);
			effectsMenuLayout.setVisibility(View.VISIBLE);
			settingsOpen = false;
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (videoSource != null) {
			videoSource.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (videoSource != null) {
			videoSource.stop();
		}
	}

	public void requestPreviewRender() {
		previewView.requestRender();
	}
}
