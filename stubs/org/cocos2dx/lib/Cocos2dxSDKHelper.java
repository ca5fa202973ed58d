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

	public static void callMethodCallback(String functionName, String pramas) {
		sdkDelegate.callMethodCallback(functionName, pramas);
	}

	public static boolean callMethodBool(String functionName, String pramas) {
		return sdkDelegate.callMethodBool(functionName, pramas);
	}

	public static int callMethodInt(String functionName, String pramas) {
		return sdkDelegate.callMethodInt(functionName, pramas);
	}

	public static float callMethodFloat(String functionName, String pramas) {
		return sdkDelegate.callMethodFloat(functionName, pramas);
	}

	public static String callMethodString(String functionName, String pramas) {
		return sdkDelegate.callMethodString(functionName, pramas);
	}

	public static void nativeSDKCallMethodResp(String functionName, String pramas) {
		receive("resp " + functionName + " " + pramas);
	}

	public static void nativeSDKCallRegisterResp(String functionName, String pramas) {
		receive("register " + functionName + " " + pramas);
	}

	private static void receive(String answer) {
		received.add(answer);
		System.out.println("game received: " + answer);
	}
}
