/*
 * pay starts a channel purchase; isSupportMethod reports which optional calls the channel has.
 */
package com.u8.sdk;

/**
 * A channel's pay plugin.
 */
public interface IPay {
	void pay(PayParams params);

	boolean isSupportMethod(String method);
}
