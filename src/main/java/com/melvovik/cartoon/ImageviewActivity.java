/*
 * Shows one picked photo, runs it through a GPU filter pipeline and lets the user pick a filter,
 * tune it, rotate, save and share the result. onCreate loads the bitmap into an ImageResourceInput
 * that feeds a single active filter. That filter has two targets: an ImageViewEndpoint that shows
 * the result and a JPGFileEndpoint that writes it. Every filter change or rotation takes out that
 * middle link and builds a new one in the same order. The transparent GL view only drives
 * rendering, and the visible picture is the ImageViewTarget. exifOrientation, set by rotateTo, is
 * stamped into each saved or shared JPEG.
 */
package com.melvovik.cartoon;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.filters.FilterItem;
import app.filters.FilterMenu;
import app.filters.NoneFilter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.helper.BitmapLoader;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.input.ImageResourceInput;
import project.android.imageprocessing.output.ImageViewEndpoint;
import project.android.imageprocessing.output.JPGFileEndpoint;

public class ImageviewActivity extends Activity implements FilterHost {

	/**
	 * Receives the filtered frames through filterTarget and is what the user sees; it starts out
	 * showing the unfiltered bitmap set in onCreate.
	 */
	ImageViewTarget imageView;

	private FastImageProcessingView previewView;

	/**
	 * Must be an ImageResourceInput, because rotateTo casts it to swap the bitmap; it stays null
	 * when loading fails, which ends onCreate early.
	 */
	private GLTextureOutputRenderer imageSource;
	private FastImageProcessingPipeline pipeline;
	private ImageViewEndpoint filterTarget;
	/**
	 * The only filter between imageSource and the two endpoints; it is replaced, not edited, on
	 * each change.
	 */
	private BasicFilter activeFilter = null;
	String filterName = null;
	boolean settingsOpen = false;
	/**
	 * Last accepted device angle, rounded to a multiple of 90; -1 until a first reading passes the
	 * orientation listener's check.
	 */
	private int baseRotation = -1;
	/**
	 * Rotation last sent to rotateTo by the orientation listener, so repeated readings with the
	 * same result do nothing.
	 */
	private int currentRotation = 0;
	/**
	 * Starts as the no-op filter, so the pipeline has a filter from the first frame and the
	 * settings button stays inactive until another filter is chosen.
	 */
	FilterItem filterSelector = new NoneFilter();
	/**
	 * Unrotated source kept for the whole session; rotateTo always rotates a copy of it, so turns
	 * never stack up.
	 */
	Bitmap originalBitmap = null;
	/**
	 * Written into saved files as the EXIF orientation tag; only rotateTo changes it.
	 */
	int exifOrientation = ExifInterface.ORIENTATION_NORMAL;
	/**
	 * Built once with outputPath; share saves over that one path, while the save button asks it
	 * for a fresh path each time.
	 */
	JPGFileEndpoint fileOutput;
	String outputPath;
	/**
	 * Becomes true on the first filter choice and is not reset here. Until then, save does nothing
	 * and share sends the source file.
	 */
	boolean imageSaved;
	String imagePath;
	LinearLayout settingsLayout;
	private static int unusedCode = 1290;
	RotateImageView shareButton;
	RotateImageView saveButton;
	LinearLayout effectsMenuLayout;
	FilterMenu menuAdapter;
	static int instanceCount = 0;
	private CameraApplication.OrientationListener orientationListener = new CameraApplication.OrientationListener() {
		@Override
		public void onOrientationChanged(int orientation) {
			// only react when the device is close to a right angle
			if (orientation != -1
					&& Math.abs(roundToRightAngle(orientation) - orientation) < 25) {
				baseRotation = roundToRightAngle(orientation);
				// Adds the display rotation to the device angle; rotateTo treats any sum other
				// than 90, 180 or 270 as upright.
				int rotation = baseRotation
						+ DisplayUtils.getDisplayRotation(ImageviewActivity.this);
				if (currentRotation != rotation) {
					currentRotation = rotation;
					rotateTo(currentRotation);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.imageview_layout);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		settingsLayout = (LinearLayout) findViewById(R.id.viewsettings);
		effectsMenuLayout = (LinearLayout) findViewById(R.id.effects_menu);
		menuAdapter=new FilterMenu(this, false);
		menuAdapter.addAllItems(effectsMenuLayout);
		

		previewView = (FastImageProcessingView) findViewById(R.id.preview);
		shareButton = (RotateImageView) findViewById(R.id.share);
		saveButton = (RotateImageView) findViewById(R.id.save);
		pipeline = new FastImageProcessingPipeline();
		previewView.setPipeline(pipeline);
		imageSaved = false;
		Bundle bundle = getIntent().getExtras();
		imagePath = bundle.getString("path");
		int orientation = bundle.getInt("orientation");
		// The GL surface is kept transparent; it still renders, but the result is shown through
		// imageView.
		previewView.setAlpha(0.0f);
		imageView = (ImageViewTarget) findViewById(R.id.image);
		// Any failure here leaves imageSource null, and the check below turns that into a toast
		// and finish.
		try {
			originalBitmap = BitmapLoader.load(this, imagePath, orientation);
			imageView.setImageBitmap(originalBitmap); 
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageSource = new ImageResourceInput(previewView, originalBitmap);
		} catch (Exception e) {
			// ignore
		}
		if (imageSource == null) {
			Toast.makeText(this, "Problem loading image", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		outputPath =  ImagePaths.newImagePath();
		fileOutput = new JPGFileEndpoint(this, false, outputPath, false);

		// Matches the GL surface to the image's width and height in pixels.
		ViewGroup.LayoutParams lp = previewView.getLayoutParams();
		lp.height = imageSource.getHeight();
		lp.width = imageSource.getWidth();
		previewView.setLayoutParams(lp);
		filterTarget = new ImageViewEndpoint(imageView);
		pipeline.addRootRenderer(imageSource);
		pipeline.startRendering();
		// Endpoints are attached to the filter before the filter is hooked to the source, the same
		// order the rebuild methods use.
		activeFilter = filterSelector.createFilter(this);
		activeFilter.addTarget(fileOutput);
		activeFilter.addTarget(filterTarget);
		imageSource.addTarget(activeFilter);

	}

 
	@Override
	public void onBackPressed() {
		// Back first closes an open settings panel and restores the effects menu; only a second
		// press leaves.
		if (settingsOpen) {
			settingsLayout.setVisibility(View.GONE);
			effectsMenuLayout.setVisibility(View.VISIBLE);
			settingsOpen = false;
		} else {

			super.onBackPressed();
		}
	}
 
	@Override
	public void onPause() {
		// The listener is removed on pause and added back in onResume, so rotations arrive only
		// while this screen is in front.
		super.onPause();
		((CameraApplication) getApplication()).removeOrientationListener(orientationListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		((CameraApplication) getApplication()).addOrientationListener(orientationListener);
	}

 

	private void rotateNext() {
		// Toggles: from upright it goes to 270, and from any other orientation it goes back to 0.
		if (exifOrientation == ExifInterface.ORIENTATION_NORMAL) {
			rotateTo(270);
		} else {
			rotateTo(0);
		}
	}

	public void buttonClicked(View v) {
		if (v.getId() == R.id.share) {
			shareImage();
		} else if (v.getId() == R.id.settings) {
			// The no-op filter has no controls, so settings ignores taps while it is selected.
			if (!filterSelector.getTitle().equals("none")) {
				if (settingsOpen) {
					settingsLayout.setVisibility(View.GONE);
					effectsMenuLayout.setVisibility(View.VISIBLE);
					settingsOpen = false;
				} else {
					// Clears the controls of an earlier filter before the current one adds its
					// own.
					if (settingsLayout.getChildCount() > 0) {
						settingsLayout.removeAllViews();
					}
					filterSelector.addControls(this, settingsLayout);
					effectsMenuLayout.setVisibility(View.GONE);
					settingsLayout.setVisibility(View.VISIBLE);
					settingsOpen = true;
				}
			}
		} else if (v.getId() == R.id.rotate) {
			rotateNext();
		} else if (v.getId() == R.id.save) {
			if (imageSaved) {
				// Each save uses a new file name, so repeated saves never overwrite each other;
				// nothing is written before a filter has been chosen.
				String path = ImagePaths.newImagePath();
				fileOutput.saveTo(path);
				writeExifOrientation(path);
				Toast.makeText(this, "Saved to file:" + path, Toast.LENGTH_SHORT).show();
			}

		}
	}

	private void shareImage() {
		try {
			// Without a chosen filter the original file is shared unchanged and no EXIF tag is
			// written.
			String path = imagePath;

			if (imageSaved) {
				// Rewrites outputPath on every share, then tags it with the current orientation
				// before the intent points to it.
				fileOutput.save();
				path = outputPath;
				writeExifOrientation(outputPath);
			}

			Intent shareInt = new Intent(Intent.ACTION_SEND);
			shareInt.setType("image/jpeg");
			shareInt.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
			shareInt.putExtra(Intent.EXTRA_SUBJECT, "A photo");
			shareInt.putExtra(Intent.EXTRA_TEXT,
					"Photo made by\n https://play.google.com/store/apps/details?id=com.melvovik.cartoon");
			startActivity(Intent.createChooser(shareInt, "share"));
		} catch (Exception e) {
			Toast.makeText(this, "An Unexpected error occured", Toast.LENGTH_SHORT)
					.show();
		}
	}

	public static int roundToRightAngle(int angle) {
		// Rounds to the nearest multiple of 90 and wraps 360 to 0: 44 gives 0, 46 gives 90, and
		// 350 gives 395/90 = 4, then 360, then 0. *, / and % run left to right, so the modulo
		// applies to the product.
		return 90 * ((angle + 45) / 90) % 360;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Request code 100 carries an image pick. It reads the path and stored orientation of
			// the chosen image and opens a fresh ImageviewActivity with the same extras onCreate
			// expects.
			case 100:
				Uri imageUri = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA,
						MediaStore.Images.ImageColumns.ORIENTATION };
				Cursor cursor = getContentResolver().query(imageUri, filePathColumn,
						null, null, null);
				if (cursor != null) {
					cursor.moveToFirst();
					String filePath = cursor
							.getString(cursor.getColumnIndex(filePathColumn[0]));
					int orientation = cursor.getInt(cursor
							.getColumnIndex(filePathColumn[1]));
					cursor.close();
					Intent j = new Intent(getApplicationContext(),
							ImageviewActivity.class);
					j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					j.putExtra("path", filePath);
					j.putExtra("orientation", orientation);
					startActivity(j);// pass to imageviewactivity
				} else {
					Toast.makeText(getApplicationContext(), "Could not load image",
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}

	private void rotateTo(int degree) {
		// Turns the share, save and menu icons by the same degree the image takes.
		shareButton.setDegree(degree);
		saveButton.setDegree(degree);
		// Each child of the effects menu must hold a RotateImageView with id menuImage, or the
		// cast fails.
		for (int ix = 0; ix < effectsMenuLayout.getChildCount(); ix++) {
			View child = effectsMenuLayout.getChildAt(ix);
			((RotateImageView)child.findViewById(R.id.menuImage)).setDegree(degree);
		}
		int matrixDegree = 0;
		// Bitmap rotation runs opposite to the degree for 90 and 270: a device turn of 90 rotates
		// the pixels by -90, while the EXIF tag records the turn itself.
		if (degree == 90) {
			exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
			matrixDegree = -90;
		} else if (degree == 270) {
			exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
			matrixDegree = 90;
		} else if (degree == 180) {
			exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
			matrixDegree = 180;
		} else {
			// use the original orientation
			exifOrientation = ExifInterface.ORIENTATION_NORMAL;
			matrixDegree = 0;
		}

		// Degree 0 hands back the original bitmap itself, so no copy is made for the upright case.
		if (matrixDegree != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(matrixDegree);
			Bitmap bitmapCopy = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
					originalBitmap.getHeight(), matrix, true);
			((ImageResourceInput) imageSource).setImage(bitmapCopy);
		} else {
			((ImageResourceInput) imageSource).setImage(originalBitmap);
		}

		// The source now holds a different bitmap, so a new filter instance is built to render it.
		reapplyFilter();
	}
	/**
	 * Stamps exifOrientation into a saved JPEG. An IOException while opening or saving the file is
	 * printed, and the file keeps its old tag.
	 */
	private void writeExifOrientation(String path) {
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exif != null) {
			exif.setAttribute(ExifInterface.TAG_ORIENTATION,
					Integer.toString(exifOrientation));

			try {
				exif.saveAttributes();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	@Override
	public void onFilterChanged(FilterItem selected) {
		// Marks that a filtered result exists, which enables save and changes what share sends.
		imageSaved = true;
		filterSelector = selected;
		// Rendering pauses while the old filter is detached from both sides and handed to the
		// pipeline for disposal. It resumes once the new filter is wired in.
		pipeline.pauseRendering();
		imageSource.removeTarget(activeFilter);
		activeFilter.removeTarget(fileOutput);
		activeFilter.removeTarget(filterTarget);
		pipeline.addFilterToDestroy(activeFilter);
		activeFilter = selected.createFilter(this);
		// Only this path updates filterName; reapplyFilter keeps the earlier value.
		filterName = selected.getTitle();
		activeFilter.addTarget(fileOutput);
		activeFilter.addTarget(filterTarget);
		imageSource.addTarget(activeFilter);
		pipeline.startRendering();
		// Requests a frame so the new filter shows without waiting for another event.
		previewView.requestRender();
	}
	/**
	 * Same rebuild as onFilterChanged, but it keeps the current selection, builds through
	 * createFilter(this) and leaves imageSaved alone.
	 */
	public void reapplyFilter() {
		// Called from rotateTo after the source bitmap changes.
		pipeline.pauseRendering();
		imageSource.removeTarget(activeFilter);
		activeFilter.removeTarget(fileOutput);
		activeFilter.removeTarget(filterTarget);
		pipeline.addFilterToDestroy(activeFilter);
		activeFilter = filterSelector.createFilter(this);
		activeFilter.addTarget(fileOutput);
		activeFilter.addTarget(filterTarget);
		imageSource.addTarget(activeFilter);
		pipeline.startRendering();
		previewView.requestRender();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Public redraw hook for code that holds this activity but not previewView.
	 */
	public void requestPreviewRender() {
		previewView.requestRender();
	}

}
