/*
 * Holds the ServiceGame activity; ServiceGame exposes it to page scripts as JavaBind.
 */
package com.solnomex.account;

public final class JavaBridge {
	final ServiceGame serviceGame;
	public JavaBridge(ServiceGame serviceGame) {
		super();
		this.serviceGame=serviceGame;
	}
}
