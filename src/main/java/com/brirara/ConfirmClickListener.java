/*
 * Trims both fields into the activity on each confirm click. The first empty one stops the click
 * with a code-10 message, and only when both are filled does it start
 * RealNameActivity.startRealNameRequest with them.
 */
package com.brirara;

import android.view.View;

import com.u8.sdk.utils.ResourceHelper;

/**
 * Reads the name and ID card number; an empty one is reported, else they are sent.
 */
final class ConfirmClickListener implements View.OnClickListener {
	final RealNameActivity activity;

	ConfirmClickListener(RealNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.realName = activity.nameEdit.getText().toString().trim();
		activity.idNumber = activity.idCardEdit.getText().toString().trim();
		// The name is checked before the ID number, so with both empty only the name's message
		// shows. A field of spaces counts as empty because of the trim.
		if ("".equals(activity.realName)) {
			activity.postResult(10, activity.getString(ResourceHelper.getIdentifier(activity, "R.string.ml_RealNameActivity_2")));
			return;
		}
		if ("".equals(activity.idNumber)) {
			activity.postResult(10, activity.getString(ResourceHelper.getIdentifier(activity, "R.string.ml_RealNameActivity_3")));
			return;
		}
		RealNameActivity.startRealNameRequest(activity, activity.realName, activity.idNumber);
	}
}
