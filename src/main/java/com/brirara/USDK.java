/*
 * Lazy singleton for the state that the user, pay and account code share. init keeps the activity,
 * loads the settings and puts the channel plugins into UUser and UPay. A login result goes to the
 * listener, then on a new thread to the server's getToken endpoint. The token it yields is stored
 * and reported, and a player flagged unverified gets RealNameActivity. setSDKListener must come
 * before any login or logout, since every report calls the listener directly.
 */
package com.brirara;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.ManweiPay;
import com.u8.sdk.ManweiUser;
import com.u8.sdk.SDKParams;
import com.u8.sdk.utils.U8HttpUtils;
import com.u8.sdk.verify.UToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's one state (U8SDK is the same object): the activity, settings, listener and login.
 */
public class USDK {
	private static USDK instance;
	private Activity context;
	private SDKParams sdkParams;
	private IU8SDKListener listener;
	private UToken tokenData;
	/**
	 * Bound to the main looper, so posted runnables run on the UI thread whatever thread built
	 * this object.
	 */
	private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

	public static USDK getInstance() {
		if (instance == null) {
			instance = new USDK();
		}
		return instance;
	}

	public void setSDKListener(IU8SDKListener listener) {
		this.listener = listener;
	}

	/**
	 * Reads the settings, then creates the channel's user and pay plugins.
	 */
	public void init(Activity activity) {
		this.context = activity;
		this.sdkParams = new SDKParams(activity);
		UUser.getInstance().userPlugin = new ManweiUser(activity);
		UPay.getInstance().payPlugin = new ManweiPay(activity);
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	/**
	 * Both IDs are parsed from the settings; a missing key gives "" and parseInt throws.
	 */
	public int getAppID() {
		return sdkParams.getInt("U8_APPID");
	}

	public int getCurrChannel() {
		return sdkParams.getInt("U8_CHANNEL");
	}

	public UToken getUToken() {
		return tokenData;
	}

	public void runOnMainThread(Runnable runnable) {
		// On the main thread the runnable runs at once, before this returns; from any other thread
		// it is queued and runs later.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			mainThreadHandler.post(runnable);
		}
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	/**
	 * The channel's login result goes to the channel server's auth, off the UI thread.
	 */
	public void onLoginResult(final String result) {
		listener.onLoginResult(result);
		// A separate thread because httpPost blocks on the network, which must not happen on the
		// UI thread.
		new Thread() {
			@Override
			public void run() {
				auth(result);
			}
		}.start();
	}

	private void auth(String result) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("appID", String.valueOf(getAppID()));
		params.put("channelID", String.valueOf(getCurrChannel()));
		params.put("extension", result);
		String response = U8HttpUtils.httpPost(sdkParams.getString("U8_SERVER_URL") + "/user/getToken", params);
		// Starts as a failed token. An empty answer ("" on a non-200 or IO failure), a JSON error
		// or a state other than 1 is therefore still reported as a failure.
		UToken token = new UToken();
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("state") == 1) {
				JSONObject data = json.getJSONObject("data");
				token = new UToken(data.getInt("userID"), data.getString("token"), data.getString("extension"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Stored before the listener is told, so getUToken inside onAuthResult already returns
		// this token.
		tokenData = token;
		listener.onAuthResult(token);
		// Flag 0 in the extension: the player's real name is not verified yet.
		if (token.isSuc() && token.getExtension().startsWith("0|")) {
			// isSuc is tested first because a failed token's extension is null. The activity
			// started is the one init kept.
			context.startActivity(new Intent(context, RealNameActivity.class));
		}
	}

	/**
	 * Forgets the login and tells the listener; code 8 is the logout result.
	 */
	void onLogout() {
		tokenData = null;
		listener.onLogout();
		listener.onResult(8, "logout success");
	}

	public void onCreate() {
		Log.d("USDK", "onCreate");
	}

	public void onStart() {
		Log.d("USDK", "onStart");
	}

	public void onRestart() {
		Log.d("USDK", "onRestart");
	}

	public void onResume() {
		Log.d("USDK", "onResume");
	}

	public void onPause() {
		Log.d("USDK", "onPause");
	}

	public void onStop() {
		Log.d("USDK", "onStop");
	}

	public void onDestroy() {
		Log.d("USDK", "onDestroy");
	}

	public void onNewIntent(Intent intent) {
		Log.d("USDK", "onNewIntent");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("USDK", "onActivityResult " + requestCode + " " + resultCode);
	}
}
