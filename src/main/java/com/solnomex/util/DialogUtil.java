/*
 * Builds a loading dialog from ml_tt_loading with no title and returns it without showing it.
 * Callers call show and keep the dialog to dismiss it later.
 */
package com.solnomex.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * The loading dialog: a message, and a cancel button only when a cancel listener is given.
 */
public class DialogUtil {
	public static Dialog createLoadingDialog(Context context, String msg, String cancelText, View.OnClickListener cancelListener) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(ResourceUtil.getResId(context, "R.layout.ml_tt_loading"));
		// Not cancelable, so the back key can't close it; only the cancel button or code can.
		dialog.setCancelable(false);
		((TextView) dialog.findViewById(ResourceUtil.getResId(context, "R.id.tipTextView"))).setText(msg);
		Button cancelButton = (Button) dialog.findViewById(ResourceUtil.getResId(context, "R.id.btn"));
		// A null listener hides the button and ignores cancelText; RealNameHandler passes null,
		// null for that.
		if (cancelListener == null) {
			cancelButton.setVisibility(View.GONE);
		} else {
			cancelButton.setText(cancelText);
			cancelButton.setOnClickListener(cancelListener);
		}
		return dialog;
	}
}
