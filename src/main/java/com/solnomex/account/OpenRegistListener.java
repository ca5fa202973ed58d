/*
 * Opens the Regist screen from Login for a result with request code 1, the code also used for the
 * Password screen.
 */
package com.solnomex.account;

import android.content.Intent;
import android.view.View;

final class OpenRegistListener
implements View.OnClickListener {
    final Login login;

    OpenRegistListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.login, Regist.class);
        this.login.startActivityForResult(intent, 1);
    }
}
