/*
 * onSuccess receives the server's whole login JSON; onFailure gets a numeric code.
 */
package com.solnomex.account;

import org.json.JSONObject;

/**
 * The channel's callback for a login on the account screens.
 */
public interface OnLoginListener {
	void onSuccess(JSONObject params);

	void onFailure(int errorCode);
}
