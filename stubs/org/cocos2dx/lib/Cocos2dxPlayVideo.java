/*
 * Stand-in for the Cocos2d-x engine's video player. No video is played: it keeps the activity it
 * is given, as the engine does before it plays one.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxPlayVideo {
	private static Cocos2dxPlayVideo instance;
	private static Activity activity;

	public static Cocos2dxPlayVideo shareInstance() {
		if (instance == null) {
			instance = new Cocos2dxPlayVideo();
		}
		return instance;
	}

	public static void SetActivity(Activity a) {
		activity = a;
	}
}
