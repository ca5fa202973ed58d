/*
 * Stand-in for the Cocos2d-x engine's SDK protocol: the five calls by which the game reaches the
 * SDK delegate.
 */
package org.cocos2dx.lib;

public interface SDKProtocal {
	boolean callMethodBool(String functionName, String params);

	void callMethodCallback(String functionName, String params);

	float callMethodFloat(String functionName, String params);

	int callMethodInt(String functionName, String params);

	String callMethodString(String functionName, String params);
}
