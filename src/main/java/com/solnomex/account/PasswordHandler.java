package com.solnomex.account;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solnomex.util.DialogUtil;

/**
 * Handles the Password screen's messages. Code 10 shows a short toast, 11 swaps in a new loading
 * dialog, 12 closes it and 14 updates the countdown button. Code 16 passes a code reply to
 * onVcodeResult, and 17 or 18 pass a change or reset reply to onPasswordResult. Any other code is
 * ignored.
 */
final class PasswordHandler
extends Handler {
    final Password password;

    PasswordHandler(Password password) {
        this.password = password;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default: {
                return;
            }
            case 10: {
                Toast.makeText(this.password, message.obj.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 11: {
                // The old dialog is dismissed before the field is overwritten, so at most one
                // loading dialog stays referenced.
                if (this.password.dialog != null) {
                    this.password.dialog.dismiss();
                }
                this.password.dialog = DialogUtil.createLoadingDialog(this.password, message.obj.toString(), null, null);
                this.password.dialog.show();
                return;
            }
            case 12: {
                if (this.password.dialog != null && this.password.dialog.isShowing()) {
                    this.password.dialog.dismiss();
                    return;
                }
                return;
            }
            case 17: 
            case 18: {
                Password.onPasswordResult(this.password, message.obj.toString());
                return;
            }
            case 14: {
                Password.updateCountdownButton(this.password, Integer.parseInt(message.obj.toString()));
                return;
            }
            // Code 16 is the only case that leaves the switch, since every other case returns, so
            // it falls through to the call below.
            case 16: 
        }
        Password.onVcodeResult(this.password, message.obj.toString());
    }
}
