/*
 * Grid of the device's images, newest first, backed by one MediaStore cursor opened in onCreate
 * and closed in onDestroy. The adapter and the click listener both move that shared cursor to a
 * position and read from it straight away. Each cell looks up a micro thumbnail by file path and
 * turns it by the stored orientation. A tap opens ImageviewActivity with the same path and
 * orientation extras the other screens send.
 */
package com.melvovik.cartoon;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class SDCardImagesActivity extends Activity {
	/**
	 * Shared by the adapter and the click listener; every read follows a moveToPosition, since the
	 * other user may have moved it.
	 */
	Cursor cursor;
	int imageCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sdcard);
		GridView gridview = (GridView) findViewById(R.id.gridView1);

		String[] projection = { MediaStore.Images.Media.DATA,
				MediaStore.Images.ImageColumns.ORIENTATION };
		cursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
				null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// The row count is taken once, so the grid does not see images added later.
		imageCount = cursor.getCount();
		gridview.setAdapter(new ImageAdapter(getApplicationContext()));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View itemView, int position,
					long id) {
				cursor.moveToPosition(position);
				int indexPath = cursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				String path = cursor.getString(indexPath);
				int rotationIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
				int rotation = cursor.getInt(rotationIndex);
				Intent imageView = new Intent(getApplicationContext(),
						ImageviewActivity.class);
				// Clears any screens above an existing ImageviewActivity in the task before this
				// one starts.
				imageView.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				imageView.putExtra("path", path);
				imageView.putExtra("orientation",rotation);
				startActivity(imageView);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cursor.close();
	}

	/**
	 * Maps a file path back to its MediaStore _ID and fetches the micro-size thumbnail for it;
	 * returns null when no row matches the path.
	 */
	public Bitmap getThumbnail(String fileName) throws Exception {
		Bitmap image = null;
		ContentResolver cr = getContentResolver();
		Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.ImageColumns._ID },
				MediaStore.Images.Media.DATA + "=?", new String[] { fileName },
				null);
		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor
					.getColumnIndex(MediaStore.Images.ImageColumns._ID));
			cursor.close();
			image = MediaStore.Images.Thumbnails.getThumbnail(cr, id,
					MediaStore.Video.Thumbnails.MICRO_KIND, null);
		} else {
			cursor.close();
		}
		return image;
	}

	private class ImageAdapter extends BaseAdapter {
		Context context;

		private ImageAdapter(Context c) {

			this.context = c;
		}

		@Override
		public int getCount() {
			return imageCount;
		}

		@Override
		public Object getItem(int position) {

			// Items are identified by position only; the data lives in the cursor.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;

			// A new view is built for every cell; convertView is not reused.
			imageView = new ImageView(context.getApplicationContext());
			cursor.moveToPosition(position);
			// Column 0 is DATA, the first entry of the projection.
			String path = cursor.getString(0);
			Bitmap bm = null;
			// A failed thumbnail lookup is printed and leaves bm null, which is then set as the
			// cell's image.
			try {
				bm = getThumbnail(path);
			} catch (Exception e) {
				e.printStackTrace();
			}

			int degree;
			int columnIndex = cursor
					.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
			degree = cursor.getInt(columnIndex);
			// A stored orientation of 90, for example, gives a copy rotated by 90 degrees; 0 or a
			// missing thumbnail keeps the bitmap as it is.
			if (degree > 0 && bm != null) {
				Matrix matrix = new Matrix();
				matrix.postRotate(degree);
				imageView.setImageBitmap(Bitmap.createBitmap(bm, 0, 0,
						bm.getWidth(), bm.getHeight(), matrix, true));
			} else {
				imageView.setImageBitmap(bm);
			}

			imageView.setPadding(2, 2, 2, 2);
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Cell size comes from the width and height dimension resources.
			imageView.setLayoutParams(new GridView.LayoutParams((int) context
					.getResources().getDimension(R.dimen.width), (int) context
					.getResources().getDimension(R.dimen.height)));
			return imageView;
		}
	}
}
