package project.android.imageprocessing.a.b;

import project.android.imageprocessing.a.a_2;

/**
 * Stand-in (CPU) for the image pipeline library's pass-through filter.
 */
public class g extends a_2 {
}
