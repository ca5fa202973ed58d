/*
 * Reads and trims the two Login inputs, rejects an empty username or password with a message under
 * 10, and otherwise hands both values to Login.submitLogin.
 */
package com.solnomex.account;

import android.view.View;

import com.solnomex.util.ResourceUtil;

final class LoginSubmitListener
implements View.OnClickListener {
    final Login login;

    LoginSubmitListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onClick(View view) {
        // The trimmed values are stored on Login before they are checked, so even a rejected entry
        // replaces the previous ones.
        this.login.username = this.login.usernameInput.getText().toString().trim();
        this.login.password = this.login.passwordInput.getText().toString().trim();
        if (this.login.username == null || "".equals(this.login.username)) {
            this.login.postMessage(10, this.login.getString(ResourceUtil.getId(this.login, "R.string.ml_login_2")));
            return;
        }
        // The username is checked first, so with both fields blank only the username message is
        // posted.
        if (this.login.password == null || "".equals(this.login.password)) {
            this.login.postMessage(10, this.login.getString(ResourceUtil.getId(this.login, "R.string.ml_login_3")));
            return;
        }
        Login.submitLogin(this.login, this.login.username, this.login.password);
    }
}
