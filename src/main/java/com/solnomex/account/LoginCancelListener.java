/*
 * Cancels a delayed login by closing the Login dialog if it is showing and clearing loginPending,
 * which DelayedLoginThread checks after its two-second sleep.
 */
package com.solnomex.account;

import android.view.View;

final class LoginCancelListener
implements View.OnClickListener {
    final Login login;

    LoginCancelListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onClick(View view) {
        if (this.login.dialog != null && this.login.dialog.isShowing()) {
            this.login.dialog.dismiss();
        }
        this.login.loginPending = false;
    }
}
