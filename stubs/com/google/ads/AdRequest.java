package com.google.ads;

/**
 * Stand-in for the AdMob SDK's ad request, which carries nothing here.
 */
public class AdRequest {
}
