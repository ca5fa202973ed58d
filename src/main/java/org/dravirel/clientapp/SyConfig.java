/*
 * Holds the channel tag that paySdk appends to every order number.
 */
package org.dravirel.clientapp;

public class SyConfig {
	static public String channel = "jx_ml";
}
