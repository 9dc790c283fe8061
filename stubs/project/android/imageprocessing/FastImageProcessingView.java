package project.android.imageprocessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in (CPU) for the image pipeline library's GPU view: it only triggers renders of its
 * pipeline.
 */
public class FastImageProcessingView extends View {
	private FastImageProcessingPipeline pipeline;

	public FastImageProcessingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPipeline(FastImageProcessingPipeline pipeline) {
		this.pipeline = pipeline;
	}

	/** Renders a frame while the pipeline is started. */
	public void requestRender() {
		if (pipeline != null) {
			// Renders at once on the caller's thread, where GLSurfaceView's requestRender only
			// asks its render thread to draw.
			pipeline.render();
		}
	}
}
