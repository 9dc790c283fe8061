package com.appbrain;

/** Stand-in for the third ad SDK's exit-ad kinds. */
public class a_2 {
	public static final a_2 e = new a_2();
}
