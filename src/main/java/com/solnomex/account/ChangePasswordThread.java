/*
 * Sends a password change for one account on a worker thread and reports the outcome to the
 * Password screen as message codes. The request goes to the "/Passwd" path under HttpUtil's base
 * URL. A success posts the server reply under 17, which PasswordHandler passes to
 * onPasswordResult. A failure posts an error text under 10, and 12 ends the run.
 */
package com.solnomex.account;

import com.solnomex.util.HttpUtil;
import com.solnomex.util.ResourceUtil;

final class ChangePasswordThread
extends Thread {
    final Password password;
    private final String oldPassword;
    private final String newPassword;
    private final String username;

    ChangePasswordThread(Password password, String username, String oldPassword, String newPassword) {
        super();
        this.password = password;
        this.username = username;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public final void run() {
        // The vcode is computed from all three values, so it has to come from the same strings
        // that are sent in the body.
        String vcode = MLFunc.getPasswordVcode(this.username, this.oldPassword, this.newPassword);
        String params = "username=" + this.username + "&password=" + this.oldPassword + "&newpassword=" + this.newPassword + "&vcode=" + vcode;
        HttpUtil.setUrl(HttpUtil.getBaseUrl() + "/Passwd");
        HttpUtil.post(params);
        this.password.postMessage(11, this.password.getString(ResourceUtil.getId(this.password, "R.string.ml_login_9")));
        if (HttpUtil.isSuccess()) {
            this.password.postMessage(17, HttpUtil.getResult());
        } else {
            this.password.postMessage(10, this.password.getString(ResourceUtil.getId(this.password, "R.string.ml_login_17")));
        }
        this.password.postMessage(12, null);
    }
}
