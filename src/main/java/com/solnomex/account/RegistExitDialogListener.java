/*
 * Closes the dialog and then finishes the Regist screen for any button, since which is never
 * checked.
 */
package com.solnomex.account;

import android.content.DialogInterface;

final class RegistExitDialogListener
implements DialogInterface.OnClickListener {
    final Regist regist;

    RegistExitDialogListener(Regist regist) {
        this.regist = regist;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.regist.finish();
    }
}
