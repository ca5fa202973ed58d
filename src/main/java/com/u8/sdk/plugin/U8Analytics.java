/*
 * Lazy singleton made on the first getInstance; logout writes one debug line and has no other
 * effect.
 */
package com.u8.sdk.plugin;

import android.util.Log;

/**
 * The analytics plugin. No analytics channel is configured, so its events are logged under
 * "U8Analytics".
 */
public class U8Analytics {
	private static U8Analytics instance;

	public static U8Analytics getInstance() {
		if (instance == null) {
			instance = new U8Analytics();
		}
		return instance;
	}

	public void logout() {
		Log.d("U8Analytics", "logout");
	}
}
