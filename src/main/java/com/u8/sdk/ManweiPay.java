/*
 * Payment plugin that does nothing when asked to pay, yet reports every method name as supported.
 */
package com.u8.sdk;

import android.app.Activity;

public class ManweiPay implements IPay {

    public ManweiPay(Activity context) {
    }

    @Override
    public void pay(PayParams params) {
    }

    @Override
    public boolean isSupportMethod(String method) {
        return true;
    }
}
