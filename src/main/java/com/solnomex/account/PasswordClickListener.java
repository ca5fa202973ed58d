/*
 * Routes clicks on the Password screen by comparing the clicked view's id with each known button
 * in turn; the first match handles the click and returns. Back closes the screen and the two tabs
 * switch pager pages. The remaining buttons start a setting submit, a retrieve submit or a code
 * request.
 */
package com.solnomex.account;

import android.view.View;

final class PasswordClickListener
implements View.OnClickListener {
    final Password password;

    PasswordClickListener(Password password) {
        this.password = password;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == this.password.backButton.getId()) {
            this.password.finish();
            return;
        }
        // The retrieve tab shows page 0 and the setting tab page 1, the order the pages are added in.
        if (view.getId() == this.password.retrieveTab.getId()) {
            this.password.pager.setCurrentItem(0);
            return;
        }
        if (view.getId() == this.password.settingTab.getId()) {
            this.password.pager.setCurrentItem(1);
            return;
        }
        if (view.getId() == this.password.settingSubmitButton.getId()) {
            Password.submitSetting(this.password);
            return;
        }
        if (view.getId() == this.password.retrieveSubmitButton.getId()) {
            Password.submitRetrieve(this.password);
            return;
        }
        // A click on any view not listed here does nothing.
        if (view.getId() == this.password.getVcodeButton.getId()) {
            Password.requestVcode(this.password);
        }
    }
}
