/*
 * Resets a password at "/ResetPassword" with the username, the new password and a vcode given by
 * the caller rather than computed here. A success posts the reply under 18, which PasswordHandler
 * sends to onPasswordResult just as it does a change reply under 17. A failure posts an error text
 * under 10, and 12 comes last.
 */
package com.solnomex.account;

import com.solnomex.util.HttpUtil;
import com.solnomex.util.ResourceUtil;

final class ResetPasswordThread
extends Thread {
    final Password password;
    private final String newPassword;
    private final String username;
    private final String vcode;

    ResetPasswordThread(Password password, String username, String newPassword, String vcode) {
        super();
        this.password = password;
        this.username = username;
        this.newPassword = newPassword;
        this.vcode = vcode;
    }

    @Override
    public final void run() {
        HttpUtil.setUrl(HttpUtil.getBaseUrl() + "/ResetPassword");
        HttpUtil.post("username=" + this.username + "&password=" + this.newPassword + "&vcode=" + this.vcode);
        this.password.postMessage(11, this.password.getString(ResourceUtil.getId(this.password, "R.string.ml_login_9")));
        if (HttpUtil.isSuccess()) {
            this.password.postMessage(18, HttpUtil.getResult());
        } else {
            this.password.postMessage(10, this.password.getString(ResourceUtil.getId(this.password, "R.string.ml_login_17")));
        }
        this.password.postMessage(12, null);
    }
}
