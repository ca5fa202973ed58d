package com.solnomex.account;

import android.view.View;

import com.solnomex.util.ResourceUtil;

/**
 * Click handler for the first check box. Unchecking it also unchecks the second, so the second
 * flag is never stored as on while the first is off.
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
            if (this.login.flag1Checked) {
                this.login.flag1View.setBackgroundResource(ResourceUtil.getId(this.login, "R.drawable.ml_check_1"));
                this.login.flag2View.setBackgroundResource(ResourceUtil.getId(this.login, "R.drawable.ml_check_1"));
                this.login.flag1Checked = false;
                this.login.flag2Checked = false;
                // Each flag is written in its own editor and committed at once, so the stored
                // values match the boxes after every click.
                this.login.prefs.edit().putBoolean("flag1", false).commit();
                this.login.prefs.edit().putBoolean("flag2", false).commit();
                return;
            }
            // Checking the first box leaves the second one as it was.
            this.login.flag1View.setBackgroundResource(ResourceUtil.getId(this.login, "R.drawable.ml_check_2"));
            this.login.flag1Checked = true;
            this.login.prefs.edit().putBoolean("flag1", true).commit();
            return;
        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
