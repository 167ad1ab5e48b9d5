/*
 * Stand-in for the ads service's banner AdView (com.google.android.gms.ads), which is not rebuilt
 * here: a plain view that the layout sizes and colours, and that writes to the log that an ad was
 * asked for.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		// Nothing is fetched or shown, unlike the library's loadAd.
		Log.i("Ads", "loadAd");
	}
}
