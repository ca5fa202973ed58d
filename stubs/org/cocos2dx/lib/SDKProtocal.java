/*
 * Stand-in for the Cocos2d-x engine's SDK protocol: the five calls by which the game reaches the
 * SDK delegate.
 */
package org.cocos2dx.lib;

public interface SDKProtocal {
	boolean callMethodBool(String functionName, String pramas);

	void callMethodCallback(String functionName, String pramas);

	float callMethodFloat(String functionName, String pramas);

	int callMethodInt(String functionName, String pramas);

	String callMethodString(String functionName, String pramas);
}
