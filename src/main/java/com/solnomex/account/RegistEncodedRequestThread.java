/*
 * Registers an account at "/Reg" using a vcode supplied by the caller rather than one computed
 * here, with the username and password URL-encoded as UTF-8. On success it sets registType to 2
 * and posts the reply under 15. On failure it posts an error text under 10, and 12 ends each run.
 */
package com.solnomex.account;

import com.solnomex.util.HttpUtil;
import com.solnomex.util.ResourceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class RegistEncodedRequestThread
extends Thread {
    final Regist regist;
    private final String password;
    private final String username;
    private final String vcode;

    RegistEncodedRequestThread(Regist regist, String username, String password, String vcode) {
        super();
        this.regist = regist;
        this.username = username;
        this.password = password;
        this.vcode = vcode;
    }

    @Override
    public final void run() {
        HttpUtil.setUrl(HttpUtil.getBaseUrl() + "/Reg");
        String encodedUsername = "";
        String encodedPassword = "";
        // Every Java platform must support UTF-8, so the catch exists only because encode declares
        // a checked exception.
        try {
            encodedUsername = URLEncoder.encode(this.username, "utf-8");
            encodedPassword = URLEncoder.encode(this.password, "utf-8");
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String params = "username=" + encodedUsername + "&password=" + encodedPassword + "&vcode=" + this.vcode;
        HttpUtil.post(params);
        this.regist.postMessage(11, this.regist.getString(ResourceUtil.getId(this.regist, "R.string.ml_login_9")));
        if (HttpUtil.isSuccess()) {
            // registType is set before the post, so it already holds 2 when RegistHandler hands
            // code 15 to onRegistResult.
            this.regist.registType = 2;
            this.regist.postMessage(15, HttpUtil.getResult());
        } else {
            this.regist.postMessage(10, this.regist.getString(ResourceUtil.getId(this.regist, "R.string.ml_login_10")));
        }
        this.regist.postMessage(12, null);
    }
}
