package project.android.imageprocessing.input;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in (CPU) for the image pipeline library's video source: it reads a frame every 100 ms
 * through the platform's decoder, looping, and hands each on while playing.
 */
public class VideoSource extends GLTextureOutputRenderer implements Runnable {
	private static final long FRAME_MS = 100;
	private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final long durationMs;
	private long timeMs;

	public VideoSource(Context context, Uri uri) {
		retriever.setDataSource(context, uri);
		String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
		durationMs = duration == null ? 0 : Long.parseLong(duration);
		frame = retriever.getFrameAtTime(0);
	}

	public void start() {
		handler.removeCallbacks(this);
		handler.post(this);
	}

	public void stop() {
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		Bitmap next = retriever.getFrameAtTime(timeMs * 1000);
		if (next != null) {
			frame = next;
		}
		render();
		timeMs = timeMs + FRAME_MS >= durationMs ? 0 : timeMs + FRAME_MS;
		handler.postDelayed(this, FRAME_MS);
	}
}
