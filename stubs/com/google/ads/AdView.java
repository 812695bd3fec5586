package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the AdMob SDK's ad view, which no registry serves: an empty view group that
 * Start can place in its layouts. It shows no ad and loads nothing.
 */
public class AdView extends RelativeLayout {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
