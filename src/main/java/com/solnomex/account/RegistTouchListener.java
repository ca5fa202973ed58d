/*
 * Gives the back button, the two register buttons and the auto-create button of the Regist screen
 * a pressed look on touch down and their normal look on release. It returns false on every path,
 * so the touch is not consumed and the click listener still receives it.
 */
package com.solnomex.account;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.solnomex.util.ResourceUtil;

/**
 * Changes button looks on press and release.
 */
final class RegistTouchListener
implements View.OnTouchListener {
    final Regist regist;

    RegistTouchListener(Regist regist) {
        this.regist = regist;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == this.regist.backButton.getId()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.setBackgroundResource(ResourceUtil.getId(this.regist, "R.drawable.ml_back_2"));
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.setBackgroundResource(ResourceUtil.getId(this.regist, "R.drawable.ml_back_1"));
            }
            return false;
        }
        // Both register buttons share the login button drawables, and unlike the back button they
        // also reset on ACTION_CANCEL.
        if (view.getId() == this.regist.generalRegButton.getId() || view.getId() == this.regist.accountRegButton.getId()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.setBackgroundResource(ResourceUtil.getId(this.regist, "R.drawable.ml_btn_login_pre"));
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                view.setBackgroundResource(ResourceUtil.getId(this.regist, "R.drawable.ml_btn_login"));
            }
            return false;
        }
        // The auto-create button changes text colour instead of background: rgb(255, 132, 0) while
        // pressed, and rgb(253, 174, 28) again on ACTION_UP.
        if (view.getId() == this.regist.autoCreateButton.getId()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.regist.autoCreateButton.setTextColor(Color.rgb(255, 132, 0));
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                this.regist.autoCreateButton.setTextColor(Color.rgb(253, 174, 28));
            }
        }
        return false;
    }
}
