/*
 * Lazy singleton forwarding user calls to the plugin that USDK.init installs, so every call but
 * logout needs init first. logout never touches the plugin and only clears the SDK's login through
 * USDK.onLogout.
 */
package com.brirara;

import com.u8.sdk.U8UserAdapter;
import com.u8.sdk.UserExtraData;

/**
 * The game's user calls, handed to the channel's user plugin that USDK.init creates.
 */
public class UUser {
	private static UUser instance;
	U8UserAdapter userPlugin;

	public static UUser getInstance() {
		if (instance == null) {
			instance = new UUser();
		}
		return instance;
	}

	public void login() {
		userPlugin.login();
	}

	public void logout() {
		USDK.getInstance().onLogout();
	}

	public void exit() {
		userPlugin.exit();
	}

	public boolean isSupport(String method) {
		return userPlugin.isSupportMethod(method);
	}

	public void submitExtraData(UserExtraData data) {
		userPlugin.submitExtraData(data);
	}
}
