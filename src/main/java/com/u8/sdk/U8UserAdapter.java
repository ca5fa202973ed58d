/*
 * Subclasses must implement login, switchLogin and isSupportMethod. Unless overridden, exit does
 * nothing and submitExtraData only logs.
 */
package com.u8.sdk;

import android.util.Log;

/**
 * A channel's user plugin. What a channel does not support it does not override.
 */
public abstract class U8UserAdapter {
	public abstract void login();

	public abstract void switchLogin();

	public abstract boolean isSupportMethod(String method);

	public void exit() {
	}

	public void submitExtraData(UserExtraData data) {
		Log.d("U8SDK", "submitExtraData type " + data.getDataType() + " role " + data.getRoleID());
	}
}
