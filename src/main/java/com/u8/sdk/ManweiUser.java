/*
 * Adapts the user interface to ManweiSDK. Creating the adapter initializes the shared SDK, and
 * both login and switchLogin start the same login flow.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

/**
 * 蔓威user
 *
 */
public class ManweiUser extends U8UserAdapter {
    /**
     * isSupportMethod returns true only for these two names.
     */
    private String[] supportedMethods = new String[]{"login", "switchLogin"};

    public ManweiUser(Activity context) {
        ManweiSDK.getInstance().initSDK(context, U8SDK.getInstance().getSDKParams());
    }

    @Override
    public boolean isSupportMethod(String method) {
        return Arrays.contain(this.supportedMethods, method);
    }

    @Override
    public void login() {
        ManweiSDK.getInstance().login();
    }

    @Override
    public void switchLogin() {
        ManweiSDK.getInstance().login();
    }

}
