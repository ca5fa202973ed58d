/*
 * Registers an account at "/Reg" with a vcode computed from the raw username and password, then
 * URL-encodes both as UTF-8 for the body. A success sets registType to 1, unlike the 2 set by
 * RegistEncodedRequestThread, and posts the reply under 15. A failure posts an error text under
 * 10, and 12 comes last.
 */
package com.solnomex.account;

import com.solnomex.util.HttpUtil;
import com.solnomex.util.ResourceUtil;

final class RegistRequestThread
extends Thread {
    final Regist regist;
    private final String password;
    private final String username;

    RegistRequestThread(Regist regist, String username, String password) {
        super();
        this.regist = regist;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        String vcode = MLFunc.getRegistVcode(this.username, this.password);
        HttpUtil.setUrl(HttpUtil.getBaseUrl() + "/Reg");
        String encodedUsername = Regist.urlEncode(this.username, "utf-8");
        String encodedPassword = Regist.urlEncode(this.password, "utf-8");
        HttpUtil.post("username=" + encodedUsername + "&password=" + encodedPassword + "&vcode=" + vcode);
        this.regist.postMessage(11, this.regist.getString(ResourceUtil.getId(this.regist, "R.string.ml_login_9")));
        if (HttpUtil.isSuccess()) {
            this.regist.registType = 1;
            this.regist.postMessage(15, HttpUtil.getResult());
        } else {
            this.regist.postMessage(10, this.regist.getString(ResourceUtil.getId(this.regist, "R.string.ml_login_10")));
        }
        this.regist.postMessage(12, null);
    }
}
