/*
 * Asks the server at "/GetVCode" to send a verification code for a username, with isReg=false in
 * the body, and reports back to the Password screen. A success posts the reply under 16, which
 * PasswordHandler passes to onVcodeResult.
 */
package com.solnomex.account;

import com.solnomex.util.HttpUtil;
import com.solnomex.util.ResourceUtil;

final class GetVcodeThread
extends Thread {
    final Password password;
    private final String username;

    GetVcodeThread(Password password, String username) {
        super();
        this.password = password;
        this.username = username;
    }

    @Override
    public final void run() {
        String vcode = MLFunc.getUsernameVcode(this.username);
        HttpUtil.setUrl(HttpUtil.getBaseUrl() + "/GetVCode");
        HttpUtil.post("username=" + this.username + "&isReg=false&vcode=" + vcode);
        this.password.postMessage(11, this.password.getString(ResourceUtil.getId(this.password, "R.string.ml_login_18")));
        if (HttpUtil.isSuccess()) {
            this.password.postMessage(16, HttpUtil.getResult());
        } else {
            this.password.postMessage(10, this.password.getString(ResourceUtil.getId(this.password, "R.string.ml_login_19")));
            // If a PasswordCountdownThread is looping, this leaves it one more step: it posts "0"
            // and stops.
            this.password.secondsLeft = 1;
        }
        this.password.postMessage(12, null);
    }
}
