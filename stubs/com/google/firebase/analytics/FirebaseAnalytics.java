/*
 * Stand-in for the analytics service's FirebaseAnalytics (com.google.firebase.analytics), which is
 * not rebuilt here: it writes each event and its parameters to the log.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

	private static final FirebaseAnalytics sInstance = new FirebaseAnalytics();

	public static final class Event {
		public static final String VIEW_ITEM = "view_item";
	}

	public static final class Param {
		public static final String ITEM_NAME = "item_name";
	}

	public static FirebaseAnalytics getInstance(Context context) {
		// The context is ignored; the library builds its instance from it on the first call.
		return sInstance;
	}

	public void logEvent(String name, Bundle params) {
		Log.i("FirebaseAnalytics", name + " " + params);
	}
}
