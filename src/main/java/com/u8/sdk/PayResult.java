package com.u8.sdk;

/**
 * The result of a channel's pay, as IU8SDKListener.onPayResult gets it.
 */
public class PayResult {
}
