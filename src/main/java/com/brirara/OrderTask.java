/*
 * Requests an order ID from a server before a channel payment. doInBackground builds a form of
 * app, user, product, role, server and channel fields plus an MD5 signature. It posts the form to
 * orderUrl and returns the body, or "" on a non-200 status or any exception. onPostExecute reads
 * the JSON "state": 1 stores the returned orderID and extension in the same PayParams and hands it
 * to UPay's channelPay, and 200 opens NetActivity with a rewritten payment url. payParams is set
 * in doInBackground and read in onPostExecute, so one task instance serves exactly one payment.
 */
package com.brirara;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.U8HttpUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class OrderTask extends AsyncTask<PayParams, Void, String> {

	private Activity activity = null;
	private String orderUrl = "";
	private PayParams payParams = null;

	public OrderTask(Activity activity, String orderUrl) {
		this.activity = activity;
		this.orderUrl = orderUrl;
	}

	/**
	 * Lowercase lookup table that toHex indexes with nibble values 0 to 15.
	 */
	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * Turns each byte into two hex digits, high nibble first; byte -1 becomes 255, then d1=15 and
	 * d2=15, giving "ff", so a 16-byte MD5 digest yields 32 characters.
	 */
	private static String toHex(byte digest[]) {
		StringBuffer strBuf = new StringBuffer();
		for (int j = 0; j < digest.length; j++) { // 这一段代码是将换好的code转成字符串返回出去
			int n = digest[j];
			// Java bytes are signed; adding 256 maps -128..-1 to 128..255 so both n / 16 and n %
			// 16 stay inside the table.
			if (n < 0)
				n += 256;
			int d1 = n / 16;
			int d2 = n % 16;
			strBuf.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
		}
		return strBuf.toString();
	}

	/**
	 * Drops null or empty values, lets the TreeMap sort the remaining keys in String order, and
	 * hashes the salt followed by "&key=value" pairs; {b="2", a="1", c=""} is hashed as salt +
	 * "&a=1&b=2". Every key and value must be a String or the casts throw ClassCastException.
	 */
	public static String getSign(HashMap sArray) {
		Map<String, String> mapSigns = new TreeMap<String, String>();
		for (Object objKey : sArray.keySet()) {
			String name = (String) objKey;
			String value = (String) sArray.get(name);
			if (value == null || value.equals(""))
				continue;
			mapSigns.put(name, value);
		}
		String sSigns = "";
		StringBuilder p = new StringBuilder();
		// The salt is part of the hashed text, so changing it changes every signature produced.
		p.append("YOUR_SIGN_SALT");
		for (Object objKey : mapSigns.keySet()) {
			String name = (String) objKey;
			p.append("&");
			p.append(name);
			p.append("=");
			p.append((String) mapSigns.get(name));
		}
		sSigns = p.toString();
		sSigns = md5(sSigns);
		return sSigns;
	}

	/**
	 * Hashes the UTF-8 bytes and returns lowercase hex; if the MD5 algorithm is unavailable it
	 * returns the fixed 32-character fallback instead.
	 */
	public static String md5(String a) {
		String m = "12345678901234567890123456789001";
		String text = new String(a);
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(text.getBytes(Charset.forName("UTF-8")));
			m = toHex(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			m = "12345678901234567890123456789001";
		}

		return m;
	}

	@Override
	protected void onPreExecute() {
		Log.d("USDK", "正在获取订单号");
	}

	@Override
	protected String doInBackground(PayParams... params) {
		// Only the first PayParams is used; later arguments are ignored.
		payParams = params[0];

		Log.d("USDK", "获取订单号地址:" + orderUrl);
		HttpClient httpClient = U8HttpUtils.getHttpClient();
		HttpPost post = new HttpPost(orderUrl);
		try {
			HashMap parameters = new HashMap();

			parameters.put("AppID", String.valueOf(USDK.getInstance().getAppID()));
			parameters
					.put("userID", String.valueOf(USDK.getInstance().getUToken().getUserID()));
			parameters.put("productID", payParams.getProductId());
			parameters.put("productName", payParams.getProductName());
			parameters.put("productDesc", payParams.getProductDesc());
			// Sends the price multiplied by 100, so a price of 6 goes out as 600, with a decimal
			// part if getPrice returns a floating type.
			parameters.put("money",
					String.valueOf(payParams.getPrice() * 100));
			parameters.put("roleID", payParams.getRoleId());
			parameters.put("roleName", payParams.getRoleName());
			parameters.put("serverID", payParams.getServerId());
			parameters.put("serverName", payParams.getServerName());
			parameters.put("channelID",
					String.valueOf(USDK.getInstance().getCurrChannel()));
			parameters.put("extension", payParams.getExtension());
			parameters.put("bid", fgetBid());
			// Computed after every other field is in the map, so it covers all of them but not
			// itself; null or empty fields are left out of the signature.
			parameters.put("sign2", getSign(parameters));

			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			// HashMap order is unspecified, so the form field order can vary; the signature is
			// unaffected because getSign sorts the keys.
			for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) parameters
					.entrySet()) {
				nvps.add(new BasicNameValuePair((String) entry.getKey(),
						(String) entry.getValue()));
			}

			post.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			HttpResponse response = httpClient.execute(post);
			// Only a 200 status yields the body; any other status is printed and "" is returned,
			// which onPostExecute treats as failure.
			if (response.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(response.getEntity());
				return strResult;
			} else {
				System.out.println(response.getStatusLine().toString());
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Reads the "BId" meta-data entry from the app's manifest. It returns "" when there is no
	 * meta-data bundle, no such key, a null or non-String value, or the package lookup fails.
	 */
	protected String fgetBid() {
		String bid = "";
		String packageName = activity.getPackageName();
		try {
			ApplicationInfo applicationInfo = activity.getPackageManager()
					.getApplicationInfo(packageName,
							PackageManager.GET_META_DATA);
			Bundle bundle = applicationInfo.metaData;
			if (bundle != null) {
				if (bundle.containsKey("BId")) {
					bid = bundle.getString("BId");
					if (bid == null) {
						bid = "";
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return bid;
	}

	@Override
	protected void onPostExecute(String reponse) {
		// Runs on the UI thread; an empty response means the request failed and no payment is
		// started.
		if (reponse.equals("")) {
			Log.e("USDK", "获取订单号失败，orderId为空");
		} else {
			try {
				JSONObject jsonObject = new JSONObject(reponse);
				int state = jsonObject.getInt("state");
				if (state == 1) {
					jsonObject = jsonObject.getJSONObject("data");
					payParams.setOrderID(jsonObject.getString("orderID"));
					// The server's extension replaces the caller's, so channelPay sees the
					// server's values.
					payParams.setExtension(jsonObject.getString("extension"));

					Log.d("USDK", "获取订单成功，订单号为:"
							+ jsonObject.getString("orderID"));
					UPay.getInstance().channelPay(payParams);
				}
				else if (state == 200) {
					jsonObject = jsonObject.getJSONObject("data");
					String url = jsonObject.getString("url");
					Intent intent = new Intent();

					// Rewrite the old payment hosts to the current HTTPS host
					String originStr1 = "http" + "://" + "up" + "ay.old"
							+ "pay.e" + "xample";
					String targetStr1 = "http" + "s://" + "up" + "ay.game"
							+ "pay.e" + "xample";
					
					url = url.replace(originStr1, targetStr1);

					String targetStr2 = ".altgame.e";
					String targetStr3 = ".gamepay.e";
					url = url.replace(targetStr2, targetStr3);

					// The added fields start with "&", so the url from the server is expected to
					// carry a query already. The channel is prefixed with "mlp", so channel 12
					// gives url=mlp12; this uses U8SDK's current channel, while the request used
					// USDK's.
					url = url
							+ "&"
							+ "v="
							+ "20160317"
							+ "&"
							+ "url="
							+ "mlp"
							+ U8SDK.getInstance().getCurrChannel() + "&"
							+ "bid=" + fgetBid();

					intent.putExtra("url", url);
					intent.setClass(activity, NetActivity.class);
					activity.startActivityForResult(intent, 0);
				} else {
					// Any other state is only logged; payParams keeps its earlier values.
					Log.d("USDK", "get order failed. the state is " + state);
				}
			} catch (Exception e) {
				Log.e("USDK", "获取订单号失败，解析服务端返回失败.reponse:" + reponse);
				e.printStackTrace();
			}
		}
	}
}
