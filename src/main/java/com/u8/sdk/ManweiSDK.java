/*
 * Keeps one lazily created shared instance that stores the activity during init and at once
 * reports init success to U8SDK. login must come after init, because it hands that stored activity
 * to MLGame and forwards a successful login result as JSON text.
 */
package com.u8.sdk;

import android.app.Activity;
import android.util.Log;

import com.solnomex.account.MLGame;
import com.solnomex.account.OnLoginListener;

import org.json.JSONObject;

/**
 * 蔓威sdk
 *
 */
public class ManweiSDK {
    static enum SDKState {
        StateDefault, StateIniting, StateInited, StateLogin, StateLogined;
    }

    private SDKState state = SDKState.StateDefault;
    private Activity context = null;
    private static ManweiSDK instance = null;

    public static ManweiSDK getInstance() {
        if (instance == null) {
            instance = new ManweiSDK();
        }
        return instance;
    }

    private ManweiSDK() {

    }

    public void initSDK(Activity context, SDKParams params) {
        this.initSDK(context);
    }


    private void initSDK(Activity context) {
        this.context = context;

        Log.e("manweiLogin tag","manweilogin init");
        this.state = SDKState.StateInited;
        // Reports code 1 with a success message straight away, since nothing in this init step can
        // fail.
        U8SDK.getInstance().onResult(1, "init success");
    }

    public void login() {
        this.state = SDKState.StateLogin;

         MLGame.Login(context,new OnLoginListener() {
             @Override
             public void onSuccess(JSONObject params) {
                // The state is set before forwarding, so it already reads logged in when U8SDK
                // handles the result.
                state = SDKState.StateLogined;
                U8SDK.getInstance().onLoginResult(params.toString());
             }
             @Override
             public void onFailure(int errorCode) {
             }
         });
    }
}
