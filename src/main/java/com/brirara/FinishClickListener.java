/*
 * Gives the real-name screen's cancel button its behavior: a click finishes the RealNameActivity
 * passed in at construction.
 */
package com.brirara;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final RealNameActivity activity;

    FinishClickListener(RealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
