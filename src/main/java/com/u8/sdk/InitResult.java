package com.u8.sdk;

/**
 * The result of a channel's init, as IU8SDKListener.onInitResult gets it.
 */
public class InitResult {
}
