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

import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.c.VideoSource;

/**
 * Plays the video whose "uri" the intent carries through the filter chosen in the strip.
 */
public class VideoActivity extends Activity implements FilterHost {
	private FastImageProcessingView previewView;
	private project.android.imageprocessing.a_2 pipeline;
	private VideoSource videoSource;
	private project.android.imageprocessing.d.a_2 filterTarget;
	private project.android.imageprocessing.a.a_2 activeFilter;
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
		pipeline = new project.android.imageprocessing.a_2();
		previewView.setPipeline(pipeline);
		try {
			videoSource = new VideoSource(this, Uri.parse(getIntent().getStringExtra("uri")));
		} catch (Exception e) {
			// reported below
		}
		if (videoSource == null || videoSource.l() == 0) {
			videoSource = null;
			Toast.makeText(this, "Problem loading video", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		filterTarget = new project.android.imageprocessing.d.a_2((ImageView) findViewById(R.id.image));
		activeFilter = filterSelector.createFilter(this);
		activeFilter.a(filterTarget);
		videoSource.a(activeFilter);
		pipeline.b(videoSource);
		pipeline.d();
	}

	@Override
	public void onFilterChanged(FilterItem selected) {
		filterSelector = selected;
		pipeline.c();
		videoSource.b(activeFilter);
		activeFilter.b(filterTarget);
		pipeline.a(activeFilter);
		activeFilter = selected.createFilter(this);
		activeFilter.a(filterTarget);
		videoSource.a(activeFilter);
		pipeline.d();
	}

	/** The settings button: shows the chosen filter's bars in place of the strip, and back. */
	public void buttonClicked(View v) {
		if (!filterSelector.getTitle().equals("none")) {
			if (settingsOpen) {
				onBackPressed();
			} else {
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
