package com.solnomex.account;

import com.solnomex.util.HttpUtil;
import com.solnomex.util.ResourceUtil;

/**
 * Sends an immediate login for the given credentials to "/Login". Both values are URL-encoded as
 * UTF-8, while the vcode is computed from the raw strings. On success the reply is posted under
 * 13. On failure the game callback gets -1 and an error text is posted under 10, and 12 ends every
 * run.
 */
final class LoginRequestThread
extends Thread {
    final Login login;
    private final String password;
    private final String username;

    LoginRequestThread(Login login, String username, String password) {
        super();
        this.login = login;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        String vcode = MLFunc.getLoginVcode(this.username, this.password);
        HttpUtil.setUrl(HttpUtil.getBaseUrl() + "/Login");
        String encodedUsername = Login.urlEncode(this.username, "utf-8");
        String encodedPassword = Login.urlEncode(this.password, "utf-8");
        HttpUtil.post("username=" + encodedUsername + "&password=" + encodedPassword + "&vcode=" + vcode);
        this.login.postMessage(11, this.login.getString(ResourceUtil.getId(this.login, "R.string.ml_login_1")));
        if (HttpUtil.isSuccess()) {
            this.login.postMessage(13, HttpUtil.getResult());
        } else {
            MLGame.callback.onFailure(-1);
            this.login.postMessage(10, this.login.getString(ResourceUtil.getId(this.login, "R.string.ml_login_7")));
        }
        this.login.postMessage(12, null);
    }
}
