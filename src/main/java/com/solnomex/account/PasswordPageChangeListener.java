package com.solnomex.account;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Keeps the Password screen's tab look in step with the pager. On each page selection it shows one
 * hint line, hides the other, and colours the active tab orange and the other grey. Scroll events
 * are ignored.
 */
final class PasswordPageChangeListener
implements ViewPager.OnPageChangeListener {
    final Password password;

    public PasswordPageChangeListener(Password password) {
        this.password = password;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 1 (setting) highlights the setting tab in orange; page 0 highlights the retrieve tab.
        if (position == 1) {
            this.password.settingHintLine.setVisibility(View.VISIBLE);
            this.password.retrieveHintLine.setVisibility(View.INVISIBLE);
            // rgb(201, 201, 201) is the grey for the inactive tab and rgb(253, 174, 28) the orange
            // for the active one; below, the two are applied the other way round.
            this.password.retrieveTab.setTextColor(Color.rgb(201, 201, 201));
            this.password.settingTab.setTextColor(Color.rgb(253, 174, 28));
            return;
        }
        // Every position other than 1 takes the retrieve look.
        this.password.settingHintLine.setVisibility(View.INVISIBLE);
        this.password.retrieveHintLine.setVisibility(View.VISIBLE);
        this.password.retrieveTab.setTextColor(Color.rgb(253, 174, 28));
        this.password.settingTab.setTextColor(Color.rgb(201, 201, 201));
    }
}
