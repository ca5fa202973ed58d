/*
 * Login stores the listener in a static field before opening the screen, so only the latest
 * caller's listener gets the result.
 */
package com.solnomex.account;

import android.app.Activity;
import android.content.Intent;

/**
 * The account SDK's entry: Login opens the login screen, which reports to callback.
 */
public class MLGame {
	public static OnLoginListener callback;

	public static void Login(Activity activity, OnLoginListener listener) {
		callback = listener;
		activity.startActivity(new Intent(activity, Login.class));
	}
}
