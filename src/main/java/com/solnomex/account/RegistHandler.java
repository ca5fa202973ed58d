package com.solnomex.account;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.solnomex.util.DialogUtil;

/**
 * Handles the Regist screen's messages. Code 10 shows a short toast, 11 replaces the loading
 * dialog, 12 closes it and 14 updates the countdown button. Code 16 logs and passes a code reply
 * to onVcodeResult, and 15 logs and passes a registration reply to onRegistResult. Other codes are
 * ignored.
 */
final class RegistHandler
extends Handler {
    final Regist regist;

    RegistHandler(Regist regist) {
        this.regist = regist;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default: {
                return;
            }
            case 10: {
                Toast.makeText(this.regist, message.obj.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 11: {
                // Dismissing the old dialog before the field is replaced keeps a repeated 11 from
                // leaving an earlier dialog open with no reference to it.
                if (this.regist.dialog != null) {
                    this.regist.dialog.dismiss();
                }
                this.regist.dialog = DialogUtil.createLoadingDialog(this.regist, message.obj.toString(), null, null);
                this.regist.dialog.show();
                return;
            }
            case 12: {
                if (this.regist.dialog != null && this.regist.dialog.isShowing()) {
                    this.regist.dialog.dismiss();
                    return;
                }
                return;
            }
            case 16: {
                Log.d("Regist", message.obj.toString());
                Regist.onVcodeResult(this.regist, message.obj.toString());
                return;
            }
            case 14: {
                Regist.updateCountdownButton(this.regist, Integer.parseInt(message.obj.toString()));
                return;
            }
            // Code 15 is the only case that exits the switch, since every other case returns, so
            // it reaches the log and the onRegistResult call below.
            case 15: 
        }
        Log.d("Regist", message.obj.toString());
        Regist.onRegistResult(this.regist, message.obj.toString());
    }
}
