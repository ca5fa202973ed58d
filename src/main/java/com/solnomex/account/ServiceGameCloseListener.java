package com.solnomex.account;

import android.view.View;

final class ServiceGameCloseListener implements View.OnClickListener{
	final ServiceGame serviceGame;

	ServiceGameCloseListener(ServiceGame g) {
		super();
		serviceGame=g;
	}
	public final void onClick(View arg0) {
		// Finishing closes the agreement page and returns to the activity below it.
		serviceGame.finish();
	}
}
