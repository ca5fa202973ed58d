/*
 * pay builds the order endpoint from U8_SERVER_URL and runs OrderTask with the params. channelPay
 * hands the params to the plugin that USDK.init installed, so init must have run first.
 */
package com.brirara;

import android.app.Activity;
import android.util.Log;

import com.u8.sdk.IPay;
import com.u8.sdk.PayParams;

/**
 * The game's pay: an order from the channel server (OrderTask), then its pay page or the
 * channel's pay plugin that USDK.init creates.
 */
public class UPay {
	private static UPay instance;
	IPay payPlugin;

	public static UPay getInstance() {
		if (instance == null) {
			instance = new UPay();
		}
		return instance;
	}

	public void pay(Activity activity, PayParams params) {
		// A base value B gives B/pay/getOrderID; an unset key gives "/pay/getOrderID".
		String orderUrl = USDK.getInstance().getSDKParams().getString("U8_SERVER_URL") + "/pay/getOrderID";
		new OrderTask(activity, orderUrl).execute(params);
	}

	public void channelPay(PayParams params) {
		Log.d("USDK", "channelPay order " + params.getOrderID() + " " + params.getExtension());
		// payPlugin is null until USDK.init, so a call before it throws NullPointerException.
		payPlugin.pay(params);
	}
}
