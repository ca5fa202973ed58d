/*
 * Finishes the ServiceGame activity when the cancel button it is attached to is clicked.
 */
package com.solnomex.account;

import android.view.View;

final class ServiceGameCloseListener implements View.OnClickListener{
	final ServiceGame serviceGame;

	ServiceGameCloseListener(ServiceGame serviceGame) {
		super();
		this.serviceGame=serviceGame;
	}
	public final void onClick(View view) {
		serviceGame.finish();
	}
}
