/*
 * Opens the Password screen from Login for a result with request code 1, the same code that
 * OpenRegistListener uses for the Regist screen.
 */
package com.solnomex.account;

import android.content.Intent;
import android.view.View;

final class OpenPasswordListener
implements View.OnClickListener {
    final Login login;

    OpenPasswordListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.login, Password.class);
        this.login.startActivityForResult(intent, 1);
    }
}
