package com.melvovik.cartoon;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test input: JPEG pictures, and a "media" provider whose rows the test makes, in SQLite. */
public class TestMedia extends ContentProvider {
	/**
	 * Shared between provide and the provider instance, which the framework creates and which sees
	 * no other state.
	 */
	static SQLiteDatabase media;

	/** Registers the provider with the given rows of (path, orientation); each is added after the one before, so the last is the newest. */
	static void provide(Object[]... pathsAndOrientations) {
		// A null path gives an in-memory database, and each provide call starts over with a new
		// one.
		media = SQLiteDatabase.create(null);
		media.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _data TEXT, orientation INTEGER, date_added INTEGER)");
		for (int i = 0; i < pathsAndOrientations.length; i++) {
			// date_added is the row's index, so with rows A then B, B has date 1 and is the
			// newest.
			media.execSQL("INSERT INTO media (_data, orientation, date_added) VALUES (?, ?, ?)",
					new Object[] { pathsAndOrientations[i][0], pathsAndOrientations[i][1], i });
		}
		Robolectric.setupContentProvider(TestMedia.class, "media");
	}

	/**
	 * A w x h picture with colour, edges and gradients: a grey ramp across, red, green and blue
	 * bands down, and a white block.
	 */
	static Bitmap picture(int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Example for 40 x 30: x = 39 gives v = 255 and y = 10 gives band 1, a full green
				// with red and blue at 85; the white block covers x 21 to 29 and y 8 to 14.
				int v = 255 * x / (w - 1), band = 3 * y / h;
				boolean block = x > w / 2 && x < 3 * w / 4 && y > h / 4 && y < h / 2;
				b.setPixel(x, y, block ? 0xFFFFFFFF
						: 0xFF000000 | (band == 0 ? v << 16 | v / 3 << 8 | v / 3
								: band == 1 ? v / 3 << 16 | v << 8 | v / 3 : v / 3 << 16 | v / 3 << 8 | v));
			}
		}
		return b;
	}

	/** Writes picture(w, h) as a JPEG on external storage and returns its path. */
	static String jpeg(String name, int w, int h) throws IOException {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 100 keeps the JPEG as close as possible to the drawn pixels.
			picture(w, h).compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		return file.getPath();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
		// A path containing "missing" returns no cursor, which the app treats as a picture that
		// cannot be loaded.
		if (uri.getPath().contains("missing")) {
			return null;
		}
		// The URI's id is not used: every other URI sees the whole table with the given
		// projection, selection and sort.
		return media.query("media", projection, selection, args, null, null, sort);
	}

	/** The media scan of a file the platform asks for when a capture intent names a file: it keeps the file. */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle out = new Bundle();
		// arg is used as a file path and handed back as a file URI under EXTRA_STREAM.
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return out;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The provider is read-only for the tests: writes change nothing and report no rows.
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
