/*
 * Handles the back button and the two submit buttons of the Password screen and leaves any other
 * view alone. Every path returns false, so the touch is not consumed and the click listener still
 * receives it.
 */
package com.solnomex.account;

import android.view.MotionEvent;
import android.view.View;

import com.solnomex.util.ResourceUtil;

/**
 * Swaps button drawables on press and release.
 */
final class PasswordTouchListener
implements View.OnTouchListener {
    final Password password;

    PasswordTouchListener(Password password) {
        this.password = password;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == this.password.backButton.getId()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.setBackgroundResource(ResourceUtil.getId(this.password, "R.drawable.ml_back_2"));
            }
            // For the back button only ACTION_UP restores the drawable, while the submit buttons
            // below also restore on ACTION_CANCEL.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.setBackgroundResource(ResourceUtil.getId(this.password, "R.drawable.ml_back_1"));
            }
            return false;
        }
        // The setting and retrieve submit buttons share one pair of drawables, so both look the
        // same when pressed.
        if (view.getId() == this.password.settingSubmitButton.getId() || view.getId() == this.password.retrieveSubmitButton.getId()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.setBackgroundResource(ResourceUtil.getId(this.password, "R.drawable.ml_btn_login_pre"));
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                view.setBackgroundResource(ResourceUtil.getId(this.password, "R.drawable.ml_btn_login"));
            }
        }
        return false;
    }
}
