package com.solnomex.account;

import android.view.View;

import com.solnomex.util.ResourceUtil;

/**
 * Click handler for the second check box. It keeps the rule that the second flag can be on only
 * while the first one is.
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
            // Unchecking the second box leaves the first one checked.
            if (this.login.flag2Checked) {
                this.login.flag2View.setBackgroundResource(ResourceUtil.getId(this.login, "R.drawable.ml_check_1"));
                this.login.flag2Checked = false;
                this.login.prefs.edit().putBoolean("flag2", false).commit();
                return;
            }
            // Turning on the second flag also turns on the first one.
            this.login.flag1View.setBackgroundResource(ResourceUtil.getId(this.login, "R.drawable.ml_check_2"));
            this.login.flag2View.setBackgroundResource(ResourceUtil.getId(this.login, "R.drawable.ml_check_2"));
            this.login.flag1Checked = true;
            this.login.flag2Checked = true;
            // Both flags are saved, so after a restart the first flag is never off while the
            // second is on.
            this.login.prefs.edit().putBoolean("flag1", true).commit();
            this.login.prefs.edit().putBoolean("flag2", true).commit();
            return;
        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
