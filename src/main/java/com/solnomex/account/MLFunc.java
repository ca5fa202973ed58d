/*
 * Builds each request's check code by joining a kind tag, the request's values and a fixed key
 * with "|" and passing the string to OrderTask.md5. Changing the order or the separator changes
 * every code.
 */
package com.solnomex.account;

import com.brirara.OrderTask;

/**
 * Request signatures that the account server checks: the MD5 of the request's kind, its values
 * and the app's key.
 */
public class MLFunc {
	private static final String KEY = "ml_account_key";

	public static String getUsernameVcode(String username) {
		return OrderTask.md5("vcode|" + username + "|" + KEY);
	}

	public static String getLoginVcode(String username, String password) {
		return OrderTask.md5("login|" + username + "|" + password + "|" + KEY);
	}

	public static String getRegistVcode(String username, String password) {
		return OrderTask.md5("reg|" + username + "|" + password + "|" + KEY);
	}

	public static String getPasswordVcode(String username, String oldPassword, String newPassword) {
		// For example, a password change joins five parts in this order: passwd, name, old
		// password, new password, key.
		return OrderTask.md5("passwd|" + username + "|" + oldPassword + "|" + newPassword + "|" + KEY);
	}
}
