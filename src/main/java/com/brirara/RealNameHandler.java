/*
 * Runs on the looper of the thread that built it and turns the codes RealNameActivity posts into
 * UI work. It keeps at most one loading dialog in the activity's dialog field.
 */
package com.brirara;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solnomex.util.DialogUtil;

/**
 * Handles codes posted to RealNameActivity: 10 shows a toast, 11 opens a loading dialog, 12 closes
 * it, 19 carries the server's answer.
 */
final class RealNameHandler extends Handler {
	final RealNameActivity activity;

	RealNameHandler(RealNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		// Codes other than these four are ignored.
		switch (message.what) {
		case 10:
			Toast.makeText(activity, message.obj.toString(), Toast.LENGTH_SHORT).show();
			break;
		case 11:
			// Dismisses an older dialog first, so a second code 11 does not leave a dialog on
			// screen that the field no longer points to.
			if (activity.dialog != null) {
				activity.dialog.dismiss();
			}
			activity.dialog = DialogUtil.createLoadingDialog(activity, message.obj.toString(), null, null);
			activity.dialog.show();
			break;
		case 12:
			// Code 12 with no dialog, or with one already closed, does nothing.
			if (activity.dialog != null && activity.dialog.isShowing()) {
				activity.dialog.dismiss();
			}
			break;
		case 19:
			RealNameActivity.handleRealNameResult(activity, message.obj.toString());
			break;
		}
	}
}
