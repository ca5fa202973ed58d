/*
 * getIdentifier delegates to ResourceUtil.getResId, so an unknown name gives 0 here too.
 */
package com.u8.sdk.utils;

import android.content.Context;

import com.solnomex.util.ResourceUtil;

public class ResourceHelper {
	/**
	 * The id of a resource named "R.type.name", as ResourceUtil finds it.
	 */
	public static int getIdentifier(Context context, String name) {
		return ResourceUtil.getResId(context, name);
	}
}
