/*
 * USDK calls onResult, onLoginResult, onAuthResult and onLogout. A logout reports onLogout first,
 * then onResult with code 8.
 */
package com.u8.sdk;

import com.u8.sdk.verify.UToken;

/**
 * Receives what the SDK reports to the game.
 */
public interface IU8SDKListener {
	void onResult(int code, String msg);

	void onInitResult(InitResult result);

	void onLoginResult(String result);

	void onSwitchAccount();

	void onSwitchAccount(String result);

	void onLogout();

	void onPayResult(PayResult result);

	void onAuthResult(UToken authResult);

	void onCustomData(String data);
}
