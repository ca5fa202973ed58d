/*
 * getInstance returns USDK's own singleton, so both names share one state.
 */
package com.u8.sdk;

import com.brirara.USDK;

/**
 * The SDK's state under its channel-layer name: one object with USDK.
 */
public class U8SDK {
	public static USDK getInstance() {
		return USDK.getInstance();
	}
}
