/*
 * Has no setters. The no-arg constructor makes a failed token with userID 0 and a null token and
 * extension; the three-value one makes a successful token.
 */
package com.u8.sdk.verify;

/**
 * The channel server's answer to a login auth. The extension is "flag|realToken|time|userId",
 * flag 0 while the player's real name is not verified.
 */
public class UToken {
	private boolean suc;
	private int userID;
	private String token;
	private String extension;

	public UToken() {
		this.suc = false;
	}

	public UToken(int userID, String token, String extension) {
		this.suc = true;
		this.userID = userID;
		this.token = token;
		this.extension = extension;
	}

	public boolean isSuc() {
		return suc;
	}

	public int getUserID() {
		return userID;
	}

	public String getToken() {
		return token;
	}

	public String getExtension() {
		return extension;
	}
}
