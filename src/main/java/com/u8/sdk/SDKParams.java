/*
 * The constructor loads the properties asset once as UTF-8. A missing or unreadable file only
 * prints the error and leaves every key empty.
 */
package com.u8.sdk;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The app's settings (AppID, channel, server URLs), read from assets/u8_developer_config.properties.
 */
public class SDKParams {
	private final Properties configs = new Properties();

	public SDKParams(Context context) {
		try {
			InputStream in = context.getAssets().open("u8_developer_config.properties");
			configs.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getString(String key) {
		// An absent key gives "", never null.
		return configs.getProperty(key, "");
	}

	public int getInt(String key) {
		// parseInt throws NumberFormatException on "" or non-digits, for example when U8_APPID is
		// unset.
		return Integer.parseInt(getString(key));
	}
}
