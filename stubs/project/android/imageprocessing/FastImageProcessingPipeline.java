package project.android.imageprocessing;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Stand-in (CPU) for the image pipeline library's GPU pipeline. It keeps the root sources and,
 * while started, renders a frame by having each root hand its image down its filters and targets.
 */
public class FastImageProcessingPipeline {
	private final List<GLTextureOutputRenderer> roots = new ArrayList<>();
	private boolean started;

	/** Adds a root source. */
	public void addRootRenderer(GLTextureOutputRenderer source) {
		roots.add(source);
	}

	/** Starts the pipeline and renders a frame. */
	public void startRendering() {
		started = true;
		render();
	}

	/** Pauses the pipeline. */
	public void pauseRendering() {
		started = false;
	}

	/** Releases a filter that is no longer used. */
	public void addFilterToDestroy(BasicFilter filter) {
		// Releases at once, whereas the library queues the filter and destroys it on its render
		// thread.
		filter.release();
	}

	void render() {
		if (started) {
			for (GLTextureOutputRenderer root : roots) {
				root.render();
			}
		}
	}
}
