/*
 * Turns message codes from Login into UI work: 11 replaces any loading dialog with a fresh one, 12
 * dismisses it if showing, 13 passes the text to Login.onLoginResult, and 10 shows it as a short
 * toast; codes 10 and 13 need a non-null obj, and other codes are ignored.
 */
package com.solnomex.account;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solnomex.util.DialogUtil;
import com.solnomex.util.ResourceUtil;

final class LoginHandler extends Handler {
	final Login login;

	LoginHandler(Login login) {
		super();
		this.login = login;		
	}
	public final void handleMessage(Message msg) {
		switch(msg.what){
		case 11:
			if(login.dialog!=null)
				login.dialog.dismiss();
			login.dialog = DialogUtil.createLoadingDialog(login,login.getString(ResourceUtil.getResId(login,"R.string.ml_login_1")),null,null);
			login.dialog.show();
			break;
		case 12:
			if(login.dialog!=null && login.dialog.isShowing())
				login.dialog.dismiss();
			break;
		case 13:
			login.onLoginResult(msg.obj.toString());
			break;
		case 10:
			Toast.makeText(login, msg.obj.toString(), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
