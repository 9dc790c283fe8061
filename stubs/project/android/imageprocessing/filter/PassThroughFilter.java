package project.android.imageprocessing.filter;

/**
 * Stand-in (CPU) for the image pipeline library's pass-through filter.
 */
public class PassThroughFilter extends BasicFilter {
}
