/*
 * Routes every click on the Regist screen by matching the view id against its buttons in order.
 * Each of the two register buttons submits only when its own agreement box is ticked; otherwise a
 * message under 10 asks for it. The check boxes flip generalAgreed or accountAgreed and swap their
 * drawable, and the service buttons open ServiceGame. The tabs move the pager, back finishes the
 * screen, and the code button calls requestVcode.
 */
package com.solnomex.account;

import android.content.Intent;
import android.view.View;

import com.solnomex.util.ResourceUtil;

final class RegistClickListener
implements View.OnClickListener {
    final Regist regist;

    RegistClickListener(Regist regist) {
        this.regist = regist;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == this.regist.generalRegButton.getId()) {
            // generalAgreed and accountAgreed are separate, so ticking the box on one page does
            // not allow registering on the other.
            if (this.regist.generalAgreed) {
                Regist.submitGeneral(this.regist);
                return;
            }
            this.regist.postMessage(10, this.regist.getString(ResourceUtil.getId(this.regist, "R.string.ml_reg_sure_service")));
            return;
        }
        if (view.getId() == this.regist.accountRegButton.getId()) {
            if (this.regist.accountAgreed) {
                Regist.submitAccount(this.regist);
                return;
            }
            this.regist.postMessage(10, this.regist.getString(ResourceUtil.getId(this.regist, "R.string.ml_reg_sure_service")));
            return;
        }
        if (view.getId() == this.regist.getVcodeButton.getId()) {
            Regist.requestVcode(this.regist);
            return;
        }
        // The general tab shows page 1 and the account tab page 0.
        if (view.getId() == this.regist.generalTab.getId()) {
            this.regist.pager.setCurrentItem(1);
            return;
        }
        if (view.getId() == this.regist.accountTab.getId()) {
            this.regist.pager.setCurrentItem(0);
            return;
        }
        if (view.getId() == this.regist.backButton.getId()) {
            this.regist.finish();
            return;
        }
        if (view.getId() == this.regist.autoCreateButton.getId()) {
            // Runs a fresh RegistPageListener's page-1 handling directly; this call does not
            // change the pager's current item.
            new RegistPageListener(this.regist).onPageSelected(1);
            return;
        }
        if (view.getId() == this.regist.generalCheckButton.getId()) {
            if (this.regist.generalAgreed) {
                this.regist.generalAgreed = false;
                // ml_check_1 marks the unticked state and ml_check_2 the ticked one, matching the
                // flag just stored.
                view.setBackgroundResource(ResourceUtil.getId(this.regist, "R.drawable.ml_check_1"));
                return;
            }
            this.regist.generalAgreed = true;
            view.setBackgroundResource(ResourceUtil.getId(this.regist, "R.drawable.ml_check_2"));
            return;
        }
        if (view.getId() == this.regist.generalServiceButton.getId()) {
            Intent intent = new Intent();
            intent.setClass(this.regist, ServiceGame.class);
            this.regist.startActivity(intent);
            return;
        }
        if (view.getId() == this.regist.accountCheckButton.getId()) {
            if (this.regist.accountAgreed) {
                this.regist.accountAgreed = false;
                view.setBackgroundResource(ResourceUtil.getId(this.regist, "R.drawable.ml_check_1"));
                return;
            }
            this.regist.accountAgreed = true;
            view.setBackgroundResource(ResourceUtil.getId(this.regist, "R.drawable.ml_check_2"));
            return;
        }
        if (view.getId() == this.regist.accountServiceButton.getId()) {
            Intent intent = new Intent();
            intent.setClass(this.regist, ServiceGame.class);
            this.regist.startActivity(intent);
        }
    }
}
