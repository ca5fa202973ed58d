/*
 * Keeps the URL and the last answer in static fields that every caller shares. A setUrl, a post
 * and the read of its result must therefore run as one sequence with no other request in between.
 * The base URLs come from ML_BASE_URL and ML_WEB_BASE_URL, "" when unset.
 */
package com.solnomex.util;

import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.U8HttpUtils;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

/**
 * The account server's one request at a time: setUrl, post(form), then isSuccess and getResult.
 * Its base URLs come from the app's settings.
 */
public class HttpUtil {
	private static String url = "";
	private static String result = "";

	public static String getBaseUrl() {
		return U8SDK.getInstance().getSDKParams().getString("ML_BASE_URL");
	}

	public static String getWebBaseUrl() {
		return U8SDK.getInstance().getSDKParams().getString("ML_WEB_BASE_URL");
	}

	public static void setUrl(String u) {
		url = u;
	}

	/**
	 * Posts the form body to the URL set last; the answer's body is kept, "" when it failed.
	 */
	public static void post(String params) {
		// params must already be form-encoded text such as a=1&b=2; it is sent as is, declared as
		// UTF-8.
		result = U8HttpUtils.httpPost(url, new StringEntity(params,
				ContentType.create("application/x-www-form-urlencoded", "UTF-8")));
	}

	public static boolean isSuccess() {
		// A 200 answer with an empty body also counts as failure.
		return !"".equals(result);
	}

	public static String getResult() {
		return result;
	}
}
