package com.solnomex.account;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Supplies the Password screen's pages to a ViewPager from a list of views, using each view itself
 * as the page key.
 */
final class PasswordPagerAdapter
extends PagerAdapter {
    private List<View> views;
    final Password password;

    public PasswordPagerAdapter(Password password, List<View> list) {
        super();
        this.password = password;
        this.views = list;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.views.get(position));
    }

    @Override
    public final int getCount() {
        // The count is fixed at 2 whatever the list holds, so the list needs at least two views or
        // get throws.
        return 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The view is inserted at child index 0, and isViewFromObject then matches the returned
        // view by identity.
        container.addView(this.views.get(position), 0);
        return this.views.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
