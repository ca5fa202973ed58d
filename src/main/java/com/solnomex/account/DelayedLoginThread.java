/*
 * Logs in with the username and password already stored on the Login screen, after a two-second
 * pause that the cancel button can cut short by clearing loginPending. On success the server reply
 * is posted under 13. On failure the game callback gets -1 and an error text is posted under 10.
 */
package com.solnomex.account;

import android.os.SystemClock;

import com.solnomex.util.HttpUtil;
import com.solnomex.util.ResourceUtil;

final class DelayedLoginThread
extends Thread {
    final Login login;

    DelayedLoginThread(Login login) {
        this.login = login;
    }

    @Override
    public final void run() {
        // Waits two seconds; the login is skipped if it was cancelled meanwhile.
        this.login.loginPending = true;
        SystemClock.sleep(2000L);
        // If LoginCancelListener cleared the flag during the sleep, nothing is sent and no message
        // is posted at all, not even 12.
        if (this.login.loginPending) {
            String vcode = MLFunc.getLoginVcode(this.login.username, this.login.password);
            HttpUtil.setUrl(HttpUtil.getBaseUrl() + "/Login");
            String encodedUsername = Login.urlEncode(this.login.username, "utf-8");
            String encodedPassword = Login.urlEncode(this.login.password, "utf-8");
            HttpUtil.post("username=" + encodedUsername + "&password=" + encodedPassword + "&vcode=" + vcode);
            if (HttpUtil.isSuccess()) {
                this.login.postMessage(13, HttpUtil.getResult());
            } else {
                MLGame.callback.onFailure(-1);
                this.login.postMessage(10, this.login.getString(ResourceUtil.getId(this.login, "R.string.ml_login_7")));
            }
            this.login.postMessage(12, null);
        }
    }
}
