/*
 * Stand-in for the ads service's MobileAds (com.google.android.gms.ads), which is not rebuilt here:
 * it only writes to the log that the app initialised ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

	public static void initialize(Context context, String applicationId) {
		Log.i("Ads", "initialize " + applicationId);
	}
}
