/*
 * Looks up resources by "R.type.name" strings through Resources.getIdentifier.
 */
package com.solnomex.util;

import android.content.Context;

public class ResourceUtil {
	/**
	 * The id of a resource named "R.type.name" in the app's package, 0 when there is none.
	 */
	public static int getResId(Context context, String name) {
		// "R.layout.ml_login" splits into R, layout, ml_login. A name with fewer than three parts
		// throws.
		String[] parts = name.split("\\.");
		return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return getResId(context, name);
	}
}
