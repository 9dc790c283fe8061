package project.android.imageprocessing;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.c.b_2;

/**
 * Stand-in (CPU) for the image pipeline library's GPU pipeline. It keeps the root sources and,
 * while started, renders a frame by having each root hand its image down its filters and targets.
 */
public class a_2 {
	private final List<b_2> roots = new ArrayList<>();
	private boolean started;

	/** Adds a root source. */
	public void b(b_2 source) {
		roots.add(source);
	}

	/** Starts the pipeline and renders a frame. */
	public void d() {
		started = true;
		render();
	}

	/** Pauses the pipeline. */
	public void c() {
		started = false;
	}

	/** Releases a filter that is no longer used. */
	public void a(project.android.imageprocessing.a.a_2 filter) {
		filter.release();
	}

	void render() {
		if (started) {
			for (b_2 root : roots) {
				root.render();
			}
		}
	}
}
