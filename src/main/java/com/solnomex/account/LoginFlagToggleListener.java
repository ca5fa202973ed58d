package com.solnomex.account;

import android.view.View;

import com.solnomex.util.ResourceUtil;

/**
 * Click handler for the remember-password box. Unchecking it also unchecks auto login, so auto
 * login is never stored as on while remember password is off.
 */
final class LoginFlagToggleListener
implements View.OnClickListener {
    final Login login;

    LoginFlagToggleListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (this.login.rememberPasswordChecked) {
                this.login.rememberPasswordView.setBackgroundResource(ResourceUtil.getId(this.login, "R.drawable.ml_check_1"));
                this.login.autoLoginView.setBackgroundResource(ResourceUtil.getId(this.login, "R.drawable.ml_check_1"));
                this.login.rememberPasswordChecked = false;
                this.login.autoLoginChecked = false;
                // Each flag is written in its own editor and committed at once, so the stored
                // values match the boxes after every click.
                this.login.prefs.edit().putBoolean("flag1", false).commit();
                this.login.prefs.edit().putBoolean("flag2", false).commit();
                return;
            }
            // Checking remember password leaves auto login as it was.
            this.login.rememberPasswordView.setBackgroundResource(ResourceUtil.getId(this.login, "R.drawable.ml_check_2"));
            this.login.rememberPasswordChecked = true;
            this.login.prefs.edit().putBoolean("flag1", true).commit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
