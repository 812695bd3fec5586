package com.google.ads;

/**
 * Stand-in for the AdMob SDK's ad sizes: only the two that Start asks for.
 */
public class AdSize {

	public static final AdSize BANNER = new AdSize();

	public static final AdSize IAB_MRECT = new AdSize();
}
