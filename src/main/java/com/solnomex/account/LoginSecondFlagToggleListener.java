package com.solnomex.account;

import android.view.View;

import com.solnomex.util.ResourceUtil;

/**
 * Click handler for the auto-login box. It keeps the rule that auto login can be on only while
 * remember password is.
 */
final class LoginSecondFlagToggleListener
implements View.OnClickListener {
    final Login login;

    LoginSecondFlagToggleListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Unchecking auto login leaves remember password checked.
            if (this.login.autoLoginChecked) {
                this.login.autoLoginView.setBackgroundResource(ResourceUtil.getId(this.login, "R.drawable.ml_check_1"));
                this.login.autoLoginChecked = false;
                this.login.prefs.edit().putBoolean("flag2", false).commit();
                return;
            }
            // Turning on auto login also turns on remember password.
            this.login.rememberPasswordView.setBackgroundResource(ResourceUtil.getId(this.login, "R.drawable.ml_check_2"));
            this.login.autoLoginView.setBackgroundResource(ResourceUtil.getId(this.login, "R.drawable.ml_check_2"));
            this.login.rememberPasswordChecked = true;
            this.login.autoLoginChecked = true;
            // Both flags are saved, so after a restart remember password is never off while auto
            // login is on.
            this.login.prefs.edit().putBoolean("flag1", true).commit();
            this.login.prefs.edit().putBoolean("flag2", true).commit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
