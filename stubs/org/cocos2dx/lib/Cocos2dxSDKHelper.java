/*
 * Stand-in for the Cocos2d-x engine's SDK helper, playing the game's side. In the engine the game
 * reaches the delegate from native code, and the two answer calls are native. Here the callMethod*
 * calls are that way in, and the answers are kept in received and printed, as the game gets them.
 */
package org.cocos2dx.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxSDKHelper {
	private static SDKProtocal sdkDelegate;
	/** What the game has received, oldest first: "resp <name> <params>" or "register <name> <params>". */
	public static final List<String> received = new CopyOnWriteArrayList<String>();

	public static void Init(SDKProtocal delegate) {
		sdkDelegate = delegate;
	}

	public static void callMethodCallback(String functionName, String params) {
		sdkDelegate.callMethodCallback(functionName, params);
	}

	public static boolean callMethodBool(String functionName, String params) {
		return sdkDelegate.callMethodBool(functionName, params);
	}

	public static int callMethodInt(String functionName, String params) {
		return sdkDelegate.callMethodInt(functionName, params);
	}

	public static float callMethodFloat(String functionName, String params) {
		return sdkDelegate.callMethodFloat(functionName, params);
	}

	public static String callMethodString(String functionName, String params) {
		return sdkDelegate.callMethodString(functionName, params);
	}

	public static void nativeSDKCallMethodResp(String functionName, String params) {
		receive("resp " + functionName + " " + params);
	}

	public static void nativeSDKCallRegisterResp(String functionName, String params) {
		receive("register " + functionName + " " + params);
	}

	private static void receive(String answer) {
		received.add(answer);
		System.out.println("game received: " + answer);
	}
}
