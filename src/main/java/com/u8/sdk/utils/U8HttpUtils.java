/*
 * Sends form POSTs with Apache HttpClient and returns the body text. The map overload encodes the
 * pairs and calls the entity overload. Every failure becomes "", so callers can't tell a network
 * error from a non-200 status.
 */
package com.u8.sdk.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class U8HttpUtils {
	public static HttpClient getHttpClient() {
		// A new default client on every call.
		return HttpClients.createDefault();
	}

	/**
	 * Posts the params as a form. Returns the body of a 200 answer, else "".
	 */
	public static String httpPost(String url, Map<String, String> params) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// Fields follow the map's iteration order, which a HashMap leaves unspecified; {a=1, b=2}
		// may be sent as a=1&b=2 or as b=2&a=1.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			nvps.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		return httpPost(url, new UrlEncodedFormEntity(nvps, StandardCharsets.UTF_8));
	}

	public static String httpPost(String url, HttpEntity entity) {
		HttpPost post = new HttpPost(url);
		post.setEntity(entity);
		try {
			HttpResponse response = getHttpClient().execute(post);
			if (response.getStatusLine().getStatusCode() == 200) {
				// UTF-8 is used only when the answer names no charset of its own.
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}
}
