/*
 * Builds a non-cancelable alert whose title, message and two buttons come from string resources.
 * setListeners must run before create, which passes the listeners set at that moment. A null
 * listener leaves its button only closing the dialog.
 */
package com.solnomex.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The tip after a registration: remember the account; confirm and cancel both have a listener.
 */
public class TipDialog {
	private final Context context;
	private DialogInterface.OnClickListener confirmListener;
	private DialogInterface.OnClickListener cancelListener;

	public TipDialog(Context context) {
		this.context = context;
	}

	public void setListeners(DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
		this.confirmListener = confirm;
		this.cancelListener = cancel;
	}

	public Dialog create() {
		return new AlertDialog.Builder(context)
				.setTitle(ResourceUtil.getResId(context, "R.string.ml_regi_title"))
				.setMessage(ResourceUtil.getResId(context, "R.string.ml_bodys_message"))
				.setPositiveButton(ResourceUtil.getResId(context, "R.string.ml_btn_t_sure"), confirmListener)
				.setNegativeButton(ResourceUtil.getResId(context, "R.string.ml_btn_t_cancel"), cancelListener)
				.setCancelable(false)
				.create();
	}
}
